// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class PrecheckForRemoteHostRequest {
    public PrecheckForRemoteHostRequest() {}
    public java.lang.Object getAuthScheme() { return null; }
    public int getTimeout() { return 0; }
    public boolean getUseProxy() { return false; }
    public java.util.Map<java.lang.String, java.lang.String> getValidationCmds() { return new java.util.HashMap<>(); }
}
