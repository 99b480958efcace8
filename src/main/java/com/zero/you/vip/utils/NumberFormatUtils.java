/*
 * Formats any number with at most two fractional digits and drops trailing zeros. For example,
 * 3.14159 gives "3.14", 2.50 gives "2.5" and 7.0 gives "7". Rounding is half-even, so 0.125 gives
 * "0.12".
 */
package com.zero.you.vip.utils;

import java.text.DecimalFormat;

public class NumberFormatUtils {

    private static final Double tenThousand = 10000D;
    private static final Double million = 1000000D;
    private static final Double hundredMillion = 100000000D;

    public static //数字小数点
    <T> String formatDecimal(T num) {
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(num);
    }

}
