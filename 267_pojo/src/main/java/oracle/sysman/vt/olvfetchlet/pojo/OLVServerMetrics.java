/*
 * Static fetchlet entry points that turn a Properties request into String[][] metric rows for one
 * server. Each method reads the same six properties (manager URL, user name, password, target
 * UUID, target name and manager UUID) and gets an OLVServerMetricsManager from
 * CoreUtil.getServerManager. It then runs one manager query with the target UUID. Some methods
 * return the manager's own table unchanged; the rest copy bean fields into fixed column positions,
 * one row for a single object or one row per list element. Failures during the lookup or the query
 * are rethrown as an alertable FetchletException that keeps the original message and cause.
 */
package oracle.sysman.vt.olvfetchlet.pojo;

import java.util.ArrayList;
import java.util.Properties;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVServerMetricsManager;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerBasicConfiguration;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerHWConfiguration;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerLoad;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerNetworkActivity;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerNetworkActivityList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerNic;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerNicList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.server.ServerSWConfiguration;

public class OLVServerMetrics
{

	/**
	 * Passes the manager's getResponse table back unchanged, so the number of rows and columns is
	 * decided entirely by OLVServerMetricsManager.
	 */
	public static String[][] getResponse(Properties request) throws FetchletException
	{
		String olvManagerURL = null, userName = null, passWord = null;
		String target_name = null, olvTargetName = null, olvManagerUuid = null;
		try
		{
			// Properties.getProperty returns null for an absent key instead of throwing, so a
			// missing property reaches the manager lookup as null; this catch only fires for
			// failures such as a null request.
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getResponse: " + e.getMessage(), e);
		}

		String[][] response = null;
		try
		{

			OLVServerMetricsManager olvsm = CoreUtil.getServerManager(olvTargetName, olvManagerURL, olvManagerUuid,
					userName, passWord);
			response = olvsm.getResponse(target_name);
			return response;
		}
		catch (EMOLVCommunicationServiceException e)

		{
			// Communication failures and any other exception, for example a NullPointerException
			// from a null result, are wrapped the same way, so the caller always sees an alertable
			// FetchletException.
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getResponse " + e.getMessage(), e);
		}
		catch (Exception e)

		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getResponse " + e.getMessage(), e);
		}
	}

	/**
	 * Builds a single row of 16 columns from ServerBasicConfiguration: name, counts and sizes
	 * first, then the server, cluster, datacenter and manager UUIDs, then four host settings.
	 */
	public static String[][] getServerBasicConfig(Properties request) throws FetchletException
	{
		String olvManagerURL = null, userName = null, passWord = null;
		String target_name = null, olvTargetName = null, olvManagerUuid = null;
		try
		{
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getServerBasicConfig: " + e.getMessage(), e);
		}

		String[][] response = null;
		try
		{
			// Mention in how many rows you want to display corresponding
			// fields selected
			response = new String[1][16];
			// The row is allocated before the manager is obtained; if the lookup or the query
			// throws, the array is discarded and only the wrapped exception reaches the caller.
			OLVServerMetricsManager olvcm = CoreUtil.getServerManager(olvTargetName, olvManagerURL, olvManagerUuid,
					userName, passWord);
			// A null configuration is not tested for; the first getter then throws a
			// NullPointerException, which the generic catch below turns into a FetchletException.
			ServerBasicConfiguration serverConfig = olvcm.getBasicConfig(target_name);

			// get Basic Configuration
			response[0][0] = serverConfig.getName();
			// Numeric values become text through String.valueOf, e.g. 3 active VMs gives "3".
			// Column positions are fixed, so reordering these assignments changes which value each
			// column index holds.
			response[0][1] = String.valueOf(serverConfig.getActiveVMs());
			response[0][2] = String.valueOf(serverConfig.getTotalMemoryGB());
			response[0][3] = String.valueOf(serverConfig.getTotalDiskSpaceGB());
			response[0][4] = String.valueOf(serverConfig.getTotalThreads());
			response[0][5] = String.valueOf(serverConfig.getAllocatedVCpus());
			response[0][6] = String.valueOf(serverConfig.getTotalNics());
			response[0][7] = String.valueOf(serverConfig.getMaxSchedulingMemoryGB());
			// String fields are copied as returned and may be null in the row.
			response[0][8] = serverConfig.getServerUuid();
			response[0][9] = serverConfig.getClusterUuid();
			response[0][10] = serverConfig.getDatacenterUuid();
			response[0][11] = serverConfig.getOlvmUuid();
			response[0][12] = serverConfig.getIscsiInitiator();
			response[0][13] = serverConfig.getKdumpStatus();
			response[0][14] = serverConfig.getDevicePassthrough();
			response[0][15] = serverConfig.getSeLinuxMode();
			return response;
		}
		catch (EMOLVCommunicationServiceException e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getServerBasicConfig " + e.getMessage(), e);
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getServerBasicConfig " + e.getMessage(), e);
		}
	}

	/**
	 * Builds a single row of 12 columns from ServerHWConfiguration: four CPU counts and speeds,
	 * CPU model and type, then the manufacturer and product identity fields.
	 */
	public static String[][] getServerHWConfig(Properties request) throws FetchletException
	{
		String olvManagerURL = null, userName = null, passWord = null;
		String target_name = null, olvTargetName = null, olvManagerUuid = null;
		try
		{
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getServerHWConfig: " + e.getMessage(), e);
		}
		String[][] response = null;
		try

		{
			response = new String[1][12];
			OLVServerMetricsManager olvcm = CoreUtil.getServerManager(olvTargetName, olvManagerURL, olvManagerUuid,
					userName, passWord);
			// As in the basic configuration, a null result fails at the first getter and is
			// reported through the generic catch.
			ServerHWConfiguration serverHWConfig = olvcm.getHWConfig(target_name);
			// getting Hardware Configuration metrics

			response[0][0] = String.valueOf(serverHWConfig.getTotalPhysicalCpus());
			response[0][1] = String.valueOf(serverHWConfig.getCpuCoresPerSocket());
			response[0][2] = String.valueOf(serverHWConfig.getCpuThreadsPerCore());
			response[0][3] = String.valueOf(serverHWConfig.getCpuSpeedPerSocket());
			response[0][4] = serverHWConfig.getCpuModelName();
			response[0][5] = serverHWConfig.getCpuType();
			response[0][6] = serverHWConfig.getManufacturer();
			response[0][7] = serverHWConfig.getVersion();
			response[0][8] = serverHWConfig.getUuid();
			response[0][9] = serverHWConfig.getProductName();
			response[0][10] = serverHWConfig.getSerialNumber();
			response[0][11] = serverHWConfig.getFamily();

			return response;
		}
		catch (EMOLVCommunicationServiceException e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getServerHWConfig " + e.getMessage(), e);
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getServerHWConfig " + e.getMessage(), e);
		}
	}

	/**
	 * Builds a single row of 3 columns holding the OS, libvirt and VDSM version strings from
	 * ServerSWConfiguration.
	 */
	public static String[][] getServerSWConfig(Properties request) throws FetchletException
	{
		String olvManagerURL = null, userName = null, passWord = null;
		String target_name = null, olvTargetName = null, olvManagerUuid = null;
		try
		{
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getServerSWConfig: " + e.getMessage(), e);

		}
		String[][] response = null;
		try
		{
			response = new String[1][3];
			OLVServerMetricsManager olvcm = CoreUtil.getServerManager(olvTargetName, olvManagerURL, olvManagerUuid,
					userName, passWord);
			ServerSWConfiguration serverSWConfig = olvcm.getSWConfig(target_name);
			// getting Software Configuration metrics

			response[0][0] = serverSWConfig.getOsVersion();
			response[0][1] = serverSWConfig.getLibvirtVersion();
			response[0][2] = serverSWConfig.getVdsmVersion();
			return response;
		}
		catch (EMOLVCommunicationServiceException e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getServerSWConfig " + e.getMessage(), e);
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getServerSWConfig " + e.getMessage(), e);
		}
	}

	/**
	 * Builds a single row of 6 load columns. Unlike the configuration methods, a null ServerLoad
	 * is not an error: the method then returns null and no row is produced.
	 */
	public static String[][] getServerLoad(Properties request) throws FetchletException
	{
		String olvManagerURL = null, userName = null, passWord = null;
		String target_name = null, olvTargetName = null, olvManagerUuid = null;
		
		try
		{
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getServerLoad: " + e.getMessage(), e);

		}
		String[][] response = null;
		try

		{
			OLVServerMetricsManager olvcm = CoreUtil.getServerManager(olvTargetName, olvManagerURL, olvManagerUuid,
					userName, passWord);
			// getting Server Load metrics
			ServerLoad serverLoad = olvcm.getServerLoad(target_name);

			// The array is only allocated when load data exists, which is why response keeps its
			// initial null otherwise.
			if (serverLoad != null)
			{
				response = new String[1][6];
				response[0][0] = String.valueOf(serverLoad.getCpuUtil());
				response[0][1] = String.valueOf(serverLoad.getMemAvailableGB());
				response[0][2] = String.valueOf(serverLoad.getMemutil());
				response[0][3] = String.valueOf(serverLoad.getSwapUsedMB());
				response[0][4] = String.valueOf(serverLoad.getSwapFreeMB());
				response[0][5] = String.valueOf(serverLoad.getGuestVMCount());
			}
			return response;
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error fetching metrics in getServerLoad" + e.getMessage(), e);
		}
	}

	/**
	 * Returns the manager's getState table unchanged.
	 */
	public static String[][] getState(Properties request) throws FetchletException
	{

		String olvManagerURL = null, userName = null, passWord = null;
		String target_name = null, olvTargetName = null, olvManagerUuid = null;
		try
		{
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getState: " + e.getMessage(), e);
		}
		// The 1x1 array is replaced by whatever getState returns, including null, so its size does
		// not bound the result.
		String[][] response = new String[1][1];
		try
		{
			OLVServerMetricsManager olvsm = CoreUtil.getServerManager(olvTargetName, olvManagerURL, olvManagerUuid,
					userName, passWord);
			response = olvsm.getState(target_name);
			return response;
		}
		catch (EMOLVCommunicationServiceException e)

		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getState " + e.getMessage(), e);
		}
		catch (Exception e)

		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getState " + e.getMessage(), e);
		}
	}

	/**
	 * Produces one row per NIC with 7 columns: interface name, MAC, IP, MTU, bandwidth in Mbps,
	 * netmask and address type.
	 */
	public static String[][] getServerNetworkConfig(Properties request) throws FetchletException
	{
		String olvManagerURL = null, userName = null, passWord = null;
		String target_name = null, olvTargetName = null, olvManagerUuid = null;
		try
		{
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getServerNetworkConfig: " + e.getMessage(), e);

		}

		String[][] response = null;
		try

		{
			OLVServerMetricsManager olvsm = CoreUtil.getServerManager(olvTargetName, olvManagerURL, olvManagerUuid,
					userName, passWord);
			ServerNicList nicList = olvsm.getServerNetworkConfig(target_name);
			// A null NIC list, or a list object whose inner ArrayList is null, makes the method
			// return null rather than an empty table.
			if (nicList != null)
			{
				ArrayList<ServerNic> nics = nicList.getServerNicList();
				if (nics != null)
				{
					// An empty NIC list yields a zero-row array, not null, so callers can tell "no
					// NICs" from "no data".
					response = new String[nics.size()][7];

					for (int i = 0; i < nics.size(); i++)
					{
						ServerNic nic = nics.get(i);
						response[i][0] = nic.getInterfaceName();
						response[i][1] = nic.getMacAddress();
						response[i][2] = nic.getIpAddress();
						// MTU and bandwidth go through CoreUtil.convertToStringwithNullCheck
						// instead of String.valueOf, the only columns in this file converted that
						// way.
						response[i][3] = CoreUtil.convertToStringwithNullCheck(nic.getMtu());
						response[i][4] = CoreUtil.convertToStringwithNullCheck(nic.getBandwidthMbps());
						response[i][5] = nic.getNetmask();
						response[i][6] = nic.getAddressType();
					}
				}
			}
			return response;
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getServerNetworkConfig" + e.getMessage(), e);
		}

	}

	/**
	 * Produces one row per network activity entry with 8 columns: server id, interface name, read
	 * and write counters, transmit and receive errors, and transmit and receive data.
	 */
	public static String[][] getNetworkActivity(Properties request) throws FetchletException
	{
		String olvManagerURL = null, userName = null, passWord = null;
		String target_name = null, olvTargetName = null, olvManagerUuid = null;

		try
		{
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		}
		catch (Exception e)
		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getNetworkConfiguration: " + e.getMessage(), e);

		}

		String[][] response = null;

		try
		{

			OLVServerMetricsManager olvsm = CoreUtil.getServerManager(olvTargetName, olvManagerURL, olvManagerUuid,
					userName, passWord);
			ServerNetworkActivityList server_nal = olvsm.getNetworkActivity(target_name);

			// As with the NIC table, a null container or a null inner list returns null, while an
			// empty list returns a zero-row array.
			if (server_nal != null)
			{
				ArrayList<ServerNetworkActivity> naList = server_nal.getNaList();
				if (naList != null)
				{
					response = new String[naList.size()][8];

					for (int i = 0; i < naList.size(); i++)
					{
						ServerNetworkActivity na = naList.get(i);
						// Each row repeats the server id next to the interface name, so a row can
						// be identified on its own without the request context.
						response[i][0] = na.getServerId();
						response[i][1] = na.getIfName();
						// Counters are converted with String.valueOf; column order is reads,
						// writes, tx errors, rx errors, tx data, rx data, with transmit before
						// receive for both errors and data.
						response[i][2] = String.valueOf(na.getReads());
						response[i][3] = String.valueOf(na.getWrites());
						response[i][4] = String.valueOf(na.getTxErrors());
						response[i][5] = String.valueOf(na.getRxErrors());
						response[i][6] = String.valueOf(na.getTxData());
						response[i][7] = String.valueOf(na.getRxData());
					}
				}
			}
			return response;
		}
		catch (EMOLVCommunicationServiceException e)

		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getNetworkActivity " + e.getMessage(), e);
		}
		catch (Exception e)

		{
			throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getNetworkActivity " + e.getMessage(), e);
		}
	}

}
