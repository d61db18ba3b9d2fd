// Stand-in for a class of the project's own package gcagent.jaxb.cxl (part 050) that is not in this source tree: it holds only the members this code uses; it keeps the items added to its list.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbList {
    public JaxbList() {}
    private final java.util.List<oracle.sysman.gcagent.jaxb.cxl.JaxbListEntry> entries = new java.util.ArrayList<>();
    public java.util.List<oracle.sysman.gcagent.jaxb.cxl.JaxbListEntry> getListEntry() { return entries; }
    public void setOrdered(java.lang.Boolean a0) {}
}
