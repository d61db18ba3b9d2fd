// Stand-in for a class of the project's own package gcagent.jaxb.targetmd (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetmd;

public class JaxbCredentialSet {
    public JaxbCredentialSet() {}
    public java.lang.String getCREDENTIALTYPE() { return null; }
    public java.lang.Iterable<oracle.sysman.gcagent.jaxb.targetmd.JaxbCredentialSetColumn> getCredentialSetColumn() { return new java.util.ArrayList<>(); }
    public java.lang.String getNAME() { return null; }
    public java.lang.Object getUSAGE() { return null; }
    public boolean isSetCredentialSetColumn() { return false; }
}
