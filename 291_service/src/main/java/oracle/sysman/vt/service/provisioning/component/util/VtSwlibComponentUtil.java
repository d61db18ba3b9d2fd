/*
 * Reads an assembly component's OVF descriptor out of the software library, and also provides a
 * provisioning context and a remote file fetch. getOVFDescriptorFromComponent sets the library
 * context, looks up the component by URN and checks that it has attachments. It then hands them to
 * getOvfDescriptorFromAttachment, which reads the first attachment whose name ends in .ovf through
 * getOvfDescriptorFromInputStream into a UTF-8 string. In those two methods a missing component,
 * attachment list, .ovf file or content is logged at SEVERE and raised as VtServiceException.
 * VtComponentSwlibContext wraps the execution context's connection and user, and getRemoteFile
 * pulls a file from a host through its agent.
 */
package oracle.sysman.vt.service.provisioning.component.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VtServiceException;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMFileOutput;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Attachment;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisionContextException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.common.util.VtServiceUtil;

/**
 *  Utility methods for retrieving OVF descriptors from SW Lib components and files from remote hosts. 
 */
public class VtSwlibComponentUtil
{
  private static final String ASSEMBLY_DESCRIPTOR_ATTACH_NAME = "descriptor.ovf";  
  private static Logger       logger                          = Logger.getLogger(VtSwlibComponentUtil.class);
  
 
  public VtSwlibComponentUtil()
  {
    super();
  }
  
  /**
   * Retrieves the content of the ovf file for assembly component with given URN
   * 
   * @param assemblyCompURN
   * @return OVF descriptor data
   * @throws VtServiceException
   */
  public static String getOVFDescriptorFromComponent (URN assemblyCompURN)
          throws VtServiceException
  {
    // The library context is set before the null check, so it takes effect even when the call then
    // fails on a null URN.
    VtServiceUtil.setSwLibContext();
    Component component=null;
    if (assemblyCompURN==null)
    {
      throw new VtServiceException("Missing required method parameter: assemblyCompURN",null);
    }
    
    try
    {
    ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
    ComponentManager manager = componentManagerFactory.getComponentManager();
    // A URN with no matching component comes back as null rather than an exception, which the next
    // check turns into VtServiceException.
    component= manager.getComponent(assemblyCompURN);
    
    if (component==null)
    {
       logger.log(Level.SEVERE,"No Assembly Component found in Software library with URN: " + assemblyCompURN,
                  new Object[] {});
       throw new VtServiceException("No Assembly Component found in Software library with URN: "
                                +assemblyCompURN,null);
    }
    
    Iterable <Attachment> iterableAttachments = component.getAttachments();
    if (iterableAttachments==null)
    {
      logger.log(Level.SEVERE,"No Attachments found for Assembly Component with URN: " + assemblyCompURN,
                 new Object[] {});
      throw new VtServiceException("No Attachments found for Assembly Component with URN: "
                               +assemblyCompURN,null);
    }
    
    // The Iterable is cast to List so its size can be checked and the list passed on as it is.
    List<Attachment> attachmentList = (List<Attachment>)iterableAttachments;
    // An empty list is rejected here, so the empty-list branch of getOvfDescriptorFromAttachment
    // is not reached from this method.
    if ((attachmentList==null)||(attachmentList.size()==0))
    {
      logger.log(Level.SEVERE,"List of Attachments has no attachment object for Assembly Component with URN: " + assemblyCompURN,
                 new Object[] {});
      throw new VtServiceException("List of Attachments has no attachment object for Assembly Component with URN: "
                               +assemblyCompURN,null);
    }
    // A VtServiceException raised while reading the attachments passes through unchanged, because
    // the handler below catches only ComponentException.
    return getOvfDescriptorFromAttachment(attachmentList);
    }
    catch (ComponentException ce)
    {
      logger.log(Level.SEVERE, "Error while retrieving assembly component with URN:" + assemblyCompURN, ce);
      // The ComponentException is kept as the cause, so its stack trace stays reachable from the
      // thrown exception.
      throw new VtServiceException("Error while retrieving assembly component with URN:" + assemblyCompURN,
                                   null, ce);
    }
  }

