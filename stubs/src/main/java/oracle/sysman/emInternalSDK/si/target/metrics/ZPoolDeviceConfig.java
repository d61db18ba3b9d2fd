// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class ZPoolDeviceConfig {
    private java.lang.String vDevIdentifier;
    private java.lang.String vDevTypeIdentifier;
    public ZPoolDeviceConfig() {}
    public java.lang.String getVDevIdentifier() { return vDevIdentifier; }
    public java.lang.String getVDevTypeIdentifier() { return vDevTypeIdentifier; }
    public void setVDevIdentifier(java.lang.String vDevIdentifier) { this.vDevIdentifier = vDevIdentifier; }
    public void setVDevTypeIdentifier(java.lang.String vDevTypeIdentifier) { this.vDevTypeIdentifier = vDevTypeIdentifier; }
}
