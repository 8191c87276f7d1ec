package ch.e2e.builder.base.io;

import ch.e2e.dom.DomUtilities;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Static helpers that map original strings, such as absolute paths, to generated ids and store
 * those maps as UniqueIds XML.
 */
public class UniqueIdService implements Logging
{
	private static final IgnoreCaseComparator ignoreCaseComparator = new IgnoreCaseComparator();
	
	
	private UniqueIdService ()
	{
		super ();
	}

	
	/**
	 * Creates a unique id based on the String prefix. To ensure the new 
	 * unique id is not already registered within uniqueIds (ignoring case), 
	 * an increasing index is appended to the prefix.
	 * The new unique id is added to uniqueIds and mapped to the parameter 
	 * String originalString.
	 * 
	 * @param originalString The original String (e.g. an absolute path) 
	 *                     used as key
	 * @param prefix The prefix used for unique id generation
	 * @param uniqueIds The currently used unique ids 
	 *                     
	 * @return the generated String
	 */
	public static String createUniqueId (String originalString, String prefix, Map<String, String> uniqueIds)
	{
		// Checking against this set makes the test case-insensitive, so an existing "FOO" blocks
		// "foo".
		TreeSet<String> ids = new TreeSet<String> (ignoreCaseComparator);
		ids.addAll(uniqueIds.values());
		int index = 0;
		String uniqueId = prefix;
		// Dashes become underscores for the first candidate and for each indexed one. For example,
		// prefix "my-file" with "MY_FILE" already taken gives "my_file_1".
		uniqueId = uniqueId.replace('-', '_');
		while (ids.contains(uniqueId))
		{
			index++;
			uniqueId = prefix + '_'  + index;
			uniqueId = uniqueId.replace('-', '_');
		}
		// Any id previously mapped to originalString is replaced.
		uniqueIds.put (originalString, uniqueId);
		return uniqueId;
	}
	
	/**
	 * Creates a unique id based on the hashcode of the String parameter. To 
	 * ensure the new unique id is not already registered within uniqueIds, 
	 * the hash is incremented until an unused id is found.
	 * The new unique id is added to uniqueIds and mapped to the parameter 
	 * String originalString.
	 * 
	 * @param originalString The original String (e.g. an absolute path) 
	 *                     used as key
	 * @param uniqueIds The currently used unique ids 
	 *                     
	 * @return the generated String
	 */
	public static String createUniqueId (String originalString, Map<String, String> uniqueIds)
	{
		// Unlike the prefix variant, this check is case-sensitive because it uses containsValue.
		int hash = originalString.hashCode();
		String uniqueId = String.valueOf(hash);
		// The candidate is compared in its underscored form, since a negative hash such as -42 is
		// stored as "_42". Incrementing past Integer.MAX_VALUE wraps to negative values.
		while (uniqueIds.containsValue(uniqueId.replace('-', '_')))
		{
			hash++;
			uniqueId = String.valueOf(hash);
		}
		uniqueId = uniqueId.replace('-', '_');
		uniqueIds.put (originalString, uniqueId);
		return uniqueId;
	}
	
	/**
	 * Parses the UniqueIds xml data from idFile and returns the result 
	 * as a hashmap.
	 * 
	 * @param idFile
	 * @return a HashMap
	 * @throws WrongIDFileVersionException 
	 */
	public static HashMap<String, String> loadUniqueIds (File idFile) throws WrongIDFileVersionException
	{
		return loadUniqueIds(idFile, null);
	}
	
