/*
 * Backs the shared steps of the backup and restore wizards, which run as a train of pages. The
 * constructor reads the target from the request, and the component tree is then built from a
 * backup spec that the subclass loads in initBackupSpec. Database items are moved out of the tree
 * into m_additionalDatabases. The rows the user selects are then merged into m_allDirs by
 * getAllDirectories and addBackup. The schedule page's values are converted into a JAXB
 * SchedulerType. The validation methods check scripts, directories, database credentials and
 * status, and host mappings, report each failure as a FacesMessage, and read tape settings from a
 * parsed configuration CLOB.
 */
package oracle.sysman.ha.fabr.ui;

import java.math.BigInteger;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.view.rich.component.UIXTable;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.jbo.domain.ClobDomain;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.ui.ProcedureUIManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupDataType;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupSpec;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.ObjectListType;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.TargetItem;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.TargetItemType;
import oracle.sysman.ha.fabr.pojo.jaxb.BackupConfigurationType;
import oracle.sysman.ha.fabr.pojo.jaxb.MonthDayType;
import oracle.sysman.ha.fabr.pojo.jaxb.ObjectFactory;
import oracle.sysman.ha.fabr.pojo.jaxb.RepeatIntervalType;
import oracle.sysman.ha.fabr.pojo.jaxb.RepeatMonthlyType;
import oracle.sysman.ha.fabr.pojo.jaxb.RepeatUntilImpl;
import oracle.sysman.ha.fabr.pojo.jaxb.RepeatWeekly;
import oracle.sysman.ha.fabr.pojo.jaxb.RepeatWeeklyType;
import oracle.sysman.ha.fabr.pojo.jaxb.RepeatYearlyType;
import oracle.sysman.ha.fabr.pojo.jaxb.SBRM;
import oracle.sysman.ha.fabr.pojo.jaxb.SBRMType;
import oracle.sysman.ha.fabr.pojo.jaxb.SchedulerType;
import oracle.sysman.ha.fabr.pojo.jaxb.StartLater;
import oracle.sysman.ha.fabr.pojo.util.FabrParser;
import oracle.sysman.ha.fabr.pojo.util.FabrProcedure;
import oracle.sysman.ha.fabr.pojo.util.FabrWeblogicDomain;
import oracle.sysman.ha.fabr.pojo.util.HaFabrBackupData;
import oracle.sysman.ha.fabr.ui.restore.RestoreWizardTrainViewBean;
import oracle.sysman.ha.fabr.ui.util.HaFabrFusionTarget;
import oracle.sysman.ha.fabr.ui.util.HaFabrTreeItem;

import org.apache.myfaces.trinidad.component.UIXTreeTable;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Abstract train bean; subclasses supply the backup spec, the extra directories, the target
 * selector rows and the per-step validation flag. Several methods branch on whether this is a
 * RestoreWizardTrainViewBean: implicit backups are gathered only for restore, and the default
 * procedure label and getIsBackupWizard depend on it.
 */
