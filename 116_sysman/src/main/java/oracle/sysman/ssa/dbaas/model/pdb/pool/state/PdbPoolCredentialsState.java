/*
 * Holds the credential choices for a PDB pool step. loadData fetches the database and host named
 * credential lists. loadDataFromProcedure restores the pool's host, root, GI and CDB credential
 * picks and its wallet password from the "POOL_CREDS" attribute. It matches each GUID against
 * hostCredList or dbCredList and records every pick in credsToBeTested, which is published as
 * "TEST_CREDENTIALS_MAP". getCredentialsAsTargetProperties turns the picks back into a GUID
 * property map, and saveStateData stores the wallet password in "POOL_ADDITIONAL_PROPS".
 * giCredRequired is set from the member target type and a SIHA check.
 */
package oracle.sysman.ssa.dbaas.model.pdb.pool.state;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.common.pool.beans.DatabaseTargetBean;
import oracle.sysman.ssa.dbaas.model.common.pool.rb.PoolCreationMsg;
import oracle.sysman.ssa.dbaas.model.common.pool.states.region.AbstractPoolCredentialsRegionState;
import oracle.sysman.ssa.dbaas.model.sch.pool.SchaasPoolModel;

public class PdbPoolCredentialsState extends AbstractPoolCredentialsRegionState
{
	/**
	 * Starts true and is cleared only when no named or preferred host credential could be
	 * restored; isCredAccessible reports it.
	 */
	private  boolean credAccessible = true;
	private boolean giCredRequired = false;
	private ResourceBundle rb = null;
	/**
	 * Both types default to "named_creds". The host type switches to "pref_creds", and the root
	 * type switches to "priv_creds" even though the pool stores "pref_creds" for it.
	 */
	private String credentialType ="named_creds";
	private String rootcredentialType ="named_creds";

	private static final Logger logger = Logger.getLogger(PdbPoolCredentialsState.class);


	public PdbPoolCredentialsState(String stateId, Locale locale)
	{
		super(stateId, locale);
		rb = ResourceBundle.getBundle(PoolCreationMsg.class.getName(), locale);
	}

	/**
	 * Override the loadData() method to fetch the database and host named credential lists to be shown to the user
	 */
	@Override
	public void loadData()
	{
		super.loadData();
		super.fetchDbNamedCredentialList();
		super.fetchHostNamedCredentialList();
	}

