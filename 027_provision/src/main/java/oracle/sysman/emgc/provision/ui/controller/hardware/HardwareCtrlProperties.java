/*
 * Supplies the default message bundle for hardware controller errors as key and message pairs,
 * which the keys in HardwareCtrlRsrc refer to by name.
 */
package oracle.sysman.emgc.provision.ui.controller.hardware;

import java.util.ListResourceBundle;

/**
 * Localized messages for the hardware controller.
 *
 */
public class HardwareCtrlProperties
       extends    ListResourceBundle
{
  /**
   * Each row is a key followed by its text, and the keys must match the ERR_ strings built in
   * HardwareCtrlRsrc. Several keys share one text; for example, all three manager keys map to
   * "Error in accessing data."
   */
  private static final String[][] CONTENTS =
  {
    { "ERR_UnknownFilterChoice",
      "An error occurred while recognizing the search choice selection." },
    { "ERR_NullHardwareManager",
      "Error in accessing data." },
    { "ERR_NullAssignmentManager",
      "Error in accessing data." },  
    { "ERR_HardwareException",
      "Error in processing data." },
    { "ERR_AssignmentException",
      "Error in processing data." },
    { "ERR_NullComponentManager",
      "Error in accessing data." },
    { "ERR_ComponentException",
      "Error in processing data." },
    { "ERR_NoSelection",
      "No selection in the table." },
    { "ERR_NumberFormatException",
      "An error has occurred while parsing the input value; or the maximum/minimum assertion has failed. Enter positive integers only." }
  };

  /**
   * Get the resource bundle content.
   * @return  An array of key/value message pairs
   */
  public Object[][] getContents()
  {
    return ( CONTENTS );
  }
}
