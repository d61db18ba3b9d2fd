/*
 * Declares string getter and setter pairs for nine image properties, among them md5 sum, guid,
 * location and file type; ImageTypeImpl backs each pair with an attribute of one element.
 */
package oracle.sysman.pp.common.config.xml.jaxb;

public interface ImageType {

   public void setMd5Sum(java.lang.String value);
   public java.lang.String getMd5Sum();
   
   
   public void setGuid(java.lang.String value);
   public java.lang.String getGuid();
   
   
   public void setDescription(java.lang.String value);
   public java.lang.String getDescription();
   
   
   /**
    * In ImageTypeImpl, the getter returns SWLIB when no value parses, so it never returns null.
    */
   public void setLocationType(java.lang.String value);
   public java.lang.String getLocationType();
   
   
   public void setLocation(java.lang.String value);
   public java.lang.String getLocation();
   
   
   public void setSourceLocation(java.lang.String value);
   public java.lang.String getSourceLocation();
   
   
   public void setId(java.lang.String value);
   public java.lang.String getId();
   
   
   public void setType(java.lang.String value);
   public java.lang.String getType();
   
   
   public void setFileType(java.lang.String value);
   public java.lang.String getFileType();
   
   
}
