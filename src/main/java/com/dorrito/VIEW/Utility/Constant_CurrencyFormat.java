package com.dorrito.VIEW.Utility;

/**
 * Groups the digits of an amount field the Indian way: the last three digits, then pairs
 * ("1234567" gives "12,34,567").
 */
public class Constant_CurrencyFormat {

    /**
     * Old commas are dropped first. Whatever follows the first "." is kept as typed, so a decimal
     * point can be entered before its digits.
     */
    public static String rupeeFormat(String value) {
        value = value.replaceAll(",", "");
        int point = value.indexOf('.');
        String whole = point < 0 ? value : value.substring(0, point);
        String fraction = point < 0 ? "" : value.substring(point);

        StringBuilder grouped = new StringBuilder();
        int length = whole.length();
        for (int i = 0; i < length; i++) {
            int fromEnd = length - i;
            if (i > 0 && (fromEnd == 3 || (fromEnd > 3 && (fromEnd - 3) % 2 == 0))) {
                grouped.append(',');
            }
            grouped.append(whole.charAt(i));
        }
        return grouped + fraction;
    }
}
