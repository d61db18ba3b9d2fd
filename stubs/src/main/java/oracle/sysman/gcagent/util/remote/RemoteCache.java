// Stand-in for a class of the project's own package gcagent.util.remote (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.remote;

public class RemoteCache {
    public RemoteCache() {}
    public void clearActiveOperation() {}
    public java.lang.Object getUpdateCredentials() { return null; }
    public oracle.sysman.gcagent.util.remote.RemoteCacheListing pushContent(java.util.List<oracle.sysman.gcagent.util.remote.RemoteCacheSourceListing> currSourceListings) { return new oracle.sysman.gcagent.util.remote.RemoteCacheListing(); }
    public void removeContent(java.util.List<oracle.sysman.gcagent.util.remote.RemoteCacheSourceListing> sourcesToRemove) {}
}
