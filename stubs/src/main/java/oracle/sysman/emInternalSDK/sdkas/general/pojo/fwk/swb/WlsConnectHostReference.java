// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb;

public class WlsConnectHostReference {
    public WlsConnectHostReference() {}
    public oracle.sysman.emSDK.agent.auth.TMAuthScheme getTMAuthScheme(java.lang.Object a0) { return new oracle.sysman.emSDK.agent.auth.TMAuthScheme(); }
    public oracle.sysman.emSDK.agent.auth.TMAuthScheme getTMAuthScheme(java.lang.String targetName, java.lang.String targetType) { return new oracle.sysman.emSDK.agent.auth.TMAuthScheme(); }
}
