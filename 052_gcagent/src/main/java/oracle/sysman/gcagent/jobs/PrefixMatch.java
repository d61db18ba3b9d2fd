package oracle.sysman.gcagent.jobs;

/**
 * A state of a byte sequence matcher: its cardinality is the number of bytes of the sequence
 * matched on reaching it.
 */
public class PrefixMatch
{
  private final int m_cardinality;

  public PrefixMatch(int cardinality)
  {
    m_cardinality = cardinality;
  }

  public void addNext(byte b, PrefixMatch next)
  {
  }

  public int getCardinality()
  {
    return m_cardinality;
  }
}
