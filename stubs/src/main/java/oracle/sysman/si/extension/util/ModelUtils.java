// Stand-in for a class of the project's own package si.extension.util (part 156) that is not in this source tree: it holds only the members this code uses; naturalCompare orders two texts run by run, runs of digits by their number and the other runs as text (the order 156's admin pages sort ports by: "Port 2" before "Port 10"), texts equal so far by their plain order; the flag (false from every caller) is not shown by any file and changes nothing. The rest does no real work.
package oracle.sysman.si.extension.util;

public class ModelUtils {
    private static final java.util.regex.Pattern RUNS = java.util.regex.Pattern.compile("\\d+|\\D+");
    public ModelUtils() {}
    public static java.lang.Double convertKBToMB(java.lang.Object a0) { return null; }
    public static int naturalCompare(java.lang.String o1, java.lang.String o2, boolean a2) {
        java.util.regex.Matcher m1 = RUNS.matcher(o1), m2 = RUNS.matcher(o2);
        while (m1.find() && m2.find()) {
            java.lang.String r1 = m1.group(), r2 = m2.group();
            int c = java.lang.Character.isDigit(r1.charAt(0)) && java.lang.Character.isDigit(r2.charAt(0)) ? new java.math.BigInteger(r1).compareTo(new java.math.BigInteger(r2)) : r1.compareTo(r2);
            if (c != 0) return c;
        }
        return o1.compareTo(o2);
    }
}
