/*
 * Lists database service pools and counts host zones for the database setup pages. The constructor
 * fixes a filter of three resource provider types, creates an empty sortable model of handler
 * proxies for a table, and then refreshes the pool view object so it holds only rows of the DBAAS
 * service family. The selected handler and its task flow id are read from the current row of that
 * model, and the zone count comes from a direct repository query.
 */
package oracle.sysman.ssa.dbaas.model.setup;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.controller.TaskFlowId;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServicePoolAM;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.dbaas.model.common.pool.DatabasePoolFactory;

import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.SortableModel;

public class PoolsSummaryModel
{

	// Proxy array for collection model
	private SortableModel proxies;
	/**
	 * Limits results to the resource provider types set in the constructor; the setter can replace
	 * it later.
	 */
	private CfwFilterParam m_cfwFilterParam;
	public PoolsSummaryModel()
	{
		List<String> rpTypes = new ArrayList<String>();
		rpTypes.add("oracle_cloud_zone");
		rpTypes.add("pdbaas_pool");
		rpTypes.add("schaas_pool");
		m_cfwFilterParam = new CfwFilterParam();
		m_cfwFilterParam.setRsrcProvTypes(rpTypes);

		RowKeySetImpl keys = new RowKeySetImpl();
		// Starts with an empty proxy array, so no row is available and getSelectedHandler returns
		// null until rows are supplied.
		proxies = new SortableModel(new HandlerProxy[] {});
		keys.setCollectionModel(proxies);

		initializeZoneData();
	}

	private void initializeZoneData()
	{
		// When the pool application module is not found this is null and the refresh is skipped.
		ViewObject vo = getObjectVO();
		if (vo != null)
		{
			// Dropping cached rows makes the following executeQuery read fresh data from the
			// database.
			vo.clearCache();


			ViewCriteria vc = vo.getViewCriteriaManager().getViewCriteria(
					"ServiceFamilyCriteria");

			// clear the previous view criteria
			vc.clear();

			// The criteria is cleared first so this DBAAS row is the only one applied; otherwise
			// rows from earlier calls would add up.
			ViewCriteriaRow vcRow = vc.createViewCriteriaRow();
			vcRow.setAttribute("ServiceFamilyName",
					"DBAAS");
			vc.add(vcRow);
			vo.applyViewCriteria(vc);
			vo.executeQuery();
		}
	}

	public CollectionModel getCollectionModel()
	{
		return proxies;
	}

	public HandlerProxy getSelectedHandler()
	{
		// isRowAvailable is checked first so getRowData is only read when a current row exists.
		if (proxies != null && proxies.isRowAvailable() && proxies.getRowData() != null)
		{
			return (HandlerProxy) proxies.getRowData();
		}

		return null;
	}

	public TaskFlowId getHandlerTaskFlowId()
	{
		HandlerProxy proxy = getSelectedHandler();
		return proxy != null ? TaskFlowId.parse(proxy.getTaskflowRef()) : null;
	}

	private ViewObject getObjectVO()
	{
		SdkssaServicePoolAM am = DatabasePoolFactory.instance().getPoolAppModule();
		return am != null ? am.findViewObject("SdkssaPools1") : null;
	}

	/**
	 * This method returns count of zones defined in repository
	 * @return int count of zones
	 * @throws SQLException
	 */
	public int getZoneCount() throws SQLException
	{
		int zoneCount = 0;

		Connection con = null;
		Statement st = null;
		ResultSet rs = null;

		try
		{
			// Counts the self_service_zone targets whose member_type property is host; an
			// aggregate query returns a single row.
			String countZonesQuery = "SELECT count(z.TARGET_GUID)"
					+ " FROM mgmt$target_properties z WHERE "
					+ "z.TARGET_TYPE = 'self_service_zone' "
					+ "AND z.PROPERTY_NAME = 'member_type' "
					+ "AND z.PROPERTY_VALUE = 'host' ";

			EMExecutionContext execCtxt = EMExecutionContext.getExecutionContext();
			con = execCtxt.getConnection();
			st = con.createStatement();
			rs = st.executeQuery(countZonesQuery);

			// If no row comes back the count stays 0.
			while (rs.next())
			{
				zoneCount = rs.getInt(1);
			}
		}
		finally
		{
			// Only the statement and result set are closed; the connection comes from the
			// execution context and is left open.
			JDBCUtil.close(st, rs);
			st = null;
			rs = null;
		}

		return zoneCount;
	}

	/**
	 * @param m_cfwFilterParam the m_cfwFilterParam to set
	 */
	public void setCfwFilterParam(CfwFilterParam m_cfwFilterParam)
	{
		this.m_cfwFilterParam = m_cfwFilterParam;
	}

	/**
	 * @return the m_cfwFilterParam
	 */
	public CfwFilterParam getCfwFilterParam()
	{
		return m_cfwFilterParam;
	}
}
