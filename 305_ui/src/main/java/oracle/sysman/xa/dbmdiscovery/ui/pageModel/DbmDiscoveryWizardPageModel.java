/*
 * Backs the discovery wizard's JSF/ADF pages by holding per-flow UI state and turning page actions
 * into calls on the shared DbmDiscoveryWizardModel, which both this object and the static lookups
 * read from the page flow scope. Discovery and promotion actions return the navigation outcomes
 * "success" or "failure" and report errors as global FacesMessages; promotion also sets the stored
 * ProgressHandler's final status and message. Each of the three credential tests builds an HTML
 * text, shows it in a dialog on failure or when a success dialog is asked for, and returns whether
 * the credentials passed. Text comes from two resource bundles: a fixed one, and one that
 * setAmDiscovery reloads for the current discovery mode. updateEmptyRack recomputes which racks
 * are associated from the current component selections, and validateSystemTargetNames applies
 * edited names before it checks them for duplicates.
 */
package oracle.sysman.xa.dbmdiscovery.ui.pageModel;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.exception.PerformOperationException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtctls.state.TargetData;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuUtil;
import oracle.sysman.emSDK.target.properties.TargetProperties;
import oracle.sysman.emSDK.target.properties.TargetPropertiesBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.DbmDiscoveryWizardModel;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredRackTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.SchematicFile;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

import org.apache.myfaces.trinidad.context.RequestContext;

public class DbmDiscoveryWizardPageModel {
	/**
	 * Shared wizard model, taken from the page flow scope in the constructor; getWizardModel and
	 * two of the credential tests fetch it from the scope again if this field is null.
	 */
	private DbmDiscoveryWizardModel m_dbmDiscoveryWizardModel = null;
	private CredentialsPageModel m_credentialsPageModel = null;
	private ComponentsPageModel m_componentsPageModel = null;
    private DbmDiscoveryTargetsCredSegmentBean m_schematicHostCredsSegmentBean;
    /**
     * Schematic files picked on the page; testSchematicHostCreds reads them only in "selected"
     * mode, and the field stays null until a setter runs.
     */
    private ArrayList<SchematicFile> m_selectedSchematicFiles;
	/**
	 * Results page header, rebuilt from the discovery host name on every discoverTargets call.
	 */
	private String m_resultPageHeader = "";
	/**
	 * Discovery mode kept as a string; isAvmDiscovered treats only the exact, case-sensitive value
	 * "true" as AVM mode, and null or any other text as the default mode.
	 */
	private String m_amDiscovery = null;
	private Locale m_locale = null;
	private ResourceBundle m_msgBundle = null;
	/**
	 * Mode-dependent bundle, reloaded by setAmDiscovery; it supplies the result header and, in AVM
	 * mode, the promotion summaries, while m_msgBundle supplies every other text.
	 */
	private ResourceBundle m_zdlraMsgBundle = null;
	/**
	 * Wizard task; discoverTargets compares it with DISCOVER_NEW_DBM, so the default 1 means a new
	 * system and any other value means adding components to an existing one.
	 */
	private int m_selectedTask = 1;
	/**
	 * Scope of the schematic-host credential test: "all" or "selected"; see testSchematicHostCreds
	 * for how other values behave.
	 */
	private String m_setCredType = "all";
    private List<String> m_selectedSchematicCustomizationInfo = new ArrayList<String>();
	/**
	 * Controls whether the schematic file customization section is shown;
	 * setSelectedSchematicCustomizationInfo switches it.
	 */
	private boolean m_showSchematicFileCustomizationSection = false;
	/**
	 * Name of the existing system chosen on the page; its setter also copies it into the model's
	 * prereq inputs.
	 */
	private String existingDBMName =null ;

	public static final String HEADER_MSG_ID = "DBM_DISCOVERY_RESULT_HEADER";
	
	public static final String  DBM_DISC_ERR_MSG_ID = "DBM_DISCOVERY_ERROR";
	private static final String AGNET_SEARCH_HEADER_MSG_ID = "AGENT_SEARCH_HEADER";
	private static final String HOST_SEARCH_HEADER_MSG_ID = "HOST_SEARCH_HEADER";
	private static final String AGENT_URL_ERR_MSG_ID = "AGENT_URL_ERROR";
	private static final String DBM_PROMOTE_ERR_MSG_ID = "DBM_PROMOTE_ERROR";
	
	public static final int DISCOVER_NEW_DBM = 1;
	public static final int ADD_NEW_COMPONENT = 2;
	public static final String TRUE = "true";

	/**
	 * Built on first use by getTargetPropertiesBean and then reused; promoteTargets hands this
	 * field to the model.
	 */
	private TargetPropertiesBean m_targetPropertiesBean;
	private boolean m_setupIlomRestAP = false;

	private ArrayList<DiscoveredEthernetSwitchSiTarget> m_selectedAristaSwitches = new ArrayList<>();
    private ArrayList<DiscoveredEthernetSwitchSiTarget> m_selectedCiscoSwitches = new ArrayList<>();


	private static final Logger m_log = Logger.getLogger(DbmDiscoveryWizardPageModel.class);
	
	/**
	 * Needs a current execution context and page flow scope, because it reads the locale and the
	 * shared model from them. The schematic-host credential bean is created here, so its getter
	 * returns non-null until a setter replaces it.
	 */
	public DbmDiscoveryWizardPageModel() {
		m_locale = EMExecutionContext.getExecutionContext().getLocale();
		
		m_msgBundle = java.util.ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg",m_locale);
		// getDiscoveryResourceBundle() picks the bundle from isAvmDiscovered(). At construction
		// m_amDiscovery is still null, so this loads the XaDbmDiscoveryUiMsg bundle;
		// setAmDiscovery loads the bundle again for the value it sets.
		m_zdlraMsgBundle = java.util.ResourceBundle.getBundle(this.getDiscoveryResourceBundle(),m_locale);
		
		m_dbmDiscoveryWizardModel = getDbmDiscoveryWizardModel();
		m_credentialsPageModel = new CredentialsPageModel();
		m_componentsPageModel = new ComponentsPageModel();
		createPrereqInputsCredsSegmentBean();
	}
	
