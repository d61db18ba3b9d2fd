/*
 * Writes progress and error text for rack discovery either to a pair of PrintStreams or to a job
 * ExecutionContext, chosen on each call by comparing the stored context with the storage server
 * verb context. The public print and inform methods hand off to twin writers, one per destination.
 * Every writer prefixes the text with tabs from a shared indent counter, which callers raise and
 * lower around nested steps. The inform helpers look up localized patterns in the ResourceBundle,
 * fill in the argument name with MessageFormat and also log a severe entry. Some helpers, such as
 * writeOutputPrintLn, printLine and printDoubleLine, write to the ExecutionContext whatever the
 * context is, so they need an instance built with one.
 */
package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

import static oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery.ExpansionRackDiscoveryConstants.ADD_EXADATA_STORAGE_SERVER_TARGET_VERB_CONTEXT;

import java.io.PrintStream;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.logging.Logger;

public class PrintExpansionRackDiscoveryMessages
{
  /**
   * Compared by equals against the verb context constant, so null or any other value selects the
   * ExecutionContext path.
   */
  String m_context;
  public ExecutionContext m_execContxt      = null;
  public PrintStream    m_err               = null;
  public PrintStream    m_out               = null;
  /**
   * Indent depth used by every prefixed write; getNumOfTabs turns it into the tab prefix.
   */
  public int            m_numOfTabs         = 0;
  public Logger                m_log;
  public ResourceBundle        m_msgBundle = null;



  /**
   * Keeps no-argument construction out of other classes, so each instance gets its context and
   * destinations from one of the constructors below.
   */
  @SuppressWarnings("unused")
  private PrintExpansionRackDiscoveryMessages(){}

  /**
   * Leaves m_out and m_err null, so use it only with a context other than the storage server verb
   * context, whose writers print to those streams.
   */
  public PrintExpansionRackDiscoveryMessages(String context, ExecutionContext execContext,ResourceBundle msgBundle, Logger log)
  {
    m_context     =context;
    m_execContxt  = execContext;
    m_log         = log;
    m_msgBundle    = msgBundle;
    
  }

  /**
   * Leaves m_execContxt null, so pair it with the storage server verb context and call none of the
   * helpers that always write to the ExecutionContext, such as writeOutputPrintLn or
   * informTargetAddFail.
   */
  public PrintExpansionRackDiscoveryMessages(String context, PrintStream err, PrintStream out,ResourceBundle msgBundle, Logger log)
  {
    m_context     = context;
    m_err         = err;
    m_out         = out;
    m_log         = log;
    m_msgBundle   = msgBundle;
  }

  /**
   * Each public output and error method follows this pattern: one equals check, then the stream
   * writer or the ExecutionContext writer, both with the same tab and newline behaviour.
   */
  public void printOutput(String msg) throws SQLException
  {
    if(ADD_EXADATA_STORAGE_SERVER_TARGET_VERB_CONTEXT.equals(m_context))
    {
      printOutputMsgToAddExaStorageServerContext(msg);
    }
    else
    {
      printOutputMsgToAddExtendedRackContext(msg);
    }
  }
  
  public void printOutputLnWithoutTabs(String msg) throws SQLException
  {
    if(ADD_EXADATA_STORAGE_SERVER_TARGET_VERB_CONTEXT.equals(m_context))
    {
      printOutputMsgLnWithoutTabsToAddExaStorageServerContext(msg);
    }
    else
    {
      printOutputMsgLnWithoutTabsToAddExtendedRackContext(msg);
    }
  }
   
  public void printOutputWithoutTabs(String msg) throws SQLException
  {
    if(ADD_EXADATA_STORAGE_SERVER_TARGET_VERB_CONTEXT.equals(m_context))
    {
      printOutputMsgWithoutTabsToAddExaStorageServerContext(msg);
    }
    else
    {
      printOutputMsgWithoutTabsToAddExtendedRackContext(msg);
    }
  }
  
  public void printOutputLn(String msg) throws SQLException
  {
    if(ADD_EXADATA_STORAGE_SERVER_TARGET_VERB_CONTEXT.equals(m_context))
    {
      printOutputMsgLnToAddExaStorageServerContext(msg);
    }
    else
    {
      printOutputMsgLnToAddExtendedRackContext(msg);
    }
  }

  public void printOutputMsgLnToAddExaStorageServerContext(String output)
  {
    m_out.println(getNumOfTabs() + output);
  }
  
  public void printOutputMsgLnWithoutTabsToAddExaStorageServerContext(String output)
  {
    m_out.println(output);
  }
  
