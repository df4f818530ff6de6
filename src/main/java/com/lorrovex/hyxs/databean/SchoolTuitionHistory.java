/*
 * Holds one tuition payment record and carries it between Android components through a Parcel.
 * Every value, including the amounts and the pay time, is kept as a String with no parsing or
 * formatting. The getters and setters only read and write single fields. writeToParcel and the
 * Parcel constructor move all seventeen fields in one fixed sequence, and CREATOR is the hook the
 * framework calls to rebuild an instance. A Parcel stores values by position, not by name, so the
 * write sequence and the read sequence must stay identical.
 */
package com.lorrovex.hyxs.databean;

import android.os.Parcel;
import android.os.Parcelable;

public class SchoolTuitionHistory implements Parcelable {


    // 机构名称
    private String orgName;
    // 机构编码
    private String org;
    // 学生编码
    private String enp;
    // 学生名称
    private String name;
    // 学生头像
    private String image;
    // 缴费项目名称
    private String feeName;
    // 凭证编号
    private String orderKey;
    // 缴费订单号
    private String orderNo;
    // 订单金额
    private String amount;
    // 支付时间
    private String payTime;
    // 支付状态
    private String state;
    // 支付状态名称
    private String stateText;
    // 缴费订单三方流水号
    private String threeOrderNo;
    // 优惠方案名称
    private String freeTitle;
    // 优惠金额
    private String freeAmount;
    // 优惠明细
    private String freeDetail;
    // 交易凭证
    private String key;

    public String getEnp() {
        return enp;
    }

    public void setEnp(String enp) {
        this.enp = enp;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOrderKey() {
        return orderKey;
    }

    public void setOrderKey(String orderKey) {
        this.orderKey = orderKey;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * state and stateText are stored independently; nothing in this class derives one from the
     * other or keeps them consistent.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateText() {
        return stateText;
    }

    public void setStateText(String stateText) {
        this.stateText = stateText;
    }

    public String getThreeOrderNo() {
        return threeOrderNo;
    }

    public void setThreeOrderNo(String threeOrderNo) {
        this.threeOrderNo = threeOrderNo;
    }

    public String getFreeTitle() {
        return freeTitle;
    }

    public void setFreeTitle(String freeTitle) {
        this.freeTitle = freeTitle;
    }

    public String getFreeAmount() {
        return freeAmount;
    }

    public void setFreeAmount(String freeAmount) {
        this.freeAmount = freeAmount;
    }

    public String getFreeDetail() {
        return freeDetail;
    }

    public void setFreeDetail(String freeDetail) {
        this.freeDetail = freeDetail;
    }

    public String getFeeName() {
        return feeName;
    }

    public void setFeeName(String feeName) {
        this.feeName = feeName;
    }

    /**
     * Returns 0 because no field is a file descriptor; all seventeen values are plain strings.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write sequence starts with enp and key, not with declaration order, and the Parcel
        // constructor reads in exactly this sequence. A new field must be appended at the same
        // position in both methods, or every later field would be read into the wrong slot. A null
        // field is written as null and comes back as null.
        dest.writeString(this.enp);
        dest.writeString(this.key);
        dest.writeString(this.org);
        dest.writeString(this.orgName);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.orderKey);
        dest.writeString(this.orderNo);
        dest.writeString(this.amount);
        dest.writeString(this.payTime);
        dest.writeString(this.state);
        dest.writeString(this.stateText);
        dest.writeString(this.threeOrderNo);
        dest.writeString(this.freeTitle);
        dest.writeString(this.freeAmount);
        dest.writeString(this.freeDetail);
        dest.writeString(this.feeName);
    }

    /**
     * Leaves every field null until a setter runs, unlike the Parcel constructor, which fills each
     * field from the parcel.
     */
    public SchoolTuitionHistory() {
    }

    /**
     * Reads the seventeen strings in the sequence writeToParcel wrote them. Because it is
     * protected, code outside the package and its subclasses rebuilds instances through CREATOR.
     */
    protected SchoolTuitionHistory(Parcel in) {
        this.enp = in.readString();
        this.key = in.readString();
        this.org = in.readString();
        this.orgName = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.orderKey = in.readString();
        this.orderNo = in.readString();
        this.amount = in.readString();
        this.payTime = in.readString();
        this.state = in.readString();
        this.stateText = in.readString();
        this.threeOrderNo = in.readString();
        this.freeTitle = in.readString();
        this.freeAmount = in.readString();
        this.freeDetail = in.readString();
        this.feeName = in.readString();
    }

    /**
     * The Parcelable mechanism looks up this static field by the name CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Parcelable.Creator<SchoolTuitionHistory> CREATOR = new Parcelable.Creator<SchoolTuitionHistory>() {
        @Override
        public SchoolTuitionHistory createFromParcel(Parcel source) {
            return new SchoolTuitionHistory(source);
        }

        @Override
        public SchoolTuitionHistory[] newArray(int size) {
            return new SchoolTuitionHistory[size];
        }
    };
}
