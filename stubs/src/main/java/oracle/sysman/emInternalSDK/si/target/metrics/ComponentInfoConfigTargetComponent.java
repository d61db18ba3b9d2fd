// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class ComponentInfoConfigTargetComponent extends oracle.sysman.emInternalSDK.core.model.config.si.ConfigMetric {
    private java.lang.String componentId;
    private java.lang.String componentParentId;
    private java.lang.String internalLocationId;
    private java.lang.String manufacturer;
    private java.lang.String model;
    private java.lang.String partNumber;
    private java.lang.String physicalClass;
    private java.lang.Number physicalParentRelPos;
    private java.lang.String serialNumber;
    private java.lang.String version;
    public ComponentInfoConfigTargetComponent() {}
    public java.lang.String getComponentId() { return componentId; }
    public java.lang.String getComponentParentId() { return componentParentId; }
    public java.lang.String getInternalLocationId() { return internalLocationId; }
    public java.lang.String getManufacturer() { return manufacturer; }
    public java.lang.String getModel() { return model; }
    public java.lang.String getPartNumber() { return partNumber; }
    public java.lang.String getPhysicalClass() { return physicalClass; }
    public java.lang.Number getPhysicalParentRelPos() { return physicalParentRelPos; }
    public java.lang.String getSerialNumber() { return serialNumber; }
    public java.lang.String getVersion() { return version; }
    public void setComponentId(java.lang.String componentId) { this.componentId = componentId; }
    public void setComponentParentId(java.lang.String componentParentId) { this.componentParentId = componentParentId; }
    public void setInternalLocationId(java.lang.String internalLocationId) { this.internalLocationId = internalLocationId; }
    public void setManufacturer(java.lang.String manufacturer) { this.manufacturer = manufacturer; }
    public void setModel(java.lang.String model) { this.model = model; }
    public void setPartNumber(java.lang.String partNumber) { this.partNumber = partNumber; }
    public void setPhysicalClass(java.lang.String physicalClass) { this.physicalClass = physicalClass; }
    public void setPhysicalParentRelPos(java.lang.Number physicalParentRelPos) { this.physicalParentRelPos = physicalParentRelPos; }
    public void setSerialNumber(java.lang.String serialNumber) { this.serialNumber = serialNumber; }
    public void setVersion(java.lang.String version) { this.version = version; }
}
