/*
 * A stateless, unscoped class that Dagger builds from its empty @Inject constructor.
 */
package net.syvodor.snap.chequescanner;

import javax.inject.Inject;

/**
 * Handed out by GalleroSDK; no caller in this code base uses a member of it.
 */
public class ChequeScanner {

    @Inject
    public ChequeScanner() {
    }
}
