/*
 * Validates an XML file against an XSD found as a classpath resource, and logs progress through
 * the logger carried by the arguments. A null argument is rejected up front. A document that
 * passes returns true. Every failure is logged as a warning and rethrown as an EMPKException with
 * the INVALID_XML_DOCUMENT key, so callers see errors as exceptions rather than a false result.
 */
package oracle.sysman.emdrep.emprereqkit.util;

import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;

import org.xml.sax.SAXException;

/*
 * This class will let the xml be validated against the given xsd file.
 */
public class EMPrereqXMLValidator
{

	/**
	 * Validates the xml against the xsd.
	 */
	public static boolean validateXMLDocument(EMPrereqKitArguments emPrereqKitArguments, String xmlFileName, String xsdFileName)
			throws EMPKException
	{
		boolean result = true;

		if (null == emPrereqKitArguments || xmlFileName == null || xsdFileName == null)
		{
			// Any null argument fails here, before the logger is fetched from the arguments.
			throw new EMPKException("MANDATORY_ARGUMENT_VALUE_MISSING", "EMPrereqXMLValidator", "checkXMLAttributes", null);
		}

		IEMPrereqKitLogger logger = (IEMPrereqKitLogger) emPrereqKitArguments.getLogger();
		logger.log("Validating XML file:" + xmlFileName);
		try
		{
			// Finding the schema from the location in the classpath
			SchemaFactory factory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
			// The XSD name is resolved with Class.getResource on the factory's own class, so a
			// name without a leading slash is looked up relative to that class's package.
			URL schemaLocation = factory.getClass().getResource(xsdFileName);
			Schema schema = factory.newSchema(schemaLocation);
			Validator validator = schema.newValidator();
			// Do not resolve external DTDs or schemas referenced from the document
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_SCHEMA, "");
			Source source = new StreamSource(xmlFileName);
			validator.validate(source);
			logger.log(xmlFileName + " is valid document");
		}
		catch (SAXException ex)
		{
			result = false;
			logger.logWarning(xmlFileName + " is an invalid XML document\n" + ex);
			// Schema violations and parse errors arrive as SAXException and are rethrown with the
			// original exception attached as the cause.
			throw new EMPKException("INVALID_XML_DOCUMENT", "EMPrereqXMLValidator", "checkXMLAttributes", ex);
		}
		catch (Exception ex)
		{
			result = false;
			logger.logWarning("Exception occured while validating " + xmlFileName);
			// Other failures, such as an unreadable XML file, get the same error key; only the
			// logged message differs.
			throw new EMPKException("INVALID_XML_DOCUMENT", "EMPrereqXMLValidator", "checkXMLAttributes", ex);
		}
		return result;

	}

}
