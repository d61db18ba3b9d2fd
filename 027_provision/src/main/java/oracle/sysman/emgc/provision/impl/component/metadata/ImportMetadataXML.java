/*
 * Imports software library metadata from an XML resource, given either as a URL or as a filesystem
 * path, into the database through SwlibMetadataDAO. Each import opens the source twice: one stream
 * is checked against the swlib.xsd schema and the other is unmarshalled with JAXB into a
 * SoftLibDef tree. Entity types and subtypes from that tree are then registered with the DAO,
 * together with the directory that holds the XML. The URL variant also checks each type's display
 * name and registers only the types that pass, and getErrors exposes the collected messages until
 * the next import replaces them.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.util.ValidationEventCollector;

import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisionContextException;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.EntitySubtypeDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.EntityTypeDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.LocalizableStringDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.SoftLibDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.SubtypesDef;
import oracle.sysman.emgc.provision.impl.component.metadata.schema.TypesDef;

import org.apache.log4j.Category;

/**
 *  This class is used to import software metadata from xml file, delegating
 *  the actual importing of metadata into database to instance of SwlibMetadataDAO.
 *  <p>The XML resources can contain type definitions and/or subtype definitions.
 *  </p>
 */
public class ImportMetadataXML
{
   private ProvisionContext m_context = null;
   
   /**
    * Publishes the context through ProvisioningRequest before storing it, and sets the shared
    * static logger, so the import methods need a constructed instance before they can log.
    */
   public ImportMetadataXML(ProvisionContext ctx)
   {
      ProvisioningRequest.setContext(ctx);
      m_context = ctx;
      LOGGER = Category.getInstance(ImportMetadataXML.class.getName());
      oracle.sysman.emSDK.util.logging.Log4jConfigurator.instance().addBasicConsoleLogging();
   }

   /**
    * Null until the first import; each importXml call replaces it. After a schema failure it holds
    * the validator's messages instead.
    */
   private List<String> m_errors = null;

   /**
    *  Gets the name of the given url minus the file name. 
    *  @param url the URL to the file who's parent name is required
    */
   private String getParentPath(URL url)
   {
     String file = url.getFile();
     
     if(LOGGER.isDebugEnabled()) {
       LOGGER.debug("ImportMetadataXML.getParentPath: path = "+url.getPath()+", file = "+url.getFile()+", ref="+url.getRef()+"query="+url.getQuery());
     }

     // For a jar URL such as file:/lib/x.jar!/meta/types.xml, skipping two characters past the
     // last '!' drops the "!/" and leaves meta/types.xml.
     int lastIndexOfBang = file.lastIndexOf("!");
     String filepath = file.substring(lastIndexOfBang+2);
     if(LOGGER.isDebugEnabled()) {
       LOGGER.debug("ImportMetadataXML.getParentPath: filepath = "+filepath);
     }

     // Cutting at the last '/' turns meta/types.xml into meta, a directory relative to the archive
     // root rather than a filesystem path.
     int lastIndexOfSep = filepath.lastIndexOf("/");
     String result = filepath.substring(0, lastIndexOfSep);
     
     if(LOGGER.isDebugEnabled()) {
       LOGGER.debug("ImportMetadataXML.getParentPath: returning "+result);
     }
     return result;
   }
   
   
    /**
     *  Imports the types and subtypes defined in xml file specified at the
     *  given global URL.
     *  @param url global URL to the XML file
     */
   public void importXml(URL url) throws SwlibMetadataException
   {
     m_errors = new ArrayList<String>();

     // Parsing runs before the DAO is created, so schema or JAXB errors surface before any
     // database work starts.
     SoftLibDef swlibNode = parseXml(url);
     SubtypesDef sts  = swlibNode.getSubtypes();
     SwlibMetadataDAO dao = null;

     String parentDir = getParentPath(url);
  
     try {
          dao = new SwlibMetadataDAO(m_context);
     } catch (ProvisionContextException pce) {
          throw new SwlibMetadataException(pce);
     }

     // Set as soon as a types or subtypes element exists, even if it lists no entries, so only a
     // document with neither element is rejected.
     boolean nonEmptyXml = false;

     TypesDef ts = swlibNode.getTypes();

     if(ts != null) {
       nonEmptyXml = true;
       List typeList = ts.getEntityType();

       if(typeList != null) {
         for(int i=0; i < typeList.size(); i++) {
           EntityTypeDef tlt = (EntityTypeDef) typeList.get(i);
           // Messages from every type are gathered, and a failing type is skipped without stopping
           // the loop over the remaining types.
           List<String> tltErrors = this.validateTlt(tlt);
           m_errors.addAll(tltErrors);
           if( (tltErrors == null) || (tltErrors.size() == 0)) {
              dao.registerType(tlt, parentDir, true);
          } 
        }
      }
   }

   if(sts !=null) {
     nonEmptyXml = true;
     List subtypeList = sts.getEntitySubtype();

     if(subtypeList != null) {
       for(int i=0; i<subtypeList.size(); i++) {
         EntitySubtypeDef subtype = (EntitySubtypeDef)subtypeList.get(i);
         subtype.getEntityProperties();
         // Subtypes get no display-name check in either import variant; the extra true argument
         // matches the one passed to registerType above.
         dao.registerSubtype(subtype, parentDir, true);
       }
     }
   }

   if(!nonEmptyXml) {
     throw new SwlibMetadataException("XML file "+url.getFile()+" does not specify any type or subtype");
   }
 }
  
