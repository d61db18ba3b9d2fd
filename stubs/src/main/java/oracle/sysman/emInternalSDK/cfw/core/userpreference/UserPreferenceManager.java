// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.userpreference;

public class UserPreferenceManager {
    public UserPreferenceManager() {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.userpreference.GeneralUserPreferences> getAllGeneralUsersPreferences() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder>>> getAllServicesUserPreferences() { return new java.util.HashMap<>(); }
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getServiceFamilyUserPreferences(java.lang.String a0) { return new java.util.HashMap<>(); }
    public void saveAllUserPreferences(java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder>>> allServicePreferenceMap, java.lang.Object a1) {}
}
