/*
 * Exposes four named where-clause bind parameters as String properties and overrides the query
 * lifecycle hooks, each of which passes its arguments to the superclass and returns its result
 * unchanged. Callers set bind values through the setters before the query runs, and the getters
 * read back whatever is currently bound under the same name.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import java.sql.ResultSet;

import oracle.jbo.Row;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * ---------------------------------------------------------
 * View Object for system member targets, filtered by named bind parameters.
 * ---------------------------------------------------------
 */
public class SystemMemberTargetVOImpl extends EMViewObjectImpl {
    /**
     * Casts the bound value to String, so a non-string value bound under this name makes this
     * throw ClassCastException.
     */
    public String getkeywords() {
        return (String) getNamedWhereClauseParam("keywords");
    }

    public void setkeywords(String value) {
        setNamedWhereClauseParam("keywords", value);
    }


    /**
     * Each getter and setter pair shares one literal bind name, so renaming it in only one of the
     * two would split them across two different binds.
     */
    public String getmemberTgtType() {
        return (String) getNamedWhereClauseParam("memberTgtType");
    }

    public void setmemberTgtType(String value) {
        setNamedWhereClauseParam("memberTgtType", value);
    }

    public String gettgtType() {
        return (String) getNamedWhereClauseParam("tgtType");
    }

    public void settgtType(String value) {
        setNamedWhereClauseParam("tgtType", value);
    }

    public String gettgtName() {
        return (String) getNamedWhereClauseParam("tgtName");
    }

    public void settgtName(String value) {
        setNamedWhereClauseParam("tgtName", value);
    }

    /**
     * executeQueryForCollection - delegates to the superclass.
     */
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
        super.executeQueryForCollection(qc, params, noUserParams);
    }

    /**
     * hasNextForCollection - delegates to the superclass.
     */
    protected boolean hasNextForCollection(Object qc) {
        return super.hasNextForCollection(qc);
    }

    /**
     * createRowFromResultSet - delegates to the superclass.
     */
    protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet) {
        // Returns the row the superclass built from the current result set position, with no
        // attributes changed.
        ViewRowImpl value = super.createRowFromResultSet(qc, resultSet);

        return value;
    }

    /**
     * getQueryHitCount - delegates to the superclass.
     */
    public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
        return super.getQueryHitCount(viewRowSet);
    }

    /**
     * getCappedQueryHitCount - delegates to the superclass.
     */
    public long getCappedQueryHitCount(ViewRowSetImpl viewRowSet, Row[] masterRows, long oldCap,
                                       long cap) {
        return super.getCappedQueryHitCount(viewRowSet, masterRows, oldCap, cap);
    }
}
