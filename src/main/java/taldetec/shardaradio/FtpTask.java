/*
 * Uploads a local file over FTP on a background thread and reports the result to
 * MainActivity.completeUpload. Before connecting it renames a fixed feedback recording in external
 * storage to a name prefixed with a timestamp. It then uploads the file named by the first
 * argument in binary mode. The transfer listener renames the recording back and stores the outcome
 * in uploadResult. onPostExecute reads that field on the UI thread and passes 1 for a completed
 * upload or 2 for any other outcome.
 */
package taldetec.shardaradio;

import android.os.AsyncTask;
import android.os.Environment;

import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPDataTransferListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class FtpTask extends AsyncTask<String,String,FTPClient> {


    FTPClient client;
    /**
     * uploadResult starts at 0 and is set only by the listener: 1 after a completed transfer, 2
     * after an aborted or failed one.
     */
    int uploadResult, i;
    /**
     * Day, month and four-digit year, then hour, minute and second, with no separator between the
     * year and the hour.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyyHH-mm-ss");
    /**
     * The timestamp is fixed when the task object is built, not when it runs.
     */
    String dateAsString = simpleDateFormat.format(new Date());
    File oldFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/ShardaRadioListenerFeedback.m4a");
    File datedFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+dateAsString+"ShardaRadioListenerFeedback.m4a");

    @Override
    protected FTPClient doInBackground(String... paths) {
        File file = new File(paths[0]);

        FTPClient mFTPClient = new FTPClient();
        try {
            // The recording is renamed only if it exists, so a missing recording does not stop the
            // upload.
            if (oldFile.renameTo(datedFile)) {
                System.out.println(datedFile);
            }
            // ftp4j sends a NOOP on its own once the connection has been idle for 30 seconds.
            mFTPClient.setAutoNoopTimeout(30000);
            mFTPClient.connect(System.getProperty("ftp.host", "203.0.113.10"),Integer.getInteger("ftp.port", 21));
            mFTPClient.login("FTP_UPLOAD_USER","FTP_UPLOAD_PASSWORD");
            mFTPClient.setType(FTPClient.TYPE_BINARY);
            mFTPClient.changeDirectory("//");
            mFTPClient.upload(file, new MyTransferListener());
            mFTPClient.setPassive(true);
            mFTPClient.noop();
        } catch (Exception e) {
            e.printStackTrace();
            // Restores the original name when any step throws. If the rename above never happened,
            // this call just returns false.
            datedFile.renameTo(oldFile);
        } finally {
            try {
                mFTPClient.disconnect(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mFTPClient;
    }
    @Override
    protected void onPostExecute(FTPClient mFTPClient) {
        super.onPostExecute(mFTPClient);
        // If an exception stopped the upload before the listener ran, uploadResult is still 0, so
        // the else branch reports 2.
        if(uploadResult==1) {
            MainActivity.completeUpload(1);
        }
        else{
            MainActivity.completeUpload(2);
        }

    }
    class MyTransferListener implements  FTPDataTransferListener {
        {
            try {
                FtpTask.this.finalize();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        public void started() {
            System.out.println(" Upload Started ...");
        }

        public void transferred(int length) {
            System.out.println( " transferred ..."  + length);
        }

        public void completed() {
            System.out.println(" completed ...");
            datedFile.renameTo(oldFile);
            uploadResult=1;
        }

        public void aborted() {
            System.out.println(" aborted ...");
            datedFile.renameTo(oldFile);
            uploadResult=2;
        }

        public void failed() {
            System.out.println(" failed ...");
            datedFile.renameTo(oldFile);
            uploadResult=2;
        }

    }
}
