// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.util.cabo;

public class PageUtil {
    public PageUtil() {}
    public static java.lang.String getDestination(java.lang.String a0, java.lang.Object a1, java.util.Hashtable cancelEvent) { return null; }
}
