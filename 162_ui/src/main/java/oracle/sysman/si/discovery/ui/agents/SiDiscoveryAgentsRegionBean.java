package oracle.sysman.si.discovery.ui.agents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractJavaTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.si.discovery.model.target.DiscoveredTarget;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetList;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgent;
import oracle.sysman.si.discovery.model.target.DiscoveredTargetMonitoringAgents;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryMsgUtil;
import oracle.sysman.si.discovery.ui.util.SiDiscoveryUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

public class SiDiscoveryAgentsRegionBean {

  //
  // Monitoring Agent EMD URL input field
  //
  private ComponentReference<RichInputText> monitoringAgentEmdUrlInput;
  
  //
  // Backup Agent EMD URL input field
  //
  private ComponentReference<RichInputText> backupAgentEmdUrlInput;
  
  private String monitoringAgentEmdUrl;
  private String backupAgentEmdUrl;

  //
  // Discovered targets whose monitoring and backup agents are read and set by this bean
  //
  private DiscoveredTargetList targets;

  //
  // Getters & setters for the target list
  //
  
  public DiscoveredTargetList getTargets() {
    return targets;
  }

  public void setTargets(DiscoveredTargetList targets) {
    this.targets = targets;
  }

  //
  // Getters & setters for the agents EMD URLs:
  //   the setters also apply the value to the corresponding agent of every
  //   target in the model; an empty value marks the agent as not available.
  //
  
  public void setMonitoringAgentEmdUrl(String monitoringAgentEmdUrl) {
    this.monitoringAgentEmdUrl = monitoringAgentEmdUrl;
    // The same URL is written to every target's monitoring agent; the first target whose agent
    // cannot resolve it stops the loop with an exception, leaving earlier targets already updated
    // and the rest untouched.
    boolean g_found = false;
    // Throws NullPointerException when no target list has been set; callers must set targets
    // before binding this value.
    for (DiscoveredTarget target : getTargets()) {
      DiscoveredTargetMonitoringAgent agent = target.getAgents().getMonitoringAgent();
      // Null, empty or whitespace-only input marks the agent as not available instead of storing a
      // URL, so clearing the field clears the agent on every target.
      if (monitoringAgentEmdUrl != null && !monitoringAgentEmdUrl.trim().isEmpty()) {
        agent.setEmdUrl(monitoringAgentEmdUrl);
        g_found = agent.isEmdUrlSet();
        if (! g_found) {
          throw new IllegalArgumentException(SiDiscoveryMsgUtil.getSiUiMsg("MON_AGENT_NOT_FOUND", monitoringAgentEmdUrl));
        }
      } else {
        agent.setNotAvailableTargetInstance();
      }
    }    
  }

  public String getMonitoringAgentEmdUrl() {
    return this.monitoringAgentEmdUrl;
  }
  
  public void setBackupAgentEmdUrl(String backupAgentEmdUrl) {
    this.backupAgentEmdUrl = backupAgentEmdUrl;
    // Same rules as the monitoring setter: a failing URL throws after earlier targets were already
    // changed, and a blank value marks every backup agent as not available.
    boolean g_found = false;
    for (DiscoveredTarget target : getTargets()) {
      DiscoveredTargetMonitoringAgent agent = target.getAgents().getBackupAgent();
      if (backupAgentEmdUrl != null && !backupAgentEmdUrl.trim().isEmpty()) {
        agent.setEmdUrl(backupAgentEmdUrl);
        g_found = agent.isEmdUrlSet();
        if (! g_found) {
          throw new IllegalArgumentException(SiDiscoveryMsgUtil.getSiUiMsg("BACKUP_AGENT_NOT_FOUND", backupAgentEmdUrl));
        }
      } else {
        agent.setNotAvailableTargetInstance();
      }
    }    
  }

  public String getBackupAgentEmdUrl() {
    return backupAgentEmdUrl;
  }

  // Read the agents EMD URLs from the first target in the model
  public void initModel() {
    // With no target list the stored URLs keep their previous values rather than being reset.
    DiscoveredTargetList l_targets = this.getTargets();
    if (l_targets == null) {
      return;
    }
    
    Iterator<DiscoveredTarget> it = l_targets.iterator();
    // Only the first target is read, on the assumption that all targets share the agents the
    // setters write to them; an empty list leaves both URLs unchanged.
    if (it.hasNext()) {
      DiscoveredTarget target = it.next();
      DiscoveredTargetMonitoringAgents agents = target.getAgents();
      DiscoveredTargetMonitoringAgent agent = agents.getMonitoringAgent();
      // An agent without a URL leaves the field as it was, so a value from an earlier call is not
      // cleared.
      if (agent.isEmdUrlSet()) {
        this.monitoringAgentEmdUrl = agent.getEmdUrl();
      } 
      agent = agents.getBackupAgent();
      if (agent.isEmdUrlSet()) {
        this.backupAgentEmdUrl = agent.getEmdUrl();
      }
    }
  }

  //
  // Getters & setters for the UI components
  //
  
  public void setMonitoringAgentEmdUrlInput(RichInputText agentEmdUrlInput) {
    // A null component is ignored so the previous reference survives; the reference is held
    // instead of the component itself so the bean does not keep a component tree alive.
    if (agentEmdUrlInput != null) {
        this.monitoringAgentEmdUrlInput = ComponentReference.newUIComponentReference(agentEmdUrlInput);
    }
  }
    
  public RichInputText getMonitoringAgentEmdUrlInput() {
     // Returns null until a component has been bound.
     return this.monitoringAgentEmdUrlInput == null ? null : 
        this.monitoringAgentEmdUrlInput.getComponent();    
  }
  
