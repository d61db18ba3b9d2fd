/*
 * Validates a job that starts or stops a fusion instance and turns its variables into the
 * parameters the agent job runs with. validateJob runs four steps in order. First it checks the
 * job name and type. Next it parses the variables into fields. Then it resolves per-host target
 * maps for the FA, IDM and OSN tiers from the repository and a FusionInstanceProcessControlInput.
 * Last, it attaches a host target and credential for each resolved host and appends the prepared
 * parameters. All steps add errors to one shared JobValidationException, which is thrown at the
 * end, or early when the pod name is missing or unknown.
 */
package oracle.sysman.fa.processcontrol.job.validate;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.validation.JobValidationException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.job.model.CredentialData;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fa.processcontrol.model.FusionInstanceProcessControlInput;
import oracle.sysman.fa.processcontrol.model.TargetSelectionUpdator;
import oracle.sysman.fa.processcontrol.model.WlsComponent;
import oracle.sysman.fa.processcontrol.rsc.ProcessControlMsg;
import oracle.sysman.fa.processcontrol.util.ProcessControlCredentialUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlSQLUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

/**
 * Per-job state flows through the fields: validateVariables fills the selection fields, and
 * generateAdditionalJobParams, addCredentials and prepareJobParams read them in that order.
 * validateJob does not reset these fields, so an instance reused for a second job keeps any values
 * the new job's variables do not overwrite.
 */
public class ProcessControlJobParamsPreparer {
  private static final Logger s_log = Logger.getLogger(ProcessControlJobParamsPreparer.class);

  /**
   * Tier and node keywords compared case-insensitively against nodes_type, idm_nodes and osn_nodes
   * during validation, and with case-sensitive indexOf in the is* helpers further down.
   */
  private static final String FA = "fa";
  private static final String OSN = "osn";
  private static final String OID = "oid";
  private static final String OIM = "oim";
  private static final String AUTH_OHS = "authohs";
  private static final String OSN_MANAGED = "osn_managed";
  private static final String OSN_ADMIN = "osn_admin";
  private static final String OSN_OHS = "osn_ohs";
  private static final String IDM = "idm";
  private static final String ALL = "all";
  private static final String NM = "nm";

  /**
   * Component keywords, matched as substrings of the fa_components value by isComponentSelected.
   */
  private static final String IIR = "iir";
  private static final String GOP = "gop";
  private static final String OHS = "ohs";
  private static final String WEBCHAT = "webchat";
  private static final String BI = "bi";

  /**
   * Only these two job types pass basicValidations; the matched type also sets operation to
   * "start" or "stop".
   */
  private static final String STOP_FUSION_INSTANCE = "StopFusionInstance";
  private static final String START_FUSION_INSTANCE = "StartFusionInstance";

  private String m_jobType = null;
  private Connection m_repConn = null;
  private Job m_job = null;
  private String jobId = null;
  private String jobExecId = null;
  /**
   * Created lazily by addError; null means no error has been recorded yet, which is the test
   * throwException uses.
   */
  private JobValidationException m_exception = null;

  /**
   * Either injected through setPcsInput before validateJob or built and filled in
   * generateAdditionalJobParams; initPcsInput is set to true only in the latter case.
   */
  private FusionInstanceProcessControlInput pcsInput = null;
  private boolean initPcsInput = false;

  private static final String s_rscBundle = ProcessControlMsg.class.getName();

  /**
   * Maps a domain target name to its display name; getDomainTargetName looks a display name up by
   * value to get back the target name.
   */
  private Map<String, String> domainDisaplyNamesMap = null;
  /**
   * Each tier map goes from host name to a map of target name to target type; the matching host
   * list holds that map's keys once updateTargets has run.
   */
  private Map<String, Map<String, String>> faHostTargetsMap = null;
  private Map<String, Map<String, String>> idmHostTargetsMap = null;
  private Map<String, Map<String, String>> osnHostTargetsMap = null;
  private Map<String, Map<String, String>> allFaHostTargetsMap = null;
  private List<String> faHostsList = null;
  private List<String> idmHostsList = null;
  private List<String> osnHostsList = null;

  private String operation = null;
  private String fusionInstanceName = null;
  private String nodesType = null;
  private String idmNodes = null;
  /**
   * Filled by splitting idm_nodes or osn_nodes on commas, with no trimming; they stay null when
   * the variable is absent, which the full-tier checks treat as "no nodes chosen".
   */
  private String[] idmNodesArr = null;
  private String osnNodes = null;
  private String[] osnNodesArr = null;
  private String faServers = null;
  private String faClusters = null;
  private String faDomains = null;
  private String faComponents = null;
  private String idmServers = null;
  private String idmDomains = null;
  private String idmComponents = null;

  private String osnDomainName = null;
  private String userName = null;
  private String password = null;

  private boolean isAllNodes = false;
  private boolean isFaNodes;
  private boolean isIdmNodes;
  private boolean isOsnNodes;
  private boolean adminServersOnly = false;
  private boolean licensedServersOnly = false;
  /**
   * Defaults to true; blackoutTargetsSet records whether the job supplied blackout_targets, and
   * only when it did not does prepareJobParams add the value from pcsInput.
   */
  private boolean blackoutTargets = true;
  /**
   * Resolved once in generateAdditionalJobParams unless setHostCredRef supplied it first; it may
   * stay null, and addCredentials passes it on as is.
   */
  private EMCredentialReference hostCredsRef = null;

  private String faVersion = null;
  private boolean blackoutTargetsSet = false;

  /**
   * Runs the validation steps and returns normally only when no error was recorded. When
   * interfaceType is "target_menu", errors surface as an EMApplicationException carrying the
   * collected message; otherwise the JobValidationException itself is thrown.
   */
  public void validateJob(Connection conn, Job job, String interfaceType) throws JobValidationException {
    if (s_log.isFinestEnabled())
      s_log.entering(ProcessControlJobParamsPreparer.class.getName(), "validateJob", new Object[] { conn, job });
    m_repConn = conn;
    m_job = job;
    m_exception = null;
    if (job != null){
      m_jobType = job.getJobType();
      jobId = job.getJobId();
      jobExecId = job.getExecutionId();
      //Step 1 : Basic Validations :
      basicValidations();
      //Step 2 : Validate variables
      List<Variable> variables = m_job.getVariablesList();
      // A first pass that reads only pod_name, stopping at its first occurrence, so the pod can be
      // checked and faVersion loaded before validateVariables. That method compares faVersion for
      // the rel5/rel7 cluster rule.
      for(Variable variable : variables){
        String name = variable.getName();
        String value = variable.getValue().getString();
        // The password value is never written to the log; only a masked line is.
        if("password".equals(name)){
          s_log.fine(name + "=******");
        }
        if( name.equals("pod_name")){
          fusionInstanceName = value;
          break;
        }        
      }
      if( fusionInstanceName == null || fusionInstanceName.trim().equals("")){
        addError(null, "FPJV_MISSING_POD_NAME");
        // Throws at once because addError has just made m_exception non-null; every later step
        // needs a pod name.
        throwException(interfaceType);
      }
      // The pod name must name a fusion instance target known to the repository, or validation
      // stops here with FPJV_CHECK_POD_NAME.
      boolean isValidPodName = ProcessControlSQLUtil.isValidFusionInstanceTarget(conn, fusionInstanceName);
      if( ! isValidPodName ) {
        addError(null,"FPJV_CHECK_POD_NAME", fusionInstanceName);
        throwException(interfaceType);
      }
      faVersion = ProcessControlSQLUtil.getFAVersion(conn, fusionInstanceName);      
      // Re-reads every variable, pod_name included, and may record errors without throwing; steps
      // 3 and 4 still run, and any errors surface only at the final throwException.
      validateVariables();
      //Step 3 : prepare Job params
      generateAdditionalJobParams();
      //Step 4 : Add job credentials; 
      addCredentials();
      
      try {
        Parameter [] jobParams = prepareJobParams();
        m_job.addVariables(jobParams);
      }catch (Exception ee)        {
        s_log.severe("Error while adding job params", ee);
        addError(null, "ERROR_PREPARING_JOB_PARAMS");
      }      

    }else{
      addError(null, "FPJV_JOB_NULL");
    }

    throwException(interfaceType);    
  }
  
