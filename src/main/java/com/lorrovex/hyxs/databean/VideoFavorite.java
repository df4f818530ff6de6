/*
 * Mutable holder for one favorite entry that flattens the favorite link, the owning user's profile
 * and the favorited video's details into string fields, plus a boolean check flag. Values reach
 * the fields only through setters or by direct same-package access. Each getter returns its field
 * unchanged, so values pass through with no parsing or validation.
 */
package com.lorrovex.hyxs.databean;

import androidx.annotation.Keep;

@Keep
public class VideoFavorite {
    /**
     * All string fields start as "", so an untouched instance returns empty strings rather than
     * null; a setter given null will still store null.
     */
    String FavoriteKey = "";
    String FavoriteUser = "";
    String FavoriteVideo = "";
    /**
     * Fields are package-private, so code in the same package can read or write them directly and
     * bypass the accessors below.
     */
    String UserKey = "";
    String EnterpriseKey = "";
    String EnterpriseNO = "";
    String UserID = "";
    String UserName = "";
    /**
     * UserPWD, like HXPassword, is a plain string with no transformation here; whatever a setter
     * receives is exactly what the getter returns.
     */
    String UserPWD = "";
    String UserType = "";
    String GroupKey = "";
    String GroupName = "";
    String UserDate = "";
    String Userpro = "";
    String UserAnswer = "";
    String UserMeal = "";
    String UserState = "";
    String UserArea = "";
    String UserAreaText = "";
    String UserTeaOrg = "";
    String UserTeaOrgText = "";
    String HXPassword = "";
    String UserCreatedOn = "";
    /**
     * Counters such as PCLogCount, APPLogCount, VideoViewCount and VideoCommCount are stored as
     * text. Callers must parse them and handle the "" default before doing arithmetic.
     */
    String PCLogCount = "";
    String APPLogCount = "";
    String UserImage = "";
    String UserLC = "";
    String UserQM = "";
    String UserMemo = "";
    String UserAddress = "";
    String UserGeTui = "";
    /**
     * Fields from here to VideoCommCount describe the favorited video. FavoriteVideo above is a
     * separate field, and nothing in this class checks that it matches VideoKey.
     */
    String VideoKey = "";
    String VideoSort = "";
    String VideoType = "";
    String VideoTitle = "";
    String VideoMemo = "";
    String VideoViewCount = "";
    String VideoCreateTime = "";
    String VideoEnterprise = "";
    String VideoImgUrl = "";
    String VideoCommCount = "";
    /**
     * The only non-string field; it defaults to false and is the one value a fresh instance does
     * not hold as text.
     */
    boolean isCheck = false;

    public String getAPPLogCount() {
        return APPLogCount;
    }

    public String getEnterpriseKey() {
        return EnterpriseKey;
    }

    public String getEnterpriseNO() {
        return EnterpriseNO;
    }

    public String getFavoriteKey() {
        return FavoriteKey;
    }

    public String getFavoriteUser() {
        return FavoriteUser;
    }

    public String getFavoriteVideo() {
        return FavoriteVideo;
    }

    public String getGroupKey() {
        return GroupKey;
    }

    public String getGroupName() {
        return GroupName;
    }

    public String getHXPassword() {
        return HXPassword;
    }

    public String getPCLogCount() {
        return PCLogCount;
    }

