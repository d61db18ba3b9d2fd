/*
 * Runs the software-updates step when the wizard's Next button is pressed. It reads the
 * INSTALL_UPDATES_SELECTION input and either loads patches from a staged directory or fetches them
 * over a network connection, then works out which kinds of update exist and, in interactive runs,
 * adds a clickable "updates found" link to the updates panel. actionsOnClickofNext is the entry
 * point: under the GUI it runs processAction on a worker thread and blocks on an AWT secondary
 * loop, otherwise it calls processAction directly. Results pass through static fields shared with
 * other installer classes. processAction returns code 3 when the network connection fails and
 * otherwise code 2.
 */
package oracle.sysman.install.oneclick;

import com.oracle.cie.gdr.external.PatchReference;
import com.oracle.cie.gdr.external.impl.ARUDownloadProgressHolder;

import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.install.updates.Connection;
import oracle.sysman.install.updates.DownloadProgress;
import oracle.sysman.install.updates.DownloadUpdates;
import oracle.sysman.nextgen.NextGenAutoUpdatesException;
import oracle.sysman.nextgen.NextGenAutoUpdatesFactory;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * Next-button action for the updates page, used as a single shared instance obtained through
 * getInstance.
 */
public class EMGCInstallUpdatesInfoOnNext implements EMGCActionOnClickOfNext
{
	
  /**
   * Result of the latest processAction call, handed from the worker thread back to
   * actionsOnClickofNext. It is reset to null at the start of each call, so a run whose
   * processAction throws on the worker thread returns null.
   */
  static EMGCReturnType staticretVal = null;
  /**
   * Shared instance, created on the first getInstance call and reused afterwards.
   */
  private static EMGCInstallUpdatesInfoOnNext oEMGCInstallUpdatesInfoOnNext = null;
  /**
   * Reset to false at the start of each processAction run and set to true only when the updates
   * link is built, so it reflects the latest run only.
   */
  static  boolean showUpdates = false;
  /**
   * Progress holder for network downloads. A new one is created before each download and passed
   * both to the download call and to the progress dialog that displays it.
   */
  static ARUDownloadProgressHolder downloadProgressHolder = null;
  /**
   * Patch list from the last lookup. It is set to null if the staged or interactive lookup throws
   * or staged registration fails, and it keeps the previous run's value if the silent lookup
   * throws, so every reader checks it for null.
   */
  static List<PatchReference> _ARUPatches=null;
  /**
   * Set to true in the interactive download path when only the updates page is shown. Because the
   * instance is shared, once set it stays true for later calls, and the silent path passes its
   * current value to the download call.
   */
  boolean downloadOnly=false;

  /**
   * Package-private; other code obtains the shared instance through getInstance.
   */
  EMGCInstallUpdatesInfoOnNext()
  {
  }

  /**
   * Returns the shared instance, creating it on first use.
   */
  public static EMGCInstallUpdatesInfoOnNext getInstance()
  {
    if (oEMGCInstallUpdatesInfoOnNext == null)
    {
      oEMGCInstallUpdatesInfoOnNext = new EMGCInstallUpdatesInfoOnNext();
    }
    return oEMGCInstallUpdatesInfoOnNext;
  }

