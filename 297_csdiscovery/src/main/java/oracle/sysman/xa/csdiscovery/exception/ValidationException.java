package oracle.sysman.xa.csdiscovery.exception;

/**
 * Checked exception raised when a validation cannot be carried out, with or without a cause.
 */
public class ValidationException extends Exception
{
	public ValidationException()
	{
	}

	public ValidationException(String msg)
	{
		super(msg);
	}

	public ValidationException(Throwable t)
	{
		super(t);
	}

	public ValidationException(String msg, Throwable t)
	{
		super(msg, t);
	}
}
