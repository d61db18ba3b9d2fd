/*
 * Builds the server region input once after construction: fixed display options (full view,
 * multiple-row selection, request button and menu shown), plus a request id and an expiry filter
 * read from the inter-page message bean.
 */
package oracle.sysman.ssa.console.ui.home;

import java.math.BigDecimal;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.ssa.console.ui.home.region.MyServerRegionInputParam;

/**
 * Model Bean for the my servers page
 */
public class SSAMyServersModelBean
{
  private MyServerRegionInputParam serverRegionInputParam;

  @PostConstruct
  public void initializeMyServersPageData()
  {
    // Setting Server component input params
    serverRegionInputParam = new MyServerRegionInputParam();
    
    serverRegionInputParam.setSummary( false );
    serverRegionInputParam.setRowSelection( "multiple" );
    serverRegionInputParam.setRenderRequestServerButton( true );
    serverRegionInputParam.setRenderMenu( true );
    
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    
    String requestIdStr = (String)ipmBean.getParams().get("requestId");
    // The requestId parameter arrives as a string: if absent it stays null, otherwise it is
    // parsed, so "1042" becomes 1042 and a non-numeric value throws NumberFormatException.
    BigDecimal requestId = requestIdStr == null ? null : new BigDecimal(requestIdStr);
    
    serverRegionInputParam.setRequestId( requestId );
    // Boolean.valueOf gives true only for a case-insensitive "true"; a missing value gives false.
    serverRegionInputParam.setFilterVMsAbtToExpire( Boolean.valueOf((String)ipmBean.getParams().get("filterVMsAbtToExpire")) );
  }

  public MyServerRegionInputParam getServerRegionInputParam()
  {
    return serverRegionInputParam;
  }
}
