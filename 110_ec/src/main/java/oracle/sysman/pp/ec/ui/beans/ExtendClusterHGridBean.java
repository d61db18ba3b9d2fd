/*
 * Hierarchical-grid counterpart of the base bean. It lets ProvCommonHGridBean build itself from
 * the PageInfo or the request, then sets m_paRB to the bundle from ExtendClusterUtil, so later
 * lookups use that bundle.
 */
package oracle.sysman.pp.ec.ui.beans;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonHGridBean;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.ec.ui.ExtendClusterUtil;

public abstract class ExtendClusterHGridBean extends ProvCommonHGridBean
{



  protected ExtendClusterHGridBean(PageInfo pageInfo)
  {
    super(pageInfo);
    m_paRB = ExtendClusterUtil.getResourceBundle(pageInfo.getServletRequest());
  }

  
  protected ExtendClusterHGridBean(HttpServletRequest request)
  {
    super(request);
    m_paRB = ExtendClusterUtil.getResourceBundle(request);
  }

  

  

}
