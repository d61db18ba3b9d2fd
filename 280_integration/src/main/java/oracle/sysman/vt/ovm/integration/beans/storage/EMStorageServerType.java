package oracle.sysman.vt.ovm.integration.beans.storage;

/**
 * Each constant carries a display name and a numeric code. fromName and fromCode depend on both
 * being unique among the constants.
 */
public enum EMStorageServerType {
   /**
    * A shared storage server using fibre channel network protocol.
    */
   FibreChannelStorageArray("Fiber Channel Storage Array", 0),

   /**
    * A shared storage server using iSCSI protocol.

    */
   iSCSIStorageArray("iSCSI Storage Array", 1),

   /**
    * Used to identify local storage.

    */
   LocalStorageArray("Local Storage Array", 2),

   /**
    * Use NFS or CIFS to access the storage server.

    */
   NetworkFileServer("Network File Server", 3),

   /**
    * A local file server.

    */
   LocalFileServer("Local File Server", 4);

   private String name;
   private int code;

   /**
    * The code values 0 to 4 are fixed here and separate from ordinal(), so reordering the
    * constants does not change getCode.
    */
   EMStorageServerType(String name, int code) {
      this.name = name;
      this.code = code;
   }

   public String getName() {
      return this.name;
   }

   public int getCode() {
      return this.code;
   }

   /** Returns the {@link EMStorageServerType} enumeration for the given name or null if not found
     *
     * @param name
     * @return
     */
   public static EMStorageServerType fromName(String name) {
      for (EMStorageServerType ssType : values()) {
         if (ssType.getName().equals(name)) {
            return ssType;
         }
      }
      // Callers must handle null for an unknown name.
      return null;
   }

   /** Returns the {@link EMStorageServerType} enumeration for the given code or null if not found
     *
     * @param code
     * @return
     */
   public static EMStorageServerType fromCode(int code) {
      // This is a linear scan over five constants. A code with no match, such as 5 or -1, gives
      // null.
      for (EMStorageServerType ssType : values()) {
         if (ssType.getCode() == code) {
            return ssType;
         }
      }
      return null;
   }
}
