// Stand-in for a class of the project's own package gcagent.metadata.impl.datacollection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class TableDescriptor {
    public TableDescriptor() {}
    public TableDescriptor(oracle.sysman.gcagent.metadata.TargetInstance targetInstance, java.lang.Object a1) {}
    public void dumpXML(oracle.sysman.gcagent.util.xml.XMLDump dumper) {}
    public java.util.ArrayList<oracle.sysman.gcagent.metadata.impl.datacollection.ColumnDescriptor> getColumnDescriptor() { return new java.util.ArrayList<>(); }
}
