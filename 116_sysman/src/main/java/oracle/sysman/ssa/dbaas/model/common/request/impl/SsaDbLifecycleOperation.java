/*
 * Instantiable form of AbstractSsaDbLifecycleOperation, adding no members of its own.
 */
package oracle.sysman.ssa.dbaas.model.common.request.impl;

import oracle.sysman.ssa.dbaas.model.common.request.api.AbstractSsaDbLifecycleOperation;

public class SsaDbLifecycleOperation extends AbstractSsaDbLifecycleOperation
{
}
