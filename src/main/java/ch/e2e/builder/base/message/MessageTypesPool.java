/*
 * Holds the display settings (icon and colours) of message types. One global table is loaded from
 * a bundled properties resource when the class initialises, and per-module tables are registered
 * later. Each key is a type name plus a suffix such as _icon or .background, and addProperties
 * strips the suffix to fill that field. Lookup checks the module table, then the global table,
 * then a shared default type.
 */
package ch.e2e.builder.base.message;

import ch.e2e.resource.ImageLoader;
import ch.e2e.resource.Properties;
import ch.e2e.swing.MessageType;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Hashtable;

public class MessageTypesPool 
{
	/**
	 * This is created before the static block below runs, because static initialisers run in
	 * textual order, and that block needs pool to be non-null.
	 */
	private static MessageTypesPool pool = new MessageTypesPool();
	
	private MessageType defaultType;
	private Hashtable<String, MessageType> messageTypes = new Hashtable<String, MessageType>();
	private Hashtable<String, Hashtable<String, MessageType>> moduleTables = new Hashtable<String, Hashtable<String, MessageType>>();
	
	
	private MessageTypesPool () 
	{
		defaultType = new MessageType ();
		defaultType.type = "default";
	}
	
	
	/**
	 * Returns the default type, never null, when type is null or is unknown in both tables.
	 */
	public static MessageType getMessageType (String moduleName, String type)
	{
		MessageType messageType = null;
		if (moduleName != null)
		{
			Hashtable<String, MessageType> moduleMessageTypes = pool.moduleTables.get(moduleName);
			if (moduleMessageTypes != null && type != null)
			{
				messageType = moduleMessageTypes.get(type);
			}
		}
		if (messageType == null && type != null)
		{
			messageType = pool.messageTypes.get(type);
		}
		return messageType == null ? pool.defaultType : messageType;
	}
	
	public static void registerMessageTypes (String moduleName, Properties types)
	{
		Hashtable<String, MessageType> moduleMessageTypes = new Hashtable<String, MessageType>();
		// Replaces any table already registered for this module instead of merging into it.
		pool.moduleTables.put(moduleName, moduleMessageTypes);
		pool.addProperties (types, moduleMessageTypes);
	}
	
	
	private void addProperties (Properties types, Hashtable<String, MessageType> typeTable)
	{
		Enumeration keys = types.keys();
		while (keys.hasMoreElements())
		{
			String key = (String) keys.nextElement();
			int length = key.length();
			// Keys without one of these suffixes are ignored.
			if (key.endsWith("_icon") || key.endsWith(".icon"))
			{
				// "_icon" is 5 characters long, so "error_icon" gives the type "error".
				registerMessageTypeIcon (key.substring(0, length - 5), types.getString(key), typeTable);
			}
			else if (key.endsWith("_foreground") || key.endsWith(".foreground"))
			{
				// Both foreground and background suffixes are 11 characters, so
				// "warning.foreground" gives "warning".
				registerMessageTypeForeground (key.substring(0, length - 11), types.getString(key), typeTable);
			}
			else if (key.endsWith("_foreground_selected") || key.endsWith(".foreground_selected"))
			{
				// This suffix is 20 characters long, so "info_foreground_selected" gives "info".
				registerMessageTypeSelectedForeground (key.substring(0, length - 20), types.getString(key), typeTable);
			}
			else if (key.endsWith("_background") || key.endsWith(".background"))
			{
				registerMessageTypeBackground (key.substring(0, length - 11), types.getString(key), typeTable);
			}
			else if (key.endsWith("_background_selected") || key.endsWith(".background_selected"))
			{
				registerMessageTypeSelectedBackground (key.substring(0, length - 20), types.getString(key), typeTable);
			}
		}
	}
	
	/**
	 * Creates and stores the entry on first use, so every suffix for the same type updates one
	 * shared MessageType.
	 */
	private MessageType getMessageType (String type, Hashtable<String, MessageType> map)
	{
		MessageType messageType = map.get(type);
		if (messageType == null)
		{
			messageType = new MessageType ();
			messageType.type = type;
			map.put (type, messageType);
		}
		return messageType;
	}
	
	private void registerMessageTypeIcon (String type, String iconPath, Hashtable<String, MessageType> map)
	{
		getMessageType(type, map).icon = ImageLoader.loadIcon(iconPath, true, getClass().getClassLoader());
	}
	private void registerMessageTypeForeground (String type, String color, Hashtable<String, MessageType> map)
	{
		try
		{
			// The first character, such as '#', is dropped and the rest is parsed as hex, so
			// "#FF0000" gives red. A malformed or missing value leaves the field unset, but the
			// entry is still created.
			getMessageType(type, map).foreground = new Color(Integer.parseInt(color.substring(1), 16));
		}
		catch (Exception e) {
			// Color not registered
		}
	}
	private void registerMessageTypeSelectedForeground (String type, String color, Hashtable<String, MessageType> map)
	{
		try
		{
			getMessageType(type, map).selectedForeground = new Color(Integer.parseInt(color.substring(1), 16));
		}
		catch (Exception e) {
			// Color not registered
		}
	}
	private void registerMessageTypeBackground (String type, String color, Hashtable<String, MessageType> map)
	{
		try
		{
			getMessageType(type, map).background = new Color(Integer.parseInt(color.substring(1), 16));
		}
		catch (Exception e) {
			// Color not registered
		}
	}
	private void registerMessageTypeSelectedBackground (String type, String color, Hashtable<String, MessageType> map)
	{
		try
		{
			getMessageType(type, map).selectedBackground = new Color(Integer.parseInt(color.substring(1), 16));
		}
		catch (Exception e) {
			// Color not registered
		}
	}
	
	static
	{
		// Fills the global messageTypes table, which module tables take precedence over during
		// lookup.
		Properties defaultTypes = new Properties ("ch.e2e.builder.base.properties.messagetypes", MessageTypesPool.class.getClassLoader());
		pool.addProperties (defaultTypes, pool.messageTypes);
	}
}
