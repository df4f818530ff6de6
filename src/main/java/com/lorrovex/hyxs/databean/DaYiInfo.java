/*
 * Holds one record of eleven string fields, with getters and setters and no other behaviour.
 * Unlike DaYi, it does not implement Parcelable, so it cannot be written to a Parcel as it stands.
 */
package com.lorrovex.hyxs.databean;

import androidx.annotation.Keep;

@Keep
public class DaYiInfo {
    /**
     * All eleven fields start as "". enterprisekey (lower-case k) and EnterpriseName are distinct
     * fields. enterprisekey is also spelled differently from DaYi's enterpriseKey, so values
     * cannot be copied across by matching names.
     */
    String AnswerKey = "", AnswerQuestionKey = "", AnswerUserName = "",
                AnswerUserKey = "", AnswerTime = "", AnswerContent = "",
                enterprisekey = "", TeaOrStu = "", AnswerVideo = "",
                AnswerImage = "", EnterpriseName = "";

    public String getAnswerContent() {
        return AnswerContent;
    }

    public void setAnswerContent(String answerContent) {
        AnswerContent = answerContent;
    }

    public String getAnswerImage() {
        return AnswerImage;
    }

    public void setAnswerImage(String answerImage) {
        AnswerImage = answerImage;
    }

    public String getAnswerKey() {
        return AnswerKey;
    }

    public void setAnswerKey(String answerKey) {
        AnswerKey = answerKey;
    }

    public String getAnswerQuestionKey() {
        return AnswerQuestionKey;
    }

    public void setAnswerQuestionKey(String answerQuestionKey) {
        AnswerQuestionKey = answerQuestionKey;
    }

    public String getAnswerTime() {
        return AnswerTime;
    }

    public void setAnswerTime(String answerTime) {
        AnswerTime = answerTime;
    }

    public String getAnswerUserKey() {
        return AnswerUserKey;
    }

    public void setAnswerUserKey(String answerUserKey) {
        AnswerUserKey = answerUserKey;
    }

    public String getAnswerUserName() {
        return AnswerUserName;
    }

    public void setAnswerUserName(String answerUserName) {
        AnswerUserName = answerUserName;
    }

    public String getAnswerVideo() {
        return AnswerVideo;
    }

    public void setAnswerVideo(String answerVideo) {
        AnswerVideo = answerVideo;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getTeaOrStu() {
        return TeaOrStu;
    }

    public void setTeaOrStu(String teaOrStu) {
        TeaOrStu = teaOrStu;
    }

    /**
     * Returns enterprisekey, not EnterpriseName; the accessor keeps the field's lower-case
     * spelling.
     */
    public String getenterprisekey() {
        return enterprisekey;
    }

    public void setenterprisekey(String enterprisekey) {
        this.enterprisekey = enterprisekey;
    }
}
