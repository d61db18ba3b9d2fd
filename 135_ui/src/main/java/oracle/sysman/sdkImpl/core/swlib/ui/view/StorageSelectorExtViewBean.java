package oracle.sysman.sdkImpl.core.swlib.ui.view;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.StorageSelectorExtPageModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * View bean for the storage selector; the selection and parameters are held in the pageFlowScope
 * page model.
 */
public class StorageSelectorExtViewBean
{
    /**
     * Selects the location of the storage for the user to  upload
     * @param event
     */
    public void handleSelectedLocation(SelectionEvent event)
    {
        getPageModel().setSelectedLocation(TableUtilBean.getSelectedRowData(event));
        RichTable     tbl          = (RichTable) event.getComponent();
        // The table's own selection is dropped once the page model has the row, so the model alone
        // holds the chosen location.
        tbl.getSelectedRowKeys().clear();
        FacesContext   facesContext  = FacesContext.getCurrentInstance();
        // "selectB" is searched from the view root, so it must be reachable by that id from the
        // top of the page.
        UIComponent    comp          = facesContext.getViewRoot().findComponent("selectB");
        AdfUtil.addPartialTarget(comp);
    }

    /**
     * Returns the page model bean
     * @return StorageSelectorExtPageModel
     */
    public StorageSelectorExtPageModel getPageModel()
    {
       return (StorageSelectorExtPageModel)
       AdfUtil.resolveVariable("pageFlowScope.sdk_regions_swlib_storageselector_pageBean");
     }

    /**
     * Pass the selected storage type to the page model's
     * refreshStorageType() method to get valid locations for the storage
     * @param event
     */
    public void handleStorageTypeChange(ValueChangeEvent  event)
    {
       String         newValue = (String)event.getNewValue();
       getPageModel().refreshStorageType(newValue);
       UIComponent    comp     = event.getComponent();
       //Get the PanelformLayout to partiallt refresh
       comp                    = comp.findComponent("pgl0");
       AdfUtil.addPartialTarget(comp);
    }
    
    /**
     * Reset the selector parameter
     * @param event
     */
    public void processCancel(ActionEvent event)
    {
        getPageModel().setSelectorParam(null);
    }

}
