/*
 * Backs an attachment editing region by reading and updating an AttachmentPageModel held in
 * pageFlowScope, then marking nearby components for partial refresh. A browsed file is accepted
 * only if its extension passes the blocked-extension check. A rejected file has its input reset
 * before the exception is rethrown, and an accepted file becomes the browsed upload and the
 * default save-as name. Opening the upload popup clears the input and the save-as name, and
 * returning from the dialog adds the attachment. Selection, delete and download all work through
 * the same page model.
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
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.AttachmentPageModel;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.UploadedFile;

public class AttachmentViewBean
{

  @SuppressWarnings("unused")
  public void handleDeleteAttachment(ActionEvent ae)
  {
    // Removal goes through the page model; the selection it acts on is the row data stored there
    // by handleSelection.
    AttachmentPageModel pm = getPageModel();
    pm.removeAttachments();
    UIComponent comp = ae.getComponent();
    // The toolbar is found relative to the button that fired the event and is refreshed so it
    // redraws against the changed model.
    comp = comp.findComponent("tlbr");
    AdfUtil.addPartialTarget(comp);
    // The search starts from the toolbar component, not the event source, because comp was
    // reassigned on the line above.
    comp = comp.findComponent("attTbl");
    ((RichTable) comp).getSelectedRowKeys().clear();
    AdfUtil.addPartialTarget(comp);
  }

  @SuppressWarnings("unused")
  public void handleSelection(SelectionEvent selectionEvent)
  {
    AttachmentPageModel pm = getPageModel();
    // The selected row data is copied into the page model before the table's own selected keys are
    // cleared, so the model keeps the selection.
    pm.setSelectedAttachments(TableUtilBean.getSelectedRowData(selectionEvent));
    UIComponent comp = selectionEvent.getComponent();
    ((RichTable) comp).getSelectedRowKeys().clear();
    // A RichTable is a naming container, so findComponent on the table would search inside it;
    // stepping to the parent lets "tlbr" resolve as a sibling.
    comp = comp.getParent();
    comp = comp.findComponent("tlbr");
    AdfUtil.addPartialTarget(comp);
  }

  @SuppressWarnings("unused")
  public void handleBrowseFile(ValueChangeEvent vcEvent)
  {
    AttachmentPageModel pm = getPageModel();
    UploadedFile uf = (UploadedFile) vcEvent.getNewValue();
    // A cleared field gives a null uf; the browsed file stays as it was.
    if (uf == null)
    {
      return;
    }
    String newFileName = uf.getFilename();
    // The extension is the text after the last dot: "pkg.tar.gz" gives "gz". A name without a dot
    // gives lastIndexOf -1, so substring(0) returns the whole name: "README" gives "README".
    String newFileNameExtn = newFileName.substring(newFileName.lastIndexOf(".") + 1);
    try
    {
      // Rejection is signalled only by EMApplicationException; the return value is not read.
      SWLibUtil.isFileExtensionBlackListed(newFileNameExtn);
    }
    catch (EMApplicationException e)
    {
      UIComponent comp = vcEvent.getComponent();
      comp = comp.findComponent("attInf");
      if (comp != null)
      {
        ((RichInputFile) comp).resetValue();
      }
      // Rethrowing lets the error reach the page while the reset input no longer holds the
      // rejected file.
      throw e;  // Re-throw the same exception after resetting the input.
    }
    // The page model is only updated once the extension check has passed.
    pm.setBrowsedUploadFile(uf);
    pm.setAttachmentSaveAs(uf.getFilename());
    UIComponent comp = vcEvent.getComponent();
    // Refreshes "it1" so it renders the save-as value just stored.
    comp = comp.findComponent("it1");
    AdfUtil.addPartialTarget(comp);
  }

  public String getSelectUploadFileShortDesc()
  {
    // Fills SELECT_UPLOAD_FILE_SHORT_DESC1 with the blocked extension list, in the client's
    // locale.
    return SWLibUtil.getFormattedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "SELECT_UPLOAD_FILE_SHORT_DESC1",
        SWLibUtil.getBlackListedFileExtensionArr(), NLSUtil.getClientLocale());
  }

  @SuppressWarnings("unused")
  public void handlePopFetchEvent(PopupFetchEvent pfEvent)
  {
    UIComponent comp = pfEvent.getComponent();
    comp = comp.findComponent("attInf");
    if (comp != null)
    {
      ((RichInputFile) comp).resetValue();
    }
    AttachmentPageModel pm = getPageModel();
    // Clearing the save-as name means a reopened popup does not show the previous file's name.
    pm.setAttachmentSaveAs(null);
  }

  @SuppressWarnings("unused")
  public void handleReturnFromUploadDialog(DialogEvent dlgEvent)
  {
    UIComponent comp = dlgEvent.getComponent();
    RichInputFile inputFile = (RichInputFile) comp.findComponent("attInf");

    AttachmentPageModel pageModel = getPageModel();
    // The page model builds the new attachment from the browsed file and save-as name it already
    // holds.
    pageModel.addAttachment();
    comp = comp.findComponent("attTbl");
    AdfUtil.addPartialTarget(comp);
  }

  /**
   * Copies the current attachment to the response in 4096-byte chunks until read returns -1; the
   * output stream is left open and the attachment stream is closed.
   */
  public void downLoadFiles(FacesContext facesContext, OutputStream outputStream) throws IOException
  {
    AttachmentPageModel pm = getPageModel();
    InputStream input = pm.getCurrentAttachmentInputStream();
    byte[] buffer = new byte[4096];
    int count = 0;
    int n = 0;
    try
    {
      while (-1 != (n = input.read(buffer)))
      {
        outputStream.write(buffer, 0, n);
        count += n;
      }
    }
    finally
    {
      input.close();
    }
  }

  public AttachmentPageModel getPageModel()
  {
    // The page model is resolved on each call from pageFlowScope rather than held in a field.
    return (AttachmentPageModel) AdfUtil.resolveVariable("pageFlowScope.attachment_pageModel");
  }
}
