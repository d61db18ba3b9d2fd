/*
 * Runs one process-control operation against a GlassFish domain's REST management interface and
 * reports the outcome on standard output as a single-line XML document. The operations are start,
 * stop or restart of a server instance, and start or stop of a cluster. main reads credentials
 * from standard input and target details from the arguments, then builds the XML skeleton. Only
 * when the task is "execute" does invokeWithResource describe the POST as a Resource, which invoke
 * sends before reading the JSON reply. Outcomes travel through shared static state: the result
 * Document with its ExitCode and ResponseMessage elements, which buildResponseXML must create
 * before updateResponseXML fills them, and baseProtocol, which main sets before invoke reads it.
 */
package oracle.sysman.emas.sdk.process;

import com.sun.jersey.api.client.ClientResponse;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.sysman.emInternalSDK.webservices.rs.api.HTTPMethod;
import oracle.sysman.emInternalSDK.webservices.rs.api.MediaType;
import oracle.sysman.emInternalSDK.webservices.rs.api.MediaTypeNotSupported;
import oracle.sysman.emInternalSDK.webservices.rs.api.MethodType;
import oracle.sysman.emInternalSDK.webservices.rs.api.ParameterStyle;
import oracle.sysman.emInternalSDK.webservices.rs.api.request.Method;
import oracle.sysman.emInternalSDK.webservices.rs.api.request.Param;
import oracle.sysman.emInternalSDK.webservices.rs.api.request.Resource;
import oracle.sysman.emInternalSDK.webservices.rs.dispatch.HttpMethodFactory;

import org.jsfr.json.JsonSurfer;
import org.jsfr.json.JsonSurferJackson;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 *         This program will perform any one of the below GlassFish Process Control Commands
 *         <OL>
 *         <LI>Start Instance</LI>
 *         <LI>Restart Instance</LI>
 *         <LI>Stop Instance</LI>
 *         <LI>Start Cluster</LI>
 *         <LI>Stop Cluster</LI>
 *         </OL>
 */
public class StartStopGF {

    /**
     * Compared with args[4] in invokeWithResource to choose between the cluster path and the
     * server path.
     */
    public static final String TGT_TYPE_GF_CLUSTER = "glassfish_cluster";
    public static final String TGT_TYPE_GF_SERVER = "glassfish_j2eeserver";

    /**
     * Holds the single response document. exitCode and respMessage below point into it, so updates
     * can add text without searching the tree.
     */
    private static Document result = null;
    private static Element exitCode = null;
    private static Element respMessage = null;
    /**
     * Set only on SUCCESS, to the message before the backslash-n replacement.
     */
    private static String returnMessage = null;
    /**
     * Replaced by args[2] in main before invoke uses it to build the base URI.
     */
    private static String baseProtocol = "https";

    /**
     * Values put into the {action} part of the resource path; the first three are used for servers
     * and the last two for clusters.
     */
    private static String startInstance = "start-instance";
    private static String stopInstance = "stop-instance";
    private static String restartInstance = "restart-instance";
    private static String startCluster = "start-cluster";
    private static String stopCluster = "stop-cluster";

    /**
     * Expects at least nine arguments in this order: host, port, protocol, target name, target
     * type, action, version, task, job target type. The version and job target type are read but
     * not used later.
     */
    public static void main(String[] args) throws Exception {
        String username = null;
        String password = null;
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        // Only the first line is read, in the form "user,password". The limit of 2 keeps later
        // commas in the password, so "admin,p,q" gives username "admin" and password "p,q". If
        // standard input is empty, readLine returns null and both credentials stay null.
        String userinput = input.readLine();
        if (input != null) {
            input.close();
            input = null;
        }
        if (userinput != null) {
            userinput = userinput.trim();
            String[] creds = userinput.split(",", 2);
            username = creds[0];
            password = creds[1];
        }
        String host = args[0];
        String port = args[1];
        String protocol = args[2];
        baseProtocol = protocol;
        String targetName = args[3];
        String targetType = args[4];
        String action = args[5];
        String version = args[6];
        String task = args[7];
        String jobTargetType = args[8];

        // Keeps only the last "/"-separated segment, so "/Farm/domain1/server1" becomes "server1".
        // A name without a slash comes through unchanged.
        StringTokenizer usertokens = new StringTokenizer(targetName, "/");

        while (usertokens.hasMoreTokens()) {
            targetName = usertokens.nextToken();
        }
        System.out
                .println("GlassFish Process Control Command " + action + " on Glass Fish Domain Host " + host
                        + " Port " + port + " Protocol " + protocol + " For Target " + targetName + " Type "
                        + targetType);
        // The trust store property is only logged here; nothing in this class reads it further.
        String trustStore = System.getProperty("javax.net.ssl.trustStore");
        System.out.println("trustStore=" + trustStore);
        // The skeleton is built before the task check, so printResponseXML always has a document.
        // When task is not "execute", ExitCode and ResponseMessage are printed empty.
        buildResponseXML(targetName);
        if ("execute".equals(task)) {
            try {

                invokeWithResource(targetType, action, targetName, host, port, username, password);
            } catch (Exception e) {
                String respMessageStr = e.getLocalizedMessage();
                String exitCodeStr = "1";
                updateResponseXML(respMessageStr, exitCodeStr);
            }
        }
        printResponseXML();
    }

