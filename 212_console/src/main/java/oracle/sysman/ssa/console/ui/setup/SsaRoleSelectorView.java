/*
 * Drives a role picker table whose data and selection live in the pageFlowScope
 * SsaRoleSelectorModel. Table selection events copy the chosen SsaRole rows into the model. A
 * search filters the model's role list and then re-applies the earlier selection to the rows still
 * shown. The select action copies the model's selection into this view's own field. Row keys here
 * are positions in the model's filtered list.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaRole;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class SsaRoleSelectorView
{
	/**
	   * The roles taken from the model when the select button is clicked.
	   */
	  private List<SsaRole> seldSsaRoles;

	  /**
	   * @param ae
	   */ 
	  public void onSelectClickAction(ActionEvent ae)
	  {
	    // Get the selected roles
	    seldSsaRoles  = getModel().getSeldSsaRoles();
	  }

	  /**
	   * @param se
	   */
	  public void handleTableSelection(SelectionEvent se)
	  {
	    List<SsaRole> seldRoles = null;
	    List seldRows = TableUtilBean.getSelectedRowData(se);
	    // Only a non-empty selection overwrites the model. Deselecting all rows keeps the earlier
	    // list.
	    if (seldRows != null && seldRows.isEmpty() == false)
	    {
	      seldRoles = new ArrayList<SsaRole>();
	      for (Object o: seldRows)
	      {
	        seldRoles.add((SsaRole)o);
	      }
	      getModel().setSeldSsaRoles(seldRoles);
	    }

	    // Re-renders cbrole after every selection event, even an empty one.
	    AdfUtil.addPartialTarget("cbrole");
	  }

	  /**
	   * Search action that filters the role table.
	   * @param ae
	   */
	  public void handleRoleSearch(ActionEvent ae)
	  {
	    UIComponent source = (UIComponent)ae.getSource();
	    SsaRoleSelectorModel model = getModel();
	    // The filtering must run first, so that setSelectedRows maps the selection against the new
	    // filtered list.
	    model.processRoleSearch();
	    setSelectedRows();
	    // findComponent resolves these ids relative to the button that fired the search.
	    UIComponent component = source.findComponent("trol1");
	    UIComponent componentSel = source.findComponent("cbrole");
	    AdfUtil.addPartialTarget(component);
	    AdfUtil.addPartialTarget(componentSel);
	  }

	  /**
	   * Re-applies the previously selected roles as the selection of the
	   * role table, dropping those no longer displayed.
	   */
	  public void setSelectedRows()
	  {
	    RowKeySet seldRows = null;
	    List<SsaRole> dispList = null;
	    List<SsaRole> beans = null;
	    List<SsaRole> newBeans = null;
	    
	    SsaRoleSelectorModel model = getModel();
	    // If the table is not found, neither the selection nor the model changes.
	    RichTable table = (RichTable)AdfUtil.findComponent("trol1");
	    if (null!= table)
	    {
	      dispList = model.getSsaFilterdRoles();
	      beans = model.getSeldSsaRoles();
	      // Get the selected row keys
	      Object selectedRowKeys = table.getSelectedRowKeys();
	      if (null == selectedRowKeys)
	        selectedRowKeys = new RowKeySetImpl();
	      // With nothing displayed, both the table selection and the model's selection are
	      // cleared.
	      if (dispList == null || dispList.isEmpty() == true)
	      {
	        ((RowKeySet)selectedRowKeys).clear();
	        table.setSelectedRowKeys((RowKeySet)selectedRowKeys);
	        model.setSeldSsaRoles(null);
	        return;
	      }

	      // Reset the selected rows
	      ((RowKeySet)selectedRowKeys).clear();
	      if (null != beans && !beans.isEmpty())
	      {
	        int idx;
	        newBeans = new ArrayList<SsaRole>();
	        for (SsaRole bean: beans)
	        {
	          // indexOf uses SsaRole.equals, and the index becomes the row key. For example, with
	          // selected roles [B, D] and filtered list [A, B, C], the keys become {1} and the
	          // model keeps [B].
	          idx = dispList.indexOf(bean);
	          if (idx != -1)
	          {
	            ((RowKeySet)selectedRowKeys).add(idx);
	            newBeans.add(bean);
	          }
	        }
	        model.setSeldSsaRoles(newBeans);
	      }
	      // Set the updated row keys back to the table
	      table.setSelectedRowKeys((RowKeySet)selectedRowKeys);
	    }

	  }


	  public boolean isSelectBtnDisabled()
	  {
	    // Disabled while no row in trol1 is selected.
	    return !SSASetupViewHelper.isAnyRowSelected("trol1");
	  }

	  /**
	   * @return
	   */
	  private SsaRoleSelectorModel getModel()
	  {
	    SsaRoleSelectorModel model = null;
	    // Uses the same two-step lookup as the import rule view, and returns null if both lookups
	    // fail.
	    model = (SsaRoleSelectorModel)EMObjectUtil.getEMObject("pageFlowScope.ssaRoleSelectorModel");
	    if (model == null)
	    {
	      model = (SsaRoleSelectorModel)AdfUtil.resolveVariable("pageFlowScope.ssaRoleSelectorModel");
	    }
	    return model;
	  }
	  
	  /**
	   * @param seldSsaRoles
	   */
	  public void setSeldSsaRoles(List<SsaRole> seldSsaRoles)
	  {
		  this.seldSsaRoles = seldSsaRoles;
	  }
	  /**
	   * @return
	   */
	  public List<SsaRole> getSeldSsaRoles()
	  {
	    return seldSsaRoles;
	  }

}
