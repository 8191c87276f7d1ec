/*
 * Holds one shared error handler that records every report in its AbstractErrorHandler base first
 * and then passes it on to an optional set of extra handlers joined through
 * ErrorHandlerMulticaster. For builder errors, warnings and fatal errors, the extra handlers'
 * return value replaces the base class result. For a Throwable, the base class result is kept and
 * the extra handlers are only notified, as they are for SAX parse exceptions. clear empties the
 * base class and the extra handlers alike, and reset also removes every extra handler.
 */
package ch.e2e.builder.base.error;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXParseException;

public class XSLTErrorHandler extends AbstractErrorHandler
{

   private static XSLTErrorHandler    instance;
  
   /**
    * Built once when the class is initialized, so every getInstance call returns the same handler.
    */
   static
   {
      instance = new XSLTErrorHandler();
   }
   
   public static XSLTErrorHandler getInstance()
   {
      return instance;
   }
   
   /**
    * Extra handlers joined through ErrorHandlerMulticaster; while this is null, each report
    * reaches only the base class.
    */
   private AbstractErrorHandler errorHandler;
   
   
   public void addErrorHandler( AbstractErrorHandler errorHandler )
   {
      this.errorHandler = ErrorHandlerMulticaster.add(this.errorHandler, errorHandler);
   }
   
   
   public void removeErrorHandler( AbstractErrorHandler errorHandler )
   {
      this.errorHandler = ErrorHandlerMulticaster.remove(this.errorHandler, errorHandler);
   }
   
   
   public BuilderError error(Throwable exception)
   {
      BuilderError result = super.error(exception);
      
      if( errorHandler != null)
         errorHandler.error(exception);
      
      return result;
   }
   
   public BuilderError error( AbstractBuilderError error)
   {
      BuilderError result = super.error(error);
      
      // With extra handlers present, callers receive what they return instead of the base class
      // result.
      if( errorHandler != null)
         result = errorHandler.error(error);
      
      return result;
   }

   public BuilderWarning warning( BuilderWarning warning)
   {
      BuilderWarning result = super.warning(warning);
      
      if( errorHandler != null)
         result = errorHandler.warning(warning);
      
      return result;
   }

   public BuilderFatalError fatalError( BuilderFatalError fatalError)
   {
      BuilderFatalError result = super.fatalError(fatalError);
      
      if( errorHandler != null)
         result = errorHandler.fatalError(fatalError);
      
      return result;
   }

   public void error( SAXParseException exception )
   {
      super.error(exception);
      
      if( errorHandler != null)
         errorHandler.error(exception);
   }

   public void warning( SAXParseException exception )
   {
      super.warning(exception);
      
      if( errorHandler != null)
         errorHandler.warning(exception);
   }

   public void fatalError( SAXParseException exception )
   {
      super.fatalError(exception);
      
      if( errorHandler != null)
         errorHandler.fatalError(exception);
   }


   public void clear()
   {
      super.clear( true );
      
      if( errorHandler != null)
         errorHandler.clear( true );
   }
   
   /**
    * Empties the recorded reports first, then drops the extra handlers so later reports reach only
    * the base class.
    */
   public void reset()
   {
      clear();
      errorHandler = null;
          
   }
   
   public void dumpErrorsAndWarnings()
   {
      // just for debugging:
      // copy all available warnings and errors to the 
      // standard error channel
      System.err.println( getClass().getName()+".dumpErrorsAndWarnings(): Dumping all errors ...");
      // Prints only each report's class name and code, not its parameters or location.
      List<BuilderError> errors = getAllErrorsAndWarnings();
      for( BuilderError error: errors )
      {
         
         System.err.println( error.getClass().getName()+": "+error.getCode());
         
      }
   }
   
   /**
    * Each entry is cast to BuilderWarning, so an element of any other type throws
    * ClassCastException.
    */
   public void addAllWarnings(ArrayList warnings)
   {
      for( Object warning: warnings)
         warning( (BuilderWarning) warning);
      
   }
}
