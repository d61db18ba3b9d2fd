// Stand-in for a class of the project's own package gcagent.jaxb.cxl (part 053) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbROWCSV {
    private java.lang.String value;
    public JaxbROWCSV() {}
    public java.lang.Object getValue() { return value; }
    public void setValue(java.lang.String value) { this.value = value; }
}
