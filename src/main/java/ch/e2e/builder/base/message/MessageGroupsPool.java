package ch.e2e.builder.base.message;

import ch.e2e.swing.MessageGroup;

import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * <p>
 * The MessageGroupsPool is a singleton that constitutes the access point 
 * for creating and getting all MessageGroup implementations.
 * <br>MessageGroups are created and cached for each (module, name) pair.
 * The assignment between the parameter type and the Group class can be
 * registered for each module (only). If no Module was specified while
 * requesting the MessageGroup, no module specific assignment will be used.
 * </p>
 * <p>
 * The MessageGroup creation calls a constructor with a String (the name) as
 * parameter. If no group class is assigned or the creation fails, the
 * default group is returned.
 * </p>
 * <p>
 * The concrete pool class can be set with the system property
 * {@value #MESSAGE_GROUPS_POOL_KEY}.
 */
public class MessageGroupsPool 
{
	public static final String MESSAGE_GROUPS_POOL_KEY = 
		"ch.e2e.base.message.MessageGroupsPool.key";
	private static MessageGroupsPool pool;
	
	private MessageGroup defaultGroup;
	private HashMap<Class, Class> messageGroupClasses = new HashMap<Class, Class>();
	private HashMap<String, MessageGroup> messageGroups = new HashMap<String, MessageGroup>();
	private HashMap<String, HashMap<Class, Class>> moduleClassesMap = new HashMap<String, HashMap<Class, Class>>();
	private HashMap<String, HashMap<String, MessageGroup>> moduleGroupsMap = new HashMap<String, HashMap<String, MessageGroup>>();
	
	
	protected MessageGroupsPool ()
	{
		defaultGroup = null;
	}
	
	
	public static MessageGroupsPool getInstance ()
	{
		if (pool == null)
		{
			createMessageGroupsPool();
		}
		return pool;
	}
	
	public MessageGroup getMessageGroup (String moduleName, String name, Class type) 
	{
		MessageGroup messageGroup = null;
		if (moduleName == null)
		{
			messageGroup = messageGroups.get(name);
		}
		else
		{
			HashMap<String, MessageGroup> moduleMessageGroups;
			moduleMessageGroups = moduleGroupsMap.get(moduleName);
			if (moduleMessageGroups == null)
			{
				moduleMessageGroups = new HashMap<String, MessageGroup>();
				moduleGroupsMap.put(moduleName, moduleMessageGroups);
			}
			else
			{
				messageGroup = moduleMessageGroups.get(name);
			}
		}
		
		if (messageGroup == null)
		{
			messageGroup = createMessageGroup (moduleName, name, type);
		}
		return messageGroup;
	}
	
	public void registerMessageGroup (String moduleName, Class type, Class messageGroupType)
	{
		HashMap<Class, Class> moduleMessageGroups = moduleClassesMap.get(moduleName);
		if (moduleMessageGroups == null)
		{
			moduleMessageGroups = new HashMap<Class, Class>();
			moduleClassesMap.put(moduleName, moduleMessageGroups);
		}
		moduleMessageGroups.put(type, messageGroupType);
	}
	
	private MessageGroup createMessageGroup (String moduleName, String name, Class type)
	{
		HashMap<Class, Class> moduleMessageClasses = moduleClassesMap.get(moduleName);
		Class messageGroupClass = null;
		if (moduleMessageClasses != null && type != null)
		{
			messageGroupClass = moduleMessageClasses.get(type);
		}
		if (messageGroupClass == null && type != null)
		{
			messageGroupClass = messageGroupClasses.get(type);
		}
		MessageGroup messageGroup;
		if (messageGroupClass == null)
		{
			messageGroup = defaultGroup;
		}
		else
		{			
			messageGroup = createGroup (name, moduleName, messageGroupClass);
		}
		
		if (messageGroup != null)
		{
			if (moduleName == null)
			{
				messageGroups.put (name, messageGroup);
			}
			else
			{
				moduleGroupsMap.get(moduleName).put(name, messageGroup);
			}
		}
		return messageGroup;
	}
	
	protected MessageGroup createGroup (String name, String moduleName, Class messageGroupClass)
	{
		MessageGroup messageGroup;
		try 
		{
			Constructor constructor = messageGroupClass.getConstructor(new Class[]{String.class});
			messageGroup = (MessageGroup)constructor.newInstance(new Object[]{name});
		}
		catch (Exception e)
		{
			e.printStackTrace();
			messageGroup = defaultGroup;
		}
		return messageGroup;
	}
	

	private static void createMessageGroupsPool()
	{
		try
		{
			String classname = System.getProperty(MESSAGE_GROUPS_POOL_KEY);
			Class clazz = Class.forName(
					classname,
				    true,
				    MessageGroupsPool.class.getClassLoader()
				    );
			pool = (MessageGroupsPool) clazz.newInstance();
		}
		catch (Throwable e)
		{
			pool = new MessageGroupsPool();
		}
	}
}
