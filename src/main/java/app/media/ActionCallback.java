package app.media;

/**
 * Listener for one run; onResult pairs a phone number with its active flag.
 */
public interface ActionCallback {
    void onRefresh();
    void onCancel();
    void onResult(String phone, boolean active);
    void onComplete();
}
