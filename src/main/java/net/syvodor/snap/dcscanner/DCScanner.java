/*
 * A stateless class that Dagger builds, new on each request.
 */
package net.syvodor.snap.dcscanner;

import javax.inject.Inject;

/**
 * Handed out by GalleroSDK; no caller in this code base uses a member of it.
 */
public class DCScanner {

    @Inject
    public DCScanner() {
    }
}
