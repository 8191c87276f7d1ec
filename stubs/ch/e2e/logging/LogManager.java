/*
 * Stand-in for the maker's common library class ch.e2e.logging.LogManager, which can't be had:
 * hands out java.util.logging loggers and reads a java.util.logging configuration.
 */
package ch.e2e.logging;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class LogManager {

    private LogManager() {
    }

    public static Logger getLogger(String name) {
        return Logger.getLogger(name);
    }

    public static void initialize(InputStream configuration) throws IOException {
        java.util.logging.LogManager.getLogManager().readConfiguration(configuration);
    }
}
