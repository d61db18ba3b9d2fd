/*
 * Backs a page that creates storage volumes on one selected storage hardware and attaches them to
 * a host or cluster. On construction it reads the hardware id from the page's iterator binding,
 * loads that hardware's available projects with their free space, and builds the redundancy
 * choices. The user then fills a table of rows, each asking for some number of volumes of one size
 * in one project, optionally with an ASM disk group. The user also picks a target through the
 * target selector and picks or registers root and user credentials. submitDp validates all of
 * this, expands each row into one entry per volume and submits a job. asmExtRedundency decides
 * whether the disk group column is shown, required and sent, and it is read by every handler that
 * checks or sends rows.
 */
package oracle.sysman.smf.storage.ui.beans;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.ADFContext;
import oracle.adf.view.rich.component.rich.data.RichColumn;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectBooleanCheckbox;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.jbo.Row;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.sdksmf.core.model.dao.DAO;
import oracle.sysman.sdksmf.core.model.dao.DAOParameter;
import oracle.sysman.sdksmf.core.utils.NumberUtilities;
import oracle.sysman.smf.storage.model.common.ProcedureHandler;
import oracle.sysman.smf.storage.ui.common.CredentialUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Keeps page component bindings, the row list, the chosen target GUID and the credential GUIDs
 * between separate event handlers. A value set by one handler is read by a later one: for example,
 * hostGuid is set by returnFromTargetSelector, checked by validateInput and sent by submitDp.
 */
public class CreateLun
{
    /**
     * Table bound to lunBeanList; its selected row key gives the row index used by deleteLUNs and
     * by both total-size computations.
     */
    private RichTable lunDetailsTable;
    private RichSelectOneChoice userCredSelect;
    private RichInputText agentTargetName;
    private RichSelectOneChoice rootCredSelect;
    private RichCommandImageLink rootCredAddImage;
    private RichCommandImageLink userCredAddImage;
    private RichColumn diskGroupCol;
    private RichSelectBooleanCheckbox diskGroupCheckBox;
    private RichSelectOneChoice asmRedunSelect;

    /**
     * Project options built by getStorageList: the value is the project id and the label is the
     * name plus free space; getAvailableProjects reports its size.
     */
    private List<SelectItem> storageProject;

    /**
     * One entry per table row, and a row can stand for several volumes of the same size; submitDp
     * expands them.
     */
    private List<LunBean> lunBeanList = new ArrayList<LunBean>();

    /**
     * Bound as the only parameter of both SQL queries in this class, so it must be set before
     * getStorageList or the size validator runs.
     */
    private String selectedStorageHardwareId;

    /**
     * getLunBeanListLength returns lunBeanList.size() and not this field, so setting this value
     * does not change what the page reads.
     */
    private int lunBeanListLength;

    /**
     * As with the row count, getAvailableProjects returns storageProject.size() and not this
     * field.
     */
    private int availableProjects;

    private List<SelectItem> userCredentials;
    private List<SelectItem> rootCredentials;
    /**
     * Named host credentials fetched once by getCredentials and returned by both the user and the
     * root dropdown getters, so the two lists are the same object.
     */
    private List<SelectItem> credentials;
    /**
     * GUID of the chosen user credential, copied from the dropdown in submitDp or set right after
     * a new credential is saved; validateInput requires it to be non-empty.
     */
    private String userCred;
    /**
     * GUID of the chosen root credential, filled the same way as userCred and checked first by
     * validateInput.
     */
    private String rootCred;
    /**
     * GUID of the target chosen in the selector; the visible input only shows the target name.
     */
    private String hostGuid;
    /**
     * Holds ASM_NO_REDUNDENCY or ASM_EXT_REDUNDENCY and starts as the external value, set by
     * getASMRedList. Callers compare it with equals, so it must be non-null before addLuns,
     * validateInput or submitDp runs.
     */
    private String asmExtRedundency;

