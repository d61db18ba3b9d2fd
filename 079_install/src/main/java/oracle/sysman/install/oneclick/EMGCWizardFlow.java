/*
 * Builds and runs the installer's wizard. The private constructor assembles page sequences into
 * one SequenceSeries2, stored in EMGCInstallStaticVariables.emgcseries, and picks the layout from
 * static installer flags: plugins only, restart, configuration only, upgrade, updates page only,
 * or database prerequisite kit only. It then sets the finish text, billboard, validation pane,
 * listener and frame. Branch points are DynamicSequencer objects whose index selects one of
 * several sequences, and other classes set those indices through the public fields to show or hide
 * pages. EMGCWizardListener tracks page moves and handles cancel and exit, while getSilentFlow
 * produces the ordered handler names for a silent run.
 */
package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.imageCanvas.ImageCanvas;
import oracle.bali.ewt.validate.ValidationComponent;
import oracle.bali.ewt.validate.ValidationMessagePane;
import oracle.bali.ewt.wizard.WizardAdapter;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardFrame;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.bali.ewt.wizard.dWizard.ArraySequence;
import oracle.bali.ewt.wizard.dWizard.DynamicSequence2;
import oracle.bali.ewt.wizard.dWizard.NullSequence;
import oracle.bali.ewt.wizard.dWizard.SequenceSeries2;
import oracle.bali.ewt.wizard.dWizard.WizardSequence2;
import oracle.bali.share.nls.StringUtils;
import oracle.help.CSHManager;
import oracle.install.commons.activehelp.ActiveHelpManager;
import oracle.sysman.emCfg.common.CfwException;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.updates.DownloadUpdates;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

public class EMGCWizardFlow
{
  /**
   * Created only when the install is not silent, so it stays null in silent runs; main shows it
   * and the cancel dialogs use it as their parent window.
   */
  public WizardFrame           wizardFrame;

  /**
   * Same object as EMGCInstallStaticVariables.dynamicWizard; the constructor assigns both, so code
   * reaching the static field drives this wizard.
   */
  EMGCDWizard                  dynamicWizard;
  /**
   * Disposed by wizardCanceled on the exit path when it is non-null.
   */
  static JFrame                logFrame                         = null;
  static JEditorPane           logEditorPane                    = null;
  static JScrollPane           logSCrollPane                    = null;
  JButton                      m_installedProductsButton;
  /**
   * Singleton instance, set by getInstance or by the constructor itself, and only while it is
   * still null.
   */
  private static EMGCWizardFlow EMGCWizardFlowInstance          = null;

  /*
   * Dialog sequences from which main sequences will be constructed
   */
  protected WizardSequence2    noSeedDialogSequence             = null;
  protected WizardSequence2    seedDialogSequence               = null;
  protected WizardSequence2    omsDialogSequence                = null;
  protected WizardSequence2    agentDialogSequence              = null;
  protected WizardSequence2    upgradeDialogSequence            = null;

  /**
   * Each of these is filled by a create method in the constructor and then becomes one slot of
   * emgcSequencer or of upgradeTopLevelSequencer.
   */
  protected WizardSequence2    simpleDialogSequence             = null;
  protected WizardSequence2    configLaterDialogSequence        = null;
  protected WizardSequence2    upgradeLaterDialogSequence       = null;
  protected WizardSequence2    configOnlyDialogSequence         = null;
  protected WizardSequence2    configOnlyUpgradeDialogSequence  = null;
  protected WizardSequence2    upgradeReposOmsConfigSequence    = null;
  protected WizardSequence2    upgradeTopLevelSequence          = null;

  /**
   * Public branch points: each DynamicSequencer picks one of its sequences by index, and other
   * classes set that index to show or hide pages. Several of them are assigned only in particular
   * flows and stay null otherwise.
   */
  public DynamicSequencer      dbprereqSequencer                ;
  public DynamicSequencer      dbDetailSequncer                 ;
  public DynamicSequencer      lcmUserDetailSequncer            ;
  public DynamicSequencer      jvmSequencer;  
  public  DynamicSequencer      inventoryDynamicSequencer        ;
  public  DynamicSequencer      selectPatchesPageSequencer       ;
  public  DynamicSequencer      PrereqPageSequencer              ;
  public  DynamicSequencer      ConfigSharedLocationSequencer ;
  /**
   * Static, unlike its neighbours; index 0 picks the fresh-install location page and index 1 the
   * upgrade instance.
   */
  public static DynamicSequencer      InstallDetailsPageSequencer      ;
  public DynamicSequencer upgradePageSequencer;
  public DynamicSequencer simpleDialogSequencer;
  public DynamicSequencer upgradeTopLevelSequencer;
  public DynamicSequencer portPageSequencer;
  public DynamicSequencer pluginsUpgradePageSequencer = null;
  public DynamicSequencer pluginsDeployPageSequencer = null;
  public DynamicSequencer actualizationPageSequencer_swupg;
  public DynamicSequencer actualizationPageSequencer_eeupg;
  public DynamicSequencer actualizationPageSequencer_emkit;
  public DynamicSequencer pluginsDeployLaterPageSequencer = null;
  public DynamicSequencer tableSpaceDialogSequencer;
  /**
   * Validation pane from the last construction; getValidationPane returns it, and it stays null in
   * the plugins-only flow.
   */
  static ValidationMessagePane newPane;
  public DynamicSequencer optionPageSequencer;
  public DynamicSequencer configLaterPageSequencer;
  public DynamicSequencer configOnlyPageSequence;
  public DynamicSequencer newNoSeedDynaSeq ;
  public static CSHManager         cshManager;

  public static Thread             marketingImagesThread            = null;

  public static boolean            stopMarketingImagesThread        = false;
  /**
   * Ordered handler names filled by getSilentFlow; null until that method has run.
   */
  public static String[]                  silentFlow = null;

  static {
    // A look-and-feel failure is swallowed so that class loading, and with it the installer, still
    // goes on.
    try {
      EMGCUtil.useOracleLookAndFeel();
    }
    catch (Exception e) {

    }
  }

  public WizardFrame getWizardFrame()
  {
    return this.wizardFrame;
  }

