// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.pagemodel;

public class ContextObject {
    public ContextObject() {}
    public java.lang.Object getContextType() { return null; }
    public java.lang.String getName() { return null; }
    public java.util.Map getParamMap() { return new java.util.HashMap<>(); }
    public java.lang.String getType() { return null; }
    public void setName(java.lang.String guid) {}
    public void setType(java.lang.String configName) {}
}
