// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.metrics;

public class VolumeExtendedConfig {
    private java.lang.String compression;
    private java.lang.Number compressionRatio;
    private java.lang.Object identifier;
    private java.lang.Number snapSpaceUsageInBytes;
    private java.lang.String tags;
    public VolumeExtendedConfig() {}
    public java.lang.String getCompression() { return compression; }
    public java.lang.Number getCompressionRatio() { return compressionRatio; }
    public java.lang.Object getIdentifier() { return identifier; }
    public java.lang.Number getSnapSpaceUsageInBytes() { return snapSpaceUsageInBytes; }
    public java.lang.String getTags() { return tags; }
    public void setCompression(java.lang.String compression) { this.compression = compression; }
    public void setCompressionRatio(java.lang.Number compressionRatio) { this.compressionRatio = compressionRatio; }
    public void setIdentifier(java.lang.Object identifier) { this.identifier = identifier; }
    public void setSnapSpaceUsageInBytes(java.lang.Number snapSpaceUsageInBytes) { this.snapSpaceUsageInBytes = snapSpaceUsageInBytes; }
    public void setTags(java.lang.String tags) { this.tags = tags; }
}
