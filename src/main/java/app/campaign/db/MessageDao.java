/*
 * Contract for observing, inserting and deleting Message rows, implemented on Room by
 * MessageDaoImpl.
 */
package app.campaign.db;

import app.campaign.model.Message;
import androidx.lifecycle.LiveData;

import java.util.List;

public interface MessageDao {
    LiveData<List<Message>> observeMessages();

    void insertMessages(Message... messages);

    void deleteMessages(Message... messages);
}
