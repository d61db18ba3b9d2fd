/*
 * Loads storage usage figures for one target, identified by its GUID, into bean properties for a
 * UI page. fetchData runs the queries as a named engine user. execQuery first decides whether the
 * target is SAN (the volume-type lookup equals "Lun") or NAS, then totals snapshot and allocated
 * space. It then builds one TargetVolume per mount point on the SAN path, or per volume row on the
 * NAS path, each with two-decimal size strings, a localized sync time, file-type contents and a
 * bar color from getColor. Callers set targetGuid before fetchData and read the results through
 * the getters afterwards.
 */
package oracle.sysman.sdkImpl.smf.storage.ui.beans;

import java.awt.Color;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.graph.GraphConstants;
import oracle.sysman.sdksmf.core.utils.StringUtilities;

/**
 * Instances are stateful: a successful fetchData overwrites isTargetSAN, both totals and the
 * volume list, so one bean holds the results for the most recent target it was run with.
 */
public class StorageUtilization
{
  private static Logger mLog = Logger.getLogger(StorageUtilization.class);
  /**
   * Bound as the single parameter of every query. GET_VOL_TYPE, TGT_VOL_QUERY and
   * SPACE_USAGE_QUERY wrap it in hextoraw, while GET_DG_FILE_TYPE and GET_DG_VOL_INFO compare it
   * directly.
   */
  private String        targetGuid;
  private List<TargetVolume> tgtVolumeList;
  private String totalAllocatedSpace;
  private String snapshotSize;
  private boolean isTargetSAN;
  /**
   * Lookup name that marks a volume type as SAN; any other value, or no row at all, leaves the
   * target treated as NAS.
   */
  final String LUN = "Lun";

  /**
   * Returns the distinct volume-type lookup names across all volumes associated with the target.
   */
  final String GET_VOL_TYPE = "select distinct(sl.lookup_name) "
             + "  from smf_storage_volumes ssv, "
             + "       smf_target_vol_assoc stva, "
             + "       smf_targets st, "
             + "       smf_lookups sl "
             + " where st.target_guid = hextoraw(?) "
             + "   and st.target_id = stva.target_id "
             + "   and stva.storage_volume_id = ssv.storage_volume_id "
             + "   and ssv.volume_type = sl.lookup_id";

  /**
   * Pairs each of the target's mount points with its file types; used on the SAN path to fill each
   * mount point's content.
   */
  final String GET_DG_FILE_TYPE = "select distinct mount_point, "
                                  + "       file_type "
                                  + "  from smf_target_storage "
                                  + " where target_guid= ?";

