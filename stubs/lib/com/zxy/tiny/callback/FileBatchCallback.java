/** Stand-in for the Tiny library's FileBatchCallback (not served here). */
package com.zxy.tiny.callback;

public interface FileBatchCallback {

    /** Called on the main thread; outfile holds the compressed files' paths in source order (null on failure). */
    void callback(boolean isSuccess, String[] outfile);
}
