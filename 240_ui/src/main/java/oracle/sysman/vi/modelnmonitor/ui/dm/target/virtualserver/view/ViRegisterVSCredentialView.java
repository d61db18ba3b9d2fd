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
import oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSCredentialModel;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * Backing bean for the monitoring agent and credential dialogs. It keeps no state of its own and
 * reads and writes the page-flow-scoped credential model on every call.
 */
public class ViRegisterVSCredentialView
{
    
    private static Logger logger = Logger.getLogger(ViRegisterVSCredentialView.class);
    
    private static final String VI_AGENT_TARGET_SELECTOR_HEADER = "DM_VS_AGENT_SELECTOR_HEADER";
    
    private static final String AGENT_TARGET_TYPE = "oracle_emd";
    
    /**
     * Component ids of the two file inputs. sshKeyFileNameChangedListener compares against them,
     * so they must match the ids used on the page.
     */
    private static final String REG_VS_SSHPVTKEY_FILE_COMPID = "if1";
    
    private static final String REG_VS_SSHPUBKEY_FILE_COMPID = "if2";
    
    /**
     * Method to return the value bound to the vi_modelnmonitor_viRegisterVSCredentialModel variable in the EL.
     * 
     * @return
     */
    private ViRegisterVSCredentialModel getCredentialModelBean()
    {
        return (ViRegisterVSCredentialModel) AdfUtil
                .resolveVariable("pageFlowScope.vi_modelnmonitor_viRegisterVSCredentialModel");
    }
    
    /**
     * Handler method for the Choose Button in the Default and Override Monitoring Agent/Credential dialogs to invoke and configure the
     * Target Selector Picker.
     * 
     * @param ae
     */
    public void prepareTargetSelector(ActionEvent ae)
    {
        // First we create a new TargetSelectorUIBean instance, specify whether it allows
        // single or multiple selection, and specify which agent targets to filter by
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        
        // Here we specify single-selection
        targetSelectorUIBean.setSingleSelect(true);
        
        // Here we specify how the search dialog should be configured for this use-case.
        TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
        
        // Here we specify to filter by Agent targets only.
        List<String> targetTypes = new ArrayList<String>();
        // The same list feeds both the searchable types and the types offered for choice, so the
        // picker can show agents only.
        targetTypes.add(AGENT_TARGET_TYPE);
        searchBean.setTargetTypes(targetTypes);
        searchBean.setTargetTypesToChooseFrom(targetTypes);
        
        // Only two queries are possible, both built from constants, so the filter SQL holds no
        // user input.
        String targetFilterSql = null;
        /**
         * In edit mode, retrieve only the Linux agents on which the plugin is deployed, irrespective of plugin version.
         * Otherwise, retrieve all Linux agent targets.
         */
        if (getCredentialModelBean().isEditMode())
        {
            targetFilterSql = "SELECT target_guid FROM gc_current_deployed_plugin p, mgmt_targets t WHERE p.destination_type = 'Agent' AND " +
                    "p.plugin_id = 'oracle.sysman.vi' AND p.content_type = 'Plugin' AND t.target_type = '" + AGENT_TARGET_TYPE +
                    "' AND category_prop_1 = 'Linux' AND p.destination_name = t.target_name";
        }
        else
        {
            targetFilterSql = "SELECT target_guid FROM mgmt_targets "
                    + "WHERE target_type='" + AGENT_TARGET_TYPE + "' AND category_prop_1 = 'Linux'";
            
        }
        // The filter is hidden, so the user cannot clear it. The picker can list only the GUIDs
        // the query returns.
        SQLTargetFilter pluginFilter = new SQLTargetFilter(targetFilterSql);
        List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();
        hiddenFilters.add(pluginFilter);
        searchBean.setHiddenFilters(hiddenFilters);
        
        targetSelectorUIBean.setSearchBean(searchBean);
        
        // Header for the Target Selector
        String pageHeader = ViModelnmonitorUIUtils.getViModelnmonitorUIMsg(VI_AGENT_TARGET_SELECTOR_HEADER);
        targetSelectorUIBean.setPageHeader(pageHeader);
        
        // Finally, we hand the TargetSelectorUIBean instance over to the target selector.
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }
    
    /**
     * Handler method for the Ok Button in the Default Monitoring Agent Target Selector to process the selected target.
     * 
     * @param re
     */
    public void returnFromTargetSelector(ReturnEvent re)
    {
        // First, we retrieve the TargetSelectorUIBean instance from the return event, which
        // was set in the prepareTargetSelector() method, discussed above.
        TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
        
        // The return value can be null in various scenarios. For example, if the user cancels the
        // selection by pressing the Cancel button or the "X" icon on the dialog. So, we
        // first do a 'null-check' to ensure that there's a valid return value, and
        // just return from this method if the return value doesn't exist.
        if (bean == null)
        {
            // A null return value means the dialog was dismissed, and the current agent name is
            // left unchanged.
            return;
        }
        
        // Otherwise, we retrieve the list of selected targets from the TargetSelectorUIBean
        // instance, and store the first selected target object in the model.
        List<TargetSelectorTarget> targets = bean.getSelectedTargets();
        // Any other count, including none or several, leaves the existing agent name untouched.
        // The picker is single-select, so a count of one is expected.
        if (targets != null && targets.size() == 1)
        {
            // Sanity-check. Make sure there's only one selected target.
            TargetSelectorTarget target = targets.get(0);
            // Only the target name is stored, not the GUID or the type.
            getCredentialModelBean().getCredentialData().setMonitoringAgentName(target.getTargetName());
        }
    }
    
