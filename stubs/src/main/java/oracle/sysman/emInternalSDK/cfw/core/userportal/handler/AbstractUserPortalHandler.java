// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.userportal.handler;

public class AbstractUserPortalHandler extends oracle.sysman.emInternalSDK.cfw.core.handler.Handler {
    public AbstractUserPortalHandler() {}
    public java.lang.String getMyLibraryTaskFlowId() { return null; }
    public oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString getResourceProviderColumnHeader() { return new oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.notification.CfwNotification> getServiceNotifications() { return new java.util.ArrayList<>(); }
    public java.lang.String getSoftwareLibraryCustomTaskFlowId() { return null; }
}
