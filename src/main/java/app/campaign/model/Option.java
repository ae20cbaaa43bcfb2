/*
 * Key and label pair; enabled defaults to false, and the empty constructor leaves both strings
 * null.
 */
package app.campaign.model;

public final class Option{
    public String key;
    public String text;
    public boolean enabled = false;

    public Option(){

    }
    public Option(String key, String text){
        this.key = key;
        this.text = text;
    }
}
