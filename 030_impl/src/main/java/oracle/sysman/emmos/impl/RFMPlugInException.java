/*
 * Checked exception that keeps an optional underlying cause in its own field and returns it from
 * getCause, or null when the one-argument constructor is used.
 */
package oracle.sysman.emmos.impl;

public class RFMPlugInException extends Exception
{
  private Throwable m_root  = null;

  public RFMPlugInException(String message)
  {
    super(message);
  }

  public RFMPlugInException(String message, Throwable root)
  {
    super(message);

    m_root = root;
  }

  @Override
  public Throwable getCause()
  {
    return m_root;
  }
}
