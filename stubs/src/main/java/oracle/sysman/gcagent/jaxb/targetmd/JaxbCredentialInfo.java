// Stand-in for a class of the project's own package gcagent.jaxb.targetmd (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetmd;

public class JaxbCredentialInfo {
    public JaxbCredentialInfo() {}
    public java.lang.Iterable<oracle.sysman.gcagent.jaxb.targetmd.JaxbCredentialSet> getCredentialSet() { return new java.util.ArrayList<>(); }
}