  /**
   * Builds the whole page flow once. Order matters. The create methods must run before
   * emgcSequencer captures their fields. createNoSeedWizardPages must run before
   * oInstallUpdatesInfo is read. The series must be set on the wizard before getPageAt(0) is used
   * for the billboard and before restart.
   */
  private EMGCWizardFlow()
  {
        
    EMGCInstallStaticVariables.dynamicWizard = new EMGCDWizard();
    dynamicWizard = EMGCInstallStaticVariables.dynamicWizard;
    dynamicWizard.setHelpAvailable(true);

    EMGCInstallSettingsDlg installTypes = null;

    // Property files and the help provider are set up only for a GUI run; both file paths are
    // turned into file URLs first.
    if (EMGCInstaller.isGUI()) {
      try {
        dynamicWizard.loadWizardProperties(
            (new File(EMGCInstallStaticVariables.jewtPropertiesfile)).toURI().toURL(),
            (new File(EMGCInstallStaticVariables.EMFileLoc)).toURI().toURL());
      }
      catch (MalformedURLException me) {
          // A malformed URL is only printed, and construction continues without those properties
          // loaded.
          me.printStackTrace();
      }
      // Routes every help request through the shared CSH manager so that each component shows its
      // own context help.
      HelpUtils.setDefaultHelpProvider(new HelpProvider() {
        public void showHelp(Component component) throws HelpUnavailableException {
          EMGCInstallStaticVariables.getcshManager().showHelpForComponent(component);
        }
      });
    }    

    //////////////////  << NavBar entries and first and last page construction START
    if (!EMGCInstaller.b_onlyPluginsInstall) {
      EMGCLoggingUtil.writeToLog("EMGC: b_onlyPluginsInstall");
      /*
       * first page- Installer settings dialog
       */
      installTypes = EMGCInstallSettingsDlg.getInstance();
      // Single-page sequence for the settings page; every series built below except the
      // updates-only one starts with it.
      ArraySequence installTypesSequence = new ArraySequence(new WizardPage[] {
          installTypes.getwizardPage()});
      
      WizardSequence2 PageSeq2 ;
      /*
       * Install Details Page
       */
  
      final WizardSequence2 installDetailsPageSequence = new ArraySequence(new WizardPage[] {
          EMGCInstallLocationDetailsDlg.getInstance().getwizardPage()});
      
      final WizardSequence2 installDetailsUpgradePageSequence = new ArraySequence(new WizardPage[] {
          EMGCInstallLocationDetailsDlg.getUpgradeInstance().getwizardPage()});
  
       // Index 0 shows the fresh-install location page and index 1 the upgrade one; fresh stays
       // chosen until other code calls setSequenceIndex(1).
       InstallDetailsPageSequencer = new DynamicSequencer(new WizardSequence2[] {installDetailsPageSequence,installDetailsUpgradePageSequence});
      
      InstallDetailsPageSequencer.setSequenceIndex(0);
      
      // Also stores the no-seed updates page in EMGCInstallStaticVariables.oInstallUpdatesInfo as
      // a side effect, and that field is read further down as installUpdatesPage.
      setnoSeedDialogSequence(createNoSeedWizardPages());
      setSeedDialogSequence(createSeedWizardPages());
      setOmsDialogSequence(createOMSWizardPages());
      setAgentDialogSequence(createAgentWizardPages());

      setSimpleDialogSequence(createSimpleWizardPages());
      setConfigLaterDialogSequence(createConfigLaterWizardPages());
      setConfigOnlyDialogSequence(createConfigOnlyWizardPages());
      setConfigOnlyUpgradeDialogSequence(createConfigOnlyUpgradeWizardPages());
      setUpgradeReposOmsConfigSequence(createUpgradeReposOmsConfigWizardPages());
      // Precedence groups this as (not a clean machine and upgradeable homes present) or
      // upgrade/migration flag passed; when it is false, upgradeDialogSequence and
      // upgradeLaterDialogSequence stay null.
      if(!EMGCOUIInstaller.isCleanMachine() && EMGCUpgradeSelection.isUpgradeableHomesPresent() || EMGCInstaller.isUpgMigFlagPassed())
      {
          setupgradeDialogSequence(createUpgradeWizardPages());
          setUpgradeLaterDialogSequence(createUpgradeLaterWizardPages());
          // Calls the builder a second time, so jvmSequencer and portPageSequencer are replaced by
          // new objects and upgradeReposOmsConfigSequence holds a fresh series.
          setUpgradeReposOmsConfigSequence(createUpgradeReposOmsConfigWizardPages());
      }
      // Must follow the setters above, because the top-level sequencer copies the current values
      // of the repository, upgrade and config-only-upgrade fields into its array.
      setUpgradeTopLevelSequence(createUpgradeTopLevelWizardPages());
      
      // Slot order defines the index used elsewhere: 0 seed, 1 no seed, 2 upgrade top level, 3
      // OMS, 4 agent, 5 simple, 6 config later, 7 config only, 8 upgrade later, 9 config-only
      // upgrade. The index starts at 0, so the seed slot is chosen until changed;
      // setSequenceIndex(1), for example, selects the no-seed pages.
      EMGCInstallStaticVariables.emgcSequencer = new DynamicSequencer(new WizardSequence2[] {
          seedDialogSequence,
          noSeedDialogSequence,
          upgradeTopLevelSequence,
          omsDialogSequence,
          agentDialogSequence,
          simpleDialogSequence,
          configLaterDialogSequence,
          configOnlyDialogSequence,
          upgradeLaterDialogSequence,
          configOnlyUpgradeDialogSequence});

      /*
       * Summary Page
       */
      final EMGCSummaryDlg summaryDlg = new EMGCSummaryDlg();
      final WizardPage summary = summaryDlg.getwizardPage();
      /*
       * End of install and install progress pages
       */
      final EMGCEndofInstallDlg endOfInstallDlg = EMGCEndofInstallDlg.getInstance();
      final WizardPage EndofInstallPage = endOfInstallDlg.getWizardPage();
      final EMGCInstallProgressDlg installProgressDialog = EMGCInstallProgressDlg.getInstance();
      final WizardPage installProgressPage = installProgressDialog.getWizardPage();
      
      final EMGCConfigurationDlg emgcconfigDlg =   EMGCConfigurationDlg.getInstance();
      emgcconfigDlg.getWizardPage();
  
      /*
       * Select Updates Page
       */
  
      final WizardPage selectPatchesPage =
        oracle.sysman.install.oneclick.ShowUpdates.getInstance().getWizardPage();
     final WizardSequence2 selectPatchesPageSeq2 =
        new ArraySequence(new WizardPage[] {selectPatchesPage});
     
      
  
      /*
       * Select Updates Page is hidden by default
       */
      selectPatchesPageSequencer = new DynamicSequencer(new WizardSequence2[] {
          (WizardSequence2) NullSequence.getWizardSequence(),selectPatchesPageSeq2});
      // Read only after createNoSeedWizardPages has stored the no-seed instance in this static
      // field.
      WizardPage installUpdatesPage = EMGCInstallStaticVariables.oInstallUpdatesInfo;
      EMGCLoggingUtil.writeToLog("EMGC: installUpdatesPage setted");

      EMGCInventoryDlg inventoryDialog; 
      
      // On a clean UNIX machine the inventory page follows the updates page; otherwise PageSeq2
      // holds only the updates page.
      if (EMGCOUIInstaller.isCleanMachine() && EMGCInstallStaticVariables.b_isUNIX)
      {
          inventoryDialog = new EMGCInventoryDlg();
          EMGCLoggingUtil.writeToLog("EMGC: intall update with inventory");
          PageSeq2 = new ArraySequence(new WizardPage[] {installUpdatesPage,inventoryDialog});
      }
      
      else 
      {
          PageSeq2 = new ArraySequence(new WizardPage[] {installUpdatesPage});
      }

    	  final WizardPage prereqPage = EMGCPrereqDialog.getInstance().getwizardPage();
    	  final WizardSequence2 prereqSeq = new ArraySequence(new WizardPage[] {prereqPage});
    	  // Index 0 hides the system prerequisite page and index 1 shows it; the SKIP_PREREQ_PAGE
    	  // flag below picks which.
    	  PrereqPageSequencer = new DynamicSequencer(new WizardSequence2[] {
                  (WizardSequence2) NullSequence.getWizardSequence(),prereqSeq});
    	  if(EMGCInstallStaticVariables.SKIP_PREREQ_PAGE){
    		  EMGCLoggingUtil.writeToLog("EMGC: SKIP_PREREQ_PAGE");
    		  EMGCLoggingUtil.writeToLog("EMGC: User has specified use_prereq_checker=false when invoking the installer,prerequistes checks will not be executed for this installation session.Configuration failures may result if proper pre-requisites are not satisfied.");
    		  PrereqPageSequencer.setSequenceIndex(0);
    	  }
    	  else
    		  PrereqPageSequencer.setSequenceIndex(1);
	    
    	  // Shared tail of the normal flows: summary, then progress, then end of install.
    	  final WizardSequence2 SummaryandAfterSequence = 
                  new ArraySequence(new WizardPage[] {summary, installProgressPage, EndofInstallPage});
	      // A restart leaves out the updates page. On a clean UNIX machine PageSeq2 is rebuilt
	      // with only the inventory page; otherwise no PageSeq2 slot is added at all.
	      if (EMGCInstaller.restart) {
	          EMGCLoggingUtil.writeToLog("EMGC: restart flow");
	          if (EMGCOUIInstaller.isCleanMachine() && EMGCInstallStaticVariables.b_isUNIX)// showing inventory dialog for clean machine before installupdate in
	          								   //case of restart flow
	          {
	              inventoryDialog = new EMGCInventoryDlg();
	              PageSeq2 = new ArraySequence(new WizardPage[]{inventoryDialog});
	              EMGCInstallStaticVariables.emgcseries = new SequenceSeries2(new WizardSequence2[] {
	                  installTypesSequence,
	                  	  PageSeq2,
	                  	  selectPatchesPageSequencer,
	                  	  PrereqPageSequencer,
	                  	  InstallDetailsPageSequencer,
	                  	  EMGCInstallStaticVariables.emgcSequencer,
	                  	  SummaryandAfterSequence});
	              EMGCLoggingUtil.writeToLog("EMGC: created inventory dialog");
	          }
	          else
	          {
	        	  EMGCInstallStaticVariables.emgcseries = new SequenceSeries2(new WizardSequence2[] {
	                  installTypesSequence,
	                  	  selectPatchesPageSequencer,
	                  	  PrereqPageSequencer,
	                  	  InstallDetailsPageSequencer,
	                  	  EMGCInstallStaticVariables.emgcSequencer,
	                  	  SummaryandAfterSequence});
	          }	       
              
	      }

        else {

          /*
           *************** Installing only Configuration ***************************************
           */
          
          if (EMGCInstaller.b_onlyConfig) {
              // A configuration-only fresh install puts emgcSequencer straight after the settings
              // page; the upgrade case builds its own fixed series below.
              if(!EMGCInstallStaticVariables.B_UPGRADE)
              EMGCInstallStaticVariables.emgcseries = new SequenceSeries2(new WizardSequence2[] {
                  installTypesSequence,
                  EMGCInstallStaticVariables.emgcSequencer,SummaryandAfterSequence});
              else
              {
                  final WizardSequence2 dbDetail_upgradeSeq =     new ArraySequence(new WizardPage[] {(EMGCNoSeedInstallDetailsDlg_new
                          .getUpgradeInstance().getWizardPage())});
                  
                  // Holds a single sequence, so index 0 is the only valid choice for this
                  // sequencer.
                  dbDetailSequncer = new DynamicSequencer(new WizardSequence2[] {
                          dbDetail_upgradeSeq});
                  
                  
                  final WizardPage existingWLSPage = ExistingWebLogicDetails.getInstance().getWizardPage();
                  final ArraySequence wlsdetailsseq = new ArraySequence(new WizardPage[] {existingWLSPage});

                  final WizardSequence2 lcmUserDetailsSeq =     new ArraySequence(new WizardPage[] {(EMGCLcmUserDlg
                          .getUpgradeInstance().getWizardPage())});
                  final WizardSequence2 portSequence = new ArraySequence(new WizardPage[] {EMGCPortDlg.getAdvanceInstance().getWizardPage()});
                  final WizardSequence2 dbPrereqsumrySeq =     new ArraySequence(new WizardPage[] {(EMGCDbPreReqSummary
                          .getInstance().getwizardPage())});

                  EMGCInstallStaticVariables.emgcseries = new SequenceSeries2(new WizardSequence2[] {
                          installTypesSequence,
                          dbDetailSequncer,                   
                          lcmUserDetailsSeq,
                          dbPrereqsumrySeq,
                          wlsdetailsseq,
                          portSequence,
                          SummaryandAfterSequence});
                  
                  // portPageSequencer comes from createUpgradeReposOmsConfigWizardPages; index 0
                  // picks its NullSequence there, while this series carries its own port page.
                  portPageSequencer.setSequenceIndex(0);
              }
          }
          else {
              EMGCLoggingUtil.writeToLog("EMGC: else whole block");
              // Default full flow: settings, updates (and inventory), optional updates, optional
              // prerequisites, install location, the chosen emgcSequencer slot, then summary
              // through end of install.
              EMGCInstallStaticVariables.emgcseries = new SequenceSeries2(new WizardSequence2[] {
                  installTypesSequence,
                  PageSeq2,
                  selectPatchesPageSequencer,
                  PrereqPageSequencer,
                  InstallDetailsPageSequencer,
                  EMGCInstallStaticVariables.emgcSequencer,
                  SummaryandAfterSequence});
          }

          /*
           ****************************************************************
           */
        }
          
          // Checked after the series above is built and replaces it entirely, so this mode shows
          // only PageSeq2 and ends on the updates page.
          if(EMGCInstallStaticVariables.showUpdatesPageOnly) {
              EMGCLoggingUtil.writeToLog("EMGC: showUpdatesPageOnly");
        	  EMGCInstallStaticVariables.emgcseries = new SequenceSeries2(new WizardSequence2[] {
        			  PageSeq2});
        	  dynamicWizard.setEndOfProcessWizardPage(installUpdatesPage);
          }     
          
          else if (EMGCInstallStaticVariables.showDbPreReqPageOnly) {
        	  // Prerequisite-kit mode: system checks, database details, LCM user, database
        	  // prerequisite summary and an optional actualization page, which is also the end
        	  // page; no progress page is registered.
        	  EMGCLoggingUtil.writeToLog("EMGCWizardFlow: showDbPreReqPageOnly sequence");
        	  
        	  final WizardSequence2 dbDetail_simpleSeq =   new ArraySequence(new WizardPage[] {EMGCNoSeedInstallDetailsDlg_new     
    	                 .getInstance().getWizardPage()});
        	  
        	  final WizardSequence2 dbPrereqsumrySeq =        new ArraySequence(new WizardPage[] {(EMGCDbPreReqSummary     
        	          .getInstance().getwizardPage())});
        	  final WizardSequence2 systemprereqSeq =     new ArraySequence(new WizardPage[] {(EMGCPrereqDialog     
        	            .getInstance().getwizardPage())});
        	  
        	  final WizardSequence2 lcmUserPageSeq_install = new ArraySequence(new WizardPage[] {EMGCLcmUserDlg.getInstance().getWizardPage()});
        	  final WizardSequence2 lcmUserPageSeq_upg = new ArraySequence(new WizardPage[] {EMGCLcmUserDlg.getUpgradeInstance().getWizardPage()});

        	  // Replaced in both branches below, so only the later object ends up in the series.
        	  lcmUserDetailSequncer = new DynamicSequencer(new WizardSequence2[] {
        			  lcmUserPageSeq_install,
        			  lcmUserPageSeq_upg});
        	  
        	  final  WizardSequence2 actualizationPageSeq =     new ArraySequence(new WizardPage[] {(EMGCActualizationDlg     
              .getInstance().getWizardPage())});;
          
              
         // Index 0 is a NullSequence, and it is set explicitly below, so the actualization page
         // starts hidden.
         actualizationPageSequencer_emkit= new DynamicSequencer(new WizardSequence2[] {
                  (WizardSequence2) NullSequence.getWizardSequence(),actualizationPageSeq});
        
              
        	  // Without upgradeable homes, index 1 of both sequencers is a NullSequence, so
        	  // choosing the upgrade variant shows no page instead of the upgrade dialogs.
        	  if (!EMGCOUIInstaller.isCleanMachine() && EMGCUpgradeSelection.isUpgradeableHomesPresent()) {
        	      EMGCLoggingUtil.writeToLog(" EMGC:  showDbPreReqs with upgrade home available.");
        		  final WizardSequence2 dbDetail_upgradeSeq =     new ArraySequence(new WizardPage[] {(EMGCNoSeedInstallDetailsDlg_new
    		                  .getUpgradeInstance().getWizardPage())});
        		  
        		  dbDetailSequncer = new DynamicSequencer(new WizardSequence2[] {
        				  dbDetail_simpleSeq,dbDetail_upgradeSeq});
                  lcmUserDetailSequncer = new DynamicSequencer(new WizardSequence2[] {
                            lcmUserPageSeq_install,lcmUserPageSeq_upg});
        	  }
        	  else {
        	      EMGCLoggingUtil.writeToLog(" EMGC:  showDbPreReqs without upgradable home.");
        		  dbDetailSequncer = new DynamicSequencer(new WizardSequence2[] {
        				  dbDetail_simpleSeq,(WizardSequence2) NullSequence.getWizardSequence()});
        		          lcmUserDetailSequncer = new DynamicSequencer(new WizardSequence2[] {
        		                    lcmUserPageSeq_install,(WizardSequence2) NullSequence.getWizardSequence()});
        	  }
        	  // All three start on index 0: install-variant database and LCM pages, with
        	  // actualization hidden.
        	  dbDetailSequncer.setSequenceIndex(0);
              lcmUserDetailSequncer.setSequenceIndex(0);
              actualizationPageSequencer_emkit.setSequenceIndex(0);
        	  EMGCInstallStaticVariables.emgcseries = new SequenceSeries2(new WizardSequence2[] {
        			  installTypesSequence,
        			  systemprereqSeq,
        			  dbDetailSequncer,
        			  lcmUserDetailSequncer,
        			  dbPrereqsumrySeq,
        			  actualizationPageSequencer_emkit});
        	  
        	  dynamicWizard.setEndOfProcessWizardPage(EMGCActualizationDlg.getInstance().getWizardPage());
          }
          else {
              // Normal flows register the progress and end-of-install pages with the wizard.
              EMGCLoggingUtil.writeToLog(" EMGC: final else showDbPreReqPageOnly");
              dynamicWizard.setProgressWizardPage(installProgressPage);
              dynamicWizard.setEndOfProcessWizardPage(EndofInstallPage);
          }
    }
    /**************** INSTALL PLUGIN SEQUENCE : START ******************************/
    else {
    	// The plugins-only flow can reach this point before the input map exists, so it is created
    	// here before ORACLE_HOME is recorded.
    	if (EMGCInstallStaticVariables.OUIInputMap == null) {
    	    EMGCLoggingUtil.writeToLog("EMGC: if OUIInputMap == null");
            EMGCInstallStaticVariables.OUIInputMap = new HashMap<String, Object>();
          }
    	
          // Plugin installation uses the home held in OMS_ORACLE_HOME, stored under the
          // ORACLE_HOME key.
          EMGCInstallStaticVariables.OUIInputMap.put("ORACLE_HOME", EMGCInstallStaticVariables.OMS_ORACLE_HOME);
    	final EMGCInstallProgressDlg installProgressDialog = EMGCInstallProgressDlg.getInstance();
      final WizardPage installProgressPage = installProgressDialog.getWizardPage();
      final EMGCEndofInstallDlg endOfInstallDlg = EMGCEndofInstallDlg.getInstance();
      final WizardPage EndofInstallPage= endOfInstallDlg.getWizardPage();
      final WizardPage oneShotPluginInstallPage = EMGCPluginSelectionDlg.getInstance().getWizardPage();
      final WizardPage summary = EMGCSummaryDlg.getInstance().getwizardPage();
    	// One flat sequence of plugin selection, summary, progress and end; there is no settings
    	// page, so page 0 here is plugin selection.
    	EMGCInstallStaticVariables.emgcseries  = new SequenceSeries2(new WizardSequence2[] {
                        new ArraySequence(new WizardPage[] {
                        		oneShotPluginInstallPage,
                        		summary,
                        		installProgressPage,
                        		EndofInstallPage})});
    	dynamicWizard.setProgressWizardPage(installProgressPage);
    	dynamicWizard.setEndOfProcessWizardPage(EndofInstallPage);
    }
    /**************** INSTALL PLUGIN SEQUENCE : END ******************************/

    String finishButtonText;
    
    // Finish text depends on the mode: Execute for the prerequisite kit, Configure for
    // configuration only, otherwise Install.
    if(EMGCInstallStaticVariables.showDbPreReqPageOnly) {
    	finishButtonText = ResourceBundleManager.getString("UI_BTN_EXECUTE");
    }
    else if (EMGCInstaller.b_onlyConfig) {
    	EMGCLoggingUtil.writeToLog(" EMGC: b_onlyConfig");
    // For only config flow, 'Configure' button is set
      finishButtonText = ResourceBundleManager.getString("UI_BTN_CONFIGURE");
    }
    else {
    	EMGCLoggingUtil.writeToLog(" EMGC: else b_onlyConfig");
    // Otherwise, 'Install' button is set
      finishButtonText = ResourceBundleManager.getString("UI_BTN_INSTALL");
    }
    // The mnemonic index comes from the raw resource text and is then applied with charAt to the
    // stripped text, so it has to be a valid position in the stripped string.
    int finishButtonMnemonicIndex = StringUtils.getMnemonicIndex(finishButtonText);
    
    dynamicWizard.setFinishText(StringUtils.stripMnemonic(finishButtonText));
    dynamicWizard.setFinishMnemonic(StringUtils.stripMnemonic(finishButtonText).charAt(finishButtonMnemonicIndex));
    // From here on the wizard's pages come from emgcseries; getPageAt(0) below depends on this
    // call.
    dynamicWizard.setSequence(EMGCInstallStaticVariables.emgcseries);

    //////////////////  << NavBar entries and first and last page construction END
    dynamicWizard.setRoadmapVisible(true);
    dynamicWizard.setDefaultWizardSize(1);
    // Billboard and validation pane are attached only outside the plugins-only flow.
    if (!EMGCInstaller.b_onlyPluginsInstall) {
      EMGCLoggingUtil.writeToLog("EMGC: only plugin install");
      dynamicWizard.setBottomContentMode(0);
      // Requires page 0 to be an EMGCWizardPage; otherwise the cast throws ClassCastException.
      dynamicWizard.setBillboard(((EMGCWizardPage) dynamicWizard.getPageAt(0)).m_createbillBoardPanel());
      ValidationMessagePane validationPane = new ValidationMessagePane();
      // UIListener resets the bottom content mode whenever the pane reports that it is empty.
      validationPane.addPropertyChangeListener(new UIListener());
      dynamicWizard.setValidationMessagePane(validationPane);
      // Kept in the static field so that getValidationPane can return it.
      newPane =validationPane;

    }
    
    EMGCLoggingUtil.writeToLog("EMGC: if b_onlyPluginsInstall");
    new ImageCanvas(new ImageIcon(EMGCInstallStaticVariables.headerImage).getImage());
    dynamicWizard.setLogoImage(new ImageIcon(EMGCInstallStaticVariables.headerImage).getImage());
    EMGCWizardPage currPage = null;
    // restart is called on the sequence just set, and the listener is registered only after it.
    dynamicWizard.restart();
    
    // From here on, page changes, close and cancel go through EMGCWizardListener.
    dynamicWizard.addWizardListener(new EMGCWizardListener());

    
    // The first page is prepared explicitly here, while later pages are prepared by the listener
    // when they are selected; a silent run gets no frame.
    if (!EMGCInstaller.isSilentInstall()) {
      ((EMGCWizardPage) dynamicWizard.getPageAt(0)).toDoPriorShowingThisPage();
      wizardFrame = new WizardFrame();
      wizardFrame.setWizard(dynamicWizard);
      wizardFrame.setIconImage(new ImageIcon(EMGCInstallStaticVariables.OracleLogoImage).getImage());
      wizardFrame.setWizardTitle(ResourceBundleManager.getString("FRAME_TITLE"));
    }
    // Set here as well as in getInstance, so a construction registers itself; an existing instance
    // is never replaced.
    if (EMGCWizardFlowInstance == null) {
      EMGCWizardFlowInstance = this;
    }    
    // Fresh install is selected by default for a GUI launch without -restart,
    // unless only plugins are installed or an upgrade is running
    if (EMGCInstaller.isGUI() && (!EMGCInstaller.restart)&& !EMGCInstaller.b_onlyPluginsInstall&& !EMGCInstallStaticVariables.B_UPGRADE) {
      EMGCLoggingUtil.writeToLog("EMGC: GUI install ");
      // setSelected followed by doClick makes the fresh radio button fire its action listeners as
      // a real click would, instead of only changing its state.
      installTypes.m_freshRadioButton.setSelected(true);
      installTypes.m_freshRadioButton.doClick();
    }
    //Populating map from static RSP file
    if (EMGCInstaller.restart) {
    	// A restart restores the previous session's answers from defaultProperties.PROPERTIES in
    	// the user's home directory.
    	EMGCLoggingUtil.writeToLog(" EMGC: restart ");
      FileInputStream input = null;
      Properties props = new Properties();
      String filePath =  System.getProperty("user.home");
      final String interimRSPName = "defaultProperties.PROPERTIES";
      OiiolTextLogger.appendText("File path is " + filePath + File.separator + interimRSPName);
      // If the file is missing or unreadable, the failure is only logged and props stays empty, so
      // nothing below is filled from it.
      try {
        input = new FileInputStream(filePath + File.separator + interimRSPName);
        props.load(input);
      }
      catch (FileNotFoundException e1) {
        EMGCLoggingUtil.writeToLog("EMGC: restart properties file not found: " + e1.getMessage());
      }
      catch (IOException e1) {
        EMGCLoggingUtil.writeToLog("EMGC: unable to read restart properties file: " + e1.getMessage());
      }
      finally {
        // The stream is closed whatever happened, and a failure while closing is ignored.
        if (input != null) {
          try {
            input.close();
          }
          catch (IOException e2) {
          }
        }
      }
      props.getProperty("PrereqLocation");
      String validationXmls = props.getProperty("validateXMLLocation");
      // A missing or empty value leaves the validation XML system property untouched.
      if (validationXmls != null && validationXmls.length() != 0) {
        OiiolTextLogger.appendText("Validation XMLs found.");
        System.setProperty("oracle.installer.validationXMLS", validationXmls);
      }
      String installType = props.getProperty("EM_INSTALL_TYPE");
      // A stored NOSEED install type selects the fresh option again, which fires its action
      // listeners.
      if ("NOSEED".equals(installType)) {
    	  installTypes.m_freshRadioButton.setSelected(true);
	      installTypes.m_freshRadioButton.doClick();
      }

      // Every other key is copied into OUIInputMap and overwrites existing values;
      // TOPLEVEL_COMPONENT and SELECTED_LANGUAGES are skipped.
      Iterator iter = props.entrySet().iterator();
      while (iter.hasNext()) {
        Map.Entry pairs = (Map.Entry) iter.next();
        String key = (String) pairs.getKey();
        String value = props.getProperty(key);
        if(key.equals("TOPLEVEL_COMPONENT") || key.equals("SELECTED_LANGUAGES") )
        	continue;
        EMGCInstallStaticVariables.OUIInputMap.put(key, value);
      }
      // Either one-off flag key in the restored answers turns updates on and rescans the stage
      // location recorded under STAGE_LOCATION.
      if(EMGCInstallStaticVariables.OUIInputMap.containsKey("b_omsOneoffs")||EMGCInstallStaticVariables.OUIInputMap.containsKey("b_agentOneOffs"))
      {
    	  DownloadUpdates du= DownloadUpdates.getInstance();
    	  EMGCInstallStaticVariables.applyUpdates=true;
    	  du.checkForUpdatesAtDowloadedLocation(EMGCInstallStaticVariables.OUIInputMap.get("STAGE_LOCATION").toString());
      }
      
    }
  }
  
