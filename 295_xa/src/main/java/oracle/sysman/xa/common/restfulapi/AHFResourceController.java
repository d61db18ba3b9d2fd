/*
 * Exposes JAX-RS endpoints under /ahf that turn JSON requests into submitted deployment
 * procedures, plus two read endpoints. The download, privileged-install and balance-report
 * endpoints build a procedure configuration themselves: they call initContext, fetch the latest
 * procedure by name from a ProcedureManager built on repoConn, add host targets to its
 * installHostList and write per-host scalar values before submitting. The upgrade, auto-upgrade,
 * execute, autorun, stage and metrics endpoints pass the payload to the shared
 * AHFManagementService, wrap the returned submission id with AHFSuccessResponse, and turn an
 * AHFException into an error with AHFErrorResponse. Failures come back as hand-built JSON message
 * bodies with an HTTP error status.
 */
package oracle.sysman.xa.common.restfulapi;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.ResponseBuilder;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.UriBuilder;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.xa.common.ahf.AHFConstants;
import oracle.sysman.xa.common.ahf.AHFException;
import oracle.sysman.xa.common.ahf.AHFUtil;
import oracle.sysman.xa.common.restfulapi.pojo.AHFBalanceRunReport;
import oracle.sysman.xa.common.restfulapi.pojo.AHFCommand;
import oracle.sysman.xa.common.restfulapi.pojo.AHFInstallConfig;
import oracle.sysman.xa.common.restfulapi.pojo.AHFMetricCollection;
import oracle.sysman.xa.common.restfulapi.pojo.AHFMultiHostDownloadRequest;
import oracle.sysman.xa.common.restfulapi.pojo.AHFStageInstaller;
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgrade;
import oracle.sysman.xa.common.restfulapi.pojo.AHFUpgradeConfiguration;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

/*
 * Class to handle AHF related REST APIs
 */
@Path("/ahf")
public class AHFResourceController extends AbstractService
{
  /**
   * Service used by the delegating action endpoints; only its returned submission id or its
   * AHFException is used here.
   */
  private final AHFManagementService ahfMgmtService;
  private Logger                     logger = LogManager.getLogger(AHFResourceController.class);

  public AHFResourceController()
  {
    // Built directly in the constructor, so each controller instance holds its own service object.
    ahfMgmtService = new AHFManagementServiceImpl();
  }

  /** AHF download **/
  @POST
  @Path("actions/download")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response download(List<AHFMultiHostDownloadRequest> hosts)
  {
    // Name of the procedure fetched and configured below; the configuration instance is named by
    // appending _1 to it.
    String dpName = "AHFMultiHostDownloadExport";
    try
    {
      // Called before repoConn, inherited from the base class, is used to build the procedure
      // manager.
      initContext();

      logger.info("Download action payload:" + hosts);

      ProcedureManager procMgr = ProcedureManagerFactory.instance(repoConn).getManager();

      Procedure proc = procMgr.getLatestOOBProcByName(dpName);

      ProcedureConfiguration procConfig = procMgr.createProcedureConfiguration(dpName + "_1", proc);

      ConfigData configData = procConfig.getConfigData();

      // Each request entry becomes one target in the installHostList list, with host name and
      // target type taken straight from the entry.
      TargetList exaHostList = configData.getTargetList("installHostList");
      Target exaHost = null;
      // Iterating a null list throws, which lands in the catch block below and returns a 500.
      for (AHFMultiHostDownloadRequest host : hosts)
      {
        exaHost = exaHostList.createTarget(host.getHost(), host.getTargetType());

        AHFUtil.writeScalar(exaHost, "AHFExtractDir", host.getStaginglocation());
        AHFUtil.writeScalar(exaHost, "credentialName", host.getCredential());
        AHFUtil.writeScalar(exaHost, "credentialOwnerName", host.getCredentialOwnerName());
        AHFUtil.writeScalar(exaHost, "credentialSetName", host.getCredentialSet());
        // Remote-agent hosts need extra values. The check runs per entry, so one bad entry after
        // several good ones still rejects the whole request with 400 and nothing is submitted.
        if("oracle_si_host_remote".equals(host.getTargetType())){
          // Remote agent support: check if remote agent host and remote agent creds are present
          if(host.getAgentHost() == null || host.getAgentHost().isEmpty() || host.getAgentCredential() == null
              || host.getAgentCredential().isEmpty()){
            return Response.status(Response.Status.BAD_REQUEST)
                .entity("{\"message\":\"Error occured while submitting procedure " + dpName
                    + ". Remote agent attributes missing. \"}")
                .build();
          }
          AHFUtil.writeScalar(exaHost, "remoteAgentHost", host.getAgentHost());
          AHFUtil.writeScalar(exaHost, "remoteAgentHostCred", host.getAgentCredential());
          // The agent credential owner comes from the same credentialOwnerName field used for the
          // host credential.
          AHFUtil.writeScalar(exaHost, "remoteAgentHostCredOwner", host.getCredentialOwnerName());
        }
      }

      // Submission happens once, after every target is added, so a single procedure run covers all
      // requested hosts.
      String submissionId = procMgr.submitProcedure(procConfig);
      return buildSuccessResponse(
          "Successfully submitted the procedure 'AHFMultiHostDownloadExport " + submissionId + "'.",
          Status.CREATED.toString());
    }
    catch (Exception e)
    {
      // Double quotes in the exception message are replaced with two single quotes to keep the
      // hand-built JSON string well formed; String.valueOf turns a null message into the text
      // null.
      return Response.status(Status.INTERNAL_SERVER_ERROR)
          .entity("{\"message\":\"Error occured while submitting AHF Download and Export Procedure. " + String.valueOf(e.getMessage()).replaceAll("\"","''") + "\"}")
          .build();
    }
  }

