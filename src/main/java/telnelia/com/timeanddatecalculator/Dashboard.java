package telnelia.com.timeanddatecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher screen: one button for each of the four calculators.
 */
public class Dashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);
        open(R.id.datediff, TTCalc.class);
        open(R.id.timediff, TimeDifferenceCalculator.class);
        open(R.id.agetoday, AgeDaysCountDown.class);
        open(R.id.agefuture, AgeOnFuture.class);
    }

    // The button starts its calculator with an explicit Intent.
    private void open(int buttonId, final Class<?> calculator) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(Dashboard.this, calculator));
            }
        });
    }
}
