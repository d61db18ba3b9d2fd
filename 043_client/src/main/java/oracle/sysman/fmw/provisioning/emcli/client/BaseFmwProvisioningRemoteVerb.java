package oracle.sysman.fmw.provisioning.emcli.client;

import java.io.PrintStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.MessageUtil;
import oracle.sysman.emSDK.emCLI.verb.FileArgRemoteVerb;

/**
 * BaseFmwProvisioningRemoteVerb - Base class for all FmwProvisioning RemoteVerb classes
 */
public abstract class BaseFmwProvisioningRemoteVerb extends FileArgRemoteVerb {
  protected Command cmd           = null;
  protected PrintStream out       = null;
  protected PrintStream err       = null;
  protected Locale locale         = null;
  protected ResourceBundle rb     = null;
  protected String clientErr      = "";

  // Client Side Return Value
  protected final int CLIENT_VALIDATION_ERROR = 701;


  /**
   * execute
   * 
   * @param command Command
   * @param out PrintStream
   * @param err PrintStream
   * @return int
   */
  public int execute(Command command, PrintStream out, PrintStream err) {
    this.cmd = command;
    this.out = out;
    this.err = err;

    locale = command.getLocale();
    // The bundle must be loaded before parsing, since checkEmptyArgValue builds its messages from
    // rb.
    rb = ResourceBundle.getBundle(FmwProvisioningClientSideMsg.class.getName(), locale);

    int retVal = parseCommandLineArguments();
    if (retVal != 0) {
      return retVal;
    }

    // The remote call runs only when parseCommandLineArguments reports no error.
    return super.execute(command, out, err);
  }

  /**
    * Parse the command line arguments.
    * A non-zero return value is returned from execute in place of the remote result.
    */
  protected abstract int parseCommandLineArguments();

  /**
   * A null value means the argument was not given and is skipped; only a value that is present but
   * blank adds an error line to clientErr.
   */
  protected void checkEmptyArgValue(String key, String value) {
    if (value != null) {
      if (isNullOrEmpty(value)) {
        clientErr += "\n" + MessageUtil.getMessage(rb,
                                                   FmwProvisioningClientSideMsgID.EMPTY_ARGUMENT_ERR,
                                                   new String[] { "-" + key });
      }
    }
  }

  // Explode a string into <code>List</code> of <code>String</code> objects with supplied delimiter
  // (a single blank if the delimiter is null or empty); entries are trimmed.
  // <p/>
  // @param str main String to explode; null is treated as an empty string
  // @param sDele delimiter substring
  // @return List of substrings, including empty entries
  //
  protected List<String> explodeString(String str,
                                       String sDele) {
    return explodeString(str, sDele, false);
  }

  // Explode a string into <code>List</code> of <code>String</code> objects with supplied delimiter
  // (a single blank if the delimiter is null or empty); entries are trimmed.
  // <p/>
  // @param str main String to explode; null is treated as an empty string
  // @param sDele delimiter substring
  // @param ignoreWS boolean: skip empty entries only if true
  // @return List of substrings
  //
  protected List<String> explodeString(String str,
                                       String sDele,
                                       boolean ignoreWS) {
    List<String> v = new ArrayList<String>();
    String v_str = null != str ? str : "";
    String v_sDelim = (null != sDele && !sDele.equals("")) ? sDele : " ";
    // The skip length is a UTF-8 byte count but is applied as a char offset in substring, so the
    // two agree only for delimiters of one-byte characters.
    int v_iDelimLen = v_sDelim.getBytes(Charset.forName("UTF-8")).length;
    int index = -1;

    // Loops until the remainder is empty; "a,,b" with "," gives a, empty, b, while "a," gives only
    // a, since no empty entry follows a trailing delimiter.
    while (0 < v_str.getBytes(Charset.forName("UTF-8")).length) {
      index = v_str.indexOf(v_sDelim, 0);

      // With no further delimiter the whole remainder is the last entry and the loop ends after
      // it.
      String sOne = (-1 == index) ? v_str : v_str.substring(0, index);
      sOne = sOne.trim();

      if (isNullOrEmpty(sOne)) {
        if (!ignoreWS) {
          v.add(sOne);
        }
      } else {
        v.add(sOne);
      }

      String nextStr = (-1 == index) ? "" : v_str.substring(index + v_iDelimLen);
      v_str = nextStr;
    }
    return v;
  }

  /**
   * Blank means null or only whitespace once trimmed, so "  " counts as empty.
   */
  protected boolean isNullOrEmpty(String str) {
    if (str == null || "".equals(str.trim()))
      return true;

    return false;
  }

}
