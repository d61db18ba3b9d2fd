/*
 * A checked exception that carries an int code along with its message, so callers can tell a
 * missing target from an SQL or connection failure.
 */
package oracle.sysman.pp.common.targetaccess;

public class TargetException extends Exception
{
  private static final long serialVersionUID = 1L;
  public static int NO_ERROR = 0;
  public static int NO_SUCH_TARGET = 1;
  public static int SQL_EXCEPTION = 100;
  public static int CONN_EXCEPTION = 200;
  
  /**
   * Each constructor overwrites this default with the given code.
   */
  private int m_code = NO_ERROR;
  
  public TargetException(int code, String message, Throwable cause)
  {
    super(message, cause);
    this.m_code = code;
  }
  
  public TargetException(int code, String message)
  {
    super(message);
    this.m_code = code;
  }
  
  public int getCode()
  {
    return this.m_code;
  }
}
