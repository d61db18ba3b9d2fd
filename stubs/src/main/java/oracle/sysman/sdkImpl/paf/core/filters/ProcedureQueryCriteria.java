// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.paf.core.filters;

public class ProcedureQueryCriteria extends oracle.sysman.sdkImpl.paf.core.filters.QueryCriteria {
    public ProcedureQueryCriteria() {}
    public oracle.sysman.sdkImpl.paf.core.filters.ProcedureQueryCriteria copy() { return new oracle.sysman.sdkImpl.paf.core.filters.ProcedureQueryCriteria(); }
    public static java.lang.Object decodeCriteria(java.lang.String page, java.lang.String a1) { return null; }
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getInclude() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.Integer getOffSet() { return null; }
    public java.lang.String getOwner() { return null; }
    public java.lang.String getParentName() { return null; }
    public java.lang.String getSortBy() { return null; }
    public java.lang.String getType() { return null; }
    public void setDisplayName(java.lang.String displayName) {}
    public void setId(java.lang.String procedureId) {}
    public void setInclude(java.lang.String include) {}
    public void setLimit(int limit) {}
    public void setName(java.lang.String name) {}
    public void setOffSet(java.lang.Integer prevOffSet) {}
    public void setOwner(java.lang.String owner) {}
    public void setParentName(java.lang.String parentName) {}
    public void setSortBy(java.lang.String sort) {}
    public void setType(java.lang.String type) {}
}
