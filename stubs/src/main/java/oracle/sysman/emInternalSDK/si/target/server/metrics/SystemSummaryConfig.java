// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class SystemSummaryConfig {
    public SystemSummaryConfig() {}
    public java.lang.String getArchitecture() { return null; }
    public java.lang.String getHostMacAddress() { return null; }
    public java.lang.String getIlomIPAddress() { return null; }
    public java.lang.String getIlomMacAddress() { return null; }
    public oracle.sysman.emInternalSDK.si.target.server.metrics.IsPdomContainer getIsPdomContainer() { return new oracle.sysman.emInternalSDK.si.target.server.metrics.IsPdomContainer(); }
    public java.lang.String getManufacturer() { return null; }
    public java.lang.String getModel() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getPartNumber() { return null; }
    public java.lang.String getSerialNumber() { return null; }
    public java.lang.Number getTotalMemory() { return null; }
}
