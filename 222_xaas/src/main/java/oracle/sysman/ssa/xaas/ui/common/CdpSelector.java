/*
 * Builds the rows of a table of DP entries and CDP templates from the procedure metadata manager,
 * filters them by the user's permissions, and tracks the selected row to enable or disable the
 * table's actions. setProcConfig stores the display configuration and builds the rows at once.
 * getCollectionModel and getCollectionReference rebuild them on every call, replacing model,
 * collectionRef and pageModel. processSelection reads the selected row from the table event,
 * records it in selectedProc, selectedGUID and procConfig, and recomputes the four DP disable
 * flags from ConsoleHandler permission checks. deleteSelectedProc acts on selectedGUID, so a
 * selection must be processed before it is called.
 */
package oracle.sysman.ssa.xaas.ui.common;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.ResourceBundle;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ConsoleHandler;
import oracle.sysman.emInternalSDK.core.provcommon.util.MOSUtilities;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureInfo;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ProcedureType;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfigurationInfo;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.emSDK.view.table.RowKeyPropertyModel;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.xaas.model.common.CdpColumn;
import oracle.sysman.ssa.xaas.model.common.DpBean;
import oracle.sysman.ssa.xaas.model.common.ProcDisplayInitConfig;
import oracle.sysman.ssa.xaas.ui.util.Utils;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.SortableModel;

public class CdpSelector extends EMObject
{
    /**
     * Passed as both search-string arguments when listing procedures and when listing
     * configurations.
     */
    private static final String BLANK_SERACH_STRING = "";

    /**
     * Rebuilt on every getCollectionModel call; collectionRef holds the list it wraps.
     */
    private SortableModel model;

    /**
     * Returned unchanged by getEditPageURL; nothing in this class appends the selected GUID to it.
     */
    private final String editPageURL = "/em/console/paf/procedureEdit";

    /**
     * Must be set through setProcConfig before any method that lists rows or reads column
     * settings, since those methods use it without a null check.
     */
    private ProcDisplayInitConfig procConfig;
    /**
     * This list has DP types which are shown in DP table
     */
    private List<String> procedureTypeList;

    /**
     * This list has collection of procedure Bean which will be in the table
     */
    private List<DpBean> collectionRef;

    // Selected
    private List selectedObjs;  // List of selected rows (selected row data object)
    /**
     * selectedProc, selectedGUID and selectedDPName are set together by processSelection;
     * deleteSelectedProc reads only selectedGUID.
     */
    private DpBean selectedProc;
    private String selectedGUID;
    private String selectedDPName;

    /* to make sure if the launch button has to be disabled initially
     * as this logic is based on selection change only which does not
     * process selected data objects and bind the data to decide if the
     * rows exists.
     * */
    private boolean disableLaunch;

    private Logger m_log = Logger.getLogger(CdpSelector.class);

    private boolean isSelector;
    /**
     * The four disclose flags start expanded and change only through their setters.
     */
    private boolean discloseCurrentStatus = true;
    private boolean discloseRelatedLinks = true;
    private boolean discloseGettingStarted = true;
    private boolean discloseSystemProfile = true;
    /**
     * Initial action state: profile create and download enabled, profile delete and the four DP
     * actions disabled; the DP flags change only through processSelection, getCollectionReference,
     * deleteSelectedProc and their own setters.
     */
    private boolean disableCreateProfile = false;
    private boolean disableDeleteProfile = true;
    private boolean disableDownloadProfile = false;
    private boolean disableCreateLikeDP = true;
    private boolean disableEditDP = true;
    private boolean disableDeleteDP = true;
    private boolean disableLaunchDP = true;

    private RichTable procTable;

    /**
     * Replaced by getCollectionModel, so a model set through setPageModel lasts only until the
     * next rebuild.
     */
    private RowKeyPropertyModel pageModel;

    private RowKeySetImpl rowKeys;

    public void setPageModel(RowKeyPropertyModel pageModel)
    {
        this.pageModel = pageModel;
    }

    public RowKeyPropertyModel getPageModel()
    {
        return this.pageModel;
    }

    /**
     * Stores the configuration and takes its type list, using an empty list when it is null so the
     * DP and CDP loops run zero times, then builds the rows at once.
     */
    public void setProcConfig(ProcDisplayInitConfig initConfig)
    {
        this.procConfig = initConfig;
        procedureTypeList = procConfig.getProcedureTypeList();
        if (procedureTypeList == null) {
            procedureTypeList = new ArrayList<String>();
        }
        this.getCollectionModel();
    }

