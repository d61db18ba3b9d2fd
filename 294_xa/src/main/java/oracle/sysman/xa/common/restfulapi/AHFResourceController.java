/*
 * Exposes POST endpoints under /ahf that turn JSON requests into submissions of named deployment
 * procedures against host targets. The handlers that build a configuration themselves look up the
 * latest procedure by name, create a configuration named with a '_1' suffix, fill its target list
 * with per-host scalars and credentials, submit it and report the submission id. The list-based
 * actions hand validation, preparation and submission to AHFManagementService, keyed by the last
 * segment of the request URI. The privileged-install action first runs commands on the host
 * through its agent to find an existing installation and to check that the repository host answers
 * ping. Caught failures become error responses instead of thrown exceptions.
 */
package oracle.sysman.xa.common.restfulapi;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;
import javax.ws.rs.core.UriBuilder;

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
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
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

/**
 * Provides RESTful APIs which can be used to manage AHF registered Exadata targets.
 *
 */
@Path("/ahf")
public class AHFResourceController extends AbstractService {

    /**
     * Procedure names. The handlers that call getLatestOOBProcByName use them to pick the
     * procedure. In the AHFManagementService-based actions they only label the response text,
     * because that service receives the URI action name rather than the constant.
     */
    private static final String EXA_AHF_UPGRADE = "ExaAHFUpgrade";
    private static final String EXA_AHF_CONFIGURE_UPGRADE = "ExaAHFConfigureUpgrade";
    private static final String EXA_AHF_EXECUTE_CMD = "ExaAHFExecuteCmd";
    private static final String EXA_AHF_SCHEDULE_AUTORUNS = "ExaAHFScheduleAutoruns";
    private static final String EXA_AHF_STAGE_INSTALLER = "ExaAHFStageInstaller";
    private static final String EXA_AHF_ENABLE_METRICS = "ExaAHFEnableMetrics";
    /**
     * Unlike the other constants, this procedure name and the next two carry no "Exa" prefix; the
     * strings must match the procedure names exactly as stored.
     */
    private static final String EXA_AHF_BALANCE_RUN_REPORT = "AHFBalanceRunReport";
    private static final String EXA_AHF_DOWNLOAD = "AHFMultiHostDownloadExport";
    private static final String EXA_AHF_PRIV_INSTALL="AHFPrivInstall";

