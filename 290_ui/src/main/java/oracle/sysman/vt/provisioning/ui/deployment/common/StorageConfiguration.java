/*
 * Describes one guest OS disk row for the UI. It pairs disk attributes (name, type, size in MB as
 * text, QoS class, mode, shared flag, clone type) with a DiskTargetStorage target. The
 * constructors cover a disk with an explicit type, a shared or local disk, a new read-write local
 * disk, and a total-size summary row. Identity is the disk name alone: equals and hashCode both
 * use it, so hash sets and list lookups treat disks with the same name as one.
 */
package oracle.sysman.vt.provisioning.ui.deployment.common;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DiskTargetStorage;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

/**
 * Guest OS disk configuration, together with its target storage
 *
 */
public class StorageConfiguration
{

  private String           diskName;
  /**
   * Each constructor sets this, falling back to DiskType.LOCAL, so it is non-null after
   * construction.
   */
  private DiskType         diskType;
  private String           diskSizeInMb;
  private String           qosPriorityClass;
  private String           backendUuid;
  private String           diskCloneType;
  private boolean          fromDefinition;
  private boolean          dataRow;
  private String           diskMode;
  private boolean          shared;
  public static final String FULLY_QUALIFIED_NAME = "oracle.sysman.vt.provisioning.ui.deployment.common.StorageConfiguration";

  private boolean          createdByVmSize=false;  
  /**
   * Starts as a new DiskTargetStorage, so getDiskTargetStorage returns non-null until it is
   * replaced.
   */
  private DiskTargetStorage diskTargetStorage = new DiskTargetStorage();

  public StorageConfiguration()
  {
    this.diskType = DiskType.LOCAL;
  }

  /**
   * A null diskType falls back to LOCAL; diskMode and shared are left unset.
   */
  public StorageConfiguration(String diskName, DiskType diskType, String diskSizeInMb, String qosPriorityClass, boolean fromDefinition)
  {
    this.diskName = diskName;
    if (diskType==null) {
      this.diskType = DiskType.LOCAL;
    }
    else{
      this.diskType = diskType;
    }
    this.diskSizeInMb = diskSizeInMb;
    this.qosPriorityClass = qosPriorityClass;
    this.fromDefinition = fromDefinition;
  }
  
  /**
   * The shared flag decides the disk type: true gives SHARED and false gives LOCAL.
   */
  public StorageConfiguration(String diskName,String diskSizeInMb, boolean shared, String diskMode, String qosPriorityClass, boolean fromDefinition)
  {
    this.diskName = diskName;
    this.diskSizeInMb = diskSizeInMb;
    this.shared = shared;
    
    if(shared)
      diskType = DiskType.SHARED;
    else
      diskType = DiskType.LOCAL;
    
    this.diskMode = diskMode;
    this.qosPriorityClass = qosPriorityClass;
    this.fromDefinition = fromDefinition;
  }

  /**
   * QoS starts as the localized NOT_ENABLED_OPTION text and the mode as the ReadWrite value;
   * fromDefinition is false.
   */
  public StorageConfiguration(String diskName, String diskSizeInMb)
  {
    this.diskName = diskName;
    this.diskType = DiskType.LOCAL;
    this.diskSizeInMb = diskSizeInMb;
    this.qosPriorityClass = DeploymentUtil.getLocalizedString("NOT_ENABLED_OPTION",null);
    this.fromDefinition = false;
    this.diskMode = VirtualDiskConfiguration.Mode.ReadWrite.getValue(); // assume rw for a new non-shared local disk
  }

  /**
   * The name is a fixed English label, so equals matches this row with any disk that has exactly
   * that name.
   */
  public StorageConfiguration(String diskSizeInMb)
  {
    // Summary row holding the total disk size
    this.dataRow = false;
    this.diskName = "Total Disk Size";
    this.fromDefinition=true;
    this.diskType = DiskType.LOCAL;
    this.diskSizeInMb = diskSizeInMb;

  }

  @Override
  public boolean equals(Object obj)
  {

    if (this == obj)
    {
      return true;
    }
    if (obj == null)
    {
      return false;
    }
    if (getClass() != obj.getClass())
    {
      return false;
    }

    StorageConfiguration stobj = (StorageConfiguration) obj;

    // Only the name is compared; size, type and mode are ignored. For example, two entries named
    // "disk1" with 10 and 20 MB are equal. this.diskName must be non-null here.
    if (this.diskName.equals(stobj.getDiskName()))
    {
      return true;
    }

    return false;
  }

  @Override
  public int hashCode()
  {
    // Agrees with equals by hashing the name alone, with 0 for a null name.
    return (diskName == null) ? 0 : diskName.hashCode();
  }

  public void setDiskName(String diskName)
  {
    this.diskName = diskName;
  }

  public String getDiskName()
  {
    return diskName;
  }

  public void setDiskCloneType(String diskCloneType)
  {
    this.diskCloneType = diskCloneType;
  }

  public String getdiskCloneType()
  {
    return diskCloneType;
  }

  /**
   * Compares the string with each constant's value(). The first match is kept and the method
   * returns; if nothing matches, diskType ends as LOCAL. diskType must not be null, since equals
   * is called on it.
   */
  public void setDiskType(String diskType)
  {
    for (DiskType aTemp : DiskType.values())
    {
      if (diskType.equals(aTemp.value()))
      {
        this.diskType = aTemp;
        return;
      }
      this.diskType = DiskType.LOCAL;
    }
  }

  /**
   * Returns the constant's getName(), not the value() string that setDiskType matches against.
   */
  public String getDiskType()
  {
    return this.diskType.getName();
  }

  public void setDiskSizeInMb(String diskSizeInMb)
  {
    this.diskSizeInMb = diskSizeInMb;
  }

  public String getDiskSizeInMb()
  {
    return this.diskSizeInMb;
  }

  public void setQosPriorityClass(String qosPriorityClass)
  {
    this.qosPriorityClass = qosPriorityClass;
  }

  public String getQosPriorityClass()
  {
    return qosPriorityClass;
  }

  public void setFromDefinition(boolean fromDefinition)
  {
    this.fromDefinition = fromDefinition;
  }

  public boolean isFromDefinition()
  {
    return fromDefinition;
  }

  public void setDataRow(boolean dataRow)
  {
    this.dataRow = dataRow;
  }

  public boolean isDataRow()
  {
    return dataRow;
  }

  public void setDiskMode(String diskMode)
  {
    this.diskMode = diskMode;
  }

  public String getDiskMode()
  {
    return diskMode;
  }

  public void setShared(boolean shared)
  {
    this.shared = shared;
  }

  public boolean isShared()
  {
    return shared;
  }

  public void setCreatedByVmSize(boolean isCreatedByVmSize){
    createdByVmSize = isCreatedByVmSize;
  }
  public boolean isCreatedByVmSize(){
    return createdByVmSize;
  }
  public void setBackendUuid(String backendUuid)
  {
    this.backendUuid = backendUuid;
  }

  public String getBackendUuid()
  {
    return backendUuid;
  }

  public void setDiskTargetStorage(DiskTargetStorage diskTargetStorage)
  {
    this.diskTargetStorage = diskTargetStorage;
  }

  public DiskTargetStorage getDiskTargetStorage()
  {
    return diskTargetStorage;
  }

}
