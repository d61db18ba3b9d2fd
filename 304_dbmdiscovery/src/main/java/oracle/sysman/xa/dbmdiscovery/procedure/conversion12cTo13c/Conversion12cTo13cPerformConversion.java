/*
 * Runs as a job-procedure step that converts a database machine's existing component targets into
 * new ones, driven by the job variables configMap, credMap and commonDpObjMap. execute reads the
 * options, builds and populates a ConversionModel, resolves only the credentials needed for the
 * target types the helper reports, then promotes each TargetConversionInfo in turn, attaching
 * credentials to its discovered object first and placing it in the rack with a commit after each.
 * Afterwards the successfully converted old targets are either deleted or blacked out, the system
 * is synced and a dashboard job is submitted. A list of token-prefixed summary lines is built
 * along the way and stored under "summaryInfo"; the instance fields sucTgts, sucTypes, erroMsg and
 * targetTypes carry per-run state between these steps.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.conversion12cTo13c;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.UUID;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.target.SystemManager;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.job.model.Target;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel;
import oracle.sysman.xa.dbmdiscovery.model.conversion.TargetConversionInfo;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIlomSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.provisioning.Util;

/**
 * Performs the conversion of the old database machine targets.
 *
 */
public class Conversion12cTo13cPerformConversion implements Function {
    private static final Logger m_log = Logger.getLogger(Conversion12cTo13cPerformConversion.class);

    /**
     * The separator and padding strings shape the text written to the job output; summary lines
     * instead carry placeholder tokens such as "<indentPadding>" as literal text, not these
     * values.
     */
    public final String stepSeparator = "--------------------------";
    public final String indentPadding = "    ";
    public final String level2Padding = "            ";
    public final String level3Padding = "                ";
    public final String hyphen = "-";
    public final String dot = ".";
    public final String newLine = "\n";
    /**
     * submitDashboardJob starts every job name with this prefix and then cuts the whole name to
     * JOB_NAME_MAX_LEN characters.
     */
    private String JOB_NAME_PREFIX = "dbm_dashboard_";
    private int JOB_NAME_MAX_LEN = 64;
    /**
     * Parallel arrays sized in execute to cm.getNewTgtCount(); slot i of both holds the old name
     * and old type of the i-th successfully promoted target, filled from 0 up to sucCount.
     */
    String[] sucTgts = null;
    String[] sucTypes = null;
    /**
     * Holds the message returned by the latest promoteTarget or setupSNMPSub call and is
     * overwritten on each loop pass.
     */
    String erroMsg = null;
    /**
     * Target types reported by the helper; execute uses membership in this set to decide which
     * credential names it reads from credMap.
     */
    Set<String> targetTypes = new HashSet<String>();

