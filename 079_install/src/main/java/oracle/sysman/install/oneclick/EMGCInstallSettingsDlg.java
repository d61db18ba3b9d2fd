/*
 * Builds the install-settings wizard page. On it the user picks a fresh install (simple, advanced
 * or software-only configuration) or an upgrade of an existing home (complete or software-only),
 * and the page turns that choice into shared static install flags, sequencer indexes and entries
 * in the OUI input map. The page is a lazily created singleton. Its constructor builds the panel
 * and then attaches the action listener. The panel's upgrade section holds a table of upgradable
 * homes with one radio button per row. Each radio-button action rewrites the flags and sequencer
 * indexes at once. The page validation listener writes the final map keys when the wizard
 * validates the page and, for upgrades, runs the next-step upgrade checks. Table edits record the
 * selected old home and version and push a host name into the upgrade location page.
 */
package oracle.sysman.install.oneclick;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.validate.JTextValidationComponent;
import oracle.bali.ewt.validate.ValidationMessagePane;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.oii.oiii.OiiiVersion;

/**
 * Dialog class which is used to get the user inputs of the install modes, install types.
 */
class EMGCInstallSettingsDlg extends EMGCWizardPage
{
  
  /**
   * Chooses a fresh install. It stays null when configuring an existing upgrade (configure-only
   * with B_UPGRADE, or b_config with B_UPGRADE), so every use below checks it for null first.
   */
  JRadioButton m_freshRadioButton;
  JRadioButton m_upgradeRadioButton;
  JLabel configNowAdvDesc;
  /**
   * The three fresh-install configuration buttons and the two upgrade-option buttons below are
   * created only outside configure-only mode. In configure-only mode they stay null, which is why
   * the listener and handlers test b_onlyConfig before touching them.
   */
  JRadioButton m_simpleInstallRadioButton;
  JRadioButton m_advancedInstallRadioButton;
  JRadioButton m_softwareonlyRadioButton;
  JRadioButton m_completeUpgradeRadioButton;
  JRadioButton m_softwareonlyUpgradeRadioButton;
  MultiLineLabel m_upgradePageDescription;
  /**
   * Table of upgradable homes. Column 0 holds a radio button per row, column 1 the base directory
   * and column 2 the version.
   */
  JTable m_oracleHomesInfoTable;
  JScrollPane upgradeHomesScrollPane;
  DefaultTableModel oraclehomesTableModel;
  /**
   * Base directory of the row whose radio button is selected. TableValidationListener sets it, and
   * it remains null until the table model first fires a change.
   */
  String selectedOldOracleHome = null;
  /**
   * Version text of the selected home, set together with selectedOldOracleHome. It is parsed into
   * an OiiiVersion when the host name is derived from the old home.
   */
  String oldHomeVersion = null;

  String selectedOldOracleHomeName;
  Object HomeInfo[][];
  JPanel confPanel = new JPanel(new GridBagLayout());
  JPanel upgPanel = new JPanel(new GridBagLayout());
  /**
   * Row count of the homes table, set while the table is built. It bounds the loops in
   * reShowTable, so it must equal radioBtn.length.
   */
  int totalHomesForUpgrade = 0 ;
  static boolean  UpgradeDbHome=false;
  /**
   * One button per table row, all added to group1, so at most one row can be selected at a time.
   */
  JRadioButton radioBtn[];
  ButtonGroup group1;
  public static int count =0;
  JTextValidationComponent v_hostNameTF;
  JTextValidationComponent v_agentBaseTF;

  protected JPanel m_mainPanel;
  /**
   * Holds the single page instance that getInstance creates on first use.
   */
  private static EMGCInstallSettingsDlg EMGCInstallSettingsDlgObject=null;
  //current install type ,by default simple
  public static String Install_type_for_cloud = "simple";
  
  /**
   * Builds the page in a fixed order. createMainPanel must run before
   * EMGCInstallSettingsDlgListener is constructed, because that listener registers itself on the
   * radio buttons, and those fields are still null until the panel is built.
   */
  private EMGCInstallSettingsDlg()
  {
    // The fourth argument picks a different help topic key when the installer runs in
    // configure-only mode.
    super
      (new JLabel(),
       ResourceBundleManager.getString("cs_installSettings_dlg_title"),
       ResourceBundleManager.getString("cs_installSettings_dlg_title"),
       EMGCInstaller.b_onlyConfig
       ?"em_install_cs_select_install_type_configgc_script"
       : "em_install_cs_select_install_type"
      );
    EMGCUtil.useOracleLookAndFeel();
    m_mainPanel = createMainPanel();
    setContent(m_mainPanel);
    setBranching(true);
    AddValidatorstoWizardPage();
    addWizardValidateListener(new PageValidationListener());
    // The listener attaches itself to the buttons in its own constructor, so no reference to it
    // needs to be kept.
    new EMGCInstallSettingsDlgListener();
  }

  /**
   * Lazily creates the page on the first call and returns the same object afterwards. Static code
   * such as prepareForNoSeedInstall and the listeners reach the live button state through this
   * method, so calling it before the page exists builds the whole panel as a side effect.
   */
  public static EMGCInstallSettingsDlg getInstance()
  {
	  if(EMGCInstallSettingsDlgObject == null)
	  {
		  EMGCInstallSettingsDlgObject = new EMGCInstallSettingsDlg();
		  return EMGCInstallSettingsDlgObject;
	  }
	  else
	  {
		  return EMGCInstallSettingsDlgObject;
	  }
   }
  
  public WizardPage getwizardPage()
  {
    return this;
  }

  public JPanel getmainPanel()
  {
    return m_mainPanel;
  }
  /**
   * Builds the side billboard for this page's help topic. The empty panel created first is
   * replaced by the one ShowDynamicLink returns.
   */
  public Component m_createbillBoardPanel()
 {
		JPanel jp = new JPanel();
		ShowDynamicLink obj = new ShowDynamicLink(helpTopicID);
		jp = obj.setBillboard();
		return jp;
 }
	  
// --------------------------------------------------------------------------
// GETTER AND SETTER METHODS
// --------------------------------------------------------------------------

	/**
	 * This Function is called to get the Selected OLD OMS/AGENT HomeInfo.
	 */
	public Object[][] getHomeInfo() {
		return HomeInfo;
	}

	/**
	 * This Function is called to get the Selected OLD OMS/AGENT Home Information.
	 */

	public String getSelectedOldHomes() {
		// Returns null until a table change has selected a row.
		return selectedOldOracleHome;
	}
/**This method is called to get the old Home version */
	
	public String getOldHomeVersion() {
	return oldHomeVersion;
}
	
	/**
	 * Has an empty body; it is called once from the constructor.
	 */
	public void AddValidatorstoWizardPage()
	{
	}

  /**
   * Creates the radio buttons that fit the current mode and places them in one of two grid
   * layouts. The upgrade description and homes table are added only when the machine is not clean
   * and upgradable homes exist. In that case the grid panel itself is returned; otherwise it is
   * returned wrapped in a BorderLayout panel at its north side.
   */
  private JPanel createMainPanel()
  {
	  JLabel configLaterDesc;
    JPanel installTypesPanel = new JPanel();
    
    //Creating Descriptions to display
    m_upgradePageDescription=EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager.getString("cs_upgradePageDescription"));
    Dimension dimensionObject=m_upgradePageDescription.getPreferredSize();
    // Keeps the label's width but sets its height to half plus 10 pixels. For example, a preferred
    // height of 60 becomes 40.
    m_upgradePageDescription.setPreferredSize(new Dimension((int)dimensionObject.getWidth(), (int)(dimensionObject.getHeight()/2+10)));
    