  /**
   *  Retrieves the OVF descriptor file stored in SW library 
   *  
   * @param attachmentList
   * @return
   * @throws VtServiceException
   */
  public static String getOvfDescriptorFromAttachment(List<Attachment> attachmentList)
          throws VtServiceException
  {
    InputStream  inputStream         = null;
    String       ovfDescriptor       = "";
    // The flag is needed because ovfDescriptor starts as "", so an empty string alone cannot tell
    // "no .ovf file" from "an .ovf file with no content".
    boolean      ovfDescriptorFound  = false;
  
       
    if ((attachmentList!=null)&&(attachmentList.size()>0))
    {
      try
      {
        // The match ignores case and surrounding whitespace, so a file named " Descriptor.OVF " is
        // picked. Only the first match is read, and any later .ovf attachment is ignored.
        for (Attachment attachment : attachmentList)
        {       
          //Filtering based on well known name for The OVF descriptor .ovf file
          if (attachment.getFileName().trim().toLowerCase(Locale.US)
             .endsWith(".ovf"))
          {
            attachment.getSize();
            // The stream is closed in the finally block below.
            inputStream = attachment.getInputStream();                
            // If reading fails, this returns "" rather than throwing, and that case is rejected by
            // the content check further down.
            ovfDescriptor = getOvfDescriptorFromInputStream(inputStream);
            ovfDescriptorFound = true;
            break;       
          }          
        }    
      }
      catch (Exception e)
      {
        // Any exception inside the loop becomes VtServiceException, including a
        // NullPointerException from an attachment with a null file name.
        logger.log(Level.SEVERE, "Error retrieving OVF Descriptor for Assembly component.", e);  
        throw new VtServiceException("Error retrieving OVF Descriptor for Assembly component.", null, e);
      }
      finally
      {
        // Only the stream of the matched attachment is ever opened. A failure to close it is
        // logged at WARNING and does not replace the result or the exception already in flight.
        if (inputStream != null)
        {
          try
          {
            inputStream.close();
          }
          catch (IOException ioe)
          {
            logger.log(Level.WARNING, "Error closing OVF Descriptor attachment stream.", ioe);
          }
        }
      }
          
      //Check this flag, as no attached file name may end with .ovf
      if (ovfDescriptorFound == false)
      {      
        logger.log(Level.SEVERE,"OVF descriptor file was not found attached to Assembly component." +
                   "Attach the OVF descriptor file, with .ovf extension, to Assembly component and retry.",
                    new Object[] {});       
        throw new VtServiceException("OVF descriptor file was not found attached to Assembly component." +
                                     "Attach the OVF descriptor file, with .ovf extension, to Assembly component and retry.",null);
      }
      
      //test if content exists in the returned value.
      if (null != ovfDescriptor && ovfDescriptor.trim().length() <=0 )
      {
        // A descriptor of only whitespace, for example "  \n", trims to length 0 and is rejected
        // here.
        logger.log(Level.SEVERE,"OVF descriptor file attached to Assembly component has no content." +
                   "Attach proper OVF descriptor file, with .ovf extension, to Assembly component and retry." +
                   "Ensure there is a single OVF file attached to component.",
                   new Object[] {});       
        throw new VtServiceException("OVF descriptor file was not found attached to Assembly component." +
                                     "Attach proper OVF descriptor file, with .ovf extension, to Assembly component and retry." +
                                     "Ensure there is a single OVF file attached to component.",null);
      }
    }
    else //No attachments exist in list  
    {
      // Reached when the list is null or has no elements.
      logger.log(Level.SEVERE,"OVF descriptor file was not found attached to Assembly component." +
                 "Attach the OVF descriptor file, with .ovf extension, to Assembly component and retry.",
                 new Object[] {});
      throw new VtServiceException("OVF descriptor file was not found attached to Assembly component." + 
                                   "Attach the OVF descriptor file, with .ovf extension, to Assembly component and retry.",null);      
    }
    // At this point the descriptor is known to have at least one character that is not whitespace.
    return ovfDescriptor;
  }

