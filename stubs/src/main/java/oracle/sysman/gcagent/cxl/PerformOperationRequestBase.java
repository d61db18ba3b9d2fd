// Stand-in for a class of the project's own package gcagent.cxl (part 052) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.cxl;

public class PerformOperationRequestBase extends oracle.sysman.gcagent.cxl.PerformOperationRequest {
    private oracle.sysman.emSDK.agent.auth.TMCredAuthScheme m_authScheme = new oracle.sysman.emSDK.agent.auth.TMCredAuthScheme();
    public boolean m_allowingUnsafe;
    public java.lang.Object m_jobId;
    public java.lang.String m_pluginId;
    public oracle.sysman.emSDK.agent.TargetID m_targetId;
    public int m_timeout;
    public PerformOperationRequestBase() {}
    public void appendTargetID(java.lang.StringBuilder content) {}
    protected java.lang.String contentString() { return null; }
    public oracle.sysman.emSDK.agent.auth.TMCredAuthScheme getAuthScheme() { return m_authScheme; }
    public java.lang.String getJobId() { return null; }
    public oracle.sysman.gcagent.jaxb.cxl.ObjectFactory getObjectFactory() { return new oracle.sysman.gcagent.jaxb.cxl.ObjectFactory(); }
    public java.lang.String getPluginId() { return null; }
    public oracle.sysman.emSDK.agent.TargetID getTargetId() { return new oracle.sysman.emSDK.agent.TargetID(); }
    public boolean isAllowingUnsafe() { return false; }
    public boolean isKeptAlive() { return false; }
    protected void packEntry(oracle.sysman.gcagent.jaxb.cxl.JaxbEntry entry) {}
    public void setAuthScheme(oracle.sysman.emSDK.agent.auth.TMCredAuthScheme authScheme) { this.m_authScheme = authScheme; }
    protected void unpackEntry(oracle.sysman.gcagent.jaxb.cxl.JaxbEntry entry) {}
}
