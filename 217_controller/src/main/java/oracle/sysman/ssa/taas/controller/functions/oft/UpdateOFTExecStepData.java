package oracle.sysman.ssa.taas.controller.functions.oft;

import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import oracle.sysman.emSDK.agent.client.exception.FileOperationException;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.rfs.RFSManager;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystem;
import oracle.sysman.ssa.taas.model.testconsole.pojo.Trial;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTAssetExecution;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OFTScriptStepResult;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTestConsoleManager;
import oracle.sysman.ssa.taas.model.testconsole.pojo.oft.OftTrial;

/**
 * Procedure to upload the step content and screenshot data from the test
 * driver host to the TaaS repository.
 */
public class UpdateOFTExecStepData extends UpdateOFTExecData
{
  /**
   * Logger for contoller.
   */
  private static final Logger LOGGER = Logger
      .getLogger(UpdateOFTExecStepData.class);

  /**
   * SQL to retrieve content and screeshot paths
   */
  private static final String SQL_RETRIEVE_CONTENT_SCREEN_PATH = 
            "SELECT STEP_ID, CONTENT_PATH, SCREENSHOT_PATH, RESULT "
          + "FROM EM_TAAS_OFT_EXEC_STEP "
          + "WHERE EXEC_GUID=? AND (CONTENT_PATH IS NOT NULL OR SCREENSHOT_PATH IS NOT NULL)"; //NOCHECK: String Literal - Converting to constant is not required.
  
  /**
   * This flag indicates if RFS is configured to store the content and screenshots.
   */
  private boolean isRfsConfigured;
  
  /**
   * This flag indicates if RFS OHS access url is configured.
   */
  private boolean isRfsAccessUrlConfigured;

  private static final String RFS_STORAGE_PREFIX = "<RFS>"; //NOCHECK: String Literal - Converting to constant is not required.
  
	/**
   * {@inheritDoc}
   */
  @Override
  protected Object execute(Object[] params) throws ProcedureException
  {
    // The base procedure runs first so that trialData and execGUID are populated before the RFS
    // check and the upload read them.
    super.execute(params);

    // Any failure, including one from a single step's upload, aborts the whole procedure; steps
    // already updated in the loop keep their new values.
    try{
      //Check if RFS is configured.
      checkRfsConfiguration();  

      //upload the content and screenshot from TD instances.
      uploadDataFromTDInstance(); 
    }
    catch(Exception e)
    {
      writeToJobOutput("Error while invoking the UpdateOFTExecStepData. Please check error logs for details.", true); //NOCHECK: String Literal - Converting to constant is not required.
      throw new ProcedureException("Error while setting the UpdateOFTExecStepData.", e); //NOCHECK: String Literal - Converting to constant is not required.
    }
    
    return ""; //NOCHECK: String Literal - Converting to constant is not required.
  }

  /**
   * Check if rfs is configured to store the the content and the screenshots.
   * @throws Exception if there are any errors.
   */
  private void checkRfsConfiguration() throws Exception
  {
    // Flags stay false when the trial is not an OFT trial, so every step then falls back to the
    // local path rules.
    Integer trialId = trialData.getTrialID();
    OftTestConsoleManager otcm = OftTestConsoleManager.getInstance();
    Trial trial = otcm.getTrial(trialId);
    if(!(trial instanceof OftTrial))
    {
        return;
    }
    
    List<OFTAssetExecution> execs = ((OftTrial)trial).getAssetsConfig();
    for(OFTAssetExecution exec:execs)
    {
      // Only the asset execution whose GUID matches this job sets the flags; a missing or
      // non-positive RFS id leaves both flags false.
      if(exec.getExecGuid().equals(execGUID))
      {
        Long rfsId = exec.getRfsId();
        if(rfsId != null && rfsId >0)
        {
          RFSManager rfsm = RFSManager.getInstance();
          ResultFileSystem rfs = rfsm.getResultFileSystem(rfsId.intValue());
          if(rfs != null )
          {
            //rfs id is configured, set the flag and use the same to upload the
            //content and screenshot.
            isRfsConfigured = true;
          }
          
          // The access URL is read only from a resolved RFS, so isRfsAccessUrlConfigured is never
          // true while isRfsConfigured is false.
          String hau = rfs != null ? rfs.getHttpAccessUrl() : null;
          if(hau != null && !"".equals(hau))
          {
            //ohs access url is configured, set the flag and use the same to
            //generate the content and screen shot urls.
            isRfsAccessUrlConfigured = true;
          }
        }
        else
        {
          //No RFS is set for this execution, nothing more to check.
          return;
        }
      }
    }
  }
  
