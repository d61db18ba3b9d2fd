/*
 * Loads configuration templates and saves them, either through JAXB streams or through the
 * software library repository. Templates are read from an input stream, a file, the software
 * library or the classpath. Each of these routes ends in the InputStream overload, which parses
 * through JaxbAdaptor. Saving marshals to a Writer or OutputStream, or marshals to UTF-8 bytes and
 * passes them to SoftwareLibraryUtil together with metadata. The repository connection and user
 * given at construction are shared state, passed unchanged to every SoftwareLibraryUtil call.
 */
package oracle.sysman.pp.common.config.impl;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URL;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBException;

import oracle.sysman.pp.common.config.api.ConfigurationManager;
import oracle.sysman.pp.common.config.api.ConfigurationTemplate;
import oracle.sysman.pp.common.config.api.ConfigurationTemplateMetadata;
import oracle.sysman.pp.common.config.exception.ConfigurationException;
import oracle.sysman.pp.common.config.util.SoftwareLibraryUtil;
import oracle.sysman.pp.common.config.xml.JaxbAdaptor;

import org.apache.log4j.Category;

public class ConfigurationManagerImpl implements ConfigurationManager {
    private static Category LOGGER=Category.getInstance(ConfigurationManagerImpl.class);
    private Connection conn=null;
    private String repUser=null;
    /**
     * The connection and user are stored as given and are not checked. Null values only fail
     * later, inside SoftwareLibraryUtil calls.
     */
    public ConfigurationManagerImpl(Connection repConn,String repUser) {
        conn=repConn;
        this.repUser=repUser;
    }
    
    @Override
    public ConfigurationTemplate getConfiguration(InputStream is)
    throws ConfigurationException
    {
        ConfigurationTemplate configTmpl=null;
        // A null stream returns null instead of throwing. JAXB and IO failures are logged and
        // wrapped in ConfigurationException.
        if(is!=null){
        try{
            // The stream is not closed here, so the caller that opened it keeps ownership.
            configTmpl=JaxbAdaptor.instance().unmarshall(is);
        }catch(JAXBException e){LOGGER.error("JAXBException in unmarshalling",e);throw new ConfigurationException(e);}
          catch(IOException e){LOGGER.error("IOException in unmarshalling",e);throw new ConfigurationException(e);}
        }
        return configTmpl;
    }

    @Override
    public ConfigurationTemplate getConfiguration(File loc)
    throws ConfigurationException
    {
        // A null file returns null. A missing file is wrapped in ConfigurationException.
        if(loc!=null){
            try{
              // The stream opened here is closed once the template has been read.
              InputStream is=new FileInputStream(loc);
              try{
                return getConfiguration(is);
              }finally{
                try{is.close();}catch(IOException e){LOGGER.debug("Exception closing template file stream",e);}
              }
            }catch(FileNotFoundException e){LOGGER.error("FileNotFoundException in unmarshalling",e);throw new ConfigurationException(e);}
        }
        return null;
    }
    
    @Override
    public ConfigurationTemplate getConfiguration(String swLibLoc, String configName)
    throws ConfigurationException
    {
        LOGGER.debug("Invoking SoftwareLibraryUtil:getConfigurationTemplateData for configuration name: "+configName+" at software library location: "+swLibLoc);
        // If the library returns no stream, a ConfigurationException naming the configuration and
        // location is thrown.
        InputStream is=SoftwareLibraryUtil.instance().getConfigurationTemplateData(conn, repUser, swLibLoc, configName);
        if(is!=null){
          //building buffer from input stream
          StringBuffer sb=new StringBuffer();
          // is is reassigned to a byte-array stream below, so this reference keeps the original
          // library stream for closing in finally.
          InputStream libStream=is;
          try{
            int ch;
			// The stream is decoded as UTF-8 before being re-encoded as UTF-8 below.
			Reader reader=new InputStreamReader(is,"UTF-8");
			// Every character is read until end of stream, so the whole template is held in memory
			// before parsing.
			while ((ch = reader.read()) != -1)
            {
              sb.append((char) ch);
            }
            // Buffering lets the XML be logged before parsing; if reading fails partway, an
            // exception is raised.
            is=new ByteArrayInputStream(sb.toString().getBytes("UTF-8"));
          }catch(IOException e){LOGGER.error("Exception during reading software library component stream",e);throw new ConfigurationException(e);}
          finally{try{libStream.close();}catch(IOException e){LOGGER.debug("Exception closing software library component stream",e);}}
          LOGGER.debug("XML read from the software library component: "+sb.toString());
          System.out.println(sb.toString());
          // The buffered copy is parsed, not the library stream, which by now is already closed.
          return getConfiguration(is);
        }
        else
          throw new ConfigurationException("NULL Input stream from software libarary component: "+configName+" at location: "+swLibLoc);
    }

