// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm;

public class ServiceTestType {
    public static final oracle.sysman.emSDK.core.aslm.ServiceTestType OATS = new oracle.sysman.emSDK.core.aslm.ServiceTestType();
    public ServiceTestType() {}
    public static java.lang.String name() { return null; }
}
