/*
 * Backs the pages that create or edit an LBR configuration: it holds the values the pages bind to,
 * opens the host, agent and directive selectors, and writes or reads the entry through LBRUtil.
 * For a new configuration, loadDefaults seeds the fields, isValidLbrConfigName checks the name
 * against stored entries, and createLbrConfig grants privileges on the chosen credentials, creates
 * the entry with a type-specific parameter list and then records pool mappings. For an edit, lbrId
 * must be set before loadFromRow, which resets the defaults and then fills the fields and the
 * target support from the stored entry, its parameter values and its pools. editLbrConfig then
 * does nothing unless that load found an entry. The routing protocol string ("HTTP", "HTTPS" or
 * "HTTP_HTTPS") decides which port and port range parameters are written and read back, so the
 * save and load helpers for each type must use the same keys.
 */
package oracle.sysman.emas.mwc.common.ui.setup;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emInternalSDK.cfw.core.util.CfwSwlibCompUtil;
import oracle.sysman.emInternalSDK.core.patch.util.ProvisionContextImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emas.mwc.common.model.lbr.util.CommonLbrUtil;
import oracle.sysman.emas.mwc.common.model.util.CommonUtil;
import oracle.sysman.emas.mwc.common.pojo.lbr.LbrTargetBean;
import oracle.sysman.emas.mwc.common.ui.util.MsgUtil;
import oracle.sysman.emas.mwc.common.ui.util.ViewUtil;
import oracle.sysman.fmw.lbr.pojo.enums.LBRProtocols;
import oracle.sysman.fmw.lbr.pojo.enums.LBRTypes;
import oracle.sysman.fmw.lbr.pojo.exceptions.InvalidLBREntryException;
import oracle.sysman.fmw.lbr.pojo.exceptions.LBRInvalidParameterException;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;
import oracle.sysman.fmw.lbr.pojo.util.LBRParameterValue;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * The Model class for the Create/Edit LBR Config.
 */
public class LbrConfigsTrainViewModel extends EMObject {

    private static final Logger     LOGGER                 = Logger.getLogger(LbrConfigsTrainViewModel.class);
    /**
     * Resource bundle base name; msgUtil reads the selector headers, the directive page title and
     * the duplicate-name error text from it.
     */
    public static final String      MWC_COMMON_UI_MSG_FILE = "oracle.sysman.emas.mwc.common.ui.MwcCommonUiMsg";
    private MsgUtil                 msgUtil                = new MsgUtil(MWC_COMMON_UI_MSG_FILE);

    // For Named Credential
    public static final String      OTD_TT                 = "oracle_otd_cluster";
    /**
     * OTD_CREDS and OTD_TT are passed together as the credential set name and target type whenever
     * the OTD admin credentials of the current user are listed, both in loadFromRow and in
     * setSelectedOtdCredGUID.
     */
    public static final String      OTD_CREDS              = "OTDCreds";

    // LbrConfigs
    private int                     lbrId;
    private String                  lbrConfigName;
    private String                  lbrConfigDescription;
    /**
     * Drives isOhs, isOtd and isThirdParty and the type switches in getLbrProperties and
     * loadFromRow. getLbrType dereferences it, so it must be set, as loadDefaults does, before
     * that getter is read.
     */
    private LBRTypes                lbrType;
    private String                  lbrHostTargetName;
    private String                  lbrHostTargetGuid;
    private TargetSelectorUIBean    lbrHostUiBean;
    /**
     * Compared with "HTTP", "HTTPS" and "HTTP_HTTPS" by the save and load helpers; any other
     * value, null included, writes only the protocol parameter and no port or port range.
     */
    private String                  lbrRoutingProtocol;
    private int                     httpRoutingPort;
    private int                     httpsRoutingPort;
    /**
     * Both ranges start as empty strings so their getters never return null before loadDefaults
     * runs. They are kept as text and written as HTTP_PORT_RANGE and HTTPS_PORT_RANGE without
     * being parsed.
     */
    private String                  httpRoutingPortRange   = "";
    private String                  httpsRoutingPortRange  = "";
    private String                  uriPrefix;
    private String                  emAgentTargetGuid;
    private String                  emAgentTargetName;
    private TargetSelectorUIBean    emAgentUiBean;
    /**
     * Kept in step with selectedHostCredGUID by the two host credential setters; only the GUID is
     * passed to the create and update calls.
     */
    private EMCredentialInfo        selectedHostCred;
    private String                  selectedHostCredGUID;
    /**
     * Holds the pool targets chosen on the associate page. Its additions and removals are what
     * createLbrConfig and editLbrConfig turn into mapping rows.
     */
    private LbrTargetSupport        targetSupport          = new LbrTargetSupport();
    /**
     * Performs the pool mapping inserts and deletes, and finds which mapped pools have active
     * instances while an entry is loaded.
     */
    private CommonLbrUtil           lbrMappingUtil         = new CommonLbrUtil();

    // For LBR Type-OHS and OTD
    private String                  lbrInstanceHome        = "";

    // For LBR Type OHS
    private String                  ohsCompName;

    // For LBR TYpe OTD
    private String                  otdInstanceNodes;
    /**
     * The admin protocol of the OTD type. getOtdAdminProtocol dereferences it, so it relies on
     * loadDefaults or a setter having run first.
     */
    private LBRProtocols            otdAdminProtocol;
    private int                     otdAdminListenPort;
    /**
     * Default SNMP port, written as the SNMP_PORT parameter in string form and parsed back with
     * Integer.parseInt on load.
     */
    private int                     otdSnmpPort            = 11161;
    /**
     * Default configuration name, written as the CONFIG_NAME parameter for the OTD type and
     * replaced by the stored value on load.
     */
    private String                  otdConfigName          = "config1";
    private String                  otdCertName;
    private String                  otdVSName;
    private EMCredentialInfo        selectedOtdCred;
    private String                  selectedOtdCredGUID;
    /**
     * Set by loadDefaults and written as the VERSION_CATEGORY parameter for the OTD type.
     */
    private String                  otdVersion;
    /**
     * Optional: setOtdProperties writes VIRTUAL_IP_ADDRESS only when this is non-null and
     * non-empty, and loadOtdProperties reads it only when present.
     */
    private String                  virtualIPAddress;

    // For  LBR Type THIRD_PARTY
    private EntitySelParam          lbrDirectiveEntitySelParam;
    /**
     * Display name of the chosen directive; only lbrDirectiveUrn is saved, as DIRECTIVE_URN, and
     * the name is looked up again from that URN on load.
     */
    private String                  lbrDirectiveName;
    private String                  lbrDirectiveUrn;

    /**
     * Set by createLbrConfig or loadFromRow. editLbrConfig acts only while it is non-null, and
     * compares its stored credential GUIDs with the current selections to decide which ones need
     * grants.
     */
    private LBREntry                lbrEntry               = null;
    /**
     * Upper-cased names of all stored entries, filled on the first name check of this model and
     * reused by later checks without another query.
     */
    private Set<String>             existingLbrNames       = null;

    // Whether the LBR has associated active instances
    private boolean                 hasActiveInstances     = false;

