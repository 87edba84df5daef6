/*
 * Validates the format of user input.
 */
package com.calmeto.utils;

import java.util.regex.Pattern;

/**
 * 输入格式校验.
 */
public class RegexUtils {

    /** 汉字, 可用中文间隔点·分开, 如 "买买提·艾力" */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$");

    /**
     * Null or empty input fails. A separator may not start, end or repeat, and both the middle dot
     * and the bullet are accepted.
     */
    public static boolean isChineseName(String name) {
        return name != null && CHINESE_NAME.matcher(name).matches();
    }
}
