// Stand-in for a class of the project's own package gcagent.metadata.impl.datacollection (part 052) that is not in this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class QueryDescriptor {
    private oracle.sysman.gcagent.metadata.TargetInstance targetInstance;
    public QueryDescriptor() {}
    public QueryDescriptor(oracle.sysman.gcagent.metadata.TargetInstance targetInstance, java.lang.Object a1) throws oracle.sysman.gcagent.metadata.impl.datacollection.TargetInstanceItem.NoDescriptor { this.targetInstance = targetInstance; }
    public void dumpXML(oracle.sysman.gcagent.util.xml.XMLDump dumper) {}
    public java.lang.Object getFetchletId() { return null; }
    public java.lang.Iterable<oracle.sysman.gcagent.metadata.impl.datacollection.DescriptorProp> getQueryProps() { return new java.util.ArrayList<>(); }
    public oracle.sysman.gcagent.metadata.TargetInstance getTargetInstance() { return targetInstance; }
}
