/*
 * Backs a JSF page that uploads, downloads and edits an OATS zip test entity in the service
 * library. fileChangeListener reads the uploaded file into bytes and parses it with SvcLibUtil. It
 * then stores the bytes, the file name, a stream over the bytes and the parsed zip info on the
 * page-flow-scoped model, and copies the model's test entity data into the svcLibBean.
 * setResources chooses the edit or display model from the bean's view mode and loads the entity,
 * and downloadAction writes the stored bytes back out. The model is cached after first lookup, so
 * setModel must run before getModel for the display model to be chosen.
 */
package oracle.sysman.sdkImpl.core.aslm.ui.view.swlib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.aslm.AslmException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.aslm.data.OATSZipData;
import oracle.sysman.sdkImpl.core.aslm.data.TestEntityData;
import oracle.sysman.sdkImpl.core.aslm.ui.model.swlib.OatsEditModel;
import oracle.sysman.sdkImpl.core.aslm.ui.model.swlib.SvcLibraryBean;
import oracle.sysman.sdkImpl.core.aslm.ui.util.ServiceUtil;
import oracle.sysman.sdkImpl.core.aslm.ui.util.SvcLibUtil;
import oracle.sysman.sdkImpl.core.aslm.util.AslmImplUtil;

import org.apache.myfaces.trinidad.model.UploadedFile;

public class OatsEditView
{
  private static final Logger m_log = Logger.getLogger(OatsEditView.class);
  private UploadedFile fileUpload = null;
  private OatsEditModel model = null;
  /**
   * Set to true only after a zip parses; setFileUpload reads it and resets it to false.
   */
  private boolean uploadSuccess = false;
  
