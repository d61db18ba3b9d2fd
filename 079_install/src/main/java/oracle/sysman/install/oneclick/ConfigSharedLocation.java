/*
 * Builds and validates the wizard page where the user chooses whether to configure the software
 * library and where it goes. m_createMainPanel lays out the checkbox, location field and Browse
 * button once, adds a focus-change validator on the field and attaches the listeners.
 * ConfigSharedLocationListener reacts to the checkbox and the Browse button.
 * PageValidationListener runs when the wizard validates the page: it writes the choices into
 * EMGCInstallStaticVariables.OUIInputMap, creates the directory if needed and prepares the next
 * page's content. getInstance and getUpgradeInstance each keep one lazily created page object.
 */
package oracle.sysman.install.oneclick;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.io.File;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.validate.JTextValidationComponent;
import oracle.bali.ewt.validate.JTextValidationHandler;
import oracle.bali.ewt.validate.ValidationComponent;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;

public class ConfigSharedLocation extends EMGCWizardPage {

    JTextField m_swlibLocationTF;

    JCheckBox configSWLib;

    JButton configLocationBrowseButton;

    EMGCJPanel swPanel;

    MultiLineLabel m_multiOMSNote;

    EMGCJPanel shareLocationPanel;

    JPanel m_mainPanel = null;

    JTextValidationComponent v_swlibLocationTF;

    ConfigSharedLocationListener m_eventListener;

    /**
     * Separate cached pages for the normal and upgrade flows; each factory below creates its page
     * on the first call and returns the same object afterwards.
     */
    private static ConfigSharedLocation ConfigSharedLocation_newInstance = null;

    private static ConfigSharedLocation ConfigSharedLocation_newInstanceForUpgrade = null;

    //BIP objects

    JCheckBox m_bipStartpCB; //startBipCheckbox

    JPanel checkBoxPanel;

    MultiLineLabel m_startBIPNote;

    ConfigSharedLocation() {
        super(ResourceBundleManager.getString("cs_config_shared_location_dlg_navtitle"), ResourceBundleManager
                .getString("cs_config_shared_location_dlg_title"), "em_install_cs_adv_config_shrd_loc");
        EMGCUtil.useOracleLookAndFeel();
        // Content starts as an empty panel; the real layout comes from m_createMainPanel.
        setContent(new JPanel());
    }

    public static ConfigSharedLocation getInstance() {
        if (ConfigSharedLocation_newInstance == null) ConfigSharedLocation_newInstance = new ConfigSharedLocation();
        return ConfigSharedLocation_newInstance;
    }

    public static ConfigSharedLocation getUpgradeInstance() {
        if (ConfigSharedLocation_newInstanceForUpgrade == null)
            ConfigSharedLocation_newInstanceForUpgrade = new ConfigSharedLocation();
        return ConfigSharedLocation_newInstanceForUpgrade;
    }

    public JPanel getmainPanel() {
        return m_mainPanel;
    }

