// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.targetmd;

public class JaxbDisplay {
    public JaxbDisplay() {}
    public oracle.sysman.gcagent.jaxb.targetmd.JaxbLabel getLabel() { return new oracle.sysman.gcagent.jaxb.targetmd.JaxbLabel(); }
}
