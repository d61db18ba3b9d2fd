/*
 * Wraps five named bind variables of a view object in typed accessors: the target GUID as Raw, and
 * keywords, target name, target type and member target type as Strings. Each getter reads the
 * where-clause parameter of that name and casts it, and each setter stores its value under the
 * same name.
 */
package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

public class GroupTargetOverviewVOImpl extends EMViewObjectImpl {
    public Raw gettargetGuid() {
        return (Raw)getNamedWhereClauseParam("targetGuid");
    }

    public void settargetGuid(Raw value) {
        setNamedWhereClauseParam("targetGuid", value);
    }

    public String getkeywords() {
        return (String)getNamedWhereClauseParam("keywords");
    }

    public void setkeywords(String value) {
        setNamedWhereClauseParam("keywords", value);
    }

    public String gettargetName() {
        return (String)getNamedWhereClauseParam("targetName");
    }

    public void settargetName(String value) {
        setNamedWhereClauseParam("targetName", value);
    }

    public String gettargetType() {
        return (String)getNamedWhereClauseParam("targetType");
    }

    public void settargetType(String value) {
        setNamedWhereClauseParam("targetType", value);
    }

    public String getmemberTargetType() {
        return (String)getNamedWhereClauseParam("memberTargetType");
    }

    /**
     * The getter and setter must use the same name string, or values stored by one would not be
     * seen by the other.
     */
    public void setmemberTargetType(String value) {
        setNamedWhereClauseParam("memberTargetType", value);
    }
}
