// Stand-in for a class of the project's own package sdkImpl.cloud.model.util (part 120) that is not in this source tree: it holds only the members this code uses; isValidEmail hands on to 212's SSAUserPreferenceViewBean.isValidEmail; saveSsaUserPrefrence hands the preferences on to the notification data store, which keeps them for their user.
package oracle.sysman.sdkImpl.cloud.model.util;

public class SSAUserPreferenceUtil {
    public SSAUserPreferenceUtil() {}
    public static boolean isValidEmail(java.lang.String emailId) { return new oracle.sysman.ssa.console.ui.home.SSAUserPreferenceViewBean().isValidEmail(emailId); }
    public static void saveSsaUserPrefrence(java.sql.Connection a0, oracle.sysman.emInternalSDK.cloud.xaas.userpreference.SsaUserPreferenceData userPreference) { oracle.sysman.emInternalSDK.cloud.xaas.notification.EmailServiceNotificationDataStore.save(userPreference); }
}
