// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.auth.os.nativeagent;

public class AuthProcessConfigParameters {
    public AuthProcessConfigParameters() {}
    public oracle.sysman.emSDK.agent.auth.TMAuthScheme getAuthScheme() { return new oracle.sysman.emSDK.agent.auth.TMAuthScheme(); }
    public oracle.sysman.gcagent.util.auth.os.AuthProcessWorkingDirectory getChildWorkingDirectory() { return new oracle.sysman.gcagent.util.auth.os.AuthProcessWorkingDirectory(); }
    public java.util.Map<java.lang.String, java.lang.String> getEnv() { return new java.util.HashMap<>(); }
    public boolean isRedirectError() { return false; }
}