  public void printOutputMsgWithoutTabsToAddExaStorageServerContext(String output)
  {
    m_out.print(output);
  }

  public void printOutputMsgToAddExaStorageServerContext(String output)
  {
    m_out.print(getNumOfTabs() + output);
  }

  /**
   * The ExecutionContext writers have no println, so the line variants append
   * System.lineSeparator() themselves. writeOutput declares SQLException, which is why the
   * dispatching methods declare it even when they take the stream path.
   */
  public void printOutputMsgToAddExtendedRackContext(String output) throws SQLException
  {
    m_execContxt.writeOutput(getNumOfTabs() + output);
  }

  public void printOutputMsgLnToAddExtendedRackContext(String output) throws SQLException
  {
    m_execContxt.writeOutput(getNumOfTabs() + output + System.lineSeparator());
  }
  
  public void printOutputMsgLnWithoutTabsToAddExtendedRackContext(String output) throws SQLException
  {
    m_execContxt.writeOutput(output + System.lineSeparator());
  }
  
  public void printOutputMsgWithoutTabsToAddExtendedRackContext(String output) throws SQLException
  {
    m_execContxt.writeOutput(output);
  }
  
  public void informErrorLn(String errMsg) throws SQLException
  {
    if (ADD_EXADATA_STORAGE_SERVER_TARGET_VERB_CONTEXT.equals(m_context))
    {
      printErrMsgLnToAddExaStorageServerContext(errMsg);
    }
    else
    {
      printErrMsgLnToAddExtendedRackContext(errMsg);
    }
  }
  
  public void informErrorLnWithoutTabs(String errMsg) throws SQLException
  {
    if (ADD_EXADATA_STORAGE_SERVER_TARGET_VERB_CONTEXT.equals(m_context))
    {
      printErrMsgLnWithoutTabsToAddExaStorageServerContext(errMsg);
    }
    else
    {
      printErrMsgLnWithoutTabsToAddExtendedRackContext(errMsg);
    }
  }
  
  public void informError(String errMsg) throws SQLException
  {
    if (ADD_EXADATA_STORAGE_SERVER_TARGET_VERB_CONTEXT.equals(m_context))
    {
      printErrMsgToAddExaStorageServerContext(errMsg);
    }
    else
    {
      printErrMsgToAddExtendedRackContext(errMsg);
    }
  }
  
  public void printErrMsgLnToAddExaStorageServerContext(String errMsg)
  {
    m_err.println(getNumOfTabs() + errMsg);
  }
  
  public void printErrMsgLnWithoutTabsToAddExaStorageServerContext(String errMsg)
  {
    m_err.println(errMsg);
  }
  
  public void printErrMsgToAddExaStorageServerContext(String errMsg)
  {
    m_err.print(getNumOfTabs() + errMsg);
  }

  /**
   * On this path errors go through the same writeOutput as normal output, so job output does not
   * separate them from progress text, unlike the stream path, which uses m_err.
   */
  public void printErrMsgLnToAddExtendedRackContext(String errMsg) throws SQLException
  {
    m_execContxt.writeOutput(getNumOfTabs() + errMsg + System.lineSeparator());
  }
  
  public void printErrMsgLnWithoutTabsToAddExtendedRackContext(String errMsg) throws SQLException
  {
    m_execContxt.writeOutput(errMsg + System.lineSeparator());
  }

  public void printErrMsgToAddExtendedRackContext(String errMsg) throws SQLException
  {
    m_execContxt.writeOutput(getNumOfTabs() + errMsg);
  }
  
