package oracle.sysman.pp.common.impl;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.core.provcommon.dao.ProvCommonDAO;
import oracle.sysman.pp.common.api.ProvWorkingDirectoryDetails;
import oracle.sysman.pp.common.exception.ProvConnContextException;

import org.apache.log4j.Category;

/**
 * This is the Implementation class for the ProvWorkingDirectoryDetails
 * This class provides the APIs to get the path of the working directory
 * depending upon different criteria like targetType
 * sysGuid and workdirPrefix
 * 
 */
public class ProvWorkingDirectoryDetailsImpl implements
		ProvWorkingDirectoryDetails {

	public static final Category LOGGER = Category.getInstance(ProvWorkingDirectoryDetailsImpl.class);

	private Connection conn = null;

	private static final String UNIX_FILE_SEP = "/";
	private static final String SEP = "_";

	public ProvWorkingDirectoryDetailsImpl(Connection conn) {
		this.conn = conn;
	}


	/**
	 * This method returns the path of the working directory
	 * depending on the information provided (baseWorkdir,workdirPrefix,targetType)
	 * 
	 * @throws ProvConnContextException 
	 */
	public String getWorkingDirectoryPath(String baseWorkdir, String workDirPrefix, TargetType targetType) throws ProvConnContextException {
		String completeWorkDir = null;
		String fs = UNIX_FILE_SEP;
		String sysGuid = null;
		
		// Path layout is base/targetType_prefix, then _sysGuid when one is found, e.g. "/tmp",
		// "workdir", dest, "ABC" gives "/tmp/dest_workdir_ABC".
		completeWorkDir = baseWorkdir;
		
		// The connection is required because the repository GUID is part of the path.
		if(conn == null){
			LOGGER.error("Connection object not intialized. Working directory cannot be computed.\n");
			throw new ProvConnContextException();
		}
		

			LOGGER.info("ProvWorkingDirectoryDetailsImpl:" + "initializeParams()=>" +
					" baseWorkdir: " + baseWorkdir + "\n" + "workdirPrefix: " + workDirPrefix +"\n" + "targetType: " + targetType.name() + "\n") ;
			
			// Only "/" is used as the separator, whatever the local platform is.
			completeWorkDir = baseWorkdir + fs + targetType + SEP + workDirPrefix;
			
			sysGuid = ProvCommonDAO.getSysGuid(conn);
			// A null or empty GUID leaves the path without the trailing suffix.
			if (sysGuid != null && sysGuid.length() > 0){
				completeWorkDir = completeWorkDir + SEP + sysGuid;
			}
			
			return completeWorkDir;
	}


	/**
	 * This API is used to get the path of the Working Directory Path using baseWorkdir
	 * 
	 * @param baseWorkdir
	 * @throws ProvConnContextException
	 */
	public String getDirectoryPath(String baseWorkdir) throws ProvConnContextException {
		// Defaults to the "workdir" prefix and the dest target type.
		return this.getWorkingDirectoryPath(baseWorkdir, "workdir", TargetType.dest);
	}
	
	
	/**
	 * This API is used to get the path of the Working Directory Path using baseWorkdir & targetType
	 * 
	 * @param baseWorkdir
	 * @param targetType
	 * @throws ProvConnContextException
	 */
	public String getDirectoryPath(String baseWorkdir,TargetType targetType) throws ProvConnContextException {
		return this.getWorkingDirectoryPath(baseWorkdir, "workdir", targetType);
	}
	

	/**
	 * This API is used to get the path of the working Directory Path using baseWorkdir ,targetType & workdirPrefix 
	 * 
	 * @param baseWorkdir
	 * @param workdirPrefix
	 * @param targetType
	 * @throws ProvConnContextException
	 */
	public String getDirectoryPath(String baseWorkdir,String workdirPrefix, TargetType targetType) throws ProvConnContextException {
		return this.getWorkingDirectoryPath(baseWorkdir, workdirPrefix, targetType);
	}
}
