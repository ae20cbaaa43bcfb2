package app.campaign.db;

import app.campaign.model.Message;
import f1.o_2;

/**
 * Three operations on message_table: read all rows, insert some, delete some.
 */
public interface MessageDao {
    o_2 observeMessages();

    void insertMessages(Message... messages);

    void deleteMessages(Message... messages);
}
