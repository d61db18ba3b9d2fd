/*
 * Creates a virtual disk in a storage repository through the OVM Manager named by the job's
 * targetName. executeVTCommand reads and checks its parameters from cmdParams, compares the
 * agent's VT plug-in version for that target, and parses size, shared and sparse. It then gets a
 * repository manager, resolves the target's EMD URL and sets the asynchronous OMS write context
 * before calling createVirtualDisk. The version comparison decides which createVirtualDisk
 * overload is used, and the EMD URL is handed to JobCommandManagerUtil once the call has gone
 * through. Each failure returns early with a two-element code array, and success returns {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.VtStorageRepositoryManagerFactory;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

/**
 * Command to create Virtual Disk on a Repository
 */
public class CreateVirtualDiskCommand extends AbstractVTCommand
{

  /**
   * Target name, repository_uuid and name must each be non-null and non-empty, or the method
   * returns {4, 2}; description is passed on unchecked and may be null.
   */
  @Override
  protected int[] executeVTCommand(final HashMap cmdParams)
  {
    Boolean shared = null;
    VtStorageRepositoryManager mgr = null;
    String emdUrl = null;
    final String ovmTarget = (String) cmdParams.get("targetName");
    if (ovmTarget == null || ovmTarget.equals(""))
    {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[] { 4, 2 };
    }
    // UUID
    final String uuid = (String) cmdParams.get("repository_uuid");
    if (uuid == null || uuid.equals(""))
    {
      writeError("Repository uuid cannot be null");
      LOGGER.error("Repository uuid cannot be null");

      return new int[] { 4, 2 };
    }
    // name
    final String name = (String) cmdParams.get("name");
    if (name == null || name.equals(""))
    {
      writeError("Repository name cannot be null");
      LOGGER.error("Repository name cannot be null");

      return new int[] { 4, 2 };
    }
    final String desc = (String) cmdParams.get("description");
    final String sizeStr = (String) cmdParams.get("size");
    Long size = null;
    // Sparse disk support depends on the agent side VT plug-in version.
    int compareAgentVersion = -1;
    // The version check runs before size is parsed, so a failing comparison returns {4, 1} even
    // when the size is also bad.
    try
    {
      compareAgentVersion = VtServiceUtil.compareAgentVtPluginVersion(ovmTarget, "oracle_vm_manager",
        "13.2.0.1.0");
    }
    catch (Exception e1)
    // Set to failure for all the errors
    {
      writeError("Error occurred while comparing the Agent side VT pluginversion", e1);
      LOGGER.error("Error occurred while comparing the Agent side VT plugin version", e1);
      return new int[] { 4, 1 };
    }
    // new Long parses a decimal string, so "1024" gives 1024, while "1.5G", "" or a missing size
    // throw NumberFormatException and return {4, 2}.
    try
    {
      size = new Long(sizeStr);
    }
    catch (final NumberFormatException e)
    {
      LOGGER.error("Invalid size parameter \"" + sizeStr + "\"");
      return new int[] { 4, 2 };
    }
    final String sharedStr = (String) cmdParams.get("shared");
    Boolean sparse = null;
    // new Boolean yields true only for "true" in any letter case; null, "yes" or "1" yield false
    // rather than throwing.
    try
    {
      shared = new Boolean(sharedStr);
    }
    catch (final Exception e)
    {
      LOGGER.error("Invalid shared parameter \"" + sharedStr + "\"");
      return new int[] { 4, 2 };
    }
    // sparse
    final String sparseStr = (String) cmdParams.get("sparse");
    try
    {
      sparse = new Boolean(sparseStr);
    }
    catch (final Exception e)
    {
      LOGGER.error("Invalid sparse parameter \"" + sparseStr + "\"");
      return new int[] { 4, 2 };
    }

    final VtStorageRepositoryManagerFactory factory = VtStorageRepositoryManagerFactory.getFactoryInstance();
    // The EMD URL is read here so it can be passed to setAsyncOpRequested after the create call;
    // the write context is set here, before any manager call.
    try
    {
      mgr = factory.getVtStorageRepositoryManager();
      emdUrl = getEmdUrl(ovmTarget, "oracle_vm_manager");
      setOMSWriteContextAsync(ovmTarget, "oracle_vm_manager");
    }
    catch (final Exception e)
    {
      LOGGER.error("getStorageRepositoryManager initialization error ", e);
      return new int[] { 4, 2 };
    }
    // executing operations
    try
    {
      writeOutput("creating Virtual Disk \"" + name + "\" on repository [" + uuid + "]");
      // Only a positive comparison result passes the sparse flag; zero or a negative result uses
      // the overload without it, so sparse is then ignored.
      if (compareAgentVersion > 0)
      {
        mgr.createVirtualDisk(uuid, name, shared.booleanValue(), desc, sparse.booleanValue(), size.longValue());
      }
      else
      {
        mgr.createVirtualDisk(uuid, name, shared.booleanValue(), desc, size.longValue());
      }
      // Reached only if createVirtualDisk did not throw; an exception skips this step and returns
      // {4, 1}.
      JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
    }
    catch (final Exception ex)
    {
      writeError(ex);
      LOGGER.error("Error when invoking OVM API", ex);
      return new int[] { 4, 1 };
    }
    return new int[] { 5, 0 };
  }

}
