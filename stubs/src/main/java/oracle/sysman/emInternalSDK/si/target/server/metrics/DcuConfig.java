// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.server.metrics;

public class DcuConfig {
    public DcuConfig() {}
    public java.lang.String getDcuId() { return null; }
    public java.lang.Number getMemoryInGB() { return null; }
    public java.lang.Number getNumberOfCpus() { return null; }
    public java.lang.Number getNumberOfFans() { return null; }
    public java.lang.String getPdomId() { return null; }
    public java.lang.String getPowerStatus() { return null; }
}
