package oracle.sysman.emas.mwc.wlaas.model.util;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Utility class to provide supporting methods for WLS jobs.
 */
public class WLSJobUtil {

    /**
     * Command for fetching list of data sources.
     */
    public static final String COMMAND_FETCH_DS = "fetch-ds";

    /**
     * Command for creating a new data source.
     */
    public static final String COMMAND_CREATE_DS = "create-ds";

    /**
     * Command for updating a data source.
     */
    public static final String COMMAND_UPDATE_DS = "update-ds";

    /**
     * Command for deleting a data source.
     */
    public static final String COMMAND_DELETE_DS = "delete-datasources";

    /**
     * Command for testing a list of data sources by name.
     */
    public static final String COMMAND_TEST_DS = "test-datasources";

    /**
     * Command for testing a database connection params.
     */
    public static final String COMMAND_TEST_DB = "test-db-connection";

    /**
     * Command for fetching the supported database types.
     */
    public static final String COMMAND_GET_DB_VENDORS = "get-datatabse-vendors";

    /**
     * Command for fetching the database drivers available for a database type.
     */
    public static final String COMMAND_GET_DB_DRIVERS = "get-datatabse-drivers";

    /**
     * Command for starting a deployed application.
     */
    public static final String COMMAND_START_APP = "start-application";

    /**
     * Command for stopping a deployed application forcefully.
     */
    public static final String COMMAND_STOP_APP_FORCE = "stop-application-force";

    /**
     * Command for stopping a deployed application gracefully.
     */
    public static final String COMMAND_STOP_APP_GRACEFUL = "stop-application-graceful";

    /**
     * Command for getting the owner having edit session.
     */
    public static final String COMMAND_GET_EDITSESSION_OWNER = "get-editsession-owner";

    /**
     * Command for getting the application urls.
     */
    public static final String COMMAND_GET_APP_URLS = "get-appplication-urls";

    /**
     * Command for getting the application context roots.
     */
    public static final String COMMAND_GET_APP_CONTEXTROOTS = "get-appplication-context-roots";

    /**
     * Command for getting the application libraries.
     */
   public static final String COMMAND_GET_APP_LIBRARIES = "get-application-libraries";

    public static final String XML_TAG_EXIT_CODE = "exit-code";
    public static final String XML_TAG_MESSAGE = "message";
    public static final String XML_TAG_CONTENTS = "contents";
    public static final String XML_TAG_RESULT = "result";


    /**
     * The result set of the WLS job.
     */
    public static class JobResult {
        private boolean _isSucceeded;
        private String _message;
        private Element _contents;

        public boolean isSucceeded() {
            return _isSucceeded;
        }

        public void setSucceeded(boolean data) {
            this._isSucceeded = data;
        }

        public String getMessage() {
            return _message;
        }

        public void setMessage(String data) {
            this._message = data;
        }

        public Element getContents() {
            return _contents;
        }

        public void setContents(Element data) {
            this._contents = data;
        }
    }

