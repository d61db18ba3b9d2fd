/*
 * Converts between XML strings and JAXB objects for one of the two packages named by the path
 * constants. Each instance builds one JAXBContext, and every call reuses its single Marshaller and
 * Unmarshaller. Settings such as the event handler, validation and formatted output therefore
 * carry over between calls and are shared by any threads using the instance. Unmarshalling reads
 * through a StAX reader that does not resolve external entities. The SBRM methods throw
 * FabrException on failure, while the BackupSpec methods log the failure and return null.
 */
package oracle.sysman.ha.fabr.pojo.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.fabr.pojo.backupSpecJaxb.BackupSpec;
import oracle.sysman.ha.fabr.pojo.jaxb.SBRM;
import oracle.sysman.ha.fabr.pojo.jaxb.SBRMObjectList;

public class FabrParser {
  
    /**
     * Pass one of these to the constructor. The context then knows only the classes of that
     * package, so getSBRMObject needs a parser built with instancePathforSBRM.
     */
    public static final String instancePathforSBRM = "oracle.sysman.ha.fabr.pojo.jaxb";
    public static final String instancePathforBackupSpec = "oracle.sysman.ha.fabr.pojo.backupSpecJaxb";
  
    /**
     * Created once in the constructor and never replaced. A failed setup throws there, so a
     * constructed parser always has all three.
     */
    private JAXBContext jaxbCtx = null;
    private Marshaller mar = null;
    private Unmarshaller unmar = null;
    private Logger m_logger = null;

  /**
   * If the JAXB setup fails, the error is printed and an IllegalStateException carrying the cause
   * is thrown.
   */
  public FabrParser(String instancePath)
  {
    //Initialize
    m_logger = Logger.getLogger("oracle.sysman.ha.fabr.pojo.util.FabrParser");
    try
    {
      jaxbCtx = JAXBContext.newInstance(instancePath);
      unmar = jaxbCtx.createUnmarshaller();
      mar = jaxbCtx.createMarshaller();
      m_logger.fine("FABR Parser has been successfully initialized for instancePath=" + instancePath);
    }
    catch (JAXBException jaxbe)
    {
        jaxbe.printStackTrace();
        throw new IllegalStateException("FABR Parser initialization failed for instancePath=" + instancePath, jaxbe);
    }
  }

  //reader factory that does not resolve external entities
  private static XMLInputFactory createSafeInputFactory()
  {
    // A new factory on every call.
    XMLInputFactory xif = XMLInputFactory.newFactory();
    // With external entities off, references in the XML to outside entities are not fetched.
    xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
    return xif;
  }
  
  public SBRM getSBRMObject(String worklistXml) throws FabrException
  {
    m_logger.fine("FabrParser: getSBRMObject() called");
    SBRM sbrm = null;

    //validation
    FabrValidationEventHandler handler = new FabrValidationEventHandler();
    try
    {
      // Both settings stay on the shared unmarshaller. A later getBackupSpecObject call on the
      // same instance replaces the handler but keeps validation on.
      unmar.setEventHandler(handler);
      unmar.setValidating(true);
      m_logger.fine("NOTE: XML will be validated against the schema");
      ByteArrayInputStream input = new ByteArrayInputStream(worklistXml.getBytes());
      Object obj = unmar.unmarshal(createSafeInputFactory().createXMLStreamReader(input));
      // A root element of another type throws ClassCastException here. The general catch below
      // wraps it in FabrException.
      sbrm = (SBRM)obj;
      m_logger.fine("The worklist has been successfully unmarshalled to SBRM object. ");
    }
    catch (UnmarshalException ue)
    {
      // UnmarshalException extends JAXBException, so this catch must stay ahead of the next one.
      // Parse failures land here and are logged only at fine level.
      m_logger.fine("Caught UnmarshalException");
      throw new FabrException(ue);
    }
    catch (JAXBException je)
    {
        je.printStackTrace();
        m_logger.severe(je.toString());
        throw new FabrException(je);
    }
    catch (Exception e)
    {
        // Catches failures that are not JAXB ones: stream reader creation, a wrong root type, or a
        // null worklistXml.
        m_logger.severe("Exception: " + e);
        throw new FabrException(e);
    }
    finally 
    {
      // Runs on success and on failure, so collected handler errors are logged before any
      // exception leaves the method.
      m_logger.fine("Dump any errors caught by the handler");
      //list any validation errors and warnings caught by the handler
      ArrayList errors = handler.getErrors();
      if(!errors.isEmpty())
      {
        m_logger.fine("Handler errors: " + errors.toString());
      }
    }
    return sbrm;
  }

  public String getSbrmXML(SBRM sbrm) throws FabrException
  {
    m_logger.fine("FabrParser: getSBRMXML() called");
    String worklistXml  = null;
    
    // A null argument fails this test, so null is returned without marshalling.
    if(sbrm instanceof SBRM)
    {
      try
      {
        CharArrayWriter caw = new CharArrayWriter();
        // Formatted output is set on the shared marshaller on every call and stays on for the
        // other methods.
        mar.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        mar.marshal(sbrm, new PrintWriter(caw));
        worklistXml = caw.toString();
        m_logger.fine("The SBRM object has been successfully marshalled to xml document.");
      }
      catch(Exception e)
      {
        m_logger.fine("Exception: " + e.toString());
        throw new FabrException(e);
      }
    }
    return worklistXml;
  }
  
