package oracle.sysman.ssa.common.model.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.beans.ASMDiskGroupBean;

public class SsaCommonUtil
{

  private static final Logger logger = Logger.getLogger(SsaCommonUtil.class);

  /** 
   * Looks up the container database target that contains the given target. 
   * 
   * @param target
   * @param type
   * @return
   * @throws SQLException
   * @throws TargetException
   */
  public static TargetInstance getCdbTgtName(String target, String type) throws SQLException, TargetException
  {
    oracle.sysman.emSDK.emd.dtd.TargetInstance cdbTargetInstance = null;
    final String CDB_CHECK_ASSOC = "SELECT srct.target_guid, srct.target_name, srct.target_type "
                                       + "  FROM mgmt_targets tgt, gc_assoc_instances assoc, mgmt_targets srct "
                                       + "  WHERE assoc.source_me_guid = srct.target_guid "
                                       + "  AND tgt.target_name = ? and tgt.target_type = ? "
                                       + " AND assoc.assoc_type = 'app_composite_contains' "
                                       + "  AND assoc.dest_me_guid = tgt.target_guid ";
    PreparedStatement stmt = null;
    ResultSet result = null;
    EMSecurityContext.getSecurityContext();
    // The connection comes from the security context and is not closed here; only the statement
    // and result set are.
    Connection conn = EMSecurityContext.getConnection();
    try
    {
      stmt = conn.prepareStatement(CDB_CHECK_ASSOC);
      stmt.clearParameters();
      stmt.setString(1, target);
      stmt.setString(2, type);

      result = stmt.executeQuery();
      // Only the first containing target is used. With no association, null is returned.
      if (result.next())
      {

        String m_dbName = result.getString("target_name");
        String m_dbType = result.getString("target_type");

        cdbTargetInstance = oracle.sysman.emSDK.tgt.targetaccess.TargetManager.getInstance()
                                         .getTargetInstance(m_dbName, m_dbType);

      }

    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    return cdbTargetInstance;
  }

  /**
   * Retrieves the host name of the given target from the repository
   * 
   * @param sourceDBName
   * @param sourceDBType
   * @return hostName
   * @throws Exception
   */
  public static String getHostName(String sourceDBName, String sourceDBType) throws Exception
  {
    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();
    PreparedStatement ps = null;
    ResultSet rs = null;
    String hostName = null;
    String query = "select host_name from mgmt_targets where target_name=? and target_type=?";
    try
    {
      ps = conn.prepareCall(query);
      ps.setString(1, sourceDBName);
      ps.setString(2, sourceDBType);
      rs = ps.executeQuery();

      if (rs.next())
      {
        hostName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return hostName;
  }

  /**
   * Retrieves the host name of the given target from the repository
   * 
   * @param hostTargetName
   * @return hostName
   * @throws Exception
   */
  public static String getHostNameFromHostTaretName(String hostTargetName) throws Exception
  {
    EMSecurityContext.getSecurityContext();
    Connection conn = EMSecurityContext.getConnection();
    PreparedStatement ps = null;
    ResultSet rs = null;
    String hostName = null;
    String query = "select host_name from mgmt_targets where target_name=? and target_type='host'";

    try
    {
      ps = conn.prepareCall(query);
      ps.setString(1, hostTargetName);
      rs = ps.executeQuery();

      if (rs.next())
      {
        hostName = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return hostName;
  }

  public static void unlockUser(Connection conn, String user, String pwd)
  {
    Statement stmt = null;
    logger.severe("Unlocking the user '" + user + "'  \n");
    // The SQL is built before validation, but it runs only once the checks below pass.
    String unlockSql = "alter user " + user + " identified by \"" + pwd + "\" account unlock";
    try
    {
      // DDL can't take bind variables, so refuse values that would break out of the statement
      if ((user != null && !user.matches("[A-Za-z0-9_$#]+")) || (pwd != null && pwd.indexOf('"') >= 0))
      {
        logger.severe("Invalid user name or password for unlocking the user account");
        return;
      }
      stmt = conn.createStatement();
      stmt.executeUpdate(unlockSql);
    }
    catch (SQLException e)
    {
      logger.severe("Exception while unlocking user account: " + e.getMessage(), e);
    }
    finally
    {
      // This closes the connection passed in by the caller as well as the statement, so the caller
      // must not reuse conn afterwards. This happens on every path, including the early return.
      JDBCUtil.close(conn, stmt);
    }
  }

  /**
   * Checks if the database target has TDE wallet master key configured
   * 
   * @param reposConn
   * @param dbTargetName
   * @param dbTargetType
   * @return
   * @throws SQLException
   */
  public static boolean isDbTargetTdeEnabled(Connection reposConn, String dbTargetName, String dbTargetType)
      throws SQLException
  {
    boolean tdeEnabled = false;
    final String TDE_ENABLED_QUERY = "SELECT status FROM MGMT$DBSEC_TDE_CFG_ECM WHERE CM_TARGET_NAME=? and CM_TARGET_TYPE=?";
    PreparedStatement pStmt = null;
    ResultSet rs = null;
    try
    {
      pStmt = reposConn.prepareStatement(TDE_ENABLED_QUERY);

      pStmt.clearParameters();
      pStmt.setString(1, dbTargetName);
      pStmt.setString(2, dbTargetType);

      rs = pStmt.executeQuery();
      if (rs.next())
      {
        String status = rs.getString(1);
        // Any status other than null or NOT_AVAILABLE counts as enabled. Only the first row is
        // read.
        if (status != null && !"NOT_AVAILABLE".equals(status))
        {
          tdeEnabled = true;
        }
      }
    }
    finally
    {
      JDBCUtil.close(pStmt, rs);
    }
    return tdeEnabled;
  }

  public static String getHostdfCommandOutput(EMCredentialReference credReference, String hostName, String path,
      String dfField)
  {
    RemoteOperationResult result = null;
    String command = "perl";
    StringBuffer sb = new StringBuffer();
    // Any other dfField leaves the script empty. A null dfField throws NullPointerException from
    // the string switch.
    switch (dfField)
    {
    case "Used":
      sb.append("#!/usr/bin/perl\n");
      appendDfLastLine(sb, path, "'--output=used', '-m', ");
      // All whitespace is removed, so only the bare number, in megabytes because of -m, is
      // printed.
      sb.append("$df =~ s/\\s//g;\n");
      sb.append("print $df;\n");
      sb.append("exit 0;\n");
      break;
    case "Total":
      sb.append("#!/usr/bin/perl\n");
      appendDfLastLine(sb, path, "'--output=size', '-m', ");
      sb.append("$df =~ s/\\s//g;\n");
      sb.append("print $df;\n");
      sb.append("exit 0;\n");
      break;
    case "Free":
      sb.append("#!/usr/bin/perl\n");
      appendDfLastLine(sb, path, "'--output=avail', '-m', ");
      sb.append("$df =~ s/\\s//g;\n");
      sb.append("print $df;\n");
      sb.append("exit 0;\n");
      break;
    case "Root":
      sb.append("#!/usr/bin/perl\n");
      appendDfLastLine(sb, path, "");
      // Without --output, df prints six columns, and the sixth (index 5) is the mount point. If a
      // line has fewer fields, the result is empty.
      sb.append("my @fields = split(' ', $df);\n");
      sb.append("$df = defined $fields[5] ? $fields[5] : '';\n");
      sb.append("$df =~ s/\\s//g;\n");
      sb.append("print $df;\n");
      sb.append("exit 0;\n");
      break;
    }
    String script = sb.toString();
    RemoteCtrl remoteCtrl = new RemoteCtrl(hostName, "host");
    // Without a credential reference, no remote call is made and null is returned. Every failure
    // is logged and also gives null.
    if (credReference != null)
    {    	
      try
      {
        // The script is fed to perl on standard input through the "-" argument.
        result = remoteCtrl.remoteOperation(credReference, command, new String[] { "-" }, script, false);
      }
      catch (RemoteOperationException e)
      {
        String errMsg = "RemoteOperationException-Unable to get the host information :" + hostName + " - " + path
            + " - " + dfField;

        logger.severe(e.getMessage(), e);
        
      }
      catch (CommException e)
      {
        String errMsg = "CommException-Unable to get the host information :" + hostName + " - " + path + " - "
            + dfField;

        logger.severe(e.getMessage(), e);
        
      }
      catch (EMCredentialException e)
      {
        String errMsg = "EMCredentialException-Unable to get the host information :" + hostName + " - " + path
            + " - " + dfField;
        logger.severe(e.getMessage(), e);
        
      }catch (Exception e)
      {
        String errMsg = "Exception-Unable to get the host information :" + hostName + " - " + path + " - " + dfField;
        logger.severe(e.getMessage(), e);
      }
    }
    return (result != null) ? result.getOutput() : null;
  }

  private static void appendDfLastLine(StringBuffer sb, String path, String dfOptions)
  {
    // The path is embedded as a Perl single-quoted literal. It is passed to df after '--', so a
    // path starting with '-' is not read as an option.
    sb.append("my $path = " + toPerlSingleQuoted(path) + ";\n");
    sb.append("my $df = '';\n");
    sb.append("if (open(my $fh, '-|', 'df', " + dfOptions + "'--', $path))\n");
    // Only the last line of df output is kept, which skips the header line. If df cannot be
    // started, $df stays empty.
    sb.append("{\n  while (my $line = <$fh>)\n  {\n    $df = $line;\n  }\n  close($fh);\n}\n");
  }

  private static String toPerlSingleQuoted(String value)
  {
    // In a Perl single-quoted string, only backslash and single quote are special, so escaping
    // those two keeps the value literal. For example, it's becomes 'it\'s'. A null value becomes
    // the text 'null'.
    return "'" + String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'") + "'";
  }

  public static List<ASMDiskGroupBean> getASMDiskUsageFromRepo(Connection conn, String asmTargetName,
      String asmTargetType)
  {
    // The first branch takes the target itself only when no cluster_contains association points to
    // it. The second branch takes the osm_cluster that contains it. This means a clustered ASM
    // instance reports its cluster's disk group metrics. The query joins free_mb and total_mb rows
    // on disk group name.
    final String kasmDiskUsageQuery = "WITH target_with_metric  "
                                          + "      AS (SELECT t1.target_name target_name,  "
                                          + "                 t1.target_type target_type,  "
                                          + "                 t1.target_guid target_guid,  "
                                          + "                 t1.host_name   host_name  "
                                          + "          FROM   mgmt_targets t1  "
                                          + "          WHERE  t1.target_name = ?  "
                                          + "                AND t1.target_type = ?  "
                                          + "                AND NOT EXISTS(SELECT 1  "
                                          + "                               FROM   mgmt_targets t2,  "
                                          + "                                      gc_assoc_instances a  "
                                          + "                               WHERE  a.assoc_type = 'cluster_contains'  "
                                          + "                                      AND a.source_me_guid = t2.target_guid  "
                                          + "                                       AND a.dest_me_guid = t1.target_guid)  "
                                          + "          UNION ALL  "
                                          + "          SELECT t2.target_name target_name,  "
                                          + "                t2.target_type target_type,  "
                                          + "                t2.target_guid target_guid,  "
                                          + "                 t2.host_name   host_name  "
                                          + "          FROM   mgmt_targets t1,  "
                                          + "                 mgmt_targets t2,  "
                                          + "                 gc_assoc_instances a  "
                                          + "          WHERE  a.source_me_guid = t2.target_guid  "
                                          + "                 AND a.assoc_type = 'cluster_contains'  "
                                          + "                 AND t2.target_type = 'osm_cluster'  "
                                          + "                 AND a.dest_me_guid = t1.target_guid  "
                                          + "                 AND t1.target_name = ?  "
                                          + "                AND t1.target_type = ? ),  "
                                          + "      total_space  "
                                          + "      AS (SELECT key_part_1  diskgroup,  "
                                          + "                 metric_column_name columnname,  "
                                          + "                 value  "
                                          + "          FROM   gc_metric_latest,  "
                                          + "                 target_with_metric t1  "
                                          + "          WHERE  entity_name = t1.target_name  "
                                          + "                 AND entity_type = t1.target_type  "
                                          + "                 AND metric_group_name='DiskGroup_Usage'  "
                                          + "                 AND metric_column_name = 'total_mb'),  "
                                          + "      free_space  "
                                          + "      AS(SELECT key_part_1  diskgroup,  "
                                          + "                 metric_column_name columnname,  "
                                          + "                 value  "
                                          + "          FROM   gc_metric_latest,  "
                                          + "                 target_with_metric t1  "
                                          + "          WHERE  entity_name = t1.target_name  "
                                          + "                 AND entity_type = t1.target_type  "
                                          + "                AND metric_group_name='DiskGroup_Usage'  "
                                          + "                AND metric_column_name = 'free_mb')  "
                                          + "      SELECT free_space.diskgroup, free_space.value AS freespace, total_space.value AS totalspace  "
                                          + "      FROM free_space, total_space  "
                                          + "      WHERE free_space.diskgroup=total_space.diskgroup";
    List<ASMDiskGroupBean> dgList = new ArrayList<ASMDiskGroupBean>();
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {

      ps = conn.prepareStatement(kasmDiskUsageQuery);
      ps.clearParameters();
      // The four markers are the target name and type, bound twice: once for each branch of the
      // UNION ALL.
      ps.setString(1, asmTargetName);
      ps.setString(2, asmTargetType);
      ps.setString(3, asmTargetName);
      ps.setString(4, asmTargetType);

      rs = ps.executeQuery();
      while (rs.next())
      {
        ASMDiskGroupBean dgBean = new ASMDiskGroupBean();
        dgBean.setDiskGroupName(rs.getString(1));
        dgBean.setFreeSize(rs.getString(2));
        dgBean.setTotalSize(rs.getString(3));
        dgList.add(dgBean);

      }
    }
    catch (SQLException e)
    {
      logger.info("SsaCommonUtil: Querying ASM Disk Groups : Exception occured: " + e.getMessage());
      logger.severe("Exception during asm disk group query", e);
    }
    finally
    {
      JDBCUtil.close(ps, rs);
    }
    return dgList;
  }

  /**
   * Retrieves the asm target from the repository to get the asm disk group usages
   * 
   * @param conn
   * @param hostName
   * @param diskGroup
   * @param spaceType
   * @return
   * @throws SQLException
   */
  public static Double getASMDiskSpace(Connection conn, String hostName, String diskGroup, String spaceType)
      throws SQLException
  {
    Double result = null;
    String query = "select distinct entity_name, entity_guid, TYPE_META_VER,CATEGORY_PROP_1,CATEGORY_PROP_2,CATEGORY_PROP_3 from gc_manageable_entities where entity_type='osm_instance' and host_name=?";
    ResultSet rs = null;
    PreparedStatement stmt = null;
    String asm_targetName = null;
    try
    {
      stmt = conn.prepareStatement(query);
      stmt.clearParameters();
      stmt.setString(1, hostName);
      rs = stmt.executeQuery();

      if (rs != null)
      {
        while (rs.next())
        {
          asm_targetName = rs.getString(1);
          logger.info("SsaCommonUtil : ASM Target Data : Target name=" + asm_targetName);

        }
      }
    }

    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    // Only the last osm_instance name read for the host is used. If none was found, asm_targetName
    // is null and the usage query returns no rows, so the result is null.
    List<ASMDiskGroupBean> asmDgs = getASMDiskUsageFromRepo(conn, asm_targetName, "osm_instance");
    boolean found = false;
    for (ASMDiskGroupBean asmDg : asmDgs)
    {
      // Disk group names are compared ignoring case. Numeric strings from the repository are
      // parsed with Double.valueOf, which throws on a null or non-numeric value.
      if (asmDg.getDiskGroupName() != null && asmDg.getDiskGroupName().equalsIgnoreCase(diskGroup))
      {
        // An unknown spaceType leaves found false, so the loop keeps scanning and the method
        // returns null.
        switch (spaceType)
        {
        case "Total":
          result = Double.valueOf(asmDg.getTotalSize());
          found = true;
          break;
        case "Free":
          result = Double.valueOf(asmDg.getFreeSize());
          found = true;
          break;
        case "Used":
          // Used is derived as total minus free, e.g. total 1000 MB and free 250 MB give 750.
          result = (Double.valueOf(asmDg.getTotalSize()) - Double.valueOf(asmDg.getFreeSize()));
          found = true;
          break;
        }
      }
      if (found)
      {
        break;
      }
    }
    return result;
  }

  public static String getHostFileSystemInfoFromRepo(Connection conn, String hostName, String path,
      String metricColumn) throws SQLException
  {
    String result = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;
    boolean windows = false;
    try
    {
      // A backslash in the path is taken as the sign of a Windows host, which selects the
      // Filesystems metric group instead of FilesystemStatistics.
      if (path.contains("\\"))
      {
        windows = true;
        //Get Disk Usage from Windows hosts
        stmt = conn.prepareStatement(
            "SELECT * from( "
                + "SELECT l.metric_key_value filesystem, l.METRIC_COLUMN_NAME attribute, sum(value) value, "
                + "dense_rank() over(ORDER BY l.metric_key_value  DESC) rank "
                + "FROM  gc_metric_latest l, GC_MANAGEABLE_ENTITIES m WHERE "
                + "INSTR(:path,l.metric_key_value) > 0 AND l.ENTITY_TYPE = 'host' AND "
                + "l.METRIC_GROUP_NAME ='Filesystems' AND "
                + "l.METRIC_COLUMN_NAME IN ('size','available') AND "
                + "l.PARENT_ME_GUID = m.ENTITY_GUID AND "
                + "m.ENTITY_NAME= :entity_name AND m.ENTITY_TYPE ='host' "
                + "GROUP BY l.metric_key_value, l.METRIC_COLUMN_NAME) WHERE RANK=1");
      }
      else
      {
        // INSTR(path, ENTITY_NAME) > 0 matches every mounted filesystem name contained in the
        // path. Ranking by name DESC and keeping rank 1 picks one of them, e.g. for /u01/app both
        // "/" and "/u01" match and "/u01" sorts higher. Byte sums are divided by 1024*1024 to give
        // MB.
        stmt = conn.prepareStatement("SELECT * from( "
            + "SELECT l.ENTITY_NAME filesystem, l.METRIC_COLUMN_NAME attribute, sum(value)/1024/1024 value, "
            + "                dense_rank() over(ORDER BY l.ENTITY_NAME DESC) rank "
            + "FROM  gc_metric_latest l, GC_MANAGEABLE_ENTITIES m WHERE "
            + "INSTR(?,l.ENTITY_NAME) > 0 AND l.ENTITY_TYPE = 'oracle_si_filesystem_host' AND "
            + "l.METRIC_GROUP_NAME ='FilesystemStatistics' AND "
            + "l.METRIC_COLUMN_NAME IN ('UsedSpaceInBytes','FreeSpaceInBytes', "
            + "'AvailableSpaceInBytes') AND  "
            + "m.ENTITY_TYPE = l.PARENT_ME_TYPE AND m.ENTITY_GUID =l.PARENT_ME_GUID AND "
            + "m.ENTITY_NAME=? AND m.ENTITY_TYPE ='host' "
            + "GROUP BY l.ENTITY_NAME , l.METRIC_COLUMN_NAME) WHERE RANK=1");
      }
      stmt.clearParameters();
      // The Windows query uses named markers (:path, :entity_name), yet they are bound by position
      // here, so their order in the SQL must stay path first, host second.
      stmt.setString(1, path);
      stmt.setString(2, hostName);
      rs = stmt.executeQuery();

      // Only if something comes back in the resultSet proceed ahead
      if (windows)
      {
        Double free = -0.1;
        Double used = -0.1;
        Double total = -0.1;
        if (rs != null)
        {
          while (rs.next())
          {
            if (("available").equalsIgnoreCase(rs.getString("attribute")))
            {
              free = Double.valueOf(rs.getString("value"));
            }
            if (("size").equalsIgnoreCase(rs.getString("attribute")))
            {
              total = Double.valueOf(rs.getString("value"));
            }
          }

          // The -0.1 values mark "no row seen". These are boxed Doubles, so != compares
          // references, not values, and this condition holds even when no row was read.
          if (free != -0.1 || total != -0.1)
          {
            // If only one of free or total was read, the other stays at -0.1 and the difference is
            // off by that amount, e.g. total 500 with no free row gives used 500.1.
            used = (total - free);
            if ("UsedSpaceInBytes".equalsIgnoreCase(metricColumn))
            {
              result = used.toString();
            }
            else if ("AvailableSpaceInBytes".equalsIgnoreCase(metricColumn))
            {
              result = total.toString();
            }
            else if ("FreeSpaceInBytes".equalsIgnoreCase(metricColumn))
            {
              result = free.toString();
            }
          }
        }
      }
      else
      {
        if (rs != null)
        {
          while (rs.next())
          {
            // Only the row whose attribute equals metricColumn exactly (case-sensitive) is kept;
            // if several match, the last one wins.
            if (metricColumn.equals(rs.getString("attribute")))
              result = rs.getString("value");
          }

        }
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }

    return result;
  }

  /**
   * Gets the used, total or free space of the file system holding the given path on the host
   * @param conn
   * @param credReference
   * @param hostName
   * @param path
   * @param valueType
   * @return
   * @throws SQLException 
   */
  public static String getHostFileSystemInfo(Connection conn, EMCredentialReference credReference, String hostName,
      String path, String valueType) throws SQLException
  {
    String result = null;
    String metricColumn = null;
    // The repository lookup is skipped when any argument is null. An unknown valueType leaves
    // metricColumn null, which the non-Windows repository branch then dereferences.
    if (conn != null && hostName != null && path != null && valueType != null)
    {

      StringBuffer query = new StringBuffer();
      switch (valueType)
      {
      case "Used":
        metricColumn = "UsedSpaceInBytes";
        break;
      case "Total":
        // "Total" maps to AvailableSpaceInBytes; the Windows branch of
        // getHostFileSystemInfoFromRepo answers that column with the summed "size" metric.
        metricColumn = "AvailableSpaceInBytes";
        break;
      case "Free":
        metricColumn = "FreeSpaceInBytes";
        break;
      }
      result = getHostFileSystemInfoFromRepo(conn, hostName, path, metricColumn);

    }
    // The df fallback runs only when the repository gave nothing and the path has no backslash, so
    // Windows paths never reach the remote perl script. It also runs when conn was null, since
    // result is still null then.
    if (result == null && (credReference != null && hostName != null && valueType != null) && path != null
        && !path.contains("\\"))
    {
      result = SsaCommonUtil.getHostdfCommandOutput(credReference, hostName, path, valueType);
      if (result != null)
      {
        // df prints whole megabytes but the repository path may return a fractional value;
        // rounding keeps both sources in the same whole-number form, e.g. "2047.6" becomes "2048".
        // A non-numeric df output throws NumberFormatException here, which is not caught.
        result = Long.valueOf(Math.round(Double.valueOf(result))).toString(); // round the df output to a whole number
      }
    }
    return result;
  }

  /**
   * 
   * Retrieves the credentials for cdb 
   * 
   * @param poolName
   * @return
   */
  public static EMCredentialReference getDbCredRef(String poolName)
  {
    TargetInstance tgtInst;
    try
    {
      tgtInst = TargetManager.getInstance().getTargetInstance(poolName, "pdbaas_pool");
      String guid = tgtInst.getProperty("cdb_credential_guid");

      // An empty guid is only logged; the lookup still runs with it.
      if (isNullOrEmpty(guid))
      {
        logger.severe("Unable to fetch the database credentials.");
      }
      return EMSecurityContext.getCredentialService().getCredentialReference(guid);

    }
    catch (TargetException e)
    {
      logger.severe("Unable to fetch the zone target from repository. " + e.getMessage(), e);
    }
    catch (EMCredentialException e)
    {
      logger.severe("Unable to fetch the credentials for the credential guid specified in the zone. "
                        + e.getMessage(), e);
    }
    return null;
  }

  public static boolean checkTargetPromoteStatus(Connection repos, String targetName, String targetType)

  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = repos.prepareStatement("select 1 from mgmt_targets where TARGET_NAME=? AND TARGET_TYPE=? "
                                        + " and PROMOTE_STATUS >= 3");
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();
      if (rs.next())
      {
        return true;
      }
    }
    catch (SQLException ex)
    {
      logger.severe("Error checking target promote status", ex);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return false;
  }

  /**
   * Check whether the database version is 23c or greater
   * 
   * @param cdbVersion
   * @return
   */
  public static boolean isDbVersion23OrGreater(String cdbVersion)
  {
    boolean isVersion23 = false;
    if (!isNullOrEmpty(cdbVersion))
    {
      StringTokenizer strToken = new StringTokenizer(cdbVersion, ".");
      // Only the part before the first dot is compared, e.g. "23.4.0" gives 23 and "19.3" gives
      // 19. A non-numeric leading part throws NumberFormatException.
      Integer baseVersion = Integer.parseInt(strToken.nextToken());

      if (baseVersion >= 23)
      {
        isVersion23 = true;
      }
    }
    return isVersion23;
  }

  public static Map<String, String> getTemplatePoolData(String serviceTemplateGuid)
  {
    final String POOL_TYPE_QUERY = "  SELECT purp.rsc_prov_name AS POOL_NAME, "
                                       + " purp.rsc_prov_type AS POOL_TYPE "
                                       + "  FROM GP_CFW_TMPL_RSC_PROV_PURPOSE purp, "
                                       + "   gp_cfw_service_templates st "
                                       + " WHERE purp.template_guid=hextoraw(?) "
                                       + " AND purp.template_guid  = st.template_guid";
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    Map<String, String> poolDetails = new HashMap<>();
    try
    {
      OracleConnection conn = (OracleConnection) EMExecutionContext.getExecutionContext().getConnection();
      // The template guid is given as hex text and converted with hextoraw. Only the first
      // matching purpose row is used.
      stmt = (OraclePreparedStatement) conn.prepareCall(POOL_TYPE_QUERY);
      stmt.setString(1, serviceTemplateGuid);
      result = (OracleResultSet) stmt.executeQuery();
      if (result.next())
      {
        String poolType = result.getString("POOL_TYPE");
        String poolName = result.getString("POOL_NAME");
        poolDetails.put("POOL_TYPE", poolType);
        poolDetails.put("POOL_NAME", poolName);
      }
    }
    catch (SQLException ex)
    {
      if (logger.isFineEnabled())
      {
        logger.fine("Error getting pool type for DbaaS Service Template: " + serviceTemplateGuid, ex);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, result);
    }
    return poolDetails;
  }

}
