package ch.e2e.builder.base.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoggingTest 
{
	@Test
	void levelsFromTheFileAndTheExtraPropertiesReachThePackageLoggers(@TempDir Path dir) throws Exception
	{
		File file = dir.resolve("logging.properties").toFile();
		// The file sets the project package to INFO and the io package to FINE.
		Files.writeString(file.toPath(), "ch.e2e.builder.base.project.level=INFO\nch.e2e.builder.base.io.level=FINE");
		Properties extra = new Properties();
		// The extra properties win over the file, so the project package ends at FINEST.
		extra.setProperty("ch.e2e.builder.base.project.level", "FINEST");
		extra.setProperty("ch.e2e.builder.compiler.error.level", "SEVERE");

		Logging.Initialize(file, extra);

		assertEquals(Level.FINE, ch.e2e.builder.base.io.Logging.logger.getLevel());
		assertEquals(Level.FINEST, ch.e2e.builder.base.project.Logging.logger.getLevel());
		// The error package logger takes its level from the ch.e2e.builder.compiler.error key.
		assertEquals(Level.SEVERE, ch.e2e.builder.base.error.Logging.logger.getLevel());
	}

	@Test
	void withoutAFileTheDefaultConfigurationLogsToTheConsole(@TempDir Path dir)
	{
		// Without the file, the root logger gets exactly one console handler at INFO.
		Logging.Initialize(dir.resolve("no-such.properties").toFile());

		Logger root = Logger.getLogger("");
		assertEquals(1, root.getHandlers().length);
		assertTrue(root.getHandlers()[0] instanceof ConsoleHandler);
		assertEquals(Level.INFO, root.getLevel());
	}
}
