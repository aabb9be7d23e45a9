package base;

import android.app.Application;

/** Stands for {@code android.app.Application}. */
public class BaseApplication extends Application {
}
