package oracle.sysman.ssa.dbaas.model.common.placement.beans;

/**
 * List of resources which the any placement algorithm will look to see if the target container has enough
 * resources to launch a DB as a service of size small,medium or large
 */
public enum ResourceConstraint
{
    /**
     * The last argument is the weight preference. The relative operator tells how values are
     * compared: "%" for capacity, "number" for counts, "stringlist" for name lists. Weight 0 marks
     * name-list and session constraints.
     */
    MEMORY("Memory", "GB", "%", 3),
    CPU("CPU", "cores", "%", 2),
    STORAGE("Storage", "GB", "%", 1),
    NUMBER_OF_DATABASES("Number Of Databases", "units", "number", 4),
    NUMBER_OF_DB_SERVICES("Number of Database Services", "units", "number", 5),
    NUMBER_OF_PLUGGBLE_DATABASES("Number of Pluggable Databases", "units", "number", 6),
    SCHEMA_NAME_IN_USE("Schema Names In Use", "list", "stringlist", 0),
    PDB_NAME_IN_USE("Pluggable Database Names In Use", "list", "stringlist", 0),
    PDB_SESSIONS("Number of Pluggable Database sessions", "units", "number", 0),
    PDB_SERVICE_NAME_IN_USE("Pluggable Database Service Names In Use", "list", "stringlist", 0);

    private String m_name             = null;
    private String m_units            = null;
    private String m_relativeOperator = null;
    

    /**
     * Always set by the constructor, so the default of 1 is never seen.
     */
    private int m_weightPreference = 1;

    ResourceConstraint(String name, String units, String relativeOperator, int weight)
    {
        m_name = name;
        m_units = units;
        m_relativeOperator = relativeOperator;
        m_weightPreference = weight;
    }

    /**
     * Method called by Placement Algorithm to get the resource constraint whose has maximum Weight Preference
     *
     * @return ResourceConstraint
     */
    public static ResourceConstraint getMaximumWeightResourceConstraint()
    {
        ResourceConstraint maxval = null;
        for(ResourceConstraint constraint : values())
        {
            if( maxval == null || constraint.getWeightPreference() > maxval.getWeightPreference())
            {
                maxval = constraint;
            }
        }
        return maxval;
    }

    public String getName()
    {
        return m_name;
    }

    public String getUnits()
    {
        return m_units;
    }

    public String getRelativeOperator()
    {
        return m_relativeOperator;
    }

    public int getWeightPreference()
    {
        return m_weightPreference;
    }

}
