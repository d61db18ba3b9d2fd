/*
 * Backing-bean handlers for a credential registration page, working on the credential data of a
 * model bean that is resolved from page-flow scope on each call. One action builds a single-select
 * agent target selector whose hidden SQL filter depends on edit mode. Two return handlers copy the
 * chosen agent name into either the monitoring-agent field or the failover-agent field.
 * Value-change listeners keep the privileged-user yes/no flags opposite each other. They also
 * clear dependent credential data when the credential or PDP type changes, and load uploaded SSH
 * key files into the model as text.
 */
package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.view;

import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViDmDbUtil;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSCredentialModel;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.UploadedFile;

public class ViRegisterVSCredentialView
{

  /**
   * Logger
   */
  private static Logger logger = Logger.getLogger(ViRegisterVSCredentialView.class);

  /**
   * Resource key for the selector's page header, resolved through the module's message bundle.
   */
  private static final String VI_AGENT_TARGET_SELECTOR_HEADER = "DM_VS_AGENT_SELECTOR_HEADER";

  private static final String AGENT_TARGET_TYPE = "oracle_emd";
  /**
   * IDs of the private and public key file inputs; sshKeyFileNameChangedListener compares against
   * them, so they must match the page's component IDs.
   */
  private static final String REG_VS_SSHPVTKEY_FILE_COMPID = "if1";
  private static final String REG_VS_SSHPUBKEY_FILE_COMPID = "if2";


  /**
   * Resolved by EL expression on every call; no reference is cached in this view bean.
   */
  private ViRegisterVSCredentialModel getCredentialModelBean()
  {
    return (ViRegisterVSCredentialModel) AdfUtil.resolveVariable("pageFlowScope.vi_modelnmonitor_viRegisterVSCredentialModel");
  }


  /**
   * Action method to prepare the Target Selector - set header, target types and filters
   *
   * @param ae ActionEvent
   */
  public void prepareTargetSelector(ActionEvent ae)
  {
      TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
      // Single select matches the return handlers, which act only when exactly one target comes
      // back.
      targetSelectorUIBean.setSingleSelect(true);
      TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
      List<String> targetTypes = new ArrayList<String>();
      targetTypes.add(AGENT_TARGET_TYPE);
      searchBean.setTargetTypes(targetTypes);
      // The same one-element list presets the search and limits the selectable types, so only
      // agent targets are offered.
      searchBean.setTargetTypesToChooseFrom(targetTypes);
      
    String targetFilterSql = null;
    // Edit mode limits the choice to Linux agents that already carry the VI plugin; otherwise any
    // non-remote Linux agent can be picked.
    if(getCredentialModelBean().isEditMode())
    {
      targetFilterSql = ViDmDbUtil.GET_AGENTS_WITH_VI_PLUGIN_SQL;
    }
    else
    {
      targetFilterSql = ViDmDbUtil.GET_ALL_AGENTS_SQL;
    }

    SQLTargetFilter pluginFilter = new SQLTargetFilter(targetFilterSql);
    List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();
    hiddenFilters.add(pluginFilter);
    searchBean.setHiddenFilters(hiddenFilters);
      
    targetSelectorUIBean.setSearchBean(searchBean);

    String pageHeader = ViModelnmonitorUIUtils.getViModelnmonitorUIMsg(VI_AGENT_TARGET_SELECTOR_HEADER);
    targetSelectorUIBean.setPageHeader(pageHeader);

    // Hands the configured bean to the selector framework; the selection comes back as a
    // ReturnEvent whose value is a TargetSelectorUIBean.
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }


  /**
   * ReturnEvent handler for processing return from Agent Target Selector
   *
   * @param re ReturnEvent
   */
  public void returnFromTargetSelector(ReturnEvent re)
  {
    TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
	 // A null return value leaves the model unchanged.
	 if (bean == null)
            return;
    List<TargetSelectorTarget> targets = bean.getSelectedTargets();
    // Anything but exactly one selected target, including a null or empty list, is ignored, so the
    // previous agent name stays.
    if(targets != null && targets.size() == 1)
    {
      TargetSelectorTarget target = targets.get(0);
      getCredentialModelBean().getCredentialData().setMonitoringAgentName(target.getTargetName());
    }
  }

