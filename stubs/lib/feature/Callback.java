/** Stand-in for the update helper library's Callback (not served here): the answer to a ConfirmDialog. */
package feature;

import android.widget.ProgressBar;

import customview.ConfirmDialog;

public interface Callback {

    /**
     * @param which       1 for the confirm button, 0 for cancel (the dialog then closes by itself)
     * @param progressBar the dialog's progress bar, hidden until shown by the receiver
     */
    void callback(int which, ProgressBar progressBar, ConfirmDialog dialog);
}
