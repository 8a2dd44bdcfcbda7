/*
 * Fetches the latest version string from update_url through APIRetrieve and compares it with the
 * installed versionName. If the answer is non-empty and differs, a dialog appears whose Yes button
 * opens the app's store page.
 */
package com.valbenex.app.womencycle;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

public class CheckForUpdate implements AsyncResponse {

    Context context;
    String versionName;

    /**
     * Throws if the package manager cannot find this app's own package.
     */
    public CheckForUpdate(Context context) throws PackageManager.NameNotFoundException {
        this.context = context;
        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    public void execute() {
        APIRetrieve asyncTask = new APIRetrieve(context, null, context.getString(R.string.update_url), MasterActivity.API_KEY);
        asyncTask.delegate = this;
        asyncTask.execute();
    }

    @Override
    public void processFinish(String output) {
        // This is plain string equality, not ordering, so any other non-empty answer, even an
        // older version, shows the dialog.
        if (output.isEmpty() || output.equals(versionName)) return;

        new AlertDialog.Builder(context).setMessage(R.string.app_update).setPositiveButton(R.string.app_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
            }
        }).show();
    }
}
