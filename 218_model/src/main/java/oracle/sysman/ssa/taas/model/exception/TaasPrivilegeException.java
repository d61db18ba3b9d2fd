package oracle.sysman.ssa.taas.model.exception;

import java.text.MessageFormat;

import oracle.sysman.ssa.taas.model.common.TaasContext;

public class TaasPrivilegeException extends Exception
{
  // Exception constants
  public static final String EXCEPTION_TAASPRIVILEGE_NO_PRIVILEGE = "EXCEPTION_TAASPRIVILEGE_NO_PRIVILEGE";

  /**
   * Constructs an TaasPrivilegeException
   * @param throwable the throwable that is the cause of the exception
   */
  public TaasPrivilegeException(Throwable throwable) {
    super(throwable);
  }

  /**
   * Constructor for Exception
   * @param id - message ID for the exception
   * @param args - objects used to resolve params in message
   * @param throwable - cause Throwable which produced this exception
   */
  public TaasPrivilegeException(String id, Object[] args, Throwable throwable) {
    // Placeholders like {0} in the bundle text are replaced by args in order.
    super(MessageFormat.format(TaasContext.getContext().getStringFromResourceBundle(id), args), throwable);
  }

  /**
   * Constructor for Exception
   * @param id - message ID for the exception
   * @param args - objects used to resolve params in message
   */
  public TaasPrivilegeException(String id, Object[] args) {
    super(MessageFormat.format(TaasContext.getContext().getStringFromResourceBundle(id), args));
  }
  
}
