/*
 * Lets the user pick a date of birth, capped at today, and shows the age from that date to today
 * as a period spelled out in words. The button click sets cur and calls showDialog. onCreateDialog
 * builds the picker, and datePickerListener stores the pick in the shared year/month/day fields.
 * It then passes the pick and today's date to showDifference, which writes the result into the
 * yearcal view. The back key opens Dashboard, and the action-bar home item finishes the activity.
 */
package telnelia.com.timeanddatecalculator;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.DurationFieldType;
import org.joda.time.Hours;
import org.joda.time.LocalDate;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.PeriodType;
import org.joda.time.Seconds;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormat;
import org.joda.time.format.PeriodFormatter;

public class AgeDaysCountDown extends AppCompatActivity {

	private TextView tvDisplayDate,tvDisplayDate2;
	private DatePicker dpResult;
	private Button btnChangeDate,btnChangeDate2;
	private Button calculate;
	/**
	 * Holds the latest picked or current date; month is 0-based (0..11) as Calendar and DatePicker
	 * give it, so it can index monthNames directly.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * onCreateDialog only builds a dialog for DATE_DIALOG_ID; any other id, including
	 * DATE_DIALOG_ID2, gets null.
	 */
	static final int DATE_DIALOG_ID = 1;
	static final int DATE_DIALOG_ID2 = 2;
	TextView ayear,ahour,aminute,aseconds,amonth,aday;
	Calendar cal = Calendar.getInstance();
		/**
		 * Selects the branch in datePickerListener; the button click sets it to 1 before opening
		 * the dialog.
		 */
		int cur=0;
		Date dNow = new Date( );
		/**
		 * The dd/MM/yyyy pattern fixes the positions the substring calls below rely on: day at
		 * indices 0-1, month at 3-4, year at 6-9.
		 */
		SimpleDateFormat ft = new SimpleDateFormat ("dd/MM/yyyy");
		String dateStr =ft.format(dNow);
		String dayText= dateStr.substring(0, 2);
		String monthText= dateStr.substring(3, 5);
		String yearText= dateStr.substring(6, 10);
		int day2 = Integer.parseInt(dateStr.substring(0, 2));
		/**
		 * This parse gives a 1-based month, but onCreate then replaces month2 with Calendar's
		 * 0-based month.
		 */
		int month2 = Integer.parseInt(dateStr.substring(3, 5));
		int year2 = Integer.parseInt(dateStr.substring(6, 10));
		int day1,year1,month1;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.age_days_count_down);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		year2 = cal.get(Calendar.YEAR);
		month2 = cal.get(Calendar.MONTH);
		day2 = cal.get(Calendar.DAY_OF_MONTH);
		// Must run before any pick, because it assigns tvDisplayDate, which the date listener
		// writes to.
		setCurrentDateOnView();
		addListenerOnButton();

	}

	/**
	 * Consumes only the back key by returning true; false for other keys leaves them to default
	 * handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(AgeDaysCountDown.this,
					Dashboard.class);
			// NEW_TASK is set because the intent carries CATEGORY_HOME; Dashboard is started
			// rather than this activity just finishing.
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			return true;
		}
		return false;
	}

	// display current date
	public void setCurrentDateOnView() {

		String[] monthNames = { "Jan", "Feb", "Mar", "Apr", "May", "Jun",
				"Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

		tvDisplayDate = findViewById(R.id.tvDate);

		// get the current date
		final Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		// set current date into textview

		tvDisplayDate.setText(new StringBuilder()
		.append(day).append("-").append(monthNames[month]).append("-")
		.append(year).append(" "));

	}



	/**
	 * Arguments alternate later/earlier date: year_2, month_2 and day_2 are today, and year_1,
	 * month_1 and day_1 are the picked birth date.
	 */
	private void showDifference(int year_2,int year_1,int month_2,int month_1,int day_2,int day_1) {
		// compute the period between the start date and the stop date and show it as the age
		DateTimeZone timeZone = DateTimeZone.forID("America/Montreal");
		// Both dates are parsed at the start of their day in the same zone, so the period is
		// counted in whole calendar days.
		DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy/MM/dd").withZone(timeZone);
		DateTime dateTimeStart = formatter.parseDateTime(year_1 + "/" + (month_1 + 1) + "/" + day_1);
		DateTime dateTimeStop = formatter.parseDateTime(year_2 + "/" + month_2 + "/" + day_2);

		// Asking for years, months and days together makes the period carry remainders, such as 1
		// year 2 months 3 days, rather than one large total.
		org.joda.time.Period period = new org.joda.time.Period(dateTimeStart, dateTimeStop, PeriodType.forFields(new DurationFieldType[]{DurationFieldType.years(), DurationFieldType.months(), DurationFieldType.days(), DurationFieldType.hours(), DurationFieldType.minutes(), DurationFieldType.seconds(), DurationFieldType.millis()}));

		// Word-based printing spells out the non-zero fields, for example "20 years, 3 months and
		// 4 days".
		PeriodFormatter periodFormatter = PeriodFormat.wordBased();
		String output = periodFormatter.print(period);
		// Only the sign of this whole-day count is used; it picks one of the three messages below.
		int diff = Days.daysBetween(dateTimeStart, dateTimeStop).getDays();

		System.out.println(output);
		System.out.print(Years.yearsBetween(dateTimeStart, dateTimeStop).getYears() + " days, ");
		System.out.print(Months.monthsBetween(dateTimeStart, dateTimeStop).getMonths() + " days, ");
		System.out.print(Days.daysBetween(dateTimeStart, dateTimeStop).getDays() + " days. ");
		// The modulo keeps only the part below one day, hour or minute. For midnight-to-midnight
		// dates this is usually 0.
		System.out.print(Hours.hoursBetween(dateTimeStart, dateTimeStop).getHours()%24 + " hours, ");
		System.out.print(Minutes.minutesBetween(dateTimeStart, dateTimeStop).getMinutes()%60 + " minutes, ");
		System.out.print(Seconds.secondsBetween(dateTimeStart, dateTimeStop).getSeconds()%60 + " seconds.");
		ayear = findViewById(R.id.yearcal);
		if(diff > 0)
		{
			ayear.setText("Your age is :"+ output);
		} else if ( diff == 0 ) {
			ayear.setText("Start and End Date Cannot be same" );
		} else {
			ayear.setText("Date of birth cannot be greater than the current date" );
		}

		return;

	}


	public void addListenerOnButton() {

		btnChangeDate = findViewById(R.id.btnChangeDate);

		btnChangeDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cur = 1;
				showDialog(DATE_DIALOG_ID);

			}

		});

	}

	public void setdate() {

	}




	// Datepicker for DOB
	@Override
	protected Dialog onCreateDialog(int id) {
		// Stays null, and is returned as such, for any id other than DATE_DIALOG_ID.
		DatePickerDialog dp = null;
		switch (id) {
			case DATE_DIALOG_ID: {
				System.out.println("onCreateDialog  : "+id);
				cur=1;
				// set date picker as current date
				final Calendar c = Calendar.getInstance();
				int year = c.get(Calendar.YEAR);
				int month = c.get(Calendar.MONTH);
				int day = c.get(Calendar.DAY_OF_MONTH);
				dp = new DatePickerDialog(this, datePickerListener, year, month,
						day);
				// Caps the picker at the present moment, so the chosen birth date cannot be later
				// than today.
				dp.getDatePicker().setMaxDate(new Date().getTime());
				break;

			}

		}
		return dp;
	}

	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

		// when dialog box is closed, below method will be called.
		public void onDateSet(DatePicker view, int selectedYear,
							  int selectedMonth, int selectedDay) {
			String[] monthNames = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct",
					"Nov", "Dec" };
			// Each pick overwrites the shared fields that setCurrentDateOnView first filled.
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			// set selected date into textview

			if (cur == 1) {

				tvDisplayDate.setText("DOB is : "
						+ new StringBuilder().append(day)
						.append("-").append(monthNames[month]).append("-")
						.append(year).append(" "));
				day1 = day;
				// month1 keeps a 1-based copy, while month itself stays 0-based for indexing
				// monthNames and for showDifference.
				month1 = month+1;
				year1 = year;
				LocalDate c = new LocalDate();
				System.out.println();
				// Today's month comes from LocalDate (1-based) and is passed unchanged. The picked
				// month stays 0-based, matching the +1 that showDifference applies to month_1.
				showDifference(c.getYear(), year, c.getMonthOfYear(), month, c.getDayOfMonth(), day);
			}

			else {
				tvDisplayDate2.setText("Date2 : "
						+ new StringBuilder().append(month).append("-")
						.append(day).append("-").append(year)
						.append(" "));
				// Stores the pick into the second set of date fields.
				day2 = day;
				month2 = month+1;
				year2 = year;
				LocalDate c = new LocalDate();
				System.out.println();
				showDifference(c.getYear(), year, c.getMonthOfYear(), month, c.getDayOfMonth(), day);
			}

		}
	};

	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

			case android.R.id.home:

				// No break follows, so control falls through to the superclass call, whose result
				// is returned.
				finish();

		}

		return super.onOptionsItemSelected(item);
	}
}
