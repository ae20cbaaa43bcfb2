package app.campaign.model;

/**
 * Fields start as enabled true, selected false and count 0.
 */
public final class ContactTemplate{
    public String title;
    public String subtitle;
    public String body;
    public Boolean enabled = true;
    public Boolean selected = false;
    public Integer count = 0;

    /**
     * Arguments come title (the campaign id) first, then subtitle (the name).
     */
    public ContactTemplate(String title, String subtitle){
        this.title = title;
        this.subtitle = subtitle;
    }
}
