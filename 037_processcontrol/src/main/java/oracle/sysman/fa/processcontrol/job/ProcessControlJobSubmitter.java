/*
 * Builds and submits a start or stop job for a Fusion Applications instance on premises, from the
 * tier, server, domain, cluster and component choices held in a FusionInstanceProcessControlInput.
 * submitFAProcessControlJob drives the flow: it collects the selected hosts per tier, loads the
 * domain display-name map, names the job, resolves host credentials, turns the selections into job
 * parameters, then validates and submits the job through JobManager on the caller's connection.
 * The host lists and the display-name map are fields set in submitFAProcessControlJob and read by
 * prepareJobVariables and its helpers, so those helpers work only after that method has filled
 * them.
 */
package oracle.sysman.fa.processcontrol.job;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.LoggerWrapper;
import oracle.sysman.fa.processcontrol.job.validate.ProcessControlJobParamsPreparer;
import oracle.sysman.fa.processcontrol.model.FusionInstanceProcessControlInput;
import oracle.sysman.fa.processcontrol.model.WlsComponent;
import oracle.sysman.fa.processcontrol.util.ProcessControlSQLUtil;
import oracle.sysman.fa.processcontrol.util.ProcessControlUtil;

/**
* 
* ProcessControlJobSubmitter
* Onpremise Process Control Jobs in OMS
* 
*/
public class ProcessControlJobSubmitter
{
  private static LoggerWrapper s_log  = LoggerWrapper.getLogger(ProcessControlJobSubmitter.class);

  /**
   * Host lists per tier, taken from the key sets of the input's per-host target maps; they stay
   * null until submitFAProcessControlJob runs.
   */
  private List<String> faHostsList = null;
  private List<String> idmHostsList = null;
  private List<String> osnHostsList = null;

  private EMCredentialReference hostCredsRef = null;
  private FusionInstanceProcessControlInput pcsInput = null;

  /**
   * Domain display names loaded by submitFAProcessControlJob before the parameters are built; the
   * FA domain, server and cluster helpers read it.
   */
  private Map<String,String> domainDisaplyNamesMap = null;

  private Connection m_connection = null;

  private String targetName = null;

  /**
   * Keeps the input and the connection for every later query and for the job submission; the
   * target name is copied once here and used as the prefix of the job name.
   */
  public ProcessControlJobSubmitter(FusionInstanceProcessControlInput pcsInput,
                                    Connection conn)
  {
    this.pcsInput = pcsInput;

    this.m_connection = conn;

    this.targetName = pcsInput.getTargetName();
  }