  /**
   * Does nothing when no error was recorded. With errors, it logs the combined message at finest
   * level and then either wraps that message in an EMApplicationException for the "target_menu"
   * interface or throws the collected exception.
   */
  private void throwException(String interfaceType) throws JobValidationException {
          if (m_exception != null)
          {
            if (s_log.isFinestEnabled())
            {
              StringBuilder buffer = new StringBuilder();
              buffer.append("--- Errors encountered during validation during of job : \n");
              buffer.append(m_exception.getMessage());
              buffer.append("\n");
              s_log.finest(buffer.toString());
            }
            if (interfaceType != null && interfaceType.equals("target_menu"))
                  throw new EMApplicationException(MessageType.ERROR, null, new LocalizedMessage(m_exception.getMessage()));
            else
              throw m_exception;
          }
  }

  /**
   * validateJob overwrites this with the job's own type before any check reads it.
   */
  public void setJobType(String jobType) {
    m_jobType = jobType;
  }

  /**
   * Records errors without throwing: empty job name, empty job type, a type differing from
   * m_jobType, and any type other than the two fusion-instance types.
   */
  private void basicValidations() {
    s_log.fine("Inside STEP 1 : basicValidations()...");
    String jobName = m_job.getJobName();

    if (LangUtil.isEmpty(jobName )){
      addError(null, "FPJV_JOB_NAME_EMPTY");
    }
    String jobType = m_job.getJobType();

    if (LangUtil.isEmpty(jobType) && (jobType == null || "".equals(jobType.trim()) )){
      addError(null, "FPJV_JOB_TYPE_EMPTY");
    }

    if (!m_jobType.equals(jobType)){
      addError(null, "FPJV_JOB_TYPE_DIFF", jobType, m_jobType);      
    }

    // A type such as "StartFusionInstance" passes; any other string records FPJV_JOB_TYPE_DIFF
    // with the same two arguments as the check above.
    if( ! m_jobType.equals(START_FUSION_INSTANCE) && ! m_jobType.equals(STOP_FUSION_INSTANCE) ){
      addError(null, "FPJV_JOB_TYPE_DIFF", jobType, m_jobType);
    }

  }

  /**
   * Copies each recognised variable into its field; unknown names are ignored and a name repeated
   * later overwrites the earlier value. It then derives operation and the tier flags and checks
   * the node lists.
   */
  private void validateVariables() {
    s_log.fine("Inside STEP 2 : validateVariables()...");
    List<Variable> variables = m_job.getVariablesList();
    for(Variable variable : variables){
      String name = variable.getName();
      String value = variable.getValue().getString();
      if("password".equals(name)){
        s_log.fine(name + "=******");
      }

      if( name.equals("pod_name")){
        fusionInstanceName = value;
      }else if( name.equals("nodes_type")){
        nodesType = value;
      }else if( name.equals("idm_nodes")){
        idmNodes = value;
      }else if( name.equals("osn_nodes")){
        osnNodes = value;
      }else if( name.equals("idm_servers")){
        idmServers = value;
      }else if( name.equals("idm_domains")){
        idmDomains = value;
      }else if( name.equals("idm_components")){
        idmComponents = value;
      }else if( name.equals("fa_servers")){
        faServers = value;
      }else if( name.equals("fa_clusters")){
        faClusters = value;
      }else if( name.equals("fa_domains")){
        faDomains = value;
      }else if( name.equals("fa_components")){
        faComponents = value;
      }else if(name.equals("username")){
        userName = value;
      }else if(name.equals("password")){
        password = value;
      }else if(name.equals("admin_servers_only")){
        // The three boolean variables are true only for the text "true" in any case, so "TRUE"
        // gives true while "yes" or "1" give false.
        adminServersOnly = value.equalsIgnoreCase("true");
      }else if(name.equals("licensed_servers_only")){
        licensedServersOnly = value.equalsIgnoreCase("true");
      }else if(name.equals("blackout_targets")){
        blackoutTargets  = value.equalsIgnoreCase("true");
        blackoutTargetsSet = true;
      }
    }

    // operation stays null for any other job type, and getOperationName then yields "stop".
    if(m_jobType.equals(START_FUSION_INSTANCE)){
      operation = "start";
    }else if(m_jobType.equals(STOP_FUSION_INSTANCE)){
      operation = "stop";
    }

    if( fusionInstanceName == null || fusionInstanceName.trim().equals("")){
      addError(null, "FPJV_MISSING_POD_NAME");
    }

    // nodes_type must be all, idm, osn or fa in any case. When it is missing the method returns
    // before setting any tier flag. An invalid value is recorded but matches none of the branches
    // below, so no flag is set for it either.
    if(nodesType != null && ! nodesType.trim().equals("") ){
      if( ! nodesType.equalsIgnoreCase(ALL) && ! nodesType.equalsIgnoreCase(IDM) && ! nodesType.equalsIgnoreCase(OSN) && ! nodesType.equalsIgnoreCase(FA) ){
        addError(null, "FPJV_INVALID_NODES_TYPE", nodesType);
      }
    }else{
      addError(null, "FPJV_MISSING_NODES_TYPE");
      return;
    }

    // "all" turns on every tier, and isFullFATier, isFullIDMTier and isFullOSNTier all return true
    // for it.
    if(nodesType.equalsIgnoreCase(ALL)){
      isAllNodes = true;
      isFaNodes = true;
      isIdmNodes = true;
      isOsnNodes = true;
    }else if (nodesType.equalsIgnoreCase(FA)){
      isAllNodes = false;
      isFaNodes = true;
      // Cluster selection is rejected for FA versions rel5 and rel7; other versions accept
      // fa_clusters.
      if( ( faVersion.equals("rel5") || faVersion.equals("rel7") ) && faClusters != null && !faClusters.trim().equals("")){
        addError(null, "FPJV_CLUSTER_START_STOP_NOT_SUPPORTED",fusionInstanceName,faVersion);
      }
    }else if (nodesType.equalsIgnoreCase(IDM)){
      isAllNodes = false;
      isIdmNodes = true;
      // Entries are not trimmed, so "oid,oim" passes while "oid, oim" records
      // FPJV_INVALID_IDM_NODES for " oim".
      if(idmNodes != null){
        idmNodesArr = idmNodes.split(",");
        for( String idmNode : idmNodesArr){
          if( ! idmNode.equalsIgnoreCase(OID) && ! idmNode.equalsIgnoreCase(OIM) && ! idmNode.equalsIgnoreCase(AUTH_OHS) ){
            addError(null, "FPJV_INVALID_IDM_NODES", idmNode);
          }
        }
      }      
    }else if (nodesType.equalsIgnoreCase(OSN)){
      isAllNodes = false;
      isOsnNodes = true;
      // Same check for the OSN nodes: each comma-separated entry must be osn_admin, osn_managed,
      // osn_ohs or nm in any case.
      if(osnNodes != null){
        osnNodesArr = osnNodes.split(",");
        for( String idmNode : osnNodesArr){
          if( ! idmNode.equalsIgnoreCase(OSN_ADMIN) && ! idmNode.equalsIgnoreCase(OSN_MANAGED) && ! idmNode.equalsIgnoreCase(OSN_OHS)  && ! idmNode.equalsIgnoreCase(NM) ){
            addError(null, "FPJV_INVALID_OSN_NODES", idmNode);
          }
        }
      }
    }   

  }

