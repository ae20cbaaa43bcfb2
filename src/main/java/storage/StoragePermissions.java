/*
 * Keeps four permission names in one array so they can be requested in one call; storage sits at
 * indices 0 and 1, so the order matters to code that checks just those two.
 */
package storage;

import android.Manifest;

/**
 * What the send screen asks for before it opens the document picker (request code 20); the first
 * two, storage, are the ones checked.
 */
public final class StoragePermissions {
    public static final String[] PERMISSIONS = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.READ_CONTACTS
    };
}
