// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.aslm.swlib;

public class ServiceLibraryTestTypeEnum {
    public static final oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum ATS = new oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum();
    public static final oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum SELENIUM = new oracle.sysman.emSDK.core.aslm.swlib.ServiceLibraryTestTypeEnum();
    public ServiceLibraryTestTypeEnum() {}
    public static java.lang.String name() { return null; }
    public static java.lang.String value() { return null; }
}
