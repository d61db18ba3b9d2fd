/*
 * Serves as static fetchlet entry points that turn a request's Properties into String[][] tables
 * of metrics or configuration for one guest VM. Each method reads the same six properties and
 * passes five of them to CoreUtil.getGuestVMManager to get an OLVGuestVMMetricsManager. It then
 * calls one manager method with the OLVTargetUuid value and flattens the returned object or list
 * into rows, where the array index each getter writes to fixes the column order. Any failure in
 * lookup, retrieval or flattening is rethrown as an alertable FetchletException whose message
 * names the method. The class holds no fields, so calls share no state and may come in any order.
 */
package oracle.sysman.vt.olvfetchlet.pojo;

import java.util.ArrayList;
import java.util.Properties;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.OLVGuestVMMetricsManager;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMConfig;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMConfigSoftware;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMDisk;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMDiskActivity;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMDiskActivityList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMDiskList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMMemory;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMNetworkActivity;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMNetworkActivityList;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMVirtualNic;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.guest.GuestVMVirtualNicsList;

/**
 * All members are static and stateless, and each method asks CoreUtil for a manager again on every
 * call, so methods can be called independently and in any order.
 */
public class OLVGuestMetrics {
	/**
	 * Returns the manager's String[][] unchanged, so the row and column layout is whatever
	 * OLVGuestVMMetricsManager.getResponse produces for the target uuid.
	 */
	public static String[][] getResponse(Properties request)
			throws FetchletException {
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;

		try {
			// Properties.getProperty returns null for an absent key rather than throwing, so a
			// missing property travels on as null into getGuestVMManager. This catch is reached
			// only if the lookup itself throws, for example when request is null.
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getResponse: " + e.getMessage(), e);
		}

		// The null initializer only satisfies definite assignment, because the assignment below
		// either replaces it or an exception leaves the method.
		String[][] response = (String[][]) null;
		try {
			// The target name, manager URL, manager uuid and credentials select and authenticate
			// the manager, while target_name, read from OLVTargetUuid, picks the guest inside it.
			OLVGuestVMMetricsManager olvgm = CoreUtil.getGuestVMManager(
					olvTargetName, olvManagerURL, olvManagerUuid, userName,
					passWord);

			response = olvgm.getResponse(target_name);
		} catch (EMOLVCommunicationServiceException e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getResponse " + e.getMessage(), e);
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getResponse " + e.getMessage(), e);
		}
		return response;
	}

	/**
	 * Produces exactly one row of 14 configuration columns for the guest.
	 */
	public static String[][] getOlvGuestConfig(Properties request)
			throws FetchletException {
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;

		try {
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getOlvGuestConfig: "
							+ e.getMessage(), e);
		}

