/*
 * Declares a disk group variant with four string values: disk size, cell count, name and
 * description.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

/**
 *
 * /xsd:schema/xsd:complexType[@name='exadataDiskGroupType']
 *
 */
public interface ExadataDiskGroupType {
  void setDiskSize(String value);
  String getDiskSize();
  void setCellCount(String value);
  String getCellCount();
  void setName(String value);
  String getName();
  void setDescription(String value);
  String getDescription();
}
