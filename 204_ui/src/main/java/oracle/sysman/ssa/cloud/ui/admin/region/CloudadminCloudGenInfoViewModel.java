/*
 * Backs the general-information region of a cloud or self-service zone home page. regionPreTask
 * records the target name and type, sets the cloud-home or zone-home flag from the type, and then
 * calls initializeProps. initializeProps loads the general info from the data store, caches the
 * numeric status codes and overlays the member_type property. The navigation getters and
 * onEditUnusableZone branch on those flags, so they return null or empty outcomes until
 * regionPreTask has run with a recognized type. Errors while loading are logged rather than
 * thrown, so fields assigned before the failure keep their new values and later fields keep their
 * old ones.
 */
package oracle.sysman.ssa.cloud.ui.admin.region;

import java.sql.Connection;

import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminCloudGenInfo;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminHomeDataStore;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminTargetStatus;
import oracle.sysman.ssa.cloud.ui.admin.instance.ServiceInstancesRegionParam;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

public class CloudadminCloudGenInfoViewModel
{

	private String m_targetName = null;
	private String m_targetType = null;
	private CloudadminCloudGenInfo m_genInfo = null;
	private int m_upStatus;
	private int m_downStatus;
	private int m_blackOutStatus;
	private int m_agentDownStatus;

	private boolean m_zoneHome = false;
	private boolean m_cloudHome = false;

	private static final Logger m_log = Logger
			.getLogger(CloudadminCloudGenInfoViewModel.class);

	/**
	 * A null argument leaves the previously held name or type unchanged. The flags are only ever
	 * set to true here and never cleared, so a second call with the other type leaves both flags
	 * true.
	 */
	public void regionPreTask(final Object tn, final Object tp)
	{
		if(tn != null)
		{
			m_targetName = tn.toString();
		}
		if(tp != null)
		{
			m_targetType = tp.toString();
		}

		// A type other than "cloud" or "self_service_zone" sets neither flag, so
		// getMemberServersPage and getFliteredServiceInstances return null.
		if ("cloud".equals(m_targetType))
		{
			m_cloudHome = true;
		}
		else if ("self_service_zone".equals(m_targetType))
		{
			m_zoneHome = true;
		}

		initializeProps();
	}

	public void initializeProps()
	{
		try
		{
			// Nothing is loaded until both name and type are known; otherwise every field keeps
			// its default, for example each status code stays 0.
			if (this.getTargetName() != null && this.getTargetType() != null)
			{
				final CloudadminHomeDataStore dataStore = new CloudadminHomeDataStore();
				m_genInfo = dataStore.getCloudGenInfo(this.getTargetName(),
						this.getTargetType());

				// The status constants hold their values as strings, so each one is parsed to an
				// int. A non-numeric value throws NumberFormatException, which the catch below
				// logs.
				m_upStatus = Integer
						.parseInt(CloudadminTargetStatus.STATUS_UP
								.getStatusValue());
				m_downStatus = Integer
						.parseInt(CloudadminTargetStatus.STATUS_DOWN
								.getStatusValue());
				m_blackOutStatus = Integer
						.parseInt(CloudadminTargetStatus.STATUS_BLACKOUT
								.getStatusValue());
				m_agentDownStatus = Integer
						.parseInt(CloudadminTargetStatus.STATUS_AGENT_DOWN
								.getStatusValue());
				final ManageableEntity me = new ManageableEntity(
						this.getTargetType(), this.getTargetName());
				final Connection conn = EMExecutionContext
						.getExecutionContext().getConnection();
				// A non-null member_type property of the entity replaces the member type carried
				// by the loaded general info; a null value leaves it as loaded.
				final String memberTypePropertyValue = ManageableEntityUtil
						.getEntityPropertyValue(conn, "member_type", me);
				if (null != memberTypePropertyValue)
				{
					m_genInfo.setMemberType(memberTypePropertyValue);
				}
			}
		}
		catch (final Exception e)
		{
			m_log.severe(
					"An error occurred while getting the CloudGenInfo in the method initializeProps",
					e);
		}
	}

