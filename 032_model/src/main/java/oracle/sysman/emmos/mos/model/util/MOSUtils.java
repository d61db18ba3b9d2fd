package oracle.sysman.emmos.mos.model.util;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;

import javax.xml.XMLConstants;
import javax.xml.parsers.SAXParserFactory;

import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.logging.Logger;

import org.xml.sax.InputSource;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Helpers shared by the support-site workers: reading the XML replies and turning failures into
 * MOSException.
 */
public class MOSUtils
{
  private static final Logger logger = Logger.getLogger(MOSUtils.class);

  private static final String UNEXPECTED_ERROR = "unexpectedError";

  private MOSUtils()
  {
    // prevent from instantiating
  }

  /**
   * Parses a reply into the given handler. The parser is namespace aware, so the handlers get
   * each element's local name. A missing or malformed reply throws a MOSException.
   */
  public static void parseXML(String response, DefaultHandler2 handler) throws MOSException
  {
    if (response == null)
    {
      throwUnexpectedError(logger, "No reply to parse.", null);
    }
    try
    {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setNamespaceAware(true);
      factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      factory.newSAXParser().parse(new InputSource(new StringReader(response)), handler);
    }
    catch (Exception e)
    {
      throwUnexpectedError(logger, "Unable to parse the reply.", e);
    }
  }

  /**
   * Logs the internal message with the message parameters and throws a MOSException for the
   * message key.
   */
  public static void throwMOSException(Logger log, String msgKey, String internalMsg, Exception cause, Object[] msgParams)
    throws MOSException
  {
    log.severe(internalMsg, msgParams, cause);
    throw new MOSException(msgKey, internalMsg, cause);
  }

  /**
   * Logs the internal message and throws a MOSException for an unexpected error.
   */
  public static void throwUnexpectedError(Logger log, String internalMsg, Exception cause)
    throws MOSException
  {
    log.severe(internalMsg, cause);
    throw new MOSException(UNEXPECTED_ERROR, internalMsg, cause);
  }

  /**
   * Gets a private repository connection from the platform's connection service.
   */
  public static Connection getPrivateConnection() throws MOSException
  {
    Connection conn = null;
    try
    {
      conn = ConnectionService.getInstance().getPrivateConnection();
    }
    catch (SQLException e)
    {
      throwUnexpectedError(logger, "Unable to get a repository connection.", e);
    }
    return conn;
  }
}
