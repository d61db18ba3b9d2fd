// Stand-in for a class of the project's own package gcagent.jaxb.cxl (part 053) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (its content and scalar type as the entry it extends), and does no other work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbMapEntry extends oracle.sysman.gcagent.jaxb.cxl.JaxbEntry {
    private java.lang.String key;
    public JaxbMapEntry() {}
    public java.lang.String getKey() { return key; }
    public void setKey(java.lang.String key) { this.key = key; }
}
