/*
 * Empty injectable type whose no-argument constructor sets no state.
 */
package net.syvodor.snap.process.draft;

import javax.inject.Inject;

/**
 * Handed out by GalleroSDK; no caller in this code base uses a member of it.
 */
public class DocumentDraftExtractor {

    @Inject
    public DocumentDraftExtractor() {
    }
}
