// Stand-in for a class of the project's own package emas.sdk.view.discovery (part 004) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.sdk.view.discovery;

public class FmwDiscoveryUtil {
    public FmwDiscoveryUtil() {}
    public static java.lang.String getDomainRefreshDisplayTime(java.lang.String domainName, java.lang.String a1, java.sql.Connection a2) { return null; }
}
