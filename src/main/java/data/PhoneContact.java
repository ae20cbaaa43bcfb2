/*
 * Holds one phone-book contact row. The id and name are fixed at construction, while numbers
 * starts empty and is filled afterwards.
 */
package data;

import java.util.ArrayList;

/**
 * One phone-book contact as the picker lists it: the contact id, its display name and its phone
 * numbers. CampaignParcel copies it into the picker's result.
 */
public final class PhoneContact {
    public final long id;
    public final String name;
    /**
     * Only the reference is final, and the list grows as numbers are added.
     */
    public final ArrayList<String> numbers = new ArrayList<>();

    public PhoneContact(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
