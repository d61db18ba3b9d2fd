// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.agent.auth;

public class TMPDPOptions {
    private java.lang.String runAsUser;
    public TMPDPOptions() {}
    public TMPDPOptions(java.lang.Object a0, java.lang.String runAs) { this.runAsUser = runAs; }
    public static oracle.sysman.emSDK.agent.auth.TMPDPOptions getNonTrustedPDPOptions(java.util.Properties props) { return new oracle.sysman.emSDK.agent.auth.TMPDPOptions(); }
    public java.lang.String getRunAsUser() { return runAsUser; }
}
