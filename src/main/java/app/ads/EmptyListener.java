/*
 * Subclasses c_2 and overrides i() with an empty body, so that callback is ignored.
 */
package app.ads;

import z0.c_2;

public final class EmptyListener extends c_2 {
    @Override
    public final void i() {
    }
}