	@Override
	public void loadDataFromProcedure(StateRuntimeBean runtimeBean)
	{
		super.loadDataFromProcedure(runtimeBean);
		{
			// Expected keys are host_credential_guid, root_credential_guid, gi_credential_guid,
			// cdb_credential_guid and cdb_wallet_password; the value "pref_creds" means preferred
			// credentials rather than a GUID.
			Map<String, String> credsFromPool = (Map<String, String>) runtimeBean.getCustomAttribute("POOL_CREDS");
			if (!SsaCommonUtil.isNullOrEmpty(credsFromPool))
			{
				// With no host credential list nothing can be matched by GUID, so only the
				// "pref_creds" markers are applied here.
				if (SsaCommonUtil.isNullOrEmpty(hostCredList))
				{
					String credGuid = null;
					// Preferred host cred
					credGuid = credsFromPool.get("host_credential_guid");
					// A missing host credential GUID is skipped, like the root and GI checks below.
					if ("pref_creds".equals(credGuid))
					{
						setCredentialType("pref_creds");
						setPrefHostCred("Normal Host Credentials");
						credsToBeTested.put(AbstractPoolCredentialsRegionState.PoolCredType.HOST_CRED, "pref_creds");
					}
					// preferred root cred
					credGuid = credsFromPool.get("root_credential_guid");
					if (!SsaCommonUtil.isNullOrEmpty(credGuid) && credGuid.equals("pref_creds"))
					{
						setRootcredentialType("priv_creds");
						setPrivHostCred("Privileged Host Credentials");
						credsToBeTested.put(AbstractPoolCredentialsRegionState.PoolCredType.ROOT_CRED, credGuid);
					}
					// preferred GI cred
					credGuid = credsFromPool.get("gi_credential_guid");
					if (!SsaCommonUtil.isNullOrEmpty(credGuid) && credGuid.equals("pref_creds"))
					{
						setGridCredentialType("pref_creds");
						setPrefGICred("Normal Host Credentials");
						credsToBeTested.put(AbstractPoolCredentialsRegionState.PoolCredType.GI_CRED, credGuid);
					}
				}
				if(hostCredList!=null)
				{
					// If the pool value is "pref_creds", the first pass marks preferred host
					// credentials and stops. Otherwise each entry is compared by GUID, and the
					// first match becomes selectedHostCred. With no match the type stays
					// "named_creds" and selectedHostCred keeps its prior value.
					for (SelectItem cred : hostCredList){
						// if its preferred host cred
						String credGuid=credsFromPool.get("host_credential_guid");
						if("pref_creds".equals(credGuid))
						{
							setCredentialType("pref_creds");
							setPrefHostCred("Normal Host Credentials");
							credsToBeTested.put(AbstractPoolCredentialsRegionState.PoolCredType.HOST_CRED,credGuid);
							break;

						}
						// its manually available host cred
						else
						{
							setCredentialType("named_creds");
							if (((EMCredentialInfo) cred.getValue()).getCredentialGuid().equals(
								credsFromPool.get("host_credential_guid")))
							{
								selectedHostCred = (EMCredentialInfo) cred.getValue();
								credsToBeTested.put(AbstractPoolCredentialsRegionState.PoolCredType.HOST_CRED,
									selectedHostCred.getCredentialGuid());
								break;
							}
						}
					}
					// Root lookup runs only when the pool supplies a root value, so credGuid below
					// is never empty; it follows the same preferred-or-match pattern as the host
					// loop.
					if (!SsaCommonUtil.isNullOrEmpty(credsFromPool.get("root_credential_guid")))
					{
						for (SelectItem cred : hostCredList)
						{
							String credGuid=credsFromPool.get("root_credential_guid");

							if(credGuid.equals("pref_creds"))
							{
								setRootcredentialType("priv_creds");
								setPrivHostCred("Privileged Host Credentials");
								credsToBeTested.put(AbstractPoolCredentialsRegionState.PoolCredType.ROOT_CRED,credGuid);
								break;
							}

							else
							{
								setRootcredentialType("named_creds");
								if (credsFromPool.get("root_credential_guid").equals(
										((EMCredentialInfo) cred.getValue()).getCredentialGuid()))
								{
									selectedRootCred = (EMCredentialInfo) cred.getValue();
									credsToBeTested.put(AbstractPoolCredentialsRegionState.PoolCredType.ROOT_CRED,
											selectedRootCred.getCredentialGuid());
									break;
								}
							}
						}
					}
					// giCredRequired becomes true whenever the pool names any GI credential, even
					// if no list entry matched it.
					if(!SsaCommonUtil.isNullOrEmpty(credsFromPool.get("gi_credential_guid")))
					{
						for (SelectItem cred : hostCredList)
						{
							// if its preferred GI cred
							String credGuid=credsFromPool.get("gi_credential_guid");
							if(credGuid.equals("pref_creds"))
							{
								setGridCredentialType("pref_creds");
								setPrefGICred("Normal Host Credentials");
								credsToBeTested.put(AbstractPoolCredentialsRegionState.PoolCredType.GI_CRED,credGuid);
								break;
							}
							// its manually available GI cred
							else
							{
								setGridCredentialType("named_creds");
								if (credsFromPool.get("gi_credential_guid").equals(
									((EMCredentialInfo) cred.getValue()).getCredentialGuid()))
								{
									selectedGiCred = (EMCredentialInfo) cred.getValue();
									credsToBeTested.put(AbstractPoolCredentialsRegionState.PoolCredType.GI_CRED,
										selectedGiCred.getCredentialGuid());
									break;
								}
							}
						}
						giCredRequired = true;
					}
				}
				// Database credentials use cdb_credential_guid with the same preferred-or-match
				// pattern, but against dbCredList.
				if (dbCredList != null)
				{
					for (SelectItem cred : dbCredList)
					{
						// if its preferred database cred
						String credGuid=credsFromPool.get("cdb_credential_guid");
						if("pref_creds".equals(credGuid))
						{
							setDbCredentialType("pref_creds");
							setPrefDBCred("SYSDBA Database Credentials");
							credsToBeTested.put(AbstractPoolCredentialsRegionState.PoolCredType.DB_CRED,credGuid);
							break;
						}

						else
						{
							setDbCredentialType("named_creds");
							if (((EMCredentialInfo) cred.getValue()).getCredentialGuid().equals(credGuid))
							{
								selectedDbCred = (EMCredentialInfo) cred.getValue();
								credsToBeTested.put(AbstractPoolCredentialsRegionState.PoolCredType.DB_CRED,
									selectedDbCred.getCredentialGuid());
								break;
							}
						}
					}
				}

				// The password is copied only when non-empty, so an earlier value survives a
				// missing or empty entry.
				if (!SsaCommonUtil.isNullOrEmpty(credsFromPool.get("cdb_wallet_password")))
				{
					m_walletPassword = credsFromPool.get("cdb_wallet_password");
				}
				if (!SsaCommonUtil.isNullOrEmpty(credsFromPool.get("cdb_wallet_password")))
				{
					m_walletPassword = credsFromPool.get("cdb_wallet_password");
				}

				// This check runs after every lookup. Override is switched off only when neither a
				// named nor a preferred host credential was set.
				if (selectedHostCred == null && m_prefHostCred == null)
				{
					credAccessible = false;
					setOverrideCreds(false);
				}
				//This section provides placeholder for setting a flag for displaying
				//the 'GI Credentials' field.
				{
					// setGIRequiredFlag can only turn giCredRequired on, never off, so a true set
					// by the GI lookup above stays.
					setGIRequiredFlag(runtimeBean);
				}
			}
			// Published even when POOL_CREDS is missing or empty, in which case it carries
			// whatever credsToBeTested already held.
			runtimeBean.addCustomAttribute("TEST_CREDENTIALS_MAP", credsToBeTested);
		}
	}