    /**
     * Takes one request entry per host and submits a single download-and-export procedure covering
     * all of them. Each host becomes a target in the procedure's "installHostList", with its
     * staging directory and credential identifiers as scalars.
     */
    @POST
    @Path("actions/download")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response download(final List<AHFMultiHostDownloadRequest> hosts) {
        // dpName is used for the procedure lookup, for the configuration name (for example
        // "AHFMultiHostDownloadExport_1") and for the 400 message text.
        String dpName=EXA_AHF_DOWNLOAD;
        try {
            // initContext runs first, ahead of the use of repoConn on the next lines.
            initContext();
            logger.info("Download action payload:"+hosts);
            ProcedureManager procMgr = ProcedureManagerFactory.instance(repoConn).getManager();
            Procedure proc = procMgr.getLatestOOBProcByName(dpName);
            ProcedureConfiguration procConfig = procMgr.createProcedureConfiguration(dpName+"_1", proc);
            ConfigData configData = procConfig.getConfigData();
            // The procedure definition is expected to declare a target list named
            // "installHostList". The cast assumes it holds targets.
            TargetList exaHostList = (TargetList)configData.getTargetList("installHostList");
            Target exaHost = null;
            for(AHFMultiHostDownloadRequest host:hosts){

                // The target is created from the host name and target type in the request. The
                // later remote-agent check depends on that same type string.
                exaHost = exaHostList.createTarget(host.getHost(), host.getTargetType());
                AHFUtil.writeScalar(exaHost, "AHFExtractDir",host.getStaginglocation());
                AHFUtil.writeScalar(exaHost, "credentialName", host.getCredential());
                AHFUtil.writeScalar(exaHost, "credentialOwnerName", host.getCredentialOwnerName());
                AHFUtil.writeScalar(exaHost, "credentialSetName", host.getCredentialSet());
                
                // Remote hosts are reached through another agent, so they need the agent host and
                // agent credential. The remote agent credential is owned by the same owner name as
                // the host credential.
                if("oracle_si_host_remote".equals(host.getTargetType())){
                	// If any host in the list lacks these values, a 400 is returned at once and
                	// nothing is submitted. Targets already created for earlier hosts stay in the
                	// unsubmitted configuration.
                	if(host.getAgentHost()==null || host.getAgentHost().isEmpty() || host.getAgentCredential()==null || host.getAgentCredential().isEmpty()){
                		return Response.status(Status.BAD_REQUEST).entity("{\"message\":\"Error occured while submitting procedure "+dpName+". Remote agent attributes missing. \"}").build();
                	}
                	AHFUtil.writeScalar(exaHost, "remoteAgentHost", host.getAgentHost());
                	AHFUtil.writeScalar(exaHost, "remoteAgentHostCred", host.getAgentCredential());
                	AHFUtil.writeScalar(exaHost, "remoteAgentHostCredOwner", host.getCredentialOwnerName());
                }
            }
            // Submission happens only after every host has been added, so one procedure run covers
            // the whole list.
            String submissionId = procMgr.submitProcedure(procConfig);
            return buildSuccessResponse("Successfully submitted the procedure '" + EXA_AHF_DOWNLOAD + " "+submissionId+"'.",
            		Response.Status.CREATED.toString());
        } catch (Exception e) {
        	// Double quotes in the exception message are replaced by two single quotes so the
        	// hand-built JSON string stays well formed. String.valueOf turns a null message into
        	// the text "null".
        	return Response.status(Status.INTERNAL_SERVER_ERROR).entity("{\"message\":\"Error occured while submitting AHF Download and Export Procedure. " + String.valueOf(e.getMessage()).replaceAll("\"","''") + "\"}").build();
        }
    }
    /**
     * Prepares a privileged install or upgrade on one host. For operation "prev" or "new" it
     * locates an existing install by running commands through the host's agent. It then checks
     * that the host can reach the repository host, and finally submits the "AHFPrivInstall"
     * procedure with the chosen directory and version.
     */
    @POST
    @Path("actions/privInstall")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response submitAHFInstallConfigureDP(final AHFInstallConfig host) {
        try {
            initContext();
            EMCredentialService cs=EMSecurityContext.getCredentialService();
            // The request carries the GUID of a stored host credential. That reference is used
            // both to authenticate the agent commands below and as the install credential on the
            // submitted target.
            EMCredentialReference credRef=cs.getCredentialReference(host.getInstallHostcredentialGUID());
            TMAuthScheme tmAuth=credRef.getTMAuthScheme(host.getHostName(),"host");
           
            String emdURL=TargetManager.getInstance().getAgentEmdUrl(host.getHostName(), "host");
            // A privileged client is created for the agent that monitors this host, so the later
            // head, getent, ping and ahf commands run on that host rather than on this server.
            TMClient tmc = TMClientFactory.getTMPrivilegedClient(TMClientFactory.getAgentTargetID(emdURL));
       
            TMUserDefinedOperation op = null;
            TMOperationOutput out = null;
            String ahfLoc=null;
            // Any other operation value skips the discovery steps. ahfLoc then stays null when it
            // reaches the AHFExtractDir line further down.
            if(host.getOperation().equals("prev") || host.getOperation().equals("new")){
                String ahfLocFileValCmd="head";

                TMOperationStatus status=null;
                // Check ahf loc in /opt
                if( ahfLoc==null ||ahfLoc.equals("")){
                    try{
                    op = new TMUserDefinedOperation(ahfLocFileValCmd, Arrays.asList(new String[] { "-n","1", "/opt/oracle.ahf.loc" }));
                    out = op.output();
                    status = tmc.performOperation(op, tmAuth, null, out);
                    // Output is used only when the operation both finished and reported SUCCEEDED.
                    // A missing file leaves ahfLoc empty, so the next location is tried.
                    if (status.isDone() && status.equals(TMOperationStatus.SUCCEEDED) ) {
                        ahfLoc = out.getOutput().trim();
                    }}catch(Exception ex){
                        logger.info(ex);
                    }
                }

                // Check ahf loc in /etc
                if(ahfLoc==null ||ahfLoc.equals("")){
                    try{
                    op = new TMUserDefinedOperation(ahfLocFileValCmd, Arrays.asList(new String[] { "-n","1", "/etc/oracle.ahf.loc" }));
                    out = op.output();
                    status = tmc.performOperation(op, tmAuth, null, out);
                    if (status.isDone() && status.equals(TMOperationStatus.SUCCEEDED) ) {
                        ahfLoc = out.getOutput().trim();
                    }}catch(Exception ex){
                        logger.info(ex);
                    }
                }

                // Check HOME loc
                if(ahfLoc==null ||ahfLoc.equals("")){
                    try{
                        String username=credRef.getCredential().getTargetUsername();
                        String homeDirectory=null;
                        // Get HOME directory
                        op = new TMUserDefinedOperation("getent", Arrays.asList(new String[] { "passwd", username }));
                        out = op.output();
                        status = tmc.performOperation(op, tmAuth, null, out);
                        if (status.isDone() && status.equals(TMOperationStatus.SUCCEEDED) ) {
                            homeDirectory = out.getOutput().trim();
                            if(!homeDirectory.isEmpty()){
                                // The sixth colon-separated field of a passwd entry is the home
                                // directory. For "app:x:501:501:App:/u01/app:/bin/bash",
                                // split(":")[5] is "/u01/app".
                                homeDirectory=homeDirectory.split(":")[5];
                            }
                        }
                        // Get ahf loc
                        op = new TMUserDefinedOperation(ahfLocFileValCmd, Arrays.asList(new String[] { "-n","1", homeDirectory+"/oracle.ahf.loc" }));
                        out = op.output();
                        status = tmc.performOperation(op, tmAuth, null, out);
                        if (status.isDone() && status.equals(TMOperationStatus.SUCCEEDED)) {
                            ahfLoc = out.getOutput().trim();
                        }

                    }catch(Exception ex){
                        logger.info(ex);
                        return Response.status(Status.INTERNAL_SERVER_ERROR).entity("{\"message\":\""+ ex.getLocalizedMessage() +" \"}").build();
                    }
                }

                // "new" means a fresh install. Finding any location file is treated as a conflict,
                // and the user is pointed to the existing-installation option instead.
                if(host.getOperation().equals("new")) {
                    if(ahfLoc!=null && !ahfLoc.isEmpty()){
                        return Response.status(Status.INTERNAL_SERVER_ERROR).entity("{\"message\":\"Existing AHF installation detected at "+ahfLoc.trim()+" on the host, select the 'Use Existing Installation' option to save and upgrade the installation. \"}").build();
                    }
                    // For a fresh install, the staging location from the request becomes the
                    // directory recorded on the target.
                    ahfLoc =  host.getStaginglocation();
                }else{
                    if(host.getOperation().equals("prev")){
                        // "prev" reuses an existing install, so all three lookups coming up empty
                        // is an error.
                        if( ahfLoc==null ||ahfLoc.equals("")){
                            return Response.status(Status.INTERNAL_SERVER_ERROR).entity("{\"message\":\"Error finding AHF installation. \"}").build();
                        }

                        try {
                            // The path read from the location file may or may not already end in
                            // the oracle.ahf directory. "/u01/oracle.ahf" becomes
                            // "/u01/oracle.ahf/bin/ahf", while "/u01" becomes
                            // "/u01/oracle.ahf/bin/ahf".
                            String ahfLocFull = ahfLoc.contains("oracle.ahf") ? ahfLoc+"/bin/ahf" : ahfLoc+"/oracle.ahf/bin/ahf";
                            op = new TMUserDefinedOperation(ahfLocFull, Arrays.asList(new String[] { "--version" }));
                            out = op.output();
                            status = tmc.performOperation(op, tmAuth, null, out);
                            // Here only isDone is checked, not SUCCEEDED. Any finished run's
                            // output is parsed. A FAILED status is checked only when isDone is
                            // false.
                            if (status.isDone()) {
                                String version = out.getOutput().replaceFirst("AHF version: ","");
                                // Drops the "AHF version: " prefix and keeps the rest of the first
                                // line. Output "AHF version: abc\nBuild: x" gives "abc", which is
                                // stored on the request object and later written as the AHFVersion
                                // scalar.
                                host.setAhfVersion(version.substring(0, version.indexOf("\n")));

                            }else if(status.equals(TMOperationStatus.FAILED)){
                                return Response.status(Status.INTERNAL_SERVER_ERROR).entity("{\"message\":\"Error validating AHF installation. \"}").build();
                            }
                        }catch(Exception ex){
                            logger.info(ex);
                        }
                    }

                }
            }

            // getReposPropFromCredStore returns the repository settings. When they come back
            // empty, the connectivity check is skipped.
            Properties props = new Properties();
            props = ConfigManager.getReposPropFromCredStore(props);
            String omsRepoConnString=null;
            if(!props.isEmpty()) {
                omsRepoConnString = props.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor");

                // Check that the host can reach the EM repository host
                if( omsRepoConnString.toUpperCase().contains("HOST=")) {
                    int start =omsRepoConnString.toUpperCase().indexOf("HOST=");
                    int end = omsRepoConnString.indexOf(")", start);
                    // start + 5 skips the five characters of "HOST=", and end is the next ')'. For
                    // "(ADDRESS=(PROTOCOL=TCP)(HOST=db1)(PORT=1521))" this yields "db1".
                    String repoHostName = omsRepoConnString.substring(start + 5, end);
                    // Four ICMP echo requests are sent from the target host to the repository
                    // host.
                    op = new TMUserDefinedOperation("ping", Arrays.asList(new String[]{"-c", "4",repoHostName}));
                    out = op.output();
                    TMOperationStatus statusPing = null;
                    try {
                        // A new auth scheme is built from the same credential reference and host,
                        // and a failure to run ping at all ends the request with a 500.
                        statusPing = tmc.performOperation(op, credRef.getTMAuthScheme(host.getHostName(), "host"), null, out);
                    }catch (Exception ex){
                        return Response.status(Status.INTERNAL_SERVER_ERROR).entity("{\"message\":\"Error validating AHF configuration. \"}").build();
                    }
                    if(statusPing!=null && statusPing.isDone() ) {
                        // A reply line from ping contains the word "bytes", so output without it
                        // means no packet came back and the host cannot reach the repository.
                        if(!out.getOutput().contains("bytes")) {
                            return Response.status(Status.INTERNAL_SERVER_ERROR).entity("{\"message\":\"Error connecting to EM repository host, make sure the host has connetivity to EM repository host. \"}").build();
                        }
                    }
                    else if(statusPing!=null && statusPing.equals(TMOperationStatus.FAILED)){
                        return Response.status(Status.INTERNAL_SERVER_ERROR).entity("{\"message\":\"Error connecting to AHF installation. \"}").build();
                    }
                }
            }
            ProcedureManager procMgr = ProcedureManagerFactory.instance(repoConn).getManager();
            Procedure proc = procMgr.getLatestOOBProcByName(EXA_AHF_PRIV_INSTALL);
            ProcedureConfiguration procConfig = procMgr.createProcedureConfiguration(EXA_AHF_PRIV_INSTALL+"_1", proc);
            ConfigData configData = procConfig.getConfigData();
            // The "AHFPrivInstall" procedure must declare a target list named "installHostList".
            // The single host target goes there.
            TargetList installHostList  = (TargetList)configData.getTargetList("installHostList");
            Target exaHost = null;

            exaHost = installHostList.createTarget(host.getHostName(), "host");

            // The credential used for the discovery commands is attached to the target as
            // "installHostCreds".
            exaHost.addCredential("installHostCreds",credRef);
            // The oracle.ahf part is removed so the procedure receives the parent directory. For
            // example, "/u01/oracle.ahf" becomes "/u01/". A path without it is passed unchanged.
            AHFUtil.writeScalar(exaHost, "AHFExtractDir", ahfLoc.contains("oracle.ahf") ? ahfLoc.replaceAll("oracle.ahf",""):ahfLoc );
            AHFUtil.writeScalar(exaHost, "HostGuid",host.getHostGuid());
            AHFUtil.writeScalar(exaHost, "HostCredsGuid",host.getInstallHostcredentialGUID());
            // AHFVersion is the value read by the "--version" step for "prev". For other
            // operations it is whatever the request carried.
            AHFUtil.writeScalar(exaHost, "AHFVersion",host.getAhfVersion());



            String submissionId = procMgr.submitProcedure(procConfig);
            return buildSuccessResponse("Successfully submitted the procedure 'PrivInstall" + submissionId+"'.", Response.Status.CREATED.toString());

        }catch(Exception e){
            logger.debug(e);
            // The cause's message is reported when there is one, because the outer exception may
            // only wrap it.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            return Response.status(Status.INTERNAL_SERVER_ERROR).entity("{\"message\":\"Error occured while submitting PrivInstall Procedure. " + String.valueOf(cause.getMessage()).replaceAll("\"","''") +"\"}").build();
        }
    }

