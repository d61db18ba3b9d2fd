/*
 * Gives the compliance pages access to this application module's view object instances and runs
 * parameterised queries on them. Each getter looks up a view object instance by its fixed instance
 * name through findViewObject and casts it to its concrete class. Each execute method finds an
 * instance, sets its bind values, runs executeQuery and then calls first. The instance name comes
 * either from a fixed string or from the caller. All methods work on view object instances owned
 * by this module, so a query run here changes what any other caller of the same getter then sees.
 * doCreateDynViewObject adds new instances at runtime from a definition built elsewhere.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.applicationModule;

import oracle.jbo.ViewObject;
import oracle.jbo.domain.Raw;
import oracle.jbo.server.ViewDefImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.ICSTargetViolsVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupCsCritViolVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupCsEvalVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupCsMWarnViolVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupCsTargetEvalVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupCsWarnViolVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupCsgCritViolVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupCsgMWarnViolVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupCsgTargetEvalVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupCsgWarnViolVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupTargetCsCritViolVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupTargetCsMWarnViolVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupTargetCsWarnViolVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view.PopupViolsByTargetInCSVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.group.view.PopupCsCritViolsVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.group.view.PopupCsMWarnViolsVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.group.view.PopupCsWarnViolsVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.target.view.IncidentTableVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.target.view.PopupRuleViolCtxtVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.target.view.RuleViolCtxtDefVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.CSGLineGraphTrendsVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.CSLineGraphTrendsVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.ConsoleCSGSummaryVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.ConsoleSummaryTrendVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.CriticalTargetTrendVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.GroupMemberTargetsVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.GroupTargetCSTrendVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.GroupTargetCriticalCSTrendVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.GroupTargetOverviewVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.MgmtTargetTypeVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.SystemMemberTargetVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.SystemOverviewVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.SystemTargetVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.TargetComplianceOverviewVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.TargetComplianceTrendVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.TopCritcalTargetsTrendVOImpl;
import oracle.sysman.sdkImpl.core.regions.model.gccompliance.view.TopCriticalCSForTargetTrendVOImpl;

/* ---------------------------------------------------------------------
 | GccomplianceRegionsAMImpl.java
 | Cloud control Compliance application module implementation class. 
 | It exposes a view object method that is used to create View Object entities dynamically.                                                                       
 -----------------------------------------------------------------------*/

//----------------------------------------------------------------------
// ---    File:        GccomplianceRegionsAMImpl.java
// ---    Description: GC Compliance AMImpl
// ---------------------------------------------------------------------
public class GccomplianceRegionsAMImpl extends EMApplicationModuleImpl
{
    /**
     * Dynamic Create view object method.
     * 
     * @param name
     * @param DynObjVODef
     * 
     * @return ViewObjectImpl
     */
    public ViewObjectImpl doCreateDynViewObject(String name, ViewDefImpl DynObjVODef)
    {
        // Registers a new view object instance under name in this application module, built from
        // the supplied definition. Afterwards findViewObject can return it under that same name,
        // the same way the getters below find their instances. The cast only narrows the declared
        // ViewObject result to the implementation class that callers expect.
        return (ViewObjectImpl)this.createViewObject(name, DynObjVODef);
    }

    /**
     * Returns the plain ViewObjectImpl type rather than a custom class. Callers therefore get only
     * the generic view object API and no typed bind variable setters. The same holds for
     * getConsoleCritTargetSummaryVO1 and getMemberTargetsVO1.
     */
    public ViewObjectImpl getConsoleComplianceSummaryVO1()
    {
        return (ViewObjectImpl)findViewObject("ConsoleComplianceSummaryVO1");
    }

    public ViewObjectImpl getConsoleCritTargetSummaryVO1()
    {
        return (ViewObjectImpl)findViewObject("ConsoleCritTargetSummaryVO1");
    }

    /**
     * Each getter like this one depends on the instance registered under the quoted name being of
     * the class in the cast. If the registered instance has another class, the cast throws
     * ClassCastException at runtime.
     */
    public CSLineGraphTrendsVOImpl getCSLineGraphTrendsVO1()
    {
        return (CSLineGraphTrendsVOImpl)findViewObject("CSLineGraphTrendsVO1");
    }

    public CSGLineGraphTrendsVOImpl getCSGLineGraphTrendsVO1()
    {
        return (CSGLineGraphTrendsVOImpl)findViewObject("CSGLineGraphTrendsVO1");
    }


