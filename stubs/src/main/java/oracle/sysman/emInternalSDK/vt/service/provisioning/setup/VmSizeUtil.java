// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.setup;

public class VmSizeUtil {
    public VmSizeUtil() {}
    public static java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject> getVmSizes(oracle.jdbc.OracleConnection conn) throws java.sql.SQLException { return new java.util.ArrayList<>(); }
    public static java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.vt.service.provisioning.setup.VmSizeObject> getVmSizesMap(java.sql.Connection conn) { return new java.util.HashMap<>(); }
}
