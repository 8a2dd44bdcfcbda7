/*
 * Home screen that reads the last period date and cycle length from default shared preferences,
 * then shows the days left and an ovulation day, recomputing them when the activity restarts. On
 * resume it fetches category data through APIRetrieve, and processFinish caches the response to
 * menstruation.json when the network is up. On start it runs an update check if online, and the
 * back button asks before leaving the app.
 */
package com.valbenex.app.womencycle;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MainActivity extends MasterActivity  {

    TextView daysleft;
    TextView ovulation;
    /**
     * Both values are read as strings from preferences; an empty date means nothing is computed
     * and the text views keep their layout values.
     */
    String lastMenstruationDate;
    String cycle;
    SharedPreferences prefs;
    SimpleDateFormat formatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        initAdmobLoader(); //call parent's function

        daysleft = findViewById(R.id.daysleft);
        ovulation = findViewById(R.id.ovulation);
        formatter = new SimpleDateFormat("dd/MM/yyyy");
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        lastMenstruationDate = prefs.getString("last_menstruation_date", "");
        cycle = prefs.getString("cycle", getResources().getString(R.string.pref_default_cycle));

        getMenstruationData();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Preferences are read again because they may have changed while the activity was stopped.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        lastMenstruationDate = prefs.getString("last_menstruation_date", "");
        cycle = prefs.getString("cycle", getResources().getString(R.string.pref_default_cycle));

        getMenstruationData();

    }

    public void getMenstruationData() {

        Calendar today = Calendar.getInstance();
        Calendar lastMenstruation = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();

        if(!lastMenstruationDate.isEmpty()) {

            try {
                // Formatting and then reparsing today drops the time of day, which leaves
                // midnight.
                today.setTime(formatter.parse(formatter.format(new Date())));
                lastMenstruation.setTime(formatter.parse(lastMenstruationDate));

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Days left is the size of the list MonthView.getDates builds from today's formatted
            // date and the stored date.
            List<Date> dates = MonthView.getDates(formatter.format(today.getTime()), lastMenstruationDate);

            daysleft.setText(String.valueOf(dates.size()));

            //get last ovulation date
            SimpleDateFormat dayMonthFormatter = new SimpleDateFormat("dd/MM");

            try
            {
                currentDate.setTime(formatter.parse(lastMenstruationDate));
                // Steps back one cycle length from the last date, for example 28 days for a cycle
                // of 28, so cycleDates spans the previous cycle; a non-numeric cycle throws
                // NumberFormatException, which this catch does not handle.
                currentDate.add(Calendar.DATE, -Integer.parseInt(cycle));
                List<Date> cycleDates = MonthView.getDates(formatter.format(currentDate.getTime()), lastMenstruationDate);

                // Picks entry cycle/2 + 1 using integer division: a cycle of 28 or 29 gives index
                // 15, the sixteenth date. The index must be below cycleDates.size().
                ovulation.setText(dayMonthFormatter.format(cycleDates.get(Integer.parseInt(cycle) / 2 + 1)));

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.app_close));
        builder.setPositiveButton(getString(R.string.app_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Sends the user to the home screen, then System.exit ends the whole process
                // rather than just this activity.
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                startActivity(i);

                //exit the full app
                System.exit(0);
            }
        });

        builder.setNegativeButton(getString(R.string.app_no), new DialogInterface.OnClickListener() {
            // Cancel does nothing and the dialog closes on its own.
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Category 67 is requested with the inherited page size and offset, and spaces are
        // stripped from the formatted URL. Setting delegate routes the result back to
        // processFinish.
        asyncTask = new APIRetrieve(null, null, getString(R.string.category_api_url, "67", API_PER_PAGE, OFFSET).replace(" ", ""), API_KEY);
        asyncTask.delegate = this;
        asyncTask.execute();

    }

    /**
     * The response is written to the cache file only when AdmobLoader reports a network, and
     * create's boolean result is only logged.
     */
    @Override
    public void processFinish(String output) {

        // Empty output is only logged, and the cache keeps its last data.
        if(output.isEmpty()) {
            Log.v("ERROR", "No data recieved from the api");
        } else if(admobLoader.isNetworkAvailable()) {
            //create the cache file
            boolean createFile = create(MainActivity.this, "menstruation.json", output); //file name for the menstruation file json

            if (createFile)
                Log.v("output", "file cache was created");
            else
                Log.v("output", "error creating file cache");


        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if(admobLoader.isNetworkAvailable()) {

            // CheckForUpdate's constructor can throw NameNotFoundException, which is only printed,
            // and then the check does not run.
            try {
                //Version Check
                new CheckForUpdate(MainActivity.this).execute();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }


        }
    }
}
