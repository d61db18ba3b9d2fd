// Stand-in for a class of the project's own package gcagent.jaxb.targetmd (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetmd;

public class JaxbDefaultConditionalCollection {
    public JaxbDefaultConditionalCollection() {}
    public java.lang.String getASSOCTARGET() { return null; }
    public java.lang.String getCOLUMNNAME() { return null; }
    public java.lang.String getCOLUMNVALUE() { return null; }
    public java.lang.String getMETRIC() { return null; }
    public java.lang.Object getOPERATOR() { return null; }
}
