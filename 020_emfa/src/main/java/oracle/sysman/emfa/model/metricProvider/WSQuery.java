package oracle.sysman.emfa.model.metricProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Callable;

import javax.xml.namespace.NamespaceContext;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPBodyElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Dispatch;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import oracle.j2ee.ws.common.jaxws.ServiceDelegateImpl;
import oracle.j2ee.ws.saaj.soap.MessageFactoryImpl;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.app.SDKUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.BaseMetricBatchProvider;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricQueryMetadata;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.metric.MetricTargetDetail;
import oracle.sysman.emSDK.emd.dtd.ColumnDescriptor;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.Property;
import oracle.sysman.emSDK.emd.dtd.QueryDescriptor;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.repoless.TargetManager;
import oracle.sysman.emSDK.repoless.TargetNotFoundException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.util.LinkedMultiMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * 
 * unit of work for metric collection class to perform a dispatch for one web service call.
 * It stores all information necessary to construct the dispatch and call in the constructor
 * or other initialization methods.   
 * 
 *
 */

class WSQuery implements Callable<WSQuery>
{
	private static final Logger s_log = 	Logger.getLogger(WSQuery.class);
	
	private static final String CREDENTIAL_STORE_KEY = "em-csf-key";
	private static final String RESULT_USER_DATA_KEY= "resultID";

	// output to metric collection when call is complete
	private BaseMetricBatchProvider.MetricQueryOutput m_queryOutput;

	// target to query (should be FusionApplicationSuite)
	private TargetInstance m_targetInstance;

	// metadata from metric query descriptor and associated virtual descriptor associated with this metric
	private MetricQueryMetadata  m_metadata;

	// dispatch for web service call
	private Dispatch<SOAPMessage> m_dispatch;

	// web service column name (ws names nsprefix:colname) to and ordered map (in column order) of above column name to column descriptors for metrics  
	private LinkedMultiMap<String, ColumnData> m_orderedColumns;

	// namespace context for xpath query
	private NamespaceContext m_nsContext ;

	// *** parsed values from metric query descriptor 
	
	// web service name e.g., ListCompartment
	private String m_webserviceOperation;

	// web service method sig value e.g., compartmentName,lifeCycleState
	private  String m_signature;

	// web service method arguments  e.g.,
	/*
	 <arguments>
			    <argument>
			        <name>listCompartmentRequest</name>
			        <value>
			            <item>
			                <name>compartmentName</name>
			                <value>%compartment%</value>
			            </item>
			            <item>
			                <name>lifeCycleState</name>
			                <value>%lifeCycleState%</value>
			            </item>
			        </value>
			    </argument>
			</arguments>
			
			a set of item tags from the virtual descriptor
	 */
	private  String m_arguments;

	// target namespace for messages
	private String m_targetNamespace;

	// arguments to ws call in proper order 
	private LinkedHashMap<String, String> m_webserviceArgs;

	// metric rows : return of collection task
	private List<Map<String,Object>> m_metricRows;

	// URI endpoint discerned from Fapps
	private String m_endpoint;

