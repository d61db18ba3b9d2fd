// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.fabric.metrics;

public class DataLinkConfig {
    public DataLinkConfig() {}
    public java.lang.String getFabricTag() { return null; }
    public java.lang.String getType() { return null; }
}