  /**
   * submitFAProcessControlJob - method to submit Onpremise Process Control Jobs
   * @return map holding the execution id and the job name
   */
  public Map<String,String> submitFAProcessControlJob()
  {
    try
    {
      // Only the hosts with selected targets matter, so each tier's list is the key set of its
      // per-host selection map.
      this.faHostsList = ProcessControlUtil.asList(pcsInput.getSelectedFaTargetsPerHostMap().keySet());
      this.idmHostsList = ProcessControlUtil.asList(pcsInput.getSelectedIdmTargetsPerHostMap().keySet());
      this.osnHostsList = ProcessControlUtil.asList(pcsInput.getSelectedOsnTargetsPerHostMap().keySet());
  
      // With no hosts in any tier there is nothing to act on, so the method stops before any
      // database work. The catch block below rethrows this EMApplicationException unchanged.
      if(this.faHostsList.isEmpty() && this.idmHostsList.isEmpty() && this.osnHostsList.isEmpty())
      {
        String errorMessage = ProcessControlUtil.getResourceBundleMsg("NO_HOST_TARGETS_FOR_JOB_SUBMISSION");

        throw new EMApplicationException(MessageType.ERROR,
                                         null,
                                         new LocalizedMessage(errorMessage));
      }
      
      // Must run before prepareJobVariables, because getFADomainsList and the domain server and
      // cluster lookups read this map.
      domainDisaplyNamesMap = ProcessControlSQLUtil.getDomainDisaplyNamesMap(pcsInput.getTargetName(),
                                                                             this.m_connection,
                                                                             pcsInput.getOimDomainName()); 

      String jobName = getJobName();

      Job myJob = null;

      String jobType  = null;

      // The operation flag sets the job type to StartFusionInstance or StopFusionInstance. The
      // same type is passed to the parameter preparer, so the two always agree.
      if(pcsInput.isStartOperation())
      {
        jobType  = "StartFusionInstance";
    
        myJob = new Job(jobName, jobType, ProcessControlUtil.getResourceBundleMsg("START_FUSION_INSTANCE"));
      }
      else
      {
        jobType  = "StopFusionInstance";
    
        myJob = new Job(jobName, jobType, ProcessControlUtil.getResourceBundleMsg("STOP_FUSION_INSTANCE"));
      }

      // The credential reference is stored in a field so the parameter preparer gets the same
      // reference that was resolved here.
      this.hostCredsRef = getHostCredRef(pcsInput.getHostCredsBean());

      Parameter[] params = prepareJobVariables();

      myJob.addVariables((Variable[]) (Object) params);

      myJob.setSchedule(pcsInput.getScheduleBean());

      ProcessControlJobParamsPreparer paramsPreparer = new ProcessControlJobParamsPreparer();

      paramsPreparer.setJobType(jobType);

      paramsPreparer.setHostCredRef(this.hostCredsRef);

      paramsPreparer.setPcsInput(this.pcsInput);

      // Validation runs on the fully built job, with variables and schedule attached, before
      // JobManager submits it on the same connection.
      paramsPreparer.validateJob(this.m_connection, myJob, "target_menu");

      JobManager.instance().submitJob(this.m_connection, myJob);

      s_log.info("Job submitted");

      // The execution id is read after submission and returned with the generated job name under
      // the keys execId and jobName.
      String execId = myJob.getExecutionId();

      Map<String,String> jobMap = new HashMap<String,String>();

      jobMap.put("execId", execId);

      jobMap.put("jobName", jobName);

      return jobMap;
    }
    catch(Exception e)
    {
      // Application exceptions already hold a user-facing message, so they pass through as they
      // are. Any other exception is logged and wrapped, using its own message or, when that is
      // null, the ERROR_SUBMITTING_FA_JOB bundle text.
      if(e instanceof EMApplicationException)
      {
        throw (EMApplicationException)e;
      }

      String errorMessage = e.getMessage();

      if(errorMessage == null)
      {
        errorMessage = ProcessControlUtil.getResourceBundleMsg("ERROR_SUBMITTING_FA_JOB");
      }

      s_log.error(errorMessage, e);

      LocalizedMessage conciseMesage = new LocalizedMessage(errorMessage);

      throw new EMApplicationException(MessageType.ERROR,
                                       null,
                                       conciseMesage);
    }
  }

