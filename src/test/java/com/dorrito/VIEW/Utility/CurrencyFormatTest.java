/*
 * Plain unit tests with no Android runner for three helpers. rupeeFormat regroups typed amounts in
 * Indian style, convertToIndianCurrency spells them in lakh and crore words, and
 * Utils.getDoubleValue parses grouped text. Each helper turns a bare dot or empty text into empty
 * output or zero.
 */
package com.dorrito.VIEW.Utility;

import static org.junit.Assert.assertEquals;

import com.dorrito.Utils;

import org.junit.Test;

/**
 * Indian digit grouping of amount fields and the amount in words shown under them.
 */
public class CurrencyFormatTest {

    @Test
    public void groupsTheIndianWay() {
        assertEquals("12,34,567", Constant_CurrencyFormat.rupeeFormat("1234567"));
        // Existing commas are dropped before regrouping, so a misplaced one as in 10,0000 still
        // gives 1,00,000; a fraction or trailing dot is kept as typed.
        assertEquals("1,00,000", Constant_CurrencyFormat.rupeeFormat("10,0000"));
        assertEquals("999", Constant_CurrencyFormat.rupeeFormat("999"));
        assertEquals("1,23,45,678.5", Constant_CurrencyFormat.rupeeFormat("12345678.5"));
        assertEquals("1,000.", Constant_CurrencyFormat.rupeeFormat("1000."));
        assertEquals(".", Constant_CurrencyFormat.rupeeFormat("."));
        assertEquals("", Constant_CurrencyFormat.rupeeFormat(""));
    }

    @Test
    public void writesAmountsInLakhAndCrore() {
        assertEquals("One Lakh Rupees Only", Currency.convertToIndianCurrency("1,00,000"));
        assertEquals("Twelve Lakh Thirty Four Thousand Five Hundred Sixty Seven Rupees Only",
                Currency.convertToIndianCurrency("1234567"));
        // Crore is the top unit and its count is spelled in full, so 12340000000 is one thousand
        // two hundred thirty four crore.
        assertEquals("One Thousand Two Hundred Thirty Four Crore Rupees Only",
                Currency.convertToIndianCurrency("12340000000"));
        // The fraction is read as paise, so .5 becomes fifty paise.
        assertEquals("Ten Rupees and Fifty Paise Only", Currency.convertToIndianCurrency("10.5"));
        assertEquals("", Currency.convertToIndianCurrency("."));
        assertEquals("", Currency.convertToIndianCurrency(""));
    }

    @Test
    public void lenientParsing() {
        assertEquals(1234.5, Utils.getDoubleValue("1,234.5"), 0);
        assertEquals(0, Utils.getDoubleValue("."), 0);
        assertEquals(0, Utils.getDoubleValue(""), 0);
    }
}
