/*
 * Checks before patching that the Oracle home named in fmwconfig.properties for the given
 * domainTarget can be read, written and executed, and that the file system holding workDir has at
 * least four times PATCH_SIZE bytes free. validateInput must run first, because it loads
 * configProps and sets workDir and oracleHome, which execute reads. execute returns 0 when both
 * checks pass and 1 at the first check that fails, after logging the reason.
 */
package oracle.sysman.fmw.patching.client.common;

import java.io.File;
import java.io.IOException;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * The Class CheckFileSystemPrereqs.
 */
public class CheckFileSystemPrereqs extends BaseFmwProvisioningOperation
{
	/** The Constant MANDATORY_PARAMS. */
	private final String MANDATORY_PARAMS="workDir,domainTarget" ;
	
	private String workDir = null;
	   
    private String oracleHome = null;

	@Override
	/**
	 * Validate input.
	 *
	 * @throws Exception the exception
	 */
	public void validateInput() throws Exception
	{
		// MANDATORY_PARAMS is split on commas, so both workDir and domainTarget must be supplied
		// before any of them is read.
		checkMandatoryParameters( FmwProvisioningClientUtil.explodeString( MANDATORY_PARAMS, "," ) );
		
		workDir=fmwprovInput.getStringParameters().get( "workDir" );
		
		configProps=loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");

		String domainTarget = fmwprovInput.getStringParameters().get( "domainTarget" );
        
        // The key is built from the target, so domainTarget d1 reads d1_ORACLE_HOME_LOC, and a
        // missing key leaves oracleHome null.
        oracleHome=configProps.getProperty(domainTarget + "_ORACLE_HOME_LOC");

        output("ORACLE HOME: "+oracleHome);
	}

	@Override
	/**
	 * Execute.
	 *
	 * @return the int
	 * @throws Exception the exception
	 */
	public int execute() throws Exception
	{  
	    File oracleHomeFile = new File(oracleHome);
	    
	    output(null,"Checking permissions for Oracle home directory: "+oracleHome);

		// All three permissions are needed, and missing any one of them returns 1 before the space
		// check runs.
		if (oracleHomeFile.canRead() && oracleHomeFile.canExecute() && oracleHomeFile.canWrite())
		{
			output(null,"Read, Write and Execute permissions for the Oracle home directory are correct.");
		}
		else
		{
			output(null,"User doesn't have read, write or execute permission to the Oracle home directory: "+oracleHomeFile);
			return 1;
		}
		
		// The requirement is four times the patch size in bytes, so PATCH_SIZE 500000000 needs
		// 2000000000 free, and parseLong throws if the property is missing or not numeric.
		Long workDirSize = 4 * Long.parseLong(configProps.getProperty("PATCH_SIZE"));

		if (!checkDirDiskSpace(workDir, workDirSize, "working")) {
			output(null, "Working Directory space checks failed, make user the system has enough free space.");
			return 1;
		}
		output(null, "Working Directory space checks passed");

		return 0;
	}
    
    /**
     * Returns true when the free space on the file system holding dir is at least reqSpace bytes.
     * dirName only shapes the message, so "working" gives "Required space for the working
     * directory" and null drops the label.
     */
    private boolean checkDirDiskSpace(String dir, long reqSpace, String dirName) throws IOException {

		String dirLabel = ((dirName != null) ? " the " + dirName : "");

		File dirFile = new File(dir);

		// walk up to the nearest existing ancestor to measure free space
		while (!dirFile.exists()) {
			// For /a/b/c where only /a exists, the free space of /a is the one measured.
			dirFile = dirFile.getParentFile();
		}

		long availSpace = dirFile.getFreeSpace();

		if (availSpace < reqSpace) {
			output(null, "Required space for" + dirLabel + " directory " + dir + " is " + FmwProvisioningClientUtil.humanReadableByteCount(reqSpace) + " but  only " + FmwProvisioningClientUtil.humanReadableByteCount(availSpace) + " is available. "
					+ "Check failed.");
			return false;
		} else {
			output(null, "Required space for" + dirLabel + " directory " + dir + " is " + FmwProvisioningClientUtil.humanReadableByteCount(reqSpace) + " and available space is " + FmwProvisioningClientUtil.humanReadableByteCount(availSpace) + ". "
					+ "Check passed.");
			return true;
		}
	}

}
