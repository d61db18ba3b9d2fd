/*
 * Holds the two backup choices a request carries, the destination media type and the backup
 * strategy, as plain strings that the setters store without checking.
 */
package oracle.sysman.ha.restfulapi.schedulebackup;

public class HaBackupParams {

	public void setDestinationMediaType(String destinationMediaType) {
		this.destinationMediaType = destinationMediaType;
	}

	public String getDestinationMediaType() {
		return destinationMediaType;
	}

	String destinationMediaType;

	public void setBackupStrategy(String backupStrategy) {
		this.backupStrategy = backupStrategy;
	}

	public String getBackupStrategy() {
		return backupStrategy;
	}

	String backupStrategy;

}