    /**
     * The metadata's path, type, ID, GUID, version and description come from the template itself;
     * only the name, deployment procedure GUID, OUI ID, ARU ID and platform description come from
     * the caller.
     */
    public void storeConfiguration(ConfigurationTemplate configTmpl,String configName,String dpGUID,String ouiID,String aruID,String  platformDesc)
    throws ConfigurationException
    {
        if(configTmpl!=null){
            ConfigurationTemplateMetadata metadata=buildMetadata(configName,configTmpl.getSwLibLoc(),configTmpl.getProvisionType(),dpGUID,ouiID,aruID,platformDesc,configTmpl.getID(),configTmpl.getGUID(),configTmpl.getVersion(),configTmpl.getDescription());
            storeConfiguration(configTmpl,metadata);
        }else
            throw new ConfigurationException("NULL configuration template, cannot save to software library");
    }
    
    @Override
    public void storeConfiguration(ConfigurationTemplate configTmpl,ConfigurationTemplateMetadata metadata)
    throws ConfigurationException
    {
    // Any failure, including a ConfigurationException from marshalling or saving, is logged and
    // reported to the caller as a ConfigurationException.
    try{
        StringWriter sw=new StringWriter();
        //Create xml from the configuration template
        storeConfiguration(configTmpl, sw);
        // The XML text is re-encoded as UTF-8 bytes before being given to the software library.
        ByteArrayInputStream bais=new ByteArrayInputStream(sw.getBuffer().toString().getBytes("UTF-8"));
        SoftwareLibraryUtil.instance().saveConfiguration(bais, conn, repUser, metadata);
    }catch(ConfigurationException e){
        // Only the message is logged, without the stack trace, before the original exception is
        // thrown again.
        LOGGER.error(e.getMessage());
        throw e;
    }catch(Exception e){
        LOGGER.error(e.getMessage());
        throw new ConfigurationException(e);
    }
    }

    @Override
    public void storeConfiguration(ConfigurationTemplate configTmpl, Writer out)
    throws ConfigurationException
    {
        // A null template is a no-op, and nothing is written to out.
        if(configTmpl!=null){
        try{
            JaxbAdaptor.instance().marshall(configTmpl,out);
        }catch(JAXBException e){LOGGER.error("JAXBException in marshalling",e);throw new ConfigurationException(e);}
          catch(IOException e){LOGGER.error("IOException in marshalling",e);throw new ConfigurationException(e);}
        }
    }

    @Override
    public void storeConfiguration(ConfigurationTemplate configTmpl,
            OutputStream out) throws ConfigurationException {
        // As with the Writer overload, a null template is ignored and no exception is thrown.
        if(configTmpl!=null){
            try{
                JaxbAdaptor.instance().marshall(configTmpl,out);
            }catch(JAXBException e){LOGGER.error("JAXBException in marshalling",e);throw new ConfigurationException(e);}
              catch(IOException e){LOGGER.error("IOException in marshalling",e);throw new ConfigurationException(e);}
            }

    }
    @Override
    public List<ConfigurationTemplateMetadata> findConfigurations(String dpGUID, String type, String ouiId, String aruId) throws ConfigurationException {
        // Filtering by these four values is done entirely inside SoftwareLibraryUtil.
        return SoftwareLibraryUtil.instance().getConfigurationTemplateMetadataList(conn,repUser,dpGUID, type, ouiId, aruId);
    }
    @Override
    public List<ConfigurationTemplateMetadata> findConfigurations(String type, String aruId) throws ConfigurationException {
        // The deployment procedure GUID and OUI ID are passed as null. How null filters are
        // treated is decided by SoftwareLibraryUtil.
        return findConfigurations(null,type,null,aruId);
    }
    @Override
    public Connection getRepositoryConnection(){return conn;}
    @Override
    public String getRepositoryUser(){return repUser;}

