package app.media;

/**
 * Listener for one file import; onResult gives the picked file's local path, or null with
 * isGoogleDrive set for a Drive file.
 */
public interface ActionCallback {
    void onRefresh();
    void onCancel();
    void onResult(String path, boolean isGoogleDrive);
    void onComplete();
}
