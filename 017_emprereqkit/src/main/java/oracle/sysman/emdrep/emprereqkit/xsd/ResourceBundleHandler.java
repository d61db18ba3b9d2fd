/*
 * Get/set pairs for the className and extensions strings, the same pair PrerequisiteHandlerImpl
 * also exposes.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

public interface ResourceBundleHandler{

	public void setClassName(String value);
	public String getClassName();
	public void setExtensions(String value);
	public String getExtensions();
}
