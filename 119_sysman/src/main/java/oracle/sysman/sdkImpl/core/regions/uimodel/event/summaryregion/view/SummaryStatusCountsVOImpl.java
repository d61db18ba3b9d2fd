/*
 * Loads incident summary counts by calling a PL/SQL procedure, then turns each element of the
 * object array it returns into one in-memory row for the programmatic view object base. Target
 * name, type and filter type come from view-object variables. Hours, summary mode, categories and
 * target types come from named where-clause parameters. The base class calls
 * getProgrammaticResultSet on each execution. Each row gets a category bitset, a target type and
 * four counts. Any failure is logged and rethrown as JboException, and the statement is closed
 * either way.
 */
package oracle.sysman.sdkImpl.core.regions.uimodel.event.summaryregion.view;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jbo.JboException;
import oracle.jbo.server.DBTransaction;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.util.logging.Logger;

import weblogic.jdbc.wrapper.Array;

public class SummaryStatusCountsVOImpl extends ProgrammaticViewObject
{

    /**
     * Row keys must match attribute names in the view definition, because the base class drops any
     * key that has no attribute.
     */
    private final String CATEGORY_BITSET = "CategoryBitSet";
    private final String TARGET_TYPE = "TargetType";
    private final String FATAL_COUNT = "FatalCount";
    private final String CRITICAL_COUNT = "CriticalCount";
    private final String WARNING_COUNT = "WarningCount";
    private final String ESCALATED_COUNT = "EscalatedCount";
    /**
     * SQL type name of the collection registered for the eighth parameter, the OUT parameter.
     */
    private final String EM_INC_SUM_ARRAY = "EM_INC_SUM_ARRAY";
    /**
     * An anonymous PL/SQL block with eight positional placeholders passed in named notation. The
     * first seven are inputs, and the eighth returns the summary array.
     */
    private final String GET_SUMMARY_COUNTS_QUERY=
    "BEGIN em_event_manager.get_inc_summary_cnt(" +
    "                p_target_name => ?," +
    "                p_target_type => ?," +
    "                p_filter_target_type => ?," +
    "                p_no_of_hours => ?," +
    "                p_summary_mode => ?," +
    "                p_categories  => ?," +
    "                p_target_types => ?," +
    "                p_summary_counts => ?);" +
    "END;";
    private final Logger s_log = Logger.getLogger(getClass().getName());
    public SummaryStatusCountsVOImpl()
    {
        super();
    }

    public ProgrammaticResultSet getProgrammaticResultSet(Object[] parms)
    {
        ProgrammaticResultSet prs = new ProgrammaticResultSetImpl();

        OracleCallableStatement st = null;
        ResultSet rs = null;

        try
        {
            DBTransaction dbTransaction = getDBTransaction();
            // The statement comes from this view object's transaction, so the call runs on that
            // transaction's connection.
            st =
(OracleCallableStatement)dbTransaction.createCallableStatement(GET_SUMMARY_COUNTS_QUERY,
                                                              0);

            // A null NumberOfHours parameter falls back to 24. A supplied 0 is passed through
            // unchanged.
            int no_of_hours =
                getNumberOfHours() != null ? getNumberOfHours().intValue() : 24; // defaults to the last 24 hours


            // The bind order must match the placeholder order in GET_SUMMARY_COUNTS_QUERY.
            st.setString(1, gettargetName());
            st.setString(2, gettargetType());
            st.setString(3, getfilterTargetType());
            st.setInt(4, no_of_hours);
            st.setString(5, getsummaryMode());
            st.setString(6, getSelectedCategories());

            st.setString(7, getSelectedTargetTypes());
            // The OUT array must be registered before execution for getObject(8) to return it.
            st.registerOutParameter(8, OracleTypes.ARRAY, EM_INC_SUM_ARRAY);

            // The data comes from the OUT parameter; the returned result set is only closed in
            // finally.
            rs = st.executeQuery();

            Object obj = st.getObject(8);

            ARRAY array = null;
            // When the driver returns a WebLogic wrapper, it is unwrapped to the underlying
            // oracle.sql.ARRAY. Otherwise the object is cast directly.
            if (obj instanceof Array)
            {
                array = (ARRAY)((Array)obj).unwrap(Class.forName("oracle.sql.ARRAY"));
            }
            else
            {
                array = (ARRAY)obj;
            }

            // Each element is one STRUCT. An empty array yields zero rows, so the fetch completes
            // at once.
            Object[] summaryRows = (Object[])array.getArray();


            STRUCT row;
            Datum[] members;

            for (int i = 0; i < summaryRows.length; i++)
            {
                row = (oracle.sql.STRUCT)summaryRows[i];
                // Attributes are read by position: 0 is the category bitset, 1 the target type,
                // and 2 to 5 the fatal, critical, warning and escalated counts.
                members = row.getOracleAttributes();

                // The row index equals the array index, so rows keep the procedure's order.
                int rowCount = i;
                prs.put(rowCount, "CategoryBitSet", members[0].intValue());
                // A null target type is stored as null. The count attributes must not be null,
                // because intValue is called on them.
                prs.put(rowCount, "TargetType", members[1] != null ? members[1].stringValue() :
                        members[1]);
                prs.put(rowCount, "FatalCount", members[2].intValue());
                prs.put(rowCount, "CriticalCount", members[3].intValue());
                prs.put(rowCount, "WarningCount", members[4].intValue());
                prs.put(rowCount, "EscalatedCount", members[5].intValue());
            }


        }
        catch (SQLException e)
        {

            // Wrapping the cause in JboException gives callers one exception type for failures of
            // the database call.
            s_log.severe("Failed to get incident status summary counts", e);
            throw new JboException(e);
        }
        catch (Exception e)
        {
            // This handler also covers failures from Class.forName and the casts.
            s_log.severe("Failed to get incident status summary counts", e);
            throw new JboException(e);
        }
        finally
        {

            // Close failures are only logged, so they cannot hide an earlier exception or throw
            // away rows already built.
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (SQLException e)
                {
                    s_log.warning("Could not close the result set", e);
                }
            }
            if (st != null)
            {
                try
                {
                    st.close();
                }
                catch (SQLException e)
                {
                    s_log.warning("Could not close the callable statement",
                                  e);

                }
            }


        }

