/*
 * Plain mutable holder where each property is a field with a getter and setter and no validation,
 * so a value set by one page's bean comes back unchanged to the next. The string fields start
 * null, shareable starts false and the server list starts empty.
 */
package oracle.sysman.vt.infrastructure.ui.storage;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;

/**
 * Storage element data kept in the page flow scope
 * and shared between the pages that work on it.
 */
public class StorageElementMessageBean
{
  private boolean shareable = false;
  private String storageElementName = null;
  private String storageElementDescription = null;
  private String storageElementUUID = null;
  private String ovmMgrName = null;
  /**
   * Sizes are held as text, and the resize model reads and writes them without conversion.
   */
  private String oldSize = null;
  private String newSize = null;
  /**
   * Starts as an empty list so addServer works on a new bean. setServers stores the caller's list
   * itself, so later adds also change that caller's list.
   */
  private List<Server> servers = new ArrayList<Server> ();
  /**
   * Has no initializer, so it also starts null.
   */
  private String volumeGroup;
  
  public StorageElementMessageBean ()
  {
  }
  
  public void setShareable(boolean shareable)
  {
      this.shareable = shareable;
  }
  
  public boolean isShareable()
  {
      return this.shareable;
  }
  
  public void setStorageElementName (String name)
  {
    this.storageElementName = name;
  }
  
  public String getStorageElementName()
  {
    return this.storageElementName;
  }

  public void setStorageElementDescription (String description)
  {
    this.storageElementDescription = description;
  }
  
  public String getStorageElementDescription()
  {
    return this.storageElementDescription;
  }
  
  public void setStorageElementUUID (String UUID)
  {
    this.storageElementUUID = UUID;
  }
  
  public String getStorageElementUUID ()
  {
    return this.storageElementUUID;
  }
  
  public void setOvmMgrName (String ovmMgrName)
  {
    this.ovmMgrName = ovmMgrName;
  }
  
  public String getOvmMgrName ()
  {
    return this.ovmMgrName;
  }
  
  public void setOldSize (String oldSize)
  {
    this.oldSize = oldSize;
  }

  public String getOldSize ()
  {
    return oldSize;
  }
  
  public void setNewSize (String newSize)
  {
    this.newSize = newSize;
  }
  
  public String getNewSize ()
  {
    return newSize;
  }
  
  public void setServers (List<Server> servers)
  {
    this.servers = servers;
  }

  public List<Server> getServers ()
  {
    return servers;
  }
  
  /**
   * Adds through getServers, so it appends to whichever list was last set and throws
   * NullPointerException after setServers(null). With the initial ArrayList, adding the same
   * server twice keeps both entries.
   */
  public void addServer(Server srv){
      this.getServers().add(srv);
  }

    public void setVolumeGroup(String volumeGroup) {
        this.volumeGroup = volumeGroup;
    }

    public String getVolumeGroup() {
        return volumeGroup;
    }
}
