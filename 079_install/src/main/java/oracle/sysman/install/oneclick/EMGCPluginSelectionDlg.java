/*
 * Builds an installer wizard page that lists plugins in a checkbox table and writes the user's
 * choices back into the shared static plugin model. The constructor builds the panel through
 * m_createMainPanel, which calls m_createPluginsSelectionTblSCrollPane to load plugin data into
 * EMGCInstallStaticVariables.pluginsSelectionsModel. On a fresh install, that method moves the
 * PLATFORM_SERVICE entries into a backup array so the table does not show them. When the page is
 * validated, PageValidationListener copies the checkbox states into the model and appends the
 * hidden entries again. It then runs the next-step actions, whose result can cancel the page
 * change.
 */
package oracle.sysman.install.oneclick;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCComponentUtil;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.install.oneclick.util.EMGCPluginModel;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.install.oneclick.util.PluginUtil;

public class EMGCPluginSelectionDlg extends EMGCWizardPage implements
        ActionListener {
    /**
     * Instance used when B_UPGRADE is false; getInstance chooses between this one and the upgrade
     * instance each time it is called.
     */
    private static EMGCPluginSelectionDlg emgcPluginSelectionDlg = null;
    private static EMGCPluginSelectionDlg emgcPluginSelectionDlgUpg = null;
    JPanel m_mainPanel;
    JScrollPane pluginSelectionScrollPane;
    EMGCPluginsTable m_pluginsTable = null;
    /**
     * Static, so both instances share it; it records which mode the page content was last built
     * for and is compared against B_UPGRADE before the page is shown.
     */
    static boolean m_upgrade = false;
    JCheckBox selectAll;
    PluginsTableModel pluginTableModel;
    /**
     * Holds the PLATFORM_SERVICE entries taken out of the table on a fresh install until
     * validation appends them back; it is set to null after that.
     */
    EMGCPluginModel[] pluginTableModelBackup;
    /**
     * Scratch array used while splitting or rejoining the model; it is cleared to null after each
     * use.
     */
    EMGCPluginModel[] custom_model = null;
    /**
     * Number of service plugins hidden from the table; it sizes the backup array and the rejoined
     * array.
     */
    int hidden_plugins_len = 0;

    /**
     * Building the panel here also reloads plugin info into the static model, so creating an
     * instance changes shared state.
     */
    public EMGCPluginSelectionDlg() {
        super(ResourceBundleManager.getString("cs_pluginsSelectionDlg_Navtitle"),
              ResourceBundleManager.getString("cs_pluginsSelectionDlg_Navtitle"),
              "em_install_cs_common_select_plugins_fresh");
        EMGCUtil.useOracleLookAndFeel();

        m_mainPanel = m_createMainPanel();
        setContent(m_mainPanel);
        this.addWizardValidateListener(new PageValidationListener());
    }

    /**
     * Lazily creates one instance per mode, keyed on the current value of B_UPGRADE, so a mode
     * change gives a different page object.
     */
    public static EMGCPluginSelectionDlg getInstance() {
        if (EMGCInstallStaticVariables.B_UPGRADE) {
            if (emgcPluginSelectionDlgUpg == null)
                emgcPluginSelectionDlgUpg = new EMGCPluginSelectionDlg();
            return emgcPluginSelectionDlgUpg;
        } else {
            if (emgcPluginSelectionDlg == null)
                emgcPluginSelectionDlg = new EMGCPluginSelectionDlg();
            return emgcPluginSelectionDlg;
        }
    }

    public Component m_createbillBoardPanel() {
        return new JPanel();
    }

    public WizardPage getWizardPage() {
        return this;
    }

    /**
     * When the mode differs from m_upgrade, the content is rebuilt, except for an upgrade from
     * 1301 to 1302, which reuses the existing panel. Toggling m_upgrade makes it equal B_UPGRADE:
     * for example, false with B_UPGRADE true gives true.
     */
    @Override
    public void toDoPriorShowingThisPage() {
        if (m_upgrade != EMGCInstallStaticVariables.B_UPGRADE) {
            if ((EMGCInstallStaticVariables.B_UPGRADE) && (EMGCInstallStaticVariables.upgrade_from_1301_to_1302)) {
                this.setContent(m_mainPanel);
            } else {
                this.setContent(m_createMainPanel());
            }
            m_upgrade = !m_upgrade;
        }

        // The validation message pane is removed while this page is shown; going back and
        // validating both restore it.
        if (EMGCInstaller.isGUI())
            EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(null);
    }

    public void toDoWhileGoingBackFromThisPage() {
        EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(EMGCWizardFlow.getValidationPane());
    }

    /**
     * Works through getInstance() rather than this, so it acts on the table of the instance for
     * the current mode. Checking select-all ticks every row, while unchecking clears only rows
     * whose first cell is editable, so locked rows stay ticked.
     */
    public void actionPerformed(ActionEvent ae) {
        if (selectAll.isSelected()) {
            for (int index = 0; index < EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getRowCount();
                 index++) {
                EMGCPluginSelectionDlg.getInstance().m_pluginsTable.setValueAt(true, index, 0);
            }
        } else {
            for (int ind = 0; ind < EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getRowCount(); ind++) {
                if (Boolean.valueOf(EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getModel().isCellEditable(ind,
                                                                                                                 0))) {
                    EMGCPluginSelectionDlg.getInstance().m_pluginsTable.setValueAt(false, ind, 0);
                }
            }
        }
        EMGCPluginSelectionDlg.getInstance().m_pluginsTable.repaint();
    }

    /**
     * Stacks the description, the select-all box and the table in grid rows 1 to 3. Only the table
     * row has a vertical weight of 1.0, so it takes all the extra height.
     */
    JPanel m_createMainPanel() {
        JPanel mainPanel = new JPanel(new GridBagLayout());
        MultiLineLabel PanelDesc =
            new MultiLineLabel(WordWrapper.getTextWrapper(),
                               ResourceBundleManager.getString((EMGCInstallStaticVariables.B_UPGRADE &&
                                                                EMGCInstallStaticVariables.upgrade_from_1301_to_1302) ?
                                          "cs_pluginUpgradeNewpluginsDesc" : "cs_pluginDesc"));

        // Recreated on each build; its listener is attached only after the table exists.
        selectAll =
EMGCComponentUtil.createCheckBox(ResourceBundleManager.getString("cs_selectAllPlugins"), false);

        mainPanel.add(PanelDesc,
                      new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.HORIZONTAL, new Insets(10, 6, 2, 2), 0,
                                             0));

        mainPanel.add(selectAll,
                      new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.HORIZONTAL,
                                             new Insets(10, 8, 2, 2), 0, 0));
        // Creating the scroll pane also replaces m_pluginsTable and reloads the plugin data.
        pluginSelectionScrollPane = m_createPluginsSelectionTblSCrollPane();
        mainPanel.add(pluginSelectionScrollPane,
                      new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.BOTH, new Insets(10, 5, 2, 2), 0,
                                             0));

        selectAll.addActionListener(this);

        return mainPanel;
    }

    private JScrollPane m_createPluginsSelectionTblSCrollPane() {

        final String[] ColumnNames =
        { ResourceBundleManager.getString("UPG_TBL_HEAD1"),
          ResourceBundleManager.getString("cs_pluginNameHeading"),
          ResourceBundleManager.getString("cs_pluginVersionHeading") };

        // Help topic follows the same upgrade-1301-to-1302 condition that picks the description
        // text.
        if ((EMGCInstallStaticVariables.B_UPGRADE) &&  (EMGCInstallStaticVariables.upgrade_from_1301_to_1302)) {
            helpTopicID = "em_install_cs_common_plugin_deployment_upgrade";
        } else {
            helpTopicID = "em_install_cs_common_plugin_deployment_fresh";
        }

        pluginTableModel = new PluginsTableModel();

        // Replaces the shared model with freshly fetched plugin info each time the table is built.
        EMGCInstallStaticVariables.pluginsSelectionsModel = EMGCPluginSelectionDlgonNext.getPluginInfo();

        // Prepare Data Model for Service Oparations
        PluginUtil.prepareServiceOparListFromDataModel();

        // On a fresh install the model is split: with 10 plugins of which 3 are PLATFORM_SERVICE,
        // the backup gets 3 and the displayed array gets 7. The array sizes rely on
        // countOfServiceOparInDataModel matching the number of entries whose type is
        // PLATFORM_SERVICE; otherwise an index goes out of bounds.
        if (!EMGCInstallStaticVariables.B_UPGRADE) {
            int startIdx = 0;
            int backIndx = 0;
            hidden_plugins_len = PluginUtil.countOfServiceOparInDataModel();
            pluginTableModelBackup = new EMGCPluginModel[hidden_plugins_len];
            EMGCLoggingUtil.writeToLog("Plugin selection model length before excluding service plugins is " +
                                       EMGCInstallStaticVariables.pluginsSelectionsModel.length);
            custom_model =
                    new EMGCPluginModel[EMGCInstallStaticVariables.pluginsSelectionsModel.length - hidden_plugins_len];


            for (EMGCPluginModel model: EMGCInstallStaticVariables.pluginsSelectionsModel) {
                if(model.getPluginType().equalsIgnoreCase("PLATFORM_SERVICE")) {
                    pluginTableModelBackup[backIndx] = model;
                    backIndx++;
                } else {
                    custom_model[startIdx] = model;
                    startIdx++;
                }
            }
            // The table is fed this array directly, so table row i corresponds to
            // pluginsSelectionsModel[i], which validation depends on.
            EMGCInstallStaticVariables.pluginsSelectionsModel = custom_model;
            custom_model = null;
            EMGCLoggingUtil.writeToLog("Plugin selection model length after excluding service plugins is" +
                                       EMGCInstallStaticVariables.pluginsSelectionsModel.length);
        }
        pluginTableModel.setData(EMGCInstallStaticVariables.pluginsSelectionsModel);
        pluginTableModel.setColumnnames(ColumnNames);
        m_pluginsTable = new EMGCPluginsTable(pluginTableModel);
        m_pluginsTable.setBorder(BorderFactory.createEmptyBorder());

        m_pluginsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        m_pluginsTable.setRowMargin(1);
        m_pluginsTable.setRowSelectionAllowed(true);
        m_pluginsTable.setRequestFocusEnabled(true);
        m_pluginsTable.setOpaque(true);
        m_pluginsTable.setSelectionBackground(Color.WHITE);
        m_pluginsTable.setSelectionForeground(Color.BLACK);


        // Column 0 (the checkbox) is capped at 50 pixels, the name column is at least 250, and the
        // version column is fixed at 125.
        for (int columnindex = 0; columnindex < pluginTableModel.getColumnNames().length; columnindex++) {
            TableColumn column = m_pluginsTable.getColumnModel().getColumn(columnindex);
            if (columnindex == 0) {
                column.setMaxWidth(50);
            } else if (columnindex == 1) {
                column.setMinWidth(250);
            } else if ((columnindex == 2) ||
                       (columnindex == 3)) {
                column.setMinWidth(125);
                column.setMaxWidth(125);
            } else {
                column.sizeWidthToFit();
            }
        }
        m_pluginsTable.setBorder(BorderFactory.createEmptyBorder());

        JScrollPane configTableSCrollPane = new JScrollPane(m_pluginsTable);
        configTableSCrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        configTableSCrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
        configTableSCrollPane.setViewportBorder(BorderFactory.createEmptyBorder());
        configTableSCrollPane.setBorder(BorderFactory.createEmptyBorder());

        return configTableSCrollPane;
    }


    private class PageValidationListener implements WizardValidateListener {
        public PageValidationListener() {
            super();
        }

        /**
         * The GUI path syncs the selections, rejoins hidden plugins and runs the next-step logic;
         * the silent-install check below runs independently of it.
         */
        public void wizardValidatePage(WizardEvent event) {
            if (EMGCInstaller.isGUI()) {
                for (int index = 0; index < EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getRowCount();
                     index++) {
                    // Copies each renderer checkbox into the table model, then into the same index
                    // of the static model, relying on row order matching array order.
                    EMGCPluginSelectionDlg.getInstance().m_pluginsTable.setValueAt(EMGCPluginSelectionDlg.getInstance().m_pluginsTable.SelectionColumnRender[index].getCheckBox().isSelected(),
                                                                                   index, 0);
                    EMGCInstallStaticVariables.pluginsSelectionsModel[index].setIsSelected((Boolean)EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getModel().getValueAt(index,
                                                                                                                                                                           0));
                }


                // Rejoins shown and hidden plugins: 7 shown plus 3 hidden gives an array of 10,
                // with the shown entries first and the service entries last. Because the backup is
                // then set to null, this happens only once per table build.
                if (!EMGCInstallStaticVariables.B_UPGRADE &&
                    pluginTableModelBackup != null) {
                    int startIdx = 0;
                    custom_model = new EMGCPluginModel[(EMGCInstallStaticVariables.pluginsSelectionsModel.length + hidden_plugins_len)];
                    for (EMGCPluginModel model: EMGCInstallStaticVariables.pluginsSelectionsModel) {
                        custom_model[startIdx] = model;
                        startIdx++;
                    }

                    for (EMGCPluginModel back_model: pluginTableModelBackup) {
                        custom_model[startIdx] = back_model;
                        startIdx++;
                    }
                    // update the modified list in model
                    EMGCInstallStaticVariables.pluginsSelectionsModel = custom_model;
                    custom_model = null;
                    pluginTableModelBackup = null;
                    EMGCLoggingUtil.writeToLog("Final plugin list from UI " +
                            EMGCInstallStaticVariables.pluginsSelectionsModel.length);
                    for (EMGCPluginModel mod : EMGCInstallStaticVariables.pluginsSelectionsModel) {
                        EMGCLoggingUtil.writeToLog("model : " + mod.toString());
                    }
                }

                EMGCPluginSelectionDlgonNext emgcPluginSelectionDlgonNext =
                    EMGCPluginSelectionDlgonNext.getInstance();

                EMGCReturnType retVal =
                    emgcPluginSelectionDlgonNext.actionsOnClickofNext(EMGCInstallStaticVariables.OUIInputMap);
                // Exit code 3 stops the wizard from leaving the page, unless validation problems
                // are configured to count only as warnings.
                if ((retVal.getExitcode() == 3) &&
                    (!EMGCInstaller.b_validationAsWarnings))
                    ((Cancelable)event).cancel();


                // Restores the validation message pane that was cleared when the page was shown.
                EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(EMGCWizardFlow.getValidationPane());

            }
            // For silent installs the page content is checked against the OUI input map through
            // the base-class validation helper.
            if (EMGCInstaller.isSilentInstall())
                ((EMGCWizardPage)getWizardPage()).AddValuesForSilentInstallValidations((Container)getWizardPage().getContent(),
                                                                                       EMGCInstallStaticVariables.OUIInputMap);
        }
    }
}
