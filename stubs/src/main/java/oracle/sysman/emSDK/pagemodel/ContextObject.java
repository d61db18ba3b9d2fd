// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and its parameter map and gives them back, and does no other work.
package oracle.sysman.emSDK.pagemodel;

public class ContextObject {
    private java.lang.String name;
    private java.lang.String type;
    private final java.util.Map paramMap = new java.util.HashMap<>();
    public ContextObject() {}
    public java.lang.Object getContextType() { return null; }
    public java.lang.String getName() { return name; }
    public java.util.Map getParamMap() { return paramMap; }
    public java.lang.String getType() { return type; }
    public void setName(java.lang.String guid) { this.name = guid; }
    public void setType(java.lang.String configName) { this.type = configName; }
}