  /**
   * Null until the constructor has run outside the plugins-only flow.
   */
  public static ValidationMessagePane getValidationPane(){
      
      return EMGCWizardFlow.newPane;
  }

  /**
   * Lazily builds the single instance on the first call; later calls return the same object and
   * never rebuild the flow.
   */
  public static EMGCWizardFlow getInstance()
  {
    if (EMGCWizardFlowInstance == null) {
      return (EMGCWizardFlowInstance = new EMGCWizardFlow());
    }
    return EMGCWizardFlowInstance;
  }

  public WizardSequence2 getnoSeedDialogSequence()
  {
    return noSeedDialogSequence;
  }

  public WizardSequence2 getseedDialogSequence()
  {
    return seedDialogSequence;
  }

  public void setSeedDialogSequence(WizardSequence2 sequence)
  {
    this.seedDialogSequence = sequence;
  }
  
  public WizardSequence2 getupgradeDialogSequence()
  {
    return upgradeDialogSequence;
  }

  public void setupgradeDialogSequence(WizardSequence2 sequence)
  {
    this.upgradeDialogSequence = sequence;
  }

  private void setnoSeedDialogSequence(WizardSequence2 sequence)
  {
    this.noSeedDialogSequence = sequence;
  }
  public void setOmsDialogSequence(WizardSequence2 sequence)
  {
    this.omsDialogSequence = sequence;
  }

