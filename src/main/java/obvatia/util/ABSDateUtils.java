package obvatia.util;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Dates as epoch milliseconds, for objects that write their dates themselves. A null date
 * travels as NULL_DATE, which no date uses.
 */
public class ABSDateUtils {

	private static final long NULL_DATE = Long.MIN_VALUE;

	private ABSDateUtils() {
	}

	public static long fromDateToLong(Date date) {
		return date == null ? NULL_DATE : date.getTime();
	}

	public static long fromTimestampToLong(Timestamp timestamp) {
		return timestamp == null ? NULL_DATE : timestamp.getTime();
	}

	public static Date fromLongToDate(long millis) {
		return millis == NULL_DATE ? null : new Date(millis);
	}

	public static Timestamp fromLongToTimestamp(long millis) {
		return millis == NULL_DATE ? null : new Timestamp(millis);
	}
}