	/**
	 * Creates the schematic-host credential bean with a fixed segment name and type string and has
	 * it apply input changes.
	 */
	private void createPrereqInputsCredsSegmentBean() {
		m_schematicHostCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("schematicHostCreds", "oracle_emd");
	        m_schematicHostCredsSegmentBean.setApplyInputChanges();
	}
	
	/**
	 * Looks up the page model under the flow-scope key first, and if that is empty, resolves the
	 * same name through an EL expression, leaving it to the expression resolver to supply the
	 * bean.
	 */
	public static DbmDiscoveryWizardPageModel getDbmDiscoveryWizardPageModel() {
		Map<String, Object> flowScope = RequestContext.getCurrentInstance().getPageFlowScope();
	    DbmDiscoveryWizardPageModel dbmDiscoveryWizardPageModel = (DbmDiscoveryWizardPageModel) flowScope.get("xa_dbmdiscovery_pageModel");
	    if(dbmDiscoveryWizardPageModel == null) {
	    	dbmDiscoveryWizardPageModel = (DbmDiscoveryWizardPageModel) AdfUtil.evaluateExpression("#{pageFlowScope.xa_dbmdiscovery_pageModel}", DbmDiscoveryWizardPageModel.class);
	    }
	    
	    return dbmDiscoveryWizardPageModel;
	}
	
	/**
	 * Same two-step lookup as the page model, but for the wizard model's flow-scope key.
	 */
	public static DbmDiscoveryWizardModel getDbmDiscoveryWizardModel() {
		Map<String, Object> flowScope = RequestContext.getCurrentInstance().getPageFlowScope();
	    DbmDiscoveryWizardModel dbmDiscoveryWizardModel = (DbmDiscoveryWizardModel) flowScope.get("xa_dbmdiscovery_model");
	    if(dbmDiscoveryWizardModel == null) {
	    	dbmDiscoveryWizardModel = (DbmDiscoveryWizardModel) AdfUtil.evaluateExpression("#{pageFlowScope.xa_dbmdiscovery_model}", DbmDiscoveryWizardModel.class);
	    }
	    
	    return dbmDiscoveryWizardModel;
	}
	
	/**
	 * Adds a global error (null client id) with an empty detail to the current JSF context, then
	 * logs the text with the exception at severe level.
	 */
	public static void addErrMsgToFacesContext(String errMsg, Exception exp) {
		FacesContext ctx = FacesContext.getCurrentInstance();
		FacesMessage fm = new FacesMessage(FacesMessage.SEVERITY_ERROR, errMsg, "");
		ctx.addMessage(null, fm);
		
		m_log.severe(errMsg, exp);
	}
	
