// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.dispatch.receiver;

public class ResumablePutFileEntry {
    public ResumablePutFileEntry() {}
    public ResumablePutFileEntry(oracle.sysman.gcagent.dispatch.receiver.PutFileName fileName, int blockSize, long fullChecksum, long a3) {}
    public boolean clearBlocksReceived() { return false; }
    public int getBlockSize() { return 0; }
    public int getBlocksReceived() { return 0; }
    public long getBytesReceived() { return 0; }
    public long getExpirationTime() { return 0; }
    public java.lang.String getFileName() { return null; }
    public long getFullChecksum() { return 0; }
    public long getIncrementalChecksum() { return 0; }
    public java.lang.Object getOwner() { return null; }
    public java.lang.Object getPutFileName() { return null; }
    public void incrementBlocksReceived(int increment, long incrementalChecksum) {}
    public void setBlocksReceived(int blocksReceived) {}
    public void setExpirationTime(long expirationTime) {}
    public void setIncrementalChecksum(long incrementalChecksum) {}
    public void setOwner(java.lang.String owner) {}
    public boolean willExpire() { return false; }
}
