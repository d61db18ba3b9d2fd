/*
 * Common base for repository issues, adding only an issue type string to BaseDataAccess.
 */
package oracle.sysman.platform.events.repository.model;

import oracle.sysman.platform.events.repository.BaseDataAccess;

public interface Issue extends BaseDataAccess {

	public String getIssueType();
}