  public WizardSequence2 getOmsDialogSequence()
  {
    return omsDialogSequence;
  }

  public void setAgentDialogSequence(WizardSequence2 agentDialogSequence)
  {
    this.agentDialogSequence =agentDialogSequence ;
  }

  public WizardSequence2 getAgentDialogSequence()
  {
    return agentDialogSequence;
  }
  
  public void setSimpleDialogSequence(WizardSequence2 simpleDialogSequence)
  {
    this.simpleDialogSequence =simpleDialogSequence ;
  }

  public WizardSequence2 getSimpleDialogSequence()
  {
    return simpleDialogSequence;
  }
  public void setUpgradeReposOmsConfigSequence(WizardSequence2 upgradeReposOmsConfigSequence)
  {
    this.upgradeReposOmsConfigSequence =upgradeReposOmsConfigSequence ;
  }

  public WizardSequence2 getUpgradeReposOmsConfigSequence()
  {
    return upgradeReposOmsConfigSequence;
  }  
  public void setUpgradeTopLevelSequence(WizardSequence2 upgradeTopLevelSequence)
  {
    this.upgradeTopLevelSequence =upgradeTopLevelSequence ;
  }

  public WizardSequence2 getUpgradeTopLevelSequence()
  {
    return upgradeTopLevelSequence;
  }
  public void setConfigLaterDialogSequence(WizardSequence2 configLaterDialogSequence)
  {
    this.configLaterDialogSequence =configLaterDialogSequence ;
  }

  public WizardSequence2 getConfigLaterDialogSequence()
  {
    return configLaterDialogSequence;
  }
  public void setUpgradeLaterDialogSequence(WizardSequence2 upgradeLaterDialogSequence)
  {
    this.upgradeLaterDialogSequence =upgradeLaterDialogSequence ;
  }

