/*
 * Contract for checking an entered parameter value against its metadata, rejecting it by throwing;
 * it extends Serializable, so implementations are serializable.
 */
package oracle.sysman.ssa.dbaas.template.initparam.validate;

import java.io.Serializable;

import oracle.sysman.ssa.dbaas.template.initparam.handle.ParameterMetadata;
import oracle.sysman.ssa.dbaas.template.initparam.schema.Parameter;

/**
 * Validates if the value meets the requirement.
 */
public interface ValueValidator extends Serializable{
  void validate(String val, ParameterMetadata pm, Parameter param) throws Exception;
}
