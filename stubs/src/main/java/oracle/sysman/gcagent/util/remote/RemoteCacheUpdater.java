// Stand-in for a class of the project's own package gcagent.util.remote (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.remote;

public class RemoteCacheUpdater {
    public RemoteCacheUpdater() {}
    public RemoteCacheUpdater(oracle.sysman.gcagent.util.remote.RemoteCache remoteCache) {}
    public static java.util.zip.ZipOutputStream addEntriesToZip(java.lang.String zipFileName, java.util.TreeMap<java.lang.String, oracle.sysman.gcagent.common.FileStats> entries) { return null; }
    public oracle.sysman.gcagent.util.remote.RemoteCacheSourceListing computeRemovalDirectives(java.lang.Object a0, java.util.List<oracle.sysman.gcagent.util.remote.RemoteCacheSourceListing> currentSources, oracle.sysman.gcagent.util.remote.RemoteCacheListing remoteListing) { return new oracle.sysman.gcagent.util.remote.RemoteCacheSourceListing(); }
    public static java.lang.String digestDirectives(java.util.TreeMap<java.lang.String, oracle.sysman.gcagent.common.FileStats> a0) { return null; }
    public static class RemoteCacheUpdateException extends java.lang.Exception {
        public RemoteCacheUpdateException() {}
    }
}
