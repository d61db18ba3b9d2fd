/*
 * Turns request configuration data into Java-serialized bytes, into those bytes as Base64 text,
 * and into XML through the JAXB classes of the schema package. It also parses deployment-plan XML
 * back into a ConfigurationDataType tree and applies that tree to a Request. The XML export and
 * import each pass through a no-op hook, prepareJAXBObject or applyJaxbToRequest, which subclasses
 * override to copy fields between the request and the tree. Serialization failures surface as
 * IllegalStateException, and XML failures as RequestMgmtException with code 7002 or 7003.
 */
package oracle.sysman.vt.service.request.impl;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import oracle.sysman.emInternalSDK.vt.service.request.api.DataFormat;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.service.request.schema.ConfigurationDataType;
import oracle.sysman.vt.service.request.schema.ObjectFactory;

public abstract class RequestConfigDataImpl implements RequestConfigData
{
  /**
   * Fixes this class's stream version so that later member changes do not alter it;
   * RequestHandler's descriptor check compares this kind of value when reading bytes back.
   */
  static final long serialVersionUID = -4417729198349716791L;
  /**
   * One shared instance, used by toString to turn serialized bytes into text.
   */
  public static final Base64 encoder = new Base64();

  private static final Logger LOGGER = Logger.getLogger(RequestConfigDataImpl.class);

  /**
   * subclasses must return the array of ResourceUsageDetails used by the
   * request.
   */
  protected abstract ResourceUsageDetailsImpl[] getResourceUsageDetails();

  public byte[] toSerializedByteArray()
  {
    // Serializes this whole object graph, so every object reachable from the subclass's fields
    // must be serializable, or the call fails with IllegalStateException.
    return getSerializedString(this);
  }

  private byte[] getSerializedString(Object obj)
  {
    byte[] rtnval = null;

    try
    {
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(stream);
      out.writeObject(obj);
      rtnval = stream.toByteArray();
      out.close();
      stream.close();
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while trying to serialize request config data", e);
      // Checked errors such as NotSerializableException are wrapped in an unchecked exception, so
      // callers of toSerializedByteArray need no throws clause.
      throw new IllegalStateException("Error serializing request config data", e);
    }

    return rtnval;
  }


  @Override
  public String toString(DataFormat format)
  {
    // Returns Base64 text of the Java-serialized form, and the result is the same for any format
    // passed, XML included.
    return encoder.encode(toSerializedByteArray());
  }

