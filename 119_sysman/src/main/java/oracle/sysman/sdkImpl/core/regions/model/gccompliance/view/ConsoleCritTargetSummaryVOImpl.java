/*
 * Exposes the query's named bind parameters keywords, targetType and queryMode as typed getters
 * and setters over the inherited named where-clause parameter store. Query execution, row creation
 * and hit counting are passed straight to the inherited view object behavior.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import java.sql.ResultSet;

import oracle.jbo.domain.Array;
import oracle.jbo.domain.Number;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class ConsoleCritTargetSummaryVOImpl extends EMViewObjectImpl
{
    /**
     * This is the default constructor.
     */
    public ConsoleCritTargetSummaryVOImpl()
    {
    }
    
    
    public String getkeywords()
    {
        // The cast assumes the stored value is a String, so a value of another type set through
        // the generic parameter API fails here with ClassCastException.
        return (String)getNamedWhereClauseParam("keywords");
    }
        
     public void setkeywords(String value)
     {
         // Only stores the value for the next query execution and does not re-run the query
         // itself.
         setNamedWhereClauseParam("keywords", value);
     }

    public Array gettargetType()
    {
    // Bound as one ADF Array domain value holding all requested target types.
    return (Array)getNamedWhereClauseParam("targetType");
    }
    
    public void settargetType(Array value)
    {
    setNamedWhereClauseParam("targetType", value);
    }

    /**
     * executeQueryForCollection - delegates to the superclass.
     */
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams)
    {
        super.executeQueryForCollection(qc, params, noUserParams);
    }

    /**
     * hasNextForCollection - delegates to the superclass.
     */
    protected boolean hasNextForCollection(Object qc)
    {
        return super.hasNextForCollection(qc);
    }

    /**
     * createRowFromResultSet - delegates to the superclass.
     */
    protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet)
    {
        return super.createRowFromResultSet(qc, resultSet);
    }

    /**
     * getQueryHitCount - delegates to the superclass.
     */
    public long getQueryHitCount(ViewRowSetImpl viewRowSet)
    {
        return super.getQueryHitCount(viewRowSet);
    }
    public Number getqueryMode()
    {
        // Read back as the ADF Number domain type, not java.lang.Number.
        return (Number)getNamedWhereClauseParam("queryMode");
    }

    public void setqueryMode(Number value)
    {
        setNamedWhereClauseParam("queryMode", value);
    }}
