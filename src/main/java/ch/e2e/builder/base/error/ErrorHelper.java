/*
 * Writes builder error details into a DOM as child elements named Location, originalElement, Line
 * and Column, reads them back, and formats a SAX parse position as text. Each append method
 * creates its element in the parent's owner document and appends it to the parent. Each read
 * method looks up the one element of that name below the parent and returns the value of its first
 * child. A value written with an append method reads back unchanged only if no other element of
 * that name sits below the same parent.
 */
package ch.e2e.builder.base.error;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;

public class ErrorHelper
{
   public static String createLocation(SAXParseException saxException)
   {
      StringBuffer location = new StringBuffer();
      
      if( saxException.getPublicId()!= null && saxException.getPublicId().length()>0)
         location.append(saxException.getPublicId()).append(", ");
      if( saxException.getSystemId()!= null && saxException.getSystemId().length()>0)
         location.append(saxException.getSystemId()).append(", ");
      location.append("line ").append(saxException.getLineNumber()).append(", ");
      location.append("column ").append(saxException.getColumnNumber()); 
      
      return location.toString();
   }
   
   private static String readString(Element parent, String xmlName)
   {
      String value = null;
      
      // getElementsByTagName matches descendants at any depth, so a value comes back only when
      // exactly one such element exists anywhere below parent; none or two, or an element with no
      // children, give null.
      NodeList elements = parent.getElementsByTagName(xmlName);
      if( elements!=null && elements.getLength() == 1)
      {
         Node node = elements.item(0);
         if( node.hasChildNodes())
            value = node.getFirstChild().getNodeValue();
      }
      
      return value;
   }
   
   private static Integer readInteger(Element parent, String xmlName)
   {
      Integer res = null;
      
      // Same lookup as readString, but the text goes through Integer.parseInt, which throws
      // NumberFormatException when it is not a decimal integer.
      NodeList elements = parent.getElementsByTagName(xmlName);
      if( elements!=null && elements.getLength() == 1)
      {
         Node element = elements.item(0);
         if( element.hasChildNodes())
            res = Integer.parseInt( element.getFirstChild().getNodeValue() );
      }
      
      return res;
   }
   

   
   public static void appendLocation( Element parent, String location)
   {
      Element locationElement = parent.getOwnerDocument().createElement("Location");
      locationElement.appendChild( parent.getOwnerDocument().createTextNode(location) );
      parent.appendChild(locationElement);
   }
   
   public static String readLocation(Element parent)
   {
      return readString(parent, "Location");
   }
   
   public static void appendOriginalElement( Element parent, String originalElement)
   {
      Element element = parent.getOwnerDocument().createElement("originalElement");
      element.appendChild( parent.getOwnerDocument().createTextNode(originalElement) );
      parent.appendChild(element);
   }
   
   public static String readOriginalElement(Element parent)
   {
      return readString(parent, "originalElement");
   }
   
   public static void appendLine( Element parent, Integer value)
   {
      Element element = parent.getOwnerDocument().createElement("Line");
      // The string concatenation turns a null Integer into the text null.
      element.appendChild( parent.getOwnerDocument().createTextNode(value+"") );
      parent.appendChild(element);
   }
   
   public static Integer readLine(Element parent)
   {
      return readInteger(parent, "Line");
   }
   
   public static void appendColumn( Element parent, Integer value)
   {
      Element element = parent.getOwnerDocument().createElement("Column");
      element.appendChild( parent.getOwnerDocument().createTextNode(value+"") );
      parent.appendChild(element);
   }
   
   public static Integer readColumn(Element parent)
   {
      return readInteger(parent, "Column");
   }
   
   /**
    * Returns only the first child's value, so text split over several child nodes yields just its
    * first part; an element with no children gives null.
    */
   public static String getText(Element textElement)
   {
      if (textElement.hasChildNodes())
      {
         Node text = textElement.getFirstChild();
         return text.getNodeValue();
      }
      else
         return null;
   }
}
