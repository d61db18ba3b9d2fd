// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; compareVersion compares two dotted versions part by part (numbers as numbers, other parts as text, a missing part counting as 0) and answers -1, 0 or 1.
package oracle.sysman.emSDK.core.util.jdk;

public class VersionUtil {
    public VersionUtil() {}
    public static int compareVersion(java.lang.String version, java.lang.String a1) {
        java.lang.String[] a = version.trim().split("\\."), b = a1.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            java.lang.String x = i < a.length ? a[i].trim() : "0", y = i < b.length ? b[i].trim() : "0";
            int c = x.matches("\\d+") && y.matches("\\d+") ? new java.math.BigInteger(x).compareTo(new java.math.BigInteger(y)) : x.compareTo(y);
            if (c != 0) return c < 0 ? -1 : 1;
        }
        return 0;
    }
}
