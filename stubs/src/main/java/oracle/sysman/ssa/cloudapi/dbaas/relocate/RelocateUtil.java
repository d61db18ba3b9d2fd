// Stand-in for a class of the project's own package ssa.cloudapi.dbaas.relocate (part 206) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas.relocate;

public class RelocateUtil {
    public RelocateUtil() {}
    public static oracle.sysman.ssa.dbaas.model.dbprov.request.beans.RelocateDatabaseOperation handleRelocation(oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject jsonObject, java.util.Map<java.lang.String, java.lang.Object> objectPropertyMap, java.lang.String targetType) { return null; }
    public static void validateMoveAction(java.util.Map<java.lang.String, java.lang.Object> objectPropertyMap) {}
    public static void validateReplaceAction(java.util.Map<java.lang.String, java.lang.Object> objectPropertyMap) {}
}
