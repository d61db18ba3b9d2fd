// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class ComponentInfoConfigTargetComponent extends oracle.sysman.emInternalSDK.core.model.config.si.ConfigMetric {
    public ComponentInfoConfigTargetComponent() {}
    public java.lang.String getComponentId() { return null; }
    public java.lang.String getComponentParentId() { return null; }
    public java.lang.String getInternalLocationId() { return null; }
    public java.lang.String getManufacturer() { return null; }
    public java.lang.String getModel() { return null; }
    public java.lang.String getPartNumber() { return null; }
    public java.lang.String getPhysicalClass() { return null; }
    public java.lang.Number getPhysicalParentRelPos() { return null; }
    public java.lang.String getSerialNumber() { return null; }
    public java.lang.String getVersion() { return null; }
}
