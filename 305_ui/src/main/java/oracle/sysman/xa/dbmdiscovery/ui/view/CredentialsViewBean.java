/*
 * Backs the credentials step of a discovery wizard: it lets the user assign credentials to groups
 * of discovered agents, storage cells, switches, power units and compute nodes, and test them.
 * Every table kind follows the same cycle. A row-selection listener enables or disables the
 * selection option. A popup-launch listener works out the group of targets, either every target of
 * that kind or the selected table rows, and loads any credentials saved for exactly that group
 * into the CredentialsPageModel. A dialog listener runs when the user confirms with OK: it pushes
 * the entered credentials onto each target, records them under the group's name set and re-renders
 * the table. The test action listeners collect the same group, prepare each target's access points
 * over a repository connection and hand the group to TestCredentials.
 */
package oracle.sysman.xa.dbmdiscovery.ui.view;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.DialogEvent.Outcome;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMMonitoringCredsRegionBean;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.common.DbmDiscoveryTargetsCredSegmentBean;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.AgentInfo;
import oracle.sysman.xa.dbmdiscovery.model.DbmDiscoveryWizardModel;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredAccessPoint;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.ui.DbmdiscoveryUiUtil;
import oracle.sysman.xa.dbmdiscovery.ui.pageModel.CredentialsPageModel;
import oracle.sysman.xa.dbmdiscovery.ui.pageModel.DbmDiscoveryWizardPageModel;
import oracle.sysman.xa.dbmdiscovery.ui.pageModel.TestCredentials;
import oracle.sysman.xa.dbmdiscovery.util.DiscoveryUtil;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Holds only component bindings, a logger and two cached option lists. All credential state lives
 * in the CredentialsPageModel, which is looked up again on each call through
 * getCredentialsPageModel. The page model keeps maps keyed by sets of target names, and this bean
 * uses those maps to restore credentials when the same group of targets is picked again.
 */
public class CredentialsViewBean {

    /**
     * Binding for the agent table. It starts as a fresh RichTable so selection reads never see
     * null until a setter replaces it, and the rows are AgentInfo objects.
     */
    private RichTable m_agentCredTable = new RichTable();
    /**
     * Binding for the cell table, whose rows are DiscoveredCellTarget objects read by
     * getTableSelectedRowData and getCellTableSelectedRowData.
     */
    private RichTable m_cellCredTable = new RichTable();
    /**
     * Binding for the IB switch table. getSelectedIBSwitches casts its rows to
     * DiscoveredIbSwitchSiTarget.
     */
    private RichTable m_siIbSwitchCredTable = new RichTable();
    /**
     * Binding for the first Ethernet switch table. Its rows are DiscoveredEthernetSwitchSiTarget
     * and use the page model's Cisco-named beans and tracking maps.
     */
    private RichTable m_siEthernetSwitchCredTable = new RichTable();
    /**
     * Binding for the compute node table. Although the name mentions ILOM, its rows are cast to
     * DiscoveredComputeNodeTarget everywhere they are read.
     */
    private RichTable m_siIlomCredTable = new RichTable();
    /**
     * Binding for the PDU table, whose rows are DiscoveredPduSiTarget objects.
     */
    private RichTable m_siPduCredTable = new RichTable();
    /**
     * Binding for the second Ethernet switch table. Its rows share the
     * DiscoveredEthernetSwitchSiTarget class with m_siEthernetSwitchCredTable, and the two tables
     * differ only in which page-model beans, maps and selection option they use.
     */
    private RichTable m_aristaSwitchCredTable = new RichTable();

    /**
     * Binding for the cell credentials popup; in this class it is read and written only through
     * its getter and setter.
     */
    private RichPopup m_cellCredsPopup = new RichPopup();
    /**
     * Layout re-rendered by setupSNMPLsnr so the cell SNMP fields update after the subscription
     * checkbox changes.
     */
    private RichPanelGroupLayout m_cellSnmpPanelGroupLayout = new RichPanelGroupLayout();
    /**
     * Layout re-rendered by setupIlomRestAPLsnr after the REST access point checkbox changes.
     */
    private RichPanelGroupLayout m_cnIlomRestAPPanelGroupLayout = new RichPanelGroupLayout();
    /**
     * One static logger shared by all instances. It records the cell credential matching steps and
     * failures to get a repository connection.
     */
    private static Logger m_log = Logger.getLogger(CredentialsViewBean.class);

    /**
     * Reports whether the table that raised the selection event has at least one selected row key.
     * A null key set and an empty key set both count as no selection. The cast assumes the event
     * source is a RichTable.
     */
    private boolean isTableRowsSelected(SelectionEvent eve) {
        RichTable t = (RichTable) eve.getComponent();
        if ((t.getSelectedRowKeys() != null) && (t.getSelectedRowKeys().size() > 0)) {
            return true;
        }
        return false;
    }

    /**
     * Keeps the agent table's selection option in step with the current selection. It does nothing
     * when the event, its component or the page model is missing.
     */
    public void agentCredsTableRowSelListener(SelectionEvent eve) {
        if (eve != null) {
            CredentialsPageModel credsPageModel = getCredentialsPageModel();
            if ((eve.getComponent() != null) && (credsPageModel != null)) {
                // The flag is the negation of "rows selected", so with zero selected rows the
                // option is disabled (true), and with one or more rows it is enabled (false).
                credsPageModel.setDisableAgentCredsSelectionOption(!isTableRowsSelected(eve));
            }
        }
    }