  public String getSbrmObjectListXML(SBRMObjectList sbrmObjectList) throws FabrException
  {
    m_logger.fine("FabrParser: getSBRMObjectListXML()");
    String worklistXml  = null;

    // A null list fails this test and null is returned.
    if(sbrmObjectList instanceof SBRMObjectList)
    {
      try
      {
        CharArrayWriter caw = new CharArrayWriter();
        mar.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        mar.marshal(sbrmObjectList, new PrintWriter(caw));
        worklistXml = caw.toString();
        m_logger.fine("The SBRMObjectList object has been successfully marshalled to xml document.");
      }
      catch(Exception e)
      {
        m_logger.severe("Exception: " + e.toString());
        throw new FabrException(e);
      }
    }
    return worklistXml;
  }
  
  /**
   * Reads the whole stream as UTF-8, one line at a time, and appends "\n" after each line. For
   * example, "a\r\nb" becomes "a\nb\n". A null stream returns an empty string.
   */
  public String convertStreamToString(InputStream is) throws FabrException
  {
    String content = "";
    try 
    {
      if(is != null)
      {
        StringBuilder sb = new StringBuilder();
        try
        {
          BufferedReader reader = new BufferedReader(new InputStreamReader(is,"UTF-8"));
          String line = null;
          while((line = reader.readLine()) != null)
          {
            sb.append(line).append("\n");
          }
        }
        catch(Exception e)
        {
          m_logger.severe(e.toString());
          throw new FabrException(e);
        } 
        finally
        {
          // Closes the stream whether or not reading failed. A failure while closing is caught by
          // the outer handler.
          is.close();
        }
        content = sb.toString();
        // Here content is never null; it is empty only when the stream had no lines.
        if(content == null|content.length() == 0)
        { 
          m_logger.fine("The Input Stream is empty");
        }
      }
    }
    catch(Exception e)
    {
      m_logger.severe(e.toString());
      throw new FabrException(e);
    }
    return content;
  }
  
  /**
   * Marshals a BackupSpec to formatted XML. On a null argument or any JAXB failure it logs the
   * problem and returns null instead of throwing.
   */
  public String getBackupSpecXML(BackupSpec backupSpec)
  {
    m_logger.fine("FabrParser.getBackupSpecXML()");
    String myXml = null;

    //validation
    FabrValidationEventHandler handler = new FabrValidationEventHandler();
    if(backupSpec instanceof BackupSpec)
    { 
      try
      {
        //marshal the object to an xml document and log
        CharArrayWriter caw = new CharArrayWriter();
        mar.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        mar.marshal(backupSpec, new PrintWriter(caw));
        myXml = caw.toString();
        m_logger.fine("FabrParser.getBackupSpecXML() BackupSpec object has been successfully marshalled to an xml document.");
      }
      catch(MarshalException me)
      {
        m_logger.severe("FabrParser:getBackupSpecObject() MarshalException: " + me.toString());
      }
      catch (JAXBException je)
      {
        m_logger.severe("FabrParser:getBackupSpecObject() JAXBException: " + je.toString());
      }
      finally
      {
        m_logger.fine("FabrParser.getBackupSpecXML() Dump any errors caught by the handler");
        //list any validation errors and warnings caught by the handler
        ArrayList errors = handler.getErrors();
        if(!errors.isEmpty())
        {
          m_logger.fine("FabrParser.getBackupSpecXML() Handler errors: " + errors.toString());
        }
      }
    }
    return myXml;
  }

  /**
   * Unmarshals a BackupSpec and never throws. On a parse failure, a wrong root type or null input
   * it logs and returns null. It does not change the unmarshaller's validation setting, so a
   * setting left by getSBRMObject still applies.
   */
  public BackupSpec getBackupSpecObject(String backupSpecXML)
  {
    m_logger.fine("FabrParser:getBackupSpecObject()");
    BackupSpec backupSpecObj = null;

    //validation
    FabrValidationEventHandler handler = new FabrValidationEventHandler();
    try
    {
      unmar.setEventHandler(handler);
      ByteArrayInputStream input = new ByteArrayInputStream(backupSpecXML.getBytes());
      Object obj = unmar.unmarshal(createSafeInputFactory().createXMLStreamReader(input));
      // A root element of another type throws ClassCastException here. The general catch below
      // logs it and the method returns null.
      backupSpecObj = (BackupSpec)obj;
      m_logger.fine("FabrParser:getBackupSpecObject() The xml has been successfully unmarshalled to BackupSpec object.");
    }
    catch (UnmarshalException ue)
      {
        m_logger.severe("FabrParser:getBackupSpecObject() UnmarshalException: " + ue.toString());
      }
      catch (JAXBException je)
      {
        m_logger.severe("FabrParser:getBackupSpecObject() JAXBException: " + je.toString());
      }
      catch (Exception e)
      {
        m_logger.severe("FabrParser:getBackupSpecObject() Exception: " + e);
      }
      finally {
        m_logger.fine("FabrParser:getBackupSpecObject() Dump any errors caught by the handler");
        //list any validation errors and warnings caught by the handler
        ArrayList errors = handler.getErrors();
        if(!errors.isEmpty())
        {
          m_logger.fine("FabrParser:getBackupSpecObject() Handler errors: " + errors.toString());
        }
      }
    return backupSpecObj;
  }
}
