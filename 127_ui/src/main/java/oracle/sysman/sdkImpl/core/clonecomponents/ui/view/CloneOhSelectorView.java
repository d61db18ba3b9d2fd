/*
 * Runs a selector dialog whose state lives in a model resolved from pageFlowScope on each call.
 * Table selection stores the chosen row bean in that model, and a search refetches the filtered
 * list and re-syncs the table's highlighted row with the model. Cancel clears the model's choice,
 * and the select button is disabled whenever no bean is held.
 */
package oracle.sysman.sdkImpl.core.clonecomponents.ui.view;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.core.clonecomponents.service.entity.CloneOhCompBean;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.clonecomponents.ui.model.CloneOhSelectorModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

public class CloneOhSelectorView
{
	public void handleTableSelection(SelectionEvent se)
	{
		CloneOhCompBean bean=null;
		// Only the first selected row is used; a null or empty selection leaves the model
		// unchanged.
		List seldRows=TableUtilBean.getSelectedRowData(se);
		if(seldRows != null && !seldRows.isEmpty())
		{
			bean=(CloneOhCompBean)seldRows.get(0);
		getModel().setSelectedOhCompBean(bean);
		}
	}
	
	
	public void handleSearchEvent(ActionEvent ae)
	{
		UIComponent source = (UIComponent) ae.getSource();
		getModel().fetchFilteredOhDispList();
		// The selection has to be re-synced after the refetch so the highlighted row matches the
		// model's bean within the new list.
		setSelectedRows();
		// Both the table and the button are refreshed through partial targets so the new rows and
		// the button's enabled state are shown.
		UIComponent component=source.findComponent("pc1:t1");
		UIComponent componentSel = source.findComponent("cb1");
		AdfUtil.addPartialTarget(component);
		AdfUtil.addPartialTarget(componentSel);
		
	}
	
	public void handleCancelEvent(ActionEvent ae)
	{
		ae.getSource();
		getModel().setSelectedOhCompBean(null);
		
	}
	
    public void setSelectedRows()
    {
        RowKeySet seldRows = null;
        List<CloneOhCompBean> dispList = null;
        CloneOhCompBean bean=null;
        int idx=-1;
        CloneOhSelectorModel model = getModel();
        RichTable table = (RichTable) (Object)AdfUtil.findComponent("pc1:t1");
        if(table != null)
        {
        dispList=model.getOhBeanDispList();
        bean=model.getSelectedOhCompBean();
       seldRows=table.getSelectedRowKeys();
		if(seldRows == null)
		seldRows=new RowKeySetImpl();
		
		// An empty result clears both the table selection and the model bean, which disables the
		// select button.
		if(dispList == null || dispList.isEmpty())
		{
			seldRows.clear();
			table.setSelectedRowKeys(seldRows);
			model.setSelectedOhCompBean(null);
			return;
		}
		
		
		seldRows.clear();
		
		if(bean == null)
		{
			bean=dispList.get(0);
			model.setSelectedOhCompBean(bean);
			seldRows.add(0);
		}
		else
		{
			// The list index is used as the row key, so a bean found at index 2 gets key 2. A bean
			// absent from the filtered list falls back to the first row, index 0.
			idx=dispList.indexOf(bean);
			if(idx != -1)
				seldRows.add(idx);
			else
			{
				bean=dispList.get(0);
				model.setSelectedOhCompBean(bean);
				seldRows.add(0);
			}
		}
		
		table.setSelectedRowKeys(seldRows);
		}
    }

   public boolean isSelectDisabled()
   {
    return (getModel().getSelectedOhCompBean() == null);
   }
	public CloneOhSelectorModel getModel()
	{
		return (CloneOhSelectorModel)AdfUtil.resolveVariable("pageFlowScope.cloneOhDlgModel");
	}
}