	/**
	 * Delegates to the model; any exception is logged and turned into a global error whose summary
	 * is the generic discovery error text and whose detail is the exception's toString, so nothing
	 * propagates to the page.
	 */
	public void populateIbHost() {
		try {
			this.m_dbmDiscoveryWizardModel.populateIbHost();
		} catch (Exception ex) {
			m_log.severe(ex.getMessage(), ex);
			String errMsg = m_msgBundle.getString(DBM_DISC_ERR_MSG_ID);
			FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, errMsg, ex.toString());
			FacesContext.getCurrentInstance().addMessage(null, message);
		}
	}
	
	/**
	 * Page action that asks the model for static-only discovery; the no-argument discoverTargets
	 * passes false instead.
	 */
	public String discoverTargetsStaticOnly() {
		return this.discoverTargets(true);
	}
	
	public String discoverTargets() {
		return this.discoverTargets(false);
	}
	
	public String discoverTargets(boolean staticOnly) {
		// The header is formatted before discovery starts, from the host name in the model's
		// prereq inputs.
		this.m_resultPageHeader = MessageFormat.format(m_zdlraMsgBundle.getString(DbmDiscoveryWizardPageModel.HEADER_MSG_ID),
                m_dbmDiscoveryWizardModel.getPrereqInputs().getDiscHostname());

		// For example, m_selectedTask 1 gives discoverNewDbm true, and 2 (ADD_NEW_COMPONENT) gives
		// false.
		boolean discoverNewDbm = this.m_selectedTask == DISCOVER_NEW_DBM;

		try {
			//reset component selection
			getDbmDiscoveryWizardPageModel().getComponentsPageModel().clearComponentSelection();
			getDbmDiscoveryWizardModel().clearSelectComponents();
			
			m_dbmDiscoveryWizardModel.discoverTargets(discoverNewDbm, staticOnly);

            return "success";
		} catch (Exception ex) {
			// Any exception from clearing or discovery is logged and shown as a global error, and
			// the "failure" outcome keeps the flow on the current page as far as the navigation
			// rules map it.
			m_log.severe(ex.getMessage(), ex);
			String errMsg = m_msgBundle.getString(DBM_DISC_ERR_MSG_ID);
			FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, errMsg, ex.toString());
			FacesContext.getCurrentInstance().addMessage(null, message);

            return "failure";
		}
	}
	 
	/**
	 * Returns false when any new system target, or any renamed rack to be associated, has a name
	 * that DiscoveryUtil.isExistingTarget reports as taken. The loops never stop early, so each
	 * conflict gets its own error dialog.
	 */
	public boolean validateSystemTargetNames() {
		boolean ok = true;
		ArrayList<DiscoveredTarget> newSysTargets = m_dbmDiscoveryWizardModel.getNewSystemTargets();
		if( newSysTargets != null ) {
			for( int idx = 0; idx < newSysTargets.size(); idx++ ) {
				DiscoveredTarget dt = newSysTargets.get(idx);
				// check name change
				if( !dt.getTargetName().equals(dt.getManageableEntity().getName()) ) {
					// name is changed, set target name
					DiscoveredTarget.changeName(dt, dt.getTargetName());			
				}
				
				// make sure no duplicate target name
				if( DiscoveryUtil.isExistingTarget(dt.getTargetName(), dt.getTargetType()) ) {
					String errMsg = MessageFormat.format(m_msgBundle.getString("TARGET_NAME_NOT_UNIQUE"), dt.getTargetName());
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errMsg, errMsg, false);
					ok = false;
				}
			}
		}
		
		// check Rack target names 
		List<DiscoveredRackTarget> racksToBeAssociated = m_dbmDiscoveryWizardModel.getRacksToBeAssociated();
		if (racksToBeAssociated != null && racksToBeAssociated.size() > 0) {
			for (DiscoveredRackTarget rack : racksToBeAssociated) {
				// Racks are renamed and checked only when the edited name differs; a rack keeping
				// its entity's name is not checked for duplicates.
				if (!rack.getTargetName().equals(rack.getManageableEntity().getName())) {
					DiscoveredTarget.changeName(rack, rack.getTargetName());
					//rack target name should not be a duplicate
					if( DiscoveryUtil.isExistingTarget(rack.getTargetName(), rack.getTargetType()) ) {
						String errMsg = MessageFormat.format(m_msgBundle.getString("TARGET_NAME_NOT_UNIQUE"), rack.getTargetName());
						AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errMsg, errMsg, false);
						ok = false;
					}
				}				
			}
		}
		
		return ok;
	}
	
	/**
	 * Only sets the loadTgtPropPopup flag in the page flow scope; the fetch event itself is not
	 * read.
	 */
	public void loadTgtPropPopup(PopupFetchEvent popupFetchEvent) {
		AdfFacesContext.getCurrentInstance().getPageFlowScope().put("loadTgtPropPopup", true);
	}
	
	/**
	 * Builds the bean once and returns the cached one afterwards, though a repository connection
	 * is still obtained on every call. On SQLException the error is only logged and the current
	 * field, possibly null, is returned.
	 */
	public TargetPropertiesBean getTargetPropertiesBean() {
		try {
			EMConnection repConn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
			if (this.m_targetPropertiesBean != null) {
				return this.m_targetPropertiesBean;
			} else {
				TargetPropertiesBean bean = new TargetPropertiesBean();
				TargetProperties tgtProps = TargetProperties.getInstance(repConn, EMExecutionContext.getExecutionContext().getLocale());
				bean.setTgtProps(tgtProps);
				m_targetPropertiesBean = bean;
			}
		} catch (SQLException ex) {
			m_log.severe(ex.getMessage(), ex);
		}
		return this.m_targetPropertiesBean;
	}

	/**
	 * Rebuilds the monitoring agent list in the model, then resets the credentials page model.
	 */
	public void buildMonitoringAgentList() {
		this.m_dbmDiscoveryWizardModel.buildMonitoringAgentList();
		this.m_credentialsPageModel.reset();
	}
		
	/**
	 * Page action that promotes the selected targets and finishes the stored progress handler,
	 * with status COMPLETED on success or FAILED on any exception.
	 */
	public String promoteTargets() {
		ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
		
		try {
			// Passes the field, not the getter, so the model gets whatever getTargetPropertiesBean
			// last built, or null if it was never called.
			this.m_dbmDiscoveryWizardModel.setTargetPropertiesBean(this.m_targetPropertiesBean);
			this.m_dbmDiscoveryWizardModel.promoteTargets();
			
			// After promotion, marks the targets menu entry and the cached target data as out of
			// date.
			EMMenuUtil.invalidateMenuItem("targets","targets_exadata");

			TargetData.setTargetDataStale();
			
			// Progress is set to 0 and COMPLETED together with the completion message.
			ph.setCurrentMessage(m_msgBundle.getString("OPERATION_COMPLETED"));
			ph.setValue(0L);
			ph.setStatus(ProgressHandler.Status.COMPLETED);
			
			// Order matters: both helpers call setSuccessMessage, so a non-empty error text from
			// setErrorMsgs replaces the summary that setNoticeMsgs set.
			setNoticeMsgs(ph);
			setErrorMsgs(ph);
			
			return "success";
		} catch (Exception ex) {
			m_log.severe(ex.getMessage(), ex);
			// A failure adds a global error with the promote error text and the exception's
			// toString, and marks the progress handler FAILED.
			String errMsg = m_msgBundle.getString(DBM_PROMOTE_ERR_MSG_ID);
			FacesMessage message = new FacesMessage(FacesMessage.SEVERITY_ERROR, errMsg, ex.toString());
			FacesContext.getCurrentInstance().addMessage(null, message);
			
			ph.setStatus(ProgressHandler.Status.FAILED);
			
			return "failure";
		}
	}
	
	/**
	 * Sets no message when the target creator asks for a simple summary. Otherwise it uses
	 * SUMMARY3 for a new system and SUMMARY2 when adding components, each after the
	 * promotion-succeeded text and wrapped in html tags.
	 */
	private void setNoticeMsgs(ProgressHandler ph) {
		String msg = "";
		if (!m_dbmDiscoveryWizardModel.getTargetCreator().isSimpleSummary()){
			if (m_dbmDiscoveryWizardModel.isDiscoverNewDbm()) {
				// In AVM mode the summary comes from the mode-dependent bundle; otherwise both
				// bundles load the same base name, so unless setMsgBundle replaced m_msgBundle,
				// the branches differ only in AVM mode.
				if (isAvmDiscovered()) {
					msg = "<html>" + m_msgBundle.getString("TARGET_PROMOTION_SUCCEEDED") + " "
							+ m_zdlraMsgBundle.getString("DBM_DISCOVERY_SUMMARY3") + "</html>";
				} else {
					msg = "<html>" + m_msgBundle.getString("TARGET_PROMOTION_SUCCEEDED") + " " + m_msgBundle.getString("DBM_DISCOVERY_SUMMARY3") + "</html>";
				}
			}
			else {
				
				if (isAvmDiscovered()) {
					msg = "<html>" + m_msgBundle.getString("TARGET_PROMOTION_SUCCEEDED") + " "
							+ m_zdlraMsgBundle.getString("DBM_DISCOVERY_SUMMARY2") + "</html>";
				} else {
					msg = "<html>" + m_msgBundle.getString("TARGET_PROMOTION_SUCCEEDED") + " " + m_msgBundle.getString("DBM_DISCOVERY_SUMMARY2") + "</html>";
				}
			}
			
		ph.setSuccessMessage(msg);
		}
	}
	
	/**
	 * Builds an error text from the target creator's global error and from a member-promotion
	 * failure. For example, global error "X" with failed member promotion gives "<html>" + ERROR +
	 * ":   X<p>" + CHECK_DETAIL_ERROR_MSG + "</html>".
	 */
	private void setErrorMsgs(ProgressHandler ph) {
		String errMsg = "";
		if (m_dbmDiscoveryWizardModel.getTargetCreator().getGlobalErrMsg() != null) {
			errMsg = m_dbmDiscoveryWizardModel.getTargetCreator().getGlobalErrMsg() + "<p>";
		}
		if (!m_dbmDiscoveryWizardModel.getTargetCreator().isDbmMemberTargetsPromotionSuc()) {
			errMsg += m_msgBundle.getString("CHECK_DETAIL_ERROR_MSG");
		}
			
		// With neither error present, the text stays empty and the progress handler keeps the
		// message from setNoticeMsgs.
		if (! "".equals(errMsg)) {
			errMsg = "<html>" + m_msgBundle.getString("ERROR") + ":   " 
					 + errMsg + "</html>";

			ph.setSuccessMessage(errMsg);
		}
	}
	
	/**
	 * Reloads the mode-dependent bundle right away, so texts read after this call follow the new
	 * mode.
	 */
	public void setAmDiscovery(String m_amDiscovery) {
		this.m_amDiscovery = m_amDiscovery;
		m_zdlraMsgBundle = java.util.ResourceBundle.getBundle(this.getDiscoveryResourceBundle(),m_locale);
	}

	public String getAmDiscovery() {
		return m_amDiscovery;
	}

	public void setSelectedTask(int m_selectedTask) {
		this.m_selectedTask = m_selectedTask;
	}

	public int getSelectedTask() {
		return m_selectedTask;
	}
	
	public void setDbmDiscoveryWizardModel(DbmDiscoveryWizardModel m_dbmDiscoveryWizardModel) {
		this.m_dbmDiscoveryWizardModel = m_dbmDiscoveryWizardModel;
	}

	public void setCredentialsPageModel(CredentialsPageModel m_credentialsPageModel) {
		this.m_credentialsPageModel = m_credentialsPageModel;
	}

	public CredentialsPageModel getCredentialsPageModel() {
		return m_credentialsPageModel;
	}

	public void setMsgBundle(ResourceBundle m_msgBundle) {
		this.m_msgBundle = m_msgBundle;
	}

	public ResourceBundle getMsgBundle() {
		return m_msgBundle;
	}
	
	/**
	 * Returns the bundle base name for the current mode; the constructor and setAmDiscovery load
	 * it with m_locale.
	 */
	public String getDiscoveryResourceBundle() {
		if (this.isAvmDiscovered()) {
			return "oracle.sysman.xa.dbmdiscovery.ui.rsc.AvMDbmDiscoveryUiMsg";
		} else {
			return "oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg";
		}
	}
	
	public boolean isAvmDiscovered() {
		return DbmDiscoveryWizardPageModel.TRUE.equals(m_amDiscovery);
	}
	
	public void setSetCredType(String m_setCredType) {
		this.m_setCredType = m_setCredType;
	}


	public String getSetCredType() {
		return m_setCredType;
	}	
	
	public void setSchematicHostCredsSegmentBean(DbmDiscoveryTargetsCredSegmentBean m_schematicHostCredsSegmentBean) {
		this.m_schematicHostCredsSegmentBean = m_schematicHostCredsSegmentBean;
	}

	public DbmDiscoveryTargetsCredSegmentBean getSchematicHostCredsSegmentBean() {
		return m_schematicHostCredsSegmentBean;
	}

	public void setSelectedSchematicFiles(ArrayList<SchematicFile> m_selectedSchematicFiles) {
		this.m_selectedSchematicFiles = m_selectedSchematicFiles;
	}

	public ArrayList<SchematicFile> getSelectedSchematicFiles() {
		return m_selectedSchematicFiles;
	}

	public void setResultPageHeader(String m_resultPageHeader) {
		this.m_resultPageHeader = m_resultPageHeader;
	}

	public String getResultPageHeader() {
		return m_resultPageHeader;
	}

	public void setComponentsPageModel(ComponentsPageModel m_componentsPageModel) {
		this.m_componentsPageModel = m_componentsPageModel;
	}

	public ComponentsPageModel getComponentsPageModel() {
		return m_componentsPageModel;
	}

	private ExaScalePageModel m_exaScalePageModel = null;

	/**
	 * Created on first request and then reused for the life of this page model.
	 */
	public ExaScalePageModel getExaScalePageModel() {
		if (m_exaScalePageModel == null)
			m_exaScalePageModel = new ExaScalePageModel();
		return m_exaScalePageModel;
	}

	/**
	 * Falls back to the flow-scoped model when the field is null, and caches it.
	 */
	public DbmDiscoveryWizardModel getWizardModel() {
		if (m_dbmDiscoveryWizardModel == null) {
			m_dbmDiscoveryWizardModel = getDbmDiscoveryWizardModel();
		}
		return m_dbmDiscoveryWizardModel;
	}
	
	/**
	 * Null hides the customization section and exactly one entry shows it, each time with a
	 * partial refresh of that component id. An empty list or two or more entries are stored, but
	 * the flag stays unchanged and nothing is refreshed.
	 */
	public void setSelectedSchematicCustomizationInfo(List<String> m_selectedSchematicCustomizationInfo) {
		this.m_selectedSchematicCustomizationInfo = m_selectedSchematicCustomizationInfo;
		if(m_selectedSchematicCustomizationInfo == null)
		{
			 this.m_showSchematicFileCustomizationSection  = false;
			 
			 AdfUtil.addPartialTarget("emT:sd1");
		}
		if ((m_selectedSchematicCustomizationInfo != null) && (m_selectedSchematicCustomizationInfo.size() == 1)) {
			 this.m_showSchematicFileCustomizationSection  = true;
			 
			 AdfUtil.addPartialTarget("emT:sd1");
		 }
		
	}


	public List<String> getSelectedSchematicCustomizationInfo() {
		return m_selectedSchematicCustomizationInfo;
	}
	
	public void setShowSchematicFileCustomizationSection(boolean m_showSchematicFileCustomizationSection) {
		this.m_showSchematicFileCustomizationSection = m_showSchematicFileCustomizationSection;
	} 


	public boolean isShowSchematicFileCustomizationSection() {
		return m_showSchematicFileCustomizationSection;

	}
	
	public String getSubmitRsc() {
		return m_msgBundle.getString("SUBMIT");
	}
	
	public void setExistingDBMName(String existingDBMName) {
		this.existingDBMName = existingDBMName;
		// Writes through the flow-scoped model from the static lookup, not the
		// m_dbmDiscoveryWizardModel field.
		getDbmDiscoveryWizardModel().getPrereqInputs().setSelectedDBMName(existingDBMName);
	}
	
	public String getExistingDBMName() {
		return existingDBMName;
	}
	
	/**
     * Test the specified schematic host creds. 
     * @param dispSucDialog   (Boolean) When true will display a success message on the page if the test is
     *                        successful otherwise the success message will not be displayed.
     * @return true   The test operation was successful
     *         false  The test operation was unsuccessful
     */
    public boolean testSchematicHostCreds(boolean dispSucDialog) {
        
        // Reads the bean through the getter, so a bean set through
        // setSchematicHostCredsSegmentBean is the one tested.
        DbmDiscoveryTargetsCredSegmentBean schematicHostCredsSegmentBean = getSchematicHostCredsSegmentBean();
        
        boolean credValidStatus = false;       
        StringBuffer htmlMsgsList = new StringBuffer();
        StringBuffer statusMsgsList = new StringBuffer();
        htmlMsgsList.append("<html><body>");  
        
        // Without a bean, nothing is tested: the CRED_REF_NULL text is shown and false is
        // returned.
        if(schematicHostCredsSegmentBean == null) {
        	m_log.severe("In testSchematicHostCreds method schematicHostCredsSegmentBean is null");
        	htmlMsgsList.append(m_msgBundle.getString("CRED_REF_NULL"));
            
            htmlMsgsList.append("</body></html>");
            AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);
            return credValidStatus;
        }
     	
        EMCredentialReference credRef = null;
       
        // A failure to get the credential reference shows its localized message and returns false
        // before any host is tried.
        try {
        	credRef = schematicHostCredsSegmentBean.getCredRef();
		} catch (EMCredentialException emce) {
			m_log.fine("Failed in fetching credential reference ", emce);
        	htmlMsgsList.append(emce.getLocalizedMessage());
        	htmlMsgsList.append("</body></html>");
        	AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);
        	return credValidStatus;
		}
        
		ArrayList<String> emdurlList = new ArrayList<String>();
		ArrayList<String> hostList = new ArrayList<String>(); 
		// Every schematic-file host is tested whenever no success dialog is wanted, whatever
		// m_setCredType says. With a dialog, "selected" narrows the test to the chosen files, and
		// any other value leaves both lists empty, so the method shows the success text and
		// returns true.
		if(!dispSucDialog || "all".equals(this.getSetCredType())){
        	//All credential specified are selected
			
        	hostList = m_dbmDiscoveryWizardModel.getPrereqInputs().getAllSchematicFileHost();
			emdurlList = m_dbmDiscoveryWizardModel.getPrereqInputs().getAllSchematicFileEmdUrl();
        } else if("selected".equals(this.getSetCredType())){
        	// Only the selected schematic files are tested
        	ArrayList<SchematicFile> selectedFiles = this.getSelectedSchematicFiles();
			
			// If no schematic files have been selected yet, both lists stay empty.
			for(SchematicFile f : selectedFiles != null ? selectedFiles : new ArrayList<SchematicFile>()){
			   hostList.add(f.getHostName());
			   emdurlList.add(f.getEmdUrl());
			}
        }
		
        String emdurl = null, hostName = null;
        TMAuthScheme authScheme = null;
        TestDiscoveryTargetCreds.TestCredsOperationStatus status = TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS; 
        // Host and agent URL lists are read pairwise by index over the URL count, so hostList must
        // hold at least as many entries as emdurlList.
        for(int i =0; i<emdurlList.size() ; i++ ){
			emdurl = emdurlList.get(i);
			hostName = hostList.get(i);
			// A host with an empty name or no agent URL is skipped, but its message still counts
			// as a failure in the check below.
			if(TextUtil.isNullOrEmpty(hostName)){
				statusMsgsList.append(MessageFormat.format(m_msgBundle.getString("INVALID_HOSTNAME_CREDCHECK"),hostName)).append("<br>");
				continue;
			}
			if(TextUtil.isNullOrEmpty(emdurl)){
				statusMsgsList.append(MessageFormat.format(m_msgBundle.getString("AGENT_NOT_AVAIL"),hostName)).append("<br>");
				continue;
			}
			try {
				// The authentication scheme is built per agent URL from the same credential
				// reference, so one credential is tested on every host.
				authScheme = credRef.getTMAuthScheme(emdurl);				
		       	// Exceptions, a status other than SUCCESS, or the skip cases above add messages,
		       	// and any message makes the whole test fail.
		       	status = TestDiscoveryTargetCreds.testCredsOnLocalHost(emdurl, authScheme);
		       	if (status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS) {
		       		statusMsgsList.append(hostName + " failed: " + status).append("<br>");
		       	}
		       
		        
			} catch (EMCredentialException | TMExchangeException | TMCommException mulExc) {
				//the same credentials may be used on several hosts, so report the failed host name
				m_log.fine("Issue while trying to validate agent creds:" + mulExc.getStackTrace());				
				// The failed host's name is put before the message, because the same credential
				// may fail on some hosts and pass on others.
				statusMsgsList.append(hostName + " failed: " + mulExc.getLocalizedMessage()).append("<br>");	

			} catch(Exception exc) {
				m_log.fine("Issue while trying to validate agent creds:" + exc.getStackTrace());
				statusMsgsList.append(hostName + " failed: " + exc.getLocalizedMessage()).append("<br>");
			}
		}

		// Any collected line fails the whole test. For example, with three hosts where the second
		// has no agent URL, one AGENT_NOT_AVAIL line is shown and false is returned, even if the
		// other two pass.
		if (statusMsgsList != null && statusMsgsList.length() != 0) {
			// test creds of node failed: show error message to user
			htmlMsgsList.append(statusMsgsList.toString());			
        	htmlMsgsList.append("</body></html>");
        	AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);        	
        	return credValidStatus;
		} else {
		        	           
	        	credValidStatus = true;
	        	// The success text is shown only when the caller asks for it; the return value is
	        	// true either way.
	        	if(dispSucDialog) {
	        		htmlMsgsList.append(m_msgBundle.getString("TEST_CREDS_SUCCESS"));
	 		        htmlMsgsList.append("</body></html>");
	 		       AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);
	        	}
		}
        
		
        return credValidStatus;        
        
    }
    
    /**
     * Test the specified compute node root creds. 
     * @param dispSucDialog   (Boolean) When true will display a success message on the page if the test is
     *                        successful otherwise the success message will not be displayed.
     * @return true   The test operation was successful
     *         false  The test operation was unsuccessful
     */
    public boolean testCompNodeRootCreds(boolean dispSucDialog) {
    	// Falls back to the flow-scoped model when the field is null.
    	if(m_dbmDiscoveryWizardModel == null) {
    		m_dbmDiscoveryWizardModel = getDbmDiscoveryWizardModel();   		
    	}    	
    	DbmDiscoveryTargetsCredSegmentBean compNodeCredsBean = m_dbmDiscoveryWizardModel.getPrereqInputs().getComputeNodeCredsSegmentBean();
    	
    	boolean credValidStatus = false;
    	
    	StringBuffer htmlMsgsList = new StringBuffer();
    	StringBuffer statusMsgsList = new StringBuffer();
        htmlMsgsList.append("<html><body>");        
        
        // A missing compute-node bean is reported with CRED_REF_NULL and returns false without
        // testing.
        if(compNodeCredsBean == null) {
        	m_log.severe("In testCompNodeRootCreds method ComputeNodeCredsSegmentBean is null");
        	htmlMsgsList.append(m_msgBundle.getString("CRED_REF_NULL"));
        	
        	htmlMsgsList.append("</body></html>");
        	AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);
        	return credValidStatus;
        }
     	
        EMCredentialReference credRef = null;
        try {
        	// Gets the bean from the prereq inputs again instead of using compNodeCredsBean;
        	// failures are shown and return false.
        	credRef = m_dbmDiscoveryWizardModel.getPrereqInputs().getComputeNodeCredsSegmentBean().getCredRef();
		} catch (EMCredentialException emce) {
			m_log.severe("Exception occurred while fetching credential reference", emce);
        	htmlMsgsList.append(emce.getLocalizedMessage());
        	htmlMsgsList.append("</body></html>");
        	AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);
        	return credValidStatus;
		}

      
		try {			
				// A single check against the prereq agent URL; each failure line is labelled with
				// the discovery host name.
				TMAuthScheme authScheme = credRef.getTMAuthScheme(m_dbmDiscoveryWizardModel.getPrereqInputs().getPrereqEmdUrl());

				// As above, exceptions or a status other than SUCCESS signal failure.
				TestDiscoveryTargetCreds.TestCredsOperationStatus status = TestDiscoveryTargetCreds.testCredsOnLocalHost(m_dbmDiscoveryWizardModel.getPrereqInputs().getPrereqEmdUrl(),
						authScheme);
				if (status != TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS) {
					statusMsgsList.append(m_dbmDiscoveryWizardModel.getPrereqInputs().getDiscHostname() + " failed: " + status).append("<br>");
				}

			
		} catch (EMCredentialException | TMExchangeException | TMCommException mulExc) {

			m_log.fine("Issue while trying to validate agent creds:" + mulExc.getStackTrace());
			
			statusMsgsList.append(m_dbmDiscoveryWizardModel.getPrereqInputs().getDiscHostname() + " failed: "
					+ mulExc.getLocalizedMessage()).append("<br>");

		} catch (Exception exc) {
			m_log.fine("Issue while trying to validate agent creds:" + exc.getStackTrace());
			statusMsgsList.append(m_dbmDiscoveryWizardModel.getPrereqInputs().getDiscHostname() + " failed: "
					+ exc.getLocalizedMessage()).append("<br>");
		}    	
 		
 		// Any failure line is shown and yields false; otherwise true, with a success dialog only
 		// when one is asked for.
 		if (statusMsgsList != null && statusMsgsList.length() != 0) {
 			// test creds of node failed: show error message to user
 			htmlMsgsList.append(statusMsgsList.toString());
 			htmlMsgsList.append("</body></html>");
 			AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);        	
     		
     		return credValidStatus;
 		} else {

 			credValidStatus = true;
 			if (dispSucDialog) {
 				htmlMsgsList.append(m_msgBundle.getString("TEST_CREDS_SUCCESS"));
 		        htmlMsgsList.append("</body></html>");
 		       AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);
 			}
 		}
                
        return credValidStatus;
    }
    
    /**
     * Tests the IB switch ILOM credentials by building an entity that is never saved and asking
     * EntityManager.testConnection whether it can connect. A null bean is reported with
     * CRED_REF_NULL and returns false. Every problem becomes a line in the dialog, and the result
     * is true exactly when no line was collected.
     */
    public boolean testIBSwitchCreds(boolean dispSucDialog) {
    	if(m_dbmDiscoveryWizardModel == null) {
    		m_dbmDiscoveryWizardModel = getDbmDiscoveryWizardModel();   		
    	}
    	DbmDiscoveryTargetsCredSegmentBean ibSwitchIlomCredsSegmentBean = m_dbmDiscoveryWizardModel.getPrereqInputs().getIbSwitchIlomCredsSegmentBean();
    	
    	boolean credValidStatus = false;
    	
    	StringBuffer htmlMsgsList = new StringBuffer();
    	StringBuffer statusMsgsList = new StringBuffer();
        htmlMsgsList.append("<html><body>");        
        
        if(ibSwitchIlomCredsSegmentBean == null) {
        	m_log.severe("Infiniband discovery page: IB Switch ILOM CredsSegmentBean is null");
        	htmlMsgsList.append(m_msgBundle.getString("CRED_REF_NULL"));
        	
        	htmlMsgsList.append("</body></html>");
        	AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);
        	return credValidStatus;
        }      
		
        //make test creds call here
        try {
        	// Host name and agent URL come from the flow-scoped model's prereq inputs.
        	String emdUrl = getDbmDiscoveryWizardModel().getPrereqInputs().getPrereqEmdUrl();  
        	String ibSwitchName = getDbmDiscoveryWizardModel().getPrereqInputs().getIbSwitchHostnamePrefill();
        	TestDiscoveryTargetCreds.TestCredsOperationStatus status = TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL;
        	EMCredentialReference credRef = ibSwitchIlomCredsSegmentBean.getCredRef();
        	EMCredential cred = credRef.getCredential();
        	Connection repConn = TestCredentials.getConnection();
        	
        	// The dispatch URL combines a fixed scheme prefix with the switch host name and is set
        	// below as the entity's INSTANCE property.
        	String dispatchUrl = "ilom-ssh://" + ibSwitchName;
        	
        	TargetProperty[] props = new TargetProperty[1];
        	props[0] = new TargetProperty("dispatch.url", dispatchUrl, "INSTANCE");

        	// The entity carries the IB switch target type, the switch host name, the credential
        	// under its set name, and the agent URL that runs the test.
        	ManageableEntity me = new ManageableEntity("oracle_si_switch_oracle_ib", ibSwitchName);
        	HashMap<String, EMCredential> credsMap = new HashMap<String, EMCredential>();
        	credsMap.put("ilom_creds_set", cred);
        	me.setMonitoringCredentials(credsMap);
        	me.setAgent(emdUrl);
        	me.setProperties(props);
        	
        	List<String> ibSwitchExceptions = EntityManager.testConnection(repConn, me);
        	// A null or empty exception list counts as success; otherwise each returned string
        	// becomes one line of the failure dialog.
        	if (ibSwitchExceptions == null || (ibSwitchExceptions.size() == 0)) {
        		// success
        		status = TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS;
        	} else {
        		// error
        		for (String exception : ibSwitchExceptions) {
        			statusMsgsList.append(exception).append("<br>");
        		}
        	}
        	
	       	if (status == TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS) {
	        	credValidStatus = true;
	       	}
		} catch (EMCredentialException emce) {
			m_log.severe("Infiniband discovery page: Exception occurred while fetching credential", emce);
        	statusMsgsList.append(emce.getLocalizedMessage()).append("<br>");				
        } catch (PerformOperationException poe) {
        	m_log.severe("Infiniband discovery page: Exception occurred  while validating Infiniband Switch ILOM credentials", poe);
        	 statusMsgsList.append(poe.getLocalizedMessage()).append("<br>");			
		} catch (Exception exc) {
			m_log.severe("Infiniband discovery page: Exception occurred  while validating Infiniband Switch ILOM credentials", exc);
			// For unexpected exceptions the dialog shows a fixed text, and the exception goes only
			// to the log.
			statusMsgsList.append("Exception occurred while testing Infiniband Switch ILOM credential").append("<br>");			
		}
		
		if (statusMsgsList != null && statusMsgsList.length() != 0) {
			// test creds of node failed: show error message to user
			htmlMsgsList.append(statusMsgsList.toString());			
        	htmlMsgsList.append("</body></html>");
        	AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);
        	
        	return credValidStatus;
		} else {

        	// The result depends only on whether any failure line was collected, not on the status
        	// variable above.
        	credValidStatus = true;
        	if(dispSucDialog) {
        		htmlMsgsList.append(m_msgBundle.getString("TEST_CREDS_SUCCESS"));
 		        htmlMsgsList.append("</body></html>");
 		        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, htmlMsgsList.toString(), null);
        	}
		}
        
		
        return credValidStatus;        
        
    }
    
	/**
	 * Marks each discovered rack as empty or not, based on whether any selected component names it
	 * as its rack, and keeps getRacksToBeAssociated in step. Empty racks are removed and marked
	 * not to be associated; non-empty racks are marked for association and added once.
	 */
	public void updateEmptyRack() {
		// Joins the seven selection lists; the compute node lists may overlap, which does no harm
		// since the list is only searched for a match.
		List<DiscoveredTarget> selectedCompList = new ArrayList<DiscoveredTarget>();
		selectedCompList.addAll(m_dbmDiscoveryWizardModel.getSelectedCells());
		selectedCompList.addAll(this.m_dbmDiscoveryWizardModel.getSelectedCompNodesToBePromoted());
		selectedCompList.addAll(this.m_dbmDiscoveryWizardModel.getSelectedComputeNodes());
		selectedCompList.addAll(this.m_dbmDiscoveryWizardModel.getSelectedEthernetSwitches());
		selectedCompList.addAll(this.m_dbmDiscoveryWizardModel.getSelectedIbSwitches());
		selectedCompList.addAll(this.m_dbmDiscoveryWizardModel.getSelectedKvms());
		selectedCompList.addAll(this.m_dbmDiscoveryWizardModel.getSelectedPdus());
		
		// set empty rack
		for (DiscoveredRackTarget rack : m_dbmDiscoveryWizardModel.getRackTargets()) {
			boolean emptyRack = true;
			for (DiscoveredTarget tgt : selectedCompList) {
				// A rack counts as non-empty when some selected component's rack name equals its
				// target name. For example, a cell with rack name "r1" keeps rack "r1" associated.
				if (tgt.getRackName().equals(rack.getTargetName())) {
					emptyRack = false;
					break;
				}
			}

			rack.setEmptyRack(emptyRack);
			if (emptyRack) {
				rack.setToBeAssociatedWithDBM(false);
				m_dbmDiscoveryWizardModel.getRacksToBeAssociated().remove(rack);
			}
			else {
				rack.setToBeAssociatedWithDBM(true);
				
				// The contains check keeps repeated calls from adding the same rack twice.
				if (!m_dbmDiscoveryWizardModel.getRacksToBeAssociated().contains(rack)) {
					m_dbmDiscoveryWizardModel.getRacksToBeAssociated().add(rack);					
				}					
			}
		}
		
	}

	public void setSetupIlomRestAP(boolean m_setupIlomRestAP) {
		this.m_setupIlomRestAP = m_setupIlomRestAP;
	}


	public boolean isSetupIlomRestAP() {
		return m_setupIlomRestAP;
	}
	  
	/**
	 * These predicates return false when the model list is null or empty and true otherwise; they
	 * read through getWizardModel, so a null field is filled from the flow scope first.
	 */
	public boolean isCellsSelected(){
		if(null==getWizardModel().getSelectedCells()||getWizardModel().getSelectedCells().size()==0) return false;
		return true;
	}
	public boolean isIbSwitchesSelected(){
		if(null==getWizardModel().getSelectedIbSwitches()||getWizardModel().getSelectedIbSwitches().size()==0) return false;
		return true;
	}
	public boolean isComputeNodesSelectedToPromoted(){
		if(null==getWizardModel().getSelectedCompNodesToBePromoted()||getWizardModel().getSelectedCompNodesToBePromoted().size()==0) return false;
		return true;
	}
	public boolean isPdusSelected(){
		// PDU selection is judged by getSelectedNewPdus, not by the getSelectedPdus list that
		// updateEmptyRack uses.
		if(null==getWizardModel().getSelectedNewPdus()||getWizardModel().getSelectedNewPdus().size()==0) return false;
		return true;
	}
        public boolean isAgentsSelected(){
          // Agents count as selected when the model holds at least one agent credential entry.
          if(null==getWizardModel().getAgentCredentials()||getWizardModel().getAgentCredentials().size()==0) return false;
          return true;		
        } 

	public boolean isCiscoSwitchesSelected() {
		if(null==getSelectedCiscoSwitches() || getSelectedCiscoSwitches().size() == 0) {
			return false;
		}
		return true;
	}

	public boolean isAristaSwitchesSelected() {
		if(null==getSelectedAristaSwitches() || getSelectedAristaSwitches().size() == 0) {
			return false;
		}
		return true;
	}


	public void setSelectedAristaSwitches(ArrayList<DiscoveredEthernetSwitchSiTarget> m_selectedAristaSwitches) {
		this.m_selectedAristaSwitches = m_selectedAristaSwitches;
	}

	public ArrayList<DiscoveredEthernetSwitchSiTarget> getSelectedAristaSwitches() {
		return m_selectedAristaSwitches;
	}

	public void setSelectedCiscoSwitches(ArrayList<DiscoveredEthernetSwitchSiTarget> m_selectedCiscoSwitches) {
		this.m_selectedCiscoSwitches = m_selectedCiscoSwitches;
	}

	public ArrayList<DiscoveredEthernetSwitchSiTarget> getSelectedCiscoSwitches() {
		return m_selectedCiscoSwitches;
	}

	//Returns the label for Disclose panel for Ethernet Switch
	public String getCiscoEthernetSwitchHeadingLabel() {
		// The generic ETHERNET_SWITCH label is used only when isCiscoSwitchesSelected holds and
		// isAristaSwitchesSelected does not; every other combination, including neither list being
		// selected, gets the vendor-qualified key.
		if(isCiscoSwitchesSelected() && !isAristaSwitchesSelected()) {
			return m_msgBundle.getString("ETHERNET_SWITCH");
		}
		
		return  m_msgBundle.getString("CISCO_ETHERNET_SWITCH");
	}

	//Returns the label for Popup panel for Ethernet Switch
	public String getCiscoEthernetSwitchPopupHeadingLabel() {
		// Same choice as the section heading, between the generic and the vendor-qualified
		// credential popup title.
		if(isCiscoSwitchesSelected() && !isAristaSwitchesSelected()) {
			return m_msgBundle.getString("ETHERNET_CREDENTIALS");
		}
		
		return  m_msgBundle.getString("CISCO_ETHERNET_SWITCH_CREDENTIALS");
	}	

}