    // Guids of the associated pools that have active instances.
    private Set<String>             poolsWithActiveInstances;

    /** 
     * Sets default values to all the stored attributes
     * and resets the target selector.
     */
    void loadDefaults() {
        // Only the fields listed here are reset; others keep their values. loadFromRow calls this
        // first, so fields the stored entry does not supply fall back to these values.
        lbrType = LBRTypes.OHS;
        lbrRoutingProtocol = "HTTP";
        httpRoutingPort = 80;
        httpsRoutingPort = 443;
        httpRoutingPortRange = "8000-9000";
        httpsRoutingPortRange = "4430-5430";
        otdAdminProtocol = LBRProtocols.HTTPS;
        otdAdminListenPort = 8080;
        otdVersion = "pre12c";

        // Initialize (or Reset) the Target Selector
        getTargetSupport().reset();
    }

    /**
     * Determines whether the lbrConfigName is valid
     * before the user moves on to the next page.
     *  -returns false if lbrConfigName is null
     *  -shows an error message and returns false
     *   if lbrConfigName is too long or already exists
     * @return true if lbrConfigName is valid
     */
    boolean isValidLbrConfigName() {
        // Starts true and is cleared only for a null name; the length and duplicate checks return
        // false directly.
        boolean result = true;
        if (lbrConfigName != null) {
            // Names longer than 64 characters are rejected before any database work; a name of
            // exactly 64 characters passes this check.
            if (lbrConfigName.length() > 64) {
                ViewUtil.showPageLevelErrorMessage("LBR_CONFIG_NAME_EXCEED_LENGTH", null);
                return false;
            }
            try {
                // Built once per model instance; later checks in the same flow reuse this set even
                // if entries were added since.
                if (existingLbrNames == null) {
                    existingLbrNames = new HashSet<String>();
                    List<LBREntry> entries = LBRUtil.getAllLBREntries(EMSecurityContext.getConnection());
                    if (entries != null && !entries.isEmpty()) {
                        for (LBREntry entry : entries) {
                            // Upper-casing with Locale.US makes the match case-insensitive and
                            // independent of the server locale; a stored "Lbr1" and a typed "LBR1"
                            // both become "LBR1" and collide.
                            existingLbrNames.add(entry.getLbrName().toUpperCase(Locale.US));
                        }
                    }
                }

                // The same upper-casing is applied to the typed name, so the lookup compares like
                // with like.
                if (existingLbrNames != null && existingLbrNames.contains(lbrConfigName.toUpperCase(Locale.US))) {
                    String msg = msgUtil.getResourceString("LBR_CONFIG_EXISTS_ERROR", lbrConfigName);
                    ViewUtil.showPageLevelErrorMessage(msg,null,true);
                    // Clearing the name empties the bound field, so a second check without new
                    // input takes the null branch and also returns false.
                    lbrConfigName = null;
                    return false;
                }
            } catch (Exception e) {
                // A failure while loading stored names is logged only; result stays true and the
                // name is accepted.
                LOGGER.warning("Error validating LBR Config Name.", e);
            }
        } else {
            // A null name fails without a page message, unlike the length and duplicate cases.
            result = false;
        }
        return result;
    }

    ////////////////////////////////////////////////////////////////
    //           Host Target Selector Support
    ////////////////////////////////////////////////////////////////

    public void prepareHostTargetSelector(ActionEvent ae) {
        // A fresh bean is built on each call, so a previous search or selection does not carry
        // over into the next dialog.
        TargetSelectorUIBean uiBean = new TargetSelectorUIBean();
        uiBean.setSingleSelect(true);

        // Set Advance Search criteria for Target Types.
        List<String> targetTypes = new ArrayList<String>();
        // The same single-entry list limits both the searched types and the types offered for
        // choice to "host".
        targetTypes.add("host");
        TargetSelectorSearchBean searchBean = uiBean.getSearchBean();
        searchBean.setTargetTypes(targetTypes);
        searchBean.setTargetTypesToChooseFrom(targetTypes);

        // Simple search filter flags of the Target Selector.
        uiBean.setSimpleSearchFilters(67);

        // Set the columns of the Target Selector table.
        List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
        // The table shows name, type and current status; each enum constant supplies its own
        // display name for the column header.
        List<TargetSelectorUIBean.TABLE_COLUMN> tableColumns = Arrays.asList(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME,
                TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE, TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS);
        for (TargetSelectorUIBean.TABLE_COLUMN c : tableColumns) {
            TargetSelectorColumn col = new TargetSelectorColumn(c.getDisplayName(), c);
            columns.add(col);
        }
        uiBean.setColumns(columns);

        String pageHeader = msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_HOST_TGT_SELECTOR");
        uiBean.setPageHeader(pageHeader);

        // Set all the mandatory parameters
        TargetSelectorUtils.setTargetSelectorParameters(uiBean);

        // Stored for the page to bind the dialog; returnFromHostTargetSelector reads the bean
        // handed back in the return event, not this field.
        setLbrHostUiBean(uiBean);
    }

    public void returnFromHostTargetSelector(ReturnEvent re) {
        // A cancelled dialog gives a null return value, which leaves the current host name and
        // GUID untouched.
        TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
        if (bean != null) {
            List<TargetSelectorTarget> targets = bean.getSelectedTargets();

            // Only one target was selectable.       
            if (targets != null && targets.size() == 1) {
                // Only a selection of exactly one target is applied. Of the two values, only the
                // host name is passed to the create and update calls.
                TargetSelectorTarget target = targets.get(0);
                setLbrHostTargetGuid(target.getTargetGUID());
                setLbrHostTargetName(target.getTargetName());
            }
        }
    }

    ////////////////////////////////////////////////////////////////
    //               Agent Target Selector Support
    ////////////////////////////////////////////////////////////////

    public void prepareAgentTargetSelector(ActionEvent ae) {
        // Built the same way as the host selector but with the default table columns and simple
        // search filters.
        TargetSelectorUIBean uiBean = new TargetSelectorUIBean();
        uiBean.setSingleSelect(true);

        // Set Advance Search criteria for Target Types.
        List<String> targetTypes = new ArrayList<String>();
        // Limits both searched and choosable types to oracle_emd targets.
        targetTypes.add("oracle_emd");
        TargetSelectorSearchBean searchBean = uiBean.getSearchBean();
        searchBean.setTargetTypes(targetTypes);
        searchBean.setTargetTypesToChooseFrom(targetTypes);

        String pageHeader = msgUtil.getResourceString("MWAAS_SETUP_LBR_CONFIG_AGENT_TGT_SELECTOR");
        uiBean.setPageHeader(pageHeader);

        // Set all the mandatory parameters
        TargetSelectorUtils.setTargetSelectorParameters(uiBean);

        // Stored for the page to bind the dialog; the return handler reads the bean from the
        // return event.
        setEmAgentUiBean(uiBean);
    }

