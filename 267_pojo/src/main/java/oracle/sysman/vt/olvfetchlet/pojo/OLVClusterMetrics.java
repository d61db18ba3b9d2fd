/*
 * Fetchlet entry points that return cluster metrics as rows of strings. Each method reads the same
 * six connection properties from the request and gets a cluster metrics manager from
 * CoreUtil.getClusterManager, which sets the agent read context. It then queries that manager with
 * the target identifier. Any exception from the lookup or the query is rethrown as an ALERTABLE
 * FetchletException that keeps the cause.
 */
package oracle.sysman.vt.olvfetchlet.pojo;

import java.util.Properties;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVClusterMetricsManager;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.cluster.ClusterBasicConfiguration;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.cluster.ClusterLoad;

public class OLVClusterMetrics {
	/** Fetches the metric response for the cluster target from the cluster metrics manager.
	 * @param request - Passed target id, name and other OLV manager details
	 * @return response containing metric data
	 * @throws FetchletException
	 */
	public static String[][] getResponse(final Properties request) throws FetchletException {	
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;
		try {
			// Properties.getProperty returns null for an absent key instead of throwing, so
			// missing values pass on as null. This catch fires for a null request, which throws
			// NullPointerException.
			olvManagerURL = request.getProperty(CoreUtil.OLV_URL);
			userName = request.getProperty(CoreUtil.OLV_USERNAME);
			passWord = request.getProperty(CoreUtil.OLV_PASSWORD);
			// The target identifier comes from the OLVTargetUuid key and is passed to each manager
			// query in this class as target_name.
			target_name = request.getProperty(CoreUtil.OLV_TARGETGUID);
			olvTargetName = request.getProperty(CoreUtil.OLV_TARGETNAME);
			olvManagerUuid = request.getProperty(CoreUtil.OLV_UUID);
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getResponse: " + e.getMessage(), e);
		}
		String[][] response = null;
		try {
			OLVClusterMetricsManager olvcm = CoreUtil
					.getClusterManager(olvTargetName, olvManagerURL,
							olvManagerUuid, userName, passWord);
			// The row and column layout is whatever the manager returns; this method adds no
			// shaping of its own.
			response = olvcm.getResponse(target_name);
		} catch (EMOLVCommunicationServiceException e) {
			// Both catch clauses wrap the error the same way, so communication errors and any
			// other failure reach the agent as the same alertable type with the original cause.
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getResponse: " + e.getMessage(), e);
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getResponse: " + e.getMessage(), e);
		}
		return response;
	}
	
	public static String[][] getClusterBasicConfig(final Properties request) throws FetchletException {	
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;
		try {
			olvManagerURL = request.getProperty(CoreUtil.OLV_URL);
			userName = request.getProperty(CoreUtil.OLV_USERNAME);
			passWord = request.getProperty(CoreUtil.OLV_PASSWORD);
			target_name = request.getProperty(CoreUtil.OLV_TARGETGUID);
			olvTargetName = request.getProperty(CoreUtil.OLV_TARGETNAME);
			olvManagerUuid = request.getProperty(CoreUtil.OLV_UUID);
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getClusterBasicConfig: " + e.getMessage(), e);
		}
		String[][] response = null;
		try {
			// One row of 14 columns. Positions 0 to 7 are totals turned into text by
			// String.valueOf; positions 8 to 13 are the identifiers, name and flags, copied as
			// returned.
			response = new String[1][14];
			OLVClusterMetricsManager olvcm = CoreUtil
					.getClusterManager(olvTargetName, olvManagerURL,
							olvManagerUuid, userName, passWord);
			// A null configuration makes the next line throw NullPointerException, which a catch
			// below reports as an alertable FetchletException.
			ClusterBasicConfiguration clusterConfig = olvcm.getBasicConfig(target_name);
			response[0][0] = String.valueOf(clusterConfig.getTotalMemoryGB());
			response[0][1] = String.valueOf(clusterConfig.getTotalDiskSpaceGB());
			response[0][2] = String.valueOf(clusterConfig.getTotalPhysicalCpus());
			response[0][3] = String.valueOf(clusterConfig.getTotalCPUCores());
			response[0][4] = String.valueOf(clusterConfig.getTotalCPUThreads());
			response[0][5] = String.valueOf(clusterConfig.getTotalCPUSpeed());
			response[0][6] = String.valueOf(clusterConfig.getTotalVCpus());
			response[0][7] = String.valueOf(clusterConfig.getTotalNics());
			response[0][8] = clusterConfig.getClusterUuid();
			response[0][9] = clusterConfig.getDatacenterUuid();
			response[0][10] = clusterConfig.getOlvmUuid();
			response[0][11] = clusterConfig.getName();
			response[0][12] = clusterConfig.getIsBalloningEnabled();
			response[0][13] = clusterConfig.getIsHugepagesEnabled();
		} catch (EMOLVCommunicationServiceException e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getClusterBasicConfig: " + e.getMessage(), e);
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getClusterBasicConfig: " + e.getMessage(), e);
		}
		return response;
	}
	
	public static String[][] getClusterLoad(final Properties request) throws FetchletException {	
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;
		try {
			olvManagerURL = request.getProperty(CoreUtil.OLV_URL);
			userName = request.getProperty(CoreUtil.OLV_USERNAME);
			passWord = request.getProperty(CoreUtil.OLV_PASSWORD);
			target_name = request.getProperty(CoreUtil.OLV_TARGETGUID);
			olvTargetName = request.getProperty(CoreUtil.OLV_TARGETNAME);
			olvManagerUuid = request.getProperty(CoreUtil.OLV_UUID);
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getClusterLoad: " + e.getMessage(), e);
		}
		String[][] response = null;
		try {
			OLVClusterMetricsManager olvcm = CoreUtil
					.getClusterManager(olvTargetName, olvManagerURL,
							olvManagerUuid, userName, passWord);
			// A single catch here wraps every failure, including
			// EMOLVCommunicationServiceException, with a fetching-metrics message.
			ClusterLoad load=olvcm.getClusterLoad(target_name);
			
			 // For a null load the method returns null rather than an empty array.
			 if(load != null){
				// One row of six columns in this order: CPU use, memory available, memory use,
				// swap used, swap free, and guest VM count.
				response = new String[1][6];
			response[0][0] = String.valueOf(load.getCpuUtil());
			response[0][1] = String.valueOf(load.getMemAvailableGB());
			response[0][2] = String.valueOf(load.getMemutil());
			response[0][3] = String.valueOf(load.getSwapUsedGB());
			response[0][4] = String.valueOf(load.getSwapFreeGB());
			response[0][5] = String.valueOf(load.getGuestVMCount());
			 }
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error fetching metrics in getClusterLoad: " + e.getMessage(), e);
		}
			return response;
	}
	 
}