  /**
   * Builds the per-host target maps for each selected tier, refines them through updateTargets and
   * derives the host lists. Any exception is logged, recorded as
   * FPJV_ERROR_PREPARING_FA_JOB_PARAMS and replaced by three empty lists, so steps after this one
   * still have lists to iterate.
   */
  private void generateAdditionalJobParams() {
    s_log.fine("Inside STEP 3 : generateAdditionalJobParams()...");
    try{
      // updatePCSInput runs only for an input built here; an input supplied through setPcsInput
      // keeps the flags it already has.
      if( pcsInput == null ){
        initPcsInput = true;
        pcsInput = new FusionInstanceProcessControlInput();
        ProcessControlUtil.initProcessControlInput(fusionInstanceName, pcsInput, m_repConn);
        pcsInput.setAdminServersMap(ProcessControlUtil.getAdminServers(fusionInstanceName, pcsInput.getOimDomainName(), m_repConn));
        updatePCSInput();
      }

      faHostTargetsMap = new HashMap<String, Map<String,String> >();
      idmHostTargetsMap = new HashMap<String, Map<String,String> >();
      osnHostTargetsMap = new HashMap<String, Map<String,String> >();
      // The full FA map from pcsInput is kept apart from faHostTargetsMap, since component
      // filtering and updateTargetsMapToPcsInput both need the unfiltered set.
      allFaHostTargetsMap = pcsInput.getFaTargetsPerHostMap();
      
      if( isAllNodes || isFaNodes){
        domainDisaplyNamesMap = ProcessControlSQLUtil.getDomainDisaplyNamesMap(fusionInstanceName, m_repConn, pcsInput.getOimDomainName());
        Map<String, Map<String,String> > selectedHostTargetsMap = null;
        // A full FA tier takes every FA target, or with admin_servers_only only the admin server
        // targets from pcsInput.
        if( isFullFATier() ){
          faHostTargetsMap.putAll(allFaHostTargetsMap);
          if(adminServersOnly){
            selectedHostTargetsMap = pcsInput.getFaAdminServerTargetsPerHostMap();
            faHostTargetsMap.clear();
            faHostTargetsMap.putAll(selectedHostTargetsMap);
          }
        }else{
          // Only the first non-blank selection is used, in the order domains, clusters, servers,
          // so fa_servers is ignored whenever fa_domains is also set.
          if(isFaDomains()){
            selectedHostTargetsMap = ProcessControlSQLUtil.getTargetsPerHostsMapForWeblogicDomains(m_repConn, getSelectedWeblogicDomains(domainDisaplyNamesMap));
          }else if(isFaClusters()){
            selectedHostTargetsMap = ProcessControlSQLUtil.getTargetsPerHostsMapForWeblogicClusters(m_repConn, getSelectedWeblogicClusters(domainDisaplyNamesMap));
          }else if(isFaServers()){ 
            selectedHostTargetsMap = ProcessControlSQLUtil.getTargetsPerHostsMapForWeblogicServers(m_repConn, getSelectedWeblogicServers(domainDisaplyNamesMap)) ;
          }

          if(selectedHostTargetsMap != null && ! selectedHostTargetsMap.isEmpty()){
            faHostTargetsMap.putAll(selectedHostTargetsMap);
          }
          // With fa_components, the selected map is replaced by what ProcessControlUtil returns
          // from the full FA map and the current selection; when "nm" is among the components,
          // that replacement runs first on the node manager path.
          if( isFaComponents() ){
            if(isNodeManager()){
              faHostTargetsMap = ProcessControlUtil.getHostsWithEmptyTargetsMap(allFaHostTargetsMap, faHostTargetsMap);
            }
            faHostTargetsMap = ProcessControlUtil.getTargetsPerHostMapForSelectedComponents(allFaHostTargetsMap, faHostTargetsMap); 
          }  
        }
      }

      if(isAllNodes || isIdmNodes ){
        idmHostTargetsMap = new HashMap<String, Map<String,String> >();
        // From rel7 on, the IDM map comes from the domain named by pcsInput.getOimDomainName(),
        // narrowed to admin servers when admin_servers_only is true; earlier versions fill it only
        // when OIM is selected or the whole IDM tier is chosen.
        if( pcsInput.isRel7Onwards() ){
          Map<String, Map<String, String>> idmHostsTargetsMap = ProcessControlSQLUtil.getHostsTargetsMapForOIDDomain(m_repConn, pcsInput.getOimDomainName());
          idmHostTargetsMap.putAll(idmHostsTargetsMap);
          if(adminServersOnly){
            Map<String, Map<String,String> >  selectedHostTargetsMap = pcsInput.getIdmAdminServerTargetsPerHostMap();
            idmHostTargetsMap.clear();
            idmHostTargetsMap.putAll(selectedHostTargetsMap);
          }          
        }else{
          if( isIdmNodeSelected(OIM)  ){
            Map<String, Map<String, String>> oimHostsTargetsMap = ProcessControlSQLUtil.getHostsTargetsMapForOIMDomain(m_repConn, pcsInput.getOimDomainName());
            idmHostTargetsMap.putAll(oimHostsTargetsMap);
          }
        }
      }

      if(isAllNodes || isOsnNodes){
        // osnDomainName is set only on this path; getMiddlewareHomeForOSN reads it later for
        // pre-rel7 OSN commands.
        osnDomainName = pcsInput.getOsnDomainName();
        osnHostTargetsMap = ProcessControlSQLUtil.getHostsTargetsMapForOSNDomain(m_repConn, osnDomainName);
        if(adminServersOnly){
          Map<String, Map<String,String> >  selectedHostTargetsMap = pcsInput.getOsnAdminServerTargetsPerHostMap();
          osnHostTargetsMap.clear();
          osnHostTargetsMap.putAll(selectedHostTargetsMap);
        }   
      }

      if(hostCredsRef == null){
        hostCredsRef = getCredentialReference();
      }

      // The maps must be updated before the host lists are taken from their key sets, so the lists
      // reflect the final target selection.
      updateTargets();

      faHostsList = ProcessControlUtil.asList(faHostTargetsMap.keySet());
      idmHostsList = ProcessControlUtil.asList(idmHostTargetsMap.keySet());
      osnHostsList = ProcessControlUtil.asList(osnHostTargetsMap.keySet());
      //Check whether any node exists for starting or stopping:
      if(faHostsList.isEmpty() && idmHostsList.isEmpty() && osnHostsList.isEmpty()){
        addError(null, "FPJV_ERROR_EMPTY_TARGET_LIST");
      }       
    }catch (Exception ee){
      s_log.severe("Exception while preparaing job parameters", ee);
      addError(null, "FPJV_ERROR_PREPARING_FA_JOB_PARAMS");
      faHostsList = new ArrayList<String>();
      idmHostsList = new ArrayList<String>();
      osnHostsList = new ArrayList<String>();
    }
  }

  /**
   * A substring test on the raw fa_components text, not a token match: with "ohs,bi" both isOhs
   * and isBi return true, and "gop" would also match inside any longer word containing it.
   */
  private boolean isComponentSelected(String compName){
    return faComponents != null && faComponents.indexOf(compName) >= 0;
  }

  private boolean isNodeManager(){
    return isComponentSelected(NM);
  }

  public boolean isIir() {
    return isComponentSelected(IIR);
  }


  public boolean isGop() {
    return isComponentSelected(GOP);
  }

  public boolean isWebchat() {
    return isComponentSelected(WEBCHAT);
  }

  public boolean isOhs() {
    return isComponentSelected(OHS);
  }

  public boolean isBi() {
    return isComponentSelected(BI);
  }

  private boolean isFaComponents(){
    return faComponents != null && ! faComponents.trim().equals("");
  }

  private boolean isFaServers(){
    return faServers != null && ! faServers.trim().equals("");
  }

  private boolean isFaClusters(){
    return faClusters != null && ! faClusters.trim().equals("");
  }

  private boolean isFaDomains(){
    return faDomains != null && ! faDomains.trim().equals("");
  }

