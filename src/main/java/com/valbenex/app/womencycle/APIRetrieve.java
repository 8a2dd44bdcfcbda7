/*
 * Runs one GET off the UI thread with apiKey in the Api-Key header and hands the whole body to
 * delegate on the UI thread. Any failure hands over an empty string instead, and delegate must be
 * set before execute is called.
 */
package com.valbenex.app.womencycle;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import java.net.URLConnection;
import java.net.URL;
import java.util.Scanner;

public class APIRetrieve extends AsyncTask<Void, Void, String> {

    public AsyncResponse delegate;
    String url;
    String apiKey;

    public APIRetrieve(Context context, ProgressBar progressBar, String url, String apiKey) {
        this.url = url;
        this.apiKey = apiKey;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setRequestProperty("Api-Key", apiKey);
            // The \\A delimiter makes the whole stream one token, and an empty body gives an empty
            // string.
            try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return scanner.hasNext() ? scanner.next() : "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    protected void onPostExecute(String output) {
        delegate.processFinish(output);
    }
}