  /**
   * ReturnEvent handler for processing return from Failover Agent Target Selector
   *
   * @param re ReturnEvent
   */
  public void returnFromFailoverAgentSelector(ReturnEvent re)
  {
    // Same checks as returnFromTargetSelector, but the result goes into the failover agent field.
    TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
	 if (bean == null)
            return;
    List<TargetSelectorTarget> targets = bean.getSelectedTargets();
    if(targets != null && targets.size() == 1)
    {
      TargetSelectorTarget target = targets.get(0);
      getCredentialModelBean().getCredentialData().setFailoverMonitoringAgentName(target.getTargetName());
    }
  }

  /**
   * ValueChangedListener for privileged user field
   *
   * @param valueChangeEvent ValueChangeEvent
   */
  public void privUserSelectionChangedListener(final ValueChangeEvent valueChangeEvent)
  {
    // Both components share this listener and are told apart by ID; events from any other ID
    // change nothing.
    String src = valueChangeEvent.getComponent().getId();
    if(src.equals("privUserY"))
    {
      // Both flags are set on each event, so exactly one is true afterwards.
      getCredentialModelBean().getCredentialData().setPrivilegedUserYes(true);
      getCredentialModelBean().getCredentialData().setPrivilegedUserNo(false);
    }
    else if(src.equals("privUserN"))
    {
      getCredentialModelBean().getCredentialData().setPrivilegedUserNo(true);
      getCredentialModelBean().getCredentialData().setPrivilegedUserYes(false);
    }

  }

  /**
   * ValueChangedListener for Credential Type
   *
   * @param valueChangeEvent ValueChangeEvent
   */
  public void credTypeSelectionChangedListener(final ValueChangeEvent valueChangeEvent)
  {
    // A credential type change resets both entered attribute values and flags; a PDP type change
    // below resets only the flags.
    getCredentialModelBean().getCredentialData().clearCredentialDataAtts();
    getCredentialModelBean().getCredentialData().clearCredentialDataFlags();
  }

  /**
   * ValueChangedListener for PDP Type
   *
   * @param valueChangeEvent ValueChangeEvent
   */
  public void pdpTypeSelectionChangedListener(final ValueChangeEvent valueChangeEvent)
  {
    getCredentialModelBean().getCredentialData().clearCredentialDataFlags();
  }


  /**
   * ValueChangedListener for ssh key file names
   *
   * @param valueChangeEvent ValueChangeEvent
   */
  public void sshKeyFileNameChangedListener(final ValueChangeEvent valueChangeEvent)
  {
    try
    {
      String compId = valueChangeEvent.getComponent().getId();
      // A cleared file field gives a null value, which clears the stored key. Any read failure
      // lands in the catch below.
      UploadedFile fileobj = (UploadedFile) valueChangeEvent.getNewValue();
      // Example: a file uploaded through if1 fills sshPrivateKey with its contents, one through
      // if2 fills sshPublicKey, and any other ID stores nothing.
      if(compId.equals(REG_VS_SSHPVTKEY_FILE_COMPID))
      {
        getCredentialModelBean().getCredentialData().setSshPrivateKey(fileobj == null ? null : ViModelnmonitorUIUtils.getFileContents(fileobj.getInputStream()));
      }
      else if(compId.equals(REG_VS_SSHPUBKEY_FILE_COMPID))
      {
        getCredentialModelBean().getCredentialData().setSshPublicKey(fileobj == null ? null : ViModelnmonitorUIUtils.getFileContents(fileobj.getInputStream()));
      }
    }
    catch(Exception e)
    {
      // A failure such as an I/O error while reading the upload becomes a global error message
      // (null client ID) with the exception text. The setter is skipped, so the stored key keeps
      // its old value.
      FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, null, e.getMessage());
      FacesContext.getCurrentInstance().addMessage(null, message);

    }
  }
}
