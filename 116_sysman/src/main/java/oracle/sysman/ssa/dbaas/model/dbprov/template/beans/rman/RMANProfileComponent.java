/*
 * Loads a database provisioning profile from the software library and fills this component's
 * fields from it. extractInputDataFromProfile sets a provisioning context and loads the profile by
 * URN. It rejects any profile whose data content mode is not RMAN or DNFS, then finds the nested
 * component that holds the backup data. From that component it copies database identity,
 * connection details, archive mode, a user list from an attached dbusers.lst file, data file and
 * redo log locations, backup location and backup pieces. The helper methods only derive values for
 * that extraction, and the getters return null until it has run.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.rman;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyType;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.DataProvComponent;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * A profile component whose derived values come only from extractInputDataFromProfile; a fresh
 * instance holds nulls until that method succeeds.
 */
public class RMANProfileComponent extends DataProvComponent
{
	/**
	 * "ASM" or "FS", written by both location calculations; after calculateDataFileLocation it
	 * reflects the last data file in the list, not a majority.
	 */
	private String dbStorageType;
	private String dataFileLocation;
	private String redoLogLocation;
	private String archiveMode;

	public RMANProfileComponent(URN profileUrn)
    {
        super(profileUrn);
    }

    private Logger						m_Logger = Logger.getLogger(RMANProfileComponent.class);

    /**
     * Maps each backup piece path to the second field of its BackupPiecesInfo entry; stays null
     * when the data map from the profile is empty.
     */
    private Map<String,String> backupPieces;

