package oracle.sysman.gcagent.dispatch.receiver;

/**
 * Name of a file put in blocks: the key of the incomplete put file table, ordered and compared by
 * the file name.
 */
public class PutFileName implements Comparable<PutFileName>
{
    private final String m_fileName;

    public PutFileName(String fileName)
    {
        m_fileName = fileName;
    }

    public String getFileName()
    {
        return m_fileName;
    }

    @Override
    public int compareTo(PutFileName other)
    {
        return m_fileName.compareTo(other.m_fileName);
    }

    @Override
    public boolean equals(Object o)
    {
        return (o instanceof PutFileName) && m_fileName.equals(((PutFileName) o).m_fileName);
    }

    @Override
    public int hashCode()
    {
        return m_fileName.hashCode();
    }

    @Override
    public String toString()
    {
        return m_fileName;
    }
}
