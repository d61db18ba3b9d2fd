// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.notification;

public class EmailServiceNotificationDataStore {
    public EmailServiceNotificationDataStore() {}
    public EmailServiceNotificationDataStore(java.sql.Connection connection) throws java.sql.SQLException {}
    public java.util.Set<java.lang.String> fetchPreferredEmailIdsForUser(java.lang.String user) { return new java.util.HashSet<>(); }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData> fetchSsaUserpreferences() { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData fetchSsaUserpreferences(java.lang.String a0) { return new oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData(); }
}
