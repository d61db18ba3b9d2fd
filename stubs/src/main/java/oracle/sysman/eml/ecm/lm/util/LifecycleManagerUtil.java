// Stand-in for a class of the project's own package eml.ecm.lm.util (part 131) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.util;

public class LifecycleManagerUtil {
    public LifecycleManagerUtil() {}
    public static java.lang.String getUniqueJobName(oracle.jdbc.OracleConnection conn, java.lang.String libJobName) throws java.sql.SQLException { return null; }
    public static java.lang.String getUniquePatchPlanName(oracle.jdbc.OracleConnection conn, java.lang.String patchTemplateName) throws java.sql.SQLException { return null; }
    public static java.lang.String[] stringToMessageParamArray(java.lang.String systemMsgParams) { return new java.lang.String[0]; }
}
