/*
 * Defines the string keys under which EMExadataRestMsg stores its texts, and each value equals its
 * field name. Callers pass these constants to the bundle lookup instead of literals, so a
 * misspelled name fails at compile time. A new message needs both a constant here and a matching
 * row in the bundle array. Without the row, getString throws MissingResourceException.
 */
package oracle.sysman.xa.webservice.rsc;

/** 
 * Message IDs for the EMExadataRestMsg bundle 
 */
public class EMExadataRestMsgID 
{
  public static final String NOT_AUTHORIZED_NOT_FOUND = "NOT_AUTHORIZED_NOT_FOUND";
  public static final String NOT_AUTHENTICATED = "NOT_AUTHENTICATED";
  public static final String CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND = "CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND";
  public static final String INVALID_PARAMETER = "INVALID_PARAMETER";
  public static final String MISSING_PARAMETER = "MISSING_PARAMETER";
  public static final String INTERNAL_SERVER_ERROR = "INTERNAL_SERVER_ERROR";
  public static final String INCORRECT_REGION_CODE = "INCORRECT_REGION_CODE"; 
  public static final String EXADATA_STORAGE_SERVER_DISC_FAILED = "EXADATA_STORAGE_SERVER_DISC_FAILED";   
  public static final String NOT_AUTHENTICATED_CREDS = "NOT_AUTHENTICATED_CREDS";
  public static final String TARGET_PROMOTED = "TARGET_PROMOTED";
  public static final String TARGET_PROMOTION_FAILED = "TARGET_PROMOTION_FAILED";
  public static final String TARGET_ALREADY_EXISTS = "TARGET_ALREADY_EXISTS"; 
  public static final String ASSOC_CREATED = "ASSOC_CREATED";
  public static final String ASSOC_FAILED = "ASSOC_FAILED";
  public static final String ASSOC_EXISTS = "ASSOC_EXISTS";
  /**
   * These last three are plain status words that take no placeholder arguments, unlike several of
   * the keys above.
   */
  public static final String SUCCESS = "SUCCESS";
  public static final String FAILED = "FAILED";
  public static final String SKIPPED = "SKIPPED";
}
