/*
 * Plain holder: any status other than 1 is a failure, to be reported together with rowNumber.
 */
package app.campaign.result;

/**
 * Outcome of reading a sheet: status 1 when every row was read, else the fault found, and the
 * row where reading stopped.
 */
public final class ImportResult {
    public int status;
    public int rowNumber;
}
