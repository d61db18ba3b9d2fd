/*
 * Job procedure step that copies a report file from each host in the "installHostList" target list
 * to a local directory. For each host it reads the OutputFileName, OutputFileDir and PluginDir
 * variables and fetches the remote file through a privileged client for the host's agent,
 * authenticated with the "installHostCreds" credentials. It then checks that the local destination
 * resolves inside PluginDir and streams the bytes into it. Any failure is written to the job log
 * and rethrown as a ProcedureException, which stops processing of the remaining hosts.
 */
package oracle.sysman.xa.common.ahf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;

import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMFileOutput;
import oracle.sysman.emSDK.agent.client.TMOperationStatus;
import oracle.sysman.emSDK.agent.comm.exception.CommIOException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class AHFBalanceGetReportFile implements Function
{
  private static Logger mLogger = Logger.getLogger(AHFBalanceGetReportFile.class);
  private Connection m_repConn = null;

  @Override
  public Object execute(ExecutionContext ctx, Object[] arg) throws ProcedureException
  {

    TargetList hostTargetList=null;

    try
    {
      // Get repository database connection from execution context
      m_repConn = ctx.getConnection();
      ProcedureManager procManager =
                              ProcedureManagerFactory.instance(m_repConn).getManager();
      // The host list is read from the execution data only when a procedure manager was obtained.
      if(procManager != null){
        ExecutionData execData = ctx.getExecutionData();
        hostTargetList= execData.getTargetList("installHostList");
      }

      for (Target tgt :  hostTargetList.getValues())
      {
        // Each host target carries its own file name, remote source directory and local
        // destination directory as scalar variables.
        String fileName = AHFUtil.readScalarVariable(tgt, "OutputFileName");
        String srcFileDir = AHFUtil.readScalarVariable(tgt, "OutputFileDir");
        String destFileDir = AHFUtil.readScalarVariable(tgt, "PluginDir");

        String emdURL = TargetManager.getInstance().getAgentEmdUrl(tgt.getName(), tgt.getType());
        // The client goes through the agent found by the host's EMD URL, using a privileged
        // client.
        TMClient tmc = TMClientFactory.getTMPrivilegedClient(TMClientFactory.getAgentTargetID(emdURL));     
        
        // Credentials passed to the procedure for this host
        EMCredentialReference credRef = (EMCredentialReference)tgt.getCredentials().get("installHostCreds");

        TMFileOutput output = new TMFileOutput();
        // The remote path is the source directory and file name joined with "/", and the auth
        // scheme is built from the host's "installHostCreds" reference.
        TMOperationStatus opStatus = tmc.getFile(srcFileDir + "/" + fileName, credRef.getTMAuthScheme(tgt.getName(), tgt.getType()), output);
        while (!opStatus.isDone())
        {
          Thread.sleep(1000);
        }

        // Only FAILED counts as a failure; any other status goes on to the copy.
        if (opStatus == TMOperationStatus.FAILED)
        {
          AHFUtil.writeToJobLog(ctx, m_repConn, "Failed to get AHF Balance Report file", true);
          throw new ProcedureException("Failed to get AHF Balance Report file");
        }
        else
        {
          // The directory and file name are joined with no separator added, so "/opt/p/" and
          // "r.txt" give "/opt/p/r.txt".
          File outFile = new File( destFileDir + fileName );
          // Rejects names that resolve outside the destination directory, such as "../x".
          if (!isInsideDir(destFileDir, outFile))
          {
            AHFUtil.writeToJobLog(ctx, m_repConn, "Invalid AHF Balance Report file name: " + fileName, true);
            throw new ProcedureException("Invalid AHF Balance Report file name: " + fileName);
          }
          // Try-with-resources closes both streams even if the copy fails; an existing file at
          // that path is overwritten.
          try (InputStream inStream = output.getStream();
               OutputStream outStream = new FileOutputStream( outFile ))
          {
            byte[] buff = new byte[8192];
            int bytesRead  = 0;
            // Copies in chunks of up to 8192 bytes until read returns -1 at end of stream.
            while ((bytesRead = inStream.read(buff)) != -1)
            {
              outStream.write(buff, 0, bytesRead);
            }
          }
        }
      }

    } catch (TMExchangeException cioex) {
      // All three handlers do the same thing: log the message to the job log and rethrow it as a
      // ProcedureException without the original cause.
      AHFUtil.writeToJobLog(ctx, m_repConn, cioex.getMessage(), true);
      throw new ProcedureException(cioex.getMessage());
    } catch (CommIOException cioex) {
              AHFUtil.writeToJobLog(ctx, m_repConn, cioex.getMessage(), true);
              throw new ProcedureException(cioex.getMessage());
    }catch (Exception e) {
      AHFUtil.writeToJobLog(ctx, m_repConn, e.getMessage(), true);
      throw new ProcedureException(e.getMessage());
    }
    return null;
  }

  private static boolean isInsideDir(String dir, File file) throws java.io.IOException
  {
    // A null or empty directory counts as the current directory.
    File baseDir = new File((dir == null || dir.isEmpty()) ? "." : dir);
    String basePath = baseDir.getCanonicalPath();
    if (!basePath.endsWith(File.separator))
    {
      // The trailing separator keeps "/a/b" from matching a file under "/a/bc".
      basePath = basePath + File.separator;
    }
    // Canonical paths resolve ".." segments, so with dir "/plug" the file "/plug/../etc/x" becomes
    // "/etc/x", which does not start with "/plug/" and returns false.
    return file.getCanonicalPath().startsWith(basePath);
  }
}
