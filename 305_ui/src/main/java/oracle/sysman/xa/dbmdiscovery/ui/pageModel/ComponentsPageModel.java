/*
 * Page model for choosing which discovered components to register: compute nodes, cells,
 * InfiniBand switches, Ethernet switches, KVMs and PDUs, each shown in its own bound table. The
 * selection getters fill lazily: on first read they pick the rows whose targets are flagged
 * auto-select, push those keys into the table and queue it for repaint. checkComponents then
 * copies each table's current selection into the shared wizard model, recording the promoted
 * entries separately. It validates the resulting counts and returns false after showing an error
 * dialog. clearComponentSelection drops the cached selections and installs fresh tables, so the
 * next getter read selects again.
 */
package oracle.sysman.xa.dbmdiscovery.ui.pageModel;

import java.util.Iterator;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.dbmdiscovery.model.DbmDiscoveryWizardModel;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredCellTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredEthernetSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredKvmTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredTarget;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/** This class is the page model for selecting the components to discover.
 * 
 */

public class ComponentsPageModel
{

  /**
   * Table components bound from the page; each holds rows of the matching discovered-target type,
   * which checkComponents casts without checking.
   */
  private RichTable m_cellTable;
  private RichTable m_computeNodeTable;
  private RichTable m_ibSwitchTable;

  private RichTable m_ethernetSwitchTable;
  private RichTable m_kvmTable;
  private RichTable m_ilomTable;
  private RichTable m_pduTable;
  private RichTable m_schematicTable;

  /**
   * Cached selections per table; null means "not computed yet" and makes the matching getter
   * rebuild it from the auto-select flags.
   */
  private RowKeySet m_selectedComputeNodes;
  private RowKeySet m_selectedCells;
  private RowKeySet m_selectedIbSwitches;
  private RowKeySet m_selectedEthernetSwitches;
  private RowKeySet m_selectedKvms;
  private RowKeySet m_selectedPdus;

  /**
   * @return false if there is a problem with selected components so user cannot continue forward
   * 
   */
  public boolean checkComponents()
  {
    // The wizard model is obtained statically, so all selections written below land in the one
    // model shared across the wizard's pages.
    DbmDiscoveryWizardModel wizardModel = DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel();

    // The model's component selections are cleared first, then rebuilt solely from what the tables
    // hold right now.
    wizardModel.clearSelectComponents();

    boolean ok = true;

    // Reads the live selection from the table, replacing whatever the getter cached earlier.
    m_selectedComputeNodes = m_computeNodeTable.getSelectedRowKeys();

    if (m_selectedComputeNodes != null)
    {
      // setRowKey moves the table's current row, so the original key is saved here and restored
      // after the loop; that keeps later rendering on the row it was on before.
      Object oldRowKey = m_computeNodeTable.getRowKey();
      Iterator iter = m_selectedComputeNodes.iterator();
      while (iter.hasNext())
      {
        Object rowKey = iter.next();
        m_computeNodeTable.setRowKey(rowKey);
        // getRowData returns the row made current by the setRowKey call just above; if the key is
        // no longer in the table the result may be null, which the check below tolerates for
        // compute nodes.
        DiscoveredComputeNodeTarget computeNode = (DiscoveredComputeNodeTarget) m_computeNodeTable.getRowData();

        wizardModel.addSelectedComputeNode(computeNode);

        // Now we must set new compute node indicator, which must be done depending upon whether or
        // not nominated
        if (computeNode != null && computeNode.toBePromoted())
        {
          // Promoted compute nodes are recorded twice: once in the plain selection and once in
          // this separate list.
          wizardModel.addSelectedCompNodesToBePromoted(computeNode);
        }
      } // <while(iter.hasNext())>
      if (!ok)
      {
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
            "oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg", "COMPUTE_NODE_NOT_TARGET_ERROR",
            "COMPUTE_NODE_NOT_TARGET_ERROR", true);
      }
      m_computeNodeTable.setRowKey(oldRowKey);
    } // <!= null>

