/*
 * Exposes a storage element's name, description, UUID, manager name and shareable flag to an edit
 * page. Every read and write goes through to one StorageElementMessageBean taken from page flow
 * scope, so other beans that resolve the same scoped object see these values.
 */
package oracle.sysman.vt.infrastructure.ui.storage;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.view.util.AdfUtil;

/**
 * Model bean for edit StorageElement data in view
 */
public class EditStorageElementModelBean
{
  /**
   * Null until initializeData runs or setStorageElementMessage is called. Every accessor
   * dereferences it, so calling one before then throws NullPointerException.
   */
  private StorageElementMessageBean storageElementMessage = null;

  /**
   * Runs once after construction. If the scope variable holds some other type, the cast throws
   * ClassCastException.
   */
  @PostConstruct
  public void initializeData ()
  {
    storageElementMessage = (StorageElementMessageBean) 
            AdfUtil.resolveVariable ("pageFlowScope.storageElementMessage");  
  }

  public void setName (String name)
  {
    this.getStorageElementMessage ().setStorageElementName (name);
  }
  
  public String getName()
  {
    return this.getStorageElementMessage ().getStorageElementName ();
  }
  
  public void setDescription (String description)
  {
    this.getStorageElementMessage ().setStorageElementDescription (description);
  }
  
  public String getDescription()
  {
    return this.getStorageElementMessage ().getStorageElementDescription ();
  }

  public void setUUID (String UUID)
  {
    this.getStorageElementMessage ().setStorageElementUUID (UUID);
  }
  
  public String getUUID()
  {
    return this.getStorageElementMessage ().getStorageElementUUID ();
  }
  
  public void setOvmMgrName (String ovmMgrName)
  {
    this.getStorageElementMessage ().setOvmMgrName (ovmMgrName);
  }
  
  public String getOvmMgrName()
  {
    return this.getStorageElementMessage ().getOvmMgrName ();
  }
  
  public void setShareable(boolean shareable)
  {
      this.getStorageElementMessage().setShareable(shareable);
  }
  
  public boolean isShareable()
  {
      return this.getStorageElementMessage().isShareable();
  }

  /**
   * Replaces only this bean's reference, so later accessor calls read and write the new object
   * while the scoped one is left as it was.
   */
  public void setStorageElementMessage (StorageElementMessageBean storageElementMessage)
  {
    this.storageElementMessage = storageElementMessage;
  }

  public StorageElementMessageBean getStorageElementMessage ()
  {
    return storageElementMessage;
  }
}
