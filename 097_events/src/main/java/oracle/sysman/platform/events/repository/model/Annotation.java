/*
 * Read-only view of an annotation record: message with its NLS id, params and resource bundle, id,
 * an int type, creation time and creator.
 */
package oracle.sysman.platform.events.repository.model;

public interface Annotation {

	public String getMessage();

	public String getMessageNLSId();

	public String getMessageNLSParams();

	public String getMessageResBundle();

	public String getId();

	public int getType();

	public String getTimeCreated();

	public String getCreatedBy();

}
