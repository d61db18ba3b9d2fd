// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument, toListOfUniqueElements keeps each element once, merge keeps the elements of both lists once each, isSame compares two lists, toString joins the elements with the separator and toUpperCase upper-cases each text.
package oracle.sysman.emInternalSDK.as.fmw.discovery.util;

public class JUtil {
    public JUtil() {}
    /** True for null, an empty string, collection, map or array. */
    public static boolean isNullOrEmpty(java.lang.Object value) {
        if (value == null) return true;
        if (value instanceof java.lang.CharSequence) return ((java.lang.CharSequence) value).length() == 0;
        if (value instanceof java.util.Collection) return ((java.util.Collection<?>) value).isEmpty();
        if (value instanceof java.util.Map) return ((java.util.Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return java.lang.reflect.Array.getLength(value) == 0;
        return false;
    }
    /** True when both lists hold the same elements in the same order (or both are null). */
    public static boolean isSame(java.util.List<java.lang.String> lOrgVal, java.util.List<java.lang.String> m_listMainDomains) { return java.util.Objects.equals(lOrgVal, m_listMainDomains); }
    /** The elements of both lists (either may be null), each once, in the order first met. */
    public static java.util.List<java.lang.String> merge(java.util.List<java.lang.String> lListMainDomainsFromPF, java.util.List<java.lang.String> lListMainDomainsFromPFl) {
        java.util.Set<java.lang.String> merged = new java.util.LinkedHashSet<>();
        if (lListMainDomainsFromPF != null) merged.addAll(lListMainDomainsFromPF);
        if (lListMainDomainsFromPFl != null) merged.addAll(lListMainDomainsFromPFl);
        return new java.util.ArrayList<>(merged);
    }
    /** The list's elements, each once, in the order first met. */
    public static java.util.List<java.lang.String> toListOfUniqueElements(java.util.ArrayList<java.lang.String> faOhList1) { return new java.util.ArrayList<>(new java.util.LinkedHashSet<>(faOhList1)); }
    /** The elements of a collection or array as text, separated by the separator. */
    public static java.lang.String toString(java.lang.Object m_listMainDomains, java.lang.String separator) { return oracle.sysman.gcagent.common.StringUtils.join(m_listMainDomains, separator); }
    /** Each text in upper case by the locale's rules. */
    public static java.util.List<java.lang.String> toUpperCase(java.util.List<java.lang.String> pListHost, java.util.Locale locale) {
        java.util.List<java.lang.String> upper = new java.util.ArrayList<>();
        for (java.lang.String text : pListHost) upper.add(text.toUpperCase(locale));
        return upper;
    }
}
