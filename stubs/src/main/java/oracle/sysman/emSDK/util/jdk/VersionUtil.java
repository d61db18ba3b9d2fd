// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; compareVersions compares two dotted versions part by part (numbers as numbers, other parts as text, a missing part counting as 0; with a count, only that many leading parts) and answers -1, 0 or 1.
package oracle.sysman.emSDK.util.jdk;

public class VersionUtil {
    public VersionUtil() {}
    public static int compareVersions(java.lang.String version, java.lang.String a1) { return compareVersions(version, a1, Integer.MAX_VALUE); }
    public static int compareVersions(java.lang.String a0, java.lang.String a1, int a2) {
        java.lang.String[] a = a0.trim().split("\\."), b = a1.trim().split("\\.");
        for (int i = 0; i < Math.min(a2, Math.max(a.length, b.length)); i++) {
            java.lang.String x = i < a.length ? a[i].trim() : "0", y = i < b.length ? b[i].trim() : "0";
            int c = x.matches("\\d+") && y.matches("\\d+") ? new java.math.BigInteger(x).compareTo(new java.math.BigInteger(y)) : x.compareTo(y);
            if (c != 0) return c < 0 ? -1 : 1;
        }
        return 0;
    }
}
