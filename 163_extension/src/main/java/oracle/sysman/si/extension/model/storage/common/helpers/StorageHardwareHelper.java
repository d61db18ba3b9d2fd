package oracle.sysman.si.extension.model.storage.common.helpers;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.si.target.diskshelf.entity.Diskshelf;
import oracle.sysman.emInternalSDK.si.target.metrics.DiskComponentConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.DiskShelfConfig;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.extension.model.storage.common.DiskshelfStatus;

/**
 * StorageHardware helper class that aids with getting information
 * related to Hardware.
 */
public class StorageHardwareHelper
{
  /**
   * reference to xZfssaStorageServer
   */
  private XZfssaStorageServer xZfssaStorageServer;

  /**
  *
  * Constructor of StorageHardwareHelper class to
  * initialize private member
  *
  * @param xZfssaStorageServer xZfssaStorageServer instance
  */
  public StorageHardwareHelper(XZfssaStorageServer xZfssaStorageServer)
  {
    // Every method reads the server's lists, so a null server is rejected at construction time.
    if (xZfssaStorageServer == null)
    {
      throw new IllegalArgumentException("xZfssaStorageServer == null");
    }
    this.xZfssaStorageServer = xZfssaStorageServer;
  }

  /**
   * Static class provides internal information for Disk size statistics
   *
   */
  public static final class DiskInfo
  {
    /**
     * Disk size in GB
     */
    private final double diskSize;

    /**
     * Disk count
     */
    private final int diskCount;

    /**
     * constructor - hidden from client
     * @param diskSize
     * @param diskCount
     */
    private DiskInfo(double diskSize, int diskCount)
    {
      this.diskSize = diskSize;
      this.diskCount = diskCount;
    }

    /**
     * Get disk size
     * @return disk size
     */
    public double getDiskSize()
    {
      return diskSize;
    }

    /**
     * Get disk count
     * @return disk count
     */
    public int getDiskCount()
    {
      return diskCount;
    }
  }

  /**
   * Get information for all Diskshelf(s)
   * @return Diskshelf status information
   */
  public List<DiskshelfStatus> getDiskshelvesStatus()
  {
    List<DiskshelfStatus> diskshelfStatusList = new ArrayList<DiskshelfStatus>();
    String model;
    String name;
    double data;

    // One status is added for each shelf-config entry whose identifier matches the shelf's summary
    // identifier. A shelf with no match is left out, and a duplicated identifier yields several
    // entries.
    List <Diskshelf> diskshelves = xZfssaStorageServer.getDiskshelfDeployedOnList();

    for (Diskshelf diskshelf : diskshelves) {
      /*get storage system summary information */
      StorageSystemSummaryConfig sysSummaryCfg =
        diskshelf.getStorageSystemSummaryConfig();
      model =  sysSummaryCfg.getModel();
      name =  sysSummaryCfg.getName();

      /* gather total size associated with each Diskshelf*/
      data = 0;
      List<DiskComponentConfig> diskCompCfgList =
        diskshelf.getDiskComponentConfigList();
      for (DiskComponentConfig diskComponentConfig : diskCompCfgList) {
        data+=diskComponentConfig.getSizeInGB();
      }

      /* Gather Paths associated with the disk shelve*/

      List<DiskShelfConfig> diskShelfCfgList =
        xZfssaStorageServer.getDiskShelfConfigList();
      for (DiskShelfConfig diskConfig : diskShelfCfgList) {
        if (diskConfig.getIdentifier().equals(
            sysSummaryCfg.getIdentifier())) {
          DiskshelfStatus diskStatus = new DiskshelfStatus(
              model, diskConfig.getPaths(), data,
              diskshelf.getStorageSystemStatus().getLocatorLight(),
              diskshelf.getStorageSystemStatus().getHealthStatus(),
              name);
          diskshelfStatusList.add(diskStatus);
        }
      }
    }

    return diskshelfStatusList;
  }

  /**
   * Get the disk size of system disks
   * @return disk size
   */
  public double getSystemDiskSize()
  {
    return getDiskInfo("system").getDiskSize();
  }

  /**
   * Get the disk size of data disks
   * @return disk size
   */
  public double getDataDiskSize()
  {
    return getDiskInfo("data").getDiskSize();
  }

  /**
   * Get the disk size of cache disks
   * @return disk size
   */
  public double getCacheDiskSize()
  {
    return getDiskInfo("cache").getDiskSize();
  }

  /**
   * Get the disk size of log disks
   * @return disk size
   */
  public double getLogDiskSize()
  {
    return getDiskInfo("log").getDiskSize();
  }

  /**
   * Get the disk count of system disks
   * @return disk count
   */
  public int getSystemDiskCount()
  {
    return getDiskInfo("system").getDiskCount();
  }

  /**
   * Get the disk count of data disks
   * @return disk count
   */
  public int getDataDiskCount()
  {
    return getDiskInfo("data").getDiskCount();
  }

  /**
   * Get the disk count of cache disks
   * @return disk count
   */
  public int getCacheDiskCount()
  {
    return getDiskInfo("cache").getDiskCount();
  }

  /**
   * Get the disk count of log disks
   * @return disk count
   */
  public int getLogDiskCount()
  {
    return getDiskInfo("log").getDiskCount();
  }

  /**
   * Get total disks count
   * @return disk count
   */
  public int getTotalDiskCount()
  {
    // A null type matches all disks regardless of use.
    return getDiskInfo(null).getDiskCount();
  }

  /**
   * Get total disk size
   * @return disk size
   */
  public double getTotalDiskSize()
  {
    return getDiskInfo(null).getDiskSize();
  }

  /**
   * Get total disks count of the head unit and all disk shelves
   * @return disk count
   */
  public int getTotalDisks()
  {
    /* disk count on head unit */
    if (xZfssaStorageServer.getDiskComponentConfigList() != null) {
      int serverDisk =
        xZfssaStorageServer.getDiskComponentConfigList().size();
      /* disk count on each disk shelf */
      List<Diskshelf> diskShelves = xZfssaStorageServer.getDiskshelfDeployedOnList();
      // Shelf disks are added to the head count, e.g. 4 head disks plus two shelves of 24 give 52.
      for (Diskshelf diskshelf : diskShelves) {
        serverDisk = serverDisk + diskshelf.getDiskComponentConfigList().size();
      }
      return  serverDisk;
    }
    return 0;
  }

  /**
   * Get disk size and disk count
   * @param type type of disks, null for all disks
   * @return object holds disk size and disk count
   */
  private DiskInfo getDiskInfo(String type)
  {
    // A null type counts every disk. Otherwise only disks whose use equals the type exactly count,
    // e.g. two 900 GB "data" disks and one 200 GB "log" disk give 1800/2 for "data" and 2000/3 for
    // null.
    double diskSize = 0;
    int diskCount = 0;

    List<DiskComponentConfig> diskComCfgList =
      xZfssaStorageServer.getDiskComponentConfigList();
    for (DiskComponentConfig diskCompCfg : diskComCfgList) {
      if (null == type || type.equals(diskCompCfg.getUse())) {
        diskCount++;
        diskSize += diskCompCfg.getSizeInGB();
      }
    }
    DiskInfo diskInfo = new DiskInfo(diskSize, diskCount);

    return diskInfo;
  }
}