  /**
   * When idm_components is absent but idm_nodes contains "authohs" in any case, sets idmComponents
   * to "ohs" and returns true, so later calls and getCommandForIDMProcessControl see "ohs". An
   * empty idm_components string returns false without looking at idm_nodes.
   */
  private boolean isIdmComponents(){
    if( idmComponents != null ){
      return ! idmComponents.trim().equals("");
    }else{
      if(idmNodes != null && idmNodes.toLowerCase(Locale.US).indexOf(AUTH_OHS) >= 0){
        idmComponents = "ohs";
        return true;
      }else{
        return false;
      }
    }
  }

  private boolean isOif(){
    return isIdmComponents() && idmComponents.contains("oif");
  }

  private boolean isOdsm(){
    return isIdmComponents() && idmComponents.contains("odsm");
  }

  private boolean isOid(){
    return isIdmComponents() && idmComponents.contains("oid");
  }

  private boolean isIdmServers(){
    return idmServers != null && ! idmServers.trim().equals("");
  }

  private boolean isIdmDomains(){
    return idmDomains != null && ! idmDomains.trim().equals("");
  }



  /**
   * Every host in each list becomes a "host" target with hostCredsRef bound as "agentHostCreds"; a
   * host found in more than one list is passed to addTarget once per list.
   */
  private void addCredentials() {
    s_log.fine("Inside STEP 4 : addCredentials()...");
    Target target = null;
    for(String host : faHostsList){
      target = new Target(host, "host");
      m_job.addTarget(target);
      m_job.addJobCredential(target,"agentHostCreds", hostCredsRef);
    }

    for(String host : idmHostsList){
      target = new Target(host, "host");
      m_job.addTarget(target);
      m_job.addJobCredential(target,"agentHostCreds", hostCredsRef);
    }

    for(String host : osnHostsList){
      target = new Target(host, "host");
      m_job.addTarget(target);
      m_job.addJobCredential(target,"agentHostCreds", hostCredsRef);
    }
  }

  /**
   * Builds the parameter array. Each non-empty tier gets five parameters, and shared entries
   * follow: the temp directory, plugin root, blackout flag when the job set none, the flattened
   * target maps, per-host server strings and the FA version. Throws on repository or target
   * errors, which validateJob turns into ERROR_PREPARING_JOB_PARAMS.
   */
  private Parameter [] prepareJobParams() throws SQLException, TargetException{
    s_log.fine("Inside STEP 3-1 : prepareJobParams()...");

    Calendar cal = Calendar.getInstance(Locale.US);
    SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
    // The directory name is "temp_pcsdir" followed by a twelve-digit yyMMddHHmmss timestamp, and
    // the same name is used for every host in this job.
    String tempdir = "temp_pcsdir" + sdf.format(cal.getTime());
    // The command arrays are sized to the total host count, and index keeps counting across tiers.
    // With 2 FA, 1 IDM and 1 OSN host the size is 4; FA fills slots 0 and 1, IDM slot 2, OSN slot
    // 3. Each tier's mkdir, rmdir and unzip parameters are built from these same array objects.
    String [] mkdirCommands = new String[faHostsList.size() + idmHostsList.size() + osnHostsList.size()];
    String [] rmdirCommands = new String[faHostsList.size() + idmHostsList.size() + osnHostsList.size()];
    String [] unzipCommands = new String[faHostsList.size() + idmHostsList.size() + osnHostsList.size()];
    int index = 0;
    HashMap<String,String> commandMap = null;
    Parameter faParams[] = new Parameter[0];
    Parameter idmParams[] = new Parameter[0];
    Parameter osnParams[] = new Parameter[0];
    if(faHostsList != null && ! faHostsList.isEmpty()){
      for(int i = 0; i < faHostsList.size(); i++){
        commandMap = jobCommandForEmAgent(tempdir,"pcs.zip");
        mkdirCommands[index] = commandMap.get("job_remote_mkdir_command");
        rmdirCommands[index] = commandMap.get("job_remote_rmdir_command");
        unzipCommands[index] = commandMap.get("job_remote_unzip_pcszip_command");
        index++;
      }

      faParams = new Parameter[5];
      faParams[0] = new Parameter("fa_hosts", ProcessControlUtil.toStringArray(faHostsList));
      faParams[1] = new Parameter("faCommand", getCommandForFusionAppsProcessControl());
      faParams[2] = new Parameter("fa_remote_mkdir_commands", mkdirCommands);
      faParams[3] = new Parameter("fa_remote_rmdir_commands", rmdirCommands);
      faParams[4] = new Parameter("fa_remote_unzip_pcs_commands", unzipCommands);
    }

    if( idmHostsList != null && ! idmHostsList.isEmpty() ){
      for (int i = 0; i < idmHostsList.size(); i++) {
        commandMap = jobCommandForEmAgent(tempdir,"pcs.zip");
        mkdirCommands[index] = commandMap.get("job_remote_mkdir_command");
        rmdirCommands[index] = commandMap.get("job_remote_rmdir_command");
        unzipCommands[index] = commandMap.get("job_remote_unzip_pcszip_command");
        index++;        
      }

      idmParams = new Parameter[5];
      idmParams[0] = new Parameter("idm_hosts", ProcessControlUtil.toStringArray(idmHostsList));
      idmParams[1] = new Parameter("idmCommand", getCommandForIDMProcessControl());
      idmParams[2] = new Parameter("idm_remote_mkdir_commands", mkdirCommands);
      idmParams[3] = new Parameter("idm_remote_rmdir_commands", rmdirCommands);
      idmParams[4] = new Parameter("idm_remote_unzip_pcs_commands", unzipCommands);     
    }

    if( osnHostsList != null && ! osnHostsList.isEmpty() ){
      for (int i = 0; i < osnHostsList.size(); i++) {
        commandMap = jobCommandForEmAgent(tempdir,"pcs.zip");
        mkdirCommands[index] = commandMap.get("job_remote_mkdir_command");
        rmdirCommands[index] = commandMap.get("job_remote_rmdir_command");
        unzipCommands[index] = commandMap.get("job_remote_unzip_pcszip_command");
        index++;

      }

      osnParams = new Parameter[5];
      osnParams[0] = new Parameter("osn_hosts", ProcessControlUtil.toStringArray(osnHostsList));
      osnParams[1] = new Parameter("osnCommand", getCommandForOSNProcessControl());
      osnParams[2] = new Parameter("osn_remote_mkdir_commands", mkdirCommands);
      osnParams[3] = new Parameter("osn_remote_rmdir_commands", rmdirCommands);
      osnParams[4] = new Parameter("osn_remote_unzip_pcs_commands", unzipCommands);       
    }

    List<Parameter> finalParamsList = new ArrayList<Parameter>();
    for(Parameter param : faParams){
      finalParamsList.add(param);
    }
    for(Parameter param : idmParams){
      finalParamsList.add(param);
    }
    for(Parameter param : osnParams){
      finalParamsList.add(param);
    }
    finalParamsList.add(new Parameter("temp_pcsdir", tempdir));
    finalParamsList.add(new Parameter("plugin_root_path", new String[] {ProcessControlSQLUtil.getPluginRootForEMFA(m_repConn)}));
    // Only when the job gave no blackout_targets variable is pcsInput's own blackout setting
    // passed on.
    if(! blackoutTargetsSet )
      finalParamsList.add(new Parameter("blackout_targets", String.valueOf(pcsInput.isBlackoutTargets()) ));

    s_log.fine("FA Targets Map :" + faHostTargetsMap );
    s_log.fine("IDM Targets Map :" + idmHostTargetsMap);
    s_log.fine("OSN Targets Map :" + osnHostTargetsMap);

    // Each tier map is flattened to "host:target:type" strings for the *_targets_per_host_map
    // parameters.
    String[] faHostsTargetArr = getStringArrayFromMap(faHostTargetsMap);
    String[] idmHostsTargetArr = getStringArrayFromMap(idmHostTargetsMap);
    String[] osnHostsTargetArr = getStringArrayFromMap(osnHostTargetsMap);

    finalParamsList.add(new Parameter("fa_targets_per_host_map", faHostsTargetArr));
    finalParamsList.add(new Parameter("idm_targets_per_host_map", idmHostsTargetArr));
    finalParamsList.add(new Parameter("osn_targets_per_host_map", osnHostsTargetArr));

    // Produces one entry per FA host in faHostsList order, holding that host's weblogic_j2eeserver
    // target names joined by commas, or "" when the host has none.
    if(faHostsTargetArr != null && faHostsTargetArr.length > 0){
      Map<String, String> hostTargetsMap = getServerTargetsPerHost(faHostsTargetArr);
      String targetsStringArr[] = new String[faHostsList.size()];
      String faHost = null;
      String targetsStr = null;
      for(int i = 0; i < faHostsList.size(); i++){
        faHost = faHostsList.get(i);
        targetsStr = hostTargetsMap.get(faHost);
        if(targetsStr == null)
          targetsStr = "";
        targetsStringArr[i] = targetsStr;
      }
      finalParamsList.add(new Parameter("fa_targets_per_hosts_string", targetsStringArr));
    }

    if(idmHostsTargetArr != null && idmHostsTargetArr.length > 0){
      Map<String, String> hostTargetsMap = getServerTargetsPerHost(idmHostsTargetArr);
      String targetsStringArr[] = new String[idmHostsList.size()];
      String idmHost = null;
      String targetsStr = null;
      for(int i = 0; i < idmHostsList.size(); i++){
        idmHost = idmHostsList.get(i);
        targetsStr = hostTargetsMap.get(idmHost);
        if(targetsStr == null)
          targetsStr = "";
        targetsStringArr[i] = targetsStr;
      }
      finalParamsList.add(new Parameter("idm_targets_per_hosts_string", targetsStringArr));
    }

    if(osnHostsTargetArr != null && osnHostsTargetArr.length > 0){
      Map<String, String> hostTargetsMap = getServerTargetsPerHost(osnHostsTargetArr);
      String targetsStringArr[] = new String[osnHostsList.size()];
      String osnHost = null;
      String targetsStr = null;
      for(int i = 0; i < osnHostsList.size(); i++){
        osnHost = osnHostsList.get(i);
        targetsStr = hostTargetsMap.get(osnHost);
        if(targetsStr == null)
          targetsStr = "";
        targetsStringArr[i] = targetsStr;
      }
      finalParamsList.add(new Parameter("osn_targets_per_hosts_string", targetsStringArr));
    }    

    finalParamsList.add(new Parameter("fa_version", pcsInput.getFaVersion()));

    // Copies the list into an array in insertion order, so the parameter order matches the order
    // the steps above added them.
    Parameter[] finalParams = new Parameter[finalParamsList.size()];
    for(int paramIndex = 0; paramIndex < finalParamsList.size(); paramIndex++){
      finalParams[paramIndex] = finalParamsList.get(paramIndex);
    }

    return finalParams;
  }

