/*
 * Page view bean for the scale-up configuration screens. It takes the shared ScaleupDomainState
 * from the current train bean and routes UI events to it: the target selector, credential and
 * server-start popups, remote file browser, software library selector, script viewer and download,
 * and disclosure and lock toggles. Most handlers end with a partial refresh of emT:pgl1. Popup
 * launchers record the launch source client id in a field so the matching return handler acts on
 * the same item. The table handlers pick a table by button id and assign it to the inherited table
 * field, and the disabled-state checks then read that field.
 */
package oracle.sysman.fmw.provisioning.ui.scaleup.view;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emas.fmw.provcommon.model.provflow.exception.ProvisioningValidationException;
import oracle.sysman.fmw.provisioning.model.common.bean.CustomVariable;
import oracle.sysman.fmw.provisioning.model.common.bean.Host;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.BaseFmwProvisioningBean;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.JmsResource;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicMachine;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer;
import oracle.sysman.fmw.provisioning.model.scaleup.state.ScaleupDomainState;
import oracle.sysman.fmw.provisioning.model.scaleup.validator.ScaleupDomainValidator;
import oracle.sysman.fmw.provisioning.ui.common.view.AbstractTableViewBean;
import oracle.sysman.fmw.provisioning.ui.scaleup.pagemodel.ScaleupDomainTrainBean;
import oracle.sysman.fmw.provisioning.ui.util.FmwProvisioningUiUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class ScaleupDomainView extends AbstractTableViewBean
{
    private ScaleupDomainState      state          = null;
    /**
     * Client id of the component that launched the credential popup, kept between launchCredsPopup
     * and returnFromCredsPopup.
     */
    private String                  credLauncherId = null;
    private String                  scriptId       = null;
    /**
     * Client id of the component that launched the server start popup, kept between
     * launchServerStartPopup and returnFromServerStartPopup.
     */
    private String                  serverId       = null;
    private final Logger            logger         = Logger.getLogger(ScaleupDomainView.class);

    public ScaleupDomainView()
    {
        // The current train instance is cast to ScaleupDomainTrainBean, so this view shares its
        // state object and any change made here is seen by the train.
        state = ((ScaleupDomainTrainBean) ScaleupDomainTrainBean.getCurrentInstance()).getState();
    }

    public void launchTargetSelector(ActionEvent ae)
    {
        try
        {
            // The button's component id tells the state which selector field is being launched;
            // the resulting selector bean is then handed to the selector utilities.
            state.initTargetSelector(ae.getComponent().getId(), EMSecurityContext.getConnection());
            TargetSelectorUtils.setTargetSelectorParameters(state.getTargetSelectorUIBean());
        }
        catch (Exception e)
        {
            logger.severe("Unable to initialize target selector. " + e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(ae.getComponent().getId(), e.getMessage(), e.getMessage());
        }
    }

    public void returnFromTargetSelector(ReturnEvent re)
    {
        try
        {
            // The same component id is used on return, so the selected targets are applied to the
            // field that opened the selector.
            state.handleSelectedTarget(re.getComponent().getId(), (TargetSelectorUIBean) re.getReturnValue(), EMSecurityContext.getConnection());
            AdfUtil.addPartialTarget("emT:pgl1");
        }
        catch (Exception e)
        {
            logger.severe("Unable to fetch selected targets. " + e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(re.getComponent().getId(), e.getMessage(), e.getMessage());
        }
    }

    public void launchCredsPopup(PopupFetchEvent pfe)
    {
        // The id is stored before the try, so returnFromCredsPopup populates the same field even
        // if initialization below fails.
        credLauncherId = pfe.getLaunchSourceClientId();
        try
        {
            state.initCredSegmentBean(credLauncherId);
        }
        catch (Exception e)
        {
            logger.severe("Unable to initialize cred bean. " + e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(credLauncherId, e.getMessage(), e.getMessage());
        }
    }

    public void returnFromCredsPopup(DialogEvent de)
    {
        // Only an ok or yes outcome applies the chosen credential; a null or any other outcome
        // leaves the state unchanged.
        if (de.getOutcome() != null && (de.getOutcome().equals(DialogEvent.Outcome.ok) || de.getOutcome().equals(DialogEvent.Outcome.yes)))
        {
            try
            {
                state.populateFromSelectedCred(credLauncherId);
                AdfUtil.addPartialTarget("emT:pgl1");
            }
            catch (ProvisioningValidationException e)
            {
                // Validation failures are shown as messages and the region is not refreshed.
                FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
            }
        }
    }

    public void testCredential(ActionEvent ae)
    {

        try
        {
            ((ScaleupDomainValidator) state.getValidator()).testCredentials(ae.getComponent().getId());
            ResourceBundle rb = FmwProvisioningUiUtil.getUiResourceBundle();
            FmwProvisioningUiUtil.addInfoMessage(null, rb.getString("TEST_CRED_SUC_INFO_HDR"), rb.getString("TEST_CRED_SUC_INFO_MSG"));

        }
        catch (ProvisioningValidationException e)
        {

            FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
        }
    }

    public void launchRfb(ActionEvent ae)
    {
        // No exception handling here, so anything thrown by the state reaches the framework.
        state.prepareRemoteFileBrowser(ae.getComponent().getId());
    }

    public void returnFromRfb(ReturnEvent re)
    {
        // The return value is passed to the state as a raw list, keyed by the returning
        // component's id.
        state.populateSelectedFolder(re.getComponent().getId(), (List) re.getReturnValue());
        AdfUtil.addPartialTarget("emT:pgl1");
    }

    /**
     * Prepares entity selector bean to show software library selector.
     */
    public void launchEntitySelector(ActionEvent ae)
    {
        // A null event does nothing.
        if (ae != null)
        {
            state.prepareSwlibSelector();
        }
    }

    /**
     * On return from entity selector, selected softwarelibrary file/component is added to config plan.
     */
    public void returnFromEntitySelector(ReturnEvent re)
    {
        // A null return value skips population; the selection itself is read from the inter-page
        // message bean, not from the return value.
        if (re.getReturnValue() != null)
        {
            try
            {
                state.populateSelectedEntity(InterPageMessageBean.getCurrentInstance());
                AdfUtil.addPartialTarget("emT:pgl1");
            }
            catch (ProvisioningValidationException e)
            {
                FmwProvisioningUiUtil.addErrorMessages(e.getMessageList());
            }
        }
    }

    public void launchScriptViewerPopup(PopupFetchEvent pfe)
    {
        // The launching id is stored in scriptId and passed to the state to load the script for
        // viewing.
        scriptId = pfe.getLaunchSourceClientId();
        try
        {
            state.launchScriptViewerPopup(scriptId);
        }
        catch (Exception e)
        {
            logger.severe("Unable to read file. " + e.getMessage(), e);
            FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
        }
    }

    /**
     * Download listener: a null context writes nothing. On failure the error is logged and shown,
     * then rethrown as an IOException so the download ends with an error.
     */
    public void downloadFile(FacesContext context, OutputStream out) throws IOException
    {
        if (context != null)
        {
            try
            {
                state.downloadFile(out, InterPageMessageBean.getCurrentInstance());
            }
            catch (Exception e)
            {
                logger.severe("Unable to read file. " + e.getMessage(), e);
                FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
                throw new IOException(e.getMessage(), e);
            }
        }
    }

    public void clearScriptSelection(ActionEvent ae)
    {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

        if (ae != null)
        {
            // The "currScript" parameter decides which script to clear: "pre" in any letter case
            // clears the pre-script, and any other value, including a missing one, clears the
            // post-script.
            if ("pre".equalsIgnoreCase((String) ipmBean.getParams().get("currScript")))
            {
                state.setPreScript(null);
            }
            else
            {
                state.setPostScript(null);
            }
        }
    }

    public void refreshTopology(ValueChangeEvent vce)
    {
        if (vce != null)
        {
            AdfUtil.addPartialTarget("emT:pgl1");
        }
    }

    /**
     * A refresh failure is reported, but the region is still refreshed afterwards through
     * refreshTopology.
     */
    public void refreshJvmdServers(ValueChangeEvent vce)
    {
        if (vce != null)
        {
            try
            {
                state.refreshJvmdServerList();
            }
            catch (Exception e)
            {
                logger.severe("Unable to refresh JVMD server list. " + e.getMessage(), e);
                FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
            }

            refreshTopology(vce);
        }
    }

    public void handleDisclosure(DisclosureEvent de)
    {
        state.handleDisclosure(InterPageMessageBean.getCurrentInstance(), de.isExpanded());
    }
    
    public void handleLock(ActionEvent ae)
    {
        String baseId = "emT";
        UIComponent comp = ae.getComponent();
        
        String id = comp.getId();
        // The container four levels above the button is refreshed as well as the button, both
        // addressed under the "emT" prefix.
        String parentId = comp.getParent().getParent().getParent().getParent().getId();
        
        state.handleLock(InterPageMessageBean.getCurrentInstance());
        AdfUtil.addPartialTarget(baseId + ":" + id);
        AdfUtil.addPartialTarget(baseId + ":" + parentId);
    }

    @Override
    public void removeRows(ActionEvent ae)
    {
        // Button ids select the table: dc custom variables, dh hosts, dm machines, ds servers, dj
        // JMS resources.
        String id = ae.getComponent().getId();

        if (id.equals("dc"))
        {
            table = (RichTable) AdfUtil.findComponent("emT:pcc:tc");
            Iterator iter = table.getSelectedRowKeys().iterator();
            List<CustomVariable> removals = new ArrayList<CustomVariable>();
            while (iter.hasNext())
            {
                // Setting each selected row key makes that row current so getRowData returns it;
                // all rows are collected first and then removed in one call.
                table.setRowKey(iter.next());
                removals.add((CustomVariable) table.getRowData());
            }
            state.removeCustomVariables(removals);
        }
        if (id.equals("dh"))
        {
            table = (RichTable) AdfUtil.findComponent("emT:pch:th");
            Iterator iter = table.getSelectedRowKeys().iterator();
            List<Host> hosts = new ArrayList<Host>();
            while (iter.hasNext())
            {
                table.setRowKey(iter.next());
                hosts.add((Host) table.getRowData());
            }
            state.removeHostList(hosts);
        }
        else if (id.equals("dm"))
        {
            table = (RichTable) AdfUtil.findComponent("emT:pcm:tm");
            Iterator iter = table.getSelectedRowKeys().iterator();
            List<BaseFmwProvisioningBean> machines = new ArrayList<BaseFmwProvisioningBean>();
            while (iter.hasNext())
            {
                table.setRowKey(iter.next());
                machines.add((WebLogicMachine) table.getRowData());
            }

            // Machines and JMS resources are deleted straight from the configuration plan, while
            // the other types go through state methods.
            state.getContext().getConfigPlan().deleteEntities(ConfigPlan.ENTITY_TYPE.MACHINE, machines);
        }
        else if (id.equals("ds"))
        {
            table = (RichTable) AdfUtil.findComponent("emT:pcs:ts");
            Iterator iter = table.getSelectedRowKeys().iterator();
            List<BaseFmwProvisioningBean> servers = new ArrayList<BaseFmwProvisioningBean>();
            while (iter.hasNext())
            {
                table.setRowKey(iter.next());
                servers.add((WebLogicServer) table.getRowData());
            }
            try
            {
                // A server removal failure is logged and shown; the selection is still cleared and
                // the region refreshed.
                state.removeServers(servers);
            }
            catch (Exception e)
            {
                logger.severe("Unable to remove servers. " + e.getMessage(), e);
                FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
            }
        }
        else if (id.equals("dj"))
        {
            table = (RichTable) AdfUtil.findComponent("emT:pcj:tj");
            Iterator iter = table.getSelectedRowKeys().iterator();
            List<BaseFmwProvisioningBean> jms = new ArrayList<BaseFmwProvisioningBean>();
            while (iter.hasNext())
            {
                table.setRowKey(iter.next());
                jms.add((JmsResource) table.getRowData());
            }

            state.getContext().getConfigPlan().deleteEntities(ConfigPlan.ENTITY_TYPE.JMS_SERVER, jms);
        }

        // The selection on the table just used is cleared so no keys remain pointing at removed
        // rows.
        table.getSelectedRowKeys().removeAll();
        AdfUtil.addPartialTarget("emT:pgl1");
    }

    public void addRow(ActionEvent ae)
    {
        String id = ae.getComponent().getId();

        // Button ids: ac adds a custom variable, am a machine, as a server, cs clones the selected
        // server, aj a JMS resource.
        if (id.equals("ac"))
        {
            table = (RichTable) AdfUtil.findComponent("emT:pcc:tc");
            state.addCustomVariable();
            // The new row is taken to be last, so the row index is set to size minus one; with
            // three custom variables after the add, index 2 becomes current and is selected below.
            table.setRowIndex(state.getCustomVars().size() - 1);
        }
        if (id.equals("am"))
        {
            table = (RichTable) AdfUtil.findComponent("emT:pcm:tm");
            state.addMachine();
            table.setRowIndex(state.getContext().getConfigPlan().getMachines().size() - 1);
        }
        else if (id.equals("as"))
        {
            table = (RichTable) AdfUtil.findComponent("emT:pcs:ts");
            try
            {
                state.addServer(null);
            }
            catch (Exception e)
            {
                logger.severe("Unable to add server. " + e.getMessage(), e);
                FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
            }

            table.setRowIndex(state.getContext().getConfigPlan().getServers().size() - 1);
        }
        else if (id.equals("cs"))
        {
            table = (RichTable) AdfUtil.findComponent("emT:pcs:ts");
            Iterator iter = table.getSelectedRowKeys().iterator();
            // Only the first selected row is cloned; isCloneServerDisabled keeps the button
            // disabled unless exactly one row is selected.
            if (iter.hasNext())
            {
                table.setRowKey(iter.next());
                WebLogicServer src = (WebLogicServer) table.getRowData();

                try
                {
                    state.addServer(src);
                }
                catch (TargetException e)
                {
                    logger.severe("Unable to clone server. " + e.getMessage(), e);
                    FmwProvisioningUiUtil.addErrorMessage(null, e.getMessage(), e.getMessage());
                }
            }

            // After the clone attempt, the last server row becomes the current row.
            table.setRowIndex(state.getContext().getConfigPlan().getServers().size() - 1);
        }
        else if (id.equals("aj"))
        {
            table = (RichTable) AdfUtil.findComponent("emT:pcj:tj");
            state.addJmsServer();
            table.setRowIndex(state.getContext().getConfigPlan().getJmsResources().size() - 1);
        }

        // The old selection is replaced by the current row, the one just added or cloned.
        table.getSelectedRowKeys().removeAll();
        table.getSelectedRowKeys().add(table.getRowKey());
        AdfUtil.addPartialTarget("emT:pgl1");
    }

    public boolean isDeleteCustomVarsDisabled()
    {
        // Each of these checks assigns the table field before delegating, because the inherited
        // and private checks read that field.
        table = (RichTable) AdfUtil.findComponent("emT:pcc:tc");

        return super.isDeleteDisabled();
    }

    public boolean isDeleteHostsDisabled()
    {
        table = (RichTable) AdfUtil.findComponent("emT:pch:th");

        return super.isDeleteDisabled();
    }
    
    public boolean isDeleteMachinesDisabled()
    {
        table = (RichTable) AdfUtil.findComponent("emT:pcm:tm");

        return isDeleteProvBeanDisabled();
    }

    public boolean isDeleteServersDisabled()
    {
        table = (RichTable) AdfUtil.findComponent("emT:pcs:ts");

        return isDeleteProvBeanDisabled();
    }

    /**
     * Disabled when nothing is selected, when any selected server is editable or admin, or when
     * more than one row is selected. For example, with two non-editable, non-admin rows, count
     * reaches 1 on the first and 2 on the second, which is more than 1, so cloning is disabled.
     */
    public boolean isCloneServerDisabled()
    {
        table = (RichTable) AdfUtil.findComponent("emT:pcs:ts");
        boolean disabled = false;
        RowKeySet keys = table.getSelectedRowKeys();

        if (keys != null && keys.getSize() != 0)
        {
            Iterator iter = keys.iterator();
            int count = 0;

            while (iter.hasNext())
            {
                table.setRowKey(iter.next());
                WebLogicServer server = (WebLogicServer) table.getRowData();

                if (server != null && server.isEditable())
                {
                    disabled = true;
                    break;
                }

                if (server != null && server.isAdmin())
                {
                    disabled = true;
                    break;
                }

                if (++count > 1)
                {
                    disabled = true;
                    break;
                }
            }
        }
        else
        {
            disabled = true;
        }

        return disabled;
    }

    public boolean isDeleteJmsServersDisabled()
    {
        table = (RichTable) AdfUtil.findComponent("emT:pcj:tj");

        return isDeleteProvBeanDisabled();
    }

    /**
     * Disabled when nothing is selected or when any selected row is not editable; rows whose data
     * is null are skipped. The caller must assign the table first.
     */
    private boolean isDeleteProvBeanDisabled()
    {
        boolean disabled = false;
        RowKeySet keys = table.getSelectedRowKeys();

        if (keys != null && keys.getSize() != 0)
        {
            Iterator iter = keys.iterator();

            while (iter.hasNext())
            {
                table.setRowKey(iter.next());
                BaseFmwProvisioningBean bean = (BaseFmwProvisioningBean) table.getRowData();

                if (bean != null && !bean.isEditable())
                {
                    disabled = true;
                    break;
                }
            }
        }
        else
        {
            disabled = true;
        }

        return disabled;
    }

    @Override
    public void tableSelectionListener(SelectionEvent selectionEvent)
    {
        // Any selection change refreshes the region, so the add, delete and clone buttons
        // recompute their disabled state.
        if (selectionEvent != null)
        {
            AdfUtil.addPartialTarget("emT:pgl1");
        }
    }

    public void launchServerStartPopup(PopupFetchEvent pfe)
    {
        serverId = pfe.getLaunchSourceClientId();
        // The launching id is stored in serverId so the return handler saves parameters for the
        // same server.
        state.launchServerStartPopup(serverId);
    }

    public void returnFromServerStartPopup(DialogEvent de)
    {
        // Start parameters are saved only on an ok or yes outcome; any other outcome discards
        // them.
        if (de.getOutcome() != null && (de.getOutcome().equals(DialogEvent.Outcome.ok) || de.getOutcome().equals(DialogEvent.Outcome.yes)))
        {
            state.saveServerStartParams(serverId);
        }
    }

    public ScaleupDomainState getState()
    {
        return state;
    }
}
