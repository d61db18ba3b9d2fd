package oracle.sysman.ha.sbrm.ui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.core.common.events.metadata.Operator;
import oracle.sysman.emInternalSDK.core.event.model.rules.AttrCriSet;
import oracle.sysman.emInternalSDK.core.event.model.rules.AttrCriterion;
import oracle.sysman.emInternalSDK.core.event.model.rules.EvtSelection;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emo.util.ha.HAEventAttributeConstants;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * Backing state for the event-rule selection region. Each AttrCriSet in the EvtSelection is shown
 * as one summary row keyed by component and operation, and edits keep the two in step.
 */
public class HaEventRuleUiRegion
{
  private EvtSelection                       m_selectionDetails                               = null;
  private String                             _evt_class                                       = null;
  private List<SelectItem>                   evtComp                                          = new ArrayList<SelectItem>();
  private List<SelectItem>                   evtOp                                            = new ArrayList<SelectItem>();
  private List<SelectItem>                   evtOpStatus                                      = new ArrayList<SelectItem>();
  private String                             evtComponent                                     = "";
  private static final String                EVT_COMPONENT                                    = "component";
  private static final String                EVT_OPERATION                                    = "operation";
  private static final String                EVT_OPERATION_STATUS                             = "operation_status";
  /**
   * Holds the same value as EDIT_MODE, so isCreateMode and isEditMode always return the same
   * result.
   */
  private final String                       CREATE_MODE                                      = "EDIT";
  private final String                       EDIT_MODE                                        = "EDIT";
  private final String                       VIEW_MODE                                        = "VIEW";

  private String                             m_op                                             = null;
  private String[]                           m_status                                         = null;
  private HaSelectionSummaryItem             m_editItem                                       = null;

  private boolean                            m_isEditAllowed;
  private boolean                            m_isRemoveAllowed;
  private boolean                            m_AllEvtSelected;


  private ArrayList<HaSelectionSummaryItem>  m_summaryList                                    = new ArrayList<HaSelectionSummaryItem>();
  private ArrayList<HaSelectionSummaryItem>  m_selectedSummaryRows                            = new ArrayList<HaSelectionSummaryItem>();

  private RichTable                          m_summaryTable;
  private RichTable                          m_selectionTable;
  private boolean                            m_isEdit;
  private boolean                            m_isView;

  private String                             m_displayMode;

  //
  // / Default Constructor
  //
  public HaEventRuleUiRegion()
  {
    this.prepareData();
  }

  private void prepareData()
  {
    // Reads the selection and the mode from page flow scope. If srcData is absent, the next line
    // throws a NullPointerException, so the page flow must always supply it.
    m_selectionDetails = (EvtSelection) AdfUtil.resolveVariable("pageFlowScope.srcData");
    m_displayMode = (String) AdfUtil.resolveVariable("pageFlowScope.mode");
    _evt_class = m_selectionDetails.getEventClass();
    initModel(m_selectionDetails, m_displayMode);

    // Prepare the event attributes from the Constants
    HAEventAttributeConstants.Component[] comp = null;
    // Component choices are built once per bean, in sorted order. Operation choices are filled
    // later, through populateOperations, when a component is picked.
    comp = (HAEventAttributeConstants.Component[]) HAEventAttributeConstants.getSortedValues(HAEventAttributeConstants.Component.values());
    for (int i = 0; i < comp.length; i++)
    {
      SelectItem si = new SelectItem(HAEventAttributeConstants.getLocalizedLabel(comp[i].getNlsId(), comp[i].getResBundle(), comp[i].getName()));
      evtComp.add(si);
    }

    HAEventAttributeConstants.OperationStatus[] opStatus = null;
    opStatus = HAEventAttributeConstants.OperationStatus.values();
    for (int j = 0; j < opStatus.length; j++)
    {
      SelectItem si = new SelectItem(HAEventAttributeConstants.getLocalizedLabel(opStatus[j].getNlsId(), opStatus[j].getResBundle(), opStatus[j].getName()));
      evtOpStatus.add(si);
    }
  }

