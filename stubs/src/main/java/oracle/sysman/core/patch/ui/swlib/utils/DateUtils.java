// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.patch.ui.swlib.utils;

public class DateUtils {
    public DateUtils() {}
    public static java.lang.String toRelativeFormat(java.sql.Timestamp a0) { return null; }
}
