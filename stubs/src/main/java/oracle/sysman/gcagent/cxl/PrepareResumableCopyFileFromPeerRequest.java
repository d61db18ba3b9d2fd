// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class PrepareResumableCopyFileFromPeerRequest {
    public PrepareResumableCopyFileFromPeerRequest() {}
    public oracle.sysman.emSDK.agent.auth.TMAuthScheme getAuthScheme() { return new oracle.sysman.emSDK.agent.auth.TMAuthScheme(); }
    public java.lang.String getFileName() { return null; }
    public java.lang.Object getPeerAgentId() { return null; }
    public oracle.sysman.emSDK.agent.TargetID getTargetId() { return new oracle.sysman.emSDK.agent.TargetID(); }
}
