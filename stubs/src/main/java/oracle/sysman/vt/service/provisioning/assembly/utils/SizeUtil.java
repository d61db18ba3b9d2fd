// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.service.provisioning.assembly.utils;

public class SizeUtil {
    public SizeUtil() {}
    public static java.lang.Long convertToMB(java.lang.Object val, java.lang.Object a1) { return null; }
}