	/**
	 * constructor which performs all parameters parsing from the QD and Virtual descriptor and other information which will be needed by the call method.  
	 * @param queryOutput
	 * @throws TargetNotFoundException
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 * @throws XPathExpressionException
	 */
	public WSQuery(final BaseMetricBatchProvider.MetricQueryOutput queryOutput) throws TargetNotFoundException, ParserConfigurationException, SAXException, IOException, XPathExpressionException {
		m_queryOutput = queryOutput;

		// get target
		m_targetInstance = TargetManager.getInstance().getTargetInfo(queryOutput.getTargetName(), queryOutput.getTargetType());
		m_metadata = new MetricQueryMetadata();

		// extract properties from the virtual descriptor that we will need
		m_metadata.getPropertiesFromMetadata(queryOutput.getMetricQueryInput().getMetricTableName(), new MetricTargetDetail(queryOutput.getTargetName(), queryOutput.getTargetType()));

		// obtain the endpoint for the fusion applications suite
		
		m_endpoint = getEndpoint(queryOutput.getTargetName(), queryOutput.getTargetType(), queryOutput.getMetricQueryInput().getMetricTableName());
		m_arguments = m_metadata.getQueryDescrProp ("arguments");
		m_signature = m_metadata.getQueryDescrProp ("signature");
		String columnOrder = m_metadata.getQueryDescrProp ("columnOrder");
		m_webserviceOperation = m_metadata.getQueryDescrProp ("name");
		String additionalNamespaces = m_metadata.getQueryDescrProp ("additionalNamespaces");
		m_targetNamespace =	m_metadata.getQueryDescrProp ("targetNamespace");
		String rowType = m_metadata.getQueryDescrProp ("rowType");
		
		// get the arguments from the query descriptor property for the arguments

		m_webserviceArgs = computeWSArgs(m_metadata, m_arguments, m_signature);

		// The namespace context is built before createRowsFromResult and makeResultXPath use it,
		// including for the SOAP envelope prefix.
		m_nsContext = new WSNamespaceContext(m_targetNamespace, additionalNamespaces);

		// set up dispatch for the WS call
		m_dispatch = buildDispatch();
		// security is enabled unless the EMFA_USE_WS_UNSECURED system property turns it off
		String disableSecurity = System.getProperty("EMFA_USE_WS_UNSECURED");
		// Security stays on when the property is absent or "false"; any other value turns it off.
		if (disableSecurity == null || "false".equalsIgnoreCase(disableSecurity))
		{
			enableSecurity();
		}

		 // Column mappings are built last; getEndpoint above has already thrown if the descriptor
		 // cannot give an endpoint.
		 m_orderedColumns = getColumnMappings(columnOrder, rowType, queryOutput.getTargetType(), queryOutput.getMetricQueryInput().getMetricTableName());
	}

	/**
	 * get the endpoint for the services based on the QD and the target properties of Fapps
	 * @param targetName name of FAs
	 * @param targetType "FusionApplicationSuite"
	 * @param metricName (HC_ComputeResources, e.g.)
	 * @return endpoint
	 * @throws TargetNotFoundException 
	 */
	private String getEndpoint(String targetName, String targetType, String metricName) throws TargetNotFoundException
	{
		String endpointURL = null;

		TargetInstance metricTarget = TargetManager.getInstance().getTargetInfo(targetName, targetType);

		TargetMetadata mdata = TargetManager.getInstance().getNewestTargetMetadata (metricTarget.getType());
		Metric metric = mdata.getMetric(metricName);

		Vector<QueryDescriptor> qds  = metric.getQueryDescriptors();

		for (QueryDescriptor qd: qds)
		{

			if (!"OJMX".equals(qd.getFetchletId()))
			{
				// wrong type of query descriptor
				continue;
			}

			String uri = null;
			String port = null;
			String machine = null;
			String protocol = null;
			boolean foundFappsQD = false;
			
			Vector<Property> props = qd.getProperties();
			for (Property prop: props)
			{

				if ("URI".equals(prop.getName()))
				{
					uri = getProp(prop, metricTarget);
				}
				else if ("machine".equals(prop.getName()))
				{
					machine = getProp(prop, metricTarget);
				}
				else if ("port".equals(prop.getName()))
				{
					port = getProp(prop, metricTarget);
				}
				else if ("protocol".equals(prop.getName()))
				{
					protocol = getProp(prop, metricTarget);
				}
				else if ("Fapps".equals(prop.getName()))
				{
					foundFappsQD = true;
				}
				
				if (port != null && machine != null && uri != null && protocol != null && foundFappsQD)
				{
					break;
				}
			}

			// A query descriptor counts only if it is marked Fapps and resolves port, machine and
			// URI; protocol may be missing and falls back to http. The first such descriptor wins.
			if (!foundFappsQD || port == null || machine == null || uri == null)
			{
				continue;
			}
			
			if (SDKUtil.isEmpty(protocol))
			{
				protocol = "http";
			}
			endpointURL = String.format("%s://%s:%s%s", protocol, machine, port, uri);
			
			break;
		}
	
		// If no OJMX descriptor yields all parts, construction fails here instead of dispatching
		// to an empty address.
		if (SDKUtil.isEmpty(endpointURL))
		{
			throw new IllegalStateException("couldn't find build endpoint from metric query descriptor, check Fapps, port, machine, or URI");
		}

		return endpointURL;
		}
	