    /**
     * Submit the procedure for upgrading AHF
     *
     * @return An instance of {@link javax.ws.rs.core.Response Response} containing the status of the service
     */
    @POST
    @Path("actions/upgrade")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response upgrade(final List<AHFUpgrade> payload) {
        Response response;
        String dpName = EXA_AHF_UPGRADE;
        // Keeps the text after the last '/' of getURI(). For ".../ahf/actions/upgrade" that is
        // "upgrade", which AHFManagementService receives as the action name.
        String actionName = getURI().substring(getURI().lastIndexOf("/") + 1);

        try {
            AHFManagementService<AHFUpgrade> ahfMgmtService = new AHFManagementService<>(actionName, payload);
            // validateAHFJsonPayload is called before prepareAHFAction. An AHFException from
            // either is turned into an error response by AHFErrorResponse.
            ahfMgmtService.validateAHFJsonPayload();
            ahfMgmtService.prepareAHFAction();
            // After preparation, every host in each engineered system's install and remote lists
            // is also appended to "allHostList". The procedure then sees the union of all hosts in
            // one list.
            TargetList allHostList = ahfMgmtService.getTargetList("allHostList");
            for (Target engSys : ahfMgmtService.getEngSystems()) {
                TargetList installHostList = (TargetList) engSys.getProperty("installHostList");
                TargetList remoteHostList = (TargetList) engSys.getProperty("remoteHostList");
                // getValues() is modified in place, so this relies on it returning the list held
                // by the target list rather than a copy. Duplicates across systems are not
                // removed.
                allHostList.getValues().addAll(installHostList.getValues());
                allHostList.getValues().addAll(remoteHostList.getValues());
            }

            // submitProcedure returns the submission id, which AHFSuccessResponse turns into a 201
            // response.
            response = AHFSuccessResponse(dpName, ahfMgmtService.submitProcedure());
            return response;
        }
        catch (AHFException ae) {
            response = AHFErrorResponse(ae);
            return response;
        }
        catch (Exception e) {
            // Exceptions other than AHFException give a plain-text 500 whose body names the
            // procedure and the exception message.
            response = Response.status(Status.INTERNAL_SERVER_ERROR)
                               .entity(String.format("Error occured while submitting procedure '%s'.\nReason - %s", dpName, e.getMessage()))
                               .build();
        }

        return response;

    }

