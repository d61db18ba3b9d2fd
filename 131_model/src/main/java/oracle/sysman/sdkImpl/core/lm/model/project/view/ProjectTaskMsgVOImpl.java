package oracle.sysman.sdkImpl.core.lm.model.project.view;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.jbo.AttributeList;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaManager;
import oracle.jbo.domain.Number;
import oracle.jbo.domain.Timestamp;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.common.ProjectTaskMsgVO;

/**
 * Project task message view; runs searches through the named criteria and turns the CSV bind
 * variables into IN clauses.
 */
public class ProjectTaskMsgVOImpl extends EMViewObjectImpl implements ProjectTaskMsgVO {
    /**
     * Must match the name of the view criteria defined for this view; doSearch and clearBindParams
     * look it up by this name.
     */
    private static final String S_SEARCH_VIEW_CRITERIA = "ProjectTaskMsgSearchCriteria";
    /**
     * Only items of this sub-criteria get the CSV-to-IN rewrite in getCriteriaItemClause.
     */
    private static final String S_SEARCH_MSG_VIEW_SUBCRITERIA = "ProjectTaskMsgVOSubCriteria1";
    
    public static final String S_SEARCH_MESSAGE = "message";
    /**
     * Holds a comma separated list of message types; it is matched through csv_to_list, not by
     * equality.
     */
    public static final String S_SEARCH_MSGTYPE_CSV = "msgType";
    public static final String S_SEARCH_USER = "username";
    public static final String S_SEARCH_TASK_NAME = "task_name";
    public static final String S_SEARCH_TARGET_NAME = "target_name";
    /**
     * Holds a comma separated list of message NLS ids, matched the same way as msgType.
     */
    public static final String S_SEARCH_MSG_NLSID_CSV = "msg_nlsid";
    /**
     * Base name of the param1 to param16 bind variables; the number is appended to it.
     */
    public static final String S_SEARCH_MSG_NLSPARAM = "param";
    public static final String S_SEARCH_DATE_BEFORE = "before";
    public static final String S_SEARCH_DATE_AFTER = "after";
    public static final String S_SEARCH_TARGET_TYPE = "target_type";
    /**
     * Bind variable name for the include flag; the misspelt constant name is used as it stands.
     */
    public static final String S_SEACRCH_INCLUDE_TASK_ANNOT = "includeTaskAnnot";

    private static final String S_MSG_NLSID_ATTR_NAME = "MessageNlsid";
    private static final String S_MSGTYPE_ATTR_NAME = "Type";
    /**
     * The one bind variable that clearBindParams keeps, so resets stay within the current project.
     */
    private static final String S_PROJECT_ID_ATTR_NAME = "project_id";
    
    /**
     * Only the name of the bind variable is placed in the SQL; the CSV value itself is bound and
     * split by ecm_util.csv_to_list.
     */
    private static final String S_SEARCH_IN_MSG_NLSID_WHERE_CLAUSE =  "message_nlsid IN (select * from TABLE (cast (ecm_util.csv_to_list ( :" + S_SEARCH_MSG_NLSID_CSV + ") as mgmt_medium_string_table)))" ;
    private static final String S_SEARCH_IN_MSGTYPE_WHERE_CLAUSE =  "type IN (select * from TABLE (cast (ecm_util.csv_to_list ( :"  + S_SEARCH_MSGTYPE_CSV + ") as mgmt_medium_string_table)))";

    /**
     * An always-true condition that leaves the item with no effect on the rows.
     */
    private static final String S_IGNORE_WHERE = "1=1" ;
    
    // include/exclude task annotations: 1 means include...
    public static final Number S_INCLUDE_TASK_ANNOTATIONS = new Number(1);
    // exclude task annotations: 0 means exclude...
    public static final Number S_EXCLUDE_TASK_ANNOTATIONS = new Number(0);
    