  public WizardSequence2 getUpgradeLaterDialogSequence()
  {
    return upgradeLaterDialogSequence;
  }
  
  public void setConfigOnlyDialogSequence(WizardSequence2 configOnlyDialogSequence)
  {
    this.configOnlyDialogSequence =configOnlyDialogSequence ;
  }

  public WizardSequence2 getConfigOnlyDialogSequence()
  {
    return configOnlyDialogSequence;
  }  
  
  public void setConfigOnlyUpgradeDialogSequence(WizardSequence2 configOnlyUpgradeDialogSequence)
  {
    this.configOnlyUpgradeDialogSequence =configOnlyUpgradeDialogSequence ;
  }
  public WizardSequence2 getConfigOnlyUpgradeDialogSequence()
  {
    return configOnlyUpgradeDialogSequence;
  }
  
  /**
   * Simple flow pages: administrator password, database prerequisite summary, shared location. It
   * assigns simpleDialogSequence itself, so the setter call in the constructor stores the same
   * object again.
   */
  private WizardSequence2 createSimpleWizardPages()
  {
      EMGCLoggingUtil.writeToLog("EMGC: createSimpleWizardPages");
      final EMGCAdminPwdDlg simpledialog = EMGCAdminPwdDlg.getInstance();
      final WizardPage simpleInstallPage = simpledialog.getwizardPage();
      final ConfigSharedLocation oConfigSharedLocation = ConfigSharedLocation.getInstance();
      final WizardPage configSharedLocationPage = oConfigSharedLocation.getWizardPage();
      final WizardPage dbPreReqSummaryPage = (EMGCDbPreReqSummary.getInstance().getwizardPage());
    
       simpleDialogSequence =
        new ArraySequence(new WizardPage[] {simpleInstallPage,dbPreReqSummaryPage,configSharedLocationPage});
       return simpleDialogSequence;
  }
  
  /**
   * Repository upgrade series: database connection, plugin selection, WebLogic details and old
   * database details, followed by the JVM and port sequencers, both left on index 0 and so showing
   * their NullSequence.
   */
  private WizardSequence2 createUpgradeReposOmsConfigWizardPages()
  {
      EMGCLoggingUtil.writeToLog("EMGC: createUpgradeReposOmsConfigWizardPages");
      
      final EMGCUpgradeOMSDetails omsdetails = EMGCUpgradeOMSDetails.getInstance();
      final WizardPage omsdetailsPage = omsdetails.getWizardPage();
      
          final WizardPage portPage = EMGCPortDlg.getAdvanceInstance().getWizardPage();

      	final WebLogicDetails wlsDetails = WebLogicDetails.getUpgradeTwoSystemInstance();
          final WizardPage wlsDetailsPage = wlsDetails.getWizardPage();

          final OldDatabaseDetails dbDetails =     OldDatabaseDetails.getInstance();
          final WizardPage dbDetailsPage = dbDetails.getWizardPage();
          
                     
          final EMGCNoSeedInstallDetailsDlg_new dbConnectionDetails =     EMGCNoSeedInstallDetailsDlg_new     
          .getReposUpgradeOmsConfigInstance();
          final WizardPage dbConnPage = dbConnectionDetails.getWizardPage();
      	

          final WizardSequence2 jvmSequence =         new ArraySequence(new WizardPage[] {omsdetailsPage});

          final WizardSequence2 portSequence =         new ArraySequence(new WizardPage[] {portPage});
          
          // Assigning these fields replaces any earlier sequencer, so only the objects from the
          // last call belong to a series still in use.
          jvmSequencer= new DynamicSequencer(new WizardSequence2[] {
                  (WizardSequence2) NullSequence.getWizardSequence(),jvmSequence});
          portPageSequencer= new DynamicSequencer(new WizardSequence2[] {
                            (WizardSequence2) NullSequence.getWizardSequence(),portSequence});
          
          final WizardSequence2 upgradeTwoSysSeq =     new ArraySequence(new WizardPage[] {dbConnPage,EMGCPluginSelectionDlg.getInstance().getWizardPage(), wlsDetailsPage,dbDetailsPage});
          
          
          SequenceSeries2 series2 =new SequenceSeries2(new WizardSequence2[] { 
              upgradeTwoSysSeq,
              jvmSequencer,
              portPageSequencer});
          
          jvmSequencer.setSequenceIndex(0);
          portPageSequencer.setSequenceIndex(0);
    return series2;
  }
  
  /**
   * Wraps one sequencer that chooses among repository upgrade (0), upgrade (1) and config-only
   * upgrade (2), starting on 0. The three fields are read at call time, and index 1 is null when
   * the upgrade pages were not built.
   */
  private WizardSequence2 createUpgradeTopLevelWizardPages()
  {
      EMGCLoggingUtil.writeToLog("EMGC: createUpgradeTopLevelWizardPages");
          
      upgradeTopLevelSequencer=new DynamicSequencer(new WizardSequence2[] {
    		  upgradeReposOmsConfigSequence,
              upgradeDialogSequence,
              configOnlyUpgradeDialogSequence});
    SequenceSeries2 upgradeTopLevelseries =new SequenceSeries2(new WizardSequence2[] {upgradeTopLevelSequencer});
    upgradeTopLevelSequencer.setSequenceIndex(0);    
    return upgradeTopLevelseries;
  }
  
  /**
   * The config-later slot shows only plugin selection.
   */
  private WizardSequence2 createConfigLaterWizardPages()
  {
	  return new ArraySequence(new WizardPage[] {EMGCPluginSelectionDlg.getInstance().getWizardPage()});

  }  
  
  /**
   * The config-only slot of emgcSequencer holds only a NullSequence.
   */
  private WizardSequence2 createConfigOnlyWizardPages()
  {
          EMGCLoggingUtil.writeToLog("EMGC: createConfigOnlyWizardPages");
      
      return (WizardSequence2) NullSequence.getWizardSequence();

  }  

/**
 * Upgrade-later series: upgrade database details and prerequisite summary, optional actualization
 * (hidden at index 0), plugin upgrade, then plugin deploy (shown at index 1).
 */
private WizardSequence2 createUpgradeLaterWizardPages()
  {
      final WizardPage upgradeDetailsPage = EMGCNoSeedInstallDetailsDlg_new.getUpgradeInstance().getWizardPage();
      final WizardPage dbPrereqsummarypage = EMGCDbPreReqSummary.getInstance().getwizardPage();
      final WizardPage upgradepluginpage = EMGCPluginUpgradeDlg.getInstance().getWizardPage();
      final WizardPage pluginDeploypage = EMGCPluginSelectionDlg.getInstance().getWizardPage();
      ArraySequence pluginDeploySeq = new ArraySequence(new WizardPage[] { pluginDeploypage});
      final WizardPage actualizationPage = EMGCActualizationDlg.getInstance().getWizardPage();
      
      ArraySequence actualizationSeq =  new ArraySequence(new WizardPage[] {(actualizationPage)});;
      actualizationPageSequencer_swupg= new DynamicSequencer(new WizardSequence2[] {
              (WizardSequence2) NullSequence.getWizardSequence(),actualizationSeq});
      pluginsDeployLaterPageSequencer= new DynamicSequencer(new WizardSequence2[] {
              (WizardSequence2) NullSequence.getWizardSequence(),pluginDeploySeq});
      
      ArraySequence upgradeSeq1 = new ArraySequence(new WizardPage[]{upgradeDetailsPage,dbPrereqsummarypage});
      ArraySequence upgradeSeq2 = new ArraySequence(new WizardPage[] { upgradepluginpage});
      SequenceSeries2 upgradeSequence = new SequenceSeries2(new WizardSequence2[] {upgradeSeq1,actualizationPageSequencer_swupg,upgradeSeq2,pluginsDeployLaterPageSequencer});
      
      pluginsDeployLaterPageSequencer.setSequenceIndex(1);
      actualizationPageSequencer_swupg.setSequenceIndex(0);
      return upgradeSequence;
  }

