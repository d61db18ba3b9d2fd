// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.as.fmw.discovery.discover;

public class WeblogicDiscovery {
    public WeblogicDiscovery() {}
    public static java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> discover(java.lang.String[] args) { return new java.util.ArrayList<>(); }
    public static void printTargets(java.util.List<oracle.sysman.emSDK.emd.dtd.TargetInstance> lTargetsList) {}
}
