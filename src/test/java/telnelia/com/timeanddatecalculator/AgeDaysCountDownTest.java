/*
 * Drives the age calculator the way a user would, picking dates through its date button and
 * reading its text views back. Every expected text is built from today's date on the device clock.
 * A second test checks where the back key leads.
 */
package telnelia.com.timeanddatecalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import java.util.Locale;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgeDaysCountDownTest {

    private final AgeDaysCountDown activity = Robolectric.buildActivity(AgeDaysCountDown.class).setup().get();

    @Test
    public void dateOfBirthGivesTheAgeToday() {
        LocalDate today = new LocalDate();
        // The date label should show today in English day-month-year form, followed by exactly one
        // trailing space.
        assertEquals(today.toString("d-MMM-yyyy", Locale.ENGLISH) + " ", Pick.text(activity, R.id.tvDate));

        // Forty years back keeps 29 February a real date.
        LocalDate dob = today.minusYears(40);
        // getMonthOfYear counts from 1 but the picker counts from 0, so the month is lowered by
        // one.
        Pick.date(activity, R.id.btnChangeDate, dob.getYear(), dob.getMonthOfYear() - 1, dob.getDayOfMonth());
        assertEquals("Your age is :40 years", Pick.text(activity, R.id.yearcal));

        Pick.date(activity, R.id.btnChangeDate, today.getYear(), today.getMonthOfYear() - 1, today.getDayOfMonth());
        // Picking today as the birth date must give the same-date error instead of an age of zero.
        assertEquals("Start and End Date Cannot be same", Pick.text(activity, R.id.yearcal));
    }

    @Test
    public void backOpensDashboard() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back is expected to start the dashboard rather than only close this screen, so the test
        // reads the class from the next started intent.
        assertEquals(Dashboard.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
