// Stand-in for a class of the project's own package gcagent.jaxb.mbl (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.mbl;

public class ObjectFactory {
    public ObjectFactory() {}
    public oracle.sysman.gcagent.jaxb.mbl.JaxbUPLOAD createJaxbUPLOAD() { return new oracle.sysman.gcagent.jaxb.mbl.JaxbUPLOAD(); }
}