    /**
     * Submit the procedure for configuring automatic upgrade of AHF
     *
     * @return An instance of {@link javax.ws.rs.core.Response Response} containing the status of the service
     */
    @POST
    @Path("actions/configureAutoUpgrade")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response configureUpgrade(final List<AHFUpgradeConfiguration> payload) {
        Response response;
        String dpName = EXA_AHF_CONFIGURE_UPGRADE;
        String actionName = getURI().substring(getURI().lastIndexOf("/") + 1);
        try {

            // This uses the same validate, prepare and submit sequence as upgrade, but does not
            // add any targets of its own. Only AHFException is caught here.
            AHFManagementService<AHFUpgradeConfiguration> ahfMgmtService = new AHFManagementService<>(actionName, payload);
            ahfMgmtService.validateAHFJsonPayload();
            ahfMgmtService.prepareAHFAction();
            response = AHFSuccessResponse(dpName, ahfMgmtService.submitProcedure());
        }
        catch (AHFException ae) {
            response = AHFErrorResponse(ae);

        }
        return response;

    }

    /**
     * Submit the procedure for executing a command using AHF
     *
     * @return An instance of {@link javax.ws.rs.core.Response Response} containing the status of the service
     */
    @POST
    @Path("actions/execute")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response executeCmd(final List<AHFCommand> payload) {
        Response response;
        String dpName = EXA_AHF_EXECUTE_CMD;
        String actionName = getURI().substring(getURI().lastIndexOf("/") + 1);
        try {

            // The action name "execute" from the URI tells AHFManagementService which command
            // procedure to prepare. The payload uses the same AHFCommand type as scheduleAutorun.
            AHFManagementService<AHFCommand> ahfMgmtService = new AHFManagementService<>(actionName, payload);
            ahfMgmtService.validateAHFJsonPayload();
            ahfMgmtService.prepareAHFAction();
            response = AHFSuccessResponse(dpName, ahfMgmtService.submitProcedure());
        }
        catch (AHFException ae) {
            response = AHFErrorResponse(ae);

        }
        return response;

    }

