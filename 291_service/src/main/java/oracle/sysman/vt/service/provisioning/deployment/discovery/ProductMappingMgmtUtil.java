/*
 * Looks up how a product class and version map to an Enterprise Manager target, and turns that
 * mapping into TargetDiscoveryData for one lifecycle action. getProductMappingDetails reads the
 * mapping row through ProductMappingDAO. When deepFetch is set, it also loads the software library
 * component named by that row, finds the component's attachment called mapping.xml and opens it as
 * a stream. getTargetDiscoveryDataFromComp unmarshals that stream with JAXB, picks the section for
 * the action and hands it, with the row, to TargetDiscoveryData. The stream is closed in the
 * finally block of getProductMappingDetails, so callers get only the built object.
 */
package oracle.sysman.vt.service.provisioning.deployment.discovery;

import java.io.InputStream;

import java.util.Iterator;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Attachment;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.discovery.schema.ActionMappingsType;
import oracle.sysman.vt.service.provisioning.deployment.discovery.schema.OnActionType;

class ProductMappingMgmtUtil
{

  private static Logger logger = Logger.getLogger(ProductMappingMgmtUtil.class);
  /**
   * Matched with equals, so only an attachment whose file name is exactly this, case included, is
   * used as the action mapping document.
   */
  private static final String MAPPING_FILE_NAME = "mapping.xml";

  //  Main Methods
  static TargetDiscoveryData getProductMappingDetails(String productClass, String productVersion, ActionType action, boolean deepFetch) throws VirtualizationException
  {
    // Returns null when the DAO finds no row for the class and version. With deepFetch false the
    // result carries only the row's fields, because the null stream leaves the handler and
    // parameters unset. Every failure leaves as a VirtualizationException: one already of that
    // type is logged and rethrown as is, and anything else is logged and wrapped with the product
    // and action in the message.
    TargetDiscoveryData rtnObj = null;
    // Stays null unless deepFetch opens the attachment. Its null state both makes
    // getTargetDiscoveryDataFromComp skip parsing and tells the finally block there is nothing to
    // close.
    InputStream xmlStream = null;
    try
    {
      ProductMappingDTO dto = ProductMappingDAO.getProductMappingDTO(productClass, productVersion);
      if (dto != null)
      {
        boolean validTargetType = true;
        String targetType = dto.getTargetType();
        String targetMetaVer = dto.getTargetMetaVer();
        validTargetType = isTargetTypeValid(targetType, targetMetaVer);

        if (!validTargetType)
        {
          // A plain Exception here is caught by the outer handler and wrapped into a
          // VirtualizationException that also names the product and action.
          throw new Exception("The target type " + targetType + " (Meta Version: " + targetMetaVer + ") is not registered with Enterprise Manager.");
        }


        if (deepFetch)
        {
          String swlibCompPath = dto.getSwlibInternalPath();
          String swlibCompRev = dto.getSwlibCompRevision();
          Component component = getSoftwareLibraryComponent(swlibCompPath, swlibCompRev);


          //  Get the mapping file attachment of the component.
          boolean found = false;
          Attachment attMapping = null;
          try
          {
            // A null attachment collection is treated like having no matching file: found stays
            // false and the throw below fires.
            if (component.getAttachments() != null)
            {
              Iterator it = component.getAttachments().iterator();
              while (it.hasNext())
              {
                Attachment attach = (Attachment) it.next();
                String fileName = attach.getFileName();
                if (MAPPING_FILE_NAME.equals(fileName))
                {
                  attMapping = attach;
                  found = true;
                  // The first attachment named mapping.xml wins, and any later one with the same
                  // name is ignored.
                  break;
                }
              }
            }
            if (!found)
            {
              throw new Exception("No attachments found, or none with filename " + MAPPING_FILE_NAME + " found for the component");
            }
          }
          catch (Exception e)
          {
            // The not-found throw above also lands here, so a missing mapping file is reported
            // with the component's path and revision. The outer catch then logs it a second time.
            logger.log(Level.SEVERE, "Error while getting attachements for component identified by internal path " + swlibCompPath + " revision: " + swlibCompRev, e);
            throw new VirtualizationException("Error while getting attachements for component identified by internal path " + swlibCompPath + " revision: " + swlibCompRev, e);
          }

          // Opened only after the search has succeeded. From here on, the finally block of this
          // method is what closes it.
          xmlStream = attMapping.getInputStream();
        }



        // Runs on both paths. With deepFetch false, xmlStream is null and only the DTO is carried
        // into the result.
        rtnObj = getTargetDiscoveryDataFromComp(xmlStream, dto, action);
      }
    }
    catch (VirtualizationException ve)
    {
      logger.log(Level.SEVERE, "Error while getting product mapping details for product " + productClass + ":" + productVersion + " (action: " + action + ").", ve);
      throw ve;
    }
    catch (Exception e)
    {
      logger.log(Level.SEVERE, "Error while getting product mapping details for product " + productClass + ":" + productVersion + " (action: " + action + ").", e);
      throw new VirtualizationException("Error while getting product mapping details for product " + productClass + ":" + productVersion + " (action: " + action + "). Please check logs for details.", e);
    }
    finally
    {
      // A failure while closing is only logged, so it never replaces the result or the exception
      // already in flight.
      if (xmlStream != null)
      {
        try
        {
          xmlStream.close();
        }
        catch (Exception e)
        {
          // Can ignore this
          logger.log(Level.WARNING, "Error while closing the input stream. Will be ignored.", e);
        }
      }
    }
    return rtnObj;
  }

