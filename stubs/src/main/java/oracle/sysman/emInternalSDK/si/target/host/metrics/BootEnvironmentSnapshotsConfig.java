// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class BootEnvironmentSnapshotsConfig {
    private java.lang.String bootEnvironmentName;
    private java.lang.String snapshotCreationDate;
    private java.lang.String snapshotName;
    private java.lang.Number snapshotSize;
    public BootEnvironmentSnapshotsConfig() {}
    public java.lang.String getBootEnvironmentName() { return bootEnvironmentName; }
    public java.lang.String getSnapshotCreationDate() { return snapshotCreationDate; }
    public java.lang.String getSnapshotName() { return snapshotName; }
    public java.lang.Number getSnapshotSize() { return snapshotSize; }
    public void setBootEnvironmentName(java.lang.String bootEnvironmentName) { this.bootEnvironmentName = bootEnvironmentName; }
    public void setSnapshotCreationDate(java.lang.String snapshotCreationDate) { this.snapshotCreationDate = snapshotCreationDate; }
    public void setSnapshotName(java.lang.String snapshotName) { this.snapshotName = snapshotName; }
    public void setSnapshotSize(java.lang.Number snapshotSize) { this.snapshotSize = snapshotSize; }
}
