/*
 * Validates the general settings of a database service template and gathers each problem found as
 * a StateFlowMessage rather than stopping at the first one. validate() checks the template name,
 * SID prefix, target type and domain. It then checks either the chosen profile or the live-clone
 * source database, followed by the TDE wallet password and the RAC instance count, and finally the
 * zones, pools, standby setup and reference backup files. All helpers append to the m_msgList that
 * validate() creates and take message text from m_rb, which validate() reloads for the client
 * locale. One StateValidationException carrying the whole list is thrown whenever the list is not
 * empty.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.validator;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.oii.oiii.OiiiVersion;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage.MESSAGE_TYPE;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbLifecycleOperationHelper;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.DbaasPoolModel;
import oracle.sysman.ssa.dbaas.model.dbprov.template.api.DataProvComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.contsync.ContSyncComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dbcatemplate.DbcaProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.dnfs.DNFSProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.rman.RMANProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.standby.StandbyDetailsBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProfileComponent;
import oracle.sysman.ssa.dbaas.model.dbprov.template.factory.DataProvComponentFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.template.rb.ServiceTemplateMsg;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateGenState;
import oracle.sysman.ssa.dbaas.model.gis.types.GIVersionObject;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

/**
 * validate() recreates m_msgList on each call, so messages never carry over from one call to the
 * next on the same instance; validateSave() adds none.
 */
public class ServiceTemplateGenStateValidator implements StateValidator {

	/**
	 * Template state read by every check; its zone input parameters, profile URN, provisioning
	 * component and standby list drive the pool, standby and file checks.
	 */
	private ServiceTemplateGenState m_state;
	private ResourceBundle m_rb;
	/**
	 * Shared error list: validate() creates it, and every helper appends to it either directly or
	 * through a msgList parameter, which the callers here always pass as this same list.
	 */
	private List<StateFlowMessage> m_msgList;
	private Logger m_Logger;
	/**
	 * Lowest pool database version that validatePoolRelatedData accepts when the content mode is
	 * DNFS; an equal version passes.
	 */
	final String dnfsSupportedVersionString = "11.2.0.2.0";

	/**
	 * The bundle passed here is replaced at the start of each validate() call, and every message
	 * lookup happens after that reload.
	 */
	public ServiceTemplateGenStateValidator(ServiceTemplateGenState state, ResourceBundle rb) {
		m_state = state;
		m_rb = rb;
		m_Logger = Logger.getLogger(ServiceTemplateGenStateValidator.class);
	}
	
