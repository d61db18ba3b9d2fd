/*
 * Supplies the English text of the REST response messages as a ListResourceBundle, keyed by the
 * string constants in EMExadataRestMsgID. The standard ResourceBundle lookup calls getContents to
 * build its key-to-text map. Placeholders such as {0} and {1} are in MessageFormat style and are
 * filled in by the caller's arguments.
 */
package oracle.sysman.xa.webservice.rsc;

import java.util.ListResourceBundle;

/** 
 * This is a Message Bundle implementation class for the Exadata REST messages
 *
 */
public class EMExadataRestMsg extends ListResourceBundle
{

  public EMExadataRestMsg()
  {
    super();
  }

  /**
   * Returns the shared static array itself. ListResourceBundle reads it to fill its lookup map,
   * and it throws NullPointerException if any key or text in a row is null.
   */
  public Object[][] getContents()
  {
    return m_contents;
  }

  /**
   * Each text with {0} or {1} expects that many arguments. For example, ASSOC_FAILED formatted
   * with "db1" and "timeout" gives "Association with db1 failed : timeout".
   */
  static final Object[][] m_contents =
  {
    {EMExadataRestMsgID.NOT_AUTHORIZED_NOT_FOUND,  "Resource {0} does not exist or you do not have authorization to access it."},
    {EMExadataRestMsgID.EXADATA_STORAGE_SERVER_DISC_FAILED,  "Exadata Storage Server discovery failed."},
    {EMExadataRestMsgID.CREDENTIAL_NOT_AUTHORIZED_NOT_FOUND,  "Named Credential {0} does not exist or you do not have authorization to access it."},  
    {EMExadataRestMsgID.INVALID_PARAMETER,  "Parameter value for {0} is invalid"},
    {EMExadataRestMsgID.MISSING_PARAMETER,  "Following query parameters(s) are missing: {0}"},
    {EMExadataRestMsgID.INTERNAL_SERVER_ERROR, "Internal Server Error"},
    {EMExadataRestMsgID.INCORRECT_REGION_CODE, "Authentication could not be completed. Verify the Home Region code."},
    {EMExadataRestMsgID.NOT_AUTHENTICATED, "The required authentication information was incomplete or incorrect."},
    {EMExadataRestMsgID.NOT_AUTHENTICATED_CREDS, "Authentication using {0} failed."},
    {EMExadataRestMsgID.TARGET_PROMOTED, "Target Promoted"},
    {EMExadataRestMsgID.TARGET_PROMOTION_FAILED, "Target promotion failed : {0}"},
    {EMExadataRestMsgID.TARGET_ALREADY_EXISTS, "Target already exists"},
    {EMExadataRestMsgID.ASSOC_CREATED, "Associated with {0}"},
    {EMExadataRestMsgID.ASSOC_FAILED, "Association with {0} failed : {1}"},
    {EMExadataRestMsgID.ASSOC_EXISTS, "Association with {0} exists"},
    {EMExadataRestMsgID.SUCCESS, "Succeeded"},
    {EMExadataRestMsgID.FAILED, "Failed"},
    {EMExadataRestMsgID.SKIPPED, "Skipped"}
  };
}
