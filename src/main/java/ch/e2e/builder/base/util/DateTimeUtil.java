package ch.e2e.builder.base.util;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoUnit;

public class DateTimeUtil
{

	/** Local date time formatter. */
	public static final DateTimeFormatter LOCAL_DATE_TIME = new DateTimeFormatterBuilder()
		.parseCaseInsensitive()
		.append(DateTimeFormatter.ISO_LOCAL_DATE).appendLiteral(' ')
		.append(DateTimeFormatter.ISO_LOCAL_TIME)
		.toFormatter();

	/** Offset date time formatter. */
	public static final DateTimeFormatter OFFSET_DATE_TIME = new DateTimeFormatterBuilder()
		.parseCaseInsensitive()
		.append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
		.appendOffset("+HHMMss", "Z")
		.toFormatter();

	private DateTimeUtil()
	{
	}

	/**
	 * Formats a local date time to represent it as text.
	 * The following format is used: yyyy-MM-dd HH:mm:ss.
	 *
	 * @param dateTime the local date and time
	 * @return the local date time as string in the used format
	 */
	public static String formatLocalDateTime(LocalDateTime dateTime)
	{
		return dateTime.truncatedTo(ChronoUnit.SECONDS).format(LOCAL_DATE_TIME);
	}

	/**
	 * Formats a local date time to represent it as text.
	 * The date string is expected to be in the UTC time zone, but will be
	 * transferred to the local time zone.
	 * The following format is used: yyyy-MM-dd HH:mm:ss.
	 *
	 * @param utcTimestamp the date and time as string in the UTC time zone (format: "yyyy-MM-dd'T'HH:mm:ss[.SSS]Z")
	 * @return the local date time as string in the used format
	 */
	public static String formatLocalDateTime(String utcTimestamp)
	{
		// throws DateTimeParseException if not parseable
		return formatLocalDateTime(Instant.parse(utcTimestamp)); // to local time
	}

	/**
	 * Formats a local date time to represent it as text.
	 * The instant is expected to be in the UTC time zone, but will be
	 * transferred to the local time zone.
	 * The following format is used: yyyy-MM-dd HH:mm:ss.
	 *
	 * @param instant the timestamp in the UTC time zone
	 * @return the local date time as string in the used format
	 */
	public static String formatLocalDateTime(Instant instant)
	{
		return formatLocalDateTime(instant, ZoneId.systemDefault());
	}

	static String formatLocalDateTime(Instant instant, ZoneId zoneId)
	{
		return instant == null ? null : formatLocalDateTime(LocalDateTime.ofInstant(instant, zoneId));
	}

	/**
	 * Returns the passed date timestamp as instant or {@code null} if none was passed.
	 * The timestamp is preferably in UTC string representation, for example: "2020-01-02T05:30:00Z".
	 *
	 * @param utcTimestamp the date and time as string in the UTC time zone. If not {@code null}, it must
	 *     be supported by {@link Instant#parse(CharSequence)}
	 * @return the instant or {@code null}
	 */
	public static Instant toInstant(String utcTimestamp)
	{
		return utcTimestamp == null ? null : Instant.parse(utcTimestamp);
	}

	/**
	 * Parses the format {@code yyyy-MM-dd'T'HH:mm:ss[.SSS]HHmm} or {@code yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z'}
	 * and returns an {@link OffsetDateTime} where the time part is converted to the zone offset
	 *
	 * @param timestamp the formatted timestamp, must not be {@code null}
	 * @return the parsed offset date time
	 * @see #OFFSET_DATE_TIME
	 * @see DateTimeFormatter#ISO_LOCAL_DATE_TIME
	 */
	public static OffsetDateTime toOffsetDateTime(String timestamp)
	{
		return OffsetDateTime.parse(timestamp, DateTimeUtil.OFFSET_DATE_TIME);
	}
}
