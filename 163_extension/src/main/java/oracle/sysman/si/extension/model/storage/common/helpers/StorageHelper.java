/*
 * Builds read-only summaries of a storage server from the lists held by the server object passed
 * to the constructor. getStorageProperties handles each storage container as a project. It reads
 * the project's protocols and statistics, then scans every filesystem and volume and keeps those
 * whose identifier, less its last segment, equals the project identifier. Each kept item becomes a
 * ShareProperties entry; the sorted entries go into one StorageProperties. The other methods
 * convert or sum a single list. The only state is the server reference, and each call reads the
 * lists again, so results follow the server's current data.
 */
package oracle.sysman.si.extension.model.storage.common.helpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.si.target.component.Filesystem;
import oracle.sysman.emInternalSDK.si.target.component.Volume;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.FilesystemTargetComponentConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.MemoryInfoConfig;
import oracle.sysman.emInternalSDK.si.target.metrics.VolumeStatistics;
import oracle.sysman.emInternalSDK.si.target.metrics.VolumeTargetComponentConfig;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ShareAllowedProtocolConfig;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageContainerConfig;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageContainerStatistics;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageStatistics;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.extension.model.storage.common.ShareProperties;
import oracle.sysman.si.extension.model.storage.common.StorageNode;
import oracle.sysman.si.extension.model.storage.common.StorageProperties;
import oracle.sysman.si.extension.model.storage.common.StorageUsage;
import oracle.sysman.si.extension.model.storage.common.StorageUtils;

/**
 * Storage helper class to aid with getting information related to
 * the ZFSSA Storage server.
 */
public class StorageHelper
{
  /**
   * reference to xZfssaStorageServer
  */
  private XZfssaStorageServer xZfssaStorageServer;

  /**
   * separator character
   */
  private static final String SEPARATOR = "/";

  /**
   * @param xZfssaStorageServer
   *          xZfssaStorageServer instance
   */
  public StorageHelper(XZfssaStorageServer xZfssaStorageServer)
  {
    // A null server is rejected here, so every later method can call the server without its own
    // null check.
    if (xZfssaStorageServer == null)
    {
      throw new IllegalArgumentException("xZfssaStorageServer == null");
    }
    this.xZfssaStorageServer = xZfssaStorageServer;
  }

