// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.remote;

public class RemoteCacheOperation {
    public RemoteCacheOperation() {}
    public void commitOperation(java.lang.Exception any) {}
    public boolean isRefreshOperation() { return false; }
    public static class RemoteCacheAppMetadataOperation {
        public static final java.lang.Object REMOVE = null;
        public RemoteCacheAppMetadataOperation() {}
        public java.lang.Object getType() { return null; }
        public static class OPER_TYPE {
            public static final java.lang.Object REMOVE = null;
            public OPER_TYPE() {}
        }
    }
    public static class RemoteCacheCompositeOperation {
        public RemoteCacheCompositeOperation() {}
    }
}