public abstract class HaFabrBaseWizard
        extends AbstractTrainViewBean {

    /**
     * Bundle base name for m_resourceBundle; every user message key used below, such as
     * NULL_SCRIPT or INVALID_DB_STATUS, is looked up in this bundle.
     */
    public static final String RESOURCE_BUNDLE_NAME = "oracle.sysman.ha.fabr.ui.HaFabrUiMsg";
    public static final String DEFAULT_RECOVERY_XML = "/oracle/sysman/ha/fabr/pojo/xml/FABRRecoveryDefault.xml";

    // Parameters from the targets page.

    public static final String TARGET_PAGE_PROPERTY = "target";
    /**
     * These two request parameter names are read in the constructor and written back into the
     * inter-page parameters and return URL by setReturnURL.
     */
    public static final String TARGET_TYPE_PAGE_PROPERTY = "type";
    /**
     * isDatabaseItem compares item types against this and RAC_TARGET_TYPE to pull databases out of
     * the component tree.
     */
    public static final String DATABASE_TARGET_TYPE = "oracle_database";
    public static final String RAC_TARGET_TYPE = "rac_database";
    /**
     * Keys into m_configMap; getConfigID, getConfigRevision, getConfigValue and getConfigName each
     * cast the value stored under one of these keys.
     */
    public static final String CONFIG_ID_KEY = "configId";
    public static final String REVISION_NUMBER_KEY = "revisionNumber";
    public static final String CONFIG_VALUE_KEY = "configValue";
    public static final String CONFIG_NAME_KEY = "configName";

    // constants
    public static final String DATE_FORMAT = "MM/dd/yyyy hh:mm:ss";
    /**
     * Unit strings written into the repeat interval by buildScheduleType for the hourly, minute
     * and daily frequency codes; SCHEDULE_FREQUENCY_WEEKS is not written by the shown code.
     */
    public static final String SCHEDULE_FREQUENCY_MINUTES = "minutes";
    public static final String SCHEDULE_FREQUENCY_HOURS = "hours";
    public static final String SCHEDULE_FREQUENCY_DAYS = "days";
    public static final String SCHEDULE_FREQUENCY_WEEKS = "weeks";
    public static final String BACKUP_SCOPE_WHOLE_DB = "wholeDB";
    public static final String EXECUTION_MODE_SEQUENTIAL = "sequential";
    public static final String BACKUP_OH_DEFAULT_ANNOTATION = "_OHbackup";

    public static final String OBJECT_NAME_DATABASE_TYPE = "database";

    public static final String OBJECT_NAME_FILELIST_TYPE = "filelist";
    /**
     * Passed as the type argument to getBackupsForItem and addBackup; a backup is added only when
     * its own explicit or implicit flag matches the requested type.
     */
    public static final int EXPLICIT_BACKUP = 1;

    public static final int IMPLICIT_BACKUP = 2;
    // sql to get some target properties
    public static final String GET_TARGET_DB_PROPERTIES = "select p.property_name, p.property_value, " +
            "t.target_guid, NVL(avail.current_status, -1), t.timezone_region " +
            "from mgmt_targets t, mgmt_target_properties p, mgmt_current_availability avail " +
            "where t.target_guid = p.target_guid and t.target_name = ? and t.target_type = ? " +
            "and t.target_guid = avail.target_guid and p.property_name IN ('OracleHome', 'MachineName', 'SID', " +
            "'Port', 'DBVersion', 'DBName', 'VersionBanner', 'InstanceName')";
    /**
     * Used by getTargetGUID with the target name and type bound as its two parameters.
     */
    public static final String GET_TARGET_GUID = "select target_guid from mgmt_targets where target_name = ? and target_type = ?";
    /**
     * Read once by getAllHosts; the host names are cached in m_hosts.
     */
    public static final String ALL_HOSTS_SQL = "select target_name from mgmt_targets where target_type='host'";
    /**
     * Loaded once per bean instance when the field is initialised; setResourceBundle can replace
     * it, and all later message lookups then use the new bundle.
     */
    protected ResourceBundle m_resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
    protected HaFabrTargetSelectorViewBean m_targetSelectorViewBean; // hosts

    /**
     * Returned as is by getTargetTypes and handed to the host target selector when that bean is
     * injected.
     */
    protected List<String> m_targetTypesForTargetSelector = new ArrayList<String>();
    /**
     * Reset to zero by buildTree and incremented for every tree item created, including database
     * items that are left out of the tree; it is only logged.
     */
    protected int m_totalItems;
    /**
     * Cache of host names; null means not yet loaded, so getAllHosts queries only while it is
     * null.
     */
    protected String[] m_hosts = null;
    protected String m_targetName;
    protected String m_targetType;
    /**
     * Stays null when the lookup fails, finds no row, or the name or type is missing.
     */
    protected String m_targetGUID;
    protected String m_emUser;
    protected Locale m_locale;
    protected TimeZone m_defaultTimeZone;
    /**
     * True only when both request parameters were present at construction; setReturnURL does
     * nothing while it is false.
     */
    protected boolean m_targetContext = false;
    protected HaFabrCredentialsViewBean m_credViewBean;
    protected HaFabrScheduleViewBean m_scheduleViewBean;
    protected HaFabrFileBrowserViewBean m_fileViewBean;
    protected Schedule m_schedule;
    /**
     * The currently selected row; setSelectedBackup replaces it and clears everything derived from
     * the previous selection.
     */
    protected HaFabrFusionTarget m_selectedFT = null;
    protected List<HaFabrFusionTarget> m_fusionTargets;
    /**
     * Two parsers bound to different JAXB packages: this one for the configuration CLOB,
     * m_specParser for backup spec documents.
     */
    protected FabrParser m_sbrmParser = new FabrParser("oracle.sysman.ha.fabr.pojo.jaxb");

    protected FabrParser m_specParser = new FabrParser("oracle.sysman.ha.fabr.pojo.backupSpecJaxb");

    protected SBRM m_sbrmObject = null;
    protected ObjectFactory m_objectFactory = new ObjectFactory();
    protected RichTable m_table;
    protected RichTreeTable m_treeTable;
    /**
     * Cached tree model; setting it to null makes the next getTargetsTreeModel call rebuild the
     * tree through buildTree and initBackupSpec.
     */
    protected TreeModel m_treeModel = null;
    protected RichTable m_additionalDbTable;
    protected RichTable m_additionalFileTable;
    protected String m_backupSpecXML;
    protected BackupSpec m_backupSpec = null;

    /**
     * The pattern is not used by buildScheduleType, which calls the static DateFormat factories
     * through this reference.
     */
    protected SimpleDateFormat m_timeFormat = new SimpleDateFormat(DATE_FORMAT);
    protected BackupConfigurationType m_backupConfiguration = null;
    /**
     * Holds one configuration row under the *_KEY constants; replaced as a whole by setConfigMap.
     */
    private HashMap m_configMap = new HashMap();
    /**
     * Read by the train to decide whether the credentials page is shown; setSkipCredsPage
     * refreshes the train each time it changes.
     */
    private boolean m_skipCredsPage = false;
    protected ClobDomain m_configValue = new ClobDomain();
    /**
     * Starts true and is set only to false by the failing checks in initialEntryChecks; nothing in
     * this class sets it back to true.
     */
    protected boolean m_stepValidationOK = true;
    /**
     * Set when the inter-page parameter skipFabrValidation is Boolean true;
     * validateOSBHostsOnAllDirs then reports no unmapped host.
     */
    protected boolean m_skipValidation = false;

    /**
     * Lookup table passed to HaFabrWizardUtil.getTypeDisplayName when each tree item's type
     * display name is set.
     */
    protected java.util.Hashtable m_allTypes = new java.util.Hashtable();

    private Logger m_logger = Logger.getLogger("oracle.sysman.ha.fabr.ui.restore.HaFabrBaseWizard.class");
    /**
     * Filled by initialEntryChecks; a null list is not treated as empty there.
     */
    protected ArrayList<String> m_OSBTargets = null;
    /**
     * True when the last tree build returned at least one component that is not a database item;
     * exposed by getHasValidComponents.
     */
    private boolean m_validComponents = false;

    /**
     * Rows selected in the component tree, set by selectTreeItem; getAllDirectories reads its
     * backups from these items.
     */
    protected List<HaFabrTreeItem> m_selectedComponents = null;
    /**
     * Database items with an explicit backup, found by isDatabaseItem; buildTree resets it to null
     * before each build.
     */
    protected List<HaFabrTargetSelectorTarget> m_additionalDatabases;
    protected List<HaFabrTargetSelectorTarget> m_selAdditionalDatabases = null;
    /**
     * isDatabaseItem only appends to this list and nothing here clears it, so every tree build
     * appends that build's database entries again.
     */
    protected List<HaFabrTargetSelectorTarget> m_fusionRepoDBs = new ArrayList<HaFabrTargetSelectorTarget>();
    protected List<BackupDataType> m_additionalDirs = null;
    protected List<BackupDataType> m_selAdditionalDirs = null;
    /**
     * Merged list of backup directories built by addBackup; null until getAllDirectories runs or
     * setAllDirs is called.
     */
    protected List<HaFabrBackupData> m_allDirs = null;

    // keys to the treetable component
    protected RowKeySet m_TreeTableDisclosedRowKeys = null;
    /**
     * Selection keys for the tree table, recreated the same way as the disclosure keys when the
     * selection changes.
     */
    protected RowKeySet m_treeTableKeySet = null;

    /**
     * Runs when the bean is created inside a faces request. The EM user, locale and display time
     * zone come from the execution context, and the target name and type come from the request
     * parameters.
     */
    public HaFabrBaseWizard() {

        EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
        m_emUser = exeContext.getEMUser();
        m_locale = exeContext.getLocale();
        m_defaultTimeZone = exeContext.getDisplayTZ();
        HttpServletRequest request =
            (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();

        m_targetName = request.getParameter(TARGET_PAGE_PROPERTY);
        m_targetType = request.getParameter(TARGET_TYPE_PAGE_PROPERTY);
        try {
            // Runs before the fallback below, so when a parameter is missing getTargetGUID skips
            // the query, because it needs a non-empty name and type, and the GUID stays null. Any
            // exception is only logged.
            m_targetGUID = getTargetGUID();
        } catch (Exception e) {
            m_logger.severe(e.getMessage());

        }
        // Target context needs both parameters; a single one falls into the fallback branch and
        // overwrites both.
        if ( m_targetName != null && m_targetType != null )
            setTargetContext(true);
        else // no target context given: fall back to a default target
        {
            // Fallback name and type; m_targetContext stays false, so setReturnURL adds no return
            // URL for them.
            m_targetName = "TestFA";
            m_targetType = "fusion_apps_instance";
        }

    }

    /**
     * Binds name then type into GET_TARGET_GUID. If several rows come back, the loop keeps the
     * last one. No connection, a missing name or type, or no row gives null. Statement and result
     * set are closed in finally, even when the query throws.
     */
    private String getTargetGUID() throws SQLException {
        EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
        Connection repConn = exeContext.getConnection();
        ResultSet rs = null;
        OraclePreparedStatement stmt = null;
        String guid = null;

        try {
            if (repConn != null && m_targetName != null && m_targetName.length() > 0 && m_targetType != null &&
                  m_targetType.length() > 0) {


          // get target guid
          stmt =
              (OraclePreparedStatement) repConn.prepareStatement(GET_TARGET_GUID);
          stmt.setString(1, m_targetName);
          stmt.setString(2, m_targetType);
          rs = stmt.executeQuery();
          while (rs.next()) {
              guid = rs.getString(1);
          }
        }
    } finally {
        JDBCUtil.close(stmt, rs);
    }
     return guid;
    }

    public UIXTable getTable() {
        // Looked up by client id on first use and cached; while the component is not found, each
        // call searches again.
        if ( m_table == null )
          m_table = (oracle.adf.view.rich.component.rich.data.RichTable) AdfUtil.findComponent("emT:pc1:t1");
       return m_table;
    }

    public UIXTreeTable getTree() {
        // Same lazy lookup as getTable, for the component tree table.
        if ( m_treeTable == null ) {
          m_treeTable = (RichTreeTable) AdfUtil.findComponent("emT:pc2:tt1");
        }
        return m_treeTable;
    }

    /**
     * Selection listener on the targets table. Each selected row is passed to setSelectedBackup in
     * turn, so with several rows selected the last one stays selected and each call resets state
     * again. A null row list changes nothing.
     */
    public void selectTargets(SelectionEvent se) {

        List<HaFabrFusionTarget> selectedItems = (List<HaFabrFusionTarget>) TableUtilBean.getSelectedRowData(se);

        for (int i = 0; selectedItems != null && i < selectedItems.size(); i++)
            this.setSelectedBackup(selectedItems.get(i));
    }


    /**
     * A null target only clears m_selectedFT; a non-null one discards the tree, directory and
     * database lists so they are rebuilt for the new target.
     */
    public void setSelectedBackup(HaFabrFusionTarget target) {
        m_selectedFT = target;
        if ( target != null ) {
            m_logger.fine("Selecting new target: " + target.getTargetName());
            // Must be cleared before getTargetsTreeModel below, otherwise the old model would be
            // reused for the new key sets.
            m_treeModel = null;
          m_allDirs = null;
          m_selectedComponents = null;
          m_additionalDatabases = null;
          m_additionalDirs = null;
          m_selAdditionalDirs = null;
          m_selAdditionalDatabases = null;
          // Hides nothing yet: the credentials page is shown again until updateDBCredsPage decides
          // otherwise, and the call refreshes the train.
          setSkipCredsPage(false);
            // clear any selections from previous FT
            if ( m_treeTable == null )
              m_treeTable = (RichTreeTable) this.getTree();
            if ( m_treeTable != null ) {
                // Both clear and removeAll are called on the selected and disclosed key sets, so
                // no key from the previous tree is left behind.
                m_treeTable.getSelectedRowKeys().clear();
                m_treeTable.getDisclosedRowKeys().clear();
                m_treeTable.getSelectedRowKeys().removeAll();
                m_treeTable.getDisclosedRowKeys().removeAll();
            }

            // The first getTargetsTreeModel call rebuilds the tree through buildTree(true) and
            // initBackupSpec; the second call returns the cached model, so both key sets share one
            // model.
            m_TreeTableDisclosedRowKeys = new RowKeySetTreeImpl();
            m_TreeTableDisclosedRowKeys.setCollectionModel(this.getTargetsTreeModel());

            m_treeTableKeySet = new RowKeySetTreeImpl();
            m_treeTableKeySet.setCollectionModel(this.getTargetsTreeModel());


            // The additional tables are bound only after their pages render, so they may still be
            // null here.
            if ( m_additionalDbTable != null ) {
                m_additionalDbTable.getSelectedRowKeys().clear();
                m_additionalDbTable.getSelectedRowKeys().removeAll();
            }
            if ( m_additionalFileTable != null ) {
                m_additionalFileTable.getSelectedRowKeys().clear();
                m_additionalFileTable.getSelectedRowKeys().removeAll();
            }
            if ( m_treeTable != null )
              AdfUtil.addPartialTarget(m_treeTable);


        }
    }

    /**
     * Selection listeners for the directory, additional directory and additional database tables;
     * each only asks for a partial refresh of the enclosing container so controls that depend on
     * the selection re-render.
     */
    public void selectDirTargets(SelectionEvent se) {
        AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:pc3"));
    }

    public void selectAdditionalDirs(SelectionEvent se) {
        AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:ph4"));
    }

    public void selectAdditionalDatabases(SelectionEvent se) {
        AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:ph5"));
    }

    /**
     * Used from page expressions: true only for a non-null, non-empty list.
     * getValidAdditionalDatabases, getValidAdditionalDirs and getValidAllDirs follow the same
     * rule.
     */
    public boolean getValidSelAdditionalDatabases() {
        if ( m_selAdditionalDatabases != null && m_selAdditionalDatabases.size() > 0 )
            return true;
        return false;
    }

    /**
     * Stores the selected tree rows; nothing is gathered until getAllDirectories runs.
     */
    public void selectTreeItem(SelectionEvent se) {
        m_selectedComponents = (List<HaFabrTreeItem>) TableUtilBean.getSelectedRowData(se);
    }


    public boolean getValidAdditionalDatabases() {
        if ( m_additionalDatabases != null && m_additionalDatabases.size() > 0 )
            return true;
        return false;
    }

    public boolean getValidAdditionalDirs() {
        if ( m_additionalDirs != null && m_additionalDirs.size() > 0 )
          return true;
        return false;
    }

    public boolean getValidAllDirs() {
        // directories are defaulted
        if ( m_allDirs != null && m_allDirs.size() > 0 )
            return true;
        return false;
    }

    public List<HaFabrBackupData> getAllDirs() {
        return m_allDirs;
    }


    /**
     * Returns the DIRECTORY_FILE header when any directory row's display name equals the localized
     * ADDITIONAL_FILE text, else DIRECTORY. For example, if one row's display name equals that
     * text, the column header switches to the file variant.
     */
    public String getAllDirsFileHeader() {
        String file = m_resourceBundle.getString("ADDITIONAL_FILE");

        if ( m_allDirs != null && m_allDirs.size() > 0 ) {
            for (int i = 0; m_allDirs != null && i < m_allDirs.size(); i++) {
                HaFabrBackupData bd = m_allDirs.get(i);
                String type = bd.getDisplayName();
                if ( type != null && type.equals(file) )
                    return m_resourceBundle.getString("DIRECTORY_FILE");
            }
        }
        return m_resourceBundle.getString("DIRECTORY");
    }

    public void setAllDirs(List<HaFabrBackupData> dirs) {
        m_allDirs = dirs;
    }

    /**
     * True only when the directory table exists and has at least one selected row key.
     */
    public boolean isDirectoryRowSelected() {
        RichTable table = (RichTable) AdfUtil.findComponent("emT:pc3:t3");
        if ( table == null )
            return false;
        RowKeySet rks = table.getSelectedRowKeys();
        if ( rks == null || rks.size() == 0 )
            return false;
        return true;
    }

    /**
     * Rebuilds m_allDirs from scratch. All explicit backups of all selected items are gathered
     * first, then, in the restore wizard only, the implicit ones, then the subclass's extra
     * directories. The order matters because the implicit pass drops an entry whose pathID already
     * has an explicit one. With no selection, the previous m_allDirs is left unchanged.
     */
    public void getAllDirectories() {
        if ( m_selectedComponents == null )
            return;
        m_allDirs = new ArrayList<HaFabrBackupData>();
        int size = m_selectedComponents.size();

        // Get all Explicit Backups
        for (int i = 0; i < size; i++) {
            HaFabrTreeItem item = m_selectedComponents.get(i);
            if ( item != null )
                getBackupsForItem(item, EXPLICIT_BACKUP);
        }
        // Get All Implicit Backups if on RestoreWizard
        if (this instanceof RestoreWizardTrainViewBean)
        {
          for (int i = 0; i < size; i++) {
               HaFabrTreeItem item = m_selectedComponents.get(i);
               if ( item != null )
                           getBackupsForItem(item, IMPLICIT_BACKUP);
          }
        }



        // Get Additional Directories
        getAdditionalDirsFromSelection();

    }


    public abstract void getAdditionalDirsFromSelection();

    /**
     * Depth first: the item's own backups are added under its display name, then each child is
     * processed the same way, so a child's backups carry the child's display name.
     */
    public void getBackupsForItem(HaFabrTreeItem selItem, int type) {
        BackupDataType backup = null;
        m_logger.fine("getBackupsForItem: processing component " + type + " : " + selItem.getTargetName());
        List<BackupDataType> backups = selItem.getBackups();
        if ( backups != null ) {
            for (int i = 0; backups != null && i < backups.size(); i++) {
                backup = backups.get(i);
                addBackup(backup, type, selItem.getDisplayName());
            }
        }
        for (int i = 0; selItem._children != null && i < selItem._children.size(); i++) {
            HaFabrTreeItem item = selItem._children.get(i);
            getBackupsForItem(item, type);
        }


    }

    /**
     * Queries host names only while m_hosts is null. If the query throws, m_hosts stays null and
     * the next call retries. Without a connection, an empty array is cached and not reloaded.
     * Every call then passes the hosts to the file browser bean, so m_fileViewBean must already be
     * set.
     */
    public void getAllHosts() {
        ArrayList hosts = new ArrayList();
        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        if ( m_hosts == null ) {
            try {
                EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
                Connection repConn = exeContext.getConnection();
                if ( repConn != null ) {

                    stmt = (OraclePreparedStatement) repConn.prepareStatement(ALL_HOSTS_SQL);
                    rs = stmt.executeQuery();
                    while (rs.next()) {
                        String name = rs.getString(1);
                        hosts.add(name);
                    }
                    stmt.close();
                }
                m_hosts = new String[hosts.size()];
                for (int i = 0; i < hosts.size(); i++)
                    m_hosts[i] = (String) hosts.get(i);

            } catch (Exception e) {
               m_logger.severe("getAllHosts SQLException:" + e);

            } finally {
                JDBCUtil.close(stmt, rs);
            }
        }

        HaFabrFileBrowserBean bean = m_fileViewBean.getFileBrowserBean();
        if ( bean != null )
            bean.setHosts(m_hosts);
    }

    public List<String> getTargetTypes() {
        return m_targetTypesForTargetSelector;
    }

    /**
     * Pushes the configured target types to the selector as soon as it is injected, so the
     * selector never runs without them.
     */
    public void setHostTargetSelectorViewBean(HaFabrTargetSelectorViewBean targetSelectorViewBean) {
        this.m_targetSelectorViewBean = targetSelectorViewBean;
        this.m_targetSelectorViewBean.setTargetTypes(getTargetTypes());
    }

    public HaFabrTargetSelectorViewBean getHostTargetSelectorViewBean() {
        return m_targetSelectorViewBean;
    }

    public void setFileViewBean(HaFabrFileBrowserViewBean m_fileViewBean) {
        this.m_fileViewBean = m_fileViewBean;
    }

    public HaFabrFileBrowserViewBean getFileViewBean() {
        return m_fileViewBean;
    }

    /**
     * Makes sure the tree table is bound, then returns the key set that setSelectedBackup created;
     * it is null until a row has been selected.
     */
    public RowKeySet getTreeTableDisclosedRowKeys() {
        if ( m_treeTable == null )
            m_treeTable = (RichTreeTable) this.getTree();
        return m_TreeTableDisclosedRowKeys;
    }

    public void setTreeTableDisclosedRowKeys(RowKeySet rowKeySet) {
        m_TreeTableDisclosedRowKeys = rowKeySet;
    }

    public void setTreeTableKeySet(RowKeySet m_treeTableKeySet) {
        this.m_treeTableKeySet = m_treeTableKeySet;
    }

    public RowKeySet getTreeTableKeySet() {
        return this.m_treeTableKeySet;
    }


    /**
     * Same as calling the one-argument form with recreate set to true.
     */
    public TreeModel getTargetsTreeModel() {
        return getTargetsTreeModel(true);
    }

    /**
     * recreate reaches buildTree and initBackupSpec only when the model is rebuilt; a cached model
     * is returned as is. If initBackupSpec declines, the model wraps a null list and
     * m_validComponents stays false. Exceptions are logged and the current model, possibly null,
     * is returned.
     */
    public TreeModel getTargetsTreeModel(boolean recreate) {
      try {
          if ( m_treeModel == null ) {
            m_validComponents = false;
            List<HaFabrTreeItem> list = buildTree(recreate);

            if ( list != null && list.size() > 0 )
              m_validComponents = true;
            m_treeModel = new ChildPropertyTreeModel(list, "children");
            m_logger.fine("Items added: " + m_totalItems);
          }
          return m_treeModel;
      }
      catch(Exception ex) {
        m_logger.severe("HaFabrBaseWizard.getTargetsTreeData: " + ex.getMessage());
      }
      return m_treeModel;
   }



    public abstract boolean initBackupSpec(boolean recreate) throws AssociationException, SQLException, TargetException;

    /**
     * Returns null when initBackupSpec returns false, an empty list when there is no spec, and
     * otherwise the top-level components that are not database items. An exception is logged and
     * the items added so far are returned.
     */
    public List<HaFabrTreeItem> buildTree(boolean recreate) {

        List<HaFabrTreeItem> list = new ArrayList<HaFabrTreeItem>();
        try {
            if ( !initBackupSpec(recreate) )
                return null;
            if ( m_backupSpec == null )
                return list;

            m_additionalDatabases = null; // reset

            ObjectListType backupSpecObjectList = m_backupSpec.getObjectList();
            m_totalItems = 0;
            if ( backupSpecObjectList != null ) {
                // add additional files and folders (non-components in Fusion included in backup)
                processAdditionalDirs(backupSpecObjectList);

                // First add all components

                List<TargetItem> targetItems = backupSpecObjectList.getTargetItem();
                // Each item's children are built before isDatabaseItem runs, because
                // isDatabaseItem reads the backups that processChildren attaches to the item.
                for (int i = 0; i < targetItems.size(); i++) {

                    TargetItemType targetItem = (TargetItemType) targetItems.get(i);
                    HaFabrTreeItem parent = new HaFabrTreeItem(targetItem);
                    parent.setTypeDisplayType(HaFabrWizardUtil.getTypeDisplayName(m_allTypes, parent.getTargetType(), parent.getTypeDisplayName()));
                    m_totalItems = m_totalItems + 1;
                    List<HaFabrTreeItem> children = processChildren(parent, targetItem);
                    parent.setChildren(children);
                    if ( !isDatabaseItem(parent) )
                        list.add(parent);
                }
            }
        } catch (Exception ex) {
            m_logger.severe("HaFabrBaseWizard.getTargetsTreeData: " + ex.getMessage());
        }

        return list;
    }


    public abstract void processAdditionalDirs(ObjectListType objectList);

    /**
     * Walks the mixed child list of a spec item. BackupDataType entries are attached to myParent
     * as its backups, and TargetItemType entries become child tree items built recursively.
     * Database children are counted but left out of the returned list. A null spec item gives
     * null.
     */
    public List<HaFabrTreeItem> processChildren(HaFabrTreeItem myParent, TargetItemType targetItem) throws EMCredentialException, SQLException {
        if ( targetItem == null )
            return null;
        m_logger.fine("Adding target:" + targetItem.getTargetName() + " : " + targetItem.getTargetName());

        List children = targetItem.getBackupDataAndTargetItem();
        List<HaFabrTreeItem> list = new ArrayList<HaFabrTreeItem>();

        for (int j = 0; j < children.size(); j++) {

            if ( children.get(j) instanceof BackupDataType ) {
                BackupDataType backupData = (BackupDataType) children.get(j);
                myParent.addBackup(backupData);
            } else if ( children.get(j) instanceof TargetItemType ) {
                TargetItemType childtargetItem = (TargetItemType) children.get(j);
                HaFabrTreeItem parent = new HaFabrTreeItem(childtargetItem);
                parent.setTypeDisplayType(HaFabrWizardUtil.getTypeDisplayName(m_allTypes, parent.getTargetType(), parent.getTypeDisplayName()));
                m_totalItems = m_totalItems + 1;
                List<HaFabrTreeItem> mychildren = processChildren(parent, childtargetItem);
                parent.setChildren(mychildren);
                if ( !isDatabaseItem(parent) )
                    list.add(parent);

            }

        }
        return list;
    }


    public abstract HaFabrTargetSelectorTarget createTargetSelectorTarget(HaFabrTreeItem item);


    /**
     * True means the item is kept out of the tree: database and RAC items, and oracle_dbsys items.
     * A database or RAC item with at least one explicit backup is also added once to both
     * m_additionalDatabases and m_fusionRepoDBs, however many explicit backups it has. For
     * example, a RAC item with one explicit and one implicit backup is added once.
     */
    public boolean isDatabaseItem(HaFabrTreeItem item) {
        if ( item == null )
            return false;
        String type = item.getTargetType();

        if ( type.equals(DATABASE_TARGET_TYPE) || type.equals(RAC_TARGET_TYPE) ) {
            List<BackupDataType> backups = item.getBackups();
            boolean addBackup = false;
            if ( backups != null ) {
                BackupDataType backup = null;
                for (int i = 0; backups != null && i < backups.size(); i++) {
                    backup = backups.get(i);
                    if ( backup.isExplicitBackup() )
                        addBackup = true;
                }
            }
            if ( addBackup ) {
                if ( m_additionalDatabases == null )
                    m_additionalDatabases = new ArrayList<HaFabrTargetSelectorTarget>();
                HaFabrTargetSelectorTarget st = createTargetSelectorTarget(item);
                m_additionalDatabases.add(st);
                m_fusionRepoDBs.add(st);
                m_logger.fine("Adding DB target:" + item.getTargetName() + " : " + item.getTargetName());
            } else {
                m_logger.fine("Skipping DB target:" + item.getTargetName() + " : " + item.getTargetName());
            }
            return true;
        } else if ( type.equals("oracle_dbsys") )
            return true;
        return false;
    }


    public boolean getHasValidComponents() {
          return m_validComponents;
    }


    public List<BackupDataType> getAdditionalDirs() {
        return m_additionalDirs;
    }

    public void setAdditionalDirs(List<BackupDataType> list) {
        m_additionalDirs = list;
    }

    public List<HaFabrTargetSelectorTarget> getSelAdditionalDatabases() {
        return m_selAdditionalDatabases;
    }

    public void setSelAdditionalDatabases(List<HaFabrTargetSelectorTarget> list) {
        m_selAdditionalDatabases = list;
    }

    public List<HaFabrTargetSelectorTarget> getAdditionalDatabases() {
        return m_additionalDatabases;
    }

    public void setAdditionalDatabases(List<HaFabrTargetSelectorTarget> list) {
        m_additionalDatabases = list;
    }


    /**
     * A backup is skipped when it is null or has an empty path, or when its own flag does not
     * match type. The display name comes from the bundle key formed by upper-casing the backup
     * name, so a name of dbHome looks up DBHOME; a missing key falls back to the raw name.
     */
    public void addBackup(BackupDataType backup, int type, String targetDisplayName) {
        if ( backup == null )
            return;

        String dir = backup.getPath();
        String host = backup.getHost();
        String name = backup.getName();
        String pathID = backup.getPathID();
        String nlsName = null;
        try {
            nlsName = m_resourceBundle.getString(name.toUpperCase());
        }
        catch (Exception e) {
            m_logger.fine("Cannot find name for " + name);
            nlsName = name;
        }

        if ( dir == null || dir.length() == 0 )
            return;

        // if at the same path, only display modified backup (explicit or implicit)

        if ( type == EXPLICIT_BACKUP && backup.isExplicitBackup() ) {
        // do not include if duplicated

          boolean dup = false;
          // An explicit backup counts as a duplicate only when host, path, name and pathID all
          // equal an entry already collected.
          for (int i = 0; m_allDirs != null && i < m_allDirs.size(); i++) {
          HaFabrBackupData b1 = m_allDirs.get(i);
          if ( host.equals(b1.getHost()) && dir.equals(b1.getPath()) && name.equals(b1.getName()) &&
                 pathID.equals(b1.getBackupDataType().getPathID()) )
            dup = true;
          }
          if ( !dup ) {
            m_logger.fine("addBackup: Adding explicit backup : " + targetDisplayName + ":" + backup.getName() + ":" +
                            backup.getHost() + ":" + backup.getPath() + " pathID:" + backup.getPathID());
            m_allDirs.add(new HaFabrBackupData(backup, targetDisplayName, nlsName));
          }
          else
            m_logger.fine("addBackup: Skipping duplicate explicit backup : " + targetDisplayName + ":" + backup.getName() + ":" +
                                        backup.getHost() + ":" + backup.getPath() + " pathID:" + backup.getPathID());
      } else if ( type == IMPLICIT_BACKUP && backup.isImplicitBackup() ) {
            // include if not duplicated, with same path
            for (int i = 0; m_allDirs != null && i < m_allDirs.size(); i++) {
                HaFabrBackupData fabr = m_allDirs.get(i);
                BackupDataType d1 = fabr.getBackupDataType();
                String d1PathID = d1.getPathID();
                // Only entries that share the new backup's pathID are compared; entries for other
                // pathIDs never block or replace it.
                if ( pathID.equals(d1PathID) ) {

                    // skip if explicit!
                    if ( d1.isExplicitBackup() ) {
                        // An explicit entry at the same pathID takes precedence, so the implicit
                        // backup is not added.
                        return;
                    }

                    // skip: e.g. "FUSIONCENTRALDOMAIN_CHAR_PATH_PUBLIC" == "FUSIONCENTRALDOMAIN_CHAR_PATH_PUBLIC"
                    if ( dir.equals(d1.getPath()) ) {
                        m_logger.fine("addBackup: skipping implicit backup (duplicate): " + backup.getName() + ":" + backup.getHost() + ":" + backup.getPath() +
                                   " pathID:" + backup.getPathID());
                        return;
                    }

                    // "FMWCOMPONENTS_CHAR_PATH" == "FMWCOMPONENTS_CHAR_PATH_PUBLIC"
                    if ( d1.isImplicitBackup() && dir.contains(d1.getPath()) ) {
                        // the existing backup at the same pathID already covers this one
                        m_logger.fine("addBackup: Replacing implicit backup : " + backup.getName() + ":" + backup.getHost() + ":" + backup.getPath() +
                                    " pathID:" + backup.getPathID());
                        // The new path contains the existing shorter one, so the existing entry is
                        // kept. For example, with existing /u01/app and new /u01/app/public, the
                        // new entry is dropped.
                        return;
                    }

                    // "FMWCOMPONENTS_CHAR_PATH_PUBLIC" == "FMWCOMPONENTS_CHAR_PATH"
                    if ( d1.isImplicitBackup() && d1.getPath().contains(dir) ) {
                        // replace if at same pathID; pathID ensures it is for same target
                        m_logger.fine("addBackup: Replacing implicit backup : " + backup.getName() + ":" + backup.getHost() + ":" + backup.getPath() +
                                    " pathID:" + backup.getPathID());
                        // The existing path contains the new shorter one, so the existing entry is
                        // removed and the new one is added after the loop. For example, existing
                        // /u01/app/public is replaced by new /u01/app. Decrementing i keeps the
                        // loop on the element that shifted into this index.
                        m_allDirs.remove(i);
                        i--;
                        continue;
                    }

                }
            }
            m_logger.fine("addBackup: Adding backup : " + targetDisplayName + ":" + backup.getName() + ":" + backup.getHost() + ":" +
                        backup.getPath() + " pathID:" + backup.getPathID());
            // Reached only when no entry at the same pathID caused an early return; any longer
            // paths have already been removed.
            m_allDirs.add(new HaFabrBackupData(backup, targetDisplayName, nlsName));
        }
    }

    /**
     * Copies only host, path and name into oldBackup; pathID and the explicit and implicit flags
     * keep their old values.
     */
    public void replaceBackup(BackupDataType oldBackup, BackupDataType newBackup) {
        oldBackup.setHost(newBackup.getHost());
        oldBackup.setPath(newBackup.getPath());
        oldBackup.setName(newBackup.getName());
    }


    /**
     * Needs m_scheduleViewBean to be set. The job name is always set; with no schedule, nothing
     * else is. A null start time means start immediately, and a negative grace period is left out.
     * The repeat element follows the frequency code, and when no repeat applies, a one-time run is
     * written.
     */
    public SchedulerType buildScheduleType() {

        SchedulerType scheduler = m_objectFactory.createSchedulerType();
        scheduler.setJobName(m_scheduleViewBean.getProcedureName());
        m_schedule = m_scheduleViewBean.getSchedule();
        if ( m_schedule != null ) {
            Timestamp startTime = m_schedule.getStartTime();
            if ( startTime == null ) {
                scheduler.setStartImmediate(m_objectFactory.createAnyType());
            } else {
                StartLater startLater = m_objectFactory.createStartLater();
                // getDateInstance and getTimeInstance are static DateFormat factories, so the date
                // and time strings use the default locale's formats rather than DATE_FORMAT.
                startLater.setDate(m_timeFormat.getDateInstance().format(startTime));
                startLater.setTime(m_timeFormat.getTimeInstance().format(startTime));
                scheduler.setStartLater(startLater);
            }
            int grace = m_schedule.getStartGracePeriod();
            if ( grace > -1 )
                scheduler.setGrace(new BigInteger(Integer.toString(grace)));
            RepeatIntervalType repeatInterval = m_objectFactory.createRepeatIntervalType();
            int frequency = m_schedule.getFrequencyCode();
            int interval = m_schedule.getInterval();
            int[] days = m_schedule.getDays();
            int[] months = m_schedule.getMonths();
            boolean isRepeat = false;

            // The interval is set only when positive, and the interval element is attached to the
            // scheduler only for the hour, minute and day codes.
            if ( interval > 0 )
                repeatInterval.setInterval(new BigInteger(Integer.toString(interval)));

            // frequency codes: 2 minutes, 3 days, 4/9 weekly, 5 monthly, 6 yearly, 8 hours; 1 runs once
            switch (frequency) {
            case 8:
                repeatInterval.setUnit(SCHEDULE_FREQUENCY_HOURS);
                scheduler.setRepeatInterval(repeatInterval);
                isRepeat = true;
                break;
            case 2:
                repeatInterval.setUnit(SCHEDULE_FREQUENCY_MINUTES);
                scheduler.setRepeatInterval(repeatInterval);
                isRepeat = true;
                break;
            case 3:
                repeatInterval.setUnit(SCHEDULE_FREQUENCY_DAYS);
                scheduler.setRepeatInterval(repeatInterval);
                isRepeat = true;
                break;
            // Weekly without days is turned into a one-time schedule: the code is rewritten to 1
            // and isRepeat stays false, so the one-time branch below runs. The monthly, yearly and
            // second weekly codes use the same fallback.
            case 4:
                if ( days == null || days.length <= 0 ) {
                    m_schedule.setFrequencyCode(1);
                    break;
                }
                // The weekly element is created as RepeatWeekly and cast, while the other weekly
                // code creates RepeatWeeklyType directly; both are stored through setRepeatWeekly.
                RepeatWeekly weekly = m_objectFactory.createRepeatWeekly();
                for (int i = 0; i < days.length; i++)
                    ((RepeatWeeklyType) weekly).getDay().add(m_objectFactory.createDay(new BigInteger(String.valueOf(days[i]))));
                scheduler.setRepeatWeekly((RepeatWeeklyType) weekly);
                isRepeat = true;
                break;
            case 5:
                if ( days == null || days.length <= 0 ) {
                    m_schedule.setFrequencyCode(1);
                    break;
                }
                RepeatMonthlyType monthly = m_objectFactory.createRepeatMonthlyType();
                for (int i = 0; i < days.length; i++)
                    monthly.getDay().add(m_objectFactory.createDay(new BigInteger(String.valueOf(days[i]))));
                scheduler.setRepeatMonthly(monthly);
                isRepeat = true;
                break;
            case 6:
                if ( days == null || days.length <= 0 || months == null || months.length <= 0 ) {
                    m_schedule.setFrequencyCode(1);
                    break;
                }
                RepeatYearlyType yearly = m_objectFactory.createRepeatYearlyType();
                // Months and days are paired by index, one month-day entry per month. For example,
                // months {1, 7} with days {15, 1} give January 15 and July 1.
                for (int i = 0; i < months.length; i++) {
                    MonthDayType monthday = m_objectFactory.createMonthDayType();
                    monthday.setMonth(new BigInteger(String.valueOf(months[i])));
                    monthday.setDay(new BigInteger(String.valueOf(days[i])));
                    yearly.getMonthDay().add(monthday);
                }
                scheduler.setRepeatYearly(yearly);
                isRepeat = true;
                break;
            case 9:
                if ( days == null || days.length <= 0 ) {
                    m_schedule.setFrequencyCode(1);
                    break;
                }
                RepeatWeeklyType weeklyType = m_objectFactory.createRepeatWeeklyType();
                for (int i = 0; i < days.length; i++)
                    weeklyType.getDay().add(m_objectFactory.createDay(new BigInteger(String.valueOf(days[i]))));
                scheduler.setRepeatWeekly(weeklyType);
                isRepeat = true;
                break;
            default:
                break;
            }
            // Every repeating code is greater than 1, so a null end time always gives an
            // indefinite repeat. A set end time becomes a date plus a short-style time from the
            // static DateFormat factories.
            if ( isRepeat ) {
                Timestamp endTime = m_schedule.getEndTime();

                if ( endTime == null && frequency > 1 )
                    scheduler.setRepeatUntilIndefinite(m_objectFactory.createAnyType());
                else if ( endTime != null ) {
                    RepeatUntilImpl repeatUntil = (RepeatUntilImpl) (Object) m_objectFactory.createRepeatUntil();
                    repeatUntil.setDate(m_timeFormat.getDateInstance().format(endTime));
                    repeatUntil.setTime(m_timeFormat.getTimeInstance(java.text.DateFormat.SHORT).format(endTime));
                    scheduler.setRepeatUntil(repeatUntil);
                }
            } else {
                // Covers code 1, unknown codes and the fallbacks above. The schedule bean's days
                // and months are cleared and it is marked as having no end date, so the page shows
                // a one-time schedule.
                scheduler.setRepeatOneTime(m_objectFactory.createAnyType());
                m_schedule.setDays(null);
                m_schedule.setMonths(null);
                m_schedule.setHasNoEndDate(true);
                m_schedule.getEndTime();
            }
        }
        return scheduler;
    }

    public void setTargetName(String m_targetName) {
        this.m_targetName = m_targetName;
    }

    public String getTargetName() {
        return m_targetName;
    }

    public void setTargetType(String m_targetType) {
        this.m_targetType = m_targetType;
    }

    public String getTargetType() {
        return m_targetType;
    }

    public void setTargetContext(boolean targetContext) {
        this.m_targetContext = targetContext;
    }

    public boolean isTargetContext() {
        return m_targetContext;
    }

    public void setResourceBundle(ResourceBundle m_resourceBundle) {
        this.m_resourceBundle = m_resourceBundle;
    }

    public ResourceBundle getResourceBundle() {
        return m_resourceBundle;
    }


    public void setCredViewBean(HaFabrCredentialsViewBean m_credViewBean) {
        this.m_credViewBean = m_credViewBean;
    }

    public HaFabrCredentialsViewBean getCredViewBean() {
        return m_credViewBean;
    }

    public void setScheduleViewBean(HaFabrScheduleViewBean m_scheduleViewBean) {
        // Each injection seeds the schedule page with a fresh default procedure name, replacing
        // any name typed earlier.
        this.m_scheduleViewBean = m_scheduleViewBean;
        if ( this.m_scheduleViewBean != null )
            this.m_scheduleViewBean.setProcedureName(getDefaultProcedureName());
    }

    public HaFabrScheduleViewBean getScheduleViewBean() {
        return m_scheduleViewBean;
    }

    public void setConfigMap(HashMap m_configMap) {
        this.m_configMap = m_configMap;
    }

    public HashMap getConfigMap() {
        return m_configMap;
    }

    public ClobDomain getConfigValue() {
        // Returns null when setConfigMap supplied no value under the key; the same holds for the
        // ID, revision and name getters below.
        return (ClobDomain) m_configMap.get(CONFIG_VALUE_KEY);
    }

    public oracle.jbo.domain.Number getConfigID() {
        return (oracle.jbo.domain.Number) m_configMap.get(CONFIG_ID_KEY);
    }

    public oracle.jbo.domain.Number getConfigRevision() {
        return (oracle.jbo.domain.Number) m_configMap.get(REVISION_NUMBER_KEY);
    }

    public String getConfigName() {
        return (String) m_configMap.get(CONFIG_NAME_KEY);
    }

    /**
     * Only in target context: puts the target name and type into the inter-page parameters, then
     * sets the return URL to the target's home page with ctxType Databases.
     */
    public void setReturnURL() {
        if ( isTargetContext() ) {
            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

            if ( ipmBean != null ) {
                Map ipmMap = ipmBean.getParams();
                ipmMap.put(TARGET_PAGE_PROPERTY, getTargetName());
                ipmMap.put(TARGET_TYPE_PAGE_PROPERTY, getTargetType());
            }
            HttpServletRequest request =
              (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
            Hashtable props = new Hashtable();
            props.put(TARGET_PAGE_PROPERTY, getTargetName());
            props.put(TARGET_TYPE_PAGE_PROPERTY, getTargetType());
            props.put("ctxType", "Databases");
            setReturnURL(IntegrationManager.getTargetHomepageURL(getTargetType(), props));
        }

    }

    public boolean getSkipCredsPage() {
        return m_skipCredsPage;
    }

    /**
     * The train is refreshed on every call so the visible steps match the flag at once.
     */
    public void setSkipCredsPage(boolean skip) {
        this.m_skipCredsPage = skip;
        this.refreshTrain();
    }

    /**
     * Checks pre-scripts, then post-success scripts, then post-failure scripts, stopping at the
     * first failing list, so at most one group's error is reported.
     */
    public boolean validateScripts() {
        if ( !checkScripts(m_fileViewBean.getPreScriptPaths()) )
            return false;
        if ( !checkScripts(m_fileViewBean.getPostScriptSuccessPaths()) )
            return false;
        if ( !checkScripts(m_fileViewBean.getPostScriptFailedPaths()) )
            return false;

        return true;
    }

    /**
     * An empty or null list passes. An empty path adds NULL_SCRIPT and stops. Each script is
     * checked on its own host for existence and execute permission; a credential or SQL error is
     * shown as a message and stops the check.
     */
    public boolean checkScripts(ArrayList<HaFabrHostPath> scripts) {
        if ( scripts == null || scripts.size() == 0 )
            return true;
        for (int i = 0; scripts != null && i < scripts.size(); i++) {
            HaFabrHostPath hostPath = scripts.get(i);
            String path = hostPath.getPath();
            if ( path == null || path.equals("") ) {
                this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_resourceBundle.getString("NULL_SCRIPT"));
                return false;
            }
            try {
                EMCredsSegmentBean hostCredBean = m_credViewBean.getHostCredsBean();
                // The one host credentials bean is pointed at each script's host before its
                // reference is read, so the credential matches that host.
                hostCredBean.setTarget(hostPath.getHost(), "host");
                EMCredentialReference hostCredRef = hostCredBean.getCredentialReference();
                /* Ensure the script exists on the host, and has Execute permission */
                if ( !validateFileExistence(hostPath.getHost(), hostPath.getPath(), hostCredRef, true) ) {
                    m_logger.fine("Script credential validation failed for script: " + path + " on host: " + hostPath.getHost());
                    return false;
                }


            } catch (EMCredentialException e) {
                m_logger.severe("EMCredentialException : " + e.getMessage());
                this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, e.getMessage());
                return false;
            } catch (SQLException e) {
                m_logger.severe("SQLException : " + e.getMessage());
                this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, e.getMessage());
                return false;
            }

        }
        return true;
    }

    /**
     * Returns true when the helper returns null or every per-file result is OK. Scripts are
     * checked with execute permission; directories are checked without it.
     */
    private boolean validateFileExistence(String host, String path, EMCredentialReference hostCredRef,
                                          boolean isExecutePermissionCheck) throws SQLException {
        EMExecutionContext exeContext = EMExecutionContext.getExecutionContext();
        Connection repConn = exeContext.getConnection();
        String[] files = new String[1];
        files[0] = path;
        // Only one path is passed, so one per-file result is expected after the three header
        // entries.
        ArrayList params =
            HaFabrWizardUtil.filesExist(repConn, host, "host", hostCredRef, files, m_locale, m_resourceBundle,
                                        isExecutePermissionCheck);
        if ( params != null ) {
            String exitVal = (String) params.get(0);
            String severity = (String) params.get(1);
            String errMsg = (String) params.get(2);

            // A severity of "error" means the file existence could not be checked;
            // report it together with the returned message.
            if ( severity != null && severity.equals("error") ) {
                Object[] args = null;
                args = new Object[2];
                args[0] = path;
                args[1] = host;
                String msg = MessageFormat.format(m_resourceBundle.getString("UNABLE_TO_VALIDATE_FILE"), args);

                this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, msg + " " + errMsg);
                return false;
            }
            // Entries from index 3 on are the per-file results.
            for (int j = 3; j < params.size(); j++) {
                // Any result other than "OK" is reported as an error.
                String retVal = (String) params.get(j);
                if ( !retVal.equals("OK") ) {
                    Object[] args = null;
                    args = new Object[2];
                    args[0] = path;
                    args[1] = host;
                    String msg = null;
                    // The message key depends on the check: FILE_DOES_NOT_EXIST for scripts with
                    // execute permission, DIR_DOES_NOT_EXIST for directories.
                    if ( isExecutePermissionCheck )
                        msg = MessageFormat.format(m_resourceBundle.getString("FILE_DOES_NOT_EXIST"), args);
                    else
                        msg = MessageFormat.format(m_resourceBundle.getString("DIR_DOES_NOT_EXIST"), args);

                    this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, msg);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * With a null componentId, the message is added as a global message for the view.
     */
    public void addMessage(String componentId, FacesMessage.Severity severity, String errSummaryMsg, String errMsgDesc) {
        FacesMessage fm = new FacesMessage();
        fm.setSeverity(severity);
        fm.setDetail(errMsgDesc);
        fm.setSummary(errSummaryMsg);
        FacesContext.getCurrentInstance().addMessage(componentId, fm);
    }

    /**
     * Aliases for the current target name and type.
     */
    public String getTargetContextTargetType() {
        return getTargetType();
    }

    public String getTargetContextTargetName() {
        return getTargetName();
    }

    /**
     * Gets the procedure UI manager from a connection taken from the security context, then asks
     * it for the execution tracking URL of the procedure's execution ID within this servlet
     * context.
     */
    public String getViewProcedureUrl(FabrProcedure procedure) throws SQLException {
        Connection conn = null;
        EMSecurityContext.getSecurityContext();
        conn = EMSecurityContext.getConnection();
        ProcedureUIManager pUIManager = ProcedureManagerFactory.instance(conn).getUIManager();

        /* determine the base URL context path first */
        HttpServletRequest request =
            (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();

        /* show the execution tracking page */
        return pUIManager.getExecutionTrackingURL(procedure.getExecutionID(),
                                                  request.getSession().getServletContext());
    }

    /**
     * Same check as isDirectoryRowSelected, for the additional directory table;
     * isAdditionalDBSelected below does the same for the additional database table.
     */
    public boolean isAdditionalDirSelected() {
        RichTable table = (RichTable) AdfUtil.findComponent("emT:pc4:t4");
        if ( table == null )
            return false;
        RowKeySet rks = table.getSelectedRowKeys();
        if ( rks == null || rks.size() == 0 )
            return false;
        return true;
    }

    public boolean isAdditionalDBSelected() {
        RichTable table = (RichTable) AdfUtil.findComponent("emT:pc5:t5");
        if ( table == null )
            return false;
        RowKeySet rks = table.getSelectedRowKeys();
        if ( rks == null || rks.size() == 0 )
            return false;
        return true;
    }

    /**
     * Assumes the selected row keys are Integer list indexes. They are removed from largest to
     * smallest; for example, keys {1, 3} on five rows remove index 3 and then index 1, leaving
     * rows 0, 2 and 4. Indexes beyond the list are skipped, and both the panel and the table are
     * refreshed.
     */
    public void removeAdditionalDB(ActionEvent event) {
        RichTable table = (RichTable) AdfUtil.findComponent("emT:pc5:t5");
        RowKeySet rks = table.getSelectedRowKeys();
        Iterator iterator = rks.iterator();
        ArrayList a = new ArrayList();
        if ( m_additionalDatabases.size() == 0 )
            return;
        while (iterator.hasNext()) {
            Integer index = (Integer) iterator.next();
            a.add(Integer.valueOf(index.intValue()));
        }
        // We have to reverse the position, since we are shrinking the arraylist
        Collections.sort(a, Collections.reverseOrder());
        for (int i = 0; i < a.size(); i++) {
            int idx = ((Integer) a.get(i)).intValue();
            if ( idx < this.m_additionalDatabases.size() )
                this.m_additionalDatabases.remove(idx);
        }
        AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:pgl1"));
        AdfUtil.addPartialTarget(table);

    }

    /**
     * Same removal as removeAdditionalDB, applied to m_additionalDirs and the additional directory
     * table.
     */
    public void removeAdditionalDir(ActionEvent event) {
        RichTable table = (RichTable) AdfUtil.findComponent("emT:pc4:t4");
        RowKeySet rks = table.getSelectedRowKeys();
        Iterator iterator = rks.iterator();
        ArrayList a = new ArrayList();
        if ( m_additionalDirs.size() == 0 )
            return;
        while (iterator.hasNext()) {
            Integer index = (Integer) iterator.next();
            a.add(Integer.valueOf(index.intValue()));
        }

        // We have to reverse the position, since we are shrinking the arraylist
        Collections.sort(a, Collections.reverseOrder());
        for (int i = 0; i < a.size(); i++) {
            int idx = ((Integer) a.get(i)).intValue();
            if ( idx < this.m_additionalDirs.size() )
                this.m_additionalDirs.remove(idx);
        }

        AdfUtil.addPartialTarget(AdfUtil.findComponent("emT:pgl1"));
        AdfUtil.addPartialTarget(table);
    }

    // Check to ensure credentials exist for each of the databases that needs to be
    // backed up.
    public boolean validateDBCredentials() {
        // No selected databases means nothing to check. Otherwise each database must pass the
        // credential check and then the status check, and the first failure stops the loop.
        if ( m_selAdditionalDatabases == null )
            return true;

        for (int i = 0; i < m_selAdditionalDatabases.size(); i++) {
            HaFabrTargetSelectorTarget db = m_selAdditionalDatabases.get(i);
            String targetName = db.getTargetName();
            String targetType = db.getTargetType();
            m_logger.fine("Validating DB : " + targetName + ":" + targetType);
            if ( m_credViewBean.validateDBCredentials(targetName, targetType) == null )
                return false;
            if ( !checkDBStatus(targetName, targetType) ) {
                return false;
            }
        }
        return true;
    }

    /**
     * Method:  checkDBStatus
     *  - checks the DB status. Should be in MOUNTED or OPEN mode to do the backup
     * @return boolean
     */
    public boolean checkDBStatus(String targetName, String targetType) {

        Connection conn = null;
        OraclePreparedStatement stmt = null;
        ResultSet rs = null;
        try {

            conn =
                HaFabrWizardUtil.getDBConnection(targetName, targetType, m_credViewBean.getDbCredsBean().getCredentialReference());
            if ( conn == null ) {
                this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_resourceBundle.getString("INVALID_DB_STATUS"));

                return false;
            }

            m_logger.fine("checkDBStatus: Target DB Connection to Target DB=" + targetName);
            // Check that the database is in MOUNTED or OPEN mode.
            stmt = (OraclePreparedStatement) conn.prepareStatement("select status from v$instance");
            rs = stmt.executeQuery();

            if ( rs.next() ) {
                String mode = rs.getString(1);
                m_logger.fine("checkDBStatus: checking database status for " + targetName + " is " + mode);
                if ( mode != null && (mode.equals("MOUNTED") || mode.equals("OPEN")) )
                    return true;
                else {
                    m_logger.severe("checkDBStatus: database status for " + targetName + " is " + mode);
                    this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_resourceBundle.getString("NO_DB_STATUS"));
                }
            }
            stmt.close();
        } catch (Exception e) {
            m_logger.severe("checkDBStatus SQLException:" + e);
            this.addMessage(null, FacesMessage.SEVERITY_ERROR, null,
                            m_resourceBundle.getString("INVALID_DB_STATUS") + " " + e.getMessage());

            return false;
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        return false;
    }


    // Test credentials for all Fusion Application Hosts
    // Get host credentials and test against all host directories
    public boolean validateFusionAppDirs() {
        // Each directory is checked on its own host, using the host credentials bean pointed at
        // that host. The stored original path is checked rather than the displayed one, and the
        // first failure stops the loop.
        if ( m_allDirs == null || m_allDirs.size() <= 0 )
            return true;
        m_logger.fine("Validating Fusion Application Directories");
        for (int i = 0; i < m_allDirs.size(); i++) {
            try {
                String host = m_allDirs.get(i).getHost();
                EMCredsSegmentBean hostCredBean = m_credViewBean.getFusionHostCredsBean();
                hostCredBean.setTarget(host, "host");
                EMCredentialReference hostCredRef = hostCredBean.getCredentialReference();
                String dirPath = m_allDirs.get(i).getOrigPath();

                // Validate each directory exists, but there is no need to test for execute permission
                // so skip that by passing false as last param.
                if ( validateFileExistence(host, dirPath, hostCredRef, false) ) {
                    m_logger.fine("Host credential validation passes for dir: " + dirPath + " on host: " + host);
                } else {
                    m_logger.fine("Host credential validation failed for dir: " + dirPath + " on host: " + host);
                    return false;
                }
            } catch (EMCredentialException e) {
                m_logger.severe("EMCredentialException : " + e.getMessage());
                this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, e.getMessage());
                return false;
            } catch (SQLException e) {
                m_logger.severe("SQLException : " + e.getMessage());
                this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, e.getMessage());
                return false;
            }
        }
        return true;
    }

    /**
     * Any Throwable from the credential check is caught and shown as an error; a failed check adds
     * INVALID_WLSCREDS, and both give false.
     */
    protected boolean validateWeblogicDomainCredential(FabrWeblogicDomain weblogicDomain) {
        boolean result = false;
        try
        {
          result = m_credViewBean.validateWeblogicDomainCredential(weblogicDomain);
          if(!result){
             m_logger.severe("Credential validation failed for Weblogic Domain");
             this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_resourceBundle.getString("INVALID_WLSCREDS"));
           }
          else{
               m_logger.fine("Credential validation passed for Weblogic Domain");
          }
        }
        catch(Throwable re) {
            m_logger.severe("Got RuntimeException during weblogic domain credential validation", re);
            this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, re.getMessage());
            result = false;
        }
        return result;
    }

    /**
     * Returns the destination host of the first directory whose host is not mapped to the given
     * target, or null when all are mapped, the list is empty, or validation is being skipped.
     */
    public String validateOSBHostsOnAllDirs(String osbTarget) {
        if ( m_allDirs == null || m_allDirs.size() == 0 )
            return null;

        m_logger.fine("Validating with OSB target " + osbTarget);
        ArrayList<String> mappedHosts = HaFabrWizardUtil.getOSBMappedHosts(osbTarget);
        int size = m_allDirs.size();
        // confirm the host in the FA directory is contained in the mappedHosts list
        for (int i = 0; i < size; i++) {
            HaFabrBackupData fabrItem = m_allDirs.get(i);
            String host = fabrItem.getDestHost();
            if ( !mappedHosts.contains(host) ) {
                m_logger.fine("Cannot find host " + host + " in mapped host list for OSB target " + osbTarget);
                if ( m_skipValidation )
                    return null;
                return host;
            }
        }
        return null;
    }

    /**
     * A Boolean true skipFabrValidation parameter sets m_skipValidation and skips every check.
     * Otherwise the software library check always runs, and each later check runs only while no
     * earlier one failed. Any failure stops the train.
     */
    public boolean initialEntryChecks() {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        Map params = ipmBean.getParams();
        if ( params != null ) {
              try {
                  Object validate = params.get("skipFabrValidation");
                  if ( validate != null && validate instanceof Boolean && ((Boolean) validate).booleanValue() ) {
                      m_logger.fine("Skipping validation");
                      m_skipValidation = true;
                      return true;
                  }
              } catch (Exception e) {
                  m_logger.severe("initialEntryChecks SQLException:" + e);
              }
          }

        if ( !HaFabrWizardUtil.isSoftwareLibraryDirectoriesConfigured() ) {
            this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_resourceBundle.getString("INV_SOFTWARE_LIBRARY"));
            m_stepValidationOK = false;
        }

        m_OSBTargets = HaFabrWizardUtil.getAllOSBHosts();
        // A null target list does not fail this step; only an empty list does.
        if ( m_stepValidationOK && m_OSBTargets != null && m_OSBTargets.size() == 0 ) {
            this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, m_resourceBundle.getString("NO_OSB_TARGETS"));
            m_stepValidationOK = false;
        }

        if ( m_stepValidationOK && !HaFabrWizardUtil.isAtLeastOneOSBMapped() ) {
            this.addMessage(null, FacesMessage.SEVERITY_ERROR, null,
                            m_resourceBundle.getString("NEED_ONE_HOST_TO_OSB_HOST_MAPPING"));
            m_stepValidationOK = false;
        }

        if ( m_stepValidationOK && !HaFabrWizardUtil.doesOneBackupConfigExist() ) {
            this.addMessage(null, FacesMessage.SEVERITY_ERROR, null,
                            m_resourceBundle.getString("NEED_TO_CREATE_BACKUP_CONFIG_ERROR"));
            m_stepValidationOK = false;
        }

        if ( !m_stepValidationOK ) {
            this.setStopTrain(true);
        }
        return m_stepValidationOK;
    }

    /** Hook invoked by the train listener; does nothing by default.
     *
     * @param componentValidationInvoked
     */
    public void processTrainListener(boolean componentValidationInvoked) {

    }


    /**
     * Method:  validateAllDirs
     *    - reports an error if a directory host has no mapping for the OSB target
     * @return boolean
     */
    public boolean validateAllDirs(String osbTarget) {
        // Formats HOST_TO_OSB_HOST_MAPPING_MISSING with the unmapped host as its only argument.
        String host = validateOSBHostsOnAllDirs(osbTarget);
        if ( host != null ) {
            Object[] args = null;
            args = new Object[1];
            args[0] = host;
            String msg = MessageFormat.format(m_resourceBundle.getString("HOST_TO_OSB_HOST_MAPPING_MISSING"), args);

            this.addMessage(null, FacesMessage.SEVERITY_ERROR, null, msg);
            return false;
        }
        return true;
    }


    /**
     * Method:  updateDBCredsPage
     *    - DB credentials are asked for only if there are additional DBs (other than Fusion Repository)
     */
    public void updateDBCredsPage() {
        // Each call goes through setSkipCredsPage, so the train is refreshed even when the flag
        // does not change.
        if ( m_selAdditionalDatabases != null && m_selAdditionalDatabases.size() > 0 )
            this.setSkipCredsPage(false);
        else
            this.setSkipCredsPage(true);
    }

    /**
     * Always parses the configuration from m_configMap again before reading, unlike the getters
     * below. Null anywhere along the tape backup chain gives null.
     */
    public String getOSBTargetNameFromConfig() {
            setConfigValue(getConfigValue());

            if ( m_backupConfiguration != null && m_backupConfiguration.getTapeBackup() != null &&
                  m_backupConfiguration.getTapeBackup().getOSBAdminServer() != null )
              return m_backupConfiguration.getTapeBackup().getOSBAdminServer().getDomainTargetName();
            m_logger.fine("OSB target not found in config");
            return null;
    }

    public String getOSBTargetHostNameFromConfig() {
        // ensure this is not null
        if ( m_configValue == null )
            setConfigValue(getConfigValue());

        if ( m_backupConfiguration != null && m_backupConfiguration.getTapeBackup() != null &&
              m_backupConfiguration.getTapeBackup().getOSBAdminServer() != null )
          return m_backupConfiguration.getTapeBackup().getOSBAdminServer().getHost();
        m_logger.fine("OSB hostname not found in config");
        return null;
    }


    public String getOSBHostCredFromConfig() {
        if ( m_configValue == null )
            setConfigValue(getConfigValue());

        // Same re-parse rule as getOSBTargetHostNameFromConfig; returns the name of the host
        // credential stored for the admin server.
        if ( m_backupConfiguration != null && m_backupConfiguration.getTapeBackup() != null &&
          m_backupConfiguration.getTapeBackup().getOSBAdminServer() != null )
          return m_backupConfiguration.getTapeBackup().getOSBAdminServer().getOSBHostCredentials().getHostCredentials().getEMCredentials().getCredentialName();
        m_logger.fine("OSB Host cred not found in config");
        return null;
    }

    public String getOSBDomainCredFromConfig() {
        if ( m_configValue == null )
            setConfigValue(getConfigValue());

        // Same as getOSBHostCredFromConfig, but returns the name of the domain credential.
        if ( m_backupConfiguration != null && m_backupConfiguration.getTapeBackup() != null &&
          m_backupConfiguration.getTapeBackup().getOSBAdminServer() != null )
          return m_backupConfiguration.getTapeBackup().getOSBAdminServer().getOSBHostCredentials().getOSBCredentials().getEMCredentials().getCredentialName();
        m_logger.fine("OSB domain cred not found in config");
        return null;
    }


    /**
     * Stores the value first, then parses its text. A null value or a parse failure leaves the
     * previously parsed m_backupConfiguration in place, and a failure is only logged.
     */
    public void setConfigValue(ClobDomain configValue) {
        m_configValue = configValue;
        try {
            if ( configValue != null ) {
                SBRMType sbrmConfig = (SBRMType) m_sbrmParser.getSBRMObject(m_configValue.toString());
                if ( sbrmConfig != null ) {
                    m_backupConfiguration = sbrmConfig.getSBRMBackupConfig().getBackupConfiguration();
                }
            }
        } catch (Exception e) {
            m_logger.severe(e.getMessage());
        }
    }


    public abstract boolean stepNeedsValidation();

    /**
     * When the current step needs validation, doNext must succeed; a null result is returned as
     * the outcome, which keeps the user on the current page.
     */
    public String trainAction() {
        if (stepNeedsValidation()) {

            String validateOK = this.doNext();
            if (validateOK == null)
                return null;
        }
        return this.getTrainAction();
    }

    /**
     * The name is the label, the upper-cased target name, an underscore and a twelve-digit local
     * timestamp, for example BACKUP_FA1_ followed by the MMddyyHHmmss digits. A null target name
     * gives an empty middle part.
     */
    public String getDefaultProcedureName() {
        SimpleDateFormat formatter = new SimpleDateFormat("MMddyyHHmmss");
        String dateString = formatter.format(new Date());
        String label = "BACKUP_";
        if ( this instanceof RestoreWizardTrainViewBean )
            label = "RESTORE_";
        String tgt = getTargetName();
        if ( tgt == null )
            tgt = "";
        return new StringBuffer(label).append(tgt.toUpperCase()).append("_").append(dateString).toString();
    }

    /**
     * True for every subclass except the restore wizard.
     */
    public boolean getIsBackupWizard() {
        if (this instanceof RestoreWizardTrainViewBean)
            return false;
        return true;
    }

}
