package oracle.sysman.emdrep.emprereqkit.xsd;

/** This class represents the following data elements
	attribute "className"(className)
	attribute "extensions"(extensions)
	element "prereqAction"(prereqAction)
	element "outputActions"(outputActions)
	element "correctiveActions"(correctiveActions)
	element "postCorrectiveActions"(postCorrectiveActions)
	JAXB Object manipulated is oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteHandlerImpl
	This class is a schema derived interface.
**/
public interface PrerequisiteHandler 
{
	/**
	 * className and extensions are string attributes. The remaining members are child elements.
	 */
	public void setClassName(String value);
	public String getClassName();
	public void setExtensions(String value);
	public String getExtensions();
	public void setPrereqAction(PrereqAction value);
	public PrereqAction getPrereqAction();
	public void setOutputActions(OutputActions value);
	public OutputActions getOutputActions();
	public void setCorrectiveActions(CorrectiveActions value);
	public CorrectiveActions getCorrectiveActions();
	/**
	 * postCorrectiveActions reuses the CorrectiveActions type, so createCorrectiveActions builds
	 * values for both setters.
	 */
	public void setPostCorrectiveActions(CorrectiveActions value);
	public CorrectiveActions getPostCorrectiveActions();
}
