package oracle.sysman.emgc.provision.stage;

import oracle.sysman.emgc.provision.util.LocalizedException;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * <code>StagingException</code> is the exception thrown when errors occur while working with staging services/storage.
 */
public class StagingException
  extends LocalizedException
{
  /**
   * Constructor.
   * @param reason internationalized message describing reason for exception
   */
  public StagingException(ResourceKey reason)
  {
    // Each constructor passes its arguments straight to LocalizedException, which builds the
    // localized message from the key and any args.
    super(reason);
  } // StagingException(ResourceKey)


  /**
   * Constructor.
   * @param cause exception that caused this exception
   */
  public StagingException(Exception cause)
  {
    // Use this when the cause is the only information available; the message then comes from the
    // wrapped exception.
    super(cause);
  } // StagingException(Exception)

  /**
   * Constructor.
   * @param reason internationalized message describing reason for exception
   * @param args arguments used when generating exception message
   */
  public StagingException(ResourceKey reason, Object[] args)
  {
    super(reason, args);
  } // StagingException(ResourceKey, Object[])


  /**
   * Constructor.
   * @param reason internationalized message describing reason for exception
   * @param cause a second exception that also caused this exception
   */
  public StagingException(ResourceKey reason, Exception cause)
  {
    super(reason, cause);
  } // StagingException(ResourceKey, Exception)


  /**
   * Constructor.
   * @param reason internationalized message describing reason for exception
   * @param args arguments used when generating exception message
   * @param cause a second exception that also caused this exception
   */
  public StagingException(ResourceKey reason, Object[] args, Exception cause)
  {
    // The args fill the placeholders of the reason key, and the cause is kept for the stack trace.
    super(reason, args, cause);
  } // StagingException(ResourceKey, Object[], Exception)
  
} // class StagingException
