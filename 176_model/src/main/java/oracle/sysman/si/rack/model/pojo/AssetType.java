/*
 * Wraps a single target type string as a value object whose equality and hash code depend only on
 * that string, null included, so instances collect correctly in hash sets and maps.
 */
package oracle.sysman.si.rack.model.pojo;

/**
 * POJO to encapsulate distinct target type attribute values
 * of assets part of the rack
 *
 */
public class AssetType {

	private final String targetType;
	
	public AssetType(String targetType) {
		this.targetType = targetType;
	}

    public String getTargetType() {
    	return targetType;
    }

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if(!(object instanceof AssetType)){
			return false;
		}
		AssetType other = (AssetType) object;
		if (targetType == null ? other.targetType != null : !targetType
				.equals(other.targetType)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int PRIME = 37;
		int result = 1;
		// A null type hashes to 37 * 1 + 0 = 37.
		result = PRIME * result + ((targetType == null) ? 0 : targetType.hashCode());
		return result;
	}
}
