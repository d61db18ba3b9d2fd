// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the user preferences saved (in memory, for the repository), a copy of each by user, and answers them (null for a user with none) and the e-mail addresses saved with them.
package oracle.sysman.emInternalSDK.cloud.xaas.notification;

public class EmailServiceNotificationDataStore {
    private static final java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData> s_saved = java.util.Collections.synchronizedMap(new java.util.HashMap<>());
    public EmailServiceNotificationDataStore() {}
    public EmailServiceNotificationDataStore(java.sql.Connection connection) throws java.sql.SQLException {}
    /** Keeps a copy of the preferences for their user. */
    public static void save(oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData data) {
        s_saved.put(data.getUser(), (oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData) data.clone());
    }
    public java.util.Set<java.lang.String> fetchPreferredEmailIdsForUser(java.lang.String user) {
        oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData data = s_saved.get(user);
        return data == null || data.getEmailIds() == null ? new java.util.HashSet<>() : new java.util.LinkedHashSet<>(data.getEmailIds());
    }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData> fetchSsaUserpreferences() {
        java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData> all = new java.util.HashMap<>();
        for (java.lang.String user : s_saved.keySet()) all.put(user, fetchSsaUserpreferences(user));
        return all;
    }
    public oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData fetchSsaUserpreferences(java.lang.String user) {
        oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData data = user == null ? null : s_saved.get(user);
        return data == null ? null : (oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData) data.clone();
    }
}
