/*
 * Checks the project settings object: typed values read from the project file and its workspace
 * file, folders resolved against the project home, settings mirrored into system properties,
 * moving the home, vetoing changes through a property-change listener, creating folders, finding
 * the home from a nested path and refusing unusable project files. The helpers write the settings
 * files into the temporary folder before each project is constructed.
 */
package ch.e2e.builder.base.project;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.beans.PropertyVetoException;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class E2EBuilderProjectTest {

    @TempDir
    Path dir;

    /**
     * Writes the given XML as the project file inside an orders folder and returns that folder as
     * the home.
     */
    private File project(String settings) throws Exception {
        File home = dir.resolve("orders").toFile();
        home.mkdirs();
        Files.writeString(new File(home, ProjectConstants.PROJECT_EXTENSION).toPath(), settings);
        return home;
    }

    /**
     * Each setting names its Java type in the type attribute, with String[] given by its JVM class
     * name; relative File values are resolved against the home, as the assertions below show.
     */
    private File sample() throws Exception {
        File home = project("<project><generic>"
            + "<author type='java.lang.String'>Ann</author>"
            + "<repository type='java.io.File'>repo</repository>"
            + "<count type='java.lang.Integer'>3</count>"
            + "<tags type='[Ljava.lang.String;'><tag>a</tag><tag>b</tag></tags>"
            + "</generic><compiler><target type='java.io.File'>out</target></compiler></project>");
        // The workspace file holds settings kept apart from the project file; the model entry
        // comes only from here.
        Files.writeString(new File(home, ProjectConstants.PROJECT_WORKSPACE_EXTENSION).toPath(),
            "<project><generic><model type='java.lang.String'>orders.xmi</model></generic></project>");
        return home;
    }

    @Test
    void settingsAreReadExportedAndChanged() throws Exception {
        File home = sample();
        E2EBuilderProject project = new E2EBuilderProject(home);

        assertFalse(project.isNew());
        assertEquals("Ann", project.getAuthor());
        assertEquals(new File(home, "repo"), project.getGenericFolder(ProjectConstants.KEY_REPOSITORY_FOLDER));
        // Values come back in their declared types, and the workspace entry is flagged as such
        // while the project file's author is not.
        assertEquals(3, project.getGenericValue("count", 0));
        assertArrayEquals(new String[] {"a", "b"}, (String[]) project.getGenericValue("tags", (Object) null));
        assertEquals("orders.xmi", project.getGenericValue("model", ""));
        assertTrue(project.getGenericValues().getProjectSettingObject("model").getWorkspace());
        assertFalse(project.getGenericValues().getProjectSettingObject("author").getWorkspace());
        assertEquals(new File(home, "out"), project.get("compiler", "target", (File) null));

        // Settings are mirrored into system properties named ch.e2e.builder plus section and key,
        // File values as paths; setAuthor updates the property too.
        assertEquals("Ann", System.getProperty("ch.e2e.builder.base.author"));
        assertEquals(new File(home, "repo").getPath(), System.getProperty(ProjectConstants.SYSTEM_KEY_REPOSITORY_FOLDER));
        assertEquals(new File(home, "out").getPath(), System.getProperty("ch.e2e.builder.compiler.target"));

        project.setAuthor("Bob");
        assertEquals("Bob", project.getAuthor());
        assertEquals("Bob", System.getProperty("ch.e2e.builder.base.author"));
    }

    @Test
    void movingTheHomeMovesTheFilesInside() throws Exception {
        File home = sample();
        E2EBuilderProject project = new E2EBuilderProject(home);
        File newHome = dir.resolve("moved").toFile();
        // Moving the home re-resolves File settings that lay inside the old home, together with
        // their system properties and the static project folder name.
        project.setProjectHome(newHome);

        assertEquals(newHome, project.getProjectHome());
        assertEquals(new File(newHome, "repo"), project.getGenericFolder(ProjectConstants.KEY_REPOSITORY_FOLDER));
        assertEquals(new File(newHome, "repo").getPath(), System.getProperty(ProjectConstants.SYSTEM_KEY_REPOSITORY_FOLDER));
        assertEquals(new File(newHome, "out").getPath(), System.getProperty("ch.e2e.builder.compiler.target"));
        assertEquals(newHome.getAbsolutePath(), E2EBuilderProject.getProjectFolderName());

        // A vetoing listener makes setProjectHome throw and leaves the home and project file where
        // they were.
        project.setPropertyChangeListener(event -> {
            throw new PropertyVetoException("read only", event);
        });
        assertThrows(PropertyVetoException.class, () -> project.setProjectHome(home));
        assertEquals(new File(newHome, ProjectConstants.PROJECT_EXTENSION), project.getProjectFile());

        File unsavedHome = dir.resolve("unsaved").toFile();
        // A project without a project file behaves the same: its folder value under the home
        // follows the move.
        E2EBuilderProject unsaved = new E2EBuilderProject(unsavedHome);
        unsaved.setGenericValue(ProjectConstants.KEY_REPOSITORY_FOLDER, new File(unsavedHome, "repo"));
        unsaved.setProjectHome(newHome);
        assertEquals(new File(newHome, "repo"), unsaved.getGenericFolder(ProjectConstants.KEY_REPOSITORY_FOLDER));
    }

    @Test
    void valuesOfEachTypeAreSetUnlessVetoed() throws Exception {
        E2EBuilderProject project = new E2EBuilderProject(sample());
        // set returns true when the value changed and false when it was already equal.
        assertTrue(project.set("compiler", "debug", true));
        assertFalse(project.set("compiler", "debug", true));
        project.set("compiler", "level", 2);
        project.set("compiler", "ratio", 0.5);
        project.set("compiler", "label", "x");
        assertTrue(project.get("compiler", "debug", false));
        assertEquals(2, project.get("compiler", "level", 0));
        assertEquals(0.5, project.get("compiler", "ratio", 0.0));
        assertEquals("x", project.get("compiler", "label", ""));
        // Non-file values are mirrored into system properties as strings.
        assertEquals("2", System.getProperty("ch.e2e.builder.compiler.level"));
        // With the trailing true a relative default file is resolved against the home; without it,
        // a relative default for a missing key ends in a runtime exception.
        assertEquals(new File(project.getProjectHome(), "gen"), project.get("compiler", "gen", new File("gen"), true));
        assertThrows(RuntimeException.class, () -> project.get("compiler", "other", new File("relative")));

        project.setPropertyChangeListener(event -> {
            throw new PropertyVetoException("read only", event);
        });
        // A vetoed setter throws and the old value stays.
        assertThrows(PropertyVetoException.class, () -> project.setAuthor("Bob"));
        assertEquals("Ann", project.getAuthor());
    }

    @Test
    void foldersAreCreatedAndTheHomeIsFoundFromInside() throws Exception {
        File home = sample();
        E2EBuilderProject project = new E2EBuilderProject(home);
        // createProjectFolders creates the folders named by File settings, here repo and out.
        assertTrue(project.createProjectFolders());
        assertTrue(new File(home, "repo").isDirectory());
        assertTrue(new File(home, "out").isDirectory());

        // The home is found from a path below it, which need not exist.
        assertEquals(home.getAbsolutePath(), E2EBuilderProject.locateProjectHome(new File(home, "model/classes/Order.xmi")));
    }

    @Test
    void aFolderWithoutProjectFileGivesANewProject() throws Exception {
        File home = dir.toFile();
        E2EBuilderProject project = new E2EBuilderProject(home);
        // Without a project file the project is new, and the default repository and testcase
        // folders under the home are published as canonical paths.
        assertTrue(project.isNew());
        assertEquals(new File(home, "repository").getCanonicalPath(), System.getProperty(ProjectConstants.SYSTEM_KEY_REPOSITORY_FOLDER));
        assertEquals(new File(home, "testcase").getCanonicalPath(), System.getProperty(ProjectConstants.SYSTEM_KEY_TESTCASE_FOLDER));
    }

    @Test
    void invalidProjectFilesAreRefused() throws Exception {
        // A root element other than project, or a type attribute naming no loadable class, makes
        // construction fail.
        File other = project("<settings><generic/></settings>");
        assertThrows(ProjectInstantiationException.class, () -> new E2EBuilderProject(other));
        File unknownType = project("<project><generic><author type='no.such.Type'>Ann</author></generic></project>");
        assertThrows(ProjectInstantiationException.class, () -> new E2EBuilderProject(unknownType));
    }
}