		// The 1x14 array is allocated before the call, so a null config from the manager still
		// yields one row whose 14 cells are all null rather than an empty table.
		String[][] response = new String[1][14];
		try {
			OLVGuestVMMetricsManager olvgm = CoreUtil.getGuestVMManager(
					olvTargetName, olvManagerURL, olvManagerUuid, userName,
					passWord);
			GuestVMConfig guestConfig = olvgm.getOlvGuestConfig(target_name);
			if (guestConfig != null) {
				// Numeric getters are rendered with String.valueOf, for example a count of 4
				// becomes "4". Each index is the column position the consumer reads, so moving a
				// getter to another index changes which metric appears in that column.
				response[0][0] = String.valueOf(guestConfig.getCpuCount());
				response[0][1] = guestConfig.getCpuType();
				response[0][2] = String.valueOf(guestConfig.getDefinedMemGB());
				response[0][3] = String
						.valueOf(guestConfig.getGuaranteedMemGB());
				response[0][4] = String.valueOf(guestConfig.getAllocDiskGB());
				// Text-valued getters are stored directly without conversion, so whatever they
				// return, including null, lands in the cell as is.
				response[0][5] = guestConfig.getBallooningFlag();
				response[0][6] = String.valueOf(guestConfig.getMonitorCount());
				response[0][7] = guestConfig.getGraphicsProtocol();
				response[0][8] = guestConfig.getOrigin();
				response[0][9] = guestConfig.getHaFlag();
				response[0][10] = String.valueOf(guestConfig.getHaPriority());
				response[0][11] = guestConfig.getTimeZone();
				response[0][12] = guestConfig.getOptimizedFor();
				response[0][13] = guestConfig.getUsbPolicy();
			}
		} catch (EMOLVCommunicationServiceException e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getOlvGuestConfig " + e.getMessage(), e);
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getOlvGuestConfig " + e.getMessage(), e);
		}
		return response;
	}
	
	/**
	 * Produces exactly one row of 12 software and placement columns: OS details, kernel and
	 * cluster compatibility versions, the guest, server, cluster, datacenter and manager uuids,
	 * the display name and the tags.
	 */
	public static String[][] getOlvGuestSWConfig(Properties request)
			throws FetchletException {
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;

		try {
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getOlvGuestSWConfig: "
							+ e.getMessage(), e);
		}

		// As in getOlvGuestConfig, the row is preallocated, so a null result from the manager
		// returns a single row of 12 null cells.
		String[][] response = new String[1][12];
		try {
			OLVGuestVMMetricsManager olvgm = CoreUtil.getGuestVMManager(
					olvTargetName, olvManagerURL, olvManagerUuid, userName,
					passWord);
			GuestVMConfigSoftware guestConfigSw = olvgm.getOlvGuestSWConfig(target_name);
			if (guestConfigSw != null) {
			      response[0][0] = guestConfigSw.getOsType();
			      response[0][1] = guestConfigSw.getOsVersion();
			      response[0][2] = guestConfigSw.getArchitecture();
			      response[0][3] = guestConfigSw.getKernalVersion();
			      response[0][4] = guestConfigSw.getClusterCompatibilityVersion();
			      response[0][5] = guestConfigSw.getGuestUuid();
			      response[0][6] = guestConfigSw.getServerUuid();
			      response[0][7] = guestConfigSw.getClusterUuid();
			      response[0][8] = guestConfigSw.getDatacenterUuid();
			      response[0][9] = guestConfigSw.getOlvmUuid();
			      response[0][10] = guestConfigSw.getOlvDisplayName();
			      response[0][11] = guestConfigSw.getTags();
			}
		} catch (EMOLVCommunicationServiceException e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getOlvGuestSWConfig " + e.getMessage(), e);
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getOlvGuestSWConfig " + e.getMessage(), e);
		}
		return response;
	}
	
	 /**
	  * Produces one 13-column row per disk attached to the guest.
	  */
	 public static String[][] getOlvGuestDiskConfig(Properties request) throws FetchletException
	  {
		    String olvManagerURL = null;
		    String userName = null;
		    String passWord = null;
		    String target_name = null;
		    String olvTargetName = null;
		    String olvManagerUuid = null;
		    
		    try {
		      olvManagerURL = request.getProperty("OLVM_Url");
		      userName = request.getProperty("OLVUsername");
		      passWord = request.getProperty("OLVPassword");
		      target_name = request.getProperty("OLVTargetUuid");
		      olvTargetName = request.getProperty("OLVTargetName");
		      olvManagerUuid = request.getProperty("OLVUuid");
		    }
		    catch (Exception e)
		    {
		      throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Missing parameters in getOlvGuestDiskConfig: " + e.getMessage(), e);
		    }
		    
		    // This 1x13 default is returned only when the manager gives null or its disk list is
		    // null, in which case the caller sees one all-null row.
		    String[][] response = new String[1][13];
		    try
			{
		        OLVGuestVMMetricsManager olvgm = CoreUtil
		        .getGuestVMManager(olvTargetName, olvManagerURL, olvManagerUuid, userName, passWord);
		        GuestVMDiskList gvm_disk = olvgm.getOlvGuestDiskConfig(target_name);
		        if(gvm_disk != null) {
		          ArrayList<GuestVMDisk> diskList = gvm_disk.getDiskList();
		          if (diskList != null) {
		            // Replaces the default with one row per disk. Three disks give a 3x13 table,
		            // and an empty list gives String[0][13], so there are zero rows rather than
		            // one null row.
		            response = new String[diskList.size()][13];
		            for (int i = 0 ; i < diskList.size() ; ++i) {
		              GuestVMDisk d = diskList.get(i);
		              response[i][0] = d.getName();
		              response[i][1] = d.getId();  
		              response[i][2] = d.getDiskInterface();
		              response[i][3] = d.getIsActive();
		              response[i][4] = d.getIsBootable();
		              response[i][5] = d.getIsReadOnly();
		              response[i][6]= d.getUsesScsiReservation();
		              // The virtual size is the only numeric column here and goes through
		              // String.valueOf. The other twelve columns take the getters' strings, flags
		              // included, directly.
		              response[i][7] = String.valueOf(d.getVirtualSizeGB());
		              response[i][8] = d.getContentType();
		              response[i][9] = d.getIsShareable();
		              response[i][10] = d.getIsSparse();
		              response[i][11] = d.getStorageType();
		              response[i][12] = d.getStatus();		             
		            }
		          }
		        }	       		        
			} 
		  catch (EMOLVCommunicationServiceException e) {
			  throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, 
					  "Error in getOlvGuestDiskConfig " + e.getMessage(), e);
		    }
		  catch (Exception e){	  
			  throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, 
					  "Error in getOlvGuestDiskConfig " + e.getMessage(), e);
		    }	    
		    return response;
	  }
	 
	  
	  /**
	   * Produces one row per virtual NIC with three columns: interface name, IP address and MAC
	   * address.
	   */
	  public static String[][] getNetworkConfiguration(Properties request) throws FetchletException
	  {
	    String olvManagerURL = null;
	    String userName = null;
	    String passWord = null;
	    String target_name = null;
	    String olvTargetName = null;
	    String olvManagerUuid = null;
	    
	    try {
	      olvManagerURL = request.getProperty("OLVM_Url");
	      userName = request.getProperty("OLVUsername");
	      passWord = request.getProperty("OLVPassword");
	      target_name = request.getProperty("OLVTargetUuid");
	      olvTargetName = request.getProperty("OLVTargetName");
	      olvManagerUuid = request.getProperty("OLVUuid");
	    }
	    catch (Exception e)
	    {
	      throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Missing parameters in getNetworkConfiguration: " + e.getMessage(), e);
	    }
	    
	    // Unlike getOlvGuestDiskConfig, the default here is null. A null list object or null NIC
	    // list therefore makes the method return null, while an empty NIC list returns
	    // String[0][3].
	    String[][] response = (String[][]) null;
	    try
		{
	        OLVGuestVMMetricsManager olvgm = CoreUtil
	        .getGuestVMManager(olvTargetName, olvManagerURL, olvManagerUuid, userName, passWord);
	        GuestVMVirtualNicsList gvm_nics = olvgm.getNetworkConfig(target_name);
	        if(gvm_nics != null) {
	          ArrayList<GuestVMVirtualNic> nicList = gvm_nics.getVnicList();
	          if (nicList != null) {
	            // Rows follow the manager list's order. Two NICs give a 2x3 table with row 0 from
	            // the first list element.
	            response = new String[nicList.size()][3];
	            for (int i = 0 ; i < nicList.size() ; ++i) {
	              GuestVMVirtualNic nic = nicList.get(i);
	              response[i][0] = nic.getIfName();
	              response[i][1] = nic.getIpAddress();  
	              response[i][2] = nic.getMacAddress();
	            }
	          }
	        }	       
	        
		  } 
		  catch (EMOLVCommunicationServiceException e) {
			  throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, 
					  "Error in getNetworkConfiguration " + e.getMessage(), e);
		    }
		  catch (Exception e){	  
			  throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, 
					  "Error in getNetworkConfiguration " + e.getMessage(), e);
		    }	    
	    return response;
	  }
	
	/**
	 * Returns the manager's state table as is, whatever its dimensions.
	 */
	public static String[][] getState(Properties request)
			throws FetchletException {
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;

		try {
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getState: " + e.getMessage(), e);
		}

		// The 1x1 preallocation is never what gets returned, because the assignment below either
		// replaces it or an exception propagates first.
		String[][] response = new String[1][1];
		try {
			OLVGuestVMMetricsManager olvgm = CoreUtil.getGuestVMManager(
					olvTargetName, olvManagerURL, olvManagerUuid, userName,
					passWord);

			response = olvgm.getState(target_name);
		} catch (EMOLVCommunicationServiceException e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getState " + e.getMessage(), e);
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getState " + e.getMessage(), e);
		}
		return response;
	}

	/**
	 * Wraps the guest's CPU utilization value in a single-cell table.
	 */
	public static String[][] getCpu(Properties request)
			throws FetchletException {
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;

		try {
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getCpu: " + e.getMessage(), e);
		}

		String[][] response = new String[1][1];
		try {
			OLVGuestVMMetricsManager olvgm = CoreUtil.getGuestVMManager(
					olvTargetName, olvManagerURL, olvManagerUuid, userName,
					passWord);
			double cpuUtil = olvgm.getCpu(target_name);
			// String.valueOf on a double uses Java's decimal form, so 12.5 becomes "12.5" and a
			// whole value such as 40 becomes "40.0". Consumers parsing this cell must accept the
			// trailing ".0".
			response[0][0] = String.valueOf(cpuUtil);
		} catch (EMOLVCommunicationServiceException e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getCpu " + e.getMessage(), e);
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getCpu " + e.getMessage(), e);
		}
		return response;
	}

	/**
	 * Produces one row with two columns: memory used in GB and memory utilization.
	 */
	public static String[][] getMemory(Properties request)
			throws FetchletException {
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;

		try {
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getMemory: " + e.getMessage(), e);
		}

		String[][] response = new String[1][2];
		try {
			OLVGuestVMMetricsManager olvgm = CoreUtil.getGuestVMManager(
					olvTargetName, olvManagerURL, olvManagerUuid, userName,
					passWord);
			// The returned object is used without a null check. A null here raises a
			// NullPointerException that the generic handler below turns into an alertable
			// FetchletException instead of an all-null row.
			GuestVMMemory gvmMemory = olvgm.getMemory(target_name);
			response[0][0] = String.valueOf(gvmMemory.getMemUsedGB());
			// Both values pass through String.valueOf, so the cell text follows Java's standard
			// conversion for whatever type the getters return.
			response[0][1] = String.valueOf(gvmMemory.getMemUtil());
		} catch (EMOLVCommunicationServiceException e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getMemory " + e.getMessage(), e);
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getMemory " + e.getMessage(), e);
		}
		return response;
	}

	/**
	 * Produces one row per network interface activity record with eight columns: guest id,
	 * interface name, reads, writes, transmit errors, receive errors, transmitted data and
	 * received data.
	 */
	public static String[][] getNetworkActivity(Properties request)
			throws FetchletException {
		String olvManagerURL = null;
		String userName = null;
		String passWord = null;
		String target_name = null;
		String olvTargetName = null;
		String olvManagerUuid = null;

		try {
			olvManagerURL = request.getProperty("OLVM_Url");
			userName = request.getProperty("OLVUsername");
			passWord = request.getProperty("OLVPassword");
			target_name = request.getProperty("OLVTargetUuid");
			olvTargetName = request.getProperty("OLVTargetName");
			olvManagerUuid = request.getProperty("OLVUuid");
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Missing parameters in getNetworkActivity: "
							+ e.getMessage(), e);
		}

		// A null default means a null list object or null activity list returns null to the
		// caller, whereas an empty list returns a zero-row String[0][8].
		String[][] response = (String[][]) null;
		try {
			OLVGuestVMMetricsManager olvgm = CoreUtil.getGuestVMManager(
					olvTargetName, olvManagerURL, olvManagerUuid, userName,
					passWord);

			GuestVMNetworkActivityList gvm_nal = olvgm
					.getNetworkActivity(target_name);
			if (gvm_nal != null) {
				ArrayList<GuestVMNetworkActivity> nal = gvm_nal.getNaList();
				if (nal != null) {
					// The table is sized from the list before the loop, and the loop fills one row
					// per element in list order. Two interfaces yield rows 0 and 1.
					response = new String[nal.size()][8];
					for (int i = 0; i < nal.size(); i++) {
						GuestVMNetworkActivity na = nal.get(i);

						// Column 0 repeats the guest id on every row and column 1 identifies the
						// interface, so together they distinguish rows for the same guest.
						response[i][0] = na.getGuestId();
						response[i][1] = na.getIfName();
						// The six counters are converted with String.valueOf in the fixed order
						// reads, writes, transmit errors, receive errors, transmitted data,
						// received data, and indices 2 to 7 must keep that order for consumers.
						response[i][2] = String.valueOf(na.getReads());
						response[i][3] = String.valueOf(na.getWrites());
						response[i][4] = String.valueOf(na.getTxErrors());
						response[i][5] = String.valueOf(na.getRxErrors());
						response[i][6] = String.valueOf(na.getTxData());
						response[i][7] = String.valueOf(na.getRxData());
					}
				}
			}
		} catch (EMOLVCommunicationServiceException e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getNetworkActivity " + e.getMessage(), e);
		} catch (Exception e) {
			throw new FetchletException(
					FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION,
					"Error in getNetworkActivity " + e.getMessage(), e);
		}

		return response;
	}

	 /**
	  * Produces one row per disk activity record with seven columns: guest id, disk name, reads,
	  * writes, and read, write and flush latency.
	  */
	 public static String[][] getDiskActivity(Properties request) throws FetchletException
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
	    catch (Exception e)
	    {
	      throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Missing parameters in getDiskActivity: " + e.getMessage(), e);
	    }

	    // As in getNetworkActivity, a null result or null list yields a null return, and an empty
	    // list yields String[0][7].
	    String[][] response = (String[][]) null;
	    try {
	      OLVGuestVMMetricsManager olvgm = CoreUtil
	        .getGuestVMManager(olvTargetName, olvManagerURL, olvManagerUuid, userName, passWord);

	      GuestVMDiskActivityList gvm_dal = olvgm
	        .getDiskActivity(target_name);
	      if (gvm_dal != null) {
	        ArrayList<GuestVMDiskActivity> dal = gvm_dal.getDaList();
	        if (dal != null) {
	          // Each row is sized to seven cells before the loop. Adding a column requires raising
	          // this width along with the new index, or the assignment throws
	          // ArrayIndexOutOfBoundsException, which the generic handler turns into an alertable
	          // FetchletException.
	          response = new String[dal.size()][7];
	          for (int i = 0; i < dal.size(); i++) {
	            GuestVMDiskActivity da = dal.get(i);

	            // Columns 0 and 1 identify the guest and disk, and columns 2 to 6 hold counters
	            // and latencies converted with String.valueOf in the order reads, writes, read
	            // latency, write latency, flush latency.
	            response[i][0] = da.getGuestId();
	            response[i][1] = da.getDiskName();
	            response[i][2] = String.valueOf(da.getReads());
	            response[i][3] = String.valueOf(da.getWrites());
	            response[i][4] = String.valueOf(da.getReadLatency());
	            response[i][5] = String.valueOf(da.getWriteLatency());
	            response[i][6] = String.valueOf(da.getFlushLatency());
	          }
	        }
	      }
	    }
	    catch (EMOLVCommunicationServiceException e) {
	      // Communication failures and any other exception are wrapped the same way, so the caller
	      // sees one alertable FetchletException carrying the original cause.
	      throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Error in getDiskActivity " + e.getMessage(), e);
	    }
	    catch (Exception e)
	    {
	      throw new FetchletException(FetchletException.FetchletExceptionType.ALERTABLE_EXCEPTION, "Error in getDiskActivity " + e.getMessage(), e);
	    }

	    return response;
	  }
}
