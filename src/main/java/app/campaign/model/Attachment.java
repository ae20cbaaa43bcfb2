/*
 * Carries a file name and MIME type that can cross Android component boundaries as a Parcelable or
 * be written with Java serialization.
 */
package app.campaign.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class Attachment implements Parcelable, Serializable{
    public String fileName;
    public String mimeType;

    public Attachment(Parcel parcel){
        fileName = parcel.readString();
        mimeType = parcel.readString();
    }

    @Override
    public int describeContents(){
        // Zero, because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel,int flags){
        // The write order must match the read order in the Parcel constructor: fileName first,
        // then mimeType.
        parcel.writeString(fileName);
        parcel.writeString(mimeType);
    }

    /**
     * Static CREATOR that Android uses to rebuild Attachment objects and arrays from a Parcel.
     */
    public static final Creator<Attachment> CREATOR = new Creator(){
        @Override
        public Object createFromParcel(Parcel parcel){
            return new Attachment(parcel);
        }

        @Override
        public Object[] newArray(int size){
            return new Attachment[size];
        }
    };

    public Attachment(String fileName, String mimeType){
        this.fileName = fileName;
        this.mimeType = mimeType;
    }
}
