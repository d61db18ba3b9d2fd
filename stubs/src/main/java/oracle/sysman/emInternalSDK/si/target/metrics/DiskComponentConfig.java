// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class DiskComponentConfig {
    private java.lang.String componentId;
    private java.lang.Double sizeInGB;
    private java.lang.String use;
    public DiskComponentConfig() {}
    public java.lang.String getComponentId() { return componentId; }
    public java.lang.Double getSizeInGB() { return sizeInGB; }
    public java.lang.String getUse() { return use; }
    public void setComponentId(java.lang.String componentId) { this.componentId = componentId; }
    public void setSizeInGB(java.lang.Double sizeInGB) { this.sizeInGB = sizeInGB; }
    public void setUse(java.lang.String use) { this.use = use; }
}
