// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.model.applicationModule;

public class HandlerProxy implements oracle.sysman.emInternalSDK.cloud.Displayable {
    public HandlerProxy() {}
    public oracle.sysman.emInternalSDK.cloud.model.applicationModule.Description getDescription() { return new oracle.sysman.emInternalSDK.cloud.model.applicationModule.Description(); }
    public oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getDisplayName() { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public java.lang.String getServiceFamily() { return null; }
    public java.lang.String getServiceType() { return null; }
    public java.lang.String getTaskflowRef() { return null; }
}
