/*
 * Fatal builder error with a fixed message code and the given subject stored under the parameter
 * key subject, or rebuilt from a serialized error element; getType returns -1, which matches no
 * ErrorTypes code.
 */
package ch.e2e.builder.base.error;

import java.util.HashMap;

import org.w3c.dom.Element;

public class MergerMissingDefinitionFatalError 
       extends AbstractBuilderError implements BuilderFatalError
{
   public MergerMissingDefinitionFatalError( String subject )
   {
      super("error.merging.tabfiles.missing.definition", new HashMap());
      getParameter().put("subject", subject);
   }
   
   public MergerMissingDefinitionFatalError(Element errorElement)
   {
      super(errorElement);
   }

   public int getType()
   {
      return -1;
   }

}
