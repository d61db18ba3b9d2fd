// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbROW {
    public JaxbROW() {}
    public java.util.List<oracle.sysman.gcagent.jaxb.cxl.JaxbColumn> getColumn() { return new java.util.ArrayList<>(); }
}