  /**
   * No-seed configuration pages. Besides building the series, it stores the no-seed updates page
   * in EMGCInstallStaticVariables.oInstallUpdatesInfo for the constructor to use.
   */
  private WizardSequence2 createNoSeedWizardPages()
  {
      final EMGCNoSeedInstallDetailsDlg_new dbConnectionDetails     = EMGCNoSeedInstallDetailsDlg_new.getInstance();
      final EMGCNoSeedCloudInstallDetailsDlg dbConnectionCloudDetails =     EMGCNoSeedCloudInstallDetailsDlg          .getInstance();
      final EMGCNoSeedSpecifyPasswdDialog_new tableSpaceDetails =     EMGCNoSeedSpecifyPasswdDialog_new.getInstance();
     
      final EMGCUpgradeOMSDetails omsdetails =
          EMGCUpgradeOMSDetails.getInstance();
        final WizardPage omsdetailsPage = omsdetails.getWizardPage();
      
      final WebLogicDetails wlsDetails = WebLogicDetails.getInstance();
      final EMGCLcmUserDlg lcmUserDetails =
        EMGCLcmUserDlg.getInstance();
      final EMGCAdminPwdDlg admindialog = EMGCAdminPwdDlg.getInstance();
      final EMGCSeedSpecifyPasswdDialog passwdSpecify =
        EMGCSeedSpecifyPasswdDialog.getInstance();
      
      final ConfigSharedLocation configShareLoc = ConfigSharedLocation.getInstance();
      EMGCInstallStaticVariables.oInstallUpdatesInfo =
          EMGCInstallUpdatesInfo.getNoSeedInstance();
      final WizardPage installUpdatesPage =
        EMGCInstallStaticVariables.oInstallUpdatesInfo;
    
      final WizardPage wlsDetailsPage = wlsDetails.getWizardPage();
      final WizardPage lcmUserPage = lcmUserDetails.getWizardPage();
      final WizardSequence2 lcmUserSeq = new ArraySequence(new WizardPage[] {lcmUserPage});

      final WizardPage emgcDbPreReqSummaryPage = (EMGCDbPreReqSummary.getInstance().getwizardPage());
      final WizardSequence2 emgcDbPreReqSummarySeq =
        new ArraySequence(new WizardPage[] {emgcDbPreReqSummaryPage});
      final WizardPage tablespacePage = tableSpaceDetails.getWizardPage();
      final WizardPage customPortsPage = EMGCPortDlg.getAdvanceInstance().getWizardPage();
      final WizardPage emgcomsRecoverDlg =  EMGCOMSRecoverDlg.getInstance().getwizardPage();
      final WizardPage withoutTableSpacePage = passwdSpecify.getWizardPage();
      final WizardPage configShareLocPage = configShareLoc.getWizardPage();
      
      final WizardSequence2 newTableSPaceSeq =     new ArraySequence(new WizardPage[] {tablespacePage});     
      
      final WizardSequence2 withoutTableSpaceSeq =
        new ArraySequence(new WizardPage[] {withoutTableSpacePage});
      
      // Index 0 shows the new tablespace page, index 1 the page without tablespace details.
      tableSpaceDialogSequencer = new DynamicSequencer(new WizardSequence2[] {
              newTableSPaceSeq,
              withoutTableSpaceSeq});

      ArraySequence noSeedSequence_for_natps = new ArraySequence(new WizardPage[] {lcmUserPage,emgcDbPreReqSummaryPage});
      ArraySequence noSeedSequence_for_atps = new ArraySequence(new WizardPage[] {emgcDbPreReqSummaryPage});
      // Index 0 puts the LCM user page before the prerequisite summary; index 1 shows only the
      // summary.
      newNoSeedDynaSeq = new DynamicSequencer(new WizardSequence2[] {
              noSeedSequence_for_natps,noSeedSequence_for_atps});
      
      // Core no-seed pages in order: WebLogic details, database connection, then the chosen
      // LCM/summary variant.
      SequenceSeries2 noSeedSequence = new SequenceSeries2(new WizardSequence2[] {     
                                                                                           new ArraySequence(new WizardPage[] {wlsDetailsPage}),     
                                                                                           new ArraySequence(new WizardPage[] {dbConnectionDetails.getWizardPage()}),
                                                                                     newNoSeedDynaSeq      
                                                                                });  
      
      SequenceSeries2 noSeedSequenceSeries;
      // Three layouts. A full install puts plugin selection first. An OMS migration in
      // configuration-only mode shows only migration details and recovery. Other
      // configuration-only runs drop plugin selection.
      if (!EMGCInstaller.b_onlyConfig)
      {
          
        noSeedSequenceSeries =
          new SequenceSeries2(new WizardSequence2[] {
                   new ArraySequence(new WizardPage[] {EMGCPluginSelectionDlg.getInstance().getWizardPage()}),
                   noSeedSequence, 
        		  tableSpaceDialogSequencer,	
                   new ArraySequence(new WizardPage[] {configShareLocPage}),
                   new ArraySequence(new WizardPage[] {customPortsPage})});
      }
      else if (EMGCInstaller.omsMigration)
      {
              final ArraySequence recoverSeq = new ArraySequence(new WizardPage[] {emgcomsRecoverDlg});
              final ArraySequence migrationOMSDetailsSeq = new ArraySequence(new WizardPage[] {(EMGCMigrationOMSDetailsDlg	.getInstance().getwizardPage())	    });

              noSeedSequenceSeries =
                new SequenceSeries2(new WizardSequence2[] {
                    migrationOMSDetailsSeq,
                    recoverSeq
                      });
      }
      else
      {
            noSeedSequenceSeries =
              new SequenceSeries2(new WizardSequence2[] {noSeedSequence, 
            		  tableSpaceDialogSequencer,	
                      new ArraySequence(new WizardPage[] {configShareLocPage}),
                      new ArraySequence(new WizardPage[] {customPortsPage})				
                      });
      }

      // Both sequencers start on their first variant, whichever layout was built.
      tableSpaceDialogSequencer.setSequenceIndex(0);
      newNoSeedDynaSeq.setSequenceIndex(0);

      return noSeedSequenceSeries;
         
  }

  /**
   * The config-only upgrade is one flat list: upgrade database details, LCM user, prerequisite
   * summary, existing WebLogic details and ports. It also sets ConfigSharedLocationSequencer,
   * which createUpgradeWizardPages overwrites when the upgrade pages are built afterwards.
   */
  private WizardSequence2 createConfigOnlyUpgradeWizardPages()
  {
      final WizardPage upgradeDetailsPage = EMGCNoSeedInstallDetailsDlg_new     
      .getUpgradeInstance().getWizardPage();
      final WizardPage lcmUserDetailsPage = EMGCLcmUserDlg.getUpgradeInstance().getWizardPage();
      
      final WizardPage existingWLSPage = ExistingWebLogicDetails.getInstance().getWizardPage();
      final ArraySequence existingWLSSeq = new ArraySequence(new WizardPage[] {existingWLSPage});
      ArraySequence wlsdetailsseq = new ArraySequence(new WizardPage[] {existingWLSPage});
      final WizardPage ConfigSharedPage = ConfigSharedLocation.getUpgradeInstance().getWizardPage();
      final WizardSequence2 configSharedPageSeq =
        new ArraySequence(new WizardPage[] {ConfigSharedPage});
      ConfigSharedLocationSequencer = new DynamicSequencer(new WizardSequence2[] {
              (WizardSequence2) NullSequence.getWizardSequence(),configSharedPageSeq});     
      final WizardPage portPage = EMGCPortDlg.getAdvanceInstance().getWizardPage();
      final WizardSequence2 portSequence = new ArraySequence(new WizardPage[] {portPage});
      final WizardPage dbPrereqsumryPage = EMGCDbPreReqSummary.getInstance().getwizardPage();
      
      SequenceSeries2 series2 =new SequenceSeries2(new WizardSequence2[] {wlsdetailsseq,
              portSequence});
      
      return new ArraySequence(new WizardPage[]
      {upgradeDetailsPage, lcmUserDetailsPage,dbPrereqsumryPage,existingWLSPage,portPage
              });
      
  }  
  
  /**
   * Seed slot of emgcSequencer: a series holding only a NullSequence.
   */
  private WizardSequence2 createSeedWizardPages()
  {
    EMGCLoggingUtil.writeToLog("EMGC: createSeedWizardPages");      
    final SequenceSeries2 seedsequence =
      new SequenceSeries2(new WizardSequence2[] {          
          (WizardSequence2) NullSequence.getWizardSequence()
                                        });
    return seedsequence;
  }

  /**
   * Full upgrade series: upgrade database details, LCM user, prerequisite summary, optional
   * actualization, optional plugin upgrade, plugin deploy, existing WebLogic details, optional
   * shared location, then ports.
   */
  private WizardSequence2 createUpgradeWizardPages()
  {
	  final WizardPage installUpdatesPage = EMGCInstallUpdatesInfo.getInstance().getWizardPage();
      final WizardPage wlsPage = WebLogicDetails.getUpgradeInstance().getWizardPage();
      final WizardPage existingWLSPage = ExistingWebLogicDetails.getInstance().getWizardPage();
      final WizardPage upgradeDetailsPage = (EMGCNoSeedInstallDetailsDlg_new.getUpgradeInstance().getWizardPage());
      final WizardPage upgradepluginpage =  EMGCPluginUpgradeDlg.getInstance().getWizardPage();
      ArraySequence pluginUpgradeSequence = new ArraySequence(new WizardPage[] { upgradepluginpage});
      pluginsUpgradePageSequencer= new DynamicSequencer(new WizardSequence2[] {
              (WizardSequence2) NullSequence.getWizardSequence(),pluginUpgradeSequence});
      final WizardSequence2 pluginDeploySequence = new ArraySequence(new WizardPage[] { EMGCPluginSelectionDlg.getInstance().getWizardPage()});
      pluginsDeployPageSequencer= new DynamicSequencer(new WizardSequence2[] {
              (WizardSequence2) NullSequence.getWizardSequence(),pluginDeploySequence});
      final ArraySequence wlssequence = new ArraySequence(new WizardPage[] { wlsPage });
      final ArraySequence existingWLSSeq = new ArraySequence(new WizardPage[] { existingWLSPage });
      final EMGCUpgradeOMSDetails omsdetails = EMGCUpgradeOMSDetails.getInstance();
      final WizardPage omsdetailsPage = omsdetails.getWizardPage(); 
	      
      
      final ArraySequence upgradeseq1 = new ArraySequence(new WizardPage[] { upgradeDetailsPage });
      final ArraySequence wlsdetailsseq = new ArraySequence(new WizardPage[] { existingWLSPage });
      ArraySequence lcmUserDetailsPageSeq = (new ArraySequence(new WizardPage[] {(EMGCLcmUserDlg.getUpgradeInstance().getWizardPage())}));
      final WizardSequence2 actualizationSeq =new ArraySequence(new WizardPage[] {
		  (EMGCActualizationDlg.getInstance().getWizardPage())});
	  actualizationPageSequencer_eeupg = new DynamicSequencer(new WizardSequence2[] {
              (WizardSequence2) NullSequence.getWizardSequence(),actualizationSeq});
	  final WizardPage ConfigSharedPage = ConfigSharedLocation.getUpgradeInstance().getWizardPage();
      final WizardSequence2 configSharedPageSeq =
        new ArraySequence(new WizardPage[] {ConfigSharedPage});
      ConfigSharedLocationSequencer = new DynamicSequencer(new WizardSequence2[] {
              (WizardSequence2) NullSequence.getWizardSequence(),configSharedPageSeq});
      final WizardPage portPage = EMGCPortDlg.getAdvanceInstance().getWizardPage();
      final WizardSequence2 portSequence = new ArraySequence(new WizardPage[] {portPage});
      final WizardSequence2 dbPrereqsumrySeq =     new ArraySequence(new WizardPage[] {(EMGCDbPreReqSummary     
              .getInstance().getwizardPage())});
      final SequenceSeries2 upgradesequence =  new SequenceSeries2(new WizardSequence2[] {
                                                                   upgradeseq1,
                                                                   lcmUserDetailsPageSeq,
                                                                   dbPrereqsumrySeq,
                                                                   actualizationPageSequencer_eeupg,
                                                                   pluginsUpgradePageSequencer,
                                                                   pluginsDeployPageSequencer,
                                                                   wlsdetailsseq,
                                                                   ConfigSharedLocationSequencer,
                                                                   portSequence});
     // Deploy is shown (index 1) while plugin upgrade and actualization are hidden (index 0);
     // ConfigSharedLocationSequencer is not set here, so it stays on its initial 0.
     pluginsDeployPageSequencer.setSequenceIndex(1);
     pluginsUpgradePageSequencer.setSequenceIndex(0);
    
     actualizationPageSequencer_eeupg.setSequenceIndex(0);
    return upgradesequence;
  }

