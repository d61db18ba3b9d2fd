/*
 * Exposes the list of caseVar entries held by a cases element.
 */
package oracle.sysman.emdrep.emprereqkit.xsd;

import java.util.List;

public interface CasesType
{
	public List getCaseVar();
}
