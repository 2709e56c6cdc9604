/*
 * Lets the user pick a start and an end time of day in two TimePickerDialogs and shows how far
 * apart they are. Both buttons open dialogs that share one listener, and the cur field tells that
 * listener which slot, start or end, the picked time fills. The end button stays disabled until
 * the first start pick. Every end pick calls settime; once an end time exists, a new start pick
 * also recalculates. settime parses both times with the same pattern and zone, so the difference
 * reflects only the hours and minutes.
 */
package telnelia.com.timeanddatecalculator;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.DurationFieldType;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormat;
import org.joda.time.format.PeriodFormatter;

public class TimeDifferenceCalculator extends AppCompatActivity {

    Button calculate,btn,btn1;
    static final int DIALOG_ID = 0;
    static final int DIALOG_ID1 = 1;
    /**
     * Holds the latest pick from either dialog before it is copied into the start or end slot, and
     * also seeds the next dialog's initial time.
     */
    int hour_x,min_x;
    /**
     * The start (hour1, min1) and end (hour2, min2) slots that settime reads, each kept in 24-hour
     * form.
     */
    int hour1,hour2,min1,min2;
    /**
     * Filled only by setCurrentDateOnView for the initial display; the calculation never reads
     * them.
     */
    int calhour1,calhour2,calmin1,calmin2;
    TextView pick1,hourcalculator,mincalculator,pick2,diffdatetime,validation;
    Calendar cal;
    //variables to judge when to enable clock2 button, which time picker is shown and whether the end time is set
    boolean time2=false;
    /**
     * 0 routes the next onTimeSet to the start slot and 1 to the end slot; the click handlers and
     * onCreateDialog both set it.
     */
    int cur=0;
    boolean endTimeSet=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_cal);


        btn1=findViewById(R.id.setdate1);
        // Disabled so an end time cannot be computed before a start time exists; the first start
        // pick enables it.
        btn1.setEnabled(false);

        setCurrentDateOnView();

        //method call for timepickerdialog box
        showtimepickerdialog();
//        setting up action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }
    /**
     * Takes the end values before the start values in each pair, matching the calls in onTimeSet.
     */
    private void settime( int hour2,int hour1,int min2,int min1 ) {
        DateTimeZone timeZone = DateTimeZone.forID("America/Montreal");
        DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm").withZone(timeZone);

        // Both strings parse with the same zone and no date, so both values share a date part and
        // an end before the start yields a negative difference.
        DateTime dateTimeStart = formatter.parseDateTime(hour1+":"+min1);
        DateTime dateTimeStop = formatter.parseDateTime(hour2+":"+min2);

        Period period = new Period(dateTimeStart, dateTimeStop, PeriodType.forFields(new DurationFieldType[] {
                DurationFieldType.years(),
                DurationFieldType.months(),
                DurationFieldType.days(),
                DurationFieldType.hours(),
                DurationFieldType.minutes(),
                DurationFieldType.seconds(),
                DurationFieldType.millis()
        }));
        PeriodFormatter pm= PeriodFormat.getDefault();
        pm.print(period);

//        Using the Minutes.minutesBetween method, we find the number of entire minutes between the
//        two specified dates;
        int minutes=Minutes.minutesBetween(dateTimeStart,dateTimeStop).getMinutes()%60;
        // hoursBetween and minutesBetween count whole units, so the two remainders split the gap;
        // start 9:15 and end 11:05 give 110 minutes, so 50 minutes and 1 hour.
        int hours=Hours.hoursBetween(dateTimeStart,dateTimeStop).getHours()%24;
//        takes difference for the time and prints the difference in hour/ minute/ second
        diffdatetime=findViewById(R.id.diffcaldatetime);
        hourcalculator=findViewById(R.id.diffofhour);
        // Either remainder being positive means the end is later; for 9:15 to 11:05 this shows "1
        // hours, 50 minutes" and totals of 1 hour, 110 minutes and 6600 seconds.
        if(minutes>0 || hours>0){
            hourcalculator.setText("Difference of time is "+Hours.hoursBetween(dateTimeStart,dateTimeStop).getHours()%24+" hours, "+Minutes.minutesBetween(dateTimeStart,dateTimeStop).getMinutes()%60+" minutes");
            diffdatetime.setText(" Total difference in Hour(s) is: "+ Hours.hoursBetween(dateTimeStart,dateTimeStop).getHours()+"\n Total difference in Minute(s) is: "+ Minutes.minutesBetween(dateTimeStart,dateTimeStop).getMinutes()+" \n Total difference in Second(s) is: "+ Seconds.secondsBetween(dateTimeStart,dateTimeStop).getSeconds());
        }
        else if (minutes==0 && hours==0){
            hourcalculator.setText("Start and End Time cannot be same");
            diffdatetime.setText("");
        }
        else{
            // Reached when the remainders are negative, because Java's % keeps the sign of a
            // negative count such as -30 minutes.
            hourcalculator.setText("Start Time should be less than End Time");
            diffdatetime.setText("");
        }

    }
    /**
     * Shows the current time in both labels as unpadded hour:minute text, so 9:05 appears as 9:5.
     */
    public void setCurrentDateOnView() {

        pick1 = findViewById(R.id.textView);
        pick2=findViewById(R.id.textView1);
        final Calendar c = Calendar.getInstance();
        calhour1 = c.get(Calendar.HOUR_OF_DAY);
        calmin1 = c.get(Calendar.MINUTE);
        calhour2 = c.get(Calendar.HOUR_OF_DAY);
        calmin2 = c.get(Calendar.MINUTE);
        // set current time into textview
        pick1.setText(new StringBuilder()
                .append(calhour1).append(":").append(calmin1));
        pick2.setText(new StringBuilder()
                .append(calhour2).append(":").append(calmin2));
    }

    private int difcalc1(int m1,int m2){
        return 60-m1+m2;
    }

