/*
 * Message text with its recipient; sentAt stays 0 until it is set.
 */
package app.campaign.model;

public final class Message{
    public String text;
    public String recipient;
    public long sentAt;

    public Message(String text, String recipient){
        this.text = text;
        this.recipient = recipient;
    }
}
