// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.auth;

public class TMNativeAgentAuthScheme extends oracle.sysman.emSDK.agent.auth.TMSSHAuthScheme {
    public TMNativeAgentAuthScheme() {}
    public TMNativeAgentAuthScheme(java.lang.String username, java.lang.String cleartext_password) { setUsername(username); setPassword(cleartext_password); }
    public TMNativeAgentAuthScheme(java.lang.String l_userCred, java.lang.String l_passCred, java.lang.Object a2) { setUsername(l_userCred); setPassword(l_passCred); }
}
