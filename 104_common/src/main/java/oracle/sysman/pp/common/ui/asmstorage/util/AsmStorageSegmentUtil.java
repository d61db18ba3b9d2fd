package oracle.sysman.pp.common.ui.asmstorage.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.patch.util.ComponentUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvisioningUtil;
import oracle.sysman.emSDK.core.paf.ExecutionPrivilege;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.oii.oiix.OiixFunctionOps;
import oracle.sysman.pp.common.ui.asmstorage.beans.DiskGroupBean;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.apache.log4j.Category;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * AsmStorageSegmentUtil contains some specific utilities to submit
 *  and track ASM jobs to retrieve a list of candidate disks on a cluster.
 **/
public class AsmStorageSegmentUtil
{
    /**
     * Logger LOGGER to log debug messages.
     */
    private static final Category LOGGER = Category.getInstance(AsmStorageSegmentUtil.class);

    /** Query to check the status of asm job. */
    private static final String JOB_STATUS_QUERY
            =   "SELECT STATUS FROM MGMT$JOB_EXECUTION_HISTORY WHERE JOB_ID = ?";
   
    private static final String SIZE =   "size";
    private static final String STAMP =   "stamp";
    private static final String NAME =   "name";
    private static final String NODE_DISK = "disk";
    
    /**
     * Procedure to submit the asm job after validating the inputs from the
     * user. Input validation includes checks to ensure that the host name(s) is
     * valid, the Pre-requisite Job Guid is valid, and the inputs to the job
     * submission procedure (username/password/discovery string) have been set.
     * The asm job id is set on the bean when the job has been submitted.
     **/    
    public static boolean submitAsmJob(HttpServletRequest request, DiskGroupBean dgBean)
    {
    	// validating inputs to the job (target host, GUID, username/password and discovery string, if applicable)
        if (!validInputParams(dgBean))
        {
            return false;
        }   

        // Rows from an earlier run are cleared only after validation passes, so a rejected submit
        // keeps the previous disk list.
        dgBean.clearRowsData();

        // target host for the job (only one host possible)
        String target = (String) dgBean.getTargetHosts().get(0);

        // whether the target host is a windows box or non-windows box
        boolean isWindows = dgBean.isWindows();

        LOGGER.debug("submitAsmJob(): Requesting for a connection.");
        Connection conn = ProvCommonUtil.getConnection(request);

        // the array of job targets. Only one target is expected here.
        Target[] jobTargets = new Target[1];
        String TARGET_TYPE = "host";
        jobTargets[0] = new Target(target, TARGET_TYPE);
       
        URN compURN = null,
        dirURN = null;
        
        try           
        {

            String user = LoginUtil.getUserName(request);
            // The instance is discarded. The constructor is called for its side effect before
            // COMP_FACTORY is read.
            new ComponentUtil(conn, user);
            ComponentManagerFactory compFactory = ComponentUtil.COMP_FACTORY;
            ComponentManager compMgr = compFactory.getComponentManager();
            // The component and directive paths must match what is registered in the software
            // library. An unknown path leaves the URN null, and toString then throws; that is
            // caught below and returned as false.
            if(isWindows) {
                //get the specific component/directive URNs registered for Asmtool
                compURN = compMgr.getURNForPath("Components/Oracle Components/RAC Provisioning/10.2.0.1.0/windows/Asmtool");
                dirURN = compMgr.getURNForPath("Directives/Oracle Directives/RAC Provisioning/10.2.0.1.0/windows/Run Asmtool Utility");                                
            } else { // Linux or Unix
                //get the specific component/directive URNs registered for KFOD
                compURN = compMgr.getURNForPath("Components/Oracle Components/RAC Provisioning/10.2.0.1.0/all_platforms/Kfod");
                dirURN = compMgr.getURNForPath("Directives/Oracle Directives/RAC Provisioning/10.2.0.1.0/all_platforms/Run Kfod Utility");
            }
            
            Parameter[] jobParams = null;
            String jobName = null;         
            String runAs = ExecutionPrivilege.NORMAL.toString();

            // Windows jobs take 7 parameters and non-Windows jobs take 9. The last two carry the
            // discovery string property, which only the Kfod directive uses, so the array size
            // must match the branch.
            if (isWindows)
            {
                jobParams = new Parameter[7];
                // The millisecond timestamp makes each job name distinct between submissions.
                jobName = "RunAsmtool " + System.currentTimeMillis();
            }
            else
            {
                jobParams = new Parameter[9];
                jobName = "RunKfod " + System.currentTimeMillis();
            }
            
            jobParams[0] = new Parameter("command", "%perlbin%/perl");
            jobParams[1] = new Parameter("procedure_guid", dgBean.getProcGUID());
            jobParams[2] = new Parameter("component_urn", compURN.toString());
            jobParams[3] = new Parameter("directive_urn", dirURN.toString());
            jobParams[4] = new Parameter("username", dgBean.getUsername());
            jobParams[5] = new Parameter("password", dgBean.getPassword());
            jobParams[6] = new Parameter("run_as", runAs);
            
            if (!isWindows)
            {
                // The property name and its value are matched by position in the two arrays.
                String[] paramNames = {"Directive.NAME_CmdLineVars.DISK_STRING"};
                String[] paramValues = {dgBean.getDiscoveryString()};
                jobParams[7] = new Parameter("property_names", paramNames);
                jobParams[8] = new Parameter("missing_property_values", paramValues);
            }
    
            // submit the job through the job manager
            String[] ids = null;
            ids = JobManager.instance().submitJob(conn, jobName, "ComponentStepJob",
                                                            "Asm disks retrieval", jobTargets, jobParams);
            // extract the job id from the String array returned
            dgBean.setAsmJobId(ids[0]);
            LOGGER.debug("submitAsmJob(): Asm job submitted. Job-ID: " + ids[0]);
            return true;
        }
        catch (SQLException sqlE)
        {
            LOGGER.error("Exception while submitting asm job", sqlE);
            return false;
        }
        catch (Exception e)
        {
            LOGGER.error("Exception in submitAsmJob(): ", e);
            return false;
        }        		
    }
    