    /**
     * Converts the targets, deletes or blacks out the old ones and stores the summary.
     *
     * @param ctx ExecutionContext
     * @param arg Object ...
     * @return Object null
     * @throws ProcedureException
     */
    public Object execute(ExecutionContext ctx, Object[] arg)
            throws ProcedureException {
        EMConnection repConn = null;
        boolean retainOldTargets = false;
        boolean computeSnmpFlag = false;
        String ibIlomCred = null;
        String ibSnmpCred = null;
        String ciscoIosCred = null;
        String ciscoSnmpCred = null;
        String pduHttpCred = null;
        String pduSnmpCred = null;
        String computenodeIlomCred = null;
        String computenodeAdminCred = null;
        String computenodeSnmpCred = null;
        String agentCred = null;
        // Collects one "oldName: message&" entry per compute node whose SNMP subscription message
        // is not the success text; the trailing "&" is dropped before it enters the summary.
        String computeSnmpSubsMsg = "";
        String ilomRestFailErrMsg = "";

        // trgtBulletNum numbers each target in the output, sucCount is both the success count and
        // the next free slot in sucTgts/sucTypes, and totalFailedTgtCount numbers failedTrgtList
        // entries.
        int trgtBulletNum = 0;
        int sucCount = 0;
        int totalFailedTgtCount = 0;

        List<String> summaryDetailList = new ArrayList<String>();
        List<String> failedTrgtList = new ArrayList<String>();

        // With a fixed seed, every execute call draws the same sequence of suffixes; within one
        // run the values come from successive draws of that sequence.
        Random randomNumberGenerator = new Random(99999l);
        // Loaded for the caller's locale and read only for SNMP_SUB_SUC, the text that
        // setupSNMPSub's result is compared against.
        ResourceBundle msgBundle_xaDbm = null;
        String computenodeIlomRestCred = null;


        // Any Throwable raised in this block is logged and rethrown as a ProcedureException by the
        // catch at the end of execute.
        try {
            ctx.writeOutput(newLine + stepSeparator);
            // When no connection is returned, the whole conversion block is skipped and execute
            // returns null after writing only the separator and step header.
            repConn = (EMConnection) ctx.getConnection();
            m_log.info("1: Current job owner is " + ctx.getJobOwner());
            Locale m_locale = EMExecutionContext.getExecutionContext().getLocale();
            m_locale = EMExecutionContext.getExecutionContext().getLocale();
            // The bundle is loaded here but used only later, when SNMP subscription results are
            // compared with SNMP_SUB_SUC.
            msgBundle_xaDbm = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg", m_locale);
            ctx.writeOutput(newLine +getUiMsg("CONV_STEP_1"));
            EMSecurityContext.getSecurityContext();
            EMCredentialService cs = EMSecurityContext.getCredentialService();
            if (repConn != null) {
                ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
                ExecutionData execData = ctx.getExecutionData();

                // The three job variables are read with no null check on the Variable, so any
                // failure here ends in the outer catch.
                Variable configVar = execData.getVar ("configMap");
                MapValue configMap = (MapValue) configVar.getValue();

                Variable credVar = execData.getVar ("credMap");
                MapValue credMap = (MapValue) credVar.getValue();

                Variable commondpobjVar = execData.getVar ("commonDpObjMap");
                MapValue commondpobjMap = (MapValue) commondpobjVar.getValue();

                // Get user provided inputs.
                String dbmTargetName = Util.getMapScalarProp(configMap, "dbmTargetName");
                // Boolean.parseBoolean gives false for null or for any text other than "true" in
                // any case, so an absent option means old targets are deleted and compute SNMP
                // setup is skipped.
                retainOldTargets = Boolean.parseBoolean(Util.getMapScalarPropOpt(configMap, "retainOldTargets"));
                computeSnmpFlag = Boolean.parseBoolean(Util.getMapScalarPropOpt(credMap, "computeSnmpOpt"));
                // Set information needed for converion into the model.
                ConversionModel cm = new ConversionModel(dbmTargetName);

                // These lines log the raw credMap entries as read, before any credential lookup.
                m_log.info("Converion creds from the property file");
                m_log.info(stepSeparator);
                m_log.info("configMap.dbmTargetName=" + dbmTargetName);
                m_log.info("configMap.retainOldTargets=" + retainOldTargets);
                m_log.info("credMap.ibIlomCred=" + Util.getMapScalarPropOpt(credMap, "ibIlomCred"));
                m_log.info("credMap.ibSnmpCred=" + Util.getMapScalarPropOpt(credMap, "ibSnmpCred"));
                m_log.info("credMap.pduHttpCred=" + Util.getMapScalarPropOpt(credMap, "pduHttpCred"));
                m_log.info("credMap.pduSnmpCred=" + Util.getMapScalarPropOpt(credMap, "pduSnmpCred"));
                m_log.info("credMap.ciscoIosCred=" + Util.getMapScalarPropOpt(credMap, "ciscoIosCred"));
                m_log.info("credMap.ciscoSnmpCred=" + Util.getMapScalarPropOpt(credMap, "ciscoSnmpCred"));
                m_log.info("credMap.computenodeIlomCred=" + Util.getMapScalarPropOpt(credMap, "computenodeIlomCred"));
                m_log.info("credMap.computenodeAdminCred=" + Util.getMapScalarPropOpt(credMap, "computenodeAdminCred"));
                m_log.info("credMap.computenodeSnmpCred=" + Util.getMapScalarPropOpt(credMap, "computenodeSnmpCred"));
                m_log.info("credMap.agentCred=" + Util.getMapScalarPropOpt(credMap, "agentCred"));
                m_log.info("credMap.computeSnmpOpt=" + computeSnmpFlag);
                m_log.info(stepSeparator);

                // The retain and delete flags are always set to opposite values, so exactly one of
                // the blackout and delete branches later can run.
                if (procManager != null) {
                    if (retainOldTargets) {
                        cm.setRetainTgt(retainOldTargets);
                        cm.setDeleteTgt(false);
                    } else {
                        cm.setRetainTgt(retainOldTargets);
                        cm.setDeleteTgt(true);
                    }
                    // Initialize the model with old database machine target info.
                    cm.initializeData();

                    // Get target order and initialize old targets
                    cm.populateExistingRackTgts();

                    // The helper is created only after the model is initialized and populated,
                    // because it reads that model to report the target types.
                    Conversion12cTo13cHelper convHelper = new Conversion12cTo13cHelper(ctx, cm);

                    targetTypes = convHelper.getTargetNameAndTypeForConversion();

                    // Credentials tied to a present type use the non-Opt getter, while agentCred
                    // uses the Opt variant; a missing agent credential is only rejected later,
                    // inside the loop, for an ILOM target that needs SNMP setup.
                    if (targetTypes.contains("oracle_ibswitch")) {
                        ibIlomCred = Util.getMapScalarProp(credMap, "ibIlomCred");
                        ibSnmpCred = Util.getMapScalarProp(credMap, "ibSnmpCred");
                    }

                    if (targetTypes.contains("oracle_exa_cisco_switch")) {
                        ciscoIosCred = Util.getMapScalarProp(credMap, "ciscoIosCred");
                        ciscoSnmpCred = Util.getMapScalarProp(credMap, "ciscoSnmpCred");
                    }

                    if (targetTypes.contains("oracle_exa_pdu")) {
                        pduHttpCred = Util.getMapScalarProp(credMap, "pduHttpCred");
                        pduSnmpCred = Util.getMapScalarProp(credMap, "pduSnmpCred");
                    }

                    if (targetTypes.contains("oracle_exa_ilom")) {
                        computenodeIlomCred = Util.getMapScalarProp(credMap, "computenodeIlomCred");
                        if (computeSnmpFlag) {
                            computenodeAdminCred = Util.getMapScalarProp(credMap, "computenodeAdminCred");
                            computenodeSnmpCred = Util.getMapScalarProp(credMap, "computenodeSnmpCred");
                            agentCred = Util.getMapScalarPropOpt(credMap, "agentCred");
                        }
                        // The REST credential is read only when the model reports ILOM REST
                        // support; otherwise it stays null and the TextUtil check below skips it.
                        if (cm.isIlomRestSupport()) {
                            computenodeIlomRestCred = Util.getMapScalarProp(credMap, "computenodeIlomRestCred");
                        }
                    }
                    
                    // Summary entries start with literal tokens such as "<indentPadding>
                    // <hyphen>"; nothing in this class replaces them with the padding fields.
                    summaryDetailList.add(getUiMsg("SUMMARY_HEADER"));

                    // Add rack information for down targets
                    if (cm.getDownTgtNames().size() > 0) {
                        // For example, two down targets add one count line ending in 2, followed
                        // by two warning lines, one per name.
                        summaryDetailList.add("<indentPadding> <hyphen>" + getUiMsg("SUMMARY_DOWN_TARGETS") + cm.getDownTgtNames().size());
                        for (String downTargetList : cm.getDownTgtNames()) {
                            summaryDetailList.add("<level2Padding> <hyphen>" + getUiMsg("WARNING") + downTargetList);
                        }
                    }

                    EMCredential ibSwitchIlomEmCred = null;
                    EMCredential ibSnmpEmCred = null;
                    EMCredential pduHttpEmCred = null;
                    EMCredential pduSnmpEmCred = null;
                    EMCredential ciscoIosEmCred = null;
                    EMCredential ciscoSnmpEmCred = null;
                    EMCredential computenodeIlomEmCred = null;
                    EMCredential computenodeAdminEmCred = null;
                    EMCredential computenodeSnmpEmCred = null;
                    EMCredential agentEmCred = null;
                    EMCredential computenodeIlomRestEmCred = null;

                    // Each non-empty name is turned into an EMCredential before any conversion
                    // starts, so a failed lookup aborts the job with nothing promoted; names that
                    // were never read stay null and are passed as null to the setters below.
                    try {
                        if (ibIlomCred != null && !ibIlomCred.isEmpty())
                            ibSwitchIlomEmCred = Conversion12cTo13cHelper.getCredential(cs, ibIlomCred);
                        if (ibSnmpCred != null && !ibSnmpCred.isEmpty())
                            ibSnmpEmCred = Conversion12cTo13cHelper.getCredential(cs, ibSnmpCred);
                        if (pduHttpCred != null && !pduHttpCred.isEmpty())
                            pduHttpEmCred = Conversion12cTo13cHelper.getCredential(cs, pduHttpCred);
                        if (pduSnmpCred != null && !pduSnmpCred.isEmpty())
                            pduSnmpEmCred = Conversion12cTo13cHelper.getCredential(cs, pduSnmpCred);
                        if (ciscoIosCred != null && !ciscoIosCred.isEmpty())
                            ciscoIosEmCred = Conversion12cTo13cHelper.getCredential(cs, ciscoIosCred);
                        if (ciscoSnmpCred != null && !ciscoSnmpCred.isEmpty())
                            ciscoSnmpEmCred = Conversion12cTo13cHelper.getCredential(cs, ciscoSnmpCred);
                        if (computenodeIlomCred != null && !computenodeIlomCred.isEmpty())
                            computenodeIlomEmCred = Conversion12cTo13cHelper.getCredential(cs, computenodeIlomCred);
                        if (computenodeAdminCred != null && !computenodeAdminCred.isEmpty())
                            computenodeAdminEmCred = Conversion12cTo13cHelper.getCredential(cs, computenodeAdminCred);
                        if (computenodeSnmpCred != null && !computenodeSnmpCred.isEmpty())
                            computenodeSnmpEmCred = Conversion12cTo13cHelper.getCredential(cs, computenodeSnmpCred);
                        if(agentCred != null && !agentCred.isEmpty())
                            agentEmCred = Conversion12cTo13cHelper.getCredential(cs, agentCred);
                        if (!TextUtil.isNullOrEmpty(computenodeIlomRestCred))
                            computenodeIlomRestEmCred = Conversion12cTo13cHelper.getCredential(cs, computenodeIlomRestCred);
                    } catch (Exception e) {
                        m_log.severe(e.getMessage(), e);
                        throw new ProcedureException(e.getMessage(), e);
                    }

                    // Both arrays get one slot per new target, and only the first sucCount slots
                    // are filled by the loop.
                    sucTgts = new String[cm.getNewTgtCount()];
                    sucTypes = new String[cm.getNewTgtCount()];
                    ctx.writeOutput(newLine + indentPadding + getUiMsg("ATTEMPT_TO_CONVERT",cm.getNewTgtCount()));
                    // Each target is fully handled (credentials, promotion, SNMP setup, rack
                    // placement and commit) before the next one, and an exception in either inner
                    // try aborts the remaining targets while earlier commits stay in place.
                    for (TargetConversionInfo tgt : cm.getConvTgtInfo()) {
                        try {

                            trgtBulletNum++;
                            ctx.writeOutput(newLine + indentPadding + trgtBulletNum + dot + Conversion12cTo13cHelper.getModelMsg("CONVERTING_TYPE_START",new String[]{tgt.getOldTypeLabel()}));
                            ctx.writeOutput(newLine + level2Padding + "-" + Conversion12cTo13cHelper.getModelMsg("CONVERTING_A_TGT",new String[]{tgt.getOldName()}));

                            // Dispatch is on the discovered object's target type, then on its
                            // class: a network switch gets IB or Ethernet credentials depending on
                            // its subclass, and a type not matched here goes to promotion without
                            // any credentials set.
                            if (tgt.getDp().getTargetType().equals("oracle_si_netswitch")) {
                                if (tgt.getDp() instanceof DiscoveredIbSwitchSiTarget) {
                                    ((DiscoveredIbSwitchSiTarget) (tgt.getDp())).setIbswitchIlomAPMonCred(ibSwitchIlomEmCred);
                                    ((DiscoveredIbSwitchSiTarget) (tgt.getDp())).setIbswitchSnmpAPMonCred(ibSnmpEmCred);
                                    ((DiscoveredIbSwitchSiTarget) (tgt.getDp())).prepareForPromotion(repConn);
                                }
                                if (tgt.getDp() instanceof DiscoveredEthernetSwitchSiTarget) {
                                    ((DiscoveredEthernetSwitchSiTarget) (tgt.getDp())).setCiscoIosAPMonCred(ciscoIosEmCred);
                                    ((DiscoveredEthernetSwitchSiTarget) (tgt.getDp())).setCiscoSnmpAPMonCred(ciscoSnmpEmCred);
                                    ((DiscoveredEthernetSwitchSiTarget) (tgt.getDp())).prepareForPromotion(repConn);
                                }
                            } else if (tgt.getDp().getTargetType().equals("oracle_si_pdu")) {
                                if (tgt.getDp() instanceof DiscoveredPduSiTarget) {
                                    ((DiscoveredPduSiTarget) (tgt.getDp())).setPduHttpMonCred(pduHttpEmCred);
                                    ((DiscoveredPduSiTarget) (tgt.getDp())).setPduSnmpMonCred(pduSnmpEmCred);
                                    ((DiscoveredPduSiTarget) (tgt.getDp())).prepareForPromotion(repConn);
                                }
                            } else if (tgt.getDp().getTargetType().equals("oracle_si_server_ilom")) {
                                // For a server ILOM, the credentials go to both the ILOM object
                                // and its parent compute node, and it is the compute node that
                                // runs prepareForPromotion.
                                DiscoveredIlomSiTarget ilom = (DiscoveredIlomSiTarget) (tgt.getDp());
                                ilom.setServerIlomAPMonCreds(computenodeIlomEmCred);
                                DiscoveredComputeNodeTarget server = ilom.getParentComputeNodeTgt();
                                // When the compute node is set up for an ILOM REST access point,
                                // it receives both the ILOM and the REST credential; otherwise it
                                // receives the ILOM credential alone.
                                if (server.isSetupIlomRestAP()) {
                                    server.setSetupIlomRestAP(true);
                                    server.setServerIlomAPMonCreds(computenodeIlomEmCred, computenodeIlomRestEmCred);
                                } else {
                                    server.setServerIlomAPMonCreds(computenodeIlomEmCred);
                                }
                                // Admin and SNMP credentials are attached only when the compute
                                // SNMP option is on; otherwise they stay as set before.
                                if (computeSnmpFlag) {
                                    server.setComputeNodeAdminCreds(computenodeAdminEmCred);
                                    server.setComputeNodeSnmpMonCred(computenodeSnmpEmCred);
                                }
                                server.prepareForPromotion(repConn);
                            }
                            m_log.info("Promotinmg target: " + tgt.getDp().getTargetType());
                            // Success is decided by the discovered object's error flag, not by
                            // this returned message, which is echoed on failure and kept as a
                            // warning for a successful ILOM.
                            erroMsg = tgt.promoteTarget(repConn, dbmTargetName, cm.getIbNetworkName());
                            if (tgt.getDp().isHasError() != true) {
                                // For example, with two successes already recorded, the third is
                                // stored at index 2 and sucCount becomes 3.
                                sucTgts[sucCount] = tgt.getOldName();
                                sucTypes[sucCount] = tgt.getOldType();
                                sucCount++;
                                ctx.writeOutput(newLine + level3Padding + getUiMsg("CONVERSION_SUCCESS"));
                            } else {
                                totalFailedTgtCount++;
                                // Entries are numbered by the failure count, e.g. the second
                                // failure is added as "2.oldName".
                                failedTrgtList.add(totalFailedTgtCount + dot + tgt.getOldName());
                                ctx.writeOutput(newLine + level3Padding + erroMsg);
                            }
                            // A non-empty message on a successful ILOM target is kept as a
                            // warning. Each one is appended ending with "&", and only the current
                            // target's warning is echoed.
                            if (tgt.getDp().getTargetType().equals("oracle_si_server_ilom") && tgt.getDp().isHasError() != true && !TextUtil.isNullOrEmpty(erroMsg)) {
                                ilomRestFailErrMsg = ilomRestFailErrMsg + tgt.getOldName() + ": " + erroMsg + "&";
                                ctx.writeOutput(newLine + level3Padding + tgt.getOldName() + ": " + erroMsg);
                            }

                            // SNMP subscription runs only for an ILOM target that promoted without
                            // error and only when the compute SNMP option is set; erroMsg is
                            // cleared so the ILOM message does not carry over.
                            if (tgt.getDp().getTargetType().equals("oracle_si_server_ilom") && tgt.getDp().isHasError() != true && computeSnmpFlag) {
                                erroMsg = "";
                                cm.setSelectComputeNodeSNMPSubscription(true);

                                DiscoveredComputeNodeTarget cnMap = ((DiscoveredIlomSiTarget) (tgt.getDp())).getParentComputeNodeTgt();
                                String masterUrl = cnMap.getMonitoringAgentUrl();
                                // The AgentInfo is looked up by the monitoring agent URL of the
                                // ILOM's parent compute node, and it receives the credential
                                // segment bean before cm.setupSNMPSub(tgt) is called.
                                AgentInfo ai = cm.getAgentCredentialMap().get(masterUrl);

                                // A missing agent credential throws here, and the catch below
                                // rewraps it, which stops the whole job rather than just this
                                // target.
                                if (agentCred == null || agentCred.isEmpty()) {
                                    m_log.info(getUiMsg("ERROR_AGENT_CRED_NULL_EMPTY"));
                                    throw new ProcedureException(getUiMsg("ERROR_AGENT_CRED_NULL_EMPTY"));
                                }

                                // agentCred is split on ":" and its first two parts are passed to
                                // getCredentialId; a value without ":" throws and ends the job
                                // through the catch below.
                                String[] credArray = agentCred.split(":");
                                String credId = null;
                                credId = cs.getCredentialId(credArray[0], credArray[1]);
                                EMCredentialReference agentCredRef = cs.getCredentialReference(credId);
                                // random suffix keeps each segment bean name distinct
                                DbmDiscoveryTargetsCredSegmentBean agentTargetsCredsSegmentBean = new DbmDiscoveryTargetsCredSegmentBean("agentHostCreds_" + randomNumberGenerator.nextInt(), "host");
                                agentTargetsCredsSegmentBean.getEmCredsSegmentBean().applyInputSettings();
                                agentTargetsCredsSegmentBean.getEmCredsSegmentBean().setCredentialReference(agentCredRef, EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
                                ai.setCredsSegmentBean(agentTargetsCredsSegmentBean.getEmCredsSegmentBean());
                                erroMsg = cm.setupSNMPSub(tgt);
                                ctx.writeOutput(newLine + level3Padding + erroMsg);
                                // The comparison with the bundle's SNMP_SUB_SUC text ignores case;
                                // any other message is recorded for the summary.
                                if (!erroMsg.equalsIgnoreCase(msgBundle_xaDbm.getString("SNMP_SUB_SUC")))
                                    computeSnmpSubsMsg = computeSnmpSubsMsg + tgt.getOldName() + ": " + erroMsg + "&";
                            }

                        } catch (Exception e) {
                            m_log.severe(e.getMessage(), e);
                            throw new ProcedureException(e.getMessage(), e);
                        }
                        // Rack placement runs after every target, whether its promotion succeeded
                        // or failed; the commit makes this target's changes persistent before
                        // finalizeRack runs.
                        try {
                            cm.placeInRack(tgt.getLogicRackId(), tgt.getDp(), repConn);
                            // Take 12c targets that have not been touched and place them in the rack. Reconcile logical id and physical id relationship.
                            cm.placeUntouchedTgtsInRack(repConn);
                            // commit changes
                            repConn.commit();
                            cm.finalizeRack(repConn);
                        } catch (Exception e) {
                            // Unlike the other handlers, this passes only the message text as the
                            // second log argument, not the exception itself.
                            m_log.severe("Exception during commit and target placement ", e.getMessage());
                            throw new ProcedureException(e.getMessage(), e);
                        }
                    }
                    ctx.writeOutput("\n" + indentPadding + hyphen +  getUiMsg("DONE"));
                    ctx.writeOutput(newLine + stepSeparator);

                    // The delete count is reset first, so the DELETE_TGT_SUM summary line reports
                    // only deletions made by this run.
                    cm.setDeleteTgtCount(0);
                    // Only the first sucCount entries are copied, because the arrays are sized for
                    // every target and later slots stay null when some conversions failed.
                    if (cm.isDeleteTgt() && sucCount > 0) {
                        ctx.writeOutput(newLine + getUiMsg("CONV_STEP_2"));
                        ctx.writeOutput(newLine + indentPadding + getUiMsg("ATTEMPT_TO_DELETE", sucCount));
                        String sTgts[] = new String[sucCount];
                        String sTypes[] = new String[sucCount];
                        for (int i = 0; i < sucCount; i++) {
                            sTgts[i] = sucTgts[i];
                            sTypes[i] = sucTypes[i];
                        }
                        String deleteSum = cm.deleteSucTgts(sTgts, sTypes);
                        ctx.writeOutput(newLine + level2Padding + deleteSum);
                        // The IB network check runs only when the model has a non-empty IB network
                        // name, and its message is written only when non-empty.
                        if (!TextUtil.isNullOrEmpty(cm.getIbNetworkName())) {
                            ctx.writeOutput(newLine + indentPadding + getUiMsg("CLEAN_IBNETWORK"));
                            String ibnetworkDelMsg = cm.checkAndRemoveIbNetworkTgt();
                            if (!TextUtil.isNullOrEmpty(ibnetworkDelMsg))
                                ctx.writeOutput(newLine + level2Padding + ibnetworkDelMsg);
                        }
                        ctx.writeOutput(newLine + indentPadding + getUiMsg("DONE"));
                    }

                    // In retain mode the successfully converted old targets are blacked out
                    // instead of deleted; this is skipped when nothing succeeded.
                    if (sucCount > 0 && cm.isRetainTgt()) {
                        String sTgts[] = new String[sucCount];
                        String sTypes[] = new String[sucCount];
                        Object[][] membersArray = new String[sucCount][2];
                        for (int i = 0; i < sucCount; i++) {
                            sTgts[i] = sucTgts[i];
                            sTypes[i] = sucTypes[i];
                            membersArray[i][0] = sucTgts[i];
                            membersArray[i][1] = sucTypes[i];
                        }
                        cm.blackoutSucTgts(sTgts, sTypes);
                    }
                    // Call syncUpSystem because after conversion the component status may be unknown. To change the status
                    // we need to call syncUpSystem.
                    syncUpSystem(cm.getTarget(), cm.getType());

                    // Both syncUpSystem and submitDashboardJob log failures as warnings and return
                    // normally, so neither can fail the conversion.
                    submitDashboardJob(cm.getTarget(), cm.getType());

                    // The converted and failed counts are always added, followed by one line per
                    // failed target in failure order.
                    summaryDetailList.add("<indentPadding> <hyphen>" + getUiMsg("SUMMARY_CONVERTED_TARGET") + sucCount);
                    summaryDetailList.add("<indentPadding> <hyphen>" + getUiMsg("SUMMARY_FAILED_TARGET") + totalFailedTgtCount);
                    for (String failedList : failedTrgtList) {
                        summaryDetailList.add("<level2Padding> <hyphen>" + failedList);
                    }
                    if (cm.isDeleteTgt() && sucCount > 0) {
                        summaryDetailList.add("<indentPadding> <hyphen>" + getUiMsg("DELETE_TGT_SUM", cm.getDeleteTgtCount()));
                    }
                    if (cm.getIbNetworkName() != null && !cm.getIbNetworkName().trim().isEmpty())
                        summaryDetailList.add("<indentPadding> <hyphen>" + getUiMsg("IB_NETWORK_MONITOR", cm.getIbNetworkName()));

                    if (cm.getNewMonCount() > 0)
                        summaryDetailList.add("<indentPadding> <hyphen>" + getUiMsg("MONITORING_MECHANISM", cm.getNewMonCount()));
                    if (cm.isRetainTgt() && sucCount > 0)
                        summaryDetailList.add("<indentPadding> <hyphen>" + getUiMsg("RETAIN_TARGET"));
                    // Marker tokens with no text are added when there are failed targets, or when
                    // there are down targets or ILOM warnings.
                    if (totalFailedTgtCount > 0)
                        summaryDetailList.add("<FailedTargets>");
                    if (cm.getDownTgtNames().size() > 0 || (!TextUtil.isNullOrEmpty(ilomRestFailErrMsg) && !ilomRestFailErrMsg.trim().isEmpty()))
                        summaryDetailList.add("<WarningTargets>");
                    if (!TextUtil.isNullOrEmpty(ilomRestFailErrMsg) && !ilomRestFailErrMsg.trim().isEmpty()) {
                        // Drops the last character of the ILOM warning text, which is the
                        // trailing "&" left by the last appended warning.
                        ilomRestFailErrMsg = ilomRestFailErrMsg.substring(0, ilomRestFailErrMsg.length()-1);
                        summaryDetailList.add("<IlomRestException>" + ilomRestFailErrMsg);
                    }

                    if (computeSnmpSubsMsg != null && !computeSnmpSubsMsg.trim().isEmpty()){
                        // Drops the trailing "&", e.g. "cn1: msgA&cn2: msgB&" becomes "cn1:
                        // msgA&cn2: msgB".
                        computeSnmpSubsMsg = computeSnmpSubsMsg.substring(0, computeSnmpSubsMsg.length()-1);
                        summaryDetailList.add("<ComputeSnmpException>" + computeSnmpSubsMsg);
                    }
                    // The finished summary list is stored under "summaryInfo" in commonDpObjMap
                    // through the procedure manager.
                    Conversion12cTo13cHelper.setMapListProperty (procManager, commondpobjMap, "summaryInfo", summaryDetailList);
                }
                ctx.writeOutput(newLine + stepSeparator + newLine);
            }
        } catch(Throwable ex) {
            // A SQLException from writing the newline is only logged, so the exception rethrown is
            // always the original error.
            try {
                ctx.writeOutput(newLine);
            } catch(SQLException e) {
                m_log.severe(e.getMessage(), e);
            }
            m_log.severe(ex.getMessage(), ex);
            throw new ProcedureException(ex.getMessage(), ex);
        }
        // execute returns null on every path that doesn't throw.
        return null;
    }

    /**
     * Uses a connection from the execution context rather than the job's repConn and closes it in
     * finally; a null name skips the sync and any failure is only logged as a warning.
     */
    private void syncUpSystem(String dbmName, String dbmType) {
        EMConnection conn = null;
        if (dbmName != null) {
            try {
                conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
                SystemManager sm = SystemManager.getInstance();
                sm.syncUpSystem(conn, dbmName, dbmType, 0L);
            } catch (Exception ex) {
                m_log.warning(ex.getMessage(), ex);
            } finally {
                JDBCUtil.close(conn);
            }
        }
    }

    /**
     * Builds a unique job name and submits one job of type DbMachineDashboard, with the variable
     * operation=CREATE, against the machine target; a null name skips it and a failure is only
     * logged.
     */
    private void submitDashboardJob(String dbmName, String dbmType) {
        EMConnection conn = null;
        if (dbmName != null) {
            try {
                conn = (EMConnection) EMExecutionContext.getExecutionContext().getConnection();
                JobVariable var = new JobVariable("operation", "CREATE");
                // The prefix is 14 characters and "_" plus the UUID adds 37, so names longer than
                // 13 characters exceed 64 and are cut; e.g. "My DBM" becomes "My_DBM" and gives 57
                // characters, which are kept whole.
                String jobName = JOB_NAME_PREFIX + dbmName.replace(' ', '_') + "_" + UUID.randomUUID().toString();
                String jobType = "DbMachineDashboard";
                String jobDesc = getUiMsg("DASHBOARD_JOB_DESC");
                // Truncation keeps the first 64 characters, so for long machine names the UUID
                // part is shortened or dropped.
                if (jobName.length() > JOB_NAME_MAX_LEN) {
                    jobName = jobName.substring(0, JOB_NAME_MAX_LEN);
                }

                Job job = Job.createForNew(jobName, jobType, jobDesc);
                job.addVariable(var);
                List<Target> targets = new ArrayList<Target>();
                targets.add(new JobTarget(dbmName, dbmType));
                job.addTargets(targets);
                JobManager.instance().submitJob(conn, job);
                m_log.info("Submitted job " + jobName + " for creating dashboard for DBM " + dbmName + " after conversion");
            } catch (Exception ex) {

                m_log.warning("Dashboard creation job submission failed: " + ex.getMessage(), ex);

            } finally {
                // The connection is closed whether or not submission succeeded.
                JDBCUtil.close(conn);
            }
        }
    }
    /**
     * Looks up a message with no arguments through the helper's model message bundle.
     */
    private String getUiMsg (String key)
    {
        return Conversion12cTo13cHelper.getModelMsg(key);
    }

    /**
     * Wraps a single argument, such as a target count, into a one-element array for the helper's
     * parameterized lookup.
     */
    private String getUiMsg (String key, Object o)
    {
        Object[] params = {o};
        return Conversion12cTo13cHelper.getModelMsg(key, params);
    }

}
