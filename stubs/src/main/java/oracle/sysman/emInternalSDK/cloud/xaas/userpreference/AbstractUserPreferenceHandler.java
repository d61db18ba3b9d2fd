// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.userpreference;

public class AbstractUserPreferenceHandler {
    public AbstractUserPreferenceHandler() {}
    public java.lang.String getAppModuleClassName() { return null; }
    public oracle.sysman.emInternalSDK.cloud.xaas.Context.ContextType getContextType() { return new oracle.sysman.emInternalSDK.cloud.xaas.Context.ContextType(); }
    public oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getDescription() { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getDisplayName() { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public java.lang.String getPreferencesKey() { return null; }
    public java.lang.String getServiceFamily() { return null; }
    public java.lang.String getServiceType() { return null; }
    public java.lang.String getTaskflowRef() { return null; }
    public void handle(oracle.sysman.emInternalSDK.cloud.xaas.Context context, java.util.Map<java.lang.String, java.lang.Object> map) throws oracle.sysman.emInternalSDK.cloud.exception.CloudException {}
    public boolean recognize(java.lang.Object object) { return false; }
    public void validateUserPreferences(oracle.sysman.emInternalSDK.cloud.xaas.Context context, java.util.Map<java.lang.String, java.lang.Object> userPreferencesMap) throws oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException {}
}