    public CriticalTargetTrendVOImpl getCriticalTargetTrendVO1()
    {
        return (CriticalTargetTrendVOImpl)findViewObject("CriticalTargetTrendVO1");
    }

    public TargetComplianceTrendVOImpl getTargetComplianceTrendVO1()
    {
        return (TargetComplianceTrendVOImpl)findViewObject("TargetComplianceTrendVO1");
    }

    public TopCriticalCSForTargetTrendVOImpl getTopCriticalCSForTargetTrendVO1()
    {
        return (TopCriticalCSForTargetTrendVOImpl)findViewObject("TopCriticalCSForTargetTrendVO1");
    }

    public ConsoleSummaryTrendVOImpl getConsoleSummaryTrendVO1()
    {
        return (ConsoleSummaryTrendVOImpl)findViewObject("ConsoleSummaryTrendVO1");
    }

    public TopCritcalTargetsTrendVOImpl getTopCritcalTargetsTrendVO1()
    {
        return (TopCritcalTargetsTrendVOImpl)findViewObject("TopCritcalTargetsTrendVO1");
    }


    public ViewObjectImpl getMemberTargetsVO1()
    {
        return (ViewObjectImpl)findViewObject("MemberTargetsVO1");
    }
    
    public SystemTargetVOImpl getSystemTargetVO1()
    {
        return (SystemTargetVOImpl)findViewObject("SystemTargetVO1"); 
    } 
    
    /**
     * Loads the row for one system target so that getSystemTargetVO1 then exposes it as the
     * current row. Callers read the result from the view object rather than from a return value.
     */
    public void executeSystemTargetVO(Raw targetGuid)
    {
        SystemTargetVOImpl stVO = getSystemTargetVO1(); 
        // The bind value must be set before executeQuery, because the query picks up bind values
        // when it runs. Reversing these two lines would run the query with whatever target was
        // bound last.
        stVO.settargetGuid(targetGuid);
        stVO.executeQuery();
        // Makes the first fetched row current for readers of this view object, and the returned
        // row is discarded. When the query finds nothing, there is no row to make current.
        stVO.first();
    }   
    
    public GroupTargetOverviewVOImpl getGroupTargetOverviewVO1()
    {
        return (GroupTargetOverviewVOImpl)findViewObject("GroupTargetOverviewVO1");
    }
    
    public GroupMemberTargetsVOImpl getGroupMemberTargetsVO1()
    {
        return (GroupMemberTargetsVOImpl)findViewObject("GroupMemberTargetsVO1");
    }
    
    
    public GroupTargetCSTrendVOImpl getGroupTargetCSTrendVO1(){
      return (GroupTargetCSTrendVOImpl)findViewObject("GroupTargetCSTrendVO1");
      }
     
    public GroupTargetCriticalCSTrendVOImpl getGroupTargetCriticalCSTrendVO1(){
      return (GroupTargetCriticalCSTrendVOImpl)findViewObject("GroupTargetCriticalCSTrendVO1");
      }
   
    public ConsoleCSGSummaryVOImpl getConsoleCSGSummaryVO1() {
      return (ConsoleCSGSummaryVOImpl)findViewObject("ConsoleCSGSummaryVO1");
    }
      
    public TargetComplianceOverviewVOImpl getTargetComplianceOverviewVO1()
    {
        return (TargetComplianceOverviewVOImpl)findViewObject("TargetComplianceOverviewVO1");
    }
    
    /**
     * Lets one method drive any view object instance that declares a rootCsGuid where-clause
     * parameter, because the caller supplies the instance name. For example, passing
     * "PopupCsCritViolVO1" acts on the same instance that getPopupCsCritViolVO1 returns.
     * executePopupCsWarnViolVO, executePopupCsMWarnViolVO and the three Viols variants further
     * down follow the same steps with the same parameter name.
     */
    public void executePopupCsCritViolVO(Raw rootCsGuid,String popupCsCritViolVO){
     ViewObject popupCsCritVO = this.findViewObject(popupCsCritViolVO);
      // Binds by parameter name through the generic ViewObject API, so the result of
      // findViewObject needs no cast to a concrete class. This is unlike the typed setters used in
      // executeSystemTargetVO.
      popupCsCritVO.setNamedWhereClauseParam("rootCsGuid", rootCsGuid);
      popupCsCritVO.executeQuery();
      popupCsCritVO.first(); 
    }
      
    public void executePopupCsWarnViolVO(Raw rootCsGuid,String popupCsWarnViolVO){
     ViewObject popupCsWarnVO = this.findViewObject(popupCsWarnViolVO);
     popupCsWarnVO.setNamedWhereClauseParam("rootCsGuid", rootCsGuid);
     popupCsWarnVO.executeQuery();
     popupCsWarnVO.first(); 
    }
    
