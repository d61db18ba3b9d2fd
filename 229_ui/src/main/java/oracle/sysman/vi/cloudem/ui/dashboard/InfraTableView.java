package oracle.sysman.vi.cloudem.ui.dashboard;

import java.util.List;
import java.util.Map;

import javax.faces.application.NavigationHandler;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.fragment.RichRegion;
import oracle.adf.view.rich.component.rich.nav.RichButton;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.NumberRange;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.cloudem.model.Utils;
import oracle.sysman.vi.cloudem.model.dashboard.DrillDownInfraData;
import oracle.sysman.vi.cloudem.model.dashboard.Infrastructure;
import oracle.sysman.vi.cloudem.pojo.InfraTargetCapacity;
import oracle.sysman.vi.infrastructure.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.infrastructure.ui.util.TableSearchFilter;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * Backing bean for the infrastructure drill-down table.
 */
public class InfraTableView
{
  /**
   * Created lazily by getDrillDown() from the page-flow scoped infrastructure model, then reused
   * for the life of this bean.
   */
  private DrillDownInfraData drillDown;
  /**
   * Index of the single selected row in filteredTargets, or -1 when zero or several rows are
   * selected.
   */
  private int                rowIndex       = -1;

  private CustomQueryDescriptor queryDescriptor;
  /**
   * Cleared by the first getQueryDescriptor() call, so the drill-down filter is seeded into the
   * query only once.
   */
  private boolean                      firstTime    = true;
  private TableSearchFilter            qbeImpl;

  // targets left after applying the table filter
  private List<InfraTargetCapacity>    filteredTargets;
  private NumberRange            colorRange;
  private RichTable                    infraTable;
  private RichButton                   heatButton;
  private boolean                      uiTest = Utils.isComputeDashboardUiTest();

  public InfraTableView()
  {
    qbeImpl = new TableSearchFilter();
    queryDescriptor = new CustomQueryDescriptor();
  }

 
  /**
   * Every method that reads the drillDown field directly must call this first, because the field
   * stays null until the first call.
   */
  protected DrillDownInfraData getDrillDown() {
	  if (drillDown == null) {
		  Infrastructure model = (Infrastructure) AdfUtil.resolveVariable("pageFlowScope.vi_cem_dashboard_infrastructure");
		  drillDown = model.getDrillDown();
   }
    return drillDown;
  }
  
  protected boolean isUiTest() {
	  return uiTest;
  }

  public void setQueryDescriptor(CustomQueryDescriptor queryDescriptor)
  {
    this.queryDescriptor = queryDescriptor;
  }
  
  public CustomQueryDescriptor getQueryDescriptor()
  {

    Map<String, Object> cc = this.queryDescriptor.getFilterCriteria();

    // On first access, put the drill-down filter into the query
    // descriptor and apply it to the table.
    if (cc != null && this.firstTime) {
      // Cleared before filtering so that a getter call made while the filter is applied cannot
      // seed the criteria a second time.
      this.firstTime = false;
      customizeFilterCriteria(cc);
      this.processTableFilter(new QueryEvent(infraTable, this.queryDescriptor));
    }

    return queryDescriptor;
  }
  
  public void customizeFilterCriteria(Map<String, Object> cc) {
	  getDrillDown();
      // Pie and status-bar drill-downs filter on status, the global map clears the status filter,
      // and any other origin filters on the target type display name.
      if (drillDown.isFromDCPie() || drillDown.isFromDCStatusBar()) {
        cc.put("status", drillDown.getFilter());
      } else if (drillDown.isFromGlobalMap()) {
    	  cc.put("status", "");
      } else {
          cc.put("targetTypeDisplayName", drillDown.getFilter());
      }
  }

  public void processTableFilter(QueryEvent event)
  {

    List<InfraTargetCapacity> infraTargets = myTargets();
    // Every filter run starts again from the full drill-down list, so filters never stack on one
    // another.
    filteredTargets = this.qbeImpl.processQuery(event, infraTargets);

    // fall back to the unfiltered targets if the filter returns nothing
    if ( null == filteredTargets ) {
      filteredTargets = infraTargets;
    }

  }

  /**
   * Returns the infrastructure targets of the drill-down model.
   */
  public List<InfraTargetCapacity> myTargets()
  {
    return getDrillDown().getInfraTargets();
}

