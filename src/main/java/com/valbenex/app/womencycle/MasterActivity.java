/*
 * Base activity that gives subclasses the API constants, an ad loader, a private-file writer and a
 * Help and Settings options menu. Subclasses receive fetch results through AsyncResponse.
 */
package com.valbenex.app.womencycle;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import java.io.FileOutputStream;

public abstract class MasterActivity extends AppCompatActivity implements AsyncResponse {

    public static final String API_KEY = "womencycle";
    public static final String API_PER_PAGE = "10";
    public static final String OFFSET = "0";

    APIRetrieve asyncTask;
    AdmobLoader admobLoader;

    /**
     * admobLoader stays null until this runs.
     */
    public void initAdmobLoader() {
        admobLoader = new AdmobLoader(this);
    }

    /**
     * Writes content as UTF-8 to an app-private file, replacing what the file held, and any
     * exception gives false.
     */
    public boolean create(Context context, String fileName, String content) {
        try {
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(content.getBytes("UTF-8"));
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add order sets the item positions, so Help is item 0 and Settings is item 1.
        menu.add(R.string.help).setIntent(new Intent(this, HelpActivity.class));
        menu.add(R.string.settings).setIntent(new Intent(this, SettingsActivity.class));
        return true;
    }
}
