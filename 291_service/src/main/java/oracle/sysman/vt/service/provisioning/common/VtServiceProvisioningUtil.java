/*
 * Static helpers for guest VM provisioning. They copy SDK GuestVM, VirtualDisk and
 * VirtualInterface objects field by field into new EM beans, test names, and bind the
 * virtualization context to the current execution's connection and locale. They also build
 * timestamped request names and store, update, delete or read generic-password credentials through
 * the EM credential service. Each credential method looks up the security context and credential
 * service on every call. The GUID returned by saveCredentialInfo, whose credential is also granted
 * GET_CREDENTIAL for the cloud engine user, is the key that update, delete and fetch later take.
 */
package oracle.sysman.vt.service.provisioning.common;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.GuestVM;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualDisk;
import oracle.sysman.emInternalSDK.vt.service.provisioning.gvm.api.VirtualInterface;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyManager;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMGuestVM;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMVirtualDisk;
import oracle.sysman.vt.ovm.integration.beans.gvm.EMVirtualInterface;

public final class VtServiceProvisioningUtil
{
	private static final Logger LOGGER = Logger.getLogger(VtServiceProvisioningUtil.class);
	
	/**
	 * Copies every disk attribute one-to-one into a new bean, so disk must not be null; the SDK
	 * getUuid value lands in the bean's setUUID.
	 */
	public static EMVirtualDisk getEMVirtualDisk(VirtualDisk disk)
	{
		EMVirtualDisk emVirtualDisk = new EMVirtualDisk();
		emVirtualDisk.setDiskName(disk.getDiskName());
		emVirtualDisk.setDescription(disk.getDescription());
		emVirtualDisk.setDiskSize(disk.getDiskSize());
		emVirtualDisk.setDevice(disk.getDevice());
		emVirtualDisk.setReadOnly(disk.isReadOnly());
		emVirtualDisk.setReadWrite(disk.isReadWrite());
		emVirtualDisk.setShared(disk.isShared());
		emVirtualDisk.setIsoFile(disk.isIsoFile());
		emVirtualDisk.setNewCreated(disk.isNewCreated());
		emVirtualDisk.setReposName(disk.getReposName());
		emVirtualDisk.setReposUuid(disk.getReposUuid());
		emVirtualDisk.setSaName(disk.getSaName());
		emVirtualDisk.setSaUuid(disk.getSaUuid());
		emVirtualDisk.setCloneType(disk.getCloneType());
		emVirtualDisk.setUUID(disk.getUuid());
		return emVirtualDisk;
	}
	public static EMVirtualInterface getEMVirtualInterface(VirtualInterface vif)
	{
		EMVirtualInterface emVirtualInterface = new EMVirtualInterface();
		emVirtualInterface.setInterfaceName(vif.getInterfaceName());
		emVirtualInterface.setDescription(vif.getDescription());
		emVirtualInterface.setIp(vif.getIp());
		emVirtualInterface.setMac(vif.getMac());
		emVirtualInterface.setNetwork(vif.getNetwork());
		emVirtualInterface.setNetworkUuid(vif.getNetworkUuid());
		return emVirtualInterface;
	}
	/**
	 * Fills the scalar fields first, then converts each disk and interface in source order and
	 * appends it to the lists the bean returns from getGvmDisks and getGvmInterfaces. A null disk
	 * or interface list on gvm throws NullPointerException in the for-each loop.
	 */
	public static EMGuestVM getEMGuestVM(GuestVM gvm)
	{
		EMGuestVM emGvm = new EMGuestVM();
		emGvm.setUUID(gvm.getUUID());
		emGvm.setGvmName(gvm.getGvmName());
		emGvm.setGvmDescription(gvm.getGvmDescription());
		emGvm.setGvmMemory(gvm.getMemory());
		emGvm.setGvmHAFlag(gvm.getHAFlag());
		emGvm.setGvmViridianFlag(gvm.getViridianFlag());
		emGvm.setGvmCpuCount(gvm.getCpuCount());
		emGvm.setGvmCpuUtilizationCap(gvm.getCpuUtilizationCap());
		emGvm.setGvmCpuPriority(gvm.getCpuPriority());
		emGvm.setOsType(gvm.getOSType());
		emGvm.setGvmKeymapName(gvm.getKeymapName());
		emGvm.setMouseType(gvm.getMouseType());
		emGvm.setDomainType(gvm.getDomainType());
		emGvm.setVmSize(gvm.getVmSize());
		emGvm.setGvmBootOrder(gvm.getBootOrder());
		emGvm.setGvmNetworkInstallPath(gvm.getNetworkInstallPath());
		emGvm.setGvmCpuCountLimit(gvm.getCpuCountLimit());
		emGvm.setGvmMemoryLimit(gvm.getMemoryLimit());
		// Tags are copied only when present, so a null or empty tag list leaves the bean's own
		// default untouched.
		if (gvm.getTags() != null && gvm.getTags().size() > 0)
		{	
			emGvm.setGvmTags(gvm.getTags());	
		}
		// The start policy object is reduced to its name and skipped when either the policy or its
		// name is null.
		if (null != gvm.getVMStartPolicy() && null != gvm.getVMStartPolicy().getName()) 
		{	
			emGvm.setStartPolicy(gvm.getVMStartPolicy().getName());
		}
		for (VirtualDisk vd: gvm.getVirtualDisks() ) 
		{ 
			emGvm.getGvmDisks().add(getEMVirtualDisk(vd));
		}		
		for ( VirtualInterface vi:gvm.getVirtualInterfaces() )
		{
			emGvm.getGvmInterfaces().add(getEMVirtualInterface(vi));
		}
		 return emGvm;
	}
	/**
	 * Returns true only for a non-blank string with no non-word character; \W is anything outside
	 * letters, digits and underscore. So "vm_01" gives true, while "vm-01", "vm 01" and "   " give
	 * false, the last through the trim check.
	 */
	public static boolean isAlphaNumericString(String s)
	{
		if ((s != null) && !(s.trim().length() == 0) &&!(s.matches(".*\\W+.*"))) 
		{
			return true;
		} 
		else 
		{
			return false;
		}		
	}
	
