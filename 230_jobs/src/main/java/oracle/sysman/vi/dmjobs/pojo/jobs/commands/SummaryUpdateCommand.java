/*
 * Appends one host name, taken from server_name, to either the failed list server_dif or the
 * succeeded list server_suc, and stores the longer list back through addScalarParam. The failed
 * list is chosen when the update parameter equals "Error" in any case. Nothing is recorded when
 * update is absent.
 */
package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;

public class SummaryUpdateCommand extends AbstractVICommand {

  public SummaryUpdateCommand() {
    super();
  }

  @Override
  protected int[] executeVICommand(HashMap cmdParams) {
    final String status = (String) cmdParams.get("update");
    final String server_name = (String) cmdParams.get("server_name");
    try {
      if (status != null) {
        if ("Error".equalsIgnoreCase(status)) {
          updateSucDifList(getCommandManager(), cmdParams, true, server_name);
        } else {
          updateSucDifList(getCommandManager(), cmdParams, false, server_name);
        }
      }
    } catch (Exception ex) {
      return new int[] { 4, 1 };
    }

    return new int[] { 5, 0 };
  }

  /**
   * Being static and synchronized, calls from all instances run one at a time on the class lock.
   * Each append puts a comma before the name: an absent or "NULL" list plus "h1" gives ",h1", and
   * ",h1" plus "h2" gives ",h1,h2".
   */
  private static synchronized void updateSucDifList(
      final CommandManager commandManager, HashMap cmdParams,
      final boolean failed, final String serverName) throws Exception {
    if (failed) { // If error
      String difList = (String) cmdParams.get("server_dif");
      if (difList == null || "NULL".equalsIgnoreCase(difList)) {
        difList = "";
      }
      difList = difList + "," + serverName;
      addScalarParam(commandManager, "server_dif", difList);
    } else {
      String sucList = (String) cmdParams.get("server_suc");

      if (sucList == null || "NULL".equalsIgnoreCase(sucList)) {
        sucList = "";
      }

      sucList = sucList + "," + serverName;
      addScalarParam(commandManager, "server_suc", sucList);
    }
  }

}
