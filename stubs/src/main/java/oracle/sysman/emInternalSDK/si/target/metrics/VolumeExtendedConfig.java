// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class VolumeExtendedConfig {
    public VolumeExtendedConfig() {}
    public java.lang.String getCompression() { return null; }
    public java.lang.Number getCompressionRatio() { return null; }
    public java.lang.Object getIdentifier() { return null; }
    public java.lang.Number getSnapSpaceUsageInBytes() { return null; }
    public java.lang.String getTags() { return null; }
}
