/*
 * Groups the source-selection parameters, the target-selection bean and the cluster-segment bean
 * used in one flow. It also derives the platform ID of the chosen source by reading the selected
 * option from the source-selection output.
 */
package oracle.sysman.pp.racprov.ui.eleven2.beans;

import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelOutput;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelParam;
import oracle.sysman.pp.common.ui.rac.sourceselection.beans.SoftwareLibraryDetails;
import oracle.sysman.pp.common.ui.rac.targetselection.beans.RACTargetSelectionBean;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;

/**
 * Acts as a simple holder for all the beans used for source and target selection
 */
public class SourceTgtSelBean
{
    private RACSrcSelParam srcSelParam = null;
    private RACTargetSelectionBean tgtSelBean = null;
    private ProvCommonClusterSelectSegmentBean clusterSegBean = null;

    public RACSrcSelParam getSrcSelParam()
    {
        return srcSelParam;
    }

    public void setSrcSelParam(RACSrcSelParam srcSelParam)
    {
        this.srcSelParam = srcSelParam;
    }

    public RACTargetSelectionBean getTgtSelBean()
    {
        return tgtSelBean;
    }

    public void setTgtSelBean(RACTargetSelectionBean tgtSelBean)
    {
        this.tgtSelBean = tgtSelBean;
    }

    public ProvCommonClusterSelectSegmentBean getClusterSegBean()
    {
        return clusterSegBean;
    }

    public void setClusterSegBean(ProvCommonClusterSelectSegmentBean clusterSegBean)
    {
        this.clusterSegBean = clusterSegBean;
    }

    // Get the platform ID of the selected source
    public String getSrcPlatformId()
    {
        // Assumes that srcSelParam, its output and its option are all non-null; none of them is
        // checked before use.
        RACSrcSelParam srcSelParam = this.getSrcSelParam();
        RACSrcSelOutput srcSelOutput = srcSelParam.getSrcSelOutputParam();

        SrcSelOption srcSelOption = srcSelOutput.getSrcSelOption();
        String sourceSelected = srcSelOption.getSelectedOption();

        String srcPlatformId = "";

        // A software library source takes the platform from the library details, and an
        // installed-home source takes getAruId from its cluster segment bean. A staging location
        // or any unrecognised option returns an empty string.
        if ("srcSelSftLibSel".equals(sourceSelected))
        {
            SoftwareLibraryDetails swlibDetails = srcSelOutput.getSoftwareLibraryDetails();
            srcPlatformId = swlibDetails.getPlatform();
        }
        else if ("srcInstHomeSel".equals(sourceSelected))
        {
            ProvCommonClusterSelectSegmentBean csBean = srcSelOutput.getProvCommonClusterSelectSegmentBean();
            srcPlatformId = csBean.getAruId();
        }
        else if ("srcStageLocSel".equals(sourceSelected))
        {
            srcPlatformId = "";
        }

        return srcPlatformId;
    }
}
