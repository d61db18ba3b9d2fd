// Stand-in for a class of the platform this code runs on, which is not part of this source tree: the kinds of service notification, as its callers compare them.
package oracle.sysman.emInternalSDK.cfw.core.notification;

public enum CfwNotificationTypes {
    QUOTA_NOTIFICATION, REQUEST_NOTIFICATION;
}
