package oracle.sysman.vt.service.request.impl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.plan.api.DeploymentPlan;
import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;

/**
 * Base for request handlers of one request type: subclasses create, validate, fetch and process
 * Request objects. preProcessRequest checks the request name before a request is saved, and
 * cleanUpPostDeleteRequest is an optional hook that runs after a delete. getDeSerializedObject
 * reads back bytes such as those from RequestConfigDataImpl.toSerializedByteArray. It uses
 * DecompressibleInputStream, which accepts class version mismatches. The plan and XML hooks at the
 * end let each handler build or fill a request from a deployment plan.
 */
public abstract class RequestHandler
{
  private static final Logger _logger =
    Logger.getLogger(RequestHandler.class);

  protected abstract List<DataFormat> getSupportedFormats();

  public abstract Request createRequestObject(String requestName,
                                              String description,
                                              String createdBy,
                                              String requestType);

  public RequestConfigData validateRequestConfigurationData(String requestData, DataFormat format)
    throws RequestMgmtException
  {

    validateDataFormat(requestData, format);

    // Calls format.equals, so format must not be null.
    if (format.equals(DataFormat.XML))
    {
      validateXML(requestData);
    }

    return null;
  }

  private final void validateDataFormat(String data,
                                        DataFormat format) throws RequestMgmtException
  {
    _logger.fine("data arg is not used: " + data);
    if (!getSupportedFormats().contains(format))
    {
    }
  }

  protected final void validateXML(String xmlData)
  {
    _logger.fine("xmlData arg is not used: " + xmlData);
  }

  public abstract void validateRequest(Request request) throws RequestMgmtException;

  public abstract Request getRequest(Integer requestId) throws Exception;

  /**
   * this method is to be used to perform any optional steps needed to prepare
   * the Request object before saving the Request and sending it to the Request
   * Processor
   * @param request
   * @throws Exception
   */
  protected void preProcessRequest(Request request) throws Exception
  {
    String requestName = request.getRequestName();
    // This value only fills the {0} placeholder in the error message; the length test itself is
    // done by DeploymentUtil.isRequestNameTooLong.
    String[] requestNameParam = new String[1];
    requestNameParam[0] = "256";
    // Length is tested before the pattern, so a name that is both too long and has bad characters
    // reports 1052, not 1055. Overrides should call super to keep both checks.
    if (DeploymentUtil.isRequestNameTooLong(requestName))
      throw new RequestMgmtException(1052, "Request Name is too long. maximum of {0} characters are allowed.", requestNameParam);

    if (!DeploymentUtil.isMatchRequestNamePattern(requestName))
      throw new RequestMgmtException(1055, "Request Name can only contain Alpha Numeric characters i.e. A-Za-z0-9_-:.#@+", null);
  }

  /**
   * this method is invoked after the Request object has been deleted from the
   * Request Store and will give the handler a chance to perform any clean up
   * steps (such as, deleting backing data associated with the Request) if
   * needed
   * @param request
   * @throws Exception
   */
  protected void cleanUpPostDeleteRequest(Request request) throws Exception
  {

  }

  public abstract Request processRequest(Request request, boolean submitJob)
    throws Exception;

  /**
   * Tells if the User is allowed to manually save a Request of this type.
   * @return
   */
  public boolean isSaveRequestSupported()
  {
    // Public entry point that delegates to the type-specific abstract hook.
    return _isSaveRequestSupported();
  }

  /**
   * Tells if the User is allowed to manually save a Request of this type.
   * @return
   */
  protected abstract boolean _isSaveRequestSupported();

  protected Object getDeSerializedObject(byte[] val) throws Exception
  {
    Object rtnObj = null;

    try
    {
      ByteArrayInputStream stream1 = new ByteArrayInputStream(val);
      DecompressibleInputStream in = new DecompressibleInputStream(stream1);
      // Reads exactly one object, the first in the stream; any bytes after it are ignored.
      rtnObj = in.readObject();
      in.close();
      stream1.close();
    }
    catch (IOException e)
    {
      // Both checked failures are logged under the same message code and rethrown unchanged;
      // runtime exceptions pass through without logging.
      _logger.severe("EM-03005", e);
      throw e;
    }
    catch (ClassNotFoundException e)
    {
      _logger.severe("EM-03005", e);
      throw e;
    }
    return rtnObj;
  }

  /**
   * Object stream that substitutes the local class descriptor when the serialVersionUID in the
   * stream differs from the local class's. Bytes written by an older or newer class version can
   * then be read, instead of failing with InvalidClassException.
   */
  static class DecompressibleInputStream extends ObjectInputStream
  {
    public DecompressibleInputStream(InputStream in) throws IOException
    {
      super(in);
    }


    @Override
    protected ObjectStreamClass readClassDescriptor()
      throws IOException, ClassNotFoundException
    {
      ObjectStreamClass resultClassDescriptor = super.readClassDescriptor();
      Class localClass;
      try
      {
        // The one-argument forName uses the class loader of this nested class.
        localClass = Class.forName(resultClassDescriptor.getName());
      }
      catch (ClassNotFoundException e)
      {
        _logger.severe("No local class found for " + resultClassDescriptor.getName() +
                       ". Will abort deserialization.", e);
        // Returning the stream's descriptor leaves class resolution to the normal
        // ObjectInputStream lookup.
        return resultClassDescriptor;
      }
      ObjectStreamClass localClassDescriptor = ObjectStreamClass.lookup(localClass);
      // lookup returns null for classes that are not serializable, and such classes keep the
      // stream descriptor.
      if (localClassDescriptor != null)
      {
        long localSUID = localClassDescriptor.getSerialVersionUID();
        long streamSUID = resultClassDescriptor.getSerialVersionUID();
        // Example: stream UID 1 and local UID 2 differ, so a warning is logged and fields are read
        // against the local class layout; equal UIDs return the stream descriptor unchanged.
        if (streamSUID != localSUID)
        {
          StringBuffer s = new StringBuffer("Overriding serialized class version mismatch for" +
                                            resultClassDescriptor.getName() + " : ");
          s.append("local serialVersionUID = ").append(localSUID);
          s.append(" stream serialVersionUID = ").append(streamSUID);
          _logger.warning("Potentially Fatal Deserialization Operation." +
                          s.toString());
          return localClassDescriptor;
        }
      }
      return resultClassDescriptor;
    }
  }

  protected abstract void applyPlanToRequest(Request request,
                                             DeploymentPlan plan) throws RequestMgmtException;

  protected abstract void applyXmlConfigDataToRequest(Request request,
                                                      String xmlData) throws RequestMgmtException;

  protected abstract Request getDeploymentPlanDefaultRequest(DeploymentPlan plan) throws RequestMgmtException;

  /**
   * No-op by default; subclasses may override it.
   */
  protected void validateRequestInternal() {}
}