    /**
     * Empty constructor; setup is left to the framework.
     */
    public ProjectTaskMsgVOImpl () {
    }
    
    
    /*
     * Accepts params for search query and executes the query.
     */
    public void doSearch(HashMap inBindVals ) {
        // Unchecked cast; keys must be bind variable names, and a value of the wrong type shows up
        // only when the variable is used.
        HashMap<String, Object> bindVals = (HashMap<String, Object>) inBindVals;
        // first reset the search
        resetSearch();
        if( bindVals != null && bindVals.size() != 0 )  {
            ViewCriteriaManager vcm = getViewCriteriaManager();
            // Throws NullPointerException at the next line if no criteria of this name is defined.
            ViewCriteria vc = vcm.getViewCriteria(S_SEARCH_VIEW_CRITERIA);
            VariableValueManager vvm  = vc.ensureVariableManager();
            
            Set<Map.Entry<String, Object>> allBindParams = bindVals.entrySet();
            for( Map.Entry<String, Object> entry : allBindParams )   {
                
                String paramName = entry.getKey();
                Object value = entry.getValue();
                vvm.setVariableValue(paramName, value);
            }
        
            // The criteria is applied only after all variables are set, so the query sees the
            // whole set of values.
            applyViewCriteria(vc);
        }
        
        // Runs even with no bind values, giving the unfiltered result for the project.
        executeQuery();
    }
    
    /**
     * Sets every named bind variable except project_id to null and sets includeTaskAnnot back to
     * 1.
     */
    public void clearBindParams( )  {
        AttributeList params = this.getNamedWhereClauseParams();
        // The names come from the view's named where-clause params, but the nulls are written to
        // the criteria's variable manager.
        String[] plist = params.getAttributeNames();
        ViewCriteriaManager vcm = getViewCriteriaManager();
        ViewCriteria vc = vcm.getViewCriteria(S_SEARCH_VIEW_CRITERIA);
        VariableValueManager vvm  = vc.ensureVariableManager();
        
        for( String bindParamName : plist )   {
            // we need to retain project_id
            if (!S_PROJECT_ID_ATTR_NAME.equals(bindParamName))
            {
                // Setting a value to null clears that filter.
                vvm.setVariableValue(bindParamName, null);
            }
        }
        // set include task annotations to default S_INCLUDE_TASK_ANNOTATIONS
        setincludeTaskAnnot(S_INCLUDE_TASK_ANNOTATIONS);
    }

 
    /**
     * Order matters: values are cleared before the criteria is removed, so the next search starts
     * empty.
     */
    public void resetSearch() {
        clearBindParams();
        applyViewCriteria(null);
    }

     
    @Override   //  oracle.jbo.server.ViewObjectImpl
    public String  getCriteriaItemClause(ViewCriteriaItem vci) {
        String attr = vci.getAttributeDef().getName();
        String vc = vci.getViewCriteria().getName();

        // ------------------------------------------------------------------------------
        //  Redirect the CSV values to an IN clause. A blank value matches all rows.
        if (S_MSG_NLSID_ATTR_NAME.equals(attr) && S_SEARCH_MSG_VIEW_SUBCRITERIA.equals(vc) && getmsg_nlsid() != null) 
        {
            // This is for queries which needs criteria
            if( vci.getViewCriteria().getRootViewCriteria().isCriteriaForQuery() )
                return getINClauseForMsgNLSId();
            else
                return getINClauseForCache();   // Cache 
        }
        // Same rule for message types; with a null msgType the default clause from the superclass
        // is used.
        if (S_MSGTYPE_ATTR_NAME.equals(attr) && S_SEARCH_MSG_VIEW_SUBCRITERIA.equals(vc) && getmsgType() != null) 
        {
            // This is for queries which needs criteria
            if( vci.getViewCriteria().getRootViewCriteria().isCriteriaForQuery() )
                return getINClauseForMsgType();
            else
                return getINClauseForCache();   // Cache 
        }

        return super.getCriteriaItemClause(vci);
    }
    
    /**
     * A blank or all-space CSV gives 1=1, so an empty value matches every row.
     */
    protected String getINClauseForMsgNLSId()   {
        String bindVarValue = getmsg_nlsid();
        String whereClause = S_IGNORE_WHERE;
        // For example "  " gives 1=1, while "A,B" gives the IN clause over A and B.
        if(bindVarValue != null && bindVarValue.trim().length() != 0) {
            whereClause = S_SEARCH_IN_MSG_NLSID_WHERE_CLAUSE;
        }
        return whereClause;
    }
    
    /**
     * Same blank rule for the type list.
     */
    protected String getINClauseForMsgType()   {
        String bindVarValue = getmsgType();
        String whereClause = S_IGNORE_WHERE;
        if(bindVarValue != null && bindVarValue.trim().length() != 0) {
            whereClause = S_SEARCH_IN_MSGTYPE_WHERE_CLAUSE;
        }
        return whereClause;
    }
    
