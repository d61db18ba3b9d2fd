package oracle.sysman.siebel.siebelhome;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * Runs the queries of SiebelHomeSqls for 191's server and workflow home pages and hands the
 * rows back as those pages read them. Each method binds its arguments in the order of the
 * query's placeholders. A method given a connection runs on it and leaves it open; the others
 * take the request's connection from the connection service and close it. A failed query is
 * logged, and what was read before it is returned.
 */
public class SiebelHomeQueries
{
	private static final Logger m_log = Logger.getLogger(SiebelHomeQueries.class);

	/**
	 * Server status, time zone, host, install directory, gateway, gateway status and enterprise.
	 * "status" and "statusValue" hold the server's current status, "gateway_status" the gateway's;
	 * the images are the ones SiebelUtil.getImage gives for those statuses.
	 */
	public static DictionaryData getSSGenralInfo(HttpServletRequest request, String target, String type)
	{
		return generalInfo(query(request, SiebelHomeSqls.getSieSerGenInfo,
				new String[] {target, type, target, type, target, type, target, type}, GENERAL_INFO, false));
	}

	/** The same on the connection given. */
	public static DictionaryData getSSGenralInfo(Connection connection, String target, String type)
	{
		return generalInfo(query(connection, SiebelHomeSqls.getSieSerGenInfo,
				new String[] {target, type, target, type, target, type, target, type}, GENERAL_INFO, false));
	}

	private static final String[] GENERAL_INFO = {"current_status", "timezone_region", "host_name", "gateway", "installdir",
			"enterprise", "gateway_status"};

	private static DictionaryData generalInfo(List rows)
	{
		DictionaryData data = new DictionaryData();
		if (!rows.isEmpty())
		{
			Object[] row = (Object[]) rows.get(0);
			data.put("status", row[0]);
			data.put("statusValue", row[0]);
			data.put("statusImg", SiebelUtil.getImage((String) row[0]));
			data.put("timezone", row[1]);
			data.put("host", row[2]);
			data.put("gateway", row[3]);
			data.put("installdir", row[4]);
			data.put("enterprise", row[5]);
			data.put("gateway_status", row[6]);
			data.put("gatewayStatusImg", SiebelUtil.getImage((String) row[6]));
		}
		return data;
	}

	/** The instance properties of the gateway that the given server names, by property name. */
	public static HashMap getSiebSvrGateHost(Connection connection, String target, String type)
	{
		return properties(connection, SiebelHomeSqls.getSiebelServerGateHost, target, type);
	}

	/** The instance properties of the given target, by property name. */
	public static HashMap getSiebSvrGateCreds(Connection connection, String target, String type)
	{
		return properties(connection, SiebelHomeSqls.getSiebelServerGateCreds, target, type);
	}

	/** The last day's values of one metric column of the target: timestamp, value and values. */
	public static Vector getSiebelServerChartValues(HttpServletRequest request, String targetName,
			String targetType, String metric, String column)
	{
		return new Vector(query(request, SiebelHomeSqls.getSiebelServerChartValues,
				new String[] {targetName, targetType, metric, column},
				new String[] {"collection_timestamp", "value", "values_varray"}, true));
	}

	/**
	 * The last day's values of the server's three components with the highest average: component,
	 * timestamp and value.
	 */
	public static Vector getAvgSiebelServerChartValues(HttpServletRequest request, String targetName,
			String metric, String column)
	{
		return new Vector(query(request, SiebelHomeSqls.getTopUsageValues, new String[] {targetName, metric, column},
				new String[] {"target", "collection_timestamp", "value"}, true));
	}

	/** The version property of the target, or null. */
	public static String getSiebelVersion(HttpServletRequest request, String target, String type)
	{
		return first(query(request, SiebelHomeSqls.getSiebelVer, new String[] {target, type},
				new String[] {"version"}, false));
	}

	/** The enterprise the workflow target belongs to, as "enterprise". */
	public static DictionaryData getWorkflowInfo(HttpServletRequest request, String targetName, String targetType)
	{
		DictionaryData data = new DictionaryData();
		data.put("enterprise", first(query(request, SiebelHomeSqls.getWorkflowInfo,
				new String[] {targetName, targetType}, new String[] {"target_name"}, false)));
		return data;
	}

	/** The component groups of the target, one map each of target_name, target_type and status. */
	public static ArrayList getWorkflowCompGroups(HttpServletRequest request, String targetName, String targetType)
	{
		String[] columns = {"target_name", "target_type", "status"};
		ArrayList groups = new ArrayList();
		for (Iterator i = query(request, SiebelHomeSqls.getWorkflowCompGroups, new String[] {targetName, targetType},
				columns, false).iterator(); i.hasNext();)
		{
			Object[] row = (Object[]) i.next();
			HashMap group = new HashMap();
			for (int c = 0; c < columns.length; c++)
			{
				group.put(columns[c], row[c]);
			}
			groups.add(group);
		}
		return groups;
	}

	/** The latest value of one metric column of the target, or null. */
	public static String getWorkflowMetricData(HttpServletRequest request, String targetName, String targetType,
			String metric, String column)
	{
		return first(query(request, SiebelHomeSqls.getWorkflowMetricData,
				new String[] {targetType, targetName, metric, column}, new String[] {"METRIC_VALUE"}, false));
	}

