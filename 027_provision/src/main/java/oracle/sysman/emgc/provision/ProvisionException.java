/*
 * Reports provisioning failures as a LocalizedException. Its five constructors accept a resource
 * key, message arguments for that key and a wrapped exception in different combinations, and each
 * passes them unchanged to the matching superclass constructor.
 */
package oracle.sysman.emgc.provision;

import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Exception thrown by methods in this package.
 */
public class ProvisionException
	extends LocalizedException
{
	public ProvisionException (ResourceKey key)
	{
		super (key);
	}

	public ProvisionException (Exception wrappedException)
	{
		super (wrappedException);
	}

	public ProvisionException (ResourceKey key, Object [] pArgs)
	{
		super (key, pArgs);
	}

	public ProvisionException (ResourceKey key, Exception wrappedException)
	{
		super (key, wrappedException);
	}

	public ProvisionException (ResourceKey key, Object [] pArgs, Exception wrappedException)
	{
		super (key, pArgs, wrappedException);
	}
}