    //JScrollPane Display Old Homes For Upgrade
    upgradeHomesScrollPane=m_createupgradeTblSCrollPane();
    
    new JPanel(new GridBagLayout());
    
    //  JRadioButtons for Install types
    ButtonGroup installTypesButtonGrp=new ButtonGroup();

    // JLabels for describe configuration options
    JLabel m_confOptions =   EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_installSettings_dlg_option"));
    JLabel m_confSettings =  EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_installSettings_dlg_confsetting"));
    configLaterDesc =  EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_installSettings_dlg_conflater_desc"));
    configLaterDesc.setSize(8, 1);

    // JLabel describing the configure later option
    JLabel m_configLater = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_installSettings_dlg_conflater"));
    EMGCUtil.setBoldFont(m_configLater);

    // ButtonGroups for configuration options
    ButtonGroup ConfOptButtonGrp=new ButtonGroup();

    // ButtonGroups for Upgrade options
    ButtonGroup UpgOptButtonUpgGrp=new ButtonGroup();
    
    // Notes shown for OMS migration
    JLabel mig_start_node1 = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("note_mig_start1"));
    JLabel mig_start_node2 = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("note_mig_start2"));
    JLabel mig_start_node3 = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("note_mig_start3"));
    // In configure-only mode only the fresh and upgrade buttons exist. The fresh label depends on
    // omsMigration, and no fresh button is made when B_UPGRADE is already set.
    if (EMGCInstaller.b_onlyConfig)
    {
        EMGCLoggingUtil.writeToLog("b_onlyConfig block of EMGCInstallSettingDlag");
		if(!EMGCInstallStaticVariables.B_UPGRADE)
    	{
    		if (EMGCInstaller.omsMigration)
    		{
    			m_freshRadioButton = EMGCComponentUtil.createRadioButton(ResourceBundleManager.getString("cs_installSettings_dlg_fresh_software_only_mig"));
    		}else{
    		m_freshRadioButton = EMGCComponentUtil.createRadioButton(ResourceBundleManager.getString("cs_installSettings_dlg_fresh_software_only"));
    		}
    	}
        m_upgradeRadioButton = EMGCComponentUtil.createRadioButton(ResourceBundleManager.getString("cs_installSettings_dlg_upgrade_software_only"));
    }
    else
    {
        EMGCLoggingUtil.writeToLog("Fresh Install invocation");
        // The fresh button is left out when both configuration and upgrade flags are already set.
        if(!(EMGCInstaller.b_config && EMGCInstallStaticVariables.B_UPGRADE))
            m_freshRadioButton = EMGCComponentUtil.createRadioButton(ResourceBundleManager.getString("cs_installSettings_dlg_fresh"));

        // Upgrade migration label when the upgrade migration flag is passed
        if(EMGCInstaller.isUpgMigFlagPassed())
        {
        	m_upgradeRadioButton = EMGCComponentUtil.createRadioButton(ResourceBundleManager.getString("cs_upgradeOptSelect_dlg_upgMig"));
        }
        else
        {
        	m_upgradeRadioButton = EMGCComponentUtil.createRadioButton(ResourceBundleManager.getString("cs_installSettings_dlg_upgrade"));
        }
        m_softwareonlyRadioButton = EMGCComponentUtil.createRadioButton(ResourceBundleManager.getString("cs_installSettings_dlg_conflater"));
        m_upgradeRadioButton.setOpaque(false);
        m_simpleInstallRadioButton = EMGCComponentUtil.createRadioButton(ResourceBundleManager.getString("cs_installSettings_dlg_confnow"));
        m_simpleInstallRadioButton.setOpaque(false);
        m_advancedInstallRadioButton = EMGCComponentUtil.createRadioButton(ResourceBundleManager.getString("cs_installSettings_dlg_confnowadv"));
        m_completeUpgradeRadioButton=EMGCComponentUtil.createRadioButton(ResourceBundleManager.getString("cs_installSettings_dlg_upgrade_now"));
        m_softwareonlyUpgradeRadioButton=EMGCComponentUtil.createRadioButton(ResourceBundleManager.getString("cs_installSettings_dlg_upgrade_bit_config_later"));
        

        // Simple configuration is the default choice among the three fresh-install options.
        m_simpleInstallRadioButton.setSelected(true);
        m_advancedInstallRadioButton.setOpaque(false);
        m_softwareonlyRadioButton.setOpaque(false);
        m_completeUpgradeRadioButton.setOpaque(false);
        m_softwareonlyUpgradeRadioButton.setOpaque(false);
        
        configNowAdvDesc = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_installSettings_dlg_confnowadv_desc"));
        configNowAdvDesc.setSize(10, 2);
        // The three configuration choices share one group and the two upgrade choices share
        // another. Both groups are independent of installTypesButtonGrp, so selecting fresh or
        // upgrade does not clear them; the listener enables and disables them instead.
        ConfOptButtonGrp.add(m_simpleInstallRadioButton);
        ConfOptButtonGrp.add(m_advancedInstallRadioButton);
        ConfOptButtonGrp.add(m_softwareonlyRadioButton);
        UpgOptButtonUpgGrp.add(m_completeUpgradeRadioButton);
        UpgOptButtonUpgGrp.add(m_softwareonlyUpgradeRadioButton);

    }
    // Fresh is preselected only when the configuration flag is not already set.
    if ((m_freshRadioButton != null)) 
    {
    	if(!EMGCInstaller.b_config){
    		m_freshRadioButton.setSelected(true);
    	}
      m_freshRadioButton.setOpaque(false);
      installTypesButtonGrp.add(m_freshRadioButton);
    }
    	m_upgradeRadioButton.setOpaque(false);
    // Upgrade joins the fresh/upgrade group except when configure, install and
    // software-only-plugin flags are all set. In that case it is not mutually exclusive with the
    // fresh button.
    if (!(EMGCInstaller.b_config && EMGCInstaller.b_install
			&& EMGCInstaller.b_installPlugin_inSW)) {
		installTypesButtonGrp.add(m_upgradeRadioButton);
	}
    // JPanels for holding action JLabels and JComponents
    installTypesPanel.setOpaque(false);
    installTypesPanel.setLayout(new GridBagLayout());

    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BorderLayout());

    // Applies the initial enabled or greyed state to the homes table. This needs
    // m_upgradeRadioButton and the table to exist already. With B_UPGRADE false at start, the
    // table is greyed.
    reShowTable();

    // Compact layout for configure-only or database-prerequisite runs: fresh at grid row 1,
    // migration notes at rows 5 to 7, upgrade at row 2 with its description and table at rows 5
    // and 6.
    if (EMGCInstaller.b_onlyConfig  || EMGCInstallStaticVariables.showDbPreReqPageOnly )
    {
      if (m_freshRadioButton != null) 
      {
    		  installTypesPanel.add(m_freshRadioButton,  new GridBagConstraints(0, 1, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 25, 10, 2), 1, 1));
    		  
    		  if(EMGCInstaller.omsMigration)
    	       {
    	    	   installTypesPanel.add(mig_start_node1,  new GridBagConstraints(0, 5, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 60, 2, 20), 1, 1));
    		       installTypesPanel.add(mig_start_node2,  new GridBagConstraints(0, 6, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 60, 2, 20), 1, 1));
    	    	   installTypesPanel.add(mig_start_node3,  new GridBagConstraints(0, 7, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(4, 60, 2, 20), 1, 1));
    	       }
      }
      
     
      // The upgrade controls are shown only when the machine is not clean and upgradable homes
      // exist.
      if(!EMGCOUIInstaller.isCleanMachine() && EMGCUpgradeSelection.isUpgradeableHomesPresent()  )// Check for clean machine inspite of grid control
      {
    	  // The upgrade button and table are laid out unless configure and install flags are both
    	  // set, though the database-prerequisite run shows them in either case.
    	  if(EMGCInstallStaticVariables.showDbPreReqPageOnly || !EMGCInstaller.b_config || !EMGCInstaller.b_install)
		   {
			   installTypesPanel.add(m_upgradeRadioButton,     new GridBagConstraints(0, 2, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 25, 10, 2), 1, 1));
			   
			   installTypesPanel.add(m_upgradePageDescription, new GridBagConstraints(0, 5, 3, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(4, 58, 2, 2), 0, 0));
			   installTypesPanel.add(upgradeHomesScrollPane,   new GridBagConstraints(0, 6, 3, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(4, 58, 20, 2), 0, 0));
		   }
    	  // Upgrade stays disabled for a configure-only run that is not an upgrade
    	  if(EMGCInstaller.b_onlyConfig && (!(EMGCInstallStaticVariables.B_UPGRADE)))
    	  {
    		  m_upgradeRadioButton.setEnabled(false);    		  
    	  }
    	  else
    	  {
    		  m_upgradeRadioButton.setEnabled(true);    		   
    	  }
      }
      // Glue absorbs the spare vertical space so the controls stay packed at the top.
      installTypesPanel.add(Box.createVerticalGlue(),      new GridBagConstraints(0, 7, 3, 3, 0.5, 0.2, GridBagConstraints.WEST, 1, new Insets(2, 2, 2, 2), 0, 0));
    }
    else
    {
       // Full layout by grid row: fresh at 1, simple, advanced and software-only at 2 to 4, the
       // configure-later description at 5, upgrade and its two options at 6 to 8, the description
       // at 9, the homes table at 10 and glue at 14.
       if (m_freshRadioButton != null) 
       {
    		    installTypesPanel.add(m_freshRadioButton,    new GridBagConstraints(0, 1, 3, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 5, 2, 2), 1, 1));
       }
       
     //Simple Install Button
       installTypesPanel.add(m_simpleInstallRadioButton,    new GridBagConstraints(0, 2, 3, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 50, 4, 2), 1, 1));
       
     //Advane Install Button
       installTypesPanel.add(m_advancedInstallRadioButton,  new GridBagConstraints(0, 3, 3, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 50, 6, 2), 1, 1));
       
       //Software Only Button
       installTypesPanel.add(m_softwareonlyRadioButton,     new GridBagConstraints(0, 4, 3, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 50, 8, 2), 1, 1));
       installTypesPanel.add(configLaterDesc,    new GridBagConstraints(0, 5, 3, 1, 0.1, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(2, 60, 2, 20), 1, 1));
     
      if (!EMGCOUIInstaller.isCleanMachine()   && EMGCUpgradeSelection.isUpgradeableHomesPresent() )// Check for clean machine inspite of grid control
      {
       installTypesPanel.add(m_upgradeRadioButton, new GridBagConstraints(0, 6, 3, 1, 0.1, 0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 8, 2), 1, 1));
      //Upgrade options
      installTypesPanel.add(m_completeUpgradeRadioButton,    new GridBagConstraints(0, 7, 3, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 50, 4, 2), 1, 1));
      installTypesPanel.add(m_softwareonlyUpgradeRadioButton,    new GridBagConstraints(0, 8, 3, 1, 0.1, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(2, 50, 4, 2), 1, 1));
      installTypesPanel.add(m_upgradePageDescription, new GridBagConstraints(0, 9, 3, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(3, 58, 2, 2), 0, 0));
      installTypesPanel.add(upgradeHomesScrollPane,   new GridBagConstraints(0, 10, 3, 1, 1.0, 0.5, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(2, 58, 12, 2), 0, 0));
      }
      installTypesPanel.add(Box.createVerticalGlue(),      new GridBagConstraints(0, 14, 1, 1, 0.5, 0.1, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 2, 2, 2), 0, 0));
    }
    
    // A second TableValidationListener is registered here; m_createupgradeTblSCrollPane already
    // added one, so each model change runs the selection update twice.
    oraclehomesTableModel.addTableModelListener(new TableValidationListener());
    mainPanel.add("North", installTypesPanel);
    
    // Uses the same clean-machine and homes test as the layout above to choose between the bare
    // grid panel and the wrapped panel.
    if (!EMGCOUIInstaller.isCleanMachine() && EMGCUpgradeSelection.isUpgradeableHomesPresent()  )// Check for clean machine inspite of grid control
      return installTypesPanel;
    else
      return mainPanel;
  }
  /** * setting variables and UI sequence to do no seed install */
   static void prepareForNoSeedInstall()
  {
     // Switches the shared state to a no-seed install. It sets the install type, summary file and
     // response file, fills OUIInputMap, picks the sequencer index in interactive modes, and then
     // validates the matching XML and sets defaults.
     EMGCLoggingUtil.writeToLog("EMGCInstallSettingDlg: calling prepareForNoSeedIstall : b_installPlugin_inSW :"+ EMGCInstaller.b_installPlugin_inSW+"  b_install: "+EMGCInstaller.b_install+"  B_UPGRADE: "+EMGCInstallStaticVariables.B_UPGRADE );
    //prepare for the noseed install..
    EMGCInstallStaticVariables.INSTALL_TYPE = 1;
    // The summary and response files must be switched before the response file is read below,
    // because readFromRspFile reads currentRspFile.
    EMGCInstallStaticVariables.CurrentInstallSummaryFile = EMGCInstallStaticVariables.noseedSummaryFileName;
    EMGCInstallStaticVariables.currentRspFile = EMGCInstallStaticVariables.noseedResponseFile;

    // A GUI install starts from a new, empty map, so values from an earlier pass are dropped.
    // Other modes keep the existing map.
    if(EMGCInstaller.isGUI() && EMGCInstaller.b_install)
    {
      EMGCInstallStaticVariables.OUIInputMap = new HashMap<>();
     }

    if((EMGCInstaller.isGUI() || EMGCInstaller.isSilentInstall()  ) && EMGCInstaller.b_install)
    {
      // Loads the no-seed response file into the map, in GUI or silent install mode only.
      EMGCUtil.readFromRspFile(EMGCInstallStaticVariables.currentRspFile,EMGCInstallStaticVariables.OUIInputMap);
    }

    // Command-line options are copied last, so they override response-file values under the same
    // key.
    EMGCInstallStaticVariables.OUIInputMap.putAll(EMGCInstaller.CmdLineOptionsHashMap);
    // Silent installs leave the sequencer alone. Otherwise, for a fresh install, configure-only
    // goes to 1, simple to 5 and any other choice to 1. For an upgrade, configure-only goes to 9,
    // a non-plugin software-only run to 2 and the rest to 8.
    if(!EMGCInstaller.isSilentInstall())
    {
      if(!EMGCInstallStaticVariables.B_UPGRADE)
      {
    	  if(EMGCInstaller.b_onlyConfig)
    	  {
    		  EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(1);
    	  }
          else if(getInstance().m_simpleInstallRadioButton.isSelected())
          {
            EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(5);
          }
          else
          {
            EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(1);
          }
      }
      else      
      {
    	  if(EMGCInstaller.b_onlyConfig)
    	  EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(9);
		else if (!EMGCInstaller.b_installPlugin_inSW)
              EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(2);
		else
			EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(8);
      }
    }
     // Validation Requirements ....
    Thread validateXmlThread=new Thread()
    {
      // Chooses the upgrade or no-seed validation XML, creates the shared component validator from
      // the current install type and map, and checks the XML against the schema. If strict
      // validation is on and the check fails, the process exits; otherwise defaults are set.
      public void run()
      {
        boolean retVal;
        String xmlFile = "";
        // B_UPGRADE is read when the body runs, not when the thread object is created.
        if(EMGCInstallStaticVariables.B_UPGRADE)
        {
          xmlFile = EMGCInstallStaticVariables.upgradeValidateXmlFile;
          // A downloaded validation xml location overrides the default file
          String downloadedXmlLocation = System.getProperty("oracle.installer.validationXMLS");
          // A non-empty oracle.installer.validationXMLS property replaces the default file. For
          // example, a value of dir gives dir plus the separator plus upgrade_validate.xml.
          if( downloadedXmlLocation!=null && downloadedXmlLocation.length()!=0)
              xmlFile=downloadedXmlLocation + File.separator +"upgrade_validate.xml";
        }
        else{
          // default no seed validation xml
          xmlFile = EMGCInstallStaticVariables.noseedValidteXmlFile;
          // A downloaded validation xml location overrides the default file
          String downloadedXmlLocation = System.getProperty("oracle.installer.validationXMLS");
          // The no-seed case follows the same override rule, with the file name
          // noseed_validate.xml.
          if( downloadedXmlLocation!=null && downloadedXmlLocation.length()!=0)
              xmlFile=downloadedXmlLocation + File.separator +"noseed_validate.xml";
        }

        //set the xsd file which will give the required schema for validation
        String schemaFile = EMGCInstallStaticVariables.schemaFile;

        // create the EMGCComponentValidator before validating the xml against the schema
        EMGCInstallStaticVariables.emgcValidator = new EMGCComponentValidator(EMGCInstallStaticVariables.INSTALL_TYPE,EMGCInstallStaticVariables.OUIInputMap);

        EMGCLoggingUtil.debug("schemaFile"+schemaFile);
        // The result only matters when strictXmlValidation is set. Without it, a schema mismatch
        // is logged and defaults are still applied.
        retVal=EMGCInputValidation.validateXmlWithSchema(xmlFile,schemaFile);
        EMGCLoggingUtil.debug("validatexmlwithschema value " +retVal);
        if(EMGCInstallStaticVariables.strictXmlValidation)
          if(!retVal)
          {
        	  EMGCLoggingUtil.debug("Exiting as the "+xmlFile+"xml file is not valid according to the schema"+schemaFile , true);
        	  // Ends the whole installer process with status 1, and this can happen from inside
        	  // the background thread.
        	  System.exit(1);
          }

        //nothing wrong happened with the validation and schema. lets go for setting default values
        EMGCInputValidation.setDefaultValues();
      }
    };
    //in GUI mode for a fresh install the validation runs in a background thread.
    if(EMGCInstaller.isGUI()&& !(EMGCInstallStaticVariables.B_UPGRADE)){
      // With start(), the validation runs concurrently, so the method returns before defaults are
      // set. With run(), it executes on the calling thread and the defaults are in place before
      // the method returns.
      validateXmlThread.start();
    }else{
      validateXmlThread.run();
    }
  }

  /**
   * Hook run before this page is displayed. In GUI mode outside configure-only, it points the
   * dynamic wizard at the shared validation message pane from EMGCWizardFlow.
   */
  public void toDoPriorShowingThisPage()
  {
      // Use the wizard's validation message pane
      if(EMGCInstaller.isGUI() && !EMGCInstaller.b_onlyConfig)
      {
       ValidationMessagePane newPane = EMGCWizardFlow.getValidationPane();
       EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane (newPane);
      }
  }

   public void reShowTable()
   {
     // The table is live only when both the upgrade flag is set and the upgrade button is
     // selected. Every other state greys out the description, table, scroll bars and row buttons.
     if(EMGCInstallStaticVariables.B_UPGRADE && m_upgradeRadioButton.isSelected())
     {
       m_upgradePageDescription.setEnabled(true);
       m_oracleHomesInfoTable.setEnabled(true);
       upgradeHomesScrollPane.getHorizontalScrollBar().setEnabled(true);
       upgradeHomesScrollPane.getVerticalScrollBar().setEnabled(true);
       upgradeHomesScrollPane.getViewport().getView().setEnabled(true);
       m_oracleHomesInfoTable.setForeground(Color.BLACK);
       m_oracleHomesInfoTable.getTableHeader().setForeground(Color.BLACK);
       m_oracleHomesInfoTable.setColumnSelectionAllowed(true);
       m_oracleHomesInfoTable.setAutoscrolls(true);
       m_oracleHomesInfoTable.setGridColor(Color.GRAY);
       m_oracleHomesInfoTable.setCellSelectionEnabled(true);
       m_oracleHomesInfoTable.setFocusable(true);
       // Loops to totalHomesForUpgrade, which equals radioBtn.length, so each row button is
       // switched along with the table.
       for(int i=0;i<totalHomesForUpgrade;i++)
       {
        radioBtn[i].setEnabled(true);
       }
   } else
   {
    m_upgradePageDescription.setEnabled(false);
    m_oracleHomesInfoTable.setEnabled(false);
    upgradeHomesScrollPane.getHorizontalScrollBar().setEnabled(false);
    upgradeHomesScrollPane.getVerticalScrollBar().setEnabled(false);
    upgradeHomesScrollPane.getViewport().getView().setEnabled(false);
    upgradeHomesScrollPane.setAutoscrolls(false);
    m_oracleHomesInfoTable.setColumnSelectionAllowed(false);
    m_oracleHomesInfoTable.setCellSelectionEnabled(false);
    m_oracleHomesInfoTable.setFocusable(false);
    m_oracleHomesInfoTable.setForeground(Color.GRAY);
    m_oracleHomesInfoTable.getTableHeader().setForeground(Color.GRAY);
    m_oracleHomesInfoTable.setGridColor(Color.LIGHT_GRAY);
    for(int i=0;i<totalHomesForUpgrade;i++)
        {
         radioBtn[i].setEnabled(false);
        }
    }
}