	/**
	 * get the value from the query descriptor properties and associated global/target/associated target properties
	 * @param qdProp
	 * @return value of property e.g., portProperty=port => "9021"
	 * @throws TargetNotFoundException 
	 */
	private String getProp(Property qdProp, TargetInstance metricTarget) throws TargetNotFoundException
	{
	
		String qdPropValue = qdProp.getContents();
		
		if (SDKUtil.isEmpty(qdPropValue))
		{
			return null;
		}
		String propValue;
		
		// Scope 0 uses the descriptor text as the literal value, scope 1 looks it up as a property
		// name on this target, and scope 9 looks it up on an associated target. A property that is
		// not found gives null, which makes getEndpoint skip that descriptor.
		int scope = qdProp.getScopeId();
		
		switch(scope)
		{
		case 0: //global

			propValue = qdPropValue;
			break;
		case 9:  // association

			Collection<TargetInstance> associatedInstances = TargetManager.getInstance().getAssociatedTargets(metricTarget.getName(), metricTarget.getType(),qdProp.getAssocName());
			if (associatedInstances.isEmpty())
			{
				throw new IllegalStateException("at least one associated target expected");
			}
			// Only the first associated target is used when there are several.
			TargetInstance assocInstance = associatedInstances.iterator().next();
			TargetProperties assocProps = assocInstance.getProperties();
			TargetProperty assocTargetProp = assocProps.findProperty(qdPropValue);

			if (assocTargetProp == null)
			{
				return null;
			}

			propValue = assocTargetProp.getValue();
			break;
		case 1: // target
			TargetProperties properties = metricTarget.getProperties();
			TargetProperty targetProp = properties.findProperty(qdPropValue);

			if (targetProp == null)
			{
				return null;
			}
			propValue = targetProp.getValue();
			break;
		default:
			throw new IllegalStateException("unhandled scope: " + scope + " for QD property : " + qdPropValue);
		}
		return propValue;
	}

	/**
	 * actual perform the dispatch task.
	 */
	@Override
	public WSQuery call() 
	{
		long profileStart = 0;
		if (s_log.isFinestEnabled())
		{
			profileStart = System.currentTimeMillis();
		}
		
		// Rows start as an empty list so that a failed call still reports empty rows to the query
		// output, never null. Every checked exception below is only logged at finer level and is
		// not rethrown.
		m_metricRows = Collections.emptyList();

		try
		{
			// make the actual WS call
			SOAPMessage results = executeWSOperation(m_webserviceOperation, m_targetNamespace, m_webserviceArgs);
			
			// covert from XML results to metric row results
			m_metricRows = createRowsFromResult(results, m_orderedColumns);
		}
		catch (ParserConfigurationException e) 
		{
			if (s_log.isFinerEnabled())
			{
				s_log.finer("couldn't execute web service", e);
			} 
		} 
		catch (SAXException e) 
		{
			if (s_log.isFinerEnabled())
			{
				s_log.finer("couldn't execute web service", e);
			} 
		} 
		catch (IOException e) 
		{
			if (s_log.isFinerEnabled())
			{
				s_log.finer("couldn't execute web service", e);
			} 
		} 
		catch (SOAPException e) 
		{
			if (s_log.isFinerEnabled())
			{
				s_log.finer("couldn't execute web service", e);
			} 
		}
		catch (WebServiceException e) 
		{
			if (s_log.isFinerEnabled())
			{
				s_log.finer("couldn't execute web service", e);
			} 
		}

		if (s_log.isFinestEnabled())
		{
			long profileEnd = System.currentTimeMillis();
			s_log.finest(String.format("metric collection call time: %d", profileEnd - profileStart));
		}

		// The output is always set, on success or failure, before returning, so the batch provider
		// sees a result for each query.
		m_queryOutput.setMetricRows(m_metricRows);
		return this;
	}

