/*
 * Tests DateTimeUtil, which formats date-times as "yyyy-MM-dd HH:mm:ss", turns ISO strings into
 * instants and offset date-times, and passes null through as null.
 */
package ch.e2e.builder.base.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;

import org.junit.jupiter.api.Test;

class DateTimeUtilTest
{

	@Test
	void timestampsAreFormattedAndParsed()
	{
		// The 987 ms fraction is dropped rather than rounded up.
		assertEquals("2020-01-02 05:30:15", DateTimeUtil.formatLocalDateTime(LocalDateTime.of(2020, 1, 2, 5, 30, 15, 987_000_000)));
		Instant instant = DateTimeUtil.toInstant("2020-01-02T05:30:00Z");
		// Zurich is UTC+1 in January, so 05:30Z formats as 06:30.
		assertEquals("2020-01-02 06:30:00", DateTimeUtil.formatLocalDateTime(instant, ZoneId.of("Europe/Zurich")));
		// The string overload formats in the system default zone, so it is compared with that zone
		// rather than with a fixed text.
		assertEquals(DateTimeUtil.formatLocalDateTime(LocalDateTime.ofInstant(instant, ZoneId.systemDefault())),
			DateTimeUtil.formatLocalDateTime("2020-01-02T05:30:00Z"));
		assertNull(DateTimeUtil.formatLocalDateTime((Instant) null));
		assertNull(DateTimeUtil.toInstant(null));

		assertEquals(instant, DateTimeUtil.toOffsetDateTime("2020-01-02T05:30:00Z").toInstant());
		assertEquals(ZoneOffset.ofHours(1), DateTimeUtil.toOffsetDateTime("2020-01-02T06:30:00.5+0100").getOffset());
		// 06:30:00.5 at +01:00 is 05:30:00.5Z, which is the instant plus 500 ms; the offset is
		// accepted without a colon.
		assertEquals(instant.plusMillis(500), DateTimeUtil.toOffsetDateTime("2020-01-02T06:30:00.5+0100").toInstant());
		// A space instead of 'T' and no offset are rejected rather than read as local time.
		assertThrows(DateTimeParseException.class, () -> DateTimeUtil.toOffsetDateTime("2020-01-02 06:30"));
	}
}
