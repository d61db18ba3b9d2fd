// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas.utils;

public class DbaasUtils {
    public DbaasUtils() {}
    public static java.util.HashMap getDateTimeZone(java.lang.String startDate, java.lang.String a1) throws java.text.ParseException { return new java.util.HashMap<>(); }
    public static boolean isAdmin(java.lang.String a0) { return false; }
}