    // calculation purpose
    private HashMap<String, Double> projectFreespaceMap = new HashMap<>();
    /**
     * Maps project id to project name so space errors can name the project. It is filled alongside
     * the free-space map by getStorageList and uses the same keys.
     */
    private HashMap<String, String> projectNameMap = new HashMap<>();
    // Logger
    private static Logger mLog = Logger.getLogger(CreateTarget.class);
    // Message Bundle
    private ResourceBundle msgBundle = ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",
            EMExecutionContext.getExecutionContext().getLocale());

    // credentials
    private EMCredsSegmentBean agentCredBean = EMCredentialObjectFactory.createCredsSegmentBean("agentCredInst");
    /**
     * Holds the user-credential popup's input: launchUserCredReg initializes it and
     * returnFromUserCredReg saves it and reads the GUID back.
     */
    private EMCredsSegmentBean userCredBean = EMCredentialObjectFactory.createCredsSegmentBean("agentCredInst");

    // Drop lists
    public static final String ASM_NO_REDUNDENCY = "No Redundency";
    /**
     * The two values of the redundancy dropdown. Any value other than ASM_NO_REDUNDENCY is treated
     * as creating disk groups: the column is shown, a name is required per row, and names must be
     * unique.
     */
    public static final String ASM_EXT_REDUNDENCY = "External Redundency";
    /**
     * SQL that returns the GUIDs of cluster targets and standalone host targets whose OS property
     * is Linux or SunOS. A host is left out when it is the destination of a cluster_contains
     * association, so hosts in a cluster can only be picked through their cluster.
     */
    private static final String HOST_CLUSTER_FILTER =
            "select target_guid from(" + "    select mt.target_guid, mt.target_name, mt.target_type, mtp.property_value os" + "      from mgmt_targets mt, mgmt_target_properties mtp" + "     where mt.target_type = 'cluster'" + "       and mt.target_guid = mtp.target_guid" + "       and mtp.property_name = 'OS'"
                    + "       and mtp.property_value in ('Linux', 'SunOS')" + "     union" + "    select mt.target_guid, mt.target_name, mt.target_type, mtp.property_value os" + "      from mgmt_targets mt, mgmt_target_properties mtp" + "     where mt.target_type = 'host'" + "       and mt.target_guid = mtp.target_guid" + "       and mtp.property_name = 'OS'"
                    + "       and mtp.property_value in ('Linux', 'SunOS')" + "       and not exists (select 1" + "                          from gc$assoc_instances" + "                        where dest_me_guid = mt.target_guid" + "                           and assoc_type='cluster_contains'))";

    // getting the ID of the selected Storage hardware
    private void setSelectedStorageHardwareId()
    {
        // Get a handle of the current context
        BindingContext bc = BindingContext.getCurrent();
        // Get the binding container for the current page defintion
        DCBindingContainer dcb = (DCBindingContainer) bc.getCurrentBindingsEntry();
        // Get an iterator binding for storage hardware
        DCIteratorBinding hardwareIterator = dcb.findIteratorBinding("StorageHardware1Iterator");
        // Getting the current row for the iterator
        Row current = hardwareIterator.getCurrentRow();

        // setting the selected storage hardware ID
        selectedStorageHardwareId = current.getAttribute("StorageHardwareId").toString();
    }

    // ASM redundancy options
    public void getASMRedList()
    {
        // Builds a fresh two-item list each call. Each label comes from the message bundle and
        // each value is one of the two constants, so the selected value can be compared directly
        // with those constants.
        asmRedundencyList = new ArrayList<>();

        SelectItem st = new SelectItem();
        st.setLabel(this.msgBundle.getString("DO_NOT_CREATE"));
        st.setValue(ASM_NO_REDUNDENCY);
        asmRedundencyList.add(st);

        SelectItem st1 = new SelectItem();
        st1.setLabel(msgBundle.getString("CREATE_WITH_EXT_RED"));
        st1.setValue(ASM_EXT_REDUNDENCY);
        asmRedundencyList.add(st1);

        // Defaults to creating disk groups, so a new page starts with the disk group column
        // required; asmTypeChangeListener changes it later.
        setAsmExtRedundency(ASM_EXT_REDUNDENCY);
    }

    // Storage Project values
    public void getStorageList()
    {
        // The list is replaced on every call, but the two maps are only added to; entries for ids
        // no longer returned stay in the maps.
        this.storageProject = new ArrayList<SelectItem>();
        try
        {
            // The connection comes from the EM security context and is not closed in this method.
            Connection conn = EMSecurityContext.getConnection();

            // A bind parameter for the storage hardware ID
            DAOParameter[] storageProjectParameters = { DAOParameter.createInputParameter(1, Types.VARCHAR, selectedStorageHardwareId) };

            // Freespace is displayed as 0 in case it is 0 or negative
            ArrayList<ArrayList> storageProjectFreespace =
                    DAO.executeMultipleRowQuery(conn, "select  ssp.storage_project_id," + "         ssp.storage_project_name," +

                            "         ltrim(to_char(nvl(round((ssp.allocated_space - " +
                            "        (select nvl(sum(allocated_space), 0)" +
                            "            from smf_storage_volumes ssv where storage_project_id = ssp.storage_project_id" +
                            "             and ssv.em_created = 1" +
                            "            and ssv.status_code <> smf_lookup.get_lookup_id('Deleted')))/1024/1024, 2), 0), '9999999999990.99')) em_free_space," +

                            " total_space/1024/1024 size_gb ," +
                            // Add Used Space to the Query
                            " allocated_space/1024/1024 allocated_size_gb, (select ltrim(to_char(nvl(round(sum(case when reservation >= nvl(used_space, 0) " +
                            "then reservation " +
                            "when reservation < used_space " +
                            "then used_space " +
                            "end)/1024/1024, 2), 0), '9999999999990.99')) \n " +
                            " from smf_storage_volumes ssv1, smf_lookups sl5 where ssv1.storage_project_id = ssp.storage_project_id and ssv1.status_code = sl5.lookup_id and sl5.lookup_id = smf_lookup.get_lookup_id('Available') and  ssv1.em_created = 0 \n ) used_space," +

                            "(select ltrim(to_char(nvl(round(sum(case when reservation >= nvl(used_space, 0) " +
                            "then reservation " +
                            " when reservation < used_space " +
                            "then used_space " +
                            "end)/1024/1024, 2), 0), '9999999999990.99')) " +
                            "  from smf_storage_volumes ssv, smf_lookups sl4 where storage_project_id = ssp.storage_project_id and " +
                            " ssv.status_code = sl4.lookup_id and " +
                            " ssv.em_created = 1) em_used_space " +

                            "  from  smf_storage_projects ssp," +
                            "         smf_storage_hardware ssh " +
                            " where  ssp.status_code= smf_lookup.get_lookup_id('Available')" +
                            "   and  ssp.storage_hardware_id = ssh.storage_hardware_id" +
                            "    and  ssh.storage_hardware_id = ?" +
                            "  order by storage_project_name",
                    storageProjectParameters);

            // Each result row is read by position: 0 is the project id, 1 is the name, and 2 is
            // the EM free space as text with two decimals. That free space is the project's
            // allocated space minus the allocated space of EM-created volumes not in Deleted
            // status, divided by 1024 twice. The remaining columns (total, allocated, used, EM
            // used) are selected but not read here.
            Iterator storageProjectItr = storageProjectFreespace.iterator();

            while (storageProjectItr.hasNext())
            {
                // Rows come back as raw ArrayLists, so every column needs a cast or toString.
                ArrayList storageDetails = (ArrayList) storageProjectItr.next();
                // Project id
                String project_id = storageDetails.get(0).toString();
                // Free Space
                Double freeSpace = Double.parseDouble((String) storageDetails.get(2));
                // The parsed number goes into the map for space checks, and the original text is
                // kept for the label. If parsing fails, the exception jumps to the outer catch,
                // which stops the loop, so projects after that row are missing from the list.
                String freeSpaceString = (String) storageDetails.get(2);

                // Here, free space is zero or less, so display free space as 0
                if (freeSpace <= 0)
                {
                    // Only the label is clamped. For example, free space "-12.50" is shown as
                    // "0.00" but stored as -12.5, so any positive request for that project fails
                    // the space check.
                    freeSpaceString = "0.00";
                }

                // addLuns and validateInput look up this map by a row's storage name, so that
                // field must hold the project id used as the dropdown value here.
                projectFreespaceMap.put(project_id, freeSpace);

                // Name of the Project
                String projName = (String) storageDetails.get(1);
                // map of storage project id, name
                projectNameMap.put(project_id, projName);

                // Label to be displayed in the dropdown list
                String storage = projName + " (" + freeSpaceString + " GB )";

                // Example label: project "gold" with free space "380.00" is shown as "gold (380.00
                // GB )".
                SelectItem st = new SelectItem();

                st.setLabel(storage);
                st.setValue(project_id);

                this.storageProject.add(st);

            }
        }
        catch(Exception e)
        {
            // Any failure, including a failed query or a parse error, is only logged; the page
            // keeps whatever projects were added before it.
            mLog.severe(e.getMessage(),
                    e);
        }

    }

    // add thin volumes
    public void addLuns(ActionEvent actionEvent)
    {
        // create a new bean and insert into list.
        LunBean lunBean = new LunBean();
        // A new row starts with empty strings, so it fails the empty checks in this method and in
        // validateInput until the user fills it in.
        lunBean.setDiskGroup("");
        lunBean.setNumberOfLuns("");
        lunBean.setSize("");
        lunBean.setStorageName("");
        lunBean.setTotalSize("");

        // Per project id, this map holds the sum of size times count over the rows already in the
        // table.
        HashMap<String, Double> requiredSpaceCalcMap = new HashMap<>();
        // checking null case and keeping total space required
        if (!lunBeanList.isEmpty())
        {
            // Only rows already in the list are checked, and the new row is added after the
            // checks. A click on an empty table skips straight to adding the first row.
            for(int i = 0; i < lunBeanList.size(); i++)
            {
                // The first existing row with no size shows one error dialog and stops the method
                // without adding a row.
                if ((null == lunBeanList.get(i).getSize()) || (lunBeanList.get(i).getSize().equals("")))
                {
                    AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
                            null,
                            msgBundle.getString("NO_SIZE_THIN_ERROR"));
                    return;
                }
                if ((null == lunBeanList.get(i).getNumberOfLuns()) || (lunBeanList.get(i).getNumberOfLuns().equals("")))
                {
                    AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
                            null,
                            msgBundle.getString("NO_NUMBER_OF_LUNS"));
                    return;
                }
                // Double.valueOf throws on text that is not a number, and nothing catches it here.
                // Example: size "50" and count "3" give 150.0 for that row.
                Double totalSpace = Double.valueOf(lunBeanList.get(i).getSize()) * Double.valueOf(lunBeanList.get(i).getNumberOfLuns());
                // A project's first row starts its sum; later rows add to it. For example, rows of
                // 150 and 100 in the same project give 250.
                if (!requiredSpaceCalcMap.containsKey(lunBeanList.get(i).getStorageName()))
                {
                    requiredSpaceCalcMap.put(lunBeanList.get(i).getStorageName(), totalSpace);
                }
                else
                {
                    Double newSpace = requiredSpaceCalcMap.get(lunBeanList.get(i).getStorageName()).doubleValue() + totalSpace;
                    requiredSpaceCalcMap.put(lunBeanList.get(i).getStorageName(), newSpace);
                }
                // checking diskgroup if visible, disk group name must not be null
                if ((!asmExtRedundency.equals(ASM_NO_REDUNDENCY)) && ((null == lunBeanList.get(i).getDiskGroup()) || ("".equals(lunBeanList.get(i).getDiskGroup()))))
                {
                    // When disk groups are being created, every existing row must name one before
                    // another row can be added.
                    AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
                            null,
                            msgBundle.getString("NO_DISK_GRP_ERROR"));
                    return;
                }

            }
        }
        // ckecking for required space and available space
        for (String str : requiredSpaceCalcMap.keySet())
        {
            // Compares each project's summed request with the free space loaded by getStorageList.
            // For example, 250 requested against 200 free shows the error naming that project.
            if (requiredSpaceCalcMap.get(str).doubleValue() > projectFreespaceMap.get(str).doubleValue())
            {
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
                        null,
                        MessageFormat.format(msgBundle.getString("REQUIRED_SPACE_UNAVAILABLE_ERROR"),
                                projectNameMap.get(str)));
            }

        }
        // Appends the blank row at the end of the list, which is the index getSelectedRowIndexLun
        // falls back to when no row is selected.
        lunBeanList.add(lunBean);
    }

    // delete thin volumes
    public void deleteLUNs(ActionEvent actionEvent)
    {
        // find out the index of the selected row
        int rowIndex = getSelectedRowIndexLun();
        // Removes the selected row, or the last row when nothing is selected. On an empty list the
        // index is -1 and remove throws.
        LunBean lun = lunBeanList.remove(rowIndex);
    }

    // this method returns the index of the selected row in table
    public Integer getSelectedRowIndexLun()
    {
        // Only the first selected key is used, because the table is used as single-row selection
        // here.
        RowKeySet rows = lunDetailsTable.getSelectedRowKeys();
        Iterator rowIter = rows.iterator();
        // Example: with three rows and no selection, next() throws, the exception is caught, and
        // the method returns 2. On an empty list it returns -1.
        int index = lunBeanList.size() - 1; // by default last element

        try
        {
            // The cast expects row keys to be Integer positions in lunBeanList, which is the key
            // type for a list-backed table model.
            index = (Integer) rowIter.next();
        }
        catch(Exception e)
        {
            // no row selected, keep the default
        }

        return index;
    }

    /*******************************************************
     * TARGET SELECTOR
     *******************************************************/

    public void prepareTargetSelector(ActionEvent event)
    {
        // Builds a single-select target selector. TargetSelectorUtils hands it to the page, and
        // the chosen target comes back through returnFromTargetSelector.
        TargetSelectorUIBean tgtSelUIBean = new TargetSelectorUIBean();

        // Set the Title of the Target Selector
        tgtSelUIBean.setPageHeader(msgBundle.getString("HOST_OR_CLUSTER"));

        // This will choose the search text to display when there are no hosts.
        tgtSelUIBean.setEmptySearchText(msgBundle.getString("NO_HOST_FOUND"));

        // Set the search filter to be displayed with the target selector
        tgtSelUIBean.setSimpleSearchFilters(1);

        // Single select.
        tgtSelUIBean.setSingleSelect(true);

        // Set the columns that you want to display in the LOV
        List<AbstractTargetSelectorColumn> columns = new ArrayList<>();

        // The result table shows name, type and current status, in that order.
        columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName(),
                TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME));

        columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName(),
                TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE));
        columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS.getDisplayName(),
                TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));

        tgtSelUIBean.setColumns(columns);

        // Set the search filter beans
        TargetSelectorSearchBean tgtSelSearchBean = new TargetSelectorSearchBean();

        // Restrict the drop down to host and cluster target types
        List<String> tgtTypes = new ArrayList<>();
        // The same host and cluster list both limits the search and sets the types the user can
        // choose from.
        tgtTypes.add("host");
        tgtTypes.add("cluster");
        tgtSelSearchBean.setTargetTypes(tgtTypes);
        tgtSelSearchBean.setTargetTypesToChooseFrom(tgtTypes);

        List filters = new ArrayList<>();

        // The hidden SQL filter further limits the results to the GUIDs returned by
        // HOST_CLUSTER_FILTER.
        filters.add(new SQLTargetFilter(HOST_CLUSTER_FILTER));

        tgtSelSearchBean.setHiddenFilters(filters);

        tgtSelUIBean.setSearchBean(tgtSelSearchBean);

        // Set up the Target Selector so that ADF will route it to the page.
        TargetSelectorUtils.setTargetSelectorParameters(tgtSelUIBean);
    }

    public void returnFromTargetSelector(ReturnEvent re)
    {
        // The selector returns the same kind of UI bean that prepareTargetSelector configured, now
        // holding the selection.
        TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();

        // Return the target name selected by the user
        List selHost = bean.getSelectedTargets();

        // When nothing is selected, for example when the dialog is cancelled, the name field and
        // hostGuid keep their earlier values.
        if ((selHost != null) && (selHost.size() > 0))
        {
            // Single select means only index 0 matters. The name is only for display; the GUID
            // stored below is what validation and submission use.
            agentTargetName.setValue(((TargetSelectorTarget) bean.getSelectedTargets().get(0)).getTargetName());
            /*
             * refresh hidden id field on page
             */
            AdfUtil.addPartialTarget(agentTargetName);

            // validateInput requires this GUID, and submitDp passes it to the job.
            setHostGuid(((TargetSelectorTarget) bean.getSelectedTargets().get(0)).getTargetGUID());

        }
    }

    // Root Host credential
    // Creating popup for root host credential
    public void launchRootCredReg(PopupFetchEvent popupFetchEvent)
    {
        // Initialize the agent credential bean
        String targetName = null;
        // Runs each time the root-credential popup fetches its content, so agentCredBean is
        // initialized afresh before every use. A failure is only logged and nothing is shown to
        // the user.
        try
        {
            CredentialUtil.initCredBean(agentCredBean, false, targetName);
        }
        catch(EMCredentialException e)
        {
            mLog.severe(e.getMessage(), e);
        }
    }

    /**
     * Handles the user-credential popup in the same way, with userCredBean.
     */
    public void launchUserCredReg(PopupFetchEvent popupFetchEvent)
    {
        // Initialize the user credential bean
        String targetName = null;
        try
        {
            CredentialUtil.initCredBean(userCredBean, false, targetName);
        }
        catch(EMCredentialException e)
        {
            mLog.severe(e.getMessage(), e);
        }
    }

    // Save the new user credential when the dialog is confirmed
    public void returnFromUserCredReg(DialogEvent dialogEvent)
    {
        // Only the OK outcome saves; any other outcome leaves the bean, the dropdown and userCred
        // unchanged.
        if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
        {
            String credGuid = null;

            try
            {
                // The GUID returned by the save becomes both the dropdown value and userCred.
                credGuid = CredentialUtil.saveCredBean(userCredBean);
            }
            catch(EMCredentialException e)
            {
                mLog.severe(e.getMessage(), e);
                // Credential-store errors show their message as given.
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
                        null,
                        e.getMessage());
            }
            catch(SQLException e)
            {
                mLog.severe(e.getMessage(), e);
                // Database errors have their message passed through NLSUtil before being shown.
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
                        null,
                        oracle.sysman.smf.storage.model.rb.NLSUtil.getNLSedOraError(e.getMessage()));
            }

            // The dropdown and field are updated only after a successful save. After a
            // SQLException the user sees an error dialog and the selection is unchanged.
            if (credGuid != null)
            {
                // Setting the dropdown value only changes the server-side component; the partial
                // target makes the page redraw it. userCred is also set so validateInput sees the
                // new value.
                userCredSelect.setValue(credGuid);
                // refresh hidden id field on page
                AdfUtil.addPartialTarget(userCredSelect);
                userCred = credGuid;
            }
        }
    }

    public void returnFromRootCredReg(DialogEvent dialogEvent)
    {
        // Same flow as returnFromUserCredReg, but saves agentCredBean and updates the root
        // dropdown and rootCred.
        if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
        {
            String credGuid = null;

            try
            {
                credGuid = CredentialUtil.saveCredBean(agentCredBean);
            }
            catch(EMCredentialException e)
            {
                mLog.severe(e.getMessage(), e);
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
                        null,
                        e.getMessage());
            }
            catch(SQLException e)
            {
                mLog.severe(e.getMessage(), e);
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
                        null,
                        oracle.sysman.smf.storage.model.rb.NLSUtil.getNLSedOraError(e.getMessage()));
            }

            // After either caught exception the GUID stays null, so the dropdown keeps its earlier
            // selection.
            if (credGuid != null)
            {
                rootCredSelect.setValue(credGuid);
                /*
                 * refresh hidden id field on page
                 */
                AdfUtil.addPartialTarget(rootCredSelect);
                rootCred = credGuid;
            }
        }
    }

    /**
     * The order matters: the hardware id must be read before getStorageList binds it, and
     * getASMRedList sets the default redundancy used by later checks. The constructor reads the
     * current binding container, so the page must provide StorageHardware1Iterator with a current
     * row.
     */
    public CreateLun()
    {
        super();
        setSelectedStorageHardwareId();
        getStorageList();
        getASMRedList();
    }

    public void setStorageProject(List<SelectItem> storageProject)
    {
        this.storageProject = storageProject;
    }

    public List<SelectItem> getStorageProject()
    {
        return storageProject;
    }

    public void setLunBeanList(List<LunBean> lunBeanList)
    {
        this.lunBeanList = lunBeanList;
    }

    public List<LunBean> getLunBeanList()
    {
        return lunBeanList;
    }

    public String getSelectedStorageHardwareId()
    {
        return selectedStorageHardwareId;
    }

    /**
     * One table row. storageName holds a project id, size is a per-volume size in GB as text,
     * numberOfLuns is a count as text, and totalSize is a display value set by the compute
     * methods. It is an inner class, so each row belongs to a CreateLun instance.
     */
    public class LunBean
    {
        private String storageName;
        private String diskGroup;
        private String size;
        private String numberOfLuns;
        private String totalSize;

        public void setStorageName(String storageName)
        {
            this.storageName = storageName;
        }

        public String getStorageName()
        {
            return storageName;
        }

        public void setDiskGroup(String diskGroup)
        {
            this.diskGroup = diskGroup;
        }

        public String getDiskGroup()
        {
            return diskGroup;
        }

        public void setSize(String size)
        {
            this.size = size;
        }

        public String getSize()
        {
            return size;
        }

        public void setNumberOfLuns(String numberOfLuns)
        {

            this.numberOfLuns = numberOfLuns;
        }

        public String getNumberOfLuns()
        {

            return numberOfLuns;
        }

        public void setTotalSize(String totalSize)
        {
            this.totalSize = totalSize;
        }

        public String getTotalSize()
        {
            return totalSize;
        }

    }

    public static void setMLog(Logger mLog)
    {
        CreateLun.mLog = mLog;
    }

    public static Logger getMLog()
    {
        return mLog;
    }

    public void setMsgBundle(ResourceBundle msgBundle)
    {
        this.msgBundle = msgBundle;
    }

    public ResourceBundle getMsgBundle()
    {
        return msgBundle;
    }

    public void setAgentCredBean(EMCredsSegmentBean agentCredBean)
    {
        this.agentCredBean = agentCredBean;
    }

    public EMCredsSegmentBean getAgentCredBean()
    {
        return agentCredBean;
    }

    public void setUserCredBean(EMCredsSegmentBean userCredBean)
    {
        this.userCredBean = userCredBean;
    }

    public EMCredsSegmentBean getUserCredBean()
    {
        return userCredBean;
    }

    public static String getHOST_CLUSTER_FILTER()
    {
        return HOST_CLUSTER_FILTER;
    }

    public void setLunDetailsTable(RichTable lunDetailsTable)
    {
        this.lunDetailsTable = lunDetailsTable;
    }

    public RichTable getLunDetailsTable()
    {
        return lunDetailsTable;
    }

    public void setLunBeanListLength(int lunBeanListLength)
    {
        this.lunBeanListLength = lunBeanListLength;
    }

    /**
     * Returns the live list size, so the value always matches the table after adds and deletes.
     */
    public int getLunBeanListLength()
    {
        return lunBeanList.size();
    }

    public void setAvailableProjects(int availableProjects)
    {
        this.availableProjects = availableProjects;
    }

    public int getAvailableProjects()
    {
        // storageProject is assigned before the query in getStorageList, so after construction
        // this returns 0 rather than failing when loading failed.
        return storageProject.size();
    }

    public void setUserCredSelect(RichSelectOneChoice userCredSelect)
    {
        this.userCredSelect = userCredSelect;
    }

    public RichSelectOneChoice getUserCredSelect()
    {
        return userCredSelect;
    }

    public void setAgentTargetName(RichInputText agentInputTarget)
    {
        this.agentTargetName = agentInputTarget;
    }

    public RichInputText getAgentTargetName()
    {
        return agentTargetName;
    }

    public void setRootCredSelect(RichSelectOneChoice rootCredSelect)
    {
        this.rootCredSelect = rootCredSelect;
    }

    public RichSelectOneChoice getRootCredSelect()
    {
        return rootCredSelect;
    }

    public void setUserCredentials(List<SelectItem> userCredentials)
    {
        this.userCredentials = userCredentials;
    }

    /**
     * Returns the shared cache when it has entries; otherwise it fetches through getCredentials
     * and keeps the result in userCredentials as well.
     */
    public List<SelectItem> getUserCredentials()
    {
        if ((credentials != null) && (credentials.size() != 0))
        {
            return credentials;
        }
        this.userCredentials = getCredentials();
        return userCredentials;
    }

    public void setRootCredentials(List<SelectItem> rootCredentials)
    {
        this.rootCredentials = rootCredentials;
    }

    public List<SelectItem> getRootCredentials()
    {
        if ((credentials != null) && (credentials.size() != 0))
        {
            return credentials;
        }

        // Only the fetch path touches the add-image link: it is hidden around the fetch, shown
        // again and queued for redraw. rootCredAddImage must be bound before this getter first
        // runs with an empty cache.
        rootCredAddImage.setVisible(false);
        this.rootCredentials = getCredentials();
        rootCredAddImage.setVisible(true);
        AdfUtil.addPartialTarget(rootCredAddImage);
        return rootCredentials;
    }

    public List<SelectItem> getCredentials()
    {
        // A null or empty cache triggers a fetch, so when no host credentials exist, every call
        // queries again.
        if ((this.credentials == null) || (credentials.size() == 0))
        {
            String targetName = null;
            // The empty list is set before the call, so if the fetch throws, callers get an empty
            // list and not null.
            this.credentials = new ArrayList<>();
            try
            {
                // Fetches named credentials of target type host, with a null target name and the
                // flag false.
                this.credentials = CredentialUtil.fetchNamedCredentials(targetName, // targetName
                        "host", // targetType
                        false); // fetchNotAssigned
            }
            catch(EMCredentialException e)
            {
                mLog.severe(e.getMessage(), e);
            }
        }
        return this.credentials;
    }

    // on clicking of Submit Button
    public void submitDp(ActionEvent actionEvent)
    {
        // setting root and user credentials
        if (null != rootCredSelect.getValue())
        {
            // Dropdown values are copied into the fields first, because validateInput checks the
            // fields and not the components.
            setRootCred(rootCredSelect.getValue().toString());
        }
        if (null != userCredSelect.getValue())
        {
            setUserCred(userCredSelect.getValue().toString());
        }

        // Nothing is submitted unless every check passes; validateInput has already shown the
        // reason when it returns false.
        if (validateInput())
        {
            /*
             * setting stage name , thin vol size (must be in kb) and
             * numberofLuns
             */
            List<String> storageProjectIdList = new ArrayList<>();
            // The three lists run in parallel with one entry per volume, so index i in each
            // describes the same volume.
            List<String> volumeSizeList = new ArrayList<>();
            List<String> diskgroupList = new ArrayList<>();
            Iterator itr = lunBeanList.iterator();
            while (itr.hasNext())
            {
                LunBean lun = (LunBean) itr.next();
                // Validation has already confirmed a positive integer. Example: count "3" with
                // size "50" adds three entries with the same project id, the same size in KB and
                // the same disk group.
                int numberOfLuns = Integer.parseInt(lun.getNumberOfLuns());
                for(int i = 0; i < numberOfLuns; i++)
                {
                    storageProjectIdList.add(lun.getStorageName());
                    // The size typed in GB is converted by NumberUtilities.convertGBtoKB, and the
                    // result is sent as a string.
                    volumeSizeList.add(NumberUtilities.convertGBtoKB(
                            Double.valueOf(Double.parseDouble(lun.getSize())))
                            .toString());

                    /*
                     * setting disk group values if created otherwise "-"
                     */
                    if (!asmExtRedundency.equals(ASM_NO_REDUNDENCY))
                    {
                        diskgroupList.add(lun.getDiskGroup());
                    }
                    else
                    {
                        // "-" fills the disk group position when no disk groups are created, so
                        // the lists keep the same length.
                        diskgroupList.add("-");
                    }

                }
            }

            String submissionGuid = null;
            try
            {
                // submit the job
                submissionGuid =
                        ProcedureHandler.submitCreateSANTarget(storageProjectIdList,
                                volumeSizeList,
                                diskgroupList,
                                getHostGuid(),
                                getRootCred(),
                                getUserCred());

                // Only when the submission returns a GUID is it placed in request scope under
                // "jobSubmissionGuid" and the page navigated away. A null GUID leaves the user on
                // the page with no message.
                if (submissionGuid != null)
                {
                    ADFContext adfContext = ADFContext.getCurrent();
                    Map requestScope = adfContext.getRequestScope();
                    requestScope.put("jobSubmissionGuid", submissionGuid);
                    FacesContext context = FacesContext.getCurrentInstance();
                    context.getApplication()
                            .getNavigationHandler()
                            .handleNavigation(context, null,
                                    // Outcome is defined in
                                    // faces-config.xml
                                    "cancel");
                }
            }
            catch(Exception e)
            {
                // Any exception from submission or navigation is reported by inserting its message
                // into the SUBMIT_DP_ERROR text.
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, null,
                        MessageFormat
                                .format(msgBundle.getString("SUBMIT_DP_ERROR"),
                                        e.getMessage()));
            }

        }

    }

    public boolean validateInput()
    {
        // Checks run in a fixed order: root credential, host, user credential, a non-empty table,
        // then each row's count, size and disk group, then per-project space, and last disk-group
        // uniqueness. The first failure shows one dialog and returns false.
        List<String> diskGrpName = new ArrayList<>();

        // checking root credentials
        if ((null == rootCred) || (rootCred.equals("")))
        {
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, null,
                    msgBundle.getString("CREDENTIALS_ERROR"));
            return false;
        }
        // checking host
        if ((null == hostGuid) || (hostGuid.equals("")))
        {
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, null,
                    msgBundle.getString("SELECT_HOST_CLUSTER"));
            return false;
        }
        // checking user credentials
        if ((null == userCred) || (userCred.equals("")))
        {
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, null,
                    msgBundle.getString("NO_GRID_INFRA_CRED"));
            return false;
        }
        /*
         * checking thin vol start
         */
        if (lunBeanList.isEmpty())
        {
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, null,
                    msgBundle.getString("ADD_THIN_VOL"));
            return false;
        }
       
        // ckecking for required space and available space
        HashMap<String, Double> requiredSpaceCalcMap = new HashMap<>();
        
       
        
        Iterator itr = lunBeanList.iterator();
        while (itr.hasNext())
        {
            LunBean lun = (LunBean) itr.next();
            
            //check for number of thin volumes
            if ((lun.getNumberOfLuns() == null) || (lun.getNumberOfLuns().equals("")))
            {
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, null,
                        msgBundle.getString("NO_NUMBER_OF_LUNS"));
                return false;
                
            }
            
            //check if thin volume number is greater than 0
            if ( Integer.parseInt(lun.getNumberOfLuns()) <= 0 )
            {
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, null,
                        msgBundle.getString("ZERO_THIN_VOLS"));
                return false;   
            }
            
            //check for lun size is given or not
            if ((lun.getSize() == null) || (lun.getSize().equals("")))
            {
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, null,
                        msgBundle.getString("NO_SIZE_THIN_ERROR"));
                return false;
                
            }
            
            //check for lun size to be greater than 0GB
            if( Double.parseDouble(lun.getSize()) <= 0 )
            {
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, null,
                        msgBundle.getString("ZERO_LUN_SIZE_ERROR"));
                return false;
            }
            
            // Example: size "20" and count "5" add 100.0 to that project's required total.
            Double totalSpace = Double.valueOf(lun.getSize()) * Double.valueOf(lun.getNumberOfLuns());
            if (!requiredSpaceCalcMap.containsKey(lun.getStorageName()))
            {
                requiredSpaceCalcMap.put(lun.getStorageName(), totalSpace);
            }
            else
            {
                Double newSpace = requiredSpaceCalcMap.get(lun.getStorageName()).doubleValue() + totalSpace;
                requiredSpaceCalcMap.put(lun.getStorageName(), newSpace);
            }            
            if (!asmExtRedundency.equals(ASM_NO_REDUNDENCY))
            {
                // A missing name on any row stops validation; names that are present are collected
                // for the uniqueness check.
                if ((lun.getDiskGroup() == null) || ("".equals(lun.getDiskGroup())))
                {
                    AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, null,
                            msgBundle.getString("NO_DISK_GRP_ERROR"));
                    return false;
                }
                else
                {
                    diskGrpName.add(lun.getDiskGroup());
                }
            }

        }
        
        // ckecking for used + required space and available space
        for (String str : requiredSpaceCalcMap.keySet())
        {
            // Example: two rows in one project of 100 and 150 against 200 free fail with that
            // project's name.
            if (requiredSpaceCalcMap.get(str).doubleValue() > projectFreespaceMap.get(str).doubleValue())
            {
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR,
                        null,
                        MessageFormat.format(msgBundle.getString("REQUIRED_SPACE_UNAVAILABLE_ERROR"),
                                projectNameMap.get(str)));
                return false;
            }

        }
        
        
        // only if disk group is visible
        if (!asmExtRedundency.equals(ASM_NO_REDUNDENCY))
        {
            // check for duplicacy of disk group name
            final String[] diskGrpArr = diskGrpName.toArray(new String[diskGrpName.size()]);
            // Duplicates shrink the set: ["DATA", "DATA", "FRA"] gives a set of 2 against 3 names,
            // so validation fails. The comparison is case-sensitive, so "data" and "DATA" count as
            // different names.
            Set<String> mySet = new HashSet<>(Arrays.asList(diskGrpArr));
            if (mySet.size() != diskGrpArr.length)
            {
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, null,
                        msgBundle.getString("UNIQUE_DISK_GRP_NAME"));
                return false;
            }
        }

        return true;
    }

    public void setRootCredAddImage(RichCommandImageLink agentCredAddImage)
    {
        this.rootCredAddImage = agentCredAddImage;
    }

    public RichCommandImageLink getRootCredAddImage()
    {
        return rootCredAddImage;
    }

    public void setUserCredAddImage(RichCommandImageLink userCredAddImage)
    {
        this.userCredAddImage = userCredAddImage;
    }

    public RichCommandImageLink getUserCredAddImage()
    {
        return userCredAddImage;
    }

    public void setUserCred(String userCred)
    {
        this.userCred = userCred;
    }

    public String getUserCred()
    {

        return userCred;
    }

    public void setRootCred(String rootCred)
    {
        this.rootCred = rootCred;
    }

    public String getRootCred()
    {
        return rootCred;
    }

    public void setDiskGroupCol(RichColumn diskGroupCol)
    {
        this.diskGroupCol = diskGroupCol;

    }

    public RichColumn getDiskGroupCol()
    {
        return diskGroupCol;
    }

    public void setDiskGroupCheckBox(RichSelectBooleanCheckbox diskGroupCheckBox)
    {
        this.diskGroupCheckBox = diskGroupCheckBox;
    }

    public RichSelectBooleanCheckbox getDiskGroupCheckBox()
    {
        return diskGroupCheckBox;
    }

    private List<SelectItem> asmRedundencyList;

    public void setAsmRedundencyList(List<SelectItem> asmRedundencyList)
    {
        this.asmRedundencyList = asmRedundencyList;
    }

    public List<SelectItem> getAsmRedundencyList()
    {
        return asmRedundencyList;
    }

    public void setAsmRedunSelect(RichSelectOneChoice asmRedunSelect)
    {
        this.asmRedunSelect = asmRedunSelect;
    }

    public RichSelectOneChoice getAsmRedunSelect()
    {
        return asmRedunSelect;
    }

    public void setAsmExtRedundency(String asmExtRedundency)
    {
        this.asmExtRedundency = asmExtRedundency;
    }

    public String getAsmExtRedundency()
    {
        return asmExtRedundency;
    }

    public void asmTypeChangeListener(ValueChangeEvent valueChangeEvent)
    {
        // The new value is one of the two redundancy constants from getASMRedList and is stored
        // before anything is compared.
        String asmType = valueChangeEvent.getNewValue().toString();
        setAsmExtRedundency(asmType);
        if (asmType.equals(ASM_NO_REDUNDENCY))
        {
            // Hiding the column alone would keep the typed names in the rows, so they are cleared
            // below as well. Switching back shows empty disk group cells.
            diskGroupCol.setVisible(false);
            AdfUtil.addPartialTarget(diskGroupCol);
            // clearing all disk group values in the table
            Iterator itr = lunBeanList.iterator();
            while (itr.hasNext())
            {
                LunBean lun = (LunBean) itr.next();
                lun.setDiskGroup("");
            }
        }

        else
        {
            // Shows the column again; the names must be typed again if they were cleared earlier.
            diskGroupCol.setVisible(true);
            AdfUtil.addPartialTarget(diskGroupCol);
        }

    }

    // calculation of total storage size after updating it in the table
    public void computeTotalSpace(Object object)
    {
        // find out the index of the selected row
        int index = getSelectedRowIndexLun();

        // The value is the new size passed by the size validator, and the row's stored count is
        // the other factor. Example: count "4" and size "25" set totalSize to "100.0".
        String strLunSize = (String) object;
        // after updating number of luns

        if ((null == lunBeanList.get(index).getNumberOfLuns()) ||
                (lunBeanList.get(index).getNumberOfLuns().equals("") ||
                        strLunSize.equals("")))
        {
            return;
        }

        // Computes only when both the count and the new size are present; otherwise the row's
        // total is left as it was.
        Double numnerOfLuns = Double.parseDouble(lunBeanList.get(index).getNumberOfLuns());
        Double size = Double.parseDouble(strLunSize);

        Double total = numnerOfLuns * size;
        lunBeanList.get(index).setTotalSize(total.toString());

        return;
    }

    // for lun size
    // calculation of total storage size after updating it in the table
    public void computeTotalSpaceSize(ValueChangeEvent valueChangeEvent)
    {
        // find out the index of the selected row
        int index = getSelectedRowIndexLun();

        // The event's new value is the multiplier and the row's stored size the other factor.
        // Example: stored size "25" and new value "4" set totalSize to "100.0". The method returns
        // early when either is empty.
        if ((null == lunBeanList.get(index).getSize()) ||
                (lunBeanList.get(index).getSize().equals("") ||
                        valueChangeEvent.getNewValue().toString().equals("")))
        {
            return;
        }

        // Parse errors are not caught here.
        Double size = Double.parseDouble(lunBeanList.get(index).getSize());

        Double number = Double.parseDouble(valueChangeEvent.getNewValue().toString());

        Double total = number * size;
        lunBeanList.get(index).setTotalSize(total.toString());

        return;
    }

    public void validateSizeAndComputeTotalSpace(FacesContext facesContext,
            UIComponent uIComponent, Object object)
    {
        try
        {
            // A null value skips both the checks and the total computation.
            if (object != null)
            {
                String value = (String) object;
                // Only SQLException is caught below, so a non-numeric value makes parseDouble
                // throw out of the validator.
                Double lunSize = Double.parseDouble(value);

                // Max volume size is 2TB = 2*1024 = 2048GB
                if (lunSize > 2048)
                {
                    // Fail validation
                    FacesMessage msg =
                            new FacesMessage(FacesMessage.SEVERITY_ERROR, null,
                                    msgBundle.getString("SAN_MAX_VOL_SIZE_ERROR"));
                    // Throwing rejects the value, so the total is not recomputed for a size over
                    // 2048 GB.
                    throw new ValidatorException(msg);
                }

                // Fetch model number
                DAOParameter[] storageHardwareIdParameter = { DAOParameter.createInputParameter(1, Types.VARCHAR, selectedStorageHardwareId) };

                Connection conn = EMSecurityContext.getConnection();

                // SQL Query to fetch the model based on the Storage Hardware ID
                ArrayList<ArrayList> modelList =
                        DAO.executeMultipleRowQuery(conn,
                                "select model" +
                                        "   from smf_storage_hardware" +
                                        "  where storage_hardware_id = ?",
                                storageHardwareIdParameter);

                Iterator modelListItr = modelList.iterator();
                // Only the first row is used. When the hardware has no row, the warning is skipped
                // but the total is still computed.
                if (modelListItr.hasNext())
                {
                    ArrayList models = (ArrayList) modelListItr.next();
                    String model = models.get(0).toString();
                    // Display warning for the max volume size with 240GB for
                    // VMAX
                    if (model.contains("VMAX") && (lunSize > 240))
                    {
                        // This is only a warning dialog; a VMAX size over 240 GB up to 2048 GB is
                        // still accepted.
                        AdfUtil.showMessageDialog(MESSAGE_TYPE.WARNING, null, msgBundle.getString("VMAX_MAX_VOL_SIZE_WARNING"));
                    }

                }
                // compute total space in the table
                computeTotalSpace(object);
            }

        }
        catch(SQLException e)
        {
            // A database failure is only logged. The value is accepted, but computeTotalSpace
            // inside the try is skipped, so the row's total is not updated.
            mLog.severe(e.getMessage(), e);
        }
    }

    public void setHostGuid(String hostGuid)
    {
        this.hostGuid = hostGuid;
    }

    public String getHostGuid()
    {

        return hostGuid;
    }
}