    /**
     * Procedure to validate the inputs from the user. Checks to ensure that 
     * the host name(s) are valid, the Prerequisite Job Guid is valid,
     * and the inputs to the job submission procedure
     * (username/passsword and, on non-windows hosts, the discovery string)
     * have been set.
     * @param dgBean the disk group bean holding the inputs.
     * @return true  validations are successful.
     * false A validation failed.     
     */
    public static boolean validInputParams(DiskGroupBean dgBean)
    { 
        // An empty host list is rejected before element 0 is read, so it returns false.
        if (dgBean.getTargetHosts() == null || dgBean.getTargetHosts().isEmpty() ||
            dgBean.getTargetHosts().get(0) == null ||
	       	ProvisioningUtil.isNullOrEmpty((String) (dgBean.getTargetHosts().get(0))))
	    {
	       	return false;
	    }
	    if (ProvisioningUtil.isNullOrEmpty(dgBean.getProcGUID()) ||
	    	ProvisioningUtil.isNullOrEmpty(dgBean.getUsername()) ||
		   	ProvisioningUtil.isNullOrEmpty(dgBean.getPassword()) ||
		   	( dgBean.isNotWindows() && ProvisioningUtil.isNullOrEmpty(dgBean.getDiscoveryString())))
	    {
		   	return false;
	    }
        return true;
    }

    /**
     * Procedure to check the status of the asm job launched. The method uses a
     * query which returns the status of the asm job with a given ID. A status of
     * 5 indicates that the job executed successfully. A status of 4, 3 or 8
     * indicates that the job aborted or failed.
     * @param jobID 
     *            the ID of the job.
     * @return boolean array whose first element tells whether the job has
     *            finished and whose second element tells whether it succeeded.
     */     

