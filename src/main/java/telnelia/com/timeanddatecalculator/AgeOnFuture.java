/*
 * Compares a chosen date of birth with a chosen future date and shows the gap both as a combined
 * period and as separate totals. Both date pairs start at today. The future-date button stays
 * disabled until a DOB has been picked once. Each picker's listener stores the pick in the shared
 * year_x/month_x/day_x fields and updates its label. The listener then calls showDifference, which
 * fills textView3 and diffcaldatetime. found_result and futureDateSet decide whether a DOB pick
 * recomputes, enables the second button or shows a toast.
 */
package telnelia.com.timeanddatecalculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.Months;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Weeks;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormat;
import org.joda.time.format.PeriodFormatter;

public class AgeOnFuture extends AppCompatActivity {
    TextView textView, txt, txt1, diffdatetime;
    /**
     * The x1 fields hold the DOB and the x2 fields hold the future date; months are 0-based
     * (0..11) as Calendar and DatePicker give them.
     */
    int year_x1, year_x2, month_x1, month_x2, day_x1, day_x2;
    Button btn, btn1;
    /**
     * Becomes true after the first DOB pick and stays true from then on.
     */
    Boolean found_result = false;
    static final int dialog_id1 = 0;
    static final int dialog_id2 = 1;
    /**
     * Set after the first future-date pick; until then, DOB picks after the first one only show a
     * toast.
     */
    boolean futureDateSet = false;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.agefuture);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        btn1 = findViewById(R.id.button1);
        // Disabled so the future date cannot be chosen before a DOB. btn1 must be assigned here,
        // because showdialogbuttonclick1 attaches its listener to this same reference.
        btn1.setEnabled(false);
        // get the current date
        final Calendar cal = Calendar.getInstance();
        // Both date pairs start at today, so each picker first opens on the current date.
        year_x1 = cal.get(Calendar.YEAR);
        month_x1 = cal.get(Calendar.MONTH);
        day_x1 = cal.get(Calendar.DAY_OF_MONTH);

        year_x2 = cal.get(Calendar.YEAR);
        month_x2 = cal.get(Calendar.MONTH);
        day_x2 = cal.get(Calendar.DAY_OF_MONTH);
        // These calls set the labels and read the views; the two click handlers are attached last.
        setCurrentDateOnView();
        setCurrentDateOnView2();
        showdialogbuttonclick();
        showdialogbuttonclick1();

    }

    public void showdialogbuttonclick() {
        btn = findViewById(R.id.button);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(dialog_id1);
            }
        });
    }

    public void showdialogbuttonclick1() {
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showDialog(dialog_id2);
            }
        });

    }

    /**
     * The ids map to separate listeners, so a pick from dialog_id1 always updates the DOB and a
     * pick from dialog_id2 the future date.
     */
    protected Dialog onCreateDialog(int id) {
        if (id == dialog_id1) {

            // The year, month and day values are read when the dialog is built, so the picker
            // opens on the date stored at that moment.
            return new DatePickerDialog(this, dpickerlisner, year_x1, month_x1,
                    day_x1);
        } else if (id == dialog_id2) {
            return new DatePickerDialog(this, dpickerlisner2, year_x2,
                    month_x2, day_x2);
        }

        // Unknown ids get no dialog.
        return null;
    }

    private DatePickerDialog.OnDateSetListener dpickerlisner = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int month,
                              int dayOfMonth) {
            String[] monthNames = { "Jan", "Feb", "Mar", "Apr", "May", "Jun",
                    "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
            year_x1 = year;
            month_x1 = month;
            day_x1 = dayOfMonth;
            // The view is looked up again on every pick and replaces the reference set in
            // setCurrentDateOnView.
            txt = findViewById(R.id.textView);
            txt.setText("Selected DOB is : " + day_x1 + "-" + monthNames[month_x1]
                    + "-" + year_x1);
            // The first DOB pick only enables the second button. Later DOB picks recompute only
            // after a future date has been set (futureDateSet). Otherwise a toast asks for one.
            if (!found_result) {
                found_result = true;
                btn1.setEnabled(true);
            } else if (found_result && futureDateSet == true) {
                showDifference(year_x2, year_x1, month_x2, month_x1, day_x2, day_x1);
                found_result = true;
            } else {
                Toast.makeText(getBaseContext(),
                        "Set Future Date", Toast.LENGTH_LONG).show();
            }
        }
    };

    private DatePickerDialog.OnDateSetListener dpickerlisner2 = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int month,
                              int dayOfMonth) {
            String[] monthNames = { "Jan", "Feb", "Mar", "Apr", "May", "Jun",
                    "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };
            // Each pick overwrites the future-date fields that setCurrentDateOnView2 first filled.
            year_x2 = year;
            month_x2 = month;
            day_x2 = dayOfMonth;
            txt1 = findViewById(R.id.textView2);
            txt1.setText("Selected future date is : " + day_x2 + "-" + monthNames[month_x2]
                    + "-" + year_x2);

            // Each future-date pick recomputes at once against the current DOB. futureDateSet is set
            // afterwards, so a later DOB change also triggers a recompute.
            showDifference(year_x2, year_x1, month_x2, month_x1, day_x2, day_x1);
            futureDateSet = true;
        }
    };
    /**
     * Both month arguments are 0-based, as stored by the pickers, so both get +1 before parsing.
     */
    private void showDifference(int y2,int y1,int m2,int m1,int d2,int d1) {
        // compute the difference between the DOB and the future date and show it
        DateTimeZone timeZone = DateTimeZone.forID("America/Montreal");
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy/MM/dd").withZone(timeZone);
        Log.e("Sample", "year2: "+y2+" ,month2 :"+m2+" day2 :"+d2);
        Log.e("Sample1", "year1: "+y1+" ,month1 :"+m1+" day1 :"+d1);
        // A stored month of 11 becomes "12" in the parsed string. Start and stop are both midnight
        // in the same zone, so the day count is whole.
        DateTime dateTimeStart = formatter.parseDateTime(y1+"/"+(m1+1)+"/"+d1);

        DateTime dateTimeStop = formatter.parseDateTime(y2+"/"+(m2+1)+"/"+d2);

        // With years through millis requested together, the period carries remainders such as 1
        // year 1 month 5 days, not totals.
        Period period = new Period(dateTimeStart, dateTimeStop, PeriodType.forFields(new DurationFieldType[]{
                DurationFieldType.years(),
                DurationFieldType.months(),
                DurationFieldType.days(),
                DurationFieldType.hours(),
                DurationFieldType.minutes(),
                DurationFieldType.seconds(),
                DurationFieldType.millis()
        }));

        // The default Joda period formatter prints the period in English words.
        PeriodFormatter periodFormatter = PeriodFormat.getDefault();
        String output = periodFormatter.print(period);
        // Only the sign of this whole-day count is used; it selects which message and totals are
        // shown.
        int diff = Days.daysBetween(dateTimeStart, dateTimeStop).getDays();

        diffdatetime = findViewById(R.id.diffcaldatetime);

        textView = findViewById(R.id.textView3);
        if(diff > 0)
        {
            textView.setText("Difference of Age in future is : "+ output);
            // Each total spans the whole gap on its own; it is not a remainder. For a 400-day gap
            // this shows 1 year, 13 months, 57 weeks and 400 days.
            diffdatetime.setText( " Total difference in Year(s) is: "+Years.yearsBetween(dateTimeStart, dateTimeStop).getYears()
                    + " \n Total difference in Months(s) is: "+Months.monthsBetween(dateTimeStart, dateTimeStop).getMonths()
                    +"\n Total difference in Week(s) is: "+Weeks.weeksBetween(dateTimeStart, dateTimeStop).getWeeks()
                    +"\n Total difference in Day(s) is: "+Days.daysBetween(dateTimeStart, dateTimeStop).getDays());
        } else if ( diff == 0 ) {
            textView.setText("DOB and Future Date Cannot be same" );
            // Clears totals left over from an earlier positive result.
            diffdatetime.setText("");
        } else if ( diff < 0 ){
            textView.setText("DOB cannot be greater than Future Date" );
            diffdatetime.setText("");
        }else{
            textView.setText("Set the Other Date");
            diffdatetime.setText("");
        }
        return;

    }


    // display current date
    public void setCurrentDateOnView() {
        String[] monthNames = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
                "Aug", "Sep", "Oct", "Nov", "Dec" };

        txt = findViewById(R.id.textView);


        // get the current date
        final Calendar c = Calendar.getInstance();
        // Resets the DOB fields to today, matching the text it writes into the label.
        year_x1 = c.get(Calendar.YEAR);
        month_x1 = c.get(Calendar.MONTH);
        day_x1 = c.get(Calendar.DAY_OF_MONTH);

        // set current date into textview
        txt.setText(new StringBuilder()
                .append(day_x1).append("-").append(monthNames[month_x1]).append("-")
                .append(year_x1).append(" "));

    }


    public void setCurrentDateOnView2() {
        String[] monthNames = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
                "Aug", "Sep", "Oct", "Nov", "Dec" };

        txt1 = findViewById(R.id.textView2);

        // get the current date
        final Calendar c = Calendar.getInstance();
        // Resets the future-date fields to today, matching the text written below.
        year_x2 = c.get(Calendar.YEAR);
        month_x2 = c.get(Calendar.MONTH);
        day_x2 = c.get(Calendar.DAY_OF_MONTH);

        // set current date into textview
        txt1.setText(new StringBuilder()
                .append(day_x2).append("-").append(monthNames[month_x2]).append("-")
                .append(year_x2).append(" "));

    }

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:

                // No break follows, so the superclass handler still runs and its result is
                // returned.
                finish();

        }

        return super.onOptionsItemSelected(item);
    }


}
