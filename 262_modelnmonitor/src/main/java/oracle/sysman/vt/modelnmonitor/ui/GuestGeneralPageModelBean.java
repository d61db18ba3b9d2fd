/*
 * Page bean for a guest's general region. regionInit runs the initializeGuestGenRegion binding and
 * then resolves the host, the owning assembly instance and the latest ovm_state metric value.
 * Errors are logged, and the method returns the same outcome whether or not they occur.
 */
package oracle.sysman.vt.modelnmonitor.ui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import oracle.binding.OperationBinding;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class GuestGeneralPageModelBean extends EMObject
{	
        private final static Logger _logger = Logger.getLogger(GuestGeneralPageModelBean.class);
	private String host;
	private boolean hostDeployed;
	private String ovmState;
	private String assemblyInstance;
	
	public GuestGeneralPageModelBean()
	{
		//no args
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getHost() {
		return host;
	}

	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setHostDeployed(boolean hostDeployed) {
		this.hostDeployed = hostDeployed;
	}

	public boolean getHostDeployed() {
		return hostDeployed;
	}

	public String regionInit ()
	{	
		try {
			OperationBinding op =
				VtModelnmonitorUiUtil.findOperation("initializeGuestGenRegion");
			Map params = op.getParamsMap();
			params.put("targetType", getTargetType());
			params.put("targetName", getTargetName());
			op.execute();

			EntityManager em = EntityManager.instance();
		    ManageableEntity me = new ManageableEntity(getTargetType(),
		                                             getTargetName());
			Connection conn = getConnection();
			// Each deploys association overwrites host, so with several the last one wins. Finding
			// any association sets hostDeployed to true.
			List<AssocInstance> assocs = em.getAssociations(conn, me,"deploys");
		    for ( AssocInstance assoc : assocs )
		    {
		    	setHost(assoc.getDestination().getName());
		        hostDeployed = true;
		    }
			// Falls back to the VMHostname property only while hostDeployed is false. The flag is
			// not cleared at the start of regionInit, so a true value left from an earlier call
			// also skips this lookup.
			if(!hostDeployed) {
				setHost(VtEntityManagerUtil.getOVMTargetProperty(conn,"VMHostname", getTargetName(), getTargetType()));
			}			
			// Only destinations of type oracle_assembly_instance are kept. With several, the last
			// one wins; with none, assemblyInstance keeps its earlier value.
			assocs = em.getAssociations(conn, me, "internal_member_of");
			for (AssocInstance assoc : assocs)
			{
				if (assoc.getDestination().getType().equals("oracle_assembly_instance"))
				{
					setAssemblyInstance(assoc.getDestination().getName());
				}			
			}
			
            String stateMetricGroup = null;
            // A non-negative comparison against 12.1.0.4.0 selects the OvmState group and a
            // negative one selects Response. Either way the column read is ovm_state.
            int compare = VtServiceUtil.compareAgentVtPluginVersion(getTargetName(), getTargetType(), "12.1.0.4.0");
            if (compare >= 0) {
              stateMetricGroup = "OvmState";
			}else {
	    	  stateMetricGroup = "Response";
	      	}

			 StringBuffer sb = new StringBuffer();
             // The group name is one of the two fixed strings chosen above and is concatenated in.
             // Target name and type are bound as parameters.
             sb.append("select value from gc_metric_str_values_latest where ");
             sb.append("metric_group_name = '");
             sb.append(stateMetricGroup);
             sb.append("' and metric_column_name = 'ovm_state' and ");
             sb.append("entity_name = ? and entity_type = ?");
             String query = sb.toString();

             // Run the query.
             PreparedStatement stmt = null;
             ResultSet rs = null;
             // Cleared before the query, so a target with no row ends with null. With several
             // rows, the last one read wins.
             ovmState = null;
             try {
               stmt = conn.prepareStatement(query);
               stmt.setString(1, getTargetName());
               stmt.setString(2, getTargetType());
               rs = stmt.executeQuery();
               while (rs.next())
                 ovmState = rs.getString(1);
             } finally {
               // Closes the connection taken from getConnection together with the statement and
               // the result set.
               JDBCUtil.close(conn, stmt, rs);
             }
		} catch (SQLException e) {
                    // SQL and entity errors are logged only at fine level, and only when that
                    // level is enabled.
                    if(_logger.isFineEnabled())
                        _logger.fine("SQL Exception in fetching host "+e.getMessage());
		} catch(EntityException e){
		    if(_logger.isFineEnabled())
		        _logger.fine("Entity Exception in fetching host "+e.getMessage());
		}catch(Exception e){
		    _logger.error("Exception in initializing VO " + e.getMessage(), e);
		}

		// A missing or empty host clears hostDeployed, whatever set it earlier.
		if(getHost() == null || getHost().length() == 0)
		{
			hostDeployed = false;
		}


		return "guest-general-init-ok";
	}
	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setOvmState(String ovmState) {
		this.ovmState = ovmState;
	}

	public String getOvmState() {
		return ovmState;
	}

	@SuppressWarnings("oracle.jdeveloper.java.redundant-cast")
	public void setAssemblyInstance(String assemblyInstance) {
		this.assemblyInstance = assemblyInstance;
	}

	public String getAssemblyInstance() {
		return assemblyInstance;
	}
}
