package oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.view;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.modelnmonitor.ui.dm.ViModelnmonitorUIUtils;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSCredentialData;
import oracle.sysman.vi.modelnmonitor.ui.dm.target.virtualserver.model.ViRegisterVSModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Backing bean for the virtual server registration table. The rows, the selection and the server
 * text all live in the page-flow-scoped model.
 */
public class ViRegisterVSView
{

    private RichTable vsTable;

    /**
     * Id of the job confirmation popup that is shown once the registration job has been submitted.
     */
    private static final String REG_VS_JOB_CONF_POPUP_ID = "p4";

    private static Logger logger = Logger.getLogger(ViRegisterVSView.class);

    /**
     * Return the model bean corresponding to the VI Virtual Server Model.
     * 
     * @return ViRegisterVSModel
     */
    private ViRegisterVSModel getRegVSModelBean()
    {
        return (ViRegisterVSModel) AdfUtil.resolveVariable("pageFlowScope.vi_modelnmonitor_viRegisterVSModel");
    }

    /**
     * @param vsTable
     *            the vsTable to set
     */
    public void setVsTable(RichTable vsTable)
    {
        this.vsTable = vsTable;
    }

    /**
     * @return the vsTable
     */
    public RichTable getVsTable()
    {
        return vsTable;
    }

    /**
     * Dialog listener which is added to the virtual server addition dialog box of multiple target registration page.
     * </p>
     * 
     * @param de
     */
    public void addVSListener(DialogEvent de)
    {
        //Read the user input from the text area
        String serverList = getRegVSModelBean().getServerList();

        //Proceed only if the input could be validated
        if (ViDmTargetDataValidationUtil.validateServers(serverList))
        {
            //List to store the tokenized input of the user
            List<String> tempVsList = resolveServerList(serverList);

            // The resolved names are turned into an array for addRegisterVSData, and each name
            // adds one row.
            String[] hostOrIPAddrList = new String[tempVsList.size()];
            tempVsList.toArray(hostOrIPAddrList);

            //Finally add the host names or ip addresses to the primary table
            addRegisterVSData(hostOrIPAddrList);
        }
        //Clear the list of VS
        clearRegisterVSList();
    }

    /**
     * A handler method for the override button in the VS registration table. It invokes the respective dialog box in the page.
     * 
     * @param ae
     */
    public void overridePopupListener(ActionEvent ae)
    {
        // Chooses the values to pre-fill in the override dialog, then opens popup p3.
        ViRegisterVSModel registerVSModel = getRegVSModelBean();

        boolean prePopulateOverrideFields = true;

        ViRegisterVSCredentialData credentialData = registerVSModel.getDefaultCredentialData();

        List<ViRegisterVSData> vsSelectedData = registerVSModel.getVsSelectedData();
        if (vsSelectedData != null)
        {
            // With a single selected row, that row's own credentials are used, whether they are
            // the defaults or an override.
            Iterator iter = vsSelectedData.iterator();
            //Pre-populate the credential data from the selected VS if exactly one VS is selected for override.
            if (vsSelectedData.size() == 1)
            {
                // indexOf relies on equals, so it finds the same object instance that is held in
                // the table list.
                int index = registerVSModel.getVsList().indexOf(iter.next());
                ViRegisterVSData vsData = registerVSModel.getVsList().get(index);
                credentialData = vsData.getCredentialData();
            }
            else //Do not pre-populate the credential data if at least one of the selected VS has credential overridden.
            {
                // With several rows selected, the default credentials are pre-filled only if none
                // of those rows has been overridden. Otherwise the dialog starts empty.
                while (iter.hasNext())
                {
                    int index = registerVSModel.getVsList().indexOf(iter.next());
                    ViRegisterVSData vsData = registerVSModel.getVsList().get(index);
                    if (vsData.getAgentAndCredentials().equals("Override"))
                    {
                        prePopulateOverrideFields = false;
                        break;
                    }
                }
            }
        }

        // When no row is selected, the default credentials are pre-filled.
        if (prePopulateOverrideFields)
        {
            // A new copy is built, so edits made in the dialog do not change the source
            // credentials.
            ViRegisterVSCredentialData overrideCredData = setRegisterVSCredentialData(credentialData);

            //Set the pre-populated values to the overridden field
            registerVSModel.setOverriddenCredentialData(overrideCredData);
        }
        else
        {
            //set the overridden credential as empty
            registerVSModel.setOverriddenCredentialData(new ViRegisterVSCredentialData());
        }
        // The popup is opened through client script after the override data has been prepared, so
        // that it renders with those values.
        AdfUtil.addScript("showPopup_p3();");
    }

