/*
 * Abstract checked base for these exceptions; each constructor forwards its message and cause to
 * Exception.
 */
package oracle.sysman.siebel.management.exceptions;

public abstract class MgmtException extends Exception
{
  public MgmtException()
  {
  }

  public MgmtException(String message)
  {
    super(message);
  }

  public MgmtException(String message, Throwable throwable)
  {
    super(message, throwable);
  }

  public MgmtException(Throwable throwable)
  {
    super(throwable);
  }
}
