/*
 * Holds one row's id, name, message and tag in public fields.
 */
package com.torrenix.whatsbulk.db.database;

/**
 * One unsubscribe_table row.
 */
public final class UnsubscribeTable {
    public Long id;
    public String name;
    public String message;
    public String tag;
}
