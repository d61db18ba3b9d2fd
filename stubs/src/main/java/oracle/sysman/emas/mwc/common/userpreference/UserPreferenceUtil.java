// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.common.userpreference;

public class UserPreferenceUtil {
    public UserPreferenceUtil() {}
    public UserPreferenceUtil(java.sql.Connection a0, java.lang.String user, java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> inputRegionMap) {}
    public oracle.sysman.emas.mwc.common.userpreference.UserPreferenceData getUserPreferenceData() { return new oracle.sysman.emas.mwc.common.userpreference.UserPreferenceData(); }
}
