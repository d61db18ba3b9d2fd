// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its version string and compares versions part by part (parts split at dots, underscores and dashes; numbers compared as numbers, a missing part counting as 0), so "17" is later than "1.6" and "13.5" equals "13.5.0.0.0".
package oracle.sysman.oii.oiii;

public class OiiiVersion {
    private java.lang.String version;
    public OiiiVersion() {}
    public OiiiVersion(java.lang.String currentWlsVersion) { version = currentWlsVersion; }
    public java.lang.String getVerString() { return version; }
    public boolean laterThan(oracle.sysman.oii.oiii.OiiiVersion minVersion) { return compare(minVersion) > 0; }
    @Override
    public boolean equals(java.lang.Object o) { return o instanceof OiiiVersion && compare((OiiiVersion) o) == 0; }
    @Override
    public int hashCode() {
        java.lang.String[] parts = parts();
        int n = parts.length;
        while (n > 0 && parts[n - 1].matches("0+")) n--;
        int h = 1;
        for (int i = 0; i < n; i++) h = 31 * h + (parts[i].matches("\\d+") ? new java.math.BigInteger(parts[i]).hashCode() : parts[i].hashCode());
        return h;
    }
    private java.lang.String[] parts() { return version == null || version.trim().isEmpty() ? new java.lang.String[0] : version.trim().split("[._-]"); }
    private int compare(OiiiVersion other) {
        java.lang.String[] a = parts(), b = other.parts();
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            java.lang.String x = i < a.length ? a[i] : "0", y = i < b.length ? b[i] : "0";
            int c = x.matches("\\d+") && y.matches("\\d+") ? new java.math.BigInteger(x).compareTo(new java.math.BigInteger(y)) : x.compareTo(y);
            if (c != 0) return c;
        }
        return 0;
    }
}
