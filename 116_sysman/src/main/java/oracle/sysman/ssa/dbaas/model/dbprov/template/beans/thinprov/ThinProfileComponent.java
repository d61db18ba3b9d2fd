/*
 * Reads a thin-provisioning database profile from the software library and turns it into settings
 * used for provisioning. The main path first checks that the profile is in thin-provisioning mode.
 * It then finds its snapshot component and copies database properties, redo settings, user names
 * and NFS volume mount data into this object's fields and inherited setters. The user list is
 * parsed from a text file attached to the snapshot. Volume data is built by splitting delimited
 * strings into an ordered map of volume name to mount point and options. verifyProfileChange loads
 * a second instance from an older URN and compares the two volume lists, so this instance must
 * have been extracted first.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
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

public class ThinProfileComponent extends DataProvComponent {

	/**
	 * Keys looked up in the data map returned by copyDataMapValuesFromConfig.
	 */
	private final static String THIN_PROV_DATA_SNAPSHOT_GROUP_ID   = "SNAPSHOT_GROUP_ID";
	private final static String THIN_PROV_DATA_VOLUME_MOUNTPOINT   = "VOLUME_MOUNTPOINT";
	private final static String THIN_PROV_DATA_VOLUME_MOUNTOPTION  = "VOLUME_MOUNTOPTION";
	private final static String THIN_PROV_NEW_CONTROL_SQL_PRESENT  = "NewControlSQLproesent";
	private final static String THIN_PROV_MAX_REDO_GROUPS          = "MaxRedoGroups";
	private final static String THIN_PROV_COUNT_REDO_GROUPS_IN_FILE = "redoFilesPerGroup";

	private Logger m_Logger = Logger.getLogger(ThinProfileComponent.class);

	private String m_snapshotGroupId;
	private List<ThinProvVolumeBean> m_volumeData;

	/**
	 * True only when the snapshot's backupMode property reads "true", ignoring case.
	 */
	private boolean m_cloneableSnapshot;

	public ThinProfileComponent(URN profileUrn) {
		super(profileUrn);
	}
	
	/**
	 * Any provision context set here is always removed in the finally block, even when extraction
	 * fails partway. SQL, component and property errors are logged and rethrown as
	 * ProvAppMissingDataException with the same message. A UrnException is logged and rethrown
	 * unchanged.
	 */
	@Override
	public void extractInputDataFromProfile() throws ProvAppMissingDataException, UrnException,
			ProvAppIllegalDataFormatException {

		try{
			if (null == this.getProfileUrn())
				throw new ProvAppMissingDataException(
						"Profile URN is empty");

			URN urn = this.getProfileUrn();
			m_Logger.fine("URN  value : " + urn.toString());

			if (null != urn) {
				SsaSwlibManager swlibManager = new SsaSwlibManager();
				boolean ctxSet = false;
				try {
					m_Logger.fine("Setting the context");
					ctxSet= swlibManager.setProvisionContext(EMExecutionContext
							.getExecutionContext().getConnection(),
							EMExecutionContext.getExecutionContext()
									.getEMUser());
					ComponentManager cmgr = ComponentManagerFactory
							.getInstance().getComponentManager();

					Component comp = cmgr.getComponent(urn);
					m_Logger.fine("Component extracted from URN :" + comp.getDisplayName());

					// validate to check if it is thin profile
					EntityPropertyDictionary getEpd = comp
							.getEntityPropertyDictionary();
					// The check uses the property type's initial value, not a configured value;
					// any mode other than THIN_PROVISIONING, ignoring case, is rejected.
					String dataContentMode = (String) getEpd.getType(
							"DATA_CONTENT_MODE").getInitialValue();
					if (null == dataContentMode
							|| !dataContentMode.equalsIgnoreCase("THIN_PROVISIONING"))
						throw new ProvAppMissingDataException(
								"Invalid Profile component");

					// - extract the image ID of the profile
					List<GIVersionObject> profileVersions = null;
					String imageId = comp.getConfigurationProperties()
							.getAsString("DATA_CONTENT_MODE_PROFILE_IMAGE_ID");

					profileVersions = new SsaDbProvisioningFactory()
							.getProfileVersions(EMExecutionContext.getExecutionContext().getConnection(), urn.toString(), imageId);
					String snapshotURN= "";


					// With no profile versions the snapshot URN comes from the profile's own
					// configuration. Otherwise each version overwrites it, so the last version in
					// the list wins, and the image ID is recorded.
					if(profileVersions.isEmpty())
					{
						snapshotURN=  comp.getConfigurationProperties().getAsString("DATA_CONTENT_ENTITY_URN");
					}
					else
					{
						for (GIVersionObject profileVersion : profileVersions) {
							snapshotURN = profileVersion.getmExternalId();
							// save the imageId
							m_imageID = imageId;
						}
					}


					// - make the sub component object
					URN snapUrn = URN.fromString(snapshotURN);
					Component snapComponent= cmgr.getComponent(snapUrn);

					m_Logger.fine("Sub component extracted :" + snapComponent.getDisplayName());

					// On basis of snapshot get the cloanable or non-cloanble
					EntityPropertyDictionary getEpdSnap = snapComponent
							.getEntityPropertyDictionary();

					EntityPropertyType backupModeEPT = getEpdSnap.getType("backupMode");

					String backupMode = (String) backupModeEPT.getInitialValue();
					// new Boolean(String) gives true only for "true" in any case; null or any
					// other text gives false.
					m_cloneableSnapshot = new Boolean(backupMode);

					PropertyGetter propG = snapComponent
							.getConfigurationProperties();

					// The max redo groups is set to "2" here and may be replaced later from the
					// data map.
					String maxGroups = "2" ;

					if(!SsaCommonUtil.isNullOrEmpty(maxGroups))
					{
						setMaxRedoGroups(maxGroups);
					}

					setDbVersion(propG.getAsString("DBVersion"));
					setTargetType(propG.getAsString("DBTargetType"));
					setAruId(propG.getAsString("DBAruID"));
					setDbSid(propG.getAsString("DBSID"));
					setRefHost(propG.getAsString("RefHost"));
					setLsnrPort(propG.getAsString("LsnrPort"));
					setDomainName(propG.getAsString("DBName"));
					
					String archiveLog = propG.getAsString("ArchiveLogMode");
					setArchiveLogEnabled(Boolean.parseBoolean(archiveLog));

					//Set the domainName
					if(null == getDomainName())
						throw new ProvAppMissingDataException("Incomplete Profile");

					// Removes a leading SID from the domain name, e.g. SID "orcl" and DBName
					// "orcl.dom" give ".dom"; a name not starting with the SID is kept as is.
					if(getDomainName().startsWith(getDbSid()))
						setDomainName(getDomainName().substring(getDbSid().length(), getDomainName().length()));
					
					//Extract the user list
					setNonAdminUsers(getUserList(snapComponent));

					Map<String, String> dataMap = copyDataMapValuesFromConfig(propG);

					// An empty or null data map takes the else branch below, which uses a fixed
					// group ID and fixed volume strings.
					if(null != dataMap && dataMap.size() > 0)
					{
						String snapshotGroupId = dataMap.get(THIN_PROV_DATA_SNAPSHOT_GROUP_ID);
						m_snapshotGroupId = snapshotGroupId;
						m_Logger.fine("snapshotGroupId = " + snapshotGroupId);

						String mountPoint = dataMap.get(THIN_PROV_DATA_VOLUME_MOUNTPOINT);
						String mountOption = dataMap.get(THIN_PROV_DATA_VOLUME_MOUNTOPTION);

						String newControlSQL = dataMap.get(THIN_PROV_NEW_CONTROL_SQL_PRESENT);
						// Empty or missing values fall back to "No", "2" redo groups and "1" file
						// per group.
						if(SsaCommonUtil.isNullOrEmpty(newControlSQL))
							setNewControlSQLPresent("No");
						else
							setNewControlSQLPresent(newControlSQL);

						String redoCount = dataMap.get(THIN_PROV_MAX_REDO_GROUPS);
						if(SsaCommonUtil.isNullOrEmpty(redoCount))
							setMaxRedoGroups("2");
						else
							setMaxRedoGroups(redoCount);

						String countFiles = dataMap.get(THIN_PROV_COUNT_REDO_GROUPS_IN_FILE);

						if(SsaCommonUtil.isNullOrEmpty(countFiles))
							setCountRedoLogFiles("1" );
						else
							setCountRedoLogFiles(countFiles);


						m_Logger.fine("mountPoint = " + mountPoint);
						// Map for the parsed data
						Map<String,String> volMntPtMap = getVolMountData( mountPoint,",");
						Map<String,String> volMntOptMap = getVolMountData(mountOption, "/");
						// Beans follow the mount point map's insertion order. A volume with no
						// entry in the options map gets null mount options.
						if(null != volMntPtMap)
						{
							m_volumeData  = new ArrayList<ThinProvVolumeBean>();
							Set<Map.Entry<String, String>> set = volMntPtMap.entrySet();
							for(Map.Entry<String, String> me : set)
							{
								String vol = me.getKey();
								String mntPoint = me.getValue();
								String mntOption = volMntOptMap.get(vol);

								ThinProvVolumeBean bean = new ThinProvVolumeBean();
								bean.setMountPoint(mntPoint);
								bean.setMountOptions(mntOption);
								bean.setVolumeName(vol);

								m_volumeData.add(bean);
							}
						}

					}
					else
					{
						// Group ID "1" with two fixed volumes, each mapped to its mount point and
						// the same NFS option set.
						m_snapshotGroupId = "1";
						m_Logger.fine("snapshotGroupId = "+ m_snapshotGroupId);

						Map<String,String> volMntPtMap = getVolMountData( "alpha1:/vol/alpha1,alpha2:/vol/alpha2",",");
						Map<String,String> volMntOptMap = getVolMountData( "alpha1:rw,bg,hard,rsize=32768,wsize=32768,nfsvers=3,nointr,timeo=600,tcp,noac/alpha2:rw,bg,hard,rsize=32768,wsize=32768,nfsvers=3,nointr,timeo=600,tcp,noac", "/");
						if(null != volMntPtMap)
						{
							m_volumeData  = new ArrayList<ThinProvVolumeBean>();
							Set<Map.Entry<String, String>> set = volMntPtMap.entrySet();
							for(Map.Entry<String, String> me : set)
							{
								String vol = me.getKey();
								String mntPoint = me.getValue();
								String mntOption = volMntOptMap.get(vol);

								ThinProvVolumeBean bean = new ThinProvVolumeBean();
								bean.setMountPoint(mntPoint);
								bean.setMountOptions(mntOption);
								bean.setVolumeName(vol);

								m_volumeData.add(bean);
							}
						}

					}

				}catch (SQLException e){
				    m_Logger.severe("Error while extracting profile details", e);
					throw new ProvAppMissingDataException(e.getMessage());
				}
				catch (ComponentException ce) {
				    m_Logger.severe("Error while extracting profile details", ce);
					throw new ProvAppMissingDataException(ce.getMessage());
				} catch (PropertyException e) {
				    m_Logger.severe("Error while extracting profile details", e);
					throw new ProvAppMissingDataException(e.getMessage());
				} catch (ProvAppMissingDataException e) {
					throw e;
				}finally{

					if(ctxSet)
						swlibManager.removeProvisionContext();
				}
			}
		}
		catch (UrnException e) {
		    m_Logger.severe("Error while extracting profile details", e);
		    throw e;
		}

	}

	/**
	 * Plain accessors for the snapshot group ID and the volume list that extraction fills in.
	 */
	public void setSnapshotGroupId(String m_snapshotGroupId) {
		this.m_snapshotGroupId = m_snapshotGroupId;
	}

	public String getSnapshotGroupId() {
		return m_snapshotGroupId;
	}

	public void setVolumeData(List<ThinProvVolumeBean> m_volumeData) {
		this.m_volumeData = m_volumeData;
	}

	public List<ThinProvVolumeBean> getVolumeData() {
		return m_volumeData;
	}

	// Ex - alpha1:/vol/alpha1,alpha2:/vol/alpha2 to map : alpha1 with /vol/alpha1 , alpha2 with /vol/alpha2
	private Map<String, String> getVolMountData( String inputMntData, String sep) {

		Map<String, String> result = new LinkedHashMap<String, String>();
		String mntPtdata = inputMntData;
		 List<String> mntPtList =  DbaasModelUtil.explodeString(mntPtdata, sep);
		 if(null != mntPtList)
		 {
			 for(String mntPt : mntPtList)
			 {
				 List<String> mntPtval =  DbaasModelUtil.explodeString(mntPt, ":");
				 result.put(mntPtval.get(0), mntPtval.get(1));
			 }
		 }
		return result;
	}

	/**
	 * Accessors for the cloneable flag that extraction sets from the snapshot's backup mode.
	 */
	public void setCloneableSnapshot(boolean m_cloneableSnapshot) {
		this.m_cloneableSnapshot = m_cloneableSnapshot;
	}

	public boolean isCloneableSnapshot() {
		return m_cloneableSnapshot;
	}
	
	/**
	 * Reads every file entry named dbusers.lst, ignoring case. Each match is parsed into the same
	 * list, so names from several matches are appended in entry order. Any exception, including
	 * I/O failure, is logged and wrapped as ProvAppMissingDataException. With no matching file the
	 * list is empty.
	 */
	private List<String> getUserList(Component component) throws ProvAppMissingDataException{

		String USERLISTFILENAME = "dbusers.lst";
		List<String> userList = new ArrayList<String>();
		try{
			FileSet fs = component.getFileSet();
			Iterable<FileEntry> fe = fs.getFileEntries();
			Iterator<FileEntry> feIt = fe.iterator();
			while (feIt.hasNext()) {
				FileEntry fileEntry = feIt.next();
				String strFileName = fileEntry.getFileName();

				if (strFileName.equalsIgnoreCase(USERLISTFILENAME)) {
					String strPath = fileEntry.getPath();

					// A null stream is skipped. Otherwise the stream is closed in finally, even if
					// parsing throws.
					InputStream usersListStream = fs.getInputStream(strPath);

					if (usersListStream != null) {

						try {
							userList = populateUserListFromStream(usersListStream, userList);
						} finally {
							usersListStream.close();
						}
					}
				}
			}
		return userList;

		}catch(Exception e){
		    m_Logger.severe("Error while extracting profile details", e);
			throw new ProvAppMissingDataException(e.getMessage());
		}
	}

	/**
	 * The given list is appended to in place and then returned. Lines are not trimmed, so a header
	 * with surrounding spaces or a name with trailing blanks is kept as read.
	 */
	private List<String> populateUserListFromStream(InputStream attachIn,
			List<String> userList) throws IOException {

		String FILE_ENTRY_SQL     = "SQL>";
		String FILE_ENTRY_USERNAME="USERNAME" ;
		String FILE_ENTRY_SEPERATOR= "^-+";
		String FILE_ENTRY_END      = "rows selected.";
		// The file is decoded as UTF-8 no matter what platform default is in effect.
		BufferedReader br = new BufferedReader(new InputStreamReader(attachIn,
				"UTF-8"));
		String strUsers;

		//Skip blank lines, SQL*Plus prompts, headers, separators and the row count footer
		while ((strUsers = br.readLine()) != null) {
			// This skips blank lines, SQL*Plus prompts, the exact USERNAME header, underline rows
			// and the row-count footer. Every other line is taken as one user name.
			if (!strUsers.equals("")
					&& !strUsers.startsWith(FILE_ENTRY_SQL)
					&& !strUsers.equals(FILE_ENTRY_USERNAME)
					&& !strUsers.matches(FILE_ENTRY_SEPERATOR)
					&& !strUsers.endsWith(FILE_ENTRY_END)
					&& !strUsers.endsWith("row selected.")) {
				userList.add(strUsers);
			}

		}

		return userList;
	}


	/**
	 * The result is true only when both lists are non-null, have equal size, and every old bean
	 * has an equal bean in the new list. This instance's list comes from an earlier extract call;
	 * if none was made it is null and the result is false. Any extraction error also gives false.
	 */
	@Override
	public boolean verifyProfileChange(URN oldUrn) {
		boolean validProfiles = true;
		ThinProfileComponent tpOld = new ThinProfileComponent(oldUrn);
		try{
			tpOld.extractInputDataFromProfile();

			List<ThinProvVolumeBean> oldVolData = tpOld.getVolumeData();
			List<ThinProvVolumeBean> newVolData = this.getVolumeData();
			if (null == oldVolData
					|| null == newVolData
					|| oldVolData.size() != newVolData.size()) {
				validProfiles = false;

			} else {

				// The match runs one way only. Old [A, A] against new [A, B] passes because each
				// old bean finds A, and B is never checked.
				for (ThinProvVolumeBean vBean : oldVolData) {
					boolean foundSameVol = false;

					for (ThinProvVolumeBean nBean : newVolData) {
						// Equality is whatever ThinProvVolumeBean.equals defines.
						if (vBean.equals(nBean)) {
							foundSameVol = true;
							break;
						}

					}

					if (!foundSameVol) {
						validProfiles = false;
						break;
					}

				}
			}
		}
		catch(ProvAppIllegalDataFormatException e){
		    m_Logger.severe("Error while verifying old and new profile details", e);
		    validProfiles = false;
		} catch (UrnException ue) {
		    m_Logger.severe("Error while verifying old and new profile details", ue);
		    validProfiles = false;
		} catch (ProvAppMissingDataException e) {
		    m_Logger.severe("Error while verifying old and new profile details", e);
		    validProfiles = false;
		}
		return validProfiles;
	}
}
