// Stand-in for a class of the project's own package gcagent.util.remote (part 052) that is not in this source tree: it holds only the members this code uses; it keeps a sorted map from remote name to FileStats (the form 051/052's RemoteCacheUtils.buildSourceListing builds): the listing it is given, the entries added to it, a directory's content the filter lets in (directories with zero time and size, as buildSourceListing records them) and the entries of listings merged into it; its timestamp is the latest modification time listed.
package oracle.sysman.gcagent.util.remote;

public class RemoteCacheSourceListing {
    public RemoteCacheSourceListing() {}
    private java.util.TreeMap<java.lang.String, oracle.sysman.gcagent.common.FileStats> listing = new java.util.TreeMap<>();
    public RemoteCacheSourceListing(java.util.Map<java.lang.String, oracle.sysman.gcagent.common.FileStats> stats) { this.listing = new java.util.TreeMap<>(stats); }
    /** Lists the directory and what is under it, named from the parent offset down: plugins/x, plugins/x/a.jar (RemotePluginRoot.listDirFile). */
    public void addDirectoryContent(java.lang.String adjustedSrcDirParentOffset, java.io.File sourceFile, oracle.sysman.gcagent.common.DirectoryUtils.ListingFileFilter filter) {
        add(adjustedSrcDirParentOffset == null ? sourceFile.getName() : oracle.sysman.gcagent.common.FileUtils.connect(adjustedSrcDirParentOffset, sourceFile.getName()), sourceFile, filter);
    }
    /** Lists what is under the directory, named from the directory down. */
    public void addDirectoryContentNoParent(java.io.File a0, oracle.sysman.gcagent.common.DirectoryUtils.ListingFileFilter filter) {
        java.io.File[] files = a0.listFiles();
        if (files != null) for (java.io.File f : files) add(f.getName(), f, filter);
    }
    private void add(java.lang.String name, java.io.File f, oracle.sysman.gcagent.common.DirectoryUtils.ListingFileFilter filter) {
        if (!filter.canInclude(f)) return;
        addListingEntry(new oracle.sysman.gcagent.common.FileStats(name, f.getAbsolutePath(), f.isDirectory(), f.isDirectory() ? 0 : f.lastModified(), f.isDirectory() ? 0 : f.length(), "", ""));
        java.io.File[] files = f.listFiles();
        if (files != null) for (java.io.File child : files) add(oracle.sysman.gcagent.common.FileUtils.connect(name, child.getName()), child, filter);
    }
    public void addListingEntry(oracle.sysman.gcagent.common.FileStats execFileStats) { listing.put(execFileStats.getFileName(), execFileStats); }
    public java.util.TreeMap<java.lang.String, oracle.sysman.gcagent.common.FileStats> get() { return listing; }
    public long getListingTimestamp() {
        long latest = 0;
        for (oracle.sysman.gcagent.common.FileStats stats : listing.values()) latest = java.lang.Math.max(latest, (java.lang.Long) stats.getLastModified());
        return latest;
    }
    public void updateListing(oracle.sysman.gcagent.util.remote.RemoteCacheSourceListing srcListing) { listing.putAll(srcListing.get()); }
}
