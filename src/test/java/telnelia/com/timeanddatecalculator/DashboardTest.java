/*
 * Checks the launcher screen against four calculators matched by index. Each button must start its
 * own calculator. Each calculator, built from the intent that was started, must show the up arrow
 * and finish when it is pressed.
 */
package telnelia.com.timeanddatecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * BUTTONS and CALCULATORS pair up by position, so a new button needs its calculator at the
     * same index in the other list.
     */
    private static final int[] BUTTONS = {R.id.datediff, R.id.timediff, R.id.agetoday, R.id.agefuture};
    private static final List<Class<? extends AppCompatActivity>> CALCULATORS = Arrays.asList(
            TTCalc.class, TimeDifferenceCalculator.class, AgeDaysCountDown.class, AgeOnFuture.class);

    /** Clicks Dashboard's button i and opens the calculator that it starts. */
    private AppCompatActivity open(int i) {
        // A fresh dashboard is built on every call, so the next started activity can only come
        // from this click.
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.findViewById(BUTTONS[i]).performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(CALCULATORS.get(i).getName(), started.getComponent().getClassName());
        // The calculator is built from the intent that was actually started, as the system would
        // launch it.
        return Robolectric.buildActivity(CALCULATORS.get(i), started).setup().get();
    }

    @Test
    public void eachButtonOpensItsCalculator() {
        for (int i = 0; i < BUTTONS.length; i++) {
            assertFalse(open(i).isFinishing());
        }
    }

    @Test
    public void upArrowClosesEachCalculator() {
        for (int i = 0; i < BUTTONS.length; i++) {
            AppCompatActivity calculator = open(i);
            // The arrow shows only when the home-as-up bit is set in the action bar's display
            // options.
            assertTrue((calculator.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            shadowOf(calculator).clickMenuItem(android.R.id.home);
            // Pressing home must finish the calculator rather than start another screen.
            assertTrue(calculator.isFinishing());
        }
    }
}
