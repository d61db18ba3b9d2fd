package oracle.sysman.vt.ovm.integration.beans.deployment;

import java.io.Serializable;

/**
 * Per-disk settings; boolean fields default to false and object fields to null when not set.
 */
public class VirtualDiskConfigurationBean implements Serializable
{
   private static final long serialVersionUID = -2967752450319082962L;

   private String            diskName;
   private boolean           fromDefinition;
   /**
    * Boxed so that null can mean no size was given, distinct from 0 MB.
    */
   private Long              sizeInMB;
   private boolean           shared;
   private String            mode;
   private String            qosPriorityClass;
   private String            backendVirtualDiskUUID;
   private String            ovfDiskId;
   /**
    * Defaults to false; the per-disk target storage and clone type fields sit alongside the
    * VM-level ones and this flag records whether they take precedence.
    */
   private boolean           overrideVMStorageConfig;
   private String  diskTargetStorageUuid;
   private String  diskTargetStorageType;
   private String  diskCloneType;

   /**
    * @param diskName
    *           the diskName to set
    */
   public void setDiskName(String diskName)
   {
      this.diskName = diskName;
   }

   /**
    * @return the diskName
    */
   public String getDiskName()
   {
      return diskName;
   }

   /**
    * @param fromDefinition
    *           the fromDefinition to set
    */
   public void setFromDefinition(boolean fromDefinition)
   {
      this.fromDefinition = fromDefinition;
   }

   /**
    * @return the fromDefinition
    */
   public boolean isFromDefinition()
   {
      return fromDefinition;
   }

   /**
    * @param sizeInMB
    *           the sizeInMB to set
    */
   public void setSizeInMB(Long sizeInMB)
   {
      // Stored without checking for null, zero or negative sizes.
      this.sizeInMB = sizeInMB;
   }

   /**
    * @return the sizeInMB
    */
   public Long getSizeInMB()
   {
      return sizeInMB;
   }

   /**
    * @param mode
    *           the mode to set
    */
   public void setMode(String mode)
   {
      this.mode = mode;
   }

   /**
    * @return the mode
    */
   public String getMode()
   {
      return mode;
   }

   /**
    * @param qosPriorityClass
    *           the qosPriorityClass to set
    */
   public void setQosPriorityClass(String qosPriorityClass)
   {
      this.qosPriorityClass = qosPriorityClass;
   }

   /**
    * @return the qosPriorityClass
    */
   public String getQosPriorityClass()
   {
      return qosPriorityClass;
   }

   /**
    * @param virtualDiskUUID
    *           the backendVirtualDiskUUID to set
    */
   public void setBackendVirtualDiskUUID(String virtualDiskUUID)
   {
      // The parameter name differs from the field, but the value goes into backendVirtualDiskUUID.
      this.backendVirtualDiskUUID = virtualDiskUUID;
   }

   /**
    * @return the backendVirtualDiskUUID
    */
   public String getBackendVirtualDiskUUID()
   {
      return backendVirtualDiskUUID;
   }

   /**
    * @param ovfDiskId
    *           the ovfDiskId to set
    */
   public void setOvfDiskId(String ovfDiskId)
   {
      this.ovfDiskId = ovfDiskId;
   }

   /**
    * @return the ovfDiskId
    */
   public String getOvfDiskId()
   {
      return ovfDiskId;
   }

   /**
    * @param shared
    *           the shared to set
    */
   public void setShared(boolean shared)
   {
      this.shared = shared;
   }

   /**
    * @return the shared
    */
   public boolean isShared()
   {
      return shared;
   }

   /**
    * @param overrideVMStorageConfig the overrideVMStorageConfig to set
    */
   public void setOverrideVMStorageConfig(boolean overrideVMStorageConfig)
   {
      this.overrideVMStorageConfig = overrideVMStorageConfig;
   }

   /**
    * @return the overrideVMStorageConfig
    */
   public boolean isOverrideVMStorageConfig()
   {
      return overrideVMStorageConfig;
   }

   /**
    * @param diskTargetStorageUuid the diskTargetStorageUuid to set
    */
   public void setDiskTargetStorageUuid(String diskTargetStorageUuid)
   {
      this.diskTargetStorageUuid = diskTargetStorageUuid;
   }

   /**
    * @return the diskTargetStorageUuid
    */
   public String getDiskTargetStorageUuid()
   {
      return diskTargetStorageUuid;
   }

   /**
    * @param diskTargetStorageType the diskTargetStorageType to set
    */
   public void setDiskTargetStorageType(String diskTargetStorageType)
   {
      this.diskTargetStorageType = diskTargetStorageType;
   }

   /**
    * @return the diskTargetStorageType
    */
   public String getDiskTargetStorageType()
   {
      return diskTargetStorageType;
   }

   /**
    * @param diskCloneType the diskCloneType to set
    */
   public void setDiskCloneType(String diskCloneType)
   {
      this.diskCloneType = diskCloneType;
   }

   /**
    * @return the diskCloneType
    */
   public String getDiskCloneType()
   {
      return diskCloneType;
   }

}