    public String getUserAddress() {
        return UserAddress;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public String getUserArea() {
        return UserArea;
    }

    public String getUserAreaText() {
        return UserAreaText;
    }

    public String getUserCreatedOn() {
        return UserCreatedOn;
    }

    public String getUserDate() {
        return UserDate;
    }

    public String getUserGeTui() {
        return UserGeTui;
    }

    public String getUserID() {
        return UserID;
    }

    public String getUserImage() {
        return UserImage;
    }

    public String getUserKey() {
        return UserKey;
    }

    public String getUserLC() {
        return UserLC;
    }

    public String getUserMeal() {
        return UserMeal;
    }

    public String getUserMemo() {
        return UserMemo;
    }

    public String getUserName() {
        return UserName;
    }

    public String getUserPWD() {
        return UserPWD;
    }

    public String getUserQM() {
        return UserQM;
    }

    public String getUserState() {
        return UserState;
    }

    public String getUserTeaOrg() {
        return UserTeaOrg;
    }

    public String getUserTeaOrgText() {
        return UserTeaOrgText;
    }

    public String getUserType() {
        return UserType;
    }

    /**
     * Keeps the lowercase spelling of the field Userpro, so callers must use getUserpro, not
     * getUserPro.
     */
    public String getUserpro() {
        return Userpro;
    }

    public String getVideoCommCount() {
        return VideoCommCount;
    }

    public String getVideoCreateTime() {
        return VideoCreateTime;
    }

    public String getVideoEnterprise() {
        return VideoEnterprise;
    }

    public String getVideoImgUrl() {
        return VideoImgUrl;
    }

    public String getVideoKey() {
        return VideoKey;
    }

    public String getVideoMemo() {
        return VideoMemo;
    }

    public String getVideoSort() {
        return VideoSort;
    }

    public String getVideoTitle() {
        return VideoTitle;
    }

    public String getVideoType() {
        return VideoType;
    }

    public String getVideoViewCount() {
        return VideoViewCount;
    }

    /**
     * The boolean getter uses the is prefix and its setter is setCheck, so bean-style tools see a
     * property named check rather than isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    /**
     * When the parameter shares the field's name, as here, the this qualifier is needed to assign
     * the field rather than the parameter itself. Setters whose parameter is lowercased assign the
     * field directly.
     */
    public void setAPPLogCount(String APPLogCount) {
        this.APPLogCount = APPLogCount;
    }

    /**
     * Writes isCheck; the parameter name drops the is prefix, which is why no this qualifier is
     * needed.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setEnterpriseKey(String enterpriseKey) {
        EnterpriseKey = enterpriseKey;
    }

    public void setEnterpriseNO(String enterpriseNO) {
        EnterpriseNO = enterpriseNO;
    }

    public void setFavoriteKey(String favoriteKey) {
        FavoriteKey = favoriteKey;
    }

    public void setFavoriteUser(String favoriteUser) {
        FavoriteUser = favoriteUser;
    }

    public void setFavoriteVideo(String favoriteVideo) {
        FavoriteVideo = favoriteVideo;
    }

    public void setGroupKey(String groupKey) {
        GroupKey = groupKey;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public void setHXPassword(String HXPassword) {
        this.HXPassword = HXPassword;
    }

    public void setPCLogCount(String PCLogCount) {
        this.PCLogCount = PCLogCount;
    }

    public void setUserAddress(String userAddress) {
        UserAddress = userAddress;
    }

    public void setUserAnswer(String userAnswer) {
        UserAnswer = userAnswer;
    }

    public void setUserArea(String userArea) {
        UserArea = userArea;
    }

    public void setUserAreaText(String userAreaText) {
        UserAreaText = userAreaText;
    }

    public void setUserCreatedOn(String userCreatedOn) {
        UserCreatedOn = userCreatedOn;
    }

    public void setUserDate(String userDate) {
        UserDate = userDate;
    }

    public void setUserGeTui(String userGeTui) {
        UserGeTui = userGeTui;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public void setUserKey(String userKey) {
        UserKey = userKey;
    }

    public void setUserLC(String userLC) {
        UserLC = userLC;
    }

    public void setUserMeal(String userMeal) {
        UserMeal = userMeal;
    }

    public void setUserMemo(String userMemo) {
        UserMemo = userMemo;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserPWD(String userPWD) {
        UserPWD = userPWD;
    }

    public void setUserQM(String userQM) {
        UserQM = userQM;
    }

    public void setUserState(String userState) {
        UserState = userState;
    }

    public void setUserTeaOrg(String userTeaOrg) {
        UserTeaOrg = userTeaOrg;
    }

    public void setUserTeaOrgText(String userTeaOrgText) {
        UserTeaOrgText = userTeaOrgText;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    public void setUserpro(String userpro) {
        Userpro = userpro;
    }

    public void setVideoCommCount(String videoCommCount) {
        VideoCommCount = videoCommCount;
    }

    public void setVideoCreateTime(String videoCreateTime) {
        VideoCreateTime = videoCreateTime;
    }

    public void setVideoEnterprise(String videoEnterprise) {
        VideoEnterprise = videoEnterprise;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        VideoImgUrl = videoImgUrl;
    }

    public void setVideoKey(String videoKey) {
        VideoKey = videoKey;
    }

    public void setVideoMemo(String videoMemo) {
        VideoMemo = videoMemo;
    }

    public void setVideoSort(String videoSort) {
        VideoSort = videoSort;
    }

    public void setVideoTitle(String videoTitle) {
        VideoTitle = videoTitle;
    }

    public void setVideoType(String videoType) {
        VideoType = videoType;
    }

    /**
     * Like every setter here, it overwrites the field without comparing to the previous value or
     * notifying any observer.
     */
    public void setVideoViewCount(String videoViewCount) {
        VideoViewCount = videoViewCount;
    }
}