    @Override
    public void extractInputDataFromProfile() throws ProvAppMissingDataException, UrnException, ProvAppIllegalDataFormatException {
    	try
    	{
    		// Fails early so a missing URN surfaces as missing data rather than a null pointer
    		// further down.
    		if(null == getProfileUrn())
    		{
    			throw new ProvAppMissingDataException("Profile URN is empty");
    		}
    		URN urn = getProfileUrn();
    		m_Logger.fine("URN  value : "+ urn.toString());
    		if (null != urn)
    		{
    			// Records whether the context was actually set, so the finally block removes only
    			// a context this call created.
    			boolean ctxSet = false;
    			SsaSwlibManager swlibManager = new SsaSwlibManager();
    			try {
    				m_Logger.fine("Setting the context");
    				ctxSet = swlibManager.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),EMExecutionContext.getExecutionContext().getEMUser());
    				ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
    				//Get the component.
    				Component comp = cmgr.getComponent(urn);
    				m_Logger.fine("Component extracted from URN :"+comp.getDisplayName());
    				EntityPropertyDictionary getEpd = comp.getEntityPropertyDictionary();
    				String dataContentMode = (String) getEpd.getType("DATA_CONTENT_MODE").getInitialValue();
    				// The mode comparison ignores case, so "rman" and "Dnfs" pass; a null or any
    				// other mode is rejected as an invalid profile.
    				if(dataContentMode == null || (!dataContentMode.equalsIgnoreCase("RMAN") && !dataContentMode.equalsIgnoreCase("DNFS")))
    				{
    					throw new ProvAppMissingDataException("Invalid Profile component");
    				}

    				List<GIVersionObject> profileVersions = null;
    				String imageId = comp.getConfigurationProperties().getAsString("DATA_CONTENT_MODE_PROFILE_IMAGE_ID");
    				profileVersions = new SsaDbProvisioningFactory().getProfileVersions(EMExecutionContext.getExecutionContext().getConnection(),urn.toString() , imageId);
    				String rmanCompURN = "";
    				// Without image versions the nested URN comes straight from configuration;
    				// otherwise the loop keeps the external id of the last version returned and
    				// records the image id.
    				if(profileVersions.isEmpty())
		            {
    					rmanCompURN = comp.getConfigurationProperties().getAsString("DATA_CONTENT_ENTITY_URN");
		            }
    				else
    				{
    					for(GIVersionObject profileVersion:profileVersions)
    					{
    						rmanCompURN = profileVersion.getmExternalId();
    						m_imageID= imageId;
    					}
    				}

    				URN rmanUrn = URN.fromString(rmanCompURN);
    				Component rmanComponent = cmgr.getComponent(rmanUrn);
    				m_Logger.fine("Sub component extracted :"+rmanComponent.getDisplayName());
    				EntityPropertyDictionary getEpdSnap = rmanComponent.getEntityPropertyDictionary();
    				EntityPropertyType backupModeEPT = getEpdSnap.getType("backupMode");
    				String backupMode = (String) backupModeEPT.getInitialValue();
    				// Boolean(String) yields true only for "true" in any case; a null or any other
    				// text gives false.
    				setBackupMode(new Boolean(backupMode));
    				PropertyGetter propG = rmanComponent.getConfigurationProperties();
    				setDbVersion(propG.getAsString("DBVersion"));
    				setTargetType(propG.getAsString("DBTargetType"));
    			    setAruId(propG.getAsString("DBAruID"));
                    setDbSid(propG.getAsString("DBSID"));
                    setRefHost(propG.getAsString("RefHost"));
                    setLsnrPort(propG.getAsString("LsnrPort"));
                    setDomainName(propG.getAsString("DBName"));
                    setArchiveMode(propG.getAsString("ArchiveLogMode"));

                    //Set domain name without SID
                    if(getDomainName().startsWith(getDbSid())){
                    	this.setDomainName( this.getDomainName().substring(this.getDbSid().length(), this.getDomainName().length()) );
                    }

                    this.setNonAdminUsers(getUserList(rmanComponent));
                    Map<String,String> dataMap =  copyDataMapValuesFromConfig(propG);
                    // Locations, backup location and pieces are set only when the config yields a
                    // non-empty map; otherwise they keep their previous values.
                    if(null != dataMap && dataMap.size() > 0)
                    {
                    	String dataFiles = dataMap.get("DataFilesList");
                    	calculateDataFileLocation(dataFiles);
                    	String redoLogs = dataMap.get("RedoLogsList");
                    	calculateRedoLocation(redoLogs);
                    	String backupLocation = dataMap.get("DataFilesBackupLocation");
                    	this.setBackupLocation(backupLocation);
                    	String backupPiecesString = dataMap.get("BackupPiecesInfo");
                    	backupPieces = getBackupPiecesData(backupPiecesString);
                    }
    			} catch (SQLException e) {
    			    m_Logger.severe("Error while extracting profile details", e);
                    throw new ProvAppMissingDataException(e.getMessage());
    			} catch (ComponentException e) {
                    m_Logger.severe("Error while extracting profile details", e);
                    throw new ProvAppMissingDataException(e.getMessage());

    			} catch (PropertyException e) {
                    m_Logger.severe("Error while extracting profile details", e);
                    throw new ProvAppMissingDataException(e.getMessage());
    			}catch (ProvAppMissingDataException e) {
    				throw e;
    			}
    			finally {
 					//Remove the provision context if it was set.
 					if (ctxSet)
 						swlibManager.removeProvisionContext();
 				}
    		}

    	} catch (UrnException e) {
    		m_Logger.severe("Error while extracting profile details", e);
    		throw e;
    	}

    }

    /**
     * Splits the text on commas, then each entry on semicolons; only entries with exactly two
     * parts are kept, and a repeated path keeps its last value. For example "p1;h1,p2;h2,bad"
     * gives {p1=h1, p2=h2}, and null or empty input gives an empty map.
     */
    public Map<String,String> getBackupPiecesData(String backupPiecesInfo)
    {
    	Map<String,String> backupPieces = new HashMap<String,String>();
    	if(!SsaCommonUtil.isNullOrEmpty(backupPiecesInfo))
    	{
    		List<String> explodeString = SsaCommonUtil.explodeString(backupPiecesInfo, ",");
    		if(null != explodeString)
    		{
    			for(String s : explodeString)
    			{
    				List<String> eachBackupPiece = SsaCommonUtil.explodeString(s, ";");
    			    if(null != eachBackupPiece && eachBackupPiece.size() == 2)
    				{
    					backupPieces.put(eachBackupPiece.get(0), eachBackupPiece.get(1));
    				}
    			}
    		}
    	}
    	return backupPieces;
    }
    /**
     * A path starting with "+" counts as ASM and contributes its disk group, any other path
     * contributes its directory. The location stored is the first element of a HashSet, so with
     * several distinct locations the choice follows set order, not list order; an empty list gives
     * "" and "FS".
     */
    private void calculateDataFileLocation(String dataFiles)
	{
		List<String> files = DbaasModelUtil.explodeString(dataFiles, ",");
		Set<String> dataFilesLocationSet = new HashSet();
		for(String file :files)
		{
			if(file.matches("^\\+.*$"))
			{
				setDbStorageType("ASM");
				dataFilesLocationSet.add(DbaasModelUtil.getFileDiskGroupName(file));
			}
			else
			{
				dataFilesLocationSet.add(DbaasModelUtil.getFilePath(file));
				setDbStorageType("FS");
			}
		}
		if(dataFilesLocationSet.size() > 0)
			setDataFileLocation((String)new ArrayList(dataFilesLocationSet).get(0));
		else
		{
			setDataFileLocation("");
			setDbStorageType("FS");
		}
	}

	/**
	 * Same location rule as for data files, but the storage type changes only when the redo list
	 * is empty, in which case it is forced to "FS".
	 */
	private void calculateRedoLocation(String redoLogs) {
		List<String> files = DbaasModelUtil.explodeString(redoLogs, ",");
		Set<String> redoLocSet = new HashSet();
		for(String file :files)
		{
			if(file.matches("^\\+.*$"))
			{
				redoLocSet.add(DbaasModelUtil.getFileDiskGroupName(file));
			}
			else
			{
				redoLocSet.add(DbaasModelUtil.getFilePath(file));
			}
		}
		if(redoLocSet.size() > 0)
			setRedoLogLocation((String)new ArrayList(redoLocSet).get(0));
		else
		{
			setRedoLogLocation("");
			setDbStorageType("FS");
		}
	}

	public void setDbStorageType(String dbStorageType) {
		this.dbStorageType = dbStorageType;
	}
	public String getDbStorageType() {
		return dbStorageType;
	}

	public void setDataFileLocation(String dataFileLocation) {
		this.dataFileLocation = dataFileLocation;
	}

	public void setRedoLogLocation(String redoLogLocation) {
		this.redoLogLocation = redoLogLocation;
	}
	public String getRedoLogLocation() {
		return redoLogLocation;
	}

	public String getDataFileLocation() {
		return dataFileLocation;
	}

	public void setArchiveMode(String archiveMode) {
		this.archiveMode = archiveMode;
	}

	public String getArchiveMode() {

		return this.archiveMode;
	}

	/**
	 * Reads every file entry named dbusers.lst, ignoring case, into one list; the stream is closed
	 * even if parsing fails, and any error becomes a ProvAppMissingDataException.
	 */
	private List<String> getUserList(Component component) throws ProvAppMissingDataException
    {
		final String USERLISTFILENAME = "dbusers.lst";
		List<String> userList = new ArrayList<String>();

		try {
			FileSet fs = component.getFileSet();
			Iterable<FileEntry> fe = fs.getFileEntries();
		    Iterator<FileEntry> feIt = fe.iterator();
		    while(feIt.hasNext())
		    {
		    	FileEntry fileEntry = feIt.next();
		    	String strFileName = fileEntry.getFileName();
		    	if((strFileName).equalsIgnoreCase(USERLISTFILENAME))
		    	{
		    		String strPath = fileEntry.getPath();
		    		InputStream usersListStream = fs.getInputStream(strPath);
		    		if (usersListStream != null)
		    		{
		    			try {
		    				userList = populateUserListFromStream(usersListStream,userList);
		    			} finally {
		    				usersListStream.close();
		    			}
		    		}

		    	}

		    }
		} catch (Exception e) {
			m_Logger.severe("Error while extracting profile details", e);
            throw new ProvAppMissingDataException(e.getMessage());
		}
		return userList;


    }


    /**
     * Reads UTF-8 lines from SQL*Plus-style output and keeps only data rows, skipping blank lines,
     * "SQL>" prompts, the USERNAME header, "--" separators and "row(s) selected." footers. Kept
     * lines are added untrimmed to the list passed in, which is also returned; the reader is not
     * closed here because the caller closes the stream.
     */
    private List<String> populateUserListFromStream(InputStream attachIn, List<String> userList) throws IOException{

		final String FILE_ENTRY_SQL = "SQL>";
		final String FILE_ENTRY_USERNAME="USERNAME";
		final String FILE_ENTRY_SEPERATOR = "--";
		final String FILE_ENTRY_END = "rows selected.";
		BufferedReader br = new BufferedReader(new InputStreamReader(attachIn, "UTF-8"));
		String strUsers;

		while ((strUsers = br.readLine()) != null)
		{
			if(strUsers.equals(""))
				continue;
			else if(strUsers.startsWith(FILE_ENTRY_SQL))
				continue;
			else if(strUsers.startsWith(FILE_ENTRY_USERNAME))
				continue;
			else if(strUsers.startsWith(FILE_ENTRY_SEPERATOR))
				continue;
			else if(strUsers.endsWith(FILE_ENTRY_END))
				continue;
			else if(strUsers.endsWith("row selected."))
				continue;
			else
			{
				userList.add(strUsers);
			}
		}
		return userList;
	}

	@Override
	public boolean isRequireBackupLocation()
	{
		// Profiles of this kind always need a backup location.
		return true;
	}

	/**
	 * Parses the URN, builds the component and runs extraction at once, so the returned object is
	 * fully populated; failures propagate unchanged.
	 */
	public static RMANProfileComponent getProfileCompUsingProfileUrn(String profileURN) throws ProvAppMissingDataException, UrnException, ProvAppIllegalDataFormatException
    {
        URN urn = null;
        RMANProfileComponent rmanComp = null;
        urn = URN.fromString(profileURN);
        rmanComp = new RMANProfileComponent(urn);
        rmanComp.extractInputDataFromProfile();
        return rmanComp;
    }

	public Map<String, String> getBackupPieces() {

		// Null if extraction has not run or found no data map.
		return this.backupPieces;
	}

	@Override
	public boolean verifyProfileChange(URN oldUrn) {
		// Any profile change is accepted; oldUrn is not examined.
		boolean validProfiles = true;


		return validProfiles ;
	}

	public List<String> getBackupPieceNames(Map<String,String> backupPiecesMap)
	{
		// Declared outside the loop, so once a key containing a backslash switches it to "\\",
		// every later key is split on backslash too.
		String fileSeperator = "/";
		List<String> files = new ArrayList<String>();
		Set<Map.Entry<String, String>> set  = backupPiecesMap.entrySet();
		for (Map.Entry<String, String> me : set) {
			String origFile =me.getKey();
			if(  origFile.indexOf("\\") > 0)
			{
				fileSeperator = "\\";
			}
			// Keeps the text after the last separator, e.g. "/u01/bk/piece1.bkp" gives
			// "piece1.bkp"; a key with no separator, or one only at index 0, is skipped.
			int lindex = origFile.lastIndexOf( fileSeperator) ;
			if( lindex > 0 && lindex < origFile.length())
			{
				files.add(origFile.substring(lindex+1, origFile.length()));
			}

		}

		// Names come in the map's iteration order and may repeat if two paths end in the same file
		// name.
		return files;

	}

}
