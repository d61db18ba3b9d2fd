// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.testMetadata;

public class TestMetadataUtil {
    public TestMetadataUtil() {}
    public static void enableTestForTarget(java.lang.String a0, java.lang.String a1, oracle.sysman.emInternalSDK.core.util.jdk.Version a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5, java.lang.Object a6, java.lang.Object a7, oracle.jdbc.OracleConnection conn) {}
}