    /**
     * Builds a Document from Builder Factory.
     * 
     * @param targetName
     * @throws ParserConfigurationException
     */
    private static void buildResponseXML(String targetName) throws ParserConfigurationException {
        // Builds Responses > Response holding ExitCode, ResponseMessage and TargetName, in that
        // order. Only TargetName gets text here. The other two elements are stored in the static
        // fields so the outcome can be filled in later.
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

        // root element
        result = docBuilder.newDocument();
        Element responses = result.createElement("Responses");
        result.appendChild(responses);

        Element response = result.createElement("Response");
        responses.appendChild(response);

        exitCode = result.createElement("ExitCode");
        response.appendChild(exitCode);

        respMessage = result.createElement("ResponseMessage");
        response.appendChild(respMessage);

        Element tgtName = result.createElement("TargetName");
        response.appendChild(tgtName);
        tgtName.appendChild(result.createTextNode(targetName));

    }

    /**
     * Appends text nodes rather than replacing content, so a second call would join its text onto
     * the first call's. buildResponseXML must run first, otherwise exitCode and result are still
     * null.
     */
    private static void updateResponseXML(String respMessageStr, String exitCodeStr) {
        exitCode.appendChild(result.createTextNode(exitCodeStr));
        respMessage.appendChild(result.createTextNode(respMessageStr));
    }

    /**
     * Prints the Response XML to standard output.
     * 
     * @throws TransformerConfigurationException
     * @throws TransformerException
     */
    private static void printResponseXML() throws TransformerConfigurationException, TransformerException {

        // serialize the content as a single line of xml
        TransformerFactory tf = TransformerFactory.newInstance();
        Transformer transformer = tf.newTransformer();
        // The XML declaration is left out, so the output starts directly with the Responses
        // element.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        StringWriter writer = new StringWriter();
        transformer.transform(new DOMSource(result), new StreamResult(writer));

        // Removes every CR and LF, including any inside the response message, so the caller gets
        // one line. print rather than println adds no trailing newline.
        String output = writer.getBuffer().toString().replaceAll("\n|\r", "");
        System.out.print(output);
    }

