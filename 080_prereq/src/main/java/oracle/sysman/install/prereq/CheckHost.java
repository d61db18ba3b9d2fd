/*
 * Validates the host name for an installer prerequisite rule and reports one result detail. A
 * non-empty ORACLE_HOSTNAME system property takes over the check, which then fails only on an
 * underscore. Otherwise the name from OiixNetOps must have a domain, must not be exactly
 * localhost.localdomain, and must have no all-numeric dot label and no underscore in the name or
 * domain. A name that passes these tests also needs localhost to answer checkPingState. The
 * outcome is wrapped with the bundle's expected text and the checked host name.
 */
package oracle.sysman.install.prereq;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.install.oneclick.queries.PingQuery;
import oracle.sysman.install.prereq.resource.ResourceBundleManager;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixNetOps;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;

/**
 * This class includes rules for validation of host names.
 * 
 * 
 */
public class CheckHost
{

  /**
   * Compared case-sensitively with compareTo, so only this exact full host name is rejected.
   */
  private static final String LOCAHOST = "localhost.localdomain";

  /**
   * The rule checks for a valid host name and fails if its component has underscore(_)
   * 
   * @param oRulesEngine
   * @param sRefFile
   * @return
   */
  public static OipcrIResult checkForValidHostName(OipcrIRulesEngine oRulesEngine, String sRefFile)
  {

    OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
    List oResDetails = new ArrayList();
    String sExpectedValueString = null;
    String sActualValue = null;
    String underscore = "_";

    if (oRulesEngine != null)
    {

      String sHostName = null;
      String sDomainName = null;
      String oracle_hostname = System.getProperty("ORACLE_HOSTNAME");

      // An empty property counts as unset and falls through to the resolved host name; in this
      // branch the domain is only logged and never tested.
      if (oracle_hostname != null && !oracle_hostname.equals(""))
      {
        /*
         * Check if the host name set by user has underscore (_) in it If yes, then fail the prereq
         * else pass
         */
        sHostName = oracle_hostname;
        sDomainName = OiixNetOps.getDomainName(sHostName);
        OiiolTextLogger.appendText("The value of domain  name is " + sDomainName + "\n");
        OiiolTextLogger.appendText("The value of full host name is " + sHostName + "\n");
        int index1 = oracle_hostname.indexOf(underscore);
        if (index1 != -1)
        {
          oRes = OipcrResult.FAILED_RESULT;

        } else
        {
          oRes = OipcrResult.PASSED_RESULT;

        }
      } else
      {
        /* Get the host name */
        sHostName = OiixNetOps.getFullHostName();
        sDomainName = OiixNetOps.getDomainName(sHostName);
        OiiolTextLogger.appendText("The value of domain  name is " + sDomainName + "\n");
        OiiolTextLogger.appendText("The value of full host name is " + sHostName + "\n");
        // A null host, or a null or empty domain, fails the rule at once without any ping.
        if ((sHostName != null) && (sDomainName != null) && (!sDomainName.equals("")))
        {
          if (OiiolTextLogger.getLogLevel() >= OiiolTextLogger.LOG_TRACE)
          {
            OiiolTextLogger.appendText("The host name is " + sHostName + "\n", OiiolTextLogger.LOG_TRACE);
          }
          if (sHostName.compareTo(LOCAHOST) != 0)
          {
            // Any label that Integer.parseInt accepts fails the rule and stops the loop; for
            // db.10.example.com the label 10 fails, while db.example.com ends PASSED after the
            // last label throws NumberFormatException.
            StringTokenizer st = new StringTokenizer(sHostName, ".");
            while (st.hasMoreTokens())
            {
              String subst = st.nextToken();
              try
              {
                Integer.parseInt(subst);
                oRes = OipcrResult.FAILED_RESULT;
                break;
              } catch (NumberFormatException nume)
              {
                oRes = OipcrResult.PASSED_RESULT;
              }
            }
          } else
          {
            oRes = OipcrResult.FAILED_RESULT;
          }

          /*
           * Check whether the host name and domain of the host contains "_"
           */
          if (oRes != OipcrResult.FAILED_RESULT)
          {
            int index1 = sHostName.indexOf(underscore);
            int index2 = sDomainName.indexOf(underscore);
            if ((index1 == -1) && (index2 == -1))
            {
              oRes = OipcrResult.PASSED_RESULT;
            } else
            {
              oRes = OipcrResult.FAILED_RESULT;
            }
          }
        } else
        {
          oRes = OipcrResult.FAILED_RESULT;
        }
      }
      if (oRes != OipcrResult.FAILED_RESULT)
      {
        PingQuery pingquery = new PingQuery();
        OiiolTextLogger.appendText("checking whether localhost is pingable");
        // A nonzero return from checkPingState is taken as not pingable and turns a passing result
        // into a failure.
        if (pingquery.checkPingState("localhost", 0) != 0)
        {
          OiiolTextLogger.appendText("\"localhost\" is not pingable");
          OiiolTextLogger.appendText("Ensure that \"localhost\" is " + "pingable and resolves to " + "\"127.0.0.1\" (or \"::1\"" + " for IPv6 machines)");
          oRes = OipcrResult.FAILED_RESULT;
        } else
        {
          OiiolTextLogger.appendText("\"localhost\" is pingable");
        }
      }
      sExpectedValueString = ResourceBundleManager.getString("PREREQ_HOST1");

      // The host name is null here only if OiixNetOps returned null, and then a bundle placeholder
      // is reported as the actual value.
      if (sHostName != null)
      {
        sActualValue = sHostName;

      } else
      {
        sActualValue = ResourceBundleManager.getString("PREREQ_HOST2");

      }
      oResDetails.add(new OipcrResultDetails(sActualValue, sExpectedValueString, oRes));
      // The detail keeps the computed status, and the returned result is built from that
      // single-entry list.
      oRes = new OipcrResult(oResDetails);
    } else
    {
      // Without a rules engine nothing is checked, and a not-executed result carrying message
      // OUI-15042 is returned.
      oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException("OUI-15042",
          OiixResourceBundle.getString("oracle.sysman.oip.oipc.oipcr.resources." + "OipcrRuntimeRes", "OUI-15042")));
    }

    return oRes;
  }
}
