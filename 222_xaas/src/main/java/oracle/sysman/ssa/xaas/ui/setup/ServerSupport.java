/*
 * Tracks which hosts and Oracle VM zones are waiting to be added to or removed from the server
 * list on the page, and decides whether the Remove button is enabled. Each target returned by the
 * target selector becomes a ManagedEntityBean. That bean either cancels a matching entry in the
 * inherited removals set or is queued in additions. Hosts are first given virtualization details
 * from the repository. While creating, any selected row may be removed. When editing, a host may
 * be removed only if a repository query finds no pool-zone association that points at an entity on
 * that host, and an OVM zone may always be removed.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.xaas.model.common.ManagedEntityBean;
import oracle.sysman.ssa.xaas.ui.util.Utils;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * This class encapsulates the logic for managing the collection of Servers
 * for the Edit pool attributes page.
 */
public class ServerSupport extends ManagedEntitySupport
{	
	private Logger LOGGER = Logger.getLogger(ServerSupport.class);
	
	/**
	 * Initializes a new instance of this class.
	 * 
	 * @param provider Instance of {@link TargetFilterProvider}
	 */
	public ServerSupport(TargetFilterProvider provider)
	{
		super(provider);
	}	
	
	@Override
	public void targetsAdded(ReturnEvent re)
	{
		// Without a returned selector bean, no state changes and nothing is refreshed.
		TargetSelectorUIBean params = (TargetSelectorUIBean) re.getReturnValue();		
		if(params == null)
			return;
			
		List<TargetSelectorTarget> selection = params.getSelectedTargets();
		if(selection != null && selection.size() > 0)
		{
			//hosts are collected separately so their virtualization info can be filled in
			Set<ManagedEntityBean> hostBeans = new HashSet<ManagedEntityBean>();
			ManagedEntityBean bean = null;
			
			// A bean is built for every selected target, but only host and oracle_vm_zone beans
			// are routed into the sets below; other types are dropped.
			for(TargetSelectorTarget selected : selection)
			{
				bean = new ManagedEntityBean(selected.getTargetGUID(),
											 selected.getTargetName(),
											 selected.getTargetType(),
											 selected.getCurrentStatus(), null, null);
				
				//allow selection of different types of targets
				if(selected.getTargetType().equals("host"))
				{
					hostBeans.add(bean);
				}
				else if(selected.getTargetType().equals("oracle_vm_zone"))
				{
					if(!removals.remove(bean))
					{
						//it should be in addition as is not part of removal
						additions.add(bean);
					}
				}
			}
			
			try
			{
				Connection conn = EMExecutionContext.getExecutionContext().getConnection();
				// Hosts are queued only after this lookup. If any step here throws, the error is
				// logged and the hosts not yet queued are left out, while zones from the same
				// selection are already queued.
				Utils.setManagedEntityBeanVirtualizationInfo(conn, hostBeans);
			
				for(ManagedEntityBean hostBean : hostBeans)
				{
					//add in additions only in case if not part of removed list
					if(!removals.remove(hostBean))
					additions.add(hostBean);
				}
			}
			catch(Exception e)
			{
				LOGGER.severe("Error while adding target: ", e);
			}

			// Refreshes the table and the remove button so the new rows and the button state are
			// redrawn.
			AdfUtil.addPartialTarget(getTargetTableUI());			
			AdfUtil.addPartialTarget(getRemoveTargetUI());
		}
	}
	
	@Override
	public boolean isRemoveTargetDisabled()
	{
		boolean isDisable = true;
		
		RichTable rt = getTargetTableUI(); 
		RowKeySet rks = rt.getSelectedRowKeys();
		// A row counts as selected only when row keys exist and the row data resolves; otherwise
		// the button stays disabled.
		if(rks != null && !rks.isEmpty() && rt.getSelectedRowData() != null )
		{
			if(isCreate())
			{
				isDisable = false;
			}
			else
			{
				//EDIT cases
				Object selection = rt.getSelectedRowData();
				if(selection instanceof ManagedEntityBean)
				{
					ManagedEntityBean bean = (ManagedEntityBean) selection;
					// Rows of any other type keep the default true, so they cannot be removed in
					// edit mode.
					if(bean.getType().equals("host"))
					{
						isDisable = isRemoveHostDisabled(bean.getGUID());
					}
					else if(bean.getType().equals("oracle_vm_zone"))
					{
						isDisable = isRemoveOvmZoneDisabled(bean.getGUID());
					}
				}
			}
		}
		
		return isDisable;
	}
	
	/**
	 * Counts pool-zone associations whose associated entity runs on this host, matched through
	 * host_name. Removal is allowed only when count(*) returns 0. A failed query leaves the result
	 * true, so removal stays disabled.
	 */
	private boolean isRemoveHostDisabled(String guid)
	{
		boolean isDisable = true;
		
		StringBuilder sb = new StringBuilder();		
		sb.append("select count(*) as row_count ");
		sb.append("from ssa_xaas_pool_zone_assoc pool, gc_assoc_type_allowed_pairs pool_entity_def, ");
		sb.append("mgmt$target_associations pool_entity, gc_manageable_entities entity, ");
		sb.append("gc_manageable_entities host ");
		sb.append("where pool.pool_type = pool_entity_def.source_type ");
		sb.append("and pool.pool_type = pool_entity.source_target_type ");
		sb.append("and pool_entity_def.assoc_type = pool_entity.assoc_def_name ");
		sb.append("and pool_entity.assoc_target_name = entity.entity_name ");
		sb.append("and entity.host_name = host.entity_name ");
		sb.append("and host.entity_guid = ?");
		
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try
		{
			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
			
			ps = conn.prepareStatement(sb.toString());
			ps.setString(1, guid);
			rs = ps.executeQuery();
			int rowCount = 0;
			
			while(rs.next())
			{
				rowCount = rs.getInt("row_count");
				if(rowCount == 0)
					isDisable = false;
			}
		}
		catch(Exception e)
		{
			LOGGER.severe("Error while getting host information: ", e);
		}
		finally
		{
			JDBCUtil.close(ps, rs);
		}
		
		return isDisable;
	}	
	
	private boolean isRemoveOvmZoneDisabled(String guid)
	{
		boolean isDisable = false;
		//removal of OVM Zones is always allowed
		
		return isDisable;
	}
	
	private boolean isCreate()
	{
		// Any result other than a Boolean, such as an unset flag, is read as edit mode.
		Object obj = AdfUtil.evaluateExpression("#{pageFlowScope.isCreate}", boolean.class);
		return obj instanceof Boolean ? (Boolean)obj : false;
	}
}