    public static boolean[] getJobStatus(HttpServletRequest request, String jobID)
    {
        LOGGER.debug("getJobStatus(): Requesting for a connection.");
        Connection conn = ProvCommonUtil.getConnection(request);
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        // results[0] tells whether the job has finished, and results[1] tells whether it
        // succeeded. Both stay false until a final status is seen.
        boolean[] results = {false, false};
        int jobStatus = -1;
        try
        {
           pStmt = conn.prepareStatement(JOB_STATUS_QUERY);
           pStmt.setString(1, jobID);
           rs = pStmt.executeQuery();         
           if (rs.next())
               jobStatus = rs.getInt(1);
         }         
         catch (SQLException sqlE)
         {
            LOGGER.error("Exception while waiting for status of job " + jobID, sqlE);
         }
         finally
         {
            // Statement and result set are closed on every path. The connection itself is not
            // closed here.
            JDBCUtil.close(pStmt, rs);
            pStmt = null;
            rs = null;
         }
         LOGGER.debug("getJobStatus(): Status of job " + jobID + " = " + jobStatus );

         // Status 5 means success, and 3, 4 and 8 mean abort or failure. Any other value,
         // including -1 when there is no row or a SQL error occurred, leaves both flags false, so
         // the caller keeps polling.
         if (jobStatus == 5)
         { // job complete successfully
             LOGGER.debug("getJobStatus(): Job " + jobID + " completed successfully.");
             results[0] = true;
             results[1] = true;
         }
         else if (jobStatus == 3 || jobStatus == 4 || jobStatus == 8)
         { // job aborted or failed
             LOGGER.debug("getJobStatus(): Job " + jobID + " aborted / failed.");
             results[0] = true;
             results[1] = false;
         }    
         return results;
    }
    
    
    /**
     * Method to return the List of all the Job outputs. For each Job, the list contains the job output. 
     */
    public static List getJobOutput(HttpServletRequest request, String jobID, String targetName)
    {

        List jobOutput = new ArrayList(1);

        if (jobID != null )
        {
        	// The lock is the caller's String instance. Only callers passing that same object are
        	// serialized with each other; equal strings held in different objects are not.
        	synchronized (jobID)
        	{
        		if (jobID != null)
            	{
            		// Accumulate all the job outputs in one
                	LOGGER.debug("getJobOutput(): Requesting for a connection.");
                    Connection conn = ProvCommonUtil.getConnection(request);
                    String JOB_OUTPUT_QUERY
                            =   "select jo.OUTPUT " +
                            "from   MGMT$JOB_EXECUTION_HISTORY jt, " +
                            "  MGMT$JOB_STEP_HISTORY jo " +
                            "where jt.TARGET_NAME in (?)"  
                            + "   and jt.TARGET_TYPE = 'host'" 
                            + "   and jt.JOB_ID = ?"
                            + "   and jt.EXECUTION_ID = jo.EXECUTION_ID"
                            + "   and jo.STEP_NAME = 'execNormal'"
                            + "   and jo.STEP_STATUS =  'Succeeded'";

                  LOGGER.debug ("Job query is " + JOB_OUTPUT_QUERY);
                  PreparedStatement stmt = null;
                  ResultSet rs = null;
                  BufferedReader reader = null;
                  try
                  {
                  stmt = conn.prepareStatement(JOB_OUTPUT_QUERY);
                  stmt.setString(1, targetName);
                  stmt.setString(2, jobID);
                  rs = stmt.executeQuery();
                  while (rs.next())
                  {
                     // Each matching row is read in full from its CLOB and becomes one entry of
                     // the returned list.
                     reader = new BufferedReader(rs.getClob(1).getCharacterStream());
                     StringBuffer output = new StringBuffer();
                     String out;
                     // readLine drops line terminators, so the lines of one output are joined with
                     // no separator. For example, "a" and "b" become "ab".
                     while ((out = reader.readLine()) != null)
                     {
                        output.append(out);
                         LOGGER.debug("out read is " + out);
                     }
                     // The reader is closed and set to null on success, so the finally block
                     // closes it only when an error happened mid-read.
                     reader.close();
                     reader = null;
                     jobOutput.add(output.toString());
                  }
                  }
                  catch (Exception e)
                  {
                	  e.printStackTrace();
                		LOGGER.error("Exception while retrieving host info output", e);
                  }
                  finally
                  {
                	  JDBCUtil.close(stmt, rs);
                	  try
                	  {
                		  if (reader != null)
                			  reader.close();
                	  }
                	  catch (IOException ioE)
                	  {
                		  LOGGER.debug("IOException while closing output reader: " + ioE.getMessage());
                	  }
                	  stmt = null;
                  }
                	// The "1" only reflects the initial list capacity. The list can hold more than
                	// one output if several executions match.
                	LOGGER.debug(jobOutput.size() + " of " + 1 +
                            " output retrieved.");
                }
            }
        }       
        return jobOutput;
    }        
    