  /**
   * informMissingPrimaryAgentUrl uses the same bundle key, but this method writes through
   * writeOutputPrintLn, so it always goes to the ExecutionContext, whatever m_context holds.
   */
  public void missingManadatoryInput(String argName) throws SQLException
  {
      m_log.severe("Missing mandatory input argument " + argName, new Object[0]); 
      writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("MANDATORY_ARG_MISSING_ERROR"), argName));
  }
  
  public void informInputCredsSyntaxError(String argName)  throws SQLException
  {
    // MessageFormat puts argName in place of {0}. A single quote in the bundle pattern starts
    // quoted text, so an apostrophe meant literally must be doubled, or the placeholder may print
    // unchanged.
    MessageFormat mf    = new MessageFormat(m_msgBundle.getString("INPUT_CRED_SYNTAX_ERROR"));
    String errMsg       = mf.format(new String[]{argName});
    m_log.severe("Input argument " + argName + " value should be a named credential of format \"EM_USER_NAME:NAMED_CRED_NAME\".", new Object[0]);
    informErrorLn(errMsg);
  }
  
  public void informAgentUrlNotValid(String argName)  throws SQLException
  {
    MessageFormat mf    = new MessageFormat(m_msgBundle.getString("AGENT_URL_NOT_VALID_ERROR"));
    String errMsg       = mf.format(new String[]{argName});
    m_log.severe("Agent URL for argument " + argName + " not valid.", new Object[0]);
    informErrorLn(errMsg);
  }
  
  public void informMissingPrimaryAgentUrl(String argName) throws SQLException
  {
    MessageFormat mf    = new MessageFormat(m_msgBundle.getString("MANDATORY_ARG_MISSING_ERROR"));
    String errMsg       = mf.format(new String[]{argName});
    m_log.severe("Missing mandatory input argument " + argName, new Object[0]); 
    informErrorLn(errMsg);
  }
  
  public void informAgentCredsMissing(String argName) throws SQLException
  {
    MessageFormat mf    = new MessageFormat(m_msgBundle.getString("MISSING_AGENT_CRED_ERROR"));
    String errMsg       = mf.format(new String[]{argName});
    m_log.severe("Missing agent credential for argument " + argName, new Object[0]); 
    informErrorLn(errMsg);
  }
  
  public void informWrongCredType(String argName) throws SQLException
  {
    MessageFormat mf    = new MessageFormat(m_msgBundle.getString("NOT_SUPPORTED_CRED_TYPE_ERROR"));
    String errMsg       = mf.format(new String[]{argName});
    m_log.severe("Specified named credential for argument " + argName + " is an unexpected credential type.", new Object[0]); 
    informErrorLn(errMsg);
  }
  
  public void informInvalidSnmpSubValue(String argName) throws SQLException
  {
    MessageFormat mf    = new MessageFormat(m_msgBundle.getString("INVALID_SNMP_VAL_ERROR"));
    String errMsg       = mf.format(new String[]{argName});
    m_log.severe("Allowed value for SNMP Subscription argument " + argName + " is either 0 or 1. 1 indicates SNMP subscription.", new Object[0]); 
    informErrorLn(errMsg);
  }
  
  /**
   * If the exception has no message, the string concatenation in the writers prints the word null.
   * The message goes to the user before the log entry, which records the exception itself.
   */
  public void informCredError(EMCredentialException emce) throws SQLException
  {
    String errMsg = emce.getMessage();
    informErrorLn(errMsg);
    m_log.severe("Exception occur while parsing credential ", emce);
  }
  
  /**
   * Writes the prefixed text and then, through printLine, a separate line separator, so the
   * ExecutionContext receives two writes for each line.
   */
  public void writeOutputPrintLn(String msg) throws SQLException
  {
    m_execContxt.writeOutput(getNumOfTabs() + msg);
    printLine();
  }
  
  public void printLine() throws SQLException
  {
    m_execContxt.writeOutput(System.lineSeparator()); 
  }
  
  /**
   * Both target messages are written to the user first and logged second, and both log at severe
   * level, the skip case included.
   */
  public void informTargetAddFail() throws SQLException
  {
    writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_DISC_TARGET_ADD_FAIL"));
    m_log.severe("Target addition failed.", new Object[0]);
  } 
  
  public void informTargetAddSkip() throws SQLException
  {
    writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_DISC_TARGET_CREATION_SKIP"));
    m_log.severe("Target creation skipped.", new Object[0]);
  }
  
  public void printDoubleLine() throws SQLException
  {
    m_execContxt.writeOutput(System.lineSeparator()); 
    m_execContxt.writeOutput(System.lineSeparator()); 
  }
  
  /**
   * Depths 1 to 5 map to that many tab characters. Zero, any negative value and anything above 5
   * give an empty prefix, so a sixth nested increase prints at column zero. Example: with
   * m_numOfTabs at 2, two tabs come before the text.
   */
  public String getNumOfTabs()
  {
    switch(m_numOfTabs)
    {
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
        
      default:
        return "";
    }
  }
  
  /**
   * A negative depth, which the public field allows, is reset to 0 before one is added, so the
   * first increase from -3 gives depth 1. There is no upper limit here.
   */
  public void increateOutputIndent()
  {
    if(m_numOfTabs<0) m_numOfTabs=0;
    m_numOfTabs++;
  }
  
  public void resetIndent()
  {
    m_numOfTabs=0;
  }
  
  /**
   * Stops at 0, so extra decreases are ignored and the next increase gives depth 1.
   */
  public void decreaseOutputIndent()
  {
    if(m_numOfTabs>0) m_numOfTabs--;
  }
}
