/*
 * Tests XmiIDFactory, which builds an ID from an optional global prefix, a type prefix with an
 * underscore, and the name's hash code, padded with 'x' to fifteen characters.
 */
package ch.e2e.builder.base.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class XmiIDFactoryTest {

	@Test
	void idsArePrefixedPaddedAndUnique() {
		XmiIDFactory factory = new XmiIDFactory();
		// Pins the hash code of "a", so the expected IDs below can be read off directly.
		assertEquals(97, "a".hashCode());
		assertEquals("P_97xxxxxxxxxxx", factory.getXmiID("a", "P"));
		// Asking again for the same name and prefix gives the next number, 98, so IDs stay unique.
		assertEquals("P_98xxxxxxxxxxx", factory.getXmiID("a", "P"));
		assertEquals("Q_97xxxxxxxxxxx", factory.getXmiID("a", "Q"));

		factory.setGlobalPrefix("my model");
		// The space in the global prefix becomes an underscore, and the padding still stops at
		// fifteen characters: 8 + 2 + 2 + 3.
		assertEquals("my_modelP_97xxx", factory.getXmiID("a", "P"));

		factory.reset();
		assertEquals("P_97xxxxxxxxxxx", factory.getXmiID("a", "P"));
	}
}