    public void executePopupCsMWarnViolVO(Raw rootCsGuid,String popupCsMWarnViolVO){
     ViewObject popupCsMWarnVO = this.findViewObject(popupCsMWarnViolVO);
     popupCsMWarnVO.setNamedWhereClauseParam("rootCsGuid", rootCsGuid);
     popupCsMWarnVO.executeQuery();
     popupCsMWarnVO.first(); 
   }
    
    /**
     * Works like the rootCsGuid methods above, but binds the named parameter csgGuid. The instance
     * named by popupCsgCritViolVO must therefore declare a csgGuid where-clause parameter. The
     * warning and MWarn variants that follow differ only in the local variable name.
     */
    public void executePopupCsgCritViolVO(Raw csgGuid,String popupCsgCritViolVO){
     ViewObject popupCsgCritVO = this.findViewObject(popupCsgCritViolVO);
      popupCsgCritVO.setNamedWhereClauseParam("csgGuid", csgGuid);
      popupCsgCritVO.executeQuery();
      popupCsgCritVO.first(); 
    }
    
    public void executePopupCsgWarnViolVO(Raw csgGuid,String popupCsgWarnViolVO){
      ViewObject popupCsgWarnVO = this.findViewObject(popupCsgWarnViolVO);
      popupCsgWarnVO.setNamedWhereClauseParam("csgGuid", csgGuid);
      popupCsgWarnVO.executeQuery();
      popupCsgWarnVO.first(); 
    }
    
    public void executePopupCsgMWarnViolVO(Raw csgGuid,String popupCsgMWarnViolVO){
     ViewObject popupCsgMWarnVO = this.findViewObject(popupCsgMWarnViolVO);
     popupCsgMWarnVO.setNamedWhereClauseParam("csgGuid", csgGuid);
     popupCsgMWarnVO.executeQuery();
     popupCsgMWarnVO.first(); 
   }
    
    /**
     * Binds targetGuid on the named instance, runs the query and makes its first row current. The
     * critical, warning and MWarn target methods contain identical statements, so the instance
     * name passed in alone decides which query runs.
     */
    public void executePopupTargetCsCritViolVO(Raw targetGuid,String popupTargetCsCritVO){
      ViewObject popupViolsVO = this.findViewObject(popupTargetCsCritVO);
      popupViolsVO.setNamedWhereClauseParam("targetGuid", targetGuid);
      popupViolsVO.executeQuery();
      popupViolsVO.first();
    }
    
    public void executePopupTargetCsWarnViolVO(Raw targetGuid,String popupTargetCsWarnVO){
      ViewObject popupViolsVO = this.findViewObject(popupTargetCsWarnVO); 
      popupViolsVO.setNamedWhereClauseParam("targetGuid", targetGuid);
      popupViolsVO.executeQuery();
      popupViolsVO.first();
    }
    
    public void executePopupTargetCsMWarnViolVO(Raw targetGuid,String popupTargetCsMWarnVO){
      ViewObject popupViolsVO = this.findViewObject(popupTargetCsMWarnVO);
      popupViolsVO.setNamedWhereClauseParam("targetGuid", targetGuid);
      popupViolsVO.executeQuery();
      popupViolsVO.first();
    }
    
