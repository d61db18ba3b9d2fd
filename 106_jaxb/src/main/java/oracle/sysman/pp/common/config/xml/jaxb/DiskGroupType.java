/*
 * Declares a disk group with five string values: disk list, disk string, name, description and
 * redundancy.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

/**
 *
 * /xsd:schema/xsd:complexType[@name='diskGroupType']
 *
 */
public interface DiskGroupType {
  void setDiskList(String value);
  String getDiskList();
  void setDiskString(String value);
  String getDiskString();
  void setName(String value);
  String getName();
  void setDescription(String value);
  String getDescription();
  void setRedundancy(String value);
  String getRedundancy();
}
