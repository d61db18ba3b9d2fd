package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;

/****
 * Wizard page that runs the repository actualization and shows its progress.
 */
@SuppressWarnings("serial")
public class EMGCActualizationDlg extends EMGCWizardPage
{
 /**
  * Static, so it survives getInstance() returning a different page object. Once set, every later
  * showing of the page disables Start and lets the wizard advance once the run has ended.
  */
 private static boolean ranActualization = false; //set to false by default, set to true when the Start button is clicked.
 /**
  * Advanced by moveProgress in steps of 3 and held at 96 once it reaches 90. It is reused to
  * restore the bar when the page is shown again during a run or after a failure.
  */
 public int percentageCompleted =0;
/*  variables related to components on this UI panel*/
JPanel  m_mainPanel;
   MultiLineLabel notes_Label1;
   JProgressBar  m_installProgressBar;
   JLabel m_installProgressBarLabel;
   /**
    * Disabled by moveProgress when a run starts, and again on later showings once ranActualization
    * is set; nothing shown re-enables it.
    */
   JButton m_StartButton;
   /**
    * EMGCActualizationonNext uses this and getInstallProgressBar, through getInstance, to set the
    * final label and bar from the actualization thread.
    */
   public JLabel getInstallProgressLabel()
   {
   	return m_installProgressBarLabel;
   }

   public JProgressBar getInstallProgressBar()
   {
   	return m_installProgressBar;
   }

  
 
   /**
    * Uses the plain help topic; the private constructor below differs only in taking the help id,
    * which getInstance passes as the upgrade topic.
    */
   public EMGCActualizationDlg()
   {
     super(ResourceBundleManager.getString("ACTUALIZATION_PAGE_NAVTITLE"),
           ResourceBundleManager.getString("ACTUALIZATION_PAGE_TITLE"),
           "em_install_cs_adv_actualization");

     // The look and feel is set before m_createMainPanel, so the components are created under it.
     EMGCUtil.useOracleLookAndFeel();

     m_mainPanel = m_createMainPanel();

     this.setContent(m_mainPanel);

     this.addWizardValidateListener(new PageValidationListener());     
    
   }
   
   private EMGCActualizationDlg(String helpTitle)
   {
     super(ResourceBundleManager.getString("ACTUALIZATION_PAGE_NAVTITLE"),
           ResourceBundleManager.getString("ACTUALIZATION_PAGE_TITLE"),
           helpTitle);
   	
     EMGCUtil.useOracleLookAndFeel();

     m_mainPanel = m_createMainPanel();

     this.setContent(m_mainPanel);

     this.addWizardValidateListener(new PageValidationListener());     
   }

   /**
    * Shared page that the actualization and progress code update; it stays null until getInstance
    * or setUpgradeInstance sets it.
    */
   static EMGCActualizationDlg EMGCActualizationDlgInstance =null;
   /**
    * Builds the page on the first call and returns that same object on later calls.
    */
   public static EMGCActualizationDlg getInstance()
   {
	   if (EMGCActualizationDlgInstance == null) 
	   {
		   EMGCActualizationDlgInstance = new EMGCActualizationDlg("em_install_cs_upgrade_adv_actualization");
          return EMGCActualizationDlgInstance;
       }
       else
       {
       	return EMGCActualizationDlgInstance;
       }
   }
 

   
   /**
    * Replaces the shared page, so later progress and label updates go to inst; passing null makes
    * the next getInstance build a fresh page.
    */
   public static void setUpgradeInstance(EMGCActualizationDlg inst)
   {
	   EMGCActualizationDlgInstance = inst;
   }

 
   
   public WizardPage getWizardPage() { return this; }

   public JPanel getmainPanel() { return m_mainPanel; }
  