    /**
     * Filters a violations query by up to seven values at once, then runs it on the instance named
     * by icsTargetViolsVO. Unlike the generic popup methods, it casts to ICSTargetViolsVOImpl to
     * use that class's typed setters.
     */
    public void executeICSTargetViolsVO(Raw rootCsGuid,
                                        Raw csGuid, 
                                        Raw rqsGuid,
                                        Raw targetGuid, 
                                        String rootTargetType,
                                        String rootTargetName, 
                                        String icsTargetViolsVO,
                                        oracle.jbo.domain.Number severity){
     
     ICSTargetViolsVOImpl icsvo = (ICSTargetViolsVOImpl)findViewObject(icsTargetViolsVO);
      // Each setter stores its argument as passed, and nothing here checks for null. Any value the
      // caller leaves null goes into the query as a null bind value.
      icsvo.setrootCsGuid(rootCsGuid);
      icsvo.setcsGuid(csGuid);
      icsvo.setrqsGuid(rqsGuid);
      icsvo.settargetGuid(targetGuid);
      icsvo.setrootTargetType(rootTargetType);
      icsvo.setrootTargetName(rootTargetName);
      icsvo.setseverity(severity);
      // All seven setters above run before this point, so the query sees the complete filter in a
      // single execution.
      icsvo.executeQuery();
      icsvo.first();
      
    }
    /**
     * Same sequence as executeICSTargetViolsVO but with six bind values and no rootCsGuid. The
     * instance named by popupTargetViolsVO must be a PopupViolsByTargetInCSVOImpl, or the cast
     * fails.
     */
    public void executePopupViolsByTgtInCSVO(Raw csGuid,
                                                Raw rqsGuid,
                                                Raw targetGuid, 
                                                String rootTargetType,
                                                String rootTargetName,   
                                                String popupTargetViolsVO,
                                                oracle.jbo.domain.Number severity){
        
        PopupViolsByTargetInCSVOImpl popupVO = (PopupViolsByTargetInCSVOImpl)findViewObject(popupTargetViolsVO);
        popupVO.setcsGuid(csGuid);
        popupVO.setrqsGuid(rqsGuid);
        popupVO.settargetGuid(targetGuid);
        popupVO.setrootTargetType(rootTargetType);
        popupVO.setrootTargetName(rootTargetName);
        popupVO.setseverity(severity);
        popupVO.executeQuery();
        popupVO.first();
      
    }      
    
    
    /**
     * Performs the same steps as executePopupCsCritViolVO: bind rootCsGuid, execute, then call
     * first. The two methods give the same result when given the same instance name. This one
     * pairs with the PopupCsCritViolsVOImpl instance from getPopupCsCritViolsVO1.
     */
    public void executePopupCsCritViolsVO(Raw rootCsGuid,String popupCsCritViolsVO){
     ViewObject popupCsCritVO = this.findViewObject(popupCsCritViolsVO);
      popupCsCritVO.setNamedWhereClauseParam("rootCsGuid", rootCsGuid);
      popupCsCritVO.executeQuery();
      popupCsCritVO.first(); 
    }
    
    
    
    /**
     * The local variable is named popupCsCritVO, but it holds whatever instance popupCsWarnViolsVO
     * names.
     */
    public void executePopupCsWarnViolsVO(Raw rootCsGuid,String popupCsWarnViolsVO){
     ViewObject popupCsCritVO = this.findViewObject(popupCsWarnViolsVO);
      popupCsCritVO.setNamedWhereClauseParam("rootCsGuid", rootCsGuid);
      popupCsCritVO.executeQuery();
      popupCsCritVO.first(); 
    }
    
    
    public void executePopupCsMWarnViolsVO(Raw rootCsGuid,String popupCsMWarnViolsVO){
     ViewObject popupCsCritVO = this.findViewObject(popupCsMWarnViolsVO);
      popupCsCritVO.setNamedWhereClauseParam("rootCsGuid", rootCsGuid);
      popupCsCritVO.executeQuery();
      popupCsCritVO.first(); 
    }
    
    /**
     * The remaining getters only look up and cast. They never bind or execute, so the returned
     * instance holds the rows of its most recent query, if any, from earlier calls in this module.
     */
    public RuleViolCtxtDefVOImpl getRuleViolCtxtDefVO1()
    {
        return (RuleViolCtxtDefVOImpl)findViewObject("RuleViolCtxtDefVO1");
    }
    
    public PopupRuleViolCtxtVOImpl  getPopupRuleViolCtxtVO1() {
      return (PopupRuleViolCtxtVOImpl)findViewObject("PopupRuleViolCtxtVO1");
    }
    
    /**
     * The instance name here is IncidentTable1, without the VO suffix that most other instance
     * names carry. Any rename in the module's instance definitions has to match this string
     * exactly.
     */
    public IncidentTableVOImpl getIncidentTable1() {
      return (IncidentTableVOImpl)this.findViewObject("IncidentTable1");
    }
    
    /**
     * The three evaluation popup getters have no execute method in this class. Callers set bind
     * values and run queries on these instances themselves.
     */
    public PopupCsgTargetEvalVOImpl getPopupCsgTargetEvalVO1()
    {
        return (PopupCsgTargetEvalVOImpl)this.findViewObject("PopupCsgTargetEvalVO1");
    }     
    
    public PopupCsTargetEvalVOImpl getPopupCsTargetEvalVO1()
    {
        return (PopupCsTargetEvalVOImpl)this.findViewObject("PopupCsTargetEvalVO1");
    } 
    