    /**     
     * This method parses the input XML text into a DOM Document and
     * extracts the ASM disks from it.
     * @param diskXml
     * @return ArrayList Returns the ASM disk List
     */
    public static ArrayList parseDiskXml(String diskXml)
    {
        // Only one string is parsed. An empty or blank input gives an empty document list, and so
        // an empty disk list.
        List docList = AsmStorageSegmentUtil.parseXMLFiles(new String[]{diskXml});
        ArrayList aList = AsmStorageSegmentUtil.getAsmDiskList(docList);
        return aList;
    }    
    
    /**
     * Method to parse the input List and store the XML data into 
     * List of documents
     *
     * @param xmlStrs
     * @return List
     */
    public static List parseXMLFiles(List xmlStrs)
    {
        System.out.println("AsmStorageSegmentUtil.parseXMLFiles : Method Entry");
        List retList = new ArrayList();
        // Null, blank and unparseable entries are skipped, so the result can be shorter than the
        // input and its indexes need not match.
        if (xmlStrs != null && !xmlStrs.isEmpty())
        {
            for (int i = 0; i < xmlStrs.size(); i++)
            {
                String xmlStr = (String)xmlStrs.get(i);
                if (xmlStr != null && !xmlStr.trim().equals(""))
                {
                    // Every string is written to the same file name, "temp.xml", in the current
                    // working directory, and then read back by name, so the write and the read
                    // are done together under one class-wide lock.
                    Document doc;
                    synchronized (AsmStorageSegmentUtil.class)
                    {
                        writeToFile(xmlStr, "temp.xml");
                        System.out.println("AsmStorageSegmentUtil.parseXMLFiles : " + xmlStr);
                        // Parsing goes through the file name rather than the string. createURL falls
                        // back to a file path because "temp.xml" is not an absolute URL.
                        doc = parseXMLFiletoDoc("temp.xml");
                    }
                    if (doc  != null)
                    {
                        retList.add(doc);
                    }
                }
            }
        }
        System.out.println("Size of the Return List = " + retList.size());
        System.out.println("AsmStorageSegmentUtil.parseXMLFiles : Method Exit");
        return retList;
    }

    /**
     * Method to parse the input String Array and store the XML data into 
     * List of documents
     *
     * @param xmlStrs
     * @return List
     */
    public static List parseXMLFiles(String[] xmlStrs)
    {
        List retList = new ArrayList();
        if (xmlStrs != null && xmlStrs.length > 0)
        {
            // Arrays.asList gives a fixed-size view. The list overload only reads it.
            retList = parseXMLFiles(Arrays.asList(xmlStrs));
        }
        return retList;
    }    
    