  /**
   * Builds the properties of each project with its filesystems and LUNs.
   * @return List&lt;StorageProperties&gt;
   */
  public List<StorageProperties> getStorageProperties()
  {
    List<StorageContainerConfig> storageContainerConfigList = xZfssaStorageServer
        .getStorageContainerConfigList();

    List<StorageProperties> storagePropertiesList = new ArrayList<StorageProperties>();

    // One StorageProperties is produced per container, in the container list's order; an empty
    // container list yields an empty result.
    for (StorageContainerConfig storageContainerCfg : storageContainerConfigList)
    {
      String projectName = storageContainerCfg.getName();
      String poolName = storageContainerCfg.getOriginIdentifier();
      String projIdentifier = storageContainerCfg.getIdentifier();

      boolean projNfs = false;
      boolean projHttp = false;
      boolean projTftp = false;
      boolean projSftp = false;
      boolean projSmb = false;
      boolean projFtp = false;

      // The project protocols arrive as one comma-separated string split without trimming, so only
      // exact lowercase names set a flag, unknown names are ignored, and a null string leaves all
      // six flags false.
      String protocols = storageContainerCfg.getSharingProtocol();
      if (protocols != null) {
        String[] protocolArr = protocols.split(",");
        for (String protocol : protocolArr)
        {
          switch (protocol)
          {
            case "nfs":
              projNfs = true;
              break;
            case "ftp":
              projFtp = true;
              break;
            case "http":
              projHttp = true;
              break;
            case "smb":
              projSmb = true;
              break;
            case "tftp":
              projTftp = true;
              break;
            case "sftp":
              projSftp = true;
              break;
          default:
            break;
          }
        }
      }

      xZfssaStorageServer.getFilesystemTargetComponentConfigList();

      List<ShareProperties> sharePropsList = new ArrayList<ShareProperties>();
      int numShares = 0;
      double projectSizeInGB = 0;
      double availableSizeInGB = 0;
      double usedSizeInGB = 0;
      double allocatedSizeInBG = 0;
      double totalSizeInGB = 0;

      // Only the first statistics entry with the same identifier supplies the four project sizes;
      // with no match they stay 0.
      List<StorageContainerStatistics> strgCntStatsList =
        xZfssaStorageServer.getStorageContainerStatisticsList();
      for (StorageContainerStatistics strgCntStats : strgCntStatsList)
      {
        if (!projIdentifier.equals(strgCntStats.getIdentifier()))
          continue;
        availableSizeInGB = StorageUtils.convertBytesToGB(strgCntStats
          .getAvailableSizeInBytes());
        usedSizeInGB = StorageUtils.convertBytesToGB(
          strgCntStats.getUsedSizeInBytes());
        allocatedSizeInBG = StorageUtils.convertBytesToGB(
          strgCntStats.getAllocatedSizeInBytes());
        totalSizeInGB = StorageUtils.convertBytesToGB(
          strgCntStats.getTotalSizeInBytes());
        break;
      }
      List<Filesystem> TCfilesystemList =  xZfssaStorageServer.getTCfilesystemList();
      for (Filesystem fs : TCfilesystemList) {
        FilesystemTargetComponentConfig fsTgtCmpCfg = fs.getFilesystemTargetComponentConfig();
        if (null == fsTgtCmpCfg) {
          continue;
        }
        String fsIdentifier = fsTgtCmpCfg.getIdentifier();
        // The owning project's identifier is the filesystem identifier up to its last '/', with
        // SEPARATOR prepended; for example "a/b/fs1" gives "/a/b". An identifier with no '/' makes
        // lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        String fsProjIdentifier = SEPARATOR + fsIdentifier.substring(0, fsIdentifier.lastIndexOf('/'));
       if (fsProjIdentifier.equals(projIdentifier))
        {
        String fsName = fsTgtCmpCfg.getName();
        double fsTotalSize = 0.0;
        double fsFreeSize = 0.0;
        double fsUsedSize = 0.0;
        double fsAllocSize = 0.0;
        boolean nfs =  false;
        boolean http = false;
        boolean tftp = false;
        boolean sftp = false;
        boolean smb = false;
        boolean ftp = false;
        String mountPoint = fsTgtCmpCfg.getMountPoint();

        // Without statistics the share is still listed, with all sizes 0.0. The total reported for
        // a filesystem is its available space, and a null allocated value becomes 0.0.
        FilesystemStatistics fsStats = fs.getFilesystemStatistics();
        if (fsStats != null) {
          fsUsedSize  = StorageUtils
            .convertBytesToGB(fsStats.getUsedSpaceInBytes());
          fsFreeSize  = StorageUtils
             .convertBytesToGB(fsStats.getFreeSpaceInBytes());
          fsTotalSize = StorageUtils
             .convertBytesToGB(fsStats.getAvailableSpaceInBytes());
          fsAllocSize = (fsStats.getAllocatedSpaceInBytes() != null) ?
          StorageUtils.convertBytesToGB(
              fsStats.getAllocatedSpaceInBytes()) : 0.0;
        }

        List<ShareAllowedProtocolConfig> shareAllowedProtocolCfgLst =
            xZfssaStorageServer.getShareAllowedProtocolConfigList();
          // Allowed-protocol entries are matched on "/" plus the full filesystem identifier. Each
          // matching entry sets one flag, so a share with several entries ends up with several
          // flags true.
          for (ShareAllowedProtocolConfig shrAllProtocolCfg :
                         shareAllowedProtocolCfgLst) {
          String shareProtocolId = SEPARATOR + fsIdentifier;
          if (shareProtocolId.equals(shrAllProtocolCfg.getIdentifier()))
          {
            switch (shrAllProtocolCfg.getSharingProtocol())
            {
              case "nfs":
                nfs = true;
                break;
              case "ftp":
                ftp = true;
                break;
              case "http":
                http = true;
                break;
              case "smb":
                smb = true;
                break;
              case "tftp":
                tftp = true;
                break;
              case "sftp":
                sftp = true;
                break;
            default:
              break;
            }
          }
        }

        // The third argument is true for filesystems and false for the LUN entries built below,
        // and the mount point is passed only for filesystems. GUID and status are null here.
        sharePropsList.add(
          new ShareProperties(
            fsName, fsTotalSize, true, fsFreeSize,
            fsUsedSize, fsAllocSize, nfs, ftp, http,
            tftp, sftp, smb, mountPoint, null, null));

        // Only filesystems count toward numShares and the project size; LUNs are listed but not
        // counted.
        numShares++;
        if (fsStats != null && fsStats.getUsedSpaceInBytes() != null) {
          // This total holds raw bytes despite the GB name. It is converted to GB once, when
          // StorageProperties is built below, so it must not be converted here.
          projectSizeInGB += fsStats.getUsedSpaceInBytes();
        }
       }
     }

      List<Volume> TCvolumeList =  xZfssaStorageServer.getTCvolumeList();
      for (Volume volume : TCvolumeList)
      {
        String lunName = null;
        String lunGuid = null;
        String lunStatus = null;
        double lunTotalSize = 0.0;
        double lunFreeSize = 0.0;
        double lunUsedSize = 0.0;
        VolumeTargetComponentConfig volTgtCompCfg =
          volume.getVolumeTargetComponentConfig();
        if(null == volTgtCompCfg) {
          continue;
        }
        String lunIdentifier = volTgtCompCfg.getIdentifier();
        // Volumes use the same rule as filesystems for finding their project, including the
        // exception for an identifier with no '/'.
        String lunProjIdentifier = SEPARATOR + lunIdentifier.substring(
            0, lunIdentifier.lastIndexOf('/'));
        if (lunProjIdentifier.equals(projIdentifier))
        {
          VolumeStatistics volStats = volume.getVolumeStatistics();
          // A LUN without statistics is skipped entirely. Otherwise its total is free plus used,
          // so 30 GB free and 10 GB used give 40 GB.
          if (volStats != null) {
            lunGuid = volTgtCompCfg.getGuid();
            lunName = volTgtCompCfg.getName();
            lunUsedSize = StorageUtils.convertBytesToGB(
                volStats.getUsedSpaceInBytes());
            lunFreeSize = StorageUtils.convertBytesToGB(
                volStats.getAvailableSpaceInBytes());
            lunTotalSize = lunFreeSize + lunUsedSize;
            lunStatus = volStats.getVolumeState();
            sharePropsList.add(
            new ShareProperties(
                lunName, lunTotalSize, false, lunFreeSize,
                lunUsedSize, null, false, false, false, false,
              false, false, null, lunGuid, lunStatus));
          }
        }
      }

      // Sorting relies on the natural ordering of ShareProperties, which mixes filesystems and
      // LUNs in one list.
      Collections.sort(sharePropsList);

      // The project size is converted from bytes here. The four container sizes were already
      // converted when read from the statistics.
      storagePropertiesList.add(
        new StorageProperties(projectName, poolName,
          StorageUtils.convertBytesToGB(projectSizeInGB),
          numShares,
          projIdentifier,
          sharePropsList,
          availableSizeInGB,
          allocatedSizeInBG,
          usedSizeInGB,
          totalSizeInGB,
          projNfs,
          projFtp,
          projHttp,
          projTftp,
          projSftp,
          projSmb));
    }
    return storagePropertiesList;
  }