  /** AHF privileged install action **/
  @POST
  @Path("actions/privInstall")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response submitAHFInstallConfigureDP(AHFInstallConfig host)
  {
    try
    {
      initContext();
    
      EMSecurityContext secContext = this.secContext;
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      // The caller's credential GUID resolves to a reference that supplies the auth scheme for the
      // agent operations below and, later, the credential attached to the procedure target.
      EMCredentialReference credRef = cs.getCredentialReference(host.getInstallHostcredentialGUID());

      //Check if AHF is already installed on this host
      TMAuthScheme tmAuth = credRef.getTMAuthScheme(host.getHostName(), "host");
      String emdURL = TargetManager.getInstance().getAgentEmdUrl(host.getHostName(), "host");
      // A privileged client for the host's agent runs the commands below on the target host: head,
      // getent, ahf --version and ping.
      TMClient tmc = TMClientFactory.getTMPrivilegedClient(TMClientFactory.getAgentTargetID(emdURL));
      TMUserDefinedOperation op = null;
      TMOperationOutput out = null;
      // ahfLoc starts null, so the first lookup always runs; each later lookup runs only while no
      // non-blank location has been found.
      String ahfLoc = null;
      
      // Only operations prev and new run discovery; any other value skips straight to the
      // repository connectivity check.
      if(host.getOperation().equals("prev") || host.getOperation().equals("new"))
      {
        // Each location file is read with head -n 1, so only its first line, trimmed, is taken as
        // the installation directory.
        String ahfLocFileValCmd = "head";
        TMOperationStatus status = null;
          //Ahf Loc File in /opt
          if(ahfLoc == null || ahfLoc.equals(""))
        {
            try
            {
                op = new TMUserDefinedOperation(ahfLocFileValCmd, Arrays.asList("-n","1","/opt/oracle.ahf.loc"));
                out = op.output();
                status = tmc.performOperation(op, tmAuth, null, out); 
            
                // Output is used only when the operation has finished and reported SUCCEEDED;
                // otherwise ahfLoc stays unset.
                if(status.isDone() && status.equals(TMOperationStatus.SUCCEEDED))
                {
                    ahfLoc = (out.getOutput()).trim();
                }
            }
            catch (Exception ex)
            {
                logger.info(ex);
            }
        }

        //Ahf Loc File in /etc
          if(ahfLoc == null || ahfLoc.equals(""))
        {
            try
            {
                op = new TMUserDefinedOperation(ahfLocFileValCmd, Arrays.asList("-n","1","/etc/oracle.ahf.loc"));
                out = op.output();
                status = tmc.performOperation(op, tmAuth, null, out); 
            
                if(status.isDone() && status.equals(TMOperationStatus.SUCCEEDED))
                {
                    ahfLoc = (out.getOutput()).trim();
                }
            }
            catch (Exception ex)
            {
                logger.info(ex);
            }
        }

        //Ahf Loc File in home location
        if(ahfLoc == null || ahfLoc.equals(""))
        {
            try
            {
                String username = credRef.getCredential().getTargetUsername();
                String homeDirectory = null;
                // getent passwd prints one colon-separated record:
                // name:x:1000:1000:comment:/home/name:/bin/bash splits into seven fields, and
                // index 5 is /home/name.
                op = new TMUserDefinedOperation("getent" , Arrays.asList("passwd",username));
                out = op.output();
                status = tmc.performOperation(op, tmAuth, null, out); 
                if(status.isDone() && status.equals(TMOperationStatus.SUCCEEDED))
                {
                    homeDirectory = (out.getOutput()).trim();
                    if(!homeDirectory.isEmpty())
                    {
                        String[] getHomeDir = homeDirectory.split(":");
                        homeDirectory = getHomeDir[5];
                    }
                }
                op = new TMUserDefinedOperation(ahfLocFileValCmd, Arrays.asList("-n","1",homeDirectory+"/oracle.ahf.loc"));
                out = op.output();
                status = tmc.performOperation(op, tmAuth, null, out); 
                if(status.isDone() && status.equals(TMOperationStatus.SUCCEEDED))
                {
                    ahfLoc = (out.getOutput()).trim();
                }
              }
            catch (Exception ex)
              {
                 logger.info(ex);
                 return Response.status(Status.INTERNAL_SERVER_ERROR)
                 .entity("{\"message\":\"" + ex.getLocalizedMessage() +  " \"}").build();
            }
        }

        if(host.getOperation().equals("new"))
        {
        // Any location found, unless blank, counts as an existing installation and blocks a
        // new install. Otherwise the caller's staging location becomes the install location.
        if(ahfLoc != null && !ahfLoc.isEmpty())
        {
              return Response.status(Status.INTERNAL_SERVER_ERROR)
            .entity("{\"message\":\"Existing AHF installation detected at " + ahfLoc.trim() + " on the host, select the 'Use Existing Installation' option to save and upgrade the installation. \"}").build();
        }
        ahfLoc = host.getStaginglocation();
        }
        else
        {
          // For prev, finding no location after all three lookups is an error because there is no
          // installation to reuse.
          if(host.getOperation().equals("prev") && (ahfLoc == null || ahfLoc.equals("")))
        {
            return Response.status(Status.INTERNAL_SERVER_ERROR)
                .entity("{\"message\":\"Error finding AHF installation. \"}").build(); 
        }
          //Checking for AHF version
          try
          {
              String ahfLocFull = null;
              // The location file may name the oracle.ahf directory itself or its parent:
              // /u01/oracle.ahf and /u01 both give /u01/oracle.ahf/bin/ahf.
              ahfLocFull = ahfLoc.contains("oracle.ahf") ? (ahfLoc + "/bin/ahf") : (ahfLoc + "/oracle.ahf/bin/ahf");
              op = new TMUserDefinedOperation(ahfLocFull, Arrays.asList("--version"));
              out = op.output();
              status = tmc.performOperation(op, tmAuth, null, out);

              if(status.isDone() && status.equals(TMOperationStatus.SUCCEEDED))
            {
                // The version is the output after the prefix AHF version: up to the first newline,
                // so AHF version: V followed by a newline and more lines yields V.
                String version = (out.getOutput()).replaceFirst("AHF version: ", "");
                int newline = version.indexOf("\n");
                // Only when no newline is present is the remainder trimmed; the first-line branch
                // keeps its text untrimmed.
                host.setAhfVersion(newline >= 0 ? version.substring(0,newline) : version.trim());
              }
            else if(status.equals(TMOperationStatus.FAILED))
            {
              return Response.status(Status.INTERNAL_SERVER_ERROR)
                  .entity("{\"message\":\"Error validating AHF installation. \"}").build();
            }
          }
          catch (Exception ex)
          {
              logger.info(ex);
          }
        }
      }

      //Validating repository host connectivity
      Properties props = new Properties();
      // Repository connection properties come from the credential store; when none are returned,
      // the connectivity check is skipped entirely.
      props = ConfigManager.getReposPropFromCredStore(props);
      String omsRepoConnString = null;
      if(!props.isEmpty())
        {
          omsRepoConnString = props.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");

            if(omsRepoConnString.toUpperCase().contains("HOST="))
          {
              // The repository host is found case-insensitively as the text after HOST= up to the
              // next closing parenthesis, so (HOST=repohost)(PORT=1521) gives repohost;
              // upper-casing keeps offsets equal, so start is valid on the original string.
              int start = omsRepoConnString.toUpperCase().indexOf("HOST=");
              int end = omsRepoConnString.indexOf(")",start);
              String repoHostName = omsRepoConnString.substring(start + 5, end);
          //Executing the ping command on target host to validate connectivity
              op = new TMUserDefinedOperation("ping", Arrays.asList("-c","4",repoHostName));
              TMOperationStatus statusPing = null;
              try
              {
                // The ping writes into its own output object, and its text is checked afterwards.
                out = op.output();
                statusPing = tmc.performOperation(op, credRef.getTMAuthScheme(host.getHostName(), "host"), null, out);
              }
              catch (Exception ex)
              {
                  return Response.status(Status.INTERNAL_SERVER_ERROR)
                   .entity("{\"message\":\"Error validating AHF configuration. \"}").build();
              }

              if(statusPing != null && statusPing.isDone())
              {
                // Reachability is judged from the text: ping reply lines contain the word bytes,
                // so a finished ping without it is treated as no connectivity.
                if(!(out.getOutput()).contains("bytes"))
                {
                    return Response.status(Status.INTERNAL_SERVER_ERROR)
                     .entity("{\"message\":\"Error connecting to EM repository host, make sure the host has connetivity to EM repository host. \"}").build();
                }
              }
              else if(statusPing != null && statusPing.equals(TMOperationStatus.FAILED))
              {
                return Response.status(Status.INTERNAL_SERVER_ERROR)
                   .entity("{\"message\":\"Error connecting to AHF installation. \"}").build();
              }
          }
        }

      // Submit the PrivInstall procedure
      ProcedureManager procMgr = ProcedureManagerFactory.instance(repoConn).getManager();

      // The install procedure gets one host target, named by the request, with the install
      // credential attached under installHostCreds.
      Procedure proc = procMgr.getLatestOOBProcByName("AHFPrivInstall");
      ProcedureConfiguration procConfig = procMgr.createProcedureConfiguration("AHFPrivInstall_1", proc);
      ConfigData configData = procConfig.getConfigData();
      TargetList installHostList = configData.getTargetList("installHostList");
      Target exaHost = null;

      exaHost = installHostList.createTarget(host.getHostName(), "host");

      exaHost.addCredential("installHostCreds", credRef);     

      // When the location contains oracle.ahf, that text is removed so the parent directory is
      // passed, for example /u01/oracle.ahf becomes /u01/.
      AHFUtil.writeScalar(exaHost, "AHFExtractDir", (ahfLoc != null && ahfLoc.contains("oracle.ahf")) ? ahfLoc.replaceAll("oracle.ahf", "") : ahfLoc);
      AHFUtil.writeScalar(exaHost, "HostGuid", host.getHostGuid());
      AHFUtil.writeScalar(exaHost, "HostCredsGuid", host.getInstallHostcredentialGUID());        
      // The version is set only by the version check above, so for new installs it is whatever the
      // request carried.
      AHFUtil.writeScalar(exaHost, "AHFVersion", host.getAhfVersion());        

       String submissionId = procMgr.submitProcedure(procConfig);
    
       return buildSuccessResponse(
      "Successfully submitted the procedure 'PrivInstall" + submissionId + "'.",
      Status.CREATED.toString());
    }        
    catch (Exception e)
    {
        logger.debug(e);
        // Prefers the message of the wrapped cause when the exception has one.
        Throwable cause = (e.getCause() != null) ? e.getCause() : e;
        return Response.status(Status.INTERNAL_SERVER_ERROR)
          .entity("{\"message\":\"Error occured while submitting PrivInstall Procedure. " + String.valueOf(cause.getMessage()).replaceAll("\"", "''") + "\"}").build();
    }      
  }

