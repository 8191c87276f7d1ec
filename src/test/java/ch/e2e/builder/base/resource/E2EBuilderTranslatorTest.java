/*
 * Checks the lookup order of translations: a module's own bundles first, then base bundles
 * registered with a null module, then the caller's default or null.
 */
package ch.e2e.builder.base.resource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class E2EBuilderTranslatorTest {

    private static final String MISSING_DEFINITION = "error.merging.tabfiles.missing.definition.short";

    @Test
    void translationsComeFromTheModuleTheBaseOrTheDefault() {
        // The merging text is already in the base translations, while test.message.short exists
        // only in the test module bundle.
        assertEquals("Missing definition for ${subject}", E2EBuilderTranslator.getTranslation(MISSING_DEFINITION));
        assertNull(E2EBuilderTranslator.getTranslation("test.message.short"));
        assertEquals("none", E2EBuilderTranslator.getTranslation("test.message.short", "none"));

        E2EBuilderTranslator.addTranslations("Translated", new String[] {"ch.e2e.builder.base.test.module"});
        assertEquals("Hello ${name}", E2EBuilderTranslator.getModuleTranslation("Translated", "test.message.short"));
        // The module bundle overrides error.default.short with brackets, while the null module
        // sees the base text, and base keys stay reachable through the module.
        assertEquals("[${message}]", E2EBuilderTranslator.getModuleTranslation("Translated", "error.default.short", "none"));
        assertEquals("Missing definition for ${subject}", E2EBuilderTranslator.getModuleTranslation("Translated", MISSING_DEFINITION));
        assertEquals("none", E2EBuilderTranslator.getModuleTranslation("Translated", "no.such.key", "none"));
        assertNull(E2EBuilderTranslator.getModuleTranslation("Untranslated", "test.message.short"));
        assertEquals("${message}", E2EBuilderTranslator.getModuleTranslation(null, "error.default.short", "none"));

        assertEquals("Hello ${name}", E2EBuilderTranslator.getTranslator("Translated").getTranslation("test.message.short"));
        // Modules without translations share one fallback translator.
        assertSame(E2EBuilderTranslator.getTranslator("Untranslated"), E2EBuilderTranslator.getTranslator("Other"));

        // Bundles registered with a null module become base bundles that every module falls back
        // to.
        E2EBuilderTranslator.addTranslations(null, new String[] {"ch.e2e.builder.base.test.base"});
        assertEquals("Base only", E2EBuilderTranslator.getModuleTranslation("Untranslated", "test.base.only"));
    }
}
