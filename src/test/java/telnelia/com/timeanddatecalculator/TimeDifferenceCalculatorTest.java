/*
 * Checks the time-difference calculator: a start time and an end time are picked through its two
 * buttons, then the labels, the difference and the totals are read back. Its error texts are then
 * walked in order. The end-time button starts disabled, so the start time is always picked first.
 */
package telnelia.com.timeanddatecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TimeDifferenceCalculatorTest {

    private final TimeDifferenceCalculator activity =
            Robolectric.buildActivity(TimeDifferenceCalculator.class).setup().get();

    @Test
    public void startAndEndTimeGiveTheDifferenceAndTotals() {
        // Unlike the date picks, these time picks read the result without idling the main looper.
        Pick.time(activity, R.id.setdate, 9, 15);
        Pick.time(activity, R.id.setdate1, 17, 45);

        // Hours are expected without leading zeros, as in 9:15.
        assertEquals("Selected Start time is : 9:15", Pick.text(activity, R.id.textView));
        assertEquals("Selected End time is : 17:45", Pick.text(activity, R.id.textView1));
        assertEquals("Difference of time is 8 hours, 30 minutes", Pick.text(activity, R.id.diffofhour));
        // 9:15 to 17:45 is 8 hours 30 minutes, which is 510 minutes and 510 × 60 = 30600 seconds.
        // The hour total is cut down to 8, and a space sits before the line break after the
        // minutes.
        assertEquals(" Total difference in Hour(s) is: 8\n Total difference in Minute(s) is: 510"
                + " \n Total difference in Second(s) is: 30600", Pick.text(activity, R.id.diffcaldatetime));
    }

    @Test
    public void errorPaths() {
        assertFalse(activity.findViewById(R.id.setdate1).isEnabled());
        Pick.time(activity, R.id.setdate, 10, 30);
        Pick.time(activity, R.id.setdate, 10, 45);
        // A second start time picked before any end time only raises a toast.
        assertEquals("Set End Time", ShadowToast.getTextOfLatestToast());

        Pick.time(activity, R.id.setdate1, 10, 45);
        assertEquals("Start and End Time cannot be same", Pick.text(activity, R.id.diffofhour));
        // The same-time error must also empty the totals view.
        assertEquals("", Pick.text(activity, R.id.diffcaldatetime));

        // Once an end time is set, a new start time recomputes at once; an end under an hour
        // before the start is still an error.
        Pick.time(activity, R.id.setdate, 11, 0);
        assertEquals("Start Time should be less than End Time", Pick.text(activity, R.id.diffofhour));
    }
}
