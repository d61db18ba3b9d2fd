// Stand-in for a class of the project's own package emfa.model.util (part 020) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.util;

public class FAUtil {
    public FAUtil() {}
    public static java.lang.String getDomainName(java.lang.String targetName) throws java.sql.SQLException { return null; }
    public static java.lang.String getFusionInstanceName(java.lang.String targetName, java.lang.String targetType, java.sql.Connection a2) { return null; }
    public static boolean isOPCPluginInstalled() { return false; }
    public static boolean isSMCInstancePage(java.lang.String name, java.lang.String type) { return false; }
}
