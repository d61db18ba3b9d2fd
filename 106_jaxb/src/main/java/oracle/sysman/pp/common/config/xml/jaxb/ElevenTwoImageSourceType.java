/*
 * Extends the image source type with four string values: gi and db Oracle homes, and gi and db
 * file exclusion lists.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

/**
 *
 * /xsd:schema/xsd:complexType[@name='elevenTwoImageSourceType']
 *
 */
public interface ElevenTwoImageSourceType extends ImageSourceType {
  void setGiFilesToExcludeList(String value);
  String getGiFilesToExcludeList();
  void setDbOracleHome(String value);
  String getDbOracleHome();
  void setGiOracleHome(String value);
  String getGiOracleHome();
  void setDbFilesToExcludeList(String value);
  String getDbFilesToExcludeList();
}
