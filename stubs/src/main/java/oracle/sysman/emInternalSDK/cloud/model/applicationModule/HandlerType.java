// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.model.applicationModule;

public class HandlerType {
    public static final oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType POOL = new oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType();
    public static final oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType SERVICE_TEMPLATE = new oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType();
    public static final java.lang.Object USER_PREFERENCES = null;
    public static final oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType ZONE = new oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerType();
    public HandlerType() {}
    public static java.lang.String name() { return null; }
}
