/*
 * Caches service type metadata read from XML rows in the gc_opc_services table, keyed by service
 * type, along with a map from service type to the text of its disaster recovery association tag.
 * getInstance loads the cache lazily while it is empty, and refreshCache reloads it
 * unconditionally. Both build a fresh instance under a shared lock, fill it with uploadMetaData,
 * and only then assign it to the volatile static field, so readers never see a half-filled map.
 * uploadMetaData unmarshals each row with JAXB, then parses the same XML again with DOM to find
 * the disaster recovery tag. A failure on one row is written to the instance log buffer, and
 * loading goes on with the next row.
 */
package oracle.sysman.ssa.cloudapi.servicedata;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ServiceTypeUtil
{
	/**
	 * Replaced as a whole on each load and not changed after it is published. The class-init value
	 * has empty maps, so the first getInstance call triggers a load.
	 */
	protected volatile static ServiceTypeUtil instance = new ServiceTypeUtil();

	/**
	 * Keyed by getServiceType() of each unmarshalled object. A later row with the same key
	 * replaces the earlier entry.
	 */
	private Map<String, ServiceTypeMetaData> serviceTypeData= new HashMap<String, ServiceTypeMetaData>();
	private Map<String, String> serviceTypeDRA       = new HashMap<String, String>();

	private static final Object LOCK = new Object();
	private static Logger logger = Logger.getLogger(ServiceTypeUtil.class);
	/**
	 * Per instance, so each load or refresh starts with an empty buffer. getLogMsg hands out this
	 * live buffer.
	 */
	private StringBuffer logMsg = new StringBuffer();
	/**
	 * Static, so it keeps adding entries across every load and refresh, and nothing shown clears
	 * it.
	 */
	private static StringBuilder staticLogMsgs= new StringBuilder();

	private static final String ServiceTypeXSDFile = "oracle/sysman/emInternalSDK/ssa/cloudapi/servicetype/ServiceTypeMetaDataSchema.xsd";
    private static final String SELECT_ALL_XMLS_QUERY    = "select xml,plugin_id, plugin_version,target_type from gc_opc_services";
    private static final String DR_ASSOC_TAG             = "disaster_recovery_assoc";
    private static final String XMLNS                    = "xmlns";
    private static final String FADR                     = "fadr";
    private static final String SVC_TYPE_META_DATA       = "ServiceTypeMetaData";
    private static final String LOAD_EXCEPTION_LOG_MSG   = " during the loading of the service type net data XML files";
    private static final String LOAD_EXCEPTION_CONTINUE_LOG_MSG   = "\n ->        Exception during the loading of a Service-type Meta data XML file. Continuing.";

	private ServiceTypeUtil()
	{
	}

	public static ServiceTypeUtil getInstance()
	{
		// The fast path reads without locking. The emptiness check is repeated inside the lock so
		// that threads which all saw an empty cache trigger only one load. A load that yields no
		// rows, such as after a connection failure, leaves the map empty, so the next call tries
		// again.
		ServiceTypeUtil result = instance;
		if(instance.serviceTypeData == null || instance.serviceTypeData.isEmpty()) 
		{
			synchronized(LOCK) {
				if(instance.serviceTypeData == null || instance.serviceTypeData.isEmpty()){
						logger.info("ServiceTypeUtil: calling uploadMetaData on singleton");
						staticLogMsgs.append("ServiceTypeUtil: calling uploadMetaData on singleton at " + RestHelper.formateISO8601DateToUtcString(new Date(System.currentTimeMillis())) + ".");
						// The instance is filled completely before the volatile assignment
						// publishes it to other threads.
						final ServiceTypeUtil tempInstance = new ServiceTypeUtil();
						tempInstance.uploadMetaData();
						instance = tempInstance;
						result = instance;
				}
			}
		}
		return result;
	}

	/**
	 * Reloads even when the cache is full. If the reload finds nothing, the published cache
	 * becomes empty, and the next getInstance call loads again.
	 */
	public static void refreshCache() 
	{
		logger.info("ServiceTypeUtil: refreshCache() called");
		synchronized(LOCK) 
		{
			final ServiceTypeUtil tempInstance = new ServiceTypeUtil();
			tempInstance.uploadMetaData();
			instance = tempInstance;
			logger.info("ServiceTypeUtil: cache refreshed");
			staticLogMsgs.append("ServiceTypeUtil: cache refreshed at " + RestHelper.formateISO8601DateToUtcString(new Date(System.currentTimeMillis())) + ".");
		}
		
	}

	/**
	 * Returns a new set, so callers can change it without touching the cache. A null key, if one
	 * was stored, is left out.
	 */
	public Set<String> getSupportedServiceTypes( ){
		Set<String> supportedTypes = new HashSet<String>();
		for(String data : serviceTypeData.keySet()){
			if(data==null){
			  continue;
          }
			supportedTypes.add(data);
		}
	    return supportedTypes;
	}
	
	/**
	 * Maps each lowercased name to its stored spelling, for example "MyType" to "mytype" ->
	 * "MyType". Locale.ENGLISH keeps the lowercasing the same whatever the default locale is.
	 * Names that differ only by case collide, and the one iterated last wins.
	 */
	public Map<String, String> getSupportedServiceTypeLowerAndActualCaseMap()
	{
		Map<String, String> supportedTypes = new HashMap<String, String>();
		for(String data : serviceTypeData.keySet()){
			if(data==null){
				continue;
		    }
			supportedTypes.put(data.toLowerCase(Locale.ENGLISH), data);
		}
	    return supportedTypes;
	}


	public ServiceTypeMetaData getServiceTypeMetaData(String serviceType)
	{
		return serviceTypeData.get(serviceType);
	}

	/**
	 * Gives the same result as a direct map lookup. It returns null when no matching tag was
	 * recorded for the type, or when serviceType is null.
	 */
	public String getServiceTypeDRA(String serviceType)
	{
		for(String svcType :serviceTypeDRA.keySet()){
			if(svcType.equals(serviceType)){
				return serviceTypeDRA.get(serviceType);
			}
		}
		return null;
	}

	public StringBuffer getLogMsg()
	{
		return logMsg;
	}

	/**
	 * Renders the full stack trace as text so it can be appended to logMsg.
	 */
	private String getStackTrace(final Throwable aThrowable)
	{
		final Writer result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		aThrowable.printStackTrace(printWriter);
		return result.toString();
	}

	/**
	 * Fills this instance's two maps. If the connection, JAXB context or unmarshaller cannot be
	 * created, it returns early and both maps stay empty.
	 */
	private void uploadMetaData()
	{
		logMsg.append(" **************      START OF XML FILE UPLOAD         **************      ");
		logger.info(" **************      START OF XML FILE UPLOAD         **************      ");
		Connection conn = null;
		try {
			conn = ConnectionService.getInstance().getPrivateConnection();
		} catch (SQLException e) {
				logger.severe( "SQL Exception while getting Connection in uploadMetadata().Returning");
				return;
		}
		if (conn == null) {
			logger.severe( "Connection object is null.Returning");
			return;
		}
		PreparedStatement pst = null;
		JAXBContext jaxbContext;
		try {
			jaxbContext = JAXBContext.newInstance("oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype");
		} catch (JAXBException e) {
			logger.severe( "JAXBException while creating new instance of JAXBContext.Returning");
			return;
		}
		Unmarshaller unMarshaller;
		try {
			unMarshaller = jaxbContext.createUnmarshaller();
		} catch (JAXBException e) {
			logger.severe( "JAXBException while creating unMarshaller.Returning");
			return;
		} 
		SchemaFactory schemaFac = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
		InputStream xsdFileStream = Thread.currentThread()
			    .getContextClassLoader().getResourceAsStream(ServiceTypeXSDFile);
		Schema sysConfigSchema;
		// If the schema cannot be built, the SAXException is only logged, and unmarshalling then
		// runs without validation.
		if (schemaFac != null) 
		{
			try {
				sysConfigSchema = schemaFac.newSchema(new StreamSource(xsdFileStream));
				unMarshaller.setSchema(sysConfigSchema);
			} catch (SAXException e) 
			{
				logger.info( "JException while setting Schema in Unmarshaller");
			} finally {
				// Runs whether or not the schema was built. The stream is null when the XSD
				// resource is not on the classpath.
				if (xsdFileStream != null) {
					try {
						xsdFileStream.close();
					} catch (IOException e) {
						logger.info( "IOException while closing schema stream");
					}
				}
			}
		}
		ResultSet rs = null;
		try {
			pst = conn.prepareStatement(SELECT_ALL_XMLS_QUERY);
			rs = pst.executeQuery();
			// Each row has its own try block, so one malformed XML is logged and skipped while the
			// other rows still load.
			while (rs.next()) 
			{
				try {
					Clob xml = rs.getClob(1);
					String plugin_id = rs.getString(2);
					String plugin_version = rs.getString(3);
					String target_type = rs.getString(4);
					String file = null;
					Reader xmlReader = xml.getCharacterStream();
					ServiceTypeMetaData object = 
							(ServiceTypeMetaData) unMarshaller.unmarshal(xmlReader);
					String serviceType = object.getServiceType();
					// The query has no ORDER BY, so when service types are duplicated, which row
					// ends up in the cache depends on the order the database returns them.
					if(serviceTypeData.get(serviceType) != null)
					{
						logMsg.append("serviceType=" + serviceType + " already exists in cache.This should not happen.Overwriting");
						logger.info( "serviceType=" + serviceType + " already exists in cache. Overwriting");
					}
					serviceTypeData.put(serviceType, object);
					logMsg.append(" *********** Meta-data found and parsed for serviceType=" + serviceType + 
							",plugin_id="+plugin_id + "plugin_version="+plugin_version + "target_type="+target_type  +"********** ");
					logger.info( " *********** Meta-data found and parsed for serviceType=" + serviceType + 
							",plugin_id="+plugin_id + "plugin_version="+plugin_version + "target_type="+target_type + ". XML="+xml.getSubString(1,(int)xml.length()) + ".********** ");
					// A second, DOM-based parse reads the raw elements to find the disaster
					// recovery tag.
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					// external entities are not resolved while parsing the stored XML
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					factory.setExpandEntityReferences(false);
					DocumentBuilder builder = factory.newDocumentBuilder();
					Document doc = builder.parse(new InputSource(xml.getCharacterStream()));
					NodeList children = doc.getChildNodes();
					Node node = null;
					NodeList stmdChildren = null;
					Node stmdNode = null;
					String name = null;
					// Only direct children of the document are checked, and getNodeName returns
					// the qualified name, so a prefixed ServiceTypeMetaData element would not
					// match.
					for (int i = 0; i < children.getLength(); i++) 
					{
						node = children.item(i);
						if (node.getNodeName().equals(SVC_TYPE_META_DATA)) 
						{
							stmdChildren = node.getChildNodes();
							for (int j = 0; j < stmdChildren.getLength(); j++) 
							{
								stmdNode = stmdChildren.item(j);
								if (stmdNode.getNodeName().equals(DR_ASSOC_TAG)) 
								{
									NamedNodeMap map = stmdNode.getAttributes();
									if(map != null)
									{
										Node xmlnsNode = map.getNamedItem(XMLNS);
										// The default factory is not namespace-aware, so xmlns
										// appears as a plain attribute. For example,
										// <disaster_recovery_assoc
										// xmlns="fadr">X</disaster_recovery_assoc> stores "X" for
										// the service type, while the same tag with any other
										// xmlns value, or none, is ignored.
										if(xmlnsNode != null && xmlnsNode.getNodeValue().equals(FADR))
										{
											serviceTypeDRA.put(serviceType, stmdNode.getTextContent());
										}
									}
								}
							}
						}
					}
				} catch (SQLException e) {
					logger.severe( "SQLException" + LOAD_EXCEPTION_LOG_MSG);
					logMsg.append(LOAD_EXCEPTION_CONTINUE_LOG_MSG);
					logMsg.append(getStackTrace(e));
				} catch (JAXBException e) {
					logger.severe( "JAXBException" + LOAD_EXCEPTION_LOG_MSG);
					logMsg.append(LOAD_EXCEPTION_CONTINUE_LOG_MSG);
					logMsg.append(getStackTrace(e));
				} catch (ParserConfigurationException e) {
					logger.severe( "ParserConfigurationException" + LOAD_EXCEPTION_LOG_MSG);
					logMsg.append(LOAD_EXCEPTION_CONTINUE_LOG_MSG);
					logMsg.append(getStackTrace(e));
				} catch (SAXException e) {
					logger.severe( "SAXException" + LOAD_EXCEPTION_LOG_MSG);
					logMsg.append(LOAD_EXCEPTION_CONTINUE_LOG_MSG);
					logMsg.append(getStackTrace(e));
				} catch (IOException e) {
					logger.severe( "IOException" + LOAD_EXCEPTION_LOG_MSG);
					logMsg.append(LOAD_EXCEPTION_CONTINUE_LOG_MSG);
					logMsg.append(getStackTrace(e));
				}
			}
		} catch (SQLException e) {
			logger.severe( "SQLException during the loading of the Service-type Meta data XML files");
			logMsg.append("\n ->        Exception during the loading of the Service-type Meta data XML files");
			logMsg.append(getStackTrace(e));
		} 
		finally{
			// Closes resources in the reverse order of opening, skipping any that were never
			// created.
			if(rs != null){
				JDBCUtil.close(rs);
			}
			if(pst != null){
				JDBCUtil.close(pst);
			}
			if(conn!= null){
				JDBCUtil.close(conn);
			}
		}
		logMsg.append(" **************      END OF XML FILE UPLOAD         **************      ");
		logger.info(" **************      END OF XML FILE UPLOAD         **************      ");
	}

	/**
	 * Returns a snapshot string of the messages collected across all loads so far.
	 */
	public static String getStaticLogMsgs()
	{
		return staticLogMsgs.toString();
	}
}
