// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.jaxb.cxl;

public class ObjectFactory {
    public ObjectFactory() {}
    public oracle.sysman.gcagent.jaxb.cxl.JaxbColumn createJaxbColumn() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbColumn(); }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbEntry createJaxbEntry() { return null; }
    public javax.xml.bind.JAXBElement<oracle.sysman.gcagent.jaxb.cxl.JaxbRowsetType> createJaxbEntryCollectionResult(oracle.sysman.gcagent.jaxb.cxl.JaxbRowsetType rowset) { return null; }
    public java.lang.Object createJaxbEntryList(oracle.sysman.gcagent.jaxb.cxl.JaxbList results) { return null; }
    public java.lang.Object createJaxbEntryMap(oracle.sysman.gcagent.jaxb.cxl.JaxbMap jItemMap) { return null; }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbList createJaxbList() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbList(); }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbListEntry createJaxbListEntry() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbListEntry(); }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbMap createJaxbMap() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbMap(); }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbMapEntry createJaxbMapEntry() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbMapEntry(); }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbROW createJaxbROW() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbROW(); }
    public java.lang.Object createJaxbROWCSV() { return null; }
    public java.lang.Object createJaxbRowsetType() { return null; }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbTMProperty createJaxbTMProperty() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbTMProperty(); }
}
