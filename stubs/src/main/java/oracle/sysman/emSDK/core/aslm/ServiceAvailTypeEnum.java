// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm;

public class ServiceAvailTypeEnum {
    public static final oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum SUB_SERVICE = new oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum();
    public static final oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum SYSTEM = new oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum();
    public static final oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum SYSTEM_COMPONENT = new oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum();
    public static final oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum TEST = new oracle.sysman.emSDK.core.aslm.ServiceAvailTypeEnum();
    public ServiceAvailTypeEnum() {}
}