  public void fileChangeListener(ValueChangeEvent event)
  {
    // A null value, as when the input is cleared, skips everything, including the "if1" refresh.
    UploadedFile file = (UploadedFile)event.getNewValue();
    if(file != null)
    {
      try
      {
        byte[] byteArray = SvcLibUtil.toByteArray(file.getInputStream());
        // Reading and parsing finish before any state changes, so a bad zip that throws here
        // leaves the previously stored file and zip info in place.
        OATSZipData zipData = SvcLibUtil.getProcessedZipContents(byteArray);
        setUploadSuccess(true);
        setFileUpload((UploadedFile)event.getNewValue());
        this.getModel().setFileByteArray(byteArray);
        this.getModel().getTestEntityData().getEntity().getMainFileData().setFileName(this.getFileUpload().getFilename());
        // A new stream over the same byte array, so the stream and the stored bytes carry
        // identical content.
        this.getModel().getTestEntityData().getEntity().getMainFileData().setFileInputStream(new ByteArrayInputStream(byteArray));
        this.getModel().setZipInfo(zipData);
        // Pushes the updated entity into the page-flow bean before "pb2" is redrawn.
        refreshBean();
        ServiceUtil.refreshUIById("pb2");
      }
      catch (IOException ex)
      {
        AslmImplUtil.logSevereException(m_log,"Error occurred while uploading an invalid OATS zip file",ex);
        ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("ERR_INVALID_OATS_ZIP"));
      }
      catch(AslmException ex)
      {
        AslmImplUtil.logSevereException(m_log, "Error occurred while parsing the file",ex);
        ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("ZIP_FILE_PARSE_ERR_MSG") 
            + ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("CHECK_LOGS"));
      }
      catch(IllegalArgumentException ex)
      {
        AslmImplUtil.logSevereException(m_log,"Error occurred due to uploading an invalid OATS zip file",ex);
        ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("ERR_INVALID_OATS_ZIP"));
      }
      finally
      {
        // Runs on success and on every caught error, so the input component is redrawn either way.
        ServiceUtil.refreshUIById("if1");
      }    
    }
  }
  
  public void refreshBean()
  {
    SvcLibraryBean bean = (SvcLibraryBean)ServiceUtil.getBean("pageFlowScope.svcLibBean");
    bean.setTestEntityData(this.getModel().getTestEntityData());
  }
  
  public void downloadAction(FacesContext context,OutputStream out)
  {
    InputStream in = new ByteArrayInputStream(this.getModel().getFileByteArray());
    try
    {
      if (null != context && null != in)
      {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Copies one byte at a time into a buffer, then writes the whole buffer to out in one
        // call; out is flushed but left open for the caller.
        int reads = in.read();
  
        while (reads != -1)
        {
          baos.write(reads);
          reads = in.read();
        }
  
        baos.writeTo(out);
  
        out.flush();
      }
    }
  
    catch (IOException e)
    {
      AslmImplUtil.logSevereException(m_log,"Error occurred in writing to the output stream while downloading the zip file",e);
      ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("DOWNLOAD_FILE_IO_ERR_MSG") + ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("CHECK_LOGS"));
    }
    finally
    {
      if (null != in)
      {
        try
        {
          in.close();
        }
        catch (IOException e)
        {
          AslmImplUtil.logSevereException(m_log,"Error occurred in closing the output stream while downloading the zip file",e);
          ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("DOWNLOAD_FILE_IO_ERR_MSG") + ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("CHECK_LOGS"));
        }
  
      }
    }
  }
  
  public void setResources()
  {
    SvcLibraryBean bean = (SvcLibraryBean) ServiceUtil.getBean("pageFlowScope.svcLibBean");
    if (bean != null)
    {
      // Has an effect only when no model has been resolved yet.
      this.setModel(bean.getTestViewMode());
      TestEntityData entity = bean.getTestEntityData();
      // Outside "create" mode and with an entity present, the model builds its OATS data from that
      // entity; in create mode, or when the entity is null, the entity is stored as is, possibly
      // null.
      if (!"create".equals(bean.getTestViewMode()) && entity != null)
      {
        try
        {
          this.getModel().generateOATSEntityData(entity);
        }
        catch (AslmException ex)
        {
          EMExecutionContext.getExecutionContext().getLocale();
          AslmImplUtil.logSevereException(m_log,"Error occurred while fetching the ATS entity from the software library",ex);
          ServiceUtil.showErrorMessage(ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("ERR_ENTITY_FETCH")
              + ServiceUtil.getSdkcoreAslmPublicUiMsgBundle().getString("CHECK_LOGS"));
        }
      }
      else
      {
        this.getModel().setTestEntity(entity);
      }
      // Runs whichever branch was taken, even after a failed fetch, so the bean always gets the
      // model's current data.
      refreshBean();
    }
  }
  
  /**
   * Falls back to the edit model if setModel has not run; once set, the model is never replaced.
   */
  public OatsEditModel getModel()
  {
    if (model == null)
    {
      model = (OatsEditModel) ServiceUtil.getBean("pageFlowScope.oatsEditModel");
    }
    return model;
  }
  
  /**
   * Ignored unless the success flag is set, and it clears the flag, so a repeat call without a new
   * successful parse changes nothing.
   */
  public void setFileUpload(UploadedFile fileUpload)
  {
    if(isUploadSuccess())
    {
      this.fileUpload = fileUpload;
      setUploadSuccess(false);
    }
  }
  
  public UploadedFile getFileUpload()
  {
    return fileUpload;
  }
  
  /**
   * This branch runs only while no model has been resolved yet; a "display" mode cannot swap in
   * the display model once the edit model exists.
   */
  public void setModel(String testViewMode)
  {
    if (model == null)
    {
      if ("display".equals(testViewMode))
      {
        model = (OatsEditModel) ServiceUtil.getBean("pageFlowScope.oatsDisplayModel");
      }
      else
      {
        model = (OatsEditModel) ServiceUtil.getBean("pageFlowScope.oatsEditModel");
      }
    }
  }
  
  public void setUploadSuccess(boolean uploadSuccess)
  {
    this.uploadSuccess = uploadSuccess;
  }
  
  public boolean isUploadSuccess()
  {
    return uploadSuccess;
  }
}
