// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the listing it is given and gives it back, and does no other work.
package oracle.sysman.gcagent.util.remote;

public class RemoteCacheSourceListing {
    public RemoteCacheSourceListing() {}
    private java.util.TreeMap<java.lang.String, oracle.sysman.gcagent.common.FileStats> listing = new java.util.TreeMap<>();
    public RemoteCacheSourceListing(java.util.Map<java.lang.String, oracle.sysman.gcagent.common.FileStats> stats) { this.listing = new java.util.TreeMap<>(stats); }
    public void addDirectoryContent(java.lang.String adjustedSrcDirParentOffset, java.io.File sourceFile, oracle.sysman.gcagent.common.DirectoryUtils.ListingFileFilter filter) {}
    public void addDirectoryContentNoParent(java.io.File a0, oracle.sysman.gcagent.common.DirectoryUtils.ListingFileFilter a1) {}
    public void addListingEntry(oracle.sysman.gcagent.common.FileStats execFileStats) {}
    public java.util.TreeMap<java.lang.String, oracle.sysman.gcagent.common.FileStats> get() { return listing; }
    public int getListingTimestamp() { return 0; }
    public void updateListing(oracle.sysman.gcagent.util.remote.RemoteCacheSourceListing srcListing) {}
}
