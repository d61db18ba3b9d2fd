package oracle.sysman.vt.ovm.integration.beans.storage;

import java.util.List;

import oracle.sysman.vt.ovm.integration.beans.OVMBean;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;

/**
 * Class Description:
 *  This object represents an EM completing class for a storage
 * vendor.
 */
public class EMStoragePlugin extends OVMBean
{
  /**
   * Changing this value makes previously serialized plugins unreadable.
   */
  private static final long serialVersionUID = 6234238082508844520L;
  /**
   * This has no initial value. addEMServer and removeEMServer throw NullPointerException until
   * setEMServers has been called with a non-null list.
   */
  private List<EMServer> emServers;
  private int pluginMaxAccessGroupEntries;
  private String pluginStorageServerRecordExtraInfoHelp;
  /**
   * This is also null until setEMStorageServers is called, so the add and remove methods below
   * depend on that call first.
   */
  private List<EMStorageServer> emStorageServers;
  private String pluginName;
  private String pluginDescription;
  private String pluginVendor;
  private String pluginVersion;
  private boolean genericPlugin;
  private boolean storageNameRequired;
  private boolean multipathSupported;


  /** Constructs a new storage plugin object */
  public EMStoragePlugin() {

  }


  /*------------------------
  Name:            addEMServer
  Description:     Adds the server to the server list
  Arguments:       emServer - The server to be added
  ----------------------------*/

  public void addEMServer(EMServer emServer){
    // This throws NullPointerException if setEMServers was never called. Duplicates are allowed.
    this.emServers.add(emServer);
  }

  /*------------------------
  Name:            removeEMServer
  Description:     Removes the server from the server list
  Arguments:       emServer - The server to be removed
  ----------------------------*/

  public void removeEMServer(EMServer emServer){
    // This removes only the first element equal to the argument, using EMServer.equals. If no
    // element matches, the list is left unchanged.
    this.emServers.remove(emServer);
  }


  /*------------------------------
  Name:          setEMServers()
  Description:   Sets the <code>emServers</code> data member.
  Arguments:     <code>emServers</code> - The list of manged servers
  Change History:
  ------------------------------*/

  public void setEMServers(List<EMServer> emServers) {
    // The list is stored by reference, so the add and remove methods change the caller's list as
    // well.
    this.emServers = emServers;
  }

  /*------------------------------
  Name:          getEMServers()
  Description:   Gets the list of managed servers for this plugin.
                 This is the list of server objects that can access
                 storage using this plugin. The list could be empty
                 if there are no access paths to the storage server
                 through an owned or managed server in OVM.
  Returns:       The list of servers that are associated with this
                 plugin.
  Change History:
  ------------------------------*/

  public List<EMServer> getEMServers() {
    // This returns the live list, or null if setEMServers was never called. The "could be empty"
    // case in the description above therefore applies only after a list has been set.
    return emServers;
  }

  /*------------------------------
  Name:          setPluginMaxAccessGroupEntries()
  Description:   Sets the <code>pluginMaxAccessGroupEntries</code> data member.
  Arguments:     <code>pluginMaxAccessGroupEntries</code> - The count of access group entries
  Change History:
  ------------------------------*/

  public void setPluginMaxAccessGroupEntries(int pluginMaxAccessGroupEntries) {
    this.pluginMaxAccessGroupEntries = pluginMaxAccessGroupEntries;
  }

  /*------------------------------
  Name:          getPluginMaxAccessGroupEntries()
  Description:   Gets the maximum number of access group records
                 the plugin supports.
  Returns:       The count of access group entries
  Change History:
  ------------------------------*/

  public int getPluginMaxAccessGroupEntries() {
    return pluginMaxAccessGroupEntries;
  }

  /*------------------------------
  Name:          setPluginStorageServerRecordExtraInfoHelp()
  Description:   Sets the <code>pluginStorageServerRecordExtraInfoHelp</code> data member.
  Arguments:     <code>pluginStorageServerRecordExtraInfoHelp</code> - The help text
  Change History:
  ------------------------------*/

  public void setPluginStorageServerRecordExtraInfoHelp(String pluginStorageServerRecordExtraInfoHelp) {
    this.pluginStorageServerRecordExtraInfoHelp = pluginStorageServerRecordExtraInfoHelp;
  }

  /*------------------------------
  Name:          getPluginStorageServerRecordExtraInfoHelp()
  Description:   Gets the help text for the extra information key fields
                 that must be entered for the storage server.
  Returns:       The help text
  Change History:
  ------------------------------*/

  public String getPluginStorageServerRecordExtraInfoHelp() {
    return pluginStorageServerRecordExtraInfoHelp;
  }

  /*------------------------------
  Name:          addEMStorageServer()
  Description:   add to the <code>emStorageServers</code> data member.
  Arguments:     <code>emStorageServer</code> - The member to add to list
  Change History:
  ------------------------------*/

  public void addEMStorageServer(EMStorageServer emStorageServer)
  {
    // This throws NullPointerException unless setEMStorageServers was given a non-null list first.
    this.emStorageServers.add(emStorageServer);
  }

  /*------------------------------
  Name:          removeEMStorageServer()
  Description:   remove the object reference from the <code>emStorageServers</code> data member.
  Arguments:     <code>emStorageServer</code> - The member to remove from list
  Change History:
  ------------------------------*/

