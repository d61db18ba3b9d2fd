// Stand-in for a class of the project's own package gcagent.metadata.impl.datacollection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class PushDescriptor {
    public PushDescriptor() {}
    public PushDescriptor(oracle.sysman.gcagent.metadata.TargetInstance targetInstance, oracle.sysman.gcagent.metadata.impl.datacollection.TargetTypeDataItems.PD pd) {}
    public void dumpXML(oracle.sysman.gcagent.util.xml.XMLDump dumper) {}
}
