package oracle.sysman.ha.fabr.pojo.jaxb;

import java.util.Calendar;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

/**
 * Attributes go through setJaxbAttr with no namespace; child elements take slots 0 to 8 in the
 * order of _BackupConfigurationType, and each accessor's index must agree with that array and with
 * populateNodeArray.
 */
public class BackupConfigurationTypeImpl extends JaxbNode 
implements BackupConfigurationType {

   public BackupConfigurationTypeImpl () {
   }

   /**
    * Creates a detached BackupConfiguration element in the sbrm namespace owned by ownerDoc.
    */
   public BackupConfigurationTypeImpl (XMLDocument ownerDoc) {
      super("BackupConfiguration", "http://www.oracle.com/sbrm", ownerDoc);
   }

   public BackupConfigurationTypeImpl (String name, String namespace, XMLDocument ownerDoc) {
      super(name, namespace, ownerDoc);
   }

   /**
    * Wraps a parsed element; populateNodeArray must run before the slot getters can find its
    * children.
    */
   public BackupConfigurationTypeImpl (XMLElement node) {
      super(node);
   }

   /**
    * Sets the value of the lastModifiedTime property.
    * 
    * @param value
    *     allowed object is
    *     {@link Calendar }
    *     
    */
   @Override
   public void setLastModifiedTime (Calendar value) {
      // The Calendar becomes lexical xsd:dateTime text before it is stored as an attribute.
      String lexval = JaxbDatatypeConverter.printDateTime(value);
      // The attribute has no namespace, unlike the child elements.
      super.setJaxbAttr("lastModifiedTime", "", lexval);
   }

   /**
    * Gets the value of the lastModifiedTime property.
    * 
    * @return
    *     possible object is
    *     {@link Calendar }
    *     
    */
   @Override
   public Calendar getLastModifiedTime () {
      // Reads back the unqualified attribute and parses it as xsd:dateTime.
      String lexval = super.getJaxbAttr("lastModifiedTime", "");
      return JaxbDatatypeConverter.parseDateTime(lexval);
   }

   /**
    * Sets the value of the revisionNumber property.
    * 
    * @param value
    *     allowed object is
    *     {@link String }
    *     
    */
   @Override
   public void setRevisionNumber (String value) {
      String lexval = JaxbDatatypeConverter.printString(value);
      // Stored as an unqualified attribute, not as element content.
      super.setJaxbAttr("revisionNumber", "", lexval);
   }

   /**
    * Gets the value of the revisionNumber property.
    * 
    * @return
    *     possible object is
    *     {@link String }
    *     
    */
   @Override
   public String getRevisionNumber () {
      String lexval = super.getJaxbAttr("revisionNumber", "");
      return JaxbDatatypeConverter.parseString(lexval);
   }

   /**
    * Sets the value of the configID property.
    * 
    * @param value
    *     allowed object is
    *     {@link String }
    *     
    */
   @Override
   public void setConfigID (String value) {
      String lexval = JaxbDatatypeConverter.printString(value);
      // Stored as an unqualified attribute next to revisionNumber.
      super.setJaxbAttr("configID", "", lexval);
   }

   /**
    * Gets the value of the configID property.
    * 
    * @return
    *     possible object is
    *     {@link String }
    *     
    */
   @Override
   public String getConfigID () {
      String lexval = super.getJaxbAttr("configID", "");
      return JaxbDatatypeConverter.parseString(lexval);
   }

   /**
    * Sets the value of the callback property.
    * 
    * @param value
    *     allowed object is
    *     {@link CallbackType }
    *     
    */
   @Override
   public void setCallback (CallbackType value) {
      // The cast requires a JaxbNode implementation such as CallbackTypeImpl; slot 0 is Callback.
      super.setElement("Callback", "http://www.oracle.com/sbrm", (JaxbNode) value, 0);
   }

   /**
    * Gets the value of the callback property.
    * 
    * @return
    *     possible object is
    *     {@link CallbackType }
    *     
    */
   @Override
   public CallbackType getCallback () {
      // A typed holder in this document lets the base class return a CallbackType for slot 0.
      CallbackTypeImpl obj = new CallbackTypeImpl(getOwnerDocument());
      return (CallbackType)super.getElement("Callback", "http://www.oracle.com/sbrm", obj, 0);
   }

   /**
    * Sets the value of the diskBackup property.
    * 
    * @param value
    *     allowed object is
    *     {@link DiskBackupType }
    *     
    */
   @Override
   public void setDiskBackup (DiskBackupType value) {
      // Slot 1 is DiskBackup; the cast requires a JaxbNode implementation.
      super.setElement("DiskBackup", "http://www.oracle.com/sbrm", (JaxbNode) value, 1);
   }

   /**
    * Gets the value of the diskBackup property.
    * 
    * @return
    *     possible object is
    *     {@link DiskBackupType }
    *     
    */
   @Override
   public DiskBackupType getDiskBackup () {
      DiskBackupTypeImpl obj = new DiskBackupTypeImpl(getOwnerDocument());
      return (DiskBackupType)super.getElement("DiskBackup", "http://www.oracle.com/sbrm", obj, 1);
   }

   /**
    * Sets the value of the tapeBackup property.
    * 
    * @param value
    *     allowed object is
    *     {@link TapeBackupType }
    *     
    */
   @Override
   public void setTapeBackup (TapeBackupType value) {
      // Slot 2 is TapeBackup.
      super.setElement("TapeBackup", "http://www.oracle.com/sbrm", (JaxbNode) value, 2);
   }

   /**
    * Gets the value of the tapeBackup property.
    * 
    * @return
    *     possible object is
    *     {@link TapeBackupType }
    *     
    */
   @Override
   public TapeBackupType getTapeBackup () {
      TapeBackupTypeImpl obj = new TapeBackupTypeImpl(getOwnerDocument());
      return (TapeBackupType)super.getElement("TapeBackup", "http://www.oracle.com/sbrm", obj, 2);
   }

   /**
    * Sets the value of the dblra property.
    * 
    * @param value
    *     allowed object is
    *     {@link DBLRAType }
    *     
    */
   @Override
   public void setDBLRA (DBLRAType value) {
      // Slot 3 is DBLRA.
      super.setElement("DBLRA", "http://www.oracle.com/sbrm", (JaxbNode) value, 3);
   }

   /**
    * Gets the value of the dblra property.
    * 
    * @return
    *     possible object is
    *     {@link DBLRAType }
    *     
    */
   @Override
   public DBLRAType getDBLRA () {
      DBLRATypeImpl obj = new DBLRATypeImpl(getOwnerDocument());
      return (DBLRAType)super.getElement("DBLRA", "http://www.oracle.com/sbrm", obj, 3);
   }

   /**
    * Sets the value of the policy property.
    * 
    * @param value
    *     allowed object is
    *     {@link PolicyType }
    *     
    */
   @Override
   public void setPolicy (PolicyType value) {
      // Slot 4 is Policy.
      super.setElement("Policy", "http://www.oracle.com/sbrm", (JaxbNode) value, 4);
   }

   /**
    * Gets the value of the policy property.
    * 
    * @return
    *     possible object is
    *     {@link PolicyType }
    *     
    */
   @Override
   public PolicyType getPolicy () {
      PolicyTypeImpl obj = new PolicyTypeImpl(getOwnerDocument());
      return (PolicyType)super.getElement("Policy", "http://www.oracle.com/sbrm", obj, 4);
   }

   /**
    * Sets the value of the compression property.
    * 
    * @param value
    *     allowed object is
    *     {@link CompressionType }
    *     
    */
   @Override
   public void setCompression (CompressionType value) {
      // Slot 5 is Compression.
      super.setElement("Compression", "http://www.oracle.com/sbrm", (JaxbNode) value, 5);
   }

   /**
    * Gets the value of the compression property.
    * 
    * @return
    *     possible object is
    *     {@link CompressionType }
    *     
    */
   @Override
   public CompressionType getCompression () {
      CompressionTypeImpl obj = new CompressionTypeImpl(getOwnerDocument());
      return (CompressionType)super.getElement("Compression", "http://www.oracle.com/sbrm", obj, 5);
   }

   /**
    * Sets the value of the rmanEncryption property.
    * 
    * @param value
    *     allowed object is
    *     {@link RmanEncryptionType }
    *     
    */
   @Override
   public void setRmanEncryption (RmanEncryptionType value) {
      // Slot 6 is RmanEncryption.
      super.setElement("RmanEncryption", "http://www.oracle.com/sbrm", (JaxbNode) value, 6);
   }

   /**
    * Gets the value of the rmanEncryption property.
    * 
    * @return
    *     possible object is
    *     {@link RmanEncryptionType }
    *     
    */
   @Override
   public RmanEncryptionType getRmanEncryption () {
      RmanEncryptionTypeImpl obj = new RmanEncryptionTypeImpl(getOwnerDocument());
      return (RmanEncryptionType)super.getElement("RmanEncryption", "http://www.oracle.com/sbrm", obj, 6);
   }

   /**
    * Sets the value of the recoveryCatalogSettings property.
    * 
    * @param value
    *     allowed object is
    *     {@link RecoveryCatalogSettingsType }
    *     
    */
   @Override
   public void setRecoveryCatalogSettings (RecoveryCatalogSettingsType value) {
      // Slot 7 is RecoveryCatalogSettings.
      super.setElement("RecoveryCatalogSettings", "http://www.oracle.com/sbrm", (JaxbNode) value, 7);
   }

   /**
    * Gets the value of the recoveryCatalogSettings property.
    * 
    * @return
    *     possible object is
    *     {@link RecoveryCatalogSettingsType }
    *     
    */
   @Override
   public RecoveryCatalogSettingsType getRecoveryCatalogSettings () {
      RecoveryCatalogSettingsTypeImpl obj = new RecoveryCatalogSettingsTypeImpl(getOwnerDocument());
      return (RecoveryCatalogSettingsType)super.getElement("RecoveryCatalogSettings", "http://www.oracle.com/sbrm", obj, 7);
   }

   /**
    * Sets the value of the userData property.
    * 
    * @param value
    *     allowed object is
    *     {@link UserDataType }
    *     
    */
   @Override
   public void setUserData (UserDataType value) {
      // Slot 8 is UserData, the last entry of _BackupConfigurationType.
      super.setElement("UserData", "http://www.oracle.com/sbrm", (JaxbNode) value, 8);
   }

   /**
    * Gets the value of the userData property.
    * 
    * @return
    *     possible object is
    *     {@link UserDataType }
    *     
    */
   @Override
   public UserDataType getUserData () {
      UserDataTypeImpl obj = new UserDataTypeImpl(getOwnerDocument());
      return (UserDataType)super.getElement("UserData", "http://www.oracle.com/sbrm", obj, 8);
   }

   // populateNodeArray populates the proper node into the node array
   // fields accordingly
   @Override
   public void populateNodeArray (XMLNode node) {
      // Only direct children are examined; attributes are not nodes in this walk and are read
      // separately through getJaxbAttr.
      XMLNode n = (XMLNode) node.getFirstChild();
      int i = 0;
      while (n != null) {
         String name = n.getLocalName();
         String namespace = n.getNamespaceURI();
         // Nodes without a local name, such as text, are skipped and get no slot.
         if (name == null) {
            // This is a text node, skip it and continue
            n = (XMLNode) n.getNextSibling();
            i++;
            continue;
         }
         // A missing namespace becomes an empty string, so unqualified children never match the
         // sbrm checks below.
         if (namespace ==  null)
            namespace = "";
         // Each check is independent; if an element name repeats, the last sibling seen keeps the
         // slot.
         if (name != null && name.equals("Callback") 
             && namespace.equals("http://www.oracle.com/sbrm"))
            super.setNodeArrayValue(0, n);
         if (name != null && name.equals("DiskBackup") 
             && namespace.equals("http://www.oracle.com/sbrm"))
            super.setNodeArrayValue(1, n);
         if (name != null && name.equals("TapeBackup") 
             && namespace.equals("http://www.oracle.com/sbrm"))
            super.setNodeArrayValue(2, n);
         if (name != null && name.equals("DBLRA") 
             && namespace.equals("http://www.oracle.com/sbrm"))
            super.setNodeArrayValue(3, n);
         if (name != null && name.equals("Policy") 
             && namespace.equals("http://www.oracle.com/sbrm"))
            super.setNodeArrayValue(4, n);
         if (name != null && name.equals("Compression") 
             && namespace.equals("http://www.oracle.com/sbrm"))
            super.setNodeArrayValue(5, n);
         if (name != null && name.equals("RmanEncryption") 
             && namespace.equals("http://www.oracle.com/sbrm"))
            super.setNodeArrayValue(6, n);
         if (name != null && name.equals("RecoveryCatalogSettings") 
             && namespace.equals("http://www.oracle.com/sbrm"))
            super.setNodeArrayValue(7, n);
         if (name != null && name.equals("UserData") 
             && namespace.equals("http://www.oracle.com/sbrm"))
            super.setNodeArrayValue(8, n);
         n = (XMLNode) n.getNextSibling();
         i++;
      }
      // The base class runs after the child slots are filled.
      super.populateNodeArray(node);
   }

   /**
    * Entry positions 0 to 8 are the slot indexes hard-coded in the accessors and
    * populateNodeArray; inserting or reordering entries shifts every later slot.
    */
   protected final static Object[] _BackupConfigurationType = {
      "Callback", "DiskBackup", "TapeBackup", "DBLRA", 
      "Policy", "Compression", "RmanEncryption", "RecoveryCatalogSettings", 
      "UserData"
   };

   protected Object[] getSchemaObject () {
      return _BackupConfigurationType;
   }
}
