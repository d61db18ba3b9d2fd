package oracle.sysman.gcagent.dispatch.receiver;

/**
 * State of a file put in blocks of a fixed size: the blocks received so far, the checksum over
 * them, the checksum of the whole file, its owner and when it expires (0 or less: never).
 */
public class ResumablePutFileEntry
{
    private final PutFileName m_putFileName;
    private final int m_blockSize;
    private final long m_fullChecksum;
    private long m_expirationTime;
    private int m_blocksReceived;
    private long m_incrementalChecksum;
    private String m_owner;

    public ResumablePutFileEntry(PutFileName fileName, int blockSize, long fullChecksum, long expirationTime)
    {
        m_putFileName = fileName;
        m_blockSize = blockSize;
        m_fullChecksum = fullChecksum;
        m_expirationTime = expirationTime;
    }

    public PutFileName getPutFileName()
    {
        return m_putFileName;
    }

    public String getFileName()
    {
        return m_putFileName.getFileName();
    }

    public int getBlockSize()
    {
        return m_blockSize;
    }

    public long getFullChecksum()
    {
        return m_fullChecksum;
    }

    public String getOwner()
    {
        return m_owner;
    }

    public void setOwner(String owner)
    {
        m_owner = owner;
    }

    public long getExpirationTime()
    {
        return m_expirationTime;
    }

    public void setExpirationTime(long expirationTime)
    {
        m_expirationTime = expirationTime;
    }

    public boolean willExpire()
    {
        return m_expirationTime > 0;
    }

    public int getBlocksReceived()
    {
        return m_blocksReceived;
    }

    public void setBlocksReceived(int blocksReceived)
    {
        m_blocksReceived = blocksReceived;
    }

    /** Whole blocks received, in bytes. */
    public long getBytesReceived()
    {
        return (long) m_blocksReceived * m_blockSize;
    }

    public long getIncrementalChecksum()
    {
        return m_incrementalChecksum;
    }

    public void setIncrementalChecksum(long incrementalChecksum)
    {
        m_incrementalChecksum = incrementalChecksum;
    }

    /** Counts further blocks received; the checksum is the one over all blocks received now. */
    public synchronized void incrementBlocksReceived(int increment, long incrementalChecksum)
    {
        m_blocksReceived += increment;
        m_incrementalChecksum = incrementalChecksum;
    }

    /** Forgets the blocks received; true when there were any. */
    public synchronized boolean clearBlocksReceived()
    {
        boolean changed = m_blocksReceived != 0 || m_incrementalChecksum != 0;
        m_blocksReceived = 0;
        m_incrementalChecksum = 0;
        return changed;
    }
}