    /**
     * Handler method for the Ok Button in the Failover Monitoring Agent Target Selector to process the selected target.
     * 
     * @param re
     */
    public void returnFromFailoverAgentSelector(ReturnEvent re)
    {
        // First, we retrieve the TargetSelectorUIBean instance from the return event, which
        // was set in the prepareTargetSelector() method, discussed above.
        TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
        
        // The return value can be null in various scenarios. For example, if the user cancels the
        // selection by pressing the Cancel button or the "X" icon on the dialog. So, we
        // first do a 'null-check' to ensure that there's a valid return value, and
        // just return from this method if the return value doesn't exist.
        if (bean == null)
        {
            // A dismissed failover picker leaves the failover agent name unchanged.
            return;
        }
        
        // Otherwise, we retrieve the list of selected targets from the TargetSelectorUIBean
        // instance, and store the first selected target object in the model.
        List<TargetSelectorTarget> targets = bean.getSelectedTargets();
        if (targets != null && targets.size() == 1)
        {
            // Sanity-check. Make sure there's only one selected target.
            TargetSelectorTarget target = targets.get(0);
            // This writes the failover agent field and leaves the primary monitoring agent alone.
            getCredentialModelBean().getCredentialData().setFailoverMonitoringAgentName(target.getTargetName());
        }
    }
    
    /**
     * Handler method for listening to the value changed of the Privileged User selection in the Default and Override Monitoring Agent/Credential
     * dialog.
     * 
     * @param valueChangeEvent
     */
    public void privUserSelectionChangedListener(ValueChangeEvent valueChangeEvent)
    {
        // The two radio components share this listener and are told apart by their ids. Any other
        // id changes nothing.
        String src = valueChangeEvent.getComponent().getId();
        
        if (src.equals("privUserY"))
        {
            // Both flags are set together so that the Yes and No flags never read true at the same
            // time.
            getCredentialModelBean().getCredentialData().setPrivilegedUserYes(true);
            getCredentialModelBean().getCredentialData().setPrivilegedUserNo(false);
        }
        else if (src.equals("privUserN"))
        {
            getCredentialModelBean().getCredentialData().setPrivilegedUserNo(true);
            getCredentialModelBean().getCredentialData().setPrivilegedUserYes(false);
        }
    }
    
    /**
     * Handler method for listening to the value changed of the Credential Type selection in the Default and Override Monitoring Agent/Credential
     * dialog.
     * 
     * @param valueChangeEvent
     */
    public void credTypeSelectionChangedListener(ValueChangeEvent valueChangeEvent)
    {
        // Changing the credential type clears both the values entered and the flags, so fields
        // from the previous type are not carried over.
        getCredentialModelBean().getCredentialData().clearCredentialDataAtts();
        getCredentialModelBean().getCredentialData().clearCredentialDataFlags();
    }
    
    /**
     * Handler method for listening to the value changed of the PDP Type selection in the Root Privileged Credentials dialog.
     * 
     * @param valueChangeEvent
     */
    public void pdpTypeSelectionChangedListener(ValueChangeEvent valueChangeEvent)
    {
        // A PDP type change clears only the flags. User name, password and key contents are kept.
        getCredentialModelBean().getCredentialData().clearCredentialDataFlags();
    }
    
    /**
     * Handler method for listening to the value changed of the File Input Text selection in the SSH Key Credentials
     * dialog.
     * 
     * @param valueChangeEvent
     */
    public void sshKeyFileNameChangedListener(ValueChangeEvent valueChangeEvent)
    {
        // Any failure here is shown as a page error message rather than thrown. This covers an
        // unexpected id match or a read error.
        try
        {
            String compId = valueChangeEvent.getComponent().getId();
            
            // The new value is null when the file input is cleared, which clears the stored key.
            UploadedFile fileobj = (UploadedFile) valueChangeEvent.getNewValue();
            
            // The id decides whether the file contents become the private key or the public key.
            // An unknown id is ignored.
            if (compId.equals(REG_VS_SSHPVTKEY_FILE_COMPID))
            {
                getCredentialModelBean().getCredentialData()
                        .setSshPrivateKey(fileobj == null ? null : ViModelnmonitorUIUtils.getFileContents(fileobj.getInputStream()));
            }
            else if (compId.equals(REG_VS_SSHPUBKEY_FILE_COMPID))
            {
                getCredentialModelBean().getCredentialData().setSshPublicKey(fileobj == null ? null : ViModelnmonitorUIUtils.getFileContents(fileobj.getInputStream()));
            }
        }
        catch (Exception e)
        {
            // The message uses only the exception text as its detail. If that text is null, the
            // message has no detail.
            FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, null, e.getMessage());
            FacesContext.getCurrentInstance().addMessage(null, message);
        }
    }
}