 /**
  * Always returns a non-null list. A null definition yields one message, a hidden type passes with
  * no checks, and a visible type may fail for the missing NLSID and the missing default value at
  * the same time.
  */
 private List<String> validateTlt(EntityTypeDef def)
 {
    List<String> result = new ArrayList<String>();

    if(def == null) {
       result.add("Got null EntityTypeDef");
    } else {
        if(def.isHidden()){
           // there is nothing mandatory
        } else {
          // not hidden, then has to have display name
          // with an NLSID and a value for the default locale
          LocalizableStringDef dispName = def.getDisplayName();
          if(dispName == null) {
            result.add("Entity type "+def.getInternalName()+" is not hidden but its definition does not define display name");
          } else {

            if(dispName.getNlsid() == null) {
              result.add("Entity type "+def.getInternalName()+" is not hidden but its definition does not define display name NLSID");
            }

            if(dispName.getDefault() == null) {
              result.add("Entity type "+def.getInternalName()+" is not hidden but its definition does not define display name for default locale");
            }     
          }
          
      } // hidden check 
    } // null check 

    return result;
  }
   
  /**
   * Imports the types defined in specified xml file.
   * @param path the absolute path to the xml file
   */
  public void importXml(String path) throws SwlibMetadataException
  {
     m_errors = new ArrayList<String>();

     SoftLibDef swlibNode = parseXml(path);
     SubtypesDef sts  = swlibNode.getSubtypes();
     SwlibMetadataDAO dao = null;
  
     // The parent directory of the file on disk is passed to the DAO, in place of the
     // archive-relative path the URL variant derives.
     File fileObj = new File(path);
     String parentDir = fileObj.getParent();
     
     try {
          dao = new SwlibMetadataDAO(m_context);
     } catch (ProvisionContextException pce) {
         throw new SwlibMetadataException(pce);
     }

     boolean nonEmptyXml = false;

     TypesDef ts = swlibNode.getTypes();

     if(ts != null) {
       nonEmptyXml = true;
       List typeList = ts.getEntityType();

       if(typeList != null) {
         for(int i=0; i < typeList.size(); i++) {
           EntityTypeDef tlt = (EntityTypeDef) typeList.get(i);
           // Types are registered without validateTlt here, so this path leaves m_errors empty
           // unless schema validation fails.
           dao.registerType(tlt, parentDir);
         }
       }
     }

     if(sts !=null) {
       nonEmptyXml = true;
       List subtypeList = sts.getEntitySubtype();

       if(subtypeList != null) {
         for(int i=0; i<subtypeList.size(); i++) {
           EntitySubtypeDef subtype = (EntitySubtypeDef)subtypeList.get(i);
           subtype.getEntityProperties();
           dao.registerSubtype(subtype, parentDir);
         }
       }
     }

     if(!nonEmptyXml) {
       throw new SwlibMetadataException("XML file "+path+" does not specify any type or subtype");
     }
  }

  /**
   * Rejects a URL with a null or empty path before opening anything. The path string is reused
   * only in error messages.
   */
  private SoftLibDef parseXml(URL url) throws SwlibMetadataException
  {
    InputStream is1 = null, is2 = null;
    String path = url.getPath();

    if((path == null) || ("".equals(path))) {
      throw new SwlibMetadataException("Error getting path for "+url+" for parsing");
    }

    try {
      is1 = url.openStream();
    } catch (IOException e) {
      throw new SwlibMetadataException("Error opening stream "+path+" for parsing");
    }
  
    // A second stream is needed because schema validation consumes the first and the unmarshaller
    // reads the second.
    try {
      is2 = url.openStream();
    } catch(IOException e) {
      // Closes the already opened stream so that it does not leak when the second open fails.
      closeQuietly(is1);
      throw new SwlibMetadataException("Error opening stream "+path+" for parsing");
    }

    // Both streams are closed here once validateAndParseXml is done with them.
    try {
      return validateAndParseXml(is1, is2, path);
    } finally {
      closeQuietly(is1);
      closeQuietly(is2);
    }
  }

