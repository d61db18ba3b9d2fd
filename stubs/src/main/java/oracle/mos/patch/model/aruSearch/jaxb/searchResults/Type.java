// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses: the patch types the tree names (PATCH, bound to "Patch" as the SQL gives it, and PSU); value() answers a type's text in <type>, and it does no other work.
package oracle.mos.patch.model.aruSearch.jaxb.searchResults;

@javax.xml.bind.annotation.XmlEnum
public enum Type {
    @javax.xml.bind.annotation.XmlEnumValue("Patch")
    PATCH("Patch"),
    PSU("PSU");
    private final java.lang.String value;
    Type(java.lang.String v) { value = v; }
    public java.lang.Object value() { return value; }
}
