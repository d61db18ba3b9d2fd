// Stand-in for a class of the project's own package sdkImpl.core.ecm.model.util (part 131) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.ecm.model.util;

public class UniqueNamesIDsUtil {
    public UniqueNamesIDsUtil() {}
    public static java.lang.String generateUniqeName(java.lang.String a0, java.util.HashSet<java.lang.String> allNames) { return null; }
    public static java.lang.Long generateUniqueID(java.sql.Connection a0, java.lang.String a1) { return null; }
    public static java.util.List<java.lang.Long> generateUniqueIDs(java.sql.Connection a0, java.lang.String a1, int numTempIds) { return new java.util.ArrayList<>(); }
}
