/*
 * Time helpers on epoch milliseconds: a check for whether two instants fall on different calendar
 * days, a whole-day difference, and Date construction.
 */
package game.core.util;

import java.util.Date;

public class DateUtil {

	public static boolean checkDayDif(double time1, double time2) {
		return checkDayDif((long)time1, (long)time2);
	}

	public static boolean checkDayDif(long time1, long time2) {
		Date date1 = getDate(time1);
		Date date2 = getDate(time2);

		// The Date getters use the default time zone, so two instants count as the same day by
		// local calendar date, not by a 24-hour distance.
		return (date1.getDate() != date2.getDate() || date1.getMonth() != date2.getMonth() || date1.getYear() != date2.getYear());
	}

	public static long dayToMillis() {
		// 60 × 60 × 24 × 1000 = 86,400,000 ms; the long literal keeps the product in long
		// arithmetic.
		return 60l * 60 * 24 * 1000;
	}

	public static int getDeltaDayDif(long time1, long time2) {
		// Integer division truncates toward zero. For example, 1.5 days apart gives 1, and the
		// result is negative when time2 is earlier.
		return (int) ((time2 - time1) / dayToMillis());
	}

	public static Date getCurrentDate() {
		return getDate(getCurrentTime());
	}

	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	public static Date getDate(double timeInMillis) {
		return getDate((long)timeInMillis);

	}

	public static Date getDate(long timeInMillis) {
		Date date = new Date();
		date.setTime(timeInMillis);
		return date;
	}
}