  public void removeEMStorageServer(EMStorageServer emStorageServer)
  {
    // This removes only the first equal entry; nothing happens when there is no match.
    this.emStorageServers.remove(emStorageServer);
  }

  /*------------------------------
  Name:          setEMStorageServers()
  Description:   Sets the <code>emStorageServers</code> data member.
  Arguments:     <code>emStorageServers</code> - The <code>EMStorageServer</code> list
  Change History:
  ------------------------------*/

  public void setEMStorageServers(List<EMStorageServer> emStorageServers) {
    // The list is stored by reference, not copied.
    this.emStorageServers = emStorageServers;
  }

  /*------------------------------
  Name:          getEMStorageServers()
  Description:   Gets the list of storage servers that this plugin can
                 access. This information might not be complete because
                 the plugin might have access paths that are not through
                 owned or managed servers in OVM.
  Returns:       The list of storage servers
  Change History:
  ------------------------------*/

  public List<EMStorageServer> getEMStorageServers() {
    return emStorageServers;
  }

  /*------------------------------
  Name:          setPluginName()
  Description:   Sets the <code>pluginName</code> data member.
  Arguments:     <code>pluginName</code> - The plugin name
  Change History:
  ------------------------------*/

  public void setPluginName(String pluginName) {
    this.pluginName = pluginName;
  }

  /*------------------------------
  Name:          getPluginName()
  Description:   The display name of the plugin.
  Returns:       The plugin name
  Change History:
  ------------------------------*/

  public String getPluginName() {
    return pluginName;
  }

  /*------------------------------
  Name:          setPluginDescription()
  Description:   Set the<code>pluginDescription</code> data member.
  Arguments:     <code>pluginDescription</code> - The plugin description
  Change History:
  ------------------------------*/

  public void setPluginDescription(String pluginDescription) {
    this.pluginDescription = pluginDescription;
  }

  /*------------------------------
  Name:          getPluginDescription()
  Description:   Gets the short description of the plugin.
  Returns:       The short plugin description
  Change History:
  ------------------------------*/

  public String getPluginDescription() {
    return pluginDescription;
  }

  /*------------------------------
  Name:          setPluginVendor()
  Description:   Set the <code>pluginVendor</code> data member.
  Arguments:     <code>pluginVendor</code> - The vendor of the plugin
  Change History:
  ------------------------------*/

  public void setPluginVendor(String pluginVendor) {
    this.pluginVendor = pluginVendor;
  }

  /*------------------------------
  Name:          getPluginVendor()
  Description:   Returns the vendor of the plugin
  Returns:       The vendor
  Change History:
  ------------------------------*/

  public String getPluginVendor() {
    return pluginVendor;
  }

  /*------------------------------
  Name:          setPluginVersion()
  Description:   Set the <code>PluginVersion</code> data member.
  Arguments:     <code>pluginVersion</code> - The plugin version
  Change History:
  ------------------------------*/

  public void setPluginVersion(String pluginVersion) {
    this.pluginVersion = pluginVersion;
  }

  /*------------------------------
  Name:          getPluginVersion()
  Description:   Gets the plugin version.
  Returns:       The plugin version
  Change History:
  ------------------------------*/

  public String getPluginVersion() {
    return pluginVersion;
  }

  /*------------------------------
  Name:          setGenericPlugin()
  Description:   Set the <code>genericPlugin</code> data member.
  Arguments:     <code>genericPlugin</code> - The generic plugin
  Change History:
  ------------------------------*/

  public void setGenericPlugin(boolean genericPlugin) {
    this.genericPlugin = genericPlugin;
  }

  /*------------------------------
  Name:          isGenericPlugin()
  Description:   Returns is this is a generic plugin provided with OVM.
                 Storage devices can also be manged via a native plugin provided by a vendor,
                 in which case this is false.
  Returns:       True if generic
  Change History:
  ------------------------------*/

  public boolean isGenericPlugin() {
    return genericPlugin;
  }

  /*------------------------------
  Name:          setStorageNameRequired()
  Description:   Set the <code>storageNameRequired</code> data member.
  Arguments:     <code>storageNameRequired</code> - The storage name requirement
  Change History:
  ------------------------------*/

  public void setStorageNameRequired(boolean storageNameRequired) {
    this.storageNameRequired = storageNameRequired;
  }

  /*------------------------------
  Name:          isStorageNameRequired()
  Description:   Returns whether a storage name is required with this plugin
  Returns:       True if a storage name is required
  Change History:
  ------------------------------*/

  public boolean isStorageNameRequired() {
    return storageNameRequired;
  }

  /*------------------------------
  Name:          setMultipathSupported()
  Description:   Set the <code>multipathSupported</code> data member.
  Arguments:     <code>multipathSupported</code> - If the plugin supports multipath
  Change History:
  ------------------------------*/

  public void setMultipathSupported(boolean multipathSupported) {
    this.multipathSupported = multipathSupported;
  }

  /*------------------------------
  Name:          isMultipathSupported()
  Description:   Multipath is supported for this plugin.
  Returns:       True if multipath is supported
  Change History:
  ------------------------------*/

  public boolean isMultipathSupported() {
    return multipathSupported;
  }

}
