/*
 * Validates a schema template's name step and reports every problem it finds as StateFlowMessage
 * entries, thrown together in one StateValidationException. validate creates a fresh message list
 * and then calls validateTargets, which checks the template name's format and uniqueness. For
 * schemas with data, validateTargets also checks the profile, master account, dump file list and
 * shared location, confirms on the reference host that the dump files exist, and checks that an
 * edited profile stays on the same target. The input parameters' own validation always runs and
 * its messages are merged in. A cross-dependency warning is reported only when nothing else
 * failed.
 */
package oracle.sysman.ssa.dbaas.model.sch.template.validator;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage.MESSAGE_TYPE;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateNameState;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class SchaasNameStateValidator  implements StateValidator 
{
	private SchaasTemplateNameState m_state = null;
	private ResourceBundle m_rb = null;
	/**
	 * Recreated on each validate call; the private helpers append to it, so they rely on validate
	 * having created it first.
	 */
	private List<StateFlowMessage> m_messageList = null;
	private Logger m_Logger = Logger.getLogger(SchaasNameStateValidator.class);

	public SchaasNameStateValidator(SchaasTemplateNameState state, ResourceBundle rb)
	{
		m_state = state;
		m_rb = rb;
	}
	
	public void validate() throws StateValidationException
	{
		// When the user has chosen to ignore warnings, every check is skipped, including the
		// errors, and validate returns normally.
		if (! m_state.isIgnoreWarnings())
		{
			m_messageList = new ArrayList<StateFlowMessage>();
			if (! validateTargets())
				throw new StateValidationException(m_messageList);
		}
	}
	
	public void validateSave() 
	{

	}
	
	private boolean validateTargets()
	{
		boolean valid = true;
		StateFlowMessage msg = null;
		StateFlowMessage warnMsg = null;
		
		// Profile and master account are checked in an else-if chain, so at most one of these
		// errors is reported. The dependency warning is only prepared when both are present.
		if (m_state.isSchemaWithData())
		{
			if (SsaCommonUtil.isNullOrEmpty(m_state.getProfileName()))
			{
				msg = new StateFlowMessage(null, m_rb.getString("NO_PROFILE"), MESSAGE_TYPE.ERROR);	
				m_messageList.add(msg);
				valid = false;
			}
			else if (SsaCommonUtil.isNullOrEmpty(m_state.getMasterAcc()))
			{	
				msg = new StateFlowMessage(null, m_rb.getString("NO_MASTER"), MESSAGE_TYPE.ERROR);
				msg.setComponentId("soc1");
				m_messageList.add(msg);
				valid = false;
			}
			else if (Boolean.TRUE.toString().equals(m_state.getAreSchemasDependent()))
				warnMsg = new StateFlowMessage("CROSS_DEPENDENCIES_EXISTS", m_rb.getString("CROSS_DEPENDENCIES_EXISTS"), MESSAGE_TYPE.WARNING);
		}
		
		String srvTemplateName = m_state.getName();
		if (null != srvTemplateName && !srvTemplateName.isEmpty()) 
		{		
			// The character class accepts letters, digits, underscore, space, hyphen and comma, so
			// "My Tmpl-1" passes and "a.b" fails. The empty string also matches, but empty names
			// never reach this line.
			if (!srvTemplateName.matches("[a-z,A-Z,0-9,_, ,-]*")) 
			{
				msg = new StateFlowMessage(
						"SRV_TEMPLATE_REGEX_ERROR",
						MessageFormat.format(
								m_rb.getString("SRV_TEMPLATE_REGEX_ERROR"),
								srvTemplateName, "[a-z,A-Z,0-9,_, ,-]*"),
						MESSAGE_TYPE.ERROR);
				
				msg.setComponentId("it1");
				m_messageList.add(msg);
				
				valid = false;
			} 
			
			// Uniqueness is checked only for a new template or a renamed one, so re-saving an edit
			// under its old name is not reported as a duplicate.
			if (m_state.isCreate() || !srvTemplateName.equals(m_state.getOldName())) 
			{
				boolean validName = true;
				
				validName = SsaDbaasCommonUtil.validateName(srvTemplateName);
				
				if (!validName) 
				{
					msg = new StateFlowMessage("SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS",
							MessageFormat.format(m_rb.getString("SCHEMA_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS"),	m_state.getName()),
							MESSAGE_TYPE.ERROR);
					
					m_messageList.add(msg);
					valid = false;
				}
			}
		} 
		else
		{
			msg = new StateFlowMessage(
					"SRV_TEMPLATE_ERR_TEMPLATE_NAME_EMPTY",
					m_rb.getString("SRV_TEMPLATE_ERR_TEMPLATE_NAME_EMPTY"),
					MESSAGE_TYPE.ERROR);
			
			msg.setComponentId("it1");
			m_messageList.add(msg);
			
			valid = false;
		}
		
		if (m_state.isSchemaWithData())
		{
			List<String> filenames = m_state.getDumpFilenameList();
			String sharedLoc = m_state.getInputParam().getRefFileLocation();
			
			// A null list and an empty list give the same error.
			if (null == filenames || filenames.size() == 0)
			{
				StateFlowMessage message = new StateFlowMessage("EMPTY_DUMP_FILE_LIST", m_rb.getString("EMPTY_DUMP_FILE_LIST"), MESSAGE_TYPE.ERROR);
				m_messageList.add(message);
				valid = false;
			}
			
			if (SsaCommonUtil.isNullOrEmpty(sharedLoc))
			{
				StateFlowMessage message = new StateFlowMessage("EMPTY_SHARED_LOC", m_rb.getString("EMPTY_SHARED_LOC"), MESSAGE_TYPE.ERROR);
				m_messageList.add(message);
				valid = false;
			}
			
			EMCredentialReference credRef = m_state.getInputParam().getHostCredRef();
			
			// The remote existence check needs a host credential, a non-null file list and a
			// shared location. Because of the && short-circuit, it is not run once an earlier
			// error has set valid to false.
			if (! SsaCommonUtil.isNullOrEmpty(credRef) && null!= filenames && !SsaCommonUtil.isNullOrEmpty(sharedLoc))
				valid = valid && validateDumpFiles(sharedLoc, filenames);
			
			// Also short-circuited: the profile edit check only runs when everything before it
			// passed.
			valid = valid && validateProfileForEdit() ;
		}
		
		try
		{
			// Runs whatever the earlier results were, so the input parameters' messages appear
			// alongside the name errors.
			m_state.getInputParam().validate();
		}
		catch(StateValidationException e)
		{
			valid = false;
			m_messageList.addAll(e.getMessageList());
		}
		
		// The warning is shown only when there are no errors. Returning false makes validate throw
		// it, so the user sees it and can retry with warnings ignored.
		if (valid && warnMsg != null)
		{
			m_messageList.add(warnMsg);
			valid = false;
		}
		return valid;
	}
	
	/**
	 * Joins each file name to the directory with "/" (for example "/u01/dumps" and "a.dmp" give
	 * "/u01/dumps/a.dmp"). It then runs a Perl existence check for all of them on the reference
	 * host with the host credential. Every failure adds an INVALID_DUMP_FILE or credential message
	 * and returns false.
	 */
	private boolean validateDumpFiles(String dir, List<String> filenames)
	{
		boolean valid = true;
		
		try 
		{
			List<String> fileList = new ArrayList<String>();
			if (null != dir && null != filenames)
			{
				for (String filename : filenames)
					fileList.add(dir+ "/"+ filename);
			}
			
			String script = DbaasModelUtil.getPerlCommandForFileExistenceCheck(fileList);
		
			RemoteOperationResult result = SsaCommonUtil.executeRemoteOperations(m_state.getInputParam().getRefHost(), m_state.getInputParam().getHostCredRef(),
					"%perlbin%/perl", new String[] {}, script, false);
			
			if (null != result)
				m_Logger.info("Output : "+ result.getOutput()+"\nExit value : "+ result.getExitVal());
			
			// A non-zero exit code counts as failure, and the script's output becomes the error
			// text. A null result is treated as success.
			if (null != result && result.getExitVal() != 0)
			{
				StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", result.getOutput(), MESSAGE_TYPE.ERROR);
				m_messageList.add(message);
				valid = false;
			}
		} 
		catch (RemoteOperationException e) 
		{
			StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", e.getMessage(), MESSAGE_TYPE.ERROR);
			m_messageList.add(message);
			valid = false;
		} 
		catch (CommException e) 
		{
			StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", e.getMessage(), MESSAGE_TYPE.ERROR);
			m_messageList.add(message);
			valid = false;
		} catch (EMCredentialException e) {
			// A missing credential or insufficient privilege gets the localized credential
			// message. Any other credential error reports the exception's own message.
			if(!e.getErrorCode().equals(EMCredentialException.ErrorCode.CredentialNotFound) 
					&& !e.getErrorCode().equals(EMCredentialException.ErrorCode.InsufficientPrivilege)) {
				StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", e.getMessage(), MESSAGE_TYPE.ERROR);
				m_messageList.add(message);
				valid = false;					
			} else {
				StateFlowMessage message = new StateFlowMessage("CRED_ERROR_FOR_VALIDATION", m_rb.getString("CRED_ERROR_FOR_VALIDATION"), MESSAGE_TYPE.ERROR);
				m_messageList.add(message);
				valid = false;
			}
		}
		return valid;
	}
	
	// Validate the profile when editing: the new profile must be on the same target as the stored one
	private boolean validateProfileForEdit () {
		// Starts false, so an edit returns false unless every step below succeeds.
		boolean validEditProfile = false;
		if(!m_state.isCreate()) {
			String origProfUrn = m_state.getStoredProfileUrn();
        	String origMasterAccount = m_state.getStoredMasterAcc();
			String newProfUrn = m_state.getProfileUrn();
			String newMasterAccount = m_state.getMasterAcc();
			// If either profile URN is null, the method returns false without adding a message.
			if(null != newProfUrn && null != origProfUrn) {
				try {
		
		                // Sets the provisioning context from the current connection and user
		                // before any component lookup. The finally block removes it on every path.
		                SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getEMUser());
		
		                ComponentManager compMgr=ComponentManagerFactory.getInstance().getComponentManager();
		                Component comp=compMgr.getComponent(URN.fromString(newProfUrn));
					
						// Taken from the new profile's component and used below to find its data
						// content entity.
						PropertyGetter props = comp.getConfigurationProperties();
							
						Component origComp  = compMgr.getComponent (URN.fromString(origProfUrn));
						Component newComp  = compMgr.getComponent (URN.fromString(newProfUrn));
						// Both profiles' target GUIDs are compared ignoring case.
						String origTargetGuid= (String)origComp.getEntityPropertyDictionary().getType("TARGET_GUID").getInitialValue();
						String newTargetGuid=(String)newComp.getEntityPropertyDictionary().getType("TARGET_GUID").getInitialValue();
						m_Logger.info("Original Target Guid :"+origTargetGuid+ " New Target Guid :"+newTargetGuid);
						// On a mismatch the error is added, and validEditProfile stays false.
						if (!origTargetGuid.equalsIgnoreCase(newTargetGuid)) {
							StateFlowMessage message = new StateFlowMessage("SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET", 
									m_rb.getString("SCHAAS_PROFILE_EDIT_DIFFERENT_TARGET"), MESSAGE_TYPE.ERROR);
							m_messageList.add(message);
							
						}
						else {
						// Equal Targets - Proceed	
							String dbCompUrn =  props.getPropertyGetter("DATA_CONTENT_ENTITY_URN").getAsString();
							if (! ProvCommonUtil.isNullOrEmpty(dbCompUrn)) {
						 	 	List<String> schemaList = m_state.getSchemaListFromProfile(compMgr, dbCompUrn);
								if (null != schemaList) {
									boolean validProfile = false;
									if(! SsaCommonUtil.isNullOrEmpty(origMasterAccount) && ! SsaCommonUtil.isNullOrEmpty(newMasterAccount)) { 
										for(String schemaName : schemaList) {
											if(origMasterAccount.equalsIgnoreCase(schemaName)) {
											}
										}
										// Becomes true only when the data content URN is
										// non-empty, the schema list is non-null and both master
										// accounts are non-empty.
										validEditProfile = true ;
									}
								} // Schema List Check
							} // dbComp Check		
				        } // Target Check
					}
				    catch (SQLException | ComponentException | PropertyException | UrnException e) {
						// Lookup or property failures are reported under the master-absent key
						// with the exception's localized text, and the method returns false.
						StateFlowMessage message = new StateFlowMessage("SCHAAS_PROFILE_EDIT_MASTER_ABSENT", e.getLocalizedMessage(), MESSAGE_TYPE.ERROR);
						m_messageList.add(message);
					}
	                finally {
		                SsaSwlibManager.getInstance().removeProvisionContext();
	                }
				}  // Prof Urn Check
		}
		else {
			validEditProfile = true ;
		}
		return validEditProfile;
	}   // end - validateProfileForEdit

}
