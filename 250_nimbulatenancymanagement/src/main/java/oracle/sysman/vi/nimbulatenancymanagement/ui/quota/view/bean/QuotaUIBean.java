/*
 * Holds one quota's limits for the UI and converts its instance restrictions between the JSON-like
 * text {"k":"v",...} and the editable form k=v,... . The full constructor flattens the incoming
 * JSON-like text, while the static createRestrictions and areRestrictionsValid rebuild and check
 * the edited text. getQuotaType falls back to "default" when no type has been set.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean;

import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

public class QuotaUIBean 
{
	public static final String DEFAULT_QUOTA_NAME = "/default";
	public static final String DEFAULT_QUOTA_TYPE_VALUE = "default";
	public static final String CUSTOM_QUOTA_TYPE_VALUE = "custom";
	/**
	 * Matches one word=word pair; either side may be empty, so "=" alone passes, but a piece with
	 * no "=" fails.
	 */
	public static final String RESTRICTIONS_REGEX = "^[\\w]*\\=[\\w]*$";
	
	private String name = null;
	private String description = null;
	private String URI = null;
	private Long numOfMachineImages = null;
	private Long machineImageTotalMB = null;
	private Long computeCPUs = null;
	private Long ramSize = null;
	private Long instances = null;
	
	/**
	 * Kept in flattened k=v,... form when set through the full constructor; null means no
	 * restrictions.
	 */
	private String instanceRestrictions = null;
	private String instanceRestrictionsKey = null;
	private String instanceRestrictionsValue = null;
	
	private Long ipReservations = null;
	private Long vnetReservations = null;
	private Long totalStorageVolumeinMBs = null;
	private String quotaType = null;
		
	public QuotaUIBean()
	{
		
	}
	
	public QuotaUIBean(String name, String description, String URI, Long numOfMachineImages, Long machineImageTotalMB, Long computeCPUs, Long ramSize, Long instances, String instanceRestrictions, Long ipReservations, Long vnetReservations, Long totalStorageVolumeinMBs)
	{
		this.name = name;
		this.description = description;
		this.URI = URI;
		
		this.numOfMachineImages = numOfMachineImages;
		this.machineImageTotalMB = machineImageTotalMB;
		
		this.computeCPUs = computeCPUs;
		this.ramSize = ramSize;
		this.instances = instances;
		// An empty JSON object means no restrictions and is stored as null rather than as an empty
		// string; any other value is formatted, so it must be non-null.
		if ("{}".equals(instanceRestrictions)) 
		  this.instanceRestrictions = null;
		else
		  this.instanceRestrictions = formatRestricitons(instanceRestrictions);
		
		this.ipReservations = ipReservations;
		this.vnetReservations = vnetReservations;
		this.totalStorageVolumeinMBs = totalStorageVolumeinMBs;
	}
	
	public QuotaUIBean(String name, String description, String URI)
	{
		this.name = name;
		this.description = description;
		this.URI = URI;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public String getDescription()
	{
		return description;
	}

	public void setURI(String URI)
	{
		this.URI = URI;
	}

	public String getURI()
	{
		return URI;
	}

	public void setNumOfMachineImages(Long numOfMachineImages)
	{
		this.numOfMachineImages = numOfMachineImages;
	}

	public Long getNumOfMachineImages()
	{
		return numOfMachineImages;
	}

	public void setMachineImageTotalMB(Long machineImageTotalMB)
	{
		this.machineImageTotalMB = machineImageTotalMB;
	}

	public Long getMachineImageTotalMB()
	{
		return machineImageTotalMB;
	}

	public void setComputeCPUs(Long computeCPUs)
	{
		this.computeCPUs = computeCPUs;
	}

	public Long getComputeCPUs()
	{
		return computeCPUs;
	}

	public void setRamSize(Long ramSize)
	{
		this.ramSize = ramSize;
	}

	public Long getRamSize()
	{
		return ramSize;
	}

	public void setInstances(Long instances)
	{
		this.instances = instances;
	}

	public Long getInstances()
	{
		return instances;
	}

	public void setInstanceRestrictions(String instanceRestrictions)
	{
		// Stored as given apart from trimming, with no flattening, so callers pass text already in
		// the form they want; the argument must be non-null.
		this.instanceRestrictions = instanceRestrictions.trim();
	}

	/**
	 * Takes only the first pair: for {"key":"value"}, splitting on ":" gives {"key and "value"},
	 * and the text between the first and last quote of each piece becomes the key and the value.
	 * Empty input or text without ":" leaves both fields unchanged.
	 */
	private void setRestrictionsKeyValue(String instanceRestrictions) {
		//"{"key":"value"}
		if (!ViNimbulatenancymanagementUtil.isEmptyString(instanceRestrictions))
		{
			if (instanceRestrictions.indexOf(":") == -1) {
				return; //no key value pair
			}
			
			String[] s = instanceRestrictions.split(":");
		    instanceRestrictionsKey = s[0].substring(s[0].indexOf("\"") + 1, s[0].lastIndexOf("\""));
			instanceRestrictionsValue = s[1].substring(s[1].indexOf("\"") + 1, s[1].lastIndexOf("\""));
		}
		
	}
	public String getInstanceRestrictions()
	{
		return instanceRestrictions;
	}

	public void setIpReservations(Long ipReservations)
	{
		this.ipReservations = ipReservations;
	}

	public Long getIpReservations()
	{
		return ipReservations;
	}

	public void setTotalStorageVolumeinMBs(Long totalStorageVolumeinMBs)
	{
		this.totalStorageVolumeinMBs = totalStorageVolumeinMBs;
	}

	public Long getTotalStorageVolumeinMBs()
	{
		return totalStorageVolumeinMBs;
	}

	public void setInstanceRestrictionsKey(String instanceRestrictionsKey)
	{
		this.instanceRestrictionsKey = instanceRestrictionsKey;
	}

	public String getInstanceRestrictionsKey()
	{
		return instanceRestrictionsKey;
	}

	public void setInstanceRestrictionsValue(String instanceRestrictionsValue)
	{
		this.instanceRestrictionsValue = instanceRestrictionsValue;
	}

	public String getInstanceRestrictionsValue()
	{
		return instanceRestrictionsValue;
	}
	
	/**
	 * Strips quotes and braces and turns colons into equals signs, so {"a":"b","c":"d"} becomes
	 * a=b,c=d; commas are kept, so pairs stay comma-separated.
	 */
	private String formatRestricitons(String instanceRestrictions)
	{	
			return instanceRestrictions.replaceAll("\"", "").replaceAll(":", "=").replace("{", "").replace("}","");	
	}

	public void setQuotaType(String quotaType) {
		this.quotaType = quotaType;
	}

	public String getQuotaType() {
		// Lazily stores the default, so later reads return it too, even without a call to
		// setQuotaType.
		if (quotaType == null) {
			quotaType = DEFAULT_QUOTA_TYPE_VALUE;
		}
		return quotaType;
	}

	/**
	 * Inverse of formatRestricitons: a=b,c=d becomes a":"b,c":"d, then a":"b","c":"d, and is
	 * wrapped as the single element {"a":"b","c":"d"}.
	 */
	public static String[] createRestrictions(String restrictions) {
		return new String[]{"{\""+restrictions.replaceAll("=", "\":\"").replaceAll(",", "\",\"")+"\"}"};
	}
	public static String firstRestriction(String[] restrictions) {
		// The reverse of createRestrictions: its one element, or "{}" (none) for an empty array.
		return restrictions.length > 0 ? restrictions[0] : "{}";
	}
	/**
	 * True only if every comma-separated piece matches RESTRICTIONS_REGEX: a=b,c=d passes, a=b,c
	 * fails. Trailing empty pieces are dropped by split, so a=b, passes, while an empty string
	 * gives one empty piece and fails.
	 */
	public static boolean areRestrictionsValid(String restrictions)
	{
		boolean retVal = true;
		String[] restrictionsArr = restrictions.split(",");
		for(String r:restrictionsArr)
		{
			retVal = retVal && r.matches(RESTRICTIONS_REGEX);
			
		}		
		return retVal;
	}
	public void setVnetReservations(Long vnetReservations)
	{
		this.vnetReservations = vnetReservations;
	}

	public Long getVnetReservations()
	{
		return vnetReservations;
	}
}
