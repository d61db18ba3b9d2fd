/*
 * Runs an installer prerequisite rule that passes only when the PATH environment variable is short
 * enough for the host's OS version and WINDIR is set. The OS version comes from the rules engine's
 * "host" knowledge source and is parsed as a number to choose between a 2048 and an 8192 character
 * limit. A null engine or an unknown knowledge source yields a not-executed result instead of a
 * pass or fail.
 */
package oracle.sysman.install.prereq;

import java.io.IOException;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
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

public class CheckPath
{

  public static OipcrIResult Pathcheck(OipcrIRulesEngine oRulesEngine, String sRefFile)
      throws OixdInvalidDocumentException, IOException, UnsupportedOperationException, OipckUnknownBuilderException, OipckKnowledgeSourceException
  {
    // Replaced on every path that has a non-null engine and no exception, since the length test
    // and the WINDIR test together always end in PASSED or FAILED.
    OipcrIResult    oRes = OipcrResult.NOT_EXECUTED_RESULT;

    try
    {
      if (oRulesEngine != null)
      {
        String    path_val = System.getenv("PATH");    // getting the value of PATH
        boolean   success  = false;
        int       path_len = path_val.length();        // getting the length of PATH value

        String    windir = System.getenv("WINDIR");
        OipchHost oHost  = (OipchHost)oRulesEngine.getKnowledgeSource("host");
        OipchOS   oOS    = oHost.getOS();
        OipchVersion oVer = oOS.getOSVersion();
        String s        = oVer.toString();
        // Left at 0.0 when the version text is not a plain number, so such hosts fall under the
        // stricter 2048 limit.
        double version  = 0.0;

        try
        {
          version = Double.valueOf(s);                 // converting OS version(String to double)
          OiiolTextLogger.appendText("value of version is " +version);
        }
        catch (NumberFormatException n)
        {
          n.printStackTrace();
        }

        OiiolTextLogger.appendText("value of windir is:" +windir);
        OiiolTextLogger.appendText("value of OSversion is:" +oVer.toString());
        OiiolTextLogger.appendText("value of path length:" +path_len);

        // The limit is exclusive: with version 5.2 a PATH of 2047 characters passes and 2048
        // fails; with version 6.1 a PATH of 3000 passes and one of 8192 fails.
        if (version < 6.0)
        {
          if (path_len >= 2048)                    //path length is greater than max allowed, agent would not install
          {
            oRes = OipcrResult.FAILED_RESULT;
            OiiolTextLogger.appendText("path length is greater than 2048 for winversion<7 it should be less than 2048,else agent would fail");
          }
          else
          {
            success = true;
          }
        }
        else if (path_len >= 8192)
        {
          oRes = OipcrResult.FAILED_RESULT;
          OiiolTextLogger.appendText("path length is greater than 8192 for winversion>7 it should be less than 8192,else agent would fail");
        }
        else
        {
          success = true;
        }

        // Checked after the length test and overriding it, so an empty or absent WINDIR fails the
        // rule even when PATH is short; PASSED is set only when both checks hold.
        if ((windir == null) || (windir.length() == 0))
        {
          oRes = OipcrResult.FAILED_RESULT;
          OiiolTextLogger.appendText("The env variable WINDIR value is null,ensure that it's set");
        }
        else
        {
          if (success)
          {
            oRes = OipcrResult.PASSED_RESULT;
          }
        }
      }
      else
      {
        // A null engine cannot supply the host data, so the rule reports not executed with the
        // OUI-15042 message from the runtime resource bundle.
        oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
                                                                              OiixResourceBundle
                                                                                  .getString("oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes",
                                                                                             "OUI-15042")));
      }
    }
    catch (OipckUnknownKnowledgeSourceException e)
    {
      // Only an unknown knowledge source becomes a not-executed result; the other declared
      // knowledge-source exceptions propagate to the caller.
      oRes = OipcrResult.getNotExecutedResult(e);
    }

    return oRes;
  }
}
