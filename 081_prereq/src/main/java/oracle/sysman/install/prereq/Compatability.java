/*
 * Decides, as an installer prerequisite rule, whether the install media's platform suits this
 * machine. It reads an ARU ID from a shiphomeproperties.xml under the stage directory of the
 * installer scratch path or, failing that, of ORACLE_HOME. It also takes the hardware name from
 * `uname -m` and the OS version from the host knowledge source, and compares all three. getAruID
 * and getValue do the line-based extraction of the number from that file.
 */
package oracle.sysman.install.prereq;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipch.OipchHost;
import oracle.sysman.oip.oipc.oipch.OipchOS;
import oracle.sysman.oip.oipc.oipch.OipchVersion;
import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownBuilderException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

public class Compatability extends Object
{
  public static OipcrIResult CompatabilityCheckEMseed(OipcrIRulesEngine oRulesEngine, String sRefFile) throws OixdInvalidDocumentException, IOException
  {
    OipcrIResult    oRes   = OipcrResult.NOT_EXECUTED_RESULT;

    if (oRulesEngine != null)
    {
      String    plat           = Compatability.getPlatform();
      OipchHost oHost          = null;
      OipchOS   oOS            = null;
      OipchVersion oVer        = null;

      plat.trim();

      try
      {
        // A knowledge-source failure is recorded here, but the check goes on with oVer null; the
        // branches below always reassign oRes, so that not-executed result does not survive.
        oHost           = (OipchHost)oRulesEngine.getKnowledgeSource("host");
        oOS             = oHost.getOS();
        oVer            = oOS.getOSVersion();
      }
      catch (OipckUnknownKnowledgeSourceException e)
      {
        oRes = OipcrResult.getNotExecutedResult(e);
      }
      catch (OipckKnowledgeSourceException e)
      {
        oRes = OipcrResult.getNotExecutedResult(e);
      }
      catch (OipckUnknownBuilderException e)
      {
        oRes = OipcrResult.getNotExecutedResult(e);
      }

      String    sourceLoc   = "";
      String    scratch_path= System.getProperty("oracle.installer.scratchPath");
      String    oh          = System.getProperty("ORACLE_HOME");
      scratch_path = scratch_path + File.separator
                 + "stage" + File.separator + "shiphomeproperties.xml";
      oh = oh + File.separator + "stage" + File.separator + "shiphomeproperties.xml";
      File      f1 = new File(scratch_path);
      File      f2 = new File(oh);
      // The scratch-path copy is preferred; ORACLE_HOME is used only when the scratch copy is
      // absent, and sourceLoc stays empty if neither exists.
      if (f1.exists())
      {
        sourceLoc = scratch_path;
        System.out.println("sourceLoc is :"+sourceLoc);
      }
      else if (f2.exists())
      {
        sourceLoc = oh;
        System.out.println("sourceLoc is :"+sourceLoc);
      }

      String    Ver         = (oVer != null) ? oVer.toString() : null;
      if ((f1.exists() == false) && (f2.exists() == false))
      {
        oRes = OipcrResult.FAILED_RESULT;
        System.out.println(sourceLoc+"does not exist");
      }
      else
      {
        int     aruID = getAruID(sourceLoc);
        System.out.println("ARU ID is:"+aruID);
        System.out.println("Platform is :"+plat);
        // Rules are tried in order: ARU ID 46 passes outright on OS version enterprise-4, redhat-4
        // or SuSE-10; otherwise 46 needs machine i686 and 226 needs x86_64; any other ID,
        // including -1 when none was read, passes. For example ID 226 passes on an x86_64 machine
        // and fails on i686.
        if ((aruID == 46) && (oVer != null) && (Ver.equals("enterprise-4") || Ver.equals("redhat-4") || Ver.equals("SuSE-10")))
         oRes = OipcrResult.PASSED_RESULT;
        else if ((aruID == 46) && (!plat.equals("i686")))
        {
          System.out.println("Entered in linux32 ..failed.");
          oRes = OipcrResult.FAILED_RESULT;
        }
        else if ((aruID == 226) && (!(plat.equals("x86_64"))))
          oRes = OipcrResult.FAILED_RESULT;
        else
          oRes = OipcrResult.PASSED_RESULT;
      }
    }
    else
    {
      oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
                                                                            OiixResourceBundle.
                                                                                getString(
                                                                                          "oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes",
                                                                                          "OUI-15042")));
    }

    return oRes;
  }

  /**
   * Returns the first line printed by `uname -m`, or null when the command prints nothing. The
   * output is read before waiting for the process, and a non-zero exit or an interrupt is only
   * reported on stderr while the line is still returned.
   */
  static String getPlatform() throws IOException
  {
    Runtime   runtime  = Runtime.getRuntime();
    String    line     = null;
    Process   proc     = runtime.exec("uname  -m");
    InputStream        inputstream      = proc.getInputStream();
    InputStreamReader  inputstreamreader= new InputStreamReader(inputstream);
    BufferedReader     bufferedreader   = new BufferedReader(inputstreamreader);

    try
    {
      line = bufferedreader.readLine();
    }
    finally
    {
      bufferedreader.close();
    }

    try
    {
      if (proc.waitFor() != 0)
      {
        System.err.println("exit value = " + proc.exitValue());
      }
    }
    catch (InterruptedException e)
    {
      System.err.println(e);
    }

    return line;
  }

  /**
   * Scans the file line by line, keeping each line that contains ARU_ID, which also matches
   * ARU_ID_DESCRIPTION lines. Of the kept lines, the one naming ARU_ID_DESCRIPTION gives the
   * description and the other is parsed as the integer ID; -1 is returned when reading fails
   * before an ID is parsed.
   */
  public static int getAruID(String infile)
  {
    String    s       = " ";
    String [] f_str   = new String [5];
    int       f_aruid = -1;
    String    f_aru_desc = null;
    BufferedReader bin = null;

    try
    {
      bin = new BufferedReader(new FileReader(infile));
      int    i           = 0;

      while ((s = bin.readLine()) != null)
      {
        if (s.indexOf("ARU_ID") >= 0)
        {
          f_str[i++] = s;
        }
      }

      // Only the first two collected lines are examined, so the order of the two tags in the file
      // does not matter.
      for (i = 0; i < 2; i++)
      {
        if (f_str[i].indexOf("ARU_ID_DESCRIPTION") >= 0)
        {
          f_aru_desc = Compatability.getValue(f_str[i]);
        }
        else
        {
          f_aruid = Integer.parseInt(Compatability.getValue(f_str[i]));
        }
      }
    }
    catch (IOException e)
    {
      System.out.println(e.getMessage());
    }
    finally
    {
      if (bin != null)
      {
        try
        {
          bin.close();
        }
        catch (IOException e)
        {
          System.out.println(e.getMessage());
        }
      }
    }

    return f_aruid;
  }

  /**
   * Returns the text between the first '>' and the next '<', as in an element written on one line:
   * for "<ARU_ID>226</ARU_ID>" splitting on '>' gives "<ARU_ID" and "226</ARU_ID", and splitting
   * the second token on '<' gives "226".
   */
  public static String getValue(String src)
  {
    StringTokenizer st    = new StringTokenizer(src, ">");
    String        temp    = st.nextToken();

    temp = st.nextToken();
    st = new StringTokenizer(temp, "<");

    return st.nextToken();
  }
}