  /**
   * Mirrors the URL variant but reads from the filesystem. Both streams are closed in the finally
   * block, whether parsing succeeds or throws.
   */
  private SoftLibDef parseXml(String path) throws SwlibMetadataException
  {
    InputStream is1 = null, is2 = null;
   
    try {
         is1 = new FileInputStream(path);
    } catch (IOException e) {
      throw new SwlibMetadataException("Error opening file "+path+" for parsing");
    }

    try {
       is2 = new FileInputStream(path);
   } catch(IOException e) {
      closeQuietly(is1);
      throw new SwlibMetadataException("Error opening file "+path+" for parsing");
   }

   try {
     return validateAndParseXml(is1, is2, path);
   } finally {
     closeQuietly(is1);
     closeQuietly(is2);
   }
  }

  /**
   * Closing errors are discarded so that cleanup in a finally block cannot replace the exception
   * already being thrown.
   */
  private static void closeQuietly(InputStream is)
  {
    if (is != null) {
      try {
        is.close();
      } catch (IOException e) {
        // ignore
      }
    }
  }


  /**
   * Schema validation on is1 must pass before is2 is unmarshalled. Any exception raised along the
   * way is logged and rethrown wrapped in SwlibMetadataException.
   */
  private SoftLibDef validateAndParseXml(InputStream is1, InputStream is2, String path) throws SwlibMetadataException {

    ValidationEventCollector vEventCollector = null;
    SoftLibDef subtypes = null;

    try  {

      XMLSchemaValidator v = new XMLSchemaValidator();
      // The schema is named by a classpath-style resource path, so it has to be packaged with the
      // classes.
      v.validateXML(is1, "oracle/sysman/emgc/provision/impl/component/metadata/schema/swlib.xsd");

      if (!v.isValid()) {
        List<String> errors = v.getErrors();
        LOGGER.error("syntax validation failed for xml: " + path);

        for (int i = 0; i < errors.size(); i++) {
          LOGGER.error(errors.get(i));
        }
        // Replaces, rather than appends to, the list that importXml just created, so callers see
        // only the schema messages.
        m_errors = errors;
        throw new SwlibMetadataException("syntax validation failed for xml: " + path);
      }

      // Parse the XML
      JAXBContext jc = JAXBContext.newInstance("oracle.sysman.emgc.provision.impl.component.metadata.schema",getClass().getClassLoader());

      Unmarshaller unmarshaller = jc.createUnmarshaller();

      // A custom handler to grab errors/events.
      vEventCollector = new ValidationEventCollector();
      // Collects JAXB validation events so the catch block can report them.
      unmarshaller.setEventHandler(vEventCollector);

      // The unmarshaller returns the root wrapped in a JAXBElement, so the SoftLibDef is read from
      // getValue.
      JAXBElement<SoftLibDef> root = (JAXBElement)unmarshaller.unmarshal(is2);

      subtypes = root.getValue();

      return subtypes;

    } catch (Exception xcp) {
      // if there are any errors from unmarshaller, print out all of them
      printEvents(vEventCollector);
      // Besides printing the stack trace, the cause is kept inside the thrown
      // SwlibMetadataException.
      xcp.printStackTrace();

      throw new SwlibMetadataException(xcp);
    }
  }
   
  public List<String> getErrors()
  {
    return m_errors;
  }

  /**
   * The collector is null when the failure happens before the unmarshaller is set up, and then
   * nothing is reported.
   */
  private void printEvents(ValidationEventCollector v)
  {
    if(LOGGER.isDebugEnabled()) {
      LOGGER.debug("printEvents");
    }

    ValidationEvent[] ve = null;
    // if there are any errors from unmarshaller, print out all of them
    if (v != null) {
      ve = v.getEvents();
    }
    
    if (ve != null) {
      for (int i=0; i < ve.length; i++) {
        if(LOGGER.isDebugEnabled()) {
          LOGGER.debug(ve[i].getMessage());
        }
        // Event messages are logged only at debug level, but linked exceptions are printed to
        // standard error whatever the log level.
        Throwable th = ve[i].getLinkedException();
        if (th != null) {
          th.printStackTrace();
        }
      }
    }
  }

  /**
   * For logging
   */
  static Category LOGGER;
}
