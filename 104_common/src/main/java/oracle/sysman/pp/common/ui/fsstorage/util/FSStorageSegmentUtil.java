/*
 * Builds a map of shared file-system devices for a set of target hosts from the mgmt$os_fs_mount
 * view, then adds free space to each. getDeviceInfo first counts the mount rows for each resource
 * and mount location across the hosts. It then lists the distinct nfs, ocfs and ocfs2 mounts and
 * keeps only those whose count equals the number of hosts. Finally, setFreeSpace fills in free
 * space for each kept mount location as measured on the first host.
 */
package oracle.sysman.pp.common.ui.fsstorage.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

public class FSStorageSegmentUtil
{

	public static Category LOGGER = Category.getInstance(FSStorageSegmentUtil.class);

	/**
	 * Returns a map keyed by mount location, or null when no hosts are given. A failed query is
	 * logged and leaves whatever entries were collected before the failure.
	 */
	public static Map getDeviceInfo(HttpServletRequest request, List targetHosts, String username, String password)
	{

		if ((targetHosts == null) || targetHosts.size() == 0)
		{
			return null;
		}

		Map deviceMap = new HashMap();

		Connection conn = ProvCommonUtil.getConnection(request);
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		List diskList = null;
		int num_of_machine = targetHosts.size();
		// one bind placeholder per host
		String hostPlaceholders = "";
		// For three hosts the loop builds "?,?,?," and the trim below leaves "?,?,?". Both queries
		// reuse this string and bind the same host names.
		for (int i = 0; i < targetHosts.size(); i++)
		{
			hostPlaceholders = hostPlaceholders + "?,";
		}
		if (!ProvisioningUtil.isNullOrEmpty(hostPlaceholders))
		{
			hostPlaceholders = hostPlaceholders.substring(0, (hostPlaceholders.length() - 1));
		}

		// get the number of hosts on which a disk is shared
		List aList = new ArrayList();

		String DEVICE_COUNT_QUERY = "select count(resource_name), resource_name, mount_location from mgmt$os_fs_mount where host_name IN ("
				+ hostPlaceholders + ") and type IN ('nfs','ocfs','ocfs2') group by resource_name, mount_location";
		LOGGER.debug("FSStorageSegmentUtil.setData() - Device count query: " + DEVICE_COUNT_QUERY);

		try
		{
			pStmt = conn.prepareStatement(DEVICE_COUNT_QUERY);
			pStmt.clearParameters();
			for (int i = 0; i < num_of_machine; i++)
			{
				// JDBC bind indexes start at 1, so host i goes to placeholder i + 1.
				pStmt.setString(i + 1, String.valueOf(targetHosts.get(i)));
			}
			rs = pStmt.executeQuery();
			while (rs.next())
			{
				String count_resource_name = rs.getString(1);
				String resource_name = rs.getString(2);
				String count_mount_location = rs.getString(3);

				aList.add(count_resource_name);
				aList.add(resource_name);
				aList.add(count_mount_location);
			}
		} catch (Exception pe)
		{
			// If this query fails, aList keeps the rows read so far, and the device query below
			// still runs against that partial list.
			LOGGER.error("Exception in retrieving device info", pe);

		} finally
		{
			JDBCUtil.close(pStmt, rs);
			pStmt = null;
		}

		// get the device info		 

		String DEVICE_RELATED_QUERY = "select distinct(resource_name), mount_location, type from mgmt$os_fs_mount where host_name IN ("
				+ hostPlaceholders + ") and type IN ('nfs','ocfs','ocfs2')";
		LOGGER.debug("FSStorageSegmentUtil.setData() - Device related query: " + DEVICE_RELATED_QUERY);
		try
		{
			pStmt = conn.prepareStatement(DEVICE_RELATED_QUERY);
			pStmt.clearParameters();
			for (int i = 0; i < num_of_machine; i++)
			{
				pStmt.setString(i + 1, String.valueOf(targetHosts.get(i)));
			}
			rs = pStmt.executeQuery();
			while (rs.next())
			{
				String resource_name = rs.getString(1);
				String mount_location = rs.getString(2);
				String type = rs.getString(3);

				LOGGER.debug("FSStorageSegmentUtil.setData() - Resource name: " + resource_name);
				LOGGER.debug("FSStorageSegmentUtil.setData() - Mount location: " + mount_location);
				LOGGER.debug("FSStorageSegmentUtil.setData() - Type: " + type);

				int length = 0;
				String res_name = "";
				String strLength = "";

				// The list holds triples of count, resource name and mount location. When no triple
				// matches, length keeps the last triple's count, so it is 0 only when the list is empty.
				for (int i = 0; i < aList.size(); i = i + 3)
				{
					strLength = (String) aList.get(i);
					length = Integer.parseInt(strLength);

					res_name = (String) aList.get(i + 1);
					String res_loc = (String) aList.get(i + 2);
					if (res_name.equals(resource_name) && res_loc.equals(mount_location))
						break;
				}

				// A mount is kept only when its count equals the host count. With hosts A and B, a
				// resource mounted at /shared on both counts 2 and is kept; one mounted only on A
				// counts 1 and is dropped.
				if (length == num_of_machine && length != 0)
				{
					diskList = new ArrayList();
					// Layout before free space is added: mount location at index 0, upper-cased
					// type at index 1, resource name at index 2.
					diskList.add(0, mount_location);
					diskList.add(1, type.toUpperCase());
					diskList.add(2, resource_name);
					deviceMap.put(mount_location, diskList);
				}
			}

			// Fetch the device space info for all available (shared) devices
			setFreeSpace(request, username, password, (String) targetHosts.get(0), deviceMap);

		} catch (Exception e)
		{
			LOGGER.error("Exception in retrieving device info", e);

		} finally
		{
			JDBCUtil.close(pStmt, rs);
			pStmt = null;

		}

		return deviceMap;
	}

	/**
	 * Adds free space to each list in deviceMap in place, using the host's agent URL. A failure
	 * for one mount is logged and skipped, so that list stays without a free-space entry.
	 */
	public static void setFreeSpace(HttpServletRequest request, String username, String password, String host, Map deviceMap)
	{
		LOGGER.debug("DeviceStorageBean.setFreeSpace : Method Entry");
		Connection conn = ProvCommonUtil.getConnection(request);
		String targetEmdUrl = ProvisioningUtil.getHostEmdURL(conn, host);

		Locale locale = NLSUtil.getClientLocale(request);
		Iterator it = deviceMap.keySet().iterator();
		String mountLoc = "";

		while (it.hasNext())
		{
			mountLoc = (String) it.next();
			List diskList = (ArrayList) deviceMap.get(mountLoc);
			LOGGER.debug("Mount Location obtained is = " + mountLoc);

			Long freeSpace;
			try
			{
				freeSpace = ProvisioningUtil.getFreeSpace(targetEmdUrl, locale, host, username, password, mountLoc);
				// The value is divided by 1024 with integer truncation, for example 5000 becomes
				// 4.
				freeSpace = freeSpace / 1024;
				// Inserting at index 2 moves the resource name to index 3, so a completed list
				// reads location, type, free space, resource name.
				diskList.add(2, String.valueOf(freeSpace.intValue()));

			} catch (Exception e)
			{
				LOGGER.error("Exception in retrieving free space", e);

			}

		}
		LOGGER.debug("DeviceStorageBean.setFreeSpace : Method Exit");
	}
}
