/*
 * Adds a check to pool member validation: each selected database target's host must have a
 * suitable DB plugin version. validate runs the base validation first, then starts a fresh message
 * list. When database targets are selected, it looks up the oracle.sysman.db plugin version
 * deployed on the agent that monitors each host. Hosts with no version, or whose version fails the
 * comparison against 12.1.0.4.0, go into one warning. That warning and any SQL error are thrown
 * together in a StateValidationException; with no messages nothing is thrown.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool.validator;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolMembersRegionState;
import oracle.sysman.ssa.dbaas.model.common.pool.validator.region.PoolMembersValidator;

public class DbaasPoolMembersValidator extends PoolMembersValidator
{
  /** State reference */
  private AbstractPoolMembersRegionState m_state       = null;

  /** Resource bundle reference */
  private ResourceBundle                 m_rb          = null;

  /** Error message list */
  private List<StateFlowMessage>         m_messageList = null;

  /** Logger */
  private static final Logger            logger        = Logger.getLogger(DbaasPoolMembersValidator.class);

  public DbaasPoolMembersValidator(AbstractPoolMembersRegionState p_state, ResourceBundle p_rb)
  {
    super(p_state, p_rb);
    this.m_state = p_state;
    this.m_rb = p_rb;
  }

  @Override
  public void validate() throws StateValidationException
  {
    super.validate();
    // A new list on each call keeps messages from an earlier validation out of this one.
    this.m_messageList = new ArrayList<StateFlowMessage>();
    // With no database targets selected, the plugin check and its query are skipped entirely.
    if (!SsaCommonUtil.isNullOrEmpty(this.m_state.getDatabaseTargets()))
    {
      this.validateDbPlugin();
    }
  }

  @Override
  public String getTgtTypePlural()
  {
    return this.m_rb.getString("OH_TGT_TYPE_PLURAL");
  }

  @Override
  public String getTgtTypeSingular()
  {
    return this.m_rb.getString("OH_TGT_TYPE_SINGULAR");
  }

  /**
   * Validates the DB plugin version
   * @throws StateValidationException
   */
  private void validateDbPlugin() throws StateValidationException
  {
    StateFlowMessage msg = null;
    // Host names are collected per target, so duplicates stay. For example, two targets on one
    // host that has no plugin list that host twice in the warning.
    List<String> hosts = new ArrayList<String>(this.m_state.getDatabaseTargets().size());
    List<String> invalidHosts = new ArrayList<String>();
    Map<String,String> hostVerMap = new HashMap<String, String>();
    for (DatabaseTargetBean bean : this.m_state.getDatabaseTargets())
    {
      hosts.add(bean.getHost());
    }

    // One bind placeholder per host name
    StringBuilder hostPlaceholders = new StringBuilder();
    // Builds one bind marker per host, e.g. three hosts give "?,?,?".
    for (int i = 0; i < hosts.size(); i++)
    {
      if (i > 0)
      {
        hostPlaceholders.append(',');
      }
      hostPlaceholders.append('?');
    }

    // Follows each host's monitored_by association to its agent target, then reads the deployed
    // oracle.sysman.db plugin row for that agent.
    String pluginQuery = "select s.target_name, p.version from mgmt$target s, mgmt$target d, gc$assoc_instances ass, gc$current_deployed_plugin p where s.target_guid = ass.source_me_guid and d.target_guid = ass.dest_me_guid and s.target_name in ("
        + hostPlaceholders
        + ") and s.target_type = 'host' and ass.assoc_type = 'monitored_by' and p.plugin_id = 'oracle.sysman.db' and p.destination_type = 'Agent' and p.content_type = 'Plugin' and p.destination_name = d.target_name";
    PreparedStatement st = null;
    ResultSet rs = null;
    try
    {
      st = EMExecutionContext.getExecutionContext().getConnection().prepareStatement(pluginQuery);
      for (int i = 0; i < hosts.size(); i++)
      {
        st.setString(i + 1, hosts.get(i));
      }
      rs = st.executeQuery();
      if (rs != null)
      {
        while (rs.next())
        {
          // If a host returns several rows, the last one read wins.
          hostVerMap.put(rs.getString(1), rs.getString(2));
        }
      }
    }
    catch (SQLException e)
    {
      logger.severe("Unable to fetch DB plugin details. " + e.getMessage(), e);
      // A query failure is recorded as an error with a null id, and checking continues. With no
      // versions read, every host is then also reported as invalid.
      msg = new StateFlowMessage(null, e.getMessage(), StateFlowMessage.MESSAGE_TYPE.ERROR);
      this.m_messageList.add(msg);
    }
    finally
    {
      JDBCUtil.close(st, rs);
    }

    for(String host : hosts)
    {
      String pluginVer = hostVerMap.get(host); 
      // A host with no plugin row, or an empty version, counts as invalid.
      if(SsaCommonUtil.isNullOrEmpty(pluginVer))
      {
        invalidHosts.add(host);
      }
      else if(!SsaCommonUtil.compareVersions(pluginVer, "12.1.0.4.0"))
      {
        invalidHosts.add(host);
      }
    }
    
    if(invalidHosts.size() > 0)
    {
      // The bundle text is followed by the invalid hosts joined with ", ".
      msg = new StateFlowMessage("POOL_HOST_MISSING_PLUGIN", this.m_rb.getString("POOL_HOST_MISSING_PLUGIN") + SsaCommonUtil.implodeList(invalidHosts, ", "), StateFlowMessage.MESSAGE_TYPE.WARNING);
      this.m_messageList.add(msg);
    }
    
    if(this.m_messageList.size() > 0)
    {
      // Any message causes the throw, so the plugin warning alone still fails validation.
      throw new StateValidationException(this.m_messageList);
    }
    
    
  }
}