  /**
   * Rebuilds the summary rows from the criteria sets. When there are no selections, or
   * evtSelection is null, the region is treated as "all events" selected.
   */
  public void initModel(EvtSelection evtSelection, String mode)
  {
    m_selectionDetails = evtSelection;
    m_displayMode = mode;
    m_summaryList = new ArrayList<HaSelectionSummaryItem>();
    m_AllEvtSelected = true;
    if (m_selectionDetails != null && !m_selectionDetails.getAllSelections().isEmpty())
    {
      m_AllEvtSelected = false;
    }
    
    // Check if component and operation attributes are present then build an item
    // THis is a single item. but there coul be multiple itemst in such case multiple
    // attrcriset would be present.
    if (m_selectionDetails != null)
    {
      for (AttrCriSet crSet : m_selectionDetails.getAllSelections())
      {
        // Should have only one ... But the api allows to have more than 1.
        // So need to handle that scenario and eliminate duplicates
        AttrCriterion crit1 = crSet.getCriteria("component");
        String comp = null;
        if (crit1 != null)
        {
          comp = crit1.getValue();
        }
        
        AttrCriterion crit2 = crSet.getCriteria("operation");
        String ope = null;
        if (crit2 != null)
        {
          ope = crit2.getValue();
        }
        
        HaSelectionSummaryItem item = new HaSelectionSummaryItem();
        item.setComponent(comp);
        item.setOperation(ope);
        boolean rowExists = false;
        // Merges criteria sets that share a component and operation into one row. The later set's
        // statuses are added to the earlier ones.
        for (HaSelectionSummaryItem it : m_summaryList)
        {
          if (Objects.equals(it.getComponent(), comp) && Objects.equals(it.getOperation(), ope))
          {
            item = it;
            rowExists = true;// a row was already added for this component and operation, so only add the status
          }
        }
        AttrCriterion staAttr = crSet.getCriteria("operation_status");
        if (staAttr != null)
        {
          // The cast assumes getValues returns an ArrayList. Any other List type throws a
          // ClassCastException.
          ArrayList<String> opSt = (ArrayList<String>) crSet.getCriteria("operation_status").getValues();
          if (opSt != null && rowExists && item.getStatus() != null)
          {
            ArrayList<String> merged = new ArrayList<String>(item.getStatus());
            for (String s : opSt)
            {
              if (!merged.contains(s))
              {
                merged.add(s);
              }
            }
            item.setStatus(merged);
          }
          else if (opSt != null)
          {
            item.setStatus(opSt);
          }
        }

        if (!rowExists)
        {
          m_summaryList.add(item);
        }
      }
    }
  }

  public List<SelectItem> getCompList()
  {
    return evtComp;
  }

  public List<SelectItem> getOpList()
  {
    return evtOp;
  }

  public List<SelectItem> getOpStatusList()
  {
    return evtOpStatus;
  }

  public void valueChangeListener(ValueChangeEvent vce)
  {
    UIComponent comp = vce.getComponent();
    String id = comp.getId();
    
    // Only the component choice reacts here. Its id "soc1" must match the page component id, or
    // the operation list is never refreshed.
    if ("soc1".equals(id))
    {
      String component = (String) ((RichSelectOneChoice) comp).getValue();
      populateOperations(component);
      setEvtComponent(component);
    }
    // Skips the rest of the lifecycle so the dependent choice re-renders without running
    // validation on other fields.
    FacesContext.getCurrentInstance().renderResponse();
  }

  public void populateOperations(String component)
  {
    // populate the events from component retrieved ..
    if (component != null && component.trim().length() > 0)
    {
      oracle.sysman.emo.util.ha.HAEventAttributeConstants.Operation[] op = HAEventAttributeConstants.getSortedOperationList(component);
      evtOp.clear();
      for (int i = 0; op != null && i < op.length; i++)
      {
        evtOp.add(new SelectItem(HAEventAttributeConstants.getLocalizedLabel(op[i].getNlsId(), op[i].getResBundle(), op[i].getName())));
      }
    }
  }

  public void setEvtComponent(String evtComponent)
  {
    this.evtComponent = evtComponent;
  }

  public String getEvtComponent()
  {
    return evtComponent;
  }

  public void setSelectionDetails(EvtSelection _selectionDetails)
  {
    this.m_selectionDetails = _selectionDetails;
  }

  public EvtSelection getSelectionDetails()
  {
    return m_selectionDetails;
  }

  public String getOperation()
  {
    return m_op;
  }

  public void setOperation(String op)
  {
    m_op = op;
  }

  public String[] getStatus()
  {
    return m_status;
  }

  public void setStatus(String[] status)
  {
    m_status = status;
  }

  public void setSummaryList(ArrayList<HaSelectionSummaryItem> summaryList)
  {
    this.m_summaryList = summaryList;
  }

  public ArrayList<HaSelectionSummaryItem> getSummaryList()
  {
    return m_summaryList;
  }

  // called after the select is completed
  public void selectAvailDialogListener(DialogEvent ev)
  {
    processSelection();
    AdfFacesContext.getCurrentInstance().addPartialTarget(m_summaryTable);
  }

  public void setSummaryTable(RichTable summaryTable)
  {
    this.m_summaryTable = summaryTable;
    // The binding setter also clears any row selection, so each new binding starts with nothing
    // selected and edit and remove stay consistent.
    RowKeySet sel = m_summaryTable.getSelectedRowKeys();
    if (sel != null)
    {
      sel.clear();
    }
    else
    {
      summaryTable.setSelectedRowKeys(new RowKeySetImpl());
    }
  }