    /**
     * Every request is a POST that asks for JSON and sends form-urlencoded data. The command must
     * be "start", "shutdown" or "restart". For a server, "server1" and "start" fill {serverName}
     * and {action} with "server1" and "start-instance" and add the query values debug=false and
     * sync=normal. Query parameters go on the Method; template and header parameters go on the
     * Resource.
     */
    public static void invokeWithResource(String targetType, String command, String target, String host,
            String port, String username, String password) {
        try {
            System.out.println("Creating Resource to invoke Glassfish Controle Operation");
            Resource resource = new Resource();

            Method method = new Method();
            method.setName(MethodType.POST);
            method.setAccept(MediaType.APPLICATION_JSON.toString());
            method.setType(MediaType.APPLICATION_FORM_URLENCODED.toString());
            resource.setMethod(method);
            if (TGT_TYPE_GF_SERVER.equals(targetType)) {
                resource.setPath("servers/server/{serverName}/{action}");
                Param serverName = new Param();
                serverName.setName("serverName");
                serverName.setStyle(ParameterStyle.TEMPLATE);
                serverName.setValue(target);
                resource.getParameters().add(serverName);
                Param action = new Param();
                action.setName("action");
                action.setStyle(ParameterStyle.TEMPLATE);

                // Each command adds its own query parameters: start adds debug and sync, shutdown
                // adds force=true and kill=false, and restart adds only debug=false.
                if ("start".equals(command)) {
                    action.setValue(startInstance);
                    System.out.println("Setting parameters, Debug:flase and Sync:normal");
                    Param extraProperty = new Param();
                    extraProperty.setName("debug");
                    extraProperty.setStyle(ParameterStyle.QUERY);
                    extraProperty.setValue("false");
                    method.getParameters().add(extraProperty);

                    extraProperty = new Param();
                    extraProperty.setName("sync");
                    extraProperty.setStyle(ParameterStyle.QUERY);
                    extraProperty.setValue("normal");
                    method.getParameters().add(extraProperty);
                } else if ("shutdown".equals(command)) {
                    action.setValue(stopInstance);
                    System.out.println("Setting Parameters, force:true and kill:flase");
                    Param extraProperty = new Param();
                    extraProperty.setName("force");
                    extraProperty.setStyle(ParameterStyle.QUERY);
                    extraProperty.setValue("true");
                    method.getParameters().add(extraProperty);

                    extraProperty = new Param();
                    extraProperty.setName("kill");
                    extraProperty.setStyle(ParameterStyle.QUERY);
                    extraProperty.setValue("false");
                    method.getParameters().add(extraProperty);
                } else if ("restart".equals(command)) {
                    action.setValue(restartInstance);
                    System.out.println("Setting Parameter, debug:false.");
                    Param extraProperty = new Param();
                    extraProperty.setName("debug");
                    extraProperty.setStyle(ParameterStyle.QUERY);
                    extraProperty.setValue("false");
                    method.getParameters().add(extraProperty);
                }
                // The action parameter is added after the branch so that its value is already set
                // whichever command matched.
                resource.getParameters().add(action);

            } else if (TGT_TYPE_GF_CLUSTER.equals(targetType)) {
                resource.setPath("clusters/cluster/{clusterName}/{action}");
                Param clusterName = new Param();
                clusterName.setName("clusterName");
                clusterName.setStyle(ParameterStyle.TEMPLATE);
                clusterName.setValue(target);
                resource.getParameters().add(clusterName);

                Param action = new Param();
                action.setName("action");
                action.setStyle(ParameterStyle.TEMPLATE);
                // A cluster start adds no extra parameter. Shutdown adds kill=false, and both then
                // get verbose=true below.
                if ("start".equals(command)) {
                    action.setValue(startCluster);

                } else if ("shutdown".equals(command)) {// stopCluster
                    action.setValue(stopCluster);
                    System.out.println("Setting Parameter, Kill:flase");
                    Param extraProperty = new Param();
                    extraProperty.setName("kill");
                    extraProperty.setStyle(ParameterStyle.QUERY);
                    extraProperty.setValue("false");
                    method.getParameters().add(extraProperty);
                }
                resource.getParameters().add(action);

                System.out.println("Setting Parameter, Verbose:true");
                Param extraProperty = new Param();
                extraProperty.setName("verbose");
                extraProperty.setStyle(ParameterStyle.QUERY);
                extraProperty.setValue("true");
                method.getParameters().add(extraProperty);
            }

            // The X-Requested-By header is added for every target type, after the type-specific
            // parameters.
            Param extraProperty = new Param();
            extraProperty.setName("X-Requested-By");
            extraProperty.setStyle(ParameterStyle.HEADER);
            extraProperty.setValue("Glassfish");
            resource.getParameters().add(extraProperty);

            System.out.println("GlassFish Process Control : Performing GlassFish Server Operation ...");
            invoke(resource, host, port, username, password);

        } catch (MediaTypeNotSupported e) {
            String respMessageStr = e.getLocalizedMessage();
            String exitCodeStr = "1";
            updateResponseXML(respMessageStr, exitCodeStr);
            return;
        }

    }