    /**
     * Schedule autoruns for the targets using AHF
     *
     * @return An instance of {@link javax.ws.rs.core.Response Response} containing the status of the service
     */
    @POST
    @Path("actions/scheduleAutorun")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response scheduleAutoruns(final List<AHFCommand> payload) {
        Response response;
        String dpName = EXA_AHF_SCHEDULE_AUTORUNS;
        String actionName = getURI().substring(getURI().lastIndexOf("/") + 1);
        String submissionId = null;

        try {
            // This has the same payload type as executeCmd. The two are told apart only by the
            // action name taken from the URI, here "scheduleAutorun".
            AHFManagementService<AHFCommand> ahfMgmtService = new AHFManagementService<>(actionName, payload);
            ahfMgmtService.validateAHFJsonPayload();
            ahfMgmtService.prepareAHFAction();
            submissionId = ahfMgmtService.submitProcedure();
            response = AHFSuccessResponse(dpName, submissionId);
        }
        catch (AHFException ae) {
            response = AHFErrorResponse(ae);

        }
        return response;
    }

    /**
     * Stage AHF installers
     *
     * @return An instance of {@link javax.ws.rs.core.Response Response} containing the status of the service
     */
    @POST
    @Path("actions/stage")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response stageInstaller(final List<AHFStageInstaller> payload) {
        Response response;
        String dpName = EXA_AHF_STAGE_INSTALLER;
        String actionName = getURI().substring(getURI().lastIndexOf("/") + 1);

        try {
            AHFManagementService<AHFStageInstaller> ahfMgmtService = new AHFManagementService<>(actionName, payload);
            ahfMgmtService.validateAHFJsonPayload();
            // prepareAHFDPEssentials is used here instead of prepareAHFAction, so this method adds
            // the targets to "installHostList" itself.
            ahfMgmtService.prepareAHFDPEssentials();
            TargetList installHostList = ahfMgmtService.getTargetList("installHostList");
            Target exaHost;
            for (AHFStageInstaller entry : payload) {
                // One target is created per payload entry, from that entry's host and target type.
                // Two entries for the same host give two createTarget calls.
                exaHost = installHostList.createTarget(entry.getTarget().getHost(), entry.getTarget().getTargetType());
                ahfMgmtService.prepareAHFTarget(exaHost, entry);
                // The credential for each host is resolved by the service from the entry's target
                // and attached as "ahfHostCreds".
                exaHost.addCredential("ahfHostCreds", ahfMgmtService.getCredential(entry.getTarget()));
            }

            response = AHFSuccessResponse(dpName, ahfMgmtService.submitProcedure());
            return response;
        }
        catch (AHFException ae) {
            response = AHFErrorResponse(ae);
            return response;
        }
        catch (Exception e) {
            response = Response.status(Status.INTERNAL_SERVER_ERROR)
                               .entity(String.format("Error occured while submitting procedure '%s'.\nReason - %s", dpName, e.getMessage()))
                               .build();
        }

        return response;

    }

