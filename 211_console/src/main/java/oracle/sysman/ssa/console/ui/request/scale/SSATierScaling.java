/*
 * Backs a wizard page for scaling one tier of a deployed assembly. initializeRequestData loads the
 * user's default passwords and resolves the tier. In edit mode the tier comes from an existing
 * ScaleUpRequest; otherwise it is the first selected server target. It then finds the parent
 * AssemblyDeploymentRequest through the tier's "request_id" target property. From that request it
 * derives the destination target, assembly instance name, tier configuration node, schedule and
 * Exalogic flag, in that order, because the later steps read fields the earlier ones set.
 * Subclasses supply request creation, quota validation and VM names. submitRequest puts a lifetime
 * on m_scalingRequest, checks quota, processes the request and navigates back.
 */
package oracle.sysman.ssa.console.ui.request.scale;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.BaseConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ConfigurationNode;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScaleUpRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.ScalingRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSAServerTarget;
import oracle.sysman.ssa.console.model.SSAServerTargetSummary;
import oracle.sysman.ssa.console.model.SSATargetSummary;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.service.SSAHomeDataStore;
import oracle.sysman.ssa.console.service.SSARequestDataStore;
import oracle.sysman.ssa.console.service.SSAUserPreference;
import oracle.sysman.ssa.console.service.target.tier.SSATierInstanceDetails;
import oracle.sysman.ssa.console.service.target.tier.SSATierInstanceDetailsDS;
import oracle.sysman.ssa.console.ui.request.SSAAssemblyNetworkDetails;
import oracle.sysman.ssa.console.ui.request.SSARequestCustomConfiguration;
import oracle.sysman.ssa.console.ui.request.SSARequestUtil;
import oracle.sysman.ssa.console.ui.request.SSAVirtualSystemMasterNode;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.console.util.SSAVmSizeObject;

/**
 * Abstract base that keeps the wizard state between initialization and submission; subclasses fill
 * in the request-specific parts through the three abstract methods.
 */
public abstract class SSATierScaling extends EMObject  {
    /**
     * Set only outside edit mode, from the first selected target; in edit mode it stays null and
     * the tier name and type come from the *ForEdit fields.
     */
    protected SSAServerTarget                      m_TierTarget;
    protected  boolean                             m_autoScaleable ;
    /**
     * Minimum and maximum instance counts read from the tier's target properties; each stays 0
     * when its property is absent.
     */
    protected  int                                 m_minInstances;
    protected  int                                 m_maxInstances;
    /**
     * Resolved by setParentRequest; loadTierBaseConfiguration and getExalogicFlag dereference it
     * without a null check.
     */
    protected AssemblyDeploymentRequest            m_parentAssemblyDeploymentRequest;
    protected static Logger                        logger          = Logger.getLogger(SSATierScaling.class);

    /**
     * Name and type of the parent request's first destination target; both stay null if that
     * lookup returns fewer than two values.
     */
    protected String                               m_destinationTargetName;
    protected String                               m_destinationTargetType;
    /**
     * Configuration node of this tier, found by name inside the parent request's configuration
     * tree.
     */
    protected SSAVirtualSystemMasterNode           m_tierConfigurationNode;
    protected String                               m_requestName;
    /**
     * In edit mode this is the loaded ScaleUpRequest; submitRequest sets its lifetime and passes
     * it to the RequestManager.
     */
    protected Request                              m_scalingRequest;
    /**
     * Filled only in edit mode from the request's init metadata; the matching type is always
     * "oracle_tier_instance".
     */
    protected String                               m_targetNameForEdit;
    protected String                               m_targetTypeForEdit;

    /**
     * Select items for the choice list, kept separate from the summaries the user actually
     * selected.
     */
    protected List<SelectItem>                     m_ExistingScalableServers;
    protected List<SSATargetSummary>               m_selectedExistingScalableServers;
    protected List<SSATargetSummary>               m_existingServers;
    /**
     * Set to SUBMIT_ACTION during initialization and returned by submitRequest when it reaches its
     * end.
     */
    private String                                 m_actionOutcome;
    public static final String                     SUBMIT_ACTION           = "submit";
    public static final String                     GOTO_SSA_HOME_OUTCOME   = "goto_ssa-console-home";

