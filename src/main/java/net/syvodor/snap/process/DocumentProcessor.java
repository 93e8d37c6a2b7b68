/*
 * A stateless, unscoped class that Dagger builds from its empty constructor.
 */
package net.syvodor.snap.process;

import javax.inject.Inject;

/**
 * Handed out by GalleroSDK; no caller in this code base uses a member of it.
 */
public class DocumentProcessor {

    @Inject
    public DocumentProcessor() {
    }
}
