/*
 * Builds one installer wizard page that collects the middleware home location, the agent base
 * directory and the host name, plus an optional cloud database checkbox, in a fresh-install
 * variant and an upgrade variant. Each variant is created lazily as its own static instance. The
 * constructor builds the panel first, then wraps its text fields in validators, then attaches the
 * page validator and the button listener, which all depend on those fields already existing.
 * Before the page is shown, a stored middleware home ending in oms_home is cut back to its parent.
 * When the page validates, it writes oms_home and ext_oms_home paths into OUIInputMap and
 * CommonHashMap and runs the next-step handler, whose exit code 3 can cancel the move.
 */
package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.validate.JTextValidationComponent;
import oracle.bali.ewt.validate.JTextValidationHandler;
import oracle.bali.ewt.validate.ValidationComponent;
import oracle.bali.ewt.validate.ValidationMessagePane;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;

/**
 * Pages are obtained only through getInstance or getUpgradeInstance, because the constructor is
 * private.
 */
class EMGCInstallLocationDetailsDlg
        extends EMGCWizardPage
{
    /**
     * The component name of this field is the key its value is stored under in OUIInputMap and
     * CommonHashMap, both before the page is shown and after it validates.
     */
    JTextField          middlewareHomeLocation;
    JButton             middlewareHomeBrowseButton;
    /**
     * m_agentBaseDirTF stays null when EMGCInstaller.b_skipAgentUpgrade is true at the time the
     * panel is built, because createMainPanel creates the agent row only when that flag is false.
     */
    JTextField          m_hostNameTF, m_agentBaseDirTF, m_oldBaseLabelTF;
    /**
     * Null under the same condition as m_agentBaseDirTF, which is why the listener registers on it
     * only when agent upgrade is not skipped.
     */
    JButton             agentHomeBrowseButton;
    /**
     * Created only when INSTALL_TYPE is 1 or 3 and otherwise left null, so every use in the
     * listener checks it for null first.
     */
    JCheckBox m_cloudDB;
    protected JTextValidationComponent v_middlewareHomeLocation;
    /**
     * These are assigned only in AddValidatorstoWizardPage, under the b_skipAgentUpgrade and
     * upgrade-migration flag checks, so they can stay null.
     */
    JTextValidationComponent v_hostNameTF, v_agentBaseTF;
    protected JPanel    m_mainPanel;
    //Singleton Instances
    private static  EMGCInstallLocationDetailsDlg EMGCInstallLocationDetailsDlgObj = null;
    /**
     * Upgrade flows get a separate page object from fresh installs, so values typed in one variant
     * do not show up in the other.
     */
    private static EMGCInstallLocationDetailsDlg EMGCInstallLocationDetailsDlgUpgObj = null;

    /**
     * Selects the upgrade behaviour in three places: the cloud row layout, host name validation
     * and cloud checkbox registration.
     */
    private boolean instanceForUpgrade;

    private EMGCInstallLocationDetailsDlg(boolean upgrade)
    {
        // The fourth argument is a different key for upgrade and for fresh install. Both title
        // arguments use the same resource string.
        super(new JLabel(), ResourceBundleManager.getString("cs_installlocationdetails_dlg_title"),ResourceBundleManager.getString("cs_installlocationdetails_dlg_title"), upgrade ? ("em_install_cs_install_details_one_sys") :
                "em_install_cs_install_details_fresh_and_two_sys");
        instanceForUpgrade = upgrade;
        EMGCUtil.useOracleLookAndFeel();
        // The panel has to be built before the validators and the listener are added, because both
        // use the text fields and buttons it creates.
        m_mainPanel = createMainPanel(upgrade);
        setContent(m_mainPanel);
        AddValidatorstoWizardPage(upgrade);
        addWizardValidateListener(new PageValidationListener());
        // The listener registers itself on the buttons inside its constructor, so no reference to
        // it is kept.
        new EMGCInstallLocationDlgListener();
    }
    /**
     * Created on the first call. Later calls return the same page, so values typed earlier are
     * still there when the user returns to it.
     */
    public static EMGCInstallLocationDetailsDlg getInstance() {
        if (EMGCInstallLocationDetailsDlgObj == null) {
            EMGCInstallLocationDetailsDlgObj = new EMGCInstallLocationDetailsDlg(false);
        }
        return EMGCInstallLocationDetailsDlgObj;
    }
    public static EMGCInstallLocationDetailsDlg getUpgradeInstance() {
        if (EMGCInstallLocationDetailsDlgUpgObj == null) {
            EMGCInstallLocationDetailsDlgUpgObj = new EMGCInstallLocationDetailsDlg(true);
        }
        return EMGCInstallLocationDetailsDlgUpgObj;
    }
    public WizardPage getwizardPage()
    {
        return this;
    }
    public JPanel getmainPanel()
    {
        return m_mainPanel;
    }
    @Override   
    public Component m_createbillBoardPanel() {
        JPanel jp = new JPanel();
        ShowDynamicLink obj = new ShowDynamicLink(helpTopicID);
        jp =   obj.setBillboard();
        return jp;
    }
    public void AddValidatorstoWizardPage(boolean upgrade)
    {
        // One handler is shared by every field registered below. Each field uses the common
        // emgcValidator, which runs when focus changes.
        JTextValidationHandler handler = new JTextValidationHandler();
        v_middlewareHomeLocation = new JTextValidationComponent(middlewareHomeLocation);
        v_middlewareHomeLocation.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR,EMGCInstallStaticVariables.emgcValidator);
        handler.registerComponent(v_middlewareHomeLocation);
        addValidationComponent(v_middlewareHomeLocation);
        // Puts FULL_HOSTNAME into the validation result map under HOSTNAME whenever validators are
        // added to the page.
        EMGCInputValidation.resultMap.put("HOSTNAME", EMGCInstallStaticVariables.FULL_HOSTNAME);
        // These validators are added only under the same condition that creates the agent row in
        // createMainPanel, so m_agentBaseDirTF is not null here.
        if(!EMGCInstaller.b_skipAgentUpgrade)
        {
        v_agentBaseTF   = new JTextValidationComponent(m_agentBaseDirTF);
        v_agentBaseTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR,EMGCInstallStaticVariables.emgcValidator);
        handler.registerComponent(v_agentBaseTF);
        addValidationComponent(v_agentBaseTF);

        v_hostNameTF   = new JTextValidationComponent(m_hostNameTF);
        v_hostNameTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR,EMGCInstallStaticVariables.emgcValidator);
        handler.registerComponent(v_hostNameTF);
        addValidationComponent(v_hostNameTF);
        }
        // This gives the host name field a validator when the upgrade-migration flag is passed,
        // even if agent upgrade is skipped. If both blocks run, v_hostNameTF refers to this second
        // component.
        if(EMGCInstaller.isUpgMigFlagPassed())
        {
            v_hostNameTF   = new JTextValidationComponent(m_hostNameTF);
            v_hostNameTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR,EMGCInstallStaticVariables.emgcValidator);
            handler.registerComponent(v_hostNameTF);
            addValidationComponent(v_hostNameTF);
        }
    }

    /**
     * This method creates the main panel for this wizard page.
     *
     * @returns JPanel The main panel for this wizard page.
     */
    private JPanel createMainPanel(boolean upgrade)
    {
        JPanel mainPanel = null;
        JPanel installTypesPanel  = null;
        JPanel CloudDB_panel = null;
        //Panel 1 Info Panel
        installTypesPanel = new JPanel(new GridBagLayout());

        JLabel m_mwhLocationLbl =EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_middlewareHomeLabel"));
        m_mwhLocationLbl.setHorizontalAlignment(SwingConstants.RIGHT);
        middlewareHomeLocation  = EMGCComponentUtil.createTextField("ORACLE_MIDDLEWARE_HOME_LOCATION",EMGCInstallStaticVariables.OUIInputMap);
        m_mwhLocationLbl.setLabelFor(middlewareHomeLocation);
        middlewareHomeBrowseButton  = EMGCComponentUtil.createButton(ResourceBundleManager.getString("UI_BTN_BROWSE"));
        installTypesPanel.add(m_mwhLocationLbl,
                new GridBagConstraints(0,0,1,1,0.1,0.0,
                                       GridBagConstraints.NORTHEAST,
                                       GridBagConstraints.HORIZONTAL, new Insets(10,5,2,2), 0,0));
        installTypesPanel.add(middlewareHomeLocation,
                new GridBagConstraints(1,0,1,1,0.1,0.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.HORIZONTAL, new Insets(10,5,2,2), 0,0));
        installTypesPanel.add(middlewareHomeBrowseButton,
                new GridBagConstraints(2,0,1,1,0.0,0.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.NONE, new Insets(10,5,2,2), 0,0));
        // Agent base row, placed at grid row 1. It is left out completely when agent upgrade is
        // skipped, and the host name still sits at row 3.
        if(!EMGCInstaller.b_skipAgentUpgrade)
        {
        JLabel agentBaseLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_agentHomeLabel"));
        agentBaseLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        m_agentBaseDirTF = EMGCComponentUtil.createTextField("AGENT_BASE_DIR",EMGCInstallStaticVariables.OUIInputMap);
        agentBaseLabel.setLabelFor(m_agentBaseDirTF);
        agentHomeBrowseButton   = EMGCComponentUtil.createButton(ResourceBundleManager.getString("UI_BTN_BROWSE1"));
        installTypesPanel.add(agentBaseLabel,
                new GridBagConstraints(0,1,1,1,0.1,0.0,
                                       GridBagConstraints.NORTHEAST,
                                       GridBagConstraints.HORIZONTAL, new Insets(5,5,2,2), 0,0));
        installTypesPanel.add(m_agentBaseDirTF,
                new GridBagConstraints(1,1,1,1,0.1,0.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.HORIZONTAL, new Insets(5,5,2,2), 0,0));
        installTypesPanel.add(agentHomeBrowseButton,
                new GridBagConstraints(2,1,1,1,0.0,0.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.NONE, new Insets(5,5,2,2), 0,0));
        }
        //Panel 2 Host Name Details
        JLabel hostNameLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_hostNameLabel"));
        hostNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        m_hostNameTF = EMGCComponentUtil.createTextField(OneClickConstants.ORACLE_HOSTNAME_LBL,EMGCInstallStaticVariables.OUIInputMap);
        // Prefilled from ORACLE_HOSTNAME. On successful validation the trimmed text is written
        // back to ORACLE_HOSTNAME.
        m_hostNameTF.setText(EMGCInstallStaticVariables.ORACLE_HOSTNAME);
        hostNameLabel.setLabelFor(m_hostNameTF);

        //In case of upgrade hostname should be disabled unless the upgrade-migration flag is passed
        if (upgrade && !EMGCInstaller.isUpgMigFlagPassed()) {
            m_hostNameTF.setEditable(false);
            m_hostNameTF.setEnabled(false);
        }

        // hostName Details
        installTypesPanel.add(hostNameLabel,
                new GridBagConstraints(0,3,1,1,0.1,0.0,
                                       GridBagConstraints.NORTHEAST,
                                       GridBagConstraints.HORIZONTAL, new Insets(5,5,2,2), 0,0));
        installTypesPanel.add(m_hostNameTF,
                new GridBagConstraints(1,3,1,1,0.1,0.0,
                                       GridBagConstraints.NORTHWEST,
                                       GridBagConstraints.HORIZONTAL, new Insets(5,5,2,2), 0,0));
        //Cloud DB option panel
        CloudDB_panel =  new JPanel(new GridBagLayout());
        
        // For other install types CloudDB_panel stays empty and m_cloudDB stays null.
        if (EMGCInstallStaticVariables.INSTALL_TYPE == 1
                || EMGCInstallStaticVariables.INSTALL_TYPE == 3)
        {
            m_cloudDB = EMGCComponentUtil.createCheckBox(ResourceBundleManager.getString("CLOUD_DB_CHECKBOX"),false);
            m_cloudDB.setName("is_CloudDB");
            CloudDB_panel.add(m_cloudDB, new GridBagConstraints(0, 1, 1, 1, 0.2, 0.0,
                                                           GridBagConstraints.NORTHEAST,
                                                           GridBagConstraints.HORIZONTAL,
                                                           new Insets(5, 5, 2, 2), 0, 0));
        }

        mainPanel = new JPanel(new GridBagLayout());
        EMGCLoggingUtil.writeToLog("Type of Install"+EMGCInstallSettingsDlg.Install_type_for_cloud);
        // The cloud row is placed only when ATPD install support is on, the page is the
        // fresh-install instance, and Install_type_for_cloud passes the != comparison against
        // "simple". Otherwise the else branch lays out only the fields.
        if(EMGCInstaller.b_supportATPD_install && !instanceForUpgrade && EMGCInstallSettingsDlg.Install_type_for_cloud!="simple")
        {
            EMGCLoggingUtil.writeToLog("Selected Cloud DB="+EMGCInstaller.b_supportATPD_install);
        mainPanel.add(installTypesPanel,
                      new GridBagConstraints(0,1,1,1,
                                             0.2, 0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.HORIZONTAL,new Insets(0, 0, 0, 0),
                                             0, 0));
        mainPanel.add(CloudDB_panel, new GridBagConstraints(0,2,1,1,
                                             0.2, 0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 10),
                                             0, 0));
        // This glue takes the spare height (weighty 0.7) in the last row, which keeps the rows
        // above it pinned to the top of the page.
        mainPanel.add(javax.swing.Box.createVerticalGlue(),
                      new GridBagConstraints(0,3,1,1,
                                             1.0, 0.7,
                                             GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.BOTH,new Insets(0, 0, 0, 0),
                                             0, 0));

        }
        else
        {
            mainPanel.add(installTypesPanel,
                     new GridBagConstraints(0,1,1,1,
                                            0.2, 0.0,
                                            GridBagConstraints.WEST,
                                            GridBagConstraints.HORIZONTAL,new Insets(0, 0, 0, 0),
                                            0, 0));
                                            // The same glue as the cloud layout, moved up to row 2
                                            // because there is no cloud row.
                                            mainPanel.add(javax.swing.Box.createVerticalGlue(),
                                                 new GridBagConstraints(0,2,1,1,
                                                                        1.0, 0.7,
                                                                        GridBagConstraints.NORTHWEST,
                                                                        GridBagConstraints.BOTH,new Insets(0, 0, 0, 0),
                                                                        0, 0));
        }

        return mainPanel;
    }
    
    @Override
    public void toDoPriorShowingThisPage()
    {
       // Runs only in GUI mode. The map path and the validation pane are left unchanged otherwise.
       if(EMGCInstaller.isGUI())
        {
        String mwHomePath = (String)EMGCInstallStaticVariables.OUIInputMap.get(middlewareHomeLocation.getName());

        EMGCLoggingUtil.writeToLog("Middleware Home from map:"+mwHomePath);
       
        // Undoes the oms_home suffix that wizardValidatePage appends. For example, a stored
        // /u01/mw/oms_home becomes /u01/mw in both maps, so the user sees the base directory again
        // when returning to this page.
        if((mwHomePath!=null && !"".equals(mwHomePath) && mwHomePath.endsWith("oms_home")))
        {
            File mwpath = new File(mwHomePath);
            EMGCInstallStaticVariables.OUIInputMap.put(middlewareHomeLocation.getName(), mwpath.getParent());
            EMGCInstallStaticVariables.CommonHashMap.put(middlewareHomeLocation.getName(), mwpath.getParent());
            EMGCLoggingUtil.writeToLog("Modified middleware Home:"+mwpath.getParent());
            
        }        
            // Sets the wizard to use the validation pane returned by
            // EMGCWizardFlow.getValidationPane() before the page is shown.
            ValidationMessagePane newPane = EMGCWizardFlow.getValidationPane();
            EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(newPane);
        }
        
    }

    //wizard validate page method
    private class PageValidationListener implements WizardValidateListener
    {

        /**
         * Runs field validation and stores the values. It cancels the event (when it is
         * Cancelable) on invalid fields or exit code 3, unless validation issues are treated as
         * warnings. In GUI mode it then fills the next page's fields.
         */
        public void wizardValidatePage(WizardEvent event)
        {
            EMGCLoggingUtil.writeToLog("Selected config="+EMGCInstaller.b_config);
            
            // In config-only mode no field is validated here, and the field values are not written
            // to the maps further down.
            if(!EMGCInstaller.b_onlyConfig )
            {
            v_middlewareHomeLocation.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
            //In case of upgrade, hostname is validated only when the upgrade-migration flag is passed
            if (!instanceForUpgrade || EMGCInstaller.isUpgMigFlagPassed()) {
                v_hostNameTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
            }
            if(!EMGCInstaller.b_skipAgentUpgrade)
            {
            v_agentBaseTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
            }
            }
            // Required values are added to the hash map only outside upgrade.
            if (!EMGCInstallStaticVariables.B_UPGRADE)
            {
               EMGCUtil.AddRequiredValuestoHashMap();
          
            }
            if(areAllFieldsValid())
            {
                if(!EMGCInstaller.b_onlyConfig)
                {
                EMGCInstallStaticVariables.ORACLE_HOSTNAME = m_hostNameTF.getText().trim();
                // Both paths come from the trimmed location text. For example, " /u01/mw " gives
                // /u01/mw/oms_home and /u01/mw/ext_oms_home. getAbsolutePath resolves a relative
                // entry against the working directory.
                File mwpath = new File(middlewareHomeLocation.getText().trim()+File.separator+"oms_home");
                File extOmsHomePath = new File(middlewareHomeLocation.getText().trim()+File.separator+"ext_oms_home");
                EMGCInstallStaticVariables.OUIInputMap.put(middlewareHomeLocation.getName(), mwpath.getAbsolutePath());
                EMGCInstallStaticVariables.CommonHashMap.put(middlewareHomeLocation.getName(), mwpath.getAbsolutePath());
                EMGCInstallStaticVariables.OUIInputMap.put("EXT_OMS_HOME_LOCATION", extOmsHomePath.getAbsolutePath());
                EMGCInstallStaticVariables.CommonHashMap.put("EXT_OMS_HOME_LOCATION", extOmsHomePath.getAbsolutePath());
                if(!EMGCInstaller.b_skipAgentUpgrade) {
                // The agent base is stored as an absolute path with no suffix added, only when the
                // agent row exists.
                File agtpath = new File(m_agentBaseDirTF.getText().trim());
                EMGCInstallStaticVariables.OUIInputMap.put(m_agentBaseDirTF.getName(), agtpath.getAbsolutePath());
                EMGCInstallStaticVariables.CommonHashMap.put(m_agentBaseDirTF.getName(), agtpath.getAbsolutePath());
                }
                }
                
                // The handler receives the map that was just updated. An exit code of 3 from it
                // keeps the user on this page unless b_validationAsWarnings is set.
                EMGCInstallLocationDetailsDlgonNext cInstallLocationDetailsDlgonNext = EMGCInstallLocationDetailsDlgonNext.getInstance();
                EMGCReturnType retVal = cInstallLocationDetailsDlgonNext.actionsOnClickofNext(EMGCInstallStaticVariables.OUIInputMap);
                if(retVal.getExitcode() == 3)
                {
                    if (!EMGCInstaller.b_validationAsWarnings) {
                        ((Cancelable)event).cancel();
                    }
                }
            }
            else
            { 
                // Invalid fields block navigation only when validation problems are not downgraded
                // to warnings.
                if (!EMGCInstaller.b_validationAsWarnings) {
                ((Cancelable) event).cancel();
                }
            } 
           // The next page's fields are filled from OUIInputMap whether or not the event was
           // cancelled above.
           if(EMGCInstaller.isGUI()){
                WizardPage nextPage = EMGCInstallStaticVariables.dynamicWizard.getPageAt(
                EMGCInstallStaticVariables.dynamicWizard.getCurrentPageIndex() + 1);
                EMGCComponentUtil.setDefaultValuesToInputFields( (Container) nextPage.getContent(),EMGCInstallStaticVariables.OUIInputMap);
            }       
        }
    }

    //Listener class for this page
    class  EMGCInstallLocationDlgListener implements ActionListener {

        public EMGCInstallLocationDlgListener()
        {
            // The middleware Browse button always exists. The agent button and the checkbox are
            // registered only when createMainPanel created them.
            middlewareHomeBrowseButton.addActionListener(this);
            if(!EMGCInstaller.b_skipAgentUpgrade) {
            agentHomeBrowseButton.addActionListener(this);
            }
            // Only fresh-install instances reach this, and m_cloudDB exists only for install types
            // 1 and 3, so the checkbox is registered only when it exists.
            if(!instanceForUpgrade && m_cloudDB != null) {
                m_cloudDB.addActionListener(this);
            }
        }
        @Override
        public void actionPerformed(ActionEvent ae){
            if(ae.getSource().equals(middlewareHomeBrowseButton))
            {
                // The chooser opens at the current field text. The chosen directory replaces the
                // text and is validated at once, so errors show before the user presses Next.
                String selectedDir = EMGCUtil.getDirNameFromFileChooser(m_mainPanel,middlewareHomeLocation.getText());
                middlewareHomeLocation.setText(selectedDir);
                v_middlewareHomeLocation.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
            }
            else if(ae.getSource().equals(agentHomeBrowseButton))
            {
                // The agent base field is updated and revalidated only when the chosen directory
                // differs from the current text.
                String selectedDir = EMGCUtil.getDirNameFromFileChooser(m_mainPanel,m_agentBaseDirTF.getText());
                if(!m_agentBaseDirTF.getText().equals(selectedDir)){
                    m_agentBaseDirTF.setText(selectedDir);
                    v_agentBaseTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
                }
            }
            // is_CloudDB follows the checkbox state on every action event, and is false when no
            // checkbox exists.
            if(ae.getSource().equals(m_cloudDB)) {
                EMGCInstallStaticVariables.is_CloudDB = m_cloudDB.isSelected();
                EMGCLoggingUtil.writeToLog("Cloud DB Value=" + EMGCInstallStaticVariables.is_CloudDB);
            } else {
                EMGCInstallStaticVariables.is_CloudDB = m_cloudDB != null && m_cloudDB.isSelected();
                EMGCLoggingUtil.writeToLog("Cloud DB Value=" + EMGCInstallStaticVariables.is_CloudDB);
            }
        }
    }


}
