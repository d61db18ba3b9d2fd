// Stand-in for a class of the project's own package gcagent.metadata.impl.datacollection (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.impl.datacollection;

public class ExecutionDescriptor {
    public ExecutionDescriptor() {}
    public void dumpXML(oracle.sysman.gcagent.util.xml.XMLDump dumper) {}
    public oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDescriptor.ExecutionTable getRootNode() { return new oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDescriptor.ExecutionTable(); }
    public static class ExecutionTable {
        public ExecutionTable() {}
        public java.lang.String getAssoctarget() { return null; }
        public java.util.List getInputTables() { return new java.util.ArrayList<>(); }
        public oracle.sysman.gcagent.metadata.impl.datacollection.DataItemId getItem() { return new oracle.sysman.gcagent.metadata.impl.datacollection.DataItemId(); }
        public oracle.sysman.gcagent.metadata.impl.datacollection.Type getType() { return null; }
        public boolean isUsecache() { return false; }
        public boolean isUsecache_collect() { return false; }
    }
    public static class OperatorType {
        public OperatorType() {}
        public static oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDescriptor.OperatorType getOperatorType(java.lang.Object a0) { return new oracle.sysman.gcagent.metadata.impl.datacollection.ExecutionDescriptor.OperatorType(); }
    }
}