  /**
   * Upload the blob from the TD instance.
   * @throws Exception if there are any errors.
   */
  private void uploadDataFromTDInstance() throws Exception {
    // The target host list is assumed non-empty with at least one credential; only the first
    // target and its first credential are used.
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // Get the host name and credentials from the data.
    EMCredentialReference srcHostCredRef = (EMCredentialReference) (((Target) getExecuteData()
            .getTargetList("targetHost").getValues().get(0)) //NOCHECK: String Literal - Converting to constant is not required.
            .getCredentials().values().iterator().next());
    
    // The repository connection comes from the security context and is not closed here; only the
    // statement and result set are released.
    try {
      //Get the repository connection.
      Connection conn = EMSecurityContext.getConnection();

      //Retrieve the content and screen shot file paths.
      stmt = conn.prepareStatement(SQL_RETRIEVE_CONTENT_SCREEN_PATH);
      stmt.setString(1, execGUID);

      rs = stmt.executeQuery();
      
      //Retrieved required data.
      while (rs.next()) 
      {
        // Rows with both paths null are excluded by the query, but one of the two may still be
        // null and is handled per column.
        long stepId = rs.getLong(1);
        String contentPath = rs.getString(2);
        String screenShotPath = rs.getString(3);
        int result = rs.getInt(4);
        OFTScriptStepResult stepResult = OFTScriptStepResult.find(result);

        // Content and screenshot are handled independently, so one can be stored while the other
        // is not.
        uploadContentBlob(srcHostCredRef, conn, stepId, contentPath, stepResult);
        uploadScreenShotBlob(srcHostCredRef, conn, stepId, screenShotPath,
                        stepResult);
      }
    } finally 
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  /**
   * Upload the content blob from the TD instance.
   * @param srcHostCredRef source host credentials.
   * @param conn repository connection.
   * @param stepId step id of the step.
   * @param contentPath content file path.
   * @param stepResult result of the step.
   * @throws Exception if there are any errors.
   */
  private void uploadContentBlob(EMCredentialReference srcHostCredRef,
      Connection conn, long stepId, String contentPath, OFTScriptStepResult stepResult)
                        throws Exception 
  {       
    //Retrieve the rfs and the local paths from the given storage paths
    StoragePaths sps = retrieveStoragePaths(contentPath);
    
    //Initialize the param for data upload in OftTestConsoleManager
    InputStream is = null;
    // Stays null when no file is fetched and no RFS URL applies, so the step is updated with a
    // null path and stream.
    String path = null;
    
    // Retrieve the file as stream for failed steps, or if the rfs is not
    // configured and there are no complexities. else we won't upload the
    // content into db using blob.
    if (OFTScriptStepResult.Failed.equals(stepResult) || 
                        (!isRfsConfigured && !isTooLarge)) {
      // Failed steps are always fetched from the test driver, even when RFS is configured or the
      // data is too large.
      String localPath = sps.getLocalPath();
      try {
        is = OftTestConsoleManager.getRemoteFile(
                        trialData.getTestDriverDetails().getHostName(),
                        srcHostCredRef, localPath, LOGGER);

        // Generate the normalized local path of the content.
        path = getFormatedLocalPath(localPath);
        
      } 
      catch (FileOperationException e) 
      {
        // A remote read failure is logged and not rethrown, so the step is still updated, with a
        // null stream.
        LOGGER.severe(e.getLocalizedMessage(), e);
      }
    }
    
    // The RFS path replaces the local path when RFS and its access URL are configured, but a
    // fetched stream is still passed along.
    if (isRfsConfigured && isRfsAccessUrlConfigured) 
    {
     path = sps.getRfsPath();
    }

    // Update the database.
    OftTestConsoleManager.updateContentForStep(stepId, conn, path, is);
  }
  
  /**
   * Splits a comma separated value of tagged paths, for example "<LOCAL>/tmp/a.png, <RFS>x/a.png"
   * gives localPath "/tmp/a.png" and rfsPath "x/a.png".
   */
  private StoragePaths retrieveStoragePaths(String combinedPath)
  {
    StoragePaths sp = new StoragePaths();
    
    if(combinedPath == null || "".equals(combinedPath))
    {
      return sp;
    }
    
    // Untagged entries are ignored; with a repeated tag the last entry wins. Null or empty input
    // returns both paths null.
    String[] paths = combinedPath.split(",");
    if(paths == null)
    {
      return sp;
    }
    
    for(String path:paths)
    {
      if((path != null) && !"".equals(path))
      {
        // Trimming comes before the prefix test so a space after a comma does not hide the tag.
        path = path.trim();
        if((path != null) && 
          path.startsWith("<LOCAL>"))
        {
          sp.localPath = path.substring("<LOCAL>".length());
        }
        
        if((path != null) && path.startsWith(RFS_STORAGE_PREFIX))
        {
          sp.rfsPath = path.substring(RFS_STORAGE_PREFIX.length());
        }
      }
    }
    
    return sp;
  }

  /**
   * Upload the screenshot blob from the TD instance.
   * @param srcHostCredRef source host credentials.
   * @param conn repository connection.
   * @param stepId step id of the step.
   * @param screenShotPath screenshot file path.
   * @param stepResult result of the step.
   * @throws Exception if there are any errors.
   */
  private void uploadScreenShotBlob(EMCredentialReference srcHostCredRef,
                        Connection conn, long stepId, String screenShotPath,
                        OFTScriptStepResult stepResult) throws Exception 
  {
    //Retrieve the rfs and the local paths from the stored paths.
    StoragePaths sps = retrieveStoragePaths(screenShotPath);
    
    //Initialize the param for data upload in OftTestConsoleManager
    InputStream is = null;
    String path = null;
    
    // Retrieve the file as stream for failed steps, or if the rfs is not
    // configured and there are no complexities. else we won't upload the
    // screen shot into db using blob.
    if (OFTScriptStepResult.Failed.equals(stepResult) || 
                        (!isRfsConfigured && !isTooLarge)) {
      // The local path may be null when the stored value has no <LOCAL> entry; the remote read
      // then receives null.
      String localPath = sps.getLocalPath();
      try {
        is = OftTestConsoleManager.getRemoteFile(
                        trialData.getTestDriverDetails().getHostName(),
                        srcHostCredRef, localPath, LOGGER);
        
        // Generate the normalized local path of the screenshot.
        path = getFormatedLocalPath(localPath);
      
      } 
      catch (FileOperationException e) 
      {
        LOGGER.severe(e.getLocalizedMessage(), e);
      }
    }
    
    if (isRfsConfigured && isRfsAccessUrlConfigured) 
    {
      path = sps.getRfsPath();
    }
    
    // Update the database.
    OftTestConsoleManager.updateScreenShotForStep(stepId, conn, path, is);
  }

  /**
   * Function to determine the formated local path
   * @param localPath local file path.
   * @return the file name with the local storage prefix, or null if no path is given.
   */
  private String getFormatedLocalPath(String localPath) {
    // Null or empty yields null so the stored path is cleared rather than set to a bare prefix.
    if(localPath == null || "".equals(localPath))
    {
      return null;
    }
    
    // Generate the normalized local path of the file.
    File file = new File(localPath);

    // Only the file name is kept; for example "/tmp/run/step1.html" becomes "<LOCAL>step1.html".
    String fileName = file.getName();
    
    return "<LOCAL>" + fileName;
  }
  
  
  /**
   * Holds the two paths parsed from one stored value; either may be null.
   */
  private class StoragePaths
  {
    private String rfsPath;
    private String localPath;
    
    public StoragePaths()
    {
      //No-arg constructor to create an empty storage path object.
    }
    
    public StoragePaths(String rfsPath, String localPath)
    {
      this.rfsPath = rfsPath;
      this.localPath = localPath;
    }
    
    public String getRfsPath()
    {
      return this.rfsPath;
    }

    public String getLocalPath()
    {
      return this.localPath;
    }
  }
}
