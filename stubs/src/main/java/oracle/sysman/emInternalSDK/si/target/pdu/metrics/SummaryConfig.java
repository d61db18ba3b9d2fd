// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.pdu.metrics;

public class SummaryConfig {
    public SummaryConfig() {}
    public java.lang.String getMacAddress() { return null; }
    public java.lang.String getModel() { return null; }
    public java.lang.String getSerialNumber() { return null; }
}
