/*
 * Application class that keeps a static reference to itself, initialises the library and
 * ChinePlayUtil, then copies the bundled learnurdu.sqlite asset into the app's database directory
 * if no copy exists there yet. All of this runs in onCreate, before any activity is created. A
 * failed copy is only printed, and the app starts without the database file.
 */
package com.rallalio.urdu;

import android.app.Application;

import com.rallalio.mylibrary.MyLibraryApp;
import com.rallalio.urdu.util.ChinePlayUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class App extends Application {

    /**
     * Set in onCreate, so getInstance returns null if it is called before that.
     */
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MyLibraryApp.init(this);

        ChinePlayUtil.init(this);

        initDatabase();
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Copies only when the target file is absent, so an existing database and any changes made to
     * it are never overwritten by the asset. The asset stream is opened in both cases and closed
     * on both branches.
     */
    private void copyDataBase(String dbname) throws IOException {
        InputStream in = getAssets().open(dbname);
        File file = getDatabasePath(dbname);
        if (!file.exists()) {
            // Creates the databases directory, which may not exist yet on a fresh install.
            file.getParentFile().mkdirs();
            // Written under a temporary name and renamed once complete, so a copy cut short is
            // never taken for the database by a later start.
            File part = new File(file.getPath() + ".part");
            try (OutputStream out = new FileOutputStream(part)) {
                byte buf[] = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                out.flush();
            } finally {
                in.close();
            }
            // If the rename fails, the .part file stays behind. The next start finds no database
            // and copies again, and FileOutputStream overwrites that leftover.
            if (!part.renameTo(file)) {
                throw new IOException("could not rename " + part + " to " + file);
            }
        } else {
            in.close();
        }
    }

    private void initDatabase() {
        try {
            copyDataBase("learnurdu.sqlite");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
