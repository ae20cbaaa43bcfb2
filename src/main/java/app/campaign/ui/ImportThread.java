/*
 * Worker thread that imports an XLSX file from a local path. It checks the extension and opens the
 * file as a file Uri through the content resolver. It then clears the view model once and passes
 * each sheet to CampaignSummaryFragment.parseSheet under a fresh random campaign id. Each sheet's
 * result is posted to the UI thread as an ImportErrorRunnable or InvalidDataRunnable, and any
 * exception becomes an ImportErrorRunnable of kind 3.
 */
package app.campaign.ui;

import android.net.Uri;

import app.campaign.result.ImportResult;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public final class ImportThread extends Thread {
    public final CampaignSummaryFragment fragment;
    public final String filePath;

    public ImportThread(CampaignSummaryFragment fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        try {
            // The test is case-sensitive and uses the last dot anywhere in the path. "list.xlsx"
            // passes and "list.XLSX" gets kind 1. "dir.v2/list" also gets kind 1, because its last
            // dot is in the folder name, and "list" with no dot at all gets kind 2.
            if (filePath.lastIndexOf(".") != -1) {
                if (filePath.substring(filePath.lastIndexOf(".")).equals(".xlsx")) {
                    InputStream inputStream = null;
                    Workbook workbook = null;

                    File file = new File(filePath);
                    Uri uri = Uri.fromFile(file);
                    inputStream = fragment.requireActivity().getContentResolver().openInputStream(uri);
                    try {
                        if (inputStream != null) {
                            // If XSSFWorkbook throws on a file that is not valid XLSX, clearAll is
                            // never reached and the outer catch reports kind 3.
                            workbook = new XSSFWorkbook(inputStream);
                            fragment.viewModel.clearAll();

                            int numberOfSheets = workbook.getNumberOfSheets();

                            if (numberOfSheets > 0) {
                                for (int i = 0; i < numberOfSheets; i++) {
                                    Sheet sheet = workbook.getSheetAt(i);
                                    // A new UUID per sheet makes each sheet its own campaign, so a
                                    // three-sheet workbook yields three campaign ids.
                                    String campaignId = UUID.randomUUID().toString();

                                    ImportResult importResult = CampaignSummaryFragment.parseSheet(fragment, sheet, campaignId);
                                    // Sheets are handled independently: a bad row ends only its
                                    // own sheet, and later sheets are still parsed, each posting
                                    // its own message.
                                    switch (importResult.status) {
                                        case 1:
                                            fragment.requireActivity().runOnUiThread(new ImportErrorRunnable(this, 0));
                                            break;
                                        case 2:
                                        case 3:
                                            fragment.requireActivity().runOnUiThread(new InvalidDataRunnable(this, importResult, 0));
                                            break;
                                        case 4:
                                            fragment.requireActivity().runOnUiThread(new InvalidDataRunnable(this, importResult, 1));
                                            break;
                                        default:
                                            // Do nothing
                                            break;
                                    }
                                }
                            }
                        } else {
                            // A null stream is turned into an exception so that the outer catch
                            // shows the read-error toast.
                            throw new IOException("Unable to obtain input stream from URI");
                        }
                    } finally {
                        // Closed on every path, so a workbook that fails to open or parse keeps no
                        // handle.
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (workbook != null) {
                            workbook.close();
                        }
                    }
                } else {
                    fragment.requireActivity().runOnUiThread(new ImportErrorRunnable(this, 1));
                }
            } else {
                fragment.requireActivity().runOnUiThread(new ImportErrorRunnable(this, 2));
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.requireActivity().runOnUiThread(new ImportErrorRunnable(this, 3));
        }
    }
}