  /**
   * Builds the per-host directory and unzip commands. isIsUnix is fixed to true, so the Unix forms
   * always apply. For tempdir "temp_pcsdirX" this gives "mkdir -p,/tmp/temp_pcsdirX", "rm
   * -rf,/tmp/temp_pcsdirX" and "%emd_root%/bin/unzip -o /tmp/temp_pcsdirX/pcs.zip -d
   * /tmp/temp_pcsdirX". On an exception the map is returned as filled so far.
   */
  private HashMap<String, String> jobCommandForEmAgent(final String tempdir, final String zipFileName) {
    HashMap<String, String> paramsMap = new HashMap<String, String>();
    String job_remote_command_mkdir_args = null;
    String job_remote_command_rmdir_args = null;
    String job_remote_command_unzippcszip_args = null;

    boolean isIsUnix = true;
    String rmdirCommand = null;
    String mkdirCommand = null;
    String unzipCommand = null;
    try {
      rmdirCommand = isIsUnix ? "rm -rf," : "rmdir  /s /q ";
      mkdirCommand = isIsUnix ? "mkdir -p," : "md ";
      unzipCommand = "%emd_root%/bin/unzip -o";
      String tempdirs = "/tmp/" + tempdir ;

      job_remote_command_mkdir_args =  mkdirCommand + tempdirs;

      job_remote_command_rmdir_args = rmdirCommand + tempdirs;

      job_remote_command_unzippcszip_args = unzipCommand + " " + tempdirs + "/" +zipFileName  + " -d " + tempdirs;
      paramsMap.put("temp_pcsdir", tempdir);
      paramsMap.put("job_remote_mkdir_command", job_remote_command_mkdir_args);
      paramsMap.put("job_remote_rmdir_command", job_remote_command_rmdir_args);
      paramsMap.put("job_remote_unzip_pcszip_command", job_remote_command_unzippcszip_args);
    } catch (Exception exp) {
      s_log.severe("Failed to form commands for job ", exp);
    }
    return paramsMap;
  }

  /**
   * Returns null when there are no FA hosts. Otherwise it builds a fa_control.sh command from the
   * selection, for example "<loc>/fa_control.sh -c stop -d D1 -p ohs" for fa_domains "D1" and
   * fa_components "ohs". " -t licensed " is appended only when a server-selection flag was added
   * and pcsInput asks for licensed servers only.
   */
  private String getCommandForFusionAppsProcessControl() throws TargetException {

    if( faHostsList.isEmpty())
      return null;

    String action = getOperationName();
    String scriptLocation = getFAAndIDMScriptLocation();
    s_log.fine("FA script location : " + scriptLocation);
    String faCommand = scriptLocation + "/fa_control.sh -c " + action;
    boolean licenseAppliable = false;
    if( isAllNodes || isFaNodes ){

      // The admin-servers flag is read from pcsInput, which for an input built here equals
      // admin_servers_only; it lists the admin servers of every domain in domainDisaplyNamesMap.
      if(pcsInput.isAdminServersOnly()){
        Set<String> domains = this.domainDisaplyNamesMap.keySet();
        String serversStr = getAdminServersAsString(domains);
        faCommand += " -s " + serversStr;
        licenseAppliable = true;
      }else{
        if( isAllNodes || isFullFATier() ){
          faCommand += " -a ";
          licenseAppliable = true;
        }else{
          if( isFaDomains() ){
            faCommand += " -d " + faDomains;
            licenseAppliable = true;
          }else if( isFaClusters() ){
            faCommand += " -l " + faClusters;
            licenseAppliable = true;
          }else if( isFaServers()){
            faCommand += " -s " + faServers ;
            licenseAppliable = true;
          }

          // Components are appended with -p but do not set licenseAppliable, so a components-only
          // selection never gets "-t licensed".
          if( isFaComponents() ){
            faCommand += " -p " + faComponents ;
          }
        }
      }
    }

    if(licenseAppliable && pcsInput.isLicensedServersOnly()){
      faCommand += " -t licensed ";
    }
    s_log.fine("faCommand : " + faCommand);
    return faCommand;
  }

  /**
   * Returns null when there are no IDM hosts. Before rel7 the command is just "idm_control.sh -c
   * <op>". From rel7 on it adds -s with the OIM domain's admin servers, or else -a for a full
   * tier, -d or -s, and -p for components, where isIdmComponents may have supplied "ohs".
   */
  private String getCommandForIDMProcessControl() throws TargetException{

    if( idmHostsList.isEmpty())
      return null;

    String scriptLocation = getFAAndIDMScriptLocation();
    s_log.fine("IDM script location : " + scriptLocation);
    String idmCommand = scriptLocation + "/idm_control.sh -c " + getOperationName();
    if(pcsInput.isRel7Onwards()){
      if(pcsInput.isAdminServersOnly()){
        Set<String> domains = ProcessControlUtil.asSet(new String[] {pcsInput.getOimDomainName()} );
        String serversStr = getAdminServersAsString(domains);
        idmCommand += " -s " + serversStr;
      }else{

        if( isAllNodes || isFullIDMTier() ){
          idmCommand += " -a ";
        }

        if( isIdmDomains() ){
          idmCommand += " -d " + idmDomains ;
        }else if ( isIdmServers() ){
          idmCommand += " -s " + idmServers ;
        }

        if( isIdmComponents() ){
          idmCommand += " -p " + idmComponents ; 
        }
      }
    }

    s_log.fine("idmCommand : " + idmCommand);
    return idmCommand;
  }

