// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class SystemSummaryConfig {
    private java.lang.String architecture;
    private java.lang.String hostMacAddress;
    private java.lang.String ilomIPAddress;
    private java.lang.String ilomMacAddress;
    private java.lang.Number isPdomContainer;
    private java.lang.String manufacturer;
    private java.lang.String model;
    private java.lang.String name;
    private java.lang.String partNumber;
    private java.lang.String serialNumber;
    private java.lang.Number totalMemory;
    public SystemSummaryConfig() {}
    public java.lang.String getArchitecture() { return architecture; }
    public java.lang.String getHostMacAddress() { return hostMacAddress; }
    public java.lang.String getIlomIPAddress() { return ilomIPAddress; }
    public java.lang.String getIlomMacAddress() { return ilomMacAddress; }
    public java.lang.Number getIsPdomContainer() { return isPdomContainer; }
    public java.lang.String getManufacturer() { return manufacturer; }
    public java.lang.String getModel() { return model; }
    public java.lang.String getName() { return name; }
    public java.lang.String getPartNumber() { return partNumber; }
    public java.lang.String getSerialNumber() { return serialNumber; }
    public java.lang.Number getTotalMemory() { return totalMemory; }
    public void setArchitecture(java.lang.String architecture) { this.architecture = architecture; }
    public void setHostMacAddress(java.lang.String hostMacAddress) { this.hostMacAddress = hostMacAddress; }
    public void setIlomIPAddress(java.lang.String ilomIPAddress) { this.ilomIPAddress = ilomIPAddress; }
    public void setIlomMacAddress(java.lang.String ilomMacAddress) { this.ilomMacAddress = ilomMacAddress; }
    public void setIsPdomContainer(java.lang.Number isPdomContainer) { this.isPdomContainer = isPdomContainer; }
    public void setManufacturer(java.lang.String manufacturer) { this.manufacturer = manufacturer; }
    public void setModel(java.lang.String model) { this.model = model; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setPartNumber(java.lang.String partNumber) { this.partNumber = partNumber; }
    public void setSerialNumber(java.lang.String serialNumber) { this.serialNumber = serialNumber; }
    public void setTotalMemory(java.lang.Number totalMemory) { this.totalMemory = totalMemory; }
}
