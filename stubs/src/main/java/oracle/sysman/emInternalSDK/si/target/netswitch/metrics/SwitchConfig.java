// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.netswitch.metrics;

public class SwitchConfig {
    private java.lang.String arch;
    private java.lang.String manufacturer;
    private java.lang.String mgmtIPAddress;
    private java.lang.String model;
    private java.lang.String serialNumber;
    private java.lang.String version;
    public SwitchConfig() {}
    public java.lang.String getArch() { return arch; }
    public java.lang.String getManufacturer() { return manufacturer; }
    public java.lang.String getMgmtIPAddress() { return mgmtIPAddress; }
    public java.lang.String getModel() { return model; }
    public java.lang.String getSerialNumber() { return serialNumber; }
    public java.lang.String getVersion() { return version; }
    public void setArch(java.lang.String arch) { this.arch = arch; }
    public void setManufacturer(java.lang.String manufacturer) { this.manufacturer = manufacturer; }
    public void setMgmtIPAddress(java.lang.String mgmtIPAddress) { this.mgmtIPAddress = mgmtIPAddress; }
    public void setModel(java.lang.String model) { this.model = model; }
    public void setSerialNumber(java.lang.String serialNumber) { this.serialNumber = serialNumber; }
    public void setVersion(java.lang.String version) { this.version = version; }
}