  //  Helper Methods
  private static boolean isTargetTypeValid(String targetType, String targetMetaVer)
  {
    // No actual check is done; every target type is accepted.
    return true;
  }

  /**
   * Sets the software library context first, then resolves the internal path and revision to a URN
   * and loads the component by that URN. Any failure in the lookup is logged and rethrown as a
   * VirtualizationException naming the path and revision.
   */
  private static Component getSoftwareLibraryComponent(String swlibCompInternalPath, String version) throws VirtualizationException
  {
    VtServiceUtil.setSwLibContext();
    ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
    Component component = null;
    try
    {
      ComponentManager manager = componentManagerFactory.getComponentManager();
      URN compURN = manager.getURNForInternalPath(swlibCompInternalPath, version);
      component = manager.getComponent(compURN);
    }
    catch (Exception e)
    {
      logger.log(Level.SEVERE, "Error while getting component identified by internal path " + swlibCompInternalPath + " revision: " + version, e);
      throw new VirtualizationException("Error while getting component identified by internal path " + swlibCompInternalPath + " revision: " + version, e);
    }
    return component;
  }


  /**
   * The section stays null when the stream is null or the action is none of CREATE, DELETE,
   * SCALE_UP or SCALE_DOWN; for example, SCALE_DOWN selects getOnScaleDown(). With a null section,
   * TargetDiscoveryData sets only the DTO. Any parse error is logged and wrapped in a
   * VirtualizationException.
   */
  private static TargetDiscoveryData getTargetDiscoveryDataFromComp(InputStream xmlStream, ProductMappingDTO prodMappingDTO, ActionType action) throws VirtualizationException
  {
    TargetDiscoveryData rtnObj = null;
    OnActionType actionMapping = null;
    if (xmlStream != null)
    {
      try
      {
        ActionMappingsType amType = configDataFromXML(xmlStream);
        if (ActionType.CREATE.equals(action))
        {
          actionMapping = amType.getOnCreate();
        }
        else if (ActionType.DELETE.equals(action))
        {
          actionMapping = amType.getOnDelete();
        }
        else if (ActionType.SCALE_UP.equals(action))
        {
          actionMapping = amType.getOnScaleUp();
        }
        else if (ActionType.SCALE_DOWN.equals(action))
        {
          actionMapping = amType.getOnScaleDown();
        }
      }
      catch (Exception e)
      {
        logger.log(Level.SEVERE, "Error while parsing the XML attachement", e);
        throw new VirtualizationException("Error while parsing the XML attachement. Please check error logs for details.", e);
      }
    }
    rtnObj = TargetDiscoveryData.getInstanceFromJaxbObject(prodMappingDTO, actionMapping);
    return rtnObj;
  }

  /**
   * Builds a new JAXB context over the schema package on every call. It reads the stream through a
   * StAX reader and unmarshals it with ActionMappingsType as the declared type, so the root
   * element's name is not checked, then returns the bound value.
   */
  public static ActionMappingsType configDataFromXML(InputStream xmlStream) throws Exception
  {
    JAXBContext ctxt = JAXBContext.newInstance("oracle.sysman.vt.service.provisioning.deployment.discovery.schema");
    Unmarshaller unMarshaller = ctxt.createUnmarshaller();

    // DTDs and external entities are not processed
    XMLInputFactory inputFactory = XMLInputFactory.newInstance();
    inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
    inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
    XMLStreamReader reader = inputFactory.createXMLStreamReader(xmlStream);

    JAXBElement<ActionMappingsType> unmarshalledRoot = unMarshaller.unmarshal(reader, ActionMappingsType.class);

    return unmarshalledRoot.getValue();
  }
}
