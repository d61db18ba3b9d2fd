/*
 * Checks the general page of a pluggable-database service template, collecting every problem as a
 * StateFlowMessage rather than stopping at the first one. validate() creates a fresh message list
 * and checks the template name. For profile-based templates it then confirms the profile component
 * exists, checks dump files on the reference host for SUB_DbProfile profiles, and checks that an
 * edited template's profile still points at the same target. It then runs the input-parameter
 * checks and a TDE compatibility check between the profile and the reference target, and throws a
 * single StateValidationException carrying all messages if any were added. The private helpers
 * append to m_messageList, so they work only after validate() has created it.
 */
package oracle.sysman.ssa.dbaas.model.pdb.template.validator;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException.ErrorCode;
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
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.swlib.storage.WriteableFileSet;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateValidator;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage.MESSAGE_TYPE;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.pdb.template.states.PDBaasTemplateGeneralState;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class PDBaasGeneralValidator implements StateValidator 
{
	private PDBaasTemplateGeneralState m_state;
    private ResourceBundle m_rb;
    /**
     * Stays null until validate() runs, and is shared by every helper as the place where errors
     * are collected.
     */
    private List <StateFlowMessage> m_messageList = null;
    private Logger m_Logger = Logger.getLogger(PDBaasGeneralValidator.class);
    
	public PDBaasGeneralValidator(PDBaasTemplateGeneralState state, ResourceBundle rb)
	{
		m_state = state;
		m_rb = rb;
	}
	
	@Override
	public void validate() throws StateValidationException {
		// A new list on each call keeps messages from an earlier validation run from leaking into
		// this one.
		m_messageList = new ArrayList<StateFlowMessage>();
		StateFlowMessage msg = null;
		String templateName = m_state.getName();
        if (SsaCommonUtil.isNullOrEmpty(templateName))
        {
        	msg = new StateFlowMessage(null,
        			m_rb.getString("EMPTY_SRV_TEMPLATE_NAME"), 
        			MESSAGE_TYPE.ERROR);
        	m_messageList.add(msg);    
        }
        else 
        {
        	//Validate the name when it is new or has been changed
        	if ( m_state.isCreate() || ( ! templateName.equals(m_state.getOldName())))
        	{
	        	// An unchanged name on edit is not rechecked; otherwise the template's own stored
	        	// name would be reported as already existing.
	        	boolean valid = true;
        		valid = SsaDbaasCommonUtil.validateName(templateName);
        		if (!valid) 
        		{
        			msg = new StateFlowMessage("SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS", 
        					MessageFormat.format (m_rb.getString("SRV_TEMPLATE_ERR_TEMPLATE_NAME_EXISTS"), m_state.getName()), 
        					MESSAGE_TYPE.ERROR);
        			m_messageList.add(msg);
        		}
        	}
        }
        if (m_state.isProfileBasedPDB())
        {
        	String profileUrn = m_state.getProfileUrn();
        	if (SsaCommonUtil.isNullOrEmpty(profileUrn))
        	{
        		msg = new StateFlowMessage(null,
        				m_rb.getString("NO_PROFILE"), 
        				MESSAGE_TYPE.ERROR);
            	m_messageList.add(msg);  
        	}
        	else
        	{
        		try 
        		{
        			// The URN is turned into an internal component path before the existence
        			// lookup; a malformed URN surfaces as an UrnException and becomes an error
        			// message instead of aborting validation.
        			boolean compExists = SsaCommonUtil.doesComponentExist(SsaCommonUtil.getCompInternalPathFromURN(profileUrn));
            		if (!compExists)
            		{
            			// The create flow names the chosen profile in the message, while the edit
            			// flow uses a fixed message with no profile name.
            			if (m_state.isCreate())
            			{
            				msg = new StateFlowMessage(null,
            						MessageFormat.format(m_rb.getString("PROFILE_DOES_NOT_EXISTS"),m_state.getProfileName()), 
            						MESSAGE_TYPE.ERROR);
            			}
            			else
            			{
            				msg = new StateFlowMessage(null,
            						m_rb.getString("PROFILE_DOES_NOT_EXISTS_EDIT_FLOW"), 
            						MESSAGE_TYPE.ERROR);
            			}
                		m_messageList.add(msg);  
            		}
        		} 
        		catch (UrnException e) 
        		{
					msg = new StateFlowMessage(null,
    						e.getLocalizedMessage(), 
    						MESSAGE_TYPE.ERROR);
                		m_messageList.add(msg);  
				}
        	}
        	
        	// The profile's internal component name picks the extra checks: SUB_DbProfile profiles
        	// carry dump files that must be present at the reference file location.
        	String compInternalName = SsaCommonUtil.getCompInternalName(profileUrn);
			if (!SsaCommonUtil.isNullOrEmpty(compInternalName) && compInternalName.equals("SUB_DbProfile"))
			{
				//Validate the dump files at the shared location
				List<String> filenames  = m_state.getDumpFilenameList();
				String sharedLoc = m_state.getInputParam().getRefFileLocation();
				// A null or empty file list is reported here. A null list also skips the remote
				// check below, but an empty, non-null list still reaches validateDumpFiles.
				if (null == filenames || filenames.size() == 0)
				{
					StateFlowMessage message = new StateFlowMessage("EMPTY_DUMP_FILE_LIST", 
							m_rb.getString("EMPTY_DUMP_FILE_LIST"), 
							MESSAGE_TYPE.ERROR);
					m_messageList.add(message);
				}
				
				// The remote existence check needs both a file list and a shared location; with an
				// empty location only the list check above applies.
				if (null != filenames && !SsaCommonUtil.isNullOrEmpty(sharedLoc))
				{
					validateDumpFiles(sharedLoc, filenames);
				}
			}
			else
			{
        		String pdbTemplateEntityProperty = SsaCommonUtil.getComponentEntityProperty(profileUrn, "PDB_TEMPLATE_TYPE");
      			if (!SsaCommonUtil.isNullOrEmpty(pdbTemplateEntityProperty) && pdbTemplateEntityProperty.equals("Archive"))
				{
				}
			}
        	
        	//Check if original profile urn and new profile urn are same or not
			validateProfileForEdit();
        }
        
        //Now validate input/reference parameters
        try 
        {
			// The input parameters report their own failures by exception; merging its messages
			// lets the user see parameter errors together with the errors found above.
			m_state.getInputParam().validate();
		} 
        catch (StateValidationException e) 
        {
			m_messageList.addAll(e.getMessageList());
		}
        
        // Runs after the input parameters because the reference target name and type used in the
        // TDE check come from them.
        if (m_state.isProfileBasedPDB())
        {
        	//Check if both source and profile are compatible or not.
        	validateProfileCompatibility();
        }
        
        // The list is created at the start of validate(), so this throws only when at least one
        // message was added.
        if (null != m_messageList && m_messageList.size() > 0)
        {
        	throw new StateValidationException(m_messageList);
        }
	}
	
	/**
	 * A profile without TDE is compatible with any target. When the profile has TDE, the reference
	 * target must also have TDE enabled, which is checked over the execution context's database
	 * connection. SQL failures are filed under the edit-incompatibility key, and any other failure
	 * under the TDE-check key.
	 */
	private void validateProfileCompatibility() 
	{
		boolean profileTDEEnabled = getProfileTDEStatus();
		if (profileTDEEnabled)
		{
			try
			{
				boolean cdbTDEEnabled = SsaCommonUtil.isDbTargetTdeEnabled(EMExecutionContext.getExecutionContext().getConnection(),
						m_state.getInputParam().getRefTargetName(), m_state.getInputParam().getRefTargetType());
				if (!cdbTDEEnabled)
				{
					StateFlowMessage message = new StateFlowMessage("PDBAAS_INCOMPATIBLE_PROFILE", 
							m_rb.getString("PDBAAS_INCOMPATIBLE_PROFILE"), 
							MESSAGE_TYPE.ERROR);
					m_messageList.add(message);
				}
			} 
			catch (SQLException e) 
			{
				StateFlowMessage message = new StateFlowMessage("PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", 
						e.getLocalizedMessage(), 
						MESSAGE_TYPE.ERROR);
				m_messageList.add(message);
			}
			catch (Exception e) 
			{
				StateFlowMessage message = new StateFlowMessage("PDBAAS_ERROR_PROFILE_TDE_CHECK", 
						e.getLocalizedMessage(), 
						MESSAGE_TYPE.ERROR);
				m_messageList.add(message);
			}
		}
	}

	/**
	 * Treats the profile as TDE-enabled if its writeable file set holds a file with the extension
	 * p12 in any case. Otherwise it falls back to the IS_TDE_CONFIGURED config property, where "Y"
	 * in any case means enabled. Any lookup failure adds a message and leaves the result false, so
	 * validateProfileCompatibility skips its target check. The provisioning context set here is
	 * removed in the finally block whether or not the lookup succeeds.
	 */
	private boolean getProfileTDEStatus()
	{
		boolean status = false;
		try
		{
			//Set Context
			SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
					EMExecutionContext.getExecutionContext().getEMUser());
		
			ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
			Component comp = compMgr.getComponent(URN.fromString(m_state.getProfileUrn()));
			FileSet fs =comp.getFileSet();
			Iterable<FileEntry> fileEntries = fs.getFileEntries();
			if(fs instanceof WriteableFileSet)
			{
				Iterator iterator = fileEntries.iterator();
				FileEntry fe;
				String feExtension;		
				while (iterator.hasNext())
				{
					fe = (FileEntry) iterator.next();
					// For example, "wallet.P12" yields "P12", which matches through the
					// case-insensitive comparison below.
					feExtension = getFileExtension(fe.getFileName());
					if(feExtension.equalsIgnoreCase("p12"))
					{
						status = true;
						break;
					}
				}
			}
			
			if (!status)
			{
				String isTDEConfigured = SsaCommonUtil.getComponentConfigProperty(m_state.getProfileUrn(), 
						"IS_TDE_CONFIGURED");
				if (!SsaCommonUtil.isNullOrEmpty(isTDEConfigured))
				{
					// Any other non-empty value, such as "N", leaves status false.
					status = "Y".equalsIgnoreCase(isTDEConfigured);
				}
			}
		}
		catch (SQLException e) 
		{
			StateFlowMessage message = new StateFlowMessage("PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", 
					e.getLocalizedMessage(), 
					MESSAGE_TYPE.ERROR);
			m_messageList.add(message);
		} 
		catch (ComponentException e) 
		{
			StateFlowMessage message = new StateFlowMessage("PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", 
					e.getLocalizedMessage(), 
					MESSAGE_TYPE.ERROR);
			m_messageList.add(message);
		} 
		catch (StorageException e) 
		{
			StateFlowMessage message = new StateFlowMessage("PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", 
					e.getLocalizedMessage(), 
					MESSAGE_TYPE.ERROR);
			m_messageList.add(message);
		} 
		catch (UrnException e) 
		{
			StateFlowMessage message = new StateFlowMessage("PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", 
					e.getLocalizedMessage(), 
					MESSAGE_TYPE.ERROR);
			m_messageList.add(message);
		}
		finally
		{
			SsaSwlibManager.getInstance().removeProvisionContext();
		}
		return status;
	}

	/**
	 * Returns the text after the last dot, or an empty string when there is none. For example,
	 * "a.b.p12" gives "p12", while ".p12" gives "" because a dot at index 0 fails the i > 0 test.
	 */
	private String getFileExtension(String filename) {
		String extension = "";
		int i = filename.lastIndexOf('.');
		if ( i > 0)
		{
			extension = filename.substring(i+1);
		}
		return extension;
	}

	/**
	 * Joins each name to the directory with a slash; for example, "/u01/share" and "exp.dmp" give
	 * "/u01/share/exp.dmp". It then runs a generated Perl existence check on the reference host
	 * with the host credential. A non-zero exit turns the script output into the error text. The
	 * returned flag is false whenever a message was added.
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
				{
					fileList.add(dir+"/"+filename);
				}
			}
			String script = DbaasModelUtil.getPerlCommandForFileExistenceCheck(fileList);
			RemoteOperationResult result = SsaCommonUtil.executeRemoteOperations(
					m_state.getInputParam().getRefHost(), 
					m_state.getInputParam().getHostCredRef(),
					"%perlbin%/perl", new String[]{}, script, false);
			
			if (null != result)
			{
				// The output and exit value are logged before the exit value is judged, which
				// helps trace which files the script rejected.
				m_Logger.info("Output : " + result.getOutput() + "\nExit value : " + result.getExitVal(), new Object[0]);
			}
			
			// A null result adds no message and leaves the files treated as valid.
			if (null != result && result.getExitVal() != 0)
			{
				StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", 
						result.getOutput(), 
						MESSAGE_TYPE.ERROR);
				m_messageList.add(message);
				valid = false;
			}
		} 
		catch (RemoteOperationException e) 
		{
			StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", 
					e.getMessage(), 
					MESSAGE_TYPE.ERROR);
			m_messageList.add(message);
			valid = false;
		} 
		catch (CommException e) 
		{
			StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", 
					e.getMessage(), 
					MESSAGE_TYPE.ERROR);
			m_messageList.add(message);
			valid = false;
		} 
		catch (EMCredentialException e) 
		{
			// Missing credentials or insufficient privilege get a localized credential message;
			// any other credential error passes its raw message through as a dump-file error.
			if (e.getErrorCode().equals(ErrorCode.CredentialNotFound) ||
					e.getErrorCode().equals(ErrorCode.InsufficientPrivilege))
			{
				StateFlowMessage message = new StateFlowMessage("CRED_ERROR_FOR_VALIDATION", 
						m_rb.getString("CRED_ERROR_FOR_VALIDATION"), 
						MESSAGE_TYPE.ERROR);
				m_messageList.add(message);
				valid = false;
			}
			else
			{
				StateFlowMessage message = new StateFlowMessage("INVALID_DUMP_FILE", 
						e.getMessage(), 
						MESSAGE_TYPE.ERROR);
				m_messageList.add(message);
				valid = false;
			}
		}
		return valid;
	}

	/**
	 * Performs no checks, so saving is never blocked by this validator.
	 */
	@Override
	public void validateSave() throws StateValidationException 
	{
	}
	
	/**
	 * Applies only in the edit flow when the profile viewer is shown and both the stored and the
	 * newly selected profile URNs are present. It reads the TARGET_GUID initial value of each
	 * profile component and compares them ignoring case; a different GUID means the new profile
	 * came from another target and is reported as incompatible. Lookup failures are reported under
	 * the same message key, and the provisioning context is removed in the finally block.
	 */
	private boolean validateProfileForEdit() 
	{
		boolean validEditProfile = false;
		if (!m_state.isCreate()) 
		{
			String origProfUrn = m_state.getStoredProfileUrn();
			String newProfUrn = m_state.getProfileUrn();
			if (m_state.isShowProfileViewer() && 
					(null != newProfUrn && null != origProfUrn))
			{
				try 
				{
					//SET Context
					SsaSwlibManager.getInstance().setProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
							EMExecutionContext.getExecutionContext().getEMUser());

					ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
					Component origComp = compMgr.getComponent(URN.fromString(origProfUrn));
					Component newComp  = compMgr.getComponent(URN.fromString(newProfUrn));

					String origTargetGuid = (String) origComp.getEntityPropertyDictionary().getType("TARGET_GUID").getInitialValue();
					String newTargetGuid = (String) newComp.getEntityPropertyDictionary().getType("TARGET_GUID").getInitialValue();

					m_Logger.info("Original Target Guid :"+origTargetGuid +" New Target Guid :"+newTargetGuid, new Object[0]);
					if (!origTargetGuid.equalsIgnoreCase(newTargetGuid))
					{
						StateFlowMessage message = new StateFlowMessage("PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", 
								m_rb.getString("PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES"), 
								MESSAGE_TYPE.ERROR);
						m_messageList.add(message);
					}
				}
				catch (SQLException e) 
				{
					StateFlowMessage message = new StateFlowMessage("PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", 
							e.getLocalizedMessage(), 
							MESSAGE_TYPE.ERROR);
					m_messageList.add(message);
				} 
				catch (ComponentException e) 
				{
					StateFlowMessage message = new StateFlowMessage("PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", 
							e.getLocalizedMessage(), 
							MESSAGE_TYPE.ERROR);
					m_messageList.add(message);
				} 
				catch (PropertyException e) 
				{
					StateFlowMessage message = new StateFlowMessage("PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", 
							e.getLocalizedMessage(), 
							MESSAGE_TYPE.ERROR);
					m_messageList.add(message);
				}
				catch (UrnException e) 
				{
					StateFlowMessage message = new StateFlowMessage("PDBAAS_EDIT_PROFILE_INCOMPATIBLE_PROFILES", 
							e.getLocalizedMessage(), 
							MESSAGE_TYPE.ERROR);
					m_messageList.add(message);
				}
				finally
				{
					//Remove Context
					SsaSwlibManager.getInstance().removeProvisionContext();
				}
			}
		}
		else
		{
			//No need to validate new selected profile
			validEditProfile = true;
		}
		
		return validEditProfile;
	}
}
