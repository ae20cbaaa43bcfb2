package app.campaign.db;

import app.campaign.model.ScheduledMessageEntry;

import java.util.ArrayList;

/**
 * Works with ScheduledMessageEntry, not the ScheduledMessage type the DAOs use.
 */
public interface ScheduledMessageStore {
  void saveScheduled(ScheduledMessageEntry... scheduledMessage);

  ArrayList<ScheduledMessageEntry> loadScheduled();
}
