/*
 * Callback the attachment popup calls with the position of the row to remove.
 */
package dialogs;

/**
 * Removes the attachment at a row of the attachment popup.
 */
public interface DeleteListener {
    void deleteRow(int position);
}
