// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.agent.auth;

public class TMSSHAuthScheme extends oracle.sysman.emSDK.agent.auth.TMAuthScheme {
    private oracle.sysman.emSDK.agent.auth.TMPDPOptions pDPOptions = new oracle.sysman.emSDK.agent.auth.TMPDPOptions();
    public TMSSHAuthScheme() {}
    public oracle.sysman.emSDK.agent.auth.TMPDPOptions getPDPOptions() { return pDPOptions; }
    public void setPDPOptions(oracle.sysman.emSDK.agent.auth.TMPDPOptions pdpOptions) { this.pDPOptions = pdpOptions; }
    public void validate() {}
}
