package ch.e2e.builder.base.licensing;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.e2e.builder.base.tools.ClassRegistry;

import org.junit.jupiter.api.Test;

/**
 * LicenseValidator.getInstance returns whatever validator is registered in ClassRegistry under
 * LICENSE_VALIDATOR_KEY.
 */
class LicenseValidatorTest 
{
	/**
	 * A licensing solution as an application registers one; this one finds the licence expired
	 * and on reload holds a valid licence for the compiler and an invalid one for the generator.
	 */
	static class ExpiredLicenseValidator extends LicenseValidator
	{
		@Override
		public void reload() {
			// Modules become known only on reload.
			modules.put("compiler", new ModuleLicense("compiler", "2099-12-31", true));
			modules.put("generator", new ModuleLicense("generator", "2000-01-01", false));
		}

		@Override
		public boolean isExpired() {
			return true;
		}
	}

	@Test
	void theRegisteredValidatorAnswers()
	{
		LicenseValidator validator = new ExpiredLicenseValidator();
		ClassRegistry.getInstance().register(LicenseValidator.LICENSE_VALIDATOR_KEY, validator);
		assertSame(validator, LicenseValidator.getInstance());
		assertTrue(LicenseValidator.getInstance().isExpired());
		// Before reload no module is known, so "compiler" is disabled.
		assertFalse(LicenseValidator.getInstance().isModuleEnabled("compiler"));

		LicenseValidator.getInstance().reload();
		assertTrue(LicenseValidator.getInstance().isModuleEnabled("compiler"));
		assertFalse(LicenseValidator.getInstance().isModuleEnabled("generator"));
		// A module is enabled only by its own flag. "generator" is listed but disabled, and an
		// unlisted module counts as disabled.
		assertFalse(LicenseValidator.getInstance().isModuleEnabled("designer"));
	}
}
