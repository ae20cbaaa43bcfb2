package app.campaign.db;

import app.campaign.model.ScheduledMessage;

import java.util.ArrayList;

/**
 * Works with ScheduledMessage, like ScheduledMessageDao; nothing implements it.
 */
public interface ScheduledMessageStore {
  void saveScheduled(ScheduledMessage... scheduledMessage);

  ArrayList<ScheduledMessage> loadScheduled();
}
