// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.tgtctls.state;

public class TargetData {
    public TargetData() {}
    public static void setTargetDataStale() {}
    public static void setTargetDataStale(javax.servlet.http.HttpServletRequest a0) {}
}
