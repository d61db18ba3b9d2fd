/*
 * Supplies the values for hardware-view model placeholders of a disk shelf, read from repository
 * entities stored for that target. Every getter reaches the data through getDiskshelfServer, or
 * through getStorageServer as a fallback, and each of these loads its entity once and caches it in
 * a field, so later calls on the same provider reuse it. Power-supply, disk and slot getters read
 * the node position from the context. They then scan a list built by DataProviderUtil for the
 * first entry whose physical parent relative position equals that position. Model and IP address
 * fall back to the storage server entity when no disk shelf entity is found.
 */
package oracle.sysman.si.storageserver.model.provider;

import java.util.List;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.provider.DataProvider;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.diskshelf.entity.Diskshelf;
import oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemStatus;
import oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.entity.ZfssaStorageServer;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageServerIPAddress;
import oracle.sysman.si.extension.model.server.DiskshelfSlotDetail;
import oracle.sysman.si.extension.model.server.PowerSupplyDetail;
import oracle.sysman.si.extension.model.server.StorageDetail;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.storageserver.model.provider.util.DataProviderUtil;
import oracle.sysman.si.storageserver.model.repository.SiStorageServerRepository;

/**
 * This class will fetch data from EM Repository ( stored by Diskshelf Plugin) and give
 * back to placeholder of model file based on requires ONLY
 */

public class ZfssaDiskshelfServerDataProvider extends DataProvider
{
  /**
   * Cached disk shelf entity, filled by getDiskshelfServer; while it stays null, each call repeats
   * the repository lookup.
   */
  private Diskshelf       diskshelfServer = null;
  /**
   * Cached storage server entity, read only by the fallback branches of getServerModel and
   * getDiskShelfIp.
   */
  private XZfssaStorageServer xzfssaServer = null;
  /**
   * Separator between the addresses that getDiskShelfIp joins.
   */
  private final static String COMMA = ",";

  /** return Server Name, i.e Diskshelf Server name
   * @return
   */
  public String getServerName()
  {
    String name = null;
    StorageSystemSummaryConfig sysSummary = getDiskshelfServer().getStorageSystemSummaryConfig();
    // With no summary config the name stays null.
    if (sysSummary != null)
    {
      name = sysSummary.getName();
    }
    return name;
  }


  /** return diskshelf model
   * @return string
   */
    public String getServerModel()
    {

      String model = null;
      StorageSystemSummaryConfig sysSummary = null;
      // The disk shelf's summary is preferred; the next line reads the field directly because the
      // call here has just loaded it.
      if(getDiskshelfServer() != null)  {
        sysSummary = diskshelfServer.getStorageSystemSummaryConfig();
      }
      else {
        // No disk shelf entity was found, so the model comes from the storage server's summary
        // instead.
        sysSummary = getStorageServer().getStorageSystemSummaryConfig();
      }
      if (sysSummary != null)
      {
        model = sysSummary.getModel();
      }
      return model;
    }


      /**
       * Return IP Address of StorageServer
       * @return String
       */
    public String getDiskShelfIp()
    {
      String ipAddress = null;
      List<ZfssaStorageServer> strgSvrList = null;
      // Joins the address of every storage server the shelf is deployed on, e.g. servers with
      // addresses a and b give "a,b"; an empty list yields null.
      if(getDiskshelfServer() != null)  {
        strgSvrList = diskshelfServer.getZfssaStorageServerDeployedOnList();
        for(ZfssaStorageServer strgSvr :strgSvrList) {
          StorageServerIPAddress strgSvrIP = strgSvr.getStorageServerIPAddress();
          // Servers without an address record are skipped, so the result has no empty entries.
          if(strgSvrIP != null) {
            // The first address starts the string, so no leading comma appears.
            if( ipAddress != null) {
              ipAddress = ipAddress + COMMA + strgSvrIP.getIPAddress();
            }
            else {
              ipAddress = strgSvrIP.getIPAddress();
            }
          }
        }
      }
      else  {
        // Fallback: the single address of the storage server found for the target.
        StorageServerIPAddress ipAddr =getStorageServer().getStorageServerIPAddress();
        if(ipAddr != null) {
          ipAddress = ipAddr.getIPAddress();
        }
      }
      return ipAddress;
    }