  /**
   * Returns null when there are no OSN hosts. From rel7 on it uses the FA/IDM script location with
   * OSN-specific flags. Earlier versions run fa_control.sh from the OSN middleware home, always
   * with -a.
   */
  private String getCommandForOSNProcessControl()  throws SQLException, TargetException{

    if( osnHostsList.isEmpty())
      return null;

    String startStopCommand = null;
    String scriptLocation = null;
    if(pcsInput.isRel7Onwards()){
      boolean licenseAppliable = false;
      String osnDomain = pcsInput.getOsnDomainName();
      // Keeps only the part after the last '/', so "/a/b/osn_domain" becomes "osn_domain"; a name
      // without '/' is kept whole because lastIndexOf returns -1 and substring starts at 0.
      osnDomain = osnDomain.substring(osnDomain.lastIndexOf("/")+1);
      scriptLocation = getFAAndIDMScriptLocation();
      startStopCommand = scriptLocation + "/fa_control.sh -c " + getOperationName();

      if(pcsInput.isAdminServersOnly()){
        Set<String> domains = ProcessControlUtil.asSet(new String[] {pcsInput.getOsnDomainName()} );
        String serversStr = getAdminServersAsString(domains);
        startStopCommand += " -s " + serversStr;
        licenseAppliable = true;
      }else{
        if( isAllNodes ){
          licenseAppliable = true;
          startStopCommand += " -a ";
        }else if( isFullOSNTier()){
          if(pcsInput.isAdminServersOnly()){
            Set<String> domains = ProcessControlUtil.asSet(new String[] {pcsInput.getOsnDomainName()} );
            String serversStr = getAdminServersAsString(domains);
            startStopCommand += " -s " + serversStr + " -p osn,nm";
          }else{            
            startStopCommand += " -d " + osnDomain + " -p osn,nm" ;
          }
          licenseAppliable = true;
        }else if ( isPartialOSNTier()){
          if(  isOsnAdminServer() || isOsnManagedServers()  ){
            startStopCommand += " -d "+osnDomain;
            licenseAppliable = true;
          }
          if(isOsnOhs() && isOsnNodeMangers()){
            startStopCommand += " -p osn,nm" ;
          }else if( isOsnOhs() ){
            startStopCommand += " -p osn" ;
          }else if ( isOsnNodeMangers() ){
            startStopCommand += " -p nm" ;
          }
        }
      }

      if(licenseAppliable && pcsInput.isLicensedServersOnly()){
        startStopCommand += " -t licensed ";
      }
    }else{
      // Uses osnDomainName from generateAdditionalJobParams; if no j2ee server member is found the
      // home is null and the path starts with "null".
      String osnMwHome = getMiddlewareHomeForOSN();
      scriptLocation = osnMwHome + "/Oracle_SN1/osntools/lcm/startstop";
      startStopCommand = scriptLocation + "/fa_control.sh -c " + getOperationName()+ " -a";
    }
    s_log.fine("OSN script location : " + scriptLocation);
    s_log.fine("OSN Command : " + startStopCommand);
    return startStopCommand;
  }

  /**
   * Cuts the APPLTOP location just before "/APPLTOP/" and appends "/lcm/startstop", so
   * "/u01/x/APPLTOP/fusionapps" gives "/u01/x/lcm/startstop". A path without that segment makes
   * substring(0, -1) throw StringIndexOutOfBoundsException.
   */
  private String getFAAndIDMScriptLocation() {
    String applTopLoc = ProcessControlSQLUtil.getApplTopLocation(m_repConn, fusionInstanceName).trim();
    applTopLoc = applTopLoc.substring(0, applTopLoc.indexOf("/APPLTOP/"));
    return applTopLoc + "/lcm/startstop";
  }

  /**
   * A username and password both non-blank yield a one-time host credential; otherwise the first
   * credential already attached to the job is reused, or null if there is none.
   */
  private EMCredentialReference getCredentialReference() {
    if( ! isBlank(userName) && ! isBlank(password)){
      return getEMCredentialRefForNewCredentials();
    }else{
      return getNamedOrPreferredCredentials();
    }
  }

  /**
   * Takes the first target from the job's credential target set and the first reference in its
   * credential map; with several targets the choice follows the Set's iteration order.
   */
  private EMCredentialReference getNamedOrPreferredCredentials(){

    CredentialData credData = m_job.getJobCredentials();
    if(credData != null){
      Set<oracle.sysman.emSDK.job.model.Target> jobTargets   = credData.getTargets();
      if(jobTargets != null && ! jobTargets.isEmpty()){
        JobTarget target = (JobTarget) jobTargets.iterator().next();
        if(target != null){
          Map<String, EMCredentialReference> credRefMap = credData.getTargetCredentials(target);
          Iterator<EMCredentialReference> itr = credRefMap.values().iterator();
          if(itr.hasNext()){
            return itr.next();
          }
        }
      }
    }

    return null;
  }

  private EMCredentialReference getEMCredentialRefForNewCredentials() {
    EMCredentialReference credRef = null;
    try {
      // The security context is built for the repository user from the EM_REPOS_USER system
      // property, "sysman" when unset. Any failure is recorded as FPJV_ERROR_CREATE_CREDENTIALS
      // and null is returned.
      String user = System.getProperty("EM_REPOS_USER", "sysman");
      EMSecurityContext sctx = getSecurityContext(user);
      credRef = ProcessControlCredentialUtil.generateOneTimeHostCredential(sctx, userName, password);
    } catch (Exception e) {
      addError(null, "FPJV_ERROR_CREATE_CREDENTIALS",e.getMessage());
    }
    return credRef;

  }

  /**
   * Each fa_servers entry is "domain:server", split at the first ':'. With domainDisaplyNamesMap
   * holding "T1" to "D1", the entry "D1:S1" gives a WlsComponent named "S1" with target "T1/S1".
   * An entry without ':' throws StringIndexOutOfBoundsException, which generateAdditionalJobParams
   * catches.
   */
  private List<WlsComponent> getSelectedWeblogicServers(Map<String, String> domainDisaplyNamesMap) {
    List<WlsComponent> servers = new ArrayList<WlsComponent>();
    if(isFaServers()){
      String faServersArr[] = faServers.split(",");
      String domain = null;
      String server = null;
      String domainTargetName = null;
      for(String domainServer : faServersArr){
        domain = domainServer.substring(0, domainServer.indexOf(":"));
        server = domainServer.substring(domainServer.indexOf(":") + 1);
        domainTargetName = getDomainTargetName(domainDisaplyNamesMap, domain);
        servers.add(new WlsComponent(server,domainTargetName + "/" + server,null,null,0));
      }      
    }
    return servers;
  }

  /**
   * Each comma-separated fa_domains entry is a display name mapped back to its domain target name.
   */
  private List<WlsComponent> getSelectedWeblogicDomains(Map<String, String> domainDisaplyNamesMap){
    List<WlsComponent> domains = new ArrayList<WlsComponent>();
    String targetName = null;
    if(isFaDomains()){
      String faDomainsArr[] = faDomains.split(",");
      for(String domain : faDomainsArr){
        targetName = getDomainTargetName(domainDisaplyNamesMap, domain);
        domains.add(new WlsComponent(domain, targetName, null,null,0)); 
      }
    }
    return domains;
  }

