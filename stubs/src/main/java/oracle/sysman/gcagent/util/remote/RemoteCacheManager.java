// Stand-in for a class of the project's own package gcagent.util.remote (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.remote;

public class RemoteCacheManager {
    public RemoteCacheManager() {}
    public static oracle.sysman.gcagent.util.remote.RemoteCacheSourceListing buildAppMetadatSourceContent(oracle.sysman.gcagent.util.remote.RemoteCache remoteCache, oracle.sysman.gcagent.util.remote.RemoteCacheOperation.RemoteCacheAppMetadataOperation appOp, java.lang.Object a2) { return new oracle.sysman.gcagent.util.remote.RemoteCacheSourceListing(); }
    public java.util.List<oracle.sysman.gcagent.util.remote.RemoteCacheSourceListing> buildSourceContent(oracle.sysman.gcagent.util.remote.RemoteCache remoteCache, oracle.sysman.gcagent.util.remote.RemoteCacheOperation operation, boolean a2) { return new java.util.ArrayList<>(); }
    public static oracle.sysman.gcagent.util.remote.RemoteCacheManager getInstance() { return new oracle.sysman.gcagent.util.remote.RemoteCacheManager(); }
    public oracle.sysman.gcagent.util.remote.RemoteCache getRemoteCache(java.lang.String cacheHost) { return new oracle.sysman.gcagent.util.remote.RemoteCache(); }
}
