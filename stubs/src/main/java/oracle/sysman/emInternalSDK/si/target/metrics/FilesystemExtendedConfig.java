// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class FilesystemExtendedConfig {
    public FilesystemExtendedConfig() {}
    public java.lang.String getCompression() { return null; }
    public java.lang.Number getCompressionRatio() { return null; }
    public java.lang.Object getIdentifier() { return null; }
    public java.lang.String getShareNFS() { return null; }
    public java.lang.String getShareSMB() { return null; }
    public java.lang.Number getSnapSpaceUsageInBytes() { return null; }
}