    /**
     * Dialog listener which is added to populate the override credential information - monitoring agent and credentials information.
     * </p>
     * 
     * @param de
     */
    public void overrideSelectedVSListener(DialogEvent de)
    {
        ViRegisterVSModel registerVSModel = getRegVSModelBean();

        ViRegisterVSCredentialData oCredData = registerVSModel.getOverriddenCredentialData();

        // On validation failure nothing is changed and the selection is kept.
        if (ViDmTargetDataValidationUtil.validateTargetRegInputs("Override"))
        {
            List<ViRegisterVSData> vsSelectedData = registerVSModel.getVsSelectedData();
            if (vsSelectedData != null)
            {
                Iterator iter = vsSelectedData.iterator();
                while (iter.hasNext())
                {
                    int overrideVSIndex = registerVSModel.getVsList().indexOf(iter.next());
                    ViRegisterVSData overrideVSData = registerVSModel.getVsList().get(overrideVSIndex);
                    
                    // Each row gets its own copy of the dialog data, so later edits to one row do
                    // not affect another.
                    ViRegisterVSCredentialData overrideCredData = setRegisterVSCredentialData(oCredData);
                    overrideVSData.setCredentialData(overrideCredData);
                    overrideVSData.setAgentAndCredentials("Override");
                }
                
                // Both the model selection and the table's selected rows are cleared, so the next
                // action does not act on stale rows.
                clearSelectedVS();
                ViModelnmonitorUIUtils.clearSelectedRows(vsTable);
            }
        }
    }

    /**
     * Action listener which is added to reset the monitoring agent and credentials information.
     * </p>
     * 
     * @param ae
     */
    public void resetSelectedVSListener(ActionEvent ae)
    {
        ViRegisterVSModel registerVSModel = getRegVSModelBean();

        List<ViRegisterVSData> vsSelectedData = registerVSModel.getVsSelectedData();
        if (vsSelectedData != null)
        {
            Iterator iter = vsSelectedData.iterator();
            while (iter.hasNext())
            {
                int resetVSIndex = registerVSModel.getVsList().indexOf(iter.next());
                ViRegisterVSData resetVSData = registerVSModel.getVsList().get(resetVSIndex);
                
                // Reset rows share the single default credential object again, instead of
                // receiving copies.
                ViRegisterVSCredentialData defaultCredData = registerVSModel.getDefaultCredentialData();
                resetVSData.setCredentialData(defaultCredData);
                resetVSData.setAgentAndCredentials("Default");
            }
            clearSelectedVS();
            ViModelnmonitorUIUtils.clearSelectedRows(vsTable);
        }
    }

    /**
     * Action listener which is added to remove the selected VS from the table.
     * </p>
     * 
     * @param ae
     */
    public void removeSelectedVSListener(ActionEvent ae)
    {
        ViRegisterVSModel registerVSModel = getRegVSModelBean();
        List<ViRegisterVSData> vsSelectedData = registerVSModel.getVsSelectedData();
        if (vsSelectedData != null)
        {
            // Rows are removed by equals against the selected objects. The rows remaining keep
            // their order.
            registerVSModel.getVsList().removeAll(vsSelectedData);
            
            clearSelectedVS();
            ViModelnmonitorUIUtils.clearSelectedRows(vsTable);
        }
    }

