// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class ColumnDescriptor {
    public static final oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor CREATED_ON = new oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor();
    public static final oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor DESCRIPTION = new oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor();
    public static final oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor FOLDER = new oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor();
    public static final oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor MATURITY = new oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor();
    public static final oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor OWNER = new oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor();
    public static final oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor REVISION = new oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor();
    public static final oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor SIZE = new oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor();
    public static final oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor STATUS = new oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor();
    public static final oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor SUBTYPE = new oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor();
    public static final oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor TYPE = new oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor();
    public ColumnDescriptor() {}
    public boolean isInVisible() { return false; }
}
