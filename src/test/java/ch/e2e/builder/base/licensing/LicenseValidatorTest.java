package ch.e2e.builder.base.licensing;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.e2e.builder.base.tools.ClassRegistry;

import org.junit.jupiter.api.Test;

class LicenseValidatorTest 
{
	/** A licensing solution as an application registers one; this one finds the licence expired. */
	static class ExpiredLicenseValidator extends LicenseValidator
	{
		@Override
		public void reload() {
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
		assertFalse(LicenseValidator.getInstance().isModuleEnabled("compiler"));
	}
}
