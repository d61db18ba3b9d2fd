// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class StorageSystemSummaryConfig {
    private java.lang.Object identifier;
    private java.lang.String manufacturer;
    private java.lang.String model;
    private java.lang.String name;
    public StorageSystemSummaryConfig() {}
    public java.lang.Object getIdentifier() { return identifier; }
    public java.lang.String getManufacturer() { return manufacturer; }
    public java.lang.String getModel() { return model; }
    public java.lang.String getName() { return name; }
    public void setIdentifier(java.lang.Object identifier) { this.identifier = identifier; }
    public void setManufacturer(java.lang.String manufacturer) { this.manufacturer = manufacturer; }
    public void setModel(java.lang.String model) { this.model = model; }
    public void setName(java.lang.String name) { this.name = name; }
}