    /**
    * Method to parse the input file into a DOM Document
    *
    * @param xmlFile
    * @return Document 
    */
    public static Document parseXMLFiletoDoc(String xmlFile)
    {

        XMLDocument  document = null;
        System.out.println("AsmStorageSegmentUtil.parseXMLFiletoDoc : Method Entry");
        System.out.println("Input XML String is = " + xmlFile);

        DOMParser parser = new DOMParser();
        parser.setEntityResolver(new EntityResolver()
        {
            public InputSource resolveEntity(String publicId, String systemId)
            {
                // External entities and DTDs resolve to empty input, so parsing never fetches the
                // systemId a document refers to.
                return new InputSource(new StringReader(""));
            }
        });
        try
        {
            URL url = createURL(xmlFile);
            // If createURL returned null, parse throws. That error is logged, and null is returned
            // instead of a document.
            parser.parse(url);
            document = parser.getDocument();
        }
        catch(Exception e)
        {
	        LOGGER.error("Error in parsing", e);
        }
        System.out.println("Document obtained = " + document);
        System.out.println("AsmStorageSegmentUtil.parseXMLFiletoDoc : Method Exit");
        return (Document)document;
    }    

    /**
    * Method to return the URL object from the input file path
    *
    * @param filename
    * @return URL 
    */
    public static URL createURL(String filename)
    {
        URL url = null;
        try
        {
            // A string that is already a URL is used as is. Anything else is treated as a file
            // path.
            url = new URL(filename);
        }
        catch(MalformedURLException ex)
        {
            try
            {
                File f = new File(filename);
                url = f.toURL();
            }
            catch(MalformedURLException e)
            {
                // A null URL is returned when both forms fail, and the caller has to deal with it.
                System.out.println("Cannot create URL for: " + filename);
            }
        }
        return url;
    }
    /**
     * Returns the list of Disks from the first of the documents,
     * each disk as an array of its name, size and stamp
     **/
    public static ArrayList getAsmDiskList(List docList)
    {
        ArrayList retList = new ArrayList();
        Document firstDoc = null;

        // Only the first document is read, and every "disk" element in it becomes one row.
        if (docList != null && !docList.isEmpty())
        {
            // get the first document
            firstDoc = (Document) docList.get(0);
            NodeList disks = firstDoc.getElementsByTagName(NODE_DISK);
            for (int i=0;i< disks.getLength(); i++) {
            	Node aDisk = disks.item(i);
            	// Each row is {name, size, stamp}, with "" for any missing attribute. For example,
            	// <disk name="d1" size="100"/> gives {"d1", "100", ""}.
            	String a[] = new String[3];
            	a[0] = getAttrValueForName(NAME, aDisk) == null ?  "" :  getAttrValueForName(NAME, aDisk);
            	a[1] = getAttrValueForName(SIZE, aDisk) == null ?  "" :  getAttrValueForName(SIZE, aDisk);
            	a[2] = getAttrValueForName(STAMP, aDisk) == null ?  "" :  getAttrValueForName(STAMP, aDisk);
            	retList.add(a);
            }            
        }
        return retList;
    }
    
