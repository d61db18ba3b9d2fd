package oracle.sysman.xa.dbmdiscovery.procedure.ExtendedRackDiscovery;

import java.io.PrintStream;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Sends output and error text to one of two destinations chosen by m_context. With
 * "AddExadataStorageServerTargetVerb" it uses the m_out and m_err streams. Any other value,
 * including null, uses m_execContxt, where errors and normal output share the same writeOutput
 * channel. The instance keeps an indent level that adds a tab prefix to the methods without
 * "WithoutTabs" in their name.
 */
public class PrintExpansionRackDiscoveryMessages
{
  String                 m_context;

  public ExecutionContext m_execContxt = null;
  public PrintStream      m_err        = null;
  public PrintStream      m_out        = null;
  public int              m_numOfTabs  = 0;
  public Logger           m_log;
  public ResourceBundle   m_msgBundle  = null;

  private PrintExpansionRackDiscoveryMessages()
  {

  }
  
  /**
   * Leaves m_out and m_err null, so this instance only works in a context other than
   * "AddExadataStorageServerTargetVerb".
   */
  public PrintExpansionRackDiscoveryMessages(String context, ExecutionContext execContext, ResourceBundle msgBundle, Logger log)
  {
    m_context = context;
    m_execContxt = execContext;
    m_log = log;
    m_msgBundle = msgBundle;

  }

  /**
   * Leaves m_execContxt null, so this instance only works in the
   * "AddExadataStorageServerTargetVerb" context and cannot use writeOutputPrintLn, printLine,
   * printDoubleLine or the inform methods that call them.
   */
  public PrintExpansionRackDiscoveryMessages(String context, PrintStream mError, PrintStream mOut, ResourceBundle msgBundle, Logger log)
  {
    m_context = context;
    m_err = mError;
    m_out = mOut;
    m_log = log;
    m_msgBundle = msgBundle;
  }

  /**
   * Prints the indented message with no line separator, so later output continues on the same
   * line.
   */
  public void printOutput(String msg) throws SQLException
  {
    // The context string is compared on every call rather than once at construction, so changing
    // m_context later changes where output goes. Writing equals on the literal keeps a null
    // m_context from throwing here.
    if ("AddExadataStorageServerTargetVerb".equals(m_context))
    {
      printOutputMsgToAddExaStorageServerContext(msg);
    }
    else
    {
      printOutputMsgToAddExtendedRackContext(msg);
    }
  }
  
  /**
   * Prints the message with a line separator but without the indent prefix.
   */
  public void printOutputLnWithoutTabs(String msg) throws SQLException
  {
    if ("AddExadataStorageServerTargetVerb".equals(m_context))
    {
      printOutputMsgLnWithoutTabsToAddExaStorageServerContext(msg);
    }
    else
    {
      printOutputMsgLnWithoutTabsToAddExtendedRackContext(msg);
    }
  }
  
 
  /**
   * Prints the message without the indent prefix or a line separator.
   */
  public void printOutputWithoutTabs(String msg) throws SQLException
  {
    if ("AddExadataStorageServerTargetVerb".equals(m_context))
    {
      printOutputMsgWithoutTabsToAddExaStorageServerContext(msg);
    }
    else
    {
      printOutputMsgWithoutTabsToAddExtendedRackContext(msg);
    }
  }

  /*
   * This method prints the message with indentation and a line separator
   * to the output of the current context.
   * @params String output message to print
   * 
   * @throws SQLException
   * 
   * @returns None
   */

  public void printOutputLn(String msg) throws SQLException
  {
    if ("AddExadataStorageServerTargetVerb".equals(m_context))
    {
      printOutputMsgLnToAddExaStorageServerContext(msg);
    }
    else
    {
      printOutputMsgLnToAddExtendedRackContext(msg);
    }
  }

  /*
   * This method prints to the out stream
   * @params String output message to print
   * 
   * @throw None
   * 
   * @returns None
   */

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

