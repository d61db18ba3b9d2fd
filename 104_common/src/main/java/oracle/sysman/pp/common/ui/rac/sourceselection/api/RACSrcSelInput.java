package oracle.sysman.pp.common.ui.rac.sourceselection.api;

import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentTableBean;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.SrcSelOption;
import oracle.sysman.pp.common.ui.targetselection.api.TargetSelParam;

/**
 * Input side of the RAC source selection: GI and RAC component filters, the offered source
 * options, URL mode and procedure context.
 */
public interface RACSrcSelInput
{

  /**
   *  This operation sets the GI Component table bean which would be used by framework to fill up table options for Software Library.
   *  It is machinery driver's responsibility to fill this table bean with proper filters.
   *  @param m_cmptTbl
   */
	public void setGIComponentSelectionFilter(ComponentTableBean m_cmptTbl);
	  /**
	   *  This operation sets the RAC Component table bean which would be used by framework to fill up table options for Software Library.
	   *  It is machinery driver's responsibility to fill this table bean with proper filters.
	   *  @param m_cmptTbl
	   */
		public void setRACComponentSelectionFilter(ComponentTableBean m_cmptTbl);
	  
  /**
   * This operation sets the default option which should be active on source
   * selection page.
   * @param srcSelOption
   */
  public void setDefaultSrcSelected(SrcSelOption srcSelOption);

  /**
   * Sets the fully loaded list containing all the src options that must be
   * supported on the source selection UI
   * @param srcSelOptionList
   */
  public void setSrcOptionList(List srcSelOptionList);

  /**
   * get the GI Component table bean set as filter
   */
	public ComponentTableBean getGIComponentSelectionFilter();

	/**
	   * get the RAC Component table bean set as filter
	   */
		public ComponentTableBean getRACComponentSelectionFilter();

  /**
   * Default implementations will return list containing Software Lib,
   * Installed Home and Staging Location options
   */
  public List getSrcOptionList();

  /**
   * If called then framework would ensure that all urls are generated
   * containing relative url else absolute urls containing machine name/port
   * values would be generated.
   * 
   */
  public void setRelativeUrl(boolean useRelUrl);

  /**
   * True means generated URLs are relative; false means absolute URLs carrying machine name and
   * port.
   */
  public boolean isRelativeUrl();
  
  public TargetSelParam getTargetSelParam();
  public void setTargetSelParam(TargetSelParam param);
  public void setProcedure(DeplProcedure procedure);
  public DeplProcedure getProcedure();
  /**
   * The implementation starts with an empty list, but setValidationEvents can replace it with
   * null.
   */
  public List getValidationEvents();
  public void setValidationEvents(List validationEvents);
  public void setReturnUrl(String returnUrl);
  public String getReturnUrl();
  /**
   * The map passed in is stored as given; the implementation neither copies it nor checks it for
   * null.
   */
  public void setInCtxtMap(Map ctxtMap);
  public Map getInCtxtMap();
  public void setReadOnly(boolean readonly);
  public boolean isReadOnly();
}
