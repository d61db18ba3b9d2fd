/*
 * Static helpers for Data Guard pages. Some query the target database: whether broker
 * configuration rows exist in X$DRC, and which standbys take redo from a member other than the
 * primary. Others query the repository for listeners by host or Oracle home, the ASM instance on a
 * host and its disk group free space, using SQL kept in DataGuardSqlList or written inline.
 * displayMessages turns a list of DGValidationMessage into one ADF message or dialog. Each query
 * method opens its own statement and closes it with JDBCUtil.close in a finally block, while the
 * caller owns the connection.
 */
package oracle.sysman.ha.dataguard.model;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OracleConnection;
import oracle.sysman.db.config.model.dbclone.beans.ListenerDataBean;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.config.dbconfig.DiskGroupAttributes;
import oracle.sysman.emo.config.util.ConfigUtil;

/**
 * DataGuard backend utility class.
 */
public class DataGuardUtil
{
    /**
     * Shared logger for the error, info and severe entries written by the catch blocks below.
     */
    private static final Log4jLogger s_log = Log4jLogger.getInstance(DataGuardUtil.class);
    private final static String CLONE_UTIL_PL = "clone_util_10_2.pl";

    /**
     * Check if DG configuration exists
     * @param targetDBConnection
     * @return true or false
     * @throws SQLException
     */
    public static boolean doesDGConfigExist(final EMConnection targetDBConnection) throws SQLException
    {

        Statement stmt = null;
        ResultSet rs = null;
        try
        {

            // A null connection is treated as having no configuration rather than as an error; the
            // finally block still runs with both handles null.
            if (targetDBConnection == null)
            {
                return false;
            }
            stmt = targetDBConnection.createStatement();
            // A count above zero returns true, and a count of zero returns false.
            rs = stmt.executeQuery("SELECT COUNT(1) FROM X$DRC");
            if (rs.next() && rs.getInt(1) > 0)
            {
                return true;
            }
            return false;
        }
        catch (final SQLException e)
        {
            // These three ORA codes mean no configuration only when the message starts with them
            // (indexOf returns 0), so a message such as "Error: ORA-16525" would not match. Any
            // other SQL error is rethrown to the caller after the finally block closes the
            // statement.
            if (e.getMessage().indexOf("ORA-16525") == 0
                    || e.getMessage().indexOf("ORA-16532") == 0
                    || e.getMessage().indexOf("ORA-16504") == 0)
            {
                return false;
            }
            throw e;
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
    }

    /**
     * Utility method to display different types of messages 
     * (INFO, WARNING, ERROR) in an ADF dialog
     * @param list
     */
    public static void displayMessages(final List<DGValidationMessage> list)
    {

        // A null or empty list shows nothing at all.
        if (list == null || list.isEmpty())
        {
            return;
        }
        // A single message is shown as it is, with its text passed as both the summary and the
        // detail. A WARNING goes through passMessage, while ERROR and INFORMATION open a dialog
        // through showMessageDialog.
        if (list.size() == 1)
        {
            final DGValidationMessage message = list.get(0);
            if(message.getMessageType()==AdfUtil.MESSAGE_TYPE.WARNING)
          {
            AdfUtil.passMessage(message.getMessageType(),
              message.getValidationMessage(), message.getValidationMessage(), true);
          }
          else
          {
            AdfUtil.showMessageDialog(message.getMessageType(),
             message.getValidationMessage(), message.getValidationMessage(), true);
          }
            return;
        }
        final String br = "<br>";
        final String startHtmlTag = "<html><body>";
        final String endHtmlTag = "</body></html>";
        final StringBuilder finalString = new StringBuilder(startHtmlTag);
        boolean isError = false;
        boolean isWarning = false;

        // The most severe message type decides the dialog type
        for (final DGValidationMessage message : list)
        {

            // The loop stops at the first ERROR, since nothing ranks above it, and a WARNING only
            // sets its flag. For example, [INFO, WARNING, INFO] gives WARNING, [WARNING, ERROR]
            // gives ERROR, and a list with only INFO entries gives INFORMATION.
            if (!isError && message.getMessageType() == AdfUtil.MESSAGE_TYPE.ERROR)
            {
                isError = true;
                break;
            }
            if (!isWarning && message.getMessageType() == AdfUtil.MESSAGE_TYPE.WARNING)
            {
                isWarning = true;
            }
        }
        final AdfUtil.MESSAGE_TYPE finalMessageType = isError ? AdfUtil.MESSAGE_TYPE.ERROR
                : (isWarning ? AdfUtil.MESSAGE_TYPE.WARNING : AdfUtil.MESSAGE_TYPE.INFORMATION);
        // All texts are joined in list order after the opening html/body tags, each followed by a
        // <br>.
        for (final DGValidationMessage message : list)
        {

            finalString.append(message.getValidationMessage()).append(br);

        }
        // The trailing <br> is cut off by taking the substring up to its last index before the
        // closing tags are added, so the messages "A" and "B" become
        // <html><body>A<br>B</body></html>. As with a single message, a WARNING result goes to
        // passMessage and any other type to a dialog, here with an empty summary.
        if(finalMessageType==AdfUtil.MESSAGE_TYPE.WARNING)
    {
      AdfUtil.passMessage(finalMessageType, "",
        finalString.substring(0, finalString.lastIndexOf(br)) + endHtmlTag, true);
    }
    else
    {
      AdfUtil.showMessageDialog(finalMessageType, "",
       finalString.substring(0, finalString.lastIndexOf(br)) + endHtmlTag, true);
    }
    }

    /**
     * Get all the listeners associated with given ORACLE HOME
     */
    public static List<String> getListeners(final String hostName, final String oracleHome,
            final EMConnection reposConn) throws SQLException
    {
        final List<String> lsnrList = new ArrayList<String>();
        final String query = DataGuardSqlList.GET_LISTENERS_ON_HOME;
        PreparedStatement statement = null;
        ResultSet rs = null;

        try
        {
            // Parameter 1 binds the host name and parameter 2 the Oracle home. The query trims
            // trailing slashes only from the stored property, so a home passed with a trailing "/"
            // finds no match.
            statement = reposConn.prepareStatement(query);
            statement.setString(1, hostName);
            statement.setString(2, oracleHome);
            rs = statement.executeQuery();

            // Each row adds one listener target name, and DISTINCT in the query keeps names from
            // repeating. If nothing matches, the method returns an empty list.
            while (rs.next())
            {
                lsnrList.add(rs.getString("name"));
            }
        }
        finally
        {
            JDBCUtil.close(statement, rs);
        }
        return lsnrList;
    }

    /**
     * Method to get list of standby databases whose redo source is
     * NOT the primary db
     * @param connection
     * @return List of standby dbs
     * @throws SQLException
     * @throws EMCredentialException
     */
    public static List<String> getNonPrimaryRedoSrcStandbys(final Connection connection)
            throws SQLException, EMCredentialException
    {

        PreparedStatement pstmt = null;
        ResultSet rset = null;
        final List<String> results = new ArrayList<String>();
        // A null connection yields an empty list without running a query. Nothing is caught here,
        // so SQL errors reach the caller once the statement has been closed.
        if (connection != null)
        {
            try
            {
                pstmt = connection.prepareStatement(DataGuardSqlList.GET_STANDBYS_WITH_REDO_SOURCE_NOT_PRIMARY);
                rset = pstmt.executeQuery();

                while (rset.next())
                {
                    // Column 1 is the broker's database name for each matching standby.
                    results.add(rset.getString(1));
                }
            }
            finally
            {
                JDBCUtil.close(pstmt, rset);
            }

        }
        return results;
    }

    /**
     * Method to fetch the named cred name from cred ref
     * 
     * @param credRef
     * @return credentials name
     */
    public static String getCredName(final EMCredentialReference credRef,
            final String targetName, final String targetType)
    {

        String credsName = null;

        // Only a credential-set reference is resolved through the named credential linked to the
        // given target. Other reference types go straight to the fallback below.
        if (credRef.getCredReferenceType().equals(
                EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET))
        {
            try
            {
                final EMCredentialReferenceForCredName credRefForCredName = ((EMCredentialReferenceForCredSet) credRef)
                        .getAssociatedNamedCredentialReference(targetName, targetType);
                credsName = credRefForCredName.getCredName();
            }
            catch (final EMCredentialException e)
            {
                // A lookup failure is logged and swallowed, which leaves credsName null so that
                // the fallback still runs.
                s_log.error("DataGuardUtil.getCredName: error while retrieving cred name from cred ref");
            }
        }

        if (credsName == null)
        {
            // ConfigUtil supplies the name whenever the set lookup did not, including for every
            // reference that is not a credential set.
            credsName = ConfigUtil.getCredName(credRef);
        }

        return credsName;
    }

    /**
     * utility method to check for a null or blank string
     * 
     * @param str
     * @return true or false
     */
    public static boolean isNullOrEmpty(final String str)
    {
        // The value is trimmed first, so a string of only whitespace counts as empty: "  " returns
        // true and " a " returns false.
        if (str == null || "".equals(str.trim()))
        {
            return true;
        }
        return false;
    }

    /**
     * fetch the listeners currently up on the given host
     * @param hostName
     * @param repConn
     * @return List of ListenerDataBean
     */
    public static List<ListenerDataBean> getListenersOnHost(String hostName,
            OracleConnection repConn)
    {
        List<ListenerDataBean> listenerList = new ArrayList<ListenerDataBean>();
        PreparedStatement pstmt = null;
        ResultSet rSet = null;
        try
        {
            // The inline query selects listener targets on the host with their Port, OracleHome,
            // lsnr_type and LsnrName properties and their current status. It then left-joins ECM
            // listener-port snapshot rows on target GUID, so a snapshot port takes the place of
            // the Port property when one exists. The protocol defaults to TCP when no snapshot row
            // matches.
            pstmt = repConn.prepareStatement(
        "select  o1.target_name, nvl(o2.lsnrport ,o1.name) name  ,o1.status status ,\n" +
        "         o1.oracleHome oracleHome ,o1.type type , \n" +
        "         o1.lsnrName lsnrName ,nvl(o2.LsnrProtocol,'TCP') LsnrProtocol \n" +
        "         from\n" +
        "(\n" +
        "SELECT  distinct tgt.target_name, mtp1.property_value name ,avail.current_status status ,\n" +
        "         mtp2.property_value oracleHome ,mtp3.property_value type , tgt.host_name host_name,\n" +
        "         mtp4.property_value lsnrName,tgt.target_guid  as target_guid \n" +
        "         FROM mgmt_targets tgt ,mgmt_target_properties mtp, mgmt_target_properties mtp1, mgmt_target_properties mtp2 ,mgmt_target_properties mtp3 ,\n" +
        "         mgmt_target_properties mtp4 , mgmt_current_Availability avail \n" +
        "         WHERE tgt.target_type = 'oracle_listener' AND tgt.host_name=? AND tgt.target_guid = mtp.target_guid\n" +
        "         and mtp1.property_name='Port' and mtp1.target_guid=tgt.target_guid and mtp2.target_guid = tgt.target_guid  and mtp2.property_name='OracleHome'\n" +
        "         and mtp3.target_guid = tgt.target_guid  and mtp3.property_name='lsnr_type' and  mtp4.target_guid = tgt.target_guid  \n" +
        "         and mtp4.property_name='LsnrName'  and avail.target_guid=tgt.target_guid)o1\n" +
        "left join \n" +
        "         \n" +
        "       ( \n" +
        "       select s1.target_guid target_guid,s1.target_name,upper(s1.listener_protocol) LsnrProtocol  ,s1.listener_port lsnrport,s1.machine_name from \n" +
        "         (\n" +
        "         select gc.snapshot_guid ,gc.target_name ,listener_protocol,target_guid,lp.listener_port,lp.machine_name from gc$ecm_gen_snapshot gc ,MGMT_LISTENER_PORTS_ECM lp \n" +
        "         where lp.ecm_snapshot_id=gc.snapshot_guid and target_guid is not null and lp.machine_name=?) s1\n" +
        "        \n" +
        "      ) \n" +
        "      o2\n" +
        "      on   o1.target_guid = o2.target_guid       ");
            
            // Both placeholders take the host name: the first filters targets by host_name and the
            // second filters snapshot rows by machine_name.
            pstmt.setString(1, hostName);
            pstmt.setString(2, hostName);
            rSet = pstmt.executeQuery();
            while (rSet.next())
            {
                // Column 3 is the current availability status, and only rows whose status equals 1
                // become beans. Each bean is built from LsnrName (6), port (2), true, OracleHome
                // (4), lsnr_type (5) and protocol (7), so the column order in the SELECT must stay
                // as it is.
                if (rSet.getInt(3) == 1)
                {
                  ListenerDataBean lsnr=new ListenerDataBean(rSet.getString(6),rSet.getString(2),true,rSet.getString(4),rSet.getString(5),rSet.getString(7));
                  listenerList.add(lsnr);    
                }


            }

        }
        catch (Exception e)
        {
            // Any failure, including a null connection, is logged, and the listeners collected up
            // to that point are returned.
            s_log.severe("Unable to get listener details: " + e.getMessage(), e);
        }
        finally
        {
            JDBCUtil.close(pstmt, rSet );
        }
        return listenerList;
    }
    
    /**
     * get list of disk groups
     * @param asmTargetName
     * @param repConn
     * @return List of disk groups
     */
    public static ArrayList<DiskGroupAttributes> getListOfAsmDiskGroups(
            final String asmTargetName, final OracleConnection repConn)
    {
        ArrayList<DiskGroupAttributes> dgList = new ArrayList<DiskGroupAttributes>();
        PreparedStatement ps = null;
        ResultSet rs = null;

        try
        {
            // The query uses the ASM instance itself when no cluster contains it, and its
            // containing osm_cluster target otherwise. It reads the latest metrics for that target
            // and keeps the five disk groups with the largest total size. For each one it returns
            // the name and the free space, converted from MB to GB by dividing by 1024.
            ps = repConn
            .prepareStatement("WITH target_with_metric      AS (SELECT t1.target_name target_name,                 t1.target_type target_type,                 t1.target_guid target_guid,                 t1.host_name   host_name          FROM   mgmt_targets t1          WHERE  t1.target_name = ?                 AND t1.target_type = ?                 AND NOT EXISTS(SELECT 1                                FROM   mgmt_targets t2,                                       gc_assoc_instances a                                WHERE  a.assoc_type = 'cluster_contains'                                       AND a.source_me_guid = t2.target_guid                                       AND a.dest_me_guid = t1.target_guid)          UNION ALL          SELECT t2.target_name target_name,                 t2.target_type target_type,                 t2.target_guid target_guid,                 t2.host_name   host_name          FROM   mgmt_targets t1,                 mgmt_targets t2,                 gc_assoc_instances a          WHERE  a.source_me_guid = t2.target_guid                 AND a.assoc_type = 'cluster_contains'                 AND t2.target_type = 'osm_cluster'                 AND a.dest_me_guid = t1.target_guid                 AND t1.target_name = ?                 AND t1.target_type = ?),      metric      AS (SELECT metric_group_name,                 metric_column_name,                 key_part_1,                 key_part_2,                 value          FROM   gc_metric_latest,                 target_with_metric t1          WHERE  entity_name = t1.target_name                 AND entity_type = t1.target_type                 AND metric_group_name IN ( 'Database_DiskGroup_Usage',                                            'Volumes_Summary'                                            ,                                            'DiskGroup_Usage' )                 AND metric_column_name IN ( 'total_mb', 'dg_alloc_size_gb',                                             'total_mb',                                             'free_mb',                                             'volume_usage' )),      total_n_dg      AS (SELECT *          FROM   (SELECT key_part_1   AS diskgroup,                         value / 1024 AS value                  FROM   metric m                  WHERE  m.metric_group_name = 'DiskGroup_Usage'                         AND m.metric_column_name = 'total_mb'                  ORDER  BY value DESC)          WHERE  ROWNUM <= 5),      free_n_dg      AS (SELECT m.key_part_1   AS diskgroup,                 m.value / 1024 AS value          FROM   metric m,                 total_n_dg dg          WHERE  m.metric_group_name = 'DiskGroup_Usage'                 AND m.metric_column_name = 'free_mb'                 AND m.key_part_1 = dg.diskgroup) SELECT * FROM   free_n_dg ");

            ps.clearParameters();
            // Bindings 1 and 3 take the ASM target name, and bindings 2 and 4 take the fixed type
            // osm_instance, one pair for each branch of the UNION ALL.
            ps.setString(1, asmTargetName);
            ps.setString(2, "osm_instance");

            ps.setString(3, asmTargetName);
            ps.setString(4, "osm_instance");
            rs = ps.executeQuery();

            while (rs.next())
            {
                final DiskGroupAttributes dgBean = new DiskGroupAttributes();
                dgBean.setDgName(rs.getString(1));
                String sizeInGB = rs.getString(2);
                // The GB value is multiplied back by 1024 and rounded, so the bean stores free
                // space as whole MB; for example, 10.5 GB becomes 10752.
                final double f = Double.parseDouble(sizeInGB) * 1024;
                dgBean.setFreeSize(String.valueOf(Math.round(f)));

                dgList.add(dgBean);

            }
        }
        catch (final SQLException e)
        {
            // A SQL error is logged twice, once as a message at info level and once with the
            // exception at severe level. The disk groups read before the error are still returned.
            s_log.info("Exception occured while querying ASM Disk Groups: "
                    + e.getMessage());
            s_log.severe("Exception during ASM disk group query: ", e);
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }

        return dgList;
    }
    
    /**
     * get ASM Target Name
     * @param hostName
     * @param repConn
     * @return String targetName
     */
    public static String getAsmTargetName(final String hostName,
            final OracleConnection repConn)
    {
      ResultSet rs = null;
      PreparedStatement stmt = null;
      String asmTarget = null;
      try
      {
          // Looks up the osm_instance entities registered on the given host.
          stmt = repConn
                  .prepareStatement("select distinct entity_name from gc_manageable_entities where entity_type='osm_instance' and host_name=?");
          stmt.clearParameters();
          stmt.setString(1, hostName);
          rs = stmt.executeQuery();
          if (rs != null)
          {
             // Each row overwrites asmTarget, so when a host has several ASM instances the last
             // row returned wins, in no fixed order because the query has no ORDER BY. No rows
             // leaves the result null.
             while (rs.next())
              {
                  asmTarget = rs.getString(1);
                  s_log.info("ASM Data : Target name=" + asmTarget);
              }
          }

      }
      catch (Exception e)
      {
          // An error is logged, and null is returned, or the last name read before the failure.
          s_log.severe("Unable to read ASM information: " + e.getMessage(), e);

      }
      finally
      {
          JDBCUtil.close(stmt, rs);
      }
      return asmTarget;
    } 
}