//    for displaying time pickr dialogbox we have used
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dyn_dialog = null;
        switch (id) {
            case DIALOG_ID:
                // Repeats the click handler's choice in case the dialog is created on another
                // path.
                cur=0;
                dyn_dialog = new TimePickerDialog(
                        TimeDifferenceCalculator.this,
                        ktimepickerlisner,
                        hour_x, min_x,false);



                break;
            case DIALOG_ID1:
//                second time picker
                cur=1;
                dyn_dialog= new TimePickerDialog(
                        TimeDifferenceCalculator.this,
                        ktimepickerlisner,
                        hour_x,min_x,false);
                break;
        }

        return dyn_dialog;
    }

    public void showtimepickerdialog(){
        //method call for the time picker dialog box
        btn=findViewById(R.id.setdate);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Must be set before showDialog so that onTimeSet writes into the start slot.
                cur=0;
                showDialog(DIALOG_ID);
            }
        });
        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cur=1;
                showDialog(DIALOG_ID1);

            }
        });
    }

    //    method for getting the data from timepickrdialog
    private TimePickerDialog.OnTimeSetListener ktimepickerlisner =new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
//            fetched the current values of hour and mins
            hour_x=hourOfDay;
            min_x= minute;


            Log.e("ID_CHECK:",""+cur);
            //            checks which id is called
            if(cur==0 ) {
                //               fetched the current values of hour and mins
                pick1=findViewById(R.id.textView);
                // Displays the raw 24-hour values, so 14:07 appears as 14:7.
                pick1.setText("Selected Start time is : "+hour_x + ":" + min_x);
                hour1=hour_x;
                min1=min_x;
//                enabling clock2 button
                if(!time2){
                    // Only the first start pick takes this branch; it enables the end button
                    // without calculating, since no end time exists yet.
                    btn1.setEnabled(true);
                    time2=true;
                }
                else if(time2==true && endTimeSet==true){
                    // An end time is already set, so a changed start time recalculates right away.
                    settime(hour2,hour1,min2,min1);

                }
                else{
                    Toast.makeText(TimeDifferenceCalculator.this,"Set End Time",Toast.LENGTH_SHORT).show();
                }
            }
            else {
//                    fetched the current values of hour and mins
                pick2 = findViewById(R.id.textView1);
                pick2.setText("Selected End time is : " + hour_x + ":" + min_x);
                hour2 = hour_x;
                min2 = min_x;

                // Runs on every end pick; the start slot is filled because the end button becomes
                // usable only after a start pick.
                settime(hour2,hour1,min2,min1);
                // Set after the calculation so later start picks know an end time is available.
                endTimeSet=true;
                }



            Log.d("name",hour1+" "+min1);
            Log.d("name",hour2+" "+min2);

        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the up arrow is handled; it closes this activity, and every item still passes to
        // the superclass.
        switch (item.getItemId()) {
            // Press Back Icon
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
