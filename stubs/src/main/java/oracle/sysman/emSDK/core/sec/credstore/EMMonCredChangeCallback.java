// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.sec.credstore;

public interface EMMonCredChangeCallback {
    default java.util.List<oracle.sysman.emSDK.core.sec.credstore.RelatedMonitoringData> getRelatedTargetNames(java.sql.Connection conn, java.lang.String targetName, java.lang.String targetType, java.lang.String setName) throws oracle.sysman.emSDK.core.sec.credstore.EMCredentialException { return new java.util.ArrayList<>(); }
}