    /** return diskshelf manufacturer
     * @return string
     */
  public String getServerManufacturer()
  {

    String manufacturer = null;
    StorageSystemSummaryConfig sysSummary = getDiskshelfServer().getStorageSystemSummaryConfig();
    if (sysSummary != null)
    {
      manufacturer = sysSummary.getManufacturer();
    }
    return manufacturer;
  }


/**
 * get Name of 1 power supply among list of detected power supplies
 * @return
 */
  public String getPowerSupplyName()
  {
    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();

    // The list is rebuilt through a new DataProviderUtil on every call, and nothing is shared
    // between getters.
    List<PowerSupplyDetail> powerSupplyDetailList = (new DataProviderUtil(getDiskshelfServer())).getPowerSupplyDetailList();
    String powerSupplyName = null;
    for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList)
    {
      // The first entry whose parent relative position equals the node position wins; with no
      // match the result stays null.
      if (componentPosition == powerSupplyDetail.getPhysicalParentRelativePosition().intValue())
      {
        powerSupplyName = powerSupplyDetail.getName();
        break;
      }
    }
    return powerSupplyName;
  }

  public String getPowerSupplyManufacturer()
  {
    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();

    // Same position lookup as getPowerSupplyName, returning the manufacturer instead.
    List<PowerSupplyDetail> powerSupplyDetailList = (new DataProviderUtil(getDiskshelfServer())).getPowerSupplyDetailList();
    String powerSupplyManufacturerName = null;
    for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList)
    {
      if (componentPosition == powerSupplyDetail.getPhysicalParentRelativePosition().intValue())
      {
        powerSupplyManufacturerName = powerSupplyDetail.getManufacturer();
        break;
      }
    }
    return powerSupplyManufacturerName;
  }

  public String getPowerSupplyPartNumber()
  {
    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    // Same position lookup, returning the part number of the matching power supply.
    List<PowerSupplyDetail> powerSupplyDetailList = (new DataProviderUtil(getDiskshelfServer())).getPowerSupplyDetailList();
    String powerSupplyPartNumber = null;
    for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList)
    {
      if (componentPosition == powerSupplyDetail.getPhysicalParentRelativePosition().intValue())
      {
        powerSupplyPartNumber = powerSupplyDetail.getPartNumber();
        break;
      }
    }
    return powerSupplyPartNumber;
  }

  public String getPowerSerialNumber()
  {

    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    // Same position lookup, returning the serial number of the matching power supply.
    List<PowerSupplyDetail> powerSupplyDetailList = (new DataProviderUtil(getDiskshelfServer())).getPowerSupplyDetailList();
    String powerSupplySerialNumber = null;
    for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList)
    {
      if (componentPosition == powerSupplyDetail.getPhysicalParentRelativePosition().intValue())
      {
        powerSupplySerialNumber = powerSupplyDetail.getSerialNumber();
        break;
      }
    }
    return powerSupplySerialNumber;
  }

  public String getDiskName()
  {

    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    // Disk getters use the hard-disk list and match on position exactly as the power-supply
    // getters do.
    List<StorageDetail> diskDetailList = (new DataProviderUtil(getDiskshelfServer())).getHDDList();
    String diskName = null;
    for (StorageDetail diskDetail : diskDetailList)
    {
      // Only the first disk at this position is used; null when none matches.
      if (componentPosition == diskDetail.getPhysicalParentRelativePosition().intValue())
      {
        diskName = diskDetail.getName();
        break;
      }
    }
    return diskName;
  }

  public String getDiskManufacturer()
  {

    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    // Position lookup over the hard-disk list, returning the manufacturer.
    List<StorageDetail> diskDetailList = (new DataProviderUtil(getDiskshelfServer())).getHDDList();
    String diskManufacturer = null;
    for (StorageDetail diskDetail : diskDetailList)
    {
      if (componentPosition == diskDetail.getPhysicalParentRelativePosition().intValue())
      {
        diskManufacturer = diskDetail.getManufacturer();
        break;
      }
    }
    return diskManufacturer;
  }

  public String getDiskModel()
  {
    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    // Position lookup over the hard-disk list, returning the model.
    List<StorageDetail> diskDetailList = (new DataProviderUtil(getDiskshelfServer())).getHDDList();
    String diskModel = null;
    for (StorageDetail diskDetail : diskDetailList)
    {
      if (componentPosition == diskDetail.getPhysicalParentRelativePosition().intValue())
      {
        diskModel = diskDetail.getModel();
        break;
      }
    }
    return diskModel;
  }

  public String getDiskVersion()
  {
    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    // Position lookup over the hard-disk list, returning the version.
    List<StorageDetail> diskDetailList = (new DataProviderUtil(getDiskshelfServer())).getHDDList();
    String diskVersion = null;
    for (StorageDetail diskDetail : diskDetailList)
    {
      if (componentPosition == diskDetail.getPhysicalParentRelativePosition().intValue())
      {
        diskVersion = diskDetail.getVersion();
        break;
      }
    }
    return diskVersion;
  }

  public String getDiskType()
  {
    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    // Position lookup over the hard-disk list, returning the type.
    List<StorageDetail> diskDetailList = (new DataProviderUtil(getDiskshelfServer())).getHDDList();
    String diskType = null;
    for (StorageDetail diskDetail : diskDetailList)
    {
      if (componentPosition == diskDetail.getPhysicalParentRelativePosition().intValue())
      {
        diskType = diskDetail.getType();
        break;
      }
    }
    return diskType;
  }

  /**
   * Returns a Number rather than a String, as given by the matching disk's size; null when no disk
   * matches.
   */
  public Number getDiskSize()
  {
    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    List<StorageDetail> diskDetailList = (new DataProviderUtil(getDiskshelfServer())).getHDDList();
    Number diskSize = null;
    for (StorageDetail diskDetail : diskDetailList)
    {
      if (componentPosition == diskDetail.getPhysicalParentRelativePosition().intValue())
      {
        diskSize = diskDetail.getSize();
        break;
      }
    }
    return diskSize;
  }

  public String getDiskSerialNumber()
  {
    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    // Position lookup over the hard-disk list, returning the serial number.
    List<StorageDetail> diskDetailList = (new DataProviderUtil(getDiskshelfServer())).getHDDList();
    String diskSerialNumber = null;
    for (StorageDetail diskDetail : diskDetailList)
    {
      if (componentPosition == diskDetail.getPhysicalParentRelativePosition().intValue())
      {
        diskSerialNumber = diskDetail.getSerialNumber();
        break;
      }
    }
    return diskSerialNumber;
  }

  public String getDiskshelfSlotName()
  {
    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    // Slot getters match on position against the disk shelf slot list.
    List<DiskshelfSlotDetail> diskSlotList = (new DataProviderUtil(getDiskshelfServer())).getDiskshelfSlotList();
    String diskSlotName = null;
    for (DiskshelfSlotDetail slotDetail : diskSlotList)
    {
      // The first slot at this position wins; with no match the name stays null.
      if (componentPosition == slotDetail.getPhysicalParentRelativePosition().intValue())
      {
        diskSlotName = slotDetail.getName();
        break;
      }
    }
    return diskSlotName;
  }

  public String getDiskshelfSlotSerialNumber()
  {
    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    // Position lookup over the slot list, returning the serial number.
    List<DiskshelfSlotDetail> diskSlotList = (new DataProviderUtil(getDiskshelfServer())).getDiskshelfSlotList();
    String diskSlotSerialNumber = null;
    for (DiskshelfSlotDetail slotDetail : diskSlotList)
    {
      if (componentPosition == slotDetail.getPhysicalParentRelativePosition().intValue())
      {
        diskSlotSerialNumber = slotDetail.getSerialNumber();
        break;
      }
    }
    return diskSlotSerialNumber;
  }

  public String getDiskshelfSlotPartNumber()
  {
    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    // Position lookup over the slot list, returning the part number.
    List<DiskshelfSlotDetail> diskSlotList = (new DataProviderUtil(getDiskshelfServer())).getDiskshelfSlotList();
    String diskSlotPartNumber = null;
    for (DiskshelfSlotDetail slotDetail : diskSlotList)
    {
      if (componentPosition == slotDetail.getPhysicalParentRelativePosition().intValue())
      {
        diskSlotPartNumber = slotDetail.getPartNumber();
        break;
      }
    }
    return diskSlotPartNumber;
  }

  public String getDiskshelfSlotManufatcurer()
  {
    // suppose to have unique value for each node
    int componentPosition = getContext().getPosition();
    // Position lookup over the slot list, returning the manufacturer.
    List<DiskshelfSlotDetail> diskSlotList = (new DataProviderUtil(getDiskshelfServer())).getDiskshelfSlotList();
    String diskSlotManufacturer = null;
    for (DiskshelfSlotDetail slotDetail : diskSlotList)
    {
      if (componentPosition == slotDetail.getPhysicalParentRelativePosition().intValue())
      {
        diskSlotManufacturer = slotDetail.getManufacturer();
        break;
      }
    }
    return diskSlotManufacturer;
  }




  public String getLocatorLightValue()
  {
    // Defaults to "0"; only a status value equal to "on", ignoring case, turns it into "1".
    String locatorLight = "0";
    StorageSystemStatus status = getDiskshelfServer().getStorageSystemStatus();
    // A missing status record gives a null value, which the case-insensitive comparison treats as
    // off.
    String value = status == null ? null : status.getLocatorLight();
    if("on".equalsIgnoreCase(value)) {
      locatorLight = "1";
    }
    return locatorLight;
  }

  /**
   * Lazily loads the disk shelf entity for the current context and caches it for the provider's
   * other getters.
   */
  private Diskshelf getDiskshelfServer()
  {
    if (diskshelfServer == null)
    {
      // Each lookup creates a repository over the entity manager supplied by PersistenceManager.
      SiStorageServerRepository serverRepo = new SiStorageServerRepository(PersistenceManager.getEntityManager());
      // When the context target is itself a disk shelf, its own name is used; for any other target
      // type, such as a component node, the topology parent's name is used instead.
      String targetName = "oracle_si_diskshelf".equals(getContext().getTargetType()) ? getContext().getTargetName() : getContext().getTopologyParentTargetName();
      // A null target name skips the lookup, so the field stays null and the method returns null.
      if (targetName != null)
      {
        diskshelfServer = serverRepo.findDiskshelfServerByTargetName(targetName);
      }
    }
    return diskshelfServer;
  }

  /**
   * Lazily loads the storage server entity, choosing the target name the same way as
   * getDiskshelfServer.
   */
  private XZfssaStorageServer getStorageServer()  {
    if (xzfssaServer == null)  {
      SiStorageServerRepository serverRepo = new SiStorageServerRepository(PersistenceManager.getEntityManager());
      // Uses the target's own name only when its type is the storage server type, otherwise the
      // topology parent's name.
      String targetName = "oracle_si_zfssa_storage_server".equals(getContext().getTargetType()) ? getContext().getTargetName() : getContext().getTopologyParentTargetName();
        // The result is cached only when non-null; a null result repeats the lookup on the next
        // call.
        xzfssaServer = serverRepo.findXZfssaStorageServerFindByTargetName(targetName);
    }
    return xzfssaServer;
  }
}
