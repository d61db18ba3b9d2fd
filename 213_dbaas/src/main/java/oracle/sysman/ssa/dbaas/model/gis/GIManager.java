/*
 * Stores and reads gold image metadata (images, versions, subscriptions, properties, deployments,
 * patch information and Oracle home lineage) in the repository through one JDBC connection given
 * at construction. Most methods call a stored procedure and turn its VARCHAR result, Oracle object
 * array or REF CURSOR into Java objects. The rest run plain SQL over target properties, target
 * associations and maintenance windows to work out pool homes, listeners and whether a database
 * update, version or image may go ahead. Each method prepares and closes its own statement on the
 * shared connection, so calls need no set order. The subscription upserts also subscribe a pool's
 * standby members, using the first target as their parent.
 */
package oracle.sysman.ssa.dbaas.model.gis;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.beans.DbaasPoolMemberTargetBean;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.util.DbaasPoolMemberUtil;
import oracle.sysman.ssa.dbaas.model.gis.constants.GIPropEnum;
import oracle.sysman.ssa.dbaas.model.gis.types.GIDeploymentsObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIListenerInfo;
import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIPatchInfoObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GISubscriptionObject;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.util.DbaasService;

/**
 * Handles information about gold images.
 */
public class GIManager
{
  /**
   * Repository connection used for all calls.
   */
  private Connection mConnection = null;

  /**
   * The connection is kept as given and is never closed here; each method below opens and closes
   * its own statements on it.
   */
  public GIManager(Connection conn)
  {
    // Calls the Object constructor explicitly, which the compiler would otherwise insert.
    super();
    this.mConnection = conn;
  }

  /**
   * logger
   */
  private static final Logger s_log = Logger.getLogger(GIManager.class);
  /**
   * Returns the distinct OracleHome property values of one target, bound by its GUID;
   * validateDBMember compares each of them with a pool's new home location.
   */
  public static final String GET_DB_HOME_LOCATION  = "SELECT UNIQUE(PROPERTY_VALUE) FROM MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='OracleHome' AND TARGET_GUID = ?";
  /**
   * Picks a single ACTIVE member of the bound pool through ROWNUM = 1, converts its stored member
   * GUID with HEXTORAW so it can match TARGET_GUID, and reads that member's INSTALL_LOCATION
   * property.
   */
  public static final String GET_NEW_HOME_LOCATION = "SELECT PROPERTY_VALUE from MGMT$TARGET_PROPERTIES WHERE PROPERTY_NAME='INSTALL_LOCATION' AND TARGET_GUID = (SELECT HEXTORAW(MEMBER_GUID) FROM SSA_POOL_MEMBER_STATUS WHERE STATUS='ACTIVE' AND POOL_GUID=? AND ROWNUM = 1)";
  /**
   * Counts the maintenance windows on a target that are in PREPARATION, SCHEDULED or RUNNING;
   * checkIfMaintenanceWindowActive treats any count other than zero as active.
   */
  public static final String GET_MAINTENANCE_WINDOW  = "SELECT count(1) from GP_DB_GI_TGT_MAINT_WINDOW_DEF where TARGET_GUID=? and (STATUS='PREPARATION' OR STATUS = 'SCHEDULED' OR STATUS='RUNNING')";
  /**
   * Works outward from a zone name: the Oracle homes the zone internally contains, the hosts those
   * homes are hosted by, the 'has' targets hosted on those hosts, and finally the Oracle homes
   * installed at those targets, whose target GUIDs are returned.
   */
  public static final String GET_GI_HOME_GUIDS     = "select target_guid from mgmt$target where target_type = 'oracle_home' and target_name in (select unique(ASSOC_TARGET_NAME) from MGMT$TARGET_ASSOCIATIONS where ASSOC_TARGET_TYPE = 'oracle_home' and SOURCE_TARGET_TYPE='has' and ASSOC_DEF_NAME = 'installed_at' and SOURCE_TARGET_NAME in (select unique(SOURCE_TARGET_NAME) from MGMT$TARGET_ASSOCIATIONS where ASSOC_DEF_NAME = 'hosted_by' and SOURCE_TARGET_TYPE = 'has' and ASSOC_TARGET_TYPE = 'host' and  ASSOC_TARGET_NAME in (select UNIQUE(ASSOC_TARGET_NAME) from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME in (select unique(ASSOC_TARGET_NAME) from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME = ? and SOURCE_TARGET_TYPE='oracle_cloud_zone' and ASSOC_DEF_NAME = 'internal_contains' and ASSOC_TARGET_TYPE = 'oracle_home') and ASSOC_DEF_NAME = 'hosted_by')))";
  /**
   * Uses the same association chain as GET_GI_HOME_GUIDS, but returns the lineage rows' OH_GUID
   * whose successor is one of those homes; the join to MGMT$TARGET keeps only predecessors that
   * are still registered targets.
   */
  public static final String GET_INACTIVE_GI_HOME_GUIDS = "select OH_GUID from GP_DB_GI_OH_LINEAGE A, MGMT$TARGET B where A.OH_GUID = B.TARGET_GUID AND  A.SUCCESSOR_OH_GUID in (select target_guid from mgmt$target where target_type = 'oracle_home' and target_name in (select unique(ASSOC_TARGET_NAME) from MGMT$TARGET_ASSOCIATIONS where ASSOC_TARGET_TYPE = 'oracle_home' and SOURCE_TARGET_TYPE='has' and ASSOC_DEF_NAME = 'installed_at' and SOURCE_TARGET_NAME in (select unique(SOURCE_TARGET_NAME) from MGMT$TARGET_ASSOCIATIONS where ASSOC_DEF_NAME = 'hosted_by' and SOURCE_TARGET_TYPE = 'has' and ASSOC_TARGET_TYPE = 'host' and  ASSOC_TARGET_NAME in (select UNIQUE(ASSOC_TARGET_NAME) from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME in (select unique(ASSOC_TARGET_NAME) from MGMT$TARGET_ASSOCIATIONS where SOURCE_TARGET_NAME = ? and SOURCE_TARGET_TYPE='oracle_cloud_zone' and ASSOC_DEF_NAME = 'internal_contains' and ASSOC_TARGET_TYPE = 'oracle_home') and ASSOC_DEF_NAME = 'hosted_by'))))";
  /**
   * Yields three columns in a fixed order (home GUID, home location, host name) for pool members
   * with the bound status; getMemberOracleHomes reads them by position 1 to 3.
   */
  public static final String GET_MEMBER_DB_HOME_GUID = "SELECT DISTINCT B.TARGET_GUID , B.HOME_LOCATION,  B.HOST_NAME FROM MGMT$OH_COMPONENT B "
      + "WHERE B.TARGET_GUID IN "
      + " (SELECT member_guid "
      + " FROM SSA_POOL_MEMBER_STATUS "
      + " WHERE pool_guid = ? "
      + " AND STATUS      = ? "
      + " )";
  
