/*
 * Three states a load can report: in progress, finished or failed.
 */
package app.media.picker;

public enum LoadState {
    LOADING,
    SUCCESS,
    ERROR
}
