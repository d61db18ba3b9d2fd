package oracle.sysman.ssa.taas.model.common;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Utility functions that query the EM repository.
 */
public class TaasDataUtil {

  /**
   * Virtual Viewid used for the SSA license check
   */
  public static final String SSA_LICENSE_CHECK_VIRTUAL_VIEWID = "/ssa-license-check-virtual-viewid";
  
  /**
   * Plugin ID of the CAT
   */
  public static final String CAT_ADDON_PLUGIN_ID              = "oracle.sysman.emct";
  
  /**
   * Destination type of the deployed plugin
   */
  public static final String ADDON_INSTALL_DESTINATION_TYPE   = "Repository";
  
  /**
   * The cache holds both true and false results for each plugin ID for the life of the class, so
   * an add-on installed later is not seen until restart.
   */
  private static Map<String, Boolean> m_isAddonInstalled          = new ConcurrentHashMap<String, Boolean>();

  /**
   * A single shared lock object, so lookups for every plugin ID run one after another while the
   * cache is being filled.
   */
  private static Boolean  m_lock                                  = true;
  private static Logger logger = Logger.getLogger(TaasDataUtil.class);
 
  /**
   * Query to check if an Add On is installed in the enteprise
   * 
   */
  private static String ADDON_INSTALL_CHECK_QUERY = "select plugin_id from GC_CURRENT_DEPLOYED_PLUGIN "
                                                                    + " where plugin_id = ? and destination_type = '"
                                                                    + ADDON_INSTALL_DESTINATION_TYPE + "'";

  /**
   * Function to check if CAT is installed, using the connection of the current execution context
   * 
   * @throws SQLException
   */
  public static boolean isCatInstalled() throws SQLException {
    return isAddOnInstalled(EMExecutionContext.getExecutionContext().getConnection(),
        CAT_ADDON_PLUGIN_ID);
  }
  
  /**
   * Checks the repository whether an Add On is installed; the result is cached per plugin ID
   * 
   * @param conn - Connection to the REPOS DB
   * @param pluginId - PlugIn ID to check against
   */
  public static boolean isAddOnInstalled(Connection conn, String pluginId) {
    // The fast path reads the concurrent map without locking.
    Boolean installed = m_isAddonInstalled.get(pluginId);
    if (installed != null) {
      logger.fine("Cache hit is addon installed pluginid: " + pluginId + ": " + installed);
      return installed;
    }

    // look up the cache again under the lock so only one thread queries the repository
    synchronized (m_lock) {
      // Checked a second time because another thread may have filled the entry while this one
      // waited for the lock.
      installed = m_isAddonInstalled.get(pluginId);
      if (installed == null) {
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {
          pstmt = conn.prepareStatement(ADDON_INSTALL_CHECK_QUERY);
          pstmt.setString(1, pluginId);
          rs = pstmt.executeQuery();
          // Any returned row means the add-on is installed; the row content is not read.
          if (rs.next()) {
            m_isAddonInstalled.put(pluginId, true);
            logger.fine("Non Cache hit is addon installed pluginid: " + pluginId + ": true");
            return true;
          }
          else {
            logger.fine("Non Cache hit is addon installed pluginid: " + pluginId + ": false");
            m_isAddonInstalled.put(pluginId, false);
          }
        }
        catch (Exception ex) {
          logger.severe(
              "Exception while performing AddOn install check for plugin : " + pluginId + ": "
                  + ex.getMessage(), ex);
          // On a query failure nothing is cached, so the next call tries the query again.
          throw new EMSystemException(MessageType.ERROR, null, null, ex);
        }
        finally {
          // Statement and result set are closed here, but the connection is left open for the
          // caller.
          JDBCUtil.close(pstmt, rs);
        }
        return false;
      }
      else {
        logger.fine("Cache hit is addon installed pluginid: " + pluginId + ": " + installed);
        return installed;
      }
    }

  }

  /**
   * Query to get the current plan ID for the consumed target
   */
  private static String GET_PLAN_ID_FOR_TGT = "{? = call GP_EMCT_CBA_CHARGE.get_target_charge_plan_ID(?, ?, ?)}";

}
