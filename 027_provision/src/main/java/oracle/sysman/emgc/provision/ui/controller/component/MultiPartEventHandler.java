package oracle.sysman.emgc.provision.ui.controller.component;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import oracle.cabo.share.util.MultipartFormHandler;
import oracle.cabo.share.util.MultipartFormItem;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.ui.model.component.ComponentData;

import org.apache.log4j.Category;

/**
 * MultiPartEventHandler takes a servlet request representing a multi-part request and process it.
 * <p/>
 * The results are processed as page form data. The default implementation allows a temporary file to be created those contents are uploaded. The absolute path
 * of this file is stored on the associated page.
 * <p/>
 * The remaining form values are returned in a new PageInfo.
 */
public class MultiPartEventHandler
{

  private PageHandler m_parent;

  /**
   * Logger is supplied by the owning handler, so messages appear under the caller's category.
   */
  private Category    LOGGER;

  public MultiPartEventHandler(PageHandler parent,
                               Category logger)
  {
    m_parent = parent;
    LOGGER = logger;
  }

  /**
   * Handle a multi-part request.
   * 
   * @param pageInfo current page request
   * @param page component receiving the uploaded file
   * @return page info holding the form values of the multi-part request
   * @throws IOException
   */
  public PageInfo handleEvent(PageInfo pageInfo,
                              ComponentData page) throws IOException
  {

    // Only plain form fields and the uploaded filename are collected here; these become the
    // parameters of the returned page info.
    Map queryParams = new HashMap();

    if (LOGGER.isDebugEnabled())
    {
      LOGGER.debug("Processing multipart request");
    }

    MultipartFormHandler handler = new MultipartFormHandler(pageInfo.getServletRequest());
    try
    {
      // The encoding is set before any part is read, so field values decode as UTF-8.
      handler.setCharacterEncoding("UTF-8");
    }
    catch (UnsupportedEncodingException e)
    {

    }

    for (MultipartFormItem item = handler.getNextPart(); null != item; item = handler.getNextPart())
    {

      if (LOGGER.isDebugEnabled())
      {
        LOGGER.debug("Multipart Item Name: " + item.getName());
      }

      String filename = item.getFilename();
      if (null != filename)
      {
        // clean up the file name, if the tmp filename starts with a space (filename is from
        // some browsers even when no filename is present
        filename = filename.trim();
      }
      // A file part is saved only when the component's upload mechanism is local upload; any other
      // part goes through the value branch.
      if ((null != filename) && (filename.length() > 0) && (page.getUploadMechanism().equals("uploadFromLocalMachine")))
      {
        if (LOGGER.isDebugEnabled())
        {
          LOGGER.debug("Upload file, " + filename);
        }
        BufferedOutputStream outStream = null;
        String tempFilename = null;
        try
        {
          // rather than have a temp file that is named such that the extension doesn't match
          int dotNdx = filename.lastIndexOf('.');
          // The extension is kept as the temp file suffix, so "a.tar.gz" gives prefix "a.tar" and
          // suffix ".gz". A leading dot or no dot gives a null suffix, and createTempFile then
          // uses ".tmp". The prefix must be at least three characters, or createTempFile throws,
          // which is reported below.
          String prefix = (dotNdx > 0) ? filename.substring(0, dotNdx) : filename;
          String suffix = (dotNdx > 0) ? filename.substring(dotNdx) : null;
          File tmpFile = File.createTempFile(prefix, suffix);
          tempFilename = tmpFile.getPath();
          outStream = new BufferedOutputStream(new FileOutputStream(tmpFile));

          item.writeFile(outStream);
          outStream.flush();

          // The component records the path only after the whole file is written and flushed.
          page.setTempFilepath(tempFilename);
          String mimeType = item.getContentType();
          page.setFileContentType(mimeType);
          if (LOGGER.isDebugEnabled())
          {
            LOGGER.debug("CreateController loaded file of type, '" + mimeType + "' to " + tempFilename + " of size, " + tmpFile.length());
          }
          queryParams.put("filenameValue", filename);
        }
        catch (Exception err)
        {
          // A write failure is logged and the loop goes on to the next part, so the request
          // continues without the file.
          reportFileError(err, pageInfo, (tempFilename != null) ? tempFilename : System.getProperty("java.io.tmpdir"));
          if (null != tempFilename)
          {
            if (null != outStream)
            {
              try
              {
                outStream.close();
              }
              catch (IOException closeErr)
              {
              }
              outStream = null;
            }
            new File(tempFilename).delete();
          }
        }
        finally
        {
          // The stream is closed even on failure; an IOException from close leaves the method.
          if (null != outStream)
            outStream.close();
        }
      }
      else
      {
        if (null != item.getValue())
        {
          queryParams.put(item.getName(), item.getValue());
        }
      }
    } // end loop of each member in a multi-part request

    // Path, properties and servlet objects are kept from the original request; only the query
    // parameters are new.
    PageInfo newPageInfo = new PageInfo(pageInfo.getPath(), pageInfo.getProperties(), queryParams, pageInfo.getServletContext(),
                                        pageInfo.getServletRequest(), pageInfo.getServletResponse());
    return newPageInfo;

  }

  /**
   * TODO: Find an interface to report this condition.
   * 
   * @param err
   * @param pageInfo
   * @param tempFilename
   */
  public void reportFileError(Exception err,
                              PageInfo pageInfo,
                              String tempFilename)
  {
    LOGGER.warn("Error writing temporary file, " + tempFilename, err);

  }

}