	/**
	 * The failed instances per process, in the query's order: process name to a map of "three_hrs"
	 * and "one_day" counts.
	 */
	public static Map getFailedInstances(HttpServletRequest request, String targetName, String targetType,
			String metric, String column)
	{
		Map failed = new LinkedHashMap();
		for (Iterator i = query(request, SiebelHomeSqls.getFailedInstances, new String[] {targetName, targetType,
				targetType, targetType, metric, column, targetName, targetType, targetType, targetType, metric, column},
				new String[] {"proc_name", "threehrs", "oneday"}, false).iterator(); i.hasNext();)
		{
			Object[] row = (Object[]) i.next();
			HashMap counts = new HashMap();
			counts.put("three_hrs", row[1]);
			counts.put("one_day", row[2]);
			failed.put(row[0], counts);
		}
		return failed;
	}

	/** The failed instances of the last day, or null when there are none. */
	public static String totalFailedInstCount(HttpServletRequest request, String targetName, String targetType,
			String metric, String column)
	{
		return first(query(request, SiebelHomeSqls.totalFailedInstCount,
				new String[] {targetName, targetType, targetType, targetType, metric, column},
				new String[] {"total_failed"}, false));
	}

	/**
	 * The last day's values of the two metric columns that metricMap names (metric to its
	 * columns): column label, timestamp and value.
	 */
	public static Vector getWorkflowChartData(HttpServletRequest request, String targetName, String targetType,
			HashMap metricMap)
	{
		return metricSeries(request, SiebelHomeSqls.getWorkflowChartData, targetName, targetType, metricMap, 2);
	}

	/**
	 * The last day's values of the metric column that metricMap names (metric to its columns):
	 * column label, timestamp and value.
	 */
	public static Vector getWorkflowPolicyChartData(HttpServletRequest request, String targetName, String targetType,
			HashMap metricMap)
	{
		return metricSeries(request, SiebelHomeSqls.getWorkflowPolicyChartData, targetName, targetType, metricMap, 1);
	}

	/**
	 * The host and bin directory of the workflow component groups on the host of the workflow
	 * target, as HOST_NAME and SIEBEL_BINDIR (the first row).
	 */
	public static HashMap getWFRemoteOperParams(Connection connection, String workFlowComponent)
	{
		HashMap params = new HashMap();
		List rows = query(connection, SiebelHomeSqls.getWFRemoteOperParams,
				new String[] {workFlowComponent, "siebel_workflow"}, new String[] {"host_name", "property_value"}, false);
		if (!rows.isEmpty())
		{
			Object[] row = (Object[]) rows.get(0);
			params.put("HOST_NAME", row[0]);
			params.put("SIEBEL_BINDIR", row[1]);
		}
		return params;
	}

	/** NAME to VALUE of each row. */
	private static HashMap properties(Connection connection, String sql, String target, String type)
	{
		HashMap props = new HashMap();
		for (Iterator i = query(connection, sql, new String[] {target, type}, new String[] {"NAME", "VALUE"}, false)
				.iterator(); i.hasNext();)
		{
			Object[] row = (Object[]) i.next();
			props.put(row[0], row[1]);
		}
		return props;
	}

	/** The first column of the first row, or null. */
	private static String first(List rows)
	{
		return rows.isEmpty() ? null : (String) ((Object[]) rows.get(0))[0];
	}

	/**
	 * Binds target name and type, the type again, then type, metric and column for each of the
	 * query's metric slots, in the order of metricMap's metrics and their columns.
	 */
	private static Vector metricSeries(HttpServletRequest request, String sql, String targetName, String targetType,
			HashMap metricMap, int slots)
	{
		List binds = new ArrayList();
		binds.add(targetName);
		binds.add(targetType);
		binds.add(targetType);
		for (Iterator m = metricMap.entrySet().iterator(); m.hasNext();)
		{
			Map.Entry metric = (Map.Entry) m.next();
			for (Iterator c = ((List) metric.getValue()).iterator(); c.hasNext();)
			{
				binds.add(targetType);
				binds.add(metric.getKey());
				binds.add(c.next());
			}
		}
		if (binds.size() != 3 + 3 * slots)
		{
			m_log.severe("metricSeries() takes " + slots + " metric columns, not those of " + metricMap);
			return new Vector();
		}
		return new Vector(query(request, sql, (String[]) binds.toArray(new String[0]),
				new String[] {"column_label", "TIMESTAMP", "metric_value"}, true));
	}

	/** Runs the query on the request's connection, which is closed afterwards. */
	public static List query(HttpServletRequest request, String sql, String[] binds, String[] columns,
			boolean objects)
	{
		Connection conn = null;
		try
		{
			ServletContext svltCtx = request.getSession().getServletContext();
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(svltCtx,
					ConnectionService.class.getName());
			conn = connSrv.getConnection(request);
			return query(conn, sql, binds, columns, objects);
		}
		catch (Exception ex)
		{
			m_log.severe("query() " + ex.getMessage(), ex);
			return new ArrayList();
		}
		finally
		{
			JDBCUtil.close(conn);
		}
	}

	/**
	 * Each row as an array of the named columns, read as objects or as strings; a failure is
	 * logged and ends the rows.
	 */
	public static List query(Connection conn, String sql, String[] binds, String[] columns, boolean objects)
	{
		List rows = new ArrayList();
		PreparedStatement stmt = null;
		ResultSet result = null;
		try
		{
			stmt = conn.prepareStatement(sql);
			for (int i = 0; i < binds.length; i++)
			{
				stmt.setString(i + 1, binds[i]);
			}
			result = stmt.executeQuery();
			while (result.next())
			{
				Object[] row = new Object[columns.length];
				for (int c = 0; c < columns.length; c++)
				{
					row[c] = objects ? result.getObject(columns[c]) : result.getString(columns[c]);
				}
				rows.add(row);
			}
		}
		catch (Exception ex)
		{
			m_log.severe("query() " + ex.getMessage(), ex);
		}
		finally
		{
			JDBCUtil.close(stmt, result);
		}
		return rows;
	}
}
