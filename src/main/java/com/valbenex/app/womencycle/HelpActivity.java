/*
 * Shows the help screen without a title bar and gives all eight of its text views the typeface
 * FontLoader returns for index 0, using the application context.
 */
package com.valbenex.app.womencycle;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.TextView;

public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature has to be requested before setContentView; requesting it after the
        // content is set makes the framework throw.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_help);

        TextView title = findViewById(R.id.helpTitle);
        TextView text = findViewById(R.id.helpText);
        TextView fertil = findViewById(R.id.fertil);
        TextView ovulation = findViewById(R.id.ovulation);
        TextView settings = findViewById(R.id.settings);
        TextView msg = findViewById(R.id.msg);
        TextView lpd = findViewById(R.id.lpd);
        TextView lpcmc = findViewById(R.id.lpcmc);

        // Each view gets its own getTypeface call with the same index, so any reuse of the
        // typeface is left to FontLoader.
        title.setTypeface(FontLoader.getTypeface(getApplicationContext(), 0));
        text.setTypeface(FontLoader.getTypeface(getApplicationContext(), 0));
        fertil.setTypeface(FontLoader.getTypeface(getApplicationContext(), 0));
        ovulation.setTypeface(FontLoader.getTypeface(getApplicationContext(), 0));
        settings.setTypeface(FontLoader.getTypeface(getApplicationContext(), 0));
        msg.setTypeface(FontLoader.getTypeface(getApplicationContext(), 0));
        lpd.setTypeface(FontLoader.getTypeface(getApplicationContext(), 0));
        lpcmc.setTypeface(FontLoader.getTypeface(getApplicationContext(), 0));

    }


}
