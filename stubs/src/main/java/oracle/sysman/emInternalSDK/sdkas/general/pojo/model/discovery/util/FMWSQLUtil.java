// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it makes an IN condition on a column with one numbered bind (:n, as its callers' statements number theirs) per value from the index given, and binds the values there.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util;

public class FMWSQLUtil {
    public FMWSQLUtil() {}
    public static java.lang.String inClauseBindCreate(java.lang.String lColumnName, java.util.List<java.lang.String> lValues, int lBindIndex) {
        java.util.StringJoiner binds = new java.util.StringJoiner(", ", lColumnName + " in (", ")");
        for (int i = 0; i < lValues.size(); i++) binds.add(":" + (lBindIndex + i));
        return binds.toString();
    }
    public static void inClauseBindSetValue(java.sql.PreparedStatement lPrepSt, java.util.List<java.lang.String> lValues, int lBindIndex) throws java.sql.SQLException {
        for (int i = 0; i < lValues.size(); i++) lPrepSt.setString(lBindIndex + i, lValues.get(i));
    }
}
