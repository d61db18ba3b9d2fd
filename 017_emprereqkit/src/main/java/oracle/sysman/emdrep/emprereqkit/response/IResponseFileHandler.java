/*
 * Contract for a response-file handler: checking the file against a security manager and storing
 * its variables into a variable manager.
 */
package oracle.sysman.emdrep.emprereqkit.response;

import oracle.sysman.emdrep.emprereqkit.core.IPrereqVariable;
import oracle.sysman.emdrep.emprereqkit.security.ISecurityManager;
import oracle.sysman.emdrep.emprereqkit.variables.IVariableManager;

public interface IResponseFileHandler
{
    boolean isResponseFileOK(ISecurityManager securityManager);

    void storeVariables(IVariableManager vm, IPrereqVariable resp);
}
