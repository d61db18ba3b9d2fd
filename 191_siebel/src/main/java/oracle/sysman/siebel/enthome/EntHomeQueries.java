package oracle.sysman.siebel.enthome;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.siebel.siebelhome.SiebelHomeQueries;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * Runs the queries of EntHomeSqls for 191's enterprise home page and hands the rows back as
 * its segments read them. Each method binds its arguments in the order of the query's
 * placeholders, through SiebelHomeQueries: a method given a connection runs on it and leaves it
 * open; the others take the request's connection from the connection service and close it. A
 * failed query is logged, and what was read before it is returned.
 */
public class EntHomeQueries
{
	/** The components three composite levels below the target, one map each of target and status. */
	public static ArrayList getEnterpriseComponents(HttpServletRequest request, String target, String type)
	{
		return getEnterpriseComponents((Object) request, target, type);
	}

	/** The same on the connection given. */
	public static ArrayList getEnterpriseComponents(Connection connection, String target, String type)
	{
		return getEnterpriseComponents((Object) connection, target, type);
	}

	private static ArrayList getEnterpriseComponents(Object on, String target, String type)
	{
		return maps(query(on, EntHomeSqls.getEnterpriseComponents, new String[] {target, type},
				new String[] {"target", "status"}, false), new String[] {"target", "status"});
	}

	/**
	 * The hosts of the target's members, one row each of targetName, status, OS (name and version)
	 * and target_guid.
	 */
	public static GenDataObjectList getHostsInfo(HttpServletRequest request, String target, String type)
	{
		return getHostsInfo((Object) request, target, type);
	}

	/** The same on the connection given. */
	public static GenDataObjectList getHostsInfo(Connection connection, String target, String type)
	{
		return getHostsInfo((Object) connection, target, type);
	}

	private static GenDataObjectList getHostsInfo(Object on, String target, String type)
	{
		String[] keys = {"targetName", "status", "OS", "target_guid"};
		GenDataObjectList hosts = new GenDataObjectList();
		for (Iterator i = query(on, EntHomeSqls.getHostsInfo, new String[] {target, type},
				new String[] {"target_name", "status", "OS", "target_guid"}, false).iterator(); i.hasNext();)
		{
			Object[] row = (Object[]) i.next();
			DictionaryData host = new DictionaryData();
			for (int c = 0; c < keys.length; c++)
			{
				host.put(keys[c], row[c]);
			}
			hosts.addItem(host);
		}
		return hosts;
	}

	/** The targets provided by the target, one map each of target and status. */
	public static ArrayList getEndUserServices(HttpServletRequest request, String target, String type)
	{
		return maps(SiebelHomeQueries.query(request, EntHomeSqls.getEndUserServies, new String[] {target, type},
				new String[] {"target", "status"}, false), new String[] {"target", "status"});
	}

	/** The same on the connection given. */
	public static ArrayList getEndUserServices(Connection connection, String target, String type)
	{
		return maps(SiebelHomeQueries.query(connection, EntHomeSqls.getEndUserServies, new String[] {target, type},
				new String[] {"target", "status"}, false), new String[] {"target", "status"});
	}

	/**
	 * The targets the target is associated with, other than the enterprise's own server, gateway,
	 * store, component, group and workflow types: target, type and status.
	 */
	public static ArrayList getDependentServices(HttpServletRequest request, String target, String type)
	{
		return getDependentServices((Object) request, target, type);
	}

	/** The same on the connection given. */
	public static ArrayList getDependentServices(Connection connection, String target, String type)
	{
		return getDependentServices((Object) connection, target, type);
	}

	private static ArrayList getDependentServices(Object on, String target, String type)
	{
		return maps(query(on, EntHomeSqls.getDepServices, new String[] {target, type},
				new String[] {"target", "type", "status"}, false), new String[] {"target", "type", "status"});
	}

	/**
	 * The gateway of the enterprise: gateway, gatewayLocation, status, timezone and gatewayPort;
	 * the image is the one SiebelUtil.getImage gives for the gateway's status.
	 */
	public static DictionaryData getGatewayInfo(HttpServletRequest request, String target)
	{
		return getGatewayInfo((Object) request, target);
	}

	/** The same on the connection given. */
	public static DictionaryData getGatewayInfo(Connection connection, String target)
	{
		return getGatewayInfo((Object) connection, target);
	}

	private static DictionaryData getGatewayInfo(Object on, String target)
	{
		DictionaryData data = new DictionaryData();
		List rows = query(on, EntHomeSqls.getGatewayInformation, new String[] {target},
				new String[] {"gateway", "gateway_location", "current_status", "timezone_region", "gateway_port"}, false);
		if (!rows.isEmpty())
		{
			Object[] row = (Object[]) rows.get(0);
			data.put("gateway", row[0]);
			data.put("gatewayLocation", row[1]);
			data.put("status", row[2]);
			data.put("statusImg", SiebelUtil.getImage((String) row[2]));
			data.put("timezone", row[3]);
			data.put("gatewayPort", row[4]);
		}
		return data;
	}

	/**
	 * The workflow of the enterprise: workflow, status and timezone, with the image SiebelUtil.getImage
	 * gives for its status; null when the enterprise has no workflow.
	 */
	public static DictionaryData getWorkflowForEnt(HttpServletRequest request, String target)
	{
		return getWorkflowForEnt((Object) request, target);
	}

	/** The same on the connection given. */
	public static DictionaryData getWorkflowForEnt(Connection connection, String target)
	{
		return getWorkflowForEnt((Object) connection, target);
	}

	private static DictionaryData getWorkflowForEnt(Object on, String target)
	{
		List rows = query(on, EntHomeSqls.getWorkflowInformation, new String[] {target},
				new String[] {"workflow", "current_status", "timezone_region"}, false);
		if (rows.isEmpty())
		{
			return null;
		}
		Object[] row = (Object[]) rows.get(0);
		DictionaryData data = new DictionaryData();
		data.put("workflow", row[0]);
		data.put("status", row[1]);
		data.put("statusImg", SiebelUtil.getImage((String) row[1]));
		data.put("timezone", row[2]);
		return data;
	}

	/** The Workflow component groups two levels below the target, one map each of target_name and target_type. */
	public static ArrayList getWorkflowCompGroupForEnt(Connection connection, String target, String type)
	{
		return maps(SiebelHomeQueries.query(connection, EntHomeSqls.getWorkflowCompGroup, new String[] {target, type},
				new String[] {"target_name", "target_type"}, false), new String[] {"target_name", "target_type"});
	}

	/** The query's rows on the connection given, or on the request's connection. */
	private static List query(Object on, String sql, String[] binds, String[] columns, boolean objects)
	{
		return on instanceof Connection ? SiebelHomeQueries.query((Connection) on, sql, binds, columns, objects)
				: SiebelHomeQueries.query((HttpServletRequest) on, sql, binds, columns, objects);
	}

	/** Each row as a map of the given keys to its columns, in order. */
	private static ArrayList maps(List rows, String[] keys)
	{
		ArrayList maps = new ArrayList();
		for (Iterator i = rows.iterator(); i.hasNext();)
		{
			Object[] row = (Object[]) i.next();
			HashMap map = new HashMap();
			for (int c = 0; c < keys.length; c++)
			{
				map.put(keys[c], row[c]);
			}
			maps.add(map);
		}
		return maps;
	}
}