  /**
   * Entry point called on Next. In GUI mode it waits for the worker thread while still pumping AWT
   * events; otherwise it runs processAction on the calling thread. It returns whatever
   * processAction produced.
   */
  public EMGCReturnType actionsOnClickofNext(final HashMap hmap)
  {

    EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext:: calling actionOnClickofNext");
    // Clears the previous call's result so that a stale value is never returned.
    staticretVal = null;
    // Run the processing on a worker thread while a secondary loop keeps the event dispatch thread responsive
    if (EMGCInstaller.isGUI())
    {
      Toolkit toolkit = Toolkit.getDefaultToolkit();
      // The system event queue is needed to create the secondary loop used below.
      EventQueue queue = toolkit.getSystemEventQueue();
      // The secondary loop blocks this method until loop.exit() is called, yet keeps pumping AWT
      // events so the progress dialogs stay painted. Because loop.exit() is the last step of
      // run(), staticretVal is already assigned when enter() returns, unless processAction threw.
      final java.awt.SecondaryLoop loop = queue.createSecondaryLoop();

      Thread dbchecks = new Thread() {
        public void run() {
          // The finally block releases the loop even if processAction throws, so enter()
          // always returns.
          try {
            staticretVal  =   processAction(hmap);
          } finally {
            EMGCPopupUtil.stopProcessingDialog();
            loop.exit();
          }
        }
      };
      // The worker must be started before enter(), because enter() does not return until
      // loop.exit() runs at the end of the worker.
      dbchecks.start();
      loop.enter();

    }
    else
    {
      // Without a GUI there are no dialogs to keep painted, so the action runs on the calling
      // thread.
      staticretVal  =   processAction(hmap);
    }
    EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext:: End of actionOnClickofNext");
    return staticretVal;
  }

