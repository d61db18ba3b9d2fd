// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument; the field, attribute and patch-detail readers answer the text of the child element or attribute named (the <patch><bug><number>/<abstract> form 029's EmMosOfflineSearchDao writes), null where there is none.
package oracle.mos.patch.model.utils;

public class PatchUtils {
    public PatchUtils() {}
    public static java.util.List<oracle.mos.patch.model.entities.plans.PatchPlan> convertToPatchPlanArray(java.util.HashMap m) { return new java.util.ArrayList<>(); }
    public static oracle.mos.patch.model.entities.plans.PatchPlan convertToPatchPlanObject(java.lang.Object a0) { return new oracle.mos.patch.model.entities.plans.PatchPlan(); }
    public static java.lang.String formatSupportErrorMessage(java.lang.Class a0, java.lang.String methodName, java.lang.String a2) { return null; }
    /** The attribute of the element kept under the name in the map of child elements. */
    public static java.lang.String getAttributeValue(java.util.HashMap hm, java.lang.String key, java.lang.String name) {
        java.lang.Object node = hm.get(key);
        return node instanceof org.w3c.dom.Element ? ((org.w3c.dom.Element) node).getAttribute(name) : null;
    }
    /** The text of the element kept under the name in the map of child elements. */
    public static java.lang.String getFieldValue(java.util.HashMap hm, java.lang.String key) {
        java.lang.Object node = hm.get(key);
        return node == null ? null : ((org.w3c.dom.Node) node).getTextContent().trim();
    }
    /** The text of the bug element's first child element of the name. */
    public static java.lang.String getPatchDetail(oracle.xml.parser.v2.XMLElement bugNode, java.lang.String nodeName) {
        if (bugNode == null) return null;
        for (org.w3c.dom.Node c = bugNode.getFirstChild(); c != null; c = c.getNextSibling())
            if (c.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE && nodeName.equals(c.getNodeName())) return c.getTextContent().trim();
        return null;
    }
    /** True for null or an empty string, which the repository stores as null. */
    public static boolean isNull(java.lang.String value) { return value == null || value.isEmpty(); }
}
