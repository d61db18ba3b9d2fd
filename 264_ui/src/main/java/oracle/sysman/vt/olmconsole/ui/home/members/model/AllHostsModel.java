/*
 * Loads the hosts of a target by calling a PL/SQL procedure that returns a ref cursor, and maps
 * each row into a HostModel for the UI. All work happens in the constructor. It records the client
 * locale, then fetchData works out the row limit, stores it and runs the call, and processCursor
 * builds the host list and the maximum-rows message. Afterwards the getters only expose those
 * results. If there is no connection or the call fails before the cursor is read, the host list
 * and message stay null.
 */
package oracle.sysman.vt.olmconsole.ui.home.members.model;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.olmconsole.model.home.applicationModule.VtOlmconsoleHomeDataStore;

/**
 * This is the model bean class which calls execuetes the refresh sql inside it
 * and populates the results in the model bean for use by the UI bean
 *
 */

public class AllHostsModel  extends EMObject
{
  /**
   * Reference to Logger used for tracing the messages
   */
  private static Logger m_logger = Logger.getLogger(AllHostsModel.class);
  
  /**
   * Default number of rows to be retrieved. Percentage or Value of rows upto /n which rows to be fetched.
   * ResultSet internally divides the results into chunks, and fetches only those set of rows upto \n, which 
   * are in mobile window.
   */
  private final int DEFAULT_MAX_HOST_ROWS = 500;

  /**
   * This field holds the full count of rows for the max row message
   */
  private int      m_maxRowCount = -1;
  
  /**
   * This field holds the message to diplay when max rows are returned
   */
  private String   maxRowMessage = null;
  
    /*
     * Local strings
     */
    private Locale       m_locale;
    /**
     * Loaded only when the result hits the row limit, to build the maximum-rows message.
     */
    private ResourceBundle bundle = null;
    /**
     * List of HostModels
     */
    private List<HostModel> m_hostsModel = null;
    
    /**
     * Concatenates to an anonymous block with three binds in order: target name in, row limit in,
     * result cursor out.
     */
    private static final String 
    GET_HOST_TARGETS_QUERY =
        "begin" 
     + " vt_ol_host.get_ol_host_targets"
     + "(?,?,?)"
     + ";"
     + "end;"; 
    
    /**
     * Constructor for AllHostsModel
     * @param targetName 
     */
    public AllHostsModel(String  targetName )
    {
        // Must run before fetchData, because processCursor uses this locale to load the message
        // bundle.
        m_locale = AdfUtil.getClientLocale();
        fetchData(targetName);
    }