	/**
	 * Only the first pool member's type is checked. "rac_database" always needs GI credentials,
	 * and "oracle_database" needs them when SchaasPoolModel reports the targets as SIHA-managed in
	 * the parent zone. No members, or a SQLException, leaves the flag unchanged.
	 */
	private void setGIRequiredFlag(StateRuntimeBean runtimeBean)
	{
		String targetType = null;
		List<DatabaseTargetBean> databaseTargets =
			(List<DatabaseTargetBean>) runtimeBean.getCustomAttribute("POOL_MEMBERS");
		if (databaseTargets != null && !databaseTargets.isEmpty())
		{
			targetType = databaseTargets.get(0).getType();
		}
		ZonesAndPools zone =
			(ZonesAndPools) runtimeBean.getCustomAttribute("POOL_PARENT_ZONE");
		SchaasPoolModel poolModel = new SchaasPoolModel();
		if (!SsaCommonUtil.isNullOrEmpty(targetType))
		{
			try
			{
				if (targetType.equals("rac_database"))
				{
					giCredRequired = true;
				}
				else if (targetType.equals("oracle_database") && databaseTargets != null && databaseTargets.size() > 0)
				{
					// If the target is on SIHA, then we need GI creds.
					if (poolModel.checkIfPoolTgtIsManagedBySiha(databaseTargets, zone.getZoneName(),
																"self_service_zone"))
					{
						giCredRequired = true;
					}
				}
			}
			catch (SQLException e)
			{
				logger.warning("Unable to check for SIHA targets in zone. " + e.getMessage(), e);
			}
		}
	}

	@Override
	protected Map<String, String> getCredentialsAsTargetProperties()
	{
		// When override is off, an empty map is returned rather than null.
		Map<String, String> props = null;
		props = new HashMap<String, String>(4);
		if (isOverrideCreds())
		{
			// Put creds
			{
				// Root Creds
				if(!SsaCommonUtil.isNullOrEmpty(getRootcredentialType())
					&& getRootcredentialType().equalsIgnoreCase("priv_creds"))
				{
					// With the "priv_creds" type, the root key is written only if m_privHostCred
					// is set; otherwise it is left out entirely. A named root pick gives its GUID,
					// and no pick gives "".
					if (m_privHostCred != null)
					{
						props.put("root_credential_guid", "pref_creds");
					}
				}
				else if(selectedRootCred != null)
				{
					props.put("root_credential_guid", selectedRootCred.getCredentialGuid());
				}
				else
				{
					props.put("root_credential_guid", "");
				}
				// Database Creds
				if(!SsaCommonUtil.isNullOrEmpty(getDbCredentialType())
					&&getDbCredentialType().equalsIgnoreCase("pref_creds"))
				{
					// Unlike root and GI, the database key has no empty-string fallback, so it is
					// absent when nothing is chosen or m_prefDBCred is null.
					if (m_prefDBCred != null)
					{
						props.put("cdb_credential_guid", "pref_creds");
					}
				}

				else if(selectedDbCred != null)
				{
					props.put("cdb_credential_guid", selectedDbCred.getCredentialGuid());
				}
				// Normal Creds
				if (getCredentialType().equalsIgnoreCase("pref_creds"))
				{
					// The host key is likewise absent when no preferred or named host credential
					// is set.
					if (m_prefHostCred != null)
					{
						props.put("host_credential_guid", "pref_creds");
					}

				}
				else if (selectedHostCred != null)
				{
					props.put("host_credential_guid", selectedHostCred.getCredentialGuid());
				}

				// GI Creds
				if(!SsaCommonUtil.isNullOrEmpty(getGridCredentialType())
					&& getGridCredentialType().equalsIgnoreCase("pref_creds"))
				{
					if (m_prefGICred != null)
					{
						props.put("gi_credential_guid", "pref_creds");
					}
				}
				else if (selectedGiCred != null)
				{
					props.put("gi_credential_guid", selectedGiCred.getCredentialGuid());
				}
				else
				{
					props.put("gi_credential_guid", "");
				}
				// The wallet password key is always written, as "" when no password is held.
				if (m_walletPassword != null)
				{
					props.put("cdb_wallet_password", m_walletPassword);
				}
				else
				{
					props.put("cdb_wallet_password", "");
				}
			}
		}


		return props;
	}

