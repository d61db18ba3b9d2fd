// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.auth;

public class TMPDPOptions {
    public TMPDPOptions() {}
    public TMPDPOptions(java.lang.Object a0, java.lang.String runAs) {}
    public static oracle.sysman.emSDK.agent.auth.TMPDPOptions getNonTrustedPDPOptions(java.util.Properties props) { return new oracle.sysman.emSDK.agent.auth.TMPDPOptions(); }
    public java.lang.String getRunAsUser() { return null; }
}