    /**
     * Method to process the selection of rows in the VS table.
     * 
     * @param se
     */
    public void vsTableRowListener(SelectionEvent se)
    {
        // An empty selection leaves the previous model selection in place. Actions that complete
        // clear the selection on their own.
        List<ViRegisterVSData> selectedServers = null;
        // Get the selected row data as a list of objects.
        List selectedRows = TableUtilBean.getSelectedRowData(se);
        if (selectedRows != null && !selectedRows.isEmpty())
        {
            selectedServers = new ArrayList<>();
            for (Object selRow : selectedRows)
            {
                selectedServers.add((ViRegisterVSData) selRow);
            }
            // Set the selected targets in the model.
            getRegVSModelBean().setVsSelectedData(selectedServers);
        }
    }

    /**
     * Listener for the register button. Validates the inputs, submits the registration job and shows the job confirmation popup.
     * 
     * @param ae
     */
    public void registerVSListener(ActionEvent ae)
    {
        // The job is submitted only if the default inputs validate. The popup is shown only when
        // the submission reports success.
        ViRegisterVSModel registerVSModel = getRegVSModelBean();

        if (ViDmTargetDataValidationUtil.validateTargetRegInputs("Default"))
        {
            boolean regSucc = registerVSModel.submitRegisterVSJob();

            if (regSucc)
            {
                UIComponent uiComponent = ae.getComponent();
                ViModelnmonitorUIUtils.showPopup(uiComponent, REG_VS_JOB_CONF_POPUP_ID);
            }
        }
    }

    /**
     * Handler method to cancel the VS creation. It returns the outcome of add manually page.
     * 
     * @return
     */
    public String cancelVSRegistration()
    {
        return "goto_add-targets-manually";
    }

    /**
     * Navigate to job activity page for tracking the job submitted.
     * 
     * @return String outcome of page to be navigated to.
     */
    public String navigateToJobActivityPage()
    {
        // If setting the job page parameters fails, an error dialog is shown, but the method still
        // returns the job activity outcome.
        try
        {
            ViModelnmonitorUIUtils.setJobActivityPageParams(getRegVSModelBean().getJobData().getJobPageUrl());
        }
        catch (Exception ex)
        {
            logger.severe("Error while navigating to Job activity page", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, ViModelnmonitorUIUtils.getViModelnmonitorUIRscBundle(),
                    "DM_VS_REG_JOB_CONFIRM_NAV_FAILURE_ERRORMSG", "DM_VS_REG_JOB_CONFIRM_NAV_FAILURE_ERRORMSG");
        }
        return "goto_vi-reg-job-activity-page";
    }

    /**
     * Navigate to home page of the emcm.
     * 
     * @return String outcome of page to be navigated to.
     */
    public String navigateToHomePage()
    {
        return getRegVSModelBean().getJobData().getCloseOutcome();
    }

    /**
     * Resolve the list of server names entered by the user in the UI into separate host or ip address list.
     * </p>
     * 
     * @param virtualServers
     *            : inputted under Add button in the Discover Page.
     */
    private List<String> resolveServerList(String virtualServers)
    {
        // Splits the input into one entry per line. A line of the form a.b.c.x-y expands to one
        // address for each last octet from x to y.
        List<String> vsList = new ArrayList<String>();

        //Tokenize the inputted virtual servers
        String[] tempVirtualServers = virtualServers.split("\n");
        for (String vs : tempVirtualServers)
        {
            vs = vs.trim();

            //Check if the user has given the IP Address as continuous IP address
            String[] ipRange = vs.split("-");
            // ipRange is used only when validateIPRange accepts the whole line.
            if (ViModelnmonitorUIUtils.validateIPRange(vs))
            {
                //Tokenize the range
                String firstPartOfRange = ipRange[0];
                String secondPartOfRange = ipRange[1];

                String[] splitFirstPartOfIP = firstPartOfRange.split("\\.");

                //This contains only the first 3 octets of the IP
                String firstPartOfIP = splitFirstPartOfIP[0] + "." + splitFirstPartOfIP[1] + "." + splitFirstPartOfIP[2];

                //This contains the starting 4 th octet
                String secondPartOfIP = splitFirstPartOfIP[3];

                int start4thoctet = Integer.parseInt(secondPartOfIP);

                //This contains the ending 4th octet
                int end4thoctet = Integer.parseInt(secondPartOfRange);

                //Fill the list
                for (int octetNum = start4thoctet; octetNum <= end4thoctet; octetNum++)
                {
                    vsList.add(firstPartOfIP + "." + octetNum);
                }
            }
            else
            //Either an IP Address or a Host name
            {
                // Any other line is added after trimming but is otherwise kept as it is, which
                // includes blank lines and duplicates.
                vsList.add(vs);
            }
        }
        return vsList;
    }