  /**
   * method which returns the List of InfraTargetCapacity POJOs to the view for rendering
   * 
   */
  public List<InfraTargetCapacity> getInfraTargetCapacities()
  {
    // Without a filter run the table shows the whole drill-down list.
    if (null == this.filteredTargets) {
      this.filteredTargets = myTargets();
    }
    return filteredTargets;
  }

  /**
   * value change listener that updates the capacity thresholds used to color the table
   * and refreshes the table when they change.
   */
  public void colorRangeChange(ValueChangeEvent vce)
  {
    getDrillDown();

    NumberRange newRange = (NumberRange) vce.getNewValue();
    // Both setters must run even when the first reports a change, which is why the result is
    // combined with |= and not ||.
    boolean threshChanged = drillDown.setCapacityLowerThreshold(newRange.getMinimum().intValue());
    threshChanged |= drillDown.setCapacityUpperThreshold(newRange.getMaximum().intValue());
    // The table is only redrawn when at least one threshold actually changed.
    if (threshChanged) {
      AdfUtil.addPartialTarget(infraTable);
    }
  }

  public void setColorRange(NumberRange colorRange)
  {
    this.colorRange = colorRange;
  }

  public NumberRange getColorRange()
  {
    getDrillDown();
    // Rebuilt from the model on every read, so a range set through setColorRange is replaced on
    // the next get.
    colorRange = new NumberRange(drillDown.getCapacityLowerThreshold(), drillDown.getCapacityUpperThreshold());
    return colorRange;
  }

  /**
   * callback for changes in row selection
   */

  public void rowSelection(SelectionEvent selectionEvent)
  {
    InfraTargetCapacity itc;
    
    // The row key is cast to Integer and used as an index into filteredTargets, so the table keys
    // must be positions in that list.
    RowKeySetImpl cs = (RowKeySetImpl) infraTable.getSelectedRowKeys();
    // A multi-row or empty selection clears the selected target instead of picking one row.
    if (!Utils.isEmpty(cs) && cs.getSize() == 1) {
      rowIndex = (Integer) (cs.toArray()[0]);
      itc = filteredTargets.get(rowIndex);
    } else {
      rowIndex = -1;
      itc = null;
    }
    
    getDrillDown().setSelectedITC( itc );
    
    if (heatButton != null) {
    	// refresh the button so its enablement follows the selection
      AdfUtil.addPartialTarget(heatButton);
    }
  }

  public boolean isRowSelected()
  {
    return this.rowIndex > -1;
  }
  
  public void handleTableDoubleClick(ClientEvent ce) {
	  if ( isRowSelected() ) {
	      FacesContext context = FacesContext.getCurrentInstance();
	      NavigationHandler nh = context.getApplication().getNavigationHandler();
	      // Refresh the enclosing region (or the root component) before navigating.
	      UIComponent c=ce.getComponent();
	      // Walks up to the nearest RichRegion; if there is none, the walk stops at the root
	      // component.
	      while ( c.getParent() != null && ! (c instanceof RichRegion) ) {
	    	  c = c.getParent();
	      }
	      // Refreshes the enclosing region (or the root) before the "goto-infra-node" outcome is
	      // handled.
	      if ( c != null ) {
	    	  AdfFacesContext.getCurrentInstance().addPartialTarget( c );
	      }
	      nh.handleNavigation(context, "", "goto-infra-node");
	  }
  }

  /**
   * delegate to drill down to get breadcrumb
   */
  public String getBreadCrumb2()
  {
    return getDrillDown().getBreadCrumb2();
  }

  /**
   * delegate to drill down to get breadcrumb
   */
  public String getBreadCrumb3()
  {
    return getDrillDown().getBreadCrumb3();
  }

  /**
   * delegate to drill down to determine origin
   */
  public boolean isFromDCPie()
  {
    return getDrillDown().isFromDCPie();
  }

  /**
   * delegate to drill down to determine origin
   */
  public boolean isFromDCBar()
  {
    return getDrillDown().isFromDCBar();
  }

  /**
   * delegate to drill down to determine origin
   */
  public boolean isFromGlobalMap()
  {
    return getDrillDown().isFromGlobalMap();
  }

  public void setInfraTable(RichTable infraTable) {
    this.infraTable = infraTable;
  }

  public RichTable getInfraTable() {
    return infraTable;
  }

	public void setHeatButton(RichButton heatButton) {
		this.heatButton = heatButton;
	}

	public RichButton getHeatButton() {
		return heatButton;
	}

}