   /**
    * Called before the page is shown; also points the wizard's validation messages at the shared
    * validation pane.
    */
   public void toDoPriorShowingThisPage()
   {
 	  EMGCLoggingUtil.writeToLog("calling toDoPriorShowingThisPage of EMGCActualizationDlg. Is Actualization already ran:" + ranActualization);
 	  ((EMGCInstallStaticVariables.dynamicWizard)).setValidationMessagePane((EMGCWizardFlow.getValidationPane()));
 	 // Until Start has been pressed, Next stays disabled.
 	 if (!ranActualization)
 	 {
     getWizardPage().setCanAdvance(false);
 	 }
     if (m_mainPanel != null) 
     {
       // Restores the page's state when it is shown again after Start was pressed. A run
       // still in progress keeps the in-progress label and does not let the wizard advance.
       if (ranActualization)
        {
    	   m_StartButton.setEnabled(false);
    	   // Advancing is allowed once the run has ended either way; PageValidationListener still
    	   // stops a failed run at validation.
    	   getWizardPage().setCanAdvance(EMGCActualizationonNext.actualizationCompleted || EMGCActualizationonNext.actualizationFailed);
    	   // A failed or still running run gets the matching label, and the bar is restored from
    	   // percentageCompleted.
    	   if(!EMGCActualizationonNext.actualizationCompleted)
    	   {
    		   m_installProgressBarLabel.setText(ResourceBundleManager.getString(EMGCActualizationonNext.actualizationFailed ? "ACTUALIZATION_FAILED_LABEL_MSG" : "ACTUALIZATION_INPROGRESS_LABEL_MSG"));
    		   m_installProgressBar.setValue(percentageCompleted);
    		   m_installProgressBar.repaint();
    	   }
    	   else
    	   {
    		   m_installProgressBarLabel.setText(ResourceBundleManager.getString("ACTUALIZATION_COMPLETED_LABEL_MSG"));
               m_installProgressBar.setValue(100);
               m_installProgressBar.repaint();
    	   }
        }
     }
   }
   
   
   /**
    * The billboard comes from ShowDynamicLink for this page's help topic; the empty panel created
    * first is replaced.
    */
   public Component m_createbillBoardPanel() 
   {
	  JPanel jp=new JPanel() ;
		ShowDynamicLink  obj = new ShowDynamicLink(helpTopicID);
		jp=obj.setBillboard();
		return jp;
       
   }
   
