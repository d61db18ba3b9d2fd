// Stand-in for a class of the project's own package gcagent.util.xml (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.xml;

public interface XMLDumpable {
    default void dumpXML(oracle.sysman.gcagent.util.xml.XMLDump dumper) throws javax.xml.stream.XMLStreamException {}
}
