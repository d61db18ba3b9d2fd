/*
 * Deletes a repository element and its listed subcomponents through an OVM Manager, then removes
 * the element's row from the vt_imported_components table. executeVTCommand validates targetName
 * and repos_element_uuid and copies the optional subcomponents array into a list. Inside one try
 * it gets the repository manager, sets the OMS write context, calls deleteRepositoryElement and
 * runs the DELETE. Any exception in that block returns {4, 2}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * The delete Repository Element command class.
 */
public class DeleteRepositoryElementCommand extends AbstractVTCommand
{

  @Override
  protected int[] executeVTCommand(final HashMap cmdParams)
  {
    final String ovmTarget = (String) cmdParams.get("targetName");

    if (ovmTarget == null || ovmTarget.equals(""))
    {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");

      return new int[] { 4, 2 };
    }

    // UUID
    final String elemUuid = (String) cmdParams.get("repos_element_uuid");
    if (elemUuid == null || elemUuid.length() <= 0)
    {
      writeError("Repository Element uuid cannot be null");
      LOGGER.error("Repository Element uuid cannot be null");
      return new int[] { 4, 2 };
    }

    // The subcomponents parameter is read as a String[]; when it is absent the list stays empty,
    // and entries, duplicates included, are copied as given.
    final String[] subCompUuids = (String[]) cmdParams.get("subcomponents");
    final List<String> subComps = new ArrayList<String>();
    if (subCompUuids != null)
    {
      for (final String uuid : subCompUuids)
      {
        subComps.add(uuid);
      }
    }

    final VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
    VtStorageRepositoryManager mgr = null;

    try
    {
      mgr = factory.getVtStorageRepositoryManager();
      setOMSWriteContext(ovmTarget, "oracle_vm_manager");
      writeOutput("deleting repository element " + elemUuid);

      // The EM repository delete runs only after the OVM delete returns, so an OVM failure leaves
      // the table row in place.
      writeOutput(mgr.deleteRepositoryElement(elemUuid, subComps));
      // delete info from repository
      writeOutput("Deleting information from EM Repository");
      final Connection conn = getConnection();
      PreparedStatement pStmt = null;
      try
      {
        // Rows are matched on repository_element_name using the element UUID, and the statement is
        // closed in the finally block whatever the outcome.
        pStmt = conn.prepareStatement("DELETE FROM vt_imported_components where repository_element_name = ?");
        pStmt.setString(1, elemUuid);
        pStmt.execute();

      }
      finally
      {
        JDBCUtil.close(pStmt);
      }

    }
    catch (final Exception e)
    {
      // Manager, context, OVM and SQL failures all end here and return {4, 2}.
      writeError(e);
      LOGGER.error("getVtStorageRepositoryManager initialization error", e);
      return new int[] { 4, 2 };
    }
    return new int[] { 5, 0 };
  }

}
