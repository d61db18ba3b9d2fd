/*
 * Provides the shared setup and output helpers that the OMS-side SSA emcli verbs build on. A
 * subclass's execute must first call super.execute, which stores the command, its locale, the SSA
 * message bundle, the CLIMsg bundle and both output streams in instance fields. Every print helper
 * reads those fields and hits a null reference if it is called earlier. A subclass then parses its
 * options with valOptions, converts comma-separated values with strToList, and reports results
 * through helpers that print status to the output stream and errors to the error stream.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.Renderable;
import oracle.sysman.emInternalSDK.cloud.xaas.Renderer;
import oracle.sysman.emSDK.emCLI.CLIMsg;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.MessageUtil;
import oracle.sysman.emSDK.emCLI.Verb;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.CellView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.RowView;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinter;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterFactory;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TablePrinterKey;
import oracle.sysman.emSDK.emCLI.verb.tableprinter.TableView;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Parent Verb for all SSA OMS side verbs.
 */
public abstract class SsaVerb implements Verb
{
  final protected static Logger    s_log                                  = Logger.getLogger("ssa.emcli");
  /**
   * Exit codes per object kind for data-validation failures; UpdatePaasZoneVerb returns
   * ZONE_VALIDATION_ERROR after printing the validation messages.
   */
  final protected static int       ZONE_VALIDATION_ERROR                  = 901;
  final protected static int       POOL_VALIDATION_ERROR                  = 801;
  final protected static int       TEMPLATE_VALIDATION_ERROR              = 701;

  final protected static String    HOST_TARGET_TYPE                       = "host";

  final protected static String    OVM_ZONE_TARGET_TYPE                   = "oracle_vm_zone";
  final protected static String    MAX_CPU_UTILIZATION                    = "MAX_CPU_UTILIZATION";
  final protected static String    MAX_MEMORY_ALLOCATION                  = "MAX_MEMORY_ALLOCATION";

  protected static final String    EQUALS_SPLITTER                        = "=";
  protected static final String    COMMA_SPLITTER                         = ",";

  /**
   * Locale of the current command, set in execute and used to pick bundle variants, to read
   * options and to localize validation messages.
   */
  protected Locale                 m_locale                               = null;
  protected ResourceBundle         m_orb                                  = null;                                                // message bundle

  /** Common --> CLIMsg bundle */
  protected ResourceBundle         m_crb                                  = null;

  protected PrintStream            m_out                                  = null;
  protected PrintStream            m_err                                  = null;

  protected Command                m_command                              = null;

  @Override
  public int execute(Command command, PrintStream out, PrintStream err)
  {
    m_command = command;
    m_locale = m_command.getLocale();
    // getBundle prefers a locale-specific variant of SsaOMSSideMsg and falls back to the English
    // table; a bundle that cannot be found throws MissingResourceException here.
    m_orb = ResourceBundle.getBundle(SsaOMSSideMsg.class.getName(), m_locale);

    /* Get handler to the CLIMsg bundle */
    m_crb = ResourceBundle.getBundle(CLIMsg.class.getName(), m_locale);
    m_out = out;
    m_err = err;
    // Always returns 0, because setup has no failure code of its own; subclasses still check the
    // value before continuing.
    return 0;
  }

  protected int valOptions(Command command, CommandOptions opt, PrintStream err)
  {
    int retCode = -1;

    // A nonzero result from readOptions means the options did not parse; callers such as
    // UpdatePaasZoneVerb map it to their own exit code.
    retCode = opt.readOptions(command.getOptions(), m_locale);

    opt.setClientNewline(null); /* use the default client newline */
    // Messages collected while reading options are printed to the error stream even when the
    // return code is 0.
    if (opt.getOptionMessages() != null)
    {
      err.print(opt.getOptionMessages());
    }
    return retCode;
  }

