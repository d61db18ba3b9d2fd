/*
 * Backing model for a plan estimate pivot view. It holds an EstimatePivotModel and builds a tree
 * model over that model's pivot rows. It also exposes column headers, estimate nodes and row and
 * column counts, plus view state such as selected and disclosed rows, currency, time unit choices,
 * acknowledgement text and the selected entity. The constructor installs a blank model so the view
 * can render before data arrives. setPivotModel rebuilds the tree model on every call, and init
 * fills currency and time units from a ChargePlan.
 */
package oracle.sysman.sdkImpl.cat.regions.ui.model.plan;

import java.util.LinkedList;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.ChargePlan;
import oracle.sysman.sdkImpl.cat.regions.uimodel.plan.EstimateNode;
import oracle.sysman.sdkImpl.cat.regions.uimodel.utility.SPECUtility;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class PlanEstimatePivotModelBean
{
  private EstimatePivotModel m_pivotModel;
  private ChildPropertyTreeModel m_treeModel;
  private RowKeySet m_selectedRows;
  private RowKeySet m_disclosedRows;
  private String m_currency;
  private List<SelectItem> m_timeUnits = new LinkedList<SelectItem>();
  private String m_specAckText = SPECUtility.getSpec_ack();
  private String m_selectedEntityType;
  private String m_selectedEntityGuid;
  
  public PlanEstimatePivotModelBean()
  {
    // create a blank pivot model for initial render
    EstimatePivotModel pivotModel = new EstimatePivotModel();
    // The blank model is built from an empty ChargePlan, so the first render has rows and headers
    // to read instead of a null model.
    pivotModel.setPlans(new ChargePlan(), "", null, null);
    setPivotModel(pivotModel);
  }

  public void setPivotModel(EstimatePivotModel m_pivotModel)
  {
    this.m_pivotModel = m_pivotModel;
    // The tree model captures the rows present at this call, so a new pivot model must go through
    // this setter for the tree to follow; "childRows" names the property each row uses for its
    // children.
    m_treeModel = new ChildPropertyTreeModel(getRows(), "childRows");
  }

  public EstimatePivotModel getPivotModel()
  {
    return m_pivotModel;
  }

  public ChildPropertyTreeModel getTreeModel()
  {
    return m_treeModel;
  }

  public List<PivotColumn> getColumnHeaders()
  {
    return m_pivotModel.getColumnHeaders();
  }

  public List<EstimateNode> getEntities()
  {
    return m_pivotModel.getEstimateNodes();
  }

  public List<PivotRow> getRows()
  {
    return m_pivotModel.getPivotRows();
  }

  public void setSelectedRows(RowKeySet selectedRows)
  {
    m_selectedRows = selectedRows;
  }

  public RowKeySet getSelectedRows()
  {
    return m_selectedRows;
  }
  public void setDisclosedRows(RowKeySet disclosedRows)
  {
    m_disclosedRows = disclosedRows;
  }

  public RowKeySet getDisclosedRows()
  {
    return m_disclosedRows;
  }

  /**
   * Both counts read through the current pivot model, so they reflect whichever model was set
   * last.
   */
  public int getRowCount()
  {
    return getRows().size();
  }

  public int getColumnCount()
  {
    return getColumnHeaders().size();
  }
  
  public void setCurrency(String currency)
  {
    m_currency = currency;
  }
  
  public String getCurrency()
  {
    return m_currency;
  }
  
  public void setTimeUnits(List<SelectItem> timeUnits)
  {
    m_timeUnits = timeUnits;
  }
  
  public List<SelectItem> getTimeUnits()
  {
    return m_timeUnits;
  }
  
  public void setSpecAckText(String specAckText)
  {
    m_specAckText = specAckText;
  }
  
  public String getSpecAckText() 
  {
    return m_specAckText;
  }

  public void setSelectedEntityType(String m_selectedEntityType)
  {
    this.m_selectedEntityType = m_selectedEntityType;
  }

  public String getSelectedEntityType()
  {
    return m_selectedEntityType;
  }

  public void setSelectedEntityGuid(String m_selectedEntityGuid)
  {
    this.m_selectedEntityGuid = m_selectedEntityGuid;
  }

  public String getSelectedEntityGuid()
  {
    return m_selectedEntityGuid;
  }
  
  public void init(ChargePlan plan)
  {
    this.setCurrency(plan.getCurrency());
    // Clearing first keeps repeated init calls from piling up entries; the same list object is
    // reused, so a list passed to setTimeUnits is the one cleared here.
    m_timeUnits.clear();
    if ( plan.getTimeUnits()!=null )
    {
      for ( String timeUnit : plan.getTimeUnits().keySet() )
      {
        // Each map key becomes the item value and its mapped string the label, in the map's
        // iteration order.
        m_timeUnits.add(new SelectItem(timeUnit, plan.getTimeUnits().get(timeUnit)));
      }
    }
  }
  
}