    /**
     * Runs before the agent credentials popup opens. It builds the set of EMD URLs for the chosen
     * agents, and if that exact set was saved earlier by agentCredsPopupListener, it loads the
     * saved bean as the current one. Otherwise prepareAgentCredRef sets up a fresh reference so
     * the popup starts empty.
     */
    public void agentCredsPopupLaunch(PopupFetchEvent eve) {

        if (eve != null) {
            CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return;
            }
            String agentCredTableSelOption = compCreds.getAgentCredSelOption();
            Set<String> targetNames = new HashSet<String>();
            Collection<AgentInfo> list = null;

            // Only the exact option value "all" takes every agent from the wizard model. A null,
            // empty or any other value uses the rows currently selected in the agent table.
            if (!TextUtil.isNullOrEmpty(agentCredTableSelOption) && "all".equals(agentCredTableSelOption)) {
                list = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getAgentCredentials();
            } else {
                list = getTableSelectedRowData(m_agentCredTable);
            }

            // getTableSelectedRowData returns null only when the table binding is null, so an
            // empty selection still passes this check, producing an empty name set.
            if (list != null) {
                for (AgentInfo agentInfo : list) {
                    // Agents are grouped by EMD URL, not target name, which matches the keys
                    // written by agentCredsPopupListener.
                    targetNames.add(agentInfo.getEmdUrl());
                }

                Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = compCreds.getAgentCredsToTrack();
                boolean isMapContains = false;

                // With an empty map no lookup is attempted and isMapContains stays false, so a
                // fresh reference is prepared below.
                if (map.size() > 0) {
                    Set<Set<String>> keys = map.keySet();
                    Iterator iter = keys.iterator();
                    Set<String> key;
                    DbmDiscoveryTargetsCredSegmentBean credBean;
                    while (iter.hasNext()) {
                        key = (Set<String>) iter.next();
                        // For two sets, equal size plus containsAll means the same members. For
                        // example, a stored key {a,b} matches a selection {b,a} but not {a} or
                        // {a,b,c}. An empty selection cannot match, because the listener never
                        // stores an empty key.
                        if (key.size() == targetNames.size()) {
                            if (key.containsAll(targetNames)) {
                                credBean = map.get(key);
                                compCreds.setAgentTargetsCredsSegmentBean(credBean);
                                isMapContains = true;
                                break;
                            }
                        }
                    }
                }

                // Reached when no saved group has exactly these agents, including the
                // empty-selection case, so the popup opens on a newly prepared credential
                // reference rather than one belonging to another group.
                if (!isMapContains) {
                    compCreds.prepareAgentCredRef();
                }
            }
        }
    }

    /**
     * Same enable/disable rule as the agent table, applied to the cell table's selection option.
     */
    public void cellCredsTableRowSelListener(SelectionEvent eve) {
        if (eve != null) {

           CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return;
            }

            // The page-model null test repeats the earlier return and cannot be false here; only
            // the component check matters.
            if ((eve.getComponent() != null) && (compCreds != null)) {
                compCreds.setDisableCellCredsSelectionOption(!isTableRowsSelected(eve));
            }
        }
    }

    /**
     * Runs before the cell credentials popup opens. It collects the chosen cells' target names,
     * copies a metric source into the page model and restores both the saved root credentials and
     * the SNMP monitoring credentials for an identical group. Otherwise prepareCellCredRef starts
     * a fresh reference.
     */
    public void cellCredsPopupLaunch(PopupFetchEvent eve) {
        if (eve != null) {
            CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return;
            }
            String credTableSelection = compCreds.getCellCredSelOption();
            Set<String> targetNames = new HashSet<String>();
            Collection<DiscoveredCellTarget> list = null;

            // The "all" case uses the wizard model's new cells (getSelectedNewCells), the same
            // list cellCredsPopupListener writes to.
            if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {
                list = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getSelectedNewCells();
            } else {
                list = getTableSelectedRowData(m_cellCredTable);
            }

            if (list != null) {
                for (DiscoveredCellTarget target : list) {
                    targetNames.add(target.getTargetName());
                    // The page-model metric source is overwritten on each pass, so the last cell
                    // iterated wins. For cells c1 with source A and c2 with source B, iterated in
                    // that order, the popup shows B.
                    compCreds.setCellMetricSource(target.getMetricSource());
                }

                Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = compCreds.getCellCredsToTrack();
                // Looked up with the same key as the root credentials map. A key that has root
                // credentials but no SNMP entry yields null, and that null becomes the current
                // SNMP bean.
                Map<Set<String>, EMMonitoringCredsRegionBean> snmpMap = compCreds.getCellSnmpCredsToTrack();
                boolean isMapContains = false;
                DbmDiscoveryTargetsCredSegmentBean credBean = null;
                EMMonitoringCredsRegionBean snmpCredBean = null;

                m_log.info("Trying to find proper credentials...");
                // The log lines trace which name set was tried and whether it matched, since a
                // miss silently resets the popup fields.
                if (map.size() > 0) {
                    Set<Set<String>> keys = map.keySet();
                    Iterator iter = keys.iterator();
                    Set<String> key;
                    while (iter.hasNext()) {
                        key = (Set<String>) iter.next();
                        if (key.size() == targetNames.size()) {
                            if (key.containsAll(targetNames)) {
                                m_log.info("found matching credential: key is " + key.toString() + " tgt names are " + targetNames.toString());
                                credBean = map.get(key);
                                compCreds.setCellTargetsCredsSegmentBean(credBean);

                                // The SNMP bean is chosen from the matching key, so root and SNMP
                                // credentials always come from the same saved group.
                                snmpCredBean = snmpMap.get(key);
                                compCreds.setCellSnmpMonCredsBean(snmpCredBean);

                                isMapContains = true;
                                break;
                            }
                        }
                    }
                }

                if (!isMapContains) {
                    m_log.info("Haven't found matching credential:  tgt names are " + targetNames.toString());
                    // A fresh reference is prepared only for the root credentials path. Whatever
                    // SNMP bean the page model already held is left in place.
                    compCreds.prepareCellCredRef();
                }
            }
        }
    }


    /**
     * Enables the IB switch selection option only while at least one IB switch row is selected.
     */
    public void ibSwitchCredsTableRowSelListener(SelectionEvent eve) {
        if (eve != null) {

            CredentialsPageModel compCreds = getCredentialsPageModel();

            if ((eve.getComponent() != null) && (compCreds != null)) {
                compCreds.setDisableibSwitchCredsSelectionOption(!isTableRowsSelected(eve));
            }
        }
    }

    /**
     * Runs before the IB switch popup opens. It restores the monitoring and SNMP beans saved for
     * exactly the chosen switches, or calls prepareIbSwitchCredRef when that group has nothing
     * saved.
     */
    public void ibSwitchCredsPopupLaunch(PopupFetchEvent eve) {
        if (eve != null) {
            CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return;
            }
            String credTableSelection = compCreds.getIbSwitchCredSelOption();
            Set<String> targetNames = new HashSet<String>();
            Collection<DiscoveredIbSwitchSiTarget> list = null;

            if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {
                // "all" means every new IB switch in the wizard model, and getSelectedIBSwitches
                // uses the same list for the listener and the test action.
                list = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getSelectedNewIbSwitches();
            } else {
                list = getTableSelectedRowData(m_siIbSwitchCredTable);
            }

            if (list != null) {
                for (DiscoveredIbSwitchSiTarget target : list) {
                    targetNames.add(target.getTargetName());
                }

                // Both maps are keyed by the same name sets; only the monitoring map decides
                // whether a match exists.
                Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> monCredsMap = compCreds.getIbSwitchMonCredsToTrack();
                Map<Set<String>, EMMonitoringCredsRegionBean> snmpCredsMap = compCreds.getIbSwitchSnmpCredsToTrack();

                boolean isMapContains = false;

                if (monCredsMap.size() > 0) {
                    Set<Set<String>> keys = monCredsMap.keySet();
                    Iterator iter = keys.iterator();
                    Set<String> key;
                    DbmDiscoveryTargetsCredSegmentBean monCredBean;
                    EMMonitoringCredsRegionBean snmpCredBean;
                    while (iter.hasNext()) {
                        key = (Set<String>) iter.next();
                        if (key.size() == targetNames.size()) {
                            if (key.containsAll(targetNames)) {
                                monCredBean = monCredsMap.get(key);
                                // The SNMP bean comes from the same key and may be null if only a
                                // monitoring entry exists for it.
                                snmpCredBean = snmpCredsMap.get(key);
                                compCreds.setIbswitchIlomAPMonCredsSegmentBean(monCredBean);
                                compCreds.setIbswitchSnmpAPMonCredsBean(snmpCredBean);
                                isMapContains = true;
                                break;
                            }
                        }
                    }
                }

                // No saved group equals the current selection, so fresh references replace the
                // popup contents.
                if (!isMapContains) {
                    compCreds.prepareIbSwitchCredRef();
                }
            }
        }
    }

  /**
   * Runs before the second Ethernet switch popup opens. It follows the IB switch pattern, but the
   * "all" list comes from the wizard page model instead of the wizard model, and a miss calls
   * prepareAristaSwitchCredRef.
   */
  public void aristaSwitchesCredsPopupLaunch(PopupFetchEvent eve) {
    if (eve != null) {
      CredentialsPageModel compCreds = getCredentialsPageModel();
     if (compCreds == null) {
        return;
      }
      String credTableSelection = compCreds.getAristaSwitchCredsSelOption();
      Set<String> targetNames = new HashSet<String>();
      Collection<DiscoveredEthernetSwitchSiTarget> list = null;

      if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {
        list =
            DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getSelectedAristaSwitches();
      } else {
        list = getTableSelectedRowData(m_aristaSwitchCredTable);
      }

      if (list != null) {
        for (DiscoveredEthernetSwitchSiTarget target : list) {
          targetNames.add(target.getTargetName());
        }

        // These maps are filled by trackAristaSwitchesCreds after the dialog closes with OK.
        Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> monCredsMap =
          compCreds.getAristaSwitchesCredsToTrack();
        Map<Set<String>, EMMonitoringCredsRegionBean> snmpCredsMap =
          compCreds.getAristaSwitchesSnmpCredsToTrack();

        boolean isMapContains = false;

        if (monCredsMap.size() > 0) {
          Set<Set<String>> keys = monCredsMap.keySet();
          Iterator iter = keys.iterator();
          Set<String> key;
          DbmDiscoveryTargetsCredSegmentBean monCredBean;
          EMMonitoringCredsRegionBean snmpCredBean;
          while (iter.hasNext()) {
            key = (Set<String>) iter.next();
            if (key.size() == targetNames.size()) {
              if (key.containsAll(targetNames)) {
                monCredBean = monCredsMap.get(key);
                snmpCredBean = snmpCredsMap.get(key);
                compCreds.setAristaSwitchAPMonCredsSegmentBean(monCredBean);
                compCreds.setAristaSwitchSnmpAPMonCredsBean(snmpCredBean);
                isMapContains = true;
                break;
              }
            }
          }
        }

        // Reached for an empty map, an empty selection or a group with no identical saved key.
        if (!isMapContains) {
          compCreds.prepareAristaSwitchCredRef();
        }
      }
    }
  }

  /**
   * Handles the second Ethernet switch dialog. Any outcome other than OK leaves everything
   * unchanged. The order matters: credentials are pushed onto the switches first, then the
   * returned names are used as the tracking key, and finally the table is refreshed to show the
   * new state.
   */
  public void aristaSwitchesCredsPopupListener(DialogEvent ev) {
    if (ev != null) {
      Outcome outcome = ev.getOutcome();
      if (!outcome.equals(DialogEvent.Outcome.ok)) {
        return;
      }

      ArrayList<DiscoveredEthernetSwitchSiTarget> aristaSwitches = getSelectedAristaSwitches();
      Set<String> targetNames = placeCredsInAristaSwitches(aristaSwitches);
      trackAristaSwitchesCreds(targetNames);
      refreshAristaSwitchesPanelCollection();
    }
  }

/**
 * Re-renders the bound second Ethernet switch table itself, rather than a client id string as the
 * other refresh helpers do.
 */
