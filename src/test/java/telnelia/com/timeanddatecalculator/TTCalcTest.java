/*
 * Checks the date-difference calculator: a start date and an end date are picked through its two
 * buttons, then the labels, the period and the totals are read back. Its error texts are then
 * walked in order. The end-date button starts disabled, so the start date is always picked first.
 */
package telnelia.com.timeanddatecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TTCalcTest {

    private final TTCalc activity = Robolectric.buildActivity(TTCalc.class).setup().get();

    @Test
    public void startAndEndDateGiveThePeriodAndTotals() {
        Pick.date(activity, R.id.button, 2020, 0, 10);
        Pick.date(activity, R.id.button1, 2021, 2, 25);

        assertEquals("Selected start date is : 10-Jan-2020", Pick.text(activity, R.id.textView));
        assertEquals("Selected end date is : 25-Mar-2021", Pick.text(activity, R.id.textView2));
        // 10-Jan-2020 to 10-Jan-2021 is one year, then on to 10-Mar-2021 is 2 months, and on to
        // 25-Mar-2021 is 15 days.
        assertEquals("Difference in date : 1 year, 2 months and 15 days", Pick.text(activity, R.id.textView3));
        // 2020 is a leap year, so the first year holds 366 days, plus 21 + 28 + 25 days, for 440
        // in all. 440 / 7 = 62.86 is cut down to 62 weeks, and 12 + 2 gives 14 months.
        assertEquals(" Total difference in Year(s) is: 1 \n Total difference in Months(s) is: 14"
                + "\n Total difference in Week(s) is: 62\n Total difference in Day(s) is: 440",
                Pick.text(activity, R.id.diffcaldatetime));
    }

    @Test
    public void errorPaths() {
        assertFalse(activity.findViewById(R.id.button1).isEnabled());
        Pick.date(activity, R.id.button, 2020, 0, 10);
        // Picking a start date is what enables the end-date button.
        assertTrue(activity.findViewById(R.id.button1).isEnabled());

        Pick.date(activity, R.id.button, 2020, 0, 11);
        // A second start date picked before any end date only raises a toast.
        assertEquals("Set End Date", ShadowToast.getTextOfLatestToast());

        Pick.date(activity, R.id.button1, 2020, 0, 11);
        assertEquals("Start and End Date Cannot be same", Pick.text(activity, R.id.textView3));
        // The same-date error must also empty the totals view.
        assertEquals("", Pick.text(activity, R.id.diffcaldatetime));

        // Once an end date is set, a new start date recomputes at once.
        Pick.date(activity, R.id.button, 2020, 0, 12);
        assertEquals("Start date cannot be greater than End Date", Pick.text(activity, R.id.textView3));
    }
}
