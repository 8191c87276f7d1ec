/*
 * Shares one logger, obtained from LogManager, with every type that implements this interface.
 */
package ch.e2e.builder.base.error;

import ch.e2e.logging.LogManager;

import java.util.logging.Logger;

public interface Logging 
{
   public final static Logger logger= LogManager.getLogger( "ch.e2e.builder.compiler.error");
}
