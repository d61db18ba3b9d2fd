// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client;

public class TMTargetInstanceProperty {
    public TMTargetInstanceProperty() {}
    public java.lang.String getName() { return null; }
    public java.lang.String getValue() { return null; }
    public boolean isDynamic() { return false; }
    public boolean isEncrypted() { return false; }
    public boolean isPreserveCR() { return false; }
    public boolean isSensitive() { return false; }
    public void setDynamic(java.lang.Boolean a0) {}
    public void setEncrypted(java.lang.Boolean a0) {}
    public void setName(java.lang.String a0) {}
    public void setPreserveCR(boolean a0) {}
    public void setValue(java.lang.String a0) {}
}
