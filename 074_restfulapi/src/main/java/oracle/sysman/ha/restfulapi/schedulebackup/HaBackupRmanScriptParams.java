/*
 * Carries the optional script settings of a request: an archivelog crosscheck value, an archivelog
 * delete value and a script string. All three are plain strings stored unchecked. The
 * generate-script endpoint reads only the two archivelog values, and it reads them only when this
 * object is present.
 */
package oracle.sysman.ha.restfulapi.schedulebackup;

public class HaBackupRmanScriptParams {
	String crosscheckArchivelog;
	String deleteArchivelog;
	String rmanScript;

	public void setCrosscheckArchivelog(String crosscheckArchivelog) {
		this.crosscheckArchivelog = crosscheckArchivelog;
	}

	public String getCrosscheckArchivelog() {
		return crosscheckArchivelog;
	}

	public void setDeleteArchivelog(String deleteArchivelog) {
		this.deleteArchivelog = deleteArchivelog;
	}

	public String getDeleteArchivelog() {
		return deleteArchivelog;
	}

	public void setRmanScript(String rmanScript) {
		this.rmanScript = rmanScript;
	}

	public String getRmanScript() {
		return rmanScript;
	}

}