    /**
     * False unless a subclass sets it; it decides whether target and request data come from an
     * existing request or from the selected targets.
     */
    protected boolean                              editMode                = false;
    /**
     * Derived from the destination target in loadDestinationTargetInfo and passed on to the tier
     * configuration node.
     */
    private boolean                                ovm311                  = false;

    protected Schedule                             requestSchedule;
    /**
     * Semicolon-separated names of schedule controls that the page hides.
     */
    private static String                          SCHEDULE_HIDDEN_COMPONENTS = "REPEAT;GRACEPERIOD;INDEFINITEDURATION;DURATION";
    private static String                          SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
    /**
     * Id of the popup that submitRequest shows when the quota check fails.
     */
    protected static String                        QUOTA_ERROR_POPUP_ID          = "emT:qpop";
    /**
     * Default passwords from the user's preferences; they stay null if loading fails.
     */
    private String                                 userPreferenceVncPassword;
    private String                                 userPreferenceRootPassword;
    protected String                               m_assemblyInstanceName;
    private boolean                                exalogic                 = false;
    private ViewParam                              previousViewParam;

    /**
     * Created with the instance, so the getter never returns null unless the field is reassigned.
     */
    private SSAAssemblyNetworkDetails              m_ssaAssemblyNetworkDetails = new SSAAssemblyNetworkDetails();

    /**
     * Builds the subclass-specific request; may fail with request-management or SQL errors.
     */
    protected abstract Request createRequest() throws RequestMgmtException, SQLException;

    /**
     * A false result makes submitRequest show the quota popup and return without processing.
     */
    protected abstract boolean validateUserQuota(Request request) ;

    /**
     * VM names that getRequestInitMetadata packs into the scaling metadata.
     */
    protected abstract List<String> getVMNames() throws RequestMgmtException;

    /**
     * Order matters: setTargetInfo must run before loadDestinationTargetInfo,
     * loadTierBaseConfiguration and getExalogicFlag, since those read
     * m_parentAssemblyDeploymentRequest, and before loadAssemblyInstanceName, which reads
     * m_TierTarget or m_scalingRequest.
     */
    public void initializeRequestData ( List selectedSSATargets, String requestId, Object previousViewParam )
    throws Throwable {
        // load Target Type specific preferences. Ex. Default VNCPassword, Default Guest Password
        loadUserPreferences();
        setTargetInfo (selectedSSATargets, requestId);
        loadDestinationTargetInfo();
        loadAssemblyInstanceName();
        // Uses the passwords loaded above through getSSARequestCustomConfiguration, which is why
        // loadUserPreferences is called first.
        loadTierBaseConfiguration();

        if ( isEditMode() ) {
            // Editing keeps the existing request's name; a new request gets a generated default.
            m_requestName = m_scalingRequest.getRequestName();
        } else {
            m_requestName = SSARequestUtil.getDefaultRequestName();
        }

        // In edit mode this reads the start date from m_scalingRequest, so it must follow
        // setTargetInfo.
        loadSchedulePageParams();
        setExalogic ( getExalogicFlag() );
        setActionOutcome ( SUBMIT_ACTION );

        // The caller's object is cast to ViewParam; a null passes through and is later handed to
        // navigateToView.
        this.previousViewParam = (ViewParam) previousViewParam;
    }

