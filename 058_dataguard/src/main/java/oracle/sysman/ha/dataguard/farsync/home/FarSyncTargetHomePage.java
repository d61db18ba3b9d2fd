/*
 * Builds display strings for a far sync target's home page: uptime in days and hours, database
 * version, and total SGA in megabytes. The constructor seeds all three with the bundle's
 * not-available text, so the getters return that text until a fetch succeeds. After construction,
 * getData runs getDataSummary, which connects to the target with monitoring credentials looked up
 * through the repository connection, runs one query and formats each row into its field. Target
 * name and type must be set before that fetch.
 */
package oracle.sysman.ha.dataguard.farsync.home;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.annotation.PostConstruct;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class FarSyncTargetHomePage
{
  private String m_targetName;
  private String m_targetType;
  private Locale locale;
  private ResourceBundle rb;
  private String m_upTime;
  private String m_version;
  private String m_totalSGA;

  private static final String INTERVAL_NONE = "-1";

  private String pollInterval = INTERVAL_NONE;

  protected static final Logger m_log = Logger.getLogger(FarSyncTargetHomePage.class);

  /**
   * Yields one row per stat_type: 'uptime' with whole hours since startup in V1 and the version in
   * V3, and 'total_sga' with the summed SGA in megabytes in V1 and a null V3.
   */
  private final static String GET_SUMMARY = "select 'uptime' stat_type,"
      + "round((sysdate - startup_time)*24) v1, version v3 from v$instance "
      + "union all " + "select 'total_sga', sum(value)/1024/1024 v1, null v3 from v$sga";


  private static final String m_rbID = "oracle.sysman.ha.dataguard.ui.HaDataguardUiMsg";

  public FarSyncTargetHomePage()
  {
    // The locale is resolved before the bundle, and the bundle before the placeholders, because
    // each step uses the previous result.
    this.locale = getLocale();
    this.rb = getResourceBundle(this.locale);

    this.m_upTime = getNotAvailableString(this.rb);
    this.m_version = getNotAvailableString(this.rb);
    this.m_totalSGA = getNotAvailableString(this.rb);
  }

  @PostConstruct
  public void getData()
  {
    getDataSummary();
  }

  public void getDataSummary()
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    Connection conn = null;

    try
    {
      EMConnection repConn = getRepConnection();

      conn = StandbyUtil.createTargetConnFromMonCreds(this.m_targetName, this.m_targetType, repConn);
      // A missing or closed connection leaves the placeholders in place; the finally block still
      // runs.
      if ((conn == null) || (conn.isClosed()))
      {
        return;
      }

      stmt = conn.prepareStatement(GET_SUMMARY);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        if (rs.getString("STAT_TYPE").equals("uptime"))
        {
          // The uptime row carries both uptime and version; the query rounds V1 to whole hours, so
          // Integer.parseInt gets no fraction.
          this.m_upTime = formatUptime(Integer.parseInt(rs.getString("V1")), this.rb);
          this.m_version = formatVersion(rs.getString("V3"), this.rb);
        }
        else if (rs.getString("STAT_TYPE").equals("total_sga"))
        {
          this.m_totalSGA = formatTotalSGA(Double.parseDouble(rs.getString("V1")), this.rb);
        }

      }

    }
    catch (Exception e)
    {
      // Any failure, including a parse error, is only logged; fields set before it keep their new
      // text while the rest stay not available.
      m_log.severe("FarSyncTargetHomePage: cannot fetch info from target DB", e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
      JDBCUtil.close(conn);
    }
  }

  private Locale getLocale()
  {
    return NLSUtil.getClientLocale();
  }

  public ResourceBundle getResourceBundle(Locale locale)
  {
    return ResourceBundle.getBundle("oracle.sysman.ha.dataguard.ui.HaDataguardUiMsg", locale);
  }

  private String formatUptime(Integer hrsInt, ResourceBundle rb)
  {
    if (hrsInt != null)
    {
      int hrs = hrsInt.intValue();
      // Splits whole hours into days and leftover hours, so 50 becomes 2 days and 2 hours in the
      // bundle's words.
      int days = hrs / 24;
      int hours = hrs % 24;

      return new StringBuilder(Integer.toString(days)).append(" ").append(rb.getString("DAYS")).append(", ").append(Integer.toString(hours)).append(" ").append(rb.getString("HOURS")).toString();
    }

    return getNotAvailableString(rb);
  }

  private String formatVersion(String version, ResourceBundle rb)
  {
    if ((version != null) && (!version.isEmpty()))
    {
      return version;
    }

    return getNotAvailableString(rb);

  }

  private String getNotAvailableString(ResourceBundle rb)
  {
    return rb.getString("NOT_APPLICABLE_SHORT");
  }

  private String formatTotalSGA(Double sga, ResourceBundle rb)
  {
    if (sga != null)
    {
      return new StringBuffer(formatDouble(sga)).append(" ").append(rb.getString("MEGABYTE")).toString();
    }

    return getNotAvailableString(rb);
  }

  private String formatDouble(Double num)
  {
    NumberFormat nf = NumberFormat.getNumberInstance(getLocale());
    ((DecimalFormat) nf).applyPattern("###,##0.00");
    return nf.format(num.doubleValue());
  }

  public static EMConnection getRepConnection() throws SQLException
  {
    EMSecurityContext.getSecurityContext();

    return (EMConnection) EMSecurityContext.getConnection();
  }

  public void setUpTime(String m_upTime)
  {
    this.m_upTime = m_upTime;
  }

  public String getUpTime()
  {
    return this.m_upTime;
  }

  public void setVersion(String m_version)
  {
    this.m_version = m_version;
  }

  public String getVersion()
  {
    return this.m_version;
  }

  public void setTotalSGA(String m_totalSGA)
  {
    this.m_totalSGA = m_totalSGA;
  }

  public String getTotalSGA()
  {
    return this.m_totalSGA;
  }

  public void setTargetName(String m_targetName)
  {
    this.m_targetName = m_targetName;
  }

  public String getTargetName()
  {
    return this.m_targetName;
  }

  public void setTargetType(String m_targetType)
  {
    this.m_targetType = m_targetType;
  }

  public String getTargetType()
  {
    return this.m_targetType;
  }

}
