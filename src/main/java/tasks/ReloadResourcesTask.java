/*
 * The reload runs on the AsyncTask background thread, and the toast is shown back on the main
 * thread in onPostExecute.
 */
package tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import app.resource.ServerResourceController;

/**
 * Developer menu: downloads the server's resources again whatever their age, then tells the developer.
 */
public final class ReloadResourcesTask extends AsyncTask<Void, Void, Void> {
    public final Activity activity;

    public ReloadResourcesTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        ServerResourceController.downloadServerResources(true);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // The activity may have closed during the download; the toast is skipped in that case.
        if (!activity.isFinishing()) {
            Toast.makeText(activity, "Resources reloaded", Toast.LENGTH_SHORT).show();
        }
    }
}