  /**
   * fa_clusters entries use the same "domain:cluster" form as fa_servers and produce "<domain
   * target>/<cluster>" targets.
   */
  private List<WlsComponent> getSelectedWeblogicClusters(Map<String, String> domainDisaplyNamesMap) {
    List<WlsComponent> clusters = new ArrayList<WlsComponent>();
    if(isFaClusters()){
      String domain = null;
      String server = null;
      String faClustersArr[] = faClusters.split(",");
      String domainTargetName = null;
      for(String domainCluster : faClustersArr){
        domain = domainCluster.substring(0, domainCluster.indexOf(":"));
        server = domainCluster.substring(domainCluster.indexOf(":") + 1);
        domainTargetName = getDomainTargetName(domainDisaplyNamesMap, domain);
        clusters.add(new WlsComponent(server,domainTargetName + "/" + server,null,null,0));
      }      
    }
    return clusters;
  }

  /**
   * Reverse lookup by value; the first entry whose display name matches wins, and null is returned
   * when none matches.
   */
  private String getDomainTargetName(Map<String, String> domainDisaplyNamesMap, String domain) {
    Set<Map.Entry<String, String>> domainEntries = domainDisaplyNamesMap.entrySet();
    for(Map.Entry<String, String> entry : domainEntries){
      if(entry.getValue().equals(domain)){
        return entry.getKey();
      }
    }
    return null;
  }

  /**
   * For host "h1" with targets {"s1" to "weblogic_j2eeserver"} this yields
   * "h1:s1:weblogic_j2eeserver"; order follows the maps' key iteration.
   */
  private String[] getStringArrayFromMap(Map<String, Map<String, String>> hostTargetsMap) {
    String hostName = null;
    String targetName = null;
    String targetType = null;
    Map<String, String> targetsMap = null;
    List<String> list = new ArrayList<String>();
    Iterator<String> hostNameItr = hostTargetsMap.keySet().iterator();
    Iterator<String> targetNameItr = null;
    while( hostNameItr.hasNext() ){
      hostName = hostNameItr.next();
      targetsMap = hostTargetsMap.get(hostName);
      targetNameItr = targetsMap.keySet().iterator();
      while( targetNameItr.hasNext() ){
        targetName = targetNameItr.next();
        targetType = targetsMap.get(targetName);
        list.add( hostName + ":" + targetName + ":" + targetType);
      }
    }
    return ProcessControlUtil.toStringArray(list);
  }

  /**
   * Any operation other than "start" in any case, including null, maps to "stop".
   */
  private String getOperationName() {
    return isStartOperation() ? "start" : "stop";
  }

  private boolean isStartOperation() {
    return "start".equalsIgnoreCase(operation) ;
  }

  private boolean isBlank(String value) {
    return value == null || value.trim().equals("");
  }

  /**
   * True for nodes_type "all", or for "fa" with no servers, clusters, domains or components
   * selected.
   */
  private boolean isFullFATier(){
    return nodesType.equalsIgnoreCase(ALL) || (nodesType.equalsIgnoreCase(FA) && ! isFaServers() && ! isFaClusters() && ! isFaDomains() && ! isFaComponents());
  }

  /**
   * True for "all", or for "idm" with no nodes, domains, servers or components given.
   */
  private boolean isFullIDMTier(){
    return nodesType.equalsIgnoreCase(ALL) || (nodesType.equalsIgnoreCase(IDM) && (idmNodesArr == null || idmNodesArr.length <= 0) && (idmDomains == null ||  idmDomains.trim().equals("")) && (idmServers == null ||  idmServers.trim().equals("")) && (idmComponents == null ||  idmComponents.trim().equals("")));
  }

  /**
   * Case-sensitive substring tests on idm_nodes, so "OID" passes validateVariables but does not
   * make isOidDomain true.
   */
  private boolean isOidDomain(){
    return nodesType.equalsIgnoreCase(IDM) && idmNodes != null && idmNodes.indexOf(OID) >= 0 ;
  }

  private boolean isOimDomain(){
    return nodesType.equalsIgnoreCase(IDM) && idmNodes != null && idmNodes.indexOf(OIM) >= 0 ;
  }

  /**
   * Also true when the IDM components contain "ohs", which includes the "ohs" isIdmComponents
   * fills in from "authohs".
   */
  private boolean isAuthOhs(){
    return ( nodesType.equalsIgnoreCase(IDM) && idmNodes != null && idmNodes.indexOf(AUTH_OHS) >= 0 )|| ( isIdmComponents() && idmComponents.contains(OHS) );
  }

  /**
   * A full OSN tier is "all", or "osn" with no osn_nodes variable; any other case counts as
   * partial.
   */
  public boolean isFullOSNTier(){
    return nodesType.equalsIgnoreCase(ALL) || (nodesType.equalsIgnoreCase(OSN) && (osnNodesArr == null || osnNodesArr.length <= 0));
  }

  public boolean isPartialOSNTier(){
    return ! isFullOSNTier();
  }

  /**
   * Case-sensitive substring tests on the raw osn_nodes text, evaluated only when nodes_type is
   * "osn".
   */
  public boolean isOsnAdminServer() {
    return nodesType.equalsIgnoreCase(OSN) && osnNodes != null && osnNodes.indexOf(OSN_ADMIN) >= 0 ;
  }

  public boolean isOsnManagedServers() {
    return nodesType.equalsIgnoreCase(OSN) && osnNodes != null && osnNodes.indexOf(OSN_MANAGED) >= 0 ;
  }

  public boolean isOsnOhs() {
    return nodesType.equalsIgnoreCase(OSN) && osnNodes != null && osnNodes.indexOf(OSN_OHS) >= 0 ;
  }

  public boolean isOsnNodeMangers() {
    return nodesType.equalsIgnoreCase(OSN) && osnNodes != null && osnNodes.indexOf(NM) >= 0 ;
  }

