/*
 * Unchecked exception for component failures, built from a message, a cause or both, each handed
 * straight to RuntimeException.
 */
package oracle.sysman.emgc.provision.component;

@Deprecated
public class ComponentRuntimeException extends RuntimeException
{
	public ComponentRuntimeException(final String reason)
	{
		super(reason);
	}

	public ComponentRuntimeException(final Throwable cause)
	{
		super(cause);
	}

	public ComponentRuntimeException(final String reason, final Throwable cause)
	{
		super(reason, cause);
	}
}
