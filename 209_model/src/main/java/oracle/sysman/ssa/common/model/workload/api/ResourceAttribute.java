package oracle.sysman.ssa.common.model.workload.api;

/**
 * Interface to define the resource attributes used in WorkLoadType object.
 *
 */
public interface ResourceAttribute
{
	/**
	 * @return attribute ID .e.g 'CPUCT'
	 */
	public String getAttributeId();
	/**
	 * @return attribute name as picked from Database.e.g 'CPU Count'
	 */
	public String getName();
	/**
	 * @return attribute description as picked from Database.e.g 'Type of activity'
	 */
	public String getDescription();
	/**
	 * @return attribute display name for the GUI.e.g 'CPU Count'
	 */
	public String getDisplayName();
    /**
     * @return attribute value, formatted for the client locale
     */
    public String getValue();
    /**
     * @return attribute units
     */
	public String getUnits();
	/**
	 * @return attribute unit display names e.g 'CPUs'
	 */
	public String getUnitsDisplayName();
}
