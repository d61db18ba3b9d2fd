/*
 * Fails the job with {4, 1} when the server_dif list, after trimming whitespace and one leading
 * and one trailing comma, still holds at least one comma-separated name. Otherwise it writes a
 * success message and returns {5, 0}.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.util.HashMap;
import java.util.StringTokenizer;

public class UpdateJobStatusCommand extends AbstractVICommand {

  public UpdateJobStatusCommand() {
    super();
  }

  @Override
  protected int[] executeVICommand(HashMap cmdParams) {
    String server_dif = (String) cmdParams.get("server_dif");
    try {
      if (server_dif != null && !"NULL".equalsIgnoreCase(server_dif)) {
        server_dif = server_dif.trim();
        if (server_dif.startsWith(",")) {
          server_dif = server_dif.substring(1, (server_dif).length());
        }
        if (server_dif.endsWith(",")) {
          server_dif =
              server_dif.substring(0, (server_dif).length() - 1); //NOPMD
        }
        final StringTokenizer strT = new StringTokenizer(server_dif, ",");
        // For example "," becomes empty once the leading comma is cut and has no tokens, so it
        // counts as success, as do a missing list and "NULL".
        if (strT.hasMoreTokens()) {
          writeOutput("One or more Oracle Virtual Platform(s) registration has failed. Failing the job.");
          return new int[] { 4, 1 };
        }
      }
    } catch (Exception ex) {
      return new int[] { 4, 1 };
    }
    writeOutput("All the Oracle Virtual Platform(s) registrations have succeeded. Setting succeeded status.");
    return new int[] { 5, 0 };
  }

}