  /**
   * A full IDM tier counts every node as selected; otherwise the name must equal an idm_nodes
   * entry, ignoring case.
   */
  private boolean isIdmNodeSelected(String nodeName){
    if(isFullIDMTier())
      return true;
    if(nodesType.equalsIgnoreCase(IDM) && idmNodesArr != null){
      for(String idmNode : idmNodesArr){
        if( idmNode.equalsIgnoreCase(nodeName)){
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Builds a context for the upper-cased user name and installs it through
   * EMSecurityContext.setSecurityContext before returning it. Failures are rethrown as
   * CredentialException; a null name returns null.
   */
  private EMSecurityContext getSecurityContext( String uName) throws CredentialException {
    if( uName != null){
      EMUserInfo userInfo = null;
      EMSecurityContext sc = null;
      try{
        userInfo = new EMUserInfo();
        userInfo.setEMUser(uName.toUpperCase(Locale.US));
        sc = new EMSecurityContext(userInfo);
        EMSecurityContext context = sc;
        EMSecurityContext.setSecurityContext(sc);
        return sc;
      }catch (Exception e) {
        e.printStackTrace();
        throw new CredentialException(e.getMessage(), e.getCause());
      }

    }else{
      return null;
    }
  }

  /**
   * Ignores a null message id. The first error creates m_exception. Errors are scoped to a Target
   * or Variable when one is given, and otherwise to the object's string form or null.
   */
  private void addError(Object object, String errNlsId, Object ... messageParams){
    if (s_log.isFinestEnabled())
    {
      s_log.entering(ProcessControlJobParamsPreparer.class.getName(), "addError", new Object[] { object, errNlsId, messageParams });
    }
    // Handle invalid error ID
    if (errNlsId == null)
    {
      s_log.warning("Error ID cannot be null.",new Object[0]);
      return;
    }

    // Initialize the JobValidationException if needed
    if (m_exception == null)
    {
      m_exception = new JobValidationException(s_rscBundle);
    }

    // Add the error to the validation exception
    if (object instanceof oracle.sysman.emSDK.job.model.Target)
    {
      m_exception.addError((oracle.sysman.emSDK.job.model.Target) object, s_rscBundle, errNlsId, messageParams);
    }
    else if (object instanceof Variable)
    {
      m_exception.addError((Variable) object, s_rscBundle, errNlsId, messageParams);
    }
    else
    {
      String obj = null;
      if (object instanceof String)
      {
        obj = (String) object;
      }
      else if (object != null)
      {
        obj = object.toString();
      }
      m_exception.addError(obj, s_rscBundle, errNlsId, messageParams);
    }
  }
  
  /**
   * Both setters take effect only when called before validateJob, since
   * generateAdditionalJobParams skips its own lookup only when these fields are already non-null.
   */
  public void setHostCredRef(EMCredentialReference hostCredsRef){
    this.hostCredsRef = hostCredsRef;
  }

  public void setPcsInput( FusionInstanceProcessControlInput pcsInput ) {
    this.pcsInput = pcsInput;
  }

  /**
   * pcsInput receives the selected OSN and IDM maps but the unfiltered FA map, before
   * TargetSelectionUpdator is built from it.
   */
  private void updateTargetsMapToPcsInput(){
    pcsInput.setOsnTargetsPerHostMap( osnHostTargetsMap );
    pcsInput.setFaTargetsPerHostMap(allFaHostTargetsMap);
    pcsInput.setIdmTargetsPerHostMap(idmHostTargetsMap);
  }

  /**
   * Copies the selection flags from validateVariables into a freshly built pcsInput. The
   * component-level setters for FA and IDM are called only when components were given, so
   * otherwise those flags keep the input's defaults.
   */
  private void updatePCSInput() throws SQLException{
      pcsInput.setAllTiers(isAllNodes);
      pcsInput.setFaTier(isFaNodes);
      boolean isFullFa = isFullFATier();
      pcsInput.setFullFATier(isFullFa);
      pcsInput.setAdminServersOnly(adminServersOnly);
      pcsInput.setLicensedServersOnly(licensedServersOnly);
      pcsInput.setBlackoutTargets(blackoutTargets);

      pcsInput.setPartialFATier(! isFullFa);
        pcsInput.setDomains(isFaDomains());
        pcsInput.setServers(isFaServers());
        pcsInput.setClusters(isFaClusters());
        pcsInput.setNodeManager( isNodeManager());
        boolean  isFaComp = isFaComponents();
        if ( isFaComp ){
          pcsInput.setComponents(isFaComp);
          pcsInput.setIir(isIir());
          pcsInput.setGop(isGop());
          pcsInput.setOhs(isOhs());
          pcsInput.setWebchat(isWebchat());
          pcsInput.setBi(isBi());
        }
        pcsInput.setIdmTier(isIdmNodes);
        boolean isFullIDM = isFullIDMTier();
        pcsInput.setFullIDMTier(isFullIDM);
        pcsInput.setPartialIDMTier(! isFullIDM);
          pcsInput.setOidDomain( isOidDomain() );
          pcsInput.setOimDomain( isOimDomain() );
          pcsInput.setAuthOhs( isAuthOhs() );
          pcsInput.setIdmServers(isIdmServers());
          pcsInput.setIdmDomains(isIdmDomains());
          pcsInput.isIdmNodeManagers();
          boolean isIdmComp= isIdmComponents();
          if( isIdmComp ){
            pcsInput.setIdmComponents(isIdmComp);
            pcsInput.setOif(isOif());
            pcsInput.setOdsm(isOdsm());
            pcsInput.setOid(isOid());         
          }
          pcsInput.setOsnTier(isOsnNodes);
          boolean isFullOSN = isFullOSNTier();
          pcsInput.setFullOSNTier(isFullOSN);
          pcsInput.setPartialOSNTier(! isFullOSN);
            pcsInput.setOsnAdminServer(isOsnAdminServer());
            pcsInput.setOsnManagedServers(isOsnManagedServers());
            pcsInput.setOsnOhs(isOsnOhs());
            pcsInput.setOsnNodeManagers(isOsnNodeMangers());     
  }


  /**
   * FA targets are always passed through TargetSelectionUpdator; IDM and OSN targets only when
   * pcsInput reports an association to that tier.
   */
  private void updateTargets() throws SQLException{
    updateTargetsMapToPcsInput();
    TargetSelectionUpdator targetsUpdator = new TargetSelectionUpdator(pcsInput, m_repConn); 
    String errorMessage = null;
    faHostTargetsMap = targetsUpdator.getUpdatedFaTargets(faHostTargetsMap);
    if( pcsInput.isAssocToIdmExists() ){
      idmHostTargetsMap = targetsUpdator.getUpdatedIdmTargets(idmHostTargetsMap);
    }
    if( pcsInput.isAssocToOsnExists() ){
      osnHostTargetsMap = targetsUpdator.getUpdatedOsnTargets(osnHostTargetsMap);
    }
    if( errorMessage != null && ! errorMessage.trim().equals("")){
      addError(null, "FPJV_ERROR_IN_TARGET_SELECTION", errorMessage);
    }
  }


  /**
   * Keeps only well-formed "host:target:type" entries of type weblogic_j2eeserver.
   * ["h1:s1:weblogic_j2eeserver", "h1:s2:weblogic_j2eeserver", "h1:d:weblogic_domain"] gives
   * {h1="s1,s2"}; an entry with a ':' inside the target name splits into more than three parts and
   * is dropped.
   */
  private Map<String,String> getServerTargetsPerHost(String[] hostsTargetArr){
    Map<String,String> hostsTargetMap = new HashMap<String, String>();
    String targetsStr  = "";
    String host = null;
    String target = null;
    String type = null;
    if(hostsTargetArr != null){
      for(String hostTargetDetails : hostsTargetArr){
        if(hostTargetDetails != null && ! hostTargetDetails.trim().equals("")){
          String[] arr = hostTargetDetails.split(":");
          if( arr != null &&  arr.length == 3){
            host = arr[0];
            target = arr[1];
            type = arr[2];
            if( type.equals("weblogic_j2eeserver") ){
              if( hostsTargetMap.get(host) != null ){
                targetsStr = hostsTargetMap.get(host) + "," + arr[1] ;
              }else{
                targetsStr = arr[1];
              }
              hostsTargetMap.put(host, targetsStr);
            }
          }
        }
      }      
    }
    s_log.info("getServerTargetsPerHost() :: Host Target Map " + hostsTargetMap, new Object[0]);
    return hostsTargetMap;
  }

  /**
   * Returns the middleware home of the first weblogic_j2eeserver member of the OSN domain in the
   * map's iteration order, or null when the domain name is blank or has no such member.
   */
  private String getMiddlewareHomeForOSN() throws SQLException {
    String mwHome = null;
    if(osnDomainName != null && !osnDomainName.equals("")){
      Map<String, String> targetMap = ProcessControlSQLUtil.getMembersOfATarget(osnDomainName, "weblogic_domain", m_repConn);
      if(targetMap != null && ! targetMap.isEmpty()){
        Iterator<String> itr = targetMap.keySet().iterator();
        String targetName = null;
        while(itr.hasNext()){
          targetName = itr.next(); 
          if(targetMap.get(targetName).equals("weblogic_j2eeserver")){
            mwHome = ProcessControlSQLUtil.getMiddlewareHomeForWlsTarget(m_repConn,targetName);
            break;
          }
        }        
      }
    }
    return mwHome;
  }

  /**
   * Keeps the part of each admin server value after the first '#', so "T#AdminServer" becomes
   * "AdminServer"; a value without '#' is kept whole because indexOf returns -1 and substring
   * starts at 0. The results are joined with commas.
   */
  private String getAdminServersAsString(Set<String> domains) throws TargetException {
    Collection<String> adminServers = ProcessControlSQLUtil.getAdminServersMap(domains).values();
    List<String> values = new ArrayList<String>();
    for(String val : adminServers){
      values.add(val.substring(val.indexOf("#") + 1));
    }
    return ProcessControlUtil.getCommaSeparatedString(values);
  }
}
