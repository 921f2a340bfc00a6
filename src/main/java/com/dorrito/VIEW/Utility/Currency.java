/*
 * convertToIndianCurrency checks and splits the text, inWords breaks the rupee value into crore,
 * lakh, thousand and hundred groups, belowHundred names any value under 100 from two fixed tables,
 * and append joins the parts with single spaces. No state is kept between calls.
 */
package com.dorrito.VIEW.Utility;

/**
 * Writes an amount in words in the Indian system (thousand, lakh, crore), as shown under the
 * amount fields.
 */
public class Currency {

    private static final String[] UNITS = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven",
            "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen",
            "Seventeen", "Eighteen", "Nineteen"};
    private static final String[] TENS = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty",
            "Seventy", "Eighty", "Ninety"};

    /**
     * The digits of amount, commas removed, in words with "Rupees"; two decimals are read as paise.
     * Text with no digits before the point gives an empty string.
     */
    public static String convertToIndianCurrency(String amount) {
        amount = amount.replaceAll(",", "").trim();
        int point = amount.indexOf('.');
        String whole = point < 0 ? amount : amount.substring(0, point);
        if (whole.isEmpty() || !whole.matches("\\d+")) {
            return "";
        }
        long rupees = Long.parseLong(whole);
        // inWords(0) yields an empty string, so zero is named here.
        String words = rupees == 0 ? "Zero" : inWords(rupees);
        StringBuilder result = new StringBuilder(words).append(" Rupees");

        String fraction = point < 0 ? "" : amount.substring(point + 1);
        if (fraction.matches("\\d+")) {
            // Only the first two decimals count: "5" is padded to "50" paise, and "567" is cut to
            // 56, not rounded.
            int paise = Integer.parseInt((fraction + "0").substring(0, 2));
            if (paise > 0) {
                result.append(" and ").append(inWords(paise)).append(" Paise");
            }
        }
        return result.append(" Only").toString();
    }

    private static String inWords(long number) {
        StringBuilder words = new StringBuilder();
        if (number >= 10000000) {
            // The crore count can exceed 99, so it recurses: 1234567890 gives One Hundred Twenty
            // Three Crore, then 4567890 continues as Forty Five Lakh Sixty Seven Thousand Eight
            // Hundred Ninety.
            append(words, inWords(number / 10000000) + " Crore");
            number %= 10000000;
        }
        if (number >= 100000) {
            // After the crore step the quotient is below 100, so belowHundred is enough here and
            // for thousands.
            append(words, belowHundred((int) (number / 100000)) + " Lakh");
            number %= 100000;
        }
        if (number >= 1000) {
            append(words, belowHundred((int) (number / 1000)) + " Thousand");
            number %= 1000;
        }
        if (number >= 100) {
            append(words, UNITS[(int) (number / 100)] + " Hundred");
            number %= 100;
        }
        if (number > 0) {
            append(words, belowHundred((int) number));
        }
        return words.toString();
    }

    private static String belowHundred(int number) {
        if (number < 20) {
            return UNITS[number];
        }
        // trim drops the trailing space when the unit is empty, so 40 gives Forty.
        return (TENS[number / 10] + " " + UNITS[number % 10]).trim();
    }

    private static void append(StringBuilder words, String part) {
        if (words.length() > 0) {
            words.append(' ');
        }
        words.append(part);
    }
}
