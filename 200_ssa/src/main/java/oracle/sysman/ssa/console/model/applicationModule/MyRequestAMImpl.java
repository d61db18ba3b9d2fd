package oracle.sysman.ssa.console.model.applicationModule;

import java.util.List;

import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.ssa.console.model.applicationModule.common.MyRequestAM;
import oracle.sysman.ssa.console.model.search.Filter;
import oracle.sysman.ssa.console.model.search.SearchOperator;
import oracle.sysman.ssa.console.model.search.SearchProperty;
import oracle.sysman.ssa.console.model.view.RequestSummaryVOImpl;
import oracle.sysman.ssa.console.model.view.SsaRequestStatusListVOImpl;
import oracle.sysman.ssa.console.model.view.SsaRequestTypeListVOImpl;
import oracle.sysman.ssa.console.service.SSAServiceHelper;

public class MyRequestAMImpl extends EMApplicationModuleImpl implements MyRequestAM 
{
  /***
   * Constructor.
   */
  public MyRequestAMImpl()
  {
    super();
  }

  /**
   * Returns the view object instance RequestSummary1.
   * @return view object RequestSummary1
   */
  public RequestSummaryVOImpl getRequestSummary1()
  {
    return (RequestSummaryVOImpl) findViewObject("RequestSummary1");
  }

  
  /**
   *
   * This method limits the number of rows to fetch and does executeQuery
   * on the view object RequestSummary1.
   * @param noOfRows maximum number of rows to fetch
   */
  @Override
  public void initializeRequestVOForSummary(int noOfRows)
  {
    ViewObjectImpl vo = this.getRequestSummary1();
    if (vo != null)
    {
      // # seems like hashCode() call of viewObject is needed to get view object fully initialized
      // # otherwise, resetting the where state doesn't take effect
      vo.hashCode();
  
      // Prior where clause and criteria are cleared first so the rownum cap replaces, rather than
      // adds to, whatever filter an earlier call left on this shared view object.
      SSAServiceHelper.clearWhereState(vo);
      // Row cap pushed into SQL as rownum; noOfRows is an int so concatenation cannot inject text.
      // With 0 or a negative value no rows come back, and 25 yields " rownum <= 25".
      vo.setWhereClause(" rownum <= " + noOfRows);
      
      vo.executeQuery();
    }
  }
 

  /**
   * This method does executeQuery on the view object RequestSummary1.
   * The "No of rows" are not set and so all the rows are obtained.
   */
  @Override
  public void initializeRequestVOForDetail()
  {
    ViewObjectImpl vo = this.getRequestSummary1();
    if (vo != null)
    {
       // Clearing where state here drops any rownum cap set by initializeRequestVOForSummary, so
       // the query returns every row.
       SSAServiceHelper.clearWhereState(vo);
       vo.executeQuery();
    }
  }

 /**
   * This method clears the old cache of the view object RequestSummary1.
   */
  @Override
  public void clearRequestVOCache()
  {
    ViewObjectImpl vo = this.getRequestSummary1();
    if (vo != null)
    {
      // # seems like hashCode() call of viewObject is needed to get view object fully initialized
      // # otherwise, resetting the where state doesn't take effect
      vo.hashCode();
      
      SSAServiceHelper.clearWhereState(vo);
  
      // Where state is cleared before the cache so the next execution does not reapply a stale
      // rownum cap or filter.
      vo.clearCache();
    }
  }
 

  /**
   * This method takes the filterParamsList prepared and passed by the caller and applies it
   * as a view criteria on the view object RequestSummary1.
   * The descriptions of filterParameters are as follows:
   *   filterParamsList: filter Parameters chosen by user from the GUI and passed.
   */
  @Override
  public void initializeFilterProps(List filterParamsList)
  {
      if (filterParamsList != null)
      {
        Filter  filter = null;
        EMViewObjectImpl     reqvo = this.getRequestSummary1();
        if (reqvo != null)
        {
           ViewCriteria ViewCrit = reqvo.createViewCriteria();
           SearchProperty searchProperty = null;
           SearchOperator searchOp = null;
           Object the_param_value = null;
           String columnAlias = null;
 
           // All filters go into one criteria row, so they are ANDed together; a second filter
           // with the same column alias overwrites the first one's value.
           ViewCriteriaRow vcRow = ViewCrit.createViewCriteriaRow();
 
           for (Object obj:filterParamsList)
           {
             // Each list element must be a Filter; any other type throws ClassCastException here.
             filter = (Filter)obj;
 
             if (filter != null)
             {
               searchProperty = filter.getSearchProperty();
               searchOp = filter.getSelectedSearchOperator();
               the_param_value = filter.getValue();
               if (searchProperty != null)
               {
                 columnAlias = searchProperty.getColumnAlias();
                 // Filters with no search property or a blank column alias are skipped. The
                 // selected operator is read but never applied to the row.
                 if ( columnAlias != null && !columnAlias.isEmpty() )
                 {
                   vcRow.setAttribute(columnAlias, the_param_value);
                 }
               }
             }
           }
 
           // The criteria is applied and executed even when every filter was skipped, giving an
           // empty criteria row.
           ViewCrit.addElement(vcRow);
           reqvo.applyViewCriteria(ViewCrit);
           reqvo.executeQuery();
        }
      }
  }

  /**
   * Returns the view object instance SsaRequestStatusListVO.
   * @return view object SsaRequestStatusListVO
   */
  public SsaRequestStatusListVOImpl getSsaRequestStatusList()
  {
    // This looks up the instance name "SsaRequestStatusListVO", unlike the "1"-suffixed name used
    // by the next accessor.
    return (SsaRequestStatusListVOImpl) findViewObject("SsaRequestStatusListVO");
  }

  /**
   * Returns the view object instance SsaRequestStatusList1.
   * @return view object SsaRequestStatusList1
   */
  public SsaRequestStatusListVOImpl getSsaRequestStatusList1()
  {
    return (SsaRequestStatusListVOImpl) findViewObject("SsaRequestStatusList1");
  }

  /**
   * Returns the view object instance SsaRequestTypeList1.
   * @return view object SsaRequestTypeList1
   */
  public SsaRequestTypeListVOImpl getSsaRequestTypeList1()
  {
    return (SsaRequestTypeListVOImpl) findViewObject("SsaRequestTypeList1");
  }
}