    /**
     * Resolves the tier either from an existing request id (edit mode) or from the first non-empty
     * entry of the selected targets; when neither applies no fields are set.
     */
    private void setTargetInfo (List selectedSSATargets, String requestId) throws Exception {

        // In edit mode the tier is taken from the existing scale-up request.
        if ( isEditMode() ) {
            setVirtualizationContext();
            // Integer.parseInt throws NumberFormatException for a null or non-numeric id.
            Request requestObj = RequestManager.getInstance().getRequest ( Integer.parseInt ( requestId ) );

            // A missing request is reported through the wizard's load-error message key.
            if ( requestObj == null )
                SSAModelUtil.throwEMApplicationException ( "SSA_REQUEST_WIZARD_REQUEST_LOAD_ERROR" );

            // Only a ScaleUpRequest fills m_scalingRequest and the edit target name; any other
            // type leaves them unset before the parent lookup below.
            if ( requestObj instanceof ScaleUpRequest ) {
                m_scalingRequest = requestObj;
                ScaleUpRequest r = (ScaleUpRequest)m_scalingRequest;
                m_targetNameForEdit = r.getRequestConfigData()
                                       .getInitMetadata()
                                       .getTierInstanceName();

                m_targetTypeForEdit = "oracle_tier_instance";
            }
            // Both calls read target properties via getTargetName and getTargetType, which in edit
            // mode return the values just assigned.
            setParentRequest();
            setTierAttributes();
        } else if ( !SSAModelUtil.isEmpty ( selectedSSATargets ) &&
                    !SSAModelUtil.isEmpty ( selectedSSATargets.get ( 0 ) ) ) {
            // For Assembly
            SSAServerTarget sTarget = (SSAServerTarget) selectedSSATargets.get ( 0 );
            // The cast happens before this check, so a non-SSAServerTarget first element fails
            // with a ClassCastException rather than being skipped.
            if ( !SSAModelUtil.isEmpty ( sTarget ) ) {
                m_TierTarget = sTarget;

                // Load all the child targets
                List<SSAServerTargetSummary> childTargets = SSAHomeDataStore.getServerTargets ( sTarget.getTargetName(),
                                                                                                sTarget.getTargetType(),
                                                                                                sTarget.getTargetGuid(),
                                                                                                false, null, null, null );
                // Copies each SSAServerTargetSummary into a List<SSATargetSummary>; a null result
                // from the data store gives an empty child list.
                List<SSATargetSummary> children = new ArrayList<SSATargetSummary>();
                if ( childTargets != null ) {
                    for ( SSAServerTargetSummary child : childTargets ) {
                        children.add ( child );
                    }
                }
                sTarget.setChildTargets ( children );

                // Runs after m_TierTarget is assigned, because getTargetName depends on it outside
                // edit mode.
                setParentRequest();
                setTierAttributes();
            }
        }
    }

    public SSAServerTarget getTierTarget () {
        return m_TierTarget;
    }


    /**
     * Outside edit mode returns the tier target's name, or null if no target was set; in edit mode
     * returns m_targetNameForEdit.
     */
    public String getTargetName () {
        if ( !isEditMode () ) {
            if ( getTierTarget() != null ) {
                return getTierTarget().getTargetName();
            } else {
                return null;
            }
        }
        return m_targetNameForEdit;
    }

    /**
     * Same selection as getTargetName, applied to the target type.
     */
    public String getTargetType () {
        if ( !isEditMode () ) {
            if ( getTierTarget() != null ) {
                return getTierTarget().getTargetType();
            } else {
                return null;
            }
        }
        return m_targetTypeForEdit;
    }

    public String getTargetNameForEdit () {
        return m_targetNameForEdit;
    }

    public String getTargetTypeForEdit () {
        return m_targetTypeForEdit;
    }

    public Schedule getRequestSchedule () {
        return requestSchedule;
    }

    /**
     * Starts from an empty Schedule; only edit mode copies the existing request's start date and
     * marks it available.
     */
    protected void loadSchedulePageParams()
    {
        // By default no dates are available
        requestSchedule = new Schedule();

        if ( isEditMode() ) {
            requestSchedule.setStartDate ( m_scalingRequest.getLifeTime().getStartDate() );
            requestSchedule.setStartDateAvailable( true );
        }
    }

    /**
     * The schedule component on the page uses this list to hide repeat, grace-period and duration
     * controls.
     */
    public String getScheduleHiddenComponents()
    {
      return SCHEDULE_HIDDEN_COMPONENTS;
    }

    public String getSourceAssemblyName() {
        return m_assemblyInstanceName;
    }

    //Method to retrieve a Target Property
    public static String getEMTargetProperty(String targetName, String targetType, String propertyName) throws Exception
    {
        // Returns null when the property name is empty or no property of the target matches.
        String returnValue = null;
        //Get Target manageable Entity
        ManageableEntity entity = new ManageableEntity(targetType,targetName);
        EntityManager mgr = EntityManager.instance();

        if (SSAModelUtil.isEmpty(entity) || SSAModelUtil.isEmpty(propertyName)){
            return returnValue;
        }

        Connection connection = EMExecutionContext.getExecutionContext().getConnection();
        TargetProperty[] props = mgr.getProperties(connection, entity);

        // The first property whose name equals propertyName exactly wins; later duplicates are
        // ignored.
        for (TargetProperty p:props)
        {
            if (propertyName.equals(p.getName())) {
                returnValue = p.getValue();
                break;
            }
        }
        return returnValue;
    }

