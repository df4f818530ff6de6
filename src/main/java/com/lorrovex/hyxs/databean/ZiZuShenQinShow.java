/*
 * Mutable record describing one application in detail: fifty private string fields plus a persons
 * list. Each field has a get/set pair that returns or stores the value as given. No field has an
 * initializer, so getters return null until set. Nothing here parses, validates or relates fields
 * to one another.
 */
package com.lorrovex.hyxs.databean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ZiZuShenQinShow {


    /**
     * achievement : string
     * address : string
     * birthday : string
     * createTime : string
     * detailAddress : string
     * familyTelephone : string
     * grade : string
     * hostName : string
     * hostTelephone : string
     * id : string
     * intime : string
     * isDelete : string
     * jthk : string
     * jtnsr : string
     * jtrk : string
     * key : string
     * major : string
     * memo : string
     * moneyFrom : string
     * name : string
     * nation : string
     * national : string
     * number : string
     * otherMemo : string
     * personRecive : string
     * personTotal : string
     * personType : string
     * poorId : string
     * poorType : string
     * position : string
     * postalCode : string
     * registerType : string
     * requestMemo : string
     * reward : string
     * rjnsr : string
     * schoolId : string
     * schoolName : string
     * schoolYear : string
     * sex : string
     * sfly : string
     * state : string
     * supportId : string
     * supportType : string
     * telephone : string
     * totalRecive : string
     * university : string
     * userKey : string
     * xl : string
     * yjbh : string
     * zzmm : string
     */

    private String achievement;
    /**
     * address and detailAddress are independent fields; setting one never fills the other.
     */
    private String address;
    private String birthday;
    /**
     * createTime and birthday are strings with no date parsing, so their format is whatever the
     * source supplied.
     */
    private String createTime;
    private String detailAddress;
    private String familyTelephone;
    /**
     * grade, schoolYear and intime are kept as strings, so any sorting or range check must first
     * parse them in whatever format the caller stored.
     */
    private String grade;
    private String hostName;
    private String hostTelephone;
    /**
     * id and key are separate identifier fields, as are schoolId, poorId and supportId; none is
     * derived from another here.
     */
    private String id;
    private String intime;
    /**
     * isDelete is a string rather than a boolean, so a test on it must compare text and must
     * handle null, the default.
     */
    private String isDelete;
    private String jthk;
    private String jtnsr;
    private String jtrk;
    private String key;
    private String major;
    private String memo;
    private String moneyFrom;
    private String name;
    /**
     * nation and national are distinct fields with near-identical names. Their accessors are
     * getNation/setNation and getNational/setNational, so pick carefully when mapping values.
     */
    private String nation;
    private String national;
    private String number;
    private String otherMemo;
    /**
     * personRecive, personTotal and totalRecive hold amounts as text; this class does no
     * arithmetic or consistency check between them.
     */
    private String personRecive;
    private String personTotal;
    private String personType;
    /**
     * The only non-string field; its element type is the nested PersonsBean of ZiZuShenQin, so
     * this class depends on that nested declaration.
     */
    private List<ZiZuShenQin.PersonsBean> persons;
    private String poorId;
    private String poorType;
    private String position;
    private String postalCode;
    private String registerType;
    private String requestMemo;
    private String reward;
    private String rjnsr;
    private String schoolId;
    private String schoolName;
    /**
     * schoolName is stored alongside schoolId with no lookup, so the two can disagree if set
     * separately.
     */
    private String schoolYear;
    private String sex;
    private String sfly;
    /**
     * state and supportType are plain strings with no enforced set of values, so equality checks
     * must use equals rather than ==.
     */
    private String state;
    private String supportId;
    private String supportType;
    /**
     * telephone, familyTelephone and hostTelephone are three separate number fields stored as
     * text, so leading zeros and separators survive exactly as given.
     */
    private String telephone;
    private String totalRecive;
    private String university;
    private String userKey;
    private String xl;
    private String yjbh;
    private String zzmm;

    /**
     * Accessors use standard bean naming derived from the camelCase fields, such as getAchievement
     * and setAchievement, unlike sibling beans that keep a lowercase letter after get.
     */
    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getFamilyTelephone() {
        return familyTelephone;
    }

    public void setFamilyTelephone(String familyTelephone) {
        this.familyTelephone = familyTelephone;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostTelephone() {
        return hostTelephone;
    }

    public void setHostTelephone(String hostTelephone) {
        this.hostTelephone = hostTelephone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getJthk() {
        return jthk;
    }

    public void setJthk(String jthk) {
        this.jthk = jthk;
    }

    public String getJtnsr() {
        return jtnsr;
    }

    public void setJtnsr(String jtnsr) {
        this.jtnsr = jtnsr;
    }

    public String getJtrk() {
        return jtrk;
    }

    public void setJtrk(String jtrk) {
        this.jtrk = jtrk;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMoneyFrom() {
        return moneyFrom;
    }

    public void setMoneyFrom(String moneyFrom) {
        this.moneyFrom = moneyFrom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNational() {
        return national;
    }

    public void setNational(String national) {
        this.national = national;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOtherMemo() {
        return otherMemo;
    }

    public void setOtherMemo(String otherMemo) {
        this.otherMemo = otherMemo;
    }

    public String getPersonRecive() {
        return personRecive;
    }

    /**
     * The spelling Recive is part of the accessor names getPersonRecive and setPersonRecive and
     * must be kept by callers.
     */
    public void setPersonRecive(String personRecive) {
        this.personRecive = personRecive;
    }

    public String getPersonTotal() {
        return personTotal;
    }

    public void setPersonTotal(String personTotal) {
        this.personTotal = personTotal;
    }

    public String getPersonType() {
        return personType;
    }

    public void setPersonType(String personType) {
        this.personType = personType;
    }

    /**
     * Returns the stored list reference itself, so a caller that modifies the returned list also
     * changes this object's contents.
     */
    public List<ZiZuShenQin.PersonsBean> getPersons() {
        return persons;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getPersons. Passing null makes getPersons return null.
     */
    public void setPersons(List<ZiZuShenQin.PersonsBean> persons) {
        this.persons = persons;
    }

    public String getPoorId() {
        return poorId;
    }

    public void setPoorId(String poorId) {
        this.poorId = poorId;
    }

    public String getPoorType() {
        return poorType;
    }

    public void setPoorType(String poorType) {
        this.poorType = poorType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getRequestMemo() {
        return requestMemo;
    }

    /**
     * requestMemo, memo and otherMemo are three independent note fields with separate accessors.
     */
    public void setRequestMemo(String requestMemo) {
        this.requestMemo = requestMemo;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getRjnsr() {
        return rjnsr;
    }

    public void setRjnsr(String rjnsr) {
        this.rjnsr = rjnsr;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getSex() {
        return sex;
    }

    /**
     * sex is free text; no mapping to a fixed set of values happens here.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSfly() {
        return sfly;
    }

    public void setSfly(String sfly) {
        this.sfly = sfly;
    }

    /**
     * Returns null until setState is called, like every getter here.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSupportId() {
        return supportId;
    }

    public void setSupportId(String supportId) {
        this.supportId = supportId;
    }

    public String getSupportType() {
        return supportType;
    }

    public void setSupportType(String supportType) {
        this.supportType = supportType;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTotalRecive() {
        return totalRecive;
    }

    public void setTotalRecive(String totalRecive) {
        this.totalRecive = totalRecive;
    }

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    /**
     * userKey is only held here; nothing in this class ties it to any other record.
     */
    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getXl() {
        return xl;
    }

    public void setXl(String xl) {
        this.xl = xl;
    }

    public String getYjbh() {
        return yjbh;
    }

    public void setYjbh(String yjbh) {
        this.yjbh = yjbh;
    }

    public String getZzmm() {
        return zzmm;
    }

    /**
     * Like the other setters, it overwrites unconditionally and accepts null.
     */
    public void setZzmm(String zzmm) {
        this.zzmm = zzmm;
    }

}
