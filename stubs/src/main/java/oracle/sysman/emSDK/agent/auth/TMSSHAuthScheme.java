// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.auth;

public class TMSSHAuthScheme extends oracle.sysman.emSDK.agent.auth.TMAuthScheme {
    public TMSSHAuthScheme() {}
    public oracle.sysman.emSDK.agent.auth.TMPDPOptions getPDPOptions() { return new oracle.sysman.emSDK.agent.auth.TMPDPOptions(); }
    public oracle.sysman.emSDK.agent.auth.TMSSHHostInfo getSshHostInfo() { return new oracle.sysman.emSDK.agent.auth.TMSSHHostInfo(); }
    public void setPDPOptions(oracle.sysman.emSDK.agent.auth.TMPDPOptions pdpOptions) {}
    public void validate() {}
}
