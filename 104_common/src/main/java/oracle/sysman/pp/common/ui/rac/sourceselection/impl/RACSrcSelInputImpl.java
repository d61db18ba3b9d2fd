/*
 * Stores the settings a caller prepares before showing the source selection page. These are
 * component filter beans for the GI and RAC software library tables, the offered and default
 * source options, URL style, read-only mode, target selection parameter, procedure, validation
 * events, return URL and an incoming context map. Most members are plain field accessors. The
 * option list and the default option are built lazily on the first read while still unset, and
 * validation events start as an empty list.
 */
package oracle.sysman.pp.common.ui.rac.sourceselection.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.pp.common.ui.rac.sourceselection.api.RACSrcSelInput;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;

public class RACSrcSelInputImpl implements RACSrcSelInput
{
    private ComponentTableBean giComponentSelectionFilter;
    private ComponentTableBean racComponentSelectionFilter;

    private SrcSelOption       defaultSrcSelected;
    private List               srcOptionList;
    /**
     * Both flags start false, so URLs default to absolute form and the page to editable mode
     * unless the caller changes them.
     */
    private boolean            useRelativeUrl = false;
    private boolean            readOnly       = false;
    private TargetSelParam     param          = null;
    /**
     * Unlike the other fields these two are package-private, so classes in this package can read
     * or replace them without the accessors.
     */
    DeplProcedure              procedure      = null;
    List                       validationEvents = null;
    private String             returnUrl	       = "";
    private Map                inCtxtMap         = null;	

    public RACSrcSelInputImpl()
    {
      // Created here so getValidationEvents returns an empty, addable list until a caller supplies
      // its own; setValidationEvents(null) can still make it null.
      validationEvents = new ArrayList();
    }

    public void setGIComponentSelectionFilter(ComponentTableBean m_cmptTbl)
    {
      giComponentSelectionFilter = m_cmptTbl;
    }
    public void setRACComponentSelectionFilter(ComponentTableBean m_cmptTbl)
    {
      racComponentSelectionFilter = m_cmptTbl;
    }

    public void setDefaultSrcSelected(SrcSelOption opt)
    {
        defaultSrcSelected = opt;
    }

    /**
     * If null then default options are provided for software lib,
     * installed home and staging location, else only supplied options are used.
     * 
     * @param srcSelOption
     */
    public void setSrcOptionList(List srcSelOption)
    {
        srcOptionList = srcSelOption;
    }

    public ComponentTableBean getGIComponentSelectionFilter()
    {
        return giComponentSelectionFilter;
    }

    public ComponentTableBean getRACComponentSelectionFilter()
    {
      return racComponentSelectionFilter;
    }

    /**
     * Not part of RACSrcSelInput; when no default was set it stores and returns a new
     * SrcSelOption, so repeated calls share that one object.
     */
    public SrcSelOption getDefaultSrcSelected()
    {
      if (defaultSrcSelected == null) {
        defaultSrcSelected = new SrcSelOption();
      }
      return defaultSrcSelected;
    }
    

    public List getSrcOptionList()
    {
      // Only null triggers the defaults, so an empty list from setSrcOptionList is returned as is.
      // The defaults are cached, so later calls and any edits to the returned list see the same
      // three options in the order software library, installed home, staging location.
      if (srcOptionList == null) {
        //Add default src options here
        srcOptionList = new ArrayList(3);
        SrcSelOption optionA = new SrcSelOption();
        optionA.setSoftwareLibOption();
        SrcSelOption optionB = new SrcSelOption();
        optionB.setInstalledHomeOption();
        SrcSelOption optionC = new SrcSelOption();
        optionC.setStageLocOption();
        srcOptionList.add(optionA);
        srcOptionList.add(optionB);
        srcOptionList.add(optionC);
      }
      return srcOptionList;
    }

    public boolean isRelativeUrl()
    {
        return useRelativeUrl;
    }

    public void setRelativeUrl(boolean useRelUrl)
    {
        this.useRelativeUrl = useRelUrl;
    }

	/**
	 * @return the readOnly
	 */
	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * @param readOnly the readOnly to set
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
	public TargetSelParam getTargetSelParam()
    {
      return param;
    }

    public void setTargetSelParam(TargetSelParam param)
    {
      this.param = param;
    }
	/**
	 * @param procedure the procedure to set
	 */
	public void setProcedure(DeplProcedure procedure) {
		this.procedure = procedure;
	}

	/**
	 * @return the procedure
	 */
	public DeplProcedure getProcedure() {
		return procedure;
	}

	/**
	 * @param validationEvents the validationEvents to set
	 */
	public void setValidationEvents(List validationEvents) {
		this.validationEvents = validationEvents;
	}

	/**
	 * @return the validationEvents
	 */
	public List getValidationEvents() {
		return validationEvents;
	}

	public void setReturnUrl(String returnUrl) 
	{
	      this.returnUrl = returnUrl;
	}

	public String getReturnUrl()
	{
	  	 return returnUrl;
	} 

	public void setInCtxtMap(Map inCtxtMap) 
	{
	      this.inCtxtMap = inCtxtMap;
	}

	public Map getInCtxtMap()
	{
	  	 return inCtxtMap;
	}

}
