// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.model.applicationModule.common;

public class SdkssaServiceUserPreferenceAM {
    public SdkssaServiceUserPreferenceAM() {}
    public java.util.SortedSet<oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor> fetchServicePreferences(java.lang.String serviceFamily) { return new java.util.TreeSet<>(); }
    public void saveServicePreferences(java.util.Map<java.lang.String, java.lang.String> servicePreferenceMap, java.lang.String serviceFamily) {}
    public void saveUserPreferences(java.util.Map<java.lang.String, java.lang.Object> userPreferenceMap) {}
    public void validateServicePreferences(java.util.Map<java.lang.String, java.lang.String> servicePreferenceMap, java.lang.String serviceFamily) {}
    public void validateUserPreferences(java.util.Map<java.lang.String, java.lang.Object> userPreferenceMap) {}
}
