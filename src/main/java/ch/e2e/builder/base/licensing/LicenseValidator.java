package ch.e2e.builder.base.licensing;

import ch.e2e.builder.base.tools.ClassRegistry;

import java.util.HashMap;

/**
 * <p>
 * The LicenseValidator is a singleton that constitutes the access point 
 * for the LicenseValidation. A licensing solution for E2EBuilder applications 
 * should extend the LicenseValidator class.
 * <br>The concrete implementation class has to be registered within the 
 * ClassRegistry singleton ({@link ClassRegistry}) under the key
 * {@value #LICENSE_VALIDATOR_KEY} to be returned on a call to 
 * {@link #getInstance()}.
 * 
 */
public abstract class LicenseValidator 
{
	public static final String LICENSE_VALIDATOR_KEY = "ch.e2e.builder.base.licensing.LicenseValidator";
	private static LicenseValidator validator;
	
	protected HashMap<String, ModuleLicense> modules = new HashMap<String, ModuleLicense>();
	
	
	protected LicenseValidator ()
	{
		super ();
	}
	
	public static LicenseValidator getInstance ()
	{
		if (validator == null)
		{
			validator = (LicenseValidator) ClassRegistry.getInstance().getClass(LICENSE_VALIDATOR_KEY);
			if (validator == null)
			{
				validator = new DefaultLicenseValidator();
			}
		}
		return validator;
	}
	
	
	public abstract void reload ();
	
	public abstract boolean isExpired ();
	
	public boolean isModuleEnabled (String module)
	{
		return ((modules.containsKey(module)) && (modules.get(module).isValid()));
	}
	
	
	private static class DefaultLicenseValidator extends LicenseValidator
	{

		@Override
		public boolean isExpired() {
			return false;
		}

		@Override
		public void reload() {
		}
		
		@Override
		public boolean isModuleEnabled (String module)
		{
			return true;
		}
	}
}
