/*
 * Handles the delete-request dialog. It takes the selection held by the view-scoped model bean and
 * has the model delete those requests. The model then groups the per-request results for display,
 * and this bean opens the result popup. Whatever the outcome, the model's selection is cleared
 * afterwards.
 */
package oracle.sysman.vt.central.ui.request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.request.region.VtRequestBean;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

public class DeleteRequestViewBean
{
     private static Logger s_logger = Logger.getLogger(DeleteRequestViewBean.class);

     public DeleteRequestViewBean()
     {
     }

     /**
      * Resolves the model from the view scope on each call instead of keeping it in a field, so
      * the bean always works on the current view's instance.
      */
     public DeleteRequestModelBean getModel()
     {
          DeleteRequestModelBean model = (DeleteRequestModelBean) AdfUtil
                    .resolveVariable("viewScope.vt_central_request_delete_modelBean");
          return model;
     }

    /**
      * Returns the dialog title.
      */
     public String getTitle()
     {
          return VtCentralUiUtil.getVtCentralUIMsg("VT_REQ_DELETE_REQUEST");
     }

	/**
    * Navigates back to the request home page.
    */

     public String onCancel()
     {
          return "goto_vt-cloud-request-home";
     }

     public void onDeleteListener(ActionEvent actionEvent)
     {
          DeleteRequestModelBean model = getModel();
          Map<String, String> requestDeletedStatus = new HashMap<String, String>();
          try
          {
               List<VtRequestBean> selectedRequests = model.getToDeleteRequests();
               // The deletion gets a copy of the selection, so the loop never iterates the model's
               // own list.
               List<VtRequestBean> toDeleteRequests = new ArrayList<VtRequestBean>();
               if (selectedRequests != null && !selectedRequests.isEmpty())
               {

                    toDeleteRequests.addAll(selectedRequests);
                    requestDeletedStatus = model.processDeleteRequest(toDeleteRequests);
               }

               // With no selection the status map stays empty, so showPopupMsg leaves every show
               // flag false and the popup lists no group.
               model.showPopupMsg(requestDeletedStatus);

               // All the actions are finished , now call the popup

               UIComponent comp = actionEvent.getComponent();
               // The popup is looked up by id relative to the component that fired the event. If
               // it is not found, or is not a RichPopup, no popup opens.
               UIComponent component = comp.findComponent("p2");
               if (component instanceof RichPopup)
               {
                    RichPopup popup = (RichPopup) component;

                    // show the popup

                    RichPopup.PopupHints hints = new RichPopup.PopupHints();
                    popup.show(hints);

               }



          }
          catch (Exception exp)
          {
               // Per-request delete failures are recorded in the status map inside the model. This
               // catch only sees failures outside that loop, such as context setup, and reports
               // them in an error dialog.
               s_logger.severe("Error occured while deleting Request", exp);
               AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIMsg("VT_REQ_DELETE_REQUEST"), exp.getLocalizedMessage());
          }
          finally
          {
               // Runs on success and on failure, so a later dialog never acts on an old selection.
               model.setToDeleteRequests(null);
          }
     }

}