/**
 * Handles the radio-button actions. Each selection writes the static install flags and sequencer
 * indexes at once, so the wizard's next pages follow the current choice before the page is
 * validated. The focus and item callbacks have empty bodies.
 */
class EMGCInstallSettingsDlgListener implements ActionListener,ItemListener,FocusListener
  {

    /**
     * Registers on the fresh button only when it exists, and on the five option buttons only
     * outside configure-only mode, matching which fields createMainPanel filled.
     */
    public EMGCInstallSettingsDlgListener()
    {
      if (m_freshRadioButton != null)
        m_freshRadioButton.addActionListener(this);
      m_upgradeRadioButton.addActionListener(this);

      if(!EMGCInstaller.b_onlyConfig)
      {
        m_softwareonlyRadioButton.addActionListener(this);
        m_simpleInstallRadioButton.addActionListener(this);
        m_advancedInstallRadioButton.addActionListener(this);
        m_completeUpgradeRadioButton.addActionListener(this) ;
        m_softwareonlyUpgradeRadioButton.addActionListener(this) ;
      }
    }

    /**
     * First checks the fresh and upgrade buttons, then runs a separate if-chain for the five
     * option buttons. A single event matches at most one source button, so only one branch
     * applies.
     */
    public void actionPerformed(ActionEvent ae)
    {
      // The handler runs only when the fresh button is the source and is now selected. It clears
      // B_UPGRADE, enables the configuration options, disables the upgrade options and routes by
      // the selected configuration.
      if (m_freshRadioButton != null && ae.getSource().equals(m_freshRadioButton) && m_freshRadioButton.isSelected())
      {
        EMGCLoggingUtil.writeToLog("*** Fresh Install Selected ***");
        EMGCInstallStaticVariables.B_UPGRADE = false;
        if(!EMGCInstaller.b_onlyConfig)
        {
          EMGCInstaller.b_noConfig = false;
          EMGCInstaller.b_config = true;
          m_simpleInstallRadioButton.setEnabled(true);
          m_advancedInstallRadioButton.setEnabled(true);
          m_softwareonlyRadioButton.setEnabled(true);
          m_completeUpgradeRadioButton.setEnabled(false);
          m_softwareonlyUpgradeRadioButton.setEnabled(false);
          EMGCWizardFlow.InstallDetailsPageSequencer.setSequenceIndex(0);
          reShowTable();
          // Routing follows the remembered option. Simple sets index 5, advanced sets 1, and
          // software-only sets 6 and flips the configure flags to software-only.
          if (m_simpleInstallRadioButton.isSelected())
          {
            EMGCLoggingUtil.writeToLog("*** Simple Install selected ***");
            EMGCInstallStaticVariables.SIMPLE_INSTALL = true;
            EMGCInstaller.b_installPlugin_inSW = false ;
            m_simpleInstallRadioButton.setSelected(true);
            EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(5);
          }
          else if (m_advancedInstallRadioButton.isSelected())
          {
            EMGCLoggingUtil.writeToLog("*** Advance Install selected ***");
            EMGCInstallStaticVariables.SIMPLE_INSTALL = false;
            EMGCInstaller.b_installPlugin_inSW = false ;
            m_advancedInstallRadioButton.setSelected(true);
            EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(1);
          }
          else
          {
            EMGCLoggingUtil.writeToLog("*** Software only install selected ***");
            EMGCInstallStaticVariables.SIMPLE_INSTALL = false;
            EMGCInstaller.b_installPlugin_inSW = true ;
            EMGCInstaller.b_noConfig = true;
            EMGCInstaller.b_config = false;
            EMGCLoggingUtil.writeToLog("Its UI SW only install call hance b_installPlugin_inSW value will be :"+EMGCInstaller.b_installPlugin_inSW);
            m_softwareonlyRadioButton.setSelected(true);
            EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(6);
          }
        }
        else
        {
          EMGCInstallStaticVariables.SIMPLE_INSTALL = false;
          reShowTable();
          EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(1);
        }
        // prepareForNoSeedInstall picks its own index and can overwrite the one just set. For
        // software-only, it sets 1 because simple is not selected, so the check below restores 6.
        prepareForNoSeedInstall();
        if(!EMGCInstaller.b_onlyConfig && m_softwareonlyRadioButton.isSelected())
        {
          EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(6);
        }
      }
      else if (ae.getSource().equals(m_upgradeRadioButton) && m_upgradeRadioButton.isSelected())
      {
        EMGCLoggingUtil.writeToLog("*** Upgrade Selected ***");
        EMGCInstallStaticVariables.SIMPLE_INSTALL = false;
        // configure now or configure later (upgrade flow)
        if(!EMGCInstaller.b_onlyConfig)
        {
          m_simpleInstallRadioButton.setEnabled(false);
          m_advancedInstallRadioButton.setEnabled(false);
          m_softwareonlyRadioButton.setSelected(false);
          m_softwareonlyRadioButton.setEnabled(false);
          // In a database-prerequisite run only a complete upgrade is offered and selected.
          // Otherwise both options are enabled and software-only upgrade is preselected.
          if(EMGCInstallStaticVariables.showDbPreReqPageOnly)
          {
        	EMGCLoggingUtil.writeToLog("Emprereq_kit is true,setting end to end upgrade is true.");
          m_completeUpgradeRadioButton.setEnabled(true);
          m_completeUpgradeRadioButton.setSelected(true);
          m_softwareonlyUpgradeRadioButton.setEnabled(false);
          m_softwareonlyUpgradeRadioButton.setSelected(false);
          }else
          {
        	EMGCLoggingUtil.writeToLog("Emprereq_kit is false,setting enabling s/w only upg as default.");
            m_completeUpgradeRadioButton.setEnabled(true);
            m_softwareonlyUpgradeRadioButton.setEnabled(true);
            m_softwareonlyUpgradeRadioButton.setSelected(true);
          }
        }
        // B_UPGRADE must be true before reShowTable, because the table is enabled only when this
        // flag and the upgrade button are both set.
        EMGCInstallStaticVariables.B_UPGRADE = true;
        if (!EMGCOUIInstaller.isCleanMachine()  && EMGCUpgradeSelection.isUpgradeableHomesPresent())
        {
          reShowTable();
        }
        else
        {
          // With no upgradable homes the user sees an error. The event is cast to Cancelable and
          // cancelled unless validation problems are treated as warnings.
          EMGCPopupUtil.showError(null,"There are no upgradable homes");
          if(!EMGCInstaller.b_validationAsWarnings)
        	  ((Cancelable)ae).cancel();
        }
        if(!EMGCInstaller.b_onlyConfig)
        {
          // Complete upgrade turns configuration on and routes to index 2. Software-only upgrade
          // turns it off, marks plugin software-only and routes to 8.
          if (m_completeUpgradeRadioButton.isSelected())
          {
             EMGCInstaller.b_noConfig = false;
             EMGCInstaller.b_config = true;
             EMGCInstaller.b_installPlugin_inSW = false;
             EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(2);
          }else
          {
              EMGCInstaller.b_noConfig = true;
              EMGCInstaller.b_config = false;
              EMGCInstaller.b_installPlugin_inSW = true;
              EMGCLoggingUtil.writeToLog("EMGCInstallSettingDlg: sw only upgrade : b_installPlugin_inSW :"+ EMGCInstaller.b_installPlugin_inSW);
              EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(8);
          }
          // When a home is already selected, the upgrade location page's host field is prefilled.
          // It takes the ORACLE_HOSTNAME system property if the upgrade-migration and host flags
          // were both passed, and otherwise the host name derived from the old home and its
          // version.
          if(getSelectedOldHomes() != null)
          {
        	  if(EMGCInstaller.isUpgMigFlagPassed() && EMGCInstaller.b_hostPassed )
        	  {
        		  EMGCInstallLocationDetailsDlg.getUpgradeInstance().m_hostNameTF.setText(System.getProperty("ORACLE_HOSTNAME"));
        	  }
        	  else
        	  {
				  EMGCInstallLocationDetailsDlg.getUpgradeInstance().m_hostNameTF.setText(EMGCUpgradeSelectionOnNext.getHostnamefromOldHome(getInstance().getSelectedOldHomes(),new OiiiVersion(getInstance().getOldHomeVersion())));
        	  }
          }
          
        }
        else
        {
          // In configure-only mode both sequencers go to index 1 and 2 directly, since no upgrade
          // option buttons exist.
          EMGCWizardFlow.InstallDetailsPageSequencer.setSequenceIndex(1);
          EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(2);
        }
        (EMGCWizardFlow.getInstance()).upgradeTopLevelSequencer.setSequenceIndex(1);
        if(!EMGCInstaller.b_onlyConfig)
        {
          EMGCWizardFlow.InstallDetailsPageSequencer.setSequenceIndex(1);
        }
        //return to default value
        (EMGCWizardFlow.getInstance()).jvmSequencer.setSequenceIndex(0);
        (EMGCWizardFlow.getInstance()).portPageSequencer.setSequenceIndex(0);

     // loading the upgarde xml file
        EMGCLoggingUtil.debug("Inside installSetting file db user name is "+EMGCInstallStaticVariables.OUIInputMap.get("dbUser"));
        // The upgrade flow always sets the database user name key to sys, overwriting any earlier
        // value.
        EMGCInstallStaticVariables.OUIInputMap.put("s_DBUserName", "sys");
        // In GUI mode the default upgrade validation XML is checked synchronously here. The
        // validationXMLS override used by prepareForNoSeedInstall is not consulted on this path.
        if(EMGCInstaller.isGUI())
        {
          String xmlFile = EMGCInstallStaticVariables.upgradeValidateXmlFile;
          boolean retVal;
          EMGCLoggingUtil.debug("loading xml file for validation is +++++"+xmlFile);
          String schemaFile = EMGCInstallStaticVariables.schemaFile;
          retVal=EMGCInputValidation.validateXmlWithSchema(xmlFile,schemaFile);
          EMGCLoggingUtil.writeToLog("retVal after validation is " +retVal);
          if(EMGCInstallStaticVariables.strictXmlValidation){
            if(!retVal)
            {
              EMGCLoggingUtil.debug("Exiting as the "+xmlFile+"xml file is not valid according to the schema"+schemaFile , true);
              System.exit(1);
            }
          }
          // The install type key is set to NOSEED for upgrades as well, before the defaults are
          // applied.
          EMGCInstallStaticVariables.OUIInputMap.put("EM_INSTALL_TYPE", "NOSEED");
          EMGCLoggingUtil.writeToLog("calling setDefaltValues function");
          EMGCInputValidation.setDefaultValues();
        }
      }
      // Option buttons each set the full flag combination themselves: simple to index 5, advanced
      // to 1, software-only to 6, software-only upgrade to 8 and complete upgrade to 2. The fresh
      // options set the details sequencer to 0 and the upgrade options set it to 1.
      if (ae.getSource().equals(m_simpleInstallRadioButton))
      {
        EMGCLoggingUtil.writeToLog("*** Simple Install Selected ***");
        EMGCInstallStaticVariables.SIMPLE_INSTALL = true;
        EMGCInstaller.b_noConfig = false;
        EMGCInstaller.b_config = true;
        EMGCInstallStaticVariables.B_UPGRADE = false;
        EMGCInstaller.b_installPlugin_inSW = false ;
        // This static field records simple, advance or softwareonly for the selected fresh option.
        Install_type_for_cloud = "simple";
        if(!EMGCInstaller.b_onlyConfig)
        {
          EMGCWizardFlow.InstallDetailsPageSequencer.setSequenceIndex(0);
        }
        EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(5);
      }
      else if (ae.getSource().equals(m_advancedInstallRadioButton))
      {
        EMGCLoggingUtil.writeToLog("*** Advance Install Selected ***");
        EMGCInstallStaticVariables.SIMPLE_INSTALL = false;
        EMGCInstaller.b_noConfig = false;
        EMGCInstaller.b_config = true;
        EMGCInstallStaticVariables.B_UPGRADE = false;
        EMGCInstaller.b_installPlugin_inSW = false ;
        Install_type_for_cloud = "advance";
        if(!EMGCInstaller.b_onlyConfig)
        {
          EMGCWizardFlow.InstallDetailsPageSequencer.setSequenceIndex(0);
        }
        EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(1);

      }
      else if (ae.getSource().equals(m_softwareonlyRadioButton))
      {
        EMGCLoggingUtil.writeToLog("*** Software Only Install Selected ***");
        EMGCInstallStaticVariables.B_UPGRADE =   false;
        EMGCInstallStaticVariables.SIMPLE_INSTALL = false;
        EMGCInstaller.b_installPlugin_inSW = true ;
        EMGCLoggingUtil.writeToLog("EMGCInstallSettingDlg: sw only install with plugins : b_installPlugin_inSW :"+ EMGCInstaller.b_installPlugin_inSW);
        Install_type_for_cloud = "softwareonly";
        if(!EMGCInstaller.b_onlyConfig)
        {
          EMGCWizardFlow.InstallDetailsPageSequencer.setSequenceIndex(0);
        }
        // reShowTable runs after B_UPGRADE is cleared, so the homes table is greyed out.
        reShowTable();

        EMGCInstaller.b_noConfig = true;
        EMGCInstaller.b_config = false;
        EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(6);
      }else if(ae.getSource().equals(m_softwareonlyUpgradeRadioButton))
      {
  	  EMGCLoggingUtil.writeToLog("*** Software Only Upgrade Selected ***");
  	  EMGCInstallStaticVariables.B_UPGRADE =   true;
  	  EMGCInstaller.b_installPlugin_inSW = true ;
  	EMGCLoggingUtil.writeToLog("EMGCInstallSettingDlg: sw only upgrade : b_installPlugin_inSW :"+ EMGCInstaller.b_installPlugin_inSW);
	    if(!EMGCInstaller.b_onlyConfig)
	    {
	    	EMGCWizardFlow.InstallDetailsPageSequencer.setSequenceIndex(1);
	    }
	    // Leaves B_UPGRADE true; the table is enabled only if the upgrade button is also selected.
	    reShowTable();
        EMGCInstaller.b_noConfig = true;
        EMGCInstaller.b_config = false;
        EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(8);
      }
      else if(ae.getSource().equals(m_completeUpgradeRadioButton))
      {
    	  EMGCLoggingUtil.writeToLog("*** Complete Upgrade Selected ***");
    	  EMGCInstallStaticVariables.B_UPGRADE =   true;
    	  EMGCInstaller.b_installPlugin_inSW = false ;
        if(!EMGCInstaller.b_onlyConfig)
        {
        	EMGCWizardFlow.InstallDetailsPageSequencer.setSequenceIndex(1);
        }
        reShowTable();

        EMGCInstaller.b_noConfig = false;
        EMGCInstaller.b_config = true;
        EMGCInstallStaticVariables.emgcSequencer.setSequenceIndex(2);
      }
    }
    /**
     * The focus and item callbacks are required by the interfaces and do nothing.
     */
    public  void focusGained(FocusEvent e)
    {
    }
    public void focusLost(FocusEvent e)
        {
             }
    public void itemStateChanged(ItemEvent e)
    {
    }
  
  }
  /**
   * Standalone preview that shows the panel in a 600 by 400 frame. It calls the private
   * constructor directly, so the singleton field is not set by it.
   */
  public static void main(String a[])
  {
    JFrame frame = new JFrame();
    frame.setSize(600,400) ;

    EMGCInstallSettingsDlg noSeedInstallDlg = new EMGCInstallSettingsDlg();

    frame.add(noSeedInstallDlg.getmainPanel());
    frame.setDefaultCloseOperation(3);
    frame.show();
  }

  /**
   * Builds the homes table in its scroll pane. In silent mode the row count includes agent homes;
   * otherwise it counts only EM seed and OMS homes. Seed homes fill rows from 0 and OMS homes
   * follow. For example, 2 seed and 3 OMS homes in GUI mode give 5 rows: seed at rows 0 and 1, OMS
   * at 2 to 4.
   */
  private JScrollPane m_createupgradeTblSCrollPane()
  {

    String ColumnNames[] = new String[3];
    ColumnNames[0] =ResourceBundleManager.getString("UPG_TBL_HEAD1");
    ColumnNames[1] = ResourceBundleManager.getString("cs_baseDirHeading");
    ColumnNames[2] = ResourceBundleManager.getString("cs_versionHeading");
     int totalHomes=0;
    Object OracleHomesInfo[][] = null;

    List emSeed = null;
    List omses = null;
    List agents = null;

    EMGCGetUpgradeableHomes.getInstance();

    emSeed = EMGCGetUpgradeableHomes.getUpgradableEMSeedHomes();


    omses = EMGCGetUpgradeableHomes.getUpgradableOMSHomes();

    agents =EMGCGetUpgradeableHomes.getUpgradableAgentHomes();

    if(EMGCInstaller.isSilentInstall())
    {
          // In silent mode the extra agent rows get a radio button, but their base directory and
          // version cells are never filled and stay null.
          totalHomes =  emSeed.size() + omses.size() + agents.size();
    }
    else
    {
    	totalHomes =  emSeed.size() + omses.size();
    }
    // Saved in the field so reShowTable can loop over the row buttons later.
    totalHomesForUpgrade = totalHomes;
    EMGCLoggingUtil.debug("Total Homes for upgrade is :"+totalHomes);
    
    OracleHomesInfo = new Object[totalHomes][3];
    radioBtn = new JRadioButton[totalHomes];

        group1 = new ButtonGroup();// A Button Group to group the Radio Buttons so that only one Radio Button is selected .
        for(int i=0;i<totalHomes;i++)
        {
             radioBtn[i] = new JRadioButton("");
             radioBtn[i].setHorizontalAlignment(SwingConstants.CENTER);
             OracleHomesInfo[i][0] = radioBtn[i];// Set The Radio Button Object in the Table
             }


    // Columns 1 and 2 come from each home description's base directory and version.
    for (int i = 0; i < emSeed.size(); i++)
    {
      EMGCOracleHomeDescription desc = (EMGCOracleHomeDescription)emSeed.get(i);
      OracleHomesInfo[i][1] = desc.getbaseDir();
      OracleHomesInfo[i][2] = desc.getVersion();
    }
    int j = emSeed.size();
    for (int i = 0; i < omses.size(); i++)
    {
      EMGCOracleHomeDescription desc = (EMGCOracleHomeDescription)omses.get(i);
      OracleHomesInfo[j][1] = desc.getbaseDir();
      OracleHomesInfo[j][2] = desc.getVersion();
      j++;
    }

    oraclehomesTableModel=new DefaultTableModel();
    // The placeholder identifiers are replaced by the localized names on the next line. getColumn
    // below looks columns up by the UPG_TBL_HEAD1 text, so the names must be set first.
    oraclehomesTableModel.setDataVector(OracleHomesInfo,new Object[]{"JRadioButton","String","String"});

    oraclehomesTableModel.setColumnIdentifiers(ColumnNames);

    for(int i=0;i<totalHomes;i++)
    {
      group1.add(radioBtn[i]);
      
    }

    m_oracleHomesInfoTable =  new JTable(oraclehomesTableModel)
    {
    public void tableChanged(TableModelEvent e)
    {
    super.tableChanged(e);
    repaint();
    }    //The table must be repainted here, for the radio buttons to be shown.
    };
    
    oraclehomesTableModel.addTableModelListener(new TableValidationListener());
    
       // Column 0 draws and edits its JRadioButton values through the radio-button renderer and
       // editor, so clicks reach the grouped buttons.
       m_oracleHomesInfoTable.getColumn(ResourceBundleManager.getString("UPG_TBL_HEAD1")).setCellRenderer(new RadioButtonRenderer());
       m_oracleHomesInfoTable.getColumn(ResourceBundleManager.getString("UPG_TBL_HEAD1")).setCellEditor(new  RadioButtonEditor(new JCheckBox()));
       m_oracleHomesInfoTable.setGridColor(Color.GRAY);
       m_oracleHomesInfoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
       
    // The loop runs for column indexes 0 and 1 only, because ColumnNames.length - 1 is 2. Column 0
    // gets width 2 and a ColumnListener, and column 1 gets 250 / (3 - 2) = 250.
    for (int columnindex = 0; columnindex < ColumnNames.length-1; columnindex++)
    {
      TableColumn column = m_oracleHomesInfoTable.getColumnModel().getColumn(columnindex);
        // the radio button coulmn is of smallest width
       if(columnindex == 0)
       {column.setPreferredWidth(2);
       column.addPropertyChangeListener(new ColumnListener());}
          
       else if(columnindex == 2)
       {column.setPreferredWidth(5);}
       else
       {
       column.setPreferredWidth(250/(ColumnNames.length-2));
       }                                    // The rest of the coulmns are equally distributed.
    }
    
    JScrollPane upgradeInfTableSCrollPane = new JScrollPane( m_oracleHomesInfoTable);
    upgradeInfTableSCrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    upgradeInfTableSCrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    
    return upgradeInfTableSCrollPane;
  }
  
   /**
    * Property-change listener for the radio-button column; its handler has an empty body.
    */
   public class ColumnListener  implements PropertyChangeListener
   {
	 public void propertyChange(PropertyChangeEvent evt) 
	 {
	 }
   }
   

  /**
   * Runs when the wizard validates this page. It records languages and the finish-button text in
   * GUI mode, and adds required values for fresh installs. It then writes UPGRADE and
   * CONFIGURATION_TYPE keys from the selected buttons, and for upgrades runs the next-click
   * upgrade actions, which can cancel the page change.
   */
  private class PageValidationListener implements WizardValidateListener
  {
    public void wizardValidatePage(WizardEvent event)
    {
    	EMGCLoggingUtil.writeToLog("Selected config="+EMGCInstaller.b_config);
    	EMGCOUIInstaller.currentMode = 1;
		if (EMGCInstaller.isGUI()) {
			EMGCProductLanguagesDlg.addSelectedLanguagesToHashMap();
			EMGCUtil.setFinishButtontext();
		}
        // Required values are added only for fresh installs, before the install-type keys below
        // are written.
        if (!(EMGCInstallStaticVariables.B_UPGRADE)) {
          EMGCUtil.AddRequiredValuestoHashMap();
          }
        
        EMGCInstallStaticVariables.OUIInputMap.put("EM_INSTALL_TYPE", "NOSEED");
        
        // Fresh install mapping. Simple writes SIMPLE with MINI deployment size, advanced writes
        // ADVANCED, and both clear dbPassword to an empty string. Software-only writes LATER, and
        // configure-only mode always writes ADVANCED.
        if(m_freshRadioButton != null && m_freshRadioButton.isSelected())
        {
          EMGCInstallStaticVariables.OUIInputMap.put("UPGRADE","FALSE");
          if(!EMGCInstaller.b_onlyConfig)
          {
            if (m_simpleInstallRadioButton.isSelected())
            {
              EMGCInstallStaticVariables.OUIInputMap.put("CONFIGURATION_TYPE", "SIMPLE");
              EMGCInstallStaticVariables.OUIInputMap.put("DEPLOYMENT_SIZE", "MINI");
              EMGCInstallStaticVariables.OUIInputMap.put("dbPassword", "");
            }
            else if (m_advancedInstallRadioButton.isSelected())
            {
              EMGCInstallStaticVariables.OUIInputMap.put("CONFIGURATION_TYPE", "ADVANCED");
              EMGCInstallStaticVariables.OUIInputMap.put("dbPassword", "");
            }
            else if (m_softwareonlyRadioButton.isSelected())
            {
                EMGCInstallStaticVariables.OUIInputMap.put("CONFIGURATION_TYPE", "LATER");
            }
          }
          else
          {
            EMGCInstallStaticVariables.OUIInputMap.put("CONFIGURATION_TYPE", "ADVANCED");
          }
        }
        else if(m_upgradeRadioButton.isSelected())
        {
          // The null checks cover configure-only mode, where both upgrade-option buttons are null.
          // Neither branch then runs and no UPGRADE key is written here.
          if(null!= m_completeUpgradeRadioButton && m_completeUpgradeRadioButton.isSelected())
          {
        	  EMGCLoggingUtil.writeToLog("Complete upgrade button selected");
            EMGCInstallStaticVariables.OUIInputMap.put("UPGRADE", "TRUE");
            EMGCInstallStaticVariables.OUIInputMap.put("CONFIGURATION_TYPE", "ADVANCED");
            EMGCInstallStaticVariables.OUIInputMap.put("UPGRADE_OMS", "true");
          }else if(null != m_softwareonlyUpgradeRadioButton && m_softwareonlyUpgradeRadioButton.isSelected())
          {
        	  EMGCLoggingUtil.writeToLog("select button is upgarde later");
    		  EMGCInstallStaticVariables.OUIInputMap.put("UPGRADE", "TRUE");
    		  EMGCInstallStaticVariables.OUIInputMap.put("CONFIGURATION_TYPE", "LATER");
    		  EMGCInstallStaticVariables.OUIInputMap.put("UPGRADE_OMS", "true");
    		  EMGCLoggingUtil.writeToLog("CONFIGURATION_TYPE"+EMGCInstallStaticVariables.OUIInputMap.get("CONFIGURATION_TYPE"));
          }
        }
        if(EMGCInstallStaticVariables.B_UPGRADE)
        {
          // For a database-prerequisite upgrade, the database detail and LCM user sequencers move
          // to index 1, as the inline notes say.
          if(EMGCInstallStaticVariables.showDbPreReqPageOnly)
          {
	           EMGCWizardFlow.getInstance().dbDetailSequncer.setSequenceIndex(1); // for upgrade only software db need not be provided.
	           EMGCWizardFlow.getInstance().lcmUserDetailSequncer.setSequenceIndex(1);//for upgarde no need LCM details.
          }

          EMGCUpgradeSelectionOnNext oEMGCUpgradeSelectionOnNext = EMGCUpgradeSelectionOnNext.getInstance();
          EMGCReturnType retVal=oEMGCUpgradeSelectionOnNext.actionsOnClickofNext(EMGCInstallStaticVariables.OUIInputMap);
          // An exit code of 3 from the upgrade actions cancels moving past this page, unless
          // validation problems are treated as warnings.
          if(retVal.getExitcode()==3
        	     && !EMGCInstaller.b_validationAsWarnings){
            ((Cancelable)event).cancel();
          }
        }else if (EMGCInstallStaticVariables.showDbPreReqPageOnly)
          EMGCWizardFlow.getInstance().dbDetailSequncer.setSequenceIndex(0);
    }
  }

  /**
   * Keeps the selected old home in step with the table. On every model change it finds the
   * selected row button and copies that row's base directory and version into the page fields.
   */
  private class TableValidationListener implements TableModelListener
  {
      TableValidationListener()
      {
          
      }
      /**
       * Scans rows in order and stops at the first selected button. If none is selected,
       * selectedIndex stays 0, so row 0's values are used. For example, with three rows and the
       * button in row 2 selected, the home and version are read from row 2.
       */
      public void tableChanged(TableModelEvent e)
      {
          int selectedIndex=0;
          int rowCount = oraclehomesTableModel.getRowCount();
          for (int index = 0; index < rowCount; index++)
          {
              JRadioButton val = (JRadioButton)oraclehomesTableModel.getValueAt(index, 0);
              if(val.isSelected())
              {
                  selectedIndex = index;
                  break;
              }
          }
          Object oracleHome= m_oracleHomesInfoTable.getValueAt(selectedIndex,1);
          Object version= m_oracleHomesInfoTable.getValueAt(selectedIndex,2);
          // Null cells leave the previous selection unchanged, which applies to silent-mode agent
          // rows whose cells were never filled.
          if(oracleHome!=null)
              selectedOldOracleHome=oracleHome.toString();

          if(version!=null){
              oldHomeVersion=version.toString();
             
              // The host name on the upgrade location page is refreshed only outside
              // configure-only mode. It uses the same choice between the ORACLE_HOSTNAME property
              // and the old-home host as the upgrade action handler.
              if(!EMGCInstaller.b_onlyConfig)
              {
            	  if(EMGCInstaller.isUpgMigFlagPassed() && EMGCInstaller.b_hostPassed)
            	  {
            		  EMGCInstallLocationDetailsDlg.getUpgradeInstance().m_hostNameTF.setText(System.getProperty("ORACLE_HOSTNAME"));
            	  }
            	  else
            	  {
				 EMGCInstallLocationDetailsDlg.getUpgradeInstance().m_hostNameTF.setText(EMGCUpgradeSelectionOnNext.getHostnamefromOldHome(getInstance().getSelectedOldHomes(),new OiiiVersion(getInstance().getOldHomeVersion()))); 
            	  }
              }

              }
      }
      private void repaint() {
		}
      
   }

  /**
   * Counts EM seed, OMS and agent homes together, in every mode, and returns true when the sum is
   * above zero. For example, 0 seed, 0 OMS and 1 agent home returns true, even though the GUI
   * homes table would then have no rows.
   */
  public static boolean isUpgradeableHomesPresent()
  {
    List emSeed = null;
    List omses = null;
    List agents = null;
    int  noOfHomes=0;

    EMGCGetUpgradeableHomes.getInstance();

    emSeed=     EMGCGetUpgradeableHomes.getUpgradableEMSeedHomes();

    omses = EMGCGetUpgradeableHomes.getUpgradableOMSHomes();

    agents = EMGCGetUpgradeableHomes.getUpgradableAgentHomes();

    noOfHomes=emSeed.size()+omses.size()+agents.size();

    if(noOfHomes >0)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
}
