/*
 * Records what the user picks on the source selection page and derives values from it. The
 * constructor builds a detail bean for the software library source and one for the staging
 * location source, a cluster selection bean for the installed home source built from the request,
 * an empty option, and the list of popup return events. The selected option key (srcSelSftLibSel,
 * srcInstHomeSel or srcStageLocSel) decides which of those beans getPlatform and getVersion
 * consult and whether shared staging is offered. Other getters return partial page actions, and
 * openWindow script strings whose event names the page posts back.
 */
package oracle.sysman.pp.common.ui.rac.sourceselection.impl;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelOutput;
import oracle.sysman.pp.common.ui.rac.sourceselection.beans.SoftwareLibraryDetails;
import oracle.sysman.pp.common.ui.rac.sourceselection.beans.StageLocDetails;
import oracle.sysman.pp.common.ui.selcluster.beans.ProvCommonClusterSelectSegmentBean;

public class RACSrcSelOutputImpl implements RACSrcSelOutput
{
    private SrcSelOption    srcSelOption;
    private SoftwareLibraryDetails softwareLibraryDetails;
    private ProvCommonClusterSelectSegmentBean    clusterSelectSegmentBean;
    private StageLocDetails stageLocationDetails;
    /**
     * These string flags default to "false" and "true"; because getDisableTgtsDet inverts
     * srcValuesSel, it starts out returning "true".
     */
    private String          srcValuesSel         = "false";
    private String          stageLocDisabled     = "true";
    private boolean         useSharedStagingLoc = false;
    private String          sharedLoc;
    private boolean         inCtxtDataSet = false;

    
    /**
     * Filled in the constructor and never replaced, so every caller receives, and may modify, this
     * same list.
     */
    private List             retFromPopupEventList = null;

    public RACSrcSelOutputImpl(HttpServletRequest request)
    {
        this.softwareLibraryDetails = new SoftwareLibraryDetails();
        // The request is used only here, handed to the cluster selection bean that getPlatform
        // consults for the installed home option.
        this.clusterSelectSegmentBean = new ProvCommonClusterSelectSegmentBean(request);
        this.stageLocationDetails = new StageLocDetails();
        this.srcSelOption = new SrcSelOption();
        retFromPopupEventList = new ArrayList();
        // After returning from the RAC or GI component selection popup, these event names are the
        // ones processed.
        retFromPopupEventList.add("retFromRacCompSel");
        retFromPopupEventList.add("retFromGiCompSel");
    }

    public SrcSelOption getSrcSelOption()
    {
        return srcSelOption;
    }

    /**
     * Recreates the bean only if setSoftwareLibraryDetails(null) cleared it; getPlatform and
     * getVersion read the field directly and do not get this fallback.
     */
    public SoftwareLibraryDetails getSoftwareLibraryDetails()
    {
        if (this.softwareLibraryDetails == null)
        {
            this.softwareLibraryDetails = new SoftwareLibraryDetails();
        }
        return this.softwareLibraryDetails;
    }

    public ProvCommonClusterSelectSegmentBean getProvCommonClusterSelectSegmentBean()
    {
        return this.clusterSelectSegmentBean;
    }

    public StageLocDetails getStageLocationDetails()
    {
        if (this.stageLocationDetails == null)
        {
            this.stageLocationDetails = new StageLocDetails();
        }
        return this.stageLocationDetails;
    }

    public void setSrcSelOption(SrcSelOption srcSelOption)
    {
        this.srcSelOption = srcSelOption;
    }

    public void setSoftwareLibraryDetails(SoftwareLibraryDetails softwareLibraryDetails)
    {
        this.softwareLibraryDetails = softwareLibraryDetails;
    }

    public void setClusterSelectSegmentBean(ProvCommonClusterSelectSegmentBean clusterSelectSegmentBean)
    {
        this.clusterSelectSegmentBean = clusterSelectSegmentBean;
    }

    public void setStageLocDetails(StageLocDetails stageLocDetails)
    {
        this.stageLocationDetails = stageLocDetails;
    }

    public FirePartialAction getSrcSelOptChangeEvent()
    {
        // The string array lists the component ids refreshed when the source option changes: the
        // option switcher, error box, target table and header, and shared staging section.
        return new FirePartialAction("processSrcSelOptChangeEvent", true,
			new String[]
			{ 
            "srcOptSwicherId",
            "ErrorMsgBoxID",
            "tgtTableId", 
            "tgtselhdr",
            "sharedStageLocSection"
        });
    }

	
    /**
     * Partial action fired when the use shared location option is clicked.
     *
     * @return: the action refreshing the shared location field.
     */
    public FirePartialAction getUseSharedLocClickedEvent()
    {
        // Unlike the source option event, this one refreshes only the sharedLoc component.
        return new FirePartialAction("USE_SHARED_STAGING_LOC_CLICKED_EVENT", 
                                     true,
                                     new String[] {"sharedLoc"});
    }


	public String getSourceSelected()
	{
		// Unknown or null option keys fall back to srcSelSftLibSel, so the result is one of the
		// three keys; srcSelOption is read directly and must not have been set to null.
		if ("srcSelSftLibSel".equals(this.srcSelOption.getSelectedOption()))
			return "srcSelSftLibSel";
        else if ("srcInstHomeSel".equals(this.srcSelOption.getSelectedOption()))
        	return "srcInstHomeSel";
        else if ("srcStageLocSel".equals(this.srcSelOption.getSelectedOption()))
			return "srcStageLocSel";
        else
            return "srcSelSftLibSel";    
	}    
    