    /**
     * Common function to check if string value is empty
     *
     * @param value Something to test for empty ("" or null)
     *
     * @return True if value is null or its trimmed value is an empty string
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof String) {
            return ((String) value).trim().length() == 0;
        }
        return false;
    }


    /**
     * Parse the xml document and generate the Document.
     *
     * @param xmlDoc String to be parsed into the xml document.
     *
     * @return Document Generated XML Document.
     * @throws Exception Parsing or SAX exceptions
     */
    public static Document parseXMLDocument(String xmlDoc) throws Exception {
        if (xmlDoc == null || xmlDoc.isEmpty()) {
            return null;
        }
        Document doc = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Never resolve external entities referenced by the document
            builder.setEntityResolver(new EntityResolver() {
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            doc = builder.parse(new InputSource(new StringReader(xmlDoc)));
        } catch (SAXException e) {
            throw e;
        }
        return doc;
    }

    /**
     * Add new child with text to an existing parent element into the given xml document.
     *
     * @param xmlDocument The XML document whose parentElement should be a part of
     * @param parentElement The parent element to which child has to be added
     * @param childNodeTag The tag of the child to be added to parent
     * @param childNodeText The text to be set into the child node
     * @return The added child node element
     */
    public static Element addChild(XMLDocument xmlDocument, Element parentElement,
                                   String childNodeTag, String childNodeText) {
        Element element = xmlDocument.createElement(childNodeTag);
        parentElement.appendChild(element);
        if (childNodeText != null && childNodeText.length() > 0) {
            element.appendChild(xmlDocument.createTextNode(childNodeText));
        }
        return element;
    }

    /**
     * Get the value of a child of parentNode
     * @param parentNode Parent node
     * @param childNodeTag Child node tag
     * @return The value of the child node of parentNode
     */
    public static String getFirstChildText(Element parentNode, String childNodeTag) {
        Node child = getFirstChild(parentNode, childNodeTag);
        return child == null ? null : child.getTextContent();
    }

    /**
     * Get the child node of a parent node
     * @param parentNode Parent node
     * @param childNodeTag Child node tag
     * @return The child node
     */
    public static Node getFirstChild(Element parentNode, String childNodeTag) {
        NodeList children = parentNode.getElementsByTagName(childNodeTag);
        if (children != null && children.getLength() > 0) {
            return children.item(0);
        }
        return null;
    }

    /**
     * Parses the string representation of a WLS job result into JobResult object.
     *
     * @param resultString The string representation of a WLS job result.
     *
     * @return JobResult object
     *
     * @throws Exception invalid result.
     */
    public static JobResult parseResult(String resultString) throws Exception {
        if (resultString == null) {
            return null;
        }

        Document doc = parseXMLDocument(resultString);
        if (doc != null) {
            JobResult jobResult = new JobResult();
            Element rootElement = doc.getDocumentElement();
            String exitCode = getFirstChildText(rootElement, XML_TAG_EXIT_CODE);
            jobResult.setSucceeded(isEmpty(exitCode) || exitCode.equals("0"));
            jobResult.setMessage(getFirstChildText(rootElement, XML_TAG_MESSAGE));
            jobResult.setContents((Element) getFirstChild(rootElement, XML_TAG_CONTENTS));

            return jobResult;
        } else {
            return null;
        }
    }

    /**
     * Parses the data source naming result, convert it into a list of DataSourceInfo
     * @param dsFetchResult The xml element for the fetched data source names
     * @return List of DataSourceInfo
     */
    public static Collection<DataSourceInfo> parseDataSourceFetchResult(Element dsFetchResult)
        throws Exception {
        if (dsFetchResult == null) {
            return null;
        }
        NodeList dsInfoElements = dsFetchResult.getElementsByTagName("jdbc-data-source");
        Collection<DataSourceInfo> dsList = new ArrayList<DataSourceInfo>();
        for (int i = 0; i < dsInfoElements.getLength(); i++) {
            DataSourceInfo dsInfo = new DataSourceInfo();
             dsInfo.loadFromXml((Element) dsInfoElements.item(i));
             dsList.add(dsInfo);
        }
        return dsList;
    }

    public static final String XML_TAG_TEST_RESULT = "test-result";
    public static final String XML_TAG_TEST_RESULT_SERVER = "server";
    public static final String XML_TAG_TEST_RESULT_MESSAGE = "message";

    /**
     * Parses the data source testing result.
     * @param testDsResult The elements from result of testing a data source connection
     * @return Map from server name to test result message
     */
    public static Map<String, String> parseDataSourceSourceTestResult(Element testDsResult) {
        if (testDsResult == null) {
            return null;
        }
        NodeList nodes = testDsResult.getElementsByTagName(XML_TAG_TEST_RESULT);
        if (nodes == null || nodes.getLength() == 0) {
            return null;
        }

        Map<String, String> result = new HashMap<String, String>();

        for (int i = 0; i < nodes.getLength(); i++) {
            String server =
                getFirstChildText((Element) nodes.item(i), XML_TAG_TEST_RESULT_SERVER);
            String message =
                getFirstChildText((Element) nodes.item(i), XML_TAG_TEST_RESULT_MESSAGE);
            result.put(server, message);
        }
        return result;
    }

    /**
     * Parses the library naming result, convert it into a list of LibraryInfo
     * @param libFetchResult The xml elements for the fetched library information
     * @return List of LibraryInfo
     */
    public static Collection<LibraryInfo> parseLibrariesFetchResult(Element libFetchResult)
        throws Exception {
        Collection<LibraryInfo> libList = new ArrayList<LibraryInfo>();
        if (libFetchResult != null) {
            NodeList libInfoElements = libFetchResult.getElementsByTagName("app-library");
            for (int i = 0; i < libInfoElements.getLength(); i++) {
                LibraryInfo libInfo = new LibraryInfo();

                libInfo.loadFromXml((Element) libInfoElements.item(i));
                libInfo.populateDisplayName();
                libList.add(libInfo);
            }
        }

        return libList;
    }

    /**
     * Parse the XML Element to generate list of map. i.e.,
     * 1.WLS job result can contain information of many instance in the form of a list, to parse each entry of the list into a map.
     * 2.One more important functionality is a xml element would be parsed into a list of map
     * @param xmlDocument The XML document
     * @param parentElement parent element of the list of entries
     * @param listEntryTag tag of list entry
     * @return The list of command parsed from the provided XML element
     */
    public static List<Map<String, Object>> parseXMLToListMap(XMLDocument xmlDocument,
                                                              Element parentElement,
                                                              String listEntryTag) {
        if (parentElement == null) {
            return null;
        }

        NodeList entrys = parentElement.getElementsByTagName(listEntryTag);
        List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();

        for (int i = 0; i < entrys.getLength(); i++) {
            Map<String, Object> entryMap = parseXMLToMap(xmlDocument, (Element) entrys.item(i));
            result.add(entryMap);
        }

        return result;
    }

    /**
     * Parses the single XML element's information into Map entry
     * @param xmlDocument The XML document
     * @param xmlElementForMap XML element for Map entry info
     * @return Map entry generated from parsing of the provided element
     */
    public static Map<String, Object> parseXMLToMap(XMLDocument xmlDocument,
                                                    Element xmlElementForMap) {
        //A map that one single command will be parsed in
        Map<String, Object> result = new HashMap<String, Object>();
        if (xmlElementForMap == null) {
            return result;
        }

        //Loop through each property for the command
        NodeList propList = xmlElementForMap.getChildNodes();
        for (int i = 0; i < propList.getLength(); i++) {
            Node node = propList.item(i);
            // Skips text, comment and other non-element children between properties.
            if (!(node != null && Element.class.isAssignableFrom(node.getClass()))) {
                continue;
            }
            NodeList children = ((Element) propList.item(i)).getChildNodes();
            if (children == null || children.getLength() == 0) {
                //If each entry element has no child, do not include it into result map.
                continue;
            } else {
                String propKey = ((Element) propList.item(i)).getTagName();

                if (children.getLength() == 1) {
                    Node childNode = children.item(0);
                    if (childNode.getNodeType() == Node.TEXT_NODE) {
                        //Leaf node, put the text directly
                        result.put(propKey, childNode.getTextContent());
                    } else {
                        List<Map<String, Object>> subMap =
                            parseXMLToListMap(xmlDocument, (Element) propList.item(i), propKey);
                        result.put(propKey, subMap);
                    }
                } else {
                    //Property has child, recursively parse the results up
                    List<Map<String, Object>> subMap =
                        parseXMLToListMap(xmlDocument, (Element) propList.item(i), propKey);
                    result.put(propKey, subMap);
                }
            }
        }

        return result;
    }
}
