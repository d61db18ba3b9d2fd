package oracle.sysman.sdkImpl.paf.core.filters;

/**
 * Paging criteria that add procedure filters: id, name, display name, owner, parent name, type
 * and the related data to include.
 */
public class ProcedureQueryCriteria extends QueryCriteria {

    private String id;
    private String name;
    private String displayName;
    private String owner;
    private String parentName;
    private String type;
    private String include;

    public ProcedureQueryCriteria() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setInclude(String include) {
        this.include = include;
    }

    public String getInclude() {
        return include;
    }

    /**
     * Returns the subclass type so callers keep the procedure filters without a cast.
     */
    @Override
    public ProcedureQueryCriteria copy() {
        ProcedureQueryCriteria newObj = new ProcedureQueryCriteria();
        copyBaseClassAttributes(newObj);
        newObj.id = id;
        newObj.name = name;
        newObj.displayName = displayName;
        newObj.owner = owner;
        newObj.parentName = parentName;
        newObj.type = type;
        newObj.include = include;
        return newObj;
    }
}
