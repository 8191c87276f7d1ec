/*
 * Numeric codes that the error classes return from getType: one for builder exceptions, plus an
 * error, a fatal error and a warning code each for parsing and for XSLT.
 */
package ch.e2e.builder.base.error;

public interface ErrorTypes 
{
   public final static int BUILDER_EXCEPTION    = 9000;
   public final static int PARSER_ERROR         = 9001;
   public final static int PARSER_FATAL_ERROR   = 9002;
   public final static int PARSER_WARNING       = 9003;
   public final static int XSLT_ERROR           = 9004;
   public final static int XSLT_FATAL_ERROR     = 9005;
   public final static int XSLT_WARNING         = 9006;
}
