/*
 * Parses a JSON array into attachments with Gson. The anonymous TypeToken subclass keeps the
 * List<Attachment> element type, so items become Attachment objects rather than maps.
 */
package app.campaign.converter;

import app.campaign.model.Attachment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Turns the JSON the adapters store in imageUri back into attachments. NULL and "null" give null.
 */
public final class AttachmentConverter{
    public static List<Attachment> toAttachments(String json){
        return new Gson().fromJson(json, new TypeToken<List<Attachment>>(){}.getType());
    }
}
