// Replacement for the com.reticode framework: a presenter holds its view while it is attached.
package com.reticode.framework.ui.presenters;

import com.reticode.framework.ui.views.BaseView;

public abstract class BasePresenter<V extends BaseView> {
    private V view;

    public void attachView(V view) {
        this.view = view;
        onViewAttached();
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    protected abstract void onViewAttached();
}
