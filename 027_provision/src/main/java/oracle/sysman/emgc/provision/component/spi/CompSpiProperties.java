/*
 * Supplies the default bundle of component SPI labels and messages in English text.
 * ResourceBundle.getBundle serves it when no locale-specific class matches, and it is the parent
 * that the locale-suffixed classes fall back to for any key they lack. NAME_ and TYPE_ keys hold
 * display labels. ERR_ and WRN_ keys hold message patterns whose {0} and {1} slots take arguments.
 * CompSpiProperties_en inherits this array unchanged.
 */
package oracle.sysman.emgc.provision.component.spi;

import java.util.ListResourceBundle;

@Deprecated 
public class CompSpiProperties extends ListResourceBundle
{
  /**
   * Each row is one key/value pair, and ListResourceBundle throws NullPointerException on a null
   * key or value when it loads them. Formatted with java.text.MessageFormat, ERR_WrongRefType with
   * arguments A and B gives: Error:The reference type was expected to be 'A' but is 'B'. Here ''
   * yields one apostrophe. The comma after the last row is legal in a Java array initializer and
   * adds no row.
   */
  private static final String[][] CONTENTS = new String[][] {
      { "NAME_Prescripts", "Prescripts" }, { "NAME_PrescriptAsRoot", "Run Prescripts as Root" },
      { "NAME_Postscripts", "Postscripts" }, { "NAME_PostscriptAsRoot", "Run Postscripts as Root" },
      { "NAME_Rootscripts", "Root Scripts" }, { "NAME_DestWorkDir", "Temporary Work Directory" },
      { "NAME_IsExtend", "Extend Mode" }, { "NAME_DestHomeLocation", "Clone Destination Home Location" },
      { "NAME_DestHomeName", "Clone Destination Home Name" },
      { "NAME_OldIASAdminPassword", "Old IAS Admin Password" },
      { "NAME_NewIASAdminPassword", "New IAS Admin Password" },
      { "NAME_OIDUser", "Oracle Internet Directory Username" },
      { "NAME_OIDPassword", "Oracle Internet Directory Password" }, { "NAME_DCMPassword", "DCM Schema Password" },
      { "NAME_CurrentClusterNodes", "Cluster Nodes List" }, { "NAME_CurrentClusterHostname", "Source Hostname" },
      { "NAME_ClusterName", "Cluster Name" }, { "NAME_OcrLocation", "OCR Location" },
      { "NAME_VotingDiskLocation", "Virtual Disk Location" }, { "NAME_CloneUser", "Clone Username" },
      { "NAME_ClonePassword", "Clone User Password" }, { "NAME_NodePropertyList", "Node properties List" },
      { "TYPE_NetworkConfig", "Network Configuration" },
      { "ERR_InvalidProperty",
          "Error:The property ''{0}'' is either not specified or is invalid." },
      { "ERR_RequiredRefAbsent", "Error:The required reference of type ''{0}'' not set." },
      { "ERR_InvalidCompRefURN", "Error:The URN for the reference of type ''{0}'' is invalid." },
      { "ERR_WrongRefType",
          "Error:The reference type was expected to be ''{0}'' but is ''{1}''." },
      { "ERR_FileUploadNotDone", "Error:File was not uploaded." },
      { "ERR_InvalidValueGen", "Error:Invalid value generator ID." },
      { "WRN_LowerMaturity",
          "Warning:The maturity of the reference ''{0}'' is ''{1}''. Its lower than that of this component." },
      { "WRN_InactiveState",
          "Warning:The reference ''{0}'' is Inactive while this component is active."	} ,
      } ;

  @Override
  public Object[][] getContents()
  {
    // Hands back the static array itself. ListResourceBundle reads it on first lookup and caches
    // the pairs, so later edits to the array are not seen by that bundle.
    return CONTENTS ;
  }
}