	public String getMemberServersPage()
	{
		// Cloud home is checked first, so it wins if both flags are set.
		if (isCloudHome())
		{
			return "goto_ssa-cloud-member-servers";
		}
		else if (isZoneHome())
		{
			return "goto_ssa-cloud-self-service-zone-members";
		}

		return null;
	}

	public String getServiceInstancesPage()
	{
		return "goto_ssa-cloud-service-instances";
	}

	public String getAllRequestsPage()
	{
		return "goto_ssa-xaas-request-all-requests";
	}

	// for self service zone home page
	// region name = myzone ----> selector parameter name = zoneName ---> value = myzone
	// region name = myzone ----> selector parameter name = zoneType ---> value = self_service_zone
	public ServiceInstancesRegionParam getFliteredServiceInstances()
	{
		// Only a zone home gets a filter holding the zone name and type; a cloud home or an
		// unrecognized type gets null.
		if (isZoneHome())
		{
			final ServiceInstancesRegionParam serviceInstancesRegionParam = new ServiceInstancesRegionParam();
			serviceInstancesRegionParam.setZoneName(this.getTargetName());
			serviceInstancesRegionParam.setZoneType(this.getTargetType());
			return serviceInstancesRegionParam;
		}

		return null;
	}

	public void setTargetType(final String targetType)
	{
		m_targetType = targetType;
	}

	public String getTargetType()
	{
		return m_targetType;
	}

	public void setTargetName(final String targetName)
	{
		m_targetName = targetName;
	}

	public String getTargetName()
	{
		return m_targetName;
	}

	public void setGenInfo(final CloudadminCloudGenInfo genInfo)
	{
		m_genInfo = genInfo;
	}

	public CloudadminCloudGenInfo getGenInfo()
	{
		return m_genInfo;
	}

	public void setUpStatus(final int upStatus)
	{
		m_upStatus = upStatus;
	}

	public int getUpStatus()
	{
		return m_upStatus;
	}

	public void setDownStatus(final int downStatus)
	{
		m_downStatus = downStatus;
	}

	public int getDownStatus()
	{
		return m_downStatus;
	}

	public void setBlackOutStatus(final int blackOutStatus)
	{
		m_blackOutStatus = blackOutStatus;
	}

	public int getBlackOutStatus()
	{
		return m_blackOutStatus;
	}

	public void setAgentDownStatus(final int agentDownStatus)
	{
		m_agentDownStatus = agentDownStatus;
	}

	public int getAgentDownStatus()
	{
		return m_agentDownStatus;
	}

	public void setZoneHome(final boolean zoneHome)
	{
		m_zoneHome = zoneHome;
	}

	public boolean isZoneHome()
	{
		return m_zoneHome;
	}

	public void setCloudHome(final boolean cloudHome)
	{
		m_cloudHome = cloudHome;
	}

	public boolean isCloudHome()
	{
		return m_cloudHome;
	}

	public String onEditUnusableZone()
	{
		// Outside a zone home this returns an empty outcome without checking privileges.
		if (isZoneHome())
		{
			// The privilege is checked before the "target" and "type" bean parameters are stored,
			// so a denied user leaves those parameters untouched.
			if (SsaCloudUiUtil.getHasZoneEditPrivilege(this.getTargetName(), this.getTargetType()))
			{
				SsaCloudUiUtil.setIpmBeanParam("target", this.getTargetName());
				SsaCloudUiUtil.setIpmBeanParam("type", this.getTargetType());

				return "goto_cloud_edit_zone";
			}
			else
			{
				// On denial an error dialog shows the same resource text as both its summary and
				// its detail, and an empty outcome is returned instead of the edit-zone outcome.
				final String msg = SsaCloudUiUtil.getResourceString("SSA_CLOUD_SELF_SERVICE_ZONE_EDIT_PRIV_ERROR");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msg, msg, true);
				return "";
			}
		}

		return "";
	}
}
