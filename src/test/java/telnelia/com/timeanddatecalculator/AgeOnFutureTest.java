/*
 * Checks the future-age calculator: a birth date and a future date are picked through its two
 * buttons, then the labels, the age difference and the totals are read back. Its error texts are
 * then walked in order. The future-date button starts disabled, so the birth date is always picked
 * first.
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
public class AgeOnFutureTest {

    private final AgeOnFuture activity = Robolectric.buildActivity(AgeOnFuture.class).setup().get();

    @Test
    public void dobAndFutureDateGiveTheAgeDifferenceAndTotals() {
        Pick.date(activity, R.id.button, 2000, 0, 10);
        Pick.date(activity, R.id.button1, 2030, 0, 10);

        assertEquals("Selected DOB is : 10-Jan-2000", Pick.text(activity, R.id.textView));
        assertEquals("Selected future date is : 10-Jan-2030", Pick.text(activity, R.id.textView2));
        assertEquals("Difference of Age in future is : 30 years", Pick.text(activity, R.id.textView3));
        // 10-Jan-2000 to 10-Jan-2030 is 30 years of 365 days plus 8 leap days (2000 through 2028),
        // which gives 10958 days. 10958 / 7 = 1565.4, cut down to 1565 weeks, and 30 × 12 gives
        // 360 months.
        assertEquals(" Total difference in Year(s) is: 30 \n Total difference in Months(s) is: 360"
                + "\n Total difference in Week(s) is: 1565\n Total difference in Day(s) is: 10958",
                Pick.text(activity, R.id.diffcaldatetime));
    }

    @Test
    public void errorPaths() {
        assertFalse(activity.findViewById(R.id.button1).isEnabled());
        Pick.date(activity, R.id.button, 2000, 0, 10);
        Pick.date(activity, R.id.button, 2000, 0, 11);
        // A second birth date picked before any future date only raises a toast, with no result
        // text.
        assertEquals("Set Future Date", ShadowToast.getTextOfLatestToast());

        Pick.date(activity, R.id.button1, 2000, 0, 11);
        assertEquals("DOB and Future Date Cannot be same", Pick.text(activity, R.id.textView3));
        // The same-date error must also empty the totals view, not leave stale numbers in it.
        assertEquals("", Pick.text(activity, R.id.diffcaldatetime));

        // Once a future date is set, a new DOB recomputes at once.
        Pick.date(activity, R.id.button, 2000, 0, 12);
        assertEquals("DOB cannot be greater than Future Date", Pick.text(activity, R.id.textView3));
    }
}
