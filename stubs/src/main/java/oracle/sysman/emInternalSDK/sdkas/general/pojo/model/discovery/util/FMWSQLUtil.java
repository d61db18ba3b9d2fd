// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util;

public class FMWSQLUtil {
    public FMWSQLUtil() {}
    public static java.lang.String inClauseBindCreate(java.lang.String a0, java.util.List<java.lang.String> a1, int lBindIndex) { return null; }
    public static void inClauseBindSetValue(java.sql.PreparedStatement lPrepSt, java.util.List<java.lang.String> a1, int lBindIndex) {}
}
