// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm;

public class ServiceAvailLogicEnum {
    public static final oracle.sysman.emSDK.core.aslm.ServiceAvailLogicEnum AND = new oracle.sysman.emSDK.core.aslm.ServiceAvailLogicEnum();
    public static final oracle.sysman.emSDK.core.aslm.ServiceAvailLogicEnum OR = new oracle.sysman.emSDK.core.aslm.ServiceAvailLogicEnum();
    public ServiceAvailLogicEnum() {}
}
