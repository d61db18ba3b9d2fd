/*
 * Holds the string keys that WlaasPpcMsg uses for its bundle entries; every constant has the same
 * value, so a lookup through any of them reaches the same entry.
 */
package oracle.sysman.emas.mwc.wlaas.ui.rsc;

public class WlaasPpcMsgID
{
  public static final String composite_application_system = "OBSOLETE"; /* Non-Translatable.REQ*/
  public static final String SCALE_UP_DISP_NAME = "OBSOLETE"; /* Non-Translatable.REQ*/
  public static final String SCALE_UP_DESCRIPTION = "OBSOLETE";
  public static final String SCALE_DOWN_DISP_NAME = "OBSOLETE"; /* Non-Translatable.REQ*/
  public static final String SCALE_DOWN_DESCRIPTION = "OBSOLETE";
  public static final String NUM_OF_SERVERS_DISP_NAME = "OBSOLETE"; /* Non-Translatable.REQ*/
}
