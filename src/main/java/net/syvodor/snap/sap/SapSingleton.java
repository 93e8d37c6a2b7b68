/*
 * Creates one SapManager when the class is initialised and returns that same object from every
 * getInstance call; the private constructor stops anyone making instances.
 */
package net.syvodor.snap.sap;

import io.gallero.sap.SapManager;

/**
 * The one SapManager of the process, shared by the SDK component and the frame handlers.
 */
public final class SapSingleton {

    private static final SapManager INSTANCE = new SapManager();

    private SapSingleton() {
    }

    public static SapManager getInstance() {
        return INSTANCE;
    }
}