  /**
   * Used for constructing ovf file content
   * 
   * @param inputStream
   * @return
   */
  public static String getOvfDescriptorFromInputStream(InputStream inputStream)
  {
    // This "" is what gets returned when an IOException occurs part way through.
    String ovfDescriptor = "";
    try
    {
      //using java.io.BufferedInputStream and java.io.ByteArrayOutputStream
      BufferedInputStream bis = new BufferedInputStream(inputStream);
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      // Bytes are read one at a time through the buffer until read() returns -1 at end of stream.
      // The whole file is held in memory, and the stream is left open for the caller to close.
      int result = bis.read();
      while(result != -1) 
      {
        // read() returns 0 to 255, so the narrowing cast keeps the exact byte value.
        byte b = (byte)result;
        buf.write(b);
        result = bis.read();
      }
      // Bytes are decoded as UTF-8.
      ovfDescriptor = buf.toString("UTF-8");
    } 
    catch (IOException ioe)
    {
      // The failure is printed rather than logged, and the caller receives "".
      ioe.printStackTrace();
    }  
    return ovfDescriptor;
  }

  /**
   * Implements ProvisionContext by handing out the connection and user taken from the current
   * EMExecutionContext when the object is built.
   */
  public static class VtComponentSwlibContext  implements ProvisionContext
  {
    private Connection _conn;
    private String m_user;
  
    /**
     * The constructor is private, so instances come only from getVtComponentSwlibContext.
     */
    private VtComponentSwlibContext(Connection conn) throws Exception
    {
      m_user = EMExecutionContext.getExecutionContext().getEMUser();
      _conn = conn;
      // Auto-commit is turned off on the received connection, so work done through it stays
      // uncommitted until something else commits it; this class never commits.
      _conn.setAutoCommit(false);
    }
  
    public Connection getRepositoryConnection() throws ProvisionContextException
    {
      // Returns the same connection on every call; no new connection is opened.
      return _conn;
    }
  
    public String getCallerUsername()
    {
      return m_user;
    }
  
    public void setCallerUsername(String user)
    {
      // Replaces the user read from the execution context at construction.
      m_user = user;
    }

    /**
     * Rollback requests are ignored: nothing is recorded and the connection is not rolled back.
     */
    public void setRollbackOnly()
    {
    }
  
  }

  public static VtComponentSwlibContext getVtComponentSwlibContext()
  {
    // Stays null when getting the connection or disabling auto-commit throws, so callers must
    // check for null.
    VtComponentSwlibContext vtComponentSwlibContext = null;
    try
    {
      vtComponentSwlibContext = new VtComponentSwlibContext(EMExecutionContext.getExecutionContext().getConnection());
    } 
    catch(Exception e)
    {
      e.printStackTrace();
    } 
  
    return vtComponentSwlibContext;
  }

  public static InputStream getRemoteFile(String srcHostName,
                                          EMCredentialReference srcHostCredRef,
                                          String srcFilePath)
    throws Exception
  {

    TargetManager tgtMgr = TargetManager.getInstance();
    // The host name is resolved to the URL of its agent using the target type "host".
    String srcAgentUrl = tgtMgr.getAgentEmdUrl(srcHostName, "host");
    TMClient srcClient = TMClientFactory.getTMClient(srcAgentUrl);
    if(logger.isFineEnabled()) logger.fine("TMClient created ...  destHostName=" + srcHostName + " destAgentUrl=" + srcAgentUrl);
    // The stored credential is turned into the agent authentication scheme used for the transfer.
    TMAuthScheme srcAuthScheme = srcHostCredRef.getTMAuthScheme(null);
    TMFileOutput output = new TMFileOutput();

    // The file's content is written into output, whose stream is returned as it is.
    srcClient.getFile(srcFilePath, srcAuthScheme, output);
  
    InputStream ipst = null;
    ipst = output.getStream();
    return ipst;
  }

}
