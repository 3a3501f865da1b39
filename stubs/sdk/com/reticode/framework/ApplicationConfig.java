// Replacement for the com.reticode framework, which no registry serves: written from the app's
// callers. The Application base class that the app's own ApplicationConfig extends.
package com.reticode.framework;

import android.app.Application;

public class ApplicationConfig extends Application {
}
