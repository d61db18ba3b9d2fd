// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class FilesystemExtendedConfig {
    private java.lang.String compression;
    private java.lang.Number compressionRatio;
    private java.lang.Object identifier;
    private java.lang.String shareNFS;
    private java.lang.String shareSMB;
    private java.lang.Number snapSpaceUsageInBytes;
    public FilesystemExtendedConfig() {}
    public java.lang.String getCompression() { return compression; }
    public java.lang.Number getCompressionRatio() { return compressionRatio; }
    public java.lang.Object getIdentifier() { return identifier; }
    public java.lang.String getShareNFS() { return shareNFS; }
    public java.lang.String getShareSMB() { return shareSMB; }
    public java.lang.Number getSnapSpaceUsageInBytes() { return snapSpaceUsageInBytes; }
    public void setCompression(java.lang.String compression) { this.compression = compression; }
    public void setCompressionRatio(java.lang.Number compressionRatio) { this.compressionRatio = compressionRatio; }
    public void setIdentifier(java.lang.Object identifier) { this.identifier = identifier; }
    public void setShareNFS(java.lang.String shareNFS) { this.shareNFS = shareNFS; }
    public void setShareSMB(java.lang.String shareSMB) { this.shareSMB = shareSMB; }
    public void setSnapSpaceUsageInBytes(java.lang.Number snapSpaceUsageInBytes) { this.snapSpaceUsageInBytes = snapSpaceUsageInBytes; }
}