  /**
   * Method prepareJobVariables
   * @return Array of Parameter
   * @throws SQLException
   * @throws TargetException
   */
  private Parameter[] prepareJobVariables() throws SQLException, TargetException
  {
    // Five general parameters are always sent: pod name, node type and the three flags.
    // Tier-specific parameters follow only for tiers that are selected but not taken as a whole.
    Parameter[] genParams = new Parameter[5];

    genParams[0] = new Parameter("pod_name", pcsInput.getTargetName());

    genParams[1] = new Parameter("nodes_type", getNodesType());

    genParams[2] = new Parameter("licensed_servers_only", String.valueOf(pcsInput.isLicensedServersOnly()));

    genParams[3] = new Parameter("admin_servers_only", String.valueOf(pcsInput.isAdminServersOnly()));

    genParams[4] = new Parameter("blackout_targets", String.valueOf(pcsInput.isBlackoutTargets()));
    
    Parameter[] faParams = new Parameter[0];

    Parameter[] idmParams = new Parameter[0];

    Parameter[] osnParams = new Parameter[0];

    // FA parameters are built only when FA hosts exist and the FA tier is chosen partially,
    // without the admin-servers-only mode. The array holds one slot per selected group: 2 when
    // servers, domains or clusters are chosen together with node manager or components, otherwise
    // 1.
    if(this.faHostsList != null &&
       !this.faHostsList.isEmpty() && 
       pcsInput.isFaTier() &&
       !pcsInput.isFullFATier() && 
       !pcsInput.isAdminServersOnly())
    {
      if((pcsInput.isFaServersOrDomainsOrClusters() && (pcsInput.isNodeManager() || pcsInput.isComponents())))
      {
        faParams = new Parameter[2];
      }
      else
      {
        if(pcsInput.isFaServersOrDomainsOrClusters() ||
           pcsInput.isNodeManager()  ||
           pcsInput.isComponents())
        {
          faParams = new Parameter[1];
        }
      }

      String faServersStr  = "";
      String faClustersStr = "";
      String faDomainsStr  = "";
      String faCompStr = "";

      // Domains take precedence over clusters, and clusters over servers, so at most one of the
      // three strings is filled.
      if(pcsInput.isFaServersOrDomainsOrClusters())
      {
        if(pcsInput.isFaDomainsSelected())
        {
          faDomainsStr = ProcessControlUtil.getCommaSeparatedString(getFADomainsList());
        }
        else if(pcsInput.isFaClustersSelected())
        {
          faClustersStr = ProcessControlUtil.getCommaSeparatedString(getFADomainClustersList());
        }
        else
        {
          faServersStr = ProcessControlUtil.getCommaSeparatedString(getFADomainServersList());
        }
      }
  
      faCompStr = getCommaSeparatedFAComponentsString();

      // index packs the non-empty strings into the front of faParams in a fixed order: servers,
      // clusters, domains, components. For example, servers plus node manager gives fa_servers,
      // then fa_components="nm", filling both slots.
      int index = 0;

      if(faServersStr != null && !faServersStr.equals(""))
      {
        faParams[index] = new Parameter("fa_servers", faServersStr);
        index++;
      }

      if(faClustersStr != null && !faClustersStr.equals(""))
      {
        faParams[index] = new Parameter("fa_clusters", faClustersStr);
        index++;
      }

      if(faDomainsStr != null && !faDomainsStr.equals(""))
      {
        faParams[index] = new Parameter("fa_domains", faDomainsStr);
        index++;
      }

      if(faCompStr != null && !faCompStr.equals(""))
      {
        faParams[index] = new Parameter("fa_components", faCompStr);
        index++;
      }
    }

    // IDM parameters depend on the release. From release 7 they mirror the FA scheme (servers or
    // domain, then components). Earlier releases send a single idm_nodes list built from the OIM,
    // OID and auth OHS flags.
    if(this.idmHostsList != null && !this.idmHostsList.isEmpty() && pcsInput.isIdmTier() && 
       !pcsInput.isFullIDMTier())
    {
      if(pcsInput.isRel7Onwards())
      {
        if(!pcsInput.isAdminServersOnly())
        {
          String idmDomain = pcsInput.getOimDomainName();
          // Keeps only the part after the last '/'. For example, "/farm/IDMDomain" becomes
          // "IDMDomain"; a name with no '/' gives lastIndexOf -1, so substring(0) keeps the whole
          // name.
          idmDomain = idmDomain.substring(idmDomain.lastIndexOf("/") + 1);
          
          if(pcsInput.isIdmServersOrDomains() &&
             (pcsInput.isIdmNodeManagers() || pcsInput.isIdmComponents()))
          {
            idmParams = new Parameter[2];
          }
          else
          {
            if(pcsInput.isIdmServersOrDomains() ||
               pcsInput.isIdmNodeManagers()  ||
               pcsInput.isIdmComponents())
            {
              idmParams = new Parameter[1];
            }
          }
  
          String idmServersStr  = "";
          String idmDomainsStr  = "";
  
          String idmCompStr = "";
  
          if(pcsInput.isIdmServersOrDomains())
          {
            // In the IDM tier a domain choice always means the single OIM domain name. Otherwise
            // the servers are listed as domain:server pairs.
            if(pcsInput.isIdmDomainsSelected())
            {
              idmDomainsStr = idmDomain;
            }
            else
            {
              idmServersStr = ProcessControlUtil.getCommaSeparatedString(getIDMDomainServersList());
            }
          }
      
          idmCompStr = getCommaSeparatedIDMComponentsString();
  
          int index = 0;

          if(idmServersStr != null && !idmServersStr.equals(""))
          {
            idmParams[index] = new Parameter("idm_servers", idmServersStr);
            index++;
          }

          if(idmDomainsStr != null && !idmDomainsStr.equals(""))
          {
            idmParams[index] = new Parameter("idm_domains", idmDomainsStr);
            index++;
          }

          if(idmCompStr != null && !idmCompStr.equals(""))
          {
            idmParams[index] = new Parameter("idm_components", idmCompStr);
            index++;
          }
        }
      }
      else
      {
        String idmNodes = "";

        if(pcsInput.isOimDomain())
        {
          idmNodes += "oim,";
        }

        if(pcsInput.isOidDomain())
        {
          idmNodes += "oid,";
        }
    
        if(pcsInput.isAuthOhs())
        {
          idmNodes += "authohs,";
        }
  
        // The trailing comma left by the appends is removed. For example, "oim,oid," becomes
        // "oim,oid"; an empty string is left empty.
        if(idmNodes.endsWith(","))
        {
          idmNodes = idmNodes.substring(0, idmNodes.length() - 1);
        }
      
        idmParams = new Parameter[1];

        idmParams[0] = new Parameter("idm_nodes", idmNodes);
      }
    }

    // OSN is sent as one osn_nodes list. In admin-servers-only mode the admin server is forced in
    // and the other OSN choices are skipped.
    if(this.osnHostsList != null && !this.osnHostsList.isEmpty() && pcsInput.isOsnTier() && 
       !pcsInput.isFullOSNTier())
    {
      String osnNodes = "";

      if(pcsInput.isOsnAdminServer() || pcsInput.isAdminServersOnly())
      {
        osnNodes += "osn_admin,";
      }
  
      if(!pcsInput.isAdminServersOnly())
      {
        if(pcsInput.isOsnManagedServers())
        {
          osnNodes += "osn_managed,";
        }

        if(pcsInput.isOsnOhs())
        {
          osnNodes += "osn_ohs,";
        }
            
        if(pcsInput.isOsnNodeManagers())
        {
          osnNodes += "nm,";
        }
        
        if(osnNodes.endsWith(","))
        {
          osnNodes = osnNodes.substring(0, osnNodes.length() - 1);
        }
      }
      
      osnParams = new Parameter[1];

      osnParams[0] = new Parameter("osn_nodes", osnNodes);
    }

    // Concatenates the groups in a fixed order (general, FA, IDM, OSN). Unselected groups are
    // zero-length arrays, so they add no slots; for example, 5 general plus 2 FA parameters gives
    // 7.
    Parameter[] finalParams = new Parameter[genParams.length + faParams.length + idmParams.length + osnParams.length];

    int paramIndex = 0;

    for(Parameter param : genParams)
    {
      finalParams[paramIndex] = param;

      paramIndex++;
    }
      
    for(Parameter param : faParams)
    {
      finalParams[paramIndex] = param;

      paramIndex++;
    }

    for(Parameter param : idmParams)
    {
      finalParams[paramIndex] = param;

      paramIndex++;
    }

    for(Parameter param : osnParams)
    {
      finalParams[paramIndex] = param;

      paramIndex++;
    }
    
    return finalParams;
  }

