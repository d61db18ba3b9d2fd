/*
 * Reports URN failures as localized exceptions; each constructor hands its resource key, message
 * arguments and/or underlying cause unchanged to the matching LocalizedException constructor.
 */
package oracle.sysman.emgc.provision;

import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class UrnException 
	extends LocalizedException
{

	public UrnException (ResourceKey reason)
	{
		super (reason);
	}
	public UrnException (Exception cause)
	{
		super(cause);
	}

	public UrnException (ResourceKey reason, Object [] args)
	{
		super (reason, args);
	}

	public UrnException (ResourceKey reason, Exception cause)
	{
		super (reason, cause);
	}

	public UrnException (ResourceKey reason, Object [] args, Exception cause)
	{
		super (reason, args, cause);
	}
}
