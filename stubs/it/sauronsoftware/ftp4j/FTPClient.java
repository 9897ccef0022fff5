// Stand-in for ftp4j (no registry serves it): what FtpTask calls, handed on to commons-net; a refused command throws.
package it.sauronsoftware.ftp4j;

import java.io.*;

public class FTPClient extends org.apache.commons.net.ftp.FTPClient {
    public static final int TYPE_BINARY = BINARY_FILE_TYPE;
    private boolean passive = true;

    public void setAutoNoopTimeout(long autoNoopTimeout) {
        setControlKeepAliveTimeout(autoNoopTimeout / 1000);
    }

    public void setType(int type) throws IOException {
        check(setFileType(type));
    }

    public void changeDirectory(String path) throws IOException {
        check(changeWorkingDirectory(path));
    }

    public void setPassive(boolean passive) {
        this.passive = passive;
    }

    public void upload(File file, FTPDataTransferListener listener) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            if (passive) {
                enterLocalPassiveMode();
            }
            listener.started();
            // A refused store throws IOException with the server reply here, and transferred is
            // never called, whereas ftp4j reports progress and throws its own FTPException types.
            if (!storeFile(file.getName(), in)) {
                listener.failed();
                check(false);
            }
            listener.completed();
        }
    }

    public void disconnect(boolean sendQuitCommand) throws IOException {
        if (sendQuitCommand) {
            logout();
        }
        disconnect();
    }

    private void check(boolean done) throws IOException {
        if (!done) {
            throw new IOException(getReplyString());
        }
    }
}
