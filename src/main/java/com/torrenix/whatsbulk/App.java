/*
 * Creates one FirebaseFirestore in onCreate, before any activity starts. It keeps that and the
 * picker's contact list as public fields, which any component holding the Application can read.
 */
package com.torrenix.whatsbulk;

import android.app.Application;

import java.util.List;

import l8.FirebaseFirestore;

/**
 * The application: holds the app's Firestore and hands large phone-book picks from the picker to the
 * campaign screens.
 */
public class App extends Application {
    public FirebaseFirestore db;
    /** Contacts picked in the phone-book picker when they are too many for the result intent (CampaignParcel). */
    public List pickedContacts;

    @Override
    public void onCreate() {
        super.onCreate();
        db = new FirebaseFirestore();
    }
}
