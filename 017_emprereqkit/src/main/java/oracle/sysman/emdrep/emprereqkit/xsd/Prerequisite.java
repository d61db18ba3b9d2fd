package oracle.sysman.emdrep.emprereqkit.xsd;

/** This class represents the following data elements
	attribute "detailedRecommendationId"(detailedRecommendationId)
	attribute "id"(id)
	attribute "detailedId"(detailedId)
	attribute "resource"(resource)
	attribute "errorNumId"(errorNumId)
	attribute "recommendation"(recommendation)
	attribute "externId"(externId)
	attribute "type"(type)
	attribute "changeDBConfiguration"(changeDBConfiguration)
	element "initActions"(initActions)
	element "prerequisiteHandler"(prerequisiteHandler)
	element "compiledResult"(compiledResult)
	element "resourceBundleHandler"(resourceBundleHandler)
	JAXB Object manipulated is oracle.sysman.emdrep.emprereqkit.xsd.PrerequisiteImpl
	This class is a schema derived interface.
**/
public interface Prerequisite 
{
	public void setDetailedRecommendationId(String value);
	public String getDetailedRecommendationId();
	public void setId(String value);
	public String getId();
	public void setDetailedId(String value);
	public String getDetailedId();
	public void setResource(String value);
	public String getResource();
	public void setErrorNumId(String value);
	public String getErrorNumId();
	public void setRecommendation(String value);
	public String getRecommendation();
	public void setExternId(String value);
	public String getExternId();
	public void setType(String value);
	public String getType();
	public void setChangeDBConfiguration(String value);
	public String getChangeDBConfiguration();
	/**
	 * The four child elements are initActions, prerequisiteHandler, compiledResult and
	 * resourceBundleHandler. Every other value is a string attribute.
	 */
	public void setInitActions(InitActions value);
	public InitActions getInitActions();
	public void setPrerequisiteHandler(PrerequisiteHandler value);
	public PrerequisiteHandler getPrerequisiteHandler();
	public void setCompiledResult(CompiledResult value);
	public CompiledResult getCompiledResult();
	public void setResourceBundleHandler(ResourceBundleHandler value);
	public ResourceBundleHandler getResourceBundleHandler();
	/**
	 * Unlike the other getters, this one has no setter and no matching attribute in the list
	 * above.
	 */
	public String getRecommendationParams();
}