    /**
     * Method to add the newly added VS to the primary list table.
     * </p>
     * 
     * @param hostOrIPAddrList
     */
    private void addRegisterVSData(String[] hostOrIPAddrList)
    {
        // Every new row starts with the shared default credentials and is marked "Default".
        ViRegisterVSModel regVSModel = getRegVSModelBean();

        List<ViRegisterVSData> vsList = regVSModel.getVsList();
        for (String hostOrIPAddr : hostOrIPAddrList)
        {
            ViRegisterVSData vsData = new ViRegisterVSData();
            vsData.setHypervisorTgtName(hostOrIPAddr);
            vsData.setCredentialData(regVSModel.getDefaultCredentialData());
            vsData.setAgentAndCredentials("Default");
            vsList.add(vsData);
        }
    }

    /**
     * Populate the credential data for providing pre-population for override dialog.
     * 
     * @param credentialData
     *            Default credential data
     * @return ViRegisterVSCredentialData - credential data for pre-population
     */
    private ViRegisterVSCredentialData setRegisterVSCredentialData(ViRegisterVSCredentialData credentialData)
    {
        // Types other than "Host Credentials" and "SSH Key Credentials" return null. For host
        // credentials the key fields are not copied.
        ViRegisterVSCredentialData overrideCredData = null;

        String credentialType = credentialData.getCredentialType();
        if ("Host Credentials".equals(credentialType))
        {
            overrideCredData = new ViRegisterVSCredentialData(credentialData.getMonitoringAgentName(),
                    credentialData.getFailoverMonitoringAgentName(), credentialData.getMetricExecutionTimeout(),
                    credentialData.isPrivilegedUserYes(), credentialData.isPrivilegedUserNo(), credentialType,
                    credentialData.getUserName(), credentialData.getHostPassword(), credentialData.getPdpType(),
                    credentialData.getRunAs(), credentialData.getSudoCommand(), credentialData.getPbCommand(), credentialData.getPbPasswordPrompt(),
                    credentialData.getProfile(), credentialData.isPseudoTerminalEnabled());
        }
        else if ("SSH Key Credentials".equals(credentialType))
        {
            // For SSH keys the host password is also copied, together with the key pair and the
            // passphrase.
            overrideCredData = new ViRegisterVSCredentialData(credentialData.getMonitoringAgentName(),
                    credentialData.getFailoverMonitoringAgentName(), credentialData.getMetricExecutionTimeout(),
                    credentialData.isPrivilegedUserYes(), credentialData.isPrivilegedUserNo(), credentialType,
                    credentialData.getUserName(), credentialData.getHostPassword(), credentialData.getSshPrivateKey(),
                    credentialData.getSshPublicKey(), credentialData.getPassPhrase(), credentialData.getPdpType(),
                    credentialData.getRunAs(), credentialData.getSudoCommand(), credentialData.getPbCommand(), credentialData.getPbPasswordPrompt(),
                    credentialData.getProfile(), credentialData.isPseudoTerminalEnabled());
        }
        return overrideCredData;
    }

    /**
     * Method to clear the list of VMs selected in the table.
     */
    private void clearSelectedVS()
    {
        // A null selection is the empty state that the table action listeners check for.
        getRegVSModelBean().setVsSelectedData(null);
    }

    /**
     * Method to clear the list of user entered hosts in textarea.
     */
    private void clearRegisterVSList()
    {
        // This runs whether or not the input validated, so rejected text is also cleared.
        getRegVSModelBean().setServerList(null);
    }

}
