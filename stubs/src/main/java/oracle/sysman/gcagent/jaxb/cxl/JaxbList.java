// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbList {
    public JaxbList() {}
    public java.util.List<oracle.sysman.gcagent.jaxb.cxl.JaxbListEntry> getListEntry() { return new java.util.ArrayList<>(); }
    public void setOrdered(java.lang.Boolean a0) {}
}
