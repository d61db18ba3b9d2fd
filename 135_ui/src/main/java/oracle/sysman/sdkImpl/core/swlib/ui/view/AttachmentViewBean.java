/*
 * Handles the attachment dialog's UI events by resolving the attachment page model from page-flow
 * scope, asking it to add, remove, select or stream attachments, and then marking the affected
 * components for partial refresh. Components are found by id relative to the event's source, so
 * the ids tlbr, attTbl, it1 and attInf must stay reachable from the components that fire these
 * events. Fetching the popup resets the file field and save-as name, browsing fills them, and
 * returning from the dialog adds the attachment.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.view;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputFile;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.AttachmentPageModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.UploadedFile;

public class AttachmentViewBean
{
  public void handleDeleteAttachment(ActionEvent event)
  {
    AttachmentPageModel pm = getPageModel();

    pm.removeAttachments();

    // clear the table selection
    UIComponent comp = event.getComponent();
    // The table is looked up from the toolbar, not the button, so attTbl must be findable relative
    // to tlbr.
    comp = comp.findComponent("tlbr");
    AdfUtil.addPartialTarget(comp);

    comp = comp.findComponent("attTbl");
    ((RichTable)comp).getSelectedRowKeys().clear();
    AdfUtil.addPartialTarget(comp);
  }

  public void handleSelection(SelectionEvent event)
  {
    AttachmentPageModel pm = getPageModel();

    // The rows are read into the page model first, because the table's selection keys are cleared
    // right after.
    pm.setSelectedAttachments(TableUtilBean.getSelectedRowData(event));

    UIComponent comp = event.getComponent();
    ((RichTable)comp).getSelectedRowKeys().clear();
    // The toolbar is searched from the table's parent so it repaints after the selection changes.
    comp = comp.getParent();
    comp = comp.findComponent("tlbr");
    AdfUtil.addPartialTarget(comp);
  }

  public void handleBrowseFile(ValueChangeEvent event)
  {
    AttachmentPageModel pm = getPageModel();

    // get the selected attachment file
    UploadedFile uf = (UploadedFile)event.getNewValue();
    // A cleared field gives a null uf, which keeps the browsed file and clears the save-as name.
    if (uf != null)
    {
      pm.setBrowsedUploadFile(uf);
    }

    // pre set the save as field.
    pm.setAttachmentSaveAs(uf == null ? null : uf.getFilename());
    
    UIComponent comp = event.getComponent();
    
    // The component it1 is repainted after the save-as value changes.
    comp = comp.findComponent ("it1");
  
    AdfUtil.addPartialTarget(comp);    
  }
  
  public void handlePopFetchEvent(PopupFetchEvent event)
  {
    UIComponent comp = event.getComponent();
    comp = comp.findComponent ("attInf");

    // The file field is reset only if found, so a reopened popup starts with no file chosen.
    if (comp != null)
    {
      ((RichInputFile)comp).resetValue ();
    }
    
    AttachmentPageModel pm = getPageModel();
    pm.setAttachmentSaveAs(null);
    
  }
  
  public void handleReturnFromUploadDialog(DialogEvent event)
  {
    UIComponent comp = event.getComponent();
    RichInputFile inputFile = (RichInputFile)comp.findComponent("attInf");
    
    AttachmentPageModel pageModel = getPageModel();
    
    pageModel.addAttachment();

    // The table is repainted after addAttachment so the new row shows.
    comp = comp.findComponent("attTbl"); 
    AdfUtil.addPartialTarget(comp);
          
  }
  
  /**
   * Streams the current attachment to the response in 4 KB chunks until read returns -1; the input
   * stream is closed afterwards.
   */
  public void downLoadFiles (FacesContext context, OutputStream out) throws IOException
  {
      AttachmentPageModel pm = getPageModel ();
      InputStream input = pm.getCurrentAttachmentInputStream ();
      byte[] buffer = new byte[4096];           
      int count = 0;
 
      int n = 0;

      try
      {
        while (-1 != (n = input.read (buffer)))
        {
            out.write (buffer, 0, n);
            count += n;
        }
      }
      finally
      {
        input.close ();
      }
  }

  /**
   * Resolved fresh on every call, so each handler works on the model of the current page flow.
   */
  public AttachmentPageModel getPageModel()
  {
    return ((AttachmentPageModel)AdfUtil.resolveVariable("pageFlowScope.attachment_pageModel"));
  }
}
