/*
 * Builds the main screen from a grid fed by two string arrays, a feedback button that starts an
 * FtpTask upload, and an Ftp task started at creation. Results come back through the two static
 * completeUpload overloads, which reach the screen through the stored activity.
 */
package taldetec.shardaradio;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

public class MainActivity extends Activity {
    static MainActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set before either task starts, because both completeUpload methods reach the screen
        // through this field.
        activity = this;
        ((GridView) findViewById(R.id.gridview)).setAdapter(new GridviewAdapter(this, getResources().getStringArray(R.array.items), getResources().getStringArray(R.array.web)));
        findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FtpTask ftpTask = new FtpTask();
                ftpTask.execute(String.valueOf(ftpTask.datedFile));
            }
        });
        new Ftp().execute();
    }

    static void completeUpload(final ArrayList<String> arrayList) {
        // runOnUiThread lets this be called from any thread, while the list view itself is changed
        // on the UI thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                ((ListView) activity.findViewById(R.id.podcasts)).setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, arrayList));
            }
        });
    }

    static void completeUpload(int result) {
        // Any result other than 1 shows the not_sent message.
        Toast.makeText(activity, result == 1 ? R.string.sent : R.string.not_sent, Toast.LENGTH_SHORT).show();
    }
}
