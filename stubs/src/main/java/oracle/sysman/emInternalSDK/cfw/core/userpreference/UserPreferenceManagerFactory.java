// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.userpreference;

public class UserPreferenceManagerFactory {
    public UserPreferenceManagerFactory() {}
    public static oracle.sysman.emInternalSDK.cfw.core.userpreference.UserPreferenceManagerFactory getFactoryInstance() throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.cfw.core.userpreference.UserPreferenceManagerFactory(); }
    public oracle.sysman.emInternalSDK.cfw.core.userpreference.UserPreferenceManager getUserPreferenceManager(oracle.sysman.emInternalSDK.cfw.core.CfwContext a0) { return new oracle.sysman.emInternalSDK.cfw.core.userpreference.UserPreferenceManager(); }
}