  /**
   * Columns are read by position in execQuery: volume id, mount point, allocated space, used
   * space, and sync time as yyyymmddhh24miss text. DISTINCT spans all five columns, so a volume
   * listed several times under the same mount point with identical values is counted once.
   */
  final String GET_DG_VOL_INFO = "select distinct sts.storage_volume_id, "
                                 + "       sts.mount_point, "
                                 + "       ltrim(to_char(round(smf_utility.kb_to_gb(ssv.allocated_space),2) ,'9999999999990.99' )),  "
                                 + "       ltrim(to_char(round(smf_utility.kb_to_gb(ssv.used_space),2) ,'9999999999990.99' )), "
                                 + "       to_char(ssv.last_sync_date, 'yyyymmddhh24miss') "
                                 + " from smf_target_storage sts, "
                                 + "       smf_storage_volumes ssv "
                                 + " where sts.target_guid= ? "
                                 + "   and sts.storage_volume_id = ssv.storage_volume_id";
  /**
   * Read by position on the NAS path: 1 volume id, 2 mount point, 3 size, 4 hardware name, 5
   * mountable volume name, 6 used space, 7 sync time. The inline view removes duplicate
   * target-storage rows before the join, and ORDER BY makes the resulting volume list follow
   * volume id.
   */
  final String TGT_VOL_QUERY = "select ssv.storage_volume_id, "
                               + "       tgt.mount_point, "
                               + "       ltrim(to_char(round(ssv.allocated_space/1024/1024, 2), '9999999999990.99')) size_gb, "
                               + "       ssh.storage_hardware_name, "
                               + "       ssv.mountable_volume_name, "
                               + "       ltrim(to_char(round(ssv.used_space/1024/1024, 2), '9999999999990.99')) used_space, "
                               + "       to_char(ssv.last_sync_date, 'yyyymmddhh24miss') time_stamp "
                               + "  from smf_targets st, "
                               + "       smf_target_vol_assoc stva, "
                               + "       smf_storage_volumes ssv, "
                               + "       smf_storage_projects ssp, "
                               + "       smf_storage_hardware ssh, "
                               + "      (select distinct target_guid, "
                               + "                        mount_point, "
                               + "                        volume_name "
                               + "          from smf_target_storage) tgt "
                               + " where stva.target_id = st.target_id "
                               + "   and ssv.storage_volume_id = stva.storage_volume_id "
                               + "   and ssv.storage_project_id = ssp.storage_project_id "
                               + "   and ssp.storage_hardware_id = ssh.storage_hardware_id "
                               + "   and tgt.target_guid = st.target_guid "
                               + "   and tgt.volume_name = ssv.storage_volume_name "
                               + "   and st.target_guid = hextoraw(?) "
                               + "  and ssv.storage_project_id = ssp.storage_project_id "
                               + "   and ssp.storage_hardware_id = ssh.storage_hardware_id "
                               + " order by storage_volume_id";
  /**
   * Run once per NAS volume by getVolContents.
   */
  final String VOL_FILES_QUERY = "select distinct file_type "
                                 + "  from smf_target_storage "
                                 + " where storage_volume_id = ?";
  /**
   * Columns read by position: 1 snapshot size, 2 allocated space, 3 project id, 4 reservation. nvl
   * turns a missing size into 0, so a volume without data still yields a numeric row.
   */
  final String SPACE_USAGE_QUERY = "select ltrim(to_char(round((smf_utility.kb_to_gb(nvl(smf_storage_volume.get_parent_entity_data_size(ssv.storage_volume_id), 0))),2),'9999999999990.99')) snapshot_size,"
                                   + "         ltrim(to_char(round((smf_utility.kb_to_gb(nvl(ssv.allocated_space, 0))),2),'9999999999990.99')) vols_allocated_space , ssv.storage_project_id , ssv.reservation "
                                   + " from smf_storage_volumes ssv, smf_targets st, smf_target_vol_assoc stva "
                                   + " where st.target_guid= hextoraw(?) "
                                   + "   and st.target_id = stva.target_id "
                                   + "   and stva.storage_volume_id = ssv.storage_volume_id";

  public void setTgtVolumeList(List<TargetVolume> tgtVolumeList)
  {
    this.tgtVolumeList = tgtVolumeList;
  }

  public List<TargetVolume> getTgtVolumeList()
  {
    return this.tgtVolumeList;
  }

  public void setTotalAllocatedSpace(String totalAllocatedSpace)
  {
    this.totalAllocatedSpace = totalAllocatedSpace;
  }

  public String getTotalAllocatedSpace()
  {
    return this.totalAllocatedSpace;
  }

  public void setTargetGuid(String targetGuid)
  {
    this.targetGuid = targetGuid;
  }

  public String getTargetGuid()
  {
    return this.targetGuid;
  }

  public void setSnapshotSize(String snapshotSize)
  {
    this.snapshotSize = snapshotSize;
  }

  public String getSnapshotSize()
  {
    return this.snapshotSize;
  }

  public void setIsTargetSAN(boolean isTargetSAN)
  {
    this.isTargetSAN = isTargetSAN;
  }

  /**
   * Bean-style accessor for the isTargetSAN property; it returns the same flag as isSanTarget.
   */
  public boolean isIsTargetSAN()
  {
    return this.isTargetSAN;
  }

  /**
   * Non-static inner class, so instances are created from within a StorageUtilization, as
   * execQuery does. Each instance holds one display row, with sizes kept as the formatted strings
   * that the queries or BigDecimal.toString produce.
   */
  public class TargetVolume
  {
    private String  mountPoint;
    private String  sizeGb;
    private String  usedSpace;
    private String  timeStamp;
    private String  content;
    private String  storageHardwareName;
    private Color   indicatorBarColor;
    private String  mountableVolumeName;

