// Stand-in for a class of the project's own package gcagent.jaxb.cxl (part 050) that is not in this source tree: it holds only the members this code uses; it makes the entry, list, map, row and property objects and wraps a list, map or row set in its element (List, Map, CollectionResult) for an entry's content.
package oracle.sysman.gcagent.jaxb.cxl;

public class ObjectFactory {
    public ObjectFactory() {}
    public oracle.sysman.gcagent.jaxb.cxl.JaxbColumn createJaxbColumn() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbColumn(); }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbEntry createJaxbEntry() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbEntry(); }
    public javax.xml.bind.JAXBElement<oracle.sysman.gcagent.jaxb.cxl.JaxbRowsetType> createJaxbEntryCollectionResult(oracle.sysman.gcagent.jaxb.cxl.JaxbRowsetType rowset) { return new javax.xml.bind.JAXBElement<>(new javax.xml.namespace.QName("CollectionResult"), oracle.sysman.gcagent.jaxb.cxl.JaxbRowsetType.class, rowset); }
    public java.lang.Object createJaxbEntryList(oracle.sysman.gcagent.jaxb.cxl.JaxbList results) { return new javax.xml.bind.JAXBElement<>(new javax.xml.namespace.QName("List"), oracle.sysman.gcagent.jaxb.cxl.JaxbList.class, results); }
    public java.lang.Object createJaxbEntryMap(oracle.sysman.gcagent.jaxb.cxl.JaxbMap jItemMap) { return new javax.xml.bind.JAXBElement<>(new javax.xml.namespace.QName("Map"), oracle.sysman.gcagent.jaxb.cxl.JaxbMap.class, jItemMap); }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbList createJaxbList() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbList(); }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbListEntry createJaxbListEntry() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbListEntry(); }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbMap createJaxbMap() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbMap(); }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbMapEntry createJaxbMapEntry() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbMapEntry(); }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbROW createJaxbROW() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbROW(); }
    public java.lang.Object createJaxbROWCSV() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbROWCSV(); }
    public java.lang.Object createJaxbRowsetType() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbRowsetType(); }
    public oracle.sysman.gcagent.jaxb.cxl.JaxbTMProperty createJaxbTMProperty() { return new oracle.sysman.gcagent.jaxb.cxl.JaxbTMProperty(); }
}
