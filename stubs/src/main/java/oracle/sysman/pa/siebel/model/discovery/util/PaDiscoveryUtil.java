// Stand-in for a class of the project's own package pa.siebel.model.discovery.util (part 094) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pa.siebel.model.discovery.util;

public class PaDiscoveryUtil {
    public PaDiscoveryUtil() {}
    public static java.lang.Object convertObjectToPassword(java.lang.Object a0) { return null; }
}