    public void setMountPoint(String mountPoint)
    {
      this.mountPoint = mountPoint;
    }

    public String getMountPoint()
    {
      return this.mountPoint;
    }

    public void setSizeGb(String sizeGb)
    {
      this.sizeGb = sizeGb;
    }

    public String getSizeGb()
    {
      return this.sizeGb;
    }

    public void setUsedSpace(String usedSpace)
    {
      this.usedSpace = usedSpace;
    }

    public String getUsedSpace()
    {
      return this.usedSpace;
    }

    public void setTimeStamp(String timeStamp)
    {
      this.timeStamp = timeStamp;
    }

    public String getTimeStamp()
    {
      return this.timeStamp;
    }

    public void setContent(String content)
    {
      this.content = content;
    }

    public String getContent()
    {
      return this.content;
    }

    public void setIndicatorBarColor(Color indicatorBarColor)
    {
      this.indicatorBarColor = indicatorBarColor;
    }

    public Color getIndicatorBarColor()
    {
      return this.indicatorBarColor;
    }

    public void setStorageHardwareName(String storageHardwareName)
    {
      this.storageHardwareName = storageHardwareName;
    }

    public String getStorageHardwareName()
    {
      return this.storageHardwareName;
    }

    public void setMountableVolumeName(String mountableVolumeName)
    {
      this.mountableVolumeName = mountableVolumeName;
    }

    public String getMountableVolumeName()
    {
      return mountableVolumeName;
    }
  }

  /**
   * Runs execQuery inside doWorkAsUser so the queries execute as that user. Failures are only
   * logged: both a SQLException from the queries and any exception from doWorkAsUser are caught.
   * Callers therefore see no error, and the properties keep whatever values were set before the
   * failure.
   */
  public void fetchData()
  {
    EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();

    try {
      ctxt.doWorkAsUser("CLOUD_ENGINE_USER", new EMWork() {
          @Override
          public void doWork()
          {
            try {
              execQuery();
            }
            catch (SQLException _sqle) {
              mLog.severe("Error while executing queries: ", _sqle);
            }
          }
        });
    }
    catch (Exception e) {
      mLog.severe("Error while executing query as Cloud Engine User: ", e);
    }
  }

