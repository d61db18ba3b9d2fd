// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.swb.framework.mos;

public class MosUtil {
    public MosUtil() {}
    public static java.lang.String getViewSrUrl(java.lang.String srId) { return null; }
}
