// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.gcagent.dispatch.receiver;

public class ResumablePutFileEntry {
    private int blockSize;
    private long fullChecksum;
    private int m_blocksReceived;
    private long m_expirationTime;
    private long m_incrementalChecksum;
    private java.lang.String m_owner;
    public ResumablePutFileEntry() {}
    public ResumablePutFileEntry(oracle.sysman.gcagent.dispatch.receiver.PutFileName fileName, int blockSize, long fullChecksum, long a3) { this.blockSize = blockSize; this.fullChecksum = fullChecksum; }
    public boolean clearBlocksReceived() { return false; }
    public int getBlockSize() { return blockSize; }
    public int getBlocksReceived() { return m_blocksReceived; }
    public long getBytesReceived() { return 0; }
    public long getExpirationTime() { return m_expirationTime; }
    public java.lang.String getFileName() { return null; }
    public long getFullChecksum() { return fullChecksum; }
    public long getIncrementalChecksum() { return m_incrementalChecksum; }
    public java.lang.Object getOwner() { return m_owner; }
    public java.lang.Object getPutFileName() { return null; }
    public void incrementBlocksReceived(int increment, long incrementalChecksum) {}
    public void setBlocksReceived(int blocksReceived) { this.m_blocksReceived = blocksReceived; }
    public void setExpirationTime(long expirationTime) { this.m_expirationTime = expirationTime; }
    public void setIncrementalChecksum(long incrementalChecksum) { this.m_incrementalChecksum = incrementalChecksum; }
    public void setOwner(java.lang.String owner) { this.m_owner = owner; }
    public boolean willExpire() { return false; }
}
