/*
 * Turns prerequisite XML and configuration XML streams into JAXB-bound objects. Each parse method
 * builds a JAXBContext for its generated package and reads through a StAX reader with DTDs and
 * external entities turned off. It then unmarshals the root element and logs success through the
 * logger given to the constructor. Any JAXB or stream failure is logged and rethrown as
 * EMPKException with the key JAXBEXCEPTION_UNMARSHALLING. getPrerequisites and compilePrereqs
 * return at once without doing anything.
 */
package oracle.sysman.emdrep.emprereqkit.core;

import java.io.FileInputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.variables.VariableManager;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;
import oracle.sysman.emdrep.emprereqkit.xsd.config.ConfigurationsType;

public class PrerequisiteXMLParser
{
   /**
    * Every parse outcome is logged through this field, so a null logger makes both parse methods
    * throw NullPointerException.
    */
   IEMPrereqKitLogger logger=null;

   public PrerequisiteXMLParser(IEMPrereqKitLogger logger)
   {
      // Initialize logger
      this.logger = logger;
   }

   public void
   getPrerequisites( IComponent comp)
   {
      return ;
   }
   
   public void 
   compilePrereqs( IComponent comp, VariableManager vm, ConditionHandler clh)
   {
      return;
   }
   
   public
   ComponentType
   parse(FileInputStream prerequisiteXMLfis) 
   throws EMPKException
   {  
      ComponentType component = null;
      try
      {
         // A new context is built on every call from the package name; JAXB needs that package to
         // hold its generated ObjectFactory or index to resolve the root type.
         JAXBContext jContext = JAXBContext.newInstance(
            "oracle.sysman.emdrep.emprereqkit.xsd");
         Unmarshaller unmarshaller= jContext.createUnmarshaller();
         // Read through a reader that resolves no DTDs or external entities
         XMLInputFactory xif = XMLInputFactory.newInstance();
         xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
         xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
         // If the root element is bound to some other class, the cast throws ClassCastException,
         // which the catch does not wrap.
         component=(ComponentType)unmarshaller.unmarshal(
            xif.createXMLStreamReader(prerequisiteXMLfis));
         logger.logDebug("Success");

      }
      catch (JAXBException | XMLStreamException e)
      {
         logger.logError("Jaxb exception occured in unmarshing the xmls ####"+e.getMessage(), e);
         e.printStackTrace();
         // The caught exception is passed on as the cause, so the underlying parse error stays
         // visible to callers.
         throw new EMPKException("JAXBEXCEPTION_UNMARSHALLING", 
               "PrerequisiteXMLParser", "parse",e);
      }
      
      // The input stream is not closed here; the caller that opened it must close it.
      return component;
   }

   public
   ConfigurationsType
   parseConfigXML(FileInputStream configXMLfis) 
   throws EMPKException
   {  
      ConfigurationsType configurations = null;
      try
      {
         // Same steps as parse, but bound to the configuration package, so the root must map to
         // ConfigurationsType.
         JAXBContext jContext = JAXBContext.newInstance(
            "oracle.sysman.emdrep.emprereqkit.xsd.config");
         Unmarshaller unmarshaller= jContext.createUnmarshaller();
         // Read through a reader that resolves no DTDs or external entities
         XMLInputFactory xif = XMLInputFactory.newInstance();
         xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
         xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
         configurations=(ConfigurationsType)unmarshaller.unmarshal(
            xif.createXMLStreamReader(configXMLfis));

         logger.logDebug("Success");

      }
      catch (JAXBException | XMLStreamException e)
      {
         logger.logError("Jaxb exception occured in unmarshing the xmls", e);
         // Uses the same key and reports the method as "parse", so a failure here looks the same
         // as a component-parse failure except for the logged message.
         throw new EMPKException("JAXBEXCEPTION_UNMARSHALLING", 
               "PrerequisiteXMLParser", "parse",e);
      }
      
      return configurations;
   }
}