   /**
    * The local m_mainPanel shadows the field; the constructors store the returned panel in the
    * field. Rows: description across two columns, then the caption and bar, the status label under
    * the bar, and Start.
    */
   public JPanel m_createMainPanel()
   {
     JPanel m_mainPanel = new JPanel(new GridBagLayout());      

    
     JPanel installProgressPanel = new JPanel(new GridBagLayout());

     //this raw is for section to describe page.
     notes_Label1 = EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager.getString("ACTUALIZATION_DESCRIPTION_SCREEN_MSG"));
     installProgressPanel.add(notes_Label1,
                           new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                                                  GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                  new Insets(0, 5, 2, 2),
                                                  1, 1));
     
     //Progress bar components
     m_installProgressBar = EMGCComponentUtil.createProgressBar();
     // Shows the preparing message until moveProgress switches it to in progress.
     m_installProgressBarLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("ACTUALIZATION_PREPARING_LABEL_MSG"));

    JLabel progresslabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_overAllProgressLabel"));
     installProgressPanel.add(progresslabel,
                              new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                     GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                                     new Insets(25, 0, 0, 0),
                                                     1, 1));
     installProgressPanel.add(m_installProgressBar,
     		new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                       GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                       new Insets(25, 5, 1, 25),
                       1, 1));
     installProgressPanel.add(m_installProgressBarLabel,
               new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
                                      GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                                      new Insets(1, 5, 0, 25),
                                      1, 1));
     
     //Start Button
     m_StartButton = EMGCComponentUtil.createButton("Start");
     m_StartButton.setEnabled(true);
     m_StartButton.addActionListener(new EMGCActualizationDlgListener());
     installProgressPanel.add(m_StartButton,
             new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                    new Insets(25, 0, 0, 0),
                                    1, 1));
     
     // Weighty 1.0 with a NORTHWEST anchor keeps the content at the top while the panel takes the
     // spare height.
     m_mainPanel.add(installProgressPanel, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                                       GridBagConstraints.NORTHWEST, 
                                                       GridBagConstraints.HORIZONTAL, 
                                                       new Insets(0, 0, 7, 10), 1, 1));
     
     return m_mainPanel;
   }
   
   /**
    * Handles the Start button; it is registered only on that button, and the source check guards
    * against other sources.
    */
   class EMGCActualizationDlgListener implements ActionListener
   {

       public void actionPerformed(ActionEvent ae)
       {
           
         if ((ae.getSource()).equals(m_StartButton))
         {
         	EMGCLoggingUtil.writeToLog("EMGCActualizationDlg: Clicked start button on Actualization page");
         	 // Set before the actualization starts, so leaving and revisiting the page mid-run
         	 // still disables Start; the wizard advances only once the run has ended.
         	 ranActualization =true;
         	Runnable runnable = new Runnable()
           {
         public void run()
               {
            	 EMGCActualizationonNext.startActualization();
               }
           };
           // In a silent install, run() executes on the current thread, so this call returns only
           // after startActualization ends. Otherwise start() keeps the event thread free while
           // the run proceeds.
           Thread actThread = new Thread(runnable);
           if(EMGCInstaller.isSilentInstall())
           actThread.run();
           else
        	   actThread.start();
           EMGCLoggingUtil.writeToLog("EMGCActualizationDlg: Starting Progress bar . . .");
           // Returns at once; it does anything only in GUI mode.
           moveProgress();
        
           
         }

       }

       
   }
     /**
      * Runs when the wizard validates the page on Next.
      */
     private class PageValidationListener
      implements WizardValidateListener
    {
      PageValidationListener() {}
  
      public void wizardValidatePage(WizardEvent event)
      {
    	  EMGCLoggingUtil.writeToLog("EMGCActualizationDlg: Is Actualization completed:" + EMGCActualizationonNext.actualizationCompleted);
    	  // Covers both a failed run and one still in progress: Start is disabled, the error popup
    	  // names the install log, and the page change is cancelled.
    	  if(!EMGCActualizationonNext.actualizationCompleted)
    	  {
    		  m_StartButton.setEnabled(false);
    		  EMGCLoggingUtil.writeToLog("EMGCActualizationDlg: Inside cancle block for error in EmgcActualizationonNext.");

    		  String scratchPath= System.getProperty("oracle.installer.scratchPath");
    		  String install_log_path = EMGCPopupUtil.getInstallLogFileName();
    		  EMGCLoggingUtil.writeToLog("Install log path:" + install_log_path);
    		  // A log name such as x.log becomes scratchPath/x.log; a null or empty name falls
    		  // back to the fixed pattern name.
    		  if (!(install_log_path ==null || "".equals(install_log_path)))
    		  {
    			  install_log_path = scratchPath + File.separator + install_log_path;
    		  }
    		  else
    		  {
    			  install_log_path = scratchPath + File.separator + "install****.log";
    		  }
    		  EMGCPopupUtil.showHTMLError(null, ResourceBundleManager.getString("ACTUALIZATION_FAILED_POPUP_MSG",new String[] {install_log_path}));
    		  ((Cancelable)event).cancel();
    	  }
    	  else
    	  {
        	// The page after this one is given freshly built plugin upgrade content, with the
        	// sequencer at index 1, before the wizard moves on.
        	WizardPage nextPage = EMGCInstallStaticVariables.dynamicWizard.getPageAt(((EMGCInstallStaticVariables.dynamicWizard)).getCurrentPageIndex() + 1);
        	EMGCWizardFlow.getInstance().pluginsUpgradePageSequencer.setSequenceIndex(1);
        		nextPage.setContent(EMGCPluginUpgradeDlg.getInstance().m_createMainPanel());
        	((EMGCInstallStaticVariables.dynamicWizard)).setValidationMessagePane((EMGCWizardFlow.getValidationPane()));
        
    	}
      }
    }	
  
     
     /**
      * Simulated progress only; the bar value is not tied to the real work. In non-GUI mode no
      * thread is started.
      */
     public void moveProgress()
  	 {
  		 if (EMGCInstaller.isGUI())
  		 {
  	       new Thread()
  	       {
  	    	public void run()
  	      {
  		    	try 
  		    	{
  			    	  // Start, Next and Back are disabled here; startActualization re-enables Next
  			    	  // and Back when the run ends.
  			    	  m_StartButton.setEnabled(false);
  					  EMGCActualizationDlg.getInstance().getWizardPage().setCanAdvance(false);
  					  EMGCActualizationDlg.getInstance().getWizardPage().setCanGoBack(false);
  					  EMGCActualizationDlg.getInstance().getInstallProgressLabel().setText(ResourceBundleManager.getString("ACTUALIZATION_INPROGRESS_LABEL_MSG"));
  					  // Flags are checked only between two-minute sleeps. From 0 the bar reads 3,
  					  // 6 and so on up to 87 after 29 steps (about 58 minutes), then sits at 96
  					  // because each later step of 96 plus 3 is reset to 96.
  					  while(!EMGCActualizationonNext.actualizationCompleted&&!EMGCActualizationonNext.actualizationFailed)
  					    {
  						  	percentageCompleted = percentageCompleted + 3;
  						  	if(percentageCompleted >= 90)
  						  	{
  						  		percentageCompleted = 96;
  						  	}
  						  	EMGCActualizationDlg.getInstance().getInstallProgressBar().setValue(percentageCompleted);
  					    	EMGCActualizationDlg.getInstance().getInstallProgressBar().repaint();
  					    	Thread.sleep(120000);
  					    }
  					
  				} 
  		    	catch (InterruptedException e)
  				{
  					// An interrupt ends the loop; only the message is logged.
  					EMGCLoggingUtil.writeToLog(e.getMessage());
  				}
  	        	
  	      }
  	       
  	       }.start();
  		 }
  	 }
}