  /**
   * Node manager is listed whenever it is selected. The individual components (ohs, webchat, gop,
   * iir, bi) count only when the components flag is set. For example, nm with ohs and bi gives
   * "nm,ohs,bi"; with nothing selected the result is "".
   */
  private String getCommaSeparatedFAComponentsString()
  {
    String faCompStr = "";

    if(pcsInput.isNodeManager())
    {
      faCompStr += "nm,";
    }

    if(pcsInput.isComponents())
    {
      if(pcsInput.isOhs())
      {
        faCompStr += "ohs,";
      }
      
      if(pcsInput.isWebchat())
      {
        faCompStr += "webchat,";
      }
      
      if(pcsInput.isGop())
      {
        faCompStr += "gop,";
      }
      
      if(pcsInput.isIir())
      {
        faCompStr += "iir,";
      }
      
      if(pcsInput.isBi())
      {
        faCompStr += "bi,";
      }
    }
    
    if(faCompStr.endsWith(","))
    {
      faCompStr = faCompStr.substring(0, faCompStr.length() - 1);
    }

    return faCompStr;
  }

  /**
   * Same pattern as the FA list, for the IDM node manager and the ohs, oid, oif and odsm
   * components. The auth OHS flag maps to the plain "ohs" token here.
   */
  private String getCommaSeparatedIDMComponentsString()
  {
    String idmCompStr = "";

    if(pcsInput.isIdmNodeManagers())
    {
      idmCompStr += "nm,";
    }

    if(pcsInput.isIdmComponents())
    {
      if(pcsInput.isAuthOhs())
      {
        idmCompStr += "ohs,";
      }
      
      if(pcsInput.isOid())
      {
        idmCompStr += "oid,";
      }
      
      if(pcsInput.isOif())
      {
        idmCompStr += "oif,";
      }
      
      if(pcsInput.isOdsm())
      {
        idmCompStr += "odsm,";
      }
    }
    
    if(idmCompStr.endsWith(","))
    {
      idmCompStr = idmCompStr.substring(0, idmCompStr.length() - 1);
    }

    return idmCompStr;
  }

