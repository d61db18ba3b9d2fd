/*
 * Checked exception that FabrParser throws to wrap failures. Each constructor passes its arguments
 * straight to Exception.
 */
package oracle.sysman.ha.fabr.pojo.util;

public class FabrException extends Exception
{

  public FabrException(Throwable ex)
  {
    super(ex);
  }

  public FabrException(String message, Throwable throwable)
  {
    super(message,throwable);
  }

  public FabrException(String message)
  {
    super(message);
  }

  public FabrException()
  {
    super();
  }
}
