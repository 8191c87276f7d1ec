/*
 * Hands out XMI id strings from a single lazily created instance, deriving each id from a hash
 * code and a prefix. Used hashes are tracked per combined prefix, so a repeated hash is bumped to
 * the next free number and the same key asked for twice gets two different ids; reset empties that
 * state and the global prefix.
 */
package ch.e2e.builder.base.tools;

import ch.e2e.util.StringTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class XmiIDFactory
{
	private static XmiIDFactory ourInstance;
	private ArrayList<String> generatedIDs = new ArrayList<>();

	private String globalPrefix = "";

	private HashMap<String, HashSet<Integer>> idSets = new HashMap<>();

	public synchronized static XmiIDFactory getInstance()
	{
		if (ourInstance == null)
		{
			ourInstance = new XmiIDFactory();
		}
		return ourInstance;
	}

	public void reset()
	{
		for(HashSet<Integer> integers : idSets.values())
			integers.clear();
		idSets.clear();
		generatedIDs.clear();
		globalPrefix = "";
	}

	public void setGlobalPrefix(String globalPrefix)
	{
		this.globalPrefix= globalPrefix.replace(' ','_');
	}

	public String getXmiID(String key, String prefix)
	{
		return generateId(prefix, key.hashCode());
	}

	public String getXmiID(Object umlElement, String prefix)
	{
		return generateId(prefix, umlElement.hashCode());
	}

	private String generateId(String prefix, int hash)
	{
		// Example: global prefix "My_Proj" and prefix "Class" give the key "My_ProjClass_"; if
		// hash 42 is already taken under that key, 43 is tried next.
		String idPrefix = globalPrefix + prefix + '_';
		HashSet<Integer> ids = idSets.get(idPrefix);
		if (ids == null)
		{
			ids = new HashSet<>();
			idSets.put(idPrefix,ids);
		}
		while (ids.contains(hash))
		{
			 hash ++;
		}
		ids.add(hash);
		return prepareForMDUse(StringTools.append(idPrefix+String.valueOf(hash),15, 'x'));
	}

	private String prepareForMDUse(String id)
	{
		return id.replace(' ','_');
	}

}
