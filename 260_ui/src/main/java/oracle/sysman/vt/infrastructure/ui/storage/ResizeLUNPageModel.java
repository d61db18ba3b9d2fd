/*
 * Backs a LUN resize page by exposing the storage element's name, description, UUID, manager name
 * and old and new sizes. Each is read from and written to the StorageElementMessageBean found in
 * page flow scope, so values set by other beans of the flow appear here and entered values stay in
 * that shared object.
 */
package oracle.sysman.vt.infrastructure.ui.storage;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * Model bean for resize StorageElement data in view
 */
public class ResizeLUNPageModel
{
  /**
   * Set by initializeData. Accessors use it either directly or through getStorageElementMessage,
   * which return the same object, and all of them throw NullPointerException while it is null.
   */
  private StorageElementMessageBean storageElementMessage = null;

  @PostConstruct
  public void initializeData ()
  {
    storageElementMessage = (StorageElementMessageBean) 
            AdfUtil.resolveVariable ("pageFlowScope.storageElementMessage");  
  }

  public void setName (String storageElementName)
  {
    storageElementMessage.setStorageElementName (storageElementName);
  }
  
  public String getName()
  {
    return storageElementMessage.getStorageElementName ();
  }
  
  /**
   * Sizes are kept as the strings given, with no parsing or unit check here.
   */
  public void setOldSize (String oldSize)
  {
    storageElementMessage.setOldSize (oldSize);
  }
  
  public String getOldSize ()
  {
    return storageElementMessage.getOldSize ();
  }
  
  /**
   * The ovmm-named accessors map onto the message's ovmMgrName property.
   */
  public void setOvmmName (String ovmMgrName)
  {
    storageElementMessage.setOvmMgrName (ovmMgrName);
  }
  
  public String getOvmmName()
  {
    return storageElementMessage.getOvmMgrName();
  }
  
  public void setNewSize (String newSize)
  {
    storageElementMessage.setNewSize (newSize);
  }
  
  public String getNewSize ()
  {
    return storageElementMessage.getNewSize ();
  }
  
  public void setUUID (String UUID)
  {
    this.getStorageElementMessage ().setStorageElementUUID (UUID);
  }
  
  public String getUUID()
  {
    return this.getStorageElementMessage ().getStorageElementUUID ();
  }
  
  public void setStorageElementMessage (StorageElementMessageBean storageElementMessage)
  {
    this.storageElementMessage = storageElementMessage;
  }

  public StorageElementMessageBean getStorageElementMessage ()
  {
    return storageElementMessage;
  }

  public void setDescription(String description)
  {
    this.getStorageElementMessage ().setStorageElementDescription (description);
  }

  public String getDescription()
  {
    return this.getStorageElementMessage ().getStorageElementDescription ();
  }
}
