package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 *  Exception thrown when errors occur related to provisioning components.
 *
 * @deprecated 
 */
public class ComponentException
  extends LocalizedException
{

  /**
   *  Construct an instance of this exception class for the specified reason.
   *
   *  @param reason  The resource ID of the reason for this exception.
   *
   */
  public ComponentException
    (
      ResourceKey reason
    )
  {
    // The reason is a resource key, not a text message; the text comes from a lookup when the
    // message is shown.
    super( reason );
  }


  /**
   *  Construct an instance of this exception class for the specified cause.
   *
   *  @param cause  The cause of this exception.
   *
   */
  public ComponentException
    (
      Exception cause
    )
  {
    super( cause );
  }


  /**
   *  Construct an instance of this exception class for the specified reason and arguments.
   *
   *  @param reason  The resource ID of the reason for this exception.
   *  @param args    An array of arguments for the reason formatter.
   *
   */
  public ComponentException
    (
      ResourceKey reason,
      Object[] args
    )
  {
    // The arguments fill the placeholders in the reason's text, such as {0} in the resource
    // strings.
    super( reason, args );
  }


  /**
   *  Construct an instance of this exception class for the specified reason and cause.
   *
   *  @param reason  The resource ID of the reason for this exception.
   *  @param cause  The cause of this exception.
   *
   */
  public ComponentException
    (
      ResourceKey reason,
      Exception cause
    )
  {
    super( reason, cause );
  }


  /**
   *  Construct an instance of this exception class for the specified reason, arguments, and cause.
   *
   *  @param reason  The resource ID of the reason for this exception.
   *  @param args    An array of arguments for the reason formatter.
   *  @param cause  The cause of this exception.
   *
   */
  public ComponentException
    (
      ResourceKey reason,
      Object[] args,
      Exception cause
    )
  {
    // All constructors pass straight to LocalizedException; this class adds no state of its own.
    super( reason, args, cause );
  }
}
