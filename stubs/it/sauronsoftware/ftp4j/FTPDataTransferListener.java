// Stand-in for ftp4j's transfer listener (no registry serves ftp4j).
package it.sauronsoftware.ftp4j;

public interface FTPDataTransferListener {
    void started();

    void transferred(int length);

    void completed();

    void aborted();

    void failed();
}
