// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.ecm.track;

public class SnapshotFactory {
    public SnapshotFactory() {}
    public static void refreshTargetConfig(java.lang.String hostGuid, java.lang.String[] a1, oracle.jdbc.OracleConnection connection, boolean a3) {}
    public static java.lang.String submitSnapshotCollectionJob(java.lang.String jobName, java.lang.String jobDescription, oracle.sysman.emSDK.job.model.Target[] a2, oracle.sysman.emSDK.core.util.jdbc.EMConnection a3) { return null; }
}