private void refreshAristaSwitchesPanelCollection() {
      AdfUtil.addPartialTarget(m_aristaSwitchCredTable);
    }

    /**
     * Records the current monitoring and SNMP beans under the given set of switch names, so the
     * next popup launch for the same group restores them. A null or empty set is skipped, which
     * keeps empty keys out of the maps.
     */
    private void trackAristaSwitchesCreds(Set<String> targetNames) {

       CredentialsPageModel compCreds = getCredentialsPageModel();
         if (compCreds == null) {
            return;
        }

        if ((targetNames == null) || (targetNames.size() == 0)) {
            return;
        }

        if (compCreds.getAristaSwitchesCredsToTrack() != null) {
            // The same set object becomes the key in both maps, so a later lookup with an equal
            // set finds both entries.
            compCreds.getAristaSwitchesCredsToTrack().put(targetNames, compCreds.getAristaSwitchAPMonCredsSegmentBean());
        }

        //track monitoring credentials 
        if (compCreds.getAristaSwitchesSnmpCredsToTrack() != null) {
            compCreds.getAristaSwitchesSnmpCredsToTrack().put(targetNames, compCreds.getAristaSwitchSnmpAPMonCredsBean());
        }
    }

    /**
     * Pushes the page model's current credentials onto each given switch and returns their target
     * names. The credentials segment is unwrapped once and the same bean instances go to every
     * switch, so all switches in the group share one set of credentials. A missing page model
     * gives an empty set, which the tracker then ignores.
     */
    private Set<String> placeCredsInAristaSwitches(ArrayList<DiscoveredEthernetSwitchSiTarget> aristaSwitches) {

       CredentialsPageModel compCreds = getCredentialsPageModel();
         Set<String> targetNames = new HashSet<String>();
        if (compCreds == null) {
            return targetNames;
        }

        EMCredsSegmentBean aristaSwitchAPMonCredsSegmentBean = compCreds.getAristaSwitchAPMonCredsSegmentBean().getEmCredsSegmentBean();
        EMMonitoringCredsRegionBean snmpMonCredsRegionBean = compCreds.getAristaSwitchSnmpAPMonCredsBean();

        for (DiscoveredEthernetSwitchSiTarget aristaSwitch : aristaSwitches) {
            aristaSwitch.setCredsBean(aristaSwitchAPMonCredsSegmentBean, snmpMonCredsRegionBean);
            targetNames.add(aristaSwitch.getTargetName());
        }
        return targetNames;
    }



    /**
     * Enables the compute node selection option only while at least one row is selected.
     */
    public void serverCredsTableRowSelListener(SelectionEvent eve) {
        if (eve != null) {
            CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return;
            }

            if ((eve.getComponent() != null) && (compCreds != null)) {
                compCreds.setDisableServerCredsSelectionOption(!isTableRowsSelected(eve));
            }
        }
    }


    /**
     * Runs before the compute node popup opens. It resets and recomputes the SNMPv3 support flag,
     * then restores four independent credential kinds for the chosen group: SSH access point
     * credentials, REST access point credentials, admin credentials and SNMP monitoring
     * credentials.
     */
    public void serverCredsPopupLaunch(PopupFetchEvent eve) {
        if (eve != null) {
            CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                m_log.severe("serverCredsPopupLaunch: tot able to get CredentialsPageModel object");
                return;
            }
            DbmDiscoveryWizardModel wizardModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
            String credTableSelection = compCreds.getServerCredSelOption();
            Set<String> targetNames = new HashSet<String>();
            Collection<DiscoveredComputeNodeTarget> list = null;

            // The flag is cleared before the loop so it reflects only the current group. With
            // nodes n1 (no SNMPv3) and n2 (SNMPv3) it ends true; with n1 alone it ends false.
            wizardModel.setSupportSNMPV3OnComputeNode(false);

            if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {
                list = wizardModel.getSelectedCompNodesToBePromoted();
            } else {
                // Rows of this table are compute node targets, matching the list type used in the
                // "all" branch.
                list = getTableSelectedRowData(m_siIlomCredTable);
            }

            if (list != null) {
                for (DiscoveredComputeNodeTarget target : list) {
                    targetNames.add(target.getTargetName());
                    if (target.isIsSupportSNMPV3()) {
                        wizardModel.setSupportSNMPV3OnComputeNode(true);
                     }
                }

                // Each helper searches its own map, so one credential kind can match a saved group
                // while another kind is freshly prepared.
                checkAndPrepareIlomCreds(targetNames, compCreds);
                checkAndPrepareIlomRestAPCreds(targetNames, compCreds);
                checkAndPrepareComputeNodeAdminCreds(targetNames, compCreds);
                checkAndPrepareComputeNodeSNMPMonCreds(targetNames, compCreds);
            }
        }
    }

    /**
     * Restores the compute node SNMP monitoring bean saved for exactly these names. Unlike the
     * access point helpers it has no fallback: with no match, the page model keeps whatever SNMP
     * bean it already had.
     */
    private void checkAndPrepareComputeNodeSNMPMonCreds(Set<String> targetNames, CredentialsPageModel compCreds) {
        EMMonitoringCredsRegionBean monCredBean;

        Map<Set<String>, EMMonitoringCredsRegionBean> map = compCreds.getCnSNMPMonCredsToTrack();
        boolean isMapContains = false;

        if (map.size() > 0) {
            Set<Set<String>> keys = map.keySet();
            Iterator iter = keys.iterator();
            Set<String> key;
            while (iter.hasNext()) {
                key = (Set<String>) iter.next();
                if (key.size() == targetNames.size()) {
                    if (key.containsAll(targetNames)) {
                        monCredBean = map.get(key);
                        compCreds.setComputeNodeSnmpMonCredsBean(monCredBean);
                        isMapContains = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Restores the compute node admin bean saved for exactly these names. Like the SNMP helper, it
     * leaves the current bean untouched when nothing matches.
     */
    private void checkAndPrepareComputeNodeAdminCreds(Set<String> targetNames, CredentialsPageModel compCreds) {
        DbmDiscoveryTargetsCredSegmentBean credBean;

        Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = compCreds.getCnAdminCredsToTrack();
        boolean isMapContains = false;

        if (map.size() > 0) {
            Set<Set<String>> keys = map.keySet();
            Iterator iter = keys.iterator();
            Set<String> key;
            while (iter.hasNext()) {
                key = (Set<String>) iter.next();
                if (key.size() == targetNames.size()) {
                    if (key.containsAll(targetNames)) {
                        credBean = map.get(key);
                        compCreds.setComputeNodeAdminCredsBean(credBean);
                        isMapContains = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Restores the SSH access point bean for an identical saved group, otherwise calls
     * prepareServerIlomCredRef so the popup does not show another group's values.
     */
    private void checkAndPrepareIlomCreds(Set<String> targetNames, CredentialsPageModel compCreds) {

        DbmDiscoveryTargetsCredSegmentBean credBean;
        Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = compCreds.getIlomCredsToTrack();
        boolean isMapContains = false;

        if (map.size() > 0) {
            Set<Set<String>> keys = map.keySet();
            Iterator iter = keys.iterator();
            Set<String> key;
            while (iter.hasNext()) {
                key = (Set<String>) iter.next();
                if (key.size() == targetNames.size()) {
                    if (key.containsAll(targetNames)) {
                        credBean = map.get(key);
                            compCreds.setServerIlomAPMonCredsSegmentBean(credBean);
                        isMapContains = true;
                        break;
                    }
                }
            }
        }

        if (!isMapContains) {
            compCreds.prepareServerIlomCredRef();
        }
    }

    /**
     * Same lookup for the REST access point credentials. Entries exist only for groups saved while
     * the REST option was on (see trackServerIlomCreds), so other groups fall through to
     * prepareServerIlomRestCredRef.
     */
    private void checkAndPrepareIlomRestAPCreds(Set<String> targetNames, CredentialsPageModel compCreds) {

        DbmDiscoveryTargetsCredSegmentBean credBean;
        Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = compCreds.getIlomRestAPCredsToTrack();
        boolean isMapContains = false;

        if (map.size() > 0) {
            Set<Set<String>> keys = map.keySet();
            Iterator iter = keys.iterator();
            Set<String> key;
            while (iter.hasNext()) {
                key = (Set<String>) iter.next();
                if (key.size() == targetNames.size()) {
                    if (key.containsAll(targetNames)) {
                        credBean = map.get(key);
                            compCreds.setServerIlomRestAPMonCredsSegmentBean(credBean);
                        isMapContains = true;
                        break;
                    }
                }
            }

        }
        if (!isMapContains) {
            compCreds.prepareServerIlomRestCredRef();
        }
    }


    /**
     * Enables the PDU selection option only while at least one PDU row is selected.
     */
    public void pduCredsTableRowSelListener(SelectionEvent eve) {
        if (eve != null) {
            CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return;
            }
            if ((eve.getComponent() != null) && (compCreds != null)) {
                compCreds.setDisablePduCredsSelectionOption(!isTableRowsSelected(eve));
            }
        }
    }

    /**
     * Runs before the PDU popup opens. It restores the HTTP monitoring and SNMP beans saved for
     * exactly the chosen PDUs, or calls preparePduCredRef when the group is new.
     */
    public void pduCredsPopupLaunch(PopupFetchEvent eve) {
        if (eve != null) {
             CredentialsPageModel compCreds = getCredentialsPageModel();
              if (compCreds == null) {
                return;
            }
               String credTableSelection = compCreds.getPduCredsSelOption();
            Set<String> targetNames = new HashSet<String>();
            Collection<DiscoveredPduSiTarget> list = null;

            // "all" takes the wizard model's new PDUs, the same list getSelectedPdus uses for the
            // listener and the test action.
            if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {
                list = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getSelectedNewPdus();
            } else {
                list = getTableSelectedRowData(m_siPduCredTable);
            }

            if (list != null) {
                for (DiscoveredPduSiTarget target : list) {
                    targetNames.add(target.getTargetName());
                }

                Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = compCreds.getPduCredsToTrack();
                Map<Set<String>, EMMonitoringCredsRegionBean> snmpCredsMap = compCreds.getPduSnmpCredsToTrack();
                boolean isMapContains = false;

                if (map.size() > 0) {
                    Set<Set<String>> keys = map.keySet();
                    Iterator iter = keys.iterator();
                    Set<String> key;
                    DbmDiscoveryTargetsCredSegmentBean credBean;
                    EMMonitoringCredsRegionBean snmpCredBean;
                    while (iter.hasNext()) {
                        key = (Set<String>) iter.next();
                        if (key.size() == targetNames.size()) {
                            if (key.containsAll(targetNames)) {
                                credBean = map.get(key);
                                // The SNMP bean is taken from the same key and may be null when
                                // only HTTP credentials were stored.
                                snmpCredBean = snmpCredsMap.get(key);
                                compCreds.setPduHttpMonCredsSegmentBean(credBean);
                                compCreds.setPduSnmpMonCredsBean(snmpCredBean);
                                isMapContains = true;
                                break;
                            }
                        }
                    }
                }

                if (!isMapContains) {
                    compCreds.preparePduCredRef();
                }
            }
        }
    }

    /**
     * Enables the first Ethernet switch table's selection option only while at least one of its
     * rows is selected.
     */
    public void ethernetSwitchCredsTableRowSelListener(SelectionEvent eve) {
        if (eve != null) {
            CredentialsPageModel compCreds = getCredentialsPageModel();
            if ((eve.getComponent() != null) && (compCreds != null)) {
                compCreds.setDisableCiscoCredsSelectionOption(!isTableRowsSelected(eve));
            }
        }
    }

  /**
   * Same rule for the second Ethernet switch table, which has its own selection option in the page
   * model.
   */
  public void aristaSwitchCredsTableRowSelListener(SelectionEvent eve) {
    if (eve != null) {
      CredentialsPageModel compCreds = getCredentialsPageModel();
      if ((eve.getComponent() != null) && (compCreds != null)) {
        compCreds.setDisableAristaSwitchCredsSelectionOption(!isTableRowsSelected(eve));
      }
    }
  }

    /**
     * Runs before the first Ethernet switch popup opens. The "all" list comes from the wizard page
     * model. It restores the monitoring and SNMP beans for an identical saved group, or calls
     * prepareCiscoSwitchCredRef.
     */
    public void ethernetSwitchCredsPopupLaunch(PopupFetchEvent eve) {
        if (eve != null) {
              CredentialsPageModel compCreds = getCredentialsPageModel();
                 if (compCreds == null) {
                return;
            }
            String credTableSelection = compCreds.getCiscoCredsSelOption();
            Set<String> targetNames = new HashSet<String>();
            Collection<DiscoveredEthernetSwitchSiTarget> list = null;

            if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {
                list = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getSelectedCiscoSwitches();
            } else {
                list = getTableSelectedRowData(m_siEthernetSwitchCredTable);
            }

            if (list != null) {
                for (DiscoveredEthernetSwitchSiTarget target : list) {
                    targetNames.add(target.getTargetName());
                }

                Map<Set<String>, DbmDiscoveryTargetsCredSegmentBean> map = compCreds.getEthernetSwitchCredsToTrack();
                Map<Set<String>, EMMonitoringCredsRegionBean> snmpCredsMap = compCreds.getEthernetSwitchSnmpCredsToTrack();
                boolean isMapContains = false;

                if (map.size() > 0) {
                    Set<Set<String>> keys = map.keySet();
                    Iterator iter = keys.iterator();
                    Set<String> key;
                    DbmDiscoveryTargetsCredSegmentBean credBean;
                    EMMonitoringCredsRegionBean snmpCredBean;
                    while (iter.hasNext()) {
                        key = (Set<String>) iter.next();
                        if (key.size() == targetNames.size()) {
                            if (key.containsAll(targetNames)) {
                                credBean = map.get(key);
                                snmpCredBean = snmpCredsMap.get(key);
                                compCreds.setCiscoIosAPMonCredsSegmentBean(credBean);
                                compCreds.setCiscoSnmpAPMonCredsBean(snmpCredBean);
                                isMapContains = true;
                                break;
                            }
                        }
                    }

                }
                // A miss prepares fresh references, so the popup never carries over another
                // group's credentials.
                if (!isMapContains) {
                    compCreds.prepareCiscoSwitchCredRef();
                }
            }
        }
    }

    /**
     * Handles the agent dialog. On OK it gives the current credentials segment to each chosen
     * agent, then saves the credential bean under the set of their EMD URLs so
     * agentCredsPopupLaunch can restore it. Any other outcome returns without changes.
     */
    public void agentCredsPopupListener(DialogEvent ev) {

        if (ev != null) {
            Outcome outcome = ev.getOutcome();
            if (!outcome.equals(DialogEvent.Outcome.ok)) {
                return;
            }

            CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return;
            }

            // Unwrapped once so every agent in the group receives the same EMCredsSegmentBean
            // instance.
            EMCredsSegmentBean credsSegmentBean = compCreds.getAgentTargetsCredsSegmentBean().getEmCredsSegmentBean();
            String agentCredTableSelOption = compCreds.getAgentCredSelOption();

            Set<String> targetNames = new HashSet<String>();
            // The group is chosen the same way as in agentCredsPopupLaunch, so the key saved here
            // is the one the launch listener will look for.
            if (!TextUtil.isNullOrEmpty(agentCredTableSelOption) && "all".equals(agentCredTableSelOption)) {
                Collection<AgentInfo> list = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getAgentCredentials();
                for (AgentInfo agentInfo : list) {
                    agentInfo.setCredsSegmentBean(credsSegmentBean);
                    targetNames.add(agentInfo.getEmdUrl());
                }
            } else {
                // Rows come back as a raw list and are cast to AgentInfo; a null list, possible
                // only with no table binding, ends the handler before anything is saved.
                ArrayList tempRows = getTableSelectedRowData(m_agentCredTable);
                if (tempRows == null) {
                    return;
                }
                AgentInfo agentInfo = null;
                for (Object row : tempRows) {
                    agentInfo = (AgentInfo) row;
                    agentInfo.setCredsSegmentBean(credsSegmentBean);
                    targetNames.add(agentInfo.getEmdUrl());
                }
            }

            // Empty groups are not stored, which is why an empty selection never matches a saved
            // key at popup launch.
            if ((targetNames.size() != 0) && (compCreds.getAgentTargetsCredsSegmentBean() != null)) {
                compCreds.getAgentCredsToTrack().put(targetNames, compCreds.getAgentTargetsCredsSegmentBean());
            }

            // Re-renders the component with client id emT:pc1 so the agents' updated credential
            // state is shown.
            AdfUtil.addPartialTarget("emT:pc1");
        }
    }

    /**
     * Handles the cell dialog. On OK it applies root credentials, SNMP monitoring credentials, an
     * optional SNMP subscription credential, the metric source, the self-signed certificate
     * setting and the HTTPS protocol to each chosen cell, then saves the root and SNMP beans under
     * the cells' names.
     */
    public void cellCredsPopupListener(DialogEvent ev) {

        if (ev != null) {
            Outcome outcome = ev.getOutcome();
            if (!outcome.equals(DialogEvent.Outcome.ok)) {
                return;
            }
            m_log.info("invoking cellCredsPopupListener");
            CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return;
            }

            EMCredsSegmentBean rootCredsSegmentBean = compCreds.getCellTargetsCredsSegmentBean().getEmCredsSegmentBean();
            EMMonitoringCredsRegionBean snmpMonCred = compCreds.getCellSnmpMonCredsBean();
            // Read before the subscription flags are checked, so the page model must hold a
            // subscription bean even when no subscription is chosen.
            EMCredsSegmentBean snmpSubCred = compCreds.getCellSnmpSubscribeCredsBean().getEmCredsSegmentBean();
            Set<String> targetNames = new HashSet<String>();
            String cellCredTableSelOption = compCreds.getCellCredSelOption();

            m_log.info("cellCredTableSelOption is : " + cellCredTableSelOption);

            DbmDiscoveryWizardModel wizardModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();

            // "all" uses the wizard model's new cells, matching cellCredsPopupLaunch, so the key
            // saved below is the one the launch listener computes.
            if (!TextUtil.isNullOrEmpty(cellCredTableSelOption) && "all".equals(cellCredTableSelOption)) {
                m_log.info(" processing all cells in the table... ");

                ArrayList<DiscoveredCellTarget> list = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getSelectedNewCells();
                for (DiscoveredCellTarget cell : list) {
                    m_log.info(" processing cell " + cell.getTargetName());
                    cell.setCredsBean(rootCredsSegmentBean, snmpMonCred);

                    // Subscription credentials are set only when SNMP subscription or ASR
                    // subscription is chosen; with both off, a cell keeps any subscription bean it
                    // already had.
                    if (wizardModel.isSelectSNMPSubscription() || wizardModel.isSetupASRSubscription()) {
                         cell.setCellSnmpSubscribeCredsBean(snmpSubCred);
                    }

                    m_log.info(" setting metric source to " + compCreds.getCellMetricSource());
                    // The metric source, certificate trust and HTTPS protocol are copied from the
                    // page model, where the popup launch and the dialog fields left them.
                    cell.setMetricSource(compCreds.getCellMetricSource());
                    cell.setTrustSelfSignedCert(compCreds.isTrustSelfSignedCert());            
                    cell.setCellHttpsProtocol(compCreds.getCellHttpsProtocol());
                    targetNames.add(cell.getTargetName());
                }
            } else {
                // Non-"all" path: rows are cast to DiscoveredCellTarget. A null list, possible
                // only without a table binding, ends the handler.
                ArrayList tempRows = getTableSelectedRowData(m_cellCredTable);
                if (tempRows == null) {
                    return;
                }

                DiscoveredCellTarget cell = null;
                m_log.info(" processing selected cells in the table... ");
                for (Object row : tempRows) {
                    cell = (DiscoveredCellTarget) row;
                    cell.setCredsBean(rootCredsSegmentBean, snmpMonCred);

                    // Same subscription condition as the "all" branch, so both paths set up cells
                    // identically.
                    if (wizardModel.isSelectSNMPSubscription() || wizardModel.isSetupASRSubscription()) {                      
                        cell.setCellSnmpSubscribeCredsBean(snmpSubCred);
                    }
                    m_log.info(" processing cell " + cell.getTargetName());
                    m_log.info(" setting metric source to " + compCreds.getCellMetricSource());
                    cell.setMetricSource(compCreds.getCellMetricSource());                    
                    cell.setTrustSelfSignedCert(compCreds.isTrustSelfSignedCert());
                    cell.setCellHttpsProtocol(compCreds.getCellHttpsProtocol());
                    targetNames.add(cell.getTargetName());
                }
            }

            // Only the root and SNMP monitoring beans are saved. Subscription credentials, metric
            // source and protocol are not tracked per group, so the next popup launch restores
            // only the two beans.
            if (targetNames.size() != 0) {
                m_log.info(" Store credentials for selected cell: " + targetNames.toString());
                if (compCreds.getCellTargetsCredsSegmentBean() != null) {
                    compCreds.getCellCredsToTrack().put(targetNames, compCreds.getCellTargetsCredsSegmentBean());
                }

                if (compCreds.getCellSnmpMonCredsBean() != null) {
                    compCreds.getCellSnmpCredsToTrack().put(targetNames, compCreds.getCellSnmpMonCredsBean());
                }
            }

            // Re-renders the component with client id emT:cellPc to show the cells' new credential
            // state.
            AdfUtil.addPartialTarget("emT:cellPc");
        }
    }



    /**
     * Handles the IB switch dialog. On OK the chosen switches receive the current credentials,
     * their names become the tracking key and the IB switch table is re-rendered. Other outcomes
     * change nothing.
     */
    public void ibSwitchCredsPopupListener(DialogEvent ev) {
        if (ev != null) {
            Outcome outcome = ev.getOutcome();
            if (!outcome.equals(DialogEvent.Outcome.ok)) {
                return;
            }

            ArrayList<DiscoveredIbSwitchSiTarget> ibswitches = getSelectedIBSwitches();
            Set<String> targetNames = placeCredsInIbSwitches(ibswitches);
            trackIbSwitchesCreds(targetNames);
            refreshIbSwitchesPanelCollection();
        }
    }

    /**
     * Gives every chosen IB switch the same monitoring segment and SNMP bean from the page model
     * and returns the switches' target names. A missing page model returns an empty set, which the
     * tracker skips.
     */
    private Set<String> placeCredsInIbSwitches(ArrayList<DiscoveredIbSwitchSiTarget> ibswitches) {
        CredentialsPageModel compCreds = getCredentialsPageModel();
        Set<String> targetNames = new HashSet<String>();
        if (compCreds == null) {
            return targetNames;
        }

        EMCredsSegmentBean ilomAPMonCredsSegmentBean = compCreds.getIbswitchIlomAPMonCredsSegmentBean().getEmCredsSegmentBean();

        EMMonitoringCredsRegionBean snmpMonCredsRegionBean = compCreds.getIbswitchSnmpAPMonCredsBean();

        for (DiscoveredIbSwitchSiTarget ibswitch : ibswitches) {
            ibswitch.setCredsBean(ilomAPMonCredsSegmentBean, snmpMonCredsRegionBean);
            targetNames.add(ibswitch.getTargetName());
        }
        return targetNames;
    }

    /**
     * Saves the current monitoring and SNMP beans under the switch name set for later restoration
     * by ibSwitchCredsPopupLaunch. A null or empty set is skipped, so no empty key is ever
     * written.
     */
    private void trackIbSwitchesCreds(Set<String> targetNames) {

        CredentialsPageModel compCreds = getCredentialsPageModel();
        if (compCreds == null) {
            return;
        }

        if ((targetNames == null) || (targetNames.size() == 0)) {
            return;
        }

        if (compCreds.getIbSwitchAdminCredsToTrack() != null) {
            compCreds.getIbSwitchMonCredsToTrack().put(targetNames, compCreds.getIbswitchIlomAPMonCredsSegmentBean());
        }

        //track monitoring credentials 
        if (compCreds.getIbSwitchSnmpCredsToTrack() != null) {
            // The SNMP bean is saved under the same key object as the monitoring bean so the
            // launch listener can fetch both with one match.
            compCreds.getIbSwitchSnmpCredsToTrack().put(targetNames, compCreds.getIbswitchSnmpAPMonCredsBean());
        }
    }

    /**
     * Re-renders the IB switch table by its client id so the updated rows are redrawn.
     */
    private void refreshIbSwitchesPanelCollection() {
        AdfUtil.addPartialTarget("emT:ibPc:ibt");
      }

    /**
     * Handles the compute node dialog. On OK it pushes credentials onto the chosen nodes,
     * optionally marks their server access points to skip SNMP subscription, saves the beans under
     * the node names and re-renders the table.
     */
    public void serverCredsPopupListener(DialogEvent ev) {
        if (ev != null) {
            Outcome outcome = ev.getOutcome();
            if (!outcome.equals(DialogEvent.Outcome.ok)) {
                return;
            }

            ArrayList<DiscoveredComputeNodeTarget> serverIloms = getSelectedServers();
            Set<String> targetNames = placeCredsInServerIloms(serverIloms);

             DbmDiscoveryWizardModel wizardModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();

            // Only when compute node SNMP subscription is chosen are the access points given the
            // SkipSnmpSubscription property.
            if (wizardModel.isSelectComputeNodeSNMPSubscription()) {
                // The value is turned into the string "true" for the INSTANCE property below.
                Boolean skipSNMPSubscriptionUsingIlomPromotion = true;

                // mark every server ILOM access point to skip SNMP subscription
                TargetProperty prop = new TargetProperty("SkipSnmpSubscription", skipSNMPSubscriptionUsingIlomPromotion.toString(), "INSTANCE");
                // One TargetProperty object is shared across every access point it is set on. Only
                // access points stored under the key oracle_si_server_ilom are changed.
                for (DiscoveredComputeNodeTarget target : serverIloms) {
                    Set<DiscoveredAccessPoint> aps = (Set) target.getAccessPointTargets().get("oracle_si_server_ilom");
                    for (DiscoveredAccessPoint ap : aps) {
                        ap.getTargetInst().getProperties().setProperty(prop);
                    }
                }
            }

            // Tracking runs after the credentials are placed, using the names returned by
            // placeCredsInServerIloms.
            trackServerIlomCreds(targetNames);
            refreshServerIlomPanelCollection();
        }
    }


    /**
     * Pushes the page model's current compute node credentials onto each node and returns their
     * names. It is used both by the dialog and by the test action. A missing page model is logged
     * and yields an empty set.
     */
    private Set<String> placeCredsInServerIloms(ArrayList<DiscoveredComputeNodeTarget> serverIloms) {
        CredentialsPageModel compCreds = getCredentialsPageModel();
        Set<String> targetNames = new HashSet<String>();
        if (compCreds == null) {
            m_log.severe("serverCredsPopupLaunch: tot able to get CredentialsPageModel object");
            return targetNames;
        }

        // All four segments are unwrapped up front, so each of the four page-model beans must be
        // present even when the REST or SNMP options are off.
        EMCredsSegmentBean serverIlomAPMonCredsSegmentBean = compCreds.getServerIlomAPMonCredsSegmentBean().getEmCredsSegmentBean();
        EMCredsSegmentBean serverIlomRestAPMonCredsSegmentBean = compCreds.getServerIlomRestAPMonCredsSegmentBean().getEmCredsSegmentBean();
        EMCredsSegmentBean snmpSubCred = compCreds.getComputeNodeAdminCredsBean().getEmCredsSegmentBean();
        EMMonitoringCredsRegionBean snmpMonCred = compCreds.getComputeNodeSnmpMonCredsBean();
        DbmDiscoveryWizardModel wizardModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();

        for (DiscoveredComputeNodeTarget compNode : serverIloms) {
            // The per-node setupIlomRestAP flag picks the two-argument form that also sets REST
            // credentials. Nodes without the flag get SSH access point credentials only.
            if (compNode.isSetupIlomRestAP()) {
                compNode.setServerIlomAPMonCredsSegmentBean(serverIlomAPMonCredsSegmentBean, serverIlomRestAPMonCredsSegmentBean);
            } else {
                compNode.setServerIlomAPMonCredsSegmentBean(serverIlomAPMonCredsSegmentBean);
            }
            // Admin and SNMP monitoring credentials are attached only while compute node SNMP
            // subscription is chosen.
            if (wizardModel.isSelectComputeNodeSNMPSubscription()) {
                compNode.setSNMPRelatedCredsBean(snmpSubCred, snmpMonCred);
            }
            targetNames.add(compNode.getTargetName());
        }

        return targetNames;
    }

    /**
     * Saves compute node credentials under the node name set. The SSH bean is always saved for a
     * non-empty set, the REST bean only while the page-level REST option is on, and the admin and
     * SNMP beans only while compute node SNMP subscription is chosen. This mirrors which helpers
     * in serverCredsPopupLaunch can find a match.
     */
    private void trackServerIlomCreds(Set<String> targetNames) {

        CredentialsPageModel compCreds = getCredentialsPageModel();
        if (targetNames.size() > 0) {
            if (compCreds.getServerIlomAPMonCredsSegmentBean() != null) {
                compCreds.getIlomCredsToTrack().put(targetNames, compCreds.getServerIlomAPMonCredsSegmentBean());
            }

            DbmDiscoveryWizardModel wizardModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
            DbmDiscoveryWizardPageModel wizardPageModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();

            // Uses the page-level REST flag, not the per-node flags, so a group is saved with REST
            // credentials only when the checkbox was on when OK was pressed.
            if ((compCreds.getServerIlomRestAPMonCredsSegmentBean() != null) && wizardPageModel.isSetupIlomRestAP()) {
                compCreds.getIlomRestAPCredsToTrack().put(targetNames, compCreds.getServerIlomRestAPMonCredsSegmentBean());
            }
            
            if (wizardModel.isSelectComputeNodeSNMPSubscription()) {
                if (compCreds.getComputeNodeAdminCredsBean() != null) {
                    compCreds.getCnAdminCredsToTrack().put(targetNames, compCreds.getComputeNodeAdminCredsBean());
                }
                if (compCreds.getComputeNodeSnmpMonCredsBean() != null) {
                    compCreds.getCnSNMPMonCredsToTrack().put(targetNames, compCreds.getComputeNodeSnmpMonCredsBean());
                }
            }
        }
    }

    /**
     * Re-renders the compute node table area by its client id.
     */
    private void refreshServerIlomPanelCollection() {
        AdfUtil.addPartialTarget("emT:ilomPc");
    }

    /**
     * Handles the PDU dialog. On OK it places credentials on the chosen PDUs, saves them under the
     * PDU names and re-renders the table.
     */
    public void pduCredsPopupListener(DialogEvent ev) {
        if (ev != null) {
            Outcome outcome = ev.getOutcome();
            if (!outcome.equals(DialogEvent.Outcome.ok)) {
                return;
            }

            ArrayList<DiscoveredPduSiTarget> pdus = getSelectedPdus();
            Set<String> targetNames = placeCredsInPdus(pdus);
            trackpduCreds(targetNames);
            refreshPduPanelCollection();
        }
    }

    /**
     * Gives each PDU the same HTTP monitoring segment and SNMP bean from the page model and
     * collects the names. The loop assumes a non-null list; getSelectedPdus returns null only
     * without a table binding or page model.
     */
    private Set<String> placeCredsInPdus(ArrayList<DiscoveredPduSiTarget> list) {
        CredentialsPageModel compCreds = getCredentialsPageModel();
        Set<String> targetNames = new HashSet<String>();
        if (compCreds == null) {
            return targetNames;
        }

        EMCredsSegmentBean pduHttpMonCredsSegmentBean = compCreds.getPduHttpMonCredsSegmentBean().getEmCredsSegmentBean();
        EMMonitoringCredsRegionBean pduSnmpMonCredsBean = compCreds.getPduSnmpMonCredsBean();

        for (DiscoveredPduSiTarget pdu : list) {
            pdu.setCredsBean(pduHttpMonCredsSegmentBean, pduSnmpMonCredsBean);
            targetNames.add(pdu.getTargetName());
        }
        return targetNames;
    }

    /**
     * Saves the HTTP and SNMP beans under the PDU name set. An empty set is skipped, and each bean
     * is saved only if present.
     */
    private void trackpduCreds(Set<String> targetNames) {
        CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return;
            }

            if (targetNames.size() == 0) {
                return;
            }

            if (compCreds.getPduHttpMonCredsSegmentBean() != null) {
                compCreds.getPduCredsToTrack().put(targetNames, compCreds.getPduHttpMonCredsSegmentBean());
            }

            if (compCreds.getPduSnmpMonCredsBean() != null) {
                compCreds.getPduSnmpCredsToTrack().put(targetNames, compCreds.getPduSnmpMonCredsBean());
            }
        }

    /**
     * Re-renders the PDU table area by its client id.
     */
    private void refreshPduPanelCollection() {
        AdfUtil.addPartialTarget("emT:pduPc");
    }

    /**
     * Handles the first Ethernet switch dialog with the same collect, place, track, refresh order
     * as the other dialogs. Only an OK outcome changes anything.
     */
    public void ethernetSwitchCredsPopupListener(DialogEvent ev) {
        if (ev != null) {
            Outcome outcome = ev.getOutcome();
            if (!outcome.equals(DialogEvent.Outcome.ok)) {
                return;
            }

            ArrayList<DiscoveredEthernetSwitchSiTarget> ciscoSwitches = getSelectedEthernetSwitches();
            Set<String> targetNames = placeCredsInEthernetSwitches(ciscoSwitches);
            trackEthernetSwitchesCreds(targetNames);
            refreshEthernetSwitchesPanelCollection();

        }
    }

    /**
     * Gives each switch the page model's current IOS monitoring segment and SNMP bean, which are
     * shared by every switch in the group, and returns their names.
     */
    private Set<String> placeCredsInEthernetSwitches(ArrayList<DiscoveredEthernetSwitchSiTarget> ethernetSwitches) {
        CredentialsPageModel compCreds = getCredentialsPageModel();
        Set<String> targetNames = new HashSet<String>();
        if (compCreds == null) {
            return targetNames;
        }

        EMCredsSegmentBean ciscoIosAPMonCredsSegmentBean = compCreds.getCiscoIosAPMonCredsSegmentBean().getEmCredsSegmentBean();
        EMMonitoringCredsRegionBean ciscoSnmpAPMonCredsBean = compCreds.getCiscoSnmpAPMonCredsBean();

        for (DiscoveredEthernetSwitchSiTarget ethernetSwitch : ethernetSwitches) {
            ethernetSwitch.setCredsBean(ciscoIosAPMonCredsSegmentBean, ciscoSnmpAPMonCredsBean);
            targetNames.add(ethernetSwitch.getTargetName());
        }
        return targetNames;
    }

    /**
     * Saves the current monitoring and SNMP beans under a non-empty switch name set, each only if
     * present, for ethernetSwitchCredsPopupLaunch to restore.
     */
    private void trackEthernetSwitchesCreds(Set<String> targetNames) {

        CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return;
            }

            if (targetNames.size() > 0) {
                if (compCreds.getCiscoIosAPMonCredsSegmentBean() != null) {
                    compCreds.getEthernetSwitchCredsToTrack().put(targetNames, compCreds.getCiscoIosAPMonCredsSegmentBean());
                }
                if (compCreds.getCiscoSnmpAPMonCredsBean() != null) {
                    compCreds.getEthernetSwitchSnmpCredsToTrack().put(targetNames, compCreds.getCiscoSnmpAPMonCredsBean());
                }
            }
        }

    /**
     * Re-renders the first Ethernet switch table area by its client id.
     */
    private void refreshEthernetSwitchesPanelCollection() {
        AdfUtil.addPartialTarget("emT:ethPc");
    }

    /**
     * Collects the row objects for every selected key of the given table, in the key set's
     * iteration order. setRowKey moves the table's current row, so after the call the table points
     * at the last selected row. It returns an empty list for no selection and null only for a null
     * table.
     */
    public ArrayList getTableSelectedRowData(RichTable rt) {
        ArrayList selectedTargets = null;
        if (rt != null) {
            selectedTargets = new ArrayList(0);
            RowKeySet selectedRows = rt.getSelectedRowKeys();
            for (Object rowKey : selectedRows) {
                rt.setRowKey(rowKey);
                selectedTargets.add(rt.getRowData());
            }
        }
        return selectedTargets;
    }
    /**
     * Stores the cell SNMP subscription checkbox value in the wizard model, which decides whether
     * cellCredsPopupListener attaches subscription credentials, then re-renders the SNMP panel so
     * its fields show or hide.
     */
    public void setupSNMPLsnr(ValueChangeEvent ve) {
        if (ve != null) {
            boolean checkBoxValue = ((Boolean) ve.getNewValue()).booleanValue();

            DbmDiscoveryWizardModel wizardModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();

            wizardModel.setSelectSNMPSubscription(checkBoxValue);
            //show/hide snmp fields
            AdfUtil.addPartialTarget(m_cellSnmpPanelGroupLayout);

        }
    }

    /**
     * Stores the ASR subscription checkbox value. Either this flag or the SNMP flag being true
     * makes cellCredsPopupListener attach subscription credentials. No panel is re-rendered here.
     */
    public void setupASRLsnr(ValueChangeEvent ve) {
        if (ve != null) {
            boolean checkBoxValue = ((Boolean) ve.getNewValue()).booleanValue();
            DbmDiscoveryWizardModel wizardModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
            wizardModel.setSetupASRSubscription(checkBoxValue);
         }
    }

    /**
     * Stores the compute node SNMP subscription choice. It governs whether placeCredsInServerIloms
     * attaches admin and SNMP credentials, whether those are tracked, whether access points are
     * marked to skip subscription and whether the extra tests run.
     */
    public void setupComputeNodeSNMPLsnr(ValueChangeEvent ve) {
        if (ve != null) {
            boolean checkBoxValue = ((Boolean) ve.getNewValue()).booleanValue();
            DbmDiscoveryWizardModel wizardModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();
            wizardModel.setSelectComputeNodeSNMPSubscription(checkBoxValue);
        }
    }


    /**
     * Sets the REST access point choice both on the page model and on each compute node in the
     * current group, whether that group is all nodes or the selected rows, so later placing and
     * tracking agree.
     */
    public void setupIlomRestAPLsnr(ValueChangeEvent ve) {
        if (ve != null) {
            boolean checkBoxValue = ((Boolean) ve.getNewValue()).booleanValue();
            DbmDiscoveryWizardPageModel wizardPageModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
            wizardPageModel.setSetupIlomRestAP(checkBoxValue);
            //set the preference for all selected compute nodes for which current CheckBox value was changed
            ArrayList<DiscoveredComputeNodeTarget> computeNodes=getSelectedServers();
            // getSelectedServers returns null without a table binding or page model, in which case
            // only the page-level flag changes.
            if (computeNodes!=null) {
                for (DiscoveredComputeNodeTarget cn:computeNodes) {
                    cn.setSetupIlomRestAP(checkBoxValue);
                }
            }

            // Re-render so the REST credential fields follow the new checkbox value.
            AdfUtil.addPartialTarget(m_cnIlomRestAPPanelGroupLayout);
        }
    }

    /**
     * The getters and setters below are the component bindings used by the page. A setter may
     * replace the default table instance, and the selection helpers check for null before reading
     * rows.
     */
    public void setAgentCredTable(RichTable m_agentCredTable) {
        this.m_agentCredTable = m_agentCredTable;
    }

    public RichTable getAgentCredTable() {
        return m_agentCredTable;
    }

    public void setCellCredTable(RichTable m_cellCredTable) {
        this.m_cellCredTable = m_cellCredTable;
    }

    public RichTable getCellCredTable() {
        return m_cellCredTable;
    }

    public void setSiIbSwitchCredTable(RichTable m_siIbSwitchCredTable) {
        this.m_siIbSwitchCredTable = m_siIbSwitchCredTable;
    }

    public RichTable getSiIbSwitchCredTable() {
        return m_siIbSwitchCredTable;
    }

    public void setSiEthernetSwitchCredTable(RichTable m_siEthernetSwitchCredTable) {
        this.m_siEthernetSwitchCredTable = m_siEthernetSwitchCredTable;
    }

    public RichTable getSiEthernetSwitchCredTable() {
        return m_siEthernetSwitchCredTable;
    }

    public void setSiIlomCredTable(RichTable m_siIlomCredTable) {
        this.m_siIlomCredTable = m_siIlomCredTable;
    }

    public RichTable getSiIlomCredTable() {
        return m_siIlomCredTable;
    }

    public void setSiPduCredTable(RichTable m_siPduCredTable) {
        this.m_siPduCredTable = m_siPduCredTable;
    }

    public RichTable getSiPduCredTable() {
        return m_siPduCredTable;
    }

    public void setCellCredsPopup(RichPopup m_cellCredsPopup) {
        this.m_cellCredsPopup = m_cellCredsPopup;
    }

    public RichPopup getCellCredsPopup() {
        return m_cellCredsPopup;
    }

    public void setCellSnmpPanelGroupLayout(RichPanelGroupLayout m_cellSnmpPanelGroupLayout) {
        this.m_cellSnmpPanelGroupLayout = m_cellSnmpPanelGroupLayout;
    }

    public RichPanelGroupLayout getCellSnmpPanelGroupLayout() {
        return m_cellSnmpPanelGroupLayout;
    }

    public void setCnIlomRestAPPanelGroupLayout(RichPanelGroupLayout m_cnIlomRestAPPanelGroupLayout) {
        this.m_cnIlomRestAPPanelGroupLayout = m_cnIlomRestAPPanelGroupLayout;
    }

    public RichPanelGroupLayout getCnIlomRestAPPanelGroupLayout() {
        return m_cnIlomRestAPPanelGroupLayout;
    }


    /**
     * Validates agent credentials. It stores the current group of agents, all or selected, in the
     * page model, then runs the agent test. Credentials are not pushed onto the agents here.
     */
    public void testAgentCredsActionListener(ActionEvent ae) {
        CredentialsPageModel credsPageModel = getCredentialsPageModel();

        if (credsPageModel == null) {
            return;
        }

        // fill out selected agent
        credsPageModel.setCurrentSelectedAgentsToValidateCreds(getSelectedAgents());

        // call test agent
        TestCredentials.testAgentCreds(true);
    }


    /**
     * Validates cell credentials for the current group by storing the cells in the page model and
     * running the cell test.
     */
    public void testCellCredsActionListener(ActionEvent ae) {
      CredentialsPageModel credsPageModel = getCredentialsPageModel();
        if (credsPageModel == null) {
            return;
        }
        // fill out selected Cells
        credsPageModel.setCurrentSelectedCellsToValidateCreds(getSelectedCells());
        // call test cell
        TestCredentials.testCellCreds(true);
    }

    /**
     * Returns the agent group used for testing. "all" copies the wizard model's agent collection
     * into a new list; otherwise it reads the table's selected rows. A missing page model gives an
     * empty list.
     */
    private ArrayList<AgentInfo> getSelectedAgents() {
        ArrayList<AgentInfo> selectedAgents = new ArrayList<AgentInfo>(0);
        CredentialsPageModel credsPageModel = getCredentialsPageModel();
        if (credsPageModel == null) {
            return selectedAgents;
        }
        String agentTableSelOption = credsPageModel.getAgentCredSelOption();
        if (!TextUtil.isNullOrEmpty(agentTableSelOption) && "all".equals(agentTableSelOption)) {
            selectedAgents = new ArrayList<AgentInfo>(DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getAgentCredentials());
        } else {
            selectedAgents = getAgentTableSelectedRowData();
        }
        return selectedAgents;
    }

    /**
     * Validates the cells' admin credentials by calling the cell test with an extra true flag. The
     * cell list comes from getCellTableSelectedRowData, which also honours the "all" option.
     */
    public void testExacliAdminCreds(ActionEvent ae){
      CredentialsPageModel credsPageModel = getCredentialsPageModel();
      if (credsPageModel == null) {
          return;
      }
      // fill out selected Cells
      credsPageModel.setCurrentSelectedCellsToValidateCreds(getCellTableSelectedRowData());
      // call test cell
      TestCredentials.testCellCreds(true, true);

    }

    /**
     * Typed version of getTableSelectedRowData for the agent table. It returns an empty list for
     * no selection and null only when the binding is null.
     */
    private ArrayList<AgentInfo> getAgentTableSelectedRowData() {
        if (m_agentCredTable != null) {
            ArrayList<AgentInfo> selectedAgents = new ArrayList<AgentInfo>(0);
            RowKeySet selectedRows = m_agentCredTable.getSelectedRowKeys();
            Iterator i = selectedRows.iterator();
            while (i.hasNext()) {
                Object rowKey = i.next();
                m_agentCredTable.setRowKey(rowKey);
                AgentInfo agent = ((AgentInfo) m_agentCredTable.getRowData());
                selectedAgents.add(agent);
            }
            return selectedAgents;
        } else {
            return null;
        }
    }

    /**
     * Returns the cell group for testing, or null without a page model. The "all" case uses the
     * wizard model's getSelectedCells, a different list from the getSelectedNewCells used when
     * credentials are assigned.
     */
    private ArrayList<DiscoveredCellTarget> getSelectedCells() {
      ArrayList<DiscoveredCellTarget> selectedCells = new ArrayList<DiscoveredCellTarget>(0);
      CredentialsPageModel compCreds = getCredentialsPageModel();
          if (compCreds == null) {
             return null;
         }
      String credTableSelection = compCreds.getCellCredSelOption();
      if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {
            selectedCells = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getSelectedCells();       
       } else {
               selectedCells = getCellTableSelectedRowData();                        
           }
      return selectedCells;
       }


    /**
     * Like getSelectedCells but also returns null when the cell table binding is null. It honours
     * the "all" option before falling back to the selected table rows.
     */
    private ArrayList<DiscoveredCellTarget> getCellTableSelectedRowData() {
        if (m_cellCredTable != null) {
            ArrayList<DiscoveredCellTarget> selectedCells = new ArrayList<DiscoveredCellTarget>(0);
            CredentialsPageModel compCreds = getCredentialsPageModel();
                if (compCreds == null) {
                   return null;
               }
            String credTableSelection = compCreds.getCellCredSelOption();
               if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {
                     selectedCells = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getSelectedCells();       
                } else {
                    RowKeySet selectedRows = m_cellCredTable.getSelectedRowKeys();
                    Iterator i = selectedRows.iterator();
                    while (i.hasNext()) {
                          Object rowKey = i.next();
                           m_cellCredTable.setRowKey(rowKey);
                          DiscoveredCellTarget cell = ((DiscoveredCellTarget) m_cellCredTable.getRowData());
                         selectedCells.add(cell);
                      }
                }
            return selectedCells;
        } else {
        return null;
            }
        }

    /**
     * Central lookup for the page model shared by every handler. It returns null when the wizard
     * page model is unavailable, which is why most public handlers return early on null.
     */
    private CredentialsPageModel getCredentialsPageModel() {
        DbmDiscoveryWizardPageModel dbmDiscoveryWizardPageModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
        if (dbmDiscoveryWizardPageModel == null) {
         return null;
            }

         return dbmDiscoveryWizardPageModel.getCredentialsPageModel();
              }

    /**
     * Tests IB switch credentials. It records the current group in the page model, pushes the
     * current credentials onto the switches, prepares their access points over a repository
     * connection and then runs the test on that same list. The credentials are placed but not
     * tracked, so a later popup launch does not restore them from this test.
     */
    public void testIBSwitchCredsActionListener(ActionEvent ae) {
        CredentialsPageModel credsPageModel = getCredentialsPageModel();
        if (credsPageModel == null) {
            return;
        }
        //TASK 1: get currently selected IbSwitches
        //fill out selected Ib switches in the page model
        ArrayList<DiscoveredIbSwitchSiTarget> currentSelectedIBSwitches = getSelectedIBSwitches();
        credsPageModel.setCurrentSelectedIbSwitchesToValidateCreds(currentSelectedIBSwitches);
        //TASK 2: populate the DiscoveredIbSwitchSiTarget and AccessPoints with creds
        placeCredsInIbSwitches(currentSelectedIBSwitches);
        // Access point preparation must follow placeCredsInIbSwitches so the prepared access
        // points carry the credentials just placed.
        placeCredsInIbSwitchAPs(currentSelectedIBSwitches);
        
        //TASK 3: run the credentials test
        TestCredentials.testIBSwitchCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, true, currentSelectedIBSwitches);        
       }

    /**
     * Gets the repository connection from the current execution context and prepares each switch
     * for promotion with it. If the connection cannot be obtained, the error is logged and no
     * switch is prepared, but the caller still runs its test.
     */
    private void placeCredsInIbSwitchAPs(ArrayList<DiscoveredIbSwitchSiTarget> ibSwitches) {
        getCredentialsPageModel();

        EMConnection repConn = null;
        try {
            repConn =
                    (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
        } catch (SQLException sqle) {
            m_log.severe("Exception occurred while fetching EMConnection", sqle);
            return;
        }

        for (DiscoveredIbSwitchSiTarget ibSwitch:ibSwitches) {
            ibSwitch.prepareForPromotion(repConn);        
        }
    }


  /**
   * Same connection-then-prepare sequence for the first Ethernet switch group. A SQLException is
   * logged and leaves every switch unprepared.
   */
  private void placeCredsInEthernetSwitchAPs(
      ArrayList<DiscoveredEthernetSwitchSiTarget> ciscoSwitches) {
    getCredentialsPageModel();

    EMConnection repConn = null;
    try {
      repConn =
              (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
    } catch (SQLException sqle) {
      m_log.severe("Exception occurred while fetching EMConnection", sqle);        
      return;
    }

    for (DiscoveredEthernetSwitchSiTarget ciscoSwitch : ciscoSwitches) {
      ciscoSwitch.prepareForPromotion(repConn);
    }
  }

  /**
   * Same sequence for the second Ethernet switch group.
   */
  private void placeCredsInAristaSwitchAPs(
      ArrayList<DiscoveredEthernetSwitchSiTarget> aristaSwitches) {
    getCredentialsPageModel();

    EMConnection repConn = null;
    try {
      repConn =
              (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
    } catch (SQLException sqle) {
      m_log.severe("Exception occurred while fetching EMConnection", sqle);        
      return;
    }

    for (DiscoveredEthernetSwitchSiTarget aristaSwitch : aristaSwitches) {
      aristaSwitch.prepareForPromotion(repConn);
    }
  }

    /**
     * Returns the IB switch group: the wizard model's new IB switches for "all", or the selected
     * table rows. It returns null when the table binding or the page model is missing, and an
     * empty list when no row is selected.
     */
    private ArrayList<DiscoveredIbSwitchSiTarget> getSelectedIBSwitches() {
        if (m_siIbSwitchCredTable != null) {
            ArrayList<DiscoveredIbSwitchSiTarget> selectedIbSwitches = new ArrayList<DiscoveredIbSwitchSiTarget>(0);
            CredentialsPageModel compCreds = getCredentialsPageModel();
         if (compCreds == null) {
            return null;
         }
         String credTableSelection = compCreds.getIbSwitchCredSelOption();
         if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {
             selectedIbSwitches = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getSelectedNewIbSwitches();
            } else {
                RowKeySet selectedRows = m_siIbSwitchCredTable.getSelectedRowKeys();
                Iterator i = selectedRows.iterator();
                while (i.hasNext()) {
                    Object rowKey = i.next();
                    m_siIbSwitchCredTable.setRowKey(rowKey);
                    DiscoveredIbSwitchSiTarget ibswitch =
                        ((DiscoveredIbSwitchSiTarget)m_siIbSwitchCredTable.getRowData());
                    selectedIbSwitches.add(ibswitch);
                }
            }
            return selectedIbSwitches;
        } else {
            return null;
        }

      }

    /**
     * Returns the second Ethernet switch group. The "all" list comes from the wizard page model,
     * and null is returned without a table binding or page model.
     */
    private ArrayList<DiscoveredEthernetSwitchSiTarget> getSelectedAristaSwitches() {
      if (m_aristaSwitchCredTable != null) {
        ArrayList<DiscoveredEthernetSwitchSiTarget> selectedAristaSwitches =
          new ArrayList<DiscoveredEthernetSwitchSiTarget>(0);
        CredentialsPageModel compCreds = getCredentialsPageModel();
        if (compCreds == null) {
          return null;
        }
        String credTableSelection = compCreds.getAristaSwitchCredsSelOption();
        if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {
          selectedAristaSwitches =
              DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getSelectedAristaSwitches();
        } else {
          RowKeySet selectedRows = m_aristaSwitchCredTable.getSelectedRowKeys();
          Iterator i = selectedRows.iterator();
          while (i.hasNext()) {
            Object rowKey = i.next();
            m_aristaSwitchCredTable.setRowKey(rowKey);
            DiscoveredEthernetSwitchSiTarget aristaSwitch =
              ((DiscoveredEthernetSwitchSiTarget)m_aristaSwitchCredTable.getRowData());
            selectedAristaSwitches.add(aristaSwitch);
          }
        }
        return selectedAristaSwitches;
      } else {
        return null;
      }

    }

/**
 * Tests the first Ethernet switch credentials with the same record, place, prepare and test
 * sequence used for IB switches, operating on one shared list.
 */
public void testCiscoSwitchCredsActionListener(ActionEvent ae) {
        CredentialsPageModel credsPageModel = getCredentialsPageModel();
        if (credsPageModel == null) {
            return;
        }

        //TASK 1: get currently selected ethernetSwitches

        //fill out selected ethernetSwitch switches in the page model
      ArrayList<DiscoveredEthernetSwitchSiTarget> currentSelectedCiscoSwitches = getSelectedEthernetSwitches(); 
        credsPageModel.setCurrentSelectedCiscoSwitchesToValidateCreds(currentSelectedCiscoSwitches);

        //TASK 2: populate the DiscoveredEthernetSwitchSiTarget and AccessPoints with creds
        placeCredsInEthernetSwitches(currentSelectedCiscoSwitches); 
        placeCredsInEthernetSwitchAPs(currentSelectedCiscoSwitches);

        //TASK 3: run the credentials test
        TestCredentials.testEthernetSwitchCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, true,
                                                currentSelectedCiscoSwitches);
       }

    /**
     * Tests the second Ethernet switch credentials in the same order. The credentials are placed
     * on the switches but not tracked.
     */
    public void testAristaSwitchCredsActionListener(ActionEvent ae) {
      CredentialsPageModel credsPageModel = getCredentialsPageModel();
      if (credsPageModel == null) {
        return;
      }

      //TASK 1: get currently selected Arista switches

      //fill out selected Arista switch switches in the page model
      ArrayList<DiscoveredEthernetSwitchSiTarget> currentSelectedAristaSwitches = getSelectedAristaSwitches(); 
      credsPageModel.setCurrentSelectedAristaSwitchesToValidateCreds(currentSelectedAristaSwitches);

      //TASK 2: populate the DiscoveredEthernetSwitchSiTarget and AccessPoints with creds
      placeCredsInAristaSwitches(currentSelectedAristaSwitches);
      placeCredsInAristaSwitchAPs(currentSelectedAristaSwitches);

      //TASK 3: run the credentials test
      TestCredentials.testAristaSwitchCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, true,
                                              currentSelectedAristaSwitches);
    }

    /**
     * Returns the first Ethernet switch group: "all" from the wizard page model, otherwise the
     * selected rows. It returns null without a table binding or page model.
     */
    private ArrayList<DiscoveredEthernetSwitchSiTarget> getSelectedEthernetSwitches() {

        if (m_siEthernetSwitchCredTable != null) {
            ArrayList<DiscoveredEthernetSwitchSiTarget> selectedEthernetSwitches = new ArrayList<DiscoveredEthernetSwitchSiTarget>(0);
              CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return null;
            }
         String credTableSelection = compCreds.getCiscoCredsSelOption();
         if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {
            selectedEthernetSwitches = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getSelectedCiscoSwitches();
            } else {
                RowKeySet selectedRows = m_siEthernetSwitchCredTable.getSelectedRowKeys();
                Iterator i = selectedRows.iterator();
                while (i.hasNext()) {
                    Object rowKey = i.next();
                    m_siEthernetSwitchCredTable.setRowKey(rowKey);
                    DiscoveredEthernetSwitchSiTarget ethernetSwitch =
                        ((DiscoveredEthernetSwitchSiTarget)m_siEthernetSwitchCredTable.getRowData());
                    selectedEthernetSwitches.add(ethernetSwitch);
                }
            }
            return selectedEthernetSwitches;
        } else
            return null;

      }

    /**
     * Tests PDU credentials: it records the group, places the HTTP and SNMP credentials, prepares
     * the access points and runs the PDU test.
     */
    public void testPduCredsActionListener(ActionEvent ae) {
        CredentialsPageModel credsPageModel = getCredentialsPageModel();
        if (credsPageModel == null) {
            return;
        }

        //TASK 1: get currently selected PDUs

        //fill out selected PDU in the page model
        ArrayList<DiscoveredPduSiTarget> currentSelectedPdus = getSelectedPdus(); 
        credsPageModel.setCurrentSelectedPdusToValidateCreds(currentSelectedPdus);

        //TASK 2: populate the DiscoveredPduSiTarget and AccessPoints with creds
        placeCredsInPdus(currentSelectedPdus);
        placeCredsInPduAPs(currentSelectedPdus);

        //TASK 3: run the credentials test
        TestCredentials.testPduCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, true, currentSelectedPdus);
        }

    /**
     * Prepares each PDU for promotion over the repository connection. A SQLException is logged and
     * no PDU is prepared.
     */
    private void placeCredsInPduAPs(ArrayList<DiscoveredPduSiTarget> pdus) {

        getCredentialsPageModel();

        EMConnection repConn = null;
        try {
            repConn =
                    (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
        } catch (SQLException sqle) {
            m_log.severe("Exception occurred while fetching EMConnection", sqle);        
            return;
        }

        for (DiscoveredPduSiTarget pdu:pdus) {
            pdu.prepareForPromotion(repConn);            
        }
    }


    /**
     * Returns the PDU group: the wizard model's new PDUs for "all", otherwise the selected rows.
     * It returns null without a table binding or page model.
     */
    private ArrayList<DiscoveredPduSiTarget> getSelectedPdus() {

        if (m_siPduCredTable != null) {
            ArrayList<DiscoveredPduSiTarget> selectedPdus = new ArrayList<DiscoveredPduSiTarget>(0);            
            CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return null;
            }
            String credTableSelection = compCreds.getPduCredsSelOption();
            if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {
                selectedPdus = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getSelectedNewPdus();
            } else {
                RowKeySet selectedRows = m_siPduCredTable.getSelectedRowKeys();
                Iterator i = selectedRows.iterator();
                while (i.hasNext()) {
                    Object rowKey = i.next();
                    m_siPduCredTable.setRowKey(rowKey);
                    DiscoveredPduSiTarget pdu = ((DiscoveredPduSiTarget)m_siPduCredTable.getRowData());
                    selectedPdus.add(pdu);
                }
            }
            return selectedPdus;
        } else
            return null;
      }

    /**
     * Tests compute node credentials. After placing credentials and preparing access points it
     * always runs the SSH test, runs the REST test only when the page-level REST option is on, and
     * runs the admin and SNMP monitoring tests only when compute node SNMP subscription is chosen.
     */
    public void testServerIlomCredsActionListener(ActionEvent ae) {
        CredentialsPageModel credsPageModel = getCredentialsPageModel();
        if (credsPageModel == null) {
            return;
        }
        //TASK 1: get currently selected servers

      //fill out selected servers in the page model
      ArrayList<DiscoveredComputeNodeTarget> currentSelectedServers = getSelectedServers(); 
        credsPageModel.setCurrentSelectedIlomsToValidateCreds(currentSelectedServers);
        //TASK 2: populate the DiscoveredComputeNodeTarget and AccessPoints with creds
        placeCredsInServerIloms(currentSelectedServers);
        placeCredsInServerIlomAPs(currentSelectedServers);

        //TASK 3: run the Ilom SSH creds test
        TestCredentials.testServerIlomCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, true, currentSelectedServers);


        DbmDiscoveryWizardModel wizardModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();        
        DbmDiscoveryWizardPageModel wizardPageModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel();
        
        // Uses the page-level REST flag, the same one trackServerIlomCreds checks.
        if (wizardPageModel.isSetupIlomRestAP()) {
            //run the Ilom REST creds test
            TestCredentials.testServerIlomRestCreds(DiscoveryUtil.WizardType.DBM_DISCOVERY, true, currentSelectedServers);
        }
        
        // Both tests also receive the wizard model's virtual Exadata flag.
        if (wizardModel.isSelectComputeNodeSNMPSubscription()) {
            TestCredentials.testComputeNodeAdminCreds(true, currentSelectedServers, wizardModel.isIsVirtualExadata());
            TestCredentials.testComputeNodeSNMPMonCreds(true, currentSelectedServers, wizardModel.isIsVirtualExadata());
        }
    }


    /**
     * Returns the compute node group: the wizard model's nodes to be promoted for "all", otherwise
     * the selected rows. It returns null without a table binding or page model.
     */
    private ArrayList<DiscoveredComputeNodeTarget> getSelectedServers() {

        if (m_siIlomCredTable != null) {
            ArrayList<DiscoveredComputeNodeTarget> selectedServerIloms = new ArrayList<DiscoveredComputeNodeTarget>(0);
                CredentialsPageModel compCreds = getCredentialsPageModel();
            if (compCreds == null) {
                return null;
            }
            String credTableSelection = compCreds.getServerCredSelOption();
            if (!TextUtil.isNullOrEmpty(credTableSelection) && "all".equals(credTableSelection)) {

                selectedServerIloms = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getSelectedCompNodesToBePromoted();
            } else {
                RowKeySet selectedRows = m_siIlomCredTable.getSelectedRowKeys();
                Iterator i = selectedRows.iterator();
                while (i.hasNext()) {
                    Object rowKey = i.next();
                    m_siIlomCredTable.setRowKey(rowKey);
                    DiscoveredComputeNodeTarget serverIlom = ((DiscoveredComputeNodeTarget)m_siIlomCredTable.getRowData());
                    selectedServerIloms.add(serverIlom);
                }
            }
            return selectedServerIloms;
        } else
            return null;

      }


    /**
     * Prepares each compute node for promotion over the repository connection. On a SQLException
     * it logs and returns, leaving every node unprepared.
     */
    private void placeCredsInServerIlomAPs(ArrayList<DiscoveredComputeNodeTarget> serverIloms) { 
        EMConnection repConn = null;
        try {
            repConn =
                    (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
        } catch (SQLException sqle) {
            m_log.severe("Exception occurred while fetching EMConnection", sqle);
            return;
        }        

        for (DiscoveredComputeNodeTarget serverIlom:serverIloms) {
            serverIlom.prepareForPromotion(repConn);            
        }
    }

/**
 * Builds the metric source choices once per bean instance and caches them, so later changes to the
 * supported list are not picked up. Each value is its own label except RESTAPI, matched
 * case-insensitively, which gets a localized label.
 */
public List<SelectItem> getMetricSourceOptions() {

        if (m_metricSourceOptions == null) {
            List<SelectItem> options = new ArrayList<SelectItem>();
            // The list is cached before it is filled; items are then added to that same cached
            // list.
            m_metricSourceOptions = options;

            for (String ms : getCredentialsPageModel().getSupportedMetricSource()) {
                String label = ms;

                if ("RESTAPI".equalsIgnoreCase(ms)) {
                    label = DbmdiscoveryUiUtil.getUiRscMsg("RESTAPI");
                 }

                SelectItem s = new SelectItem(ms, label);
                options.add(s);
            }
        }
        return m_metricSourceOptions;
    }

    
    /**
     * Cache for getMetricSourceOptions; null means not yet built.
     */
    private List<SelectItem> m_metricSourceOptions = null;


    /**
     * Builds the HTTPS protocol choices once per bean instance and caches them, using each
     * protocol string as both value and label.
     */
    public List<SelectItem> getHttpsProtocolOptions() {

        if (m_httpsProtocolOptions == null) {
            List<SelectItem> options = new ArrayList<SelectItem>();
            m_httpsProtocolOptions = options;

            for (String ms : getCredentialsPageModel().getSupportedHttpsProtocols()) {
                String label = ms;
                SelectItem s = new SelectItem(ms, label);
                options.add(s);
            }
        }
        return m_httpsProtocolOptions;
    }

    /**
     * Cache for getHttpsProtocolOptions; null means not yet built.
     */
    private List<SelectItem> m_httpsProtocolOptions = null;


    /**
     * Binding setter for the second Ethernet switch table, read by getSelectedAristaSwitches and
     * re-rendered by refreshAristaSwitchesPanelCollection.
     */
    public void setAristaSwitchCredTable(RichTable m_aristaSwitchCredTable) {
        this.m_aristaSwitchCredTable = m_aristaSwitchCredTable;
    }

    public RichTable getAristaSwitchCredTable() {
        return m_aristaSwitchCredTable;
    }
}