    /*
     * Return Always True clause
     */
    protected String getINClauseForCache()   {
        return S_IGNORE_WHERE ;
    }

   
    /**
     * Gets the Named Bind Variable project_id.
     * @return the current value of project_id
     */
    public Number getproject_id() {
        // Named bind variable of the view, read from the where-clause params, not the criteria's
        // variable manager.
        return (Number)getNamedWhereClauseParam(S_PROJECT_ID_ATTR_NAME);
    }

    /**
     * Sets <code>value</code> for the Named Bind Variable project_id.
     * @param value value to set to the Bind Variable
     */
    public void setproject_id(Number value) {
        setNamedWhereClauseParam(S_PROJECT_ID_ATTR_NAME, value);
    }

    /**
     * Gets the View Criteria Bind Variable message.
     * @return the current value of message
     */
    public String getmessage() {
        // The criteria bind variables from here on are read and written through the view's
        // variable manager.
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MESSAGE);
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable message.
     * @param value value to set to the Bind Variable
     */
    public void setmessage(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MESSAGE, value);
    }

    /**
     * Gets the View Criteria Bind Variable msgType.
     * @return the current value of msgType
     */
    public String getmsgType() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSGTYPE_CSV);
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable msgType.
     * @param value value to set to the Bind Variable
     */
    public void setmsgType(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSGTYPE_CSV, value);
    }

    /**
     * Gets the View Criteria Bind Variable username.
     * @return the current value of username
     */
    public String getusername() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_USER);
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable username.
     * @param value value to set to the Bind Variable
     */
    public void setusername(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_USER, value);
    }

    /**
     * Gets the View Criteria Bind Variable task_name.
     * @return the current value of task_name
     */
    public String gettask_name() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_TASK_NAME);
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable task_name.
     * @param value value to set to the Bind Variable
     */
    public void settask_name(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_TASK_NAME, value);
    }

    /**
     * Gets the View Criteria Bind Variable target_name.
     * @return the current value of target_name
     */
    public String gettarget_name() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_TARGET_NAME);
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable target_name.
     * @param value value to set to the Bind Variable
     */
    public void settarget_name(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_TARGET_NAME, value);
    }

    /**
     * Gets the View Criteria Bind Variable msg_nlsid.
     * @return the current value of msg_nlsid
     */
    public String getmsg_nlsid() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSID_CSV);
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable msg_nlsid.
     * @param value value to set to the Bind Variable
     */
    public void setmsg_nlsid(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSID_CSV, value);
    }

    /**
     * Gets the View Criteria Bind Variable before.
     * @return the current value of before
     */
    public Timestamp getbefore() {
        // before and after are Timestamp; any other type passed through doSearch fails at this
        // cast.
        return (Timestamp)ensureVariableManager().getVariableValue(S_SEARCH_DATE_BEFORE);
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable before.
     * @param value value to set to the Bind Variable
     */
    public void setbefore(Timestamp value) {
        ensureVariableManager().setVariableValue(S_SEARCH_DATE_BEFORE, value);
    }

    /**
     * Gets the View Criteria Bind Variable after.
     * @return the current value of after
     */
    public Timestamp getafter() {
        return (Timestamp)ensureVariableManager().getVariableValue(S_SEARCH_DATE_AFTER);
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable after.
     * @param value value to set to the Bind Variable
     */
    public void setafter(Timestamp value) {
        ensureVariableManager().setVariableValue(S_SEARCH_DATE_AFTER, value);
    }

    /**
     * Gets the View Criteria Bind Variable target_type.
     * @return the current value of target_type
     */
    public String gettarget_type() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_TARGET_TYPE);
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable target_type.
     * @param value value to set to the Bind Variable
     */
    public void settarget_type(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_TARGET_TYPE, value);
    }

    /**
     * Gets the View Criteria Bind Variable param1.
     * @return the current value of param1
     */
    public String getparam1() {
        // Built from "param" + "1", so this must match the bind variable name in the criteria.
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"1");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param1.
     * @param value value to set to the Bind Variable
     */
    public void setparam1(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"1", value);
    }

    /**
     * Gets the View Criteria Bind Variable param2.
     * @return the current value of param2
     */
    public String getparam2() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"2");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param2.
     * @param value value to set to the Bind Variable
     */
    public void setparam2(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"2", value);
    }

    /**
     * Gets the View Criteria Bind Variable param3.
     * @return the current value of param3
     */
    public String getparam3() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"3");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param3.
     * @param value value to set to the Bind Variable
     */
    public void setparam3(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"3", value);
    }

    /**
     * Gets the View Criteria Bind Variable param4.
     * @return the current value of param4
     */
    public String getparam4() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"4");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param4.
     * @param value value to set to the Bind Variable
     */
    public void setparam4(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"4", value);
    }

    /**
     * Gets the View Criteria Bind Variable param5.
     * @return the current value of param5
     */
    public String getparam5() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"5");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param5.
     * @param value value to set to the Bind Variable
     */
    public void setparam5(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"5", value);
    }

    /**
     * Gets the View Criteria Bind Variable param6.
     * @return the current value of param6
     */
    public String getparam6() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"6");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param6.
     * @param value value to set to the Bind Variable
     */
    public void setparam6(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"6", value);
    }

    /**
     * Gets the View Criteria Bind Variable param7.
     * @return the current value of param7
     */
    public String getparam7() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"7");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param7.
     * @param value value to set to the Bind Variable
     */
    public void setparam7(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"7", value);
    }

    /**
     * Gets the View Criteria Bind Variable param8.
     * @return the current value of param8
     */
    public String getparam8() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"8");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param8.
     * @param value value to set to the Bind Variable
     */
    public void setparam8(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"8", value);
    }

    /**
     * Gets the View Criteria Bind Variable param9.
     * @return the current value of param9
     */
    public String getparam9() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"9");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param9.
     * @param value value to set to the Bind Variable
     */
    public void setparam9(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"9", value);
    }

    /**
     * Gets the View Criteria Bind Variable param10.
     * @return the current value of param10
     */
    public String getparam10() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"10");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param10.
     * @param value value to set to the Bind Variable
     */
    public void setparam10(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"10", value);
    }
    
    /**
     * Gets the View Criteria Bind Variable param11.
     * @return the current value of param11
     */
    public String getparam11() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"11");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param11.
     * @param value value to set to the Bind Variable
     */
    public void setparam11(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"11", value);
    }
    
    /**
     * Gets the View Criteria Bind Variable param12.
     * @return the current value of param12
     */
    public String getparam12() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"12");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param12.
     * @param value value to set to the Bind Variable
     */
    public void setparam12(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"12", value);
    }
    
    /**
     * Gets the View Criteria Bind Variable param13.
     * @return the current value of param13
     */
    public String getparam13() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"13");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param13.
     * @param value value to set to the Bind Variable
     */
    public void setparam13(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"13", value);
    }

    /**
     * Gets the View Criteria Bind Variable param14.
     * @return the current value of param14
     */
    public String getparam14() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"14");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param14.
     * @param value value to set to the Bind Variable
     */
    public void setparam14(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"14", value);
    }

    /**
     * Gets the View Criteria Bind Variable param15.
     * @return the current value of param15
     */
    public String getparam15() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"15");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param15.
     * @param value value to set to the Bind Variable
     */
    public void setparam15(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"15", value);
    }
    
    /**
     * Gets the View Criteria Bind Variable param16.
     * @return the current value of param16
     */
    public String getparam16() {
        return (String)ensureVariableManager().getVariableValue(S_SEARCH_MSG_NLSPARAM+"16");
    }

    /**
     * Sets <code>value</code> for the View Criteria Bind Variable param16.
     * @param value value to set to the Bind Variable
     */
    public void setparam16(String value) {
        ensureVariableManager().setVariableValue(S_SEARCH_MSG_NLSPARAM+"16", value);
    }
    
    
    /**
     * Gets the Named Bind Variable includeTaskAnnot.
     * @return whether to include task annotations (1) or not (0) in the queried rows
     */
    public Number getincludeTaskAnnot() {
        // Named where-clause param; clearBindParams sets it to 1, the include value.
        return (Number)getNamedWhereClauseParam(S_SEACRCH_INCLUDE_TASK_ANNOT);
    }

    /**
     * Sets <code>value</code> for the Named Bind Variable includeTaskAnnot.
     * @param value value to set to the Bind Variable
     */
    public void setincludeTaskAnnot(Number value) {
        setNamedWhereClauseParam(S_SEACRCH_INCLUDE_TASK_ANNOT, value);
    }

}
