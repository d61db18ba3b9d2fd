// Stand-in for a class of the project's own package gcagent.util.auth.os (part 051) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.auth.os;

public class AuthPDPSettingsFactory {
    public AuthPDPSettingsFactory() {}
    public static oracle.sysman.gcagent.util.auth.os.AuthPDPSettingsFactory getInstance() { return new oracle.sysman.gcagent.util.auth.os.AuthPDPSettingsFactory(); }
    public oracle.sysman.gcagent.util.auth.os.AuthPDPSettings getPDPSettings(oracle.sysman.emSDK.agent.auth.TMPDPOptions a0, java.lang.String hostname) { return new oracle.sysman.gcagent.util.auth.os.AuthPDPSettings(); }
}
