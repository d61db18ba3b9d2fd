package oracle.sysman.pp.siha.ui.beans;

import oracle.sysman.emSDK.core.paf.ui.TrainBean;

public class SihaTrainBean extends TrainBean
{

	
  /**
   * Index of the page name in the PAGE_DETAILS
   * list 
   */
  private static int PAGE_INDEX = 0;
	
  /**
   * Index of the visible value in the PAGE_DETAILS
   * list 
   */
  private static int VISIBLE_INDEX = 1;
	  
  /**
   * Index of the header value in the PAGE_DETAILS
   * list
   */
  private static int HEADER_INDEX = 2;
  
  /**
   * Page details
   */
  private String[][] PAGE_DETAILS = null;
	  

  /**
   * Row of the properties page in PAGE_DETAILS; must stay in step with the order of rows built in
   * setData.
   */
  private static final int PROP_PAGE_INDEX = 2;
  
  /**
   * Row of the ASM configuration page in PAGE_DETAILS; must stay in step with the order of rows
   * built in setData.
   */
  private static final int ASMCONFIG_PAGE_INDEX = 1;
  
  
  private boolean showLibStepPage = true;
  
  /** ASM Configuration page is displayed by default. **/
  
  private boolean showAsmConfigPage = true;

  /**
   * Builds the train with the given pages shown or hidden.
   */
  public SihaTrainBean(boolean libStepVal, boolean asmVal){ 	
	setData(libStepVal, asmVal);
  }

  
  /**
   * Rebuilds the train from scratch, so calling it again replaces the previous page list rather
   * than adding to it.
   */
  private void setData(boolean libStepVal, boolean asmVal) {
	PAGE_DETAILS = new String[][] { {"siha/sihaSrcTgtSel",     "true",  "SIHA_SRC_TGT_SEL_PAGE_HDR"},
			                        {"siha/sihaAsmConf", "true" , "SIHA_ASM_CONF_PAGE_HDR"},
			                        {"siha/sihaProperties",       "false", "PROPERTIES_HEADER"},
									{"siha/sihaReview",        "true",  "SIHA_REVIEW_PAGE_HDR"}
										};
	this.showLibStepPage = libStepVal;
	// The hard-coded "false" for the properties row is always overwritten here, so libStepVal
	// alone decides whether that page shows.
	this.PAGE_DETAILS[PROP_PAGE_INDEX][VISIBLE_INDEX] = this.showLibStepPage + ""; 
	// showAsmConfigPage follows asmVal, and PAGE_DETAILS carries the same ASM flag.
	this.showAsmConfigPage = asmVal;
	this.PAGE_DETAILS[ASMCONFIG_PAGE_INDEX][VISIBLE_INDEX] = asmVal + "";
	  
    if (getTrainList() != null)
    	getTrainList().clear();

	
	for (int i = 0; i < PAGE_DETAILS.length; i++)
	   {
	  	  	
     // Visibility is stored as text, so only a case-insensitive "true" adds the page; any other
     // string hides it.
     if (Boolean.valueOf(PAGE_DETAILS[i][VISIBLE_INDEX]).booleanValue())
		  {
	        addToTrainList(PAGE_DETAILS[i][HEADER_INDEX], PAGE_DETAILS[i][PAGE_INDEX]);
		  }
	   }	
	// Called after the list is rebuilt so the train starts again from its first visible page.
	reset();
  }
  
  
  /**
   * The train list is built in setData, so nothing is done here.
   */
  public void initializeTrainList()
  {
	  
  }

public boolean isShowLibStepPage() {
	return showLibStepPage;
}

public void setShowLibStepPage(boolean showLibStepPage) {
	this.showLibStepPage = showLibStepPage;
}


public boolean isShowAsmConfigPage() {
	return showAsmConfigPage;
}


public void setShowAsmConfigPage(boolean showAsmConfigPage) {
	this.showAsmConfigPage = showAsmConfigPage;
}
}
