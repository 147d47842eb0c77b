/*
 * Callback that CastManager runs after each setProduct call, whether or not the product changed.
 */
package com.obratia.core.cast;

public interface CastProductUpdate {
    void onProductUpdate();
}
