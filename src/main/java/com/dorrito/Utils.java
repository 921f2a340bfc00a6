package com.dorrito;

import android.content.Context;
import android.util.TypedValue;

import com.dorrito.VIEW.Utility.Currency;

/**
 * Small helpers shared by the screens: the theme's primary colour and lenient number parsing.
 */
public class Utils {

    /**
     * The colorPrimary of the context's current theme, so each calculator gets the colour that its
     * activity set with setTheme.
     */
    public static int getPrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    /**
     * Parses a field's text, commas removed; text that is not a number, such as "" or ".", gives 0.
     */
    public static double getDoubleValue(String value) {
        try {
            return Double.parseDouble(value.replaceAll(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The amount in words, in the Indian system.
     */
    public static String convert(long number) {
        return Currency.convertToIndianCurrency(String.valueOf(number));
    }
}