  /**
   * Converts comma separated String to List of Strings.
   */
  protected List<String> strToList(String param)
  {
    List<String> listArr = new ArrayList<String>();

    if (param == null)
      return listArr;

    /*
     * String split creates only length-1 of elements if input string is empty. Ex: param = "" , listArr.length() = 1, listArr[0] = ""
     */
    String[] list = param.split(COMMA_SPLITTER);
    // Each piece is trimmed, and String.split drops trailing empty pieces. So "a, b ,c" gives [a,
    // b, c], "a,,b" gives [a, "", b], and "a,b," gives [a, b].
    for (String paramStr : list)
    {
      listArr.add(paramStr.trim());
    }
    return listArr;
  }

  public void print(Renderable obj, PrintStream out, Locale locale) throws Exception
  {
    Renderer<PrintStream> r = new EMCLIRenderer();
    r.render(obj, out, locale);
  }

  protected void printInfoMsg(String msgKey, String[] msgArgs)
  {
    String msg = MessageUtil.getMessage(m_orb, msgKey, msgArgs);
    m_out.println(msg);
  }

  protected void printInfoMsg(String msgKey)
  {
    String msg = MessageUtil.getMessage(m_orb, msgKey);
    m_out.println(msg);
  }

  protected void printExceptionMsg(SSADataValidationException e)
  {
    String prefix = MessageUtil.getMessage(m_orb, SsaOMSSideMsgID.VALIDATION_ERRORS);
    m_err.println(prefix);
    List<LocalizableString> locExcep = e.getOLocalizableMessageList();
    for (LocalizableString loc : locExcep)
    {
      String locString = loc.getLocalizedString(m_locale);
      m_err.println(locString);
    }
  }

  protected void printErrorMsg(String msgKey)
  {
    String msg = MessageUtil.getMessage(m_orb, msgKey);
    m_err.println(msg);
  }

  protected void printInternalErrorMsg(String msgKey)
  {
    // Looks the key up in the CLIMsg bundle rather than the SSA one, so callers pass CLIMsg keys
    // such as "CLI-20001".
    String msg = MessageUtil.getMessage(m_crb, msgKey);
    m_err.println(msg);
  }

  /**
   * Print MAP given in key value pair
   */
  protected void printMap(Map<String, String> objMap)
  {
    for (String key : objMap.keySet())
    {
      // Lines follow the key order of the map passed in, each indented by a tab as "key : value".
      m_out.println("" + "\t" + key + " : " + objMap.get(key));
    }

  }

  /**
   * Print key value pair in table format
   * 
   * @throws IOException 
   */
  protected void printMapTable(Map<String, String> printableMap, TableView t) throws IOException
  {
    RowView r = null;
    for (String key : printableMap.keySet())
    {
      r = new RowView(t.getHeaders().size());
      r.add(new CellView(key));
      String value = printableMap.get(key);
      // A null or blank value adds no second cell, so that row holds only the key.
      if (!isNullOrEmpty(value))
        r.add(new CellView(value));
      t.addRow(r);
    }

    TablePrinter tp = TablePrinterFactory.getTablePrinterInstance(new TablePrinterKey(TablePrinterFactory.TPNAME_PRETTY, "\n"));
    // Prints every row in t, including any rows it already held before this call.
    tp.printTableString(t, m_out, m_command);

  }

  /**
   * Checks whether a string is null or blank.
   */
  protected boolean isNullOrEmpty(String param)
  {
    // Whitespace-only strings count as empty, so "  " returns true.
    if (param == null || "".equals(param.trim()))
      return true;

    return false;
  }

  /**
   * List to comma separated string
   */
  protected String listToStr(List<String> paramList)
  {
    StringBuffer strBuffer = new StringBuffer();
    if (paramList != null && !paramList.isEmpty())
    {
      for (String str : paramList)
      {
        strBuffer.append(str).append(" , ");
      }
      // Removes the trailing three-character " , ": [a, b] builds "a , b , " and becomes "a , b".
      // A null or empty list returns "". Because strToList trims its pieces, it turns "a , b" back
      // into [a, b].
      strBuffer.delete(strBuffer.length() - 3, strBuffer.length());
    }
    return strBuffer.toString();
  }

}
