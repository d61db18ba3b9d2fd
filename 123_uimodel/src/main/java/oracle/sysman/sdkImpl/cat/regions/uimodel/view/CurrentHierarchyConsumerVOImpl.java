/*
 * Gives a view object a date range, held in the named where-clause parameters p_start_date and
 * p_end_date. The getters and setters read and write those two parameters directly. Each time a
 * view link accessor row set is built, createViewLinkAccessorRS copies the current range onto both
 * the accessor view object and the new row set.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.view;

import java.sql.Date;

import oracle.jbo.Row;
import oracle.jbo.server.AssociationDefImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class CurrentHierarchyConsumerVOImpl extends EMViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public CurrentHierarchyConsumerVOImpl() {
    }
    
    /**
     * Passes this view object's date range bind parameters on to the accessor view object and row set.
     */
    protected ViewRowSetImpl createViewLinkAccessorRS(AssociationDefImpl assocDef, ViewObjectImpl accessorVO, Row masterRow, Object[] values) {
        // The accessor view object must itself be a CurrentHierarchyConsumerVOImpl, or the casts
        // below throw ClassCastException.
        ViewRowSetImpl v = super.createViewLinkAccessorRS(assocDef, accessorVO, masterRow, values);
        ((CurrentHierarchyConsumerVOImpl)accessorVO).setp_start_date(getp_start_date());
        ((CurrentHierarchyConsumerVOImpl)accessorVO).setp_end_date(getp_end_date());
        
        // The dates are bound on the returned row set as well as on its view object.
        v.setNamedWhereClauseParam("p_start_date", getp_start_date());
        v.setNamedWhereClauseParam("p_end_date", getp_end_date());
        
        return v;
    }

    public Date getp_start_date() {
        // A value that is not a java.sql.Date fails this cast.
        return (Date)getNamedWhereClauseParam("p_start_date");
    }

    public void setp_start_date(Date value) {
        setNamedWhereClauseParam("p_start_date", value);
    }

    public Date getp_end_date() {
        return (Date)getNamedWhereClauseParam("p_end_date");
    }

    public void setp_end_date(Date value) {
        setNamedWhereClauseParam("p_end_date", value);
    }
}