    /**
     * The agent GUID set here is what create and update pass; the name is for display and
     * loadFromRow derives it again from the stored GUID.
     */
    public void returnFromAgentTargetSelector(ReturnEvent re) {
        TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
        if (bean != null) {
            List<TargetSelectorTarget> targets = bean.getSelectedTargets();

            if (targets != null && targets.size() == 1) {
                TargetSelectorTarget target = targets.get(0);
                setEmAgentTargetGuid(target.getTargetGUID());
                setEmAgentTargetName(target.getTargetName());
            }
        }
    }

    ////////////////////////////////////////////////////////////////
    //           Select Directive Training Page Support
    ////////////////////////////////////////////////////////////////

    public void prepareDirectiveSelector(ActionEvent ae) throws Exception {
        // Set the provisioning context used by the entity selector search
        EMExecutionContext execContext = EMExecutionContext.getExecutionContext();
        // Built from the current execution context's connection and user, so the directive search
        // runs as the logged-in user.
        ProvisionContext context = new ProvisionContextImpl(execContext.getConnection(), execContext.getEMUser());
        ProvisioningRequest.setContext(context);

        // The type filter keeps only components of the COMP_Directives type.
        SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
        ComponentType compType = ComponentType.fromInternalName("COMP_Directives");
        Filter typeFilter = sm.createTypeFilter(Arrays.asList(compType));

        List<StateType> statusTypes = new ArrayList<StateType>();
        // Together with the type filter, only directives in the READY state are listed.
        statusTypes.add(StateType.READY);
        Filter statusFilter = sm.createStatusFilter(statusTypes);

        // Both filters are combined with AND, so a component must match the type and the state to
        // appear.
        ANDFilter hiddenFilters = sm.createANDFilter();
        hiddenFilters.addFilter(typeFilter);
        hiddenFilters.addFilter(statusFilter);

        // Initialize EntitySelParam with basic and advance search contexts

        BasicSearchContext basicContext = new BasicSearchContext();
        AdvanceSearchContext advContext = new AdvanceSearchContext();
        // Empty basic and advanced contexts; the filters and display options are applied to the
        // parameter object afterwards.
        EntitySelParam entitySelParam = new EntitySelParam(basicContext, advContext);

        // Set the page title
        entitySelParam.setPageTitle(msgUtil.getResourceString("SELECT_DIRECTIVE"));

        // Now set additional parameters
        entitySelParam.setExecuteOnLoad(true); // Search will be triggered as soon as the search Panel loads
        entitySelParam.setMultiSelect(false); // Only one directive can be selected at a time

        // Apply the hidden type and status filters
        entitySelParam.setHiddenFilters(hiddenFilters, true);

        // Hide the title field
        entitySelParam.hideTitleField(true);

        // Show 1 Row of Advance Search field (if advance search is shown)
        entitySelParam.setRowsColumns(1, 2);

        // Set the Column Descriptor     
        entitySelParam.setColumnDescriptors(getEntitySelectorColumns());

        // Stored for the page to open the selector; returnFromDirectiveSelector reads the
        // parameter object returned by the dialog.
        setLbrDirectiveEntitySelParam(entitySelParam);
    }

    /**
     * @return Map<ColumnDescriptor,ColumnDescriptor> columnsTobeShown Map.
     */
    public Map<ColumnDescriptor, ColumnDescriptor> getEntitySelectorColumns() {
        // Each descriptor is used as both key and value; a HashMap gives no order of its own to
        // these five columns.
        Map<ColumnDescriptor, ColumnDescriptor> columnsToBeShown = new HashMap<ColumnDescriptor, ColumnDescriptor>();
        columnsToBeShown.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
        columnsToBeShown.put(ColumnDescriptor.SUBTYPE, ColumnDescriptor.SUBTYPE);
        columnsToBeShown.put(ColumnDescriptor.FOLDER, ColumnDescriptor.FOLDER);
        columnsToBeShown.put(ColumnDescriptor.REVISION, ColumnDescriptor.REVISION);
        columnsToBeShown.put(ColumnDescriptor.STATUS, ColumnDescriptor.STATUS);

        return columnsToBeShown;
    }

    public void returnFromDirectiveSelector(ReturnEvent re) {
        // A null return value, as from a cancelled dialog, leaves the directive name and URN
        // unchanged.
        EntitySelParam param = (EntitySelParam) re.getReturnValue();
        if (param != null) {
            List<ComponentSummary> comps = param.getSelectedComponents();
            // Takes the first selected component, since the selector was set to single select.
            ComponentSummary selectedSwEntity = comps.get(0);
            setLbrDirectiveName(selectedSwEntity.getDisplayName());
            // The URN is kept as a string because it is saved verbatim as the DIRECTIVE_URN
            // parameter and later passed back to CfwSwlibCompUtil on load.
            setLbrDirectiveUrn(selectedSwEntity.getUrn().toString());
        }
    }

    ////////////////////////////////////////////////////////////////
    //           Associate Resource Training Page Support
    ////////////////////////////////////////////////////////////////

    /**
     * Lazily creates the target support.
     */
    public LbrTargetSupport getTargetSupport() {
        // The field is initialized at construction; this check only recreates it if it were null,
        // so callers always get a non-null support object.
        if (targetSupport == null) {
            targetSupport = new LbrTargetSupport();
        }
        return targetSupport;
    }

    ////////////////////////////////////////////////////////////////
    //           EMCredentialInfo Specific Methods
    ////////////////////////////////////////////////////////////////

    public String saveNewNamedCredential(EMCredentialReference credRef) throws EMCredentialException, SQLException {

        // The returned context is not kept; the credential service is then obtained from the
        // static accessor.
        EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        // Saves through the current execution context's connection and returns the GUID the
        // credential service assigns to the new reference.
        String guid = cs.saveCredentialReference(conn, credRef);

        return guid;
    }

    /**
     * Returns null when the stored reference is not a named-credential reference, so callers must
     * handle a null result.
     */
    public EMCredentialInfo getEMCredentialInfo(String guid) throws EMCredentialException {

        EMCredentialInfo retval = null;
        EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        EMCredentialReference credRef = cs.getCredentialReference(guid);
        // Only named-credential references carry credential info; any other reference type yields
        // null.
        if (credRef instanceof EMCredentialReferenceForCredName) {
            retval = ((EMCredentialReferenceForCredName) credRef).getCredentialInfo();
        }

        return retval;
    }

    ///////////////////////////////////////////////////////
    //        Save LBR Config Support
    ////////////////////////////////////////////////////////

