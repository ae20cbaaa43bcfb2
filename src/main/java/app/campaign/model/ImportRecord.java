/*
 * Plain holder for one imported value with its source and name.
 */
package app.campaign.model;

public final class ImportRecord{
    public String source;
    public String value;
    public String name;
}
