/*
 * Runs the repository actualization and publishes its outcome in static flags and staticretVal,
 * which the actualization page reads. actionsOnClickofNext runs it only for an upgrade that is not
 * config-only on the admin host. It first records the old home's edition in OUIInputMap and skips
 * the run when the repository reports it is already actualized. startActualization runs
 * PerformActualization, updates the shared page in GUI mode or prints progress in silent mode,
 * then copies the logs into the inventory. Each path through actionsOnClickofNext ends with
 * staticretVal set.
 */
package oracle.sysman.install.oneclick;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;

/**
 * Contains the code to run the repository actualization.
 *
 */
@SuppressWarnings({"unchecked","serial"})
public class EMGCActualizationonNext implements EMGCActionOnClickOfNext
{
  static EMGCActualizationonNext emgcActualizationonNext = null;
  static EMGCReturnType staticretVal = null;
  // Volatile because the actualization thread writes these flags while progress threads and the
  // page read them; no shown code resets them.
  static volatile boolean actualizationCompleted=false;
  static volatile boolean actualizationFailed =false;
  // A separate counter from the page's field, used only by the silent-mode progress printout.
  static int percentageCompleted = 0;
  // Once set it is never cleared, so later calls in the same process skip the run.
  static boolean alreadyActualized = false;
  private static String EDITION = "EM241RPU1";
  
  public static EMGCActualizationonNext getInstance()
  {
    if (EMGCActualizationonNext.emgcActualizationonNext == null) {
      EMGCActualizationonNext.emgcActualizationonNext = new EMGCActualizationonNext();
     return  EMGCActualizationonNext.emgcActualizationonNext;
    }

    else {
      return  EMGCActualizationonNext.emgcActualizationonNext;
    }

  }
    
