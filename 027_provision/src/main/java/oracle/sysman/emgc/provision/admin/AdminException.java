/*
 * Checked exception for provisioning administration failures; each constructor passes its message
 * key, optional message arguments and optional cause unchanged to LocalizedException.
 */
package oracle.sysman.emgc.provision.admin;

import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

public class AdminException extends LocalizedException
{
  public AdminException(ResourceKey reason)
  {
	super(reason);
  }

  public AdminException(LocalizedException cause)
  {
  	super(cause);
  }

  public AdminException(ResourceKey reason, Object[] args)
  {
  	super(reason, args);
  }

  public AdminException(ResourceKey reason, Exception cause)
  {
  	super(reason, cause);
  }

  public AdminException(ResourceKey reason, Object[] args, Exception cause)
  {
  	super(reason, args, cause);
  }

}
