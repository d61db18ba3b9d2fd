// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component.search;

public class BasicPropertiesEnum {
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum COMMENTS = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum CREATED_ON = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum DESCRIPTION = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum DIRECTORY = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum DISPLAY_NAME = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum FILE_NAME = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum IS_CURRENT = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum MATURITY_STATUS = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum NAME = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum OWNER = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum REVISION = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum STATUS = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum SUB_TYPE = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum TENANT = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public static final oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum TYPE = new oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum();
    public BasicPropertiesEnum() {}
    public static java.lang.String getName() { return null; }
}
