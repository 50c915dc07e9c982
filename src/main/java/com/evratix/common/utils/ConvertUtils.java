/*
 * Converts dp to pixels and fen amounts to yuan strings.
 */
package com.evratix.common.utils;

import android.content.Context;

import java.math.BigDecimal;

public class ConvertUtils {
    private ConvertUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel before the cast truncates: 10 dp at density 2.625
        // is 26.25, which gives 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Fen to yuan with two decimals: 12345 gives "123.45", 5 gives "0.05".
     */
    public static String fen2yuan(long fen) {
        return BigDecimal.valueOf(fen, 2).toPlainString();
    }
}
