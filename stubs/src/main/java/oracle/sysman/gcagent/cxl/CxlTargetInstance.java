// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class CxlTargetInstance {
    public CxlTargetInstance() {}
    public java.lang.String getContent() { return null; }
    public java.lang.String getEmdUrl() { return null; }
    public java.lang.String getName() { return null; }
    public oracle.sysman.emSDK.agent.TargetID getTargetID() { return new oracle.sysman.emSDK.agent.TargetID(); }
    public java.lang.String getType() { return null; }
    public void populate(java.lang.String content) throws java.lang.Exception {}
    public void setOnHost(java.lang.String a0) {}
}