  /**
   * Delegates to the management service, which returns a submission id or throws AHFException;
   * that exception becomes the HTTP error through AHFErrorResponse. Only AHFException is caught by
   * this method.
   */
  @POST
  @Path("actions/upgrade")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response upgrade(List<AHFUpgrade> payload)
  {
    Response response;
    String dpName = AHFConstants.AHF_ACTION_AND_DP.AHF_UPGRADE_DP.dpName;
    try
    {
      response = AHFSuccessResponse(dpName, ahfMgmtService.upgrade(payload));
    }
    catch (AHFException ae)
    {
      response = AHFErrorResponse(ae);
    }
    return response;
  }

  /**
   * Same delegation as upgrade, with the configure-upgrade procedure name used in the success
   * message.
   */
  @POST
  @Path("actions/configureAutoUpgrade")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response configureUpgrade(List<AHFUpgradeConfiguration> payload)
  {
    Response response;
    String dpName = AHFConstants.AHF_ACTION_AND_DP.AHF_CONFIGURE_UPGRADE_DP.dpName;
    try
    {
      response = AHFSuccessResponse(dpName, ahfMgmtService.configureUpgrade(payload));
    }
    catch (AHFException ae)
    {
      response = AHFErrorResponse(ae);
    }
    return response;
  }

