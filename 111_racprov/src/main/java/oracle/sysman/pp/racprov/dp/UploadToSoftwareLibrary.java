/*
 * Fetches a binary from a host through its agent and registers it as a new software library
 * component. execute first checks seven positional string arguments and gathers every missing one
 * into a single error. It then reads the component details from runtime data under keys prefixed
 * with the component type. Next it opens a remote stream to the file on the host and passes that
 * stream, with a table of property pairs, to ProvCommonComponentUtil.createNewComponent. The
 * instance fields carry state between these steps, so validateRuntimeParameters must run before
 * setParametersFromRuntimeData and createNewComponent.
 */
package oracle.sysman.pp.racprov.dp;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonComponentUtil;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationInputStream;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.pp.racprov.ui.RacProvisioningHelper;

import org.apache.log4j.Category;

public class UploadToSoftwareLibrary implements Function{

	private Category LOGGER = Category.getInstance(UploadToSoftwareLibrary.class);
	public static final String COMPONENTS_CAT   = ComponentType.COMPONENT.getPluralNameResourceKey().toString();  
    /**
     * Set by validateRuntimeParameters from the arguments; a null or empty argument leaves null in
     * its field.
     */
    private String         targetName         = "";
    private String         targetType         = "";
    private String 	       componentURN       = "";
    private String	       componentName      = "";
    /**
     * binaryPath, componentName, componentURN, compDesc, productVersion and filename are loaded by
     * setParametersFromRuntimeData.
     */
    private String	       binaryPath         = "";
    private String	       username           = ""; 
    private String         password           = "";
    private String         mimeType           = "";
    private String         compType           = "";
    private String         compDesc           = "";
    private String         connUserName       = "";
    private String         subtype            = "";
    private String         productVersion            = "";
    private String         filename            = "";
	/**
	 * getComponentConfigProps fills at most rows 0 to 4, so rows 5 to 8 keep both entries null.
	 */
	private static final int PROP_COUNT                = 9;

 
    /**
     * binaryPath and mimeType come from the parameters; the URN, name, description, user, subtype,
     * version and file name come from instance fields set earlier in execute.
     */
    public void createNewComponent(String mimeType, InputStream is,
                                   String sComponentUrn, String binaryPath, RuntimeData rd,
                                   Connection conn) throws Exception {
        String[][] ComponentProperties = null;

      
         ComponentProperties = getComponentConfigProps(rd);

        ProvCommonComponentUtil.createNewComponent(mimeType, is,
                                                   componentURN,
                                                   componentName, compDesc,
                                                   binaryPath, conn,
                                                   connUserName, subtype,
                                                   productVersion, filename,
                                                   ComponentProperties);
    }
	   /**
	    * Builds name/value pairs from runtime data; a row whose source value is null keeps null in
	    * both slots. Example: with compType "CRS", the home location is read from
	    * "CRS_HOME_LOCATION".
	    */
	   private String[][] getComponentConfigProps(RuntimeData rd)
	   {
	    String[][] CompProperties = new String[PROP_COUNT][2];
	    String val                   = null;
	    
	    int PLATFORM_INDEX             = 0;
	    int INSTALLTYPE_INDEX          = 1;
	    int ORACLE_HOME_INDEX          = 2;
	    int TARGET_INDEX               = 3;
	    int WORK_DIR_INDEX             = 4;

	    // toString accepts a non-String platform value, while the later keys are cast to String.
	    if(rd.get("COMPONENT_ARUID") != null)
	      val = rd.get("COMPONENT_ARUID").toString();

	    if(val != null)
	    {
	      CompProperties[PLATFORM_INDEX][0] = "ouiPlatform";
	      CompProperties[PLATFORM_INDEX][1] = val;
	    }
	    // installType is always present, with an empty value.
	    CompProperties[INSTALLTYPE_INDEX][0] = "installType";
	    CompProperties[INSTALLTYPE_INDEX][1] = "";

	    val = (String)rd.get(compType+"_HOME_LOCATION");
	    if(val != null)
	    {
	      CompProperties[ORACLE_HOME_INDEX][0] = "NAME_HomeLocation";
	      CompProperties[ORACLE_HOME_INDEX][1] = val;
	    }

	    // On the execute path, validation has already rejected a null targetName, so the hostname
	    // row is filled.
	    if(targetName != null)
	    {
	      CompProperties[TARGET_INDEX][0] = "NAME_Hostname";
	      CompProperties[TARGET_INDEX][1] = targetName;
	    }

	    val = (String)rd.get("WORK_DIR_LOC");
	    if(val != null)
	    {
	      CompProperties[WORK_DIR_INDEX][0] = "NAME_WorkDir";
	      CompProperties[WORK_DIR_INDEX][1] = val;
	    }

	    return CompProperties;
	   }
	   
		
	    /**
	     * Resolves the agent for the host, then reads the file at binaryPath using the host
	     * credentials. The caller owns the returned stream and must close it.
	     */
	    private InputStream doGetFile(Connection con, String targetName, String targetType, String binaryPath,
	        String username, String password) throws RemoteOperationException, CommException, IOException {
	      EMDClient rc                           = null;
	      RemoteOperationInputStream result = null;

	      rc = locateEMD(con, targetName, targetType);
	      result = rc.remoteGet(username, password, binaryPath);
	      return result;
	    }
	  
