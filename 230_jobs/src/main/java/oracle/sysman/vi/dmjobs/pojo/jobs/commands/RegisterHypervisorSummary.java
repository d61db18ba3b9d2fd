/*
 * Prints a registration report from two comma-joined host lists in the job parameters: server_suc
 * under a SUCCEEDED heading and server_dif under a FAILED heading, one host per line. A list that
 * is missing, or equal to "NULL" in any case, gets no section at all. Before splitting, each list
 * loses at most one leading and one trailing comma.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.util.HashMap;
import java.util.StringTokenizer;

public class RegisterHypervisorSummary extends AbstractVICommand {
  @Override
  protected int[] executeVICommand(HashMap cmdParams) {
    String server_dif = (String) cmdParams.get("server_dif");
    String server_suc = (String) cmdParams.get("server_suc"); //NOPMD
    try {
      writeOutput("Oracle Virtual Platform(s) Registration Summary");
      writeOutput("-----------------------------------------------");

      // For example ",hostA,hostB" loses its leading comma and prints hostA, then hostB;
      // StringTokenizer also skips the empty tokens between doubled commas.
      if (server_suc != null && !"NULL".equalsIgnoreCase(server_suc)) {
        if (server_suc.startsWith(",")) {
          server_suc = server_suc.substring(1, server_suc.length());
        }
        if (server_suc.endsWith(",")) {
          server_suc = server_suc.substring(0, server_suc.length() - 1);
        }
        writeOutput("\n");
        writeOutput("SUCCEEDED");
        writeOutput("---------");
        writeOutput("The registration of the following Oracle Virtual Platform(s) succeeded.\n");
        final StringTokenizer strT = new StringTokenizer(server_suc, ",");
        while (strT.hasMoreTokens()) {
          writeOutput(strT.nextToken());
        }
      }

      if (server_dif != null && !"NULL".equalsIgnoreCase(server_dif)) {
        if (server_dif.startsWith(",")) {
          server_dif = server_dif.substring(1, (server_dif).length()); //NOPMD
        }
        if (server_dif.endsWith(",")) {
          server_dif = server_dif.substring(0, (server_dif).length() - 1); //NOPMD
        }
        writeOutput("\n");
        writeOutput("FAILED");
        writeOutput("------");
        writeOutput("The registration of the following Oracle Virtual Platform(s) failed.\n");
        final StringTokenizer strT = new StringTokenizer(server_dif, ",");
        while (strT.hasMoreTokens()) {
          writeOutput(strT.nextToken());
        }
      }

    } catch (Exception ex) {
      // Any exception from the output writes ends the command with {4, 1} instead of {5, 0}.
      return new int[] { 4, 1 };
    }
    return new int[] { 5, 0 };
  }

}