  /**
   * Same delegation pattern; the payload is a list of commands handed to the service's executeCmd.
   */
  @POST
  @Path("actions/execute")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response executeCmd(List<AHFCommand> payload)
  {
    Response response;
    String dpName = AHFConstants.AHF_ACTION_AND_DP.AHF_EXECUTE_CMD_DP.dpName;
    try
    {
      response = AHFSuccessResponse(dpName, ahfMgmtService.executeCmd(payload));
    }
    catch (AHFException ae)
    {
      response = AHFErrorResponse(ae);
    }
    return response;
  }

  /**
   * Takes the same AHFCommand payload as execute but goes to a different service method and
   * procedure name.
   */
  @POST
  @Path("actions/scheduleAutorun")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response scheduleAutoruns(List<AHFCommand> payload)
  {
    Response response;
    String dpName = AHFConstants.AHF_ACTION_AND_DP.AHF_SCHEDULE_AUTORUNS_DP.dpName;
    try
    {
      response = AHFSuccessResponse(dpName, ahfMgmtService.scheduleAutoruns(payload));
    }
    catch (AHFException ae)
    {
        response = AHFErrorResponse(ae);
    }
    return response;
  }

  /**
   * Same delegation pattern for staging the installer on the listed hosts.
   */
  @POST
  @Path("actions/stage")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response stageInstaller(List<AHFStageInstaller> payload)
  {
    Response response;
    String dpName = AHFConstants.AHF_ACTION_AND_DP.AHF_STAGE_INSTALLER_DP.dpName;
    try
    {
      response = AHFSuccessResponse(dpName, ahfMgmtService.stageInstaller(payload));
    }
    catch (AHFException ae)
    {
      response = AHFErrorResponse(ae);
    }
    return response;
  }

