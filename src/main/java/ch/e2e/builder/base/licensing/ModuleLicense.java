/*
 * Holds one module's licence state: its name, its expiration date as an unparsed string and a
 * validity flag, all fixed at construction, plus a map from function names to enabled flags.
 */
package ch.e2e.builder.base.licensing;

import java.util.HashMap;

public class ModuleLicense 
{
	private String name;
	private String expirationDate;
	private boolean valid;
	
	private HashMap<String, Boolean> functions = new HashMap<String, Boolean>();
	
	
	public ModuleLicense (String name, String expirationDate, boolean valid)
	{
		super ();
		this.expirationDate = expirationDate;
		this.valid = valid;
		this.name = name;
	}
	

	public String getName () 
	{
		return name;
	}


	public String getExpirationDate () 
	{
		return expirationDate;
	}


	public boolean isValid () 
	{
		return valid;
	}

	public void addFunction (String function, boolean enabled)
	{
		// A repeated function name replaces its earlier flag.
		functions.put(function, enabled);
	}
}
