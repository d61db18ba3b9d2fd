// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.userpreference.handler;

public class AbstractUserPreferenceHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public AbstractUserPreferenceHandler() {}
    public oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString getDescription() { return new oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString(); }
    public oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString getDisplayName() { return new oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString(); }
    public java.lang.String getTaskFlowId() { return null; }
    public void preFetch(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> serviceUserPreferences) {}
    public void preSave(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> serviceUserPreferences) {}
    public boolean validate(java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> servicePreferenceMap) throws oracle.sysman.emInternalSDK.cfw.core.CfwValidationException { return false; }
}