    //------------------------------m_createMainPanel----------------------------------------------//
    public JPanel m_createMainPanel() {

        // The panel is built once and cached, so later calls return the same components and do not
        // attach validators or listeners again.
        if (m_mainPanel != null) {
            return m_mainPanel;
        }
        EMGCJPanel mainPanel = new EMGCJPanel(10, 0, 0, 0);

        //SOFTWARE LIBRARY
        swPanel = new EMGCJPanel();
        swPanel.setLayout(new GridBagLayout());

        m_multiOMSNote =
                EMGCComponentUtil.createMultiLineLabel(ResourceBundleManager.getString("cs_swlibtitle"));

        configSWLib =
                EMGCComponentUtil.createCheckBox(ResourceBundleManager.getString("cs_config_sw_lib"), true);
        configSWLib.setName("CONFIGURE_ORACLE_SOFTWARE_LIBRARY");

        JLabel swlibLabel =
                EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_swlib_location"));
        m_swlibLocationTF =
                EMGCComponentUtil.createTextField("SOFTWARE_LIBRARY_LOCATION", EMGCInstallStaticVariables.OUIInputMap);
        swlibLabel.setLabelFor(m_swlibLocationTF);

        configLocationBrowseButton =
                EMGCComponentUtil.createButton(ResourceBundleManager.getString("UI_BTN_BROWSE"));
        configLocationBrowseButton.setPreferredSize(new Dimension(300, 20));

        swPanel.add(swlibLabel, new GridBagConstraints(0, 0, 1, 1, .2, 0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 2, 2), 0, 0));
        swPanel.add(m_swlibLocationTF, new GridBagConstraints(1, 0, 1, 1, .2, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 2, 2), 0, 0));
        swPanel.add(configLocationBrowseButton, new GridBagConstraints(2, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(5, 5, 2, 2), 0, 0));
        swPanel.add(m_multiOMSNote, new GridBagConstraints(0, 1, 6, 1, 1, .30, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(15, 5, 2, 2), 0, 0));

        swlibLabel.setHorizontalAlignment(SwingConstants.RIGHT);

        shareLocationPanel = new EMGCJPanel();
        shareLocationPanel.setLayout(new GridBagLayout());

        mainPanel.setLayout(new GridBagLayout());

        // In an upgrade the software library section is built but never added to the page, so only
        // the vertical glue is shown.
        if (!EMGCInstallStaticVariables.B_UPGRADE) {
            mainPanel.add(new TitledPane(configSWLib, swPanel), new GridBagConstraints(0, 1, 1, 1, 0.1, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        }
        mainPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0, 4, 1, 1, 1, .7, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        //Add validators to the page
        AddValidatorstoWizardPage();

        //Page Listeners
        m_eventListener = new ConfigSharedLocationListener();
        // Assigned last, after the validator and both listeners are attached. The listener's
        // constructor registers itself on configSWLib and the Browse button, which is why it is
        // created after those components.
        m_mainPanel = mainPanel;

        return mainPanel;
    }

    //-------------------------getWizardpage()----------------------------------------//
    public WizardPage getWizardPage() {
        return this;
    }

    public Component m_createbillBoardPanel() {
        // This page supplies no billboard panel.
        return null;
    }

    //--------------------------AddValidatorstoWizardPage()-------------------------------------//

    //Add validators and the page validation listener
    public void AddValidatorstoWizardPage() {

        //Panel specific validators
        JTextValidationHandler handler = new JTextValidationHandler();

        //----------------------validator for Software Library Location ------------------------//
        if (configSWLib.isSelected()) {
            // The field validator is created only if the checkbox is selected at the moment this
            // runs, during the first m_createMainPanel call; the page listener is added in either
            // case.
            v_swlibLocationTF = new JTextValidationComponent(m_swlibLocationTF);
            v_swlibLocationTF.addValidator(ValidationComponent.FOCUS_CHANGE_VALIDATOR,
                    EMGCInstallStaticVariables.emgcValidator);
            handler.registerComponent(v_swlibLocationTF);
            addValidationComponent(v_swlibLocationTF);
        }

        addWizardValidateListener(new PageValidationListener());
    }

    //Panel specific event listeners except PageValidationListener

    class ConfigSharedLocationListener extends FocusAdapter implements ActionListener {
        public ConfigSharedLocationListener() {
            // Registering in the constructor means one instance wires both controls; a second
            // instance would receive each event twice.
            configSWLib.addActionListener(this);
            configLocationBrowseButton.addActionListener(this);
        }

        public void actionPerformed(ActionEvent ae) {
            if (ae.getSource().equals(configLocationBrowseButton)) {
                // The chooser starts from the current field text, and the field is changed and
                // revalidated only when a different directory comes back.
                String selectedDir = EMGCUtil.getDirNameFromFileChooser(m_mainPanel, m_swlibLocationTF.getText());
                if (!m_swlibLocationTF.getText().equals(selectedDir)) {
                    m_swlibLocationTF.setText(selectedDir);
                    v_swlibLocationTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
                }
            }

            if (ae.getSource().equals(configSWLib)) {
                if (configSWLib.isSelected()) {
                    EMGCComponentUtil.enableCompsinContainer(swPanel);
                } else {
                    // Unchecking warns the user, disables every component in the software library
                    // panel and runs the field's validator again.
                    EMGCPopupUtil.showWarning(null, ResourceBundleManager.getString("cs_swlibNotSelected"));
                    EMGCComponentUtil.disableCompsinContainer(swPanel);
                    v_swlibLocationTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
                }
            }
        }
    }

    //Listner class for ValidationListener
    private class PageValidationListener implements WizardValidateListener {
        public void wizardValidatePage(WizardEvent event) {

            if (configSWLib.isSelected()) {
                // The field is revalidated first so that areAllFieldsValid reflects the current
                // text.
                v_swlibLocationTF.validateComponent(ValidationComponent.FOCUS_CHANGE_VALIDATOR);
            }

            if (areAllFieldsValid()) {
                if (configSWLib.isSelected()) {
                    // The location is stored under the field's component name,
                    // SOFTWARE_LIBRARY_LOCATION, in both maps, and the flag under
                    // CONFIGURE_ORACLE_SOFTWARE_LIBRARY; these are the keys
                    // ConfigSharedLocationOnNext reads in a silent install.
                    EMGCInstallStaticVariables.OUIInputMap.put(m_swlibLocationTF.getName(), m_swlibLocationTF.getText());
                    EMGCInstallStaticVariables.CommonHashMap.put(m_swlibLocationTF.getName(), m_swlibLocationTF.getText());
                    EMGCInstallStaticVariables.OUIInputMap.put(configSWLib.getName(), "true");
                    File swlib = new File(m_swlibLocationTF.getText());
                    // The directory is created only outside an upgrade. A false result from mkdirs
                    // counts as failure only if the path is still not a directory, and a failure
                    // warns the user and cancels the move to the next page.
                    if (!EMGCInstallStaticVariables.B_UPGRADE && !swlib.exists()) {
                        if (!swlib.mkdirs() && !swlib.isDirectory()) {
                            EMGCPopupUtil.showWarning(null, "Unable to create directory: " + swlib.getPath());
                            ((Cancelable) event).cancel();
                            return;
                        }
                    }
                } else {
                    EMGCInstallStaticVariables.OUIInputMap.put(configSWLib.getName(), "false");
                }

                // The page after this one is prepared here: a full install gives it the port
                // dialog's panel, while a simple install fills its existing fields from
                // OUIInputMap.
                WizardPage nextPage =
                        EMGCInstallStaticVariables.dynamicWizard.getPageAt(EMGCInstallStaticVariables.dynamicWizard
                                .getCurrentPageIndex() + 1);

                if (!EMGCInstallStaticVariables.SIMPLE_INSTALL) {
                    nextPage.setContent(EMGCPortDlg.getInstance().m_createMainPanel());

                } else {
                    EMGCComponentUtil.setDefaultValuesToInputFields((Container) nextPage.getContent(),
                            EMGCInstallStaticVariables.OUIInputMap);
                }
            } else {
                // Invalid fields block the move only when validation errors are not being treated
                // as warnings.
                if (!EMGCInstaller.b_validationAsWarnings) {
                    ((Cancelable) event).cancel();
                }
            }
        }
    }

    public void toDoWhileGoingBackFromThisPage() {

        // Records the checkbox state when the user goes back, so OUIInputMap matches what was
        // shown.
        EMGCInstallStaticVariables.OUIInputMap.put(configSWLib.getName(), configSWLib.isSelected()+"");

    }

}//end of class
