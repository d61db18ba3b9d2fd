/*
 * Read-only view of one event from the repository, on top of BaseDataAccess. It exposes identity
 * and name, message text with its NLS id, params and resource bundle, severity and status, the
 * source object and target involved, created and updated times as strings, int-valued auto-closed,
 * root-cause and symptom flags, the incident id, a category and a map of class attributes.
 */
package oracle.sysman.platform.events.repository.model;

import java.util.Map;

import oracle.sysman.platform.events.repository.BaseDataAccess;

public interface Event extends BaseDataAccess {

	public String getId();

	public String getName();

	public String getMessage();

	public String getType();

	public String getMessageNLSId();

	public String getMessageNLSParams();

	public String getMessageResBundle();

	public int getSeverity();

	public int getStatus();

	public String getSourceObjType();

	public String getSourceObjId();

	public String getSourceObjName();

	public String getSourceObjSubType();

	public String getTargetGUID();

	public String getTargetName();

	public String getTargetType();

	public String getTargetTypeDisplayName();

	public String getTimeUpdated();

	public String getTimeCreated();

	public int getIsAutoClosed();

	public int getIsRootCause();

	public int getIsSymptom();

	public String getIncidentId();

	public String getCategory();

	public Map<String, String> getClassAttributes();

}