    /**
     * Enable collection of performance metrics using AHF
     *
     * @return An instance of {@link javax.ws.rs.core.Response Response} containing the status of the service
     */
    @POST
    @Path("actions/enableMetrics")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response enableMetrics(final List<AHFMetricCollection> payload) {
        String dpName = EXA_AHF_ENABLE_METRICS;
        String actionName = getURI().substring(getURI().lastIndexOf("/") + 1);

        try {
            // The service is built without the payload, so validateAHFJsonPayload is not used.
            // Instead, a null or empty list is rejected with a 400 before anything is prepared.
            AHFManagementService<AHFMetricCollection> ahfMgmtService = new AHFManagementService<>(actionName);
            if (payload == null || payload.size() == 0) {
                return Response.status(Status.BAD_REQUEST).entity("{\"message\":\"Error occured while submitting procedure "+dpName+". Invalid request payload. \"}").build();
            }
            ahfMgmtService.prepareAHFDPEssentials();
            TargetList hostList = ahfMgmtService.getTargetList("hostList");
            Target exaHost;
            for (AHFMetricCollection ahfCollection : payload) {
                // Each entry lists several host names that share one target type. Every name
                // becomes its own target in "hostList".
                for (String hostName : ahfCollection.getTargets()) {
                    exaHost = hostList.createTarget(hostName, ahfCollection.getTargetType());
                    // Both scalars are first written as empty strings, so every target carries
                    // them even when the entry has no collections or metrics.
                    AHFUtil.writeScalar(exaHost, "AHF_COLLECTIONS", "");
                    AHFUtil.writeScalar(exaHost, "AHF_METRICS", "");
                    if (ahfCollection.getCollections() != null && ahfCollection.getCollections().length > 0) {
                        // Arrays.toString formats the array in bracketed, comma-separated form.
                        // For example, {"a","b"} becomes "[a, b]".
                        AHFUtil.writeScalar(exaHost, "AHF_COLLECTIONS", Arrays.toString(ahfCollection.getCollections()));
                    }
                    if (ahfCollection.getMetrics() != null && ahfCollection.getMetrics().length > 0) {
                        AHFUtil.writeScalar(exaHost, "AHF_METRICS", Arrays.toString(ahfCollection.getMetrics()));
                    }
                }
            }
            return AHFSuccessResponse(EXA_AHF_ENABLE_METRICS, ahfMgmtService.submitProcedure());

        }
        
        catch (Exception e) {
            return Response.status(Status.INTERNAL_SERVER_ERROR)
                           .entity(String.format("Error occured while submitting procedure '%s'.\nReason - %s", dpName, e.getMessage()))
                           .build();
        }

    }

