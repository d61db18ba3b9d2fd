/*
 * Declares an image source with reference host, source database and work directory strings. It
 * also has a parameters element whose list holds Parameter entries, each a ParameterType that is
 * also an Element.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

import javax.xml.bind.Element;

/**
 *
 * /xsd:schema/xsd:complexType[@name='imageSourceType']
 *
 */
public interface ImageSourceType {
  void setReferenceHost(String value);
  String getReferenceHost();
  void setSourceDatabase(String value);
  String getSourceDatabase();
  void setReferenceHostWorkDir(String value);
  String getReferenceHostWorkDir();
  void setParameters(ParametersType value);
  ParametersType getParameters();
  interface ParametersType {
    List getParameter();
    interface Parameter extends ParameterType,Element {
    }
  }
}
