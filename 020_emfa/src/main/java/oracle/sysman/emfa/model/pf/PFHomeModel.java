/*
 * View-scoped page model for a product family home page. After construction it hides the metric
 * palette and related targets and records whether the page is an SMC instance page. It loads
 * several values on demand and caches them: the soa-infra target name, read from the repository
 * through a shared farm association, plus the chart list and the chart time span. resetCharts
 * clears the last two so that the next access reloads them.
 */
package oracle.sysman.emfa.model.pf;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.metricPalette.v2.MetricPaletteModel;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.util.FAUtil;

/**
 * A model class to construct a product family home (overview) page.
 */
@SuppressWarnings("serial")
public class PFHomeModel extends EMASObject {
	/**
	 * Key under which this bean lives in the view scope.
	 */
	public static final String BEAN_NAME = "viewScope.emfa_model_pf_PFHomeModel";

	private static Logger s_log = Logger.getLogger(PFHomeModel.class);
	private String m_soainfraTgtName;
	private List<PFChartUtil.Chart> m_charts;
	/**
	 * A negative value means not loaded yet.
	 */
	private long m_chartTimeSpan = -1L;
	private String m_topoRegionBound;
	
	/**
	 * Finds "oracle_soainfra" targets whose farm association has the same destination as the page
	 * target's farm association. Parameter 1 is the target type and parameter 2 is the target
	 * name.
	 */
	private static final String SOA_INFRA_QUERY =
	        "SELECT soa.target_name "
	        + "from gc_agent_assoc_instances ag, "     
	        + "gc_agent_assoc_instances ag2, "   
	        + "mgmt_targets pf, "
	        + "mgmt_targets soa "
	        + "WHERE pf.target_type=? "
	        + "AND pf.target_name=? "
	        + "AND ag.source_me_guid=pf.target_guid "
	        + "AND ag.assoc_type='farm'"
	        + "AND ag.dest_me_guid=ag2.dest_me_guid "
	        + "AND ag2.assoc_type='farm'"
	        + "AND soa.target_guid=ag2.source_me_guid "
	        + "AND soa.target_type='oracle_soainfra' ";
	private boolean m_SMCEnv;

	public void setTopoRegionBound(String regionBound) {
		m_topoRegionBound = regionBound;
	}

	public String getTopoRegionBound() {
		// Falls back to the blank region when none was set.
		return (m_topoRegionBound == null)?
			"/WEB-INF/config/adfc/emcore-blank-region#emcore-blank-task-flow" : m_topoRegionBound;
	}

	public void setSMCEnv(boolean m_SMCEnv) {
		this.m_SMCEnv = m_SMCEnv;
	}

	public boolean isSMCEnv() {
		return m_SMCEnv;
	}

	@Override
	@PostConstruct
	public void initializeData() {
		// Disable the metric palette by default
		MetricPaletteModel metricPalette = MetricPaletteModel.getInstance();
		metricPalette.setVisible(false);
		metricPalette.setShowRelatedTargets(false);
		
		//Determine which environment we are running in
		m_SMCEnv = FAUtil.isSMCInstancePage(getTargetName(), getTargetType());
	}

	/**
	 * Looks up the SOA infra target name, if not known yet, and stores it
	 * in the view scope's non-key attributes.
	 */
	public void setSoaTargetName() {
		//Get the SoaInfra target name if we have not done it yet.
		if (m_soainfraTgtName==null) 
		{
		  // If no row matched or the query failed, the field stays null, so the next call queries
		  // again, and null is stored in nonKeyAttrs.
		  getSoaInfraTargetName();
		  // Expects "viewScope.nonKeyAttrs" to resolve to a mutable map.
		  Map nkeyatt = (Map)AdfUtil.resolveVariable("viewScope.nonKeyAttrs");
		  nkeyatt.put("soaTargetName", m_soainfraTgtName);
		}
	}

	private void getSoaInfraTargetName() {
		OraclePreparedStatement stmtInfra = null;
		OracleResultSet resultsInfra = null;
		try {
			stmtInfra = (OraclePreparedStatement) getConnection().prepareCall(SOA_INFRA_QUERY);
			
			stmtInfra.clearParameters();
			stmtInfra.setString(1, this.getTargetType());
			stmtInfra.setString(2, this.getTargetName());
			resultsInfra = (OracleResultSet)stmtInfra.executeQuery();
			
			// When several rows match, the last row read wins; when there are no rows, the field
			// is left unchanged.
			while (resultsInfra.next())
			{
			   m_soainfraTgtName = resultsInfra.getString(1);
			}
		} catch (SQLException ex) {
			if (s_log.isFineEnabled()) {
				s_log.fine("Error getting soa infra target name for product family", ex);
			}
		} finally {
			// Statement and result set are closed whether or not the query succeeded.
			JDBCUtil.close(stmtInfra, resultsInfra);
		}
	}
	
	public void resetCharts() {
		// The next populateCharts or getChartTimeSpan call reloads its value.
		m_charts = null;
		m_chartTimeSpan = -1;
	}

	public boolean getHasCharts() {
		// False both when charts were never loaded and when the loaded list is empty.
		return (!SDKUtil.isEmpty(m_charts));
	}

	public void populateCharts() {
		if (m_charts == null) {
			// Loads only while the field is null; a loaded empty list is kept and not fetched
			// again.
			m_charts = PFChartUtil.getCharts(getTargetName(), getTargetType(), 1);
		}
	}

	public List<PFChartUtil.Chart> getCharts() {
		return m_charts;
	}

	public long getChartTimeSpan() {
		// Fetched on first use and cached until resetCharts.
		if (m_chartTimeSpan < 0) {
			m_chartTimeSpan = PFChartUtil.getChartTimeSpan(getTargetName(), getTargetType());
		}
		return m_chartTimeSpan;
	}

	/**
	 * @param m_soainfraTgtName the m_soainfraTgtName to set
	 */
	public void setSoainfraTgtName(String m_soainfraTgtName) {
		this.m_soainfraTgtName = m_soainfraTgtName;
	}

	/**
	 * @return the m_soainfraTgtName
	 */
	public String getSoainfraTgtName() {
		return m_soainfraTgtName;
	}

}
