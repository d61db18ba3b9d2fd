/*
 * A single shared instance copies every header name and value of a deployment procedure, looked up
 * by GUID, into a new DeplProcDataBean.
 */
package oracle.sysman.pp.dn.ui.dao;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.dp.DeplProcedure;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonDPUtil;
import oracle.sysman.pp.dn.ui.databeans.DeplProcDataBean;

public class DeplProcDAO
{
  private static DeplProcDAO instance =  null;
  
  private DeplProcDAO()
  {
  }
  
  public static DeplProcDAO getInstance()
  {
    if(instance == null)
    {
      instance = new DeplProcDAO();
    }
    
    return instance;
  }
  
  /**
   * Never returns null: a null GUID, or a GUID with no procedure, gives an empty bean.
   */
  public DeplProcDataBean getDeplProcData(HttpServletRequest request, String dpGUID)
  {
    DeplProcDataBean bean = new DeplProcDataBean();
    
    ProvCommonDPUtil dpUtil = ProvCommonDPUtil.getInstance();
    
    DeplProcedure dp = null;
    
    if (dpGUID != null)
    {
      dp = dpUtil.getDeplProcedure (request, dpGUID);
      if (dp != null)
      {
        // Add Header information in the bean
        Iterator ite = dp.getHeaderNames();
        // Headers are copied in the order the procedure's iterator gives them.
        while (ite.hasNext())
        {
          String headerName = (String)ite.next();
          String headerData = dp.getHeader(headerName);
          bean.setDeplProcHeaderData(headerName, headerData);
        }
      }
    }
    
    return bean;
  }
  
}
