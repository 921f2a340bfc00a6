/*
 * Tests the Rule of 72 screen. The years to double are 72 divided by the typed rate, shown to at
 * most two decimals. An empty, bare-dot or zero rate sets an error on the field and keeps the
 * result layout hidden.
 */
package com.dorrito.VIEW.Activity;

import static com.dorrito.VIEW.ScreenTestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.dorrito.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuleOf72Test {

    View screen;

    @Before
    public void open() {
        screen = start(Activity_RuleOf72.class, "#795548").findViewById(android.R.id.content);
    }

    /**
     * Types the rate, taps calculate and returns the maturity text, so each test reads only what
     * the user would see.
     */
    String calculate(String rate) {
        type(screen, R.id.ed_rule_of_72, rate);
        tap(screen, R.id.btn_rule_calculate);
        return text(screen, R.id.tv_rule72_MaturityPeriod);
    }

    @Test
    public void yearsToDoubleAre72OverTheRate() {
        assertEquals("9 Years", calculate("8"));
        // 72 / 7 = 10.2857..., shown as 10.29; 72 / 8 is a whole 9 and is shown without decimals.
        assertEquals("10.29 Years", calculate("7"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_rule_result).getVisibility());
    }

    @Test
    public void emptyDotAndZeroShowTheError() {
        calculate("");
        assertEquals("Enter a rate of interest", error(screen, R.id.ed_rule_of_72).toString());
        for (String bad : new String[]{".", "0"}) {
            // Reset runs before each bad input, so the error and the hidden result come from this
            // input and not from the previous one.
            tap(screen, R.id.btn_rule_reset);
            calculate(bad);
            assertEquals("Enter a valid rate of interest", error(screen, R.id.ed_rule_of_72).toString());
            assertEquals(View.GONE, screen.findViewById(R.id.ll_rule_result).getVisibility());
        }
    }
}
