/*
 * Three fetchlet entry points that each read the same six connection properties from the request
 * and get a datacenter metrics manager from CoreUtil.getDatacenterManager. They then return a
 * metric table for the datacenter identified by the OLVTargetUuid property. Any failure is
 * rethrown as an alertable FetchletException whose message names the entry point.
 */
package oracle.sysman.vt.olvfetchlet.pojo;

import java.util.Properties;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVDatacenterMetricsManager;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.datacenter.DatacenterBasicConfiguration;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.datacenter.DatacenterLoad;

public class OLVDatacenterMetrics
{
	/**
	 * Returns the manager's table for the datacenter as it is, without reshaping it.
	 */
	public static String[][] getResponse(Properties request) throws FetchletException
	{
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;

		try
		{
			// Properties.getProperty returns null for an absent key, so a missing property is
			// passed on as null rather than failing here.
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		}
		catch(Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Missing parameters in getResponse: " + e.getMessage(), e);
		}
		String response[][] = (String[][]) null;
		try
		{
			// The target name, URL, manager uuid and credentials select or build the manager;
			// target_name only picks the datacenter.
			OLVDatacenterMetricsManager olvdcm = CoreUtil.getDatacenterManager(olvTargetName, olvManagerURL, olvManagerUuid, userName, passWord);
			response = olvdcm.getResponse(target_name);
			return response;
		}
		catch(EMOLVCommunicationServiceException e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Error in getResponse: " + e.getMessage(), e);
		}
		catch(Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Error in getResponse: " + e.getMessage(), e);
		}
	}

	public static String[][] getDatacenterBasicConfig(Properties request) throws FetchletException
	{
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;
		try
		{
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		}
		catch(Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Missing parameters in getDatacenterBasicConfig: " + e.getMessage(), e);
		}
		String response[][] = (String[][]) null;
		try
		{
			// The row has eleven columns in a fixed order: memory GB, disk GB, physical CPUs,
			// cores, threads, CPU speed, vCPUs, NICs, datacenter uuid, OLVM uuid and name. Column
			// consumers depend on this order.
			response = new String[1][11];
			OLVDatacenterMetricsManager olvdcm = CoreUtil.getDatacenterManager(olvTargetName, olvManagerURL, olvManagerUuid, userName, passWord);
			DatacenterBasicConfiguration datacenterConfig = olvdcm.getBasicConfig(target_name);
			// String.valueOf turns each numeric total into its decimal text.
			response[0][0] = String.valueOf(datacenterConfig.getTotalMemoryGB());
			response[0][1] = String.valueOf(datacenterConfig.getTotalDiskSpaceGB());
			response[0][2] = String.valueOf(datacenterConfig.getTotalPhysicalCpus());
			response[0][3] = String.valueOf(datacenterConfig.getTotalCPUCores());
			response[0][4] = String.valueOf(datacenterConfig.getTotalCPUThreads());
			response[0][5] = String.valueOf(datacenterConfig.getTotalCPUSpeed());
			response[0][6] = String.valueOf(datacenterConfig.getTotalVCpus());
			response[0][7] = String.valueOf(datacenterConfig.getTotalNics());
			response[0][8] = datacenterConfig.getDatacenterUuid();
			response[0][9] = datacenterConfig.getOlvmUuid();
			response[0][10] = datacenterConfig.getName();
			return response;
		}
		catch(EMOLVCommunicationServiceException e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Error in getDatacenterBasicConfig: " + e.getMessage(), e);
		}
		catch(Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Error in getDatacenterBasicConfig: " + e.getMessage(), e);
		}
	}

	public static String[][] getDatacenterLoad(Properties request) throws FetchletException
	{
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;
		try
		{
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		}
		catch(Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Missing parameters in getDatacenterLoad: " + e.getMessage(), e);
		}
		String response[][] = (String[][]) null;
		try
		{

			OLVDatacenterMetricsManager olvcm = CoreUtil.getDatacenterManager(olvTargetName, olvManagerURL, olvManagerUuid, userName, passWord);
			DatacenterLoad load = olvcm.getDatacenterLoad(target_name);
			// When no load data is returned, the method returns null instead of an empty table.
			if (load != null)
			{
				// The six columns are CPU utilization, available memory GB, memory utilization,
				// swap used GB, swap free GB and guest VM count, in that order.
				response = new String[1][6];
				response[0][0] = String.valueOf(load.getCpuUtil());
				response[0][1] = String.valueOf(load.getMemAvailableGB());
				response[0][2] = String.valueOf(load.getMemutil());
				response[0][3] = String.valueOf(load.getSwapUsedGB());
				response[0][4] = String.valueOf(load.getSwapFreeGB());
				response[0][5] = String.valueOf(load.getGuestVMCount());
			}
			return response;
		}
		catch(Exception e)
		{
			// A single handler covers communication errors and all others alike, so every failure
			// here gets the same message prefix.
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Error fetching metrics in getDatacenterLoad: " + e.getMessage(), e);
		}
	}
}
