/*
 * Typed getters and setters over six named where-clause bind parameters of this view object: four
 * Raw identifiers and a start and end Timestamp bounding a time window. Each pair reads and writes
 * one parameter by its string name, so callers set them before the query executes.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Raw;
import oracle.jbo.domain.Timestamp;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class GroupTargetCSTrendVOImpl extends EMViewObjectImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public GroupTargetCSTrendVOImpl() {
    }

    public Raw getbind_root_target_guid() {
        // The cast assumes the parameter holds a Raw; a value of any other type stored under this
        // name throws ClassCastException here.
        return (Raw) getNamedWhereClauseParam("bind_root_target_guid");
    }

    public void setbind_root_target_guid(Raw value) {
        setNamedWhereClauseParam("bind_root_target_guid", value);
    }

    public Raw getbind_root_cs_guid() {
        return (Raw) getNamedWhereClauseParam("bind_root_cs_guid");
    }

    public void setbind_root_cs_guid(Raw value) {
        setNamedWhereClauseParam("bind_root_cs_guid", value);
    }

    public Raw getbind_rqs_guid() {
        return (Raw) getNamedWhereClauseParam("bind_rqs_guid");
    }

    public void setbind_rqs_guid(Raw value) {
        setNamedWhereClauseParam("bind_rqs_guid", value);
    }

    public Raw getbind_cs_guid() {
        return (Raw) getNamedWhereClauseParam("bind_cs_guid");
    }

    public void setbind_cs_guid(Raw value) {
        setNamedWhereClauseParam("bind_cs_guid", value);
    }

    public Timestamp getbind_start_time() {
        // Each literal name must match a bind variable declared for the view object exactly,
        // including case.
        return (Timestamp) getNamedWhereClauseParam("bind_start_time");
    }

    public void setbind_start_time(Timestamp value) {
        setNamedWhereClauseParam("bind_start_time", value);
    }

    public Timestamp getbind_end_time() {
        return (Timestamp) getNamedWhereClauseParam("bind_end_time");
    }

    public void setbind_end_time(Timestamp value) {
        setNamedWhereClauseParam("bind_end_time", value);
    }
}
