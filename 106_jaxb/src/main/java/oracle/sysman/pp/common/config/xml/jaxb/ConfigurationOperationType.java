/*
 * Declares a configuration operation: a long image id, description and type values, and a nested
 * parameters element holding a list of ParameterType entries.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

/**
 *
 * /xsd:schema/xsd:complexType[@name='configurationOperationType']
 *
 */
public interface ConfigurationOperationType {
  void setImageId(long value);
  long getImageId();
  void setDescription(String value);
  String getDescription();
  void setType(String value);
  String getType();
  void setParameters(ParametersType value);
  ParametersType getParameters();
  interface ParametersType {
    List /*<ParameterType>*/ getParameter();
  }
}
