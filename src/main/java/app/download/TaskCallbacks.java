/*
 * Contract for a download task's name, URL and settable path, completion and size checks against a
 * tN, and cancellation.
 */
package app.download;

import com.bykv.vk.openvk.YFl.YFl.YFl.tN.tN;

public interface TaskCallbacks {
    void setPath(String path);

    String getName();

    String getUrl();

    String getPath();

    boolean isComplete(tN iDownloadTask);

    long getSize(tN iDownloadTask);

    void cancel();
}
