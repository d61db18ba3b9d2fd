/*
 * Backs a page of ADF performance metrics for one application target, holding application module
 * pool totals and task flow entry and invocation figures read from the repository over the time
 * selector's range. The page's getters rebuild the cached lists only while a refresh flag is set.
 * Those flags are set at construction and, when a repository is present, whenever the view time
 * range changes. Each getter then re-filters the cached rows by the current search substring and
 * selects the first filtered row if nothing is selected yet. The app name and type must be set
 * before data is read, because every query and the delta-availability check use them.
 */
package oracle.sysman.sdkImpl.ai.adf.ui.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricBatchProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryInput;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil.Duration;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricUtil.ValueComputation;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.timeRange.TimeRangeEvent;
import oracle.sysman.emSDK.model.timeRange.TimeRangeListener;
import oracle.sysman.emSDK.model.timeSelector.TimeSelectorModel;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class AdfPerfPageModel
{
	public static final String BEAN_NAME = "viewScope.emai_adf_perfMetrics_model";
	
	private static final Logger _adfLog = Logger.getLogger(AdfPerfPageModel.class);
	private String appName = null;
	private String appType = null;
	/**
	 * While this stays null, getConnection fetches a connection from the execution context on
	 * every call instead of reusing one.
	 */
	private Connection connection = null;
	
	
	//Application Module pool related data
	private List<AMPoolInfo> historicAmPoolData = new ArrayList<AMPoolInfo>();  //Model for historic AppModule metrics
	/**
	 * Rebuilt from historicAmPoolData on each getHistoricAmPoolData call. It is replaced by a
	 * fresh copy when there is no search string, and otherwise cleared and refilled in place.
	 */
	private List<AMPoolInfo> filteredHistoricAmPoolData = new ArrayList<AMPoolInfo>(); //Model after filtering the AppModule metrics
	
	// For Task Flows
	private List<TfInfo> tfDetails = new ArrayList<TfInfo>();
	private List<TfInfo> filteredTfDetails = new ArrayList<TfInfo>();
	
	private AMPoolInfo currentAMPoolInfo = null;
	private String selectedAmPoolName = null;
	private String selectedTfName = null;
	private String[] defaultPoolMetricCols = {"instanceCheckedIn.throughput", "instanceCheckedOutFailed.throughput", "instanceCheckedOut.throughput"};
	/**
	 * Arrays.asList gives a fixed-size view of the array, so these chart column lists can be
	 * replaced through their setters but not grown in place.
	 */
	private List<String> poolMetricChartCols = Arrays.asList(defaultPoolMetricCols);
	private String[] defaultCurrentMetricCols = {"availableInstances", "instanceCount"};
	private List<String> currentMetricChartCols = Arrays.asList(defaultCurrentMetricCols);
	private String[] defaultRequestChartCols = {"request.throughput"};
	private List<String> requestChartCols = Arrays.asList(defaultRequestChartCols);

	private String[] defaultTfMetricCols = {"entered.throughput"};
	private List<String> tfMetricChartCols = Arrays.asList(defaultTfMetricCols);
	private String searchAmName = null;       //Input used by table to filter the result from historic AppModule metrics
	private String searchTfName = null; //input used by table to filter the result
	/**
	 * Both flags start true, so the first getter call queries the repository. init sets them again
	 * after a time range change.
	 */
	private boolean refreshHistoricData = true; 
	private boolean refreshTFData = true;
	/**
	 * init never resets this, so once it is computed the answer holds for the life of the bean,
	 * across time range changes.
	 */
	private Boolean showCumulativeTFData = null; //Cached result of the check whether delta task flow data is available
	
	public AdfPerfPageModel()
	{
		init();
		// In repository-less mode no listener is added, so after the first load the flags are
		// never set again and the data is not reloaded.
		if (!EMServletUtil.isEMRepositoryless()) {
			TimeRangeListener updateListener = new TimeRangeListener()
			{
				@Override
				public void timeRangeChanged(TimeRangeEvent event)
				{
					// Marks the cached data stale rather than reloading it here. The next getter
					// call performs the query for the new range.
					AdfPerfPageModel.this.init();
				}
			};
			TimeSelectorModel.getInstance().getViewTimeRange().addTimeRangeListener(updateListener);
		}
	}
	
	/**
	 * Clears only the current pool details and the refresh flags. Selected names, search strings
	 * and the cached delta check survive.
	 */
	private void init(){
		currentAMPoolInfo = null;
		refreshHistoricData = true;
		refreshTFData = true;
	}
	
	/**
	 * The flag is cleared before querying, so a failed or empty query is not retried until the
	 * next time range change. The search filter below is re-applied on every call, cached or not.
	 */
	private void refreshHistoricMetricsData() {
		if (refreshHistoricData) {
			refreshHistoricData = false;
			historicAmPoolData = new ArrayList<AMPoolInfo>();

			String metricTableName = "ampool";
			String[] metricCols = {"instanceCheckedIn.throughput", "instanceCheckedOut.throughput", "instanceCheckedOutFailed.throughput",
					"refInstanceRecycled.throughput", "instanceReused.throughput", "unrefInstanceRecycled.throughput",
         "stateActivated.throughput","statePassivated.throughput", 
         "instanceRemoved.throughput", "request.throughput"};
					
			// The module key column is requested so that each returned row carries the module name
			// used to group and key the results.
			LinkedHashMap<String, String> amKeyInfo = new LinkedHashMap<String, String>();
			amKeyInfo.put("module", null);
			
			// SUM totals each throughput column per module across the selected time range.
			List<Map<String, Object>> amPoolRows = getMetricsDataRows(metricTableName, metricCols, amKeyInfo, ValueComputation.SUM);
			
			// Keyed by module name, so a later row for the same module replaces an earlier one.
			// The final list follows HashMap iteration order, not query order.
			HashMap AMPoolInfoMap = new HashMap();
			if(amPoolRows != null){
				for (Map<String, Object> row : amPoolRows) {
					
					String module = (String) row.get("module");
					// Rows with no module name, or whose name contains "InternalDCAM", are left
					// out of both queries' results.
					if(module!=null && !module.contains("InternalDCAM")){
						
					Float requestCount = (Float) row.get("request.throughput");
					Float poolcheckIn = (Float) row.get("instanceCheckedIn.throughput");
					Float poolCheckOuts = (Float) row.get("instanceCheckedOut.throughput");
                    Float poolCheckOutsFailed = (Float) row.get("instanceCheckedOutFailed.throughput");
					Float poolRefRecycled = (Float) row.get("refInstanceRecycled.throughput");
					Float poolReused = (Float) row.get("instanceReused.throughput");
					Float poolUnrefRecycled = (Float) row.get("unrefInstanceRecycled.throughput");
					Float moduleRemovals = (Float) row.get("instanceRemoved.throughput");	
					Float poolActivations = (Float)row.get("stateActivated.throughput");
					Float poolPassivations = (Float)row.get("statePassivated.throughput");
                                          
					AMPoolInfo AMPoolInfo = new AMPoolInfo();
					AMPoolInfo.setAmPoolName(module);
					if (requestCount != null) {
						// Each total is rounded up, for example 2.1 becomes 3. A column missing
						// from the row leaves the corresponding field at its default of 0.
						AMPoolInfo.setRequestCount(convertToInt(requestCount));
					}
					
					if (poolActivations != null) {
						AMPoolInfo.setActivations(convertToInt(poolActivations));
					}
					if (poolPassivations != null) {
						AMPoolInfo.setPassivations(convertToInt(poolPassivations));
					}
					
					if (poolcheckIn != null) {
						AMPoolInfo.setPoolCheckIns(convertToInt(poolcheckIn));
					}
					if (poolCheckOuts != null) {
						AMPoolInfo.setPoolCheckOuts(convertToInt(poolCheckOuts));
					}
					if (poolCheckOutsFailed != null) {
						AMPoolInfo.setPoolCheckOutFailures(convertToInt(poolCheckOutsFailed));
					}
					if (poolReused != null) {
						AMPoolInfo.setReferencedModulesReused(convertToInt(poolReused));
					}
					if (poolUnrefRecycled != null) {
						AMPoolInfo.setUnreferencedModulesRecycled(convertToInt(poolUnrefRecycled));
					}
					if (poolRefRecycled != null) {
						AMPoolInfo.setReferencedModulesRecycled(convertToInt(poolRefRecycled));
					}
					
					if(moduleRemovals!=null){
						AMPoolInfo.setModuleRemovals(convertToInt(moduleRemovals));
					}
					
					
					// A row whose module name is blank is built but never stored.
					if (module != null && !module.trim().equals("")){
						AMPoolInfoMap.put(module, AMPoolInfo);
					}
					}
				}
			}
			String[] avgMetricCols = {"avgCreationTime"};
			// A second query averages creation time instead of summing it. The average is attached
			// only to modules already collected by the first query, and modules that appear only
			// here are dropped.
			amPoolRows = getMetricsDataRows(metricTableName, avgMetricCols, amKeyInfo, ValueComputation.AVG);
			if(amPoolRows != null){
				for (Map<String, Object> row : amPoolRows) {
					String module = (String) row.get("module");
					if(module!=null && !module.contains("InternalDCAM")){
						Float avgCreationTime = (Float)row.get("avgCreationTime");
						if(AMPoolInfoMap.size()>0){
							AMPoolInfo aminfo = (AMPoolInfo)AMPoolInfoMap.get(module);
							if(aminfo!=null&&avgCreationTime!=null){
								aminfo.setAvgCreationTime(avgCreationTime);
								AMPoolInfoMap.put(module, aminfo);
							}
						}						
					}
				}
			}
			
			historicAmPoolData.addAll(AMPoolInfoMap.values());
		}
		
		// Filtering is a case-sensitive substring match: the search "Emp" keeps "hr.EmpAM" but not
		// "hr.empAM".
		if (historicAmPoolData != null) {
			// transfer data from historicAmPoolData to filteredHistoricAmPoolData list based on search string
			if (searchAmName == null || searchAmName.equals("")) {
				filteredHistoricAmPoolData  = new ArrayList<AMPoolInfo>(historicAmPoolData);
			} else {
				// Clearing in place also changes the list object returned by an earlier getter
				// call.
				filteredHistoricAmPoolData.clear();
				for (AMPoolInfo info : historicAmPoolData) {
					String amName = info.getAmPoolName();
					if(amName==null) continue;
					if (amName.indexOf(searchAmName) != -1) {
						filteredHistoricAmPoolData.add(info);
					}
				}
			}
		}

	}
		
		
		
	/**
	 * Reads the delta task flow table and sums, per file and task pair, the entered count, invoke
	 * count and invoke time over the range.
	 */
	private void refreshTFMetricsDataNew() {
		if (refreshTFData) {
			refreshTFData = false;
			tfDetails = new ArrayList<TfInfo>();
			String metricTableName = "adfc_taskflow_diff";
			String[] metricCols = {"entered.deltaCount", "invoke.deltaCount", "invoke.deltaTime"};
			
	     	
			LinkedHashMap<String, String> tfKeyInfo = new LinkedHashMap<String, String>();
			tfKeyInfo.put("file_name", null);
			tfKeyInfo.put("task_name", null);			 
			
			List<Map<String, Object>> tfDataRows = getMetricsDataRows(metricTableName, metricCols, tfKeyInfo, ValueComputation.SUM);
			 
			
			if(tfDataRows != null) {
				for (Map<String, Object> row : tfDataRows) {
					
					String name1 = (String) row.get("file_name");
					String name2 = (String) row.get("task_name");
					
					// A row lacking either key is skipped, because the display name needs both
					// parts.
					if(name1 == null || name2 ==null ) continue;

					
					// For example, file "a.xml" and task "emp-flow" give the name
					// "a.xml#emp-flow".
					String module = name1 + "#" + name2;
					
					Float totEntered = (Float)row.get("entered.deltaCount");
					Float totInvoked = (Float)row.get("invoke.deltaCount");
					Float time = (Float)row.get("invoke.deltaTime");
					
					TfInfo TfInfo = new TfInfo();
					TfInfo.setTfName(module);
					if (totEntered != null) {
						int tot = convertToInt(totEntered);
						TfInfo.setTotalEntered(tot);
						// Both the rounded-up integer and the raw float total are kept on the row.
						TfInfo.setTotFEntered(totEntered);
					}
					if (totInvoked != null) {
						TfInfo.setTotalInvoke(convertToInt(totInvoked));
					}
							
					if (time != null) {
						Float avgTime = null;
						// The average is summed time divided by summed invocations, for example
						// 500 / 4 = 125.0. It is 0 when the invoke count is missing or zero. When
						// time itself is missing, the field is left at its default of 0.
						if(time != null && totInvoked != null && totInvoked!=0){
							avgTime = (float)time/(float)totInvoked;
						}
						else{
							avgTime = new Float(0);
						}
						TfInfo.setAvgInvokeTime(avgTime);
					}					
					// The joined name always contains "#", so every row that reaches this point is
					// added.
					if(module != null && !module.trim().equals("")) tfDetails.add(TfInfo);					
				}
			}
		}
		
		// filter the data based on search string from filteredTFDetails
		filterResultsByTFSearchString();
	}
		
		/**
		 * Builds a provider for the app target, runs the query and returns its rows. Only the row
		 * read is guarded: a failure there is logged at fine level and yields null, which callers
		 * treat as no data. An exception from queryMetrics reaches the caller.
		 */
		private List<Map<String, Object>> getMetricsDataRows(String metricTableName, String[] metricCols, LinkedHashMap<String, String> keyInfo, ValueComputation valueComputation) {
			MetricBatchProvider mbp = getMetricBatchProvider(metricTableName, Arrays.asList(metricCols), keyInfo, valueComputation, getAppName(), getAppType());
			
			mbp.queryMetrics();
			
			List<Map<String, Object>> dataRows = null;
			try {
				dataRows = mbp.getMetricRows(metricTableName, getAppName(), getAppType());
			}
			catch (Exception e) {
				_adfLog.fine("Error accessing metric data for " + metricTableName + ": " + e.getMessage());
			}
			
			return dataRows;
		}

		/**
		 * Applies the same case-sensitive substring rule as the pool filter, replacing the list
		 * when the search is empty and refilling it in place otherwise.
		 */
		private void filterResultsByTFSearchString() {
			// transfer data from tfDetails to filteredTfDetails table list based on search string
			if(tfDetails != null) {
				if (searchTfName == null || searchTfName.equals("")) {
					filteredTfDetails  = new ArrayList<TfInfo>(tfDetails);
				} else {
					filteredTfDetails.clear();
					for (TfInfo info : tfDetails) {
						String tfName = info.getTfName();
						if(tfName==null)continue;
						if (tfName.indexOf(searchTfName) != -1) {
							filteredTfDetails.add(info);
						}
					}
				}
			}
		}
		
	//Converts a float value to integer after taking ceiling of given float value
		private int convertToInt(Float f){
			// Unboxing a null argument throws, so callers check for null first. For example, 0.2
			// becomes 1. A value too large for an int becomes Integer.MAX_VALUE, and NaN becomes
			// 0.
			return (int)Math.ceil(f);
		}
		
		
	/**
	 * Fallback source that reads only entered throughput from the split table. Invoke count and
	 * average invoke time therefore stay 0 on rows built here.
	 */
	private void refreshTFMetricsData() {
			if (refreshTFData) {
				refreshTFData = false;
				tfDetails = new ArrayList<TfInfo>();
				String metricTableName = "adfc_taskflow_split";
				String[] metricCols = {"entered.throughput"};
				
				LinkedHashMap<String, String> tfKeyInfo = new LinkedHashMap<String, String>();
				tfKeyInfo.put("file_name", null);
				tfKeyInfo.put("task_name", null);				
				
				List<Map<String, Object>> tfDataRows = getMetricsDataRows(metricTableName, metricCols, tfKeyInfo, ValueComputation.SUM);
				
				if(tfDataRows != null) {
					for (Map<String, Object> row : tfDataRows) {						
						String name1 = (String) row.get("file_name");
						String name2 = (String) row.get("task_name");
						
						if(name1 == null || name2 ==null ) continue;

						
						String module = name1 + "#" + name2;
						
						Float totEntered = (Float)row.get("entered.throughput");
					
						TfInfo TfInfo = new TfInfo();
						TfInfo.setTfName(module);
						if (totEntered != null) {
							TfInfo.setTotalEntered(convertToInt(totEntered));
							TfInfo.setTotFEntered(totEntered);
						}
						if(module != null && !module.trim().equals("")) tfDetails.add(TfInfo);					
					}
				}
			}

			// clean filteredTfDetails list and copying data based on search string
			filterResultsByTFSearchString();
		}
		
//****************************************************************
//
//SDK Related Methods
//

private MetricBatchProvider getMetricBatchProvider(
    String metricTableName, Collection<String> metricColNames,
    LinkedHashMap<String, String> keyInfo, ValueComputation valueComputation,
    String targetName, String targetType)
  {
    //Use the metricTableName and metricColNames to form the metricQueryInput.
    MetricQueryInput mqi = new MetricQueryInput(metricTableName, metricColNames, keyInfo, valueComputation);
    //Add target details to the metricQueryInput, for which data needed.
    mqi.addTarget(targetName, targetType);

    //Create MetricBatchProvider and add the created metricQueryInput to the batch provider object.
    MetricBatchProvider mbp = MetricUtil.getMetricBatchProvider(Duration.REPOS_ONLY_TIME_SELECTOR);
    // The query input already names the target, and getMetricsDataRows passes the same name and
    // type again when reading rows, so all three must agree.
    mbp.addMetricParams(mqi);
    mbp.setTargetName(targetName);
    mbp.setTargetType(targetType);

    return mbp;
  }
		
	//*****************************************************************
	// Getter and setter
	// 
	
	public List<AMPoolInfo> getHistoricAmPoolData() {
		refreshHistoricMetricsData();
		// A default is chosen only when nothing is selected. A later search that hides the
		// selected pool does not change the selection.
		if (selectedAmPoolName == null && filteredHistoricAmPoolData.size() > 0) {
			selectedAmPoolName = filteredHistoricAmPoolData.get(0).getAmPoolName();
		}
		return filteredHistoricAmPoolData;
	}
	
	public List<TfInfo> getHistoricTFData() {
		// Both branches share refreshTFData and tfDetails, so whichever source runs first after
		// init fills the cache. Because the check is cached, the same source is used on every
		// later call.
		if(getDeltaTFMetricsAvlbl()){
			refreshTFMetricsDataNew();
		}
		else{
			refreshTFMetricsData();
		}
		
		if (selectedTfName == null && filteredTfDetails.size() > 0) {
			selectedTfName = filteredTfDetails.get(0).getTfName();
		}
		return filteredTfDetails;
	}
	
	public boolean getDeltaTFMetricsAvlbl(){
		//Returns true if delta tf metrics are available, i.e. the target type meta version is at least 12.2
		// and the target reports VersionCategory 1214plus. Defaults to true if the meta version can't be read.
		if(showCumulativeTFData != null){
				return showCumulativeTFData;
		}
		String query = "SELECT MAX_TYPE_META_VER FROM mgmt_target_types where target_type = ?";
		boolean enabled = true;
		Float version = null;
		String targetType = getAppType();
			
		OraclePreparedStatement stmt = null;
		OracleResultSet result = null;
		OracleConnection conn = null;
		try{
			conn = (OracleConnection)getConnection();
			// Without a connection the method answers true without caching, so the query is tried
			// again on the next call.
			if(conn == null){ return enabled;}
			stmt = (OraclePreparedStatement)conn.prepareStatement(query);
			stmt.clearParameters();
			stmt.setString(1, targetType);
			result = (OracleResultSet)stmt.executeQuery();
			// If no row is returned, version stays null and the method returns true without
			// caching. A SQL NULL in the column is read by getFloat as 0, which then caches false.
			if (result.next()){
				//MAX_TYPE_META_VER into a Java float type
				version = result.getFloat(1);
		   }
	  } catch (Exception ex){
		  _adfLog.fine("Error querying target meta_ver value"+ ex.getMessage());
	  } finally {
		  // Closes the statement and result set. The connection obtained from the execution
		  // context is left open.
		  JDBCUtil.close(stmt, result);
	  }
	  
	  if(version != null){
		  float ver = version.floatValue();
		  // A stored 13.1 passes the check, while 12.1 falls back to the split table. The target
		  // property is read only when the version check passes, because of the short-circuit &&.
		  float suppVer = (float) 12.2;
		  
		  if(ver >= suppVer && checkIfTargetHasNewMetrics()){
			  showCumulativeTFData = Boolean.TRUE;
		  }
		  else{
			  showCumulativeTFData = Boolean.FALSE;
		  }
		  
		  return showCumulativeTFData;		  
	  }
	  
	  return true;
	}
	
	public AMPoolInfo getCurrentAMPoolInfo() {
		return currentAMPoolInfo;
	}

	public void setCurrentAMPoolInfo(AMPoolInfo info) {
		this.currentAMPoolInfo = info;
	}

	public void setSelectedAmPoolName(String amPoolName) {
		this.selectedAmPoolName = amPoolName;
		// Drops the previous pool's cached details so that they are not paired with the newly
		// selected name.
		this.currentAMPoolInfo = null;
	}

	public String getSelectedAmPoolName() {
		return selectedAmPoolName;
	}

	public void setPoolMetricChartCols(List<String> metricChartCols) {
		this.poolMetricChartCols = metricChartCols;
	}

	public List<String> getPoolMetricChartCols() {
		return poolMetricChartCols;
	}

	public void setCurrentMetricChartCols(List<String> metricChartCols) {
		this.currentMetricChartCols = metricChartCols;
	}

	public List<String> getCurrentMetricChartCols() {
		return currentMetricChartCols;
	}

	public void setRequestChartCols(List<String> metricChartCols) {
		this.requestChartCols = metricChartCols;
	}

	public List<String> getRequestChartCols() {
		return requestChartCols;
	}

	public String getSearchAmName() {
		return searchAmName;
	}

	public void setSearchAmName(String name) {
		this.searchAmName = name;
	}

	public void setTfMetricChartCols(List<String> tfMetricChartCols) {
		this.tfMetricChartCols = tfMetricChartCols;
	}

	public List<String> getTfMetricChartCols() {
		return tfMetricChartCols;
	}

	public void setSearchTfName(String searchTfName) {
		this.searchTfName = searchTfName;		
	}

	public String getSearchTfName() {
		return this.searchTfName;
	}

	public void setSelectedTfName(String selectedTfName) {
		this.selectedTfName = selectedTfName;
	}

	public String getSelectedTfName() {
		return this.selectedTfName;
	}

	/**
	 * @param m_appName the application name to set
	 */
	public void setAppName(String m_appName) {
		this.appName = m_appName;
        // Also points the view-scoped time selector, when present, at this target, so the time
        // range and the metric queries refer to the same application.
        TimeSelectorModel tm = (TimeSelectorModel) AdfUtil.resolveVariable("viewScope.sdk_timeSelectorModel");
        if (tm != null) {
        	tm.setTargetName(appName);
        }
	}

	/**
	 * @return the application name
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * @param m_appType the application type to set
	 */
	public void setAppType(String m_appType) {
		this.appType = m_appType;
        TimeSelectorModel tm = (TimeSelectorModel) AdfUtil.resolveVariable("viewScope.sdk_timeSelectorModel");
        if (tm != null) {
        	tm.setTargetType(appType);
        }
	}

	/**
	 * @return the application type
	 */
	public String getAppType() {
		return appType;
	}
	
	/**
	 * On SQLException the error is logged and the null field is returned, which
	 * getDeltaTFMetricsAvlbl treats as "delta metrics available".
	 */
	private Connection getConnection()
	{
			if (connection == null)
			{
				try {
					return EMExecutionContext.getExecutionContext().getConnection();
				} catch (SQLException e) {
					_adfLog.fine("Unable to obtain repository conn"+e.getMessage());
				}
			}
		
		return connection;
	}
	
	/**
	 * Returns true only when the target's VersionCategory property equals "1214plus". Any
	 * exception, including a missing target instance, is logged as a warning and yields false.
	 */
	private boolean checkIfTargetHasNewMetrics(){
		//if getProperty("VersionCategory") is 1214plus we've target's metricdata with delta
		try {
				TargetManager targetManager = TargetManager.getInstance();
			    TargetInstance targetInstance = targetManager.getTargetInstance(getAppName(), getAppType());
			    String val = (String)targetInstance.getProperty("VersionCategory");
			    _adfLog.finest("Target version "+val);
			    if(val != null&&val.equals("1214plus")){
			    	return true;
			    }
			    else{
			    	return false;
			    }
			}
			catch (Exception e) {
				_adfLog.warning("Exception querying VersionCategory targetIntance property"+e.getMessage());
			}
		return false;
	}
	
}
