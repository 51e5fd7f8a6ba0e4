package com.zalnerel.contact_binder;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's Application. It is reached statically through getInstance and holds the SQLite
 * database with the table "bindings", read and written by BindingDatabase.
 */
public class ContactBinderApplication extends Application {

    private static ContactBinderApplication instance;

    private SQLiteOpenHelper databaseHelper;

    public static ContactBinderApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        databaseHelper = new BindingsOpenHelper(this);
    }

    public SQLiteDatabase getDatabase() {
        return databaseHelper.getWritableDatabase();
    }

    /**
     * Creates the table "bindings" with the columns that BindingQueries names.
     */
    static class BindingsOpenHelper extends SQLiteOpenHelper {

        BindingsOpenHelper(Context context) {
            super(context, "contactbinder.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE bindings (_id INTEGER PRIMARY KEY AUTOINCREMENT, lookup_key TEXT,"
                    + " contact_id INTEGER, facebook_user TEXT, facebook_id TEXT, facebook_name TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
