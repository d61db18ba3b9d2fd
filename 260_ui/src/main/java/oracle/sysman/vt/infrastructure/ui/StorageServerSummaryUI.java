/*
 * Holds one node of the storage server tree shown in the UI: identity and display fields, a leaf
 * or branch flag, a child list, and references to the plugin and server objects. The six-argument
 * constructor fills the node from plain values and uses the server name as the display name. The
 * copy constructor copies the scalar fields but not children, pluginRef, storageServer, showLink
 * or the host fields, so a copy starts with an empty child list, showLink true and null
 * references.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageServer;

public class StorageServerSummaryUI
{
  /**
   * OVM ID under Storage Servers holding the UUID of the server
   */
  protected String ovmID;
  
  /**
   * Storage Server ID
   */
  protected String storageServerID;
  
  /**
   * Storage Name
   */
  protected String storageName;
  
  /**
   * Storage Description
   */
  protected String storageDescription;
  
  /**
   * Storage Server Type
   */
  protected String storageServerType;
  
  /**
   * Storage Plugin name
   */
  protected String storagePlugin;
  
  /**
   * displayname for OVM ID under Storage Servers
   */
  protected String disName;

  public StorageServerSummaryUI()
  {
  }
  
  /**
   * storageServerType is not set here and stays null; the leaf argument replaces the field default
   * of true.
   */
  public StorageServerSummaryUI(String ovmID, String serverID, String serverName,
		  						String description, String pluginType, boolean leaf)
  {
	  this.ovmID = ovmID;
	  storageServerID = serverID;
	  storageName = serverName;
	  storageDescription = description;
	  storagePlugin = pluginType;
	  disName = serverName;
	  this.leaf = leaf;
  }
  
  public StorageServerSummaryUI(StorageServerSummaryUI s)
  {
	  ovmID = s.ovmID;
	  storageServerID = s.storageServerID;
	  storageName = s.storageName;
	  storageDescription = s.storageDescription;
	  storagePlugin = s.storagePlugin;
	  disName = s.disName;
	  leaf = s.leaf;
	  storageServerType = s.storageServerType;
  }
  /**
   * Children List for all those child which is associated with this parent
   */
  protected List<StorageServerSummaryUI> children = new ArrayList<StorageServerSummaryUI>();
  
  /**
   * Leaf flag to indicate if the node is leaf or branch
   */
  protected boolean leaf = true;

  /**
   * Storage plugin object/ref for that respective plugin 
   */
  protected StoragePlugin pluginRef;
  
  /**
   * Display link or not for the node in stoage page
   */
  protected boolean showLink = true;
  
  /**
   * Storage server object for all the UT
   */
  protected StorageServer storageServer;

/**
 * Private, so StorageServerUI declares its own accessHost and overrides the accessors; values set
 * through a StorageServerUI land in that field, never in this one.
 */
private String accessHost;

/**
 * Separate from adminHostname in StorageServerUI; setting one never changes the other.
 */
private String adminHost;
  
  public void setOvmID(String ovmID)
  {
    this.ovmID = ovmID;
  }

  public String getOvmID()
  {
    return ovmID;
  }

  public void setDisName(String disName)
  {
    this.disName = disName;
  }

  public String getDisName()
  {
    return disName;
  }

  /**
   * Stores the given list as is, without copying it.
   */
  public void setChildren(List<StorageServerSummaryUI> children)
  {
    this.children = children;
  }

  /**
   * Returns the live list, so adding to it changes this node's children directly.
   */
  public List<StorageServerSummaryUI> getChildren()
  {
    return children;
  }

  public void setLeaf(boolean leaf)
  {
    this.leaf = leaf;
  }

  public boolean isLeaf()
  {
    return leaf;
  }

  public void setStorageServerID(String storageServerID)
  {
    this.storageServerID = storageServerID;
  }

  public String getStorageServerID()
  {
    return storageServerID;
  }

  public void setStorageName(String storageName)
  {
    this.storageName = storageName;
  }

  public String getStorageName()
  {
    return storageName;
  }

  public void setStorageDescription(String storageDescription)
  {
    this.storageDescription = storageDescription;
  }

  public String getStorageDescription()
  {
    return storageDescription;
  }

  public void setStorageServerType(String storageServerType)
  {
    this.storageServerType = storageServerType;
  }

  public String getStorageServerType()
  {
    return storageServerType;
  }

  public void setStoragePlugin(String storagePlugin)
  {
    this.storagePlugin = storagePlugin;
  }

  public String getStoragePlugin()
  {
    return storagePlugin;
  }

  public void setPluginRef(StoragePlugin pluginRef)
  {
    this.pluginRef = pluginRef;
  }

  public StoragePlugin getPluginRef()
  {
    return pluginRef;
  }

  /**
   * Starts true and is not carried over by the copy constructor.
   */
  public void setShowLink(boolean showLink)
  {
    this.showLink = showLink;
  }

  public boolean isShowLink()
  {
    return showLink;
  }

  public void setStorageServer(StorageServer storageServer)
  {
    this.storageServer = storageServer;
  }

  public StorageServer getStorageServer()
  {
    return storageServer;
  }

/**
 * On a StorageServerUI this method is overridden, so the call writes the subclass field instead.
 */
public void setAccessHost(String accessHost)
{
  this.accessHost = accessHost;
}

public String getAccessHost()
{
  return accessHost;
}

public void setAdminHost(String adminHost)
{
  this.adminHost = adminHost;
}

/**
 * Not overridden in StorageServerUI, so on such an object it still returns this class's field.
 */
public String getAdminHost()
{
  return adminHost;
}
}
