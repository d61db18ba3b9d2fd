package oracle.sysman.si.uifwk;

import java.util.Date;

/**
 * The dates the UI's time windows are built from, taken when the instance is made: "NOW", and
 * "NOW_MINUS_24H" and "NOW_MINUS_7D" one day and seven days before it. Other keys give null.
 */
public class CommonDates {

    private static final long HOUR = 60L * 60L * 1000L;

    private final long now = System.currentTimeMillis();

    public static CommonDates getCommonDates() {
        return new CommonDates();
    }

    public Object get(String key) {
        if ("NOW".equals(key)) {
            return new Date(now);
        } else if ("NOW_MINUS_24H".equals(key)) {
            return new Date(now - 24L * HOUR);
        } else if ("NOW_MINUS_7D".equals(key)) {
            return new Date(now - 7L * 24L * HOUR);
        }
        return null;
    }
}