    /**
     * Submits the "AHFBalanceRunReport" procedure for one host. The host name, install location
     * and credential GUIDs come from the stored configuration, which is read using the password in
     * the request. The request itself supplies the cluster, machine and optional database names.
     */
    @POST
    @Path("actions/runBalanceImpactReport")
    @Produces({MediaType.APPLICATION_JSON})
    @Consumes(MediaType.APPLICATION_JSON)
    public Response submitAHFBalanceReportDP(final AHFBalanceRunReport runReportRequest) {
        try {
            initContext();
            ProcedureManager procMgr = ProcedureManagerFactory.instance(repoConn).getManager();
            Procedure proc = procMgr.getLatestOOBProcByName(EXA_AHF_BALANCE_RUN_REPORT);
            ProcedureConfiguration procConfig = procMgr.createProcedureConfiguration(EXA_AHF_BALANCE_RUN_REPORT+"_1", proc);
            ConfigData configData = procConfig.getConfigData();
            TargetList installHostList = (TargetList) configData.getTargetList("installHostList");
            Target exaHost = null;

            EMSecurityContext.getSecurityContext();
            EMCredentialService cs=EMSecurityContext.getCredentialService();
            EMCredentialReference credRef;
            // This is the list of management server host names, used below to decide whether the
            // report host is one of them.
            ArrayList<String> omsHosts=AHFUtil.getOMSTargetList(this.secContext.getConnection());
            if (runReportRequest != null) {
                // From the way the list is used below, index 0 is the host name, 1 the install
                // location, 3 the host credential GUID and 5 the repository credential GUID. A
                // null or empty list means there is no configuration, and the request is answered
                // with a 500.
                List<String> ahfConfigData = AHFUtil.getHostandRepoCredsFromAHFConfig(this.secContext, runReportRequest.getPassword());
                if (ahfConfigData != null && ahfConfigData.size() > 0) {
                    exaHost = installHostList.createTarget(ahfConfigData.get(0), "host");
                    credRef = cs.getCredentialReference(ahfConfigData.get(3));
                    EMCredentialReference omsRef = cs.getCredentialReference(ahfConfigData.get(5));
                    exaHost.addCredential("installHostCreds", credRef);
                    AHFUtil.writeScalar(exaHost, "AHFInstallLocation", ahfConfigData.get(1));
                    AHFUtil.writeScalar(exaHost, "ClusterName", runReportRequest.getClusterName());
                    // Scope defaults to "cluster". A database name in the request then overwrites
                    // it with "database".
                    AHFUtil.writeScalar(exaHost, "Scope", "cluster");
                    AHFUtil.writeScalar(exaHost, "DBMachineName", runReportRequest.getDBMachineName());
                    Properties props = new Properties();
                    props = ConfigManager.getReposPropFromCredStore(props);
                    AHFUtil.writeScalar(exaHost, "OMS_CONNECT_DESC", props.getProperty("oracle.sysman.eml.mntr.emdRepConnectDescriptor"));
                    AHFUtil.writeScalar(exaHost, "OMS_HOME", ConfigManager.getOracleHomeDir());
                    AHFUtil.writeScalar(exaHost, "OMS_USER", EMSecurityContext.getSecurityContext().getEMUser());
                    // The repository credential is cast to GenericPassword, and its password is
                    // passed to the procedure as a scalar.
                    AHFUtil.writeScalar(exaHost, "OMS_PWD", ((GenericPassword)omsRef.getCredential()).getPassword());

                    if (runReportRequest.getDbName() != null) {
                        AHFUtil.writeScalar(exaHost, "Scope", "database");
                        AHFUtil.writeScalar(exaHost, "DBName", runReportRequest.getDbName());
                    }
                    // The exact host name string is compared. When the report host is itself a
                    // management server host, IsOMSCopyRequired is "false"; otherwise it is
                    // "true".
                    if(omsHosts.contains(ahfConfigData.get(0))){
                        AHFUtil.writeScalar(exaHost,"IsOMSCopyRequired","false");
                    }
                    else{
                        AHFUtil.writeScalar(exaHost,"IsOMSCopyRequired","true");
                    }

                } else {
                    return Response.status(Status.INTERNAL_SERVER_ERROR).entity("{\"message\":\"Error occured while submitting AHF Balance Report Procedure. AHF is not installed, contact administrator to install AHF.\"}").build();

                }
            }
            // When runReportRequest is null, the block above is skipped and the configuration is
            // submitted with no target added.
            String submissionId = procMgr.submitProcedure(procConfig);
            return buildSuccessResponse("Successfully submitted the procedure '" + EXA_AHF_BALANCE_RUN_REPORT + " "+submissionId+"'.", Response.Status.CREATED.toString());
        }
        catch(Exception e){
            return Response.status(Status.INTERNAL_SERVER_ERROR).entity("{\"message\":\"Error occured while submitting AHFBalanceRunReport Procedure. "+ String.valueOf(e.getMessage()).replaceAll("\"","''") + "\"}").build();
        }
    }

