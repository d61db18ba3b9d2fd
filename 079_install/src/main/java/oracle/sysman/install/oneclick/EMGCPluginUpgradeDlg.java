/*
 * Shows a wizard page listing the plugins that will be upgraded, migrated or newly deployed, and
 * checks those plugins when the user moves on. One shared instance is created lazily, and its
 * content panel is built on first display from three shared maps in EMGCInstallStaticVariables.
 * Each map gets a heading and a table only when it has entries. Before the page shows, it also
 * builds the plugin selection page's panel and may reset the plugin deploy page sequencers. Its
 * validation listener checks dependencies, may copy checkbox state from the selection page and run
 * that page's next-step actions, and reports deprecated plugins.
 */
package oracle.sysman.install.oneclick;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JLabel;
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
import oracle.sysman.install.oneclick.util.EMGCPopupUtil;
import oracle.sysman.install.oneclick.util.EMGCReturnType;
import oracle.sysman.install.oneclick.util.PluginUtil;

public class EMGCPluginUpgradeDlg extends
                EMGCWizardPage
{
    /**
     * Shared instance returned by getInstance; it stays null until the first call creates it.
     */
    static EMGCPluginUpgradeDlg emgcPluginUpgradeDlg = null;

    JPanel m_mainPanel = null;
    JScrollPane pluginSelectionScrollPane;
    EMGCPluginsUpgradeTable m_pluginsUpgradeTable = null;
    EMGCPluginsUpgradeTable m_pluginsMigrateTable = null;
    EMGCPluginsUpgradeTable m_pluginsNewDepTable = null;
    

    public EMGCPluginUpgradeDlg() {
        super(ResourceBundleManager.getString("cs_pluginsUpgradeDlg_Navtitle"),
                ResourceBundleManager.getString("cs_pluginsUpgradeDlg_Navtitle"),
                "em_install_cs_common_plugin_upgrade");

        EMGCUtil.useOracleLookAndFeel();

        setContent(new JLabel());
      // The listener's wizardValidatePage runs when the wizard validates this page, and it can
      // cancel the move.
      addWizardValidateListener(new PageValidationListener());
    }
    
    /**
     * Creates the page on the first call and returns that same object on every later call.
     */
    public static EMGCPluginUpgradeDlg getInstance() {
        if (emgcPluginUpgradeDlg == null) {
          emgcPluginUpgradeDlg = new EMGCPluginUpgradeDlg();
            return emgcPluginUpgradeDlg;
        } else {
            return emgcPluginUpgradeDlg;
        }
    }
    public Component m_createbillBoardPanel() {

        return new JPanel();
    }

    public WizardPage getWizardPage() {
        return this;
    }
    
    public void toDoPriorShowingThisPage() {

        // The panel is built only once, so later visits show the map contents as they were on the
        // first display.
        if (m_mainPanel == null) {
            // The selection page's panel is built, or rebuilt if it already existed, just before
            // this page's panel, because this method and the validation listener read that page's
            // m_pluginsTable.
            EMGCPluginSelectionDlg.getInstance().m_mainPanel = EMGCPluginSelectionDlg.getInstance().m_createMainPanel();
            EMGCLoggingUtil.writeToLog("calling create panel from upgrade block .........");
            m_mainPanel = m_createMainPanel();
            setContent(m_mainPanel);
        }
        
        if (EMGCInstaller.isGUI()) 
        {
          EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(null);
          
          EMGCLoggingUtil.writeToLog("***********************EMGCInstaller.b_installPlugin_inSW "
                  + EMGCInstaller.b_installPlugin_inSW + " row count "
                  + EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getRowCount());
          
          // A missing FIRST_OMS_UPGRADED key counts as "FALSE"; any present value is cast to
          // String.
          String isFirstOMSUpg = (String)EMGCInstallStaticVariables.OUIInputMap.getOrDefault("FIRST_OMS_UPGRADED", "FALSE");
          EMGCLoggingUtil.writeToLog("********************** isFirstOMSUpg " + isFirstOMSUpg);
          
          // With no rows in the selection table, only the sequencer chosen by b_installPlugin_inSW
          // is reset to index 0; otherwise both are reset, but only when the first OMS was
          // upgraded.
          if (EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getRowCount() == 0) 
          {
            if (EMGCInstaller.b_installPlugin_inSW) 
            {
                EMGCWizardFlow.getInstance().pluginsDeployLaterPageSequencer.setSequenceIndex(0);
            } else {
              EMGCWizardFlow.getInstance().pluginsDeployPageSequencer.setSequenceIndex(0);
          }
        }else if(isFirstOMSUpg.equals("TRUE")) 
              {
                EMGCWizardFlow.getInstance().pluginsDeployPageSequencer.setSequenceIndex(0);
                EMGCWizardFlow.getInstance().pluginsDeployLaterPageSequencer.setSequenceIndex(0);
              }
        }
    }


    public void toDoWhileGoingBackFromThisPage(){
        // Restores the validation pane that was cleared when this page was shown.
        EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(EMGCWizardFlow.getValidationPane());
    }

    JPanel m_createMainPanel() {
        // The row counter is incremented after each add, so only sections that are present take
        // rows; for example, if only the migrate map has entries, the description takes row 0, the
        // migrate heading row 1, its table row 2, and the glue row 3.
        int row = 0;
        JPanel mainPanel = new JPanel(new GridBagLayout());
        //instruction
        MultiLineLabel PanelDesc = new MultiLineLabel(WordWrapper.getTextWrapper(), 
                          EMGCInstallStaticVariables.INSTALL_TYPE == 1
                                 ? ResourceBundleManager.getString("cs_pluginUpgradeDesc")
                                 : ResourceBundleManager.getString("cs_pluginAddomsUpgradeDesc"));

        // The description uses the upgrade text when INSTALL_TYPE is 1 and the add-OMS text for
        // any other value.
        mainPanel.add(PanelDesc, new GridBagConstraints(0,row++,1,1,
            0.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(10,10,10,2),0,0));
      
         if (EMGCInstallStaticVariables.upgradePluginsSelectionsModel.size() > 0) {
           // upgradePluginsSelectionsModel Table
            JLabel upgradetableheading = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_upgradePluginsTblHeading"));
                EMGCUtil.setBoldFont(upgradetableheading);
            
            mainPanel.add(upgradetableheading, new GridBagConstraints(0,row++,1,1,
            1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(10,5,2,2),0,0));
            
            // Only the upgrade table is built with the three-column layout that shows old and new
            // versions; its weighty of 0.2, against 0.15, 0.1 and 0.1 for the rows below, gives it
            // the largest share of spare height.
            mainPanel.add(m_createPluginsSelectionTblSCrollPane(EMGCInstallStaticVariables.upgradePluginsSelectionsModel, true), 
                    new GridBagConstraints(0,row++,1,1,
            1.0,0.2,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(5,10,2,2),0,0));
           
      }
      
        if (EMGCInstallStaticVariables.migratePluginsSelectionsModel.size() > 0) {
          // migratePluginsSelectionsModel Table
          JLabel migratetableheading = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_migratePluginsTblHeading"));
              EMGCUtil.setBoldFont(migratetableheading);
          
              mainPanel.add(migratetableheading, new GridBagConstraints(0,row++,1,1,
          1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(10,5,2,2),0,0));
          
              mainPanel.add(m_createPluginsSelectionTblSCrollPane(EMGCInstallStaticVariables.migratePluginsSelectionsModel, false), 
                      new GridBagConstraints(0,row++,1,1,
          1.0,0.15,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(5,10,2,2),0,0));
         
      }
        EMGCLoggingUtil.writeToLog("new dep plugins found="+ EMGCInstallStaticVariables.newDepPluginsSelectionsModel.size());
      // The new-deployment table is added only when the map holds more entries than the service
      // count from PluginUtil; with 3 entries and a count of 3 the result is 0 and the section is
      // skipped.
      if (EMGCInstallStaticVariables.newDepPluginsSelectionsModel.size()-PluginUtil.countOfServiceOparInDataModel() 
                                            > 0)
      {
        Set keyset = EMGCInstallStaticVariables.newDepPluginsSelectionsModel.keySet();
        Iterator iterator = keyset.iterator();
         while(iterator.hasNext())
         {
             Object key = iterator.next();
             EMGCPluginModel plugin = EMGCInstallStaticVariables.newDepPluginsSelectionsModel.get(key);
             EMGCLoggingUtil.writeToLog("new dep plugins id  "+plugin.getPluginID());
             // Each new-deployment plugin has its old version set equal to its current version
             // before its table is built.
             plugin.setOldversion(plugin.getPluginVersion());
         }
        
        // new dep plugin Table
         JLabel newdeptableheading = EMGCComponentUtil.createLabel(ResourceBundleManager.getString("cs_newDepPluginsTblHeading"));
             EMGCUtil.setBoldFont(newdeptableheading);
               mainPanel.add(newdeptableheading, new GridBagConstraints(0,row++,1,1,
                 1.0,0.0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,new Insets(10,5,2,2),0,0));
               
               
               mainPanel.add(m_createPluginsSelectionTblSCrollPane(EMGCInstallStaticVariables.newDepPluginsSelectionsModel, false), new GridBagConstraints(0,row++,1,1,
                 1.0,0.1,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(5,10,2,2),0,0));

            
          } 

        // The glue in the last row takes leftover vertical space so the tables stay packed at the
        // top.
        mainPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0,row++,1,1,
          1.0,0.1,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH,new Insets(5,10,2,2),0,0));

        return mainPanel;
    }

  /**
   * Builds one table over the given map in a scroll pane; upgrade chooses the three-column layout,
   * and service plugins are removed from the map first.
   */
  private JScrollPane m_createPluginsSelectionTblSCrollPane(
          HashMap<String, EMGCPluginModel> pluginsmodel, boolean upgrade)
  {
    EMGCLoggingUtil.writeToLog("inside m_createPluginsSelectionTblSCrollPane and model size is "+pluginsmodel.size());
    String ColumnNames[] ;
    
    // The upgrade layout shows name, old version and new version; every other table shows name and
    // a single version.
    if(upgrade) 
    {
      ColumnNames = new String[3];
      ColumnNames[0] = ResourceBundleManager.getString("cs_pluginNameHeading"); 
      ColumnNames[1] = ResourceBundleManager.getString("cs_pluginoldVersionHeading");
      ColumnNames[2] = ResourceBundleManager.getString("cs_pluginnewVersionHeading");
    }else {
      ColumnNames = new String[2];
      ColumnNames[0] = ResourceBundleManager.getString("cs_pluginNameHeading"); 
      ColumnNames[1] = ResourceBundleManager.getString("cs_pluginVersionHeading");
    }

    PluginsUpgradeTableModel pluginTableModel = new PluginsUpgradeTableModel();
    EMGCLoggingUtil.writeToLog("Updating plugin model by removing hidden plugins....");

    // This is the same map object, not a copy, so the removals below also remove those entries
    // from the shared selection model seen by the rest of the installer.
    HashMap<String, EMGCPluginModel> custom_mod = pluginsmodel;
    // Removing an ID that the map does not hold changes nothing.
    for (String pid : EMGCInstallStaticVariables.serviceOparList) 
    {
      EMGCLoggingUtil.writeToLog("Removing service plugin from model "+pid);
      custom_mod.remove(pid);
    }
    EMGCLoggingUtil.writeToLog("After removing service opar from model, size is "+ custom_mod.size());
      
    pluginTableModel.setData(custom_mod);
    pluginTableModel.setColumnnames(ColumnNames);
    EMGCPluginsUpgradeTable m_pluginsTable = new EMGCPluginsUpgradeTable(pluginTableModel);

    // setting Table Properties and look and feel
    m_pluginsTable.setBorder(BorderFactory.createEmptyBorder());
    m_pluginsTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
    m_pluginsTable.setRowMargin(1);
    m_pluginsTable.setRowSelectionAllowed(true);
    m_pluginsTable.setRequestFocusEnabled(true);
    m_pluginsTable.setOpaque(true);
    // With these colours a selected row is drawn white on black text instead of in the look and
    // feel's highlight colours.
    m_pluginsTable.setSelectionBackground(Color.WHITE);
    m_pluginsTable.setSelectionForeground(Color.BLACK);

    // setting columns size
    for (int columnindex = 0; columnindex < pluginTableModel.getColumnNames().length; 
         columnindex++) 
    {
      // Column 0 gets a minimum width of 250; columns 1 and 2 are held at exactly 150 because
      // their minimum and maximum are equal.
      TableColumn column = m_pluginsTable.getColumnModel().getColumn(columnindex);
      if (columnindex == 0) 
      {
        column.setMinWidth(250);
      }else if(columnindex == 1 || columnindex == 2)
      {
        column.setMinWidth(150);
        column.setMaxWidth(150);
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
    
/**
 * Runs when the page is validated: logs the three maps, checks dependencies, then handles the
 * upgrade cases selected by install type and selection-table row count.
 */
private class PageValidationListener
  implements WizardValidateListener
{
  public void wizardValidatePage(WizardEvent event)
  {
    EMGCLoggingUtil.writeToLog("**** Plugins for upgrade ******");
    EMGCUtil.printMapinLogs(EMGCInstallStaticVariables.upgradePluginsSelectionsModel);
    EMGCLoggingUtil.writeToLog("**** Plugins for Migrate ******");
    EMGCUtil.printMapinLogs(EMGCInstallStaticVariables.migratePluginsSelectionsModel);
          EMGCLoggingUtil.writeToLog("**** Plugins for new deployment ******");
          EMGCUtil.printMapinLogs(EMGCInstallStaticVariables.newDepPluginsSelectionsModel);
          
    // Dependencies are checked over the full selection array, not only the plugins listed here;
    // exit code 3 shows the error and blocks moving on unless validation problems are treated as
    // warnings.
    EMGCReturnType retVal = EMGCPluginSelectionDlgonNext.checkForPluginDependencies(EMGCInstallStaticVariables.pluginsSelectionsModel,false);
    
    if(retVal.getExitcode() == 3) 
    {
      EMGCPopupUtil.showError(null, retVal.getErrorMsg());
      if(!EMGCInstaller.b_validationAsWarnings)
      {
        ((Cancelable)event).cancel();
       }    
     }
    
    EMGCLoggingUtil.writeToLog("****After printing plugins");
    // Runs for an upgrade_from_1301_to_1302 upgrade when INSTALL_TYPE is 3, or when it is 1 and
    // the selection table is empty; in that second case the copy loop below does nothing.
    if ((EMGCInstallStaticVariables.B_UPGRADE && EMGCInstallStaticVariables.upgrade_from_1301_to_1302
            && EMGCInstallStaticVariables.INSTALL_TYPE == 3)
            || (EMGCInstallStaticVariables.B_UPGRADE && EMGCInstallStaticVariables.upgrade_from_1301_to_1302
                    && (EMGCInstallStaticVariables.INSTALL_TYPE == 1)
                    && EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getRowCount() == 0))
    {
    if (EMGCInstaller.isGUI())
    {
      // Row index i of the selection table is paired with pluginsSelectionsModel[i], so the loop
      // expects both to list the same plugins in the same order.
      for(int index = 0; index < EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getRowCount(); index++)
      {
        // Writes the checkbox state into column 0 of the table, then reads it back from the model
        // so the selection array gets the same Boolean.
        EMGCPluginSelectionDlg.getInstance().m_pluginsTable.setValueAt(EMGCPluginSelectionDlg.getInstance().m_pluginsTable.SelectionColumnRender[index].getCheckBox().isSelected(), index, 0);
        EMGCInstallStaticVariables.pluginsSelectionsModel[index].setIsSelected((Boolean)EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getModel().getValueAt(index, 0));
        EMGCLoggingUtil.writeToLog("PluginModel "+EMGCInstallStaticVariables.pluginsSelectionsModel[index].getPluginID()+" selected="+EMGCInstallStaticVariables.pluginsSelectionsModel[index].isIsSelected());
      } 
      EMGCPluginSelectionDlgonNext emgcPluginSelectionDlgonNext = EMGCPluginSelectionDlgonNext.getInstance();
      // The selection page's next-step actions run here, and exit code 3 cancels the move unless
      // warnings mode is on.
      retVal = emgcPluginSelectionDlgonNext.actionsOnClickofNext(EMGCInstallStaticVariables.OUIInputMap);
      if (retVal.getExitcode() == 3 && !EMGCInstaller.b_validationAsWarnings)
        ((Cancelable)event).cancel();
      EMGCLoggingUtil.writeToLog("***After setting dynamic panel GUI");
      EMGCInstallStaticVariables.dynamicWizard.setValidationMessagePane(EMGCWizardFlow.getValidationPane());
      }
    }
    
    // Runs in the GUI for the same upgrade_from_1301_to_1302 upgrade when INSTALL_TYPE is 3 or 1
    // and the selection table has rows.
    if (EMGCInstaller.isGUI()
            && EMGCInstallStaticVariables.B_UPGRADE
            && EMGCInstallStaticVariables.upgrade_from_1301_to_1302
            && ((EMGCInstallStaticVariables.INSTALL_TYPE == 3
              && EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getRowCount() != 0) ||
            (EMGCInstallStaticVariables.INSTALL_TYPE == 1
                    && EMGCPluginSelectionDlg.getInstance().m_pluginsTable.getRowCount() != 0)))
    {
      // A set is used so that an ID found in more than one of the three maps is passed only once.
      HashSet<String> pluginIdsinthisPage = new HashSet<String>();
      pluginIdsinthisPage.addAll(EMGCInstallStaticVariables.upgradePluginsSelectionsModel.keySet());
      pluginIdsinthisPage.addAll(EMGCInstallStaticVariables.migratePluginsSelectionsModel.keySet());
      pluginIdsinthisPage.addAll(EMGCInstallStaticVariables.newDepPluginsSelectionsModel.keySet());
        retVal = PluginUtil.checkForDeprecatedPlugins(EMGCInstallStaticVariables.pluginsSelectionsModel, pluginIdsinthisPage);
        // Exit code 4 only shows an information dialog; the move to the next page is not
        // cancelled.
        if(retVal.getExitcode() == 4)
        {
          EMGCPopupUtil.showInfoDlg(null, retVal.getErrorMsg());
        }
      
    }
  }
}

  
    }
