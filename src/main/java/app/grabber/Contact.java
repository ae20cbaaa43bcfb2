/*
 * Holds one grabbed contact's display name and phone text, plus a selected flag, false at first,
 * that the table's checkboxes set.
 */
package app.grabber;

import java.io.Serializable;

public final class Contact implements Serializable
{
    public String name;
    public String phone;
    public Boolean selected = false;

    public Contact(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public Contact(String name, String phone, int i) {
        this.name = name;
        this.phone = phone;
    }
}
