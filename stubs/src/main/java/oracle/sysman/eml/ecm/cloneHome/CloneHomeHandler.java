// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.cloneHome;

public class CloneHomeHandler {
    public CloneHomeHandler() {}
    public static java.util.Map checkCloneSourcePrereqs(java.util.HashMap args) { return new java.util.HashMap<>(); }
    public static java.util.Map getIASProperties(java.util.Locale locale, java.lang.String emdURL, java.lang.String sourcePlatform, java.lang.String loc, java.lang.String plainUserName, java.lang.String pw, oracle.sysman.emSDK.emd.comm.PDPRuntime pdpRuntime) { return new java.util.HashMap<>(); }
    public static java.util.Map getIASProperties(java.util.Locale locale, java.lang.String emdURL, java.lang.String sourcePlatform, java.lang.String loc, java.lang.String plainUserName, java.lang.String pw, oracle.sysman.emSDK.emd.comm.PDPRuntime pdpRuntime, java.lang.String emdroot) { return new java.util.HashMap<>(); }
}
