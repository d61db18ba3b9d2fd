// Stand-in for a class of the project's own package gcagent.jaxb.cxl (part 050) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (its content and scalar type as the entry it extends), and does no other work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbListEntry extends oracle.sysman.gcagent.jaxb.cxl.JaxbEntry {
    private java.lang.Integer position;
    public JaxbListEntry() {}
    public java.lang.Integer getPosition() { return position; }
    public void setPosition(java.lang.Integer position) { this.position = position; }
}
