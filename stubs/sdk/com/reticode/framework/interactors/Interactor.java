// Replacement for the com.reticode framework: the type that every interactor of the app extends.
package com.reticode.framework.interactors;

public interface Interactor {
}