  /*
   * This method prints to the out stream
   * @params String output message to print
   * 
   * @throw None
   * 
   * @returns None
   */

  public void printOutputMsgToAddExaStorageServerContext(String output)
  {
    m_out.print(getNumOfTabs() + output);
  }

  public void printOutputMsgToAddExtendedRackContext(String output) throws SQLException
  {
    m_execContxt.writeOutput(getNumOfTabs() + output);
  }

  public void printOutputMsgLnToAddExtendedRackContext(String output) throws SQLException
  {
    // The message, the indent and the separator go out in one writeOutput call, so they cannot be
    // split by other writes.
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


  /*
   * This method prints the error message with indentation and a line separator
   * to the error output of the current context.
   * @params String errMsg Error message to print
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void informErrorLn(String errMsg) throws SQLException
  {
    if ("AddExadataStorageServerTargetVerb".equals(m_context))
    {
      printErrMsgLnToAddExaStorageServerContext(errMsg);
    }
    else
    {
      printErrMsgLnToAddExtendedRackContext(errMsg);
    }
  }

  /*
   * This method prints the error message with a line separator
   * to the error output of the current context.
   * @params String errMsg Error message to print
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void informErrorLnWithoutTabs(String errMsg) throws SQLException
  {
    if ("AddExadataStorageServerTargetVerb".equals(m_context))
    {
      printErrMsgLnWithoutTabsToAddExaStorageServerContext(errMsg);
    }
    else
    {
      printErrMsgLnWithoutTabsToAddExtendedRackContext(errMsg);
    }
  }
  
  
  /*
   * This method prints the error message with indentation
   * to the error output of the current context.
   * @params String errMsg Error message to print
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void informError(String errMsg) throws SQLException
  {
    if ("AddExadataStorageServerTargetVerb".equals(m_context))
    {
      printErrMsgToAddExaStorageServerContext(errMsg);
    }
    else
    {
      printErrMsgToAddExtendedRackContext(errMsg);
    }
  }

  /*
   * This method prints to the err stream
   * @params String errMsg Error message to print
   * 
   * @throw None
   * 
   * @returns None
   */
  public void printErrMsgLnToAddExaStorageServerContext(String errMsg)
  {
    m_err.println(getNumOfTabs() + errMsg);
  }

  /*
   * This method prints to the err stream
   * @params String errMsg Error message to print
   * 
   * @throw None
   * 
   * @returns None
   */
  public void printErrMsgLnWithoutTabsToAddExaStorageServerContext(String errMsg)
  {
    m_err.println(errMsg);
  }
  
  /*
   * This method prints to the err stream
   * @params String errMsg Error message to print
   * 
   * @throw None
   * 
   * @returns None
   */
  public void printErrMsgToAddExaStorageServerContext(String errMsg)
  {
    m_err.print(getNumOfTabs() + errMsg);
  }

  /*
   * This method writes the error message to the execution context output
   * @params String errMsg Error message to print
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void printErrMsgLnToAddExtendedRackContext(String errMsg) throws SQLException
  {
    m_execContxt.writeOutput(getNumOfTabs() + errMsg + System.lineSeparator());

  }

  public void printErrMsgLnWithoutTabsToAddExtendedRackContext(String errMsg) throws SQLException
  {
    m_execContxt.writeOutput(errMsg + System.lineSeparator());

  }
  
  /*
   * This method writes the error message to the execution context output
   * @params String errMsg Error message to print
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void printErrMsgToAddExtendedRackContext(String errMsg) throws SQLException
  {
    m_execContxt.writeOutput(getNumOfTabs() + errMsg);
  }

  /*
   * This method reports that an argument is mandatory.
   * @params String argName argument name that is missing
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void missingManadatoryInput(String argName) throws SQLException
  {
    // Both the log entry and the user message name the same argument. The message is written
    // through writeOutputPrintLn, not informErrorLn, so it always goes to the execution context.
    m_log.severe("Missing mandatory input argument " + argName, new Object[0]);
    writeOutputPrintLn(MessageFormat.format(m_msgBundle.getString("MANDATORY_ARG_MISSING_ERROR"), argName));
  }

  /*
   * This method reports that the named credential format is not supported.
   * @params String argName argument name of the input arguement that will be used as part of
   * the error msg
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void informInputCredsSyntaxError(String argName) throws SQLException
  {
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("INPUT_CRED_SYNTAX_ERROR"));
    String errMsg = mf.format(new String[] { argName });
    // The log text describes the expected "EM_USER_NAME:NAMED_CRED_NAME" format, while the user
    // sees only the bundle message with argName filled in.
    m_log.severe("Input argument " + argName + " value should be a named credential of format \"EM_USER_NAME:NAMED_CRED_NAME\".",
                 new Object[0]);
    informErrorLn(errMsg);

  }

  /*
   * This method reports that the specified agent URL is not valid.
   * @params String argName argument name of the input arguement that will be used as part of
   * the error msg
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void informAgentUrlNotValid(String argName) throws SQLException
  {
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("AGENT_URL_NOT_VALID_ERROR"));
    String errMsg = mf.format(new String[] { argName });
    m_log.severe("Agent URL for argument " + argName + " not valid.", new Object[0]);
    informErrorLn(errMsg);

  }
  
  /*
   * This method reports that the specified remote agent URL is not supported.
   * @params String argName the unsupported input that will be used as part of
   * the error msg
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void informAgentUrlNotSupported(String argName) throws SQLException
  {
    // The bundle message is used as it is, with no argument substituted. The rejected value is
    // printed on its own line first, with the fixed English prefix "Invalid input: ".
    String errMsg = m_msgBundle.getString("EMRA_URL_UNSUPPORTED_ERROR");
    m_log.severe("Remote agent URL " + argName + " is not supported.", new Object[0]);
    informErrorLn("Invalid input: " + argName);
    informErrorLn(errMsg);
  }

  /*
   * This method reports that the mandatory primary agent URL argument is missing.
   * @params String argName argument name that is missing
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void informMissingPrimaryAgentUrl(String argName) throws SQLException
  {
    // Gives the same output as missingManadatoryInput but sends it through informErrorLn, so it
    // follows the m_context routing.
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("MANDATORY_ARG_MISSING_ERROR"));
    String errMsg = mf.format(new String[] { argName });
    m_log.severe("Missing mandatory input argument " + argName, new Object[0]);
    informErrorLn(errMsg);
  }

  /*
   * Inform that the agent credential for the argument is missing
   * @params argName argument name of the input arguement that will be used as part of
   * the error msg
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void informAgentCredsMissing(String argName) throws SQLException
  {

    MessageFormat mf = new MessageFormat(m_msgBundle.getString("MISSING_AGENT_CRED_ERROR"));
    String errMsg = mf.format(new String[] { argName });
    m_log.severe("Missing agent credential for argument " + argName, new Object[0]);
    informErrorLn(errMsg);

  }

  /*
   * Inform that the named credential for the argument has an unexpected credential type
   * @params argName argument name of the input arguement that will be used as part of
   * the error msg
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void informWrongCredType(String argName) throws SQLException
  {
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("NOT_SUPPORTED_CRED_TYPE_ERROR"));
    String errMsg = mf.format(new String[] { argName });
    m_log.severe("Specified named credential for argument " + argName + " is an unexpected credential type.", new Object[0]);
    informErrorLn(errMsg);
  }

  /*
   * Inform the argument SNMP Subscription value is not valid
   * @params argName argument name of the input arguement that will be used as part of
   * the error msg
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void informInvalidSnmpSubValue(String argName) throws SQLException
  {
    MessageFormat mf = new MessageFormat(m_msgBundle.getString("INVALID_SNMP_VAL_ERROR"));
    String errMsg = mf.format(new String[] { argName });
    // The log states that only 0 or 1 are allowed; this method only reports the error and does not
    // check the value itself.
    m_log.severe("Allowed value for SNMP Subscription argument " + argName + " is either 0 or 1. 1 indicates SNMP subscription.", new Object[0]);
    informErrorLn(errMsg);
  }

  /*
   * This method notify the user with the exception while getting the credential information.
   * 
   * @params EMCredentialException emce - Exception which occured while getting credential information.
   * 
   * @throws SQLException
   * 
   * @returns None
   */
  public void informCredError(EMCredentialException emce) throws SQLException
  {
    // The exception message is shown to the user as it is and may be null. The full exception,
    // with its stack trace, goes only to the log.
    String errMsg = emce.getMessage();
    informErrorLn(errMsg);
    m_log.severe("Exception occur while parsing credential ", emce);
  }

  /**
   * Prints the given message to output stream.
   * @params String msg - message to be printed
   * @throws SQLException
   */
  public void writeOutputPrintLn(String msg) throws SQLException
  {
    // Writes through the execution context whatever m_context holds, so it needs an instance built
    // with an ExecutionContext. The message and the line separator are sent in two separate
    // writeOutput calls.
    m_execContxt.writeOutput(getNumOfTabs() + msg);
    printLine();
  }

  /*
   * This method prints a line separator.
   * 
   * @param None
   * 
   * @returns None
   */
  public void printLine() throws SQLException
  {
    m_execContxt.writeOutput(System.lineSeparator());
  }

  /*
   * This method notifies that target addition has failed 
   * 
   * @param None
   * 
   * @returns None
   */
  public void informTargetAddFail() throws SQLException
  {
    // The user message is written before the log entry, so if writeOutput throws SQLException,
    // nothing is logged.
    writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_DISC_TARGET_ADD_FAIL"));
    m_log.severe("Target addition failed.", new Object[0]);
  }

  /*
   * This method notifies that target creation was skipped.
   * 
   * @param None
   * 
   * @returns None
   */
  public void informTargetAddSkip() throws SQLException
  {
    // Skipping is logged at severe level, the same as a failure.
    writeOutputPrintLn(m_msgBundle.getString("EXP_RACK_DISC_TARGET_CREATION_SKIP"));
    m_log.severe("Target creation skipped.", new Object[0]);
  }

  /*
   * This methods prints two line separator
   */
  public void printDoubleLine() throws SQLException
  {
    // Sent as two separate writes, which gives one blank line after any text already on the
    // current line.
    m_execContxt.writeOutput(System.lineSeparator());
    m_execContxt.writeOutput(System.lineSeparator());
  }

  /**
   * Maps the indent level to a tab prefix for levels 0 to 5; any other level, including 6 or more,
   * gives an empty prefix, so indentation falls back to none rather than growing without limit.
   * For example, level 2 gives two tabs and level 6 gives none.
   */
  public String getNumOfTabs()
  {
    String tab = "";
    switch (m_numOfTabs)
    {
      case 0:
        tab = "";
        break;
      case 1:
        tab = "\t";
        break;
      case 2:
        tab = "\t\t";
        break;
      case 3:
        tab = "\t\t\t";
        break;
      case 4:
        tab = "\t\t\t\t";
        break;
      case 5:
        tab = "\t\t\t\t\t";
        break;
      default:
        tab = "";
    }
    return tab;
  }

  /**
   * Clamps a negative level to 0 before adding one, so the level after this call is always at
   * least 1. The level has no upper bound here, but getNumOfTabs prints no tabs above 5.
   */
  public void increateOutputIndent()
  {
    if (m_numOfTabs < 0)
    {
      m_numOfTabs = 0;
    }
    m_numOfTabs++;
  }
  
  /**
   * Returns to no indentation no matter how many increases came before.
   */
  public void resetIndent()
  {
    m_numOfTabs = 0;
  }
  
  /**
   * Lowers the level only while it is positive, so repeated calls stop at 0 and never make it
   * negative.
   */
  public void decreaseOutputIndent()
  {
    if (m_numOfTabs > 0)
    {
      m_numOfTabs--;
    }
  }


}
