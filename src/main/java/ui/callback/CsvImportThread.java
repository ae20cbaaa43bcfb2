package ui.callback;

import com.torrenix.whatsbulk.ui.utils.CampaignManagerActivity;

import app.campaign.model.Contact;
import com.opencsv.CSVReader;

import java.io.File;
import java.io.FileReader;

public final class CsvImportThread extends Thread {
    public final CampaignManagerActivity activity;
    public final String path;

    public void run() {
        try (var reader = new CSVReader(new FileReader(new File(path)))) {

            String[] row;
            while ((row = reader.readNext()) != null) {
                // A kept row needs a name longer than one character and a number longer than
                // seven. A row with fewer than two columns throws and ends the whole import with
                // the error toast. Line 1 is the header row (the CSV dialog has no header choice).
                if (row[0].length() > 1 && row[1].length() > 7) {
                    if (reader.getLinesRead() > 1) {
                        activity.campaignViewModel.addContact(
                                new Contact(row[0], "+" + activity.countryCode + row[1].replaceAll("[^0-9]", "")));
                    }
                }
            }

            activity.runOnUiThread(new CsvErrorRunnable(this, 0));
        } catch (Exception ex) {
            ex.printStackTrace();
            activity.runOnUiThread(new CsvErrorRunnable(this, 1));
        }
    }

    public CsvImportThread(CampaignManagerActivity activity, String csvPath) {
        this.activity = activity;
        path = csvPath;
    }
}
