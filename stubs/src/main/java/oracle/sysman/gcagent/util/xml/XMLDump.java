// Stand-in for a class of the project's own package gcagent.util.xml (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.xml;

public class XMLDump {
    public XMLDump() {}
    public oracle.sysman.gcagent.util.xml.XMLDump.dumpNode createElement(java.lang.String a0) { return new oracle.sysman.gcagent.util.xml.XMLDump.dumpNode(); }
    public void finishElement(oracle.sysman.gcagent.util.xml.XMLDump.dumpNode node) {}
    public static class dumpNode {
        public dumpNode() {}
        public void createAttribute(java.lang.String a0, java.lang.Object a1) {}
    }
}