	/**
	 * Runs all general checks in a fixed order and reports them together; returning normally means
	 * no check added a message.
	 */
	@Override
	public void validate() throws StateValidationException {
		StateFlowMessage message = null;
		
		// Reloads the message bundle for the client's locale so that every message text, including
		// the texts built in the helpers, is localized for the requesting user.
		m_rb = ResourceBundle.getBundle(ServiceTemplateMsg.class.getName(), NLSUtil.getClientLocale());
		
		m_Logger.fine("*** validating the general state ***");
		
		SsaSwlibManager instance = SsaSwlibManager.getInstance();
		
		// A SQLException from anywhere in this block becomes a single error message, and the
		// checks after the failing point are skipped. The finally block always clears the
		// provision context, even after a failure.
		// The list is created before the try, so the catch below can always add to it.
		m_msgList = new ArrayList<StateFlowMessage>();
		try {
			// Binds the execution context's connection and EM user to the software library for the
			// lookups made inside this block; the finally below removes it.
			instance.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
		
			//template name
			
			String srvTemplateName = m_state.getSrvTemplateName();
			m_Logger.fine("Template name : " + srvTemplateName);
			// An empty name reports only the empty-name error, so the format and uniqueness checks
			// apply only to a non-empty name.
			if(null == srvTemplateName || srvTemplateName.isEmpty()) {
				message = new StateFlowMessage("SRV_TEMPLATE_ERR_TEMPLATE_NAME_EMPTY", m_rb.getString("SRV_TEMPLATE_ERR_TEMPLATE_NAME_EMPTY"), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			} else {
				// The character class accepts letters, digits, underscore, space, hyphen and the
				// comma listed between them: "Gold DB-1" passes, while "gold.db" fails on the dot.
				// A format error does not stop the uniqueness check below.
				if (!srvTemplateName.matches("[a-z,A-Z,0-9,_, ,-]*")) {
					message = new StateFlowMessage("SRV_TEMPLATE_REGEX_ERROR", MessageFormat.format( m_rb.getString("SRV_TEMPLATE_REGEX_ERROR"),srvTemplateName), MESSAGE_TYPE.ERROR);
					m_msgList.add(message);
				}
				// Uniqueness is checked only when creating, or when an edit changes the name away
				// from getOldName(); an edit that keeps the old name skips the lookup.
				if(m_state.isCreate() || ! srvTemplateName.equals(m_state.getOldName())){
					boolean valid = true;
					// A false result adds the name-exists error with the template name formatted
					// into the message.
					valid = SsaDbaasCommonUtil.validateName(srvTemplateName);
					if(! valid ){
						message = new StateFlowMessage("SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", MessageFormat.format( m_rb.getString("SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS"),m_state.getSrvTemplateName()), MESSAGE_TYPE.ERROR);
						m_msgList.add(message);
					}
				}
			}

			//sid prefix
			String sidPrefix = m_state.getSIDPrefix();
			m_Logger.fine("Sid prefix : " + sidPrefix);
			
			// The SID prefix is required only when the SID option is "prefix", compared ignoring
			// case.
			if(m_state.getSidOption().equalsIgnoreCase("prefix")){
				if(null == sidPrefix || (null != sidPrefix && sidPrefix.isEmpty())) {
					message = new StateFlowMessage("SRV_TEMPLATE_ERR_SID_PREFIX_EMPTY", m_rb.getString("SRV_TEMPLATE_ERR_SID_PREFIX_EMPTY"), MESSAGE_TYPE.ERROR);
					m_msgList.add(message);
				} else {
					// Accepts a letter followed by up to five letters or digits, so 1 to 6
					// characters in total: "DB01" passes, "1DB" fails on the leading digit and
					// "ABCDEFG" fails at 7 characters.
					if (!sidPrefix.matches("[A-Za-z][A-Za-z0-9]{0,5}")) {
						message = new StateFlowMessage("SRV_TEMPLATE_REGEX_ERROR", MessageFormat.format( m_rb.getString("SRV_TEMPLATE_REGEX_ERROR"),sidPrefix), MESSAGE_TYPE.ERROR);
						m_msgList.add(message);
					}
				}
			}
			//target type
			String tgtType = m_state.getTargetType();
			m_Logger.fine("Target type : " + tgtType);
			
			// Only oracle_database, rac_database and rac_one_node_database are accepted, ignoring
			// case; null or any other type gets the same error key as an empty type.
			if(null == tgtType || !(tgtType.equalsIgnoreCase("oracle_database") || 
					tgtType.equalsIgnoreCase("rac_database") || 
					tgtType.equalsIgnoreCase("rac_one_node_database"))) {
				message = new StateFlowMessage("SRV_TEMPLATE_ERR_TGT_TYPE_EMPTY", m_rb.getString("SRV_TEMPLATE_ERR_TGT_TYPE_EMPTY"), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			}
			
			//domain name
			String domainName = m_state.getDBDomainName();
			m_Logger.fine("Domain Name : " + domainName);
			// The domain is optional. A non-empty one needs one or more labels, each ending in a
			// dot, made of letters and digits with hyphens only between them, then a 2 to 6 letter
			// suffix. "db.internal.lan" passes; "localdomain" fails for lack of a dot, and
			// "a-.lan" fails because a hyphen must be followed by a letter or digit.
			if (!SsaCommonUtil.isNullOrEmpty(domainName) &&  ! domainName.matches("^(?:[a-zA-Z0-9]+(?:\\-*[a-zA-Z0-9])*\\.)+[a-zA-Z]{2,6}$") ) {
				message = new StateFlowMessage("SRV_TEMPLATE_REGEX_ERROR", MessageFormat.format( m_rb.getString("SRV_TEMPLATE_REGEX_ERROR"),domainName), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			}
			
			//profile
			if(m_state.getEntityType().equals("USE_PROFILE") || m_state.getEntityType().equals("USE_STORAGE_TM")){
				
				// USE_PROFILE and USE_STORAGE_TM validate the selected profile; every other entity
				// type goes to the live clone check, which acts only on USE_DATABASE.
				validateProfile(instance);
			}
			else{
				
				//live clone
				validateForLiveCloneDB(m_msgList);
			}
			
			//TDE password
			if(m_state.isSrcTdeEnabled() && SsaCommonUtil.isNullOrEmpty(m_state.getSrcWalletPassword())){
				// The source wallet password is required only when the source has TDE enabled.
				message = new StateFlowMessage("SRV_TEMPLATE_SRC_WALLET_PWD_NOT_SPECIFIED", m_rb.getString("SRV_TEMPLATE_SRC_WALLET_PWD_NOT_SPECIFIED"), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			}
			
			//instance count, for RAC only
			Integer instCount = new Integer( m_state.getInstCount());
			m_Logger.fine("Instance count : " + instCount + " for target type " + tgtType);
			if(null != tgtType && (tgtType.equalsIgnoreCase("rac_database")) && instCount == 0){
				message = new StateFlowMessage("SRV_TEMPLATE_ERR_INST_COUNT_EMPTY", m_rb.getString("SRV_TEMPLATE_ERR_INST_COUNT_EMPTY"), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			}
		}
		catch (SQLException e) {
			// The SQL error text becomes the message under the entity-empty key, whichever check
			// was running when it failed.
			message = new StateFlowMessage("SRV_TEMPLATE_ERR_ENTITY_EMPTY", e.getMessage(), MESSAGE_TYPE.ERROR);
			m_msgList.add(message);
		}
		finally {
			instance.removeProvisionContext();
		}
		
		//Zone and Pool
		validateZoneAndPool();
		
		// Every message collected above and in the zone and pool checks is thrown together in one
		// exception.
		if(m_msgList.size() > 0 ){
			m_Logger.fine("Error messages found.. throwing exception");
			m_Logger.fine("*** validating the general state ***");
			throw new StateValidationException(m_msgList);
		} else{
		m_Logger.fine("*** validating the general state ***");
	}
	}


	/**
	 * Checks the chosen profile. When editing, it first compares the profile with the stored one,
	 * then requires a URN that resolves to a DBCA template or database profile component and, for
	 * DBCA content, an attachment. A SQLException from setting the context propagates to
	 * validate(), which reports it and skips the TDE and instance-count checks.
	 */
	private void validateProfile(SsaSwlibManager instance) throws SQLException {
		// validate the profile data for being same while editing the profile
		validateProfilesForEdit(m_msgList);
		
		// Sets the provision context again from the current execution context; no finally here
		// removes it, and the finally in validate() does.
		instance.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
		
		StateFlowMessage message = null;
		// A null URN and a URN with empty text both report the entity-empty error.
		if(null == m_state.getProfUrn()) {
			message = new StateFlowMessage("SRV_TEMPLATE_ERR_ENTITY_EMPTY", m_rb.getString("SRV_TEMPLATE_ERR_ENTITY_EMPTY"), MESSAGE_TYPE.ERROR);
			m_msgList.add(message);
		} else {
			ComponentManagerFactory componentManagerFactory = ComponentManagerFactory.getInstance();
			try {
				URN forInternalPath = m_state.getProfUrn();
				
				m_Logger.fine("URN for entity path : " + forInternalPath);
				
				if(null != forInternalPath && !forInternalPath.toString().isEmpty()) {
					// When the URN resolves to no component, no message is added and the subtype
					// and attachment checks are skipped.
					Component comp = componentManagerFactory.getComponentManager().getComponent(forInternalPath);
					if (comp != null) {
						ComponentSubtype subType = comp.getSubtype();
						m_Logger.fine( "Sub type of the component : " + subType.getDisplayName  ());
						// Only the SUB_DbCreateTemplate and SUB_DbProfile subtypes are accepted;
						// any other subtype reports the entity-empty error, and the attachment
						// check below still runs.
						if((! subType.equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate")) ) && (! subType.equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile")) ) ){
							message = new StateFlowMessage("SRV_TEMPLATE_ERR_ENTITY_EMPTY", m_rb.getString("SRV_TEMPLATE_ERR_ENTITY_EMPTY"), MESSAGE_TYPE.ERROR);
							m_msgList.add(message);
						}
														
												
						
						// This returns false only when the profile holds DBCA content and the
						// factory finds no attachment; lookup errors count as valid.
						if(!verifyIfDbcaProfileHasAttachment(forInternalPath)){
							message = new StateFlowMessage("INVALID_DBCA_TEMPLATE", m_rb.getString("INVALID_DBCA_TEMPLATE"), MESSAGE_TYPE.ERROR);
							m_msgList.add(message);
						}
						
				
					}
				} else {
					message = new StateFlowMessage("SRV_TEMPLATE_ERR_ENTITY_EMPTY", m_rb.getString("SRV_TEMPLATE_ERR_ENTITY_EMPTY"), MESSAGE_TYPE.ERROR);
					m_msgList.add(message);
				}
			} catch (ComponentException e) {
				// A component error becomes a message with the exception's localized text instead
				// of ending validation.
				m_Logger.severe("Entity exception", e);
				message = new StateFlowMessage("SRV_TEMPLATE_ERR_ENTITY_EMPTY", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			}
		}
	}

	/**
	 * Checks that the backup files of the selected RMAN or DNFS profile exist under the reference
	 * file location on the reference host, but only when the zone input says such a location is
	 * needed. Profile versions are read first. With none, the file names come from the profile
	 * component; with versions, the names from all versions are merged. Lookup failures become one
	 * PROFILE_VERSIONS_NOTFOUND message.
	 */
	private void validateRefDumpLocation() {
		StateFlowMessage message = null;
		if(null != m_state.getZoneInputParam() && m_state.getZoneInputParam().isNeedRefFileLocation()){
			String dumpLocation = m_state.getZoneInputParam().getRefFileLocation();
			// An empty location reports only the empty-location error, and no file check runs.
			if(SsaCommonUtil.isNullOrEmpty(dumpLocation)) {
				message = new StateFlowMessage("EMPTY_BACKUP_LOCATION", m_rb.getString("EMPTY_BACKUP_LOCATION"), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			} else if (null != m_state.getProfUrn()) {
				URN urn = m_state.getProfUrn();
				List<GIVersionObject> profileVersions = null;
				SsaSwlibManager instance = SsaSwlibManager.getInstance();
				try {
					instance.setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
					String imageId="";
					ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
					if(null != compMgr) {
						Component comp = compMgr.getComponent(urn);
						if(null != comp) {
							// The image id read from the profile's configuration properties is
							// passed with the URN to getProfileVersions.
							imageId = comp.getConfigurationProperties().getAsString("DATA_CONTENT_MODE_PROFILE_IMAGE_ID");
						}
					}
					SsaDbProvisioningFactory factory = new SsaDbProvisioningFactory();
					// The branch above requires a profile URN, so urn is not null here.
					profileVersions = factory.getProfileVersions(EMExecutionContext.getExecutionContext().getConnection(), urn.toString(), imageId);

					if(null != urn && null != m_state.getProvComponent()) {
						// Only RMAN and DNFS components are checked; any other component type adds
						// nothing.
						if (m_state.getProvComponent() instanceof RMANProfileComponent ) {
							RMANProfileComponent profComponent = (RMANProfileComponent)(m_state.getProvComponent());
							// With no versions, the piece names held by the component itself are
							// used; with versions, the else branch collects names from every
							// version instead.
							if(null != profComponent && profileVersions.isEmpty() ) {
								Map<String, String> backupPieces = profComponent.getBackupPieces();
								if(null != backupPieces) {
									List<String> files = new ArrayList<String>();
									Set<Entry<String, String>> set= backupPieces.entrySet();
									for (Entry<String, String> me : set) {
										String origFile = me.getKey();
										// Keeps only the file name after the last slash.
										// "/u01/bkp/piece1.bkp" has its last slash at index 8, so
										// substring(9) gives "piece1.bkp". A key with no slash
										// (index -1), or with its only slash at index 0, adds
										// nothing.
										int lindex = origFile.lastIndexOf("/");
										if (lindex > 0 && lindex<origFile.length()) {
											files.add(origFile.substring(lindex+1, origFile.length()));
										}
									}
									// validateDumpFiles prefixes each name with dumpLocation and
									// judges the result by the script's exit value.
									validateDumpFiles(dumpLocation, files);
								}
							} else if (!profileVersions.isEmpty()) {
								List<String> allVersionsBackupPiecesList = new ArrayList<String>();
								// Each version's BackupPiecesInfo text is parsed by the component
								// into a map and then into piece names; the names are appended
								// without removing repeats.
								for (GIVersionObject profileVersion : profileVersions) {
									String profileVersionURN = profileVersion.getmExternalId();
									SsaDbProvisioningFactory ssaDbProvisioningFactory= new SsaDbProvisioningFactory();
									Map<String,String> dataMap = ssaDbProvisioningFactory.getProfileVersionsData(profileVersionURN, profComponent);
									String backupPiecesString = dataMap.get("BackupPiecesInfo");
									Map<String, String> backupPiecesMap= profComponent.getBackupPiecesData(backupPiecesString) ;
									List<String> backupPieceNames = profComponent.getBackupPieceNames(backupPiecesMap);
									allVersionsBackupPiecesList.addAll(backupPieceNames);
								}
								// The list check reports which names are absent from the script
								// output instead of using the exit value.
								validateDumpFilesList(dumpLocation, allVersionsBackupPiecesList);
							}
						} else if (m_state.getProvComponent() instanceof DNFSProfileComponent ) {
							DNFSProfileComponent profComponent = (DNFSProfileComponent)(m_state.getProvComponent());
							if(null != profComponent && profileVersions.isEmpty() ) {
								List<String> backupPieces = profComponent.getBackupPieces();
								if(null != backupPieces) {
									validateDumpFiles(dumpLocation, backupPieces);
								}
							}  else if (!profileVersions.isEmpty()) {
								List<String> allVersionsBackupPiecesList = new ArrayList<String>();
								for(GIVersionObject profileVersion : profileVersions) {
									String profileVersionURN = profileVersion.getmExternalId();
									SsaDbProvisioningFactory ssaDbProvisioningFactory= new SsaDbProvisioningFactory();
									Map<String,String> dataMap = ssaDbProvisioningFactory.getProfileVersionsData(profileVersionURN, profComponent);
									String backupPiecesString = dataMap.get("BackupPiecesInfo");
									// For DNFS the component parses the text straight into a list,
									// and a null list for a version is skipped.
									List<String> backupPiecesList= profComponent.getBackupPiecesData(backupPiecesString);

									if(null != backupPiecesList){
										allVersionsBackupPiecesList.addAll(backupPiecesList);
									}
								}
								validateDumpFilesList(dumpLocation, allVersionsBackupPiecesList);
							}
						}
					}
				} catch (SQLException e) {
					// All lookup failures map to the same key. Only the SQL case uses the bundle
					// text; the others carry the exception's message. Only one catch runs, so at
					// most one message is added below.
					message = new StateFlowMessage("PROFILE_VERSIONS_NOTFOUND", m_rb.getString("PROFILE_VERSIONS_NOTFOUND"), MESSAGE_TYPE.ERROR);
				} catch(ProvAppMissingDataException e) {
					message = new StateFlowMessage("PROFILE_VERSIONS_NOTFOUND", e.getMessage(), MESSAGE_TYPE.ERROR);
				} catch(ProvAppIllegalDataFormatException e) {
					message = new StateFlowMessage("PROFILE_VERSIONS_NOTFOUND", e.getMessage(), MESSAGE_TYPE.ERROR);
				} catch(ComponentException e) {
					message = new StateFlowMessage("PROFILE_VERSIONS_NOTFOUND", e.getMessage(), MESSAGE_TYPE.ERROR);
				} catch (PropertyException e) {
					message = new StateFlowMessage("PROFILE_VERSIONS_NOTFOUND", e.getMessage(), MESSAGE_TYPE.ERROR);
				} finally {
					// The context set at the top of this try is removed however the try ends,
					// before any message is added.
					instance.removeProvisionContext();
				}
				if(null != message) {
					m_msgList.add(message);
				}
			}
		}
	}

	/**
	 * Builds full paths as dir + "/" + name and runs a Perl existence check on the reference host
	 * with the zone's host credential. For dir "/backup" and name "p1.bkp", the checked path is
	 * "/backup/p1.bkp". A non-zero exit adds INVALID_DUMP_FILE with the script output as its text.
	 */
	private void validateDumpFiles(String dir, List<String> filenames) {
		try {
			List<String> fileList = new ArrayList<String>();
			
			// Without braces this if guards only the loop; a null dir or list leaves fileList
			// empty, and the script still runs.
			if ( null!= dir && null!= filenames)
			for (String filename : filenames) {
				fileList.add(dir+"/"+filename);
			}
			String script = DbaasModelUtil.getPerlCommandForFileExistenceCheck(fileList); 
			
			// A null result counts as success: neither the logging nor the exit-value check fires.
			RemoteOperationResult result= SsaCommonUtil.executeRemoteOperations(m_state.getZoneInputParam().getRefHost(), m_state.getZoneInputParam().getHostCredRef(), "%perlbin%/perl", new String[] {}, script, false);
			if(null != result) {
				m_Logger.info("Output : "+ result.getOutput() + "\nExit value : " + result.getExitVal());
			}
			
			if(null != result && result.getExitVal() != 0 ) {
				StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", result.getOutput(), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			}
		} catch(RemoteOperationException e) {
			StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", e.getMessage(), MESSAGE_TYPE.ERROR);
			m_msgList.add(message);
		} catch(CommException e) {
			StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", e.getMessage(), MESSAGE_TYPE.ERROR);
			m_msgList.add(message);
		} catch(EMCredentialException e) {
			// A missing credential or insufficient privilege produces the generic credential
			// message; any other credential error carries its own text under INVALID_DUMP_FILE.
			if (e.getErrorCode().equals(EMCredentialException.ErrorCode.CredentialNotFound) || e.getErrorCode().equals(EMCredentialException.ErrorCode.InsufficientPrivilege)) {
				StateFlowMessage message = new StateFlowMessage("CRED_ERROR_FOR_VALIDATION", m_rb.getString("CRED_ERROR_FOR_VALIDATION"), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			} else {
				StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", e.getMessage(), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			}
		}
	}

	/**
	 * Validates the zone input, each configured pool, the standby setup when standby is enabled,
	 * and finally the reference backup files.
	 */
	private void validateZoneAndPool() {
		StateFlowMessage message = null;
		boolean valid = true;
		List<ZonesAndPools> zones = m_state.getZoneInputParam().getZoneList();
		
		boolean foundRefHost = false;
		
		try {
			// Zone input errors are appended and clear valid, which gates the backup-file check at
			// the end of this method.
			m_state.getZoneInputParam().validate();
		} catch (StateValidationException e) {
			m_msgList.addAll(e.getMessageList());
			valid = false;
		}
		
		// With a null zone list, none of the pool, standby or backup-file checks run.
		if(null != zones){
			
			if (null != m_state.getZoneInputParam().getRefHost() && !m_state.getZoneInputParam().getRefHost().isEmpty()) {
				foundRefHost = true;
			}
			
			boolean standbyPoolConfigured = false;
			
			for(ZonesAndPools zpool : zones) {
				
				// Only zones with both a pool id and a pool name are checked. Standby counts as
				// configured once any such pool has a data_protected_by association.
				if( ( (null != zpool.getPoolId()))  && ( null != zpool.getPoolName()) ){
					validatePoolRelatedData(zpool.getPoolName(), zpool.getRefHost(), m_msgList);
					if(m_state.isEnableStandby() && isStandbyPoolConfigured(zpool.getPoolName())){
						standbyPoolConfigured = true;
					}
				}
			}
			
			// With standby enabled, a missing standby pool reports only
			// STANDBY_POOL_NOT_CONFIGURED; the per-standby checks run only when such a pool
			// exists.
			if(m_state.isEnableStandby()){
				if(!standbyPoolConfigured){
					message = new StateFlowMessage("STANDBY_POOL_NOT_CONFIGURED",m_rb.getString("STANDBY_POOL_NOT_CONFIGURED"),  MESSAGE_TYPE.ERROR);
					m_msgList.add(message);
				}
				else{					
					List<StandbyDetailsBean> standbyList = m_state.getStandbyList();
					
					if(standbyList !=  null && !standbyList.isEmpty()){
						boolean syncRedoModeFound = false;
						for(StandbyDetailsBean bean : standbyList){
							//SID Prefix mandatory for SID Prefix option
							if(m_state.getSidOption().equals("prefix") && SsaCommonUtil.isNullOrEmpty(bean.getStandbySIDPrefix())){
								message = new StateFlowMessage("STANDBY_SID_PREFIX_ABSENT", MessageFormat.format(m_rb.getString("STANDBY_SID_PREFIX_ABSENT"),bean.getStandbyName()),  MESSAGE_TYPE.ERROR);
								m_msgList.add(message);
							}
							
							//If one standby is sync redo mode then set the flag
							if(bean.getStandbyRedoMode().equalsIgnoreCase("SYNC")){
								syncRedoModeFound = true;
							}
							
							//Sync redo and Delay Cannot co-exist
							if(bean.getStandbyRedoMode().equalsIgnoreCase("SYNC")
									  && bean.getDelayMins() > 0 && m_state.getStandbyProtectionMode().equalsIgnoreCase("MAXIMIZE PROTECTION")){
								// This applies only under MAXIMIZE PROTECTION: a SYNC standby with
								// a delay of 5 minutes is rejected there but accepted under
								// MAXIMIZE AVAILABILITY.
								message = new StateFlowMessage("STANDBY_MAX_PROT_SYNC_DELAY_CONFIGURED", m_rb.getString("STANDBY_MAX_PROT_SYNC_DELAY_CONFIGURED"),  MESSAGE_TYPE.ERROR);
								m_msgList.add(message);
							}						
							
							//StandBy pool cannot be null or blank
							
							if(SsaCommonUtil.isNullOrEmpty(bean.getStandbyPool())){
								message = new StateFlowMessage("STANDBY_POOL_NOT_ASSIGNED", MessageFormat.format(m_rb.getString("STANDBY_POOL_NOT_ASSIGNED"),bean.getStandbyName()) ,  MESSAGE_TYPE.ERROR);
								m_msgList.add(message);
							}
							else{
								//If primary is single instance, standby(s) must be single instance
								
								if(m_state.getTargetType().equals("oracle_database") && !bean.getStandbyTargetType().equals("oracle_database")){
									message = new StateFlowMessage("PRIMARY_SI_STANDBY_RAC_NOT_MATCHED",  MessageFormat.format(m_rb.getString("PRIMARY_SI_STANDBY_RAC_NOT_MATCHED"),bean.getStandbyName()),
											MESSAGE_TYPE.ERROR);
									m_msgList.add(message);
								}
								
								//If Standby is RAC, then standby pool cannot be Single Instance
								
								if(bean.getStandbyTargetType().equals("rac_database") && bean.getStandbyPoolDatabaseType().equals("oracle_database")){
									message = new StateFlowMessage("STANDBY_POOL_AND_STANDBY_CONFIG_NOT_MATCHED_STANDBY_CLUSTER", 
											MessageFormat.format(m_rb.getString("STANDBY_POOL_AND_STANDBY_CONFIG_NOT_MATCHED_STANDBY_CLUSTER"), bean.getStandbyPool(),bean.getStandbyName()),
											MESSAGE_TYPE.ERROR);
									m_msgList.add(message);
								}								
							}
							
							//Pool cannot be same for more than one standby
							for(StandbyDetailsBean bean1 : standbyList){
								// The name ordering visits each pair once. For standbys A and B
								// sharing pool P, only bean A with bean1 B passes
								// "B".compareTo("A") > 0, so one message is added, and a bean is
								// never compared with itself.
								if(bean1.getStandbyName().compareTo(bean.getStandbyName()) > 0){
									if( (null != bean1.getStandbyPool()) && (null != bean.getStandbyPool()) && bean1.getStandbyPool().equals(bean.getStandbyPool()) ){
										message = new StateFlowMessage("STANDBY_POOL_USED_MORE_THAN_ONCE",  MessageFormat.format( m_rb.getString("STANDBY_POOL_USED_MORE_THAN_ONCE"),bean.getStandbyPool()),
												MESSAGE_TYPE.ERROR);
										m_msgList.add(message);
									}
								}
							}
						}
						
						//Maximum protection or availability needs at least one standby in sync redo mode
						if(!syncRedoModeFound && (m_state.getStandbyProtectionMode().equalsIgnoreCase("MAXIMIZE PROTECTION") || m_state.getStandbyProtectionMode().equalsIgnoreCase("MAXIMIZE AVAILABILITY") )){
							// For example, two ASYNC standbys under MAXIMIZE AVAILABILITY get this
							// error, while a single SYNC standby clears it.
							message = new StateFlowMessage("STANDBY_SYNC_REDO_NOT_CONFIGURED", m_rb.getString("STANDBY_SYNC_REDO_NOT_CONFIGURED"),  MESSAGE_TYPE.ERROR);
							m_msgList.add(message);
						}
						
						//Max Perf with Sync Redo
						if(syncRedoModeFound && m_state.getStandbyProtectionMode().equalsIgnoreCase("MAXIMIZE PERFORMANCE")){
							// The reverse rule: under MAXIMIZE PERFORMANCE, even one SYNC standby
							// is an error.
							message = new StateFlowMessage("STANDBY_MAX_PERF_SYNC_REDO_CONFIGURED", m_rb.getString("STANDBY_MAX_PERF_SYNC_REDO_CONFIGURED"),  MESSAGE_TYPE.ERROR);
							m_msgList.add(message);
						}
						
					}
					else{
						// Reached when standby is enabled and a standby pool exists, but the
						// standby list is null or empty.
						message = new StateFlowMessage("STANDBY_NOT_CONFIGURED", m_rb.getString("STANDBY_NOT_CONFIGURED"),  MESSAGE_TYPE.ERROR);
						m_msgList.add(message);
					}
					
				}
			}
			
			// Skipped when zone input validation failed above, so the remote file check runs only
			// after the zone input passed.
			if (valid) {
					validateRefDumpLocation();
			}
		}
		
	}

	/**
	 * Checks one pool against the template: the pool's target type against the template's, the
	 * DNFS minimum version, the pool version against the profile's database version, and the
	 * pool's root credential for Thin and ContSync profiles. The two try blocks run in turn, and
	 * null pool values skip the version comparisons in the second.
	 */
	private void validatePoolRelatedData(String poolName, String hostName, List<StateFlowMessage> msgList) {
		m_Logger.info("Validating the pool data " + poolName);
		String poolConstraintValue = null;
		String poolTargetType = null;
		StateFlowMessage message = null;
		EMCredentialReference poolRootGuid = null;
		
		try { //validate the DB Version for the pool vs Profile
			
			DbaasPoolModel pModel = new DbaasPoolModel();
			// The pool constraint ORACLE.SYSMAN.CFW.VERSION gives the version compared below, and
			// ORACLE.SYSMAN.SSA.CONFIGURATION gives the pool's target type.
			poolConstraintValue = pModel.getPoolConstraintValues(EMSecurityContext.getConnection(), poolName, "oracle_cloud_zone", "ORACLE.SYSMAN.CFW.VERSION");
			m_Logger.info("Pool version " + poolConstraintValue);			
			
			poolTargetType = pModel.getPoolConstraintValues(EMSecurityContext.getConnection(), poolName, "oracle_cloud_zone", "ORACLE.SYSMAN.SSA.CONFIGURATION");
			m_Logger.info("Pool target type  " + poolTargetType);
			if(null != poolTargetType){
				// Single instance and RAC One Node templates accept any pool type; only a
				// rac_database template requires a rac_database pool. A null pool type skips the
				// check.
				if(m_state.getTargetType().equals("oracle_database") || m_state.getTargetType().equals("rac_one_node_database")){
					//Always allow SI or SIHA pool, for both SI as well as (single instance ) RONE
					
					//do nothing
				}
				else if(!poolTargetType.equals(m_state.getTargetType())){
					if(m_state.getTargetType().equals("rac_database") && !poolTargetType.equals("rac_database")){
						message = new StateFlowMessage("SRV_TEMPLATE_POOL_TGT_TYPE_MISMATCH",  MessageFormat.format(m_rb.getString("SRV_TEMPLATE_POOL_TGT_TYPE_MISMATCH"),poolName), MESSAGE_TYPE.ERROR);
						msgList.add(message);
					}
				}
			}
			
			if("DNFS".equals(m_state.getContentMode()) ){
				// dNFS profile provisioning is supported only on 11.2.0.2.0 Oracle Database source and above.
				OiiiVersion dnfSupportedVersion = new OiiiVersion(dnfsSupportedVersionString);
				OiiiVersion poolVersion = new OiiiVersion(poolConstraintValue);

				// The pool version must be at least 11.2.0.2.0: 11.2.0.1.0 is neither equal nor
				// later and fails, while 12.1.0.2.0 passes.
				if (!poolVersion.equals(dnfSupportedVersion) && (!poolVersion.laterThan(dnfSupportedVersion))) {
					message = new StateFlowMessage("DNFS_PROV_NOT_SUPPORTED_ON_POOL_DB_VERSION",  MessageFormat.format(m_rb.getString("DNFS_PROV_NOT_SUPPORTED_ON_POOL_DB_VERSION"),poolVersion, dnfSupportedVersion), MESSAGE_TYPE.ERROR);
					msgList.add(message);
				}
			}
			
			// This is read last in the try, so if an earlier step throws, poolRootGuid stays null
			// and Thin or ContSync profiles then also get the root-credential error.
			poolRootGuid = pModel.getCredsFromPool(poolName, hostName, "root_credential_guid");
			
			
			
		} catch (SQLException e) {
			// Any pool-data failure adds one message with the exception's localized text; the
			// profile checks below still run.
			m_Logger.severe("error in getting the pool data", e);
			message = new StateFlowMessage("SRV_TEMPLATE_POOL_ZONE_VALIDATION_ERR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
			msgList.add(message);
		} catch (ProcedureException e) {
			m_Logger.severe("error in getting the pool data", e);
			message = new StateFlowMessage("SRV_TEMPLATE_POOL_ZONE_VALIDATION_ERR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
			msgList.add(message);
		} catch (TargetException e) {
			m_Logger.severe("error in getting the pool data", e);
			message = new StateFlowMessage("SRV_TEMPLATE_POOL_ZONE_VALIDATION_ERR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
			msgList.add(message);
		} catch (EMCredentialException e) {
			m_Logger.severe("error in getting the pool data", e);
			message = new StateFlowMessage("SRV_TEMPLATE_POOL_ZONE_VALIDATION_ERR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
			msgList.add(message);
		}
		
		
		m_Logger.info("Pool Model retrieved");
		// ctxSet records whether this call set the context, so the finally removes only a context
		// it set.
		boolean ctxSet = false;
		SsaSwlibManager ssaMgr = SsaSwlibManager.getInstance();
		try {
			
			ctxSet = ssaMgr.setProvisionContext(EMSecurityContext.getConnection(), 
					 EMExecutionContext.getExecutionContext().getEMUser());
			URN profileUrn = m_state.getProfUrn();
			m_Logger.info("Profile URN : " + profileUrn);
			if(null != profileUrn) {
				// The factory returns a component for the profile URN; when it returns null, no
				// further check runs.
				DataProvComponent comp = DataProvComponentFactory.INSTANCE.getComponentForUrn(profileUrn);
				if(null != comp){
					String dbCompatibility = comp.getDbVersion();
					m_Logger.info("Component Version : " + dbCompatibility);
					// Thin, RMAN, DNFS and ContSync components load their data from the profile
					// before the version is read again. An extraction format error is only logged,
					// and the version read afterwards is used as it is.
					if(comp instanceof ThinProfileComponent || comp instanceof RMANProfileComponent || comp instanceof DNFSProfileComponent || comp instanceof ContSyncComponent) {
						
						if(comp instanceof ThinProfileComponent){
							try { //extracting component data from profile
								((ThinProfileComponent) comp).extractInputDataFromProfile();
							} catch (ProvAppIllegalDataFormatException e) {
								m_Logger.severe("Error while loading data component :", e);
							}
							dbCompatibility = comp.getDbVersion();
						}
												
						if(comp instanceof RMANProfileComponent){
							try { //extracting component data from profile
								((RMANProfileComponent) comp).extractInputDataFromProfile();
							} catch (ProvAppIllegalDataFormatException e) {
								m_Logger.severe("Error while loading data component :", e);
							}
							dbCompatibility = comp.getDbVersion();
						}
						
						if(comp instanceof DNFSProfileComponent){
							try { //extracting component data from profile
								((DNFSProfileComponent) comp).extractInputDataFromProfile();
							} catch (ProvAppIllegalDataFormatException e) {
								m_Logger.severe("Error while loading data component :", e);
							}
							dbCompatibility = comp.getDbVersion();
						}
												
						if(comp instanceof ContSyncComponent){
							try { //extracting component data from profile
								((ContSyncComponent) comp).extractInputDataFromProfile();
							} catch (ProvAppIllegalDataFormatException e) {
								m_Logger.severe("Error while loading data component :", e);
							}
							dbCompatibility = comp.getDbVersion();
						}
						
						m_Logger.info("Component Version"+" from the respecitve component: " + dbCompatibility);
						// Both versions must be present; a null on either side skips the
						// comparison.
						if(null != dbCompatibility) {
							if(null != poolConstraintValue){
								m_Logger.info("Pool version " + poolConstraintValue + " Profile version " + dbCompatibility);
								// The pool's Oracle home must be of the profile's database version
								// or later.
								OiiiVersion v1 = new OiiiVersion(poolConstraintValue);
								OiiiVersion v2 = new OiiiVersion(dbCompatibility);
								// Fails when the pool is older than the profile: pool 12.1.0.2.0
								// with profile 19.0.0.0.0 is rejected, and equal versions pass.
								if (!v1.laterThan(v2) && !v1.equals(v2)) {
									message = new StateFlowMessage("SRV_TEMPLATE_POOL_PROFILE_LOWER_VERSION_NOT_SUPPORTED",
											m_rb.getString("SRV_TEMPLATE_POOL_PROFILE_LOWER_VERSION_NOT_SUPPORTED"), MESSAGE_TYPE.ERROR);
									msgList.add(message);
								}
							}
						}
					}
					// DBCA components are checked here with their own message key, which names the
					// pool.
					if (comp instanceof DbcaProfileComponent) { // version validation for DBCA
						((DbcaProfileComponent) comp).extractInputDataFromProfile();
						dbCompatibility = comp.getDbVersion();
						if (null != dbCompatibility && null != poolConstraintValue) {
							OiiiVersion v1 = new OiiiVersion(poolConstraintValue);
							OiiiVersion v2 = new OiiiVersion(dbCompatibility);
							// Take only Major version, for db version 23 and above
							int dbCompatibilityMajorVer = Integer.parseInt(dbCompatibility.substring(0, dbCompatibility.indexOf('.')));
							if (dbCompatibilityMajorVer >= 23) {
								// This cuts the pool string at its own first dot position.
								int poolConstriantMajorVer = Integer.parseInt(poolConstraintValue.substring(0, poolConstraintValue.indexOf('.')));
								v1 = new OiiiVersion(String.valueOf(poolConstriantMajorVer));
								v2 = new OiiiVersion(String.valueOf(dbCompatibilityMajorVer));
							}
							
							if (!v1.laterThan(v2) && !v1.equals(v2)) {
								message = new StateFlowMessage("SRV_TEMPLATE_POOL_PROFILE_VER_MISMATCH",
										MessageFormat.format(m_rb.getString("SRV_TEMPLATE_POOL_PROFILE_VER_MISMATCH"), poolName),
										MESSAGE_TYPE.ERROR);
								msgList.add(message);
							}
						}
					}
					// Thin and ContSync profiles need the pool's root_credential_guid credential.
					if((comp instanceof ThinProfileComponent || comp instanceof ContSyncComponent) && (null == poolRootGuid) ){
						message = new StateFlowMessage("SRV_TEMPLATE_POOL_ROOT_GUID_EMPTY", MessageFormat.format(m_rb.getString("SRV_TEMPLATE_POOL_ROOT_GUID_EMPTY"),poolName), MESSAGE_TYPE.ERROR);
						msgList.add(message);
					}
				}
			}
		}
		catch (ProvAppMissingDataException e) {
			m_Logger.severe("Exception during Pool Data validation", e);
			message = new StateFlowMessage("SRV_TEMPLATE_POOL_ZONE_VALIDATION_ERR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
			msgList.add(message);
		}
		catch (SQLException e) {
			m_Logger.severe("Exception during Pool Data validation", e);
			message = new StateFlowMessage("SRV_TEMPLATE_POOL_ZONE_VALIDATION_ERR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
			msgList.add(message);
		}
		catch (ComponentException e) {
			m_Logger.severe("Exception during Pool Data validation", e);
			message = new StateFlowMessage("SRV_TEMPLATE_POOL_ZONE_VALIDATION_ERR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
			msgList.add(message);
		}
		catch (PropertyException e) {
			m_Logger.severe("Exception during Pool Data validation", e);
			message = new StateFlowMessage("SRV_TEMPLATE_POOL_ZONE_VALIDATION_ERR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
			msgList.add(message);
		}
		catch (UrnException e) {
			m_Logger.severe("Exception during Pool Data validation", e);
			message = new StateFlowMessage("SRV_TEMPLATE_POOL_ZONE_VALIDATION_ERR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
			msgList.add(message);
		} finally {
			if(ctxSet){
				ssaMgr.removeProvisionContext();
			}
		}
	}

	/**
	 * Save-time validation adds nothing; it only logs and never throws.
	 */
	@Override
	public void validateSave() throws StateValidationException {
		m_Logger.fine("*** validate for save is not implemented now ***");
	}

	/**
	 * Returns false only when the profile holds DBCA content and the factory reports no
	 * attachment. A profile holds DBCA content when its subtype is SUB_DbCreateTemplate, or when
	 * its DATA_CONTENT_MODE property's initial value is DBCA_TEMPLATE, ignoring case. Component
	 * and property errors fall through to the final true, and procedure errors return true, so
	 * lookup failures never fail validation.
	 */
	private boolean verifyIfDbcaProfileHasAttachment(URN profileURN) {
		try{
				ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
				Component comp = cmgr.getComponent(profileURN);
				ComponentState cs = new ComponentState(comp);
				boolean isDbca = false;
				if(comp.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbCreateTemplate"))){
					isDbca = true;
				}
				else{

					EntityPropertyDictionary getEpd=cs.getEntityPropertyDictionary();
					String dataContentMode = (String) getEpd.getType("DATA_CONTENT_MODE").getInitialValue();
					if(null != dataContentMode && dataContentMode.equalsIgnoreCase("DBCA_TEMPLATE")){
						isDbca = true;
					}

				}
				if(!isDbca) {
					// if its not DBCA, no attachment is mandatory
					return true;
				} else {
					SsaDbProvisioningFactory factory = new SsaDbProvisioningFactory();
					return factory.verifyIfDbcaProfileHasAttachment(profileURN, cmgr);
				}
		} catch (ComponentException e) {
			m_Logger.severe("Error while fetching initialization parameters from the profile  ", e);
			//eat this error
		} catch (PropertyException e) {
			m_Logger.severe("Error while fetching initialization parameters from the profile  ", e);
			//eat this error
		}catch (ProcedureException e) {
			m_Logger.severe("Error while fetching initialization parameters from the profile ", e);
			return true;
		}
		return true;
	}
	
	/**
	 * True when the pool, as an oracle_cloud_zone target, has at least one data_protected_by
	 * association; a null or empty result means no standby pool.
	 */
	private boolean isStandbyPoolConfigured(String poolName){
		List<AssocInstance> assocs = SsaDbLifecycleOperationHelper.getTargetAssociations(poolName, "oracle_cloud_zone", "data_protected_by");					
		if(assocs != null && !assocs.isEmpty() ) {
			return true;
		}
		
		return false;
	}

	/**
	 * Runs only when editing and the profile URN has changed. Both components must share a
	 * subtype, and two database profiles must also match in content mode and TARGET_GUID, ignoring
	 * case. Finally the provisioning component checks the change against the stored URN. Each
	 * failing rule adds its own message, so one edit can report several.
	 */
	private void validateProfilesForEdit(List<StateFlowMessage> msgList) {
		if(!m_state.getTemplateModel().isCreate()) {
			StateFlowMessage message = null;
			try {
				URN origUrn = m_state.getStoredProfileUrn();
				URN newUrn = m_state.getProfUrn();
				// The same URN means there is nothing to compare, and no lookup is made.
				if( ! origUrn.equals(newUrn) ) {
					ComponentManager cmgr = ComponentManagerFactory.getInstance().getComponentManager();
					Component origComp = cmgr.getComponent(origUrn);
					Component newComp = cmgr.getComponent(newUrn);
					
					if(!origComp.getSubtype().equals(newComp.getSubtype())) {
						message = new StateFlowMessage("SRV_TEMPLATE_PROFILES_MISMATCH", m_rb.getString("SRV_TEMPLATE_PROFILES_MISMATCH"), MESSAGE_TYPE.ERROR);
						msgList.add(message);
					}
					//content mode
					if (origComp.getSubtype().equals(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile")) && origComp.getSubtype().equals(newComp.getSubtype())) {					
					
						// The content mode and target guid checks apply only when both components
						// are SUB_DbProfile.
						String origContentMode = new SsaDbProvisioningFactory().getDataTypeFromProfile(EMExecutionContext.getExecutionContext().getConnection(), 
								EMExecutionContext.getExecutionContext().getEMUser(), origUrn);
						String newContentMode = new SsaDbProvisioningFactory().getDataTypeFromProfile(EMExecutionContext.getExecutionContext().getConnection(), 
								EMExecutionContext.getExecutionContext().getEMUser(), newUrn);
						
						m_Logger.info("Original Content mode :" + origContentMode + " New Content mode :" + newContentMode);
						
						if(!origContentMode.equalsIgnoreCase(newContentMode)) {						
							message = new StateFlowMessage("SRV_TEMPLATE_PROFILES_MISMATCH", m_rb.getString("SRV_TEMPLATE_PROFILES_MISMATCH"), MESSAGE_TYPE.ERROR);
							msgList.add(message);
						}
						
						//target guid for profiles
						String origTargetGuid = (String) origComp.getEntityPropertyDictionary().getType("TARGET_GUID").getInitialValue();
						String newTargetGuid = (String) newComp.getEntityPropertyDictionary().getType("TARGET_GUID").getInitialValue();
						m_Logger.info("Original Target Guid :" + origTargetGuid + " New Target Guid :" + newTargetGuid);
						if(!origTargetGuid.equalsIgnoreCase(newTargetGuid)) {						
							message = new StateFlowMessage("SRV_TEMPLATE_PROFILES_NOT_FROM_SAME_TGT_GUID", m_rb.getString("SRV_TEMPLATE_PROFILES_NOT_FROM_SAME_TGT_GUID"), MESSAGE_TYPE.ERROR);
							msgList.add(message);
						}
					}
					// Runs for every changed URN, whatever the subtypes, after the checks above.
					boolean subCompDataValid = m_state.getProvComponent().verifyProfileChange(origUrn);
					if(!subCompDataValid) {
						message = new StateFlowMessage("SRV_TEMPLATE_PROFILES_MISMATCH", m_rb.getString("SRV_TEMPLATE_PROFILES_MISMATCH"), MESSAGE_TYPE.ERROR);
						msgList.add(message);
					}
				}
			} catch (ComponentException e) {
				m_Logger.severe("Exception during Profile validation", e);
				message = new StateFlowMessage("SRV_TEMPLATE_PROFILES_VALIDATION_ERROR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
				msgList.add(message);
			}catch (ProvAppIllegalDataFormatException e) {
				m_Logger.severe("Exception during Profile validation", e);
				message = new StateFlowMessage("SRV_TEMPLATE_PROFILES_VALIDATION_ERROR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
				msgList.add(message);
			}catch (ProvAppMetadataNotFoundException e) {
				m_Logger.severe("Exception during Profile validation", e);
				message = new StateFlowMessage("SRV_TEMPLATE_PROFILES_VALIDATION_ERROR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
				msgList.add(message);
			}catch (ProvAppMissingDataException e) {
				m_Logger.severe("Exception during Profile validation", e);
				message = new StateFlowMessage("SRV_TEMPLATE_PROFILES_VALIDATION_ERROR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
				msgList.add(message);
			} catch (SQLException e) {
				m_Logger.severe("Exception during Profile validation", e);
				message = new StateFlowMessage("SRV_TEMPLATE_PROFILES_VALIDATION_ERROR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
				msgList.add(message);
			} catch (PropertyException e) {
				m_Logger.severe("Exception during Profile validation", e);
				message = new StateFlowMessage("SRV_TEMPLATE_PROFILES_VALIDATION_ERROR", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
				msgList.add(message);
			}
		}
	}
	
	/**
	 * Validates a live clone source when the entity type is USE_DATABASE. A source guid is
	 * required, then a host credential and, except for USE_SPARSECLONE, a database credential.
	 * Only when those are present are the credentials tested against the database and its host,
	 * followed, for live snap clone, by a check that the database can be used for it.
	 */
	private void validateForLiveCloneDB(List<StateFlowMessage> msgList) {
		
		StateFlowMessage message = null;
		
		if(m_state.getEntityType().equals("USE_DATABASE")) {

			m_Logger.fine("The entity type is set to USE_DATABASE");

			String sourceDBGuid = m_state.getLiveCloneDBGuid();
			
			if(SsaCommonUtil.isNullOrEmpty(sourceDBGuid)){
				
				message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_ENTITY_EMPTY", m_rb.getString("SRV_TEMPLATE_LIVE_CLONE_DB_ENTITY_EMPTY"), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
				// The component id is set after the message is added; the list holds the same
				// object, so the id still reaches it.
				message.setComponentId("emT:it42");
				return;
			}
			
			else{
				
				EMCredentialInfo srcDbCred = m_state.getSelectedDBCred();
				EMCredentialInfo srcHostCred = m_state.getSelectedHostCred();
				
					// Sparse clone needs no database credential; every other clone type does.
					if(srcDbCred == null && !"USE_SPARSECLONE".equals(m_state.getLiveCloneType())){
						message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_DB_CRED_EMPTY_ERROR", m_rb.getString("SRV_TEMPLATE_LIVE_CLONE_DB_DB_CRED_EMPTY_ERROR") , MESSAGE_TYPE.ERROR);
						message.setComponentId("emT:soc2");
						msgList.add(message);
					}
					if(srcHostCred == null) {
						message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_HOST_CRED_EMPTY_ERROR", m_rb.getString("SRV_TEMPLATE_LIVE_CLONE_DB_HOST_CRED_EMPTY_ERROR"), MESSAGE_TYPE.ERROR);
						message.setComponentId("emT:soc1");
						msgList.add(message);
					}
				
					// msgList is the shared list, so an error from any earlier check in
					// validate(), not only the two above, also skips the connection tests.
					if(msgList.size() > 0){
						return;
					}
				
					//proceed further only if above two validations has passed
					try {
						TargetInstance tgtInst = SsaCommonUtil.getTargetInstance(sourceDBGuid);
						EMCredentialReference srcHostCredRef = EMSecurityContext.getSecurityContext().getCredentialService().getCredentialReference(srcHostCred.getCredentialGuid());
						// The database connection test is skipped for sparse clone, matching the
						// database credential it does not require.
						if(!"USE_SPARSECLONE".equals(m_state.getLiveCloneType())) {
							//And validate that for the specified target and credential, we are able to make a successful connection
							EMCredentialReference srcDbCredRef = EMSecurityContext.getSecurityContext().getCredentialService().getCredentialReference(srcDbCred.getCredentialGuid());		
							boolean valid = validateDatabaseCredential(srcDbCredRef, tgtInst.getName(), tgtInst.getType());
							if(!valid) {
								message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_CRED_VALIDATION_ERROR", MessageFormat.format( m_rb.getString("SRV_TEMPLATE_LIVE_CLONE_DB_CRED_VALIDATION_ERROR"),m_state.getLiveCloneDB(), srcDbCred.getCredName()), MESSAGE_TYPE.ERROR);
								msgList.add(message);
							}
						}
						//get the host target of the selected database
						TargetInstance refHostTgt = TargetManager.getInstance().getTargetInstance(tgtInst.getHost(), "host");
						SsaCommonUtil.testCredential(srcHostCredRef,refHostTgt.getType(), refHostTgt.getName(), null);
						// The host credential's test result decides this error, which names the
						// host credential rather than the database one.
						boolean valid = SsaCommonUtil.testCredential(srcHostCredRef,
								refHostTgt.getType(), refHostTgt.getName(), null);
						if (!valid) {
							message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_CRED_VALIDATION_ERROR", MessageFormat.format( m_rb.getString("SRV_TEMPLATE_LIVE_CLONE_DB_CRED_VALIDATION_ERROR"), m_state.getLiveCloneDB(), srcHostCred.getCredName()), MESSAGE_TYPE.ERROR);
							msgList.add(message);
						}
						
						// The snap clone check uses a target selector entry built from the source
						// database's name and type.
						if (m_state.isEnableLiveSnapClone()) {
						TargetSelectorTarget tgtData = new TargetSelectorTarget();
						tgtData.setTargetName(tgtInst.getName());
						tgtData.setTargetType(tgtInst.getType());
						 boolean isliveCloneableForSnap;
                        try {
                            //validate if the database is live clonable
                            isliveCloneableForSnap = m_state.isUsableForLiveClone(tgtData);
                            if (!isliveCloneableForSnap) {
                               
                                message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_SNAPCLONE_ERROR", MessageFormat.format( m_rb.getString("SRV_TEMPLATE_LIVE_CLONE_DB_SNAPCLONE_ERROR"),m_state.getLiveCloneDB()), MESSAGE_TYPE.ERROR);
                                msgList.add(message);
                            }
                        } catch (InvalidEntityException e) {
                            m_Logger.severe("Exception during live clone Database validation", e);
                            message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_ENTITY_EMPTY", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
                            msgList.add(message);
                        } catch (ProvAppMissingDataException e) {
                            m_Logger.severe("Exception during live clone Database validation", e);
                            message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_ENTITY_EMPTY", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
                            msgList.add(message);
                        } catch (ProvAppIllegalDataFormatException e) {
                            m_Logger.severe("Exception during live clone Database validation", e);
                            message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_ENTITY_EMPTY", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
                            msgList.add(message);
                        } catch (ProvAppMetadataNotFoundException e) {
                            m_Logger.severe("Exception during live clone Database validation", e);
                            message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_ENTITY_EMPTY", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
                            msgList.add(message);
                        } 
						}
                        
						
					} catch (EMCredentialException e) {
						m_Logger.severe("Exception during live clone Database validation", e);
						message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_ENTITY_EMPTY", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
						msgList.add(message);
					} catch (TargetException e) {
						m_Logger.severe("Exception during live clone Database validation", e);
						message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_ENTITY_EMPTY", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
						msgList.add(message);
					} catch (SQLException e) {
						m_Logger.severe("Exception during live clone Database validation", e);
						message = new StateFlowMessage("SRV_TEMPLATE_LIVE_CLONE_DB_ENTITY_EMPTY", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
						msgList.add(message);
					}
			}
				
		}
	}
	
	/**
	 * Runs a Perl check for the names in directory on the reference host, then treats any name not
	 * found in the script output as missing. Files [a.bkp, b.bkp, c.bkp] with output mentioning
	 * only a.bkp give "b.bkp,c.bkp" once the trailing comma is removed. The exit value is not
	 * consulted here.
	 */
	private void validateDumpFilesList(String directory, List<String> filenames) {
		try {
			
			String script = DbaasModelUtil.getExistenceCheckPerlCommand(directory,filenames);
			
			RemoteOperationResult result= SsaCommonUtil.executeRemoteOperations(m_state.getZoneInputParam().getRefHost(), m_state.getZoneInputParam().getHostCredRef(), "%perlbin%/perl", new String[] {}, script, false);
			if(null != result) {
				m_Logger.info("Output : "+ result.getOutput());
			}
			
			if(null != result ) {
				String resultOutput = ""; 
				// A null or empty output is read as an empty string, so every name counts as
				// missing.
				if (!SsaCommonUtil.isNullOrEmpty(result.getOutput())) {
					resultOutput = result.getOutput();
				}
				
				StringBuffer missingFiles = new StringBuffer("");
				for (String filePiece : filenames) {
					// A name counts as present when it appears anywhere in the output text.
					if (!resultOutput.contains(filePiece)) {
						missingFiles.append(filePiece).append(",");
					}
				}
				
				// Drops the trailing comma that the loop leaves after the last name.
				if (missingFiles.length() > 0 ) { 
					missingFiles = missingFiles.deleteCharAt(missingFiles.length()-1);
				}
				
				if (!missingFiles.toString().isEmpty() ) {
					StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE_VERSIONS", MessageFormat.format( m_rb.getString("INVALID_DUMP_FILE_VERSIONS"), missingFiles.toString()), MESSAGE_TYPE.ERROR);
					m_msgList.add(message);
				}
			}
		} catch(RemoteOperationException e) {
			StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", e.getMessage(), MESSAGE_TYPE.ERROR);
			m_msgList.add(message);
		} catch(CommException e) {
			StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", e.getMessage(), MESSAGE_TYPE.ERROR);
			m_msgList.add(message);
		} catch(EMCredentialException e) {
			// Same credential mapping as in validateDumpFiles: not-found or privilege errors get
			// the generic credential message.
			if (e.getErrorCode().equals(EMCredentialException.ErrorCode.CredentialNotFound) || e.getErrorCode().equals(EMCredentialException.ErrorCode.InsufficientPrivilege)) {
				StateFlowMessage message = new StateFlowMessage("CRED_ERROR_FOR_VALIDATION", m_rb.getString("CRED_ERROR_FOR_VALIDATION"), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);
			} else {
				StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", e.getMessage(), MESSAGE_TYPE.ERROR);
				m_msgList.add(message);				
			}
		}
	}
	
	/**
	 * Returns true only when a connection to the named target opens with the credential. A null
	 * reference, or a credential, target or SQL error, returns false after logging the error text.
	 */
	private boolean validateDatabaseCredential(EMCredentialReference credRef, String targetName, String targetType) {
		
		if(credRef == null){
			return false;
		}
		
		RemoteDatabaseConnection remoteConn = new RemoteDatabaseConnectionImpl( targetName, targetType, credRef );
		try {
			remoteConn.createConnection();
		} catch (EMCredentialException e) {
			m_Logger.severe("EM Credential Exception", e.getMessage());
			return false;
		} catch (TargetException e) {
			m_Logger.severe("TargetException",e.getMessage());
			return false;
		} catch (SQLException e) {
			m_Logger.severe("SQL Exception",e.getMessage());
			return false;
		}
		
		return true;		
	}
}
