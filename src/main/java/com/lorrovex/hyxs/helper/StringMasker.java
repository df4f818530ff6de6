/*
 * Masks sensitive strings for display by turning each character that has at least a set number of
 * characters before it and after it into an asterisk. Both public methods return an empty string
 * for null or blank input, and otherwise pad the result with one space on each side.
 */
package com.lorrovex.hyxs.helper;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * 敏感字符串的掩码处理器
 *
 */
public final class StringMasker {
    /**
     * 单例模式
     */
    public static final StringMasker INSTANCE = new StringMasker();

    private StringMasker() {
    }

    /**
     * 应用掩码
     *
     * @param input         待处理字符串
     * @param reversePrefix 前缀的后顾断言
     * @param reverseSuffix 后缀的前瞻断言
     * @return 掩码后的字符串
     */
    private String applyMask(String input, String reversePrefix, String reverseSuffix) {
        var maskSymbol = "*";
        // With prefix (?<=.{2}) and suffix (?=.{2}) the pattern matches single characters that
        // have two or more characters on each side, so "abcdefg" becomes "ab***fg".
        var result = new Regex(reversePrefix + "." + reverseSuffix).replace(input, maskSymbol);
        return " " + result + " ";
    }

    /**
     * 只展示最后5位字符
     *
     * @param maybeNull 空值处理
     * @return 展示的字符串
     */
    public String maskExceptLast5(String maybeNull) {
        if (maybeNull == null || StringsKt.isBlank(maybeNull)) {
            return "";
        }

        // "1234567890" gives " *****67890 "; input of five characters or fewer comes back
        // unmasked, only padded.
        return applyMask(maybeNull, "(?<=.{0})", "(?=.{5})");
    }

    /**
     * 隐藏部分可能敏感的字符串
     *
     * @param maybeNull 空值处理
     * @return 可展示的信息
     */
    public String maskByLength(String maybeNull) {
        if (maybeNull == null || StringsKt.isBlank(maybeNull)) {
            return "";
        }

        // The kept ends grow with length: 2 gives "*b" for "ab", 3 to 5 keep one character on each
        // side ("abcd" becomes "a**d"), 6 to 9 keep two on each side, and 10 or more keep three in
        // front and two behind.
        int length = maybeNull.length();
        // Blank input was already rejected above, so only a one-character string reaches this
        // branch.
        if (length <= 1) {
            return "*";
        }

        if (length == 2) {
            return applyMask(maybeNull, "(?<=.{0})", "(?=.{1})");
        }

        if (3 <= length && length < 6) {
            return applyMask(maybeNull, "(?<=.{1})", "(?=.{1})");
        }

        if (6 <= length && length < 10) {
            return applyMask(maybeNull, "(?<=.{2})", "(?=.{2})");
        }

        if (length > 9) {
            return applyMask(maybeNull, "(?<=.{3})", "(?=.{2})");
        }
        return "*";
    }
}
