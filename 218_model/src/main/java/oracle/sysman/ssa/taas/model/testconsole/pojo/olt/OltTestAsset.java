/*
 * Stores three editability flags for a test asset as boolean properties in the inherited property
 * store: the virtual-user count, the ramp-up setting and the end condition. Each is* getter reads
 * its key through getBoolean and maps an absent (null) value to false, so an asset that never had
 * a flag set reports that setting as not editable. Each setter writes the primitive value back
 * under the same key.
 */
package oracle.sysman.ssa.taas.model.testconsole.pojo.olt;

import oracle.sysman.ssa.taas.model.testconsole.pojo.TestAsset;

/**
 * Class for Test Console
 * 
 * Entity Class - {@link TestAsset}
 * 
 */

public class OltTestAsset extends TestAsset
{
    /**
     * The stored key strings omit the ASSET part of the constant names, and persisted properties
     * are matched on these strings, not on the constant names.
     */
    private static final String OLT_ASSET_EDITABLE_END_CONDITION = "OLT_EDITABLE_END_CONDITION";
    private static final String OLT_ASSET_EDITABLE_RAMPUP = "OLT_EDITABLE_RAMPUP";
    private static final String OLT_ASSET_EDITABLE_VU = "OLT_EDITABLE_VU";

    public boolean isVuCountEditable()
    {
        // getBoolean is called twice, once for the null check and once to unbox the result.
        return getBoolean(OLT_ASSET_EDITABLE_VU) == null ? false : getBoolean(OLT_ASSET_EDITABLE_VU);
    }

    public void setVuCountEditable(boolean value)
    {
        setProperty(OLT_ASSET_EDITABLE_VU, value);
    }

    public boolean isRampupSettingEditable()
    {
        return getBoolean(OLT_ASSET_EDITABLE_RAMPUP) == null ? false : getBoolean(OLT_ASSET_EDITABLE_RAMPUP);
    }

    public void setRampupSettingEditable(boolean value)
    {
        setProperty(OLT_ASSET_EDITABLE_RAMPUP, value);
    }

    public boolean isEndConditionEditable()
    {
        return getBoolean(OLT_ASSET_EDITABLE_END_CONDITION) == null ? false : getBoolean(OLT_ASSET_EDITABLE_END_CONDITION);
    }

    public void setEndConditionEditable(boolean value)
    {
        setProperty(OLT_ASSET_EDITABLE_END_CONDITION, value);
    }
}
