// Replacement for the com.reticode framework: what every presenter asks of its screen.
package com.reticode.framework.ui.views;

import android.content.Context;

public interface BaseView {
    void initUi();

    void showError(int errorResourceId);

    Context getViewContext();
}
