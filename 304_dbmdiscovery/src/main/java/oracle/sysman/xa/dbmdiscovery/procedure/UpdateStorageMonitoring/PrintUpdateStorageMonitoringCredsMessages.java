/*
 * Formats job messages for updating storage monitoring credentials and writes them to one of two
 * sinks, with texts taken from a resource bundle. The sinks are the m_out/m_err print streams or
 * the ExecutionContext's writeOutput. Which sink is usable depends on the constructor: the context
 * constructor leaves both streams null, and the stream constructor leaves the context null.
 * Callers must therefore use only the methods that write to the sink they supplied. Indentation is
 * shared state: m_numOfTabs is changed by the indent methods, and getNumOfTabs turns it into the
 * tab prefix that most writers prepend. Error conditions that are reported to the user are also
 * logged as severe through m_log.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.UpdateStorageMonitoring;

import java.io.PrintStream;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class PrintUpdateStorageMonitoringCredsMessages {
    /**
     * Set only by the stream constructor; the print* and informError* methods write here and need
     * it non-null.
     */
    public PrintStream  m_err              = null;
    public PrintStream  m_out              = null;
    /**
     * Set only by the context constructor; every method that ends in writeOutput, including
     * printLine, needs it non-null.
     */
    public ExecutionContext m_execContxt = null;
    public ResourceBundle m_msgBundle      = null;
    /**
     * Current indent level; getNumOfTabs renders 1 to 5 as that many tabs and any other value as
     * no prefix.
     */
    public int m_numOfTabs = 0;
    public Logger m_log;

    /**
     * Private and empty, so outside code must use one of the two public constructors.
     */
    private PrintUpdateStorageMonitoringCredsMessages() {
    }

    /**
     * Context-backed instance: use the inform* summaries and writeOutputPrintLn, not the stream
     * printers.
     */
    public PrintUpdateStorageMonitoringCredsMessages(ExecutionContext execContext, ResourceBundle msgBundle, Logger log) {
        m_execContxt     = execContext;
        m_log = log;
        m_msgBundle = msgBundle;
    }
    /**
     * Stream-backed instance: use the print* and informError* methods, which touch only m_out and
     * m_err.
     */
    public PrintUpdateStorageMonitoringCredsMessages(PrintStream err, PrintStream out, ResourceBundle msgBundle, Logger log)
    {
        this.m_err                    = err;
        this.m_out                    = out;
        m_log = log;
        m_msgBundle = msgBundle;
    }


    /**
     * Writes to m_out with the current tab prefix and no trailing newline.
     */
    public void printOutput(String msg) throws SQLException {
        printOutputMsgToModifyExaStorageServerContext(msg);
    }

    public void printOutputLnWithoutTabs(String msg) throws SQLException {
        printOutputMsgLnWithoutTabsToUpdateExaStorageServerContext(msg);
    }
    
    public void printOutputWithoutTabs(String msg) throws SQLException {
        printOutputMsgWithoutTabsToUpdateExaStorageServerContext(msg);
    }
    
    /**
     * Two leading newlines separate the notice from earlier output; writeOutputPrintLn then adds
     * the indent prefix and a closing newline.
     */
    public void informTargetModifySkip() throws SQLException {
        writeOutputPrintLn("\n\n" + m_msgBundle.getString("EXA_STORAGE_TARGET_MODIFY_SKIP"));
        m_log.severe ("Target modification skipped." );
    }

    public void printOutputMsgLnWithoutTabsToUpdateExaStorageServerContext(String output) {
        m_out.println(output);
    }

    public void printOutputMsgWithoutTabsToUpdateExaStorageServerContext(String output) {
        m_out.print(output);
    }

    /**
     * The prefix is computed at call time, so indent changes affect only later calls.
     */
    public void printOutputMsgToModifyExaStorageServerContext(String output) {
        m_out.print(getNumOfTabs()+output);
    }

    public void informErrorLn(String errMsg) {
        printErrMsgLnToUpdateExaStorageServerContext(errMsg);
    }

    public void informErrorLnWithoutTabs(String errMsg) throws SQLException{
        printErrMsgLnWithoutTabsToUpdateExaStorageServerContext(errMsg);
    }

    public void informError(String errMsg) throws SQLException{
        printErrMsgToUpdateExaStorageServerContext(errMsg);
    }

    /**
     * Tab-prefixed and newline-terminated, the m_err counterpart of the indented output printer.
     */
    public void printErrMsgLnToUpdateExaStorageServerContext(String errMsg) {
        m_err.println(getNumOfTabs()+errMsg);
    }

    public void printErrMsgLnWithoutTabsToUpdateExaStorageServerContext(String errMsg) {
        m_err.println(errMsg);
    }

    public void printErrMsgToUpdateExaStorageServerContext(String errMsg) {
        m_err.print(getNumOfTabs()+errMsg);
    }
    
    /**
     * The bundle text gets argName as argument {0}, and the message is framed by a blank line
     * before and after.
     */
    public void informIncorrectRestCredTypeError(String argName) throws SQLException {
        printLine();
        String logMsg = "REST Named Credential must be of type ExaCLICred";
        m_log.severe(logMsg);
        String msg = m_msgBundle.getString("CRED_TYPE_ERR");
        writeOutputPrintLn(MessageFormat.format(msg, argName));
        printLine();
    }

    public void informInputCredsNotExistsError(String argName) throws SQLException {
        printLine();
        // The log text is fixed English, while the user text comes from the bundle with argName
        // substituted.
        String logMsg = "REST Named Credential "+argName+" does not exist.";
        m_log.severe(logMsg);
        String msg = m_msgBundle.getString("INPUT_CRED_NOT_EXIST_ERROR");
        writeOutputPrintLn(MessageFormat.format(msg, argName));
        printLine();
    }
    
    /**
     * Formatting with an empty argument turns any {0} placeholder in the bundle text into nothing.
     */
    public void informConversionSuccessMessage() throws SQLException {
        printLine();
        String msg = m_msgBundle.getString("CONVERSION_SUCCESS_MSG");
        writeOutputPrintLn(MessageFormat.format(msg, ""));
        printLine();
    }

    
    /**
     * Nothing is written unless at least one flag is true. Otherwise a header and dashed rule come
     * first, then one line per true flag, each formatted with the parameter's name. For example,
     * only defaultSelfSignedCert true gives header, rule, the trust-certificate line with
     * "selfSignedCertificate", then a newline. The tab prefix is added once before the whole
     * block, not per line.
     */
    public void informDefaultMessages(boolean defaultMonMechanism, boolean defaultSelfSignedCert, boolean defaultHttpProtocol ) throws SQLException {
        StringBuffer sb = new StringBuffer();
        String msg = null;
        if(defaultMonMechanism||defaultSelfSignedCert||defaultHttpProtocol) {
             msg = m_msgBundle.getString("WARNINGS_MSG");
            sb.append("\n"+MessageFormat.format(msg, ""));
            sb.append("\n--------------------------------------------------------------------------------------------------");
            if(defaultMonMechanism) {
                msg = m_msgBundle.getString("DEFAULT_MON_MECH_MSG");
                sb.append("\n"+MessageFormat.format(msg, "monitoringMechanism"));
            }

            if(defaultSelfSignedCert) {
                msg = m_msgBundle.getString("DEFAULT_TRUST_CERT_MSG");
                sb.append("\n"+MessageFormat.format(msg, "selfSignedCertificate"));
            }
            
            if(defaultHttpProtocol) {
                msg = m_msgBundle.getString("DEFAULT_SECURITY_PROTOCOL_MSG");
                sb.append("\n"+MessageFormat.format(msg, "securityProtocol"));
            }
             m_execContxt.writeOutput(getNumOfTabs()+sb.toString());
             printLine();
        }
    }

    /**
     * Unlike the skipped-cells summary, this writes even when the map is null or empty; the output
     * is then just the indent prefix followed by two newlines.
     */
    public void informSucessMessagesSummary(Map<String, List<String>> successfulCells) throws SQLException {
        StringBuffer sb = new StringBuffer();
        String msg = null;
        if(successfulCells != null && successfulCells.size()>0) {
             msg = m_msgBundle.getString("PRINT_SUCCESS_MSG_SUMMARY");
            sb.append("\n"+MessageFormat.format(msg, ""));
            sb.append("\n--------------------------------------------------------------------------------------------------");
            // Each machine name gets its own line, and its cells follow one per tab-indented line,
            // in the map's iteration order.
            for(Entry<String, List<String>> dbMachine : successfulCells.entrySet() ) {
                sb.append("\n"+dbMachine.getKey());
                for(String cellTarget: dbMachine.getValue()) {
                    sb.append("\n"+"\t"+cellTarget);
                }
            }
        }
         m_execContxt.writeOutput(getNumOfTabs()+sb.toString());
         printDoubleLine();
    }

    /**
     * Builds one report covering every failed input check, in a fixed order, and writes it in a
     * single call.
     */
    public void informValidateInputsError(boolean dbMachineProvided, boolean agentNamedCredsProvided, boolean validNumAgents,
            boolean validRestCredsSyntax, String restNamedCreds, Set<String> testRestCredsSet, boolean validMonMech, boolean validSignedCert, 
            Set<String> agentCredsSyntaxErrSet, Set<String> invalidAgentCredsSet, Set<String> invalidAgentCredsTypeSet, List<String> failedDbMachines, 
            Set<String> repeatedDbMachineNamesSet, Set<String> propertyMissingSet) throws SQLException {
        StringBuffer sb = new StringBuffer();
        String msg = null;
        // True only when every flag holds and every collection is empty. This expression calls
        // size() on each collection directly, so none may be null here.
        boolean isNoError = (dbMachineProvided && agentNamedCredsProvided && validNumAgents && validRestCredsSyntax && validMonMech && validSignedCert 
                && agentCredsSyntaxErrSet.size()==0 && invalidAgentCredsSet.size() ==0 && invalidAgentCredsTypeSet.size()==0 && failedDbMachines.size() ==0
                && testRestCredsSet.size()==0 && repeatedDbMachineNamesSet.size()==0 && propertyMissingSet.size()==0) ;
        
        // The critical header and rule appear only when there is at least one error, so a clean
        // run produces no header.
        if(!isNoError) {
            msg = m_msgBundle.getString("CRITICAL_ERR_MSG");
            sb.append("\n"+msg);
            sb.append("\n--------------------------------------------------------------------------------------------------");
        }
        if(!dbMachineProvided)  {
            msg = m_msgBundle.getString("NOT_PROVIDED");
            sb.append("\n"+MessageFormat.format(msg, "dbMachineName")+"\n");
        }
        if(!agentNamedCredsProvided) {
            msg = m_msgBundle.getString("NOT_PROVIDED");
            sb.append("\n"+MessageFormat.format(msg, "agentNamedCreds")+"\n");
        }
        
         // The set carries marker strings; each known marker is reported as a missing value for
         // the matching parameter name.
         if(propertyMissingSet != null && propertyMissingSet.size()>0) {
             if (propertyMissingSet.contains("DB_MACHINE_DETAILS_MISSING_ERR")) {
                 msg = m_msgBundle.getString("PROPERTY_VAL_MISSING_ERR");
                 sb.append("\n"+MessageFormat.format(msg, "dbMachineName")+"\n");
                }
             if (propertyMissingSet.contains("AGENT_NAMED_CRED_DETAILS_MISSING_ERR")) {
                 msg = m_msgBundle.getString("PROPERTY_VAL_MISSING_ERR");
                 sb.append("\n"+MessageFormat.format(msg, "agentNamedCreds")+"\n");
                }
        }
        
        // This message has no placeholder, so it is appended without formatting.
        if(!validNumAgents){
            msg = m_msgBundle.getString("MISMATCH_DB_AGENT_ERR_MSG");
            sb.append("\n"+msg+"\n");
        }
        if(!validMonMech) {
            msg = m_msgBundle.getString("MON_MECH_VAL");
            sb.append("\n"+MessageFormat.format(msg, "monitoringMechanism")+"\n");
        }
        
        if(!validSignedCert) {
            msg = m_msgBundle.getString("TRUST_CERT_VAL");
            sb.append("\n"+MessageFormat.format(msg, "selfSignedCertificate")+"\n");
        }
        
        // The offending restNamedCreds value itself is substituted, so the user sees what was
        // rejected.
        if(!validRestCredsSyntax) {
            msg = m_msgBundle.getString("NAMED_CRED_FORMAT");
                sb.append("\n"+MessageFormat.format(msg, restNamedCreds)+"\n");
        }
        
        // Each REST marker present adds its own line, and the group is closed by a single trailing
        // newline.
        if(testRestCredsSet != null && testRestCredsSet.size() >0) {
             if (testRestCredsSet.contains("REST_NAMED_CREDS_EMPTY")) {
                 msg = m_msgBundle.getString("PROPERTY_VAL_MISSING_ERR");
                 sb.append("\n"+MessageFormat.format(msg, "restNamedCreds",restNamedCreds));
                }
             
             if ( testRestCredsSet.contains("REST_NAMED_CREDS_NOT_EXIST")) {
                 msg = m_msgBundle.getString("NOT_EXIST");
                 sb.append("\n"+MessageFormat.format(msg, "restNamedCreds",restNamedCreds));
             }
             if (testRestCredsSet.contains("REST_NAMED_CREDS_NOT_EXACLI")) {
                 msg = m_msgBundle.getString("CRED_TYPE_ERR");
                 sb.append("\n"+MessageFormat.format(msg, restNamedCreds));
             }
        sb.append("\n");
        }
        
        // This section and the three below it each print one bundle heading followed by
        // tab-indented entries, then a blank line.
        if(repeatedDbMachineNamesSet != null && repeatedDbMachineNamesSet.size()>0) {
            msg = m_msgBundle.getString("DB_REPEATED_ERR_MSG");
            sb.append("\n"+msg);
            for(String dbMachineName: repeatedDbMachineNamesSet) {
                sb.append("\n"+"\t"+dbMachineName);
            }
        sb.append("\n");
        }
        if(agentCredsSyntaxErrSet != null && agentCredsSyntaxErrSet.size()>0) {
            msg = m_msgBundle.getString("INVALID_AGENT_SYNTAX_MSG");
            sb.append("\n"+msg);
            for(String agentCred: agentCredsSyntaxErrSet) {
                sb.append("\n"+"\t"+agentCred);
            }
        sb.append("\n");
        }
        

        if(invalidAgentCredsSet != null && invalidAgentCredsSet.size()>0) {
            msg = m_msgBundle.getString("INCORRECT_AGENT_CREDS_MSG");
            sb.append("\n"+msg);
            for(String agentCred: invalidAgentCredsSet) {
                sb.append("\n"+"\t"+agentCred);
            }
        sb.append("\n");
        }
        
        if(invalidAgentCredsTypeSet != null && invalidAgentCredsTypeSet.size()>0) {
            msg = m_msgBundle.getString("INCORRECT_AGENT_CREDS_TYPE_MSG");
            sb.append("\n"+msg);
            for(String agentCred: invalidAgentCredsTypeSet) {
                sb.append("\n"+"\t"+agentCred);
            }
        sb.append("\n");
        }
        
        // This is a List, unlike the sets above, so duplicate names would each be printed.
        if(failedDbMachines != null && failedDbMachines.size()>0) {
            msg = m_msgBundle.getString("DB_NOT_EXISTS_ERR_MSG");
            sb.append("\n"+msg);
            for(String dbName: failedDbMachines) {
                sb.append("\n"+"\t"+dbName);
            }
        sb.append("\n");
        }
        
         // The whole report is written at once. With no errors, sb is empty and only the indent
         // prefix and a newline go out. The extra closing newline appears only when errors were
         // reported.
         writeOutputPrintLn(getNumOfTabs()+sb.toString());
         if(!isNoError)
         printLine();
    }
    
    /**
     * Emits nothing for a null or empty map. Otherwise a blank line, header and rule are followed
     * by "name -" lines, each with tab-indented cells, then two newlines.
     */
    public void informSkippedCellsMessagesSummary(Map<String, List<String>> skippedExaCliCells) throws SQLException {
        StringBuffer sb = new StringBuffer();
        String msg = null;
        if(skippedExaCliCells != null && skippedExaCliCells.size()>0) {
            printLine();
            msg = m_msgBundle.getString("PRINT_SKIPPED_CELLS_MSG");
            sb.append("\n"+MessageFormat.format(msg, ""));
            sb.append("\n--------------------------------------------------------------------------------------------------");
            for(Entry<String, List<String>> dbMachine : skippedExaCliCells.entrySet() ) {
                sb.append("\n"+dbMachine.getKey()+" -");
                for(String cellTarget: dbMachine.getValue()) {
                    sb.append("\n"+"\t"+cellTarget);
                }
            }
             m_execContxt.writeOutput(getNumOfTabs()+sb.toString());
             printDoubleLine();
        }
    }

    /**
     * The inner map pairs a cell with its error text, printed as "cell --- text". For example,
     * {"dm1": {"c1": "timeout"}} gives "dm1 -" then a tab and "c1 --- timeout". Like the success
     * summary, it writes even when there are no failures.
     */
    public void informErrorMessagesSummary(Map<String, Map<String, String>> failedUpdateCells) throws SQLException {
        StringBuffer sb = new StringBuffer();
        String msg = null;
        if(failedUpdateCells != null && failedUpdateCells.size()>0) {
             msg = m_msgBundle.getString("PRINT_ERR_MSG_SUMMARY");
            sb.append("\n"+MessageFormat.format(msg, ""));
            sb.append("\n--------------------------------------------------------------------------------------------------");
            if(failedUpdateCells.size() > 0) {
                for(Entry<String, Map<String, String>> dbMachine : failedUpdateCells.entrySet() ) {
                    sb.append("\n"+dbMachine.getKey()+" -");
                    for(Entry<String, String> cellTarget: dbMachine.getValue().entrySet()) {
                        sb.append("\n"+"\t"+cellTarget.getKey()+" --- "+cellTarget.getValue());
                    }
                }
            }
        }
         m_execContxt.writeOutput(getNumOfTabs()+sb.toString());
         printDoubleLine();
    }

    /**
     * The message and its newline are sent as two separate writeOutput calls; only the message
     * carries the indent prefix.
     */
    public void writeOutputPrintLn(String msg) throws SQLException {
        m_execContxt.writeOutput(getNumOfTabs()+msg);
        printLine();
    }

    /**
     * Sends a bare newline without an indent prefix, so blank lines stay free of tabs.
     */
    public void printLine() throws SQLException {
        m_execContxt.writeOutput("\n");
    }

    public void printDoubleLine() throws SQLException {
        printLine();
        printLine();
    }

    /**
     * Values above 5 and negative values fall into the default branch. For example, a level of 6
     * prints with no indentation at all.
     */
    public String getNumOfTabs() {
        switch(m_numOfTabs) {
        case 0:
        default:
            return "";
        case 1:
            return "\t";
        case 2:
            return "\t\t";
        case 3:
            return "\t\t\t";
        case 4:
            return "\t\t\t\t";
        case 5:
            return "\t\t\t\t\t";
        }
    }

    /**
     * A negative level is first reset to 0, so one call always yields at least 1. There is no
     * upper cap, so a sixth consecutive increase reaches 6, which renders as no indent.
     */
    public void increaseOutputIndent() {
        if(m_numOfTabs<0) {
            m_numOfTabs = 0;
        }
        m_numOfTabs++;
    }

    public void resetIndent() {
        m_numOfTabs = 0;
    }
    
    /**
     * Stops at 0, so extra decreases cannot make the level negative.
     */
    public void decreaseOutputIndent() {
        if(m_numOfTabs>0) {
            m_numOfTabs--;
        }
    }
}