    /**
     * Creates the LBR entry and stores the associated pool mappings.
     * 
     * Privileges on the selected credential(s) are granted
     * to the current logged-in user first.
     */
    public void createLbrConfig() throws Exception {

        EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
        Connection conn = cxt.getConnection();

        // These locals shadow the fields of the same name and stay null unless the type sets them;
        // a THIRD_PARTY entry sends null for all four.
        String lbrPrivUserCredGuid = null, lbrInstanceHome = null;
        LBRProtocols lbrProtocol = null;
        String lbrListeningPort = null;
        List<String> credentialGuids = new ArrayList<String>();
        // The host credential GUID is always in the grant list; the OTD type adds its admin
        // credential as a second GUID.
        credentialGuids.add(this.getSelectedHostCredGUID());
		
        if (isOhs() || isOtd()) {
            lbrInstanceHome = this.getLbrInstanceHome();
        }
        if (isOtd()) {
            lbrPrivUserCredGuid = this.getSelectedOtdCredGUID();
            credentialGuids.add(lbrPrivUserCredGuid);
            lbrProtocol = this.getOtdAdminProtocolEnum();
            // The admin listen port is passed as a string; loadFromRow parses it back with
            // Integer.parseInt.
            lbrListeningPort = Integer.toString(this.getOtdAdminListenPort());
        }

        if (credentialGuids != null && credentialGuids.size() > 0) {
            try {
                // The framework context is set around the grants and removed in finally, so it is
                // cleared even when a grant throws.
                CfwContext.setContext(conn, cxt.getLocale(), cxt.getEMUser());
                for (String cred : credentialGuids) {
                    PrivilegesUtil.grantPrivilegesOnCredential(conn, cred);
                }
            } finally {
                CfwContext.removeContext();
            }
        }
        // Grants run before the entry is created. The parameter list is built in the same call by
        // getLbrProperties from the current field values.
        lbrEntry = LBRUtil.createLBREntry(conn, getLbrConfigName(), getLbrTypeEnum(), getLbrConfigDescription(), "",
                getLbrHostTargetName(), null, getEmAgentTargetGuid(), getSelectedHostCredGUID(), lbrPrivUserCredGuid, null,
                lbrInstanceHome, lbrProtocol, lbrListeningPort, cxt.getEMUser(), true, getLbrProperties(conn));

        // Only when an entry comes back are its id stored and the pending pool additions mapped; a
        // new entry has no removals to apply.
        if (lbrEntry != null) {
            setLbrId(lbrEntry.getLbrId());

            Set<LbrTargetBean> poolTargets = getTargetSupport().getEntityAdditions();
            insertLbrMappings(getLbrId(), poolTargets);
        }
    }

    private List<LBRParameterValue> getLbrProperties(Connection conn) throws SQLException, InvalidLBREntryException,
            LBRInvalidParameterException {
        // Stays empty when the type defines no parameters, so the entry is created or updated
        // without any.
        List<LBRParameterValue> lbrParameterValues = new ArrayList<LBRParameterValue>();
        Map<String, LBRParameterValue.LBRProperty> lbrPropertiesMap = LBRUtil.getAllParameters(conn, getLbrTypeEnum());
        if (lbrPropertiesMap != null && lbrPropertiesMap.size() > 0) {
            // Type-specific values come first, then the port ranges are appended for every type.
            // For OTD with "HTTP_HTTPS" the list becomes ROUTING_PROTOCOL, HTTP_PORT, HTTPS_PORT,
            // SNMP_PORT, OTD_INSTANCENODES, CONFIG_NAME, VERSION_CATEGORY, optionally
            // VIRTUAL_IP_ADDRESS, then CERT_NAME, VIRTUAL_SERVER_NAME, HTTP_PORT_RANGE and
            // HTTPS_PORT_RANGE.
            switch (getLbrTypeEnum()) {
                case OHS:
                    setOhsProperties(lbrPropertiesMap, lbrParameterValues);
                    break;
                case OTD:
                    setOtdProperties(lbrPropertiesMap, lbrParameterValues);
                    break;
                case THIRD_PARTY:
                    setThirdPartyProperties(lbrPropertiesMap, lbrParameterValues);
                default:
                    break;
            }
            // Runs whichever type was matched, keyed by the same routing protocol as the
            // type-specific ports.
            setPortRangeParams(lbrPropertiesMap, lbrParameterValues);
        }
        return lbrParameterValues;
    }

    /**
     * Sets properties with user provided port range values
     * when either HTTP or HTTPS or both are selected as 
     * Routing protocols. 
     * @param lbrPropertiesMap
     * @param lbrParameterValues
     */