    private static void invoke(Resource resource, String host, String port, String username, String password) {
        try {
            System.out.println("Generating baseURI ...");
            String baseURI = baseProtocol + "://" + host + ":" + port + "/management/domain/";
            System.out.println("Creating HTTPMethod ...");

            HTTPMethod httpMethod = HttpMethodFactory.getMethod(resource);
            httpMethod.setBasicAuthCredential(username, password);
            System.out.println("Invoking HTTPMethod ...");
            ClientResponse response = httpMethod.invoke(baseURI, null);
            System.out.println("Response is : " + response);
            int status = response.getStatus();
            // A status outside 2xx throws before the body is read. The catch below turns it into
            // exit code "1" with a text such as "404: HTTP Error while accessing - " followed by
            // the resource path.
            validateHTTPStatus(status, resource.getPath());
            String jsonStr = response.getEntity(String.class);
            System.out.println(jsonStr);
            // Reads the top-level message and exit_code fields of the reply. A missing field
            // becomes "" rather than null, so the comparisons below cannot fail on null.
            String message = getJSONDataAsString(jsonStr, "$.message");
            String exitCode = getJSONDataAsString(jsonStr, "$.exit_code");
            // FAILURE and WARNING both map to exit code 1. SUCCESS maps to 0. Any other value,
            // including a missing exit_code (""), goes to the last branch with exit code 1.
            if ("FAILURE".equals(exitCode) || "WARNING".equals(exitCode)) {
                String respMessageStr = message;
                String exitCodeStr = "1";
                updateResponseXML(respMessageStr, exitCodeStr);
            } else if ("SUCCESS".equals(exitCode)) {
                String respMessageStr = message;
                // An empty success message is replaced by a fixed text so ResponseMessage is never
                // blank on success.
                if (message.length() == 0) {
                    respMessageStr = "Command Execution is Successfully completed.";
                }
                returnMessage = respMessageStr;
                String exitCodeStr = "0";
                // Replaces the two-character sequence backslash followed by n, not a real newline.
                // Real newlines are removed later in printResponseXML. The FAILURE and WARNING
                // branch does not apply this replacement.
                respMessageStr = respMessageStr.replace("\\n", " ");
                updateResponseXML(respMessageStr, exitCodeStr);
            } else {
                String respMessageStr = "Unknown exit_code :" + exitCode + " Message is: " + message;
                respMessageStr = respMessageStr.replace("\\n", " ");
                String exitCodeStr = "1";
                updateResponseXML(respMessageStr, exitCodeStr);
            }
        } catch (Exception e) {
            String respMessageStr = e.getLocalizedMessage();
            String exitCodeStr = "1";
            updateResponseXML(respMessageStr, exitCodeStr);
        }
    }

    /**
     * Validates the HTTP Status code of the request.
     * 
     * @param status
     * @throws Exception
     */
    private static void validateHTTPStatus(int status, String path) throws Exception {
        // Accepts 200 to 299 inclusive: 201 passes, while 199 and 302 throw.
        if (status < 200 || status >= 300) {
            // throw exception
            Exception ex = new Exception(Integer.toString(status) + ": HTTP Error while accessing - " + path);
            throw ex;
        }
    }

    /**
     * Returns a String matching the JSON Query expression from JSON String data.
     * 
     * @param jsonStr
     * @param queryExpr
     * @return String String matching the JSON Query expression from JSON String data.
     * @throws ParseException
     */
    public static String getJSONDataAsString(String jsonStr, String queryExpr) throws ParseException {
        // Uses only the first match and casts it to String. If the path matches a non-string value
        // such as a number, the cast throws ClassCastException. When there is no match, "" is
        // returned instead of null.
        String returnValue = null;
        List listJSONData = getJSONData(jsonStr, queryExpr);
        if (listJSONData != null && !listJSONData.isEmpty()) {
            returnValue = (String) listJSONData.get(0);
        }
        return (returnValue == null) ? "" : returnValue;
    }

    /**
     * Returns an empty HashMap when nothing matches. Otherwise it returns the first match cast to
     * Map, so that match must be a JSON object.
     */
    public static Map getJSONDataAsMap(String jsonStr, String queryExpr) throws ParseException {
        Map returnValue = new HashMap();
        List listJSONData = getJSONData(jsonStr, queryExpr);
        if (listJSONData != null && !listJSONData.isEmpty()) {
            returnValue = (Map) listJSONData.get(0);
        }
        return returnValue;
    }

    /**
     * collectAll gathers every value matching the JsonPath expression. They are copied into a
     * fresh ArrayList so callers always get a list, which is empty when there is no match or when
     * collectAll returns null.
     */
    public static List getJSONData(String jsonStr, String queryExpr) throws ParseException {
        List values = new ArrayList();
        JsonSurfer surfer = JsonSurferJackson.INSTANCE;

        Collection<Object> results = surfer.collectAll(jsonStr, queryExpr);

        // unpack the results so it won't contain <java.lang.Objects>
        if (results != null) {
            for (Object e : results) {
                values.add(e);
            }
        }
        return values;
    }
}