    /**
     * Method to write the input content into input file name
     *
     * @param content
     * @param fileName
     * @return void
     */
    public static void writeToFile(String content, String fileName)
    {
        try {
            BufferedWriter out = new BufferedWriter
            (new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"));

            try {
                out.write(content);
            } finally {
                // The writer is closed whether or not write succeeds.
                out.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Method to return the Attribute values for the Node corresponding to 
     * the attribute Name. Returns null if there is no such attribute
     *
     * @param attrName
     * @param node
     * @return String
     */
    public static String getAttrValueForName(String attrName, Node node)
    {
        String attrVal = null;
        System.out.println("AsmStorageSegmentUtil.getAttrValueForName : Method Entry");
        System.out.println("Attribute Name : " + attrName);
        if (attrName != null && !attrName.trim().equals("") && node != null)
        {
            // getAttributes is null for nodes that are not elements. Here the nodes all come from
            // getElementsByTagName.
            NamedNodeMap attributes = node.getAttributes();
            Node item = attributes.getNamedItem(attrName);
            if (item != null)
            {
                attrVal = item.getNodeValue();
            }
        }
        System.out.println("Attribute Value = "+ attrVal);
        System.out.println("AsmStorageSegmentUtil.getAttrValueForName : Method Exit");
        return attrVal;
    }

    /**
     * Errors are appended to the three lists in parallel, one title, message and flag per failed
     * check, and each flag is always TRUE. Earlier entries in the lists are kept.
     */
    public static void validateASMPassword(String password, String cfmPassword, List<String> titleList,  List<String> msgList,
                                           List<Boolean> errorTypeList, ResourceBundle crb)
    {
        if (ProvisioningUtil.isNullOrEmpty(password))
        {
            titleList.add(crb.getString("ASM_STORAGE_ASM_PASSWORD_EMPTY_TITLE"));
            msgList.add(crb.getString("ASM_STORAGE_ASM_PASSWORD_EMPTY_ERROR"));
            errorTypeList.add(Boolean.TRUE);
        }
        
        // A mismatch is checked only when both fields are non-empty. An empty confirmation gives
        // only its own error.
        if (ProvisioningUtil.isNullOrEmpty(cfmPassword))
        {
            titleList.add(crb.getString("ASM_STORAGE_CONFIRM_PASSWORD_EMPTY_TITLE"));
            msgList.add(crb.getString("ASM_STORAGE_CONFIRM_PASSWORD_EMPTY_ERROR"));
            errorTypeList.add(Boolean.TRUE);
        }
        else if (!ProvisioningUtil.isNullOrEmpty(password))
        {
            if (!cfmPassword.equals(password))
            {
                titleList.add(crb.getString("ASM_STORAGE_PASSWORDS_NOT_SAME_TITLE"));
                msgList.add(crb.getString("ASM_STORAGE_PASSWORDS_NOT_SAME_ERROR"));
                errorTypeList.add(Boolean.TRUE);
            }
            
            // Validation for bad special characters in password
            String badCharList ="!@%^&*()+=\\|`~[{]};:\'\",<>?";
            if (!ProvCommonUtil.validateForBadCharacter(password, badCharList))
            {
                titleList.add(crb.getString("ASM_STORAGE_PASSWORDS_BAD_CHAR_TITLE"));
                String msg = crb.getString("ASM_STORAGE_PASSWORDS_BAD_CHAR_ERROR");
                msg = MessageFormat.format (msg, new String[] {badCharList});
                msgList.add(msg);
                errorTypeList.add(Boolean.TRUE);
            }

            // Validation for some ora invalid passwds
            String[] invalidPasswd = {
                "change_on_install",
                "asmsnmp",
                "sys"};
            boolean invalidPwd=false;
            // Longer than 30 characters is rejected. Otherwise the password is compared
            // case-insensitively with the listed names, so "SYS" is rejected too.
            if (password.length() > 30)
            {
                // If password length is greater then 30 chars then error
                invalidPwd = true;
            }
            else
            {
                for (int i = 0; i < invalidPasswd.length; i++ )
                {
                    if (password.equalsIgnoreCase(invalidPasswd[i]))
                    {
                        invalidPwd = true;
                    }
                }
            }
            if (invalidPwd)
            {
                // The message shows the listed names, even when the length limit is what failed.
                String invalidPasswdStr = OiixFunctionOps.implodeList(invalidPasswd, ", ");
                String msg = crb.getString("ASM_STORAGE_PASSWORDS_INVALID_ERROR");
                msg = MessageFormat.format (msg, new String[] {invalidPasswdStr});
                titleList.add(crb.getString("ASM_STORAGE_PASSWORDS_INVALID_TITLE"));
                msgList.add(msg);
                errorTypeList.add(Boolean.TRUE);
            }                                            
        }
    }
}
