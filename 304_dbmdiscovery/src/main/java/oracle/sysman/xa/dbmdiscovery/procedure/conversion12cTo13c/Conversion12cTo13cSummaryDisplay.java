/*
 * Prints a conversion summary from a list stored in the job's shared data map, then fails the step
 * if that list carried warning, failure or exception markers. The execute method reads the
 * "summaryInfo" list from the "commonDpObjMap" variable and expands placeholder tokens in each
 * entry. It writes ordinary entries between separator lines and holds back marker entries. After
 * the loop, any marker raises a ProcedureException with a localized summary error, preceded by the
 * collected SNMP message when there is one.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.conversion12cTo13c;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.MapValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.dbmdiscovery.model.conversion.ConversionModel;
import oracle.sysman.xa.provisioning.Util;

public class Conversion12cTo13cSummaryDisplay implements Function {

    private static final Logger m_log = Logger.getLogger(Conversion12cTo13cSummaryDisplay.class);
    /**
     * These values replace the <indentPadding>, <hyphen> and <level2Padding> tokens in summary
     * entries, and the separator frames the printed block.
     */
    public final String indentPadding = "    ";
    public final String level2Padding = "            ";
    public final String hyphen = "-";
    public final String newLine = "\n";
    public final String stepSeparator = "--------------------------";
    int summaryFailBulletNum = 1;

    ConversionModel convMod;

    public Conversion12cTo13cSummaryDisplay() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException {

        EMConnection repConn = null;
        Locale m_locale = null;
        ResourceBundle msgBundle = null;
        boolean errorAndWarnFlag = false;
        String computeSnmpSubsMsg = null;
        String summaryListDisp = null;
        String errorMsg = "";
        try {
            m_locale = EMExecutionContext.getExecutionContext().getLocale();
            msgBundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.Conversion12cTo13cMsg", m_locale);
            repConn = (EMConnection) ctx.getConnection();
            // With no connection nothing is printed and no flag is set, so the method returns
            // null.
            if (repConn != null) {
                ProcedureManagerFactory.instance(repConn).getManager();
                ExecutionData execData = ctx.getExecutionData();
                Variable commondpobjVar = execData.getVar("commonDpObjMap");

                MapValue commondpobjMap = (MapValue) commondpobjVar.getValue();

                ArrayList<String> summaryDetailList = Util.getMapListPropOpt(commondpobjMap, "summaryInfo");

                ctx.writeOutput(newLine + stepSeparator);
                for (Iterator iter = summaryDetailList.iterator(); iter.hasNext();) {
                    summaryListDisp = (String) iter.next();
                    // Tokens are expanded before the marker checks, so markers are compared
                    // against the expanded text.
                    summaryListDisp = summaryListDisp.replace("<indentPadding>", indentPadding);
                    summaryListDisp = summaryListDisp.replace("<hyphen>", hyphen);
                    summaryListDisp = summaryListDisp.replace("<level2Padding>", level2Padding);
                    // Warning and failure markers must make up the whole entry, ignoring case, and
                    // are never printed; they only raise the flag.
                    if (summaryListDisp.equalsIgnoreCase("<WarningTargets>")) {
                        errorAndWarnFlag = true;
                        continue;
                    } else if (summaryListDisp.equalsIgnoreCase("<FailedTargets>")) {
                        errorAndWarnFlag = true;
                        errorMsg = "";
                        continue;
                    } else if (summaryListDisp.contains("<IlomRestException>")) {
                        errorAndWarnFlag = true;
                        continue;
                    } else if (summaryListDisp.contains("<ComputeSnmpException>")) {
                        computeSnmpSubsMsg = summaryListDisp;
                        computeSnmpSubsMsg = computeSnmpSubsMsg.replace("<ComputeSnmpException>", "");
                        continue;
                    }
                    ctx.writeOutput(newLine + summaryListDisp);
                }
                ctx.writeOutput(newLine + stepSeparator + newLine);
            }
            // Once any marker was seen the step always fails, whether or not an SNMP message
            // exists.
            if (errorAndWarnFlag) {
                // A whitespace-only SNMP message is treated as absent.
                if ((computeSnmpSubsMsg != null) && !computeSnmpSubsMsg.trim().isEmpty()) {
                    // Each "&" becomes a line break, so "a&b" is reported as "a" and "b" on
                    // separate lines.
                    computeSnmpSubsMsg = computeSnmpSubsMsg.replaceAll("&", newLine);
                    throw new ProcedureException(computeSnmpSubsMsg + newLine + msgBundle.getString("SUMMARY_ERROR"));
                } else {
                    throw new ProcedureException(msgBundle.getString("SUMMARY_ERROR"));
                }

            } else if ((computeSnmpSubsMsg != null) && !computeSnmpSubsMsg.trim().isEmpty()) {
                computeSnmpSubsMsg = computeSnmpSubsMsg.replaceAll("&", newLine);
                throw new ProcedureException(computeSnmpSubsMsg);
            }

        } catch (Throwable ex) {
            // Throwable is caught, so the ProcedureExceptions thrown above are also logged here
            // and wrapped again, keeping their message.
            m_log.severe("Exception during commit and target placement ", ex);
            throw new ProcedureException(ex.getMessage(), ex);
        }
        // Reached only when no marker and no non-blank SNMP message were found.
        return null;

    }

}
