// Replacement for the com.reticode framework: the callback that every interactor answers on failure.
package com.reticode.framework.interactors.interfaces;

public interface BaseCallbacks {
    void onError();
}