  public RichTable getSummaryTable()
  {
    return m_summaryTable;
  }

  // Called after the dialog is made
  public void processSelection()
  {
    ArrayList<String> statusSel = new ArrayList<String>();
    String comp = evtComponent;
    String ope = getOperation();
    String[] sta = getStatus();
    for (int i = 0; i < sta.length; i++)
    {
      statusSel.add(sta[i]);
    }

    // Remove the rule being edited, then existing selections for same component and operation
    if (m_isEdit && m_editItem != null)
    {
      removeFromEvtSelection(m_editItem.getComponent(), m_editItem.getOperation());
    }
    m_editItem = null;
    removeFromEvtSelection(comp, ope);

    // Add to our model list used in summary table
    HaSelectionSummaryItem item = new HaSelectionSummaryItem();
    item.setComponent(comp);
    item.setOperation(ope);
    item.setStatus(statusSel);
    m_summaryList.add(item);

    AttrCriSet cs = m_selectionDetails.createAttrCriSet();

    AttrCriterion ac1 = cs.CreateAttrCriterion();
    ac1.setAttrName(EVT_COMPONENT);
    ac1.setOperator(Operator.EQUAL);
    // Uses the evtComponent field directly. This is the same value as comp above.
    ac1.setValue(evtComponent);
    cs.addCriteria(ac1);

    AttrCriterion ac2 = cs.CreateAttrCriterion();
    ac2.setAttrName(EVT_OPERATION);
    ac2.setOperator(Operator.EQUAL);
    ac2.setValue(ope);
    cs.addCriteria(ac2);

    AttrCriterion ac3 = cs.CreateAttrCriterion();
    ac3.setAttrName(EVT_OPERATION_STATUS);
    ac3.setOperator(Operator.IN);
    ac3.setValues(statusSel);
    cs.addCriteria(ac3);

    m_selectionDetails.addSelection(cs);
  }

  //
  // / Remove the rule selection and summary list selected based on selected component
  // and operation.
  //
  private void removeFromEvtSelection(String comp, String op)
  {

    // Remove from the Summary List...
    List<HaSelectionSummaryItem> sumToRm = new ArrayList<HaSelectionSummaryItem>();
    for (HaSelectionSummaryItem it : m_summaryList)
    {

      if (Objects.equals(it.getComponent(), comp) && Objects.equals(it.getOperation(), op))
      {
        sumToRm.add(it);
      }
    }
    m_summaryList.removeAll(sumToRm);

    // Remove the AttrCriset from the model

    List<AttrCriSet> rmcsList = new ArrayList<AttrCriSet>();
    for (AttrCriSet cs : m_selectionDetails.getAllSelections())
    {
      // Sets without both a component and an operation criterion are never removed here.
      if (cs.getCriteria(EVT_COMPONENT) != null && cs.getCriteria(EVT_OPERATION) != null)
      {
        if (cs.getCriteria(EVT_COMPONENT).getValue().equals(comp) && (cs.getCriteria(EVT_OPERATION).getValue().equals(op)))
        {
          rmcsList.add(cs);
        }
      }
    }

    // Removal runs in a second pass to avoid modifying getAllSelections while iterating over it.
    for (AttrCriSet rc : rmcsList)
    {
      m_selectionDetails.rmSelection(rc);
    }
  }

  public void handleSummarySelection(SelectionEvent ev)
  {
    List<HaSelectionSummaryItem> sels = getSelectedRows();
    int count = (sels == null) ? 0 : sels.size();
    // call the edit and delete components here
    m_isEditAllowed = (count == 1);
    m_isRemoveAllowed = (count > 0);
  }

  /**
   * Listener for adding a selected rule
   * 
   * @param ev
   */
  public void handleAddStart(ActionEvent ev)
  {
    initNewSelection();
  }

  public void resetSelection()
  {
    evtComponent = null;
    evtOp.clear();

  }

  public void initNewSelection()
  {
    resetSelection();
    m_isEdit = false; // when we add new selection this variable has to be false.
  }

  // Called with the already existing selection.
  public void handleEditStart(ActionEvent ev)
  {
    // Reads the cached list filled by the last getSelectedRows call in handleSummarySelection, not
    // the table's current selection.
    List<HaSelectionSummaryItem> sels = getSelectedSummaryRows();

    if (sels != null && !sels.isEmpty())
    {
      initEditSelection(sels.get(0));
    }
  }

