/*
 * Builds a VMConfiguration that lists the ASM disk storage behind a database pool resource
 * provider. The two public entry points differ only in whether a cluster configuration is asked
 * for, and both delegate to getVMConfiguration. That method reads the provider's configuration
 * characteristic to decide RAC versus single instance, and returns an empty configuration when the
 * pool kind does not match the request. Otherwise it finds the ASM instance on the host of the
 * first pool member and turns each non-zero disk of each disk group into a Storage entry. The
 * listed checked exceptions are logged rather than thrown, and the framework context set at the
 * start is released in a finally block.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool.resource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.elements.Credential;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.resource.AbstractResourceHandler;
import oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.elements.virtualmachine.storage.Storage;
import oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.elements.virtualmachine.storage.StorageType;
import oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.virtualmachine.VMConfiguration;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;

public class DbaasResourceHandler extends AbstractResourceHandler 
{
	private static Logger logger = Logger.getLogger(DbaasResourceHandler.class);

	/**
	 * adapterType and adapterName are not used; this yields storages only for pools that are not
	 * RAC.
	 */
	public VMConfiguration getProvisioningConfiguration(String rsrcProviderName, String rsrcProvType, String adapterType, String adapterName) 
	{
		return getVMConfiguration(rsrcProviderName, rsrcProvType, false);
	}
	
	/**
	 * adapterType and adapterName are not used; this yields storages only for RAC pools.
	 */
	public VMConfiguration getProvisioningClusterConfiguration(String rsrcProviderName, String rsrcProvType, String adapterType, String adapterName) 
	{
		return getVMConfiguration(rsrcProviderName, rsrcProvType, true);
	}

	/**
	 * Never returns null. The configuration comes back without storages when the pool kind does
	 * not match forCluster, when the pool has no members, when no ASM instance is found, or when
	 * one of the caught exceptions occurs.
	 */
	private VMConfiguration getVMConfiguration(String rsrcProviderName, String rsrcProvType, boolean forCluster)
	{
		VMConfiguration vmConfiguration = new VMConfiguration();
		Map<String, List<Storage>> storages = new HashMap<String, List<Storage>>();
		boolean isRAC = false;
		boolean isContextSetAlready = false;
		try
		{   
			// The returned flag is handed to removeCfwContext in the finally block, so each set is
			// paired with a removal on every exit path, including the early returns.
			isContextSetAlready = SsaCommonUtil.setCfwContext();
			ResourceProviderManager rpMgr = ResourceProviderManagerFactory.getFactoryInstance().getResourceProviderManager(CfwContext.getContext());
			ResourceProvider rp = rpMgr.getResourceProviderDetail(rsrcProviderName, rsrcProvType);

			List<Characteristic> characteristicList = rp.getCharacteristics();
			String poolTargetFilter = null;

			// If several characteristics carry this name, the last one wins; if none does, the
			// filter stays null.
			for (Characteristic charac : characteristicList)
			{
				if ("ORACLE.SYSMAN.SSA.CONFIGURATION".equals(charac.getSummary().getName()))
				{
					poolTargetFilter = charac.getSimpleValue().getSingleValue();
				}
			}

			// A null filter fails this test, so a pool without the configuration characteristic is
			// treated as non-RAC.
			if("rac_database".equalsIgnoreCase(poolTargetFilter))
			{
				isRAC = true;
			}

			/* Is it a RAC and called for non-RAC or is it non-RAC  and called for RAC? */
			if((isRAC && !forCluster) || (!isRAC && forCluster))
			{
				// Example: a RAC pool reached through getProvisioningConfiguration gets an empty
				// configuration here.
				return vmConfiguration;
			}

			List<CfwManagedEntityInfo> memberList  = rp.getMembers();
			if (memberList.isEmpty())
			{
				return vmConfiguration;
			}
			// Only the first member is used to locate the host; a pool with no members yields an
			// empty configuration. The target is looked up as type oracle_home.
			TargetInstance oracleHomeTarget = TargetManager.getInstance().getTargetInstance(memberList.get(0).getTargetName(), "oracle_home"); // get 1st one.

			// Collects the ASM instances ("osm_instance") associated with the host that carries
			// the first member's Oracle home.
			List <String> targetList = SsaDbaasCommonUtil.getAssocTargetName(oracleHomeTarget.getHost(), "osm_instance");

			List<Credential> credentials = rp.getCredentials();
			String asmCredGuid = null;

			// The last credential with this internal name wins; with none, asmCredGuid stays null
			// for the lookups below.
			for (Credential cred : credentials)
			{
				if ("asm_credential_guid".equals(cred.getInternalName())){
					asmCredGuid = cred.getCredentialGuid();
				}
			}

			// With no ASM instance on the host, setStorages is never called.
			if (!targetList.isEmpty()){
				//In any case it is possible to get only the 1st member for fetching DISK details. As this is an yes/no answer only
				TargetInstance asmTgtInst = TargetManager.getInstance().getTargetInstance(targetList.get(0), "osm_instance");

				// Disk sizes come back per disk group as strings, but the loop below is driven by
				// the disk group names from the attribute query.
				Map<String, List<String>> refDiskSizeDetails = SsaDbaasCommonUtil.getASMDiskSizeDetails(EMSecurityContext.getCredentialService().getCredentialReference(asmCredGuid), asmTgtInst.getName(), asmTgtInst.getType());

				Map<String, String> refDiskGroupDetails = SsaDbaasCommonUtil.getASMDiskgroupAttr(EMSecurityContext.getCredentialService().getCredentialReference(asmCredGuid), asmTgtInst.getName(), asmTgtInst.getType(), null, null);

				for ( String dgName : refDiskGroupDetails.keySet()) 
				{
					// i numbers only the non-zero disks and restarts at 0 for each disk group.
					int i = 0;
					for(String sizeAsString : refDiskSizeDetails.get(dgName)) 
					{
						//Skip empty disks
						if(sizeAsString.equals("0"))
							continue;

						// Example: group DATA with sizes "0", "100", "200" skips the first disk
						// and yields "DATA - 0" (size 100) under key "DATA-0" and "DATA - 1" (size
						// 200) under key "DATA-1". Display names use " - " with spaces, while map
						// keys use "-".
						String diskName = dgName+" - "+ i;
						Storage storage = new Storage(diskName, diskName, diskName);
						storage.setSize(Long.parseLong(sizeAsString));
						// RAC pools expose their disks as shared storage; single-instance pools
						// expose them as local storage.
						storage.setStorageType((isRAC? StorageType.SHARED:StorageType.LOCAL));

						List <Storage> storageList = new ArrayList<Storage>();
						storageList.add(storage);
						// Each map entry holds a one-element list.
						storages.put(dgName+"-"+(i++), storageList);
					}
				}

				// The map is still set when empty, so callers get an empty storage map rather than
				// none.
				if(storages.isEmpty()) 
					logger.warning("Unable to fetch the ASM disk details for ASM target: "+asmTgtInst.getName() + "\n");

				vmConfiguration.setStorages(storages);
			}
		}	
		catch(TargetException e) 
		{ 
			// Because setStorages runs only after the loop, disks gathered before a failure are
			// dropped. The caller still receives the configuration.
			logger.severe("Unable to fetch the storage details. " + e.getMessage(), e); 
		} 
		catch(SQLException e) 
		{ 
			logger.severe("Unable to fetch the storage details. " + e.getMessage(), e); 
		} 
		catch(CfwException e) 
		{
			logger.severe("Unable to fetch the pool details. " + e.getMessage(), e);
		}
		catch(EMCredentialException e) 
		{ 
			logger.severe("Unable to fetch the ASM Credential details. " + e.getMessage(), e); 
		}finally
		{
			// Runs on every path, including the early returns inside the try block.
			SsaCommonUtil.removeCfwContext(isContextSetAlready);
		}

		return vmConfiguration;
	}

}