    // ensure any versions for these computes are up to date
    wizardModel.updateVersionMapIfNeeded();

    // Cells, InfiniBand switches, Ethernet switches, KVMs and PDUs follow the same pattern as
    // compute nodes: save the current row, visit each selected key, add the row, also add it to
    // the "new" list when it is to be promoted, then restore the row.
    m_selectedCells = m_cellTable.getSelectedRowKeys();

    if (m_selectedCells != null)
    {
      Object oldRowKey = m_cellTable.getRowKey();
      Iterator iter = m_selectedCells.iterator();
      while (iter.hasNext())
      {
        Object rowKey = iter.next();
        m_cellTable.setRowKey(rowKey);
        DiscoveredCellTarget cell = (DiscoveredCellTarget) m_cellTable.getRowData();

        wizardModel.addSelectedCell(cell);

        // Now we must set new cell indicator, which must be done depending upon whether or not
        // nominated
        if (cell.toBePromoted())
        {
          // Unlike the compute node branch, cell rows are not null-checked before toBePromoted, so
          // every selected key must resolve to a row.
          wizardModel.addSelectedNewCell(cell);
        }

      } // <while(iter.hasNext())>
      m_cellTable.setRowKey(oldRowKey);
    } // <!= null>

    m_selectedIbSwitches = m_ibSwitchTable.getSelectedRowKeys();

    if (m_selectedIbSwitches != null)
    {
      Object oldRowKey = m_ibSwitchTable.getRowKey();
      Iterator iter = m_selectedIbSwitches.iterator();
      while (iter.hasNext())
      {
        Object rowKey = iter.next();
        m_ibSwitchTable.setRowKey(rowKey);
        DiscoveredIbSwitchSiTarget ibSwitch = (DiscoveredIbSwitchSiTarget) m_ibSwitchTable.getRowData();

        wizardModel.addSelectedIbSwitch(ibSwitch);

        // Now we must set new IBSwitch indicator, which must be done depending upon whether or not
        // nominated
        if (ibSwitch.toBePromoted())
        {
          wizardModel.addSelectedNewIbSwitch(ibSwitch);
        }
      } // <while(iter.hasNext())>
      m_ibSwitchTable.setRowKey(oldRowKey);
    } // <!= null>

    m_selectedEthernetSwitches = m_ethernetSwitchTable.getSelectedRowKeys();

    if (m_selectedEthernetSwitches != null)
    {
      Object oldRowKey = m_ethernetSwitchTable.getRowKey();
      Iterator iter = m_selectedEthernetSwitches.iterator();
      while (iter.hasNext())
      {
        Object rowKey = iter.next();
        m_ethernetSwitchTable.setRowKey(rowKey);
        DiscoveredEthernetSwitchSiTarget ethernetSwitch = (DiscoveredEthernetSwitchSiTarget) m_ethernetSwitchTable
            .getRowData();

        wizardModel.addSelectedEthernetSwitch(ethernetSwitch);

        // Now we must set new EthernetSwitch indicator, which must be done depending upon whether
        // or not nominated
        if (ethernetSwitch.toBePromoted())
        {
          wizardModel.addSelectedNewEthernetSwitch(ethernetSwitch);
        }
      } // <while(iter.hasNext())>
      m_ethernetSwitchTable.setRowKey(oldRowKey);
    } // <!= null>

    m_selectedKvms = m_kvmTable.getSelectedRowKeys();

    if (m_selectedKvms != null)
    {
      Object oldRowKey = m_kvmTable.getRowKey();
      Iterator iter = m_selectedKvms.iterator();
      while (iter.hasNext())
      {
        Object rowKey = iter.next();
        m_kvmTable.setRowKey(rowKey);
        DiscoveredKvmTarget kvm = (DiscoveredKvmTarget) m_kvmTable.getRowData();

        wizardModel.addSelectedKvm(kvm);

        // Now we must set new KVM indicator, which must be done depending upon whether or not
        // nominated
        if (kvm.toBePromoted())
        {
          wizardModel.addSelectedNewKvm(kvm);
        }
      } // <while(iter.hasNext())>
      m_kvmTable.setRowKey(oldRowKey);
    } // <!= null>