	public static HashMap<String, String> loadUniqueIds (File idFile, UniqueIdExtender extender) throws WrongIDFileVersionException
	{
		HashMap<String, String> uniqueIds = new HashMap<String, String>();
		
		// A missing file yields an empty map, not an error.
		if (idFile.exists())
		{

			try
			{
				Document idDoc = DomUtilities.parse(idFile, false, false);
				
				// Matches UniqueId elements at any depth below the root.
				NodeList ids = idDoc.getDocumentElement().getElementsByTagName("UniqueId");
				if (ids != null)
				{
					int length = ids.getLength();
					for (int i=0; i < length; i++)
					{
						Element idElement = (Element) ids.item(i);
						// Both attributes are required. One incomplete element aborts the whole
						// load, and the entries read so far are not returned.
						if (idElement.hasAttribute("original") && idElement.hasAttribute("id"))
						{
							String original =idElement.getAttribute("original");
							String id =idElement.getAttribute("id");
							uniqueIds.put(original, id);
							if (extender != null)
							{
								// Called only for complete elements, after their mapping is
								// stored.
								extender.readExtendedInfo(idElement);
							}
						}
						else
						{
							throw new WrongIDFileVersionException();
						}
					}
				}
			} 
			catch (ParserConfigurationException e) 
			{
				// Parse and read failures are only logged, and the caller gets the entries
				// collected before the failure.
				logger.severe("Caught a " + e.getClass().getName() + ": " + e.getMessage ());
				logger.throwing(UniqueIdService.class.getName(), "loadUniqueIds", e);
			} 
			catch (SAXException e) 
			{
				logger.severe("Caught a " + e.getClass().getName() + ": " + e.getMessage ());
				logger.throwing(UniqueIdService.class.getName(), "loadUniqueIds", e);
			} 
			catch (IOException e) 
			{
				logger.severe("Caught a " + e.getClass().getName() + ": " + e.getMessage ());
				logger.throwing(UniqueIdService.class.getName(), "loadUniqueIds", e);
			} 
		}
		return uniqueIds;
	}
	
	public static void saveIds (Map<String, String> uniqueIds, File idFile)
	{
		Document idDoc = DomUtilities.newDocument("UniqueIds");
		// This overload writes only the original and id attributes and applies no extender.
		for (String absolutePath : uniqueIds.keySet())
		{
			Element uniqueIdElement = idDoc.createElement ("UniqueId");
			uniqueIdElement.setAttribute ("original", absolutePath);
			String uniqueId = uniqueIds.get (absolutePath);
			uniqueIdElement.setAttribute ("id", uniqueId);
			idDoc.getDocumentElement().appendChild (uniqueIdElement);
		}
		// Creates missing parent directories so that writing to a new path can succeed.
		idFile.getAbsoluteFile().getParentFile().mkdirs();
		try
		{
			DomUtilities.serialize (idFile, idDoc, true);
		} 
		catch (Exception e) 
		{
			// Failures are logged, not thrown, so the caller cannot tell whether the file was
			// written.
			logger.severe("Caught a " + e.getClass().getName() + ": " + e.getMessage ());
			logger.throwing(UniqueIdService.class.getName(), "saveIds", e);
		}
	}
	
	public static void saveIds (Map<String, String> uniqueIds, OutputStream out, UniqueIdExtender extender, boolean close)
	{
		Document idDoc = DomUtilities.newDocument("UniqueIds");
		for (String absolutePath : uniqueIds.keySet())
		{
			Element uniqueIdElement = idDoc.createElement ("UniqueId");
			uniqueIdElement.setAttribute ("original", absolutePath);
			String uniqueId = uniqueIds.get (absolutePath);
			uniqueIdElement.setAttribute ("id", uniqueId);
			if (extender != null)
			{
				// The extender can add to the element before it joins the document.
				extender.extendUniqueIdElement(uniqueIdElement);
			}
			idDoc.getDocumentElement().appendChild (uniqueIdElement);
		}
		try
		{
			DomUtilities.serialize (out, idDoc, true, close);
		} 
		catch (Exception e) 
		{
			logger.severe("Caught a " + e.getClass().getName() + ": " + e.getMessage ());
			logger.throwing(UniqueIdService.class.getName(), "saveIds", e);
		}
	}
	
	
	/**
	 * Case-insensitive ordering that lets the TreeSet treat ids differing only in case as equal.
	 */
	private static class IgnoreCaseComparator implements Comparator<String>
	{

		public int compare(String o1, String o2) 
		{
			return o1.compareToIgnoreCase(o2);
		}
		
	}
}
