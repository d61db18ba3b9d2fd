/*
 * Declares a configuration template. It has string values for software library location, release
 * and provision type, identity, description and version. It also has three nested elements for
 * system information, provisioning images and software provisioning, and each of these exposes
 * lists or further nested elements, such as network interfaces, storage locations and disk groups.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

import java.util.List;

import javax.xml.bind.Element;

/**
 *
 * /xsd:schema/xsd:complexType[@name='configurationTemplateType']
 *
 */
public interface ConfigurationTemplateType {
  void setSwlibLoc(String value);
  String getSwlibLoc();
  void setReleaseVersion(String value);
  String getReleaseVersion();
  void setProvisionType(String value);
  String getProvisionType();
  void setGuid(String value);
  String getGuid();
  void setDescription(String value);
  String getDescription();
  void setId(String value);
  String getId();
  void setVersion(String value);
  String getVersion();
  void setVersionDate(String value);
  String getVersionDate();
  void setSystemInformation(SystemInformationType value);
  SystemInformationType getSystemInformation();
  void setProvisioningImages(ProvisioningImagesType value);
  ProvisioningImagesType getProvisioningImages();
  void setSoftwareProvisioning(SoftwareProvisioningType value);
  SoftwareProvisioningType getSoftwareProvisioning();
  /**
   * Image and image source entries are declared as element interfaces that pair a type with
   * javax.xml.bind.Element, so each can stand as its own XML element.
   */
  interface ProvisioningImagesType {
    interface Image extends ImageType,Element {
    }
    interface ImageSource extends ImageSourceType,Element {
    }
    interface PreElevenTwoImageSource extends PreElevenTwoImageSourceType,Element {
    }
    interface ElevenTwoImageSource extends ElevenTwoImageSourceType,Element {
    }
    /**
     * One list holds objects of any of the four entry kinds, so callers must check the type of
     * each object.
     */
    List /*<java.lang.Object>*/ getImageOrImageSourceOrPreElevenTwoImageSource();
  }
  interface SystemInformationType {
    List getPlatform();
    void setNetwork(NetworkType value);
    NetworkType getNetwork();
    void setStorage(StorageType value);
    StorageType getStorage();
    List getSystemParameter();
    interface StorageType {
      List getStorageLoc();
      List getDiskGroup();
      List getExadataDiskGroup();
    }
    interface NetworkType {
      interface InterfacesType {
        List getInterface();
      }
      void setInterfaces(InterfacesType value);
      InterfacesType getInterfaces();
    }
  }
  interface SoftwareProvisioningType {
    interface ParametersType {
      List getParameter();
    }
    List getSoftwareProduct();
    void setParameters(ParametersType value);
    ParametersType getParameters();
  }
}
