// Stand-in for a class of the project's own package gcagent.jaxb.cxl (part 053) that is not in this source tree: it holds only the members this code uses; it keeps the items added to its list.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbMap {
    public JaxbMap() {}
    private final java.util.List<oracle.sysman.gcagent.jaxb.cxl.JaxbMapEntry> entries = new java.util.ArrayList<>();
    public java.util.List<oracle.sysman.gcagent.jaxb.cxl.JaxbMapEntry> getMapEntry() { return entries; }
}
