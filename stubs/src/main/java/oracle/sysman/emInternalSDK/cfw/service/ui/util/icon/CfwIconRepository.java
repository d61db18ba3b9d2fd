// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.service.ui.util.icon;

public class CfwIconRepository {
    public CfwIconRepository() {}
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getChargeBackTabIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getDeleteDisabledIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getDeleteEnabledIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getHomeTabIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getKubernetesClustersTabIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getMyLibraryTabIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getNotificationIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getPoliciesTabIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getRequestServiceDisabledIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getRequestServiceIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getRequestsTabIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getServersTabIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getStorageTabIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getSvcInstanceStatusAppErrorIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getSvcInstanceStatusAppPendingIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getSvcInstanceStatusFailedIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getSvcInstanceStatusNAIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getSvcInstanceStatusPendingIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
    public static oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon getSvcInstanceStatusProcessingIcon() { return new oracle.sysman.emInternalSDK.cfw.service.ui.util.icon.CfwIcon(); }
}
