/*
 * Carries one contact's campaign data across Parcel boundaries: id, name, a processed flag, image
 * and file URIs, column names and phone numbers. One constructor builds it from a PhoneContact;
 * the other restores it from a Parcel, reading the fields in exactly the order writeToParcel
 * writes them. Equality and hashing depend only on the numbers list.
 */
package parcel.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Objects;

import data.PhoneContact;

public final class CampaignParcel implements Parcelable {

    /**
     * CREATOR is the static factory the Parcelable contract requires for rebuilding single
     * instances and arrays.
     */
    public static final Parcelable.Creator<CampaignParcel> CREATOR = new Creator<CampaignParcel>() {
        @Override
        public final CampaignParcel createFromParcel(final Parcel p) {
            return new CampaignParcel(p);
        }

        @Override
        public final CampaignParcel[] newArray(final int size) {
            return new CampaignParcel[size];
        }
    };
    public final String name;
    public String contactId;
    public boolean processed;
    public Uri imageUri;
    public Uri fileUri;
    public ArrayList columnNames;
    public ArrayList numbers;

    public CampaignParcel(final PhoneContact contact) {
        columnNames = new ArrayList<>();
        numbers = new ArrayList<>();
        // contactId keeps the contact's id as text. processed starts false, and both URIs start
        // null.
        contactId = String.valueOf(contact.id);
        name = contact.name;
        processed = false;
        imageUri = null;
        fileUri = null;
        columnNames.clear();
        numbers.clear();
        // The numbers are copied into this object's own list, so later adds or removals on it do
        // not change contact.numbers.
        numbers.addAll(contact.numbers);
    }

    public CampaignParcel(final Parcel p) {
        columnNames = new ArrayList<>();
        numbers = new ArrayList<>();
        contactId = p.readString();
        name = p.readString();
        processed = p.readByte() != 0;
        imageUri = p.readParcelable(Uri.class.getClassLoader());
        fileUri = p.readParcelable(Uri.class.getClassLoader());
        // These reads replace the lists created above. They must stay in the same order as the
        // writes in writeToParcel, or fields would be read from the wrong positions.
        columnNames = p.createStringArrayList();
        numbers = p.createStringArrayList();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CampaignParcel)) {
            return false;
        }
        final CampaignParcel that = (CampaignParcel) o;
        // Two parcels with the same numbers in the same order are equal even when their names or
        // ids differ; hashCode uses the same field to stay consistent with this.
        return numbers.equals(that.numbers);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(numbers);
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(contactId);
        dest.writeString(name);
        // The boolean is written as one byte, 1 or 0, to match the readByte() != 0 check in the
        // Parcel constructor.
        dest.writeByte((byte) (processed ? 1 : 0));
        dest.writeParcelable(imageUri, flags);
        dest.writeParcelable(fileUri, flags);
        dest.writeStringList(columnNames);
        dest.writeStringList(numbers);
    }
}