	/**
	 * parse the response SOAP messages to get the data and the columns
	 * @param response
	 * @param columnMappings 
	 * @return
	 * @throws SOAPException 
	 */
	private List<Map<String,Object>> createRowsFromResult(final SOAPMessage response, final LinkedMultiMap<String, ColumnData> columnMappings) throws SOAPException
	{
		List<Map<String,Object>> returnResults = new ArrayList<Map<String, Object>>();

		SOAPBody responseBody = response.getSOAPBody();
		XPath xpath = XPathFactory.newInstance().newXPath();
		xpath.setNamespaceContext(m_nsContext);

		for (String rowTypePath: columnMappings.keySet())
		{
			String resultXPath = makeResultXPath(rowTypePath);

			try
			{
				XPathExpression rowExpr = xpath.compile(resultXPath);
				NodeList rowElements = (NodeList) rowExpr.evaluate(responseBody, XPathConstants.NODESET);
				for (int i = 0; i < rowElements.getLength(); i++)
				{
					Element m = (Element) rowElements.item(i);
					Map<String,Object> resultMap = new HashMap<String, Object>();
					// Each row element carries its own result map as DOM user data, so column
					// values found later by XPath can walk up the parent chain to the row they
					// belong to. The same map object is also added to the returned list, so values
					// put in through the node show up in the result.
					m.setUserData(RESULT_USER_DATA_KEY, resultMap, null);
					returnResults.add(resultMap);
				}

				List<ColumnData> cols = columnMappings.get(rowTypePath);

				for (ColumnData col: cols)
				{
					ColumnDescriptor colDescriptor = col.getColDescriptor();
					// The column XPath is the row XPath plus the column's web service name, e.g.
					// row "/ns:list" and column "ns:name" give
					// "/soap:Envelope/soap:Body/ns:list/ns:name". Each matching node is tied back
					// to its row through the user data set above, so the order of matches does not
					// matter.
					String columnExpression = resultXPath + '/' + col.getWsColType();

					try
					{
						XPathExpression colExpr = xpath.compile(columnExpression);
						NodeList nodes = (NodeList) colExpr.evaluate(responseBody, XPathConstants.NODESET);
						for (int i = 0; i < nodes.getLength(); i++)
						{
							addMetric(nodes.item(i), colDescriptor);
						}
					}
					catch (XPathExpressionException e)
					{
						if (s_log.isFinerEnabled())
						{
							s_log.finer("couldn't use column xpath for " + columnExpression, e);
						} 
					}
				}
			}
			catch (XPathExpressionException e)
			{
				if (s_log.isFinerEnabled())
				{
					s_log.finer("couldn't use result xpath for" + rowTypePath, e);
				} 
			}

		}

		// Row elements that matched no column value still have an empty map; they are dropped here
		// so an empty row is never handed to the metric collection. If every row is empty the
		// returned list is empty, not null.
		Iterator<Map<String, Object>> i = returnResults.iterator();
		while (i.hasNext())
		{
			Map<String, Object> result = i.next();
			if (result.isEmpty())
			{
				i.remove();
			}
		}

		return returnResults;
	}
	/**
	 * make xpath which locates the row of interest in the table of results
	 * @param colPath
	 */
	private String makeResultXPath(String colPath)
	{
		String resultXpath = colPath;
		// A trailing slash is removed so that appending "/" plus the column name does not make
		// "//", which in XPath would mean any descendant.
		if (resultXpath.endsWith("/"))
		{
			resultXpath = resultXpath.substring(0, resultXpath.length() - 1);
		}
		// The envelope prefix comes from the namespace context, so that context must map the SOAP
		// 1.1 envelope namespace or the XPath gets "null:Envelope" and fails to compile.
		String soapPrefix = m_nsContext.getPrefix("http://schemas.xmlsoap.org/soap/envelope/");

		// "/soap:Envelope/soap:Body"
		final StringBuilder buf = new StringBuilder();
		buf.append('/').append(soapPrefix).append(":Envelope/");
		buf.append(soapPrefix).append(":Body");
		buf.append(resultXpath);

		return buf.toString();
	}

	/**
	 * driver for converting xml value 
	 * @param node
	 * @param column
	 * @return
	 */
	private Object toMetricValue(Node node, ColumnDescriptor column) 
	{
		if (node == null)
		{
			return null;
		}

		String text = node.getTextContent(); 
		Object answer = text;

		if ( column.isDate() || column.isTimestamp() )
		{
			answer = toDate(text);
		}
		else if (column.getTypeId() == 0) // numeric column
		{
			answer = toNumber(text);
		}

		return answer;
	}

	/**
	 * convert from string to number or null 
	 * @param text
	 * @return
	 */
	private Number toNumber(String text) 
	{
		if (text == null)
		{
			return null;
		}

		Number answer = null;
		try 
		{
			answer = Double.parseDouble(text);
		} 
		catch (NumberFormatException e) 
		{
			if (s_log.isFinerEnabled())
			{
				s_log.finer("unable to parse as double number: " + text, e);
			} 
		}

		return answer;
	}