    public ProcDisplayInitConfig getProcConfig() {
        return this.procConfig;
    }

    public void setRowKeys(RowKeySetImpl rowKeys)
    {
        this.rowKeys = rowKeys;
    }

    public RowKeySetImpl getRowKeys()
    {
        return rowKeys;
    }

    /**
     * Replacing the list does not rebuild the rows; the new types take effect on the next
     * getCollectionModel call, and a null list here would throw when that call iterates it.
     */
    public void setProcedureTypeList(List<String> procTypeList)
    {
        this.procedureTypeList = procTypeList;
    }

    public List<String> getProcedureTypeList()
    {
        return procedureTypeList;
    }

    public void setIsSelector(boolean isSelector)
    {
        this.isSelector = isSelector;
    }

    public boolean getIsSelector()
    {
        return this.isSelector;
    }

    public void setProcTable(RichTable procTable)
    {
        this.procTable = procTable;
    }

    public RichTable getProcTable()
    {
        return procTable;
    }

    /**
     * Builds a fresh row list on every call: DP rows for each configured type when the select type
     * is DP or BOTH, then CDP template rows when it is CDP or BOTH, then wraps the list in a new
     * pageModel keyed on guid. A SQLException or PAFException is logged, and the rows gathered up
     * to that point are still returned.
     */
    public CollectionModel getCollectionModel()
    {
        model = new SortableModel(new ArrayList());

        Connection conn;
        ProcedureManagerFactory pmf;
        ProcedureMetadataManager pmm;
        String softwareVersion;
        String softwarePlatform;

        try {
            // Retrieving DP and CDP template lists from server
            conn = EMExecutionContext.getExecutionContext().getConnection();
            pmf = ProcedureManagerFactory.instance(conn);
            pmm = pmf.getMetadataManager();

            // With BOTH, the DP rows come first in type-list order, followed by the CDP rows.
            if ( procConfig.getSelectTypes() == ProcDisplayInitConfig.DpSelect.DP ||
                    procConfig.getSelectTypes() == ProcDisplayInitConfig.DpSelect.BOTH  )
             {
                for (String procedureType : procedureTypeList)
                {
                    ProcedureType pt = pmm.getProcedureType(procedureType);
                    List<ProcedureInfo> infoList = pmm.getProcedureInfos(pt, null, BLANK_SERACH_STRING, BLANK_SERACH_STRING);

                    ListIterator infoIter = infoList.listIterator();

                    while (infoIter.hasNext())
                    {
                        ProcedureInfo info = (ProcedureInfo) infoIter.next();
                        // Null elements and hidden entries are skipped.
                        if (null != info && !info.isHidden())
                        {
                            // Apply filters here for procedures, which are not in the allowed list and have not been launch permission on them
                            String familyGuid =  ConsoleHandler.getFamilyGUID(info.getGUID());
                            // Entries whose family GUID cannot be resolved are dropped.
                            if ( familyGuid != null ) {
                                // Together the two nested conditions add a row when the user has
                                // launch permission on the family, or when isOracle is true and
                                // the user is a designer. For example, an entry with isOracle
                                // false and no launch permission passes this first test but fails
                                // the second, so a designer without launch permission sees only
                                // entries with isOracle true.
                                if ( ! ConsoleHandler.isOracle(info.getGUID()) ||
                                       ConsoleHandler.hasLaunchDPPermission(familyGuid) ||
                                       ConsoleHandler.isPAFDesigner() ) {
                                    if ( ConsoleHandler.isOracle(info.getGUID()) ||
                                         ConsoleHandler.hasLaunchDPPermission(familyGuid) ) {
                                        // The age is measured back from now in milliseconds and
                                        // turned into a localised phrase by getLastNDisplayString.
                                        String lastUpdated = getLastNDisplayString(System.currentTimeMillis() - info.getLastUpdated().getTime());
                                        // DP rows get their display name and description in the
                                        // execution context's locale, and a null procedure type is
                                        // stored as an empty string.
                                        DpBean dpb = new DpBean(familyGuid, info.getGUID(), (procedureType == null) ? "" : procedureType,
                                                info.getName(), info.getDisplayName().getString(EMExecutionContext.getExecutionContext().getLocale()),
                                                "None", info.getVersion(), lastUpdated, info.getCreatedBy(),
                                                info.getDescription().getString(EMExecutionContext.getExecutionContext().getLocale()),
                                                info.isOracle(),false, null, null);
                                        ((List) ((model.getWrappedData()))).add(dpb);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // CDP rows are chosen by the parent procedure's type name, compared without case
            // against each configured type.
            if ( procConfig.getSelectTypes() == ProcDisplayInitConfig.DpSelect.CDP ||
                    procConfig.getSelectTypes() == ProcDisplayInitConfig.DpSelect.BOTH  ) {
                // Pick out the CDP templates
                List<ProcedureConfigurationInfo> configurationInfos = pmm.getProcedureConfigurationInfos(null, null, BLANK_SERACH_STRING, BLANK_SERACH_STRING);
                ListIterator infoIter = configurationInfos.listIterator();
                softwareVersion = null;
                softwarePlatform = null;
                while (infoIter.hasNext()) {
                    ProcedureConfigurationInfo info = (ProcedureConfigurationInfo) infoIter.next();
                    // The type loop sits inside the configuration loop, so a configuration whose
                    // parent type matches several list entries (for example "x" and "X") is added
                    // once per match.
                    for (String procedureType : procedureTypeList)
                    {
                        String parentType = "";
                        ProcedureInfo parentInfo = null;
                        // Null configurations, and configurations without a parent procedure, are
                        // skipped.
                        if (info != null)
                        {
                            parentInfo = info.getProcedureInfo();
                            if(parentInfo != null)
                            {
                                parentType = parentInfo.getProcedureType().getName();
                                if(parentType.equalsIgnoreCase(procedureType)) {
                                    if ( isTemplateCDp(pmm, info) ) {  // pick out the CDP Templates only
                                        // Each getSoftwareInfo call, like isTemplateCDp, fetches
                                        // the configuration again by GUID; the property key comes
                                        // from procConfig for this type, and a null key yields a
                                        // null value.
                                        softwareVersion = getSoftwareInfo(pmm, info, procConfig.getProcedurePropertyColumnKey(CdpColumn.ColumnType.SOFTWARE_VERSION, procedureType));
                                        softwarePlatform = getSoftwareInfo(pmm, info, procConfig.getProcedurePropertyColumnKey(CdpColumn.ColumnType.SOFTWARE_PLATFORM, procedureType));

                                        // CDP rows carry an empty family GUID and type, and use
                                        // the configuration name as both name and display name.
                                        DpBean dpb = new DpBean("", info.getGUID(), "", info.getName(), info.getName(),
                                                "", "", "", info.getOwner(),
                                                info.getDescription(), false, true, softwareVersion, softwarePlatform);
                                        ((List) ((model.getWrappedData()))).add(dpb);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (SQLException e) {
            m_log.severe("Failed to get the connection when retrieving DP list", e);
        }
        catch (PAFException e) {
            m_log.severe("Failed to get the type when retrieving DP list", e);
        }

        // collectionRef is the list wrapped by model, and pageModel is given that same reference.
        collectionRef = (List<DpBean>)model.getWrappedData();

        pageModel = new RowKeyPropertyModel();
        pageModel.setWrappedData(collectionRef);
        pageModel.setRowKeyProperty("guid"); // will bind the RowKeyProperty to the 'guid' property of the bean in the model

        return model;
    }

    /**
     * Rebuilds the rows, then disables the four DP actions when nothing is selected; with a
     * selection, the flags keep the values set by processSelection.
     */
    public List getCollectionReference()
    {
        this.getCollectionModel();

        if (selectedObjs == null || selectedObjs.size() == 0) {
                disableLaunchDP = true;
                disableDeleteDP = true;
                disableEditDP = true;
                disableCreateLikeDP = true;
        }

        return collectionRef;
    }

    // Placeholder for pack license verification goes here
    public boolean isPackLicVerified() {
        return true;
    }

    /**
     * Deletes the procedure whose GUID was last recorded by processSelection or setSelectedGUID,
     * then drops its bean from the current list and resets the selection and the four DP flags. A
     * SQLException is logged and leaves the list, flags and selection as they were.
     */
    public void deleteSelectedProc() {
        try {
            ConsoleHandler.setPAFDepotConnection(getConnection());
            ConsoleHandler.deleteProcedure(selectedGUID);

            // Find the procedure to be deleted from the collection
            Iterator iter = collectionRef.iterator();
            DpBean tmpDpb = null;
            // The GUID match ignores case and the scan does not stop early, so when several beans
            // match, the last one is removed.
            while (iter.hasNext()) {
                DpBean dpb = (DpBean)iter.next();
                if ( dpb.getGuid() != null && dpb.getGuid().equalsIgnoreCase(selectedGUID) ) {
                    tmpDpb = dpb;
                }
            }
            collectionRef.remove(tmpDpb);

            disableLaunchDP = true;
            disableDeleteDP = true;
            disableEditDP = true;
            disableCreateLikeDP = true;
            // Clearing selectedObjs makes getSelectedProc return null and isDisableLaunch return
            // true until a new selection arrives.
            selectedObjs = null;
        }
        catch (SQLException e) {
            m_log.severe("Error when deleting a procedure.", e);
        }

    }

    /**
     * selectedProc is returned only while selectedObjs is non-empty, so the bean kept after a
     * delete or an empty selection is not exposed.
     */
    public DpBean getSelectedProc() {
        // Get the row data directly
        if ( selectedObjs != null && ! selectedObjs.isEmpty() ) {
            return selectedProc;
        }
        else {
            return null;
        }
    }

    /**
     * Mirrors the bean into procConfig as a list of zero or one entries when procConfig is set; a
     * null bean stores an empty list.
     */
    public void setSelectedProc(DpBean selectedProc) {
        this.selectedProc = selectedProc;
        // Model should store the state that view doesn't care
        if (procConfig != null) {
            ArrayList<DpBean> selection = new ArrayList<DpBean>();
            if (selectedProc != null) {
                selection.add(selectedProc);
            }
            procConfig.setSelection(selection);
        }
    }

    /**
     * Reads the selected rows from the event, disables all four DP actions, and re-enables them
     * only when exactly one DpBean row is selected. With zero rows or several rows the flags stay
     * disabled, and selectedProc, selectedGUID and selectedDPName keep their earlier values.
     */
    public void processSelection( SelectionEvent selectionEvent )
    {
        selectedObjs = TableUtilBean.getSelectedRowData(selectionEvent);
        setDisableLaunchDP(true);
        setDisableDeleteDP(true);
        setDisableEditDP(true);
        setDisableCreateLikeDP(true);
        if ( null != selectedObjs && selectedObjs.size() == 1 && selectedObjs.get( 0 ) instanceof DpBean )
        {
                setSelectedProc((DpBean) selectedObjs.get( 0 ));
                setSelectedGUID(selectedProc.getGuid());
                setSelectedDPName(selectedProc.getDisplayName());
                // Launch is allowed for any single row; the other three actions depend on the
                // checks below.
                setDisableLaunchDP(false);
                // Delete needs isOOB false, plus full job permission on the row's own GUID for a
                // CDP row or full DP permission on its family GUID otherwise. For example, a user
                // with full job permission but no DP permission can delete a CDP row that has
                // isOOB false.
                if ( !selectedProc.isOOB() &&
                     ( (selectedProc.isCDP() &&  ConsoleHandler.hasFullJobPermission(selectedProc.getGuid())) ||
                       (!selectedProc.isCDP() && ConsoleHandler.hasFullDPPermission(selectedProc.getFamilyGuid()))) ) {
                    setDisableDeleteDP(false);
                }

                // Edit needs full DP permission on the family GUID and isOOB false, whether or not
                // the row is a CDP.
                if ( ConsoleHandler.hasFullDPPermission(selectedProc.getFamilyGuid()) && !selectedProc.isOOB())  {
                    setDisableEditDP(false);
                }

                // Create-like is for designers only, and then needs either launch permission on
                // the family or isOOB true.
                if ( ConsoleHandler.isPAFDesigner() && ( ConsoleHandler.hasLaunchDPPermission(selectedProc.getFamilyGuid()) || selectedProc.isOOB())  )
                {
                    setDisableCreateLikeDP(false);
                }
        }

        // procTable must be bound before a selection event arrives; the row keys are cleared only
        // after the row data has been read from the event.
        RowKeySet rks = procTable.getSelectedRowKeys();
        if(rks != null)
            rks.clear();

        AdfUtil.addPartialTarget("emT:ctb1"); // refresh the table to update the selected row(s) style if any only
    }

    public boolean isDesingerRole() {
        return ConsoleHandler.isPAFDesigner();
    }

    public void setSelectedDPName(String selectedDPName)
    {
        this.selectedDPName = selectedDPName;
    }

    public String getSelectedDPName()
    {
        return selectedDPName;
    }

    /**
     * Delegates to MOSUtilities with a fixed note identifier.
     */
    public String getMOSNoteUrl() {
        return  MOSUtilities.getMOSNoteURL("737939.1");
    }

    public void setSelectedGUID(String guid) {
        selectedGUID = guid;
    }

    public String getSelectedGUID() {
        return this.selectedGUID;
    }

    public String getEditPageURL() {
        return this.editPageURL;
    }

    public String getPatchTime() {
        return "3 Days Ago";
    }

    public int getDepInProc() {
        return 5;
    }

    /**
     * Turns an age in milliseconds into a message from the resource bundle, picking the coarsest
     * unit the age exceeds: weeks above 604,800,000 ms (7 days), days above 86,400,000 ms, hours
     * above 3,600,000 ms, and otherwise the one-hour message. Zero or negative ages, such as a
     * timestamp in the future, also give the one-hour message. The bundle follows the execution
     * context locale, while the numbers are formatted for the client locale.
     */
    private String getLastNDisplayString(long range){
        ResourceBundle m_rsc = ProxyUtil.getBundle("oracle.sysman.sdkImpl.core.uifwk.ui.SdkcoreUifwkPublicUiMsg", EMExecutionContext.getExecutionContext().getLocale());
        int m_lastNhour = 0;
        NumberFormat numberFormat = NumberFormat.getInstance(NLSUtil.getClientLocale());
        // Below three whole weeks, a leftover of 2 to 6 rounded days is shown with the weeks. For
        // 10 days (864,000,000 ms), weeks is 1 and the leftover rounds to 3, giving the
        // one-week-and-N-days message with 3.
        if (range > 604800000L) {
            int weeks = (int)(range/604800000L);
            if (weeks < 3)
            {
                int days = (int)Math.round((range - weeks * 604800000L)/8.64E07);
                if (days > 1 && days < 7)
                {
                    if (weeks == 1)
                    {
                        m_lastNhour = 7 * 24 + days * 24;
                        return MessageFormat.format(m_rsc.getString("PAST_WEEK_N_DAYS"), numberFormat.format(days));
                    }
                    else
                    {    m_lastNhour = (7 * weeks + days) * 24;
                        return MessageFormat.format(m_rsc.getString("PAST_N_WEEKS_N_DAYS"), numberFormat.format(weeks), numberFormat.format(days));
                    }
                }
            }
            // Otherwise the age is rounded to whole weeks. For 8 days the leftover rounds to only
            // 1 day, so this gives round(8/7) = 1 and the single-week message; for 22 days weeks
            // starts at 3 and rounds to round(3.14) = 3.
            weeks = (int)Math.round(range/6.048E08);
            if (weeks == 1)
            {
                m_lastNhour = 7 * 24;
                return m_rsc.getString("PAST_WEEK");
            }
            else
            {
                m_lastNhour = weeks * 7 * 24 ;
                return MessageFormat.format(m_rsc.getString("PAST_N_WEEKS"), numberFormat.format(weeks));
            }
        }
        else if (range > 86400000L)
        {
            // Same pattern for days: under three whole days, a leftover of 2 to 22 rounded hours
            // is shown. For 30 hours, days is 1 and the hours round to 6, giving the
            // one-day-and-N-hours message with 6.
            int days = (int)(range/86400000L);
            if (days < 3)
            {
                int hours = (int)Math.round((range - days * 86400000L)/3.6E06);
                if (hours >= 2 && hours <= 22)
                {
                    if (days == 1)
                    {
                        m_lastNhour = 24 + hours;
                        return MessageFormat.format(m_rsc.getString("PAST_DAY_N_HOURS"), numberFormat.format(hours));
                    }
                    else
                    {
                        m_lastNhour = days * 24 + hours ;
                        return MessageFormat.format(m_rsc.getString("PAST_N_DAYS_N_HOURS"), numberFormat.format(days), numberFormat.format(hours));
                    }
                }
            }
            // Otherwise the age is rounded to whole days. 25 hours leaves 1 hour, below the 2-hour
            // minimum, so this gives round(25/24) = 1 and the single-day message.
            days = (int)Math.round(range/8.64E07);
            if (days == 1)
            {
                m_lastNhour = 24 ;
                return m_rsc.getString("PAST_DAY");
            }
            else
            {
                m_lastNhour = 24 * days;
                return MessageFormat.format(m_rsc.getString("PAST_N_DAYS"), numberFormat.format(days));
            }
        }
        else if (range > 3600000L) {
            // Math.round rounds halves up, so 90 minutes (5,400,000 ms) gives 2 and the N-hours
            // message.
            int hours = (int)Math.round(range/3.6E06);
            if (hours == 1)
            {
                m_lastNhour = 1;
                return m_rsc.getString("PAST_HOUR");
            }
            else
            {
                m_lastNhour = hours;
                return MessageFormat.format(m_rsc.getString("PAST_N_HOURS"), numberFormat.format(hours));
            }

        }
        else {
            m_lastNhour = 1;
            return m_rsc.getString("PAST_HOUR");
        }
    }

    public void setDiscloseCurrentStatus(boolean discloseCurrentStatus)
    {
        this.discloseCurrentStatus = discloseCurrentStatus;
    }

    public boolean isDiscloseCurrentStatus()
    {
        return discloseCurrentStatus;
    }


    public void setDiscloseRelatedLinks(boolean discloseRelatedLinks)
    {
        this.discloseRelatedLinks = discloseRelatedLinks;
    }

    public boolean isDiscloseRelatedLinks()
    {
        return discloseRelatedLinks;
    }


    public void setDiscloseGettingStarted(boolean discloseGettingStarted)
    {
        this.discloseGettingStarted = discloseGettingStarted;
    }

    public boolean isDiscloseGettingStarted()
    {
        return discloseGettingStarted;
    }


    public void setDiscloseSystemProfile(boolean discloseSystemProfile)
    {
        this.discloseSystemProfile = discloseSystemProfile;
    }

    public boolean isDiscloseSystemProfile()
    {
        return discloseSystemProfile;
    }

    public void setDisableCreateProfile(boolean disableCreateProfile)
    {
        this.disableCreateProfile = disableCreateProfile;
    }

    public boolean isDisableCreateProfile()
    {
        return disableCreateProfile;
    }

    public void setDisableDeleteProfile(boolean disableDeleteProfile)
    {
        this.disableDeleteProfile = disableDeleteProfile;
    }

    public boolean isDisableDeleteProfile()
    {
        return disableDeleteProfile;
    }

    public void setDisableDownloadProfile(boolean disableDownloadProfile)
    {
        this.disableDownloadProfile = disableDownloadProfile;
    }

    public boolean isDisableDownloadProfile()
    {
        return disableDownloadProfile;
    }

    public void setDisableCreateLikeDP(boolean disableCreateLikeDP)
    {
        this.disableCreateLikeDP = disableCreateLikeDP;
    }

    public boolean isDisableCreateLikeDP()
    {
        return disableCreateLikeDP;
    }

    public void setDisableEditDP(boolean disableEditDP)
    {
        this.disableEditDP = disableEditDP;
    }

    public boolean isDisableEditDP()
    {
        return disableEditDP;
    }

    public void setDisableDeleteDP(boolean disableDeleteDP)
    {
        this.disableDeleteDP = disableDeleteDP;
    }

    public boolean isDisableDeleteDP()
    {
        return disableDeleteDP;
    }

    public void setDisableLaunchDP(boolean disableLaunchDP)
    {
        this.disableLaunchDP = disableLaunchDP;
    }

    public boolean isDisableLaunchDP()
    {
        return disableLaunchDP;
    }

    /**
     * Recomputed from selectedObjs on each read and cached in disableLaunch, independent of
     * disableLaunchDP; it is true for a null or empty selection.
     */
    public boolean isDisableLaunch()
    {
        disableLaunch = (null == selectedObjs || (
                null != selectedObjs && selectedObjs.size() == 0));
        return disableLaunch;
    }

    public void setSelectedObjs(List selectedObjs) {
        this.selectedObjs = selectedObjs;
    }

    public List getSelectedObjs() {
        return this.selectedObjs;
    }

    /**
     * Returns false only when the configuration has an IS_SRV_TEMPLATE variable whose value is not
     * exactly "YES", compared with case, so "yes" does not count. A missing configuration or any
     * exception while reading it counts as a template.
     */
    private static boolean isTemplateCDp(ProcedureMetadataManager pmManager,
                              ProcedureConfigurationInfo configDpInfo) {
        ProcedureConfiguration configDp = null;
        // a CDP without the template marker variable is treated as a template
        boolean isManagedCdp = true;
        boolean isOOTemplate = false;
        try {
            configDp = pmManager.getProcedureConfiguration(configDpInfo.getGUID());
            if ( null != configDp ) {
               List<VariableDef> varDefList = configDp.getProcedure().getVariableDefs();
                for (VariableDef varDef : varDefList) {
                    // Only the first variable with this name is read.
                    if (varDef.getName().equals("IS_SRV_TEMPLATE")) {
                        ScalarValue valObj =  (ScalarValue)configDp.getConfigData().getValue(varDef);
                        isManagedCdp = valObj.getActualValue().equals("YES");
                        break;  // premature exit
                    }
                }
           }
           else   isOOTemplate = true;  // return the blank cdp templates
        }
        catch( Exception e) {
          // Catching Exception also covers a value that is not a ScalarValue, which is then
          // treated as a template.
          isOOTemplate = true; // some issue and return the blank cdp templates
        }

        return (isManagedCdp || isOOTemplate);
    }

    /**
     * Returns the value of the first variable named propKey in the configuration fetched by GUID.
     * It returns null when the key or the configuration is null, when no variable has that name,
     * or when reading fails.
     */
    private static String getSoftwareInfo(ProcedureMetadataManager pmManager,
                              ProcedureConfigurationInfo configDpInfo, String propKey) {
        String softwareInfo = null;
        ProcedureConfiguration configDp = null;
        try {
            configDp = pmManager.getProcedureConfiguration(configDpInfo.getGUID());
            if ( null != configDp  && null != propKey) {
               List<VariableDef> varDefList = configDp.getProcedure().getVariableDefs();
                for (VariableDef varDef : varDefList) {
                    if (varDef.getName().equals(propKey)) {
                        ScalarValue valObj =  (ScalarValue)configDp.getConfigData().getValue(varDef);
                        softwareInfo = valObj.getActualValue();
                        break;
                    }
                }
           }
        }
        catch( Exception e) {
            // the software info is optional; report none on failure
        }
        return softwareInfo;
    }
    
    /**
     * A column with no CdpColumn entry in procConfig is hidden.
     */
    public boolean isHideSoftwareVersionColumn() {
        return isHideColumn(CdpColumn.ColumnType.SOFTWARE_VERSION);
    }

    /**
     * Falls back to the resource string when procConfig gives a null or empty header.
     */
    public String getSoftwareVersionColumnHeaderName() {
        String header = getColumnHeaderName(CdpColumn.ColumnType.SOFTWARE_VERSION);
        return ((header == null || header.isEmpty())? Utils.getResourceString("XAAS_COMMON_CDPSELECTOR_SOFTWARE_VERSION"):header);
    }

    public boolean isHideSoftwarePlatformColumn() {
        return isHideColumn(CdpColumn.ColumnType.SOFTWARE_PLATFORM);
    }

    public String getSoftwarePlatformColumnHeaderName() {
        String header = getColumnHeaderName(CdpColumn.ColumnType.SOFTWARE_PLATFORM);
        return ((header == null || header.isEmpty())? Utils.getResourceString("XAAS_COMMON_CDPSELECTOR_SOFTWARE_PLATFORM"):header);
    }

    private boolean isHideColumn(CdpColumn.ColumnType columnType) {
        boolean hide = true;
        CdpColumn column = procConfig.getProcedureColumn(columnType);
        if (column != null) {
            hide = column.isHide();
        }
        return hide;
    }
    /**
     * Returns null when procConfig has no entry for the type, and callers then supply the default
     * header.
     */
    private String getColumnHeaderName(CdpColumn.ColumnType columnType) {
        String header = null;
        CdpColumn column = procConfig.getProcedureColumn(columnType);
        if (column != null) {
            header = column.getColumnHeaderName();
        }
        return header;
    }
}