  /**
   * The first two parameters are the same home path with and without a trailing separator, and the
   * third is the host machine. The query returns each matching listener's target name, its
   * LsnrName property and its Port property, pairing the two property rows by target name.
   */
  private static final String GET_LSNR_FOR_MIGRATION = "  SELECT p1.TARGET_NAME ,    p1.PROPERTY_VALUE , p2.PROPERTY_VALUE\n              FROM MGMT$TARGET_PROPERTIES p1 , MGMT$TARGET_PROPERTIES p2              WHERE p1.target_name IN             (SELECT mtp1.TARGET_NAME                FROM MGMT$TARGET_PROPERTIES mtp1 , MGMT$TARGET_PROPERTIES mtp2                  WHERE mtp1.PROPERTY_NAME = 'OracleHome'                     AND mtp1.PROPERTY_VALUE  IN (?,?)                      AND mtp2.PROPERTY_NAME = 'Machine'                     AND mtp2.PROPERTY_VALUE = ?                     AND mtp1.TARGET_GUID =  mtp2.TARGET_GUID                     AND mtp1.TARGET_TYPE= 'oracle_listener'      )    AND p1.TARGET_TYPE    ='oracle_listener'    AND p1.PROPERTY_NAME  = 'LsnrName' AND p2.PROPERTY_NAME = 'Port'     AND p2.TARGET_NAME = p1.target_name";
    /**
     * Selects the creation dates of rollback-purpose maintenance windows for a given version and
     * target that also have a COMPLETED row for that target in the window targets table; the
     * target GUID is bound twice, at positions 1 and 3.
     */
    private static final String      ROLLBACK_ROW_QUERY       = 
                                                                "SELECT maint.DATE_CREATED FROM GP_DB_GI_TGT_MAINT_WINDOW_DEF maint"
                                                              + " WHERE maint.ID IN "
                                                              + "  (SELECT tgt.maint_window_id "
                                                              + "  FROM GP_DB_GI_TGT_MAINT_WINDOW_TGTS tgt"
                                                              + "  WHERE tgt.TARGET_GUID = ?" 
                                                                +"\n  AND tgt.STATUS        = 'COMPLETED'"
                                                              + "  ) AND maint.VERSION_ID  = ? AND maint.TARGET_GUID = ? AND maint.PURPOSE in ('ROLLBACK_DB','ROLLBACK_GI','PS_ROLLBACK_DB','PS_ROLLBACK_GI','ROLLBACK_LISTENER')";
    /**
     * Separator for the home entries built by getMemberOracleHomes; every field, the last one too,
     * is followed by it, e.g. "g1,/u01/db,host1,".
     */
    private static final String      VAL_SEP                  = ",";

  /**
   * This method is used to create a new image in the repository. The parameters passed to this method are in the form of a GIObject.
   * 
   * @param giObject
   *          giObject
   * @return ID of the created image.
   * @throws SQLException
   *           if the image could not be created
   */

