/*
 * General checked exception built from a message, a cause, or both; the cause-only form takes its
 * message from the cause.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.exception;

public class SsaDbProvisioningException extends Exception
{
  private static final long serialVersionUID = 2L;

  public SsaDbProvisioningException(Throwable t)
  {
    super(t);
  }

  public SsaDbProvisioningException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public SsaDbProvisioningException(String message)
  {
    super(message);
  }
}