    private void setPortRangeParams(Map<String, LBRParameterValue.LBRProperty> lbrPropertiesMap, List<LBRParameterValue> lbrParameterValues) {

        // "HTTP_HTTPS" satisfies both tests below, so both ranges are written; "HTTP" writes only
        // HTTP_PORT_RANGE.
        String routingProtocol = getLbrRoutingProtocol();

        if ("HTTP".equals(routingProtocol) || "HTTP_HTTPS".equals(routingProtocol)) {
            lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get("HTTP_PORT_RANGE"), getHttpRoutingPortRange()));
        }

        if ("HTTPS".equals(routingProtocol) || "HTTP_HTTPS".equals(routingProtocol)) {
            lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get("HTTPS_PORT_RANGE"), getHttpsRoutingPortRange()));
        }
    }

    /**
     * OHS uses its own protocol and port keys and adds the component name as COMPONENT_NAME.
     */
    private void setOhsProperties(Map<String, LBRParameterValue.LBRProperty> lbrPropertiesMap, List<LBRParameterValue> lbrParameterValues) {
        setRoutingProtocolPort("OHS_ROUTING_PROTOCOL", "OHS_ROUTING_HTTP_PORT",
                "OHS_ROUTING_HTTPS_PORT", lbrPropertiesMap, lbrParameterValues);

        lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get("COMPONENT_NAME"),
                getOhsCompName()));
    }

    /**
     * OTD uses the unprefixed protocol and port keys; the matching loader reads the same keys
     * back.
     */
    private void setOtdProperties(Map<String, LBRParameterValue.LBRProperty> lbrPropertiesMap, List<LBRParameterValue> lbrParameterValues) {
        setRoutingProtocolPort("ROUTING_PROTOCOL", "HTTP_PORT",
                "HTTPS_PORT", lbrPropertiesMap, lbrParameterValues);

        lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get("SNMP_PORT"),
                Integer.toString(getOtdSnmpPort())));
        lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get("OTD_INSTANCENODES"),
                getOtdInstanceNodes()));
        lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get("CONFIG_NAME"),
                getOtdConfigName()));
        lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get("VERSION_CATEGORY"),
                getOtdVersion()));
        // A null or empty virtual IP writes no parameter at all rather than an empty value.
        String virtualIp = getVirtualIPAddress();
        if (virtualIp != null && !virtualIp.isEmpty()) {
            lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get("VIRTUAL_IP_ADDRESS"),
                getVirtualIPAddress()));
        }

        // Any protocol other than exactly "HTTP", including "HTTPS", "HTTP_HTTPS" or null, writes
        // the certificate and virtual server names.
        if (!"HTTP".equals(getLbrRoutingProtocol())) {
            lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get("CERT_NAME"),
                    getOtdCertName()));
            lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get("VIRTUAL_SERVER_NAME"),
                    getOtdVSName()));
        }
    }

    /**
     * THIRD_PARTY stores its protocol and ports under THIRDPARTY_ keys plus the directive URN,
     * which loadThirdPartyProperties reads back.
     */
    private void setThirdPartyProperties(Map<String, LBRParameterValue.LBRProperty> lbrPropertiesMap, List<LBRParameterValue> lbrParameterValues) {
        setRoutingProtocolPort("THIRDPARTY_ROUTING_PROTOCOL",
                "THIRDPARTY_ROUTING_HTTP_PORT", "THIRDPARTY_ROUTING_HTTPS_PORT",
                lbrPropertiesMap, lbrParameterValues);
        lbrParameterValues.add(createLbrParameterValue(
                lbrPropertiesMap.get("DIRECTIVE_URN"), getLbrDirectiveUrn()));
    }

    /**
     * Shared by all three types; only the key names differ. Example: protocol "HTTPS" with
     * httpsRoutingPort 443 writes the protocol value "HTTPS" and the HTTPS port "443", while the
     * HTTP port is not written.
     */
    private void setRoutingProtocolPort(String protocolName, String httpPortName, String httpsPortName,
            Map<String, LBRParameterValue.LBRProperty> lbrPropertiesMap, List<LBRParameterValue> lbrParameterValues) {
        String routingProtocol = getLbrRoutingProtocol();
        // The protocol itself is always written, even when no port branch below matches.
        lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get(protocolName), routingProtocol));

        if ("HTTP".equals(routingProtocol) || "HTTP_HTTPS".equals(routingProtocol)) {
            lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get(httpPortName),
                    Integer.toString(getHttpRoutingPort())));
        }

        if ("HTTPS".equals(routingProtocol) || "HTTP_HTTPS".equals(routingProtocol)) {
            lbrParameterValues.add(createLbrParameterValue(lbrPropertiesMap.get(httpsPortName),
                    Integer.toString(getHttpsRoutingPort())));
        }
    }

    /**
     * A key missing from the property map gives a null property here, since Map.get returns null;
     * the value is stored as given, null included.
     */
    private LBRParameterValue createLbrParameterValue(LBRParameterValue.LBRProperty prop, String value) {
        LBRParameterValue paramValue = new LBRParameterValue();
        paramValue.setLbrProperty(prop);
        paramValue.setLbrPropertyValue(value);

        return paramValue;
    }

    /**
     * Only beans of type POOL become mapping rows; other bean types in the set are skipped.
     */
    private void insertLbrMappings(int lbrId, Set<LbrTargetBean> poolTargets) throws SQLException {
        if (poolTargets != null && poolTargets.size() > 0) {
            for (LbrTargetBean target : poolTargets) {
                if (target.getType() == LbrTargetBean.Type.POOL) {
                    lbrMappingUtil.insertLbrPoolMapping(lbrId, target.getPoolGuid());
                }
            }
        }
    }

    /**
     * Mirrors insertLbrMappings, deleting the mapping of each POOL bean and skipping other types.
     */
    private void deletetLbrMappings(int lbrId, Set<LbrTargetBean> poolTargets) throws SQLException {
        if (poolTargets != null && poolTargets.size() > 0) {
            for (LbrTargetBean target : poolTargets) {
                if (target.getType() == LbrTargetBean.Type.POOL) {
                    lbrMappingUtil.deleteLbrPoolMapping(lbrId, target.getPoolGuid());
                }
            }
        }
    }

    ///////////////////////////////////////////////////////
    //        Edit LBR Config Support
    ////////////////////////////////////////////////////////

    /**
     * Loads the LBR entry for the current lbrId together with
     * its parameter values and associated pools.
     */
    void loadFromRow() throws Exception {

        // Resets fields first, so anything the stored entry does not supply falls back to
        // defaults; lbrId must already be set by the caller.
        loadDefaults();

        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        // The entry is looked up by the id in string form.
        lbrEntry = LBRUtil.getLBREntry(conn, Integer.toString(this.getLbrId()));
        // If no entry is found, the fields keep their defaults and lbrEntry stays null, so
        // editLbrConfig will not write anything.
        if (lbrEntry != null) {
            // The general values
            this.setLbrConfigName(lbrEntry.getLbrName());
            this.setLbrType(lbrEntry.getLbrType());
            this.setLbrConfigDescription(lbrEntry.getDescription());
            this.setLbrHostTargetName(lbrEntry.getLbrHost());

            // Agent target and Agent Host Credential and Common Host Credential
            String agentGuid = lbrEntry.getAgentTargetGuid();
            this.setEmAgentTargetGuid(agentGuid);
            // The agent name shown on the page is read from the manageable entity for the stored
            // agent GUID.
            ManageableEntity me = CommonUtil.getManageableEntity(conn, agentGuid);
            this.setEmAgentTargetName(me.getName());

            // The stored host credential is restored only if it is still among the current user's
            // named host credentials; otherwise the GUID stays as it was.
            List<EMCredentialInfo> creds = CommonUtil.getNamedCredentialsForCurrentUser(null, "host", true);
            if (creds != null && !creds.isEmpty()) {
                String credGuid = lbrEntry.getAgentCredGuid();
                for (EMCredentialInfo cred : creds) {
                    if (cred.getCredentialGuid().equals(credGuid)) {
                        this.setSelectedHostCredGUID(credGuid);
                        break;
                    }
                }
            }

            // The instance home is read only for types that save one, matching createLbrConfig.
            if (isOhs() || isOtd()) {
                this.setLbrInstanceHome(lbrEntry.getLbrInstanceHome());
            }

            // OTD Admin Credential and OTD Admin Server settings
            if (isOtd()) {
                // The admin credential is matched the same way, against the current user's named
                // credentials for the OTD set and target type.
                creds = CommonUtil.getNamedCredentialsForCurrentUser(OTD_CREDS, OTD_TT, true);
                if (creds != null && !creds.isEmpty()) {
                    String credGuid = lbrEntry.getLbrPrivilagedUserCredGuid();
                    for (EMCredentialInfo cred : creds) {
                        if (cred.getCredentialGuid().equals(credGuid)) {
                            this.setSelectedOtdCredGUID(credGuid);
                            break;
                        }
                    }
                }
                this.setOtdAdminProtocol(lbrEntry.getLbrProtocol());
                // The listen port was saved as a string, so a non-numeric stored value makes
                // Integer.parseInt throw NumberFormatException.
                this.setOtdAdminListenPort(Integer.parseInt(lbrEntry.getLbrListenPort()));
            }

            // Now the paramValues

            Map<String, LBRParameterValue> parameterValues = LBRUtil.getLBRPropertyValues(conn, lbrEntry);
            // Dispatches on the type just loaded from the entry to the loader that reads the same
            // keys its save counterpart wrote.
            if (parameterValues != null && parameterValues.size() > 0) {
                switch (getLbrTypeEnum()) {
                    case OHS:
                        loadOhsProperties(parameterValues);
                        break;
                    case OTD:
                        loadOtdProperties(parameterValues);
                        break;
                    case THIRD_PARTY:
                        loadThirdPartyProperties(conn, parameterValues);
                        break;
                    default:
                        break;
                }
            }
            // Runs after the type loader because it tests lbrRoutingProtocol, which the loader
            // sets from the stored protocol parameter.
            loadPortRange(parameterValues);

            // Now fetch the pools associated with this LBR Config
            Set<LbrTargetBean> poolTargets = CommonLbrUtil.getPoolTargetBeans(getLbrId());
            // The TreeSet orders the pool beans by their natural ordering and drops duplicates
            // before they reach the target support.
            TreeSet<LbrTargetBean> targets = new TreeSet<LbrTargetBean>();

            if (isNotNullOrEmpty(poolTargets)) {
                targets.addAll(poolTargets);
                // Active pools are looked up only when the entry has mapped pools.
                poolsWithActiveInstances = lbrMappingUtil.getPoolsWithActiveInstances(conn, lbrId);

                if (isNotNullOrEmpty(poolsWithActiveInstances)) {
                    // The flag is only ever set to true here; this method does not set it back to
                    // false.
                    hasActiveInstances = true;
                }
            }

            if (!targets.isEmpty()) {
                // With no pools, the target support keeps the empty state from the reset in
                // loadDefaults.
                getTargetSupport().setEntities(targets.toArray(new LbrTargetBean[targets.size()]));
            }
        }
    }

    /**
     * Sets the lbrHttpPortRange and lbrHttpsPortRange
     * stored in dB to the respective class variables. 
     * @param parameterValues
     */
    private void loadPortRange(Map<String, LBRParameterValue> parameterValues) {
        // Reads the field set by the type loader. "HTTP_HTTPS" loads both ranges; a protocol that
        // is not listed leaves the defaults from loadDefaults.
        if ("HTTP".equals(lbrRoutingProtocol)
                || "HTTP_HTTPS".equals(lbrRoutingProtocol)) {
            setHttpRoutingPortRange(parameterValues.get("HTTP_PORT_RANGE").getLbrPropertyValue());
        }

        if ("HTTPS".equals(lbrRoutingProtocol)
                || "HTTP_HTTPS".equals(lbrRoutingProtocol)) {
            setHttpsRoutingPortRange(parameterValues.get("HTTPS_PORT_RANGE").getLbrPropertyValue());
        }
    }

    /**
     * Reads back the keys written by setOhsProperties, including COMPONENT_NAME.
     */
    private void loadOhsProperties(Map<String, LBRParameterValue> paramValueMap) {
        loadRoutingProtocolPort("OHS_ROUTING_PROTOCOL", "OHS_ROUTING_HTTP_PORT",
                "OHS_ROUTING_HTTPS_PORT", paramValueMap);
        // The component name entry must exist in the map; getLbrPropertyValue is called on it
        // directly.
        setOhsCompName(paramValueMap.get("COMPONENT_NAME").getLbrPropertyValue());
    }

    /**
     * Reads back the keys written by setOtdProperties.
     */
    private void loadOtdProperties(Map<String, LBRParameterValue> paramValueMap) {
        loadRoutingProtocolPort("ROUTING_PROTOCOL", "HTTP_PORT",
                "HTTPS_PORT", paramValueMap);
        // The SNMP port comes back as text and is parsed to an int.
        setOtdSnmpPort(Integer.parseInt(paramValueMap.get("SNMP_PORT").getLbrPropertyValue()));
        setOtdInstanceNodes(paramValueMap.get("OTD_INSTANCENODES").getLbrPropertyValue());
        setOtdConfigName(paramValueMap.get("CONFIG_NAME").getLbrPropertyValue());
        setOtdVersion(paramValueMap.get("VERSION_CATEGORY").getLbrPropertyValue());
        // The virtual IP is optional, so it is read only when the entry exists and has a value;
        // otherwise the field keeps its current value.
        LBRParameterValue virtualIp = paramValueMap.get("VIRTUAL_IP_ADDRESS");
        if (virtualIp != null && virtualIp.getLbrPropertyValue() != null) {
            setVirtualIPAddress(paramValueMap.get("VIRTUAL_IP_ADDRESS").getLbrPropertyValue());
        }

        // Mirrors the save rule: only a protocol other than exactly "HTTP" has cert and virtual
        // server names stored.
        if (!"HTTP".equals(getLbrRoutingProtocol())) {
            setOtdCertName(paramValueMap.get("CERT_NAME").getLbrPropertyValue());
            setOtdVSName(paramValueMap.get("VIRTUAL_SERVER_NAME").getLbrPropertyValue());
        }
    }

    /**
     * Reads back the THIRDPARTY_ keys and the directive URN, then resolves the directive's display
     * name from it.
     */
    private void loadThirdPartyProperties(Connection conn, Map<String, LBRParameterValue> paramValueMap) throws Exception {
        loadRoutingProtocolPort("THIRDPARTY_ROUTING_PROTOCOL",
                "THIRDPARTY_ROUTING_HTTP_PORT", "THIRDPARTY_ROUTING_HTTPS_PORT",
                paramValueMap);
        String urnString = paramValueMap.get("DIRECTIVE_URN").getLbrPropertyValue();
        setLbrDirectiveUrn(urnString); // Retaining, we use it during edit
        // The display name is not stored, so it is fetched again from the library using the saved
        // URN.
        ComponentSummary compSumm = CfwSwlibCompUtil.getComponentSummary(conn, urnString);
        setLbrDirectiveName(compSumm.getDisplayName());
    }

    /**
     * Mirrors setRoutingProtocolPort. Example: stored "HTTP" with HTTP port "8080" sets
     * httpRoutingPort to 8080, while httpsRoutingPort keeps the 443 set by loadDefaults.
     */
    private void loadRoutingProtocolPort(String protocolName, String httpPortName, String httpsPortName,
            Map<String, LBRParameterValue> paramValueMap) {
        // The protocol entry must exist in the map; it is what decides which port keys are read
        // next.
        String routingProtocol = paramValueMap.get(protocolName).getLbrPropertyValue();
        setLbrRoutingProtocol(routingProtocol);

        if ("HTTP".equals(routingProtocol) || "HTTP_HTTPS".equals(routingProtocol)) {
            setHttpRoutingPort(Integer.parseInt(paramValueMap.get(httpPortName).getLbrPropertyValue()));
        }

        if ("HTTPS".equals(routingProtocol) || "HTTP_HTTPS".equals(routingProtocol)) {
            setHttpsRoutingPort(Integer.parseInt(paramValueMap.get(httpsPortName).getLbrPropertyValue()));
        }
    }

    ///////////////////////////////////////////////////////
    //        Edit LBR Config Support
    ////////////////////////////////////////////////////////

    /**
     * Updates the loaded LBR entry and its pool mappings.
     * Privileges are granted on credentials that were changed.
     */
    public void editLbrConfig() throws Exception {

        // Requires a prior loadFromRow or createLbrConfig that produced an entry; otherwise
        // nothing is written.
        if (lbrEntry != null) {

            EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
            Connection conn = cxt.getConnection();

            String lbrPrivUserCredGuid = null, lbrInstanceHome = null;
            LBRProtocols lbrProtocol = null;
            String lbrListeningPort = null;

            // Update the LBRTargets Mappings
            deletetLbrMappings(getLbrId(), getTargetSupport().getEntityRemovals());
            // Deletions run before insertions, so a pool found in both the removal and addition
            // sets ends up mapped.
            insertLbrMappings(getLbrId(), getTargetSupport().getEntityAdditions());

            List<String> credentialGuids = new ArrayList<String>();

            // Only a changed host credential is granted, compared case-insensitively with the
            // stored GUID; a stored "ABC1" and a selected "abc1" count as unchanged.
            if (!lbrEntry.getAgentCredGuid().equalsIgnoreCase(this.getSelectedHostCredGUID())) {
                credentialGuids.add(this.getSelectedHostCredGUID());
            }
            if (isOtd()) {
                // For OTD the admin credential gets the same changed-only test against the stored
                // privileged credential GUID.
                if (!lbrEntry.getLbrPrivilagedUserCredGuid().equalsIgnoreCase(this.getSelectedOtdCredGUID())) {
                    credentialGuids.add(this.getSelectedOtdCredGUID());
                }
            }

            if (credentialGuids != null && credentialGuids.size() > 0) {
                try {
                    // Same pattern as create: the framework context surrounds the grants and is
                    // removed in finally.
                    CfwContext.setContext(conn, cxt.getLocale(), cxt.getEMUser());
                    for (String cred : credentialGuids) {
                        PrivilegesUtil.grantPrivilegesOnCredential(conn, cred);
                    }
                } finally {
                    CfwContext.removeContext();
                }
            }

            // Instance home and the OTD admin values are gathered exactly as in createLbrConfig,
            // so unused types send null.
            if (isOhs() || isOtd()) {
                lbrInstanceHome = getLbrInstanceHome();
            }
            if (isOtd()) {
                lbrPrivUserCredGuid = this.getSelectedOtdCredGUID();
                lbrProtocol = this.getOtdAdminProtocolEnum();
                lbrListeningPort = Integer.toString(this.getOtdAdminListenPort());
            }

            // The whole parameter list is rebuilt from the current fields and handed to the update
            // together with the entry loaded earlier.
            LBRUtil.updateLBREntry(conn, lbrEntry, getLbrConfigName(), getLbrConfigDescription(), "", getLbrTypeEnum(),
                    getLbrHostTargetName(), null, getEmAgentTargetGuid(), getSelectedHostCredGUID(), lbrPrivUserCredGuid, null,
                    lbrInstanceHome, lbrProtocol, lbrListeningPort, cxt.getEMUser(), true, getLbrProperties(conn));
        }
    }

    ////////////////////////////////////////////////////////////////////
    //              Properties  
    ////////////////////////////////////////////////////////////////////

    public void setLbrConfigName(String lbrConfigName) {
        this.lbrConfigName = lbrConfigName;
    }

    public String getLbrConfigName() {
        return lbrConfigName;
    }

    public void setLbrConfigDescription(String lbrConfigDescription) {
        this.lbrConfigDescription = lbrConfigDescription;
    }

    public String getLbrConfigDescription() {
        return lbrConfigDescription;
    }

    public void setLbrType(LBRTypes lbrType) {
        this.lbrType = lbrType;
    }

    public void setLbrType(String lbrType) {
        // Converts the string form with LBRTypes.getLBRType; the result is what isOhs, isOtd and
        // isThirdParty compare.
        this.lbrType = LBRTypes.getLBRType(lbrType);
    }

    public String getLbrType() {
        // Gives the string form for page binding; the saves and loads use getLbrTypeEnum instead.
        return lbrType.getLbrType();
    }

    public LBRTypes getLbrTypeEnum() {
        return lbrType;
    }

    public void setLbrHostTargetName(String lbrHostTargetName) {
        this.lbrHostTargetName = lbrHostTargetName;
    }

    public String getLbrHostTargetName() {
        return lbrHostTargetName;
    }

    public void setLbrHostTargetGuid(String lbrHostTargetGuid) {
        this.lbrHostTargetGuid = lbrHostTargetGuid;
    }

    public String getLbrHostTargetGuid() {
        return lbrHostTargetGuid;
    }

    public void setLbrHostUiBean(TargetSelectorUIBean lbrHostUiBean) {
        this.lbrHostUiBean = lbrHostUiBean;
    }

    public TargetSelectorUIBean getLbrHostUiBean() {
        return lbrHostUiBean;
    }

    public void setLbrRoutingProtocol(String lbrRoutingProtocol) {
        this.lbrRoutingProtocol = lbrRoutingProtocol;
    }

    public String getLbrRoutingProtocol() {
        return lbrRoutingProtocol;
    }

    public void setHttpRoutingPort(int httpRoutingPort) {
        this.httpRoutingPort = httpRoutingPort;
    }

    public int getHttpRoutingPort() {
        return httpRoutingPort;
    }

    public void setHttpsRoutingPort(int httpsRoutingPort) {
        this.httpsRoutingPort = httpsRoutingPort;
    }

    public int getHttpsRoutingPort() {
        return httpsRoutingPort;
    }

    public void setUriPrefix(String uriPrefix) {
        this.uriPrefix = uriPrefix;
    }

    public String getUriPrefix() {
        return uriPrefix;
    }

    public void setEmAgentTargetGuid(String emAgentTargetGuid) {
        this.emAgentTargetGuid = emAgentTargetGuid;
    }

    public String getEmAgentTargetGuid() {
        return emAgentTargetGuid;
    }

    public void setEmAgentTargetName(String emAgentTargetName) {
        this.emAgentTargetName = emAgentTargetName;
    }

    public String getEmAgentTargetName() {
        return emAgentTargetName;
    }

    public void setEmAgentUiBean(TargetSelectorUIBean emAgentUiBean) {
        this.emAgentUiBean = emAgentUiBean;
    }

    public TargetSelectorUIBean getEmAgentUiBean() {
        return emAgentUiBean;
    }

    public EMCredentialInfo getSelectedHostCred() {
        return selectedHostCred;
    }

    /**
     * Keeps the GUID in step with the chosen credential; a null credential clears the GUID too.
     */
    public void setSelectedHostCred(EMCredentialInfo cred) {

        this.selectedHostCred = cred;
        if (cred != null) {
            this.selectedHostCredGUID = cred.getCredentialGuid();
        } else {
            this.selectedHostCredGUID = null;
        }
    }

    /**
     * Resolves the credential info by searching the current user's named host credentials. If none
     * matches, selectedHostCred is left unchanged while the GUID is updated.
     */
    public void setSelectedHostCredGUID(String guid) {
        this.selectedHostCredGUID = guid;
        if (selectedHostCredGUID != null) {
            List<EMCredentialInfo> creds = CommonUtil.getNamedCredentialsForCurrentUser(null, "host", true);
            if (creds != null && !creds.isEmpty()) {
                for (EMCredentialInfo cred : creds) {
                    if (cred.getCredentialGuid().equals(selectedHostCredGUID)) {
                        this.selectedHostCred = cred;
                        break;
                    }
                }
            }
        } else {
            // A null GUID clears the credential info as well.
            selectedHostCred = null;
        }
    }

    public String getSelectedHostCredGUID() {
        return selectedHostCredGUID;
    }

    public boolean isOhs() {
        // Enum constants are compared by identity; a null type makes all three checks false.
        return (lbrType == LBRTypes.OHS);
    }

    public boolean isOtd() {
        return (lbrType == LBRTypes.OTD);
    }

    public boolean isThirdParty() {
        return (lbrType == LBRTypes.THIRD_PARTY);
    }

    public void setLbrInstanceHome(String lbrInstanceHome) {
        this.lbrInstanceHome = lbrInstanceHome;
    }

    public String getLbrInstanceHome() {
        return lbrInstanceHome;
    }

    public void setOhsCompName(String ohsCompName) {
        this.ohsCompName = ohsCompName;
    }

    public String getOhsCompName() {
        return ohsCompName;
    }

    public void setOtdInstanceNodes(String otdInstanceNodes) {
        this.otdInstanceNodes = otdInstanceNodes;
    }

    public String getOtdInstanceNodes() {
        return otdInstanceNodes;
    }

    /**
     * Same pairing as setSelectedHostCred, for the OTD admin credential.
     */
    public void setSelectedOtdCred(EMCredentialInfo cred) {
        this.selectedOtdCred = cred;
        if (cred != null) {
            this.selectedOtdCredGUID = cred.getCredentialGuid();
        } else {
            this.selectedOtdCredGUID = null;
        }
    }

    public EMCredentialInfo getSelectedOtdCred() {
        return selectedOtdCred;
    }

    /**
     * Resolves the info among the current user's credentials for OTD_CREDS and OTD_TT; with no
     * match, selectedOtdCred keeps its previous value.
     */
    public void setSelectedOtdCredGUID(String selectedOtdCredGUID) {
        this.selectedOtdCredGUID = selectedOtdCredGUID;
        if (this.selectedOtdCredGUID != null) {
            List<EMCredentialInfo> creds = CommonUtil.getNamedCredentialsForCurrentUser(OTD_CREDS, OTD_TT, true);
            if (creds != null && !creds.isEmpty()) {
                for (EMCredentialInfo cred : creds) {
                    if (cred.getCredentialGuid().equals(this.selectedOtdCredGUID)) {
                        this.selectedOtdCred = cred;
                        break;
                    }
                }
            }
        } else {
            selectedOtdCred = null;
        }
    }

    /**
     * True only for a non-null collection with at least one element; used on the pool sets in
     * loadFromRow.
     */
    private boolean isNotNullOrEmpty(Collection col) {
        boolean result = true;
        if (col == null || col.isEmpty()) {
            result = false;
        }
        return result;
    }

    public String getSelectedOtdCredGUID() {
        return selectedOtdCredGUID;
    }

    public void setOtdAdminListenPort(int otdAdminListenPort) {
        this.otdAdminListenPort = otdAdminListenPort;
    }

    public int getOtdAdminListenPort() {
        return otdAdminListenPort;
    }

    public void setOtdAdminProtocol(LBRProtocols otdAdminProtocol) {
        this.otdAdminProtocol = otdAdminProtocol;
    }

    public void setOtdAdminProtocol(String otdAdminProtocol) {
        // Converts the string form with LBRProtocols.getLBRProtocol; createLbrConfig and
        // editLbrConfig pass the enum form.
        this.otdAdminProtocol = LBRProtocols.getLBRProtocol(otdAdminProtocol);
    }

    public String getOtdAdminProtocol() {
        // String form for page binding; saves use getOtdAdminProtocolEnum.
        return otdAdminProtocol.getLbrProtocol();
    }

    public LBRProtocols getOtdAdminProtocolEnum() {
        return otdAdminProtocol;
    }

    public void setOtdVersion(String otdVersion) {
        this.otdVersion = otdVersion;
    }

    public String getOtdVersion() {
        return otdVersion;
    }

    public void setVirtualIPAddress(String virtualIPAddress) {
        this.virtualIPAddress = virtualIPAddress;
    }

    public String getVirtualIPAddress() {
        return virtualIPAddress;
    }

    public void setLbrDirectiveEntitySelParam(EntitySelParam lbrDirectiveEntitySelParam) {
        this.lbrDirectiveEntitySelParam = lbrDirectiveEntitySelParam;
    }

    public EntitySelParam getLbrDirectiveEntitySelParam() {
        return lbrDirectiveEntitySelParam;
    }

    public void setLbrDirectiveName(String lbrDirectiveName) {
        this.lbrDirectiveName = lbrDirectiveName;
    }

    public String getLbrDirectiveName() {
        return lbrDirectiveName;
    }

    public void setLbrDirectiveUrn(String lbrDirectiveUrn) {
        this.lbrDirectiveUrn = lbrDirectiveUrn;
    }

    public String getLbrDirectiveUrn() {
        return lbrDirectiveUrn;
    }

    public void setLbrId(int lbrId) {
        this.lbrId = lbrId;
    }

    public int getLbrId() {
        return lbrId;
    }

    public void setLbrEntry(LBREntry lbrEntry) {
        // Replacing the entry changes what editLbrConfig updates and which stored credential GUIDs
        // it compares against.
        this.lbrEntry = lbrEntry;
    }

    public LBREntry getLbrEntry() {
        return lbrEntry;
    }

    public void setOtdConfigName(String otdConfigName) {
        this.otdConfigName = otdConfigName;
    }

    public String getOtdConfigName() {
        return otdConfigName;
    }

    public void setOtdCertName(String otdCertName) {
        this.otdCertName = otdCertName;
    }

    public String getOtdCertName() {
        return otdCertName;
    }

    public void setOtdVSName(String otdVSName) {
        this.otdVSName = otdVSName;
    }

    public String getOtdVSName() {
        return otdVSName;
    }

    public void setOtdSnmpPort(int otdSnmpPort) {
        this.otdSnmpPort = otdSnmpPort;
    }

    public int getOtdSnmpPort() {
        return otdSnmpPort;
    }

    public void setHasActiveInstances(boolean hasActiveInstances) {
        this.hasActiveInstances = hasActiveInstances;
    }

    /**
     * True only after loadFromRow found at least one mapped pool with active instances, or after
     * setHasActiveInstances.
     */
    public boolean hasActiveInstances() {
        return hasActiveInstances;
    }

    public void setPoolsWithActiveInstances(Set<String> poolsWithActiveInstances) {
        this.poolsWithActiveInstances = poolsWithActiveInstances;
    }

    public Set<String> getPoolsWithActiveInstances() {
        return poolsWithActiveInstances;
    }

    public void setHttpRoutingPortRange(String httpRoutingPortRange) {
        // Written as HTTP_PORT_RANGE only when the routing protocol is "HTTP" or "HTTP_HTTPS".
        this.httpRoutingPortRange = httpRoutingPortRange;
    }

    public String getHttpRoutingPortRange() {
        return httpRoutingPortRange;
    }

    public void setHttpsRoutingPortRange(String httpsRoutingPortRange) {
        // Written as HTTPS_PORT_RANGE only when the routing protocol is "HTTPS" or "HTTP_HTTPS".
        this.httpsRoutingPortRange = httpsRoutingPortRange;
    }

    public String getHttpsRoutingPortRange() {
        return httpsRoutingPortRange;
    }

}
