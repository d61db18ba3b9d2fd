// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class TMResponse {
    public TMResponse() {}
    protected java.lang.String contentString() { return null; }
    public oracle.sysman.gcagent.jaxb.cxl.ObjectFactory getObjectFactory() { return new oracle.sysman.gcagent.jaxb.cxl.ObjectFactory(); }
    protected void packEntry(oracle.sysman.gcagent.jaxb.cxl.JaxbEntry entry) {}
    protected void unpackEntry(oracle.sysman.gcagent.jaxb.cxl.JaxbEntry entry) {}
}
