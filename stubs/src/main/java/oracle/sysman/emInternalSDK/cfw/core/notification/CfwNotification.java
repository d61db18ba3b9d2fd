// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.notification;

public class CfwNotification {
    public CfwNotification() {}
    public CfwNotification(oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder<java.lang.String> valueHolder, java.lang.Object a1) {}
}
