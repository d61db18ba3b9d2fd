// Stand-in for a class of the project's own package gcagent.util.remote (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.remote;

public class RemoteCacheOperation {
    public RemoteCacheOperation() {}
    public void commitOperation(java.lang.Exception any) {}
    public boolean isRefreshOperation() { return false; }
    public static class RemoteCacheAppMetadataOperation extends oracle.sysman.gcagent.util.remote.RemoteCacheOperation {
        public static final java.lang.Object REMOVE = null;
        public RemoteCacheAppMetadataOperation() {}
        public oracle.sysman.gcagent.util.remote.RemoteCacheOperation.RemoteCacheAppMetadataOperation.OPER_TYPE getType() { return null; }
        public enum OPER_TYPE {
            REMOVE;
        }
    }
    public static class RemoteCacheCompositeOperation extends oracle.sysman.gcagent.util.remote.RemoteCacheOperation {
        public RemoteCacheCompositeOperation() {}
        public java.util.List<oracle.sysman.gcagent.util.remote.RemoteCacheOperation.RemoteCacheAppMetadataOperation> getAppMetadataOperations() { return new java.util.ArrayList<>(); }
    }
}