    @Override
    public ConfigurationTemplateMetadata buildMetadata(String name,String path,String type,String dpGUID,String ouiID,String aruID,String platformDesc,String id,String guid,String version,String description)
    {
        // This is a direct field mapping with no validation, so null arguments are stored as null.
        ConfigurationTemplateMetadataImpl meta=new ConfigurationTemplateMetadataImpl();
        meta.setConfigurationName(name);
        meta.setConfigurationPath(path);
        meta.setConfigurationType(type);
        meta.setDeplProcGuid(dpGUID);
        meta.setOuiId(ouiID);
        meta.setAruId(aruID);
        meta.setPlatformDesc(platformDesc);
        meta.setConfigurationId(id);
        meta.setConfigurationGuid(guid);
        meta.setConfigurationVersion(version);
        meta.setConfigurationDescription(description);
        return meta;
    }

    @Override
    public ConfigurationTemplate getConfigurationFromJar(String xmlPath) throws ConfigurationException{
        //try to construct the path just in case we are dealing with just the filename
        if(xmlPath!=null && xmlPath.indexOf("/")==-1)
            xmlPath="oracle/sysman/pp/common/config/xml/"+xmlPath;
        // Tracing the two rules: "t.xml" has no slash, so it gets the package's xml resource
        // folder prefix and a leading slash. "a/t.xml" becomes "/a/t.xml", and "/a/t.xml" is left
        // unchanged. The leading slash makes Class.getResource look from the classpath root
        // instead of relative to this class's package.
        if(xmlPath!=null && !xmlPath.startsWith("/"))
            xmlPath="/"+xmlPath;
        // getResource returns null for a missing resource, which is reported as a
        // ConfigurationException.
        URL url=xmlPath==null?null:ConfigurationManagerImpl.class.getResource(xmlPath);
        // A null path also ends here, with a message that shows null as the path.
        if(url==null)
            throw new ConfigurationException("Configuration template not found on classpath: "+xmlPath);
        try{
         // The stream is opened here and closed in finally after parsing, even if parsing throws.
         InputStream is=url.openStream();
         try{
           return getConfiguration(is);
         }finally{
           try{is.close();}catch(IOException e){LOGGER.debug("Exception closing classpath template stream",e);}
         }
        }catch(IOException e){
            LOGGER.error("IOException in obtaining the xml file from jar",e);
            throw new ConfigurationException(e);
        }
    }
    
    @Override
    public ConfigurationTemplate buildConfiguration(ConfigurationTemplateMetadata metadata) throws ConfigurationException{
        //Using some of the information from metadata to prepare the configuration template
        ConfigurationTemplateImpl config=new ConfigurationTemplateImpl(); 
        // metadata must be non-null; a null argument fails here with NullPointerException.
        config.setDescription(metadata.getConfigurationDescription());
        config.setGUID(metadata.getConfigurationGuid());
        config.setID(metadata.getConfigurationId());
        config.setName(metadata.getConfigurationName());
        config.setSwLibLoc(metadata.getConfigurationPath());
        config.setProvisionType(metadata.getConfigurationType());
        config.setVersion(metadata.getConfigurationVersion());
        // The release version is a fixed literal and is not taken from the metadata.
        config.setReleaseVersion("11.2.0.0.0");
        // The version date is the current local time, formatted as year-month-day, an underscore,
        // then hour-minute. Because of hh, the hour uses a 12-hour clock.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd_hh-mm");
        config.setVersionDate(sdf.format(new Date()));
        config.setDescription(metadata.getConfigurationDescription());
        // addPlatform is given the ARU ID first and then the OUI ID.
        config.addPlatform(metadata.getAruId(), metadata.getOuiId());
        return config;
    }

}
