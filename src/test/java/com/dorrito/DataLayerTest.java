/*
 * Exercises the FD history store and the dashboard calculator table directly through their
 * singletons, with no screens involved. The history test works on a log it empties first, while
 * the dashboard tests check grouping, colour codes, favourite flags, recent ordering and search.
 */
package com.dorrito;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorrito.BAL.BAL_Dashboard;
import com.dorrito.BAL.BAL_FD_Log;
import com.dorrito.DAL.DAL_FD_Log;
import com.dorrito.MODEL.Dashboard_All_Calc_Model;
import com.dorrito.MODEL.FD_LogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The database that SQLiteAssetHelper copies from assets, read and written through the app's
 * BAL and DAL classes.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void historyRoundTripThroughBalAndDal() {
        BAL_FD_Log bal = BAL_FD_Log.getInstance();
        // Emptying the log first makes the counts below exact whatever earlier tests stored.
        DAL_FD_Log.getInstance().clearAllLogFD();
        bal.insertFDDetail("1,00,000", "8", "2", "Years", "Quarterly", "2", "₹1,17,165.94", "₹17,165.94");
        bal.insertFDDetail("50,000", "7", "18", "Months", "Yearly", "0", "₹55,000.00", "₹5,000.00");

        ArrayList<FD_LogModel> all = bal.SelectAllFDLogBAL();
        assertEquals(2, all.size());
        // The second insert comes back at index 0, so index 1 holds the first record, 1,00,000
        // over 2 years quarterly.
        assertEquals("50,000", all.get(0).getPrinciple()); // newest first

        FD_LogModel first = bal.getHistoryFromIdBALFD(all.get(1).getId());
        assertEquals("Quarterly", first.getFrequency());
        // The frequency count was passed as the string "2" and is read back as the int 2.
        assertEquals(2, first.getFrequency_No());
        assertEquals("₹17,165.94", first.getInterest_earned());

        bal.DeleteHistoryFromIdBALFD(all.get(1).getId());
        // After deletion a lookup by that id returns null and one row remains.
        assertNull(bal.getHistoryFromIdBALFD(all.get(1).getId()));
        assertEquals(1, bal.SelectAllFDLogBAL().size());

        DAL_FD_Log.getInstance().clearAllLogFD();
        assertTrue(bal.SelectAllFDLogBAL().isEmpty());
    }

    @Test
    public void dashboardListsEveryCalculatorGroupedByCategory() {
        ArrayList<Dashboard_All_Calc_Model> all = BAL_Dashboard.getInstance().SelectAllCalcBAL();
        assertEquals(30, all.size());
        Set<String> finished = new HashSet<>();
        String current = null;
        for (Dashboard_All_Calc_Model model : all) {
            // A name is added to finished only when a new run of rows starts, and add returns
            // false if that name already had a run, so each category must form one contiguous
            // block.
            if (!model.getCategory_Name().equals(current)) {
                assertTrue("category listed twice: " + model.getCategory_Name(), finished.add(model.getCategory_Name()));
                current = model.getCategory_Name();
            }
            // Each colour code must be a hash followed by six uppercase hex digits, such as
            // #1A2B3C.
            assertTrue(model.getCalc_Colorcode().matches("#[0-9A-F]{6}"));
        }
    }

    @Test
    public void favouritesRecentAndSearch() {
        BAL_Dashboard bal = BAL_Dashboard.getInstance();
        // A first argument of 1 marks calculator 7 as a favourite and 0 unmarks it again.
        bal.FavouriteBal(1, 7);
        assertEquals(7, bal.SelectFavCalcBAL().get(0).getCalc_id());
        bal.FavouriteBal(0, 7);
        assertTrue(bal.SelectFavCalcBAL().isEmpty());

        for (int id = 1; id <= 7; id++) {
            // Ids 1 to 7 get strictly increasing access values, so 7 is the most recent; the
            // recent list keeps five, from 7 down to 3, and leaves out 1 and 2.
            bal.updateDateBAL(1_700_000_000_000L + id, id);
        }
        ArrayList<Dashboard_All_Calc_Model> recent = bal.SelectRecentCalcBAL();
        assertEquals(5, recent.size());
        assertEquals(7, recent.get(0).getCalc_id());
        assertEquals(3, recent.get(4).getCalc_id());

        ArrayList<Dashboard_All_Calc_Model> found = bal.getSearchedCalc("deposit");
        Set<Integer> ids = new HashSet<>();
        for (Dashboard_All_Calc_Model model : found) {
            ids.add(model.getCalc_id());
        }
        assertTrue(ids.contains(6) && ids.contains(7) && ids.contains(26) && ids.contains(27));
        // An empty search term matches all 30 calculators.
        assertEquals(30, bal.getSearchedCalc("").size());
        // Among recent calculators matching deposit, 7 comes first because it was given the
        // highest access value above.
        assertEquals(7, bal.getSearchedRecentCalc("deposit").get(0).getCalc_id());
    }
}