    m_selectedPdus = m_pduTable.getSelectedRowKeys();

    if (m_selectedPdus != null)
    {
      Object oldRowKey = m_pduTable.getRowKey();
      Iterator iter = m_selectedPdus.iterator();
      while (iter.hasNext())
      {
        Object rowKey = iter.next();
        m_pduTable.setRowKey(rowKey);
        DiscoveredPduSiTarget pdu = (DiscoveredPduSiTarget) m_pduTable.getRowData();

        wizardModel.addSelectedPdu(pdu);

        // Now we must set new PDU indicator, which must be done depending upon whether or not
        // nominated
        if (pdu.toBePromoted())
        {
          wizardModel.addSelectedNewPdu(pdu);
        }
      } // <while(iter.hasNext())>
      m_pduTable.setRowKey(oldRowKey);
    } // <!= null>

    // validation

    // just check the selections adding to the number already in the wizard and present new numbers
    // of components in the below variables
    int numSelected = (m_selectedComputeNodes != null ? m_selectedComputeNodes.size() : 0)
        + (m_selectedCells != null ? m_selectedCells.size() : 0)
        + (m_selectedIbSwitches != null ? m_selectedIbSwitches.size() : 0)
        + (m_selectedEthernetSwitches != null ? m_selectedEthernetSwitches.size() : 0)
        + (m_selectedKvms != null ? m_selectedKvms.size() : 0)
        + (m_selectedComputeNodes != null ? m_selectedComputeNodes.size() : 0)
        + (m_selectedPdus != null ? m_selectedPdus.size() : 0);

    // Each total is the wizard model's count plus this page's selection size, with a null
    // selection counting as zero.
    int numCells = wizardModel.getNumCells() + (m_selectedCells != null ? m_selectedCells.size() : 0);

    int numIbSwitches = wizardModel.getNumIbSwitches()
        + (m_selectedIbSwitches != null ? m_selectedIbSwitches.size() : 0);

    // already in wizard
    int numComputeNodes = wizardModel.getNumComputeNodes()
        + (m_selectedComputeNodes != null ? m_selectedComputeNodes.size() : 0);

