/*
 * Backs the page that registers or edits a Nimbula site, holding endpoint URLs, agent names and
 * the entered Nimbula, Graphite, OVAB and SNMP credential fields. The constructor picks one of
 * three starts from inter-page parameters: restoring a bean passed back from a later page, loading
 * an existing site in edit mode, or opening a blank register form. In edit mode, initializeData
 * reads the site's target instance, its standby agents and its stored monitoring credentials into
 * these fields, reporting each failure as one internal error message. The SNMP fields switch
 * between a v1 community string and v3 user settings according to isV1, which both
 * selectValueChangeListener and isSnmpCredsSet read.
 */
package oracle.sysman.vi.modelnmonitor.ui.discovery.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.modelnmonitor.ui.discovery.ViDiscoveryUtil;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

public class DiscoverySiteBean {
    
    private String siteTargetName;
    private String endpointURL;
    private String exalogicTargetName;
    private String emAgentTargetName;
    private String emdUrl;
    private String nimbulaUsername;
    private String nimbulaPassword;
    
    // OVABD endpoint details
    private String ovabURL;
    private String ovabUsername;
    private String ovabPassword;
    private String graphiteURL;
    private String graphiteUsername;
    private String graphitePassword;
    private String returnId;
    /**
     * Default heading for a new bean; each constructor path may replace it.
     */
    private String title                  = ViModelnmonitorUiUtil.getLocalizedMsg("REGISTER_SITE_TITLE");
    /**
     * Created per bean, then pointed at the site's SNMP credential set by setSnmpCredsRegion in
     * the constructor.
     */
    private EMMonitoringCredsRegionBean snmpCredsBean = EMCredentialObjectFactory.createMonitoringCredsRegionBean();
    private String failoverAgentTargetName;
    private String failoverEmdUrl;
    private EMCredential ovabCredential;
    private EMCredential monCredential;
    private EMCredential graphiteCredential;
    private EMCredential snmpCredential;
    /**
     * Stays null on the plain register path, which isEditMode treats the same as REGISTER_MODE.
     */
    private OperationMode mode;
    private DiscoveryNimbulaNYM siteTarget;
    private String buttonLabel;
    private boolean editMode = false;
    
    public enum OperationMode {
		REGISTER_MODE,
		EDIT_MODE
	}
    private RichSelectOneChoice credTypeSelectOne;
    private RichSelectOneChoice protoSelectOne;
    /**
     * Starts true, so the SNMP section shows the v1 community-string field until a v3 credential
     * is loaded or chosen.
     */
    private boolean isV1 = true;
    private String snmpCommunityString;
    private String snmpUsername;
    private String snmpAuthPassword;
    /**
     * Starts as "" rather than null, so it is still a defined value when selectValueChangeListener
     * pushes it into the protocol choice.
     */
    private String snmpAuthProtocol = "";
    private String snmpPrivPassword;
    /**
     * Decides in initializeData whether OVAB endpoint data is loaded; it is loaded only when this
     * is false.
     */
    private boolean isPS3 = true;
    /**
     * Key of the inter-page parameter whose value "EDIT_MODE" selects edit mode; it is a String
     * key, separate from the OperationMode constant with the same name.
     */
    private final String EDIT_MODE = "mode";
    
    private Logger logger = Logger.getLogger(DiscoverySiteBean.class);
    
    /**
     * The checks run in order: a bean passed back under "siteBeanBack" wins over an edit request,
     * and with neither present the register labels are set and mode stays null.
     */
    public DiscoverySiteBean(){
    	setSnmpCredsRegion();
    	InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        if(ipmBean.getParams().containsKey("siteBeanBack")) {
        	// Restores the values typed on an earlier visit so that returning to this page keeps
        	// the form filled.
        	DiscoverySiteBean sb = (DiscoverySiteBean)ipmBean.getParams().get("siteBeanBack");
        	setParams(sb);
        }
        else if(ipmBean.getParams().containsKey(EDIT_MODE) && ipmBean.getParams().get(EDIT_MODE).equals("EDIT_MODE")) {
        	mode = OperationMode.EDIT_MODE;
        	// The name of the site being edited comes from the "target" parameter and must be set
        	// before initializeData, which rejects a blank name.
        	siteTargetName = (String)ipmBean.getParams().get("target");
        	initializeData();
        }
        else {
        	this.setButtonLabel(ViModelnmonitorUiUtil.getLocalizedMsg("NIMBULA_REGISTER_CONTINUE_BUTTON"));
        	this.setTitle(ViModelnmonitorUiUtil.getLocalizedMsg("REGISTER_ORACLE_NIMBULS_SITE"));
        }

    }
    