    public String getSftLibGiCompSelEvent()
    {
	   // Builds a JavaScript call that opens a 750 by 550 window named lovWindow and posts back
	   // event handleGiCompSelPopup; the RAC and installed home variants differ only in the event
	   // name.
	   return "openWindow(top, \"../../../page/rfs/postBackWithEvent$event=handleGiCompSelPopup\", " + 
			  		    "\"lovWindow\", " + 
					    "{width:750, height:550}, " + "true, " + "\"dialog\", " + "\"\")";        		 
    }
      
    public String getSftLibRacCompSelEvent()
    {
  	return "openWindow(top, \"../../../page/rfs/postBackWithEvent$event=handleRacCompSelPopup\", " + 
  			  		  "\"lovWindow\", " + 
					  "{width:750, height:550}, " + "true, " + "\"dialog\", " + "\"\")";        		 
    }
    
    
    public String getInstHomeTgtSelEvent()
    {
 	 return "openWindow(top, \"../../../page/rfs/postBackWithEvent$event=handleDbInstHomePopup\", " + 
 			  		  "\"lovWindow\", " + 
 					  "{width:750, height:550}, " + "true, " + "\"dialog\", " + "\"\")";        		 
    }
              
    public String getSrcValuesSel()
    {
        return srcValuesSel;
    }

    public void setSrcValuesSel(String srcValuesSel)
    {
        this.srcValuesSel = srcValuesSel;
    }

    public String getDisableTgtsDet()
    {
        // Boolean.valueOf ignores case, so "TRUE" or "true" gives "false" here, while null,
        // "false" or any other text gives "true".
        boolean val = false;
        if (srcValuesSel != null)
            val = Boolean.valueOf(srcValuesSel).booleanValue();

        return "" + !val;
    }    

    public void setStageLocDisabled(String stageLocDisabled)
    {
        this.stageLocDisabled = stageLocDisabled;
    }

    public String getStageLocDisabled()
    {
        return stageLocDisabled;
    }
    
    /**
     * @return: The platform of the currently selected source.
     */
    public String getPlatform()
    {
        // Each option maps to its own source: the software library details, the cluster bean for
        // installed home, or the staging location details; any other key yields null.
        if ("srcSelSftLibSel".equals(srcSelOption.getSelectedOption()))
            return softwareLibraryDetails.getPlatform();
        else if ("srcInstHomeSel".equals(srcSelOption.getSelectedOption()))
            return clusterSelectSegmentBean.getPlatform();
        else if ("srcStageLocSel".equals(srcSelOption.getSelectedOption()))
            return stageLocationDetails.getPlatform();
        
    	return null;
    }

    /**
     * @return: The version of the currently selected source.
     */
    public String getVersion()
    {
        // Only the software library and staging location keys yield a version; srcInstHomeSel and
        // unknown keys return null.
        if ("srcSelSftLibSel".equals(srcSelOption.getSelectedOption()))
            return softwareLibraryDetails.getVersion();
        else if ("srcStageLocSel".equals(srcSelOption.getSelectedOption()))
            return stageLocationDetails.getVersion();
        
    	return null;
    }
    
    /**
     * @return: true if the data is been set in this bean
     *          from a config page.
     */
    public boolean isInCtxtDataSet()
    {
      return this.inCtxtDataSet;
    }
    
    /**
     * Sets if the data is been set in this bean
     * from a config page.
     */
    public void setInCtxtData(boolean isSet)
    {
        this.inCtxtDataSet = isSet;
    }

    /**
     * Returns the list of events which should be thrown in case of return
     * from any pop up 
     * 
     */
    public List getRetFromPopUpEventList()
    {
        return this.retFromPopupEventList;
    }
 
    /**
     * Set if the shared staging location has been selected
     * 
     * @param sharedLoc
     */
    public void setUseSharedStagingLoc(boolean sharedLoc)
    {
        this.useSharedStagingLoc = sharedLoc;
    }

    /**
     * whether the shared staging location has been selected
     * 
     * @return boolean
     */
    public boolean isUseSharedStagingLoc()
    {
        return this.useSharedStagingLoc;
    }
    
    public boolean isEnableSharedStagingLoc() 
    {
    	// Shared staging is offered for the software library and installed home sources; the
    	// staging location option or any other key returns false.
    	if (("srcSelSftLibSel".equals(srcSelOption.getSelectedOption())) ||
    		("srcInstHomeSel".equals(srcSelOption.getSelectedOption()))
    		)
    	{	
    		return true;
    	}	
    	return false;	
    }
    
    /**
     * whether  shared location selected of  not (opp of useSharedStagingLoc)
     */
    public boolean isDoNotUseSharedStagingLoc() {
        // Always the negation of useSharedStagingLoc, so this and isUseSharedStagingLoc are never
        // both true.
        return !this.useSharedStagingLoc;
    }

    /**
     * set the shared location which has been selected
     * @param loc
     */
    public void setSharedLoc(String loc) {
        this.sharedLoc = loc;
    }

    /**
     * getting the shared location
     * @return String
     */
    public String getSharedLoc() {
        return sharedLoc;
    }


}
