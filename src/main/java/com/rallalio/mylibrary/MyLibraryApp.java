package com.rallalio.mylibrary;

import android.app.Application;

/**
 * Holds the application so library code can reach a context without being handed one.
 */
public class MyLibraryApp {
    /**
     * Null until init() runs; getApplication() and ToastUtils need init() to have been called
     * first.
     */
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