  /**
   * getHostCredRef - method to get host credential reference
   * @param hostCredsBean
   * @return
   */
  private EMCredentialReference getHostCredRef(EMCredsSegmentBean hostCredsBean)
  {
    // Delegates to ProcessControlUtil with this submitter's connection.
    return ProcessControlUtil.getCredentialReference(hostCredsBean, this.m_connection);
  }

  /**
   * getJobName - method to get Job name
   * @return
   */
  private String getJobName()
  {
    // The name is target_operation plus tier suffixes. Tiers are tested in the order all, OSN,
    // IDM, FA, which differs from getNodesType (all, IDM, FA, OSN). For example, target pod1
    // stopping FA servers with node manager gives "pod1_stop_fa_servers_nm".
    String jobName = this.targetName + "_" + getOperation();
    
    if(pcsInput.isAllTiers())
    {
      jobName += "_all";
    }
    else if(pcsInput.isOsnTier())
    {
      jobName += "_osn";

      if(pcsInput.isFullOSNTier())
      {
        jobName += "_full";
      }
      else
      {
        if(pcsInput.isOsnAdminServer())
        {
          jobName += "_admin";
        }

        if(pcsInput.isOsnManagedServers())
        {
          jobName += "_managed";
        }
              
        if(pcsInput.isOsnOhs())
        {
          jobName += "_ohs";
        }
      }
    }
    else if(pcsInput.isIdmTier())
    {
      jobName += "_idm";

      if(pcsInput.isFullIDMTier())
      {
        jobName += "_full";
      }
      else
      {
        if(pcsInput.isOidDomain())
        {
          jobName += "_oid";
        }
  
        if(pcsInput.isOimDomain())
        {
          jobName += "_oim";
        }
          
        if(pcsInput.isAuthOhs())
        {
          jobName += "_authohs";
        }      
      }
    }
    else if(pcsInput.isFaTier())
    {
      jobName += "_fa";

      if(pcsInput.isFullFATier())
      {
        jobName += "_full";
      }
      else
      {
        if(pcsInput.isFaServersOrDomainsOrClusters())
        {
          // The name uses isDomains and isClusters, while prepareJobVariables chooses with
          // isFaDomainsSelected and isFaClustersSelected.
          if(pcsInput.isDomains())
          {
            jobName += "_domains";
          }
          else if(pcsInput.isClusters())
          {
            jobName += "_clusters";
          }
          else
          {
            jobName += "_servers";
          }
        }

        if(pcsInput.isNodeManager())
        {
          jobName += "_nm";
        }

        if(pcsInput.isComponents())
        {
          jobName += "_components";
        }
      }
    }

    // The descriptive part is cut to 43 characters before the timestamp is added. The suffix "_"
    // plus "MM-dd-yyyy HH:mm:ss" is 20 characters, so names are at most 63 characters long.
    if(jobName.length()>43)
    {
      jobName = jobName.substring(0, 43);
    }

    // The current time is formatted with Locale.US, so the timestamp text does not depend on the
    // server locale. It makes repeated submissions of the same selection get different names, at
    // one-second resolution.
    String strKey = Long.toString(System.currentTimeMillis());
        
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.US);

    jobName = jobName + "_" + sdf.format(new Date(Long.parseLong(strKey)));

