// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.pdu.metrics;

public class SummaryConfig {
    private java.lang.String macAddress;
    private java.lang.String model;
    private java.lang.String serialNumber;
    public SummaryConfig() {}
    public java.lang.String getMacAddress() { return macAddress; }
    public java.lang.String getModel() { return model; }
    public java.lang.String getSerialNumber() { return serialNumber; }
    public void setMacAddress(java.lang.String macAddress) { this.macAddress = macAddress; }
    public void setModel(java.lang.String model) { this.model = model; }
    public void setSerialNumber(java.lang.String serialNumber) { this.serialNumber = serialNumber; }
}