	    /**
	     * The agent URL is looked up in the repository for the host name, and a remote client is
	     * created for it.
	     */
	    private EMDClient locateEMD(Connection conn, String targetName, String targetType) throws RemoteOperationException {
	        String m_asyncEmdUrl = RacProvisioningHelper.getHostEmdURL(conn,targetName);

	        return (EMDClient.createRemoteEMDClient(m_asyncEmdUrl));
	      }

	/**
	 * Reads indices 0 to 6 as Strings; fewer than seven elements throws
	 * ArrayIndexOutOfBoundsException. Each missing value adds one line to the message, so all gaps
	 * are reported together. The method returns an empty string when every value is present.
	 * Example: empty username and password give a two-line message.
	 */
	private String validateRuntimeParameters(Object[] commandParameters)
	{
		LOGGER.info("UploadToSoftwareLibrary: validated running parameters");
		Object sParam = null;
		StringBuffer ErrMsg = new StringBuffer();
		
		targetName = IsNullOrEmtpy((String)commandParameters[0],"UploadToSoftwareLibrary:targetName not found", ErrMsg) ? null: (String)commandParameters[0];
		targetType = IsNullOrEmtpy((String)commandParameters[1],"UploadToSoftwareLibrary:targetType not found", ErrMsg) ? null: (String)commandParameters[1];
		
		username = IsNullOrEmtpy((String)commandParameters[2],"UploadToSoftwareLibrary:username not found", ErrMsg)? null: (String)commandParameters[2];
		
		password = IsNullOrEmtpy((String)commandParameters[3],"UploadToSoftwareLibrary:password not found", ErrMsg)? null: (String)commandParameters[3];
	
		compType = IsNullOrEmtpy((String)commandParameters[4],"UploadToSoftwareLibrary:Apptier/webtier type  not found", ErrMsg)? null: (String)commandParameters[4];
		connUserName = IsNullOrEmtpy((String)commandParameters[5],"UploadToSoftwareLibrary:Connection user name  not found", ErrMsg)? null: (String)commandParameters[5];
		subtype = IsNullOrEmtpy((String)commandParameters[6],"UploadToSoftwareLibrary:Connection user name  not found", ErrMsg)? null: (String)commandParameters[6];
		
		
		return ErrMsg.toString();
	}
	
	private void setParametersFromRuntimeData(RuntimeData rd)
	{
		// Example: compType "CRS" reads "CRS_COMPONENT_LOCATION", "CRS_COMPONENT_NAME" and so on.
		String prefix = compType + "_";
		componentURN = ProvCommonUtil.NVL((String)rd.get(prefix + "COMPONENT_LOCATION"));
		componentName = ProvCommonUtil.NVL((String)rd.get(prefix + "COMPONENT_NAME"));
		binaryPath = ProvCommonUtil.NVL((String)rd.get(prefix + "BINARY_LOCATION"));
		compDesc = ProvCommonUtil.NVL((String)rd.get(prefix + "COMPONENT_DESCRIPTION"));
		productVersion = ProvCommonUtil.NVL((String)rd.get(prefix + "PRODUCT_VERSION"));
		filename = ProvCommonUtil.NVL((String)rd.get(prefix + "FILE_NAME"));
	}
	
	/**
	 * Appends errMsg plus a newline to sbfMsg and returns true when str is null or has zero
	 * length.
	 */
	private boolean IsNullOrEmtpy(String str, String errMsg, StringBuffer sbfMsg)
	{
		if(str == null || str.length() <=0)
		{
			sbfMsg.append(errMsg).append("\n");
			return true;
		}
		return false;
	}

	public Object execute(ExecutionContext execContext,Object[] params) throws ProcedureException {
		 LOGGER.info("UploadToSoftwareLibrary: IN executeCommand");
		 
		 // A list of one to six elements passes this check but fails inside
		 // validateRuntimeParameters.
		 if (params == null || params.length <=0)
		 {
			 LOGGER.error("Argument list is empty or null"); 
			 throw new ProcedureException("Argument list is empty");
		 }
		 String errMsg = validateRuntimeParameters(params);
		 
		 // Any text means at least one argument was missing, so the procedure stops before
		 // touching runtime data or the repository.
		 if (errMsg != null && errMsg.length() > 0)
		 {
			 LOGGER.error("UploadToSoftwareLibrary: Aborting, insufficient params");
			 LOGGER.error(errMsg);
			 throw new ProcedureException(errMsg);
		 }
		 
		 //now get the rd variable and call the component creation 
		 RuntimeData rd = execContext.getRuntimeData();
		 // This must follow validation, because compType forms the key prefix.
		 setParametersFromRuntimeData(rd);
		 
		 InputStream is = null;
		 try
		 {
			 Connection con = execContext.getRepositoryConnection();
			 // This exception is thrown inside the try, so the catch below rewraps it with the
			 // same message.
			 if (con == null)
				 throw new ProcedureException("Unable to create connection to repository");
		
			  is = doGetFile(con, targetName, targetType, binaryPath, username, password);
			  createNewComponent(mimeType, is, componentURN, binaryPath,rd, con);
		 }
		 catch (Exception e)
		 {
			 // Every failure reaches the caller as a ProcedureException carrying the original
			 // message.
			 LOGGER.error(e);
			 e.printStackTrace();
			 throw new ProcedureException(e.getMessage());
		 }
		 finally
		 {
			 // Close errors are printed and swallowed, so they do not replace an exception already
			 // in flight.
			 try	{		 if (is!= null) is.close();		 } catch (Throwable th){ th.printStackTrace();}
		 }
		 return null;
	}
}