  public String saveRequestConfigAsXml() throws RequestMgmtException
  {
    String xml = "";

    // Called outside the try, so a RequestMgmtException from creating the root reaches the caller
    // unwrapped.
    ConfigurationDataType configData = getJaxbConfigDataRoot();
    ObjectFactory objectFactory = getObjectFactory();

    try
    {
      // The subclass hook fills the empty root before marshalling; without an override the output
      // is an empty configuration element.
      prepareJAXBObject(configData, objectFactory);

      Marshaller marshaller = getJAXBContext().createMarshaller();
      // Formatted output makes the marshaller indent the XML.
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean(true));
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean(true));
      ByteArrayOutputStream bao = new ByteArrayOutputStream();
      // The factory wraps the type object in a named element; JAXB cannot marshal a plain type
      // object that has no root element annotation.
      JAXBElement<ConfigurationDataType> rootElement = objectFactory.createConfigurationData(configData);
      marshaller.marshal(rootElement, bao);
      return bao.toString();
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while trying to save request as XML", e);
      throw new RequestMgmtException(7002, "Error translating Request objects to JAXB objects while trying to save Request as XML", null, e);
    }
  }

  /**
   * Default hook does nothing; an override copies this request's data into configData, using
   * objectFactory for nested elements.
   */
  protected void prepareJAXBObject(ConfigurationDataType configData,
                                   ObjectFactory objectFactory) throws Exception
  {

  }

  /**
   * Inverse of prepareJAXBObject: an override copies values from the parsed tree onto the request;
   * by default nothing is applied.
   */
  protected void applyJaxbToRequest(Request request, ConfigurationDataType jaxbConfigData) throws Exception
  {
  }


  /**
   * Because the catch takes every Exception, a 7003 parse error from
   * getUnmarshalledConfigurationFromDepPlan is rewrapped here as 7002, and so are errors from the
   * subclass hook.
   */
  public void applyDepPlanXMLtoRequest(Request request, String depPlanXml) throws RequestMgmtException
  {
    try {
      ConfigurationDataType unmarshalledConfig = getUnmarshalledConfigurationFromDepPlan(depPlanXml);

      applyJaxbToRequest(request, unmarshalledConfig);
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while trying to save request as XML", e);
      throw new RequestMgmtException(7002, "Error translating Request objects to JAXB objects while trying to save Request as XML", null, e);
    }
  }

  protected ObjectFactory getObjectFactory()
  {
    // A new factory on each call; subclasses may override it to supply their own.
    return new ObjectFactory();
  }

  protected ConfigurationDataType getJaxbConfigDataRoot() throws RequestMgmtException
  {
    try {
      ObjectFactory objFactory = getObjectFactory();
      return objFactory.createConfigurationDataType();
    }
    catch (Exception e)
    {
      LOGGER.severe("Exception while trying to create jsxb context object", e);
      throw new RequestMgmtException(7002, "Error translating Request objects to JAXB objects while trying to save Request as XML", null, e);
    }
  }

  public static JAXBContext getJAXBContext() throws JAXBException
  {
    // Builds a new context on each call from the package name, so any class reached through it
    // must belong to that schema package.
    JAXBContext jaxbContext = JAXBContext.newInstance("oracle.sysman.vt.service.request.schema");
    return jaxbContext;
  }

  /**
   * Static, so a plan can be parsed without a config data instance.
   */
  public static ConfigurationDataType getUnmarshalledConfigurationFromDepPlan(String depPlanXml) throws RequestMgmtException
  {
    try
    {
      // Unmarshall the deployment plan XML into JAXB object tree,
      Unmarshaller um = getJAXBContext().createUnmarshaller();

      // DTDs and external entities are not processed
      XMLInputFactory xif = XMLInputFactory.newInstance();
      xif.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
      xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
      // Parsing goes through this StAX reader rather than the raw string, so the two factory
      // properties above apply to the unmarshaller.
      XMLStreamReader xsr = xif.createXMLStreamReader(new StringReader(depPlanXml));

      JAXBElement<ConfigurationDataType> unmarshalledRoot = (JAXBElement) um.unmarshal(xsr);

      // Unwraps the element to get the configuration object it carries.
      ConfigurationDataType unmarshalledConfig = unmarshalledRoot.getValue();

      return unmarshalledConfig;
    }
    catch (JAXBException jaxbe)
    {
      LOGGER.severe("JAXB Exception while trying to unmarshall deployment plan XML", jaxbe);
      throw new RequestMgmtException(7003, "Error Un-marshalling the deployment plan XML into Request", null, jaxbe);
    }
    catch (XMLStreamException xmlse)
    {
      LOGGER.severe("Exception while trying to read deployment plan XML", xmlse);
      throw new RequestMgmtException(7003, "Error Un-marshalling the deployment plan XML into Request", null, xmlse);
    }
  }

  /**
   * Holds the Java class for the end request, or attach request, call back
   * client
   */
  private String endRequestCallBackClass;

  /**
   * Sets the Java class for the end request, or attach request, call back
   * client
   * @param endRequestCallBackClass
   */
  public void setEndRequestCallBackClass(String endRequestCallBackClass)
  {
    this.endRequestCallBackClass = endRequestCallBackClass;
  }

  /**
   * Returns the Java class for the end request, or attach request, call back
   * client
   * @return
   */
  public String getEndRequestCallBackClass()
  {
    return endRequestCallBackClass;
  }
}
