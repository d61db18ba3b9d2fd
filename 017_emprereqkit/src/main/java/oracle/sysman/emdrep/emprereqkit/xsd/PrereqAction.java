package oracle.sysman.emdrep.emprereqkit.xsd;

import java.util.List;

/** This class represents the following data elements
	element "action"(action, true)
	element "compiledResult"(compiledResult)
	JAXB Object manipulated is oracle.sysman.emdrep.emprereqkit.xsd.PrereqActionImpl
	This class is a schema derived interface.
**/
public interface PrereqAction 
{
	/**
	 * Actions are changed through the returned list, because the interface has no setter for them.
	 */
	public List getAction();
	public void setCompiledResult(CompiledResult value);
	public CompiledResult getCompiledResult();
}
