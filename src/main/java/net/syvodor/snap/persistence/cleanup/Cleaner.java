/*
 * A stateless class that Dagger builds, new on each request.
 */
package net.syvodor.snap.persistence.cleanup;

import javax.inject.Inject;

/**
 * Handed out by GalleroSDK; no caller in this code base uses a member of it.
 */
public class Cleaner {

    @Inject
    public Cleaner() {
    }
}
