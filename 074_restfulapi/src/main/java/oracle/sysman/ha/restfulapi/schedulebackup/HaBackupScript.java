/*
 * Wraps the script string that the generate-script endpoint returns; the field stays null when no
 * script was built.
 */
package oracle.sysman.ha.restfulapi.schedulebackup;

public class HaBackupScript {
	String rmanScript;

	public void setRmanScript(String rmanScript) {
		this.rmanScript = rmanScript;
	}

	public String getRmanScript() {
		return rmanScript;
	}

}
