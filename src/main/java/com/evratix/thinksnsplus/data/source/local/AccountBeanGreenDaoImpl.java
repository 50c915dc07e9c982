/*
 * Keeps every account name used at login in a one-table SQLite file, ordered so that the last one
 * used comes first. saveAccount writes a row and getAllAccounts reads the rows back newest first.
 * SQLiteOpenHelper creates the table the first time the file is opened.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The accounts that logged in on this device, offered again in the login screen.
 */
public class AccountBeanGreenDaoImpl extends SQLiteOpenHelper {
    private static final String DB_NAME = "accounts.db";

    @Inject
    public AccountBeanGreenDaoImpl(Application application) {
        super(application, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE column makes a repeated account replace its row instead of adding one.
        // AUTOINCREMENT keeps each new _id above every earlier one, so _id gives the order of use.
        db.execSQL("CREATE TABLE account (_id INTEGER PRIMARY KEY AUTOINCREMENT, account TEXT NOT NULL UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Stores the account as the newest one; an account saved before moves to the front.
     */
    public void saveAccount(String account) {
        if (account == null || account.trim().isEmpty()) {
            return;
        }
        // On the UNIQUE conflict, REPLACE deletes the old row and inserts a new one with a higher
        // _id. Saving "a", then "b", then "a" again leaves a at _id 3 and b at 2, so a reads
        // first. Spaces are trimmed, so " a " and "a" share one row.
        getWritableDatabase().execSQL("INSERT OR REPLACE INTO account (account) VALUES (?)", new Object[]{account.trim()});
    }

    /**
     * All stored accounts, newest first.
     */
    public List<String> getAllAccounts() {
        List<String> accounts = new ArrayList<>();
        // try-with-resources closes the cursor even when reading fails. With no rows, the list
        // comes back empty, not null.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT account FROM account ORDER BY _id DESC", null)) {
            while (cursor.moveToNext()) {
                accounts.add(cursor.getString(0));
            }
        }
        return accounts;
    }
}
