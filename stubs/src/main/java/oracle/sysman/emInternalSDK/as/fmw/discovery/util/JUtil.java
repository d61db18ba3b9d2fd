// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.as.fmw.discovery.util;

public class JUtil {
    public JUtil() {}
    public static boolean isNullOrEmpty(java.lang.Object lTName) { return false; }
    public static boolean isSame(java.util.List<java.lang.String> lOrgVal, java.util.List<java.lang.String> m_listMainDomains) { return false; }
    public static java.util.List<java.lang.String> merge(java.util.List<java.lang.String> lListMainDomainsFromPF, java.util.List<java.lang.String> lListMainDomainsFromPFl) { return new java.util.ArrayList<>(); }
    public static java.util.List<java.lang.String> toListOfUniqueElements(java.util.ArrayList<java.lang.String> faOhList1) { return new java.util.ArrayList<>(); }
    public static java.lang.String toString(java.lang.Object m_listMainDomains, java.lang.String a1) { return null; }
    public static java.util.List<java.lang.String> toUpperCase(java.util.List<java.lang.String> pListHost, java.util.Locale a1) { return new java.util.ArrayList<>(); }
}