  private void execQuery()
          throws SQLException
    {
      // The connection comes from the security context. This method closes the statements and
      // result sets it opens, but not the connection itself.
      Connection conn = EMSecurityContext.getConnection();
      PreparedStatement tgtVolStmt = null, spaceUsgStmt = null, tgtTypeStmt = null;
      ResultSet tgtVolRs = null, spaceUsgRs = null, tgtTypeRs = null;

      /*
       * This query is check whether a given target is san target or nas target
       */
      try {

      tgtTypeStmt = conn.prepareStatement(GET_VOL_TYPE);
      tgtTypeStmt.clearParameters();
      tgtTypeStmt.setString(1, this.getTargetGuid());
      tgtTypeRs = tgtTypeStmt.executeQuery();
      // Only the first distinct lookup name is read; if the target has several volume types, which
      // one decides SAN or NAS depends on row order. With no rows, volType stays null and the
      // target is treated as NAS.
      String volType = tgtTypeRs.next() ? tgtTypeRs.getString(1) : null;
      // isTargetSAN is set on every call, so a bean reused for another target does not keep a
      // previous value.
      this.isTargetSAN = LUN.equals(volType);


        // Query to fetch total allocated space of the target and snapshot space
        spaceUsgStmt = conn.prepareStatement(SPACE_USAGE_QUERY);
        spaceUsgStmt.clearParameters();
        spaceUsgStmt.setString(1, this.getTargetGuid());
        spaceUsgRs = spaceUsgStmt.executeQuery();

        // Both totals accumulate as float and are formatted to two decimals only at the end, so
        // rounding happens once per total.
        float snapShotSize = 0;
        float totalAllocatedSpace = 0;
        Map<String, Float> projectAllocatedSpace = new HashMap<String, Float>(); // project id mapped to the allocated space (GB) of one of its volumes

        while (spaceUsgRs.next()) {
          // getFloat returns 0 for a null reservation, so such volumes take the per-project
          // branch. Example: a reserved volume of 5.00, plus unreserved volumes A (10.00) and B
          // (20.00) in the same project, gives a total of 5 plus whichever of A or B came last:
          // 25.00 or 15.00. Snapshot sizes of all three volumes are summed regardless.
          if (spaceUsgRs.getFloat(4) > 0) { // volume has its own reservation: count its allocated space directly
            
            snapShotSize += spaceUsgRs.getFloat(1);
            totalAllocatedSpace += spaceUsgRs.getFloat(2);
            
          } else { // otherwise the allocated space is counted once per project
            snapShotSize += spaceUsgRs.getFloat(1);
            String projectId = spaceUsgRs.getString(3);
            // put overwrites the entry, so a project keeps only the value from its last unreserved
            // row.
            projectAllocatedSpace.put(projectId, spaceUsgRs.getFloat(2));
          }
        }
        // add the allocated space collected per project
        if (projectAllocatedSpace != null && projectAllocatedSpace.size() > 0) {
          Iterator<Map.Entry<String, Float>> iterator =
            projectAllocatedSpace.entrySet().iterator();
          while (iterator.hasNext()) {
            Map.Entry<String, Float> allocatedSpace = iterator.next();
            totalAllocatedSpace += allocatedSpace.getValue();
          }
        }

        
        
        // String.format uses the JVM default locale, so the decimal separator follows that locale;
        // with a point separator, 25.0f becomes "25.00".
        this.setSnapshotSize(String.format("%.02f", snapShotSize));
        this.setTotalAllocatedSpace(String.format("%.02f",totalAllocatedSpace));
        
      } finally {
        // Both first-phase statements are closed here even when a query throws, and before the
        // volume list is replaced.
        JDBCUtil.close(spaceUsgStmt, spaceUsgRs);
        JDBCUtil.close(tgtTypeStmt, tgtTypeRs);  
      }
      


      // A fresh list replaces the previous one on every run that reaches this point, so volumes
      // from an earlier target are not carried over.
      tgtVolumeList = new ArrayList<TargetVolume>();

      if (this.isTargetSAN) {
        /*
         * When target is san
         */
        
        ResultSet dgRs = null;
        PreparedStatement dgStmt = null;
        ResultSet dgFileTypeRs = null;
        PreparedStatement dgFileTypeStmt = null;
        try {
        dgStmt = conn.prepareStatement(GET_DG_VOL_INFO);
        dgStmt.clearParameters();
        dgStmt.setString(1, this.getTargetGuid());
        dgRs = dgStmt.executeQuery();
        // Rows are aggregated by mount point. Allocated and used space are summed as BigDecimal,
        // and only the first sync time seen for a mount point is kept. Example: two volumes under
        // one mount point with 10.00/4.00 and 5.50/1.25 give 15.50 allocated and 5.25 used.
        HashMap<String , BigDecimal > dgAllocSpace = new HashMap <String , BigDecimal> ();
        HashMap<String , BigDecimal> dgUsedSpace = new HashMap <String , BigDecimal> ();
        HashMap<String , String> dgLastSyncDate = new HashMap <String , String> ();
        while (dgRs.next()) {
          String dgName = dgRs.getString(2);
          if (dgAllocSpace.containsKey(dgName)) {
            BigDecimal allocSpace = dgAllocSpace.get(dgName);
            allocSpace = allocSpace.add(dgRs.getBigDecimal(3));
            dgAllocSpace.put(dgName , allocSpace);
          } else {
            dgAllocSpace.put(dgName , dgRs.getBigDecimal(3));
          }
          
          if (dgUsedSpace.containsKey(dgName)) {
            BigDecimal usedSpace = dgUsedSpace.get(dgName);
            usedSpace = usedSpace.add(dgRs.getBigDecimal(4));
            dgUsedSpace.put(dgName , usedSpace);
          } else {
            dgUsedSpace.put(dgName , dgRs.getBigDecimal(4));
          }
          
          if (!dgLastSyncDate.containsKey(dgName)) {
            dgLastSyncDate.put(dgName , dgRs.getString(5));
          }
          
        }

        dgFileTypeStmt = conn.prepareStatement(GET_DG_FILE_TYPE);
        dgFileTypeStmt.clearParameters();
        dgFileTypeStmt.setString(1, this.getTargetGuid());
        dgFileTypeRs =   dgFileTypeStmt.executeQuery();
        // Collects each mount point's file types in row order; the query's DISTINCT keeps a mount
        // point from listing the same file type twice.
        HashMap<String, ArrayList<String>> dgFileType = new HashMap<String, ArrayList<String>>();
        while (dgFileTypeRs.next()) {
          String dgName = dgFileTypeRs.getString(1);
          String fileType  = dgFileTypeRs.getString(2);
          if (dgFileType.containsKey(dgName)) {
            dgFileType.get(dgName).add(fileType);
          } else {
          ArrayList<String> fileTypes = new ArrayList<String>();
          fileTypes.add(fileType);
          dgFileType.put(dgName, fileTypes);
        }
      }
        
        
        // Iterates over HashMap keys, so SAN rows come out in no defined order, unlike the NAS
        // list, which follows volume id. Every key here also exists in dgUsedSpace and
        // dgLastSyncDate, because all three maps are filled from the same rows.
        for (String dgName : dgAllocSpace.keySet()) {
           String totalSpaceStr = dgAllocSpace.get(dgName).toString();
           String usedSpaceStr = dgUsedSpace.get(dgName).toString();
          
          TargetVolume tgtVol = new TargetVolume();

          tgtVol.setMountPoint(dgName);
          tgtVol.setSizeGb(totalSpaceStr);
          tgtVol.setUsedSpace(usedSpaceStr);

            ArrayList<String> fileTypes = dgFileType.get(dgName);
            // Content is the mount point's file types from GET_DG_FILE_TYPE, joined with ", ".
            tgtVol.setContent(StringUtilities.join(", ", fileTypes.toArray(new String[fileTypes.size()])));
            tgtVol.setTimeStamp(formatTimeStamp(dgLastSyncDate.get(dgName)));
            // The percentage stays 0, which gives the normal color, when total space is zero.
            // Example: 45.50 used of 50.00 gives 91.0, which getColor maps to the critical color.
            double usedPercentage = 0;
            if (usedSpaceStr != null && totalSpaceStr != null) {
              double usedSpace = Double.parseDouble(usedSpaceStr);
              double totalSpace = Double.parseDouble(totalSpaceStr);
              if (totalSpace != 0) {
                usedPercentage = (usedSpace * 100) / (totalSpace);
              }
            }

            tgtVol.setIndicatorBarColor(getColor(usedPercentage));
            tgtVolumeList.add(tgtVol);
          }

        
      
      } finally {
        JDBCUtil.close(dgStmt, dgRs);
        JDBCUtil.close(dgFileTypeStmt, dgFileTypeRs);
      }
        
      } else {
        /*
      * When target is nas
      */
        try {
        tgtVolStmt =
                conn.prepareStatement(TGT_VOL_QUERY);
        tgtVolStmt.clearParameters();
        tgtVolStmt.setString(1, this.getTargetGuid());
        tgtVolRs = tgtVolStmt.executeQuery();
        if (tgtVolRs != null) {
          while (tgtVolRs.next()) {
            TargetVolume tgtVol = new TargetVolume();
            String usedSpaceStr = tgtVolRs.getString(6);
            String totalSpaceStr = tgtVolRs.getString(3);

            tgtVol.setMountableVolumeName(tgtVolRs.getString(5));
            tgtVol.setMountPoint(tgtVolRs.getString(2));
            tgtVol.setSizeGb(totalSpaceStr);
            tgtVol.setUsedSpace(usedSpaceStr);
            tgtVol.setStorageHardwareName(tgtVolRs.getString(4));
            tgtVol.setTimeStamp(formatTimeStamp(tgtVolRs.getString(7)));
            // getVolContents runs one extra query per volume on the same connection while tgtVolRs
            // is still open.
            tgtVol.setContent(getVolContents(conn, tgtVolRs.getBigDecimal(1)));


            // Same calculation as on the SAN path: 7.00 used of 10.00 gives 70.0, which is still
            // the normal color because getColor's bound is inclusive.
            double usedPercentage = 0;
            if (usedSpaceStr != null && totalSpaceStr != null) {
              double usedSpace = Double.parseDouble(usedSpaceStr);
              double totalSpace = Double.parseDouble(totalSpaceStr);
              if (totalSpace != 0) {
                usedPercentage = (usedSpace * 100) / (totalSpace);
              }
            }

            tgtVol.setIndicatorBarColor(getColor(usedPercentage));
            tgtVolumeList.add(tgtVol);
          }
        }
        } finally {
          JDBCUtil.close(tgtVolStmt, tgtVolRs);  
        }
      }
    }

