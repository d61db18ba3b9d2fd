// Stand-in for a class of the project's own package gcagent.jaxb.cxl (part 053) that is not in this source tree: it holds only the members this code uses; a row of a row set, keeping its columns as its row type does.
package oracle.sysman.gcagent.jaxb.cxl;

public class JaxbROW extends oracle.sysman.gcagent.jaxb.cxl.JaxbRowType {
    public JaxbROW() {}
}
