/*
 * Models a storage cell target of type "oracle_exadata" with its cell name, management IP address
 * and monitoring credential. Values come in through setTargetProperties, which Target calls when
 * the object is built from a TargetInstance. They go out through getTargetProperties, which always
 * emits CellName, MgmtIPAddr and a fixed SupportExacli value. toManageableEntity extends the base
 * entity with the monitoring credential.
 */
package oracle.sysman.xa.csdiscovery.model.pojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;

public class CellTarget extends Target
{

	private String				mgmtIPAddress;
	private String				cellName;
	private EMCredential	monitoringCredential;

	public CellTarget(String targetName)
	{
		super("oracle_exadata", targetName);
		// Only the name constructor seeds cellName from the target name; the instance constructor
		// relies on a CellName property in the instance.
		this.cellName = targetName;
	}

	public CellTarget(TargetInstance targetInstance)
	{
		super("oracle_exadata", targetInstance);

	}

	public void setMgmtIPAddress(String mgmtIPAddress)
	{
		this.mgmtIPAddress = mgmtIPAddress;
	}

	public String getMgmtIPAddress()
	{
		return mgmtIPAddress;
	}

	public void setCellName(String cellName)
	{
		this.cellName = cellName;
	}

	public String getCellName()
	{
		return cellName;
	}

	@Override
	public void setTargetProperties(List<TargetProperty> props)
	{

		if (props == null || props.isEmpty())
			return;

		for (TargetProperty prop : props)
		{

			// Names match case-insensitively, other properties are ignored, and a later duplicate
			// overwrites an earlier value.
			if ("CellName".equalsIgnoreCase(prop.getName()))
			{
				setCellName(prop.getValue());
			}
			else if ("MgmtIPAddr".equalsIgnoreCase(prop.getName()))
			{
				setMgmtIPAddress(prop.getValue());
			}
		}

	}

	@Override
	public List<TargetProperty> getTargetProperties()
	{
		List<TargetProperty> props = new ArrayList<>();
		props.add(new TargetProperty("CellName", getCellName()));
		// Emitted even when null, so a missing IP address is still sent as a property.
		props.add(new TargetProperty("MgmtIPAddr", getMgmtIPAddress()));
		props.add(new TargetProperty("SupportExacli", "2"));
		return props;
	}

	@Override
	public List<AssocTargetInstance> getAssocTargetInstances()
	{
		return Collections.emptyList();
	}

	@Override
	public ManageableEntity toManageableEntity()
	{
		ManageableEntity me = super.toManageableEntity();

		// An empty map is still set when there is no credential, so the entity always carries a
		// monitoring-credential map.
		HashMap<String, EMCredential> credsMap = new HashMap<>();
		if (getMonitoringCredential() != null)
		{
			credsMap.put("ExaCLIMonitoringCreds", getMonitoringCredential());
		}

		me.setMonitoringCredentials(credsMap);

		return me;
	}

	public void setMonitoringCredential(EMCredential monitoringCredential)
	{
		this.monitoringCredential = monitoringCredential;
	}

	public EMCredential getMonitoringCredential()
	{
		return monitoringCredential;
	}

}
