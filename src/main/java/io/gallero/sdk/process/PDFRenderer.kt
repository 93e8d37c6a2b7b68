package io.gallero.sdk.process

import javax.inject.Inject

/**
 * Handed out by GalleroSDK; no caller in this code base uses a member of it.
 */
class PDFRenderer @Inject constructor()