    return jobName;
  }

  /**
   * getFADomainsList - method to get FA Domains List
   * @return
   * @throws SQLException
   */
  private List<String> getFADomainsList() throws SQLException
  {
    List<String> domains = new ArrayList<String>();

    // For all tiers or a full FA tier every loaded domain display name is used. Otherwise only the
    // WebLogic domains marked selected in the input are used, and none when FA domains are not
    // selected.
    if(pcsInput.isAllTiers() || pcsInput.isFullFATier())
    {
      Collection<String> displayNames = domainDisaplyNamesMap.values();
      
      for(String displayName : displayNames)
      {
        domains.add(displayName);
      }
    }
    else
    {
      if(pcsInput.isFaDomainsSelected())
      {
        List<WlsComponent> wlsDomains = pcsInput.getWeblogicDomains();
          
        for(int i = 0; i < wlsDomains.size(); i++)
        {
          WlsComponent wls = wlsDomains.get(i);

          if(wls.isSelected())
          {
            domains.add(wls.getDisplayName());
          }
        }
      }
    }

    return domains;
  }
  
  /**
   * getFADomainServersList - method to get F Domain Server List
   * @return
   * @throws SQLException
   */
  private List<String> getFADomainServersList() throws SQLException
  {
    // ProcessControlSQLUtil fills domainServerMap from the selected servers, the display-name map
    // and the connection. Each entry then becomes value:key. The list follows HashMap iteration
    // order, so its order is not fixed.
    Map<String,String> domainServerMap = new HashMap<String,String>();

    ProcessControlSQLUtil.getDomainServersMap(this.pcsInput.getWeblogicServers(),
                                              domainServerMap,
                                              domainDisaplyNamesMap,
                                              this.m_connection);
    
    List<String> domainServers = new ArrayList<String>();

    Set<Map.Entry<String,String>> entrySet = domainServerMap.entrySet();

    for(Map.Entry<String,String> entry : entrySet)
    {
      domainServers.add(entry.getValue() + ":" + entry.getKey());
    }
   
    return domainServers;
  }
  
  /**
   * getFADomainClustersList - method to get FA Domain Cluster list
   * @return
   * @throws SQLException
   */
  private List<String> getFADomainClustersList() throws SQLException
  {
    // Same as the server lookup but for the selected clusters; each map entry becomes value:key in
    // HashMap iteration order.
    Map<String,String> domainClusterMap = new HashMap<String,String>();

    ProcessControlSQLUtil.getDomainClustersMap(this.pcsInput.getWeblogicClusters(), 
                                               domainClusterMap,
                                               domainDisaplyNamesMap,
                                               this.m_connection);
    
    List<String> domainServers = new ArrayList<String>();

    Set<Map.Entry<String,String>> entrySet = domainClusterMap.entrySet();

    for(Map.Entry<String,String> entry : entrySet)
    {
      domainServers.add(entry.getValue() + ":" + entry.getKey());
    }
   
    return domainServers;
  }
  
  /**
   * getIDMDomainServersList 
   * @return
   * @throws SQLException
   */
  private List<String> getIDMDomainServersList() throws SQLException
  {
    List<String> domainServers = new ArrayList<String>();

    // Every IDM server in the input is paired with the last path segment of the OIM domain name.
    // For example, server oim_server1 in "/farm/IDMDomain" gives "IDMDomain:oim_server1".
    String idmDomain = pcsInput.getOimDomainName();
    idmDomain = idmDomain.substring(idmDomain.lastIndexOf("/") + 1);
      
    List<WlsComponent> wlsServers = pcsInput.getIdmWeblogicServers();

    for (WlsComponent server : wlsServers)
    {
      domainServers.add((idmDomain + ":" + server.getDisplayName()));
    }

    return domainServers;
  }  

  /**
   * getOperation - method to get Operation
   * @return
   */
  private String getOperation()
  {
    return pcsInput.isStartOperation() ? "start" : "stop";
  }

  /**
   * 
   * getNodesType
   * @return
   */
  private String getNodesType()
  {
    // Returns the first matching tier in the order all, IDM, FA, OSN, and an empty string when no
    // tier flag is set. The result is sent as the nodes_type parameter.
    if(pcsInput.isAllTiers())
    {
      return "all";
    }
    if(pcsInput.isIdmTier())
    {
      return "idm";
    }
    if(pcsInput.isFaTier())
    {
      return "fa";
    }
    if(pcsInput.isOsnTier())
    {
      return "osn";
    }
    
    return "";
  }
}
