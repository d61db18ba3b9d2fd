/*
 * Holds one virtual machine's lifetime record (identifier, creation and deletion dates, site name
 * and descriptor) and formats it for display. The date getters return locale-formatted strings or
 * "--". getUpTime renders the span between creation and deletion, or between creation and now.
 * getDom0 looks up a target name from configuration history using siteName and desc, and caches
 * any non-null result in dom0name.
 */
package oracle.sysman.vi.modelnmonitor.model.home.pojo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class VMHistory {

  private final static Logger _logger = Logger.getLogger(VMHistory.class);
  
  private Date deleted;
  private Date created;
  private String uUID;
  private String siteName;
  private String desc;
  /**
   * Filled lazily by getDom0; neither constructor sets it.
   */
  private String dom0name;

  public VMHistory() {
  }
  
  public VMHistory(String uUID, Date created, Date deleted, String siteName, String desc) {
    this.uUID = uUID;
    this.created = created;
    this.deleted = deleted;
    this.siteName = siteName;
    this.desc = desc;
  }
  /**
   * Builds an "Nd Nh Nm " string that skips zero parts and keeps a trailing space; an open record
   * (deleted null) is measured up to now. E.g. a span of 95,400,000 ms gives days 1, periodHours
   * 26 so hours 2, periodMinutes 1590 so minutes 30, yielding "1d 2h 30m ". A span under one
   * minute yields an empty string.
   */
  private String timePeriod() {
    if (created == null) {
      return "--";
    }
    Date stop = deleted == null ? new Date() : deleted;

    long period = stop.getTime() - created.getTime();
    String timeString = "";
    TimeUnit tuDay = TimeUnit.DAYS;
    long days = tuDay.convert(period, TimeUnit.MILLISECONDS);
    timeString += days > 0 ? days + "d " : "";
    TimeUnit tuHour = TimeUnit.HOURS;
    long periodHours = tuHour.convert(period, TimeUnit.MILLISECONDS);
    // Hours and minutes are remainders: each subtracts the whole of the next larger unit so no
    // time is counted twice.
    long hours = periodHours - tuHour.convert(days, TimeUnit.DAYS);
    timeString += hours > 0 ? hours + "h " : "";
    TimeUnit tuMin = TimeUnit.MINUTES;
    long periodMinutes = tuMin.convert(period, TimeUnit.MILLISECONDS);
    long minutes = periodMinutes - tuMin.convert(periodHours, TimeUnit.HOURS);
    timeString += minutes > 0 ? minutes + "m " : "";
    return timeString;
  }

  public void setDeleted(Date deleted) {
    this.deleted = deleted;
  }

  public Date getDeleted() {
    return deleted;
  }

  public String getDeletedStr() {
    // Uses medium date and time style in the client locale; a null date shows as "--".
    return deleted == null ? "--" : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, NLSUtil.getClientLocale()).format(deleted);
  }

  public void setCreated(Date created) {
    this.created = created;
  }

  public Date getCreated() {
    return created;
  }

  public String getCreatedStr() {
    return created == null ? "--" : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, NLSUtil.getClientLocale()).format(created);
  }

  public void setUUID(String uUID) {
    this.uUID = uUID;
  }

  public String getUUID() {
    return uUID;
  }

  /**
   * A cached value is returned at once; while the cache is null, including after an empty result
   * or a failure, every call runs the query again.
   */
  public String getDom0() {
    if (dom0name != null)
      return dom0name;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    String query = " select  unique ecsh.target_name,ecsh.delta_time,ecsh.operation\n" +
                   "from GC$ECM_CONFIG_SYSTEM_HISTORY ecsh,\n" +
                   " (select metadata_id from mgmt_ecm_snapshot_metadata\n" +
                   " where target_type='oracle_si_virtual_platform' and  kind='P'\n" +
                   " and snapshot_type='oracle_si_virtual_platform_osv_assoc_nimbula') mesm\n" +
                   " where ecsh.target_name like ? and\n" +
                   " ecsh.target_type='oracle_si_virtual_platform' and\n" +
                   " ecsh.snapshot_type='oracle_si_virtual_platform_osv_assoc_nimbula' and\n" +
                   " ecsh.metadata_id = mesm.metadata_id and \n" +
                   " ecsh.descriptor=? \n" +
                   " order by delta_time asc";
    try {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      stmt = conn.prepareStatement(query);
      // Matches target names that begin with the site name and a slash, e.g. site "s1" binds
      // "s1/%".
      stmt.setString(1, siteName + "/%");
      stmt.setString(2, desc);
      rs = stmt.executeQuery();
      // Rows come in ascending delta_time order, so after the loop dom0name holds the target name
      // of the latest row.
      while (rs.next()) {
        dom0name = rs.getString(1);
        rs.getString(2);
        rs.getString(3);
      }
    } catch (Exception e) {
      // Errors are logged, not thrown; the method then returns whatever dom0name holds, possibly
      // null.
      _logger.severe("get dom0 error", e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return dom0name;
  }

  public String getUpTime() {
    return timePeriod();
  }
}
