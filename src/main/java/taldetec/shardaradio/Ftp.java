/*
 * Fetches the names of the files in the FTP server's starting directory on a background thread and
 * passes them, newest first, to MainActivity.completeUpload. The client connects to the host and
 * port from the ftp.host and ftp.port system properties, or to the built-in defaults, then logs in
 * and switches to passive mode before listing. If any step throws, the stack trace is printed, no
 * list is delivered, and the finally block still disconnects.
 */
package taldetec.shardaradio;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class Ftp extends AsyncTask<Void, Void, FTPClient> {
    FTPFile mFTPClient;
    ArrayList<String> listItems = new ArrayList<String>();
    ArrayAdapter<String> adapter;

    @Override
    protected FTPClient doInBackground(Void... voids) {
        FTPClient mFTPClient = new FTPClient();
        try {
            mFTPClient.connect(System.getProperty("ftp.host", "203.0.113.10"), Integer.getInteger("ftp.port", 21));
            mFTPClient.login("FTP_PODCAST_USER", "FTP_PODCAST_PASSWORD");
            mFTPClient.enterLocalPassiveMode();
            ArrayList<String> arrayList = new ArrayList<String>();
            FTPFile[] mFileArray = mFTPClient.listFiles(null);
            // Orders the listing by modification time, oldest first. If any compare throws, the
            // catch below skips delivery of the whole list.
            Arrays.sort(mFileArray, new Comparator<FTPFile>() {
                public int compare(FTPFile f1, FTPFile f2) {
                    return Long.valueOf(f1.getTimestamp().getTimeInMillis()).compareTo(f2.getTimestamp().getTimeInMillis());
                }});
            // Keeps only the names, in the sorted order, for the reverse step.
            for(int i=0;i<mFileArray.length;i++)
            {
                Log.d("CONNECT", "File i need is  " + mFileArray[i].getName());
                arrayList.add(mFileArray[i].getName());
            }
            // newest files first
            Collections.reverse(arrayList);
            MainActivity.completeUpload(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mFTPClient.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // By this point the client has been disconnected, so the returned object is no longer
        // connected.
        return mFTPClient;
    }

    private void setListAdapter(ArrayAdapter<String> arrayAdapter) {
    }
}
