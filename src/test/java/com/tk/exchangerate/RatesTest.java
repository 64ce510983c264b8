/*
 * Checks the rates tab and the base-currency picker under Robolectric: at launch the status bar is
 * transparent and CNY is the base, the Mine tab replaces the rates views, choosing USD marks only
 * that row and rebases the amounts, and back after a tap keeps CNY. The chosen base is kept under
 * the "check" preference key.
 */
package com.tk.exchangerate;

import static com.tk.exchangerate.Screens.follow;
import static com.tk.exchangerate.Screens.item;
import static com.tk.exchangerate.Screens.tap;
import static com.tk.exchangerate.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.tk.exchangerate.activity.CheckActivity;
import com.tk.exchangerate.activity.MainActivity;
import com.tk.exchangerate.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RatesTest {

    /**
     * JUnit makes a new test instance per method, so each test gets its own started MainActivity.
     */
    private final ActivityController<MainActivity> main =
            Robolectric.buildActivity(MainActivity.class).setup();

    @Test
    public void launcherShowsCnyRatesThenMineTab() {
        MainActivity activity = main.get();
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        assertEquals("CNY", text(activity.getWindow().getDecorView(), R.id.checkName));
        View usd = item(activity, 1);
        assertEquals("USD", text(usd, R.id.en_name));
        // With CNY as the base, the USD row shows 14.38.
        assertEquals("14.38", text(usd, R.id.money));

        tap(activity, R.id.llBookStorePageTab);
        // null because replace removed the index fragment's views when the Mine tab was shown.
        assertNull(activity.findViewById(R.id.checkLl));
        for (int row : new int[]{R.id.plan, R.id.feed, R.id.clean, R.id.privacy, R.id.user_privacy}) {
            assertTrue(activity.findViewById(row).isShown());
        }
        tap(activity, R.id.llStudyPageTab);
        assertTrue(activity.findViewById(R.id.checkLl).isShown());
    }

    @Test
    public void choosingUsdMarksItOnlyAndRebasesTheRates() throws Exception {
        tap(main.get(), R.id.checkLl);
        Activity check = follow(main.get()).get();
        assertTrue(check instanceof CheckActivity);
        item(check, 1).performClick();
        // Eleven rows are checked: only the tapped row 1 has its mark VISIBLE, the rest INVISIBLE.
        for (int i = 0; i < 11; i++) {
            int mark = item(check, i).findViewById(R.id.selected).getVisibility();
            assertEquals("item " + i, i == 1 ? View.VISIBLE : View.INVISIBLE, mark);
        }
        tap(check, R.id.ok);
        assertTrue(check.isFinishing());

        // Pause then resume lets the main screen pick up the base saved by ok.
        main.pause().resume();
        assertEquals("USD", text(main.get().getWindow().getDecorView(), R.id.checkName));
        View cny = item(main.get(), 0);
        assertEquals("CNY", text(cny, R.id.en_name));
        // With USD as the base, the CNY row shows 695.63.
        assertEquals("695.63", text(cny, R.id.money));
    }

    @Test
    public void backAfterATapKeepsTheBase() throws Exception {
        tap(main.get(), R.id.checkLl);
        Activity check = follow(main.get()).get();
        item(check, 4).performClick();
        tap(check, R.id.back);
        assertTrue(check.isFinishing());
        // Back without ok leaves the stored base reading as cny.
        assertEquals("cny", SPUtils.get(check, "check", "cny"));

        main.pause().resume();
        // Under the CNY base the first row shows 100.
        assertEquals("100", text(item(main.get(), 0), R.id.money));
    }
}
