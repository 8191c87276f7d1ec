package ch.e2e.builder.base.error;

import ch.e2e.dom.DomUtilities;

import java.io.File;
import java.lang.reflect.Constructor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class  ErrorLogService 
{
   
   /**
    * Reloads the errors and warnings stored in the handler's own logfile into that handler.
    */
   public static void readErrorsAndWarnings(AbstractErrorHandler errorHandler)
   {
      File logfile = errorHandler.getLogfile();
      
      readErrorsAndWarnings(errorHandler, logfile);
   }
   
   
   private static void readErrorsAndWarnings(AbstractErrorHandler errorHandler, File logfile)
   {
      // A missing or empty logfile is ignored and nothing is added.
      if(    logfile.exists()
          && logfile.length()>0)
      {
         try 
         {
            Document errorDoc = DomUtilities.parse(logfile, false, false);
            
            // Loads "Error" elements at any depth, in document order.
            NodeList errorList = errorDoc.getDocumentElement().getElementsByTagName("Error");
            if( errorList!=null)
            {
               int length = errorList.getLength();
               for( int i=0; i<length; i++)
               {
                  Element errorElement = (Element) errorList.item(i);
                  
                  // Must hold a fully qualified class name with a public constructor that takes an
                  // Element.
                  String type = errorElement.getAttribute("type");

                  addError(type, errorHandler, errorElement);
                  
               }
            }
            
            // additional extensions, if one uses a specialized AbstractErrorHandler
            errorHandler.readLogfileExtensions(errorDoc);
                     
         }
         catch (Exception ex) 
         {
            // On any parse failure the logfile is deleted and the handler cleared. Entries loaded
            // before the failure are dropped, and the next read finds no file.
            Logging.logger.severe("Caught a " + ex.getClass().getName() + ": " + ex.getMessage());
            Logging.logger.throwing(ErrorLogService.class.getName(),"readErrorsAndWarnings",ex);
            // delete the file, there was obviously a severe parsing exception
            
            logfile.delete();
            errorHandler.clear();
         }

      }
      
   }

   private static void addError( String type,
                                 BuilderErrorHandler errorHandler,
                                 Element errorElement)
   {
      try
      {
      
         Class              errorClazz  = Class.forName(type);
            
         Constructor        constructor = errorClazz.getConstructor( new Class[] {Element.class});
            
         AbstractBuilderError error = (AbstractBuilderError) constructor.newInstance( new Object[]{errorElement});
         // Warnings and fatal errors go to their own channels; every other error goes to error().
         if( error instanceof BuilderWarning)
            errorHandler.warning( (BuilderWarning) error );
         else if( error instanceof BuilderFatalError)
            errorHandler.fatalError( (BuilderFatalError) error );
         else
            errorHandler.error(error);
      }
      catch (Exception e) 
      {
         // A failing entry is only logged, so the remaining entries still load.
         Logging.logger.severe("Caught a " + e.getClass().getName() + ": " + e.getMessage());
         Logging.logger.throwing(ErrorLogService.class.getName(),"addError",e);
      }
   }
                           
}