	/**
	 * Uses the current EMExecutionContext's connection and locale under the "VT" key; any failure
	 * is logged and rethrown as a plain Exception with the original as cause.
	 */
	public static void setVirtualizationContext() throws Exception 
	{
		try 
		{
			VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),"VT",EMExecutionContext.getExecutionContext().getLocale());
		} 
		catch (Exception e) 
		{
			LOGGER.severe(e.getMessage(), e);
			throw new Exception("Exception setting Virtualization Context", e);
		}
	}
	public static String generateRequestName(RequestType type) 
	{
		// Joins the enum constant name and a local timestamp formatted with Locale.US; S is
		// milliseconds without zero padding, so 14:05:09.007 becomes "14-05-09-7". Two calls for
		// the same type in the same millisecond give equal names.
		String name = type.name() + "_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US).format(new Date());
		return name;
	}

		

	 /**
	 * This method saves the input password into Credential Store under VT Stripe and
	 * returns the GUID of the Stored Credentials. The method also grants View Privilege over 
	 * the stored GUID to Cloud Engine User.
	 * @param password
	 * @return
	 * @throws EMCredentialException
	 * @throws EMAccessPolicyException
	 * @throws SQLException
	 */
	public static String saveCredentialInfo(String password) throws EMCredentialException, EMAccessPolicyException, SQLException 
	{
		String guid = null;

		// The returned context is not kept; the following static calls obtain the service and
		// connection themselves.
		EMSecurityContext.getSecurityContext();

		EMCredentialService cs = EMSecurityContext.getCredentialService();

		GenericPassword cred = GenericPassword.createGenericPassword(password);

		EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();


		/*
		 * Putting password into VT Stripe
		 */
		info.setStripeName("Vt_Gvm_AccessCreds_stripe");
		info.setStripeUsageName("Vt_Gvm_AccessCreds_stripe_usage");
		// The System.nanoTime suffix varies the credential name from one call to the next within
		// the fixed VT stripe.
		info.setCredName("Vt_Gvm_AccessCreds_"+System.nanoTime());

		// The GUID from createCredential is the handle every other credential method here takes.
		guid = cs.createCredential(EMSecurityContext.getConnection(), info, cred);

		// The grant runs after the credential is created, so if it throws, the stored credential
		// remains while the exception propagates and no GUID is returned.
		grantViewPrivilegeToCloudEngineOverNamedCred(guid);


		return guid;
	}
	/**
	 * method to grant View Privilege to Cloud Engine User
	 * for a given guid
	 * @param credRefGuid
	 * @throws EMAccessPolicyException
	 */
	private static void grantViewPrivilegeToCloudEngineOverNamedCred(String credRefGuid) throws EMAccessPolicyException
	{
		// Builds one policy giving CLOUD_ENGINE_USER the GET_CREDENTIAL privilege on this single
		// GUID under the NAMED_CREDENTIALS resource type, then passes it as the one-element array
		// to updatePolicies for that GUID.
		EMAccessPolicy accessPolicy = new EMAccessPolicy("NAMED_CREDENTIALS", "CLOUD_ENGINE_USER", "GET_CREDENTIAL", credRefGuid);	        
		EMAccessPolicyManager.updatePolicies("NAMED_CREDENTIALS", credRefGuid, new EMAccessPolicy [] {accessPolicy});
	}
	/**
	 * This method updates the password associated with input guid 
	 *
	 * @param password
	 * @param guid
	 * @return
	 * @throws EMCredentialException
	 * @throws SQLException
	 */
	public static boolean updateCredentialInfo(String password, String guid)
			throws EMCredentialException, SQLException 
	{
		// Each missing lookup below is logged and reported as false instead of thrown; exceptions
		// from the credential service calls still propagate.
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		if (sc == null) 
		{
			LOGGER.severe("updateCredentialInfo: EMSecurityContext obtained as Null", new Object[0]);
			return false;
		}
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		if (cs == null) 
		{
			LOGGER.severe("updateCredentialInfo: EMCredentialService obtained as Null", new Object[0]);
			return false;
		}
		// The cast requires the stored reference to be a name-based reference; any other reference
		// type raises ClassCastException.
		EMCredentialReferenceForCredName ref = (EMCredentialReferenceForCredName) cs
				.getCredentialReference(guid);
		if (ref == null) 
		{
			LOGGER.severe("updateCredentialInfo: EMCredentialReferenceForCredName obtained as Null", new Object[0]);
			return false;
		}
		// The existing credential info is reused, so the stripe and credential name stay the same
		// and only the secret is replaced.
		EMCredentialInfo info = ref.getCredentialInfo();
		GenericPassword cred = GenericPassword.createGenericPassword(password);
		cs.updateCredential(EMSecurityContext.getConnection(), guid, info, cred);
		return true;
	}
	/**
	 * This method will attempt to delete the given guid
	 * GUID must exist in Credential Store
	 * @param guid
	 * @return
	 * @throws EMCredentialException,SQLException
	 */
	public static boolean deleteCredentialInfo(String guid) throws EMCredentialException,SQLException 
	{
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		if (sc == null) 
		{
			LOGGER.severe("deleteCredentialInfo: EMSecurityContext obtained as Null", new Object[0]);
			return false;
		}
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		if (cs == null) 
		{
			LOGGER.severe("deleteCredentialInfo: EMCredentialService obtained as Null", new Object[0]);
			return false;
		}

		EMCredentialReference credRefObj = null;
		// A lookup exception is logged and then handled like a missing reference, so an unknown
		// GUID yields false rather than an exception; deleteCredential itself can still throw.
		try
		{
			credRefObj = cs.getCredentialReference(guid);
		}
		catch(EMCredentialException emce)
		{
			LOGGER.severe("deleteCredentialInfo: EMCredentialException while trying to obtain CredentialReference for given guid :"+guid, emce);
		}

		if (credRefObj == null) 
		{
			LOGGER.info("deleteCredentialInfo: CredentialReference obtained as Null. Cannot delete Credential with GUID : "+guid, new Object[0]);
			return false;
		}
		cs.deleteCredential(EMSecurityContext.getConnection(), guid);
		LOGGER.info("Successfully deleted Credential with Guid : "+guid, new Object[0]);
		return true;
	}
	
	/**
	 * method to get credential password for a given guid
	 * @param credRefGuid
	 * @return
	 * @throws EMCredentialException
	 */
	public static String fetchPasswordForGuid(String credRefGuid) throws EMCredentialException
	{
		EMCredentialReference credRefObj = null;
		EMCredential emc = null;
		String credType = null;
		String credPwd = null;

		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		if (sc == null) 
		{
			LOGGER.severe("fetchPasswordForGuid: EMSecurityContext obtained as Null", new Object[0]);
			return null;
		}
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		if (cs == null) 
		{
			LOGGER.severe("fetchPasswordForGuid: EMCredentialService obtained as Null", new Object[0]);
			return null;
		}
		// Unlike deleteCredentialInfo, an EMCredentialException from this lookup is not caught and
		// reaches the caller.
		credRefObj = cs.getCredentialReference(credRefGuid);
		if (credRefObj == null) 
		{
			LOGGER.severe("fetchPasswordForGuid: CredentialReference obtained as Null", new Object[0]);
			return null;
		}
		emc = credRefObj.getCredential();
		if (emc == null) 
		{
			LOGGER.severe("fetchPasswordForGuid: Credential obtained as Null", new Object[0]);
			return null;
		}
		credType = emc.getCredTypeName();
		if (credType == null) 
		{
			LOGGER.severe("fetchPasswordForGuid: Credential Type obtained as Null", new Object[0]);
			return null;
		}
		// Only GenericPassword credentials yield a value; for any other type credPwd stays null
		// and null is returned without a log entry.
		if ("GenericPassword".equals(credType)) 
		{
			credPwd = new String(emc.getAttributeValue("GENERIC_PASSWORD"));
		}
		return credPwd;
	}	

}
