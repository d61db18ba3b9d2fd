/*
 * Runs a provisioning job step that copies a binary file from a remote target into a component
 * stored in the repository. executeProvisioningCommand reads the component URN, file path, target
 * and credentials from the job parameters and passes them to doInsertBinaryData. That method looks
 * up the component, marks it in progress and commits, streams the remote file into the component,
 * then marks the job successful. A failing step writes a localized message to the job output and
 * returns a two-element status array. Failures after the remote fetch begins also call
 * changeStatusToError, which sets the component's upload status to error and its job status to
 * failed, then commits.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.LongRunningCommand;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.JobStatusType;
import oracle.sysman.emgc.provision.component.UploadStatusType;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

/**
 * Implements executeProvisioningCommand from AbstractProvisioningCommand and hands the real work
 * to doInsertBinaryData.
 */
public class InsertBinaryDataCommand
  extends AbstractProvisioningCommand
  implements LongRunningCommand
{
  /**
   * Obtained once when the class loads; each call to doInsertBinaryData asks it for a
   * ComponentManager.
   */
  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
  /**
   * Parameter keys; executeProvisioningCommand looks parameters up with string literals of the
   * same value rather than through these constants.
   */
  protected static final String COMPONENTURN_PARAM = "component_urn";
  protected static final String BINARYPATH_PARAM = "BINARY_PATH";
  protected static final String MIME_TYPE_PARAM = "MIME_TYPE";
  protected static final String TARGETNAME_PARAM = "targetName";
  protected static final String TARGETTYPE_PARAM = "targetType";
  protected static final String SUCESSSTATUS_PARAM = "successStatus";
  protected static final String FAILURESTATUS_PARAM = "failureStatus";
  protected static final String USERNAME_PARAM = "username";
  protected static final String PASSWORD_PARAM = "password";
  /**
   * executeProvisioningCommand passes this same literal as the MIME type and never reads
   * MIME_TYPE_PARAM from the parameters.
   */
  protected static final String MIME_TYPE = "application/x-tar";
  private static final Category s_log = Category.getInstance("prov.jobs.InsertBinaryDataCommand");

  /**
   * Returns {5, 0} on success and {4, n} on a failure, where n depends on the step that failed. A
   * remote fetch failure instead returns whatever the matching CommandManager handler produces.
   * The steps run in a fixed order: lookup, in-progress update and commit, fetch, store, then the
   * success update.
   */
  public int[] doInsertBinaryData(Connection conn, CommandManager manager, String componentUrnParam, String mimeTypeParam, String binaryPathParam, String targetName, String targetType, String username, String password)
  {
    if (s_log.isDebugEnabled()) {
      s_log.debug("doInsertBinaryData: in doInsertBinaryData");
    }
    ComponentManager compManager = null;
    Component component = null;
    ComponentState compState = null;
    URN componentUrn;
    // The manager is acquired first, and any exception here, not only ComponentException, ends the
    // run with {4, 21}.
    try
    {
      compManager = COMP_FACTORY.getComponentManager();
    }
    catch (Exception e)
    {
      s_log.error("doInsertBinaryData:doInsertBinaryData: ComponentException => " + e);

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETCOMPMGR.localize());

      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] { 4, 21 };
    }

    try
    {
      // A malformed URN string fails with {4, 24} before the repository is queried.
      componentUrn = URN.fromString(componentUrnParam);
      component = null;
      compState = null;
    }
    catch (UrnException e)
    {
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMPURN.localize());

      CommandHelper.writeOutput(manager, e.getMessage());
      return new int[] { 4, 24 };
    }

    try
    {
      component = compManager.getComponent(componentUrn);
    }
    catch (ComponentException e)
    {
      s_log.error("doInsertBinaryData: Exception while Getting the Component" + e);

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_EXCEPGETCOMP.localize() + e);
      return new int[] { 4, 22 };
    }

    // A null lookup result is handled like a lookup exception and returns the same {4, 22}.
    if (component == null)
    {
      s_log.error("doInsertBinaryData: Null Component");

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_CREATECOMPENTRY.localize());
      return new int[] { 4, 22 };
    }

    // Before any bytes move, the component is marked upload-in-progress with a running job and its
    // stored filename is cleared. updateComponent returns the updated component, which replaces
    // the local reference for the later steps.
    try {
      compState = new ComponentState(component);
      compState.getUploadStatus();
      compState.setUploadStatus(UploadStatusType.getProgress().getKey().toString());
      compState.setFilename(null);
      compState.setJobStatus(JobStatusType.RUNNING);
      component = compManager.updateComponent(compState, false, false);
    }
    catch (ComponentException e)
    {
      s_log.error("doInsertBinaryData: Exception while updating the Component" + e);

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_EXCEPGETCOMP.localize() + e);
      return new int[] { 4, 22 };
    }
    // Committing here stores the running state before the remote transfer starts; if the commit
    // fails, the method returns {4, 7}.
    try
    {
      conn.commit();
    }
    catch (SQLException e)
    {
      s_log.error("doInsertBinaryData:SQLException=> ", e);

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMITINSTALLJOB.localize());
      return new int[] { 4, 7 };
    }
    // From here on, every failure path first calls changeStatusToError, so the component does not
    // keep showing a running job.
    RemoteOperationInputStream is = null;
    try
    {
      is = (RemoteOperationInputStream)manager.getFile(targetName, targetType, binaryPathParam, username, password);
      is.getLength();
    }
    catch (RemoteOperationException e)
    {
      changeStatusToError(compManager, component, conn, manager);
      s_log.error("doInsertBinaryData: RemoteOperationException while fetching the Binary Data", e);

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_REMOPEXCEPFETCHCOMPBINDAT.localize() + e.getMessage());

      // Each remote failure type goes to the matching CommandManager handler, and the array it
      // returns becomes the command result.
      return manager.handleRemoteOperationException(e);
    }
    catch (CommException e)
    {
      changeStatusToError(compManager, component, conn, manager);
      s_log.error("doInsertBinaryData: CommException while fetching the Binary Data", e);

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMEXCEPFETCHCOMPBINDAT.localize() + e.getMessage());

      return manager.handleCommException(e);
    }
    catch (IOException e)
    {
      changeStatusToError(compManager, component, conn, manager);
      s_log.error("doInsertBinaryData: IOException while fetching the Binary Data", e);

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_IOEXCEPFETCHCOMPBINDAT.localize() + e.getMessage());

      return manager.handleIOException(e);
    }

    // From here the buffered wrapper owns the remote stream; closing it in the finally block also
    // closes the underlying RemoteOperationInputStream.
    BufferedInputStream componentBufferedStream = new BufferedInputStream(is);
    try
    {
      // The last path segment becomes the stored filename. A leading slash selects '/' as the
      // separator; anything else selects backslash. For /stage/app.tar the tokens are stage and
      // app.tar; for C:\stage\app.tar they are C:, stage and app.tar. Both give app.tar. An empty
      // path yields no tokens, so filename stays null.
      String delimiter = "/";
      if (!binaryPathParam.startsWith("/"))
      {
        delimiter = "\\";
      }
      StringTokenizer st = new StringTokenizer(binaryPathParam, delimiter);
      String filename = null;
      while (st.hasMoreTokens())
      {
        filename = st.nextToken();
      }
      // setBinaryData receives the buffered stream and returns a component that replaces the local
      // reference for the success update.
      component = component.setBinaryData(mimeTypeParam, componentBufferedStream, filename, false);
    }
    catch (ComponentException e) {
      // component still holds the instance from the in-progress update, because the failed
      // setBinaryData assignment never completed. Its name and version label the error message.
      changeStatusToError(compManager, component, conn, manager);
      s_log.error("componentBufferedStream: Failed in setting Binary Data " + e);

      // Reads the cause's message, or the exception's own when it carries no cause.
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_UPLOADBINDATFORITEM.localize() + component.getDisplayName() + "(" + component.getVersion() + ")'. Details: " + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));

      return new int[] { 4, 23 };
    }
    finally
    {
      // Runs on success and on failure alike; a close error is only logged and does not change the
      // result.
      try
      {
        componentBufferedStream.close();
      }
      catch (IOException e)
      {
        s_log.error("componentBufferedStream: Unable to close the binary stream " + e);
      }
    }
    // Only the job status is set to success here; this method does not change the upload status
    // again.
    try
    {
      compState = new ComponentState(component);
      compState.setJobStatus(JobStatusType.SUCCESS);
      component = compManager.updateComponent(compState, false, false);
    }
    catch (ComponentException e)
    {
      changeStatusToError(compManager, component, conn, manager);
      s_log.error("componentBufferedStream: Unable to change the job status to Success");

      CommandHelper.writeOutput(manager, JobsRsrc.ERR_CHGJOBSTATUSTOSUCC.localize());
      return new int[] { 4, 23 };
    }

    CommandHelper.writeOutput(manager, JobsRsrc.INFO_UPLOADCOMPBINDATINSL.localize());
    return new int[] { 5, 0 };
  }

  /**
   * Commits the repository connection and logs any SQLException, so error-status handling cannot
   * throw from here.
   */
  private void commitChanges(Connection conn, CommandManager manager)
  {
    try {
      conn.commit();
    } catch (SQLException s) {
      s_log.error("commitChanges:SQLException=> ", s);
    }
  }

  /**
   * Marks a failure on a best-effort basis: it builds a new state from the given component, sets
   * upload status to error and job status to failed, stores it and commits. Any exception is
   * logged and swallowed, so each caller still returns its own failure result.
   */
  private void changeStatusToError(ComponentManager compManager, Component component, Connection conn, CommandManager manager)
  {
    try
    {
      ComponentState compState = new ComponentState(component);
      compState.setUploadStatus(UploadStatusType.getError().getKey().toString());
      compState.setJobStatus(JobStatusType.FAILED);
      component = compManager.updateComponent(compState, false, false);
      commitChanges(conn, manager);
    }
    catch (Exception e)
    {
      s_log.error("changeStatusToError:Unable to change the status to Error for the component" + e);
    }
  }

  /**
   * Checks six required parameters in a fixed order; the first one missing stops the run with {3,
   * 1}.
   */
  @Override
  protected final int[] executeProvisioningCommand(String commandName, HashMap commandParameters, CommandManager manager, ProvisionContext context)
  {
    if (s_log.isDebugEnabled())
    {
      s_log.debug("executeProvisioningCommand: IN executeProvisioningCommand");
    }

    // A one-slot buffer handed to getStringParam with each key; its content is written to the job
    // output whenever that call returns null.
    String[] output = new String[1];
    String componentUrn = null;
    if (null == (componentUrn = CommandHelper.getStringParam(commandParameters, "component_urn", output)))
    {
      s_log.error("executeProvisioningCommand:COMPONENTURN_PARAM not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }

    String binaryPath = null;
    if (null == (binaryPath = CommandHelper.getStringParam(commandParameters, "BINARY_PATH", output)))
    {
      s_log.error("executeProvisioningCommand:BINARYPATH_PARAM not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }
    String targetName = null;
    if (null == (targetName = CommandHelper.getStringParam(commandParameters, "targetName", output)))
    {
      s_log.error("executeProvisioningCommand:targetName param not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }
    String targetType = null;
    if (null == (targetType = CommandHelper.getStringParam(commandParameters, "targetType", output)))
    {
      s_log.error("executeProvisioningCommand:targetType param not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }
    String username = null;
    if (null == (username = CommandHelper.getStringParam(commandParameters, "username", output)))
    {
      s_log.error("executeProvisioningCommand:USERNAME_PARAM not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }
    String password = null;
    if (null == (password = CommandHelper.getStringParam(commandParameters, "password", output)))
    {
      s_log.error("executeProvisioningCommand:PASSWORD_PARAM not found");
      s_log.error("executeProvisioningCommand: Aborting, insufficient params");
      CommandHelper.writeOutput(manager, output[0]);
      return new int[] { 3, 1 };
    }

    // Any exception escaping doInsertBinaryData, unchecked ones included, is reported and mapped
    // to {3, 23} instead of propagating.
    try
    {
      return doInsertBinaryData(context.getRepositoryConnection(), manager, componentUrn, "application/x-tar", binaryPath, targetName, targetType, username, password);
    }
    catch (Exception e)
    {
      s_log.error("executeProvisioningCommand:Found Exception in doInsertBinaryData ", e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_INSBINDATTOCOMP.localize() + e.getMessage());
      return new int[] { 3, 23 };
    }
  }
}