    public void setMode(OperationMode mode) {
    	this.mode = mode;
    }

	public OperationMode getMode() {
		return mode;
	}
    
    public void setButtonLabel(String buttonLabel) {
		this.buttonLabel = buttonLabel;
	}

	public String getButtonLabel() {
			return buttonLabel;
	}
	
	public void setIsV1(boolean isV1) {
		this.isV1 = isV1;
	}

	public boolean isIsV1() {
		return isV1;
	}
	
	public void setSnmpCommunityString(String snmpCommunityString) {
		this.snmpCommunityString = snmpCommunityString;
	}

	public String getSnmpCommunityString() {
		return snmpCommunityString;
	}
	
	public void setSnmpUsername(String snmpUsername) {
		this.snmpUsername = snmpUsername;
	}

	public String getSnmpUsername() {
		return snmpUsername;
	}
	
	public void setSnmpAuthPassword(String snmpAuthPassword) {
		this.snmpAuthPassword = snmpAuthPassword;
	}

	public String getSnmpAuthPassword() {
		return snmpAuthPassword;
	}
	
	public void setSnmpAuthProtocol(String snmpAuthProtocol) {
		this.snmpAuthProtocol = snmpAuthProtocol;
	}

	public String getSnmpAuthProtocol() {
		return snmpAuthProtocol;
	}
	
	public void setSnmpPrivPassword(String snmpPrivPassword) {
		this.snmpPrivPassword = snmpPrivPassword;
	}

	public String getSnmpPrivPassword() {
		return snmpPrivPassword;
	}
	
	public void setCredTypeSelectOne(RichSelectOneChoice credTypeSelectOne) {
		this.credTypeSelectOne = credTypeSelectOne;
	}

	public RichSelectOneChoice getCredTypeSelectOne() {
		return credTypeSelectOne;
	}

	public void setProtoSelectOne(RichSelectOneChoice protoSelectOne) {
		this.protoSelectOne = protoSelectOne;
	}

	public RichSelectOneChoice getProtoSelectOne() {
		return protoSelectOne;
	}
	
	public void setIsPS3(boolean isPS3) {
		this.isPS3 = isPS3;
	}

	public boolean isIsPS3() {
		return isPS3;
	}

	/**
	 * Binds the SNMP credentials region to target type "oracle_nimbula_site" and the credential
	 * set "NimbulaSnmpCredsMonitoring", the same set that initializeData reads back.
	 */
	public void setSnmpCredsRegion(){
        snmpCredsBean.setCredentialDetails(null, "oracle_nimbula_site", "NimbulaSnmpCredsMonitoring", null);
    }
    
    /**
     * Copies the entered connection fields, button label, title, mode and SNMP fields; the
     * failover URL and the credential objects are not carried over.
     */
    public void setParams(DiscoverySiteBean sb) {
    	// emdUrl, exalogicTargetName, returnId, siteTarget and isPS3 also keep this bean's own
    	// values.
    	this.siteTargetName = sb.getSiteTargetName();
    	this.endpointURL = sb.getEndpointURL();
    	this.emAgentTargetName = sb.getEmAgentTargetName();
    	this.nimbulaUsername = sb.getNimbulaUsername();
    	this.nimbulaPassword = sb.getNimbulaPassword();
    	this.ovabURL = sb.getOvabURL();
    	this.ovabUsername = sb.getOvabUsername();
    	this.ovabPassword = sb.getOvabPassword();
    	this.graphiteURL = sb.getGraphiteURL();
    	this.graphiteUsername = sb.getGraphiteUsername();
    	this.graphitePassword = sb.getGraphitePassword();
    	this.setButtonLabel(sb.getButtonLabel());
    	this.failoverAgentTargetName = sb.getFailoverAgentTargetName();
    	this.mode = sb.getMode();
    	this.title = sb.getTitle();
    	this.isV1 = sb.isIsV1();
    	this.snmpCommunityString = sb.getSnmpCommunityString();
    	this.snmpUsername = sb.getSnmpUsername();
    	this.snmpAuthPassword = sb.getSnmpAuthPassword();
    	this.snmpAuthProtocol = sb.getSnmpAuthProtocol();
    	this.snmpPrivPassword = sb.getSnmpPrivPassword();
    }
    
