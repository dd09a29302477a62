/*
 * Validates user input such as phone numbers, passwords and non-empty text against precompiled
 * patterns. It also formats device numbers for display, either in groups of four characters or as
 * their last four characters. Every check returns false for null instead of throwing.
 */
package com.dorvalix.outsource.util;

import android.widget.TextView;

import java.util.regex.Pattern;

/**
 * @description: Todo:字符串工具
 */
public class StringUtil {

    /**
     * 中国大陆手机号: 11 位, 以 1 开头, 第二位 3-9
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 密码: 8-16 位, 只能是数字和字母, 且数字和字母都要有
     */
    private static final Pattern NUM_AND_LETTER = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$");

    /**
     * 设备号分组显示时每组的长度
     */
    private static final int DEVNO_GROUP = 4;

    /**
     * 判断字符串是否有内容
     *
     * @param s    字符串
     * @param trim 是否先去掉首尾空白
     * @return null 或 "" (trim 时只有空白) 返回 false
     */
    public static boolean isNotEmpty(String s, boolean trim) {
        if (s == null) {
            return false;
        }
        if (trim) {
            s = s.trim();
        }
        return s.length() > 0;
    }

    /**
     * 判断文本框 (TextView / EditText) 里的文字是否有内容
     */
    public static boolean isNotEmpty(TextView textView, boolean trim) {
        // A null view counts as empty; otherwise the view's text goes through the string check
        // with the same trim rule.
        return textView != null && isNotEmpty(textView.getText().toString(), trim);
    }

    /**
     * 判断是否是手机号码
     */
    public static boolean isPhone(String phone) {
        if (phone == null) {
            return false;
        }
        // The number is trimmed before matching, so surrounding spaces are accepted here, unlike
        // in the password check.
        return PHONE.matcher(phone.trim()).matches();
    }

    /**
     * 判断密码是否为 8-16 位的数字字母组合
     */
    public static boolean isMatcherNumOrLetter(String str) {
        if (str == null) {
            return false;
        }
        // Example: "abc12345" matches, while "12345678" and "abcdefgh" fail the lookaheads because
        // they use only digits or only letters; a 17-character mix fails on length.
        return NUM_AND_LETTER.matcher(str).matches();
    }

    /**
     * 设备号按每 4 位一组用空格隔开显示, 如 "1a0018970a6b3f4c" 显示为 "1a00 1897 0a6b 3f4c"
     */
    public String spiltString(String devno) {
        if (devno == null) {
            return "";
        }
        String s = devno.trim();
        StringBuilder builder = new StringBuilder();
        // Example: "1234567890" becomes "1234 5678 90"; min lets the last group be shorter instead
        // of running past the end.
        for (int i = 0; i < s.length(); i += DEVNO_GROUP) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(s, i, Math.min(i + DEVNO_GROUP, s.length()));
        }
        return builder.toString();
    }

    /**
     * 设备号只显示末尾 4 位, 不足 4 位的原样显示
     */
    public String subString(String devno) {
        if (devno == null) {
            return "";
        }
        String s = devno.trim();
        // Example: "12345678" gives "5678", while "1234" and "123" come back trimmed but otherwise
        // unchanged.
        return s.length() > DEVNO_GROUP ? s.substring(s.length() - DEVNO_GROUP) : s;
    }
}
