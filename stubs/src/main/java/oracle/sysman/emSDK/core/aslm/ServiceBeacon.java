// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and the name it is made with (ServiceManager) and gives them back, and does no other work.
package oracle.sysman.emSDK.core.aslm;

public class ServiceBeacon {
    private java.lang.String agentURL;
    private boolean key;
    private boolean local;
    private java.lang.String m_platform;
    java.lang.String name;
    public ServiceBeacon() {}
    public java.lang.String getAgentURL() { return agentURL; }
    public java.lang.String getGuid() { return null; }
    public java.lang.String getName() { return name; }
    public java.lang.String getPlatform() { return m_platform; }
    public java.lang.String getType() { return null; }
    public boolean isKey() { return key; }
    public boolean isLocal() { return local; }
    public void setAgentURL(java.lang.String agentURL) { this.agentURL = agentURL; }
    public void setKey(boolean key) { this.key = key; }
    public void setLocal(boolean local) { this.local = local; }
    public void setPlatform(java.lang.String platform) { this.m_platform = platform; }
}