  /**
   * Available and used space of the storage server in GB
   * @return List&lt;StorageUsage&gt;
   */
  public List<StorageUsage> getStorageSizeStatistics()
  {
    List<StorageUsage> strgList = new ArrayList<StorageUsage>();

    // Without server statistics an empty list is returned, not two zero entries.
    StorageStatistics storageStats = xZfssaStorageServer.getStorageStatistics();
    if (storageStats != null) {
      // Dividing by 1024.0 cubed keeps the result in floating point, so 2147483648 bytes gives 2.0
      // GB. Available is added before Used, and callers that read the list by position depend on
      // that order.
      StorageUsage availableSpace = new StorageUsage(
        storageStats.getFreeSpaceInBytes() / (1024.0 * 1024 * 1024), "Available");
      StorageUsage usedSpace = new StorageUsage(storageStats
          .getUsedSizeInBytes() / (1024.0 * 1024 * 1024), "Used");

      strgList.add(availableSpace);
      strgList.add(usedSpace);
    }

    return strgList;
  }

  /**
   *
   * @return double memorySize
   */
  public double getTotalMemory()
  {
    // Sums the GB size of every memory entry; an empty list gives 0.
    double memorySize = 0;
    List<MemoryInfoConfig> memoryList = xZfssaStorageServer
      .getMemoryInfoConfigList();
    for(MemoryInfoConfig memory: memoryList)
    {
      memorySize += memory.getSizeInGB();
    }
    return memorySize;
  }

  /**
   *
   * @return int zpoolCount
   */
  public int getTotalPools()
  {
    int zpoolCount = 0;
    if (xZfssaStorageServer != null) {
      // Counts pools as the total number of zpool nodes across all storage nodes. A pool listed
      // under two nodes is counted twice.
      List<StorageNode> storageNodes = xZfssaStorageServer.getStorageNode();
      for (StorageNode storageNode : storageNodes) {
        zpoolCount = zpoolCount + storageNode.getZpoolNodes().size();
      }
    }
    return zpoolCount;
  }
}
