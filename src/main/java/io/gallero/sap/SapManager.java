/*
 * isLicenseActive tests the key for null, and the key is final and null, so the answer cannot
 * change at run time.
 */
package io.gallero.sap;

/**
 * Answers the licence question for every scanner, frame handler and detector. This build holds no
 * licence key, so the licence is never active.
 */
public class SapManager {

    private final String licenseKey = null;

    public boolean isLicenseActive() {
        return licenseKey != null;
    }
}