  @POST
  @Path("actions/enableMetrics")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response enableMetrics(List<AHFMetricCollection> payload)
  {
    Response response;
    String dpName = AHFConstants.AHF_ACTION_AND_DP.AHF_ENABLE_METRICS_DP.dpName;
    try
    {
      // Unlike the other delegating endpoints, a null or empty list is rejected here with 400
      // before the service is called.
      if(payload == null || payload.size() == 0)
        return Response.status(Status.BAD_REQUEST).entity("{\"message\":\"Error occured while submitting procedure " + dpName + ". Invalid request payload. \"}").build();

      response = AHFSuccessResponse(dpName, ahfMgmtService.enableMetrics(payload));
    }
    catch (AHFException ae)
    {
      response = AHFErrorResponse(ae);
    }
    return response;
  }
  
  /** Get logged in EM user **/
  @GET
  @Path("actions/emuser")
  @Produces(MediaType.TEXT_PLAIN)
  public String getEMUser()
 {
    // Reads the user from the current security context; no initContext call is made for this
    // endpoint.
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    return sc.getEMUser();
 }
  
  /** AHF Balance Run Report Action **/
  @POST
  @Path("actions/runBalanceImpactReport")
  @Produces(MediaType.APPLICATION_JSON)
  @Consumes(MediaType.APPLICATION_JSON)
  public Response submitAHFBalanceReportDP(AHFBalanceRunReport runReportRequest)
  {
    try
    {
      initContext();
      ProcedureManager procMgr = ProcedureManagerFactory.instance(repoConn).getManager();

      Procedure proc = procMgr.getLatestOOBProcByName("AHFBalanceRunReport");
      ProcedureConfiguration procConfig = procMgr.createProcedureConfiguration("AHFBalanceRunReport_1", proc);
      ConfigData configData = procConfig.getConfigData();
      TargetList installHostList = configData.getTargetList("installHostList");
      Target exaHost = null;
      EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      EMSecurityContext secContext = this.secContext;
      // OMS host names are fetched first and compared with the AHF host below to decide whether an
      // OMS copy is needed.
      ArrayList<String> omsHosts = AHFUtil.getOMSTargetList(EMSecurityContext.getConnection());
      // A null request body skips target setup, so the procedure is then submitted without any
      // host target.
      if (runReportRequest != null)
      {
        // The saved AHF configuration, opened with the caller's password, comes back as a
        // positional list: index 0 is used as the host name, 1 as the install location, 3 as the
        // host credential GUID and 5 as the OMS credential GUID.
        List<String> ahfConfigData = AHFUtil.getHostandRepoCredsFromAHFConfig(this.secContext, runReportRequest.getPassword());
        // A null or empty list means no saved configuration and leads to a 500 telling the user
        // AHF is not installed.
        if (ahfConfigData != null && ahfConfigData.size() > 0)
        {
          exaHost = installHostList.createTarget(ahfConfigData.get(0), "host");

          EMCredentialReference credRef = cs.getCredentialReference(ahfConfigData.get(3));
          EMCredentialReference omsRef = cs.getCredentialReference(ahfConfigData.get(5));
          exaHost.addCredential("installHostCreds", credRef);

          AHFUtil.writeScalar(exaHost, "AHFInstallLocation", ahfConfigData.get(1));
          AHFUtil.writeScalar(exaHost, "ClusterName", runReportRequest.getClusterName());
          // Scope is written as cluster here and written again as database below when the request
          // names a database.
          AHFUtil.writeScalar(exaHost, "Scope", "cluster");
          AHFUtil.writeScalar(exaHost, "DBMachineName", runReportRequest.getDBMachineName());
          Properties props = new Properties();
          props = ConfigManager.getReposPropFromCredStore(props);
          AHFUtil.writeScalar(exaHost, "OMS_CONNECT_DESC", props.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor"));
          AHFUtil.writeScalar(exaHost, "OMS_HOME", ConfigManager.getOracleHomeDir());
          AHFUtil.writeScalar(exaHost, "OMS_USER", EMSecurityContext.getSecurityContext().getEMUser());
          // The OMS credential is cast to a generic password and its password is passed to the
          // procedure as a plain scalar value.
          AHFUtil.writeScalar(exaHost, "OMS_PWD", ((GenericPassword) omsRef.getCredential()).getPassword());
          if(runReportRequest.getDbName() != null)
          {
            AHFUtil.writeScalar(exaHost, "Scope", "database");
            AHFUtil.writeScalar(exaHost, "DBName", runReportRequest.getDbName());
          }

          // The OMS copy is only needed when the AHF host is not an OMS host
          if (omsHosts.contains(ahfConfigData.get(0)))
          {
            AHFUtil.writeScalar(exaHost, "IsOMSCopyRequired", "false");
          }
          else
          {
            AHFUtil.writeScalar(exaHost, "IsOMSCopyRequired", "true");
          }
        }
        else
        {
          return Response.status(Status.INTERNAL_SERVER_ERROR)
          .entity("{\"message\":\"Error occured while submitting AHF Balance Report Procedure. " + "AHF is not installed, contact administrator to install AHF.\"}").build();
        }
      }

      // The procedure is submitted under the AHFBalanceRunReport_1 configuration built above.
      String submissionId = procMgr.submitProcedure(procConfig);
      return buildSuccessResponse("Successfully submitted the procedure 'AHFBalanceRunReport " + submissionId + "'.",
                                  Status.CREATED.toString());

    }
    catch (Exception e)
    {
      return Response.status(Status.INTERNAL_SERVER_ERROR)
          .entity("{\"message\":\"Error occured while submitting AHFBalanceRunReport Procedure. " + String.valueOf(e.getMessage()).replaceAll("\"","''") + "\"}")
          .build();
    }
  }

  @GET
  @Path("actions/ahfReport")
  @Produces("text/html")
  public Response getAHFReportFileStream(@QueryParam("dbmName") String dbmNameIn,
                                         @QueryParam("clusterName") String clusterNameIn,
                                         @QueryParam("racName") String racNameIn,
                                         @DefaultValue("BALANCE") @QueryParam("reportType") String reportTypeIn)
  {
    OraclePreparedStatement pstmt = null;
    ResultSet rset = null;
    try
    {
      initContext();
      // The report HTML is read from the repository, selected by the DB machine, cluster and RAC
      // names.
      String report = AHFUtil.getBalanceReport(repoConn, dbmNameIn, clusterNameIn, racNameIn);
      // The file name joins the three query values with double underscores: dbm1, clu1 and rac1
      // give dbm1__clu1__rac1.html.
      return buildSuccessStreamResponse(report, "text/html; charset=utf-8", dbmNameIn + "__" + clusterNameIn + "__" + racNameIn + ".html");
    }
    catch (Exception e)
    {
      logger.debug(e.getLocalizedMessage(), e);
      return Response.status(Status.INTERNAL_SERVER_ERROR)
        .entity("{\"message\":\"Error occured while getting ahf report. " + String.valueOf(e.getMessage()).replaceAll("\"","''") + "\"}").build();
    }
    finally
    {
      JDBCUtil.close(pstmt, rset);
    }
  }
  /**
   * Turns an AHFException into a response whose body is the exception's own JSON text.
   */
  private Response AHFErrorResponse(AHFException ae)
  {
    // map server side exceptions to client HTTP codes
    Status status = (ae.getHttpCode() == 0) ? Status.BAD_REQUEST : Status.fromStatusCode(ae.getHttpCode());
    return Response.status(status).entity(ae.toJsonString()).build();
  }

  /**
   * Builds a 201 Created response whose Location is the request's absolute path with
   * Status.CREATED.toString() appended as a path segment.
   */
  private Response AHFSuccessResponse(String action, String submissionId)
  {
    // For example, action X and id 42 give Successfully submitted the procedure X '42'.
    String msg = String.format("Successfully submitted the procedure %s '%s'", action, submissionId);
    String id = Status.CREATED.toString();
    UriBuilder uriBuilder = uriInfo.getAbsolutePathBuilder();
    uriBuilder.path(id);
    ResponseBuilder response = Response.created(uriBuilder.build());
    response.header("Content-type", MediaType.APPLICATION_JSON);
    try
    {
      // The inherited oMapper field is replaced with a new mapper on each call.
      oMapper = new ObjectMapper();
      // Serializing a String yields a quoted JSON string value rather than an object; if
      // serialization fails, the response is built with no body.
      response.entity(oMapper.writer().withDefaultPrettyPrinter().writeValueAsString(msg));
    }
    catch (Exception e)
    {
    }
    return response.build();
  }

}
