/*
 * Collects the request parameters for several kinds of prepayment in one object with public
 * fields. Each create method fills only the fields its kind uses, leaves the rest untouched and
 * returns this, so it can be chained after new PrePay(). Reusing one instance for two kinds keeps
 * the fields of both.
 */
package com.lorrovex.hyxs.databean;

import androidx.annotation.Keep;

@Keep
public class PrePay {

    public String FreeKey;

    public String UserKey;
    public String Student;
    public String OrderAmount;
    public String OrderNo;
    public String CardKey;
    public String Image;

    // 校内卡商品预支付参数
    public String relKey;
    public String h5Type;
    public String accid;
    public String money;
    public String image;
    public String payType;

    /**
     * relkey and relKey are separate fields, as are image and Image; the water-card builder fills
     * relKey and image, while the function-cost builder fills relkey.
     */
    public String relkey;
    public String fee;
    public String start;
    public String order;

    public String user;
    public String config;

    public PrePay createHyxFunctionCostPrePay(String relkey, String fee, String start, String order) {
        this.relkey = relkey;
        this.fee = fee;
        this.start = start;
        this.order = order;

        return this;
    }

    public PrePay createUniversity(String user, String config, String order) {
        this.user = user;
        this.config = config;
        this.order = order;

        return this;
    }

    public PrePay createSchoolCardPrePay(String orderAmount, String student, String userKey, String image, String orderNo) {
        this.OrderAmount = orderAmount;
        this.Student = student;
        this.UserKey = userKey;
        this.Image = image;
        this.OrderNo = orderNo;

        return this;
    }

    public PrePay createSchoolWaterCardPrePay(String relKey, String accid, String money, String image, String payType) {
        this.relKey = relKey;
        // h5Type is always set to "Android" rather than taken from a parameter.
        this.h5Type = "Android";
        this.accid = accid;
        this.money = money;
        this.image = image;
        this.payType = payType;

        return this;
    }

    public PrePay createTuitionPrePay(String student, String userKey, String image, String freeKey) {
        this.Student = student;
        this.UserKey = userKey;
        this.Image = image;
        // OrderNo is reset to "", so a value left by createSchoolCardPrePay on the same instance
        // does not carry over.
        this.OrderNo = "";
        this.FreeKey = freeKey;

        return this;
    }
}
