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

/**
 * Lets the user pick a start and an end date and shows the span between them. The end button stays
 * disabled until a start date has been picked once.
 */
public class TTCalc extends AppCompatActivity {
    TextView  diffdatetime,textView,txt;
    TextView  txt1;
    Button btn,btn1;
    /**
     * startDateSet turns true on the first start pick, and that pick enables the end button. endDateSet
     * turns true once an end date is set, and from then on a new start date recomputes at once.
     */
    boolean startDateSet=false,spareFlag=false,endDateSet=false;
    static final int dialog_id1 = 0;
    static final int dialog_id2 = 1;
    /**
     * The month fields hold Calendar's 0-based value until a picker sets them. After that they
     * hold 1..12, which is what showDifference's "MM" parsing expects.
     */
    int year_x1,year_x2;
    int month_x1, month_x2;
    int day_x1,day_x2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//        Adding action bar to activity
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setContentView(R.layout.date_cal);
        Calendar cal = Calendar.getInstance();
//        Getting the date and time for start date and end date by default
        year_x1 = cal.get(Calendar.YEAR);
        month_x1 = cal.get(Calendar.MONTH);
        day_x1 = cal.get(Calendar.DAY_OF_MONTH);
        year_x2 = cal.get(Calendar.YEAR);
        month_x2 = cal.get(Calendar.MONTH);
        day_x2 = cal.get(Calendar.DAY_OF_MONTH);
//        setting buttons for start and end date button
        btn=findViewById(R.id.button);
        btn1=findViewById(R.id.button1);
//        enabling just the start date button and taking the end date button false for better operation and undersatnding
        btn1.setEnabled(false);

//        CALLING METHODS
        setCurrentDateOnView();
        setCurrentDateOnView2();
        showdialogbuttonclick();
        showdialogbuttonclick1();

    }