    /**
     * Method to fetch data from the set of sql queries.
     * @param targetName 
     */
    private void fetchData(String targetName)
    {
        
        /* Calculate maxRowCount of refined search. We dont use refined search max number of rows. Default is 500. */
        int maxRowCount = 0;
        // The user's search preference for maximum rows. A value of 2000 is cut to 500, while any
        // other value such as 1000 is kept as is.
        maxRowCount = SearchUtil.getMaxNumRows();      
       
         //Refined Search is not Available. 
        // if 2000 was set as the user preference for searching, 
        //then let's also change here, since we are not using Refined Search.
        
        if (maxRowCount == 2000)
        {
          maxRowCount = DEFAULT_MAX_HOST_ROWS;
        }
         
        m_logger.info("fetching host data, max row num=" + maxRowCount);
        // Stored before the call because the limit is bound from getMaxRowCount() and later
        // compared with the number of rows read.
        setMaxRowCount(maxRowCount);

            // Comes from EMObject. When it is null nothing is queried, so getHostsModel() returns
            // null.
            Connection conn = this.getConnection();
            
            if (conn != null)
            {
                OracleCallableStatement stmt = null;
                ResultSet cursor       = null;

                try
                {     
                    int index;
                    String    query     =  GET_HOST_TARGETS_QUERY;
                    stmt                = (OracleCallableStatement)conn.prepareCall(query);

                    stmt.clearParameters();
                    
                    // Asks the driver to fetch up to the row limit per round trip.
                    stmt.setFetchSize(maxRowCount);
                    
                    // Binds advance 1, 2, 3, which puts the out cursor at position 3; getCursor(3)
                    // below depends on that order.
                    index = 1;
                    stmt.setString(  index++,    targetName               );
                    stmt.setInt   (  index++,    this.getMaxRowCount()    );
                    stmt.registerOutParameter( index++,OracleTypes.CURSOR );
                    
                    stmt.execute();
                    
                    cursor = stmt.getCursor(3);
                    
                    if (cursor != null)
                    {     
                        processCursor(cursor);
                    } 
                }
                catch (SQLException e)
                {
                    // Exceptions are logged and swallowed, so the constructor never throws. A
                    // failure while reading rows leaves a partial list and no message.
                    m_logger.severe("SQLException in Host Search", e.getMessage(), e);
                }
                catch (Exception e)
                {
                    m_logger.severe("Unexpected Exception in Host Search", e.getMessage(), e);
                }
                finally
                {
                    // Runs whether or not the call succeeded, releasing the statement and the
                    // cursor.
                    JDBCUtil.close(stmt);
                    JDBCUtil.close(cursor);
                }
            }

    }

    
    /**
     * Method to process the cursor result set and populates the result set in 
     * java Bean class which can be used by EL to populate data into UI.
     *
     */
    private void processCursor(ResultSet resultSet) throws SQLException
    {
              
        // A fresh list on every call; it stays empty when the cursor has no rows.
        m_hostsModel = new ArrayList<HostModel>();
        
        while ((resultSet != null) && resultSet.next())
        {
        	// Each row is mapped in its own try, so a row that fails is logged and skipped and the
        	// remaining rows are still read.
        	try {        		
	            HostModel model =  new HostModel();
	            model.setTargetName(resultSet.getString("LBL_TGT_NAME"));
	            model.setTargetType(resultSet.getString("LBL_TGT_TYPE"));
	            model.setDisplayName(resultSet.getString("LBL_TARGET_DISPLAY_NAME"));
	            model.setTypeDisplayName(resultSet.getString("LBL_TYPE_DISPLAY_NAME"));
	            model.setTargetGUID(resultSet.getString("LBL_TGT_GUID"));
	            model.setHostName(resultSet.getString("LBL_HOST_NAME"));
	            model.setDeploymentType(resultSet.getString("LBL_DEPLOYMENT"));
	            model.setLocation(resultSet.getString("LBL_LOCATION"));
	            model.setContact(resultSet.getString("LBL_CONTACT"));
	            model.setLineOfBusiness(resultSet.getString("LBL_LINE_OF_BUS"));
	            model.setComment(resultSet.getString("LBL_COMMENT"));
	            model.setCostCenter(resultSet.getString("LBL_COST_CENTER"));
	            model.setDepartment(resultSet.getString("LBL_DEPARTMENT"));
	            model.setLifecycleStatus(resultSet.getString("LBL_LIFECYCLE_STATUS"));
	                        
	            model.setCurrentStatus(resultSet.getInt("CURRENT_STATUS"));
	            model.setCurrentSubStatus(resultSet.getInt("CURRENT_SUB_STATUS"));
	            model.setBrownoutStatus(resultSet.getInt("BROWNOUT_STATUS"));
	            // A positive status is combined with the sub-status and brownout codes to give an
	            // AvailState. Zero or below, including SQL NULL which getInt reads as 0, maps to
	            // the not-available state.
	            if (model.getCurrentStatus() > 0) {
	                AvailState l_availStateObj = AvailState.getAvailState(model.getCurrentStatus(),
	                                                                      model.getCurrentSubStatus(),
	                                                                      model.getBrownoutStatus());
	                 model.setAvailabilityStatus(l_availStateObj.toString());
	                 model.setAvailabilityStatusCode(l_availStateObj.getStatusCode());
	             } else {
	                 model.setAvailabilityStatus(AvailState.AVAIL_STATE_NA.toString());
	                 model.setAvailabilityStatusCode(AvailState.AVAIL_STATE_NA.getStatusCode());
	             }
	            
	            model.setPolicyInformationCount(resultSet.getInt("POLICY_INFORMATIONAL_COUNT"));
	            model.setPolicyWarningCount(resultSet.getInt("POLICY_WARNING_COUNT"));
	            model.setPolicyCriticalCount(resultSet.getInt("POLICY_CRITICAL_COUNT"));
	            model.setTargetComplianceScore(resultSet.getInt("TARGET_COMPLIANCE_SCORE"));
	            model.setIncWarningCount(resultSet.getInt("INC_WARNING_COUNT"));
	            model.setIncCriticalCount(resultSet.getInt("INC_CRITICAL_COUNT"));
	            model.setIncFatalCount(resultSet.getInt("FATAL_COUNT"));
	            model.setIncEscCount(resultSet.getInt("ESC_COUNT"));
	            model.setOperatingSystem(resultSet.getString("LBL_OS"));
	            model.setPlatform(resultSet.getString("LBL_PLATFORM"));
	            model.setTargetVersion(resultSet.getString("LBL_VERSION"));
	            // The displayed OS version is derived from the OS_SUMMARY text rather than read
	            // from a column of its own.
	            model.setOsVersion(VtOlmconsoleHomeDataStore.getOsVersion(resultSet.getString("OS_SUMMARY")));
	            
	            // getFloat returns 0 for SQL NULL, so a missing metric shows as 0 rather than
	            // blank.
	            model.setCpuUtilPer(resultSet.getFloat("cpuUtil"));
	            model.setMemUtilPer(resultSet.getFloat("memUsedPct"));                  
	            model.setMaxIOSPerSec(resultSet.getString("maxiospersec"));
	            model.setTotalIOSec(resultSet.getFloat("totiosmade"));
	            model.setCpuIOWaitPer(resultSet.getFloat("cpuIOWait"));
	            model.setCpuIntrPer(resultSet.getFloat("cpuIntr"));
	            model.setCpuLoad5Min(resultSet.getString("cpuLoad"));
	            model.setCpuLoad15min(resultSet.getString("cpuLoad_15min"));
	            model.setCpuQLen(resultSet.getFloat("cpuQLen"));
	            model.setLogicalMemFreePer(resultSet.getFloat("logicMemfreePct"));
	            model.setPageScanRate(resultSet.getFloat("pgScanRate"));
	            model.setTransfersPerSec(resultSet.getFloat("pgTrnsfrRate"));
	            model.setSwapUtilPer(resultSet.getFloat("swapUtil"));
	            model.setUsedLogicalMemoryPer(resultSet.getFloat
	                                          ("usedLogicalMemoryPct"));
	            model.setPhysicalProcessorConsumed(resultSet.getFloat("phys_proc_consumed"));
	            model.setEntitlementConsumedPer(resultSet.getFloat("entitlement_consumed"));
	            model.setSysPer(resultSet.getFloat("sys_percnt"));
	            model.setUserPer(resultSet.getFloat("user_percnt"));
	            model.setAllNetworkInterfacesWriteRate(resultSet.getFloat("totalNetworkWriteRate"));
	            model.setAllNetworkInterfacesReadRate(resultSet.getFloat("totalNetworkReadRate"));
	            model.setLongestIO(resultSet.getFloat
	                               ("totalNetworkThroughPutRate"));
	            model.setWaitPer(resultSet.getFloat("wait_percnt"));
	            model.setIdlePer(resultSet.getFloat("idle_percnt"));
	            // The remote-host flag is read as an int, so NULL also becomes 0 here.
	            model.setRemote(resultSet.getInt("LBL_ON_REMOTE_HOST"));
	            m_hostsModel.add(model);
        	} catch (SQLException e)
            {
                m_logger.severe("SQLException in Host Search", e.getMessage(), e);
            }
            catch (Exception e)
            {
                m_logger.severe("Unexpected Exception in Host Search", e.getMessage(), e);
            }
        }
        
        String message = null;

            int resultsCount = getHostsModel().size();
        
        // The message is built only when the limit is positive and the rows read reach it. With a
        // limit of 500, 500 rows produce the message with "500" and 499 rows produce none. A limit
        // of 0 or less never produces it.
        if ((getMaxRowCount() <= resultsCount) && (getMaxRowCount() > 0)) {

            bundle = NLSUtil.getBundle(m_locale, "oracle.sysman.core.uifwk.ui.CoreUifwkUiMsg");

            String count = Integer.toString(getMaxRowCount());
        
            // If the bundle cannot be loaded, the message stays null.
            if (bundle != null) {
                message = MessageFormat.format(bundle.getString("MAXIMUM_ROWS_DETAIL"), count);
            }
            
         }
        
        // Always set, so null clears any message when the result is under the limit.
        setMaxRowMessage(message);
        
    }

    /**
     * Null when no query ran or it failed before reading the cursor; otherwise a list that may be
     * empty.
     */
    public List<HostModel> getHostsModel()
    {
        return m_hostsModel;
    }

    public void setHostsModel(List<HostModel> m_hostsModel)
    {
        this.m_hostsModel = m_hostsModel;
    }


    public void setMaxRowCount(int m_maxRowCount)
    {
        this.m_maxRowCount = m_maxRowCount;
    }


    public int getMaxRowCount()
    {
        return m_maxRowCount;
    }


    public void setMaxRowMessage(String m_maxRowMessage)
    {
        this.maxRowMessage = m_maxRowMessage;
    }


    public String getMaxRowMessage()
    {
        return maxRowMessage;
    }

}