  public EMGCActualizationonNext()
  {
    
  }
  
 
  public EMGCReturnType actionsOnClickofNext(HashMap map)
  {
	  EMGCLoggingUtil.writeToLog("EMGCActualizationonNext: actionsOnClickofNext");
	  // Cleared first, so a result from an earlier call is not returned.
	  staticretVal = null;
	  if(EMGCInstallStaticVariables.B_UPGRADE && !EMGCInstaller.b_onlyConfig && EMGCInstallStaticVariables.IsAdminHost)
	  {
		  String curEdition = EMGCUtil.getCurrentEdition();
		  EMGCLoggingUtil.writeToLog("EMGCActualizationonNext: Current Edition for old home is " + curEdition);
		  if (curEdition != null && !"".equals(curEdition))
		  {
			  EMGCInstallStaticVariables.OUIInputMap.put("ACTUALIZED_EDITION",  curEdition);
		  }
		  else
		  {
			  // A null or empty edition is recorded as ORA$BASE.
			  EMGCInstallStaticVariables.OUIInputMap.put("ACTUALIZED_EDITION", "ORA$BASE");
		  }
		  // A return of 2 marks the repository as already actualized; any other value leads to a
		  // run.
		  int isDone = EMGCUtil.isActualizationRequired(EDITION);
		  if(isDone == 2)
		  {
			 alreadyActualized = true;
		  }
		  else
		  {
		     EMGCLoggingUtil.writeToLog("EMGCActualizationonNext: Actualization is required.");
		  }
		  EMGCLoggingUtil.writeToLog("EMGCActualizationonNext: Is repo already actualized:" + alreadyActualized);
	  	  if(!alreadyActualized)
	  	  {
		  	startActualization();
		  }
		  else
		  {
			  staticretVal = new EMGCReturnType(2, "");
			  EMGCLoggingUtil.writeToLog("Skipping Actualization, repository is already actualized");
		  }
	  }
	  else
	  {
		  staticretVal = new EMGCReturnType(2, "");
		  EMGCLoggingUtil.writeToLog("Skipping Actualization, not required.");
	  }
	  // Holds the result startActualization set, or the skip result built above.
	  return staticretVal;
  }
  
  
  
// Public and static, so the page's Start button calls it directly, on a worker thread in GUI mode.
// It blocks until PerformActualization returns.
public static void startActualization() 
  {
	EMGCLoggingUtil.writeToLog("EMGCActualizationonNext: inside startActualization()");  
	// Keeps the code-2 result unless the run returns non-zero, which turns it into code 3 with
	// DB_BASIC_CHECK.
	EMGCReturnType returnVal = new EMGCReturnType(2, "");
	if (EMGCInstaller.isGUI())
	  {
		     int result=0;
			 EMGCLoggingUtil.writeToLog("Starting Actualization . . . This might take a while.");
			 result = PerformActualization.runActualization();
			 EMGCLoggingUtil.writeToLog("Return status code for perform actualization process is "+ result );
			if(result != 0)
			 {
				 // Setting the flag first ends the progress loops at their next check.
				 actualizationFailed=true;		
				 String scratchPath= System.getProperty("oracle.installer.scratchPath");
				 String install_log_path = EMGCPopupUtil.getInstallLogFileName();
				 EMGCLoggingUtil.writeToLog("Install log path:" + install_log_path);
				 if (!(install_log_path ==null || "".equals(install_log_path)))
				 {
				     install_log_path = scratchPath + File.separator + install_log_path;
				 }
				 else
				 {
				     install_log_path = scratchPath + File.separator + "install****.log";
				 }
		    	 String error= ResourceBundleManager.getString("ACTUALIZATION_FAILED_POPUP_MSG", new String[] {install_log_path});;
		    	 returnVal.setExitcode(3, OneClickConstants.DB_BASIC_CHECK);
		    	 EMGCPopupUtil.showHTMLError(null,error);
		    	 EMGCLoggingUtil.writeToLog(error);
		    	 EMGCActualizationDlg.getInstance().getInstallProgressLabel().setText(ResourceBundleManager.getString("ACTUALIZATION_FAILED_LABEL_MSG"));
		    	 
			 }
			 else
			 {
				 EMGCLoggingUtil.writeToLog("********* Actualization Completed *********");
				 actualizationCompleted = true;
				 EMGCActualizationDlg.getInstance().getInstallProgressBar().setValue(100);
		    	 EMGCActualizationDlg.getInstance().getInstallProgressBar().repaint();
		    	 EMGCActualizationDlg.getInstance().getInstallProgressLabel().setText(ResourceBundleManager.getString("ACTUALIZATION_COMPLETED_LABEL_MSG"));
			 }
			 // Re-enables Next and Back in both outcomes, undoing what the page's moveProgress
			 // disabled.
			 EMGCActualizationDlg.getInstance().getWizardPage().setCanAdvance(true);
			 EMGCActualizationDlg.getInstance().getWizardPage().setCanGoBack(true);
			 
	  }
	  // Checked independently of isGUI, so this block follows the GUI block whenever both report
	  // true.
	  if(EMGCInstaller.isSilentInstall())
	  {
		    int result=0;
		    System.out.println(ResourceBundleManager.getString("ACTUALIZATION_START_MSG"));
		    EMGCLoggingUtil.writeToLog("Starting actualization progress bar for silent flow.");
		    // Started before the blocking run, so a percentage line is printed every two minutes
		    // while it works.
		    moveProgress();
        	result = PerformActualization.runActualization();
        	EMGCLoggingUtil.writeToLog("Result from perform actualization:" + result);
        	if(result != 0)
			 {
        		actualizationFailed=true;		
		    	 // Unlike the GUI message, this one gets no log path argument.
		    	 String error= ResourceBundleManager.getString("ACTUALIZATION_FAILED_POPUP_MSG");
		    	 returnVal.setExitcode(3, OneClickConstants.DB_BASIC_CHECK);
		    	 EMGCPopupUtil.showHTMLError(null,error);
		    	 EMGCLoggingUtil.writeToLog(error);
			 }
        	else
        	{
        		System.out.println("................................ 100% Done.");
        		System.out.println(ResourceBundleManager.getString("ACTUALIZATION_COMPLETED_MSG"));
        		actualizationCompleted = true;
        	}
	  }
	  // Logs are copied after every run. With inventory /inv the RCU log goes to
	  // /inv/logs/actualization_rcu.log, and the scratch path is used when no inventory is found.
	  try {
	      String inventory_location  =EMGCUtil.getInventoryLocation();
	      if(inventory_location == null || "".equals(inventory_location))
	      {
	          inventory_location = System.getProperty("oracle.installer.scratchPath");
	      }
		EMGCLoggingUtil.writeToLog("EMGCActualizationonNext: Copying file from " + EMGCInstallStaticVariables.rcuLogFilePath + " to " + inventory_location + File.separator + "logs");
		String inv_path_for_rculog = inventory_location + File.separator + "logs" + File.separator + "actualization_rcu.log";
		// REPLACE_EXISTING overwrites copies left by an earlier run. Both copies share one try, so
		// a failed first copy skips the second.
		Files.copy(
		          Paths.get(EMGCInstallStaticVariables.rcuLogFilePath), Paths.get(inv_path_for_rculog),
		          StandardCopyOption.COPY_ATTRIBUTES,
		          StandardCopyOption.REPLACE_EXISTING);
		
		EMGCLoggingUtil.writeToLog("EMGCActualizationonNext: Copying file from " + EMGCInstallStaticVariables.actualizationLogFilePath + " to " + inventory_location + File.separator + "logs");
		String inv_path_for_actlog = inventory_location + File.separator + "logs" + File.separator + "em_actualization.log";
		Files.copy(
		          Paths.get(EMGCInstallStaticVariables.actualizationLogFilePath), Paths.get(inv_path_for_actlog),
		          StandardCopyOption.COPY_ATTRIBUTES,
		          StandardCopyOption.REPLACE_EXISTING);
		
	} catch (IOException e) {
		EMGCLoggingUtil.writeToLog("EMGCActualizationonNext: Failed to copy actualization logs to inventory." + e.getMessage());
	}
	EMGCLoggingUtil.writeToLog("Copying repository emdep logs to inventory.");
	// Receives getInventoryLocation() itself, without the scratch path fallback used above.
	EMGCUtil.copyRepoLogstoInventory(EMGCUtil.getInventoryLocation());
	// Published only at the end, after the logs are copied.
	staticretVal = returnVal;
  }
  
  // Silent-mode counterpart of the page's progress thread, with the same step of 3 every two
  // minutes capped at 96. The 100% line is printed by startActualization on success.
  public static void moveProgress()
  {
      new Thread()
      {
   	public void run()
     {
	    	try 
	    	{
				  while(!EMGCActualizationonNext.actualizationCompleted&&!EMGCActualizationonNext.actualizationFailed)
				    {
					  	percentageCompleted = percentageCompleted + 3;
					  	if(percentageCompleted >= 90)
					  	{
					  		percentageCompleted = 96;
					  	}
					  	System.out.println("................................ " + percentageCompleted + "% Done.");
				    	Thread.sleep(120000);
				    }
				
			} 
	    	catch (InterruptedException e)
			{
	    		EMGCLoggingUtil.writeToLog(e.getMessage());
			}
       	
     }
      
      }.start();
  }
     
}
