/*
 * Contact record used by the campaign lists. It carries a selected flag that the row checkboxes
 * write and an active flag that every constructor sets to true.
 */
package app.campaign.model;

import java.io.Serializable;
import java.util.Objects;

public final class Contact implements Serializable {
    public String id;
    public String group;
    public String name;
    public String label;
    public String mobile;
    public Long timestamp;
    public Boolean selected = false;
    public Boolean flagged;
    public Boolean active;
    public Contact(String name, String mobile){
        this.name = name;
        this.mobile = mobile;
        this.active = true;
    }
    public Contact(String group, String name, String mobile){
        this.name = name;
        this.mobile = mobile;
        this.group = group;
        this.active = true;
    }

    public Contact(String group, String name, String label, int kind){
        // mobile is set to an empty string, so code that calls mobile.equals on these contacts
        // does not meet null.
        this.mobile = "";
        this.group = group;
        this.label = label;
        this.name = name;
        this.active = true;
    }

    @Override
    public final boolean equals(Object o){
        if (this == o) return true;
        if (!(o instanceof Contact)) return false;
        // Equality compares name and mobile joined together: name Ann with mobile 555 gives the
        // key Ann555.
        final String key = name + mobile;
        final Contact other = (Contact) o;
        final String otherKey = other.name + other.mobile;
        return key.equals(otherKey);
    }

    @Override
    public final int hashCode(){
        // Hashes mobile alone, so contacts with the same mobile land in the same bucket.
        return Objects.hash(mobile);
    }
}
