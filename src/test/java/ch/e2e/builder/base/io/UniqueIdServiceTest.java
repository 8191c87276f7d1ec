/*
 * Checks how unique ids are derived from names and kept apart from ids already in the map, how
 * they are saved to an XML file and loaded back, optionally with extra attributes written and read
 * by an extender, and how old-format, missing and unreadable files load.
 */
package ch.e2e.builder.base.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Element;

class UniqueIdServiceTest {

	@TempDir
	Path dir;

	@Test
	void idsAreUniqueAndSurviveTheirFile() throws Exception {
		Map<String, String> ids = new HashMap<>();
		ids.put("/model/a", "My_Class");
		// The name is lower-cased with the hyphen turned into an underscore; my_class clashes with
		// the stored My_Class, so suffix _1 is added, and the next call, now also clashing with
		// my_class_1, gets _2.
		assertEquals("my_class_1", UniqueIdService.createUniqueId("/model/b", "my-class", ids));
		assertEquals("my_class_2", UniqueIdService.createUniqueId("/model/c", "my-class", ids));
		assertEquals("other", UniqueIdService.createUniqueId("/model/d", "other", ids));
		// Each created id is recorded in the map under its path.
		assertEquals("my_class_1", ids.get("/model/b"));

		File file = new File(dir.toFile(), "ids/UniqueIds.xml");
		UniqueIdService.saveIds(ids, file);
		// Saving creates the missing ids subfolder, and loading returns the same path-to-id map.
		assertEquals(ids, UniqueIdService.loadUniqueIds(file));
	}

	@Test
	void hashIdsSkipUsedValues() {
		String original = "polygenelubricants"; // its hash code is negative
		// This variant builds the id from the string's hash code with the minus sign replaced by
		// an underscore.
		String hash = String.valueOf(original.hashCode()).replace('-', '_');
		assertTrue(hash.startsWith("_"));
		assertEquals(hash, UniqueIdService.createUniqueId(original, new HashMap<>()));
		Map<String, String> taken = new HashMap<>(Map.of("/model/other", hash));
		// When that id is already used, the hash plus one is taken next, and the new id is added
		// to the map, giving two entries.
		assertEquals(String.valueOf(original.hashCode() + 1).replace('-', '_'), UniqueIdService.createUniqueId(original, taken));
		assertEquals(2, taken.size());
	}

	@Test
	void anExtenderWritesAndReadsItsOwnInformation() throws Exception {
		File file = dir.resolve("ids.xml").toFile();
		// The writing extender adds a path attribute built from the element's original attribute,
		// here /model/a plus .xmi.
		UniqueIdService.saveIds(Map.of("/model/a", "a"), new FileOutputStream(file), new UniqueIdExtender() {
			public void readExtendedInfo(Element idElement) {
			}

			public void extendUniqueIdElement(Element idElement) {
				idElement.setAttribute("path", idElement.getAttribute("original") + ".xmi");
			}
		}, true);
		Map<String, String> paths = new HashMap<>();
		// On loading, each id element is handed to readExtendedInfo, so the extra path comes back
		// keyed by the id a.
		Map<String, String> ids = UniqueIdService.loadUniqueIds(file, new UniqueIdExtender() {
			public void readExtendedInfo(Element idElement) {
				paths.put(idElement.getAttribute("id"), idElement.getAttribute("path"));
			}

			public void extendUniqueIdElement(Element idElement) {
			}
		});
		assertEquals(Map.of("/model/a", "a"), ids);
		assertEquals(Map.of("a", "/model/a.xmi"), paths);
	}

	@Test
	void oldMissingAndBrokenFiles() throws Exception {
		File old = dir.resolve("old.xml").toFile();
		Files.writeString(old.toPath(), "<UniqueIds><UniqueId path='/model/a'/></UniqueIds>");
		// A file of UniqueId elements without the expected layout is rejected as an older version,
		// while a missing file and a truncated one both load as an empty map.
		assertThrows(WrongIDFileVersionException.class, () -> UniqueIdService.loadUniqueIds(old));

		assertTrue(UniqueIdService.loadUniqueIds(dir.resolve("missing.xml").toFile()).isEmpty());
		File broken = dir.resolve("broken.xml").toFile();
		Files.writeString(broken.toPath(), "<UniqueIds>");
		assertTrue(UniqueIdService.loadUniqueIds(broken).isEmpty());
	}
}
