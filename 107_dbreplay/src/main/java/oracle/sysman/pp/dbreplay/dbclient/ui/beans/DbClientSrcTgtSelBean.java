package oracle.sysman.pp.dbreplay.dbclient.ui.beans;

import oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans.ProvCommonScheduleSegBean;
import oracle.sysman.pp.common.ui.sourceselection.api.SrcSelParam;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;

/**
 * Carries the schedule, source and target choices between pages; every field starts null until a
 * page sets it.
 */
public class DbClientSrcTgtSelBean
{

    //Hold the schedule segment details
    ProvCommonScheduleSegBean schSegBean = null;

    //Hold the details of the source selection
    private SrcSelParam srcSelParamBean = null;
    
    //Hold the details of the target selection
    private TargetSelParam tgtSelParam = null;

    //Hold the type of the target selection segment
    String tgtSelSegmentType;

    /**
     * @return the schSegBean
     */
    public ProvCommonScheduleSegBean getSchSegBean()
    {
        // Returns null until setSchSegBean has been called.
        return schSegBean;
    }

    /**
     * @param schSegBean the schSegBean to set
     */
    public void setSchSegBean(ProvCommonScheduleSegBean schSegBean)
    {
        this.schSegBean = schSegBean;
    }

    /**
     * @return the srcSelParamBean
     */
    public SrcSelParam getSrcSelParamBean()
    {
        return srcSelParamBean;
    }

    /**
     * @param srcSelParamBean the srcSelParamBean to set
     */
    public void setSrcSelParamBean(SrcSelParam srcSelParamBean)
    {
        this.srcSelParamBean = srcSelParamBean;
    }

    /**
     * Returns null until a target selection has been stored.
     */
    public TargetSelParam getTgtSelParam() {
		return tgtSelParam;
	}

	public void setTgtSelParam(TargetSelParam tgtSelParam) {
		this.tgtSelParam = tgtSelParam;
	}

	/**
     * @param tgtSelSegmentType the tgtSelSegmentType to set
     */
    public void setTgtSelSegmentType(String tgtSelSegmentType)
    {
        // The segment type is kept apart from tgtSelParam, so setting one leaves the other
        // unchanged.
        this.tgtSelSegmentType = tgtSelSegmentType;
    }

    /**
     * @return the tgtSelSegmentType
     */
    public String getTgtSelSegmentType()
    {
        return tgtSelSegmentType;
    }
    
}
