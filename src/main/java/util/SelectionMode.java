/*
 * An enum of one value, so a field of this type can only be NONE or null.
 */
package util;

/**
 * How a screen selects items; SenderFragment only ever holds NONE.
 */
public enum SelectionMode {
    NONE
}
