/*
 * Forwards the add-on check to SsaXaasDataStore with the caller's connection, adding no logic of
 * its own.
 */
package oracle.sysman.ssa.console.service;

import java.sql.Connection;

import oracle.sysman.ssa.xaas.service.SsaXaasDataStore;

public class SSADataStore
{
  public static boolean isAddOnInstalled(Connection conn, String pluginId)
  {
    return SsaXaasDataStore.isAddOnInstalled(conn, pluginId);
  }
}
