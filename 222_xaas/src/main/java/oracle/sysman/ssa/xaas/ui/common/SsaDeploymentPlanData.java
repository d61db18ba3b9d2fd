package oracle.sysman.ssa.xaas.ui.common;

import java.math.BigDecimal;

import oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;

/**
 * Provide getter access to target data selected during deployment flow in
 * Self Service Applications (SSA) package
 */
public class SsaDeploymentPlanData
{
    /**
     * Plan selections made during deployment. The name and GUID accessors derive from these
     * objects and never return null.
     */
    private SsaTarget          zoneData;
    private SsaTarget          ovmData;
    private ComponentSummary   componentData;
    private BigDecimal         purposeId;
    private boolean            exalogicZone;

    public SsaDeploymentPlanData()
    {
    }

    public void setZoneData(SsaTarget zoneData)
    {
        this.zoneData = zoneData;
    }

    public SsaTarget getZoneData()
    {
        return zoneData;
    }

    public void setOvmData(SsaTarget ovmData)
    {
        this.ovmData = ovmData;
    }

    public SsaTarget getOvmData()
    {
        return ovmData;
    }

    public void setComponentSummary(ComponentSummary componentData)
    {
        this.componentData = componentData;
    }

    public ComponentSummary getComponentSummary()
    {
        return componentData;
    }

    /**
     * Return the selected zone name value
     */
    public String getZoneName()
    {
        if (zoneData != null && zoneData.getTargetName() != null)
        {
            return zoneData.getTargetName();
        }

        // An empty string stands in for a missing zone, so bindings and equals never see null.
        return "";
    }

    /**
     * Setter kept for binding; the value is derived from the zone data and is ignored
     */
    public void setZoneName(String zoneName)
    {
    }

    /**
     * Return the selected zone Guid value
     */
    public String getZoneGuid()
    {
        if (zoneData != null && zoneData.getTargetGuid() != null)
        {
            return zoneData.getTargetGuid();
        }

        return "";
    }

    /**
     * Setter kept for binding; the value is derived from the zone data and is ignored
     */
    public void setZoneGuid(String guid)
    {
    }

    /**
     * Return the selected OVM name value
     */
    public String getOvmName()
    {
        if (ovmData != null && ovmData.getTargetName() != null)
        {
            return ovmData.getTargetName();
        }

        return "";
    }

    /**
     * Setter kept for binding; the value is derived from the OVM data and is ignored
     */
    public void setOvmName(String ovmName)
    {
    }

    /**
     * Return the selected OVM Guid value
     */
    public String getOvmGuid()
    {
        if (ovmData != null && ovmData.getTargetGuid() != null)
        {
            return ovmData.getTargetGuid();
        }

        return "";
    }

    /**
     * Setter kept for binding; the value is derived from the OVM data and is ignored
     */
    public void setOvmGuid(String guid)
    {
    }

    /**
     * Return the selected component name value
     */
    public String getComponentName()
    {
        if (componentData != null && componentData.getDisplayName() != null)
        {
            return componentData.getDisplayName();
        }

        return "";
    }

    /**
     * Setter kept for binding; the value is derived from the component data and is ignored
     */
    public void setComponentName(String compName)
    {
    }

    /**
     * Return the selected component URN value
     */
    public URN getComponentUrn()
    {
        if (componentData != null && componentData.getUrn() != null)
        {
            return componentData.getUrn();
        }

        // Unlike the other getters this returns null, not an empty string, when no URN is present.
        return null;
    }

    /**
     * Return the selected component URN value as a String
     */
    public String getComponentUrnString()
    {
        if (getComponentUrn() != null)
        {
            return getComponentUrn().toString();
        }

        return "";
    }

    /**
     * Equality method to compare two instances of this class. If the instance
     * being compared has selected zone and component same as the one contained in the
     * calling instance then return boolean true as the result.
     */
    @Override
    public boolean equals(Object o)
    {
        SsaDeploymentPlanData plan = null;

        String guid = getZoneGuid();
        String urn = getComponentUrnString();

        if (this == o)
        {
            return true;
        }

        // The instanceof check already rejects null.
        if (o == null || !(o instanceof SsaDeploymentPlanData))
        {
            return false;
        }

        plan = (SsaDeploymentPlanData)o;

        // Plans are equal only when both have a non-blank zone GUID and component URN that match.
        // A plan missing either value is equal only to itself.
        return (guid != null && !(guid.trim().isEmpty()) && guid.equals(plan.getZoneGuid()) &&
            urn != null && !(urn.trim().isEmpty()) && urn.equals(plan.getComponentUrnString()));
    }


    @Override
    public int hashCode()
    {
        String guid = getZoneGuid();
        String urn = getComponentUrnString();

        if (guid != null && !(guid.trim().isEmpty()) && urn != null && !(urn.trim().isEmpty()))
        {
            // Values are trimmed here but compared untrimmed in equals; equal objects still hash
            // alike because identical strings trim identically.
            return guid.trim().hashCode() + urn.trim().hashCode();
        }

        // Incomplete plans all hash to 0, which is consistent because equals matches them only to themselves.
        return 0;
    }

    public void setPurposeId(BigDecimal purposeId)
    {
        this.purposeId = purposeId;
    }

    public BigDecimal getPurposeId()
    {
        return purposeId;
    }

    /**
     * Set if this instance contains data for exalogic zone or not
     */
    public void setExalogicOvmZone(boolean exalogicZone)
    {
        this.exalogicZone = exalogicZone;
    }

    /**
     * Determine whether or not this object contains data pertaining
     * to an exalogic ovm zone or not
     */
    public boolean isExalogicOvmZone()
    {
        return exalogicZone;
    }
}
