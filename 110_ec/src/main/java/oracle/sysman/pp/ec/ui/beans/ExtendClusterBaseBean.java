/*
 * Base for extend-cluster page beans. Each constructor creates the shared m_table as a
 * GenDataObjectList with block size 10 or the given blockSize, and loads m_paRB from
 * ExtendClusterUtil using the servlet request, given directly or taken from the PageInfo.
 */
package oracle.sysman.pp.ec.ui.beans;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.beans.ProvCommonBaseBean;
import oracle.sysman.emSDK.core.util.table.GenDataObjectList;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.ec.ui.ExtendClusterUtil;

public abstract class ExtendClusterBaseBean extends ProvCommonBaseBean
{

  /**
   * No super call is made, so ProvCommonBaseBean's no-argument constructor runs first and these
   * fields are set afterwards.
   */
  protected ExtendClusterBaseBean(PageInfo pageInfo)
  {
    m_table     = new GenDataObjectList(true, 10);
    m_paRB      = ExtendClusterUtil.getResourceBundle(pageInfo.getServletRequest());
  }

  protected ExtendClusterBaseBean(PageInfo pageInfo, int blockSize)
  {
    m_table     = new GenDataObjectList(true, blockSize);
    m_paRB      = ExtendClusterUtil.getResourceBundle(pageInfo.getServletRequest());
  }

  
  protected ExtendClusterBaseBean(HttpServletRequest request)
  {
    m_table     = new GenDataObjectList(true, 10);
    m_paRB      = ExtendClusterUtil.getResourceBundle(request);
  }

  protected ExtendClusterBaseBean(HttpServletRequest request, int blockSize)
  {
    m_table     = new GenDataObjectList(true, blockSize);
    m_paRB      = ExtendClusterUtil.getResourceBundle(request);
  }

}