    /**
     * Does nothing unless mode is EDIT_MODE. Otherwise it fills the fields step by step, and at
     * each failure it shows INTERNAL_ERROR, logs, and stops, keeping whatever was already loaded.
     */
    public void initializeData() {
    	isPS3 = true;
    	if(isEditMode()) {
    		this.setButtonLabel(ViModelnmonitorUiUtil.getLocalizedMsg("NIMBULA_REGISTER_SUBMIT_BUTTON"));
    		this.setTitle(ViModelnmonitorUiUtil.getLocalizedMsg("EDIT_ORACLE_NIMBULA_SITE"));
    		// Precondition: the site name must be non-null and not blank (for example "  " fails),
    		// since every later lookup is keyed by it.
    		if(siteTargetName == null || siteTargetName.trim().equals("")) {
    			//Show error
    			ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg", "ERROR",
    	                "INTERNAL_ERROR");
    			logger.severe("SiteTargetName is null or empty",new Object[0]);
    			return;
    		}
    		TargetManager targetManager = null;
            targetManager = TargetManager.getInstance();
    		TargetInstance tgtInst = null;
    		try {
    			// Looks the site up by name and the fixed type "oracle_nimbula_site"; both an
    			// exception and a null result end the load with the same error.
    			tgtInst = targetManager.getTargetInstance(siteTargetName, "oracle_nimbula_site");
    		} catch (TargetException e) {
    			//Show error
    			ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg", "ERROR",
    	                "INTERNAL_ERROR");
    			logger.severe("Error getting target instance",new Object[0]);
    			return;
    		}
    		if(tgtInst == null) {
    			//Show error
    			ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg", "ERROR",
    	                "INTERNAL_ERROR");
    			logger.severe("Error : TargetInstance returned null",new Object[0]);
    			return;
    		}
    		
    		// Both URLs come from the instance's stored properties; a missing property leaves the
    		// field as whatever getProperty returns.
    		endpointURL = tgtInst.getProperty("NimbulaEndpointUrl");
    		graphiteURL = tgtInst.getProperty("GraphiteEndpointUrl");
    		try {
    			// A single connection from the execution context serves every agent and credential
    			// lookup below.
    			Connection conn = EMExecutionContext.getExecutionContext().getConnection();
				EntityManager.instance();
    			ManageableEntity siteEntity = new ManageableEntity("oracle_nimbula_site", siteTargetName);
    			// Finds the agents registered as standbys for this site entity; a failure here
    			// arrives as InvalidEntityException in the last catch.
    			List<ManageableEntity> slaveEntities = EntityManager.getStandbyAgents(conn, siteEntity);
    			
				// Only the first standby is used: with two standby agents, the failover URL and
				// name come from the first entry, and with none, both failover fields keep their
				// previous values.
				if (slaveEntities != null && !slaveEntities.isEmpty()) {
    				failoverEmdUrl = slaveEntities.get(0).getAgent();
    				failoverAgentTargetName = SdkViTargetUtil.getAgentTargetName(conn, failoverEmdUrl);
				}
                
				// The primary agent's name is resolved from the emd URL stored on the target
				// instance.
				emAgentTargetName = SdkViTargetUtil.getAgentTargetName(conn, tgtInst.getEmdUrl());
                
				//Nimbula Credentials
				EMCredential nimbulaCreds = SdkViTargetUtil.getMonitoringCredential(conn, siteTargetName, "oracle_nimbula_site", "NimbulaCredsMonitoring");
				// With no credential returned, the Nimbula fields stay unchanged. Unlike the
				// Graphite and SNMP sets below, an EMCredentialException from this lookup goes to
				// the outer catch and ends the load.
				if(nimbulaCreds != null ){
					nimbulaUsername = SdkViServiceUtil.getAlias(nimbulaCreds);
					nimbulaPassword = SdkViServiceUtil.getPassword(nimbulaCreds);
				}
				
				//Graphite Credentials - May not be present
				try {
					EMCredential graphiteCreds = SdkViTargetUtil.getMonitoringCredential(conn, siteTargetName, "oracle_nimbula_site", "GraphiteCredsMonitoring");
					if(graphiteCreds != null ){
						graphiteUsername = SdkViServiceUtil.getAlias(graphiteCreds);
						graphitePassword = SdkViServiceUtil.getPassword(graphiteCreds);
					}
				}catch(EMCredentialException ee) {
						// Only the MonitoringCredNotSet code counts as "not configured" and is
						// ignored; any other code is rethrown to the outer catch.
						if(!ee.getErrorCode().equals(EMCredentialException.ErrorCode.MonitoringCredNotSet)) {
							throw ee;
						}	
				} 
				
				//SNMP Credentials - May not be present
				try {
					EMCredential snmpCreds = SdkViTargetUtil.getMonitoringCredential(conn, siteTargetName, "oracle_nimbula_site", "NimbulaSnmpCredsMonitoring");
					if (snmpCreds != null) {
						List<String> attrNames = snmpCreds.getAttributeNames();
						if(attrNames != null){
							// The number of attributes picks the SNMP version: more than one
							// attribute is read as a v3 credential, and a single attribute is read
							// as a v1 community string. A null attribute list leaves every SNMP
							// field untouched.
							if(attrNames.size() > 1){
								isV1 = false;
								snmpUsername = SdkViServiceUtil.getSNMPV3AuthUsername(snmpCreds);
								snmpAuthPassword = SdkViServiceUtil.getSNMPV3AuthPassword(snmpCreds);
								snmpAuthProtocol = SdkViServiceUtil.getSNMPV3AuthProtocol(snmpCreds);
								// A new choice component is created so it can carry the loaded
								// protocol as its value before the page binds its own.
								protoSelectOne = new RichSelectOneChoice();
								protoSelectOne.setValue(snmpAuthProtocol);
								snmpPrivPassword = SdkViServiceUtil.getSNMPV3AuthPrivPassword(snmpCreds);
							} else {
								snmpCommunityString = SdkViServiceUtil.getCommunityString(snmpCreds);
							}
						}
					}
		         } catch(EMCredentialException ee) {
		        	 	// As with Graphite, a missing SNMP credential is allowed and any other
		        	 	// credential error aborts the load.
		        	 	if(!ee.getErrorCode().equals(EMCredentialException.ErrorCode.MonitoringCredNotSet)) {
		        	 		throw ee;
		        	 	}
		         }
	           
		         // Because isPS3 was set to true on entry to this method, this reads the OVAB URL
		         // and credentials only if isPS3 changes before this point.
		         if (!this.isIsPS3()) {
		        	 ovabURL = tgtInst.getProperty("OvabdEndpointUrl");
		        	 //OVAB credentials
		        	 EMCredential ovabCreds = SdkViTargetUtil.getMonitoringCredential(conn, siteTargetName, "oracle_nimbula_site", "OVABDCredsMonitoring");
		        	 if(ovabCreds != null ){
							ovabUsername = SdkViServiceUtil.getAlias(ovabCreds);
							ovabPassword = SdkViServiceUtil.getPassword(ovabCreds);
					     }
		         }
    		} catch(SQLException ex) {
    			// Connection failures end the load here with the generic internal error.
    			ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg", "ERROR",
	                "INTERNAL_ERROR");
    			logger.severe("Error getting connection : " + ex.getMessage(),new Object[0]);
    			return;
    		} catch (EMCredentialException ee) {
    			ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg", "ERROR",
    	                "INTERNAL_ERROR");
    			logger.severe("Unable to get credentials : " + ee.getMessage(), new Object[0]);
    			return;
    		} catch (InvalidEntityException ie) {
    			// Standby-agent lookup failures show the error but do not return; since this is
    			// the last step, the outcome matches the other catches.
    			ViDiscoveryUtil.showErrorMessage(null, "oracle.sysman.vi.modelnmonitor.ui.ViModelnmonitorUiMsg", "ERROR",
    	                "INTERNAL_ERROR");
    			logger.severe("Unable to fetch failover agents :"+ ie.getMessage(), new Object[0]);
    		}
    	}
    }
    
    /**
     * processUpdates is called first so credTypeSelectOne holds the newly submitted choice before
     * it is read.
     */
    public void selectValueChangeListener(ValueChangeEvent ve) {
    	ve.getComponent().processUpdates(FacesContext.getCurrentInstance());
    	
    	//Toggle snmp credentials parameters by the selected credential type
    	String value = (String) this.credTypeSelectOne.getValue();
    	// Only the exact value "V1" selects v1; any other value, including null, switches the form
    	// to v3 fields.
    	if ("V1".equals(value)) {
    		setIsV1(true);
    	} else {
    		setIsV1(false);
    	}
    	
    	// Re-applies the stored protocol so that toggling the credential type does not clear the
    	// protocol choice.
    	if(getProtoSelectOne() != null) {
    		getProtoSelectOne().setValue(snmpAuthProtocol);
    	}
    }
    
    /**
     * A v3 choice always counts as set; v1 needs a community string that is non-null and not
     * blank, so null or "  " returns false and "public" returns true.
     */
    public boolean isSnmpCredsSet() {
    	if(!isIsV1())
    		return true;
    	else {
    		if(getSnmpCommunityString() != null && !getSnmpCommunityString().trim().equals(""))
    			return true;
    		else
    			return false;
    	}
    }
    
    /**
     * Derives the heading from the mode alone, independent of the title field that the constructor
     * and initializeData set.
     */
    public String getFunctionHeaderText() {
    	String headerText = null;
    	if(!isEditMode())
    		headerText = ViModelnmonitorUiUtil.getLocalizedMsg("REGISTER_SITE_TITLE");
    	else
    		headerText = ViModelnmonitorUiUtil.getLocalizedMsg("EDIT_ORACLE_NIMBULA_SITE");
    	
    	return headerText;
    }
    
	public void setSiteTargetName(String siteTargetName) {
		this.siteTargetName = siteTargetName;
	}

	public String getSiteTargetName() {
		return siteTargetName;
	}

	public void setEndpointURL(String endpointURL) {
		this.endpointURL = endpointURL;
	}

	public String getEndpointURL() {
		return endpointURL;
	}

	public void setEmAgentTargetName(String emAgentTargetName) {
		this.emAgentTargetName = emAgentTargetName;
	}

	public String getEmAgentTargetName() {
		return emAgentTargetName;
	}

	public void setEmdUrl(String emdUrl) {
		this.emdUrl = emdUrl;
	}

	public String getEmdUrl() {
		return emdUrl;
	}

	public void setNimbulaUsername(String nimbulaUsername) {
		this.nimbulaUsername = nimbulaUsername;
	}

	public String getNimbulaUsername() {
		return nimbulaUsername;
	}

	public void setNimbulaPassword(String nimbulaPassword) {
		this.nimbulaPassword = nimbulaPassword;
	}

	public String getNimbulaPassword() {
		return nimbulaPassword;
	}
    
    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getReturnId() {
        return returnId;
    }

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setSiteTarget(DiscoveryNimbulaNYM siteTarget) {
		this.siteTarget = siteTarget;
	}

	public DiscoveryNimbulaNYM getSiteTarget() {
		return siteTarget;
	}

	public void setSnmpCredsBean(EMMonitoringCredsRegionBean snmpCredsBean) {
		this.snmpCredsBean = snmpCredsBean;
	}

	public EMMonitoringCredsRegionBean getSnmpCredsBean() {
		return snmpCredsBean;
	}

	public void setFailoverAgentTargetName(String failoverAgentTargetName) {
		this.failoverAgentTargetName = failoverAgentTargetName;
	}

	public String getFailoverAgentTargetName() {
		return failoverAgentTargetName;
	}

	public void setOvabURL(String ovabURL) {
		this.ovabURL = ovabURL;
	}

	public String getOvabURL() {
		return ovabURL;
	}

	public void setOvabUsername(String ovabUsername) {
		this.ovabUsername = ovabUsername;
	}

	public String getOvabUsername() {
		return ovabUsername;
	}

	public void setOvabPassword(String ovabPassword) {
		this.ovabPassword = ovabPassword;
	}

	public String getOvabPassword() {
		return ovabPassword;
	}

	public void setGraphiteURL(String graphiteURL) {
		this.graphiteURL = graphiteURL;
	}

	public String getGraphiteURL() {
		return graphiteURL;
	}

	public void setGraphiteUsername(String graphiteUsername) {
		this.graphiteUsername = graphiteUsername;
	}

	public String getGraphiteUsername() {
		return graphiteUsername;
	}

	public void setGraphitePassword(String graphitePassword) {
		this.graphitePassword = graphitePassword;
	}

	public String getGraphitePassword() {
		return graphitePassword;
	}

	public void setOvabCredential(EMCredential ovabCredential) {
		this.ovabCredential = ovabCredential;
	}

	public EMCredential getOvabCredential() {
		return ovabCredential;
	}

	public void setMonCredential(EMCredential monCredential) {
		this.monCredential = monCredential;
	}

	public EMCredential getMonCredential() {
		return monCredential;
	}

	public void setGraphiteCredential(EMCredential graphiteCredential) {
		this.graphiteCredential = graphiteCredential;
	}

	public EMCredential getGraphiteCredential() {
		return graphiteCredential;
	}

	public void setSnmpCredential(EMCredential snmpCredential) {
		this.snmpCredential = snmpCredential;
	}

	public EMCredential getSnmpCredential() {
		return snmpCredential;
	}

	public void setFailoverEmdUrl(String failoverEmdUrl) {
		this.failoverEmdUrl = failoverEmdUrl;
	}

	public String getFailoverEmdUrl() {
		return failoverEmdUrl;
	}

	public void setExalogicTargetName(String exalogicTargetName) {
		this.exalogicTargetName = exalogicTargetName;
	}

	public String getExalogicTargetName() {
		return exalogicTargetName;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}
	
	/**
	 * Edit mode is derived only from mode being EDIT_MODE; a null mode counts as register mode.
	 */
	public boolean isEditMode() {
		return (mode == OperationMode.EDIT_MODE);
	}
}
