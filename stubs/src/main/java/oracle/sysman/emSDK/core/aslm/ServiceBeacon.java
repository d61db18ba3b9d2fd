// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm;

public class ServiceBeacon {
    public ServiceBeacon() {}
    public java.lang.String getAgentURL() { return null; }
    public java.lang.String getGuid() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getPlatform() { return null; }
    public java.lang.String getType() { return null; }
    public boolean isKey() { return false; }
    public boolean isLocal() { return false; }
    public void setAgentURL(java.lang.String a0) {}
    public void setKey(boolean a0) {}
    public void setLocal(boolean a0) {}
    public void setPlatform(java.lang.String a0) {}
}
