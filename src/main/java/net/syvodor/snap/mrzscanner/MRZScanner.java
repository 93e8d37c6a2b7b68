/*
 * A stateless class that Dagger builds, new on each request.
 */
package net.syvodor.snap.mrzscanner;

import javax.inject.Inject;

/**
 * Handed out by GalleroSDK; no caller in this code base uses a member of it.
 */
public class MRZScanner {

    @Inject
    public MRZScanner() {
    }
}