  /**
   * Agent slot of emgcSequencer: a series holding only a NullSequence.
   */
  private WizardSequence2 createAgentWizardPages()
  {
    EMGCLoggingUtil.writeToLog("EMGC: createAgentWizardPages");      
    final SequenceSeries2 agentsequence =
      new SequenceSeries2(new WizardSequence2[] {        
          (WizardSequence2) NullSequence.getWizardSequence()
                                        });
    return agentsequence;
  }


  /**
   * OMS slot of emgcSequencer: a series holding only a NullSequence.
   */
  private WizardSequence2 createOMSWizardPages()
  {
          EMGCLoggingUtil.writeToLog("EMGC: createOMSWizardPages");      
      final SequenceSeries2 omssequence =
        new SequenceSeries2(new WizardSequence2[] {         
            (WizardSequence2) NullSequence.getWizardSequence()
                                          });
    return omssequence;
      
  }
  
  /**
   * Picks one of a fixed array of sequences by index. The index starts at 0 and is not
   * range-checked, so an index outside the array makes chooseSequence throw
   * ArrayIndexOutOfBoundsException.
   */
  static class DynamicSequencer extends DynamicSequence2
  {
    private WizardSequence2[] _sequence;

    public DynamicSequencer(WizardSequence2[] sequence)
    {
      _sequence = sequence;
    }

    /**
     * Stores the choice and calls rechooseSequence so that the parent DynamicSequence2 asks
     * chooseSequence again and the shown pages change.
     */
    public void setSequenceIndex(int sequence)
    {
        EMGCLoggingUtil.writeToLog("EMGC: setSequenceIndex");
      _currentSelection = sequence;
      rechooseSequence();
    }
    
    public int getSequenceIndex()
    {
      return _currentSelection;
    }

    @Override
    public void rechooseSequence() {
      super.rechooseSequence();
    }
    
    /**
     * Returns the array element at the current index; a null element is returned as it is.
     */
    protected WizardSequence2 chooseSequence()
    {
    return _sequence[_currentSelection];
    }

    /**
     * A field initialiser runs before the constructor body, so every sequencer starts on its first
     * sequence.
     */
    private int _currentSelection = 0;
  }

  /**
   * Cancels a validation step when the current page reports itself invalid, by casting the event
   * to Cancelable.
   */
  private class PageValidationListener implements WizardValidateListener
  {
    public void wizardValidatePage(WizardEvent event) {
        final WizardPage currentPage = dynamicWizard.getPageAt(dynamicWizard.getCurrentPageIndex());
        if (!currentPage.isValid()) {
            ((Cancelable) event).cancel();
        }
    }
  }

  private class UIListener
    implements
      PropertyChangeListener
  {
    /**
     * Only PANE_EMPTY from a ValidationMessagePane is handled; other properties and sources are
     * ignored.
     */
    public void propertyChange(PropertyChangeEvent pe)
    {

      if ((pe.getSource() instanceof ValidationMessagePane)) {
        if (ValidationMessagePane.PANE_EMPTY.equals(pe.getPropertyName()))
        {
          dynamicWizard.setBottomContentMode(0);
        }

      }

    }
  }

  // Listener - will be invoked whenever users clicks on Next/Back/Cancel and navigates from a
  // page to another
  private class EMGCWizardListener extends WizardAdapter
  {
    /**
     * Shifts the current page and index into the previous slots, then compares indices to set
     * NAVIGATION_DIRECTION. Example: moving from index 4 to 3 gives 4 > 3, so direction 1
     * (backward); 3 to 4, or the same index, gives 0 (forward).
     */
    public void wizardSelectionChanged(WizardEvent event)
    {
      EMGCInstallStaticVariables.previousWizardPage = EMGCInstallStaticVariables.currentWizardPage;

      EMGCInstallStaticVariables.previousWizardPageIndex = EMGCInstallStaticVariables.currentWizardPageIndex;

      EMGCInstallStaticVariables.currentWizardPageIndex = EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex();

      if(EMGCInstallStaticVariables.previousWizardPageIndex > EMGCInstallStaticVariables.currentWizardPageIndex){
        EMGCInstallStaticVariables.NAVIGATION_DIRECTION = 1;//BACKWARD;

        //To call focusLost events and validate the components of the previous page.
        final ValidationComponent[] fieldValidations = EMGCInstallStaticVariables.previousWizardPage.getValidationComponents();
        
                if (fieldValidations != null) {

                    for (int index = 0; index < fieldValidations.length; index++) {
                        fieldValidations[index].validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
                    }
                    
                    if(EMGCInstallStaticVariables.previousWizardPage instanceof EMGCWizardPage){
                    	if(!(((EMGCWizardPage)EMGCInstallStaticVariables.previousWizardPage).areAllFieldsValid())) {
                    		EMGCInstallStaticVariables.previousWizardPage.setValid(false);
                    	}
                        ((EMGCWizardPage)EMGCInstallStaticVariables.previousWizardPage).toDoWhileGoingBackFromThisPage();
                    }                    
                }
      }else{
        EMGCInstallStaticVariables.NAVIGATION_DIRECTION = 0;//FORWARD;
      }

      // Stored before the null check, so currentWizardPage can become null.
      EMGCInstallStaticVariables.currentWizardPage = event.getPage();
                
      page = event.getPage();
      if (page != null) {
        EMGCLoggingUtil.writeToLog("*** " + page.getPageTitle() + " ***");
        // In silent runs the page title also goes to standard output as a progress trace.
        if(EMGCInstaller.b_silentInstall) System.out.println("*** " + page.getPageTitle() + " ***");
      }
      
      // Each EMGCWizardPage prepares itself before it is shown, in either direction of travel.
      if (page instanceof EMGCWizardPage )
          ((EMGCWizardPage)page).toDoPriorShowingThisPage();
      else if ( page != null )
        EMGCLoggingUtil.writeToLog(page.getPageTitle() + "is not a EMGCWizard Page so its billboard is not set..handle someway");;

    }

    
    /**
     * Closing the frame takes the same confirmation and exit path as Cancel.
     */
    public void wizardClosed(WizardEvent event) {
        EMGCLoggingUtil.writeToLog("EMGC: wizardClosed");
        wizardCanceled(event);
    }
    public void wizardCanceled(WizardEvent event)
    {
      // 0 - exit the installer, 1 - stay in the wizard
      int retVal;
      // Silent runs, and runs with SHOW_CONFIRM_DIALOG off, exit without asking. In updates-only
      // mode, once a search for updates has been clicked, the download location is shown and the
      // installer exits.
      if (EMGCInstaller.isSilentInstall()) {
        retVal = 0;
      }else if (!EMGCInstallStaticVariables.SHOW_CONFIRM_DIALOG) {
          retVal = 0;
      }
      else if(EMGCInstallStaticVariables.showUpdatesPageOnly) {
          if(EMGCInstallUpdatesInfo.clickedSearchForUpdates>0){
        	  EMGCPopupUtil.showInfoDlg(wizardFrame, 
        			  ResourceBundleManager.getString("cs_downloadpath")+ ":  "+
        					  EMGCInstallStaticVariables.downloadlocation);
              retVal = 0;
          }
          else 
        	  retVal = EMGCPopupUtil.showWarning(wizardFrame,
        	      ResourceBundleManager.getString("EXIT_CONFIRMATION_MSG"),
        	      new String[] {ResourceBundleManager.getString("YES_BUTTON_LABEL"),
        	                    ResourceBundleManager.getString("NO_BUTTON_LABEL")},
        	                    ResourceBundleManager.getString("cs_Exit"));
      }
      
      else
        retVal = EMGCPopupUtil.showWarning(wizardFrame,
            ResourceBundleManager.getString("EXIT_CONFIRMATION_MSG"),
            new String[] {ResourceBundleManager.getString("YES_BUTTON_LABEL"),
                          ResourceBundleManager.getString("NO_BUTTON_LABEL")}, ResourceBundleManager.getString("cs_Exit"));
      // Stay (1) cancels the event and returns before any cleanup. Exit (0) also stops the OUI
      // session and the configuration framework. Any other value skips that block but still cleans
      // up and exits.
      if (retVal == 1) {
        ((Cancelable) event).cancel();
        return;
      }
      else if (retVal == 0) { // Exiting from OUI installer
    	  // cancelOperation runs only for an open OUI session, but the OUI installer is disposed
    	  // either way.
    	  if(EMGCOUIInstaller.OUIAPISession != null){
    		  EMGCOUIInstaller.getOUIAPIInstaller().cancelOperation();
    	  }
        EMGCOUIInstaller.getOUIAPIInstaller().disposeInstance();
        // Running configuration steps are stopped before disconnecting from the configuration
        // framework; a stop failure is printed and the disconnect still happens.
        if(( EMGCConfiguration.getInstance().configFrameworkClient !=null && EMGCConfiguration.getInstance().configFrameworkClient.getM_oCfwClient()!=null))
        {
          try {
            EMGCConfigurationClient.stopAllExecution(true);
          } catch (CfwException e) {
            e.printStackTrace();
          }
         EMGCConfiguration.getInstance().configFrameworkClient.getM_oCfwClient().disconnect();
        }
        if (logFrame != null) {
          logFrame.dispose();
        }
        
      }
     
      // Cleanup, log copying and log properties come before System.exit(0) on every path that
      // reaches here.
      EMGCInstaller.cleanUP(); 
      EMGCLoggingUtil.copyLogs();
      if(EMGCOUIInstaller.getLogsLocation() != null){
        EMGCUtil.createPermLogProperties(EMGCOUIInstaller.getLogsLocation());
      }
      System.exit(0);
    }

