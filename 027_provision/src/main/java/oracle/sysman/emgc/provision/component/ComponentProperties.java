/*
 * Supplies the default text for the component package: CONTENTS is a table of key/text pairs, and
 * getContents, the only method this class overrides, hands that table back. Each inner array holds
 * exactly two strings, the lookup key first and the display text second; the trailing commas
 * inside the initializers add no extra element. Keys are grouped by prefix into STATE_, MAT_,
 * STATUS_, COMP_, REF_ and ERR_ entries. Each key must stay unique, but texts may repeat:
 * REF_StageDirectives and REF_StageDirectives2 both give Stage. ComponentProperties_en inherits
 * this table unchanged, and ComponentProperties_de lists the same keys in the same order with
 * German text.
 */
package oracle.sysman.emgc.provision.component;

import oracle.sysman.emgc.provision.ProvisionProperties;

/**
 *  Defines the resource keys and strings for the
 *  <tt>provisioning/component</tt> package.
 *
 * @deprecated 
 */
public class ComponentProperties
  extends ProvisionProperties
{

  //---Constants and fields.---

  /**
   *  The internationalized strings.
   */
  private static final String[][] CONTENTS =
  {
    {
      "STATE_Incomplete",
      "Incomplete",
    },
    {
      "STATE_Active",
      "Active",
    },
    {
      "STATE_Inactive",
      "Inactive",
    },
    {
      "STATE_Deleted",
      "Deleted",
    },
    {
      "LBL_Any",
      "Any New",
    },
    {
      "MAT_Untested",
      "Untested",
    },
    {
      "MAT_Beta",
      "Beta",
    },
    {
      "MAT_Production",
      "Production",
    },
    {
      "STATUS_Pending",
      "Pending",
    },
    {
      "STATUS_In_Progress",
      "In Progress",
    },
    {
      "STATUS_Done",
      "Done",
    },
    {
      "STATUS_Error",
      "Error",
    },
    {
      "STATUS_Not_Required",
      "Not Required",
    },
    {
      "STATUS_Scheduled",
      "Scheduled",
    },
    {
      "STATUS_Running",
      "Running",
    },
    {
      "STATUS_Success",
      "Success",
    },
    {
      "STATUS_Failed",
      "Failed",
    },
    {
      "COMP_Component",
      "Component",
    },
    {
      "COMP_Directives",
      "Directives",
    },
    {
      "COMP_Network",
      "Network",
    },
    {
      "COMP_Image",
      "Image",
    },
    {
      "COMP_Suite",
      "Suite",
    },
    {
      "COMP_SwReconfig",
      "SwReconfig",
    },
    {
      "COMP_GVMTemplate",
      "GVMTemplate",
    },
        {
      "COMP_ISO",
      "ISO", 
    },
    {
      "STATUS_Upload_DESC",
      "File upload status: {0} ",
    },
    {
      "STATUS_Incomplete",
      "The component is not configured properly. Set the essential properties. ",
    },
    {
      "STATUS_Complete",
      "The component is configured properly.",
    },
    {
      "COMP_Component_DESC",
      "Define and configure the set of software components that may be included in an image.",
    },
    {
      "COMP_Directives_DESC",
      "Upload scripts or programs that stage and install components and images.",
    },
    {
      "COMP_Network_DESC",
      "Configure the network environment for hardware servers being provisioned.",
    },
    {
      "COMP_Image_DESC",
      "Configure the stack of software components to be provisioned to hardware servers.",
    },
    {
      "COMP_Suite_DESC",
      "Configure the set of images that cooperate as a distributed application.",
    },
   {
      "COMP_SoftwareReconfigurationComponent_DESC",
      "Configure the set of software reconfiguration components.",
    },   
    {
      "COMP_GuestVMComponent_DESC",
      "Guest VM Templates components",
    },
             {
      "COMP_ISOComponent_DESC",
      "Server Pool ISO components",
    },
     {
      "COMP_Components",
      "Components",
    },
    {
      "COMP_Networks",
      "Networks",
    },
    {
      "COMP_Images",
      "Images",
    },
    {
      "COMP_Suites",
      "Suites",
    },
    {
      "COMP_SwReconfigs",
      "SwReconfigs",
    },
    {
      "COMP_GVMTemplates",
      "GVMTemplates",
    },
        {
      "COMP_ISOs",
      "ISOs",
    },
    {
      "REF_ShutdownDirectives",
      "Shutdown",
    },
    {
      "REF_StageDirectives",
      "Stage",
    },
    {
      "REF_StageDirectives2",
      "Stage",
    },
    {
      "REF_PreInstallDirectives",
      "Pre-Install",
    },
    {
      "REF_InstallDirectives",
      "Install",
    },
    {
      "REF_PostInstallDirectives",
      "Post-Install",
    },
    {
      "REF_DiagnosticsDirectives",
      "Diagnostics",
    },
    {
      "REF_CleanupDirectives",
      "Cleanup",
    },
    {
      "REF_AddNodeDirectives",
      "Add Node",
    },
    {
      "REF_RemoveNodeDirectives",
      "Remove Node",
    },
    {
      "REF_HardwareProfileComponent",
      "Hardware Profile",
    },
    {
      "REF_DiskLayoutComponent",
      "Disk Layout",
    },
    {
      "REF_OSComponent",
      "Linux Operating System",
    },
    {
      "REF_SUSEOSComponent",
      "Suse Operating System",
    },
    {
      "REF_OVSComponent",
      "OVS Component",
    },
    {
      "REF_OELOSComponent",
      "Oracle Enterprise Linux Operating System",
    },    
    {
      "REF_NetworkProfile",
      "Network Profile",
    },
    {
      "ERR_InvalidMaturity",
      "The maturity can only be raised or lowered by single increments. The current maturity is ''{0}'' and an attempt was made to set it to ''{1}''",
    },
    {
      "ERR_NoTypeMetadata",
      "No type metadata is registered for component type, ''{0}''",
    },
    {
      "ERR_NoDynamicRefs",
      "Components of type, {0}, do not support the addition of new references.",
    },
    {
      "ERR_RemovingWellKnownRef",
      "Static references cannot be removed.",
    },
    {
      "ERR_NoSuchReference",
      "The specified reference ID, ''{0}'', does not identify a reference.",
    },
  };


  //---Methods overriding the base class.---

  /**
   *  @see ProvisionProperties#getContents
   */
  public Object[][] getContents()
  {
    // The static array itself is returned, not a copy, so every caller shares one table and any
    // change written into it is seen by all later lookups. Because the field is declared
    // String[][], the Object[][] handed out still rejects non-String elements: storing an Integer
    // into a row throws ArrayStoreException. Texts carrying {0} or {1}, such as STATUS_Upload_DESC
    // and ERR_InvalidMaturity, need that many arguments from the caller. The doubled single quotes
    // around those markers, and the trailing space in texts such as STATUS_Upload_DESC, are part
    // of the stored string and come back unchanged.
    return CONTENTS;
  }

};
