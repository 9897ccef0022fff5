// Stand-in for ftp4j's transfer listener (no registry serves ftp4j).
package it.sauronsoftware.ftp4j;

/**
 * ftp4j also declares transferred and aborted; this stub omits them.
 */
public interface FTPDataTransferListener {
    void started();

    void completed();

    void failed();
}