    /**
     * Last page reported to wizardSelectionChanged, possibly null.
     */
    public WizardPage page;
  }

  public static void main(String[] args)
  {
    if (EMGCInstaller.isGUI()) {
    }
    
    // Only a GUI run builds and shows the wizard here. wizardFrame exists only for non-silent
    // runs, and this code uses it directly.
    if (EMGCInstaller.isGUI()) {
        final EMGCWizardFlow wizardFlow = EMGCWizardFlow.getInstance();
        ActiveHelpManager activeHelpManager = ActiveHelpManager.getInstance();
        activeHelpManager.attachTo(wizardFlow.wizardFrame);
        wizardFlow.wizardFrame.show();
        EMGCInstallStaticVariables.errorPromptForWindows = false;  
    }
  }
  
  /**
   * Builds the ordered handler names for a silent run from the same flags as the GUI flow and
   * stores them in silentFlow. Example: a fresh SIMPLE install with no restart, prerequisites not
   * skipped and not config-only gives eight names: EMGCInstallUpdatesInfoOnNext,
   * EMGCPrereqExecuteonNext, EMGCInstallLocationDetailsDlgonNext, EMGCDatabaseConnectionDlgonNext,
   * EMGCLcmUseronNext, ConfigSharedLocationOnNext, EMGCPortDlgonNext, EMGCSummaryDlgonNext.
   */
  public static void getSilentFlow() {
      final ArrayList mainSeq = new ArrayList();
      final ArrayList basicSeq = new ArrayList();
      final ArrayList summSeq = new ArrayList();
      EMGCLoggingUtil.writeToLog("In Silent install - EMGCInstallStaticVariables.B_UPGRADE:"+EMGCInstallStaticVariables.B_UPGRADE
              +" EMGCInstaller.b_onlyPluginsInstall:"+EMGCInstaller.b_onlyPluginsInstall+" EMGCInstallStaticVariables.SKIP_PREREQ_PAGE:"+EMGCInstallStaticVariables.SKIP_PREREQ_PAGE
              +" EMGCInstaller.b_onlyConfig:"+EMGCInstaller.b_onlyConfig+" EMGCInstaller.b_config:"+EMGCInstaller.b_config+" EMGCInstallStaticVariables.showDbPreReqPageOnly:"+EMGCInstallStaticVariables.showDbPreReqPageOnly);

      // Prerequisite-kit mode takes precedence over the other flags and has no summary step.
      if(EMGCInstallStaticVariables.showDbPreReqPageOnly) {
          EMGCLoggingUtil.writeToLog("Calling empreqkit in silent mode.");
          if (EMGCInstallStaticVariables.B_UPGRADE)
              mainSeq.add("EMGCUpgradeSelectionOnNext");
          mainSeq.add("EMGCDatabaseConnectionDlgonNext");
          mainSeq.add("EMGCLcmUseronNext");
      }
      else if (EMGCInstaller.omsMigration) {
          // OMS migration: install location, database connection and summary only.
          mainSeq.add("EMGCInstallLocationDetailsDlgonNext");
          mainSeq.add("EMGCDatabaseConnectionDlgonNext");
          summSeq.add("EMGCSummaryDlgonNext");
          mainSeq.addAll(summSeq);
      }
      else if(!EMGCInstaller.b_onlyPluginsInstall) {
          // basicSeq is the common prefix: updates (skipped on restart), prerequisites (unless
          // skipped) and install location; summSeq is the common suffix of ports and summary.
          if(!EMGCInstaller.restart)
              basicSeq.add("EMGCInstallUpdatesInfoOnNext");
          if(!EMGCInstallStaticVariables.SKIP_PREREQ_PAGE)
              basicSeq.add("EMGCPrereqExecuteonNext");
          basicSeq.add("EMGCInstallLocationDetailsDlgonNext");
          summSeq.add("EMGCPortDlgonNext");
          summSeq.add("EMGCSummaryDlgonNext");
          // For an upgrade, config-only runs drop the prefix and plugin selection; the WebLogic
          // and old database steps are added only when neither b_install nor b_installPlugin_inSW
          // is set.
          if(EMGCInstallStaticVariables.B_UPGRADE){
                    if(!EMGCInstaller.b_onlyConfig)
                    mainSeq.addAll(basicSeq);
                mainSeq.add("EMGCUpgradeSelectionOnNext");
                mainSeq.add("EMGCDatabaseConnectionDlgonNext");
                mainSeq.add("EMGCLcmUseronNext");
                mainSeq.add("EMGCActualizationonNext");
                if(!EMGCInstaller.b_onlyConfig)
                mainSeq.add("EMGCPluginSelectionDlgonNext");
                if(!EMGCInstaller.b_install && !EMGCInstaller.b_installPlugin_inSW) { 
                    mainSeq.add("ExistingWebLogicDetailsOnNext");
                    mainSeq.add("OldDatabaseDetailsOnNext");
                }
                mainSeq.addAll(summSeq);
            }
            else if("ADVANCED".equals(
                (String)EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE"))) {
                
                // ADVANCED puts plugin selection right after the prefix and adds the tablespace
                // password step before shared location.
                if(!EMGCInstaller.b_onlyConfig) {
                    mainSeq.addAll(basicSeq);

                mainSeq.add("EMGCPluginSelectionDlgonNext");
                }
               
                mainSeq.add("EMGCDatabaseConnectionDlgonNext");
                mainSeq.add("EMGCLcmUseronNext");
                mainSeq.add("EMGCNoSeedSpecifyPasswdDialogonNext");
                mainSeq.add("ConfigSharedLocationOnNext");
                mainSeq.addAll(summSeq);
          }
            else if("SIMPLE".equals(
              (String)EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE"))) {
                 if(!EMGCInstaller.b_onlyConfig)
                 mainSeq.addAll(basicSeq);
              mainSeq.add("EMGCDatabaseConnectionDlgonNext");
              mainSeq.add("EMGCLcmUseronNext");
                mainSeq.add("ConfigSharedLocationOnNext");
                mainSeq.addAll(summSeq);
            }
            // LATER configuration type sequence
            else if("LATER".equals(
                (String)EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE"))) {
                      // LATER always includes the prefix, even for config-only runs, and ends on
                      // summary without the port step.
                      mainSeq.addAll(basicSeq);
                      mainSeq.add("EMGCPluginSelectionDlgonNext");
                      mainSeq.add("EMGCSummaryDlgonNext");
            }
            }
      else {
          // Plugins-only silent run: plugin selection, then summary.
          mainSeq.add("EMGCPluginSelectionDlgonNext");
          mainSeq.add("EMGCSummaryDlgonNext");
      }

      // A CONFIGURATION_TYPE that matches none of the branches leaves mainSeq empty and gives a
      // zero-length silentFlow. The array is sized to the list and filled in list order.
      silentFlow = new String[mainSeq.size()];

      Iterator e = mainSeq.iterator();
      int index = 0;
      while(e.hasNext()) {
           silentFlow[index++]=(String)e.next();
      }
      for(Object seq : mainSeq){
          EMGCLoggingUtil.writeToLog("sequnce followed: "+(String)seq);
  }

  }

  /**
   * Fixed one-step flow for a plain install; each call returns a new array.
   */
  public static String[] getSilentFlowForJustInstall() {
      return new String[]
          {"EMGCSummaryDlgonNext"};
  }


}
