/*
 * Builds one logging configuration by chaining several properties sources into a single stream and
 * passing it to LogManager.initialize. The sources are read in this order: a bundled resource, a
 * file under the user's home directory, the given file, and then the extra properties. Entries
 * from later sources therefore follow those from earlier ones.
 */
package ch.e2e.builder.base.logging;

import ch.e2e.logging.LogManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

public class Logging 
{
	public static void Initialize (File loggingFile)
	{
		// An empty Properties adds no keys, so only the bundled, home and given files supply
		// settings.
		Initialize (loggingFile, new Properties());
	}
	
	public static void Initialize (File loggingFile, Properties extraProperties)
	{

		try
		{
			Vector<InputStream> properties = new Vector<InputStream>();
			
			InputStream defaultStream = Logging.class.getResourceAsStream("logging.properties");
			if (defaultStream != null)
			{
				properties.add(defaultStream);
			}

			File defaultLoggingFile = new File (System.getProperty("user.home") + File.separator + ".e2ebuilder" + File.separator + "logging.properties");
			if (defaultLoggingFile.exists())
			{
				properties.add(new FileInputStream(defaultLoggingFile));
			}
			
			if (loggingFile.exists())
			{
				properties.add(new FileInputStream(loggingFile));
			}
			
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			// store writes the extra properties in properties-file format, so they can be appended
			// to the stream like the files.
			extraProperties.store(outStream, "");
			properties.add(new ByteArrayInputStream(outStream.toByteArray()));
			
			
			if (properties.size() > 0)
			{
				
				// jede Quelle mit einem Zeilenumbruch abschliessen, damit ihre letzte Zeile nicht mit der naechsten verschmilzt
				Vector<InputStream> lines = new Vector<InputStream>();
				for (InputStream stream : properties)
				{
					lines.add(stream);
					lines.add(new ByteArrayInputStream(new byte[] {'\n'}));
				}
				// SequenceInputStream reads each source to its end before it moves to the next, so
				// the order of the vector is the order of the configuration.
				SequenceInputStream ins = new SequenceInputStream(lines.elements());

				LogManager.initialize (ins);
				Logger logger = LogManager.getLogger("e2e.ch.builder.base.logging");
				logger.info("E2E Logger Initialized");
			}
		}
		catch (IOException ioEx)
		{
			// An I/O failure, such as an unreadable file, is reported to the global
			// java.util.logging logger, and LogManager.initialize is then skipped.
			Logger.getLogger("global").severe("Caught a " + ioEx.getClass().getName() + ": " + ioEx.getMessage ());
			Logger.getLogger("global").throwing(Logging.class.getName(), "Initialize", ioEx);
		}
	}
}