    public PopupCsEvalVOImpl getPopupCsEvalVO1()
    {
        return (PopupCsEvalVOImpl)this.findViewObject("PopupCsEvalVO1");
    } 
    
    /**
     * This getter returns the instance that callers typically name when they call
     * executePopupTargetCsCritViolVO. In that case both methods act on one shared instance.
     */
    public PopupTargetCsCritViolVOImpl getPopupTargetCsCritViolVO1()
    {
        return (PopupTargetCsCritViolVOImpl)this.findViewObject("PopupTargetCsCritViolVO1");
    }
    
    /**
     * This getter returns the instance that executeICSTargetViolsVO acts on when it is called with
     * the name "ICSTargetViolsVO1". Results bound and queried there can then be read through this
     * getter.
     */
    public ICSTargetViolsVOImpl getICSTargetViolsVO1()
    {
        return (ICSTargetViolsVOImpl)this.findViewObject("ICSTargetViolsVO1");
    } 
    
    public PopupViolsByTargetInCSVOImpl getPopupViolsByTargetInCSVO1()
    {
        return (PopupViolsByTargetInCSVOImpl)this.findViewObject("PopupViolsByTargetInCSVO1");
    } 
    
    public PopupTargetCsWarnViolVOImpl getPopupTargetCsWarnViolVO1()
    {
        return (PopupTargetCsWarnViolVOImpl)this.findViewObject("PopupTargetCsWarnViolVO1");
    }
    
    public PopupTargetCsMWarnViolVOImpl getPopupTargetCsMWarnViolVO1()
    {
        return (PopupTargetCsMWarnViolVOImpl)this.findViewObject("PopupTargetCsMWarnViolVO1");
    }   
    
    /**
     * These three getters return the group view-package classes. The similarly named single-Viol
     * getters further down return the console view-package classes.
     */
    public PopupCsCritViolsVOImpl  getPopupCsCritViolsVO1(){
    return (PopupCsCritViolsVOImpl)this.findViewObject("PopupCsCritViolsVO1");
    }
    
    public PopupCsWarnViolsVOImpl  getPopupCsWarnViolsVO1(){
    return (PopupCsWarnViolsVOImpl)this.findViewObject("PopupCsWarnViolsVO1");
    }
    
    public PopupCsMWarnViolsVOImpl  getPopupCsMWarnViolsVO1(){
    return (PopupCsMWarnViolsVOImpl)this.findViewObject("PopupCsMWarnViolsVO1");
    }
    
    public PopupCsCritViolVOImpl  getPopupCsCritViolVO1(){
      return (PopupCsCritViolVOImpl)this.findViewObject("PopupCsCritViolVO1");
      }   
    
    public PopupCsWarnViolVOImpl  getPopupCsWarnViolVO1(){
        return (PopupCsWarnViolVOImpl)this.findViewObject("PopupCsWarnViolVO1");
        } 
    
    public PopupCsMWarnViolVOImpl  getPopupCsMWarnViolVO1(){
        return (PopupCsMWarnViolVOImpl)this.findViewObject("PopupCsMWarnViolVO1");
        }
    
    public PopupCsgCritViolVOImpl getPopupCsgCritViolVO1(){
        return (PopupCsgCritViolVOImpl)this.findViewObject("PopupCsgCritViolVO1");
        }
    
    public PopupCsgWarnViolVOImpl getPopupCsgWarnViolVO1(){
      return (PopupCsgWarnViolVOImpl)this.findViewObject("PopupCsgWarnViolVO1");
      }
    
    public PopupCsgMWarnViolVOImpl getPopupCsgMWarnViolVO1(){
      return (PopupCsgMWarnViolVOImpl)this.findViewObject("PopupCsgMWarnViolVO1");
      }
    
    /**
     * This lookup is by fixed name only, so every caller shares the one MgmtTargetTypeVO1 instance
     * held by this module.
     */
    public MgmtTargetTypeVOImpl getMgmtTargetTypeVO1() {
      return (MgmtTargetTypeVOImpl)this.findViewObject("MgmtTargetTypeVO1");
    }
    
    /**
     * SystemMemberTarget1 and SystemOverview1 are instance names without the VO suffix. Each is
     * cast to its VOImpl class, so each registered instance must have that class.
     */
    public SystemMemberTargetVOImpl getSystemMemberTarget1() {
      return (SystemMemberTargetVOImpl)this.findViewObject("SystemMemberTarget1");
    }

    public SystemOverviewVOImpl getSystemOverview1() {
       return (SystemOverviewVOImpl)this.findViewObject("SystemOverview1");
     }
}
