package oracle.sysman.xa.csdiscovery.exception;

/**
 * Checked exception used to signal failures of the discovery and refresh services, with or
 * without a cause.
 */
public class ServiceException extends Exception
{

	public ServiceException(String msg)
	{
		super(msg);
	}

	public ServiceException(Throwable t)
	{
		super(t);
	}

	public ServiceException(String msg, Throwable t)
	{
		super(msg, t);
	}

}
