/*
 * Runs the prerequisite checks of a job procedure step that converts a rack target and its member
 * targets, before any conversion work starts. execute reads the configMap and credMap job
 * variables and echoes them to the job output. It then builds a ConversionModel and asks
 * Conversion12cTo13cHelper which target types will be converted, and collects only the credential
 * names those types need. Helper checks on subrack metadata, agent version and rack serial id
 * follow. Each collected credential is then fetched from the credential service and checked for
 * target type and credential type. The first failure ends the step with a ProcedureException; if
 * every check passes, a done marker is written.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.conversion12cTo13c;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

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
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel;
import oracle.sysman.xa.provisioning.Util;

public class Conversion12cTo13cPreReqCheck implements Function {

    /**
     * Receives progress lines and, through the catch blocks, every failure with its stack trace
     * before it is rethrown.
     */
    private final static Logger m_log =  Logger.getLogger(Conversion12cTo13cPreReqCheck.class);


    /**
     * Formatting pieces joined into every line written to the job output; each written line starts
     * with newLine followed by a padding or hyphen prefix.
     */
    public final String stepSeparator = "--------------------------";
    public final String indentPadding = "    ";
    public final String level2Padding = "            ";
    public final String level3Padding =  "                ";
    public final String hyphen        =  "-";
    public final String dot           =   ".";

    public final String newLine = "\n";

    /**
     * Replaced on each run by the helper's result; membership of a type in this set decides which
     * credential names execute reads from credMap and then validates.
     */
    Set<String> targetTypes = new HashSet<String>();


    /**
     * Runs all checks in a fixed order and writes a SUCC line after each one that returns without
     * throwing, so the output shows how far the run got. Returns null on success and otherwise
     * throws ProcedureException.
     */
    @Override
    public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {

        // The four names with the TFS or Exa prefix are looked up in targetTypes;
        // SPInfinibandSwitch and SPServer are instead compared with the target type stored on a
        // fetched credential.
        final String TFSOracleIBSwitch = "oracle_ibswitch";
        final String TFSOracleExaCiscoSwitch = "oracle_exa_cisco_switch";
        final String SPInfinibandSwitch = "oracle_si_netswitch";
        final String SPServer = "oracle_si_server_map"; //ILOM
        final String TFSOracleExadataPDU = "oracle_exa_pdu";
        final String TFSOracleExaILOM = "oracle_exa_ilom";

        EMConnection repConn = null;
        String dbmTargetName = null;
        boolean retainOldTargets = false;
        boolean computeSnmpFlag  = false;

        StringBuilder errorMsg = new StringBuilder();;
        // The credential names stay null unless the matching target type is present, and the null
        // checks in the validation block then skip them.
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
        // Overwritten by every credTypeCheck call; it only reflects the latest alternative tried.
        boolean credType = true;
        String computenodeIlomRestCred = null;


        try {
            repConn = (EMConnection) ctx.getConnection();
            m_log.info("1: Current job owner is " + ctx.getJobOwner());

            EMCredentialService credSvc;
            EMExecutionContext.getExecutionContext().getLocale();
            EMSecurityContext.getSecurityContext();
            // The credential service used by every getCredential call in the validation block
            // below.
            credSvc = EMSecurityContext.getCredentialService();

            // With no repository connection, nothing is checked or written, and the method returns
            // null.
            if (repConn != null) {

                ProcedureManager pm = ProcedureManagerFactory.instance(repConn).getManager();

                ExecutionData execData = ctx.getExecutionData();
                Variable configVar = execData.getVar("configMap");
                // Both maps are read from the job's execution data; configMap carries the settings
                // and credMap the credential names and the computeSnmpOpt flag.
                MapValue configMap = (MapValue) configVar.getValue();

                Variable credVar = execData.getVar("credMap");
                MapValue credMap = (MapValue) credVar.getValue();

                dbmTargetName = Util.getMapScalarPropOpt(configMap, "dbmTargetName");
                // Boolean.parseBoolean yields true only for "true" in any letter case, so a
                // missing value, null or "yes" all become false. For example, "TRUE" keeps the old
                // targets and "yes" deletes them.
                retainOldTargets = Boolean.parseBoolean(Util.getMapScalarPropOpt(configMap, "retainOldTargets"));
                computeSnmpFlag = Boolean.parseBoolean(Util.getMapScalarPropOpt(credMap, "computeSnmpOpt"));

                // print input parameters
                ctx.writeOutput(newLine + getUiMsg("INPUT_FILE_HEADER"));
                ctx.writeOutput(newLine + stepSeparator);
                // Echoes every input before any check runs, so the job output records the values
                // even when a later step fails.
                ctx.writeOutput(newLine + indentPadding + "-configMap.dbmTargetName=" + dbmTargetName);
                ctx.writeOutput(newLine + indentPadding + "-configMap.retainOldTargets="+retainOldTargets);
                ctx.writeOutput(newLine + indentPadding + "-credMap.ibIlomCred="+Util.getMapScalarPropOpt(credMap,"ibIlomCred"));
                ctx.writeOutput(newLine + indentPadding + "-credMap.ibSnmpCred="+Util.getMapScalarPropOpt(credMap,"ibSnmpCred"));
                ctx.writeOutput(newLine + indentPadding + "-credMap.pduHttpCred="+Util.getMapScalarPropOpt(credMap,"pduHttpCred"));
                ctx.writeOutput(newLine + indentPadding + "-credMap.pduSnmpCred="+Util.getMapScalarPropOpt(credMap,"pduSnmpCred"));
                ctx.writeOutput(newLine + indentPadding + "-credMap.ciscoIosCred="+Util.getMapScalarPropOpt(credMap,"ciscoIosCred"));
                ctx.writeOutput(newLine + indentPadding + "-credMap.ciscoSnmpCred="+Util.getMapScalarPropOpt(credMap,"ciscoSnmpCred"));
                ctx.writeOutput(newLine + indentPadding + "-credMap.computenodeIlomCred="+Util.getMapScalarPropOpt(credMap,"computenodeIlomCred"));
                ctx.writeOutput(newLine + indentPadding + "-credMap.computenodeAdminCred="+Util.getMapScalarPropOpt(credMap,"computenodeAdminCred"));
                ctx.writeOutput(newLine + indentPadding + "-credMap.computenodeSnmpCred="+Util.getMapScalarPropOpt(credMap,"computenodeSnmpCred"));
                ctx.writeOutput(newLine + indentPadding + "-credMap.agentCred="+Util.getMapScalarPropOpt(credMap,"agentCred"));
                ctx.writeOutput(newLine + indentPadding + "-credMap.computenodeIlomRestCred="+Util.getMapScalarPropOpt(credMap,"computenodeIlomRestCred"));
                ctx.writeOutput(newLine + indentPadding + "-credMap.computeSnmpOpt="+computeSnmpFlag);
                ctx.writeOutput(newLine + stepSeparator);

                // prerequisite - step 1
                ctx.writeOutput(newLine + getUiMsg("PREREQ_STEP"));

                ConversionModel cm = new ConversionModel(dbmTargetName);
                // The manager is used only as this guard; when it is null, the step ends after the
                // input echo with no checks and no error.
                if(pm != null) {

                    // Both branches set the retain flag to the input value, and the delete flag is
                    // always its opposite. For example, retainOldTargets=false gives retain false
                    // and delete true.
                    if(retainOldTargets) {
                        cm.setRetainTgt(retainOldTargets);
                        cm.setDeleteTgt(false);
                    }
                    else {
                        cm.setRetainTgt(retainOldTargets);
                        cm.setDeleteTgt(true);
                    }
                    // Runs after both flags are set and before the helper is built from the model;
                    // isIlomRestSupport is read from the same model further down.
                    cm.initializeData();
                    Conversion12cTo13cHelper convHelper = new Conversion12cTo13cHelper(ctx, cm);

                    // conversion rack accessible meta data check - step 1
                    targetTypes = convHelper.getTargetNameAndTypeForConversion();
                    ctx.writeOutput(newLine + indentPadding + hyphen + getUiMsg("CONV_TRGT_EMPTY_CHECK"));
                    m_log.info("Empty check for the targets to get converted.");

                    // Credential names are read with getMapScalarProp here. The echo above, and
                    // agentCred below, use getMapScalarPropOpt instead.
                    if (targetTypes.contains(TFSOracleIBSwitch)) {
                        ibIlomCred = Util.getMapScalarProp(credMap, "ibIlomCred");
                        ibSnmpCred = Util.getMapScalarProp(credMap, "ibSnmpCred");
                    }
                    if (targetTypes.contains(TFSOracleExaCiscoSwitch)) {
                        ciscoIosCred = Util.getMapScalarProp(credMap, "ciscoIosCred");
                        ciscoSnmpCred = Util.getMapScalarProp(credMap, "ciscoSnmpCred");
                    }
                    if (targetTypes.contains(TFSOracleExadataPDU)) {
                        pduHttpCred = Util.getMapScalarProp(credMap, "pduHttpCred");
                        pduSnmpCred = Util.getMapScalarProp(credMap, "pduSnmpCred");
                    }
                    // Compute node ILOM credentials come in layers. The ILOM name is read whenever
                    // the type is present; the admin, SNMP and agent names are read only when
                    // computeSnmpOpt is true; the REST name is read only when the model reports
                    // REST support. With the flag false and REST unsupported, only
                    // computenodeIlomCred is checked later.
                    if (targetTypes.contains(TFSOracleExaILOM)) {
                        computenodeIlomCred = Util.getMapScalarProp(credMap, "computenodeIlomCred");
                        if (computeSnmpFlag) {
                            computenodeAdminCred = Util.getMapScalarProp(credMap, "computenodeAdminCred");
                            computenodeSnmpCred = Util.getMapScalarProp(credMap, "computenodeSnmpCred");
                            agentCred = Util.getMapScalarPropOpt(credMap, "agentCred");
                        }
                        if (cm.isIlomRestSupport())
                            computenodeIlomRestCred = Util.getMapScalarProp(credMap, "computenodeIlomRestCred");

                    }


                    m_log.info("Empty check for the targets to get converted done.");
                    // This SUCC follows the collection of credential names.
                    ctx.writeOutput(newLine + indentPadding + hyphen + hyphen + getUiMsg("SUCC"));


                    // TFS Target Subrack meta data check - step 1
                    convHelper.exadataPreReqCheckStep1(dbmTargetName);
                    ctx.writeOutput(newLine + indentPadding + hyphen + hyphen + getUiMsg("SUCC"));


                    //agent version 13.2 check
                    ctx.writeOutput(newLine + indentPadding + hyphen + getUiMsg("AGENT_VER_CHECK"));
                    Conversion12cTo13cHelper.isAgentVersionAbove13_2(dbmTargetName);
                    ctx.writeOutput(newLine + indentPadding + hyphen + hyphen + getUiMsg("SUCC"));

                    // rack serial id validation for the rack subrack targets
                    ctx.writeOutput(newLine + indentPadding + hyphen + getUiMsg("RACK_SERIAL_NUM"));
                    convHelper.rackSerialIdValidation(dbmTargetName);
                    ctx.writeOutput(newLine + indentPadding + hyphen + hyphen + getUiMsg("SUCC"));


                    ctx.writeOutput(newLine + indentPadding + hyphen + getUiMsg("EM_CRED_CHECK"));
                    // Each variable holds a credential fetched from the service inside the
                    // validation block.
                    EMCredential ibSwitchIlomEmCred=null,ibSnmpEmCred=null,pduHttpEmCred=null,pduSnmpEmCred=null,ciscoIosEmCred=null,ciscoSnmpEmCred=null,computenodeIlomEmCred=null, computenodeAdminEmCred=null,computenodeSnmpEmCred=null, agentEmCred =null, computenodeIlomRestEmCred =null;


                    // Any exception in this block, including the ProcedureExceptions thrown here,
                    // is logged and wrapped again with the same message text, and the outer catch
                    // wraps it once more.
                    try {

                        //Infiniband spine switch - meta data check
                        if (ibIlomCred != null && !ibIlomCred.isEmpty()) {
                            // Cleared before each credential so that a failure message names only
                            // the credential being checked.
                            errorMsg.setLength(0);
                            ibSwitchIlomEmCred = Conversion12cTo13cHelper.getCredential(credSvc, ibIlomCred);
                            //type check with SPInfinibandSwitch
                            if (!ibSwitchIlomEmCred.getTargetType().equalsIgnoreCase(SPInfinibandSwitch)) {
                                errorMsg.append(getUiMsg("ERROR_CRED_TARGET_TYPE", new String[]{ibSwitchIlomEmCred.getTargetType(), SPInfinibandSwitch}));
                                throw new ProcedureException(ibIlomCred + ": " + errorMsg.toString());
                            }

                            // The two accepted credential types are tried in order. The same
                            // errorMsg goes to both calls with ", " appended between them, so the
                            // thrown message holds whatever both attempts added, prefixed by the
                            // credential name.
                            credType = Conversion12cTo13cHelper.credTypeCheck(ibSwitchIlomEmCred, "ilom_creds", errorMsg);
                            //credential type check create tfs ib switch ilom

                            if (!credType) {
                                errorMsg.append(",  ");
                                credType = Conversion12cTo13cHelper.credTypeCheck(ibSwitchIlomEmCred, "ilom_key_auth_creds", errorMsg);
                                if (!credType) {
                                    m_log.info(ibIlomCred + ": " + errorMsg.toString());
                                    throw new ProcedureException(ibIlomCred + ": " + errorMsg.toString());
                                }
                            }
                        }

                        // An InfiniBand switch SNMP credential passes if it is either of the two
                        // SNMP credential types.
                        if (ibSnmpCred != null && !ibSnmpCred.isEmpty()) {
                            errorMsg.setLength(0);
                            ibSnmpEmCred = Conversion12cTo13cHelper.getCredential(credSvc, ibSnmpCred);
                            //credential type check create tfs ib switch snmp

                            credType = Conversion12cTo13cHelper.credTypeCheck(ibSnmpEmCred, "SNMPV1Creds", errorMsg);
                            if (!credType) {
                                errorMsg.append(",  ");
                                credType = Conversion12cTo13cHelper.credTypeCheck(ibSnmpEmCred, "SNMPV3Creds", errorMsg);
                                if (!credType) {
                                    m_log.info(ibSnmpCred + ": " + errorMsg.toString());
                                    throw new ProcedureException(ibSnmpCred + ": " + errorMsg.toString());
                                }
                            }
                        }

                        //Exadata PDU - meta data check
                        if (pduHttpCred != null && !pduHttpCred.isEmpty()) {
                            errorMsg.setLength(0);
                            pduHttpEmCred = Conversion12cTo13cHelper.getCredential(credSvc, pduHttpCred);
                            //credential type check create tfs exadata pdu http

                            credType = Conversion12cTo13cHelper.credTypeCheck(pduHttpEmCred, "http", errorMsg);
                            if (!credType) {
                                m_log.info(pduHttpCred + ": " + errorMsg.toString());
                                throw new ProcedureException(pduHttpCred + ": " + errorMsg.toString());
                            }
                        }

                        if (pduSnmpCred != null && !pduSnmpCred.isEmpty()) {
                            errorMsg.setLength(0);
                            pduSnmpEmCred = Conversion12cTo13cHelper.getCredential(credSvc, pduSnmpCred);
                            //credential type check create tfs exadatapdu snmp

                            credType = Conversion12cTo13cHelper.credTypeCheck(pduSnmpEmCred, "SNMPV1Creds", errorMsg);
                            // Unlike the other pairs, nothing is appended between the two attempts
                            // here, so whatever both calls add is joined directly.
                            if (!credType) {
                                credType = Conversion12cTo13cHelper.credTypeCheck(pduSnmpEmCred, "SNMPV3Creds", errorMsg);
                                if (!credType) {
                                    m_log.info(pduSnmpCred + ": " + errorMsg.toString());
                                    throw new ProcedureException(pduSnmpCred + ": " + errorMsg.toString());
                                }
                            }
                        }

                        //Exadata Leaf switch - meta data check
                        if (ciscoIosCred != null && !ciscoIosCred.isEmpty()) {
                            errorMsg.setLength(0);
                            ciscoIosEmCred = Conversion12cTo13cHelper.getCredential(credSvc, ciscoIosCred);
                            //credential type check create tfs exa leaf ios

                            credType = Conversion12cTo13cHelper.credTypeCheck(ciscoIosEmCred, "cisco_creds", errorMsg);
                            if (!credType) {
                                errorMsg.append(",  ");
                                credType = Conversion12cTo13cHelper.credTypeCheck(ciscoIosEmCred, "cisco_key_auth_creds", errorMsg);
                                if (!credType) {
                                    m_log.info(ciscoIosCred + ": " + errorMsg.toString());
                                    throw new ProcedureException(ciscoIosCred + ": " + errorMsg.toString());
                                }
                            }
                        }

                        if (ciscoSnmpCred != null && !ciscoSnmpCred.isEmpty()) {
                            errorMsg.setLength(0);
                            ciscoSnmpEmCred = Conversion12cTo13cHelper.getCredential(credSvc, ciscoSnmpCred);
                            //credential type check create tfs exa leaf snmp

                            credType = Conversion12cTo13cHelper.credTypeCheck(ciscoSnmpEmCred, "SNMPV1Creds", errorMsg);
                            if (!credType) {
                                errorMsg.append(",  ");
                                credType = Conversion12cTo13cHelper.credTypeCheck(ciscoSnmpEmCred, "SNMPV3Creds", errorMsg);
                                if (!credType) {
                                    m_log.info(ciscoSnmpCred + ": " + errorMsg.toString());
                                    throw new ProcedureException(ciscoSnmpCred + ": " + errorMsg.toString());
                                }
                            }
                        }

                        //Exadata computenode - meta data check
                        if (computenodeIlomCred != null && !computenodeIlomCred.isEmpty()) {
                            errorMsg.setLength(0);
                            computenodeIlomEmCred = Conversion12cTo13cHelper.getCredential(credSvc, computenodeIlomCred);
                            //type check with SPServer

                            if (!computenodeIlomEmCred.getTargetType().equalsIgnoreCase(SPServer)) {
                                errorMsg.append(getUiMsg("ERROR_CRED_TARGET_TYPE", new String[]{computenodeIlomEmCred.getTargetType(), SPServer}));
                                throw new ProcedureException(computenodeIlomCred + ": " + errorMsg.toString());
                            }
                            //credential type check create tfs exa ilom ilom

                            credType = Conversion12cTo13cHelper.credTypeCheck(computenodeIlomEmCred, "ilom_creds", errorMsg);
                            if (!credType) {
                                errorMsg.append(",  ");
                                credType = Conversion12cTo13cHelper.credTypeCheck(computenodeIlomEmCred, "ilom_key_auth_creds", errorMsg);
                                if (!credType) {
                                    m_log.info(computenodeIlomCred + ": " + errorMsg.toString());
                                    throw new ProcedureException(computenodeIlomCred + ": " + errorMsg.toString());
                                }
                            }
                        }

                        // Present only when the model reported REST support, and only the
                        // AliasCredential type is accepted.
                        if (computenodeIlomRestCred != null && !computenodeIlomRestCred.isEmpty()) {
                            errorMsg.setLength(0);
                            computenodeIlomRestEmCred = Conversion12cTo13cHelper.getCredential(credSvc, computenodeIlomRestCred);
                            //credential type check create tfs exa ilom ilom_rest_alias

                            credType = Conversion12cTo13cHelper.credTypeCheck(computenodeIlomRestEmCred, "AliasCredential", errorMsg);
                            if (!credType) {
                                m_log.info(computenodeIlomRestCred + ": " + errorMsg.toString());
                                throw new ProcedureException(computenodeIlomRestCred + ": " + errorMsg.toString());
                            }
                        }

                        // The admin and SNMP credentials are set only when computeSnmpOpt was
                        // true, so with the flag false both blocks are skipped.
                        if (computenodeAdminCred != null && !computenodeAdminCred.isEmpty()) {
                            errorMsg.setLength(0);
                            computenodeAdminEmCred = Conversion12cTo13cHelper.getCredential(credSvc, computenodeAdminCred);
                            //credential type check create tfs exa ilom admin

                            credType = Conversion12cTo13cHelper.credTypeCheck(computenodeAdminEmCred, "HostCreds", errorMsg);
                            if (!credType) {
                                errorMsg.append(",  ");
                                credType = Conversion12cTo13cHelper.credTypeCheck(computenodeAdminEmCred, "HostSSHCreds", errorMsg);
                                if (!credType) {
                                    m_log.info(computenodeAdminCred + ": " + errorMsg.toString());
                                    throw new ProcedureException(computenodeAdminCred + ": " + errorMsg.toString());
                                }
                            }
                        }

                        if (computenodeSnmpCred != null && !computenodeSnmpCred.isEmpty()) {
                            errorMsg.setLength(0);
                            computenodeSnmpEmCred = Conversion12cTo13cHelper.getCredential(credSvc, computenodeSnmpCred);
                            //credential type check create tfs exa ilom snmp

                            credType = Conversion12cTo13cHelper.credTypeCheck(computenodeSnmpEmCred, "SNMPV1Creds", errorMsg);
                            if (!credType) {
                                errorMsg.append(",  ");
                                credType = Conversion12cTo13cHelper.credTypeCheck(computenodeSnmpEmCred, "SNMPV3Creds", errorMsg);
                                if (!credType) {
                                    m_log.info(computenodeSnmpCred + ": " + errorMsg.toString());
                                    throw new ProcedureException(computenodeSnmpCred + ": " + errorMsg.toString());
                                }
                            }
                        }
                        // agentCred was read with the Opt getter, so it may be absent even when
                        // computeSnmpOpt is true; then this check is skipped.
                        if (agentCred != null && !agentCred.isEmpty()) {
                            errorMsg.setLength(0);
                            agentEmCred = Conversion12cTo13cHelper.getCredential(credSvc, agentCred);
                            //credential type check for the agent host

                            credType = Conversion12cTo13cHelper.credTypeCheck(agentEmCred, "HostCreds", errorMsg);
                            if (!credType) {
                                errorMsg.append(",  ");
                                credType = Conversion12cTo13cHelper.credTypeCheck(agentEmCred, "HostSSHCreds", errorMsg);
                                if (!credType) {
                                    m_log.info(agentCred + ": " + errorMsg.toString());
                                    throw new ProcedureException(agentCred + ": " + errorMsg.toString());
                                }
                            }
                        }
                    } catch(Exception e) {
                        // The cause is kept, so the original stack trace survives the wrapping.
                        m_log.severe(e.getMessage(), e);
                        throw new ProcedureException(e.getMessage(), e);
                    }

                    // Reached only when every collected credential passed its checks.
                    ctx.writeOutput(newLine + indentPadding + hyphen + hyphen + getUiMsg("SUCC"));
                    ctx.writeOutput(newLine + hyphen + getUiMsg("DONE"));
                    ctx.writeOutput(newLine + stepSeparator + newLine);
                }
            }

        } catch (Throwable ex) {

            // Catches Throwable, so even an Error ends the step as a ProcedureException. A newline
            // is written first so that later output starts on a fresh line. An SQLException from
            // that write is only logged, so the original failure is what gets thrown.
            try{
                ctx.writeOutput(newLine);
            } catch(SQLException e) {
                m_log.severe(e.getMessage(), e);
            }

            m_log.severe(ex.getMessage(), ex);
            throw new ProcedureException(ex.getMessage(), ex);
        }
        // Reached after all checks pass, or right away when the connection or procedure manager is
        // missing.
        return null;

    }



    /**
     * Fetches a message with no parameters through the helper.
     */
    private String getUiMsg(String key){
        return Conversion12cTo13cHelper.getModelMsg(key);
    }

    /**
     * Fetches a message with parameters through the helper. ERROR_CRED_TARGET_TYPE is called with
     * the credential's actual target type followed by the expected one.
     */
    public static String getUiMsg(String key, Object[] params){
        return Conversion12cTo13cHelper.getModelMsg(key, params);
    }

}
