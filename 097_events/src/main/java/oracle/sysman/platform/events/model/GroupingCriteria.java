package oracle.sysman.platform.events.model;

/**
 * The event names used for displaying the grouping criterias.
 * The event name can be the display name as well as the key for the DB entries.
 */
public enum GroupingCriteria
{
	/**
	 * Internal names are the keys stored in the database; renaming one breaks lookups of stored
	 * rows.
	 */
	EVENT_NAME("event_name", "Event Name",
										 "The event name used for events compression"),
	TARGET_NAME("target_name", "Name of Compression Target",
										 "The name of the target used for events compression"),
	SOURCE_OBJECT("source_obj_id", "Source Object ID",
										 "The id of the source object used for events compression"),
	EVENT_CATEGORY("category", "Event Category",
										 "The event category used for events compression"),
    PARENT_TARGET_TYPE("parent_target_type", "Parent Target Type",
	                     "The parent target type used for events compression"),
	HOST_TARGET("host_target", "Host Target",
                       "The host target used for events compression"),
    TARGET_TYPE("target_type", "Target Type",
	                      "The target type used for events compression");

	/**
	 * The internal name (short id) of the GroupingCriteria
	 */
	private String mInternalName;

	/**
	 * The display name of the GroupingCriteria
	 */
	private String mDisplayLabel;

	/**
	 * The desciption of the GroupingCriteria
	 */
	private String mDescription;

	/**
	 * Constructor that takes the name, display label and description of the grouping criteria
	 * @param name The name of the GroupingCriteria
	 * @param displayLabel The display label of the GroupingCriteria
	 * @param desc The description of the GroupingCriteria
	 */
	GroupingCriteria(String name, String displayLabel, String desc)
	{
		mInternalName = name;
		mDisplayLabel = displayLabel;
		mDescription = desc;
	}

	/**
	 * Get the internal name of the grouping criteria
	 * @return The internal name of the grouping criteria
	 */
	public String getInternalName()
	{
		return mInternalName;
	}

	/**
	 * Get the display name of the grouping criteria
	 * @return The display name of the grouping criteria
	 */
	public String getDisplayLabel()
	{
		return mDisplayLabel;
	}

	/**
	 * Get the description name of the grouping criteria
	 * @return The description of the grouping criteria
	 */
	public String getDescription()
	{
		return mDescription;
	}

	/**
	 * Get the grouping criteria from its internal name
	 * @param internalName The internal name of the grouping criteria to get
	 * @return The corresponding GroupingCriteria object, or null if none matches
	 */
	public static GroupingCriteria getGroupingCriteria(String internalName)
	{
		// Linear scan; a null or unknown name returns null, not an exception.
		for (GroupingCriteria sGroupingCriteria : GroupingCriteria.values())
		{
			if (sGroupingCriteria.getInternalName().equals(internalName))
			{
				return sGroupingCriteria;
			}
		}
		return null;
	}
}
