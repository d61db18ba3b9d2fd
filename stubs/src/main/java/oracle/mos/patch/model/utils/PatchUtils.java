// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument.
package oracle.mos.patch.model.utils;

public class PatchUtils {
    public PatchUtils() {}
    public static java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> convertToPatchPlanArray(java.util.HashMap m) { return new java.util.ArrayList<>(); }
    public static oracle.mos.patch.model.entities.plans.PatchPlan convertToPatchPlanObject(java.lang.Object a0) { return new oracle.mos.patch.model.entities.plans.PatchPlan(); }
    public static java.lang.String formatSupportErrorMessage(java.lang.Class a0, java.lang.String methodName, java.lang.String a2) { return null; }
    public static java.lang.String getAttributeValue(java.util.HashMap hm, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.String getFieldValue(java.util.HashMap hm, java.lang.String a1) { return null; }
    public static java.lang.String getPatchDetail(oracle.xml.parser.v2.XMLElement bugNode, java.lang.String a1) { return null; }
    /** True for null or an empty string, which the repository stores as null. */
    public static boolean isNull(java.lang.String value) { return value == null || value.isEmpty(); }
}
