/*
 * Checked exception for discovery failures, built from a message, a cause, or both, each passed
 * straight to Exception.
 */
package oracle.sysman.xa.csdiscovery.exception;

public class DiscoveryException extends Exception
{

	public DiscoveryException(String msg)
	{
		super(msg);
	}

	public DiscoveryException(Throwable t)
	{
		super(t);
	}

	public DiscoveryException(String msg, Throwable t)
	{
		super(msg, t);
	}

}
