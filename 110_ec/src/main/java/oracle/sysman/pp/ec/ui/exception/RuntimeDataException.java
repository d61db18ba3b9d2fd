/*
 * Unchecked exception for runtime-data failures; each constructor passes its arguments unchanged
 * to the matching RuntimeException constructor, so callers need no throws clause.
 */
package oracle.sysman.pp.ec.ui.exception;

/**
 * Unchecked exception thrown for any exception in ECProvisionInfo Runtime data.
 * 
 * 
 */
public class RuntimeDataException extends RuntimeException
{
	private static final long serialVersionUID = -6999907038074161803L;


	public RuntimeDataException()
	{
		super();

	}


	/**
	 * Keeps the cause so its stack trace is chained below this message.
	 */
	public RuntimeDataException(String message, Throwable cause)
	{
		super(message, cause);

	}


	public RuntimeDataException(String message)
	{
		super(message);

	}


	public RuntimeDataException(Throwable cause)
	{
		super(cause);

	}


}
