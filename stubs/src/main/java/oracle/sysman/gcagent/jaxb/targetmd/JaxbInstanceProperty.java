// Stand-in for a class of the project's own package gcagent.jaxb.targetmd (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetmd;

public class JaxbInstanceProperty {
    public JaxbInstanceProperty() {}
    public java.lang.Object getAGENTMODE() { return null; }
    public java.lang.String getNAME() { return null; }
    public java.lang.Object getOPTIONAL() { return null; }
}
