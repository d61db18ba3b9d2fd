/*
 * Handles the image selector's table events, each time resolving the model bean from page-flow
 * scope. Row selection stores the chosen summaries in the model, filtering rebuilds the shown list
 * from the full list, and the select-button state is read from the stored selection.
 */
package oracle.sysman.vt.central.ui.request.dashboard;

import java.util.ArrayList;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.model.home.view.SWLibCompSummary;

import org.apache.myfaces.trinidad.event.SelectionEvent;

public class RequestImageSelectorViewBean
{
  public RequestImageSelectorViewBean()
  {
    super();
  }
  
  private RequestImageSelectorModelBean getModelBean() {
    return (RequestImageSelectorModelBean) AdfUtil.resolveVariable("pageFlowScope.vt_request_imageSelectorModelBean");
  }
  
  public void handleRowSelection(SelectionEvent event)
  {
    RequestImageSelectorModelBean modelBean = getModelBean();
    List selectedRows = TableUtilBean.getSelectedRowData(event);
    List<SWLibCompSummary> selectedSwComp = new ArrayList<SWLibCompSummary>();
    // A null or empty selection leaves the stored selection unchanged; null rows are skipped and
    // the rest cast to SWLibCompSummary.
    if (selectedRows != null && !selectedRows.isEmpty())
    {
      for (Object row : selectedRows)
      {
        if (row != null)
        {
          selectedSwComp.add((SWLibCompSummary)row);
        }
      }
      modelBean.setSelectedSwLibCoSummaries(selectedSwComp);      
    }
  }
  
  /**
   * With a null query nothing changes. The search type must equal "Name" or "Description" exactly,
   * and matching is a case-sensitive substring test, so an empty query keeps every summary.
   * Example: query "ol" matches "Oracle Linux" by the "ol" inside "Oracle"? No: only lowercase
   * "ol" counts, so "Oracle Linux" fails while "console" matches. When the full list is empty the
   * shown list is left as it was.
   */
  public void updateFilters(ActionEvent actionEvent)
  {
    RequestImageSelectorModelBean modelBean = getModelBean();
    if (modelBean.getQueryString() != null)
    {
      if ("Name".equals(modelBean.getSearchType()))
      {        
        List<SWLibCompSummary> filteredImage = new ArrayList<SWLibCompSummary>();        
        for (SWLibCompSummary comp : modelBean.getAllSwLibCoSummaries())
        {          
          if (comp.getName().indexOf(modelBean.getQueryString()) != -1)
          {
            filteredImage.add(comp);
          }
          modelBean.setShowSwLibCoSummaries(filteredImage);
        }
      }
      else if ("Description".equals(modelBean.getSearchType()))
      {
        List<SWLibCompSummary> filteredImage = new ArrayList<SWLibCompSummary>();       
        for (SWLibCompSummary comp : modelBean.getAllSwLibCoSummaries())
        {
         
          if (comp.getDescription().indexOf(modelBean.getQueryString()) != -1)
          {
            filteredImage.add(comp);
          }
          modelBean.setShowSwLibCoSummaries(filteredImage);
        }
        
      }
  }
  }
  
  /**
   * Returns true once at least one summary is selected, false when the selection is null or empty.
   */
  public boolean isSelectButtonDisabled()
  {
    boolean enableSelect = false;
    RequestImageSelectorModelBean modelBean = getModelBean();
 
    if(modelBean.getSelectedSwLibCoSummaries() != null && modelBean.getSelectedSwLibCoSummaries().size() > 0)    
      {
        enableSelect = true;
      }
    return enableSelect;
  }  
  
     
   
}
