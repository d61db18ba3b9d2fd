/*
 * Prepares the Java runtime directories of the ORACLE_HOME held in the session context. It looks
 * that home up in the installed inventory and walks its top-level components. For a component
 * named ...top.agent, an existing jdk directory is renamed with a timestamp suffix. For one named
 * ...top.oms, jdk is made writable. For each component, jre is made writable and then tested with
 * canWrite. Every shell command goes through runAndWait, so each step finishes before the next
 * starts. Knowledge-source errors give a not-executed result, and a null engine gives FAILED.
 */
package oracle.sysman.install.prereq;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.sysman.oii.oiii.OiiiCompInstallID;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiis.OiisVariable;
import oracle.sysman.oii.oiis.OiisVariableOwner;
import oracle.sysman.oip.oipc.oipch.OipchHost;
import oracle.sysman.oip.oipc.oipch.OipchOracleHomes;
import oracle.sysman.oip.oipc.oipck.OipckKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownBuilderException;
import oracle.sysman.oip.oipc.oipck.OipckUnknownKnowledgeSourceException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oix.oixd.OixdInvalidDocumentException;

public class ExecDemo1 {
  private static final String ORACLE_HOME = "ORACLE_HOME";

  /**
   * Makes %ORACLE_HOME%/jre writable (and %ORACLE_HOME%/jdk for OMS homes),
   * renames %ORACLE_HOME%/jdk for agent homes,
   * and checks that jre is writable.
   */
  public static OipcrIResult changePermission(OipcrIRulesEngine oRulesEngine, String sRefFile) throws IOException,
      OixdInvalidDocumentException {

    // Stays NOT_EXECUTED_RESULT when there is no inventory, the home is not in it, or it has no
    // top-level components.
    OipcrIResult oResult = OipcrResult.NOT_EXECUTED_RESULT;

    if (oRulesEngine != null) {
      try {
        OipchHost oHost = (OipchHost) oRulesEngine.getKnowledgeSource("host");
        oHost.getSystem();

        OiisVariableOwner oContext = (OiisVariableOwner) oRulesEngine.getKnowledgeSource("sessioncontext");

        OiisVariable oVar = oContext.getVariable(ORACLE_HOME);
        // The raw ORACLE_HOME value both finds the inventory home and forms the jre and jdk paths.
        String sOracleHome = (String) oVar.getValue();

        OipchOracleHomes oOracleHomes = oHost.getOracleHomes();
        OiiiInstallInventory oInstallInventory = oOracleHomes.getInstallInventory();
        if (oInstallInventory != null) {
          OiiiOracleHomeInfo oInfo = oInstallInventory.getHomeWithLocation((String) oVar.getValue());
          // A home missing from the inventory yields an empty list, so no command runs.
          List comps = (oInfo != null) ? oInstallInventory.getTopLevelComps(oInfo.getIndex()) : Collections.EMPTY_LIST;
          Iterator i = comps.iterator();
          while (i.hasNext()) {
            OiiiCompInstallID oCompInstallID = (OiiiCompInstallID) i.next();
            String internalName = oCompInstallID.getName();

            File jre_dir = new File(sOracleHome + "/jre");
            File jdk_dir = new File(sOracleHome + "/jdk");

            Date d = new Date();
            // English 12-hour format with an AM/PM marker, so the renamed directory ends with the
            // date followed by a time such as 03-05-09-PM.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_hh-mm-ss-a", Locale.ENGLISH);

            if ("oracle.sysman.top.agent".equalsIgnoreCase(internalName)) {
              if (jdk_dir.exists()) {
                // mv is run to completion before later steps run.
                runAndWait(new String[] {"mv", sOracleHome + "/jdk", sOracleHome + "/jdk" + df.format(d)});
                oResult = OipcrResult.PASSED_RESULT;
              } else {
                oResult = OipcrResult.PASSED_RESULT;
              }
            }

            // Both jdk branches set PASSED whether or not jdk exists; only the jre test below can
            // produce FAILED.
            if ("oracle.sysman.top.oms".equalsIgnoreCase(internalName)) {
              if (jdk_dir.exists()) {
                runAndWait(new String[] {"chmod", "-R", "ugo+w", sOracleHome + "/jdk"});
                oResult = OipcrResult.PASSED_RESULT;
              } else {
                oResult = OipcrResult.PASSED_RESULT;
              }
            }

            // Checked once per component after chmod finishes; the last component's outcome
            // decides the result.
            if (jre_dir.exists()) {
              runAndWait(new String[] {"chmod", "-R", "ugo+w", sOracleHome + "/jre"});
              if (jre_dir.canWrite())
                oResult = OipcrResult.PASSED_RESULT;
              else
                oResult = OipcrResult.FAILED_RESULT;
            }
          }
        }

      } catch (OipckUnknownKnowledgeSourceException e) {
        oResult = OipcrResult.getNotExecutedResult(e);
      } catch (OipckKnowledgeSourceException e) {
        oResult = OipcrResult.getNotExecutedResult(e);
      } catch (OipckUnknownBuilderException e) {
        oResult = OipcrResult.getNotExecutedResult(e);
      }
    } else {
      oResult = OipcrResult.FAILED_RESULT;
    }

    return oResult;
  }

  /**
   * Starts the command with stderr merged into stdout and closes its stdin. It drains the output
   * to end of stream before waiting, so a chatty command cannot stall on a full pipe. The exit
   * status is ignored, and an interrupt restores the thread's flag and returns without further
   * waiting.
   */
  private static void runAndWait(String[] cmd) throws IOException {
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    try {
      p.getOutputStream().close();
      InputStream in = p.getInputStream();
      byte[] buf = new byte[1024];
      while (in.read(buf) != -1) {
      }
      p.waitFor();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    } finally {
      // Closes the output stream even when reading throws.
      p.getInputStream().close();
    }
  }
}
