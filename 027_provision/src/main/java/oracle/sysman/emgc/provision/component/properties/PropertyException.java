package oracle.sysman.emgc.provision.component.properties;

import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * An exception thrown when an error occurs during use of the Property packages.
 */
@Deprecated
public class PropertyException extends LocalizedException
{
   // delegates to super-class
   public PropertyException(ResourceKey rk)
   {
      // The message comes from the resource key with no parameters.
      super(rk);
   }

   // delegates to super-class
   public PropertyException(ResourceKey rk, Object[] params)
   {
      // The params fill the placeholders of the keyed message, such as {0} in the path error.
      super(rk, params);
   }

   /**
    * Wraps another exception without a resource key of its own.
    */
   public PropertyException(Exception ex)
   {
      super(ex);
   }

   // delegates to super-class
   public PropertyException(ResourceKey rk, Object[] params, Exception ex)
   {
      // Keyed message with parameters and a cause, as used when the dictionary class fails to
      // load.
      super(rk, params, ex);
   }
}
