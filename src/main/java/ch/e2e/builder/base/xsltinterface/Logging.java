/*
 * Gives every implementing type one shared logger, requested under this package's name.
 */
package ch.e2e.builder.base.xsltinterface;

import ch.e2e.logging.LogManager;

import java.util.logging.Logger;

public interface Logging
{
	/** A logger. */
	Logger logger = LogManager.getLogger(Logging.class.getPackage().getName());
}