  /**
   * Does the actual update handling. It branches on the INSTALL_UPDATES_SELECTION value, compared
   * case-insensitively with "staged" and "download". A null, empty or unrecognised value skips all
   * handling and returns code 2.
   */
  public EMGCReturnType processAction(final HashMap hmap)
  {
    EMGCLoggingUtil.writeToLog("Now in EMGCInstallUpdatesInfoOnNext.actionsOnClickofNext");

    // Cleared so that a link built by an earlier run is not reported for this one.
    showUpdates = false;

    String optionSelected = (String) EMGCInstallStaticVariables.OUIInputMap
        .get("INSTALL_UPDATES_SELECTION");

    if (optionSelected != null && optionSelected.length() != 0)
    {

      DownloadUpdates du = DownloadUpdates.getInstance();
      EMGCSystemDefinition sysdef = EMGCSystemDefinition.getInstance();

      /**
       * If the user has chosen Stage metal link
       */
      if (optionSelected.equalsIgnoreCase("staged"))
      {
    	EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: selected option is  :staged "); 
        // The stage directory is used both for the patch lookup and as the path handed to
        // DownloadUpdates.
        String downloadLocation = (String) EMGCInstallStaticVariables.OUIInputMap.get("STAGE_LOCATION");
        EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: downloadLocation : "+downloadLocation);
        
        try {
			long startTime = System.currentTimeMillis();			
			// The lookup time is logged in milliseconds as the difference of two currentTimeMillis
			// readings.
			_ARUPatches = NextGenAutoUpdatesFactory.getNextGenAutoUpdates().getPatchesFromLocation(downloadLocation, true);
			long stopTime = System.currentTimeMillis();
		    long elapsedTime = stopTime - startTime;
		   
		    EMGCLoggingUtil.writeToLog("Total time in getting patches from location is :" +elapsedTime);
			// A null result and an empty list are both logged as an empty patch list.
			if(_ARUPatches !=null && !_ARUPatches.isEmpty()){
				EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: patch size is  : "+_ARUPatches.size());
				for(PatchReference patch:_ARUPatches){
					EMGCLoggingUtil.writeToLog(patch.getBug()+": "+patch.getDesciption());
				}
			}
			else{
			EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: patch list is empty");	
			}
			
		} catch (NextGenAutoUpdatesException e1) {
			  
			  EMGCLoggingUtil.writeToLogAndConsole("EMGCInstallUpdatesInfoOnNext ::::"+e1.getMessage());
			  _ARUPatches = null;
			 }
		
        /**
         * Show the list of updates found
         */
		if(_ARUPatches !=null && !_ARUPatches.isEmpty()){
			// The rest of the staged handling, including the prereq property in the else branch,
			// runs only when patches were found. With no patches the method goes straight to the
			// code-2 return.
			EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: move ahead if Arupatches having data");
	        // Gives the shared DownloadUpdates instance the stage directory before its update-type
	        // checks run.
	        du.setSctachPath(downloadLocation);
	        OiiolTextLogger.appendText("downloadLocation"+downloadLocation);
	        EMGCCheckUpdates ckupdates = new EMGCCheckUpdates(true);
	        ckupdates.setDownloadUpdates(true);
	        
	      // Register the patches
	        
	        EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: Registering patches into addPatchesForInstall API");
	         try {
	        	// A registration failure is logged and clears the patch list, so the patches are not
	        	// shown as pending install.
	        	NextGenAutoUpdatesFactory.getNextGenAutoUpdates().addPatchesForInstall(_ARUPatches);
	    	} catch (NextGenAutoUpdatesException e) {
	    		EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext ::::Error in addPatchesForInstall "+e.getMessage());
	    		_ARUPatches = null;
	    	}  
	    
	        
	        ckupdates.setDownloadUpdates(true);

		        // A true result leads to classifying the updates and possibly showing the link. A
		        // false result only sets the prerequisite configuration property.
		        if (ckupdates.downloadUpdates())
		        {
		          /**
		           * If user wants to download, check which type of product updates exist 
		         */
		          du.checkForDifferentTypesOfUpdates();
		                         
		          /**
		          * Need to restart installer 
		          */
		          if (du.isRequireRestart() && EMGCInstaller.isSilentInstall())
		          {
		            // A restart happens here only in silent mode; interactive staged runs go on to
		            // build the updates link instead.
		            EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: restart Installer for slient installation");
		            EMGCInstallUpdatesInfo.getInstance().restartInstaller();
		          }
		          if (du.isValidationXMLsUpdates())
		          {
		        	  EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: isValidationXMLsUpdates true");
		            // Validation XMLs and then the one-click properties are reloaded from the
		            // download location before deciding what to show.
		            EMGCInstallUpdatesInfo.getInstance().loadXMLSFromDownloadLocation();
		          }
		          if (du.isOneclickPropsUpdates())
		          {
		        	  EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: isOneclickPropsUpdates true");
		            EMGCInstallUpdatesInfo.getInstance().loadOneClickProperty();
		          }

		          /**
		          * Check one-off updates and verify whether products updates, one off updates exists or not.
		          * If exists display those to GUI
		          */
		          EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: checking conditions and aru list size to display a list");
		          // _ARUPatches is non-empty here unless registration failed, in which case the
		          // du flags alone decide the condition.
		          if (du.isProductUpdates() || du.isOneClickUpdates() || du.isShiphomeUpdates() || du.isValidationXMLsUpdates() || du.isPrereqUpdates()
		              || du.isOneclickPropsUpdates() || du.isPluginUpdatesFound() || sysdef.updatesExists() || (_ARUPatches!=null && _ARUPatches.size() > 0))
		          {
		            // Only a silent run with product updates sets applyUpdates and skips the UI.
		            // Every other combination, including silent runs without product updates,
		            // takes the else branch and builds the link.
		            if (du.isProductUpdates() && EMGCInstaller.isSilentInstall())
		            {
		              EMGCInstallStaticVariables.applyUpdates = true;
		            }
		            else
		            {
		              EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: Its other than slient updates");
		              // Billboard and validation message pane are cleared before the link is
		              // placed on the updates panel.
		              EMGCInstallStaticVariables.dynamicWizard.setBillboard(null);
		              EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(null);
		              JPanel jp = EMGCInstallUpdatesInfo.getInstance().getUpdatesPanel();
		              // A new ShowUpdates builds its main panel here, while the link listeners
		              // below open the dialog through ShowUpdates.getInstance().
		              ShowUpdates oUpdates = new ShowUpdates();
		              oUpdates.m_createMainPanel();
		              showUpdates=true;
		              // The HTML label renders as a bold anchor and replaces any link left by an
		              // earlier run in the shared updatesFoundLink field.
		              EMGCInstallUpdatesInfo.getInstance().updatesFoundLink = new JLabel("<html><body><b><a href=\"#\">"
		                  + ResourceBundleManager.getString("cs_installUpdatesLinkLabel") + EMGCInstallUpdatesInfo.getInstance().updatesFoundLinkMsg + "</a></b></body></html>");    
		              
								
					  // Any key press on the focused label opens the updates dialog, which makes
					  // the link usable from the keyboard.
					  EMGCInstallUpdatesInfo.getInstance().updatesFoundLink.addKeyListener(new java.awt.event.KeyAdapter() {
		                   public void keyPressed(final KeyEvent e) {
		                		// The event source is compared with the value held in the shared
		                		// field when the event fires.
		                		if (e.getSource().equals(EMGCInstallUpdatesInfo.getInstance().updatesFoundLink))
		                      {
		                       ShowUpdates.getInstance().showUpdatesdialog();
		                      }
		                   }
		              });
		             
		            EMGCInstallUpdatesInfo.getInstance().updatesFoundLink.addMouseListener(new MouseAdapter() {
		              public void mouseClicked(final MouseEvent e) {
		                if (e.getSource().equals(EMGCInstallUpdatesInfo.getInstance().updatesFoundLink)) 
		                {
		                 /**
		                  * Get check updates information
		                  * Show the dialog containing check updates information
		                  */
		                  
		                  ShowUpdates.getInstance().showUpdatesdialog();
		                }
		              }
		            });
		              
		              // gridwidth and gridheight of 0 equal GridBagConstraints.REMAINDER, so the
		              // link takes the rest of row 0. Its insets are 25 top, 10 left, 10 bottom
		              // and 2 right.
		              jp.add(EMGCInstallUpdatesInfo.getInstance().updatesFoundLink, new GridBagConstraints(0, 0, 0, 0, 0.0, 0.0,
		                  GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(25, 10, 10, 2), 0, 0));
		              // Vertical glue in row 1 has weights of 1.0 and BOTH fill, so it absorbs the
		              // spare space and keeps the link pinned to the top left.
		              jp.add(Box.createVerticalGlue(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
		                  GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		              EMGCInstallUpdatesInfo.getInstance().updatesFoundLink.setVisible(true);
		              // The label must be focusable for the key listener above to receive key
		              // events.
		              EMGCInstallUpdatesInfo.getInstance().updatesFoundLink.setFocusable(true);
		              
		              EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: end of the stage block");
		              
		             }
		          }
		        }
		      else
		        {
		    	  EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext :::: else block of download update ");
		    	  
		    	  // Builds Disk1Loc + separator + "stage" + separator + "prereq"; on a Unix-like
		    	  // system, for example, this gives "<Disk1Loc>/stage/prereq".
		    	  System.setProperty("oracle.installer.prereqConfigLoc", EMGCInstallStaticVariables.Disk1Loc + File.separator + "stage" + File.separator + "prereq");
		        }
			}
        /**
         * If the user has chosen Download from metal link
         */
      }
      else if (optionSelected.equalsIgnoreCase("download"))
      {
        /**
         * Check for the network connectivity, if any proxy configuration set, use that proxy host and proxy port to configure network connectivity
         */
        EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext : download option has choosen");
        // Credentials and proxy settings are read as stored in the input map and passed on
        // unchanged, so any of them may be null.
        String username = (String) EMGCInstallStaticVariables.OUIInputMap
            .get("MYORACLESUPPORT_USERNAME_FOR_SOFTWAREUPDATES");
        String password = (String) EMGCInstallStaticVariables.OUIInputMap
            .get("MYORACLESUPPORT_PASSWORD_FOR_SOFTWAREUPDATES");
        int retry = 0;

        String s_user = (String) EMGCInstallStaticVariables.OUIInputMap.get("PROXY_USER");
        String s_pswd = (String) EMGCInstallStaticVariables.OUIInputMap.get("PROXY_PWD");
        String s_server = (String) EMGCInstallStaticVariables.OUIInputMap.get("PROXY_HOST");
        String s_port = (String) EMGCInstallStaticVariables.OUIInputMap.get("PROXY_PORT");
        retry++;
        EMGCLoggingUtil.writeToLog("User has selected download from metalink.");
        DownloadProgress dp=null;
        DownloadProgress dp1 = new DownloadProgress(EMGCInstallStaticVariables.Disk1Loc);
        if(EMGCInstaller.isGUI()){
              // The progress object is created only in GUI mode, so dp stays null in other modes.
              dp = new DownloadProgress(EMGCInstallStaticVariables.Disk1Loc);
        
        }
        Connection cn = new Connection(username, password);
       
        // The outcome of the connection setup is read from the static
        // Connection.successfulMOSConnection flag rather than from a return value.
        cn.setUpARUConnection(s_server,s_port,s_user,s_pswd);
       
        if (Connection.successfulMOSConnection==false){
            // In GUI mode, the progress dialog is hidden and disposed and the busy dialog is
            // stopped before the error popup appears, so the popup is not left behind them.
            if(EMGCInstaller.isGUI()){
                  dp.getDialog().setVisible(false);
                  dp.getDialog().dispose();
                  EMGCLoggingUtil.debug("Closing popup processbar");
                  EMGCPopupUtil.stopProcessingDialog();
                  EMGCLoggingUtil.debug("Closed popup processbar");
            }
            EMGCLoggingUtil.debug("show error msg");		
			// The message is two resource strings joined by three spaces.
			String errorMessage= ResourceBundleManager.getString("TEST_CONNECTIVITY_UNSUCCESSFUL")+ "   "+ ResourceBundleManager.getString("cs_auto_updates_failure");
            EMGCPopupUtil.showError(EMGCInstallUpdatesInfo.getInstance().getmainPanel(), errorMessage);
            EMGCLoggingUtil.debug("Metalink credentails are invalid");
			// Code 3 marks a failed connection; every other path ends with code 2.
			return new EMGCReturnType(3, EMGCInputValidation.ErrMsg);
        }else{

        // Non-silent runs look up patches and show dialogs; the else branch further down handles
        // silent installs, which only log their progress.
        if (EMGCInstaller.isSilentInstall() == false)
        {
            if (EMGCInstaller.isGUI())
            {
                  // This busy dialog is closed at the step after the downloads, and closed again
                  // when the GUI worker thread finishes.
                  EMGCPopupUtil.showProcessingDialog(EMGCWizardFlow.getInstance().getWizardFrame(), ResourceBundleManager.getString("cs_oracle_patch_processing"));
                  EMGCInstallStaticVariables.BusyProcessingDialog.repaint();
            }
            EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext : Other then Silent Install");
            
            try {
				long startTime = System.currentTimeMillis();			
				// This assumes a non-null result: isEmpty() is called without a null check, and a
				// failure prints the stack trace and clears the patch list.
				_ARUPatches = NextGenAutoUpdatesFactory.getNextGenAutoUpdates().getAvailablePatchesFromARU(Connection.getAru_config(), true);
				long stopTime = System.currentTimeMillis();
			    long elapsedTime = stopTime - startTime;
			   
			    EMGCLoggingUtil.writeToLog("Total time in getAvailablePatchesFromARU :" +elapsedTime);
				if(!_ARUPatches.isEmpty()){
					EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext : ! _ARUPatches size is :"+_ARUPatches.size());
					for(PatchReference patch:_ARUPatches){
						EMGCLoggingUtil.writeToLogAndConsole(patch.getBug()+": "+patch.getDesciption());
				    }
				}
			} catch (NextGenAutoUpdatesException e) {
				  
				 e.printStackTrace();
				 _ARUPatches = null;
			}
            
            // Non-empty results lead to a download and the updates link. A null or empty result
            // leads to the check-updates dialog instead.
            if(_ARUPatches !=null && !_ARUPatches.isEmpty()){
                  downloadProgressHolder = new ARUDownloadProgressHolder();
                  // When only the updates page is shown, patches are downloaded but not configured
                  
                  if(EMGCInstallStaticVariables.showUpdatesPageOnly){
                	  downloadOnly=true;
                	  EMGCLoggingUtil.writeToLog("EMGCInstallUpdateInfoOnNext:downloadOnly is set to true: only patches will download not configured");
                   }
                  EMGCLoggingUtil.writeToLog("EMGCInstallUpdateInfoOnNext:downloadOnly"+downloadOnly);
				  // Downloads every found patch into the new holder. Afterwards the download
				  // dialog is hidden and the busy dialog closed, and only then is the progress
				  // dialog opened on the same holder.
				  dp.downloadAllUpdates(_ARUPatches, Connection.getAru_config(), downloadProgressHolder, downloadOnly);
                  dp.getDialog().setVisible(false);
                  EMGCLoggingUtil.writeToLog("EMGCPortDlg: End processbar ");
                  EMGCPopupUtil.stopProcessingDialog();
            
                  OiiolTextLogger.appendText("calling download updates "+"\n");
                  dp.showProgressDialog(downloadProgressHolder);
                  
                  // If the user stopped the download, no classification is done and no link is
                  // built; the method still returns code 2.
                  if(!dp.hasUserStopedDownload())
                  {
                	  OiiolTextLogger.appendText("calling  checkForDifferentTypesOfUpdates");
                      // Classification runs after the downloads have finished, and its flags
                      // decide the reloads and the link below.
                      du.checkForDifferentTypesOfUpdates();
                      //Will show , if anyone of the aboveTypeUpdates are there and also oneclick properties and validation xmls
                      //No need to show Downlad Updates as it got downloaded here itself
                      if(du.isValidationXMLsUpdates())
                      {
                    	  
                          EMGCInstallUpdatesInfo.getInstance().loadXMLSFromDownloadLocation();
                      }
                      if(du.isOneclickPropsUpdates())
                      {
                    	 
                          EMGCInstallUpdatesInfo.getInstance().loadOneClickProperty();
                      }
                       
                      // _ARUPatches was checked as non-empty before this point, so this condition
                      // is always true here. Unlike the staged path, there is no separate handling
                      // for silent product updates.
                      if(du.isProductUpdates() || du.isOneClickUpdates() || du.isShiphomeUpdates() || du.isValidationXMLsUpdates() || du.isPrereqUpdates()
                              || du.isOneclickPropsUpdates() || du.isPluginUpdatesFound() || sysdef.updatesExists() || (_ARUPatches!=null && _ARUPatches.size() > 0))
                      
                          {
                              EMGCInstallStaticVariables.dynamicWizard.setBillboard(null);
                              EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(null);
                              JPanel jp = EMGCInstallUpdatesInfo.getInstance().getUpdatesPanel();
                              showUpdates=true;
                              EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext : creating m_createInstallUpdatesTblSCrollPane");
                              // This path builds the updates table scroll pane through
                              // ShowUpdates.getInstance() instead of creating a new ShowUpdates
                              // main panel.
                              ShowUpdates.getInstance().m_createInstallUpdatesTblSCrollPane();
                              EMGCInstallUpdatesInfo.getInstance().updatesFoundLink = new JLabel("<html><body><b><a href=\"#\">"
                                  + ResourceBundleManager.getString("cs_installUpdatesLinkLabel") + EMGCInstallUpdatesInfo.getInstance().updatesFoundLinkMsg + "</a></b></body></html>");
                              EMGCLoggingUtil.writeToLog("EMGCInstallUpdatesInfoOnNext:updatesFoundLink created in 2nd part");
                              
    													
									EMGCInstallUpdatesInfo.getInstance().updatesFoundLink.addKeyListener(new java.awt.event.KeyAdapter() {
									         public void keyPressed(final KeyEvent e) {
									            if (e.getSource().equals(EMGCInstallUpdatesInfo.getInstance().updatesFoundLink))
									           {
									               ShowUpdates.getInstance().showUpdatesdialog();
									            }
									         }
									      });
                              
                              EMGCInstallUpdatesInfo.getInstance().updatesFoundLink.addMouseListener(new MouseAdapter() {
                                  public void mouseClicked(final MouseEvent e) {
                                      if (e.getSource().equals(EMGCInstallUpdatesInfo.getInstance().updatesFoundLink)) {
                                          ShowUpdates.getInstance().showUpdatesdialog();
                                      }
                                  }
                              });
                                  
                              jp.add(EMGCInstallUpdatesInfo.getInstance().updatesFoundLink, new GridBagConstraints(0, 0, 0, 0, 0.0, 0.0,
                                      GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(25, 10, 10, 2), 0, 0));
                              jp.add(Box.createVerticalGlue(), new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                      GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    
                              EMGCInstallUpdatesInfo.getInstance().updatesFoundLink.setVisible(true);
                              EMGCInstallUpdatesInfo.getInstance().updatesFoundLink.setFocusable(true);
                          }
                      }
            }
            else{
            	 /**
                  * If no connectivity or nothing found on metalink, show the check updates page
                  */
            	 EMGCCheckUpdates ckupdates = new EMGCCheckUpdates();
                     // Reached when the lookup failed or returned no patches; the check-updates
                     // dialog is shown instead of the link.
                     ckupdates.showDialog();
            	
                if (dp.hasUserStopedDownload())
                {
                }	
            }
        }
        else
        {
            /**
             * Get oraparam files from download location to download compatible patches and plugins for selected OMS version
             */
              du.getInfoFromOraparm(EMGCInstallStaticVariables.Disk1Loc);
              
              try {
      				
      				// Silent path: reads the oraparam information first, then looks up patches. No
      				// dialogs are used, and progress goes to the log and OiiolTextLogger.
      				_ARUPatches = NextGenAutoUpdatesFactory.getNextGenAutoUpdates().getAvailablePatchesFromARU(Connection.getAru_config(), true);
      			} catch (NextGenAutoUpdatesException e) {
      				EMGCLoggingUtil.writeToLog("Failed to get Patches from ARU "+e.getMessage());
      			}
              if(_ARUPatches != null && !_ARUPatches.isEmpty()){
					EMGCLoggingUtil.writeToLog("Silent EMGCInstallUpdatesInfoOnNext : ! _ARUPatches size is :"+_ARUPatches.size());
					
					for(PatchReference patch:_ARUPatches){
						EMGCLoggingUtil.writeToLogAndConsole(patch.getBug()+": "+patch.getDesciption());
					}
				}
              // Holds the outcome of the most recent download step; the ARU download sets it
              // first.
              boolean successfulDownload=false;
              downloadProgressHolder= new ARUDownloadProgressHolder();
              try {
				long startTime = System.currentTimeMillis();
				 // downloadPatchesFromARU is called even if _ARUPatches is null or empty after a
				 // failed lookup. A non-null result counts as success, but a failed later shiphome
				 // or one-off step still makes the overall outcome a failure.
				 List<PatchReference> conflictFreePatches =NextGenAutoUpdatesFactory.getNextGenAutoUpdates().downloadPatchesFromARU(_ARUPatches, Connection.getAru_config(), downloadProgressHolder,true,downloadOnly,true);
				 long stopTime = System.currentTimeMillis();
			     long elapsedTime = stopTime - startTime;
				 EMGCLoggingUtil.writeToLogAndConsole("Total time in getting downloadPatchesFromARU :" +elapsedTime);
				 // The list is logged through string concatenation, so a null result prints as
				 // "null".
				 EMGCLoggingUtil.writeToLogAndConsole("The following patches are downloaded and these patches will be applied during installation: " +conflictFreePatches);
                 if(conflictFreePatches!=null){
                	 successfulDownload=true;
                 }
              }catch (NextGenAutoUpdatesException e) {
  				EMGCLoggingUtil.writeToLog("Failed to download Patches from ARU "+e.getMessage());
              }
              
              // Classification after the ARU download decides which of the three optional download
              // steps below run.
              du.checkForDifferentTypesOfUpdates();

              long time = System.currentTimeMillis();
              // The OMS and agent steps below each overwrite successfulDownload, so anyStepFailed
              // records whether any step, the ARU one included, has failed. Example: an ARU
              // failure followed by a successful agent download still ends as false.
              boolean anyStepFailed = !successfulDownload;
              if ((du.isShiphomeUpdates()))
            {
                OiiolTextLogger.appendText("Start Downloading Updates ...\n");
                if (du.downloadPrerequsites()){
                    OiiolTextLogger.appendText("Prerequisite Download is complete.\n");
                    // Elapsed seconds use integer division; for example, 2500 ms logs as 2
                    // Seconds.
                    OiiolTextLogger.appendText("Time taken for downloading the prerequisites is: " +((System.currentTimeMillis() - time)/1000) +" Seconds\n");
                    successfulDownload=true;
                }
                  else{
                	  successfulDownload=false;
                	  anyStepFailed=true;
                  }
              }
              
              
            if ((du.isOmsoneOffs()))
            {
                // applyUpdates is set before the OMS one-off download starts, so it stays true
                // even if that download fails.
                EMGCInstallStaticVariables.applyUpdates = true;
               
                // The timer restarts for each step, so each logged time covers only that step.
                time = System.currentTimeMillis();
                OiiolTextLogger.appendText("Start Downloading OMS oneoffs...\n");
                if (du.downloadOneOffs("oms")){
                    OiiolTextLogger.appendText("Downloading OMS oneoffs is complete...\n");
                    OiiolTextLogger.appendText("Time taken for downloading the OMS Interim Patches is: " +((System.currentTimeMillis() - time)/1000) +" Seconds\n");
                    successfulDownload=true;
                }
                  else {
                    successfulDownload=false;
                    anyStepFailed=true;
                  }
              
             }
            
            
          if ((du.isAgentoneoffs()))
              {
                  // As with the OMS step, applyUpdates is set before the agent download and is
                  // kept whatever its outcome.
                  EMGCInstallStaticVariables.applyUpdates = true;
                  
                  time = System.currentTimeMillis();
                  OiiolTextLogger.appendText("Start Downloading Agent oneoffs...\n");
                  if (du.downloadOneOffs("agent")){
                      OiiolTextLogger.appendText("Downloading Agent oneoffs is complete...\n");
                      OiiolTextLogger.appendText("Time taken for downloading the Agent Interim Patches is: " +((System.currentTimeMillis() - time)/1000) +" Seconds\n");
                      successfulDownload=true;
                  }
                    else {
                      successfulDownload=false;
                      anyStepFailed=true;
                    }
            }
            
          
           // Because anyStepFailed already records every failure, this condition is true exactly
           // when anyStepFailed is false. For example, a successful ARU download followed by a
           // successful shiphome step passes this check.
           if(successfulDownload && !anyStepFailed){
                  OiiolTextLogger.appendText("Downloading of the Updates are successful\n");
                  // Classification runs again after the extra downloads, and its fresh flags
                  // decide the restart and the reloads. The restart here does not depend on a
                  // separate silent-mode check.
                  du.checkForDifferentTypesOfUpdates();
                  if (du.isRequireRestart())
                  {
                      OiiolTextLogger.appendText("Restarting the installer...\n");
                      EMGCInstallUpdatesInfo.getInstance().restartInstaller();
                  }
                  if (du.isValidationXMLsUpdates())
                  {
                      
                      EMGCInstallUpdatesInfo.getInstance().loadXMLSFromDownloadLocation();
                  }
                  if (du.isOneclickPropsUpdates())
                  {
                      EMGCInstallUpdatesInfo.getInstance().loadOneClickProperty();
                  }
            }
            
            else
            {
                // A failed silent download is only logged; the method still returns code 2.
                OiiolTextLogger.appendText("Downloading of the Updates are failed");
                
            }

        }
    }
      }
    }
    // Common return for every path except a failed connection, including no selection, an empty
    // staged directory, a stopped download and a failed silent download.
    return new EMGCReturnType(2, EMGCInputValidation.ErrMsg);

  }
  
	  /**
	   * Shows the busy dialog over the wizard frame and repaints it, using the same call as the
	   * interactive download path.
	   */
	  public void showBusyProcessBar() {
		  EMGCPopupUtil.showProcessingDialog(EMGCWizardFlow.getInstance().getWizardFrame(), ResourceBundleManager.getString("cs_oracle_patch_processing"));
		  EMGCInstallStaticVariables.BusyProcessingDialog.repaint();
	  }
  
  
}
