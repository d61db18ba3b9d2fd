// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taascloudapi.pojo.util;

public class TestTypeUtil {
    public TestTypeUtil() {}
    public static long getTestTypeIdByTestDriverTypeId(long a0) { return 0; }
}
