package oracle.sysman.ha.gds.model.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for the pool catalog databases, filtered by the named bind parameter poolTargetName.
 */
public class GdsPoolCatDBVOImpl extends EMViewObjectImpl
{
    public GdsPoolCatDBVOImpl()
    {
    }


    /**
     * Get named where clause parameter
     * poolTargetName
     */
    public String getpoolTargetName() {
        // The cast assumes the bound value is a String.
        return (String) getNamedWhereClauseParam("poolTargetName");
    }

    /**
     * Set named where clause parameter
     * poolTargetName
     */
    public void setpoolTargetName(String value) {
        setNamedWhereClauseParam("poolTargetName", value);
    }
}
