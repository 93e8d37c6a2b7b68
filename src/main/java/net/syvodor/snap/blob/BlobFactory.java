/*
 * An injectable class with an empty constructor and no members.
 */
package net.syvodor.snap.blob;

import javax.inject.Inject;

/**
 * Handed out by GalleroSDK; no caller in this code base uses a member of it.
 */
public class BlobFactory {

    @Inject
    public BlobFactory() {
    }
}
