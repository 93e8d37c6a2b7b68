/*
 * Holds only a static accessor and a private constructor, so it cannot be instantiated; each call
 * asks SapSingleton afresh.
 */
package net.syvodor.snap.c;

import io.gallero.sap.SapManager;
import net.syvodor.snap.sap.SapSingleton;

/**
 * Short name of SapSingleton: a() is SapSingleton.getInstance().
 */
public final class c {

    private c() {
    }

    public static SapManager a() {
        return SapSingleton.getInstance();
    }
}
