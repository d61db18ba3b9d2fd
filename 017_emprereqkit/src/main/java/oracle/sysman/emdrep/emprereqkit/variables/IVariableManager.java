/*
 * Contract for storing prerequisite variables against a component, processing them for a given
 * list of variable types, and resolving them from the kit arguments, which may throw EMPKException
 * or EMPKStopException.
 */
package oracle.sysman.emdrep.emprereqkit.variables;

import java.util.List;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKStopException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.core.IComponent;
import oracle.sysman.emdrep.emprereqkit.core.IPrereqVariable;

public interface IVariableManager
{
	public void storeVariable(final IPrereqVariable i_PrereqVariable, final IComponent i_Component);

	public void processVariables(final List i_VarTypes);

	public void resolveVariables(final EMPrereqKitArguments i_EMPrereqKitArguments)
			throws EMPKException, EMPKStopException;
}