    /**
     * Returns an error response with details in a Json object
     *
     * @param ae instance of
     *           {@link oracle.sysman.xa.common.ahf.AHFException AHFException} with information of the error
     * @return An instance of {@link javax.ws.rs.core.Response Response} containing the error details
     */
    private Response AHFErrorResponse(AHFException ae) {

        // An exception carrying HTTP code 0 is reported as 400. Any other code is mapped with
        // Status.fromStatusCode; for example, 404 gives NOT_FOUND.
        Status status = (ae.getHttpCode() == 0) ? Status.BAD_REQUEST : Status.fromStatusCode(ae.getHttpCode());
        return Response.status(status).entity(ae.toJsonString()).build();
    }

    /**
     * Returns a success response
     *
     * @param action       Action which was performed
     * @param submissionId Procedure submission Id
     * @return An instance of {@link javax.ws.rs.core.Response Response} containing the status of the service
     */
    private Response AHFSuccessResponse(String action, String submissionId) {
        Response.ResponseBuilder response;
        // With action "ExaAHFUpgrade" and id "42", the message reads: Successfully submitted the
        // procedure ExaAHFUpgrade '42'.
        String msg = String.format("Successfully submitted the procedure %s '%s'", action, submissionId);
        // Status.toString() returns the reason phrase "Created". The Location header is therefore
        // the request's absolute path with "/Created" appended, not a path built from the
        // submission id.
        String id = Response.Status.CREATED.toString();
        UriBuilder uriBuilder = uriInfo.getAbsolutePathBuilder();
        uriBuilder.path(id);
        response = Response.created(uriBuilder.build());
        response.header("Content-type", MediaType.APPLICATION_JSON);
        try {
            oMapper = new ObjectMapper();
            // The message is serialised as a JSON string literal, in quotes with escaping, so the
            // body is valid JSON. If serialisation fails, the response is built with no entity.
            response.entity(oMapper.writer().withDefaultPrettyPrinter().writeValueAsString(msg));
        }
        catch (Exception ae) {
        }

        return response.build();

    }

}
