/*
 * Spells small whole numbers as Chinese numerals.
 */
package com.calmeto.utils;

/**
 * 数字转中文.
 */
public class NumberUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /** 0-99 转中文, 如 1 → 一, 10 → 十, 12 → 十二, 21 → 二十一; 其余原样返回数字 */
    public static String toChinese(int number) {
        if (number < 0 || number > 99) {
            return String.valueOf(number);
        }
        if (number < 10) {
            return DIGITS[number];
        }
        int tens = number / 10;
        int ones = number % 10;
        // Below twenty the leading one is dropped, and a zero unit is left out: 35 gives 三十五, and
        // 20 gives 二十.
        return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
    }
}
