// Stand-in for LitePal: the Application base whose Context the database and the app's getContext() calls use.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context context;

    public LitePalApplication() {
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
