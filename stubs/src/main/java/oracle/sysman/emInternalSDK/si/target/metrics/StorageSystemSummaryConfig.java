// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class StorageSystemSummaryConfig {
    public StorageSystemSummaryConfig() {}
    public java.lang.Object getIdentifier() { return null; }
    public java.lang.String getManufacturer() { return null; }
    public java.lang.String getModel() { return null; }
    public java.lang.String getName() { return null; }
}