  /**
   * Builds a comma-separated list of the volume's distinct file types. Each row is appended after
   * ", ", and substring(2) strips the separator in front of the first entry, so rows X and Y give
   * "X, Y".
   */
  private String getVolContents(Connection conn, BigDecimal volId)
          throws SQLException
  {
    PreparedStatement volFilesStmt = null;
    ResultSet volFilesRs = null;
    try {
      volFilesStmt = conn.prepareStatement(VOL_FILES_QUERY);
      volFilesStmt.clearParameters();
      volFilesStmt.setBigDecimal(1, volId);
      volFilesRs = volFilesStmt.executeQuery();
      String volContent = "";
      while (volFilesRs.next()) {
        volContent = volContent + ", " + volFilesRs.getString(1);

      }
      return volContent.substring(2);
    } finally {
      JDBCUtil.close(volFilesStmt, volFilesRs);
    }
  }

  /**
   * Treats the input as a GMT time in yyyyMMddHHmmss form, converts it to the JVM default time
   * zone and formats it for the client locale with that zone. A null input returns null. If
   * parsing or conversion throws, the error is logged and the raw string is returned unchanged.
   */
  private String formatTimeStamp(String timeStamp)
  {
    DateFormat fmt;

    if (timeStamp != null) {
      fmt = new SimpleDateFormat("yyyyMMddHHmmss", NLSUtil.getClientLocale());

      try {
        Date startDate = fmt.parse(timeStamp);

        timeStamp =
            NLSUtil.getFormattedDateWithTZ(NLSUtil.getClientLocale(), NLSUtil
                                           .getConvertedTimestamp(startDate, "GMT",
                                                                  TimeZone.getDefault()
                                                                  .getID()), TimeZone
                                           .getDefault()
                                           .getID());
      } catch (Exception e) {
        mLog.severe(e.getMessage(), e);
      }
    }
    return timeStamp;
  }

  /**
   * get the color based on the threshold values
   */
  public static Color getColor(double usedPercentage)
  {
    // Thresholds are inclusive: 70 or less is normal, above 70 up to 90 is warning, and above 90
    // is critical. For example, 70.0 is normal, 90.0 is warning and 90.5 is critical.
    if (usedPercentage <= 70) {
      return GraphConstants.NORMAL_THRESHOLD_COLOR;
    } else if (usedPercentage <= 90) {
      return GraphConstants.WARNING_THRESHOLD_COLOR;
    } else {
      return GraphConstants.CRITICAL_THRESHOLD_COLOR;
    }
  }

  /**
   * method returns whether target is san or not
   */
  public boolean isSanTarget()
  {
    // Returns the flag set by the last execQuery or by setIsTargetSAN; it is false before any
    // fetch.
    return this.isTargetSAN;
  }

  /**
   * method returns whether target is nas or not
   */
  public boolean isNasTarget()
  {
    // Always the opposite of isSanTarget, so a bean that has not been fetched counts as NAS.
    return !this.isTargetSAN;
  }
}
