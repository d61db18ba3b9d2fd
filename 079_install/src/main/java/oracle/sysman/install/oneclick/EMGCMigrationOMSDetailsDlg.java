/*
 * Builds the migration details wizard page, which shows the middleware home, agent base directory,
 * host name and backup file location as disabled fields with disabled Browse buttons, and copies
 * their values into the shared installer maps when the page is validated. getInstance creates one
 * page lazily, and its constructor builds the panel first because the validators and the button
 * listener both attach to components created there. On validation, PageValidationListener checks
 * each field, records absolute paths and the host name in OUIInputMap and CommonHashMap, runs the
 * next-step checks and can cancel navigation. In GUI mode it then prefills the following wizard
 * page from OUIInputMap.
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

class EMGCMigrationOMSDetailsDlg extends EMGCWizardPage {
    JTextField middlewareHomeLocation;
    JButton middlewareHomeBrowseButton;
    JTextField backupFileLocation;
    JButton backupFileBrowseButton;
    JTextField m_hostNameTF;
    JTextField m_agentBaseDirTF;
    JTextField m_oldBaseLabelTF;
    JButton agentHomeBrowseButton;
    /**
     * Validation wrappers around the text fields; AddValidatorstoWizardPage creates them, and the
     * page listener and the browse handler run their focus-change validators.
     */
    protected JTextValidationComponent v_middlewareHomeLocation;
    protected JTextValidationComponent v_backupFileLocation;
    JTextValidationComponent v_hostNameTF;
    JTextValidationComponent v_agentBaseTF;
    protected JPanel m_mainPanel;
    /**
     * Lazily created single instance returned by getInstance; nothing here resets it, so every
     * caller shares one page.
     */
    private static EMGCMigrationOMSDetailsDlg EMGCInstallLocationDetailsDlgObj = null;


    // Private constructor which builds the migration details page
    private EMGCMigrationOMSDetailsDlg() {
        super(new JLabel(), ResourceBundleManager.getString("cs_installlocationdetails_dlg_title"), ResourceBundleManager
                .getString("cs_installlocationdetails_dlg_title"), "em_install_cs_install_details_fresh_and_two_sys");
        EMGCUtil.useOracleLookAndFeel();
        // Order matters: the panel creates the fields and buttons that the validators and
        // EMGCInstallLocationDlgListener wrap, so either call placed above this one would get null
        // components.
        m_mainPanel = createMainPanel();
        setContent(m_mainPanel);
        AddValidatorstoWizardPage();
        this.addWizardValidateListener(new PageValidationListener());
        // The listener registers itself on the three Browse buttons in its constructor, so the
        // buttons hold the only reference to it.
        new EMGCInstallLocationDlgListener();
    }


    // Method for getting the instance
    public static EMGCMigrationOMSDetailsDlg getInstance() {
        // The page is created on the first call only; later calls return that same page.
        if (EMGCInstallLocationDetailsDlgObj == null) {
            EMGCInstallLocationDetailsDlgObj = new EMGCMigrationOMSDetailsDlg();
        }
        return EMGCInstallLocationDetailsDlgObj;
    }


    public WizardPage getwizardPage() {
        return this;
    }


    public JPanel getmainPanel() {
        return m_mainPanel;
    }


    @Override
    public Component m_createbillBoardPanel() {
        // The empty panel is replaced by the billboard that ShowDynamicLink builds for this page's
        // help topic.
        JPanel jp = new JPanel();

        ShowDynamicLink obj = new ShowDynamicLink(this.helpTopicID);
        jp = obj.setBillboard();
        return jp;
    }


    /**
     * Wraps each of the four fields in a validation component that runs the shared emgcValidator
     * on focus change, then registers it with one handler and with the page.
     */
    public void AddValidatorstoWizardPage() {
        JTextValidationHandler handler = new JTextValidationHandler();

        v_middlewareHomeLocation = new JTextValidationComponent(middlewareHomeLocation);
        v_middlewareHomeLocation.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR,
                EMGCInstallStaticVariables.emgcValidator);
        handler.registerComponent(v_middlewareHomeLocation);
        this.addValidationComponent(v_middlewareHomeLocation);

        v_backupFileLocation = new JTextValidationComponent(backupFileLocation);
        v_backupFileLocation.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR,
                EMGCInstallStaticVariables.emgcValidator);
        handler.registerComponent(v_backupFileLocation);
        this.addValidationComponent(v_backupFileLocation);

        // Seeds resultMap with the full host name under HOSTNAME before the host-name validator is
        // attached.
        EMGCInputValidation.resultMap.put("HOSTNAME", EMGCInstallStaticVariables.FULL_HOSTNAME);

        v_agentBaseTF = new JTextValidationComponent(m_agentBaseDirTF);
        v_agentBaseTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR, EMGCInstallStaticVariables.emgcValidator);
        handler.registerComponent(v_agentBaseTF);
        this.addValidationComponent(v_agentBaseTF);

        v_hostNameTF = new JTextValidationComponent(m_hostNameTF);
        v_hostNameTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR, EMGCInstallStaticVariables.emgcValidator);
        handler.registerComponent(v_hostNameTF);
        this.addValidationComponent(v_hostNameTF);

        // With the upgrade or migration flag, the host field is wrapped a second time and
        // v_hostNameTF is reassigned to the newer wrapper, which is the one the page listener
        // later validates; both wrappers stay registered with the page.
        if (EMGCInstaller.isUpgMigFlagPassed()) {
            v_hostNameTF = new JTextValidationComponent(m_hostNameTF);
            v_hostNameTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR,
                    EMGCInstallStaticVariables.emgcValidator);
            handler.registerComponent(v_hostNameTF);
            this.addValidationComponent(v_hostNameTF);
        }

    }


    private JPanel createMainPanel() {
        JPanel installTypesPanel = new JPanel(new GridBagLayout());

        JLabel m_mwhLocationLbl =
                EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_middlewareHomeLabel"));
        JLabel m_backupLocationLbl = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_backupFileLabel"));
        m_mwhLocationLbl.setHorizontalAlignment(SwingConstants.RIGHT);

        // The listener later writes this field's value back under the field's component name.
        middlewareHomeLocation =
                EMGCComponentUtil.createTextField("ORACLE_MIDDLEWARE_HOME_LOCATION",
                        EMGCInstallStaticVariables.OUIInputMap);

        backupFileLocation = new JTextField();
        // The backup path is derived once, here, by appending OneClickConstants.backupFileLocation
        // to the middleware home text as it stands now; it is not recomputed when the home field
        // changes.
        backupFileLocation.setText(middlewareHomeLocation.getText() + OneClickConstants.backupFileLocation);
        backupFileLocation.setName("migrateFileLocation");

        m_backupLocationLbl.setLabelFor(this.backupFileLocation);
        m_backupLocationLbl.setHorizontalAlignment(SwingConstants.RIGHT);

        m_mwhLocationLbl.setLabelFor(middlewareHomeLocation);
        // All four fields and the three Browse buttons are disabled, so the page displays values
        // that were set in code rather than typed by the user.
        middlewareHomeLocation.setEditable(false);
        middlewareHomeLocation.setEnabled(false);

        middlewareHomeBrowseButton =
                EMGCComponentUtil.createButton(ResourceBundleManager.getString("UI_BTN_BROWSE"));
        middlewareHomeBrowseButton.setEnabled(false);

        backupFileBrowseButton =
                EMGCComponentUtil.createButton(ResourceBundleManager.getString("UI_BTN_BROWSE"));
        backupFileBrowseButton.setEnabled(false);

        // Middleware Home Location
        installTypesPanel.add(m_mwhLocationLbl, new GridBagConstraints(0, 0, 1, 1, 0.1, 0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 5, 2, 2), 0, 0));
        installTypesPanel.add(middlewareHomeLocation, new GridBagConstraints(1, 0, 1, 1, 0.1, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 2, 2), 0, 0));
        // Browse buttons sit in column 2 with weightx 0 and no fill, so only the label and field
        // columns share extra width and each button keeps its preferred size.
        installTypesPanel.add(middlewareHomeBrowseButton, new GridBagConstraints(2, 0, 1, 1, 0.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 2, 2), 0, 0));


        // Agent Base label
        JLabel agentBaseLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_agentHomeLabel"));
        agentBaseLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        m_agentBaseDirTF =
                EMGCComponentUtil.createTextField("AGENT_BASE_DIR", EMGCInstallStaticVariables.OUIInputMap);
        m_agentBaseDirTF.setEditable(false);
        m_agentBaseDirTF.setEnabled(false);
        agentBaseLabel.setLabelFor(m_agentBaseDirTF);

        agentHomeBrowseButton =
                EMGCComponentUtil.createButton(ResourceBundleManager.getString("UI_BTN_BROWSE1"));
        agentHomeBrowseButton.setEnabled(false);

        // Agent Base Directory
        installTypesPanel.add(agentBaseLabel, new GridBagConstraints(0, 1, 1, 1, 0.1, 0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 2, 2), 0, 0));
        installTypesPanel.add(m_agentBaseDirTF, new GridBagConstraints(1, 1, 1, 1, 0.1, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 2, 2), 0, 0));
        installTypesPanel.add(this.agentHomeBrowseButton, new GridBagConstraints(2, 1, 1, 1, 0.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 5, 2, 2), 0, 0));


        JLabel hostNameLabel = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_hostNameLabel"));
        hostNameLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        // Host name
        m_hostNameTF =
                EMGCComponentUtil.createTextField(OneClickConstants.ORACLE_HOSTNAME_LBL,
                        EMGCInstallStaticVariables.OUIInputMap);
        // setText replaces whatever text the field was created with by the current
        // ORACLE_HOSTNAME.
        m_hostNameTF.setText(EMGCInstallStaticVariables.ORACLE_HOSTNAME);
        hostNameLabel.setLabelFor(m_hostNameTF);

        m_hostNameTF.setEditable(false);
        m_hostNameTF.setEnabled(false);

        hostNameLabel.setEnabled(false);
        m_backupLocationLbl.setEnabled(false);

        backupFileLocation.setEditable(false);
        backupFileLocation.setEnabled(false);

        // The host name and backup rows use grid rows 3 and 4; nothing occupies row 2, and
        // GridBagLayout gives an empty row no height, so these rows sit directly below the agent
        // row.
        installTypesPanel.add(hostNameLabel, new GridBagConstraints(0, 3, 1, 1, 0.1, 0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 2, 2), 0, 0));

        installTypesPanel.add(m_hostNameTF, new GridBagConstraints(1, 3, 1, 1, 0.1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 2, 2), 0, 0));


        installTypesPanel.add(m_backupLocationLbl, new GridBagConstraints(0, 4, 1, 1, 0.1, 0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL, new Insets(10, 5, 2, 2), 0, 0));
        installTypesPanel.add(backupFileLocation, new GridBagConstraints(1, 4, 1, 1, 0.1, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 2, 2), 0, 0));
        installTypesPanel.add(backupFileBrowseButton, new GridBagConstraints(2, 4, 1, 1, 0.0, 0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(10, 5, 2, 2), 0, 0));

        // Main Panel
        JPanel mainPanel = new JPanel(new GridBagLayout());
        EMGCLoggingUtil.writeToLog("Type of Install" + EMGCInstallSettingsDlg.Install_type_for_cloud);
        // The fields panel sits in row 1 and the vertical glue below it takes weighty 0.7, so
        // extra height goes to the glue and the fields stay at the top.
        mainPanel.add(installTypesPanel, new GridBagConstraints(0, 1, 1, 1, 0.2, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        mainPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.7, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        return mainPanel;
    }


    /**
     * Wizard Validation Listener
     */
    private class PageValidationListener implements WizardValidateListener {
        /**
         * Validates all four wrappers first, then copies the values out only if areAllFieldsValid
         * succeeds; nothing is stored when it does not.
         */
        public void wizardValidatePage(WizardEvent event) {
            EMGCLoggingUtil.writeToLog("Selected config=" + EMGCInstaller.b_config);


            v_middlewareHomeLocation.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
            v_hostNameTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
            v_backupFileLocation.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
            v_agentBaseTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);

            // Outside an upgrade, required values are added to the shared map before the fields
            // are checked and stored.
            if (!EMGCInstallStaticVariables.B_UPGRADE) {
                EMGCUtil.AddRequiredValuestoHashMap();
            }

            if (areAllFieldsValid()) {
                // ORACLE_HOSTNAME gets the trimmed text, while MIGRATE_HOSTNAME below stores the
                // text as typed.
                EMGCInstallStaticVariables.ORACLE_HOSTNAME = m_hostNameTF.getText().trim();

                // Paths are trimmed and then made absolute, so " /u01/mw " is stored as /u01/mw,
                // and a relative entry such as mw resolves against the process working directory.
                File mwpath = new File(middlewareHomeLocation.getText().trim());
                File backupPath = new File(backupFileLocation.getText().trim());
                String hostName = m_hostNameTF.getText();

                // Each value goes into both OUIInputMap and CommonHashMap under the same key: the
                // field's component name for the middleware home and agent base, and fixed
                // MIGRATE_ keys for the host and backup file.
                EMGCInstallStaticVariables.OUIInputMap.put(middlewareHomeLocation.getName(), mwpath.getAbsolutePath());
                EMGCInstallStaticVariables.CommonHashMap.put(middlewareHomeLocation.getName(), mwpath
                        .getAbsolutePath());
                EMGCInstallStaticVariables.OUIInputMap.put("MIGRATE_HOSTNAME", hostName);
                EMGCInstallStaticVariables.CommonHashMap.put("MIGRATE_HOSTNAME", hostName);
                EMGCInstallStaticVariables.OUIInputMap.put("MIGRATE_FILE_LOCATION", backupPath.getAbsolutePath());
                EMGCInstallStaticVariables.CommonHashMap.put("MIGRATE_FILE_LOCATION", backupPath.getAbsolutePath());

                File agtpath = new File(m_agentBaseDirTF.getText().trim());
                EMGCInstallStaticVariables.OUIInputMap.put(m_agentBaseDirTF.getName(), agtpath.getAbsolutePath());
                EMGCInstallStaticVariables.CommonHashMap.put(m_agentBaseDirTF.getName(), agtpath.getAbsolutePath());


                // The next-step checks receive the freshly updated OUIInputMap, so the puts above
                // must come first.
                EMGCInstallLocationDetailsDlgonNext cInstallLocationDetailsDlgonNext =
                        EMGCInstallLocationDetailsDlgonNext.getInstance();
                EMGCReturnType retVal =
                        cInstallLocationDetailsDlgonNext
                                .actionsOnClickofNext(EMGCInstallStaticVariables.OUIInputMap);

                // Exit code 3 cancels the page change and keeps the wizard on this page, unless
                // validation problems are to be treated as warnings.
                if (retVal.getExitcode() == 3) {
                    if (!(EMGCInstaller.b_validationAsWarnings)) {
                        ((Cancelable) event).cancel();
                    }
                }

                // This prefill runs whether or not the event was cancelled above; it takes the
                // page after the current index and fills the input fields in its content from
                // OUIInputMap.
                if (EMGCInstaller.isGUI()) {
                    WizardPage nextPage =
                            EMGCInstallStaticVariables.dynamicWizard.getPageAt(EMGCInstallStaticVariables.dynamicWizard
                                    .getCurrentPageIndex() + 1);
                    EMGCComponentUtil.setDefaultValuesToInputFields((Container) nextPage.getContent(),
                            EMGCInstallStaticVariables.OUIInputMap);
                }
            }

        }
    }


    @Override
    public void toDoPriorShowingThisPage() {
        // In GUI mode, puts the validation message pane from EMGCWizardFlow on the wizard before
        // this page is shown.
        if (EMGCInstaller.isGUI()) {
            ValidationMessagePane newPane = EMGCWizardFlow.getValidationPane();
            EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(newPane);
        }
    }


    /**
     * Install Location Details ActionListeners
     */
    class EMGCInstallLocationDlgListener implements ActionListener {

        /**
         * Registering in the constructor means this listener must be created after createMainPanel
         * has built the three buttons.
         */
        public EMGCInstallLocationDlgListener() {
            middlewareHomeBrowseButton.addActionListener(this);
            backupFileBrowseButton.addActionListener(this);
            agentHomeBrowseButton.addActionListener(this);
        }


        @Override
        public void actionPerformed(ActionEvent ae) {

            // Each branch matches the source against one button; the chooser opens at the field's
            // current text, and its result replaces the field before that field is revalidated.
            if (ae.getSource().equals(middlewareHomeBrowseButton)) {
                String selectedDir = null;
                selectedDir =
                        EMGCUtil.getDirNameFromFileChooser(m_mainPanel, middlewareHomeLocation
                                .getText());
                middlewareHomeLocation.setText(selectedDir);
                v_middlewareHomeLocation.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
            }

            else if (ae.getSource().equals(agentHomeBrowseButton)) {
                String selectedDir = null;

                selectedDir =
                        EMGCUtil.getDirNameFromFileChooser(m_mainPanel, m_agentBaseDirTF.getText());

                // The agent base is updated and revalidated only when the chooser returns a
                // different path; an unchanged choice leaves the field and its validation state as
                // they were.
                if (!(m_agentBaseDirTF.getText().equals(selectedDir))) {
                    m_agentBaseDirTF.setText(selectedDir);
                    v_agentBaseTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);

                }
            }

            else if (ae.getSource().equals(backupFileBrowseButton)) {
                String selectedFile = null;
                // The backup location uses a file chooser rather than a directory chooser, since
                // it names a file.
                selectedFile =
                        EMGCUtil.getFileNameFromFileChooser(m_mainPanel, backupFileLocation.getText());
                backupFileLocation.setText(selectedFile);
                v_backupFileLocation.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);

            }

        }

    }
}
