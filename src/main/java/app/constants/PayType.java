/*
 * Enumerates payment purposes, each carrying a two-digit string code from "01" to "05" in
 * declaration order.
 */
package app.constants;

public enum PayType {

    /**
     * 刷卡
     */
    PAY_WAY_CARD("01"),

    /**
     * 缴学费
     */
    PAY_WAY_TUITION("02"),
    /**
     * 缴课时费
     */
    PAY_WAY_CLASS_FEE("03"),
    PAY_WAY_HYX("04"),
    /**
     * 开通水卡
     */
    PAY_WAY_WATER_CARD("05");

    /**
     * Kept as a string so the leading zero survives.
     */
    private final String code;

    private PayType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
