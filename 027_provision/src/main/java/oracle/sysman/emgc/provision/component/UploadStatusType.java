package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.util.Enumerated;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * <code>UploadStatusType</code> declares the set of supported types of Upload Status of the 
 * Software Library entities.
 */
@Deprecated
public class UploadStatusType extends Enumerated
{
  /** Entity is pending for uploading */
  private static final UploadStatusType PENDING         = new UploadStatusType(0, ComponentRsrc.STATUS_UPLOAD_PENDING);

  /** Entity upload is in progress */
  private static final UploadStatusType INPROGRESS      = new UploadStatusType(1, ComponentRsrc.STATUS_UPLOAD_PROGRESS);

  /** Entity upload is complete */
  private static final UploadStatusType DONE            = new UploadStatusType(2, ComponentRsrc.STATUS_UPLOAD_DONE);

  /** Entity upload was erroneous */
  private static final UploadStatusType ERROR           = new UploadStatusType(3, ComponentRsrc.STATUS_UPLOAD_ERROR);

  /** Entity is not required to be uploaded */
  private static final UploadStatusType NOT_REQUIRED    = new UploadStatusType(4, ComponentRsrc.STATUS_UPLOAD_NOT_REQUIRED);

  /** Array of all supported types. */
  private static final UploadStatusType[] ALL_TYPES       = { PENDING, INPROGRESS, DONE, ERROR, NOT_REQUIRED };

  /** Retrieves the array of all supported types. */
  public static UploadStatusType[] getAllTypes()
  {
    // The internal array is returned without copying; a caller that writes into it changes later
    // lookups.
    return ALL_TYPES;
  }

  /** Retrieves pending status */
  public static final UploadStatusType getPending()
  {
    return PENDING;
  }

  /** Retrieves Progress status */
  public static final UploadStatusType getProgress()
  {
    return INPROGRESS;
  }

  /** Retrieves Done status */
  public static final UploadStatusType getDone()
  {
    return DONE;
  }

  /** Retrieves Error status */
  public static final UploadStatusType getError()
  {
    return ERROR;
  }

  /** Retrieves Not Required status */
  public static final UploadStatusType getNotRequired()
  {
    return NOT_REQUIRED;
  }

  /**
   * Retrieves an upload status type with the given key
   */
  public static final UploadStatusType fromKeyString(String key)
  {
    // The lookup is by resource key, so it depends on the keys in ComponentRsrc staying distinct.
    return (UploadStatusType) Enumerated.fromRsrcKey(ALL_TYPES,key);
  }
  
  /**
   * Returns the upload status type for the given string
   */
  public static final UploadStatusType fromString(String str)
  {
    return (UploadStatusType) Enumerated.fromString(ALL_TYPES,str);
  }

  /**
   * Retrieves the upload status type associated with the given code
   */
  public static final UploadStatusType fromCode(int code)
  {
    // The codes 0 to 4 given to the constants are the values this lookup matches.
    return (UploadStatusType) Enumerated.fromCode(ALL_TYPES,code);
  }
  
  
  /**
   * Consructs a UploadStatusType from a code and key
   */
  private UploadStatusType(int code, ResourceKey key)
  {
    super(code, key);
  }

  /**
   * Resolves a deserialized instance to the canonical constant
   */
  protected Object readResolve()
  {
    // Deserialization calls this method so that a decoded status becomes the shared constant and
    // identity comparisons keep working.
    return fromCode(_code);
  }
  
  /**
   * Retrieves the numeric code of this status
   */
  @Override
  public int getCode()
  {
    return _code;
  }
}
