/*
 * Extends the storage server node with connection, credential, status and capacity fields for one
 * storage server. accessHost is declared anew and hides the parent's private field of that name,
 * and its accessors are overridden to use the new field. The overridden name, description, plugin
 * and ID accessors read and write the inherited protected fields, so they behave exactly like the
 * parent's.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.List;

public class StorageServerUI extends StorageServerSummaryUI
{
  /**
   * Access Host Name/IP address to access Storage
   */
  protected String accessHost;
  
  /**
   * Admin Host name/IP address
   */
  protected String adminHostname;
  
  /**
   * Admin Username with which user gain appropriate privilege for it
   */
  protected String adminUsername;

  /**
   * Extra information if required
   */
  protected String extraInformation;
  
  /**
   * Known storage name list
   */
  protected List<String> knownStorageNames;
   
  /**
   * status of the storage server
   */
  protected String status;


  /**
   * Allocated Storage Size - Total allocated storage for all VMs
   */
  protected long allocatedStorageSize;
  
  /**
   * Storage free size
   */
  protected long storageFreeSize;
  
  /**
   * Storage Total size
   */
  protected long storageTotalSize;
  
  /**
   * Storage Used size
   */
  protected long storageUsedSize;
  
  /**
   * uuid of the storage server
   */
  protected String uuid;
  
  /**
   * validated is set to true when connection to storage server is established
   */
  protected boolean validated;
  
  protected boolean lipscan;
  
  public StorageServerUI ()
  {
  }
  
  /**
   * Copies the same scalar fields as the parent's copy constructor, but runs the no-argument super
   * constructor, so children is a new empty list, showLink is true, and all capacity, status and
   * credential fields start at zero, false or null.
   */
  public StorageServerUI(StorageServerSummaryUI s)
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
   * Because this overrides the parent's setter, code holding this object as a
   * StorageServerSummaryUI also writes here, and the parent's private field stays untouched.
   */
  @Override
  public void setAccessHost(String accessHost)
  {
    this.accessHost = accessHost;
  }

  @Override
  public String getAccessHost()
  {
    return accessHost;
  }

  /**
   * adminHostname is not linked to the inherited adminHost; getAdminHost on this object still
   * returns the parent's field, which these accessors never change.
   */
  public void setAdminHostname(String adminHostname)
  {
    this.adminHostname = adminHostname;
  }

  public String getAdminHostname()
  {
    return adminHostname;
  }

  public void setAdminUsername(String adminUsername)
  {
    this.adminUsername = adminUsername;
  }

  public String getAdminUsername()
  {
    return adminUsername;
  }

  public void setExtraInformation(String extraInformation)
  {
    this.extraInformation = extraInformation;
  }

  public String getExtraInformation()
  {
    return extraInformation;
  }

  /**
   * Stores the list reference without copying it.
   */
  public void setKnownStorageNames(List<String> knownStorageNames)
  {
    this.knownStorageNames = knownStorageNames;
  }

  public List<String> getKnownStorageNames()
  {
    return knownStorageNames;
  }

  public void setStatus(String status)
  {
    this.status = status;
  }

  public String getStatus()
  {
    return status;
  }

  /**
   * Each size is stored as given; nothing in this class derives one size from another, so free,
   * used and total stay consistent only if the caller sets them that way.
   */
  public void setAllocatedStorageSize(long allocatedStorageSize)
  {
    this.allocatedStorageSize = allocatedStorageSize;
  }

  public long getAllocatedStorageSize()
  {
    return allocatedStorageSize;
  }

  @Override
  public void setStorageDescription(String storageDescription)
  {
    this.storageDescription = storageDescription;
  }

  @Override
  public String getStorageDescription()
  {
    return storageDescription;
  }

  public void setStorageFreeSize(long storageFreeSize)
  {
    this.storageFreeSize = storageFreeSize;
  }

  public long getStorageFreeSize()
  {
    return storageFreeSize;
  }

  @Override
  public void setStorageName(String storageName)
  {
    this.storageName = storageName;
  }

  @Override
  public String getStorageName()
  {
    return storageName;
  }

  @Override
  public void setStoragePlugin(String storagePlugin)
  {
    this.storagePlugin = storagePlugin;
  }

  @Override
  public String getStoragePlugin()
  {
    return storagePlugin;
  }

  @Override
  public void setStorageServerID(String storageServerID)
  {
    this.storageServerID = storageServerID;
  }

  @Override
  public String getStorageServerID()
  {
    return storageServerID;
  }

  public void setStorageTotalSize(long storageTotalSize)
  {
    this.storageTotalSize = storageTotalSize;
  }

  public long getStorageTotalSize()
  {
    return storageTotalSize;
  }

  public void setStorageUsedSize(long storageUsedSize)
  {
    this.storageUsedSize = storageUsedSize;
  }

  public long getStorageUsedSize()
  {
    return storageUsedSize;
  }

/**
 * Only a stored flag; this class never sets it itself.
 */
public void setValidated(boolean validated)
{
  this.validated = validated;
}

public boolean isValidated()
{
  return validated;
}

public void setLipscan(boolean lipscan)
{
  this.lipscan = lipscan;
}

public boolean isLipscan()
{
  return lipscan;
}

/**
 * A field of its own, separate from the inherited ovmID and storageServerID; setting one does not
 * change the others.
 */
public void setUuid(String uuid)
{
  this.uuid = uuid;
}

public String getUuid()
{
  return uuid;
}
}
