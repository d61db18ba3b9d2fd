package oracle.sysman.si.rack.model.pojo;

/**
 * POJO to encapsulate system status details
 * eg:
 *   Target type : Linux x86_64
 *   Target name : host01.example.com
 *   Status      : Down
 *
 */
public class AssetStatusDetail {

	/**
	 * Immutable holder; nothing here restricts the status text to a fixed set.
	 */
	private final String targetType;
	private final String targetName;
	private final String targetStatus;
		
	/**
	 * Values are stored as given, with no null checks.
	 */
	public AssetStatusDetail(String targetType, String targetName, String targetStatus) {
		this.targetType = targetType;
		this.targetName = targetName;
		this.targetStatus = targetStatus;
	}

	public String getTargetType() { return targetType; }
	public String getTargetName() { return targetName; }
	public String getTargetStatus() { return targetStatus; }
}
