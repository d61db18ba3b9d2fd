/*
 * Backs the JSF pages that register, edit or promote an oracle_vm_manager target. It holds the
 * form's manager, agent and credential fields, picks an operation mode from the inter-page message
 * parameters, and fills those fields differently for each mode in initializeData. In promote mode
 * the host and port come from the discovered entity's network services. proceed gathers the fields
 * into an OvmManagerTargetData through getOvmManagerTargetData, has it validated against the
 * repository connection and, only if that passes, submits the register or edit job, commits, and
 * hands job confirmation data to the confirmation dialog. The agent is chosen through a
 * single-select target selector whose return event refreshes the agent field, and returnToCaller
 * decides where cancel and the confirmation dialog go next.
 */
package oracle.sysman.vt.central.ui.target.OvmManager.view;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.target.JobExecutionData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.DbUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.JobExecution;
import oracle.sysman.vt.commonjob.pojo.jobs.OvmManagerTargetData;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class OvmManagerRegisterBean extends EMObject
{
    /**
     * Target name shown on the form. In edit mode it must be set before initializeData runs,
     * because it keys the target lookup. In promote mode it is overwritten with the discovered
     * entity name.
     */
    private String ovmMgrTgtName = "";
    /**
     * Fixed target type, used with ovmMgrTgtName for the target instance lookup and for home-page
     * navigation.
     */
    private String ovmMgrTgtType = "oracle_vm_manager";

    private String ovmMgrUrl = "";

    private String ovmMgrConsoleUrl = "";

    private String ovmMgrUsername = "";

    private String ovmMgrPassword = "";

    /**
     * Agent URL. initializeData turns a non-empty value into emAgentTargetName and
     * emAgentTargetType. getOvmManagerTargetData goes the other way and recomputes it from the
     * name and type on each build.
     */
    private String emAgentUrl = "";
    private String emAgentTargetName = "";
    private String emAgentTargetType = "oracle_emd";

    /**
     * When false, only the monitoring credentials apply; initializeData resets this to false in
     * both edit and register mode.
     */
    private boolean separateCloudEngineCreds = false;

    private boolean liveSyncEnabled = true;

    /**
     * Separate credentials, copied unchanged into the target data together with
     * separateCloudEngineCreds.
     */
    private String ovmMgrUsernameForCE = "";
    private String ovmMgrPasswordForCE = "";

    /**
     * Navigation outcome supplied by the caller; when non-empty it wins over every mode-based
     * route in returnToCaller.
     */
    private String returnId = "";

    private String gotoUrl = "";
   
    /**
     * Filled by submit from the returned job execution; gotoJobResultsPage needs jobExecutionId
     * set first.
     */
    private String jobName = "";
    private String jobExecutionId = "";
    private String jobId = "";

    /**
     * Return id read from the inter-page parameters, kept apart from returnId. Null means not read
     * yet, so getMReturnId fetches it lazily.
     */
    private String m_returnId = null;
    /**
     * Entity name found by the GUID lookup in promote mode. It stays null in the other modes and
     * is passed through to the target data.
     */
    private String discoveredName = null;
    
    /**
     * Starts as REGISTER_MODE; the constructor, setMode and the auto-discovery path can change it.
     * The mode checks drive the titles, the initialization branch, which job submit sends and the
     * return navigation.
     */
    private OvmManagerTargetData.OperationMode mode = OvmManagerTargetData.OperationMode.REGISTER_MODE;
    
    private static final String ENTITY_GUID = "entityGuids";
    
    private static final String RETURN_ID = "returnId";
    /**
     * Column and table names joined into the GUID lookup query in setHostAndPortFromTargetGuid;
     * only the GUID itself is bound as a parameter.
     */
    private static final String PORT = "PORT";
    private static final String TARGET_NAME = "ENTITY_NAME";
    private static final String TARGET_TYPE = "ENTITY_TYPE";
    private static final String HOST_NAME = "HOST_NAME";
    
    private static final String GC_MANAGEABLE_ENTITIES = "gc_manageable_entities";
    private static final String GC_DISC_NET_SERVICES = "gc_disc_net_services";
    private static final String TARGET_GUID = "entity_guid";
    private static final String EMD_URL= "emd_url";
    
    /**
     * Host, GUID, port and protocol of the promoted entity. Port and protocol start at the plain
     * defaults and switch to the secure pair only when the lookup finds the secure port.
     */
    private String m_hostname;
    private String m_guid;
    private String m_port = "54321";
    private String m_protocol = "tcp";

    /**
     * Ports are compared as strings against the PORT column values, so a row must hold exactly
     * "54322" to select the secure protocol.
     */
    private static final String TCP_PORT = "54321";
    private static final String TCPS_PORT = "54322";
    private static final String DEF_PROTOCOL = "tcp";
    private static final String TCPS_PROTOCOL = "tcps";
    
    private static final String EDIT_MODE = "EDIT_MODE";
    private Logger logger = Logger.getLogger(OvmManagerRegisterBean.class);
    
    private static final String HEADER_COMPONENT_ID = "emT:phpgl1";
    /**
     * Component ids used by returnFromTargetSelector to reset the agent input and repaint its
     * container.
     */
    private static final String MONITORING_AGENT_ID = "emT:em_agent_name";
    private static final String MONITORING_AGENT_PLM = "emT:plam31";
    
    /**
     * Reads the mode from the current inter-page parameters. An EDIT_MODE value of exactly "true"
     * selects edit mode, and any non-null entityGuids value then overrides it with promote mode.
     * So a request carrying both ends in PROMOTE_MODE, and one with neither keeps REGISTER_MODE.
     */
    public OvmManagerRegisterBean()
    {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

        if ("true".equals(ipmBean.getParams().get(EDIT_MODE))) {
            mode = OvmManagerTargetData.OperationMode.EDIT_MODE;
        }
            
        Map lParams = ipmBean.getParams();
        ipmBean.setParams(lParams);
        
        String guid = null;
        guid = (lParams.get(ENTITY_GUID)==null) ? null:lParams.get(ENTITY_GUID).toString();
        if((guid!=null)){
              mode = OvmManagerTargetData.OperationMode.PROMOTE_MODE;
        }
        
    }
    
    public String getHostname() {
        return m_hostname;
    }
    
    /**
     * Trims the value; null is ignored, so a host already stored is kept.
     */
    public void setHostname(String hostname) {
        if (hostname != null) {
            m_hostname = hostname.trim();
        }
    }

    public String getPort() {
        return m_port;
    }

    /**
     * Null or empty input leaves the current port unchanged; it starts at 54321.
     */
    public void setPort(String pPort) {
        if (pPort != null && !pPort.isEmpty()) {
            m_port = pPort.trim();
        }
    }

    public String getGuid(){
        return m_guid;
    }
    
    public void setGuid(String guid) {
        if (guid != null) {
          m_guid = guid.trim();
        }
    }
    
    /**
     * Loads host, port and name for a promoted entity. m_port is never null by default, so the
     * early return fires as soon as a host name is set, and later calls return without querying
     * again. With a non-empty parameter map it records the return id. When entityGuids is present
     * it also forces promote mode and runs the GUID lookup before storing the trimmed GUID.
     */
    private void setInitialParamsForAutoDiscoFlow()
    {
        
        if (m_hostname != null && m_port != null)
            return;

        InterPageMessageBean ipmBean =
          (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
        Map lParams = ipmBean.getParams();
        ipmBean.setParams(lParams);

        String guid = null;
        // A null or empty map skips everything and leaves mode, host and return id as they were.
        if (lParams != null && lParams.size() > 0) {
            m_returnId = (lParams.get(RETURN_ID)==null) ? null:lParams.get(RETURN_ID).toString();
            guid = (lParams.get(ENTITY_GUID)==null) ? null:lParams.get(ENTITY_GUID).toString();
            if ((guid!=null)){
                mode = OvmManagerTargetData.OperationMode.PROMOTE_MODE;
                setHostAndPortFromTargetGuid(guid);
                setGuid(guid);
            }
        }
    } 
    
    /**
     * Returns the cached return id and reads it from the inter-page parameters only while it is
     * still null. A missing or empty map leaves it null, so a later call tries again.
     */
    private String getMReturnId() {
      
      if (m_returnId  == null){
      
        InterPageMessageBean ipmBean =
          (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
        
        Map lParams = ipmBean.getParams();
        if (lParams != null && lParams.size() > 0) {
          m_returnId = (lParams.get(RETURN_ID)==null) ? null:lParams.get(RETURN_ID).toString(); 
        }  
      }
 
      return m_returnId;
    }
    
    private void setHostAndPortFromTargetGuid(String guid) {
      
      final String lMthNm = "setHostAndPortFromTargetGuid";
      
      String targetName= null;
      String targetType= null;
      String hostName= null;
      String emdUrl=null;
      List<String> ports = new ArrayList<String>();
      Connection conn = this.getConnection();
      PreparedStatement stmt = null;
      ResultSet rs = null;
      try{
        // Only the GUID is bound; every other part of the text is a fixed constant.
        String query =
          "SELECT " +
          TARGET_NAME + ", " + TARGET_TYPE + ", " + HOST_NAME + ", " + EMD_URL + ", " + PORT + " " +
          "FROM " + GC_MANAGEABLE_ENTITIES + ", " + GC_DISC_NET_SERVICES + " " +
          "WHERE entity_guid=ip_target_guid and entity_guid = ?";
        stmt = conn.prepareStatement(query);
        stmt.setString(1, guid);
        rs = stmt.executeQuery();
        // The first row supplies the entity's name, type and host along with its first port.
        if (rs != null && rs.next()) {
            targetName = rs.getString(1);
            targetType = rs.getString(2);
            hostName = rs.getString(3);
            emdUrl = rs.getString(4);
            ports.add(rs.getString(5));
        }
        // further rows only contribute additional ports
        while (rs.next()) {
            ports.add(rs.getString(5));
        }
       
        // Port and protocol change together so the URL never pairs tcps with the plain port.
        if (ports.contains(TCPS_PORT)) {
            m_protocol = TCPS_PROTOCOL;
            m_port = TCPS_PORT;
        }

        setHostname(hostName);
        ovmMgrTgtName = targetName;
        discoveredName = targetName;
        ovmMgrUrl = m_protocol + "://" + hostName + ":" + m_port;
      }catch(SQLException e){
          logger.severe(lMthNm + ": " + e.getLocalizedMessage(), e);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), e.getLocalizedMessage(), true,
                                    "emT:inlineMsgParentLayout");
          return;
      }catch(Exception e){
          logger.severe(lMthNm + ": " + e.getLocalizedMessage(), e);
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, e.getLocalizedMessage(), e.getLocalizedMessage(), true,
                                    "emT:inlineMsgParentLayout");
          return;
      } finally {
        JDBCUtil.close(rs); 
        JDBCUtil.close(stmt);
      }
    }
    
    /**
     * Fills the form according to the mode. Edit mode needs ovmMgrTgtName already set. It loads
     * the URLs, the live-sync flag, the agent URL and the stored monitoring username and password
     * from the existing target. Register mode clears every form field, and promote mode runs the
     * auto-discovery lookup. After any of these, a non-empty agent URL is resolved to the agent
     * target name and type.
     */
    @Override
    public void initializeData ()
    {
        if (isEditMode())
        {
            // Without a name there is nothing to look up. The edit form keeps its current values,
            // and the agent resolution below is skipped as well.
            if (ovmMgrTgtName == null || ovmMgrTgtName.trim().length() == 0) {
                logger.info("OvmMgrEdit: Target name cannot be null");
                return;
            }
            TargetManager targetManager = TargetManager.getInstance();
            if (targetManager == null) {
                logger.info("Error getting target manager instance");
                return;
            }
            
            try {
                TargetInstance tInst = targetManager.getTargetInstance(ovmMgrTgtName, ovmMgrTgtType);  
                emAgentUrl = tInst.getEmdUrl();

                ovmMgrUrl = tInst.getProperty("OVMM_Url");
                ovmMgrConsoleUrl = tInst.getProperty("OVMMConsoleUrl");
                EMCredential cred = VtEntityManagerUtil.getOvmMgrMonitoringCreds(getConnection(), ovmMgrTgtName);
                // Credential attributes come back as character arrays; a missing attribute becomes
                // a null field rather than an empty string.
                char[] value = cred.getAttributeValue("OVMUsername");
                ovmMgrUsername = (value == null) ? null : new String(value);
                value = cred.getAttributeValue("OVMPassword");
                ovmMgrPassword = (value == null) ? null : new String(value);
                String liveSync = tInst.getProperty("LiveSyncEnabled");
                // Boolean.valueOf gives false for a missing property or any value other than
                // "true" in any letter case, so an absent property shows live sync off.
                liveSyncEnabled = Boolean.valueOf(liveSync);
                
                separateCloudEngineCreds = false;
                
            } catch(Exception e){
                // Any failure is only logged; fields copied before it keep their new values and
                // the rest keep their old ones.
                logger.info("Target not found for tuple [" + ovmMgrTgtName + ":"+ ovmMgrTgtType  + "]", e);
            }
        } else if(isRegisterMode()){
            //initialize with empty strings
            ovmMgrTgtName = "";
            ovmMgrUrl = "";
            ovmMgrUsername="";
            ovmMgrPassword = "";
            ovmMgrConsoleUrl = "";

            separateCloudEngineCreds = false;
            liveSyncEnabled = true;
            ovmMgrUsernameForCE = "";
            ovmMgrPasswordForCE = "";
        } else if(isPromoteMode()){
          // Coming from auto-discovery (Promote case)
          setInitialParamsForAutoDiscoFlow();
        }

        // Runs after whichever mode branch was taken; a failure is logged and leaves the agent
        // name and type unchanged.
        try {
            // get agent target name if possible
            if (emAgentUrl != null && !emAgentUrl.isEmpty()) {
                Target emAgentTarget = DbUtil.getAgentTarget(getConnection(), emAgentUrl);
                emAgentTargetName = emAgentTarget.getName();
                emAgentTargetType = emAgentTarget.getType();
            }
        } catch(Exception e) {
            logger.info("Error getting agent target name for the given emd url " + emAgentUrl, e);
        }
    }

    /**
     * Edit mode gets the edit title; register and promote both use the registration title.
     */
    public String getTitle()
    {
        String title = null;
        if(isEditMode())
        {
            title = VtCentralUiUtil.getTranslatedString("OVMM_EDIT_TITLE");
        }
        else
        {
            title = VtCentralUiUtil.getTranslatedString("OVMM_REG_TITLE");
        }
        return title;
    }

    /**
     * Same mode split as getTitle: only edit mode uses the edit header key.
     */
    public String getHeaderText()
    {
        String headerText = null;

        if(isEditMode())
        {
            headerText = VtCentralUiUtil.getTranslatedString("OVMM_EDIT_HEADER_TEXT");
        }
        else
        {
            headerText = VtCentralUiUtil.getTranslatedString("OVMM_REG_HEADER_TEXT");
        }

        return headerText;
    }
    
    /**
     * Uses the same two resource keys and the same mode test as getHeaderText.
     */
    public String getFunctionHeaderText()
    {
        String headerText = null;

        if(isEditMode())
        {
            headerText = VtCentralUiUtil.getTranslatedString("OVMM_EDIT_HEADER_TEXT");
        }
        else
        {
            headerText = VtCentralUiUtil.getTranslatedString("OVMM_REG_HEADER_TEXT");
        }

        return headerText;
    }

    /**
     * Edit mode gets the edit instructions; register and promote share the registration
     * instructions.
     */
    public String getInstructionText()
    {
        String instructionText = null;
        
        if(isEditMode())
        {
            instructionText = VtCentralUiUtil.getTranslatedString("OVMM_EDIT_INSTRUCTION_TEXT");
        }
        else
        {
            instructionText = VtCentralUiUtil.getTranslatedString("OVMM_REG_INSTRUCTION_TEXT");
        }

        return instructionText;
    }
        
    /**
     * Builds a new data object from the current form state on each call. It first recomputes the
     * agent URL from the chosen agent name and type and writes that value back to emAgentUrl; if
     * the lookup throws, the previous URL is kept. Manager URLs are trimmed, with null kept as
     * null. Credentials pass unchanged, the live-sync flag is sent as the string "true" or
     * "false", and the current mode and discovered name are included.
     */
    public OvmManagerTargetData getOvmManagerTargetData()
    {
        OvmManagerTargetData tgtData = new OvmManagerTargetData();
        tgtData.setOvmMgrTgtName(ovmMgrTgtName);
        
        try {
            emAgentUrl = DbUtil.getEmdUrl(getConnection(), emAgentTargetName, emAgentTargetType);
        } catch (Exception e) {
            logger.info("Error getting agent target name for the given emd url " + emAgentUrl, e);
        }        
        tgtData.setEmAgentUrl(emAgentUrl);
        tgtData.setEmAgentTargetName(emAgentTargetName);
        tgtData.setEmAgentTargetType(emAgentTargetType);
        
        tgtData.setOvmMgrUrl( (ovmMgrUrl == null) ? ovmMgrUrl : ovmMgrUrl.trim());

        tgtData.setOvmMgrConsoleUrl((ovmMgrConsoleUrl == null) ? ovmMgrConsoleUrl : ovmMgrConsoleUrl.trim());

        tgtData.setOvmMgrUsername(ovmMgrUsername);
        tgtData.setOvmMgrPassword(ovmMgrPassword);
        
        tgtData.setOvmMgrUsernameForCE(ovmMgrUsernameForCE);
        tgtData.setOvmMgrPasswordForCE(ovmMgrPasswordForCE);
        
        tgtData.setSeparateCloudEngineCreds(separateCloudEngineCreds);
        tgtData.setLiveSyncEnabled(String.valueOf(liveSyncEnabled));
        
        tgtData.setOperationMode(mode);
        
        tgtData.setDiscoveredName(discoveredName);
        
        return tgtData;
    }

    /**
     * Builds fresh target data and asks it to test the manager connection over the execution
     * context's connection. The translated result shows as a confirmation on success and as an
     * error otherwise. A SQLException from the check is shown as an error. Nothing is submitted
     * either way.
     */
    public void testOvmMgrConnection(ActionEvent ae)
    {
        OvmManagerTargetData tgtData = getOvmManagerTargetData();

        EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
        eCtx.getEMUser();
        Locale locale = eCtx.getLocale();

        try {
            Connection conn = eCtx.getConnection();           
            OvmManagerTargetData.ValidationResult validationResult = tgtData.testOvmMgrConnection(conn);
            if (validationResult == OvmManagerTargetData.ValidationResult.VALIDATION_SUCCEEDED)
            { 
             AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, 
            		 validationResult.getTranslatedString(locale),validationResult.getTranslatedString(locale),true,
                                               "emT:inlineMsgParentLayout");                 
            }else {
              AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, validationResult.getTranslatedString(locale),validationResult.getTranslatedString(locale),true,
                                                       "emT:inlineMsgParentLayout");
            }
        }catch (SQLException sqe) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sqe.getLocalizedMessage(),sqe.getLocalizedMessage(),true,
                                                    "emT:inlineMsgParentLayout");
        }
    }

    /**
     * Navigates back without submitting anything; returnToCaller decides the outcome.
     */
    public String cancel()
    {
        return returnToCaller();
    }
    
    /**
     * Submits the edit job in edit mode and the register job otherwise, so promote mode also
     * registers. On success it records the job name, id and execution id and commits the
     * connection. It then stores a VtJobConfirmationData under jobConfirmDataInput in the
     * inter-page parameters, holding the success message, the return outcome and the job page URL,
     * and returns the dialog outcome. Any exception is logged and shown inline and null is
     * returned, so the page stays where it is.
     */
    public String submit(OvmManagerTargetData tgtData)
    {
        String returnOutcome = "dialog:goto_vt-job-confirm";
        try
        {
            EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
            Connection conn = eCtx.getConnection();
            String emUser = eCtx.getEMUser();
            String message = "";
            JobExecution jobExecution = null;
            if (isEditMode())
            {                            
                jobExecution = tgtData.submitEditOvmMgrJob(conn, emUser);
                message = VtCentralUiUtil.getTranslatedString("OVMM_EDIT_JOB_SUBMIT_SUCCEEDED");
            }
            else
            {
                jobExecution = tgtData.submitRegisterOvmMgrJob(conn, emUser);
                message = VtCentralUiUtil.getTranslatedString("OVMM_REG_JOB_SUBMIT_SUCCEEDED");
            }


            jobName = jobExecution.getJobName();
            jobId = jobExecution.getJobID();
            jobExecutionId = jobExecution.getJobExecutionID();                       

            // Reached only after the submit call returned; an exception from submission skips this
            // commit.
            conn.commit();
            JobExecutionData jobExeData = null;
            jobExeData = new JobExecutionData(tgtData.getOvmMgrTgtName(), tgtData.getOvmMgrTgtType(), 
                                                      jobExecution.getJobName(), 
                                                      jobExecution.getJobExecutionID(), 
                                                      jobExecution.getJobType());
            List<JobExecutionData> jobExecList = new ArrayList<JobExecutionData>();
            jobExecList.add(jobExeData);
            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
            // returnToCaller runs here before the parameter map is read. In register mode it puts
            // the cloud home parameters into that same map before it is passed along.
            VtJobConfirmationData jobData = new VtJobConfirmationData(message, returnToCaller(), ipmBean.getParams(),
                                                                          VtCentralUiUtil.getJobPageUrl(jobExecList, false));

            ipmBean.getParams().put("jobConfirmDataInput", jobData);

        }catch (SQLException sqle)
        {
            logger.severe(sqle.getLocalizedMessage(), sqle);         
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,sqle.getLocalizedMessage(), sqle.getLocalizedMessage(),true,
                                        "emT:inlineMsgParentLayout");
            returnOutcome = null;
        }catch (Exception e)
        {
            logger.severe(e.getLocalizedMessage(), e);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,e.getLocalizedMessage(),e.getLocalizedMessage(),true,
                         "emT:inlineMsgParentLayout");
            returnOutcome = null;
        }
        
        return returnOutcome;
    }

    /**
     * Needs a prior successful submit, since the URL is built from jobExecutionId. The URL is kept
     * in gotoUrl for the goto_url navigation to read.
     */
    public String gotoJobResultsPage()
    {
        JobResultsURLCreator jobResultUrl = new JobResultsURLCreator(jobExecutionId);
        FacesContext ctx = FacesContext.getCurrentInstance();
        ServletContext sContext = (ServletContext)ctx.getExternalContext().getContext();
        gotoUrl = jobResultUrl.createJobsResultsPageURL(sContext);
        return "goto_url";
    }
    
    /**
     * Navigates with whatever gotoUrl already holds.
     */
    public String gotoReturnUrl() {
        return "goto_url";
    }

    public void setGotoUrl(String gotoUrl)
    {
        this.gotoUrl = gotoUrl;
    }

    public String getGotoUrl()
    {
        return gotoUrl;
    }

    public String getJobName()
    {
        return jobName;
    }

    public String getJobExecutionId()
    {
        return jobExecutionId;
    }

    public String getJobId()
    {
        return jobId;
    }
    
    public void setOvmMgrUsername(String ovmMgrUsername) {
        this.ovmMgrUsername = ovmMgrUsername;
    }

    public String getOvmMgrUsername() {
        return ovmMgrUsername;
    }

    public void setOvmMgrPassword(String ovmMgrPassword) {
        this.ovmMgrPassword = ovmMgrPassword;
    }

    public String getOvmMgrPassword() {
        return ovmMgrPassword;
    }

    public void setEmAgentUrl(String emAgentUrl) {
        this.emAgentUrl = emAgentUrl;
    }

    public String getEmAgentUrl() {
        return emAgentUrl;
    }

    public void setSeparateCloudEngineCreds(boolean separateCloudEngineCreds) {
        this.separateCloudEngineCreds = separateCloudEngineCreds;
    }
    
    public void setLiveSyncEnabled(boolean liveSyncEnabled) {
        this.liveSyncEnabled = liveSyncEnabled;
    }
 
    public boolean isLiveSyncEnabled() {
        return this.liveSyncEnabled;
    }
    
    public boolean isSeparateCloudEngineCreds() {
        return separateCloudEngineCreds;
    }

    public void setOvmMgrUsernameForCE(String ovmMgrUsernameForCE) {
        this.ovmMgrUsernameForCE = ovmMgrUsernameForCE;
    }

    public String getOvmMgrUsernameForCE() {
        return ovmMgrUsernameForCE;
    }

    public void setOvmMgrPasswordForCE(String ovmMgrPasswordForCE) {
        this.ovmMgrPasswordForCE = ovmMgrPasswordForCE;
    }

    public String getOvmMgrPasswordForCE() {
        return ovmMgrPasswordForCE;
    }

    /**
     * Returns true only when the data reports VALIDATION_SUCCEEDED. Any other result, or a
     * SQLException, shows an inline error and returns false, which keeps proceed from submitting.
     */
    private boolean validate(OvmManagerTargetData tgtData)
    {        
        EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
        Locale locale = eCtx.getLocale();
        try {
            Connection conn = eCtx.getConnection();           
            OvmManagerTargetData.ValidationResult validationResult = tgtData.validate(conn);
            if (validationResult == OvmManagerTargetData.ValidationResult.VALIDATION_SUCCEEDED)
            {             	
              return true;
            }else {
              AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, validationResult.getTranslatedString(locale),validationResult.getTranslatedString(locale),true,
                                                       "emT:inlineMsgParentLayout");
            }
        }catch (SQLException sqe) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, sqe.getLocalizedMessage(),sqe.getLocalizedMessage(),true,
                                                    "emT:inlineMsgParentLayout");
        }
        return false;
    }
    
    public void setOvmMgrTgtType(String ovmMgrTgtType) {
        this.ovmMgrTgtType = ovmMgrTgtType;
    }

    public String getOvmMgrTgtType() {
        return ovmMgrTgtType;
    }
    
    public void setOvmMgrTgtName(String ovmMgrTgtName) {
        this.ovmMgrTgtName = ovmMgrTgtName;
    }

    public String getOvmMgrTgtName() {
        return ovmMgrTgtName;
    }

    public void setOvmMgrUrl(String ovmMgrUrl) {
        this.ovmMgrUrl = ovmMgrUrl;
    }

    public String getOvmMgrUrl() {
        return ovmMgrUrl;
    }

    /**
     * Names that OperationMode.contains rejects are ignored, so a bad value keeps the current mode
     * instead of reaching valueOf.
     */
    public void setMode(String mode) {
      if(OvmManagerTargetData.OperationMode.contains(mode))
      {
        this.mode = OvmManagerTargetData.OperationMode.valueOf(mode);
      }
    }

    /**
     * Returns the enum constant name, the same form setMode accepts.
     */
    public String getMode() {
        return mode.toString();
    }
    
    public boolean isEditMode() {
      return (mode == OvmManagerTargetData.OperationMode.EDIT_MODE) ? true : false;
    }
    
    public boolean isRegisterMode() {
        return (mode == OvmManagerTargetData.OperationMode.REGISTER_MODE) ? true : false;
    }

    public boolean isPromoteMode() {
        return (mode == OvmManagerTargetData.OperationMode.PROMOTE_MODE) ?  true: false;
    }
    
    /**
     * Sets up a single-select target selector limited to agent targets. The triggering component
     * must carry the useWindow, windowHeight and windowWidth attributes, because the casts unbox
     * them and a missing one throws. A hidden SQL filter keeps only agents that have the plugin id
     * named in the query deployed as Agent plugin content, matched by target name.
     */
    public void prepareTargetSelector(ActionEvent ae)
    {
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();        

        UIComponent comp = ae.getComponent();
        Map<String, Object> attribMap = comp.getAttributes();
        boolean useWindow = (Boolean)attribMap.get("useWindow");
        int windowHeight = (Integer)attribMap.get("windowHeight");
        int windowWidth = (Integer)attribMap.get("windowWidth");        

        targetSelectorUIBean.setSingleSelect(true);
        
        TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
        List<String> targetTypes = new ArrayList();
        String agentTargetType = "oracle_emd";
        targetTypes.add(agentTargetType);
        searchBean.setTargetTypes(targetTypes);
        searchBean.setTargetTypesToChooseFrom(targetTypes);
        
        String pluginFilterSql = "SELECT target_guid FROM gc_current_deployed_plugin p, mgmt_targets t  WHERE " +
                                 "p.destination_type='Agent' AND p.plugin_id='oracle.sysman.vt' AND  p.content_type='Plugin' AND  " +
                                 "t.target_type='oracle_emd' AND  p.destination_name=t.target_name";
        SQLTargetFilter pluginFilter = new SQLTargetFilter(pluginFilterSql);
        
        List<AbstractTargetFilter> hiddenFilters = new ArrayList();
        hiddenFilters.add(pluginFilter);
        searchBean.setHiddenFilters(hiddenFilters);
        targetSelectorUIBean.setSearchBean(searchBean);                
        //setup header
        String pageHeader = "Oracle Virtualization Plugin enabled agents";
        targetSelectorUIBean.setPageHeader(pageHeader);
        
        //hand the target selector parameters over to the target selector dialog page
        TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
    }

    /**
     * Takes the selector's return value; a null bean, or anything other than exactly one
     * selection, leaves the agent fields untouched.
     */
    public void returnFromTargetSelector(ReturnEvent re){
        TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();

        if (bean == null)
            return;
        
        List<TargetSelectorTarget> targets = bean.getSelectedTargets();
        
        if (targets == null || targets.size() != 1)
            return;

        //exactly one agent was selected
        TargetSelectorTarget target =  targets.get(0);
        // Name, type and URL all come from the chosen target, so getOvmManagerTargetData starts
        // from a consistent agent.
        emAgentUrl = target.getEmdUrl();
        emAgentTargetName = target.getTargetName();
        emAgentTargetType = target.getTargetType();
        
        //reset the submitted value of the agent input so it shows the new agent,
        //then refresh its container
        RichInputText input = (RichInputText) AdfUtil.findComponent(MONITORING_AGENT_ID);
        input.setSubmittedValue(null);
        input.resetValue();
        AdfUtil.addPartialTarget(MONITORING_AGENT_PLM);
        
    }
        
    public void setEmAgentTargetName(String emAgentTargetName) {
        this.emAgentTargetName = emAgentTargetName;
    }

    public String getEmAgentTargetName() {
        return emAgentTargetName;
    }
    
    public void setEmAgentTargetType(String emAgentTargetType) {
        this.emAgentTargetType = emAgentTargetType;
    }

    public String getEmAgentTargetType() {
        return emAgentTargetType;
    }


    public void setReturnId(String returnId) {
        this.returnId = returnId;
    }

    public String getReturnId() {
        return returnId;
    }

    /**
     * A non-empty returnId is returned; otherwise the mode-based navigation below is used.
     */
    public String returnToCaller() {
        if (returnId  != null && returnId.length() > 0)
            return returnId;

        // Register mode goes to the cloud administration home and leaves type and target
        // parameters for it. Edit and promote go to the target home for the current name and type.
        if (isRegisterMode()) {
            InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
            ipmBean.getParams().put("type", "oracle_vm_cloud");
            ipmBean.getParams().put("target", "Infrastructure Cloud");
            return "goto_vt-cloud-admin-home";
        }

        return VtCentralUiUtil.navigateToTargetHome(ovmMgrTgtName, ovmMgrTgtType);
    }

    /**
     * Passes the confirmation dialog's return event to the shared navigation helper. A failure is
     * logged and shown through resource keys instead of propagating.
     */
    public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
        try {
            VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
        } catch (Exception ex) {
            logger.severe("Unexpected Error!", ex);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                VtCentralUiUtil.getVtCentralUIRsc(),
                "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
                "VT_JOB_CONFIRM_NAV_ERROR_DET");
        }
    }

    public void setOvmMgrConsoleUrl(String ovmMgrConsoleUrl) {
        this.ovmMgrConsoleUrl = ovmMgrConsoleUrl;
    }

    public String getOvmMgrConsoleUrl() {
        return ovmMgrConsoleUrl;
    }

    /**
     * Builds the data once, validates it and submits that same object. Failed validation returns
     * null, so the form is shown again with its error.
     */
    public String proceed() {
        OvmManagerTargetData tgtData = getOvmManagerTargetData();
        String returnOutcome = null;
        if (validate(tgtData)) {
            returnOutcome = submit(tgtData);
        }
        return returnOutcome;
    }
}
