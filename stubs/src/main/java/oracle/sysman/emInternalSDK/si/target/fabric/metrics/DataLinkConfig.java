// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.fabric.metrics;

public class DataLinkConfig {
    private java.lang.String fabricTag;
    private java.lang.String type;
    public DataLinkConfig() {}
    public java.lang.String getFabricTag() { return fabricTag; }
    public java.lang.String getType() { return type; }
    public void setFabricTag(java.lang.String fabricTag) { this.fabricTag = fabricTag; }
    public void setType(java.lang.String type) { this.type = type; }
}