   // Set the input field that will receive the backup agent EMD URL
  public void setBackupAgentEmdUrlInput(RichInputText backupAgentEmdUrlInput) {
    if (backupAgentEmdUrlInput != null) {
        this.backupAgentEmdUrlInput = ComponentReference.newUIComponentReference(backupAgentEmdUrlInput);
    }
  }

  public RichInputText getBackupAgentEmdUrlInput() {
     return this.backupAgentEmdUrlInput == null ? null : 
        this.backupAgentEmdUrlInput.getComponent();    
  }

  //
  // Launch the target selector for the monitoring or backup agent
  //
  public void launchMonitoringAgentTargetSelector(ActionEvent actionEvent) {
    launchTargetSelector(true);
  }

  public void launchBackupAgentTargetSelector(ActionEvent actionEvent) {
    launchTargetSelector(false);
  }

  protected TargetSelectorUIBean launchTargetSelector(boolean isMonitoringAgent) {
    TargetSelectorUIBean tgtSelUIBean = new TargetSelectorUIBean();
    // Single selection matches updateAgent, which applies only one chosen agent to all targets.
    tgtSelUIBean.setSingleSelect(true);

    // Add the filters to the list of filter groups
    List<AbstractTargetFilter> filterGroups = new ArrayList<AbstractTargetFilter>();
    SQLTargetFilter f1 = new SQLTargetFilter(getFilterQuery());
    filterGroups.add(f1);
    
    // Don't allow to select as agent (monitoring or backup one) the agent currently
    // selected in the other field
    ExcludeSelectedAgentsFilter f2 = new ExcludeSelectedAgentsFilter(isMonitoringAgent);
    ((List) filterGroups).add(f2);

    // Set bean with filtergroup structure - use the same filters to limit search
    TargetSelectorSearchBean targetSelectorSearchBean = tgtSelUIBean.getSearchBean();
    targetSelectorSearchBean.setHiddenFilters(filterGroups);

    // Make sure we don't ask the user to select a target type - only agent - and
    // it needs to fit the type in the filter
    List<String> selectionTypes = Collections.singletonList("oracle_emd");
    targetSelectorSearchBean.setTargetTypes(selectionTypes);
    targetSelectorSearchBean.setTargetTypesToChooseFrom(selectionTypes);

    // Pass the parameters to the target selector
    TargetSelectorUtils.setTargetSelectorParameters(tgtSelUIBean);
    return tgtSelUIBean;
  }

  // Get the query to select emd targets which are local
  private String getFilterQuery() {
    // Lists only agents with no remote_agent property set to 'true', so remote agents can never be
    // chosen.
    String query = "SELECT distinct target_guid " +
            "   FROM mgmt_targets t " + 
            " WHERE NOT EXISTS ( " + 
            "                    SELECT 1 " + 
            "                      FROM mgmt_target_properties p " + 
            "                     WHERE p.target_guid=t.target_guid " + 
            "                       AND p.property_name='remote_agent' " + 
            "                       AND p.property_value='true' " + 
            "                  ) " + 
            "   AND t.target_type = 'oracle_emd'" ; 
    return query;
  }
  
  //
  // Callbacks from the back-end target selector
  //
    
  public void returnMonitoringAgentTargetSelector(ReturnEvent returnEvent) {
    // Every target gets the same selected agent; with no targets set this throws
    // NullPointerException.
    for (DiscoveredTarget target : this.getTargets()) {
      updateAgent(returnEvent, target.getAgents().getMonitoringAgent(), this.getMonitoringAgentEmdUrlInput());
    }
  }

  public void returnBackupAgentTargetSelector(ReturnEvent returnEvent) {
    for (DiscoveredTarget target : this.getTargets()) {
      updateAgent(returnEvent, target.getAgents().getBackupAgent(), this.getBackupAgentEmdUrlInput());
    }
  }


  /**
   * @param valueChangeEvent return event of the target selector carrying the selected agent
   * @param monAgent the monitoring or backup agent to update
   * @param uiComponent ADF input field showing the agent EMD URL
   */
  protected void updateAgent(ReturnEvent valueChangeEvent,
                            DiscoveredTargetMonitoringAgent monAgent,
                            RichInputText uiComponent) {

    TargetInstance ti = SiDiscoveryUiUtil.getTargetInstance(valueChangeEvent);
    // A cancelled selector or an event without a selection yields null and leaves the agent, the
    // bean fields and the UI as they were.
    if (ti != null) {
     String emd = ti.getEmdUrl();

      // Save the value in the target agent management object
      monAgent.setEmdUrl(emd);
      
      // Update the corresponding ui field in this bean
      if (monAgent.isMonitoringAgent()) {
        this.monitoringAgentEmdUrl = emd;
      } else {
        this.backupAgentEmdUrl = emd;
      }

      // Update the UI itself
      SiDiscoveryUiUtil.setRichInputTextValue(uiComponent, ti.getEmdUrl());
    }
  }

  //
  // Private classes, e.g. filter ensuring the same agent / emd url is not selected twice
  //

  private class ExcludeSelectedAgentsFilter extends AbstractJavaTargetFilter {
    private final boolean monitoringAgent;
    
    public ExcludeSelectedAgentsFilter(final boolean monitoringAgent) {
      this.monitoringAgent = monitoringAgent;
    }

    @Override
    public boolean accept(TargetSelectorTarget target) {
      if (target != null) {
        String emdUrl = target.getEmdUrl();
        // Targets without a URL cannot clash with the other agent and are always accepted.
        if (emdUrl != null) {
          // Reads the other field when accept runs, not when the filter is built, so it sees the
          // latest value; a null other field excludes nothing.
          String other = monitoringAgent ? getBackupAgentEmdUrl() : getMonitoringAgentEmdUrl();
          return !emdUrl.equals(other);
        }
      }
      return true;
    }
  }

}
