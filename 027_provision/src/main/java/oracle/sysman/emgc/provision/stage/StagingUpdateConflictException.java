package oracle.sysman.emgc.provision.stage;

import java.util.Date;

import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * <code>StagingUpdateConflictException</code> is the exception thrown when 
 * two users attempt to update content within the same staging storage location.
 */
public class StagingUpdateConflictException
  extends StagingException
{
  /**
   * Constructor
   */
  public StagingUpdateConflictException(Date lastModified, ResourceKey reason, Object[] args)
  {
    super(reason, args);
    // Callers compare this time with their own copy to detect that the storage changed since they
    // read it.
    _lastModified = lastModified;
  } // StagingUpdateConflictException(Date, ResourceKey, Object[])
  
  
  /**
   * Gets latest modification time as recorded in the repository.
   */
  public Date getLastModified()
  {
    // This may be null if the thrower passed null.
    return _lastModified;
  } // getLastModified()
  
  
  private Date _lastModified;
  
} // class StagingUpdateConflictException