    /**
     * Binds the virtualization SDK context to the current EM connection with the "SSA" label and
     * the user's locale; setParentRequest removes it again in its finally block.
     */
    protected void setVirtualizationContext() throws SQLException {
        VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "SSA", SSAModelUtil.getLocale());
    }

    protected void removeVirtualizationContext() throws SQLException {
        VirtualizationContext.removeContext();
    }

    /**
     * Example: if getTargetDetails returns {"zone1", "type_x"}, the name becomes "zone1" and the
     * type "type_x". The OVM 3.1.1 check runs whenever a parent request exists, even if both
     * values stayed null.
     */
    private void loadDestinationTargetInfo() throws Exception
    {
        if ( m_parentAssemblyDeploymentRequest != null ) {
            String[] values   = m_parentAssemblyDeploymentRequest.getDestTargetGUIDs();
            if ( values != null && values.length > 0 ) {
                String [] destTargetDetails =   SSARequestDataStore.getTargetDetails ( values[0] );
                if ( destTargetDetails != null && destTargetDetails.length > 1 ) {
                    m_destinationTargetName = destTargetDetails[0];
                    m_destinationTargetType = destTargetDetails[1];
                }
            }
            ovm311 = SSAModelUtil.isOVM311 ( m_destinationTargetName, m_destinationTargetType );
        }
    }

    /**
     * Throws NullPointerException if the parent request was not resolved. The tier node is located
     * by getTargetName in the parent's root configuration node and then processed at instance
     * level.
     */
    private void loadTierBaseConfiguration()
    {
        SSARequestCustomConfiguration customConfig = getSSARequestCustomConfiguration();
        m_tierConfigurationNode = new SSAVirtualSystemMasterNode ( getCurrentTier ( m_parentAssemblyDeploymentRequest.getRequestConfigData().getRootConfigurationNode() ),
                                                                   customConfig, isOvm311(),
                                                                   getDefinedInstanceTypes() );
        m_tierConfigurationNode.processInstanceLevelConfig();
    }

    /**
     * Depth-first search of the configuration tree for the child whose key equals the tier name.
     * Example: root children {"web", "db"} with target "db" check "web", search web's subtree, and
     * on a miss return the "db" node. With duplicate keys, map iteration order decides which one
     * is found.
     */
    protected ConfigurationNode getCurrentTier  ( ConfigurationNode node ) {
        if ( node != null ) {
            Map<String, ConfigurationNode<BaseConfiguration>> nodeMap = node.getChildConfigurationNodes();
            if ( SSAModelUtil.isEmpty( nodeMap ) )
                return null;

            Set keySet = nodeMap.keySet();
            if ( !SSAModelUtil.isEmpty( keySet ) ) {

                for ( Iterator itr = keySet.iterator(); itr.hasNext(); ) {
                    String nodeName = (String)itr.next();
                    // A match at this level returns at once; otherwise the child's subtree is
                    // searched before moving to the next sibling.
                    if ( !SSAModelUtil.isEmpty( nodeName ) && getTargetName().equals ( nodeName ) ) {
                        return nodeMap.get( nodeName );
                    } else {
                        ConfigurationNode found = getCurrentTier ( nodeMap.get( nodeName ) );
                        if ( found != null ) {
                            return found;
                        }
                    }
                }
            }
        }
        return null;
    }

    public void setActionOutcome (String m_actionOutcome) {
        this.m_actionOutcome = m_actionOutcome;
    }

    public String getActionOutcome () {
        return m_actionOutcome;
    }

    public String getRequestName () {
        return m_requestName;
    }

    public int getRequestMaxLength() {
        return SSARequestUtil.getMaximumRequestNameLength();
    }

    public void setRequestName ( String requestName ) {
        m_requestName = requestName;
    }

    public void setExistingScalableServers(List<SelectItem> m_scalableServers) {
        this.m_ExistingScalableServers = m_scalableServers;
    }

    public List<SelectItem> getExistingScalableServers() {
        return m_ExistingScalableServers;
    }

    /**
     * True when the scalable-server list has at least one entry; the size check repeats what the
     * emptiness test already covers.
     */
    public boolean isRenderSelectTable () {
        if ( !SSAModelUtil.isEmpty ( getExistingScalableServers() ) && getExistingScalableServers().size() >= 1 ) {
            return true;
        }

        return false;
    }

    private boolean isEditMode()
    {
        return editMode;
    }

    public boolean isOvm311 () {
        return ovm311;
    }

    /**
     * Outcomes: on success and on a generic Exception it navigates to the previous view and
     * returns the action outcome. On a failed quota check or a RequestMgmtException it returns an
     * empty string.
     */
    public String submitRequest () {
        Connection conn = null;
        String methodName = "submitRequest()";
        try {

            // The lifetime is built from the schedule the page edited, so the user's start date
            // replaces any earlier lifetime.
            Request.RequestLifeTime requestLifeTime = Request.RequestLifeTime.getInstance
                                                          ( requestSchedule, null );
            m_scalingRequest.setLifeTime ( requestLifeTime );

            boolean retVal = validateUserQuota ( m_scalingRequest);
            // On quota failure only a RichPopup with the quota id is shown; if the id resolves to
            // anything else, nothing is displayed but the method still returns.
            if ( !retVal ) {
                UIComponent component = AdfUtil.findComponent(QUOTA_ERROR_POPUP_ID);
                if ( component instanceof RichPopup ) {
                    RichPopup popup = (RichPopup) component;
                    RichPopup.PopupHints hints = new RichPopup.PopupHints();
                    popup.show ( hints );
                }
                return "";
            }
            // conn is assigned only here, so a failure before this line passes null to
            // performRollback in the catch blocks.
            conn = SSAModelUtil.initEmInternalSDKVirtualizationContext();
            RequestManager.getInstance().processRequest ( m_scalingRequest );
            // Finishes the transaction on conn only after processRequest returns without throwing.
            SSAModelUtil.performTransactionManagement ( conn, "job", methodName );
            String successMsg = SSAModelUtil.getStringFromResourceBundle ( "SSA_GENERIC_SUBMISSION_SUCCESS_MSG" );
            String homeTabName = SSAModelUtil.getStringFromResourceBundle ( "SSA_HOMEPAGE_HOME_TAB_NAME" );
            // The success message gets the request name as argument 0 and the home tab name as
            // argument 1.
            String formattedMessage = MessageFormat.format(successMsg, getRequestName(), homeTabName );
            AdfUtil.showMessageDialog ( AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true );
        } catch ( RequestMgmtException e ) {
            SSAModelUtil.performRollback ( conn, methodName );
            logger.severe ( "Error occurred while submitting request in method submitScaleupRequest", e );
            String submitReqStatus = String.valueOf(e.getErrorCode());
            // Error code 8007 gets its own message dialog; every other code goes to the generic
            // failure handler.
            if ( "8007".equals ( submitReqStatus ) ) {
                String errorMsg = SSAModelUtil.getStringFromResourceBundle ( "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_8007_ERROR");
                AdfUtil.showMessageDialog ( AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg, false );
            } else {
                SSAModelUtil.handleApplicationException ( e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR" );
            }
            return "";
        } catch ( Exception e ) {
            // Unlike the RequestMgmtException branch, this one does not return, so control still
            // reaches the navigation below.
            SSAModelUtil.performRollback ( conn, methodName );
            logger.severe ( "Error occurred while submitting request in method submitScaleupRequest", e );
            SSAModelUtil.handleApplicationException ( e, "SSA_GENERIC_SUBMISSION_FAILED_ERROR" );
        }
        SSAModelUtil.navigateToView ( previousViewParam ) ;
        return getActionOutcome();
    }

    public void setAutoScaleable ( boolean m_autoScaleable ) {
        this.m_autoScaleable = m_autoScaleable;
    }

    public boolean isAutoScaleable () {
        return m_autoScaleable;
    }

    public void setSelectedExistingScalableServers
        ( List<SSATargetSummary> selectedExistingScalableServers ) {
        this.m_selectedExistingScalableServers =
            selectedExistingScalableServers;
    }

    public List<SSATargetSummary> getSelectedExistingScalableServers () {
        return m_selectedExistingScalableServers;
    }

    /**
     * Combines the tier name with the subclass's VM names; getVMNames may throw
     * RequestMgmtException.
     */
    protected ScalingRequestInitMetadata getRequestInitMetadata() throws RequestMgmtException {

        ScalingRequestInitMetadata initMetadata = new ScalingRequestInitMetadata ( getTargetName(),getVMNames() );

        return initMetadata;
    }

    public String getDestinationTargetName () {
        return m_destinationTargetName;
    }

    public String getDestinationTargetType () {
        return m_destinationTargetType;
    }

    /**
     * Always the string "true", so the page's start-date validation is always enabled.
     */
    public String getValidateStartDate()
    {
        return "true";
    }

    /**
     * Example: a "request_id" property of "42" is read, Integer.valueOf gives 42, and
     * RequestManager.getRequest(42) must return an AssemblyDeploymentRequest. Every failure is
     * logged and rethrown, and the virtualization context is removed in all cases.
     */
    private void setParentRequest()
        throws Exception {

        try {
            String requestId = SSAModelUtil.getEMTargetProperty ( getTargetName(), getTargetType(), "request_id");
            if (requestId == null)
                throw new Exception( "Request ID is null for this tier.");

            // A non-numeric property value throws NumberFormatException, which the catch below
            // logs and rethrows.
            Integer reqId = Integer.valueOf(requestId);
            setVirtualizationContext();
            RequestManager reqMgr = RequestManager.getInstance();
            if (SSAModelUtil.isEmpty(reqMgr))
                throw new Exception("RequestManager is null.");

            Request req  = reqMgr.getRequest( reqId );
            if (!( req instanceof  AssemblyDeploymentRequest))
                throw new Exception("Request Object is not an AssemblyDeploymentRequest.");

            m_parentAssemblyDeploymentRequest = (AssemblyDeploymentRequest)req;
        } catch ( Exception e ) {
            logger.severe("Error occurred while loading AssemblyDeploymentRequest in retrieveParentRequest", new Object[0]);
            throw e;
        }
        finally{
            removeVirtualizationContext ();
        }
    }

    /**
     * Boolean.valueOf yields true only for "true" in any case. Integer.valueOf throws
     * NumberFormatException for non-numeric counts, and absent properties keep the previous
     * values.
     */
    private void setTierAttributes() throws Exception {
        String autoScaleable = SSAModelUtil.getEMTargetProperty ( getTargetName(), getTargetType(), "auto_scalable");
        if ( autoScaleable != null )
            m_autoScaleable     =  Boolean.valueOf(autoScaleable);

        String minInstances = SSAModelUtil.getEMTargetProperty ( getTargetName(), getTargetType(), "min_instances");
        if ( minInstances != null )
            m_minInstances     =  Integer.valueOf(minInstances);

        String maxInstances = SSAModelUtil.getEMTargetProperty ( getTargetName(), getTargetType(), "max_instances");
        if ( maxInstances != null )
            m_maxInstances     =  Integer.valueOf(maxInstances);
    }

    public AssemblyDeploymentRequest getParentAssemblyDeploymentRequest () {
        return m_parentAssemblyDeploymentRequest;
    }


    /**
     * Carries the user's default VNC and root passwords into the tier configuration node.
     */
    protected SSARequestCustomConfiguration getSSARequestCustomConfiguration()
    {
        return new SSARequestCustomConfiguration(userPreferenceVncPassword, userPreferenceRootPassword);
    }

    /*
     * Load any target type specific preferences from the database. Example is Default VNC and VM Guest Password..
     */
    protected void loadUserPreferences() {
        String userName = SSAModelUtil.getCurrentUserName();
        try {
            // Any failure is logged and the password fields stay null.
            SSAUserPreference userPrefernce = SSAHomeDataStore.getIaasPreferenceForUser ( getConnection(), userName );
            if ( userPrefernce != null ) {
                userPreferenceVncPassword = userPrefernce.getDefaultVNCPassword();
                userPreferenceRootPassword = userPrefernce.getDefaultRootPassword();
            }
        } catch( Exception ex ) {
            //Just log the message. UI defaults it to system default.
            logger.severe("Failed to load SSA User Preferences", ex);
        }
    }

    public String getRequestNameDescription()
    {
        // Fills the description's placeholder with the maximum request-name length as text.
        String requestNameDesc = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_GENERAL_REQUEST_NAME_LENGTH_VALIDATION_DESC",
                                                                          new String[]{Integer.toString
                                                          (getRequestMaxLength()) });
        return requestNameDesc;
    }

    /**
     * Instance types come from the virtualization SDK and are passed to the tier configuration
     * node.
     */
    protected List<SSAVmSizeObject> getDefinedInstanceTypes() {
        return SSARequestDataStore.getAllInstanceTypesFromVTSDK ();
    }

    public void setExalogic ( boolean exalogic ) {
        this.exalogic = exalogic;
    }

    public boolean isExalogic () {
        return exalogic;
    }

    /**
     * Looks up the first destination GUID in SSA_ZONES_SUMMARY, with HEXTORAW converting the hex
     * string parameter. The result is true only if the first row's IS_EXALOGIC is "true" in any
     * case. A missing row or any Throwable yields false after logging.
     */
    private boolean getExalogicFlag() {

        PreparedStatement stmt = null;
        ResultSet    rSet   = null;
        boolean      retVal = false; // assuming default as physical
        try {
            stmt = getConnection().prepareStatement("SELECT TARGET_NAME, TARGET_TYPE, TARGET_GUID, TARGET_DESCRIPTION, IS_EXALOGIC FROM SSA_ZONES_SUMMARY WHERE TARGET_GUID=HEXTORAW(?)");
            stmt.setString(1, m_parentAssemblyDeploymentRequest.getDestTargetGUIDs()[0]);
            rSet = stmt.executeQuery();
            if(rSet.next()) {
                String b = rSet.getString ( "IS_EXALOGIC" );
                if ( !SSAModelUtil.isEmpty ( b ) ) {
                    if ( "true".equalsIgnoreCase ( b ) ) {
                        retVal = true;
                    }
                }
            }
        } catch (Throwable e) {
            logger.severe("Failed to get IS_EXALOGIC flag from SSA_ZONES_SUMMARY", e);
        } finally {
            // Result set and statement are closed whether or not the query succeeded; the
            // connection itself is left open.
            JDBCUtil.close(rSet);
            JDBCUtil.close(stmt);
        }
        return retVal;
    }

    public List<SSATargetSummary> getExistingServers () {
        return m_existingServers;
    }

    public int getMaxInstances() {
        return m_maxInstances;
    }

    /**
     * Returns 0 for a null or empty list instead of failing.
     */
    public int getNoOfExistingServers() {
        int returnVal = 0 ;
        if ( !SSAModelUtil.isEmpty ( m_existingServers ) ) {
            returnVal = m_existingServers.size();
        }

        return returnVal;
    }

    public String getAssemblyInstanceName () {
        return m_assemblyInstanceName;
    }

    /**
     * In edit mode the name comes from the scale-up request's deployment config data. Otherwise it
     * comes from the tier details for the tier target's name, and stays null if no details are
     * found.
     */
    private void loadAssemblyInstanceName () {
        if ( isEditMode() ) {
            m_assemblyInstanceName = 
                  ((ScaleUpRequest)m_scalingRequest).getRequestConfigData ()
                                                    .getAssemblyDeploymentRequestConfigData()
                                                    .getAssemblyInstanceName();
        } else if ( m_TierTarget != null ) {
            String tierTargetName = m_TierTarget.getTargetName();
            if ( !SSAModelUtil.isEmpty ( tierTargetName ) ) {
                SSATierInstanceDetails details = SSATierInstanceDetailsDS.getTierDetailForGeneralregion ( tierTargetName );
                if ( details != null ) {
                    m_assemblyInstanceName = details.getAssembly();
                }
            }
        }
    }

    public ViewParam getPreviousViewParam() {
        return previousViewParam;
    }

    /**
     * Returns the instance created at construction; callers change it in place.
     */
    public SSAAssemblyNetworkDetails getSsaAssemblyNetworkDetails() {
        return m_ssaAssemblyNetworkDetails;
    }
}