        return prs;
    }


    /**
     * These three inputs live in the variable manager, not in named where-clause parameters.
     */
    public String gettargetName()
    {
        return (String)ensureVariableManager().getVariableValue("targetName");
    }

    public void settargetName(String value)
    {
        ensureVariableManager().setVariableValue("targetName", value);
    }

    public String gettargetType()
    {
        return (String)ensureVariableManager().getVariableValue("targetType");
    }

    public void settargetType(String value)
    {
        ensureVariableManager().setVariableValue("targetType", value);
    }

    public String getfilterTargetType()
    {
        return (String)ensureVariableManager().getVariableValue("filterTargetType");
    }

    public void setfilterTargetType(String value)
    {
        ensureVariableManager().setVariableValue("filterTargetType", value);
    }

    /**
     * The getter's cast fails if a value of another type was stored under this name.
     */
    public Integer getNumberOfHours()
    {
        return (Integer)getNamedWhereClauseParam("NumberOfHours");
    }

    public void setNumberOfHours(Integer value)
    {
        setNamedWhereClauseParam("NumberOfHours", value);
    }

    public String getSelectedCategories()
    {
        return (String)getNamedWhereClauseParam("SelectedCategories");
    }

    public void setSelectedCategories(String value)
    {
        setNamedWhereClauseParam("SelectedCategories", value);
    }

    public String getSelectedTargetTypes()
    {
        return (String)getNamedWhereClauseParam("SelectedTargetTypes");
    }

    public void setSelectedTargetTypes(String value)
    {
        setNamedWhereClauseParam("SelectedTargetTypes", value);
    }


    /**
     * These overrides only delegate to the base class and add no behaviour.
     */
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams)
    {
        super.executeQueryForCollection(qc, params, noUserParams);
    }

    protected boolean hasNextForCollection(Object qc)
    {
        boolean bRet = super.hasNextForCollection(qc);

        return bRet;
    }

    protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet)
    {
        return super.createRowFromResultSet(qc, resultSet);
    }

    public long getQueryHitCount(ViewRowSetImpl viewRowSet)
    {
        return super.getQueryHitCount(viewRowSet);
    }


    /**
     * The summary mode is sent as-is as the procedure's fifth input.
     */
    public String getsummaryMode()
    {
        return (String)getNamedWhereClauseParam("summaryMode");
    }

    public void setsummaryMode(String value)
    {
        setNamedWhereClauseParam("summaryMode", value);
    }
}
