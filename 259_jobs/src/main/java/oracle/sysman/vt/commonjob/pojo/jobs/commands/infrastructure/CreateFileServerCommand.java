/*
 * Creates a file server in Oracle VM from a FileServer object that the job receives in encoded,
 * serialized form. The text is read first from the large-parameter store and, if absent there,
 * from the ordinary parameter map, then decoded and deserialized by SerializationUtil. With the
 * OMS write context set for the OVM Manager target, StorageManager.createFileServer runs and every
 * job log line it returns is copied to the output. Missing input returns {4, 2}; connection,
 * deserialization and OVM API failures return {4, 1}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.infrastructure;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileServer;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;

/**
 * <li>   Accepts a serialized form of File Server and {@link FileServer}
 * </li>
 * <li>  De-serializes the object  and calls {@link oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageManager} 
 *            to create the file server</li>
 * 
 */
public class CreateFileServerCommand extends AbstractVTCommand
{

  protected int[] executeVTCommand(HashMap cmdParams)
  {
    String ovmMgrName = (String) cmdParams.get("targetName");

    if (ovmMgrName == null || ovmMgrName.equals("")) {
      writeError("OVM Manager name cannot be null");
      LOGGER.error("OVM Manager name cannot be null");
      return new int[] { 4, 2 };
    }
    String serializedFileServer = null;
    try {
      // The map entry under the same key is used only when the large-parameter lookup returns
      // null, so a value stored both ways comes from the large-parameter store.
      serializedFileServer = getLargeParameterAsString("serialized_file_server");
      if (serializedFileServer == null) {
        serializedFileServer = (String) cmdParams.get("serialized_file_server");
      }
    } catch (SQLException sqe) {
      writeError("Error fetching Serialized File Server " + sqe.getMessage());
      LOGGER.error("Error fetching Serialized File Server ", sqe);
      return new int[] { 4, 2 };
    }

    // Covers both sources being absent and an empty string from either one.
    if (serializedFileServer == null || serializedFileServer.equals("")) {
      writeError("Serialized File Server cannot be null");
      LOGGER.error("Serialized File Server cannot be null");
      return new int[] { 4, 2 };
    }

    // The connection is attempted before the payload is deserialized, so an unreachable target
    // fails with {4, 1} even when the payload is also bad.
    try {
      setOMSWriteContext(ovmMgrName, "oracle_vm_manager");
    } catch (EMOVMCommunicationServiceException scex) {
      writeError("Error when connecting to OVM Manager");
      writeError(scex.getMessage());
      LOGGER.error("Error when connecting to OVM Manager", scex);
      return new int[] { 4, 1 };
    }

    StorageManagerFactory factory = StorageManagerFactory.getInstance();
    StorageManager mgr = factory.getStorageManager();
    FileServer fileServer = null;

    try {
      // The cast expects the decoded object to be a FileServer. IOException covers text that
      // cannot be decoded, and ClassNotFoundException covers a class the job cannot load.
      fileServer = (FileServer) SerializationUtil.decodeAndDeserialize(serializedFileServer);
    } catch (IOException e) {
      writeError("Error when de-serializing the File Server Object");
      writeError(e.getMessage());
      LOGGER.error("Error when de-serializing the File Server  Object", e);
      return new int[] { 4, 1 };
    } catch (ClassNotFoundException e) {
      writeError("Error when de-serializing the File Server  Object");
      writeError(e.getMessage());
      LOGGER.error("Error when de-serializing the File Server  Object", e);
      return new int[] { 4, 1 };
    }

    try {
      // The storage name is used only in this progress message.
      writeOutput("Creating File Server " + fileServer.getStorageName());
      OVMJobResult rtnVal = mgr.createFileServer(fileServer);
      for (String jobLog : rtnVal.getJobs()) {
        writeOutput(jobLog);
      }
    } catch (VirtualizationException ex) {
      // On failure, the OVM job logs carried by the exception go to the error output instead of
      // the normal output.
      writeError("Error when invoking OVM API");
      writeError(ex.getMessage());
      for (String jobLog : ex.getJobs()) {
        writeError(jobLog);
      }
      LOGGER.error("Error when invoking OVM API", ex);
      return new int[] { 4, 1 };
    }

    writeOutput("Succeeded...");

    return new int[] { 5, 0 };
  }
}
