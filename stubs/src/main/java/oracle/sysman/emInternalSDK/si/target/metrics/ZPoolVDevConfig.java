// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class ZPoolVDevConfig {
    private java.lang.String identifier;
    private java.lang.String subType;
    private java.lang.String type;
    public ZPoolVDevConfig() {}
    public java.lang.String getIdentifier() { return identifier; }
    public java.lang.String getSubType() { return subType; }
    public java.lang.String getType() { return type; }
    public void setIdentifier(java.lang.String identifier) { this.identifier = identifier; }
    public void setSubType(java.lang.String subType) { this.subType = subType; }
    public void setType(java.lang.String type) { this.type = type; }
}
