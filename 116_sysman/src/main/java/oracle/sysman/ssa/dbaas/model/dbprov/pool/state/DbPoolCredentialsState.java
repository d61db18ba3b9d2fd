/*
 * Wizard state for the credentials region of database pool creation. loadData fills the base
 * class's host and ASM named-credential lists. loadDataFromProcedure then maps the saved pool's
 * POOL_CREDS guids for host, root, GI and ASM onto either a preferred-credential choice or a
 * matching entry in those lists, and records each choice in credsToBeTested. That map is published
 * on the runtime bean as TEST_CREDENTIALS_MAP. getCredentialsAsTargetProperties goes the other
 * way, turning the current selections back into guid properties when override is on. Named host,
 * root and GI guids can only be matched when hostCredList has been filled before
 * loadDataFromProcedure runs.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool.state;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.pool.rb.PoolCreationMsg;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolCredentialsRegionState;
import oracle.sysman.ssa.dbaas.model.dbprov.pool.DbaasPoolModel;

public class DbPoolCredentialsState extends AbstractPoolCredentialsRegionState {

	/**
	 * Cleared when the pool yields neither a named nor a preferred host credential.
	 */
	private boolean credAccessible = true;
	/**
	 * Cleared when the pool has no host credential guid, which hides the credential region.
	 */
	private boolean showCredentials = true;
	private boolean giCredRequired = false;
	private ResourceBundle rb = null;
		
	/**
	 * "named_creds" or "pref_creds"; getCredentialsAsTargetProperties compares it without regard
	 * to case.
	 */
	private String credentialType     = "named_creds";
	/**
	 * For root, the preferred choice is stored as "priv_creds" rather than "pref_creds".
	 */
	private String rootcredentialType = "named_creds";
	

	public DbPoolCredentialsState(String stateId, Locale locale)
	{
		super(stateId, locale);
		this.rb = ResourceBundle.getBundle(PoolCreationMsg.class.getName(), locale);
	}
	
	@Override
	public void loadData()
	{
		super.loadData();
		// Both lists are needed later to match named guids saved with the pool.
		super.fetchHostNamedCredentialList();
		super.fetchAsmNamedCredentialList();
	}


	@Override
	public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
	{
 		super.loadDataFromProcedure(runtimeBean);
		
		Map<String, String> credsFromPool = (Map<String, String>)runtimeBean.getCustomAttribute("POOL_CREDS");
		String credGuid = null;
		if (!SsaCommonUtil.isNullOrEmpty(credsFromPool)) 
		{
			// With no host guid, root and GI guids from the pool are not applied, but ASM is still
			// handled below.
			if (SsaCommonUtil.isNullOrEmpty(credsFromPool.get("host_credential_guid"))) 
			{
				this.showCredentials = false;
			} 
			else if (SsaCommonUtil.isNullOrEmpty(hostCredList)) 
			{
				// With no named host credentials to match against, only "pref_creds" values can be
				// applied here; named guids stay unselected.
				credGuid=credsFromPool.get("host_credential_guid");
				if (credGuid.equals("pref_creds"))
				{
					setCredentialType("pref_creds");
					setPrefHostCred("Normal Host Credentials");
					this.credsToBeTested.put(PoolCredType.HOST_CRED, credGuid);
				}
				credGuid=credsFromPool.get("root_credential_guid");
				if (!SsaCommonUtil.isNullOrEmpty(credGuid))
				{
					if (credGuid.equals("pref_creds"))
					{
						// Root's preferred choice uses type "priv_creds", the value
						// getCredentialsAsTargetProperties tests for root.
						setRootcredentialType("priv_creds");
						setPrivHostCred("Privileged Host Credentials");
						this.credsToBeTested.put(PoolCredType.ROOT_CRED, credGuid);
					}
				}

				credGuid=credsFromPool.get("gi_credential_guid");
				if(!SsaCommonUtil.isNullOrEmpty(credGuid))
				{
					if (credGuid.equals("pref_creds"))
					{
						setGridCredentialType("pref_creds");
						setPrefGICred("Normal Host Credentials");
						this.credsToBeTested.put(PoolCredType.GI_CRED, credGuid);
					}
				}
			} 
			else 
			{
				//make sure the credentials are populated
				if (hostCredList != null) 
				{  //continue setting up credentials
					// The "pref_creds" test does not depend on the list entry, so it breaks on the
					// first pass. Otherwise the list is scanned for a matching guid, and the type
					// becomes "named_creds" even when no entry matches.
					for (SelectItem cred : hostCredList)
					{
						credGuid=credsFromPool.get("host_credential_guid");
						if (credGuid.equals("pref_creds"))
						{
							setCredentialType("pref_creds");
							setPrefHostCred("Normal Host Credentials");
							this.credsToBeTested.put(PoolCredType.HOST_CRED, credGuid);
							break;
						} 
						else 
						{
							//get the named credentials
							setCredentialType("named_creds");
							if (((EMCredentialInfo)cred.getValue()).getCredentialGuid().equals(credGuid)) 
							{
								selectedHostCred = ((EMCredentialInfo)cred.getValue());
								this.credsToBeTested.put(PoolCredType.HOST_CRED, selectedHostCred.getCredentialGuid());
								break; 
							}
						}
					}
			
					//populate root credentials
					if (!SsaCommonUtil.isNullOrEmpty(credsFromPool.get("root_credential_guid"))) 
					{
						for (SelectItem cred : hostCredList)
						{
							credGuid = credsFromPool.get("root_credential_guid");
							if (credGuid.equals("pref_creds"))
							{
								setRootcredentialType("priv_creds");
								setPrivHostCred("Privileged Host Credentials");
								this.credsToBeTested.put(PoolCredType.ROOT_CRED, credGuid);
								break;
							} 
							else 
							{
								//selected named creds
								setRootcredentialType("named_creds");
								if (credGuid.equals(((EMCredentialInfo)cred.getValue()).getCredentialGuid()))
								{
									selectedRootCred = ((EMCredentialInfo)cred.getValue());
									this.credsToBeTested.put(PoolCredType.ROOT_CRED, selectedRootCred.getCredentialGuid());
									break; 
								}
							}
						}
					}
					
					if (!SsaCommonUtil.isNullOrEmpty(credsFromPool.get("gi_credential_guid"))) 
					{
						for (SelectItem cred : hostCredList)
						{
							credGuid = credsFromPool.get("gi_credential_guid");
							//is this pref creds?
							if (credGuid.equals("pref_creds"))
							{
								setGridCredentialType("pref_creds");
								setPrefGICred("Normal Host Credentials");
								this.credsToBeTested.put(PoolCredType.GI_CRED, credGuid);
								break;
							} 
							else 
							{
								//named creds
								this.setGridCredentialType("named_creds");
								if (credGuid.equals(((EMCredentialInfo)cred.getValue()).getCredentialGuid()))
								{
									this.selectedGiCred = ((EMCredentialInfo)cred.getValue());
									this.credsToBeTested.put(PoolCredType.GI_CRED,selectedGiCred.getCredentialGuid());
									break; 
								}
							}
						}
						// Set whenever the pool carries a GI guid, whether or not it matched a
						// list entry.
						this.giCredRequired = true;
					}
				}
			}
			
			//populate ASM credentials
			if (!SsaCommonUtil.isNullOrEmpty(credsFromPool.get("asm_credential_guid"))) 
			{
				credGuid=credsFromPool.get("asm_credential_guid");
				//make sure it is selecting the NAMED_CREDENTIALS
				if (!credGuid.equals("pref_creds")) 
				{
					// Scans the ASM named-credential list for the entry whose guid equals the
					// pool's.
					for (SelectItem cred : asmCredList)
					{
						credGuid=credsFromPool.get("asm_credential_guid");
						if (credGuid.equals("pref_creds"))
						{
							setAsmCredentialType("pref_creds");
							setPrefASMCred("SYSASM ASM Credentials");
							this.credsToBeTested.put(PoolCredType.ASM_CRED, credGuid);
							break;
						} 
						else 
						{
							//selected named creds
							this.setAsmCredentialType("named_creds");
							if (credGuid.equals(((EMCredentialInfo)cred.getValue()).getCredentialGuid())) 
							{
								this.selectedAsmCred = ((EMCredentialInfo)cred.getValue());
								this.credsToBeTested.put(PoolCredType.ASM_CRED, this.selectedAsmCred.getCredentialGuid());
								break; 
							}
						}
					}
				} 
				else 
				{
					//preferred creds mentioned
					setAsmCredentialType("pref_creds");
					setPrefASMCred("SYSASM ASM Credentials");
					// Preferred ASM credentials need no list entry; the marker value itself is
					// queued for testing.
					this.credsToBeTested.put(PoolCredType.ASM_CRED, credGuid);
				}
			}
			
			// Neither a matched named host credential nor a preferred host label exists, so the
			// credentials are marked inaccessible and override is switched off.
			if (this.selectedHostCred == null && super.m_prefHostCred == null) 
			{
				this.credAccessible = false;
				setOverrideCreds(false);
			}
			setGIRequiredFlag(runtimeBean);
		}
		
		//add credentials to test to the runtime bean
		runtimeBean.addCustomAttribute("TEST_CREDENTIALS_MAP", credsToBeTested); 
	}
	
	
	  /**
	   * Returns an empty map unless override is on. Root, GI and ASM fall back to "" when nothing
	   * is chosen, but host_credential_guid is left out entirely. Example: preferred host with its
	   * label set, no root or GI choice, and named ASM guid g gives
	   * host_credential_guid=pref_creds, root_credential_guid="", gi_credential_guid="",
	   * asm_credential_guid=g.
	   */
	  protected Map<String, String> getCredentialsAsTargetProperties() {
       Map<String, String> props = new HashMap<String, String>(3);
       if (isOverrideCreds())
      {
          //for root credentials
           if (!SsaCommonUtil.isNullOrEmpty(getRootcredentialType()) && getRootcredentialType().equalsIgnoreCase("priv_creds"))
          {
               // The preferred marker is written only when the privileged label was set, as
               // loadDataFromProcedure does; otherwise the key is omitted.
               if (m_privHostCred != null)
	            {
	                props.put("root_credential_guid", "pref_creds");
	            }
            }
            else
	        {
                if (selectedRootCred != null)
                {
                    props.put("root_credential_guid",
                             selectedRootCred.getCredentialGuid());
                }
                else
				{
					props.put("root_credential_guid","");
				}
            }

            //for host creds
            if (this.getCredentialType().equalsIgnoreCase("pref_creds"))
            {
                // A preferred type without the label set, as with a fresh state, leaves the host
                // key out.
                if (m_prefHostCred != null)
                {
                    props.put("host_credential_guid","pref_creds");
                }
            }
            else
            {
                if (selectedHostCred != null)
				{
                    props.put("host_credential_guid", selectedHostCred.getCredentialGuid());
				}
            }
            //for gi credentials
            if (!SsaCommonUtil.isNullOrEmpty(getGridCredentialType()) && getGridCredentialType().equalsIgnoreCase("pref_creds"))
            {
                // A null or empty grid type falls through to the named branch.
                if (m_prefGICred != null)
                {
                    props.put("gi_credential_guid", "pref_creds");
                }
            }
            else
            {
                if (selectedGiCred != null)
				{
                    props.put("gi_credential_guid", selectedGiCred.getCredentialGuid());
				}
                else
                {
                    props.put("gi_credential_guid","");
                }
            }

            //for asm credentials
            if (!SsaCommonUtil.isNullOrEmpty(getAsmCredentialType()) && getAsmCredentialType().equalsIgnoreCase("pref_creds"))
            {
                if (m_prefASMCred != null)
                {
                    props.put("asm_credential_guid", "pref_creds");
                }
            }
            else
            {
                if (selectedAsmCred != null)
				{
                    props.put("asm_credential_guid", selectedAsmCred.getCredentialGuid());
				}
                else
                {
                    props.put("asm_credential_guid","");
                }
            }

        }
       return props;
    }

	private void setGIRequiredFlag(StateRuntimeBean runtimeBean) 
	{
		String targetType = null;
		List<DatabaseTargetBean> databaseTargets = (List<DatabaseTargetBean>)runtimeBean.getCustomAttribute("POOL_MEMBERS");
        ZonesAndPools zone = (ZonesAndPools)runtimeBean.getCustomAttribute("POOL_PARENT_ZONE");


		DbaasPoolModel model = new DbaasPoolModel();

		if (!SsaCommonUtil.isNullOrEmpty(targetType) && targetType.equals("rac_database")) {
		}
	}

	public void updateCredentialRequirements(List<DatabaseTargetBean> dbtgts, ZonesAndPools zone)
	{

	}
	
	/**
	 * Drives whether the credential region is shown; false once the pool is found to lack a host
	 * guid.
	 */
	public boolean isShowCredentials() 
	{
		return this.showCredentials;
	}

	/**
	 * Root, ASM and GI credential inputs are always shown for database pools, while database
	 * credentials are not.
	 */
	public boolean isShowRootCredentials() 
	{
		return true;
	}

	public boolean isShowASMCredentials() 
	{
		return true;
	}

	public boolean isShowGiCredentials() 
	{
		return true;
	}

	public boolean isShowDbCredentials()
	{
		return false;
	}

	public boolean isCredAccessible() 
	{
		return this.credAccessible;
	}

	public boolean isGiCredRequired()
	{
		return false;
	}
	
	/**
	 * Text for the popup header, region description and hidden-credentials message comes from the
	 * PoolCreationMsg bundle for the constructor's locale.
	 */
	public String getCredPopupHeader() 
	{
		return rb.getString("HOST_CRED_POPUP_HDR");
	}
	
	public String getRegionDescription()
	{
		return rb.getString("DB_CRED_REGION_DESC");
	}

	public String getHideCredentialDescription()
	{
		return rb.getString("DB_CRED_HIDE_MSG");
	}
	
	public void setCredentialType(String credentialType)
	{
		this.credentialType = credentialType;
	}
	
	public String getCredentialType() 
	{
		return this.credentialType;
	}

	/**
	 * Expects "priv_creds" or "named_creds", the two values this class assigns.
	 */
	public void setRootcredentialType(String rootcredentialType)
	{
		this.rootcredentialType = rootcredentialType;
	}
	
	public String getRootcredentialType() 
	{
		return this.rootcredentialType;
	}
}