  /**
   * Listener for deleting a selected rule from the summary table
   * 
   * @param ev
   */
  public void handleRemove(ActionEvent ev)
  {
    List<HaSelectionSummaryItem> sels = getSelectedSummaryRows();

    if (sels != null && !sels.isEmpty())
    {
      removeSelection(sels);
      // The removed rows are no longer selected, so the cached rows and the edit and remove
      // flags are reset.
      m_selectedSummaryRows = new ArrayList<HaSelectionSummaryItem>();
      m_summaryTable.getSelectedRowKeys().clear();
      m_isEditAllowed = false;
      m_isRemoveAllowed = false;
      AdfFacesContext.getCurrentInstance().addPartialTarget(m_summaryTable);
    }
  }

  /****
   * Fetch the summary selected Rows
   * 
   * @return the selected rows, or null when nothing is selected
   */
  private ArrayList<HaSelectionSummaryItem> getSelectedRows()
  {
    ArrayList<HaSelectionSummaryItem> sels = new ArrayList<HaSelectionSummaryItem>();

    RowKeySet rks = m_summaryTable.getSelectedRowKeys();

    Object[] keys = rks.toArray();
    if (keys == null || keys.length == 0)
    {
      return null;
    }

    // Sort the keys according to their row index sequence
    Arrays.sort(keys);

    // Build the actual selection list from the data model
    for (int i = keys.length-1; i >= 0 ; --i)
    {
      Object obj;

      m_summaryTable.getRowKey();
      Object key = keys[i];
      // Positions the table on each key so that getRowData returns that row. The table is left on
      // the last key visited.
      m_summaryTable.setRowKey(key);
      obj = m_summaryTable.getRowData();
      sels.add((HaSelectionSummaryItem) obj);

    }

    m_selectedSummaryRows = sels;
    return sels;
  }

  /* Edit the selected summary rows */
  public void initEditSelection(HaSelectionSummaryItem item)
  {
    // Populate the fields of dialog Box with the selected item. The item is kept
    // and removed from model and summary list only when the dialog completes, while the
    // component and operation are maintained so that the Dialog box can get them.
    m_editItem = item;
    m_isEdit = true;// the populate for the dialog box will be through this transient flag.
    setEvtComponent(item.getComponent());
    setOperation(item.getOperation());
    populateOperations(item.getComponent());
  }

  //
  // / Remove the list of selected rules
  //
  public void removeSelection(List<HaSelectionSummaryItem> items)
  {
    for (HaSelectionSummaryItem it : items)
    {
      removeFromEvtSelection(it.getComponent(), it.getOperation());
    }
  }

  //
  // / Set the selection table
  //
  public void setSelectionTable(RichTable SelectionTable)
  {
    this.m_selectionTable = SelectionTable;
  }

  /***
   * Fetch the latest selection Table Object to refresh
   * 
   * @return
   */
  public RichTable getSelectionTable()
  {
    return m_selectionTable;
  }

  public void setEditAllowed(boolean isEditAllowed)
  {
    this.m_isEditAllowed = isEditAllowed;
  }

  public boolean isEditAllowed()
  {
    return m_isEditAllowed;
  }

  public void setRemoveAllowed(boolean isRemoveAllowed)
  {
    this.m_isRemoveAllowed = isRemoveAllowed;
  }

  public boolean isRemoveAllowed()
  {
    return m_isRemoveAllowed;
  }

  public void setSelectedSummaryRows(ArrayList<HaSelectionSummaryItem> selectedSummaryRows)
  {
    this.m_selectedSummaryRows = selectedSummaryRows;
  }

  public ArrayList<HaSelectionSummaryItem> getSelectedSummaryRows()
  {
    return m_selectedSummaryRows;
  }

  public void setEdit(boolean isEdit)
  {
    this.m_isEdit = isEdit;
  }

  public boolean getEdit()
  {
    return m_isEdit;
  }

  public void setView(boolean isView)
  {
    this.m_isView = isView;
  }

  public boolean getView()
  {
    return m_isView;
  }

  public void setDisplayMode(String displayMode)
  {
    this.m_displayMode = displayMode;
  }

  public String getDisplayMode()
  {
    return m_displayMode;
  }
  
  
  public boolean isCreateMode()
  {
    // A null display mode throws a NullPointerException in these checks.
    return m_displayMode.toUpperCase().equals(CREATE_MODE);
  }

  public boolean isEditMode()
  {
    return m_displayMode.toUpperCase().equals(EDIT_MODE);
  }
  public boolean isViewMode()
  {
    return m_displayMode.toUpperCase().equals(VIEW_MODE);
  }
  
  public void setAllEvtSelected(boolean AllEvtSelected)
  {
    this.m_AllEvtSelected = AllEvtSelected;
    if (AllEvtSelected)
    {
      // Choosing "all events" discards every stored criteria set and the summary rows.
      m_selectionDetails.getAllSelections().clear();
      m_summaryList.clear();
    }
  }

  public boolean isAllEvtSelected()
  {
    return m_AllEvtSelected;
  }
}
