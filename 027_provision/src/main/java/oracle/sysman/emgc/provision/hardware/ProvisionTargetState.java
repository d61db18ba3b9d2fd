/*
 * Mutable snapshot of a provisioning target's URN, label, description, purpose and type. It is
 * either copied from an existing target or started empty for a given type, and the URN cannot
 * change afterward.
 */
package oracle.sysman.emgc.provision.hardware;

import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;

public class ProvisionTargetState
{
	private final URN _urn;
	private String _label;
	private String _description;
	private ProvisionTargetPurposeType _purpose;
	private ProvisionTargetType _targetType;
	
	public ProvisionTargetState(ProvisionTarget existingEntry)
	{
		// Fails at once with the parameter name instead of failing at the getUrn call.
		if (null == existingEntry) throw new NullPointerException("existingEntry");
		
		_urn = existingEntry.getUrn();
		_label = existingEntry.getDisplayName();
		_description = existingEntry.getDescription();
		_purpose = existingEntry.getPurpose();
		_targetType = existingEntry.getTargetType();
	}
	
	/**
	 * For a target that does not exist yet: only the type is known, so URN, label, description and
	 * purpose start null.
	 */
	public ProvisionTargetState(ProvisionTargetType targetType)
	{
		_urn = null;
		_label = null;
		_description = null;
		_purpose = null;
		_targetType = targetType;
	}
	
	public URN getUrn() { return _urn; }
	public String getLabel() { return _label; }
	public String getDescription() { return _description; }
	public ProvisionTargetPurposeType getPurpose() { return _purpose; }
	public ProvisionTargetType getTargetType() { return _targetType; }
	
	public void setLabel(String label) { _label = label; }
	public void setDescription(String description) { _description = description; }
	public void setPurpose(ProvisionTargetPurposeType purpose) { _purpose = purpose; }
	public void setTargetType(ProvisionTargetType type) { _targetType = type; }
}