	@Override
	public void updateCredentialRequirements(List<DatabaseTargetBean> dbtgts, ZonesAndPools zone)
	{
		// Requires a non-empty list, since get(0) throws otherwise. A first target of any type
		// other than "oracle_database" needs GI credentials. "oracle_database" needs them only
		// when the SIHA check is true, and on a SQLException the previous value is kept.
		if (dbtgts.get(0).getType().equals("oracle_database"))
		{
			SchaasPoolModel poolModel = new SchaasPoolModel();
			try
			{
				if (poolModel.checkIfPoolTgtIsManagedBySiha(dbtgts, zone.getZoneName(),
															"self_service_zone"))
				{
					// Only need to GI creds if the database target is SIHA
					giCredRequired = true;
				}
				else
				{
					giCredRequired = false;
				}

			}
			catch (SQLException e)
			{
				logger.warning("Unable to check for SIHA targets in zone. " + e.getMessage(), e);
			}
		}
		else
		{
			giCredRequired = true;
		}
	}

	/**
	 * Every credential section is shown except ASM.
	 */
	@Override
	public boolean isShowCredentials()
	{
		return true;
	}
	@Override
	public boolean isShowRootCredentials()
	{
		return true;
	}
	@Override
	public boolean isShowASMCredentials()
	{
		return false;
	}
	@Override
	public boolean isShowGiCredentials()
	{
		return true;
	}
	@Override
	public boolean isShowDbCredentials()
	{
		return true;
	}
	@Override
	public boolean isShowDbWalletPassword()
	{
		return true;
	}
	@Override
	public boolean isCredAccessible()
	{
		return credAccessible;
	}

	@Override
	public boolean isGiCredRequired()
	{
		return giCredRequired;
	}

	/**
	 * Get the header for credential popup dialog.
	 * 
	 * @return credential popup dialog header
	 */
	@Override
	public String getCredPopupHeader()
	{
		// Only DB_CRED gets the database header; host, root, GI and any other type fall through to
		// the host header.
		switch (getCurrentlyLaunchedCredType())
		{
		  case DB_CRED:
			return rb.getString("DB_CRED_POPUP_HDR");
		default:
			return rb.getString("HOST_CRED_POPUP_HDR");
		}
	}

	@Override
	public String getRegionDescription()
	{
		return rb.getString("PDB_CRED_REGION_DESC");
	}

	@Override
	public String getHideCredentialDescription()
	{
		return null;
	}

	@Override
	public void saveStateData(StateRuntimeBean runtimeBean)
	{
		super.saveStateData(runtimeBean);

		// The wallet password is merged into any existing additional-properties map, or into a new
		// one, and stored back under the same key; the value put may be null.
		Map<String, String> props =
			(Map<String, String>) runtimeBean.getCustomAttribute("POOL_ADDITIONAL_PROPS");
		if (null == props)
		{
			props = new HashMap<String, String>(1);
		}

		props.put("cdb_wallet_password", m_walletPassword);
		runtimeBean.addCustomAttribute("POOL_ADDITIONAL_PROPS", props);
	}
	@Override
	public void setCredentialType(String credentialType)
	{
		this.credentialType = credentialType;
	}

	@Override	
	public String getCredentialType()
	{
		return credentialType;
	}
	/**
	 * The root type is held here, separately from the host type; values used in this class are
	 * "priv_creds" and "named_creds".
	 */
	public void setRootcredentialType(String rootcredentialType)
	{
		this.rootcredentialType = rootcredentialType;
	}

	public String getRootcredentialType()
	{
		return rootcredentialType;
	}
}