	/**
	 * convert string to date or null 
	 * @param value
	 * @return
	 */
	private Date toDate(final String value) 
	{
		if (SDKUtil.isEmpty(value))
		{
			return null;
		}

		Date date = null;

		try 
		{
			// The pattern with a zone is tried first and the one without a zone is used as a
			// fallback; text matching neither gives null, and the value is then left out of the
			// row.
			final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US);
			date = format.parse(value);
		} 
		catch (ParseException e) 
		{
			// no time zone information
			try 
			{
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
				date = format.parse(value);
			} 
			catch (ParseException e2) 
			{
				if (s_log.isFinerEnabled())
				{
					s_log.finer("config parse date", e);
				} 
			}
		}

		return date;
	}


	public List<Map<String,Object>> getMetricRows()
	{
		return m_metricRows;
	}

	public BaseMetricBatchProvider.MetricQueryOutput getQueryOutput() 
	{
		return m_queryOutput;
	}

	/**
	 * store node and value into column location
	 * @param node
	 * @param colDescriptor
	 */
	private void addMetric(Node node, ColumnDescriptor colDescriptor) 
	{
		Object value = toMetricValue(node, colDescriptor);
		Map<String, Object> columns = retrieveResultMap(node);
		// Null values are not stored, so a column that failed to convert is absent from the row
		// map, not mapped to null.
		if (value != null && columns != null)
		{
			columns.put(colDescriptor.getName(), value);
		}
	}

	/**
	 * retrieve the result map from the node heirarchy
	 * @param node
	 * @return
	 */
	private Map<String, Object> retrieveResultMap(Node node) 
	{
		// Walks up from the value node until it reaches an ancestor marked as a row. A node
		// outside every row element gets null, and addMetric then drops its value.
		while (node != null)
		{
			Object data = node.getUserData(RESULT_USER_DATA_KEY);

			if (data instanceof Map)
			{
				@SuppressWarnings("unchecked")
				Map<String,Object> resultMap = (Map<String,Object>) data;
				return resultMap;
			}

			node = node.getParentNode();
		}

		if (s_log.isFinerEnabled())
		{
			s_log.finer("shouldn't happen, missing user data for node " + node);
		}

		return null;
	}

	/**
	 * internal class mapping information from column descriptor to web service responses
	 *
	 */
	private static class ColumnData
	{
		private String wsName;
		private String wsColType;
		private ColumnDescriptor colDescriptor;

		public ColumnData(String wsName, String wsColType, ColumnDescriptor colDescriptor)
		{
			super();
			this.wsName = wsName;
			this.wsColType = wsColType;
			this.colDescriptor = colDescriptor;
		}

		public String getWsName() {
			return wsName;
		}

		public String getWsColType() {
			return wsColType;
		}

		public ColumnDescriptor getColDescriptor() {
			return colDescriptor;
		}
	}

	/**
	 * get column information from the columnOrder and rowType information in the metric query descriptor
	 * @param columnOrder
	 * @param rowType
	 * @param targetType
	 * @param metricName
	 * @return
	 */
	private LinkedMultiMap<String, ColumnData> getColumnMappings(final String columnOrder, final String rowType, final String targetType, final String metricName)
	{
		TargetMetadata mdata = TargetManager.getInstance().getNewestTargetMetadata (targetType);
		Metric metric = mdata.getMetric(metricName);
		Vector<ColumnDescriptor> columns = metric.getColDescsVector();

		LinkedMultiMap<String,ColumnData > columnMappings = new LinkedMultiMap<String,ColumnData >();

		
		// columnOrder and rowType are parallel comma-separated lists: entry i of each, trimmed,
		// maps to the i-th metric column. Only the shorter length is used, capped at the number of
		// metric columns, so extra entries are ignored, and columns past the last entry are never
		// filled.
		String[] emOrderedWSResults = columnOrder.split(",");
		String[] emOrderedWSResultPaths = rowType.split(",");

		int numEMCols = columns.size();
		int numWSResults = emOrderedWSResults.length;
		int numWSResultPaths = emOrderedWSResultPaths.length;
		
		if (numWSResults != numWSResultPaths)
		{
			if (s_log.isFinerEnabled())
			{
				s_log.finer("number of rowTypes is not equal to the number of columnOrders.  " + numWSResults + "!=" + numWSResultPaths);
			} 
			numWSResults = Math.min(numWSResults, numWSResultPaths);
			
		}
		if (numWSResults > numEMCols)
		{
			if (s_log.isFinerEnabled())
			{
				s_log.finer("number of web services results exceeds number of metric columns.  " + numWSResults + ">" + numEMCols);
			} 
			numWSResults = numEMCols;
		}
		
		for (int i = 0; i < numWSResults; i++)
		{
			ColumnDescriptor colDesc = columns.elementAt(i);
			String rowTypePath = emOrderedWSResultPaths[i].trim();
			// Several columns can share one row path; the multimap groups them under that path, so
			// each row path is evaluated once in createRowsFromResult.
			columnMappings.put(rowTypePath, new ColumnData(rowTypePath, emOrderedWSResults[i].trim(), colDesc));
		}

		return columnMappings;
	}
	
	/**
	 * main util to execute the dispatch
	 * @param webserviceOperation  operation (metric) name
	 * @param targetNamespaceInput
	 * @param args
	 * @return
	 * @throws ParserConfigurationException
	 * @throws SAXException
	 * @throws IOException
	 * @throws SOAPException
	 */
	private SOAPMessage executeWSOperation(final String webserviceOperation, final String targetNamespaceInput, final LinkedHashMap<String,String> args)
			throws ParserConfigurationException, SAXException, IOException, SOAPException
	{
		ByteArrayOutputStream requestStream = new ByteArrayOutputStream();

		final Document doc = WSNamespaceContext.createDocFromString(targetNamespaceInput);
		// targetNamespace is an XML fragment whose root element carries the namespace in "uri" and
		// its prefix in "prefix"; both name the operation element.
		final String targetNamespace = doc.getDocumentElement().getAttribute("uri");
		final String prefix = doc.getDocumentElement().getAttribute("prefix");

		//Create a message
		MessageFactory factory = new MessageFactoryImpl();
		SOAPMessage request = factory.createMessage();
		SOAPEnvelope envelope = request.getSOAPPart().getEnvelope(); 

		SOAPBody body = request.getSOAPBody();

		Name name = envelope.createName(webserviceOperation, prefix, targetNamespace);
		SOAPBodyElement element = body.addBodyElement(name);

		for (Map.Entry<String, String> entry: args.entrySet())
		{
			String paramName  = entry.getKey();
			String paramValue = entry.getValue();
			// Arguments are added as child elements in the order of the LinkedHashMap, which
			// follows the signature; the order matters for the operation's request element.
			element.addChildElement(envelope.createName(paramName)).addTextNode(paramValue);
		}  

		// The request is only serialized when finer logging is on; otherwise requestStream stays
		// empty and is never read.
		if (s_log.isFinerEnabled())
		{
			request.writeTo(requestStream);
		}

		SOAPMessage response = m_dispatch.invoke(request);

		if (s_log.isFinerEnabled())
		{
			ByteArrayOutputStream responseStream = null;

			if (response != null)
			{
				responseStream = new ByteArrayOutputStream();
				response.writeTo(responseStream);
			}

			String logStr = "Request SOAP message to " + m_endpoint + "\n" + requestStream + "\nResponse SOAP message: " + responseStream;
			s_log.finer(logStr);
		}

		return response;
	}
	

	
	private Dispatch<SOAPMessage> buildDispatch() throws IOException, SAXException, ParserConfigurationException 
	{
		QName serviceQName = new QName("emfaWSService");
		QName portQName = new QName("emfaWSPort");
		
		ServiceDelegateImpl  service = new ServiceDelegateImpl(null, serviceQName, Service.class);

		service.addPort(portQName, "http://schemas.xmlsoap.org/wsdl/soap/http", m_endpoint);

		return service.createDispatch(portQName, SOAPMessage.class, Service.Mode.MESSAGE);
	}

	/**
	 * enable security
	 */
	
	private void enableSecurity() throws IOException, SAXException, ParserConfigurationException 
	{
		// Both timeouts are in milliseconds, so 30000 is thirty seconds.
		final  int THIRTY_SECONDS = 30000;
		
		Map<String, Object> reqContext = m_dispatch.getRequestContext();
		reqContext.put("oracle.webservices.client.config", getClientConfig());
		// The endpoint address is set again on the request context along with the security policy
		// config and the credential store key.
		reqContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, m_endpoint);
		reqContext.put("oracle.webservices.httpConnTimeout", THIRTY_SECONDS);
		reqContext.put("oracle.webservices.httpReadTimeout", THIRTY_SECONDS);
		reqContext.put("oracle.wsm.csf-key", CREDENTIAL_STORE_KEY);  
	
	}

	/**
	 * load the client security policy configuration
	 * @return
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 */
	private static Element getClientConfig() throws IOException, SAXException, ParserConfigurationException 
	{
		//Load the client policy configuration to call web service.
		 final InputSource CLIENT_POLICY = new InputSource(new StringReader (
		      "<oracle-webservice-clients>    <webservice-client>        <port-info>            <policy-references>                <policy-reference                     uri=\"oracle/wss11_username_token_with_message_protection_client_policy\"                     category=\"security\"/>             </policy-references>        </port-info>    </webservice-client></oracle-webservice-clients>"
		         ));
		 
		 DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		 builderFactory.setValidating(false);
		 builderFactory.setNamespaceAware(true);
		 builderFactory.setIgnoringElementContentWhitespace(true);
		 builderFactory.setIgnoringComments(true);
		 return builderFactory.newDocumentBuilder().parse(CLIENT_POLICY).getDocumentElement();
	}
	
	/**
	 * build the ordered web service arguments from the arguments property and the signature
	 * @param metadata
	 * @param arguments
	 * @param signature
	 * @return
	 * @throws IOException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 * @throws XPathExpressionException
	 */
	private LinkedHashMap<String, String> computeWSArgs(MetricQueryMetadata metadata, String arguments, String signature) throws IOException, SAXException, ParserConfigurationException, XPathExpressionException 
	{
		Map<String, String> argumentValues = new HashMap<String, String>();
		
		final Document doc = WSNamespaceContext.createDocFromString(arguments);

		XPathFactory factory = XPathFactory.newInstance();
		XPath xpath = factory.newXPath();

		// find all the items in the arguments node which are of the form <item><name>x</name><value>x</value></item>
		XPathExpression expr = xpath.compile("/arguments/argument/value/item[name and value]");

		Object result = expr.evaluate(doc, XPathConstants.NODESET);

	    NodeList nodes = (NodeList) result;
        for(int i = 0; i < nodes.getLength(); i++)
        {
            Element elem = (Element) nodes.item(i);
            storeArgumentValues(metadata, arguments, argumentValues, elem);
        }
        
        // put the arguments from the item elements in an ordered map based on the signature
        // e.g., compartment,lifeCycleState
        
        LinkedHashMap<String,String> actualParams = new LinkedHashMap<String, String>();
        // Parameters come out in signature order. A signature name with no matching item is still
        // sent with a null value, and items not in the signature are left out. The name is trimmed
        // for both the key and the lookup.
        String[] formalParams = signature.split(",");

        int formalParamsLength = formalParams.length;
        if (formalParamsLength != argumentValues.size())
		{
			if (s_log.isFinerEnabled())
			{
				s_log.finer("number of web service args is not equal to the number in the signature.  " + formalParamsLength + "!=" + argumentValues.size());
			}
		}
        
        for (String formalParam: formalParams)
        {
        	String actual = argumentValues.get(formalParam.trim());
        	actualParams.put(formalParam.trim(), actual);
        }
        
		return actualParams;
	}

	/**
	 * parse from item the  name and value for the argument value of the i-th item
	 * @param metadata
	 * @param arguments
	 * @param argumentValues
	 * @param nameValuePair
	 */
	private void storeArgumentValues(MetricQueryMetadata metadata, String arguments, Map<String, String> argumentValues, Element nameValuePair) 
	{
		Element nameElem = (Element) nameValuePair.getElementsByTagName("name").item(0);
		Element valueElem = (Element) nameValuePair.getElementsByTagName("value").item(0);

		String name = nameElem.getTextContent();
		String value = valueElem.getTextContent();
		// Items with an empty name are skipped. An empty value is kept and stored as it is.
		if (SDKUtil.isEmpty(name))
		{
			if (s_log.isFinerEnabled())
			{
				s_log.finer("missing a name or value in " + arguments);
			}
			return;
		}

		name = name.trim();
		if (value != null)
		{
			value = value.trim();
		}

        String actualValue = value;

		// attempt to resolve property value which is embedded between two percentages signs e.g., %QDProp% or %VirtualProp%
		if (!SDKUtil.isEmpty(value) && value.startsWith("%") && value.endsWith("%"))
		{
			String strippedValue = value.substring(1, value.length() - 1);
			actualValue = metadata.getQueryDescrProp(strippedValue);
			if (actualValue == null)
			{
				if (s_log.isFinerEnabled())
				{
					s_log.finer("couldn't find query descriptor property: " + value);
				}
				actualValue = value;
			}
		}

		// store the argument
		argumentValues.put(name, actualValue);
	}
}
