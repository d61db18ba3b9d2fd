/*
 * Holds a service template's database-content choices as plain properties: ASM or file-system
 * flags for data files and for the FRA, disk group and path values, archiving, profile, data file
 * location and backup settings. The only logic checks directory paths before they are accepted.
 * verifyDirExistence sends each path through validateDirLocation and checkForVarName. Those reject
 * malformed or disallowed {VARIABLE} placeholders and let allowed ones skip the remote check. The
 * remaining paths are tested by a Perl script run on the host and credential held in
 * dataFileLocBean, so that bean must be set before verifying.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.states;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.validator.SsaDbaasFieldValidationException;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.TemplateContentInputParam;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.RemoteLocationBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class DatabaseContentState extends EMObject
{

	private TemplateContentInputParam m_inputParam;
	private String m_reviewMode;
	
	// 	db creation mode fields
	private boolean useASM = true;
	private boolean useFS = false;
	private boolean useASMForFRA = true;
	private boolean useFSForFRA = false;
	private String diskGroupName;
	/**
	 * The default path starts with the allowed {ORACLE_BASE} placeholder, so checkForVarName
	 * accepts it and the remote existence check leaves it out.
	 */
	private String fsLocation = "{ORACLE_BASE}/oradata";
	private boolean specifyFRA = false;
	private String fraFsLocation = "{ORACLE_BASE}/fra";
	private String fraDiskGroupName;
	private String fraSize;
	
	// db instance mode fields
	private boolean enableArchiving = false;
	private String profileUrn;
	
	// logger
	private Logger m_Logger = Logger.getLogger(DatabaseContentState.class);
	
	//resource bundle
	private ResourceBundle rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(),NLSUtil.getClientLocale()); 
	
	private ConfigData configData;
	
	// data file location
	private String m_dataFileLocation;
	
	/**
	 * Supplies the host and credential that verifyDirExistence runs its remote check against, so
	 * it must be set before that method is called.
	 */
	private RemoteLocationBean dataFileLocBean;
	
	//Backup
	private Boolean   m_allowBackup;
	private String    m_maxBackup = "7";
	
	 /**
	  * Returns true when the path holds an allowed placeholder, so the caller leaves it out of the
	  * remote check, and false when it has no braces at all. Malformed or disallowed placeholders
	  * surface as SsaDbaasFieldValidationException thrown by checkForVarName.
	  */
	 private boolean validateDirLocation(String location) throws SsaDbaasFieldValidationException
	 {
		 	boolean vFlag = false;
			m_Logger.info("Validate the location : " + location);

			// verify the existence of variable name in the given path. Exception will be thrown if the variable format or name is invalid.
			boolean isVarNameInLocation = checkForVarName(location);
			if(isVarNameInLocation)
			{
				m_Logger.info("Variable name provided in the " + location + ". So skipping the existence of the directory on the remote host");
				vFlag = true;
			}
			else
			{
				vFlag = false;
			}
			
			return vFlag;
	 }

	 // This methods verifies the directory existence on the remote host; paths containing ORACLE_BASE or ORACLE_HOME variables are skipped
	 public boolean verifyDirExistence(List<String> files) throws SsaDbaasFieldValidationException
     {
		 boolean thereIsMandatoryDirVal = false;
		 // A null or empty list returns false with no remote call. A non-empty list returns true
		 // unless the remote check fails, in which case an exception is thrown instead of
		 // returning.
		 if(null == files || files.size() == 0)
		 {
			// directory values doesn't exists...
			 return thereIsMandatoryDirVal;
		 }
		 else
		 {
			 thereIsMandatoryDirVal = true;
		 }
		 
		 List<String> dirList = new ArrayList<String>();
		 
		 	// Every path, the first included, goes through the same check, and only paths without
		 	// a placeholder are queued for the script. Example: ["{ORACLE_HOME}/dbs", "/u02/data"]
		 	// queues only "/u02/data".
		 	if(!validateDirLocation(files.get(0)))
		    {
		 		dirList.add(files.get(0));
		    }
		 	for(int i=1;i<files.size();i++)
		    {
		 		m_Logger.info("checking for location:" + files.get(i));
		 		if(!validateDirLocation(files.get(i)))
		 		{
		 			dirList.add(files.get(i));
		 		}
		 	}
		 	
			String script = DbaasModelUtil.getPerlCommandForDirExistenceCheck(dirList);
			String PERL_COMMAND = "%perlbin%/perl";
			m_Logger.info("Execute the script : " + script + "\nPerl Command : " + PERL_COMMAND);
			RemoteOperationResult result;
			try
			{
				// Runs the generated script through the Perl command on the selected host with its
				// selected credential. The script is built and sent even when every path was
				// skipped.
				result = SsaCommonUtil.executeRemoteOperations(dataFileLocBean.getSelectedHost(),dataFileLocBean.getSelectedHostCred(),PERL_COMMAND,new String[]{},script,false);
				if(null !=result)
				{
					m_Logger.info("Output : "+ result.getOutput() +"\nExit value : "+ result.getExitVal());
				}
				
				// A null result is treated as success. A non-zero exit turns the script's output
				// into the validation message.
				if(null !=result && result.getExitVal()!=0)
				{
					thereIsMandatoryDirVal = false;
					throw new SsaDbaasFieldValidationException(result.getOutput());
				}
			}

			catch(RemoteOperationException e)
			{
				throw new SsaDbaasFieldValidationException(e.getMessage());
			}
			
			catch(CommException e)
			{
				throw new SsaDbaasFieldValidationException(e.getMessage());
			}
			
			catch (EMCredentialException e)
			{
				// Missing credentials or insufficient privilege get the localized
				// CRED_ERROR_FOR_VALIDATION text; any other credential error passes on its own
				// message.
				if(e.getErrorCode().equals(EMCredentialException.ErrorCode.CredentialNotFound) || e.getErrorCode().equals(EMCredentialException.ErrorCode.InsufficientPrivilege ))
					throw new SsaDbaasFieldValidationException(rb.getString("CRED_ERROR_FOR_VALIDATION"));
				else
					throw new SsaDbaasFieldValidationException(e.getMessage());
			}
		 	return thereIsMandatoryDirVal;
     }

     /**
      * Looks only at the first "{" and the first "}" in the path. It returns false when neither
      * occurs, returns true when the text between them is exactly ORACLE_BASE or ORACLE_HOME, and
      * throws otherwise. For "{ORACLE_BASE}/oradata" the indices are 0 and 12, the name is
      * ORACLE_BASE, and the result is true. "}x{" has "}" before "{" and throws. "{}" gives an
      * empty name and throws. "{FOO}/x" throws as not allowed. "/data{" has "{" without "}" and
      * throws.
      */
     private boolean checkForVarName(String location) throws SsaDbaasFieldValidationException
     {
    	 boolean varNameExists = false;
    	 
  	   	int lindex = location.indexOf(LPARENTHESIS);
        int rindex = location.indexOf(RPARENTHESIS);
        
        m_Logger.info("Checking for any variable names in " + location);
        m_Logger.info("Left parenthesis index :" + lindex + " Right parenthesis index : " +rindex);
        
        if(rindex >= 0)
        {
	        // Also catches a "}" with no "{" (lindex -1).
	        if(lindex < 0 || rindex < lindex)
			{
				throw new SsaDbaasFieldValidationException("Invalid variable format.");
			}
			// substring never returns null here, so the emptiness test is what rejects "{}".
			String varName = location.substring(lindex + 1, rindex);
			if(null != varName && !varName.isEmpty())
			{
				varNameExists = true;
			}
			else
			{
				throw new SsaDbaasFieldValidationException("No variable defined. Empty or incorrect paranthesis is not allowed");
			}
			
			boolean isAllowedVar = false;
			// The comparison is exact and case-sensitive, so "{oracle_base}" is rejected.
			for(int i=0;i<ALLOWED_VARIABLES.length;i++)
			{
				m_Logger.info("Checking for allowed variable names :" + ALLOWED_VARIABLES[i]);
				if(varName.equals(ALLOWED_VARIABLES[i]))
				{	 
					isAllowedVar = true;
					break;
				}
			}
			
		      if(!isAllowedVar)
		      {
		    	  throw new SsaDbaasFieldValidationException("The variable " + varName + "is not allowed. Only ORACLE_BASE & ORACLE_HOME are allowed" );
		      }
		}
        else
        {
        	if(lindex >= 0)
        	{
        		throw new SsaDbaasFieldValidationException("Invalid variable format. Empty or incorrect paranthesis is not allowed");
        	}
        }
 
		return varNameExists;
     }
	
	public void setInputParam(TemplateContentInputParam m_inputParam) {
		this.m_inputParam = m_inputParam;
	}

	public TemplateContentInputParam getInputParam() {
		return m_inputParam;
	}

	public void setReviewMode(String m_reviewMode) {
		this.m_reviewMode = m_reviewMode;
	}

	public String getReviewMode() {
		return m_reviewMode;
	}

	public void setUseASM(boolean useASM) {
		this.useASM = useASM;
	}

	public boolean isUseASM() {
		return useASM;
	}

	public void setUseFS(boolean useFS) {
		this.useFS = useFS;
	}

	public boolean isUseFS() {
		return useFS;
	}

	public void setUseASMForFRA(boolean useASMForFRA) {
		this.useASMForFRA = useASMForFRA;
	}

	public boolean isUseASMForFRA() {
		return useASMForFRA;
	}

	public void setUseFSForFRA(boolean useFSForFRA) {
		this.useFSForFRA = useFSForFRA;
	}

	public boolean isUseFSForFRA() {
		return useFSForFRA;
	}

	public void setDiskGroupName(String diskGroupName) {
		this.diskGroupName = diskGroupName;
	}

	public String getDiskGroupName() {
		return diskGroupName;
	}

	public void setFsLocation(String fsLocation) {
		this.fsLocation = fsLocation;
	}

	public String getFsLocation() {
		return fsLocation;
	}

	public void setSpecifyFRA(boolean specifyFRA) {
		this.specifyFRA = specifyFRA;
	}

	public boolean isSpecifyFRA() {
		return specifyFRA;
	}

	public void setFraFsLocation(String fraFsLocation) {
		this.fraFsLocation = fraFsLocation;
	}

	public String getFraFsLocation() {
		return fraFsLocation;
	}

	public void setFraDiskGroupName(String fraDiskGroupName) {
		this.fraDiskGroupName = fraDiskGroupName;
	}

	public String getFraDiskGroupName() {
		return fraDiskGroupName;
	}

	public void setFraSize(String fraSize) {
		this.fraSize = fraSize;
	}

	public String getFraSize() {
		return fraSize;
	}

	public void setEnableArchiving(boolean enableArchiving) {
		this.enableArchiving = enableArchiving;
	}

	public boolean isEnableArchiving() {
		return enableArchiving;
	}

	public void setProfileUrn(String profileUrn) {
		this.profileUrn = profileUrn;
	}

	public String getProfileUrn() {
		return profileUrn;
	}

	public void setConfigData(ConfigData configData) {
		this.configData = configData;
	}

	public ConfigData getConfigData() {
		return configData;
	}

	public void setDataFileLocation(String m_dataFileLocation) {
		this.m_dataFileLocation = m_dataFileLocation;
	}

	public String getDataFileLocation() {
		return m_dataFileLocation;
	}

	public void setDataFileLocBean(RemoteLocationBean dataFileLocBean) {
		this.dataFileLocBean = dataFileLocBean;
	}

	public RemoteLocationBean getDataFileLocBean() {
		return dataFileLocBean;
	}

	/**
	 * Static accessor for the closing-brace delimiter used in placeholder parsing.
	 */
	public static String getRPARENTHESIS() {
		return RPARENTHESIS;
	}

	public void setAllowBackup(Boolean m_allowBackup) {
		this.m_allowBackup = m_allowBackup;
	}

	public Boolean getAllowBackup() {
		return m_allowBackup;
	}

	public void setMaxBackup(String m_maxBackup) {
		this.m_maxBackup = m_maxBackup;
	}

	public String getMaxBackup() {
		return m_maxBackup;
	}
	
	/**
	 * Placeholder delimiters and the only variable names checkForVarName accepts. Being static,
	 * they are usable in the methods above even though they are declared after them.
	 */
	private static final String LPARENTHESIS = "{";
    private static final String RPARENTHESIS = "}";
	private static final String[] ALLOWED_VARIABLES = {"ORACLE_BASE","ORACLE_HOME"};
}
