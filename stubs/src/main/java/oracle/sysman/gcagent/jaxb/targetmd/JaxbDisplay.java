// Stand-in for a class of the project's own package gcagent.jaxb.targetmd (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetmd;

public class JaxbDisplay {
    public JaxbDisplay() {}
    public oracle.sysman.gcagent.jaxb.targetmd.JaxbLabel getLabel() { return new oracle.sysman.gcagent.jaxb.targetmd.JaxbLabel(); }
}
