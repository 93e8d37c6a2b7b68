/*
 * Creates one Logger at class initialisation and returns that object from every getLogger call.
 */
package net.syvodor.snap.util.log;

/**
 * Hands every caller the same Logger.
 */
public final class LoggerProvider {

    private static final Logger LOGGER = new Logger();

    private LoggerProvider() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
