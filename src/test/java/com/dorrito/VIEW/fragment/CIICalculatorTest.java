/*
 * Tests the cost inflation index screen, with the calculator on page 0 and history on page 1. A
 * purchase value and year plus a sale value and year give an indexed capital gain and the tax on
 * it. A wrong year order or an unselected year is refused by toast, and an empty value by a field
 * error. History, sharing and the information page are checked too.
 */
package com.dorrito.VIEW.fragment;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.DAL.DAL_CII_Log;
import com.dorrito.R;
import com.dorrito.VIEW.Activity.CII_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CIICalculatorTest {

    CII_MainActivity activity;
    View calc;
    View history;

    @Before
    public void open() {
        DAL_CII_Log.getInstance().clearAllLogCII();
        activity = start(CII_MainActivity.class, "#FFC107");
        calc = page(activity, 0).getView();
        history = page(activity, 1).getView();
    }

    /**
     * Years are spinner positions: 1 is 2001-02, 12 is 2012-13, and position 0 selects no year.
     */
    void calculate(String purchase, int purchaseYear, String sale, int saleYear) {
        type(calc, R.id.cii_et_Purchase_value, purchase);
        select(calc, R.id.cii_sp_purchase, purchaseYear);
        type(calc, R.id.cii_et_Sales_value, sale);
        select(calc, R.id.cii_sp_sales, saleYear);
        tap(calc, R.id.cii_btn_calculate);
    }

    @Test
    public void calculatesIndexedGainAndTaxAndSavesIt() {
        calculate("100000", 1, "300000", 12);           // 2001-02 (100) to 2012-13 (200)
        assertEquals("3,00,000", text(calc, R.id.cii_et_Sales_value));
        // The indexed cost is 1,00,000 x 200 / 100 = 2,00,000, so the gain is 3,00,000 - 2,00,000
        // = 1,00,000 and the tax is 20% of it, 20,000.
        assertEquals(100000, amount(calc, R.id.cii_tv_capital_gain), 0.005);
        assertEquals(20000, amount(calc, R.id.cii_tv_capital_gain_tax), 0.005);
        calculate("100000", 17, "300000", 17);          // same year allowed: 272/272
        // With equal indices the cost stays 1,00,000, so the whole 2,00,000 rise counts as gain.
        assertEquals(200000, amount(calc, R.id.cii_tv_capital_gain), 0.005);
        assertEquals(2, rows(history, R.id.rv_CII_history));
    }

    @Test
    public void saleYearBeforePurchaseYearIsRefused() {
        // A sale at position 1 before a purchase at position 12 gets a toast instead of a result,
        // and nothing is saved.
        calculate("100000", 12, "300000", 1);
        assertEquals("Sale year cannot be before the purchase year", ShadowToast.getTextOfLatestToast());
        calculate("100000", 0, "300000", 12);
        assertEquals("Select the purchase year", ShadowToast.getTextOfLatestToast());
        calculate("", 1, "300000", 12);
        assertNotNull(error(calc, R.id.cii_et_Purchase_value));
        assertEquals(0, rows(history, R.id.rv_CII_history));
    }

    @Test
    public void historyReopensDeletesAndClears() {
        calculate("100000", 1, "300000", 12);
        calculate("50000", 14, "90000", 17);
        tap(calc, R.id.cii_btn_reset);
        // Position 1 is the older entry from 2001-02 to 2012-13; the restored sale year and gain
        // show that it was reloaded.
        row(history, R.id.rv_CII_history, 1).performClick();
        idle();
        assertEquals("2012-13", ((android.widget.Spinner) calc.findViewById(R.id.cii_sp_sales)).getSelectedItem());
        assertEquals(100000, amount(calc, R.id.cii_tv_capital_gain), 0.005);

        row(history, R.id.rv_CII_history, 0).performLongClick();
        confirm();
        assertEquals(1, rows(history, R.id.rv_CII_history));
        menu(page(activity, 1), R.id.action_clearLog);
        confirm();
        assertEquals(0, rows(history, R.id.rv_CII_history));
        menu(page(activity, 1), R.id.action_clearLog);
        assertEquals("No history", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesInputsAndResult() {
        calculate("100000", 1, "300000", 12);
        tap(calc, R.id.btn_CII_share);
        String text = shared(activity);
        // Commas are removed so the gain matches whatever grouping the shared text uses.
        assertTrue(text, text.contains("2001-02") && text.contains("2012-13") && text.startsWith("Cost Inflation Index") && text.replace(",", "").contains("100000.00"));
    }

    @Test
    public void informationPageTellsOfTheCostInflationIndex() {
        String html = information(activity, new CII_Information_Fragment(), "#FFC107");
        assertTrue(html, html.contains("Cost Inflation Index") && html.contains("#FFC107"));
    }
}