    // With selected task 2 and nothing picked in any table, the "no component" error is shown and
    // the cell and compute-node rule is skipped. For any other task, or when something is
    // selected, the else branch applies.
    if (numSelected == 0 && DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardPageModel().getSelectedTask() == 2)
    {
      ok = false;
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
          "oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg", "DBM_NO_COMPONENT_ERROR",
          "DBM_NO_COMPONENT_ERROR", true);
    }
    else
    {
      // Fails when there are no cells at all, or no compute nodes unless remote agent discovery is
      // on. For example, numCells 1, numComputeNodes 0 and remote agent discovery true passes; the
      // same counts with it false fail.
      if (numCells == 0
          || ((numComputeNodes == 0) && !DbmDiscoveryWizardPageModel.getDbmDiscoveryWizardModel().getPrereqInputs()
              .isRemoteAgentDisc()))
      {
        ok = false;
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
            "oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg", "DBM_COMPONENT_ERROR",
            "DBM_COMPONENT_ERROR", true);
      } // <<numCells == 0>>
    } // <<numSelected == 0>>

    // always clear monitoring agents from wizard model, whether or not OK
    if (wizardModel.getMonAgentChoices() != null)
    {
      // The choice list is emptied in place; a null list is left untouched.
      wizardModel.getMonAgentChoices().clear();
    }

    return ok;
  }

  /**
   * @param selectedEthernetSwitches
   */
  public void setSelectedEthernetSwitches(RowKeySet selectedEthernetSwitches)
  {
    // Stores the set as given; passing null makes the next getSelectedEthernetSwitches call select
    // again from the table.
    this.m_selectedEthernetSwitches = selectedEthernetSwitches;
  }

  /**
   * @return selectedEthernetSwitches
   */
  public RowKeySet getSelectedEthernetSwitches()
  {
    // While the table is still unbound, preSelectTableRows returns null, so this stays null and
    // the next call tries again.
    if (m_selectedEthernetSwitches == null)
    {
      m_selectedEthernetSwitches = preSelectTableRows(m_ethernetSwitchTable);
    }
    return m_selectedEthernetSwitches;
  }

  /**
   * @param selectedKvms
   */
  public void setSelectedKvms(RowKeySet selectedKvms)
  {
    this.m_selectedKvms = selectedKvms;
  }

  /**
   * @return selectedKvms
   */
  public RowKeySet getSelectedKvms()
  {
    if (m_selectedKvms == null)
    {
      // Same lazy auto-select as the other getters, applied to the KVM table.
      m_selectedKvms = preSelectTableRows(m_kvmTable);
    }
    return m_selectedKvms;
  }

  /**
   * @param selectedPdus
   */
  public void setSelectedPdus(RowKeySet selectedPdus)
  {
    this.m_selectedPdus = selectedPdus;
  }

  /**
   * @return selectedPdus
   */
  public RowKeySet getSelectedPdus()
  {
    if (m_selectedPdus == null)
    {
      // Same lazy auto-select, applied to the PDU table.
      m_selectedPdus = preSelectTableRows(m_pduTable);
    }
    return m_selectedPdus;
  }

  public void setSelectedComputeNodes(RowKeySet selectedComputeNodes)
  {
    // No null guard: a null clears the cache so the getter recomputes.
    this.m_selectedComputeNodes = selectedComputeNodes;
  }

  /**
   * @return selectedComputeNodes
   */
  public RowKeySet getSelectedComputeNodes()
  {
    if (m_selectedComputeNodes == null)
    {
      // Same lazy auto-select, applied to the compute node table.
      m_selectedComputeNodes = preSelectTableRows(m_computeNodeTable);
    }
    return m_selectedComputeNodes;
  }

  /**
   * @param selectedCells
   */
  public void setSelectedCells(RowKeySet selectedCells)
  {
    this.m_selectedCells = selectedCells;
  }

  // selects the rows marked for auto-selection and returns their keys
  private RowKeySet preSelectTableRows(RichTable table)
  {
    // A table that is not yet bound yields null rather than an empty set, so callers keep
    // retrying.
    if (table != null)
    {
      RowKeySetImpl impl = new RowKeySetImpl();
      int rowCount = table.getRowCount();
      // Visits every row by index; the key and the row data are both read after setRowIndex, so
      // they refer to the same row.
      for (int idx = 0; idx < rowCount; idx++)
      {
        table.setRowIndex(idx);
        Object key = table.getRowKey();
        // Every row must be a DiscoveredTarget, or the cast fails.
        DiscoveredTarget row = (DiscoveredTarget) table.getRowData();
        if (row.isAutoSelect())
        {
          impl.add(key);
        }
      }
      // Leaves the current row at index 0 rather than at the row that was current before the scan.
      table.setRowIndex(0);
      // Writing the keys into the table makes the auto-selected rows show as selected.
      table.setSelectedRowKeys((RowKeySet) impl);
      AdfFacesContext adfCtx = AdfFacesContext.getCurrentInstance();
      // Registers the table for partial page rendering so the new selection is redrawn without a
      // full page refresh.
      adfCtx.addPartialTarget(table);
      // The same set object is handed to the table and returned to the getter for caching, so both
      // hold one instance.
      return (RowKeySet) impl;
    }
    return null;
  }

  /**
   * @return selectedCells
   */
  public RowKeySet getSelectedCells()
  {
    if (m_selectedCells == null)
    {
      // Same lazy auto-select, applied to the cell table.
      m_selectedCells = preSelectTableRows(m_cellTable);
    }
    return m_selectedCells;
  }

  /**
   * @param selectedIbSwitches
   */
  public void setSelectedIbSwitches(RowKeySet selectedIbSwitches)
  {
    this.m_selectedIbSwitches = selectedIbSwitches;
  }

  /**
   * @return selectedIbSwitches
   */
  public RowKeySet getSelectedIbSwitches()
  {
    if (m_selectedIbSwitches == null)
    {
      // Same lazy auto-select, applied to the InfiniBand switch table.
      m_selectedIbSwitches = preSelectTableRows(m_ibSwitchTable);
    }
    return m_selectedIbSwitches;
  }

  /**
   * @param m_computeNodeTable
   */
  public void setComputeNodeTable(RichTable m_computeNodeTable)
  {
    // Table setters take the component bound on the page; checkComponents dereferences the compute
    // node, cell, InfiniBand switch, Ethernet switch, KVM and PDU tables without null checks, so
    // those must be set before it runs.
    this.m_computeNodeTable = m_computeNodeTable;
  }

  /**
   * @return computeNodeTable
   */
  public RichTable getComputeNodeTable()
  {
    return m_computeNodeTable;
  }

  /**
   * @param m_cellTable
   */
  public void setCellTable(RichTable m_cellTable)
  {
    this.m_cellTable = m_cellTable;
  }

  /**
   * @return cellTable
   */
  public RichTable getCellTable()
  {
    return m_cellTable;
  }

  /**
   * @param m_ibSwitchTable
   */
  public void setIbSwitchTable(RichTable m_ibSwitchTable)
  {
    this.m_ibSwitchTable = m_ibSwitchTable;
  }

  /**
   * @return ibSwitchTable
   */
  public RichTable getIbSwitchTable()
  {
    return m_ibSwitchTable;
  }

  /**
   * @param m_ethernetSwitchTable
   */
  public void setEthernetSwitchTable(RichTable m_ethernetSwitchTable)
  {
    this.m_ethernetSwitchTable = m_ethernetSwitchTable;
  }

  /**
   * @return ethernetSwitchTable
   */
  public RichTable getEthernetSwitchTable()
  {
    return m_ethernetSwitchTable;
  }

  /**
   * @param m_kvmTable
   */
  public void setKvmTable(RichTable m_kvmTable)
  {
    this.m_kvmTable = m_kvmTable;
  }

  /**
   * @return kvmTable
   */
  public RichTable getKvmTable()
  {
    return m_kvmTable;
  }

  /**
   * @param m_ilomTable
   */
  public void setIlomTable(RichTable m_ilomTable)
  {
    this.m_ilomTable = m_ilomTable;
  }

  /**
   * @return ilomTable
   */
  public RichTable getIlomTable()
  {
    return m_ilomTable;
  }

  /**
   * @param m_pduTable
   */
  public void setPduTable(RichTable m_pduTable)
  {
    this.m_pduTable = m_pduTable;
  }

  /**
   * @return pduTable
   */
  public RichTable getPduTable()
  {
    return m_pduTable;
  }

  /**
   * @param m_schematicTable
   * 
   */
  public void setSchematicTable(RichTable m_schematicTable)
  {
    this.m_schematicTable = m_schematicTable;
  }

  /**
   * @return m_schematicTable
   * 
   */
  public RichTable getSchematicTable()
  {
    return m_schematicTable;
  }

  /**
   * Nulling the selections forces each getter to select again; replacing the six tables with new
   * empty components ensures that this happens against whatever table is bound next, not the old
   * one.
   */
  public void clearComponentSelection()
  {
    this.m_selectedCells = null;
    this.m_selectedComputeNodes = null;
    this.m_selectedEthernetSwitches = null;
    this.m_selectedIbSwitches = null;
    this.m_selectedKvms = null;
    this.m_selectedPdus = null;

    // The ILOM and schematic tables are not replaced here and keep their current bindings.
    this.m_cellTable = new RichTable();
    this.m_computeNodeTable = new RichTable();
    this.m_ethernetSwitchTable = new RichTable();
    this.m_ibSwitchTable = new RichTable();
    this.m_kvmTable = new RichTable();
    this.m_pduTable = new RichTable();
  }
}
