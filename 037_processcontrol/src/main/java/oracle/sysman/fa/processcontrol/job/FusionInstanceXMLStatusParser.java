/*
 * Checks whether a start or stop of components and servers took effect, by finding a status XML
 * file named in one input file, reading it, and exiting with a result code. main reads six
 * arguments and two files, derives the XML path with getLogFileLocation, then runs parseComponent
 * and parseServers over the parsed DOM and exits 0 only if both pass. The static fields are
 * written in main before the helpers read them, so the helpers depend on that order. The second
 * input file is echoed to standard output when the XML file cannot be located and after parsing.
 */
package oracle.sysman.fa.processcontrol.job;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class FusionInstanceXMLStatusParser 
{

	/**
	 * Shared state set once in main: target and time_stamp form the XML file name, while operation
	 * and targetList decide which statuses count as passing.
	 */
	private static String statusXmlFileLoc = "";
	private static String time_stamp  = ""; 
	private static String target      = "";
	private static String targetList  = "";
	/**
	 * main overwrites this with args[0]; any value other than "stop" (ignoring case) is checked as
	 * a start.
	 */
	private static String operation  = "START";
	private static String compBucket  = "";
	
	/**
	 * Exit codes: 0 when both checks pass, -1 for any failure or exception, 8 when either input
	 * file is empty.
	 */
	private static final int STATUS_SUCCESS              = 0;
	private static final int STATUS_ERROR                = -1;
	private static final int EMPTY_OUTPUT_OR_STATUS      = 8;

	
	public static void main(String[] args) 
	{
		try
		{	
			/*
			 * args[0] - Start/Stop
    		 * args[1] - Status CMD output
    		 * args[2] - Time stamp
    		 * args[3] - Log file content
    		 * args[4] - Component Bucket
			 * args[5] - target list
			*/

			operation        = args[0];
			// Fewer than six arguments throws ArrayIndexOutOfBoundsException, which the outer
			// catch turns into exit -1.
			String file      = args[1];
			String file3     = args[3];
			time_stamp       = args[2];
			compBucket		 = args[4];
			targetList       = args[5];
			// The host name must be known before getLogFileLocation runs, since it becomes part of
			// the XML file name.
			target = getHostName();

			
			StringBuffer content          = getFileContents(file);
			StringBuffer file3Content     = getFileContents(file3);

			// Empty input stops here with code 8 before any parsing; a missing file instead throws
			// from getFileContents and exits -1.
			if((content==null) || (content.length()==0) || (file3Content==null) || (file3Content.length()==0) ){
			   System.out.println("Content of one more input file is empty.");
			   System.exit(EMPTY_OUTPUT_OR_STATUS);
			}

		File statusXmlFile = null;

		statusXmlFileLoc = getLogFileLocation(content);

        boolean criticalError = false;

        if(statusXmlFileLoc == null) {
            criticalError = true;
            System.out.println("Failed to get status XML file location. Exiting...");
        }
        else 
        {
            statusXmlFile = new File(statusXmlFileLoc);

            if(!statusXmlFile.exists())
            {
                criticalError = true;
                System.out.println("Status XML file "+statusXmlFileLoc+" not found. Please check if OID is running");
            }
        }

        // Dumps the second input file so the cause can be traced, then exits -1 without parsing.
        if( criticalError )
        {
		    System.out.println();
		    System.out.println("--------------------------------------------------------------------------");
		    System.out.println("Content of log file ");
		    System.out.println("--------------------------------------------------------------------------");
		    System.out.println(file3Content.toString());
            System.exit(STATUS_ERROR);
        }
        
	    System.out.println("Status XML "+statusXmlFileLoc+" file found. Parse the XML and get the status.");
		Document xmlDocument;
		try (FileInputStream xmlFileStream = new FileInputStream(statusXmlFile)) {
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
		// do not resolve external entities or DTDs
		documentBuilder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
		xmlDocument = documentBuilder.parse(xmlFileStream);
		}
		// Merges adjacent text nodes so attribute and child walks see one node per text run.
		xmlDocument.getDocumentElement().normalize();

		boolean compStatus = false;
		boolean servStatus = false;
		
		// parse the component 
		compStatus = parseComponent(xmlDocument);
		
		//parse the servers
		servStatus = parseServers(xmlDocument);

		System.out.println();
        System.out.println("--------------------------------------------------------------------------");
        System.out.println("Content of log file ");
        System.out.println("--------------------------------------------------------------------------");
	    System.out.println(file3Content.toString());

		// Both checks always run before this test, so each prints its own report even if the other
		// fails.
		if(compStatus && servStatus)
		{
			System.exit(STATUS_SUCCESS);
		}
		else
		{
			System.exit(STATUS_ERROR);
		}
	  
	    } catch (Exception e) {
		System.out.println(e.getMessage());
	   	System.exit(STATUS_ERROR);
	    }
	}


	/**
	 * Walks component elements in document order but returns early: at the first failing NM entry,
	 * at any IIR entry, or at the first other-type entry not reported as missing. Later components
	 * are examined only while earlier ones are passing NM entries or skipped missing ones; with no
	 * deciding entry the result is true.
	 */
	private static boolean parseComponent(Document doc) {

		NodeList nList = doc.getElementsByTagName("component");
		for (int temp = 0; temp < nList.getLength(); temp++) {
			
			Node nNode = nList.item(temp);
			if (nNode.getNodeType() == Node.ELEMENT_NODE) {
				Element eElement = (Element) nNode;
				String compName     = eElement.getAttribute("name");
				String compType     = eElement.getAttribute("type");

				System.out.println("CompName :" + compName +", CompType :" + compType );
				// NM entries must be FREE on stop and RUNNING otherwise; a passing NM entry falls
				// through to the separator and the next component.
				if(compType.equalsIgnoreCase("NM")){
					String nmstatus = eElement.getAttribute("status");
					System.out.println("For the component : "+ compName + " status is :" +nmstatus);

					if(operation.equalsIgnoreCase("stop")){
						if(!nmstatus.equalsIgnoreCase("FREE")){
							return false;
						}
					} else if(!nmstatus.equalsIgnoreCase("RUNNING")){
						return false;
					}
				} else if(compType.equalsIgnoreCase("IIR")){
					String successMsg     = "success";
					String failMsg     = "fail";
					// Case-insensitive substring test: "Partial Success" passes, while "success
					// then failed" fails because it contains both words.
					boolean success = eElement.getAttribute("status").toLowerCase(Locale.US).contains(successMsg);
					boolean failed = eElement.getAttribute("status").toLowerCase(Locale.US).contains(failMsg);
					System.out.println("For the component : "+ compName + " status is :" +eElement.getAttribute("status"));

					if(success && !failed){
						return true;
					} else {
						return false;
					}
				} else {
					boolean success = true;
					String statusParent     = eElement.getAttribute("status");

					// A component reported as not found is skipped entirely, without printing the
					// separator.
					if (statusParent.contains("Could not find "+compName)) {
						continue;
					}
					// An empty parent status leaves success true; any other text fails unless this
					// is a stop and the text says opmn is not running.
					if(!statusParent.equalsIgnoreCase("")){
						if(operation.equalsIgnoreCase("stop") && statusParent.contains("opmn is not running")){
							success = true;
						} else {
							success = false;
						}
					}
					NodeList childNodes = eElement.getChildNodes();
					for(int subCompIndex = 0; subCompIndex < childNodes.getLength(); subCompIndex++){
						Node node = childNodes.item(subCompIndex);
						NamedNodeMap nodeMap = node.getAttributes();
						// text and comment nodes carry no attributes
						if(nodeMap == null){
							continue;
						}
						String compString = "";
						boolean compStatus = true;
						// Builds a printable name=value list for the child; a status attribute
						// that is not exactly "Alive" (case-sensitive) fails both the child and
						// the component, and a child with no status attribute counts as passing.
						for(int attIndex = 0; attIndex < nodeMap.getLength(); attIndex++){
							Node attNode =  nodeMap.item(attIndex);
							compString = compString + attNode.getNodeName() + "=" + attNode.getNodeValue() + "  ";
							if(attNode.getNodeName().equals("status")){
								if(!(attNode.getNodeValue().equals("Alive"))){
									success = false;
									compStatus = false;
								} 
							}
						}
						if(compStatus){
							System.out.println("SUCCESS--> "+compString);
						} else {
							System.out.println("FAILED--> "+compString);
						}
					}
					// Returning here means no component after the first generic one is examined.
					return success;
				}


			}
			System.out.println("____________________________________________________________");

		}
		return true;
	}
  

	/**
	 * Checks only domains and servers whose names occur, ignoring case, as substrings of
	 * targetList; on stop each must be SHUTDOWN, otherwise RUNNING, and the first mismatch returns
	 * false. Substring matching means "server1" also matches a list holding "server10".
	 */
	private static boolean parseServers(Document doc){

		String servName     = "";
		String servStatus   = "";

		NodeList nList = doc.getElementsByTagName("domain");
		for (int temp = 0; temp < nList.getLength(); temp++) {
			Node nNode = nList.item(temp);
			if (nNode.getNodeType() == Node.ELEMENT_NODE) {
				Element eElement = (Element) nNode;
				String domName     = eElement.getAttribute("name");
				if(targetList.toLowerCase(Locale.US).contains(domName.toLowerCase(Locale.US))){
					System.out.println("For the domain : "+domName+" status of individual servers are :");
					// Collects all descendant server elements of the domain, not only direct
					// children.
					NodeList servers = eElement.getElementsByTagName("server");
					for(int count = 0; count < servers.getLength(); count++){
						Node serverNode = servers.item(count);
						if( serverNode.getNodeType() == Node.ELEMENT_NODE){
							Element  servElement = (Element)serverNode ;
							servStatus = servElement.getAttribute("status");
							servName = servElement.getAttribute("name");
							if(targetList.toLowerCase(Locale.US).contains(servName.toLowerCase(Locale.US))){

								System.out.println(servName + " : " + servStatus);

								if(operation.equalsIgnoreCase("stop")){
									if(!servStatus.equalsIgnoreCase("SHUTDOWN")){
										System.out.println("ERROR : For the server - "+servName+", Expected status - SHUTDOWN, Actual Status - "+servStatus);
										return false;
									}
								} else if(!servStatus.equalsIgnoreCase("RUNNING")){

									System.out.println("ERROR : For the server - "+servName+", Expected status - RUNNING, Actual Status - "+servStatus);
									return false;
								}
							}
						}
					}
					System.out.println("____________________________________________________________");
				}
			}
		}
		 
		return true;

	  }
  
	

	/**
	 * Decodes the file as UTF-8 in 8192-character chunks until read returns -1; an empty file
	 * yields an empty buffer, which main treats as exit 8.
	 */
	private static StringBuffer getFileContents(String fileName) throws Exception {

		try (FileInputStream fis  = new FileInputStream( new File(fileName));
		     InputStreamReader isr = new InputStreamReader(fis, "UTF-8")) {
		StringWriter buff = new StringWriter();
		char cbuf[] = new char[8192];

		for(int read = isr.read(cbuf); read > 0; read = isr.read(cbuf)){
			buff.write(cbuf, 0, read);
		}
		return buff.getBuffer();
		}
	 }
	
	
	/**
	 * Uses the first non-blank line containing a log-file marker. For "LOG_FILE:
	 * /u01/logs/run.log" with host h1 and stamp T1, the text after the first colon is cut at its
	 * last slash to " /u01/logs", giving "/u01/logs/STATUS_h1_T1.xml" after the trim. A marker
	 * line with no colon or no slash throws, which main reports as exit -1.
	 */
	private static String getLogFileLocation(StringBuffer fileContent) throws Exception {
		
		StringReader stringReader = new StringReader(fileContent.toString());   
		BufferedReader fileReader = new BufferedReader(stringReader);
		String row = "";

		while((row = fileReader.readLine()) != null)
		{
			row = row.trim();
			if(row.equals(""))
				continue;

			StringBuilder xmlLoc = null;
            if((row.contains("FA CONTROL SCRIPT LOG FILE")) || (row.contains("IDM CONTROL SCRIPT LOG FILE")) || (row.contains("LOG_FILE"))) 
			{
                String[] ar = row.split(":");
                String xmlLocDir = ar[1].substring(0, ar[1].lastIndexOf("/"));
                xmlLoc = new StringBuilder(xmlLocDir);
                xmlLoc.append("/");
                xmlLoc.append("STATUS_");
                xmlLoc.append(target);
                xmlLoc.append(
                "_"
                );
                xmlLoc.append(time_stamp);
                xmlLoc.append(".xml");
                 
                return xmlLoc.toString().trim();

			}
			
		}

		fileReader.close();
         
		// Null tells main that no marker line exists, which it treats as a critical error.
		return null;
	}

    /**
     * Returns the local host name; if it cannot be resolved, an empty string is used, giving a
     * file name like STATUS__T1.xml.
     */
    private static String getHostName() {

        try {
            InetAddress addr = InetAddress.getLocalHost();

            // Get hostname
            String hostname = addr.getHostName();
            return hostname;
            
        } catch (UnknownHostException e) {
            System.err.println("Failed to get Logical host name");
            return "";
        }
    }

	
}