//When start date button is called alert dialogbox is opened for selecting start date
    public void showdialogbuttonclick() {
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(dialog_id1);

            }
        });
    }
    //When end date button is called alert dialogbox is opened for selecting end date
    public void showdialogbuttonclick1() {
        btn1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(dialog_id2);

            }
        });
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if(id==dialog_id1)

            return new DatePickerDialog(this, dpickerlisner,year_x1,month_x1,day_x1);
        else if(id==dialog_id2)
            return new DatePickerDialog(this, dpickerlisner2,year_x2,month_x2,day_x2);
        // Unknown ids get no dialog.
        return null;
    }
    private DatePickerDialog.OnDateSetListener dpickerlisner=new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            String[] monthNames={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
//            GETTING required date value for the values selected
            year_x1=year;
            // DatePicker months run 0..11 while the yyyy/MM/dd pattern needs 1..12. For example,
            // picker month 0 becomes 1 here and prints as "Jan" through monthNames[0].
            month_x1=month+1;
            day_x1=dayOfMonth;
            txt=findViewById(R.id.textView);
            txt.setText("Selected start date is : "+day_x1+"-"+monthNames[month_x1-1]+"-"+year_x1);
//            we have taken boolean variable because we enable the end date button only if start date is selected
//            boolean effect only after end date is also given as input
            if(startDateSet==true && endDateSet==true){
                //func called
                showDifference(year_x2,year_x1,month_x2,month_x1,day_x2,day_x1);
            }
            else if(startDateSet==false){
                // The first start pick only unlocks the end button; nothing is calculated yet.
                btn1.setEnabled(true);
                startDateSet=true;
            }
            else{
                // A start date was picked again before any end date.
                Toast.makeText(getBaseContext(),"Set End Date",Toast.LENGTH_LONG).show();
            }

        }
    };

    //When end date is selected in the end date dialog box
    private DatePickerDialog.OnDateSetListener dpickerlisner2=new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker1, int year, int month, int dayOfMonth) {
            String[] monthNames={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
//            getting values for for end date
            year_x2=year;
            month_x2=month+1;
            day_x2=dayOfMonth;
            txt1=findViewById(R.id.textView2);
            txt1.setText("Selected end date is : "+day_x2+"-"+monthNames[month_x2-1]+"-"+year_x2);
//            when date values are selected for end date then calculation of the time start date and end date is done
            if(day_x1>0){
                //func called
                showDifference(year_x2,year_x1,month_x2,month_x1,day_x2,day_x1);
                // Set after calculating so later start-date changes also recalculate. The end
                // button is only usable after a start pick, so showDifference always receives two picked,
                // 1-based dates here.
                endDateSet=true;
            }
            else{
                Toast.makeText(getBaseContext(),"Toast",Toast.LENGTH_LONG).show();
                showDifference(year_x2,year_x1,month_x2,month_x1,day_x2,day_x1);
                endDateSet=true;
            }

        }
    };
    //calculation part of time between start date and end date
    private void showDifference(int year_2, int year_1,int month_2,int month_1,int day_2,int day_1) {
        // Both dates parse to midnight in the same zone, so Period and Days count whole calendar
        // days across any daylight-saving change.
        DateTimeZone timeZone = DateTimeZone.forID("America/Montreal");
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy/MM/dd").withZone(timeZone);
        Log.e("Sample","year2: "+year_2+" ,month2 :"+month_2+" day2 :"+day_2);
        Log.e("Sample1","year1: "+year_1+" ,month1 :"+month_1+" day1 :"+day_1);
        DateTime dateTimeStart = formatter.parseDateTime(year_1+"/"+month_1+"/"+day_1);
        DateTime dateTimeStop = formatter.parseDateTime(year_2+"/"+month_2+"/"+day_2);

//        Using periodtype.forfields we determine total of all the varaibles like sec, min, hour ,year ...etc
//        and then we print the difference of the date and time of the selected start date and end date using the library
        Period period = new Period(dateTimeStart, dateTimeStop, PeriodType.forFields(new DurationFieldType[] {
                DurationFieldType.years(),
                DurationFieldType.months(),
                DurationFieldType.days(),
                DurationFieldType.hours(),
                DurationFieldType.minutes(),
                DurationFieldType.seconds(),
                DurationFieldType.millis()
        }));
        // Prints English words and skips zero fields, e.g. "1 year, 2 months and 3 days".
        PeriodFormatter pm= PeriodFormat.getDefault();

        String output = pm.print(period);
//            Number of entire days between the two dates.
        int diff= Days.daysBetween(dateTimeStart,dateTimeStop).getDays();
        textView=findViewById(R.id.textView3);
        diffdatetime=findViewById(R.id.diffcaldatetime);
        // A positive value means the end is at least one whole day after the start.
        if(diff>0){
            // Each line below is a separate total, not a remainder. For example, dates 45 days
            // apart show 6 weeks and 45 days.
            textView.setText("Difference in date : "+output);
//            if difference is present in date
            diffdatetime.setText(" Total difference in Year(s) is: "+ Years.yearsBetween(dateTimeStart,dateTimeStop).getYears()+" \n Total difference in Months(s) is: "+ Months.monthsBetween(dateTimeStart,dateTimeStop).getMonths()+"\n Total difference in Week(s) is: "+ Weeks.weeksBetween(dateTimeStart,dateTimeStop).getWeeks()+"\n Total difference in Day(s) is: "+ Days.daysBetween(dateTimeStart,dateTimeStop).getDays());
        }
        else if(diff==0){
//            start and end date selected is same
            textView.setText("Start and End Date Cannot be same");
            diffdatetime.setText("");
        }
        else if(diff<0){
//            if start time is greater tha end time then it throws error to the user
            textView.setText("Start date cannot be greater than End Date");
            diffdatetime.setText("");
        }
        else{
            textView.setText("Set the Other Date");
            diffdatetime.setText("");
        }



    }
    //    current date is set on view
    public void setCurrentDateOnView() {
        // Calendar months are 0-based here, so the name is monthNames[month_x1] with no -1.
        String[] monthNames={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
        txt=findViewById(R.id.textView);
        final Calendar c=Calendar.getInstance();
        year_x1=c.get(Calendar.YEAR);
        month_x1=c.get(Calendar.MONTH);
        day_x1=c.get(Calendar.DAY_OF_MONTH);

        txt.setText(new StringBuilder()
                // day
                .append(day_x1).append("-")
                .append(monthNames[month_x1]).append("-")
//                Year
                .append(year_x1).append(" "));


    }
    //    current date is set on view
    public void setCurrentDateOnView2() {
        String[] monthNames={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
        txt1=findViewById(R.id.textView2);
        final Calendar c=Calendar.getInstance();
        year_x2=c.get(Calendar.YEAR);
        month_x2=c.get(Calendar.MONTH);
        day_x2=c.get(Calendar.DAY_OF_MONTH);
        txt1.setText(new StringBuilder()
                // day
                .append(day_x2).append("-")
                .append(monthNames[month_x2]).append("-")
//                Year
                .append(year_x2).append(" "));

    }


    /**
     * The action-bar up arrow closes this screen; other items fall through to the default
     * handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Press Back Icon
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