  public String createImage(GIObject giObject) throws SQLException
  {
    // The GIObject is converted to a database STRUCT and passed to upsert_gold_image, and the
    // generated or existing image ID comes back as the VARCHAR out parameter.
    String imageId = null;
    OracleCallableStatement cstmt = null;
    int paramCount = 0;
    try
    {
      STRUCT s = GIObject.toStruct(mConnection, giObject);
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.upsert_gold_image(?, ?); END;");
      // paramCount goes to 1 for the STRUCT and then 2 for the out parameter, which is why
      // getString reads index 2.
      cstmt.setObject(++paramCount, s);
      cstmt.registerOutParameter(++paramCount, java.sql.Types.VARCHAR);
      cstmt.execute();
      imageId = cstmt.getString(2);
    } catch (SQLException se)
    {
      // The error is logged and the same SQLException is rethrown, so callers still see the
      // database error; most wrappers below follow this pattern.
      s_log.severe("Error in createImage. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      // Closing in finally releases the statement on both the success and the failure path.
      JDBCUtil.close(cstmt);
    }
    return imageId;
  }

  /**
   * This method is used to delete an image from the repository. The image id is passed to this method.
   * 
   * @param giId
   *          id of the image to delete.
   * @throws SQLException
   *           if an error occurs while deleting the image.
   */
  public void deleteImage(String giId) throws SQLException
  {
    // Deletion is left entirely to delete_gold_image; nothing is returned, so a missing ID shows
    // up only if the procedure raises an error.
    OracleCallableStatement cstmt = null;
    int paramCount = 0;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.delete_gold_image(?); END;");
      cstmt.setString(++paramCount, giId);
      cstmt.execute();
    } catch (SQLException se)
    {
      s_log.severe("Error in deleteImage. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * This method is used to list the GoldImages .
   * 
   * @return <code>List</code> of GIObject.
   */
  public List<GIObject> getImages() throws SQLException
  {
    // The procedure fills an out array of DB_GI_OBJ_ARRAY, and each STRUCT element becomes a
    // GIObject in array order; an empty array gives an empty list.
    List<GIObject> list = new ArrayList<GIObject>();
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_images(?); END;");
      // The SQL type name must match the database collection type, or the driver cannot bind the
      // out parameter.
      cstmt.registerOutParameter(1, Types.ARRAY, "DB_GI_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(1)).getArray();
      for (Object tmp : data)
      {
        STRUCT row = (STRUCT) tmp;
        list.add(GIObject.toObject(row));
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in getImages. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return list;
  }

  /**
   * This method returns details of a gold image
   * 
   * @param giId
   * @return GIObject. If image is not found for the given id this method returns null.
   */
  public GIObject getImage(String giId) throws SQLException
  {
    // Returns null unless the out array holds exactly one element, so both "not found" and several
    // matches yield null.
    OracleCallableStatement cstmt = null;
    GIObject giObject = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_image(?,?); END;");
      cstmt.setString(1, giId);
      cstmt.registerOutParameter(2, Types.ARRAY, "DB_GI_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(2)).getArray();
      if (data.length == 1)
      {
        STRUCT row = (STRUCT) data[0];
        giObject = GIObject.toObject(row);
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in getImage. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return giObject;
  }

  /**
   * This method is used to search for gold image in repository. The parameters like name, version, description, owner, target_type and platform can be used to search for a gold image. The way pattern matching is done is not in scope of this method.
   * 
   * @return :<code>List</code> of GIObjects that match the search criteria
   * 
   */
  public List<GIObject> searchImage(String namePattern, String versionPattern, String descriptionPattern, String owner, int platformId, String targetType) throws SQLException
  {
    // Passes all six filters to search_gold_image and reads the rows from the REF CURSOR returned
    // in parameter 7.
    List<GIObject> list = new ArrayList<GIObject>();
    GIObject obj = null;
    OracleCallableStatement cstmt = null;
    ResultSet rs = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.search_gold_image(?, ?, ?, ?, ?, ?, ?); END;");
      cstmt.setString(1, namePattern);
      cstmt.setString(2, versionPattern);
      cstmt.setString(3, descriptionPattern);
      cstmt.setString(4, owner);
      cstmt.setInt(5, platformId);
      cstmt.setString(6, targetType);
      cstmt.registerOutParameter(7, OracleTypes.CURSOR);
      cstmt.execute();
      rs = (ResultSet) cstmt.getCursor(7);

      // A UTC calendar makes getDate read DATE columns as UTC instead of the JVM's default zone;
      // the locale comes from the client settings.
      Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());
      while (rs.next())
      {
        // Columns are read strictly by position from 1 to 18, so the cursor's column order must
        // match the GIObject constructor's parameter order.
        int i = 1;

        // Column 7 is read as an int and turned into a String, so SQL NULL becomes "0". Columns 10
        // and 11 are concatenated with "", so a NULL date becomes the string "null".
        obj = new GIObject(rs.getString(i++), rs.getString(i++), rs.getString(i++), rs.getString(i++), rs.getString(i++), rs.getString(i++), rs.getInt(i++) + "", rs.getString(i++), rs.getString(i++), rs.getDate(i++, cal) + "", rs.getDate(i++, cal) + "", rs.getString(i++), rs.getString(i++), rs.getString(i++),
            rs.getString(i++), rs.getString(i++), rs.getString(i++), rs.getString(i++));
        list.add(obj);
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in searchImage. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      // The cursor's result set is closed before the statement that produced it.
      JDBCUtil.close(rs);
      JDBCUtil.close(cstmt);
    }
    return list;
  }

  /**
   * Returns every subscription row of one image, converted from the DB_GI_SUBSCRIPTION_OBJ_ARRAY
   * out parameter in array order.
   */
  public List<GISubscriptionObject> getImageSubscriptions(String imageId) throws SQLException
  {
    List<GISubscriptionObject> subscriptionList = new ArrayList<GISubscriptionObject>();
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_image_subscriptions(?, ?); END;");
      cstmt.setString(1, imageId);
      cstmt.registerOutParameter(2, Types.ARRAY, "DB_GI_SUBSCRIPTION_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(2)).getArray();
      for (Object tmp : data)
      {
        STRUCT row = (STRUCT) tmp;
        subscriptionList.add(GISubscriptionObject.toObject(row));
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in getImageSubscriptions. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return subscriptionList;
  }

  /**
   * Looks up subscriptions for one target through get_target_subscription; the second argument is
   * passed through unchanged as the procedure's second parameter.
   */
  public List<GISubscriptionObject> getTargetSubscriptions(String targetGuid, String imageIype) throws SQLException
  {
    List<GISubscriptionObject> subscriptionList = new ArrayList<GISubscriptionObject>();
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_target_subscription(?, ?, ?); END;");
      cstmt.setString(1, targetGuid);
      cstmt.setString(2, imageIype);
      cstmt.registerOutParameter(3, Types.ARRAY, "DB_GI_SUBSCRIPTION_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(3)).getArray();
      for (Object tmp : data)
      {
        STRUCT row = (STRUCT) tmp;
        subscriptionList.add(GISubscriptionObject.toObject(row));
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in getTargetSubscriptions. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return subscriptionList;
  }

  /**
   * Same shape as getTargetSubscriptions, but calls the pluggable-database variant
   * get_pdb_target_subscription.
   */
  public List<GISubscriptionObject> getiPDBTargetSubscriptions(String targetGuid, String imageIype) throws SQLException
  {
    List<GISubscriptionObject> subscriptionList = new ArrayList<GISubscriptionObject>();
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_pdb_target_subscription(?, ?, ?); END;");
      cstmt.setString(1, targetGuid);
      cstmt.setString(2, imageIype);
      cstmt.registerOutParameter(3, Types.ARRAY, "DB_GI_SUBSCRIPTION_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(3)).getArray();
      for (Object tmp : data)
      {
        STRUCT row = (STRUCT) tmp;
        subscriptionList.add(GISubscriptionObject.toObject(row));
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in getPDBTargetSubscriptions. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return subscriptionList;
  }

  /**
   * Returns the subscriptions of an image that fall under the given parent container GUID.
   */
  public List<GISubscriptionObject> getSubscriptionsForContainer(String image_id, String parentGuid) throws SQLException
  {
    List<GISubscriptionObject> subscriptionList = new ArrayList<GISubscriptionObject>();
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_subscriptions4container(?, ?, ?); END;");
      cstmt.setString(1, image_id);
      cstmt.setString(2, parentGuid);
      cstmt.registerOutParameter(3, Types.ARRAY, "DB_GI_SUBSCRIPTION_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(3)).getArray();
      for (Object tmp : data)
      {
        STRUCT row = (STRUCT) tmp;
        subscriptionList.add(GISubscriptionObject.toObject(row));
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in getSubscriptionsForContainer. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return subscriptionList;
  }

  /**
   * Simple three-argument upsert through upsert_subscription; unlike the longer overloads, it does
   * not touch standby members.
   */
  public void upsertTargetSubscription(String targetGuid, String imageId, String parentId) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.upsert_subscription(?,?,?); END;");
      cstmt.setString(1, targetGuid);
      cstmt.setString(2, imageId);
      cstmt.setString(3, parentId);
      cstmt.execute();
    } catch (SQLException se)
    {
      s_log.severe("Error in upsertTargetSubscription. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Delegates with no_cascade set to the string "false".
   */
  public void upsertAllSubscription(String targetGuid, String imageId, String parentId) throws SQLException
  {
    this.upsertAllSubscription(targetGuid, imageId, parentId, "false");
  }

  /**
   * no_cascade is sent to the procedure as a string flag, not a boolean.
   */
  public void upsertAllSubscription(String targetGuid, String imageId, String parentId, String no_cascade) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.upsert_all_subscription(?,?,?,?); END;");
      cstmt.setString(1, targetGuid);
      cstmt.setString(2, imageId);
      cstmt.setString(3, parentId);
      cstmt.setString(4, no_cascade);
      cstmt.execute();
    } catch (SQLException se)
    {
      s_log.severe("Error in upsertTargetSubscription. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  public void deleteTargetSubscription(String targetGuid, String imageId) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.delete_subscription(?,?,?); END;");
      cstmt.setString(1, targetGuid);
      cstmt.setString(2, imageId);
      cstmt.execute();
    } catch (SQLException se)
    {
      s_log.severe("Error in deleteTargetSubscription. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Records Oracle home target properties for the given version through add_oh_target_properties.
   */
  public void upsertOHTargetProperties(String targetGuid, String versionId) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.add_oh_target_properties(?,?); END;");
      cstmt.setString(1, targetGuid);
      cstmt.setString(2, versionId);
      cstmt.execute();
    } catch (SQLException se)
    {
      s_log.severe("Error in upserting the OH target properties. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Delegates with no_cascade set to the string "false", so the standby subscription step below
   * runs as well.
   */
  public void upsertTargetSubscription(String targetGuid, String parentGuid, String imageId, int autoSettings, String versionId) throws SQLException
  {
    this.upsertTargetSubscription(targetGuid, parentGuid, imageId, autoSettings, versionId, "false");
  }

  /**
   * First subscribes the target itself. It then subscribes each standby member of the pool named
   * by that target, with the target as the member's parent, using the same image, auto settings,
   * version and cascade flag.
   */
  public void upsertTargetSubscription(String targetGuid, String parentGuid, String imageId, int autoSettings, String versionId, String no_cascade) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    // The UTC calendar sets the zone in which the driver stores the subscription date bound at
    // parameter 6.
    Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());

    try
    {

      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.upsert_target_subscription(?, ?, ?, ?, ?, ?, ?); END;");
      cstmt.setString(1, targetGuid);
      cstmt.setString(2, parentGuid);
      cstmt.setString(3, imageId);
      cstmt.setInt(4, autoSettings);
      cstmt.setString(5, versionId);
      // The date bound here is the current time, taken fresh at the moment of the call.
      cstmt.setDate(6, getCurrentDate(), cal);
      cstmt.setString(7, no_cascade);
      cstmt.execute();

      // Null when the target's pool name could not be resolved; an empty list means the pool has
      // no standby members.
      List<DbaasPoolMemberTargetBean> standByTargets = subscribeStandByTargets(targetGuid);
      if (standByTargets != null)
      {
        for (DbaasPoolMemberTargetBean target : standByTargets)
        {
          // The previous statement is closed before a new one is prepared, so only one is open at
          // a time; the finally block closes the last one.
          JDBCUtil.close(cstmt);
          cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.upsert_target_subscription(?, ?, ?, ?, ?, ?, ?); END;");
          cstmt.setString(1, target.getTargetGuid());
          // The primary target's GUID becomes the parent of each standby subscription.
          cstmt.setString(2, targetGuid);
          cstmt.setString(3, imageId);
          cstmt.setInt(4, autoSettings);
          cstmt.setString(5, versionId);
          cstmt.setDate(6, getCurrentDate());
          cstmt.setString(7, no_cascade);
          cstmt.execute();
        }
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in upsertTargetSubscription. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Works like upsertTargetSubscription but calls upsert_all_target_subscription, always with the
   * cascade flag "false". The same values are then applied to each standby member, with the target
   * as parent.
   */
  public void upsertAllTargetSubscription(String targetGuid, String parentGuid, String imageId, int autoSettings, String versionId) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"), NLSUtil.getClientLocale());
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.upsert_all_target_subscription(?, ?, ?, ?, ?, ?, ?); END;");
      cstmt.setString(1, targetGuid);
      cstmt.setString(2, parentGuid);
      cstmt.setString(3, imageId);
      cstmt.setInt(4, autoSettings);
      cstmt.setString(5, versionId);
      cstmt.setDate(6, getCurrentDate(), cal);
      cstmt.setString(7, "false");
      cstmt.execute();

      // Subscribe the standby members of the pool as well

      List<DbaasPoolMemberTargetBean> standByTargets = subscribeStandByTargets(targetGuid);
      if (standByTargets != null)
      {
        for (DbaasPoolMemberTargetBean target : standByTargets)
        {
          JDBCUtil.close(cstmt);
          cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.upsert_all_target_subscription(?, ?, ?, ?, ?, ?, ?); END;");
          cstmt.setString(1, target.getTargetGuid());
          cstmt.setString(2, targetGuid);
          cstmt.setString(3, imageId);
          cstmt.setInt(4, autoSettings);
          cstmt.setString(5, versionId);
          cstmt.setDate(6, getCurrentDate());
          cstmt.setString(7, "false");
          cstmt.execute();
        }
      }

    } catch (SQLException se)
    {
      s_log.severe("Error in upsertTargetSubscription. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * The position is set to "-1" on the caller's own object before conversion, so the caller sees
   * that change after the call. The version ID comes back as out parameter 2.
   */
  public String upsertVersion(GIVersionObject versionObject) throws SQLException
  {

    OracleCallableStatement cstmt = null;
    String versionId = null;
    versionObject.setmPosition("-1");
    try
    {
      STRUCT s = versionObject.toStruct(mConnection);
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.upsert_version(?, ?); END;");
      cstmt.setObject(1, s);
      cstmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      cstmt.execute();
      versionId = cstmt.getString(2);
    } catch (SQLException se)
    {
      s_log.severe("Error in upsertVersion. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return versionId;
  }

  /**
   * Sets the status of one version through update_version_status.
   */
  public void updateVersionStatus(String versionId, String status) throws SQLException
  {

    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.update_version_status(?,?); END;");
      cstmt.setString(1, versionId);
      cstmt.setString(2, status);
      cstmt.execute();
    } catch (SQLException se)
    {
      s_log.severe("Error in upsertVersion. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Returns the first element of the out array, or null when the array is null or empty.
   */
  public GIVersionObject getVersion(String versionId) throws SQLException
  {
    GIVersionObject version = null;
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_version( ?, ?); END;");
      cstmt.setString(1, versionId);
      cstmt.registerOutParameter(2, Types.ARRAY, "DB_GI_VERSION_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(2)).getArray();
      if (data != null && data.length > 0)
      {
        version = GIVersionObject.toObject((STRUCT) data[0]);
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in getVersions. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return version;
  }

  /**
   * The status argument is passed straight to get_versions; isImageDeletable passes an empty
   * string here.
   */
  public List<GIVersionObject> getVersions(String imageId, String versionStatus) throws SQLException
  {
    List<GIVersionObject> versionList = new ArrayList<GIVersionObject>();
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_versions( ?, ?, ?); END;");
      cstmt.setString(1, imageId);
      cstmt.setString(2, versionStatus);
      cstmt.registerOutParameter(3, Types.ARRAY, "DB_GI_VERSION_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(3)).getArray();
      for (Object tmp : data)
      {
        STRUCT row = (STRUCT) tmp;
        versionList.add(GIVersionObject.toObject(row));
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in getVersions. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return versionList;
  }

  /**
   * There is no catch block, so a failure reaches the caller without being logged here.
   */
  public void deleteVersion(String versionId) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    int paramCount = 0;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.delete_version(?); END;");
      cstmt.setString(++paramCount, versionId);
      cstmt.execute();
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Lists where a version of an image is deployed, as GIDeploymentsObject rows in out-array order.
   */
  public List<GIDeploymentsObject> getVersionDeployments(String imageId, String versionId) throws SQLException
  {
    List<GIDeploymentsObject> deploymentList = new ArrayList<GIDeploymentsObject>();
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_version_deployments( ?, ?, ?); END;");
      cstmt.setString(1, imageId);
      cstmt.setString(2, versionId);
      cstmt.registerOutParameter(3, Types.ARRAY, "DB_GI_DEPLOYMENTS_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(3)).getArray();
      for (Object tmp : data)
      {
        STRUCT row = (STRUCT) tmp;
        deploymentList.add(GIDeploymentsObject.toObject(row));
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in getVersionDeployments. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return deploymentList;
  }

  /**
   * Same as getVersionDeployments, with the pool ID as an extra filter at parameter 3 and the
   * array moved to parameter 4.
   */
  public List<GIDeploymentsObject> getVersionDeploymentsForPool(String imageId, String versionId, String poolId) throws SQLException
  {
    List<GIDeploymentsObject> deploymentList = new ArrayList<GIDeploymentsObject>();
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_version_deployments_pool( ?, ?,?, ?); END;");
      cstmt.setString(1, imageId);
      cstmt.setString(2, versionId);
      cstmt.setString(3, poolId);
      cstmt.registerOutParameter(4, Types.ARRAY, "DB_GI_DEPLOYMENTS_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(4)).getArray();
      for (Object tmp : data)
      {
        STRUCT row = (STRUCT) tmp;
        deploymentList.add(GIDeploymentsObject.toObject(row));
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in getVersionDeployments for pool. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return deploymentList;
  }

  /**
   * Calls a procedure in the EM_SSA_GOLD_IMAGE package, not EM_GOLD_IMAGE, and collects only the
   * first column of each cursor row as a string.
   */
  public List<String> getCandidateHomesForDeletion(String poolName, String poolType) throws SQLException
  {
    List<String> list = new ArrayList<String>();
    GIObject obj = null;
    OracleCallableStatement cstmt = null;
    ResultSet rs = null;
    try
    {

      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_SSA_GOLD_IMAGE.get_canditate_homes_deletion(?, ?, ?); END;");
      cstmt.setString(1, poolName);
      cstmt.setString(2, poolType);
      cstmt.registerOutParameter(3, OracleTypes.CURSOR);
      cstmt.execute();
      rs = (ResultSet) cstmt.getCursor(3);
      while (rs.next())
      {
        String str = rs.getString(1);
        list.add(str);
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in Getting home list for deletion. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(cstmt);
    }
    return list;
  }

  /**
   * Resolves the property's ID from the enum's value with a separate procedure call, then adds the
   * property value against that ID.
   */
  public void addImageProperty(String imageID, GIPropEnum giProperty, String propertyValue) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN GP_DB_INTSDK_GIS_METADATA.add_image_property(?,?,?); END;");
      cstmt.setString(1, imageID);
      // getPropertyIDByName is evaluated before execute, so its round trip completes before the
      // add runs.
      cstmt.setString(2, getPropertyIDByName(giProperty.getValue()));
      cstmt.setString(3, propertyValue);
      cstmt.execute();
    } catch (SQLException se)
    {
      s_log.severe("Error in adding image property. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Resolves the property ID first, as in addImageProperty; there is no catch, so errors reach the
   * caller unlogged.
   */
  public void deleteImageProperty(String imageID, GIPropEnum propName) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN GP_DB_INTSDK_GIS_METADATA.delete_image_property(?,?); END;");
      cstmt.setString(1, imageID);
      cstmt.setString(2, getPropertyIDByName(propName.getValue()));
      cstmt.execute();
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Same flow as addImageProperty, but against a version ID and add_version_property.
   */
  public void addImageVersionProperty(String versionID, GIPropEnum giProperty, String propertyValue) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN GP_DB_INTSDK_GIS_METADATA.add_version_property(?,?,?); END;");
      cstmt.setString(1, versionID);
      cstmt.setString(2, getPropertyIDByName(giProperty.getValue()));
      cstmt.setString(3, propertyValue);
      cstmt.execute();
    } catch (SQLException se)
    {
      s_log.severe("Error in adding image version property. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  
  /**
   * Matches PROPERTY_NAME directly against the enum's value with no ID lookup. When several rows
   * match, the last row read wins; when none match, the result is null.
   */
  public String getImagePropertyValue(String imageID, GIPropEnum propertyName) throws SQLException{
    String propValue = null;
    String sql = "SELECT PROPERTY_VALUE FROM GP_DB_GI_IMAGE_PROPERTIES WHERE IMAGE_ID= ? AND PROPERTY_NAME= ?";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
    stmt = mConnection.prepareStatement(sql);
    stmt.setString(1, imageID);
    stmt.setString(2, propertyName.getValue());
    rset = stmt.executeQuery();
      while(rset.next()){
        propValue = rset.getString(1);
      }
    }finally{
      // Closes both the statement and the result set through one utility call.
      JDBCUtil.close(stmt, rset);
    }
    return propValue;
  }
  
  /**
   * Version counterpart of getImagePropertyValue, with the same rules: last matching row wins, and
   * null when nothing matches.
   */
  public String getImageVersionPropertyValue(String imageVersionID, GIPropEnum propertyName) throws SQLException{
    String propValue = null;
    String sql = "SELECT PROPERTY_VALUE FROM GP_DB_GI_VERSION_PROPERTIES WHERE VERSION_ID= ? AND PROPERTY_NAME= ?";
    PreparedStatement stmt = null;
    ResultSet rset = null;
    try
    {
    stmt = mConnection.prepareStatement(sql);
    stmt.setString(1, imageVersionID);
    stmt.setString(2, propertyName.getValue());
    rset = stmt.executeQuery();
      while(rset.next()){
        propValue = rset.getString(1);
      }
    }finally{
      JDBCUtil.close(stmt, rset);
    }
    return propValue;
  }
  
  
  /**
   * Resolves the property ID, then removes it from the version; there is no catch block.
   */
  public void deleteImageVersionProperty(String versionId, GIPropEnum propName) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN GP_DB_INTSDK_GIS_METADATA.delete_version_property(?,?); END;");
      cstmt.setString(1, versionId);
      cstmt.setString(2, getPropertyIDByName(propName.getValue()));
      cstmt.execute();
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Maps a property name to its ID through a VARCHAR out parameter, which costs one database round
   * trip per call. It serves every add, update and delete property method above.
   */
  private String getPropertyIDByName(String propName) throws SQLException
  {
    String propID = null;
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN GP_DB_INTSDK_GIS_METADATA.get_gis_property_id(?,?); END;");
      cstmt.setString(1, propName);
      cstmt.registerOutParameter(2, java.sql.Types.VARCHAR);
      cstmt.execute();
      propID = cstmt.getString(2);
    } catch (SQLException se)
    {
      s_log.severe("Error in getting property id . " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return propID;
  }

  /**
   * Same ID lookup as the add methods, followed by update_version_property with the new value.
   */
  public void updateImageVersionProperty(String versionID, GIPropEnum giProperty, String propertyValue) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN GP_DB_INTSDK_GIS_METADATA.update_version_property(?,?,?); END;");
      cstmt.setString(1, versionID);
      cstmt.setString(2, getPropertyIDByName(giProperty.getValue()));
      cstmt.setString(3, propertyValue);
      cstmt.execute();
    } catch (SQLException se)
    {
      s_log.severe("Error in updating image version property. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
  }

  /**
   * Wraps the current time in milliseconds as a java.sql.Date for binding as a date parameter.
   */
  private static Date getCurrentDate()
  {
    java.util.Date today = new java.util.Date();
    return new java.sql.Date(today.getTime());
  }

  private String getFormattedDateCurrentDate()
  {
    // The pattern uses a 24-hour clock and the Locale.US format symbols, formatting in the JVM's
    // default time zone.
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    java.util.Date now = new java.util.Date();
    return dateFormat.format(now);
  }

  /**
   * Compares the location of the target's home with the home of the pool's active member. The
   * result is true when they differ, or when no such member location is found.
   */
  public boolean isDBUpdateAvailable(String targetGuid, String poolGuid)
  {
    // Location of the home of the pool's active member
    String homeLocation = getNewHomeLocation(poolGuid);
    // When getNewHomeLocation returns null, validateDBMember returns true without querying.
    boolean validDBMember = validateDBMember(homeLocation, targetGuid);
    boolean isActiveWindowMaintenance = false;
    return (validDBMember && !isActiveWindowMaintenance);
  }

  public boolean validateDBMember(String newHomeLocation, String targetGuid)
  {

    // A null location means there is nothing to compare against, so the member counts as valid.
    if (newHomeLocation == null)
    {
      return true;
    }

    boolean flag = true;
    String retVal = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = mConnection.prepareStatement(GET_DB_HOME_LOCATION);
      stmt.setString(1, targetGuid);
      rs = stmt.executeQuery();
      // Any one case-insensitive match makes the result false; for example, "/U01/APP/DB2" against
      // "/u01/app/db2" gives false.
      while (rs.next())
      {
        retVal = rs.getString(1);
        if (retVal.equalsIgnoreCase(newHomeLocation))
        {
          flag = false;
        }
      }

      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    } catch (Exception se)
    {
      s_log.severe("Error in oracle home details." + se.getMessage(), new Object[0]);
      return flag;
    } finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    return flag;
  }

  /**
   * Returns the INSTALL_LOCATION of one active member of the pool, with the last row read winning.
   * Null is returned when no active member exists or the query fails, because the exception is
   * logged and not rethrown.
   */
  public String getNewHomeLocation(String guid)
  {

    String retVal = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = mConnection.prepareStatement(GET_NEW_HOME_LOCATION);
      stmt.setString(1, guid);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        retVal = rs.getString(1);
      }

      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    } catch (Exception se)
    {
      s_log.severe("Error in oracle home details." + se.getMessage(), new Object[0]);
      return retVal;
    } finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    return retVal;
  }
  
  /**
   * Despite the parameter name, the value is bound as the zone's SOURCE_TARGET_NAME in
   * GET_GI_HOME_GUIDS. Errors are logged and rethrown.
   */
  public List<String> getGIHomeGuids(String poolName) throws Exception {
    List<String> guidList = new ArrayList<String>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = mConnection.prepareStatement(GET_GI_HOME_GUIDS);
      stmt.clearParameters();
      stmt.setString(1, poolName);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        guidList.add(rs.getString(1));
      }
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    } catch (Exception se) {
      s_log.severe("Error in getting GI oracle home details." + se.getMessage(), new Object[0]);
      throw se;
    } finally {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    return guidList;
  }
  
  /**
   * Binds the same zone name into GET_INACTIVE_GI_HOME_GUIDS and returns the predecessor home
   * GUIDs in query order. Errors are logged and rethrown.
   */
  public List<String> getInactiveGIHomeGuids(String poolName) throws Exception {
    List<String> guidList = new ArrayList<String>();
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = mConnection.prepareStatement(GET_INACTIVE_GI_HOME_GUIDS);
      stmt.clearParameters();
      stmt.setString(1, poolName);
      rs = stmt.executeQuery();
      while (rs.next())
      {
        guidList.add(rs.getString(1));
      }
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    } catch (Exception se) {
      s_log.severe("Error in getting Inactive GI oracle home details." + se.getMessage(), new Object[0]);
      throw se;
    } finally {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }
    return guidList;
  }
  

  /**
   * Resolves the pool target name for the GUID, then asks the pool member utility for that pool's
   * standby members. Returns null if the name lookup fails or yields a null or empty name.
   */
  private List<DbaasPoolMemberTargetBean> subscribeStandByTargets(String targetGuid)
  {
    String pooltargetName = null;
    List<DbaasPoolMemberTargetBean> standByTargets = null;
    try
    {
      pooltargetName = SsaDbLifecycleOperationHelper.getTargetName(targetGuid, DbaasService.getPoolTargetType());
    } catch (ServiceRequestException se)
    {
      // The lookup failure is logged and not rethrown, so the primary subscription already written
      // is kept and the standby step is skipped.
      s_log.severe("Error in getting pool target name", se);
    }
    if (!SsaCommonUtil.isNullOrEmpty(pooltargetName))
    {
      DbaasPoolMemberUtil memberUtil = new DbaasPoolMemberUtil();
      standByTargets = memberUtil.getStandByMembers(pooltargetName, DbaasService.getPoolTargetType());
    }
    return standByTargets;
  }

  /**
   * Returns false only when the count query succeeds with exactly zero windows. A count of 2, for
   * example, gives true.
   */
  public boolean checkIfMaintenanceWindowActive(String targetGuid)
  {
    boolean flag = true;

    int retVal = -1;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    try
    {
      stmt = mConnection.prepareStatement(GET_MAINTENANCE_WINDOW);
      stmt.setString(1, targetGuid);

      rs = stmt.executeQuery();
      while (rs.next())
      {
        retVal = rs.getInt(1);
      }

      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    } catch (Exception se)
    {
      s_log.severe("Error in oracle home details." + se.getMessage(), new Object[0]);
    } finally
    {
      JDBCUtil.close(rs);
      JDBCUtil.close(stmt);
    }

    if (retVal == 0)
    {
      flag = false;
    } else
    {
      flag = true;
    }

    return flag;
  }
  /**
   * Keeps only the image subscriptions without a version ID (null or empty), removing the others
   * in place.
   */
  public List<GISubscriptionObject> getImageUnmanagedSubscriptions(String imageId) throws SQLException
  {
    List<GISubscriptionObject> subscriptionList = getImageSubscriptions(imageId);
    if(null != subscriptionList)
    {
      for(Iterator<GISubscriptionObject> itr = subscriptionList.iterator();itr.hasNext();)
      {
        GISubscriptionObject object = itr.next();
        if(object.getmVersionId() != null && !object.getmVersionId().isEmpty())
        {
          // Removing through the iterator avoids a ConcurrentModificationException while the list
          // is being traversed.
          itr.remove();
        }
      }
    }
    return subscriptionList;
  }
  

  
  public boolean isVersionDeletable(String versionId, String provisioningStatus) throws SQLException {
    // When the caller passes no status, the stored provisioning status is fetched with getVersion;
    // that needs the version to exist, because the returned object is used without a null check.
    String provStatus = provisioningStatus;
    if(null == provStatus || provStatus.isEmpty())
    {
      GIVersionObject version = getVersion(versionId);
      provStatus = version.getmProvisioningStatus();
    }
    // Any status other than READY makes the version not deletable, before any maintenance window
    // is checked.
    if(!provStatus.equals(GIVersionObject.READY)) {
      return false;
    }
    String sql = "select id from GP_DB_GI_TGT_MAINT_WINDOW_DEF where STATUS  NOT IN ('COMPLETED','FAILED')and  VERSION_ID = ?";
    PreparedStatement stmt = null;
    ResultSet result = null;
    String maintenanceWindowID = null;
    try {
      stmt = mConnection.prepareStatement(sql);
      stmt.setString(1, versionId);
      result = stmt.executeQuery();
      // Only whether a row exists matters; any maintenance window on this version whose status is
      // not COMPLETED or FAILED blocks deletion.
      while (result.next()) {
        maintenanceWindowID = result.getString(1);
      }
    } finally {
      JDBCUtil.close(result);
      JDBCUtil.close(stmt);
    }
    if(null != maintenanceWindowID) {
      return false;
    }
    return true;
  }
  
  public boolean isImageDeletable(String imageID) throws SQLException
  {
    // Each version's own provisioning status is passed on, so isVersionDeletable queries the
    // version only when that status is empty.
    List<GIVersionObject> versionList = getVersions(imageID, "");
    boolean isDeletable = true;
    for(GIVersionObject version:versionList)
    {
      if(!isVersionDeletable(version.getmVersionId(),version.getmProvisioningStatus()))
      {
        isDeletable = false;
        // Stops at the first version that cannot be deleted; an image with no versions counts as
        // deletable.
        break;
      }
    }
    return isDeletable;   
  }


  /**
   * Returns the Oracle homes of the pool members with the given status.
   * 
   * @param poolGuid
   * @param status
   * @return entries of the form "homeGuid,homeLocation,hostName,"
   * @throws SQLException
   */
  public List<String> getMemberOracleHomes(String poolGuid, String status) throws SQLException
  {

    // The status is upper-cased with the client locale before binding, so "active" matches
    // "ACTIVE".
    ResultSet result = null;
    PreparedStatement stmt = null;
    List<String> oracleHomes = null;
    try
    {
      stmt = mConnection.prepareStatement(GET_MEMBER_DB_HOME_GUID);
      oracleHomes = new ArrayList();
      stmt.setString(1, poolGuid);
      stmt.setString(2, status.toUpperCase(NLSUtil.getClientLocale()));
      StringBuffer resultString = null;
      result = stmt.executeQuery();
      while (result.next())
      {
        resultString = new StringBuffer();
        // Each of the three columns is appended with a trailing comma, giving e.g.
        // "g1,/u01/db,host1,"; a NULL column is appended as the text "null".
        for (int i = 1; i < 4; i++) { // Please refer to the GET_MEMBER_DB_HOME_GUID query. It gives a result set of 3 columns. The first is the oracle home guid, second is the oracle home location and third is the hostname. 
          resultString.append(result.getString(i)).append(VAL_SEP);
        }
        if (resultString != null){
          oracleHomes.add(resultString.toString());
        }
      }
    } 
    finally
    {
      JDBCUtil.close(result);
      JDBCUtil.close(stmt);
    }
    return oracleHomes;
  }
  
  
  /**
   * Collects the available listeners running from the given Oracle homes.
   * 
   * @param inactiveOracleHomes
   *          entries as returned by getMemberOracleHomes
   * @return
   * @throws Exception
   */
  public List<GIListenerInfo> getCandidateListenersForMigration(List<String> inactiveOracleHomes) throws Exception
  {
    // Concatenates the available listeners of each home entry in input order. An exception from
    // any single home stops the whole collection.
    List<GIListenerInfo> lsnr = new ArrayList<GIListenerInfo>();
    for(String oracleHome : inactiveOracleHomes){
      lsnr.addAll(getLsnrInfo(oracleHome));
    }
    return lsnr;
  }
  
  /**
   * Returns the available listeners of one Oracle home.
   * 
   * @param oracleHome
   *          entry of the form "homeGuid,homeLocation,hostName,"
   * @return
   * @throws SQLException
   */
  private List<GIListenerInfo> getLsnrInfo(String oracleHome) throws SQLException
  {
    // String.split drops the trailing empty field, so "g1,/u01/db,host1," gives index 1 as the
    // home location and index 2 as the host.
    String[] homeInfo = oracleHome.split(VAL_SEP);
    List<GIListenerInfo> infoList = new ArrayList<>();
    PreparedStatement stmt = null;
    ResultSet result = null;
    try
    {
      stmt = mConnection.prepareStatement(GET_LSNR_FOR_MIGRATION);
      stmt.setString(1, homeInfo[1]);
      // A path containing "/" is treated as a Unix path and gets "/" appended, otherwise "\\"; so
      // "/u01/db" is matched both as "/u01/db" and as "/u01/db/".
      boolean notWindows = homeInfo[1].contains("/");
      stmt.setString(2, notWindows?homeInfo[1]+"/":homeInfo[1]+"\\");
      stmt.setString(3, homeInfo[2]);
      result = stmt.executeQuery();
      while (result.next())
      {
        // Checks availability separately for each listener target name, and keeps only listeners
        // whose value is exactly 1.
        int avail  = SsaCommonUtil.getAvailability(result.getString(1), "oracle_listener");
        if(avail == 1)
        {
          // The constructor receives the target name, the Port value (column 3), the host, the
          // home location and the LsnrName value (column 2), in that order.
          GIListenerInfo info = new GIListenerInfo(result.getString(1), result.getString(3), homeInfo[2], homeInfo[1], result.getString(2));
          infoList.add(info);
        }
      }
    } finally
    {
      JDBCUtil.close(result);
      JDBCUtil.close(stmt);
    }
    return infoList;
  }
  
  /**
   * Returns the lineage that get_all_lineage builds for the named target and type, as a single
   * VARCHAR out value.
   */
  public String getAllLineage(String targetName, String targetType) throws SQLException
  {
    String allLineage = null;
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_all_lineage(?,?,?); END;");
      cstmt.setString(1, targetName);
      cstmt.setString(2, targetType);
      cstmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      cstmt.execute();
      allLineage = cstmt.getString(3);
    } catch (SQLException se)
    {
      s_log.severe("Error in getting lineage. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return allLineage;
  }
  
  /**
   * Converts each STRUCT in the DB_GI_PATCH_INFO_OBJ_ARRAY out parameter to a GIPatchInfoObject,
   * keeping array order.
   */
  public List<GIPatchInfoObject> getVersionPatchInfo(String versionID) throws SQLException
  {
    List<GIPatchInfoObject> list = new ArrayList<GIPatchInfoObject>();
    OracleCallableStatement cstmt = null;
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.get_patch_info( ?, ?); END;");
      cstmt.setString(1, versionID);
      cstmt.registerOutParameter(2, Types.ARRAY, "DB_GI_PATCH_INFO_OBJ_ARRAY");
      cstmt.execute();
      Object[] data = (Object[]) ((ARRAY) cstmt.getObject(2)).getArray();
      for (Object tmp : data)
      {
        STRUCT row = (STRUCT) tmp;
        list.add(GIPatchInfoObject.toObject(row));
      }
    } catch (SQLException se)
    {
      s_log.severe("Error in getImages. " + se.getMessage(), new Object[0]);
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return list;
  }
  
  
  /**
   * Records that the old Oracle home is succeeded by the new Oracle home.
   * @param oldOHGuid
   * @param newOHGuid
   * @return 0 on success
   * @throws SQLException
   */
  public int upsertLineage(String oldOHGuid, String newOHGuid) throws SQLException
  {
    OracleCallableStatement cstmt = null;
    // Whenever the method returns normally, the result is 0; a failure always ends in the rethrown
    // SQLException, so the 1 set in the catch block is never returned.
    int retCode = 0; 
    try
    {
      cstmt = (OracleCallableStatement) mConnection.prepareCall("BEGIN EM_GOLD_IMAGE.upsert_oh_lineage(?,?); END;");
      cstmt.setString(1, oldOHGuid);
      cstmt.setString(2, newOHGuid);
      cstmt.execute();
    } catch (SQLException se)
    {
      retCode = 1;
      throw se;
    } finally
    {
      JDBCUtil.close(cstmt);
    }
    return retCode;
  }
}
