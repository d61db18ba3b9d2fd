/*
 * A checked MgmtException whose constructors pass a message, a cause or both to the base.
 */
package oracle.sysman.siebel.management.exceptions;

public class SystemException extends MgmtException
{
  private static final long serialVersionUID = 3906091161042366521L;

  public SystemException()
  {
  }

  public SystemException(String message)
  {
    super(message);
  }

  public SystemException(String expectedString, Throwable t)
  {
    super(expectedString, t);
  }

  public SystemException(Throwable t)
  {
    super(t);
  }
}
