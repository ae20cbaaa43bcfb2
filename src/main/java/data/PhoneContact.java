package data;

import java.util.ArrayList;

/**
 * One phone-book contact as the picker lists it: the contact id, its display name and its phone
 * numbers. CampaignParcel copies it into the picker's result.
 */
public final class Campaign {
    public final long id;
    public final String name;
    public final ArrayList<String> contacts = new ArrayList<>();

    public Campaign(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
