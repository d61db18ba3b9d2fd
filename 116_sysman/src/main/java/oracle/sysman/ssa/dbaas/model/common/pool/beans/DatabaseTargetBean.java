package oracle.sysman.ssa.dbaas.model.common.pool.beans;

import java.sql.SQLException;
import java.util.Collection;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.pool.DatabasePoolFactory;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;

/**
 * Class to hold members info for database and oracle_home types
 * 
 */
public class DatabaseTargetBean 
{
   /**
    * Holds one candidate member of type database or oracle_home, with the cpu and memory shown for
    * it.
    */
   private String name = null;
   private String type = null;
   private String guid = null;
   private String host = null;
   private String location = null;
   private String description = null;
   private int cpu;
   private boolean caged = false;
   private boolean selected;

   private float memory;

   private static final Logger logger = Logger.getLogger(DatabaseTargetBean.class);

   /**
    * Constructor
    * @param name
    * @param type
    * @param guid
    * @param host
    */
   public DatabaseTargetBean(String name, String type, String guid, String host)
   {
      super();
      this.name = name;
      this.type = type;
      this.guid = guid;
      this.host = host;
      // An oracle_home has no database cpu or memory to fetch, so its cpu and memory stay 0. A
      // null type throws here.
      if (!type.equals("oracle_home")) {
         this.calculateCharacteristics();
      }
   }

   /**
    * Fetches cpu and memory; falls back to the host cpu when the database is not caged.
    */
   private void calculateCharacteristics()
   {
      // Each lookup is caught on its own, so one failing query leaves the other values to be
      // filled. A failed database lookup leaves cpu at 0, so the host cpu is used.
      try {
         this.cpu = DatabasePoolFactory.instance().getCPUForDb(EMExecutionContext.getExecutionContext().getConnection(), this.guid);
      }
      catch (SQLException e) {
         logger.severe("Exception while fetching CPU for " + this.guid + ". " + e.getMessage(), e);
      }
      try {
         // A non-zero database cpu means the database is caged; 0 means no database cpu was found,
         // so the host cpu count is shown instead.
         if (this.cpu != 0) {
            this.caged = true;
         }
         else {
            this.cpu = DatabasePoolFactory.instance().getCPUForHost(EMExecutionContext.getExecutionContext().getConnection(), this.host);
         }
      }
      catch (SQLException e) {
         logger.severe("Exception while fetching CPU for " + this.host + ". " + e.getMessage(), e);
      }
      try {
         int mem = DatabasePoolFactory.instance().getMemoryForDb(EMExecutionContext.getExecutionContext().getConnection(), this.guid);
         if (mem > 0) {
            // Divides by 1024 and rounds to 2 places, for example 3000 gives 2.93. A value of 0 or
            // less leaves memory at 0.
            this.memory = Math.round(mem / 10.24f) / 100.0f; //to 2 places
         }
      }
      catch (SQLException e) {
         logger.severe("Exception while fetching CPU for " + this.host + ". " + e.getMessage(), e);
      }

   }

   /**
    * getter
    * @return
    */
   public String getName()
   {
      return name;
   }

   public String getDescription()
   {
      return description;
   }

   /**
    * return cpu. (* if not caged)
    * @return
    */
   public String getCpu()
   {
      // A trailing "*" marks a cpu taken from the host, for example "8*"; use getCpuVal for the
      // number.
      return this.caged ? String.valueOf(cpu) : cpu + "*";
   }

   /**
    * @return Value of the cpu, without any '*'
    */
   public int getCpuVal()
   {
      return this.cpu;
   }

   /**
    * getter
    * @return
    */
   public float getMemory()
   {
      return memory;
   }

   /**
    * Tests whether the database credential is valid or not.
    * @return True if the database credential is valid else false.
    */
   public boolean validateDatabaseCredential(EMCredentialReference credRef, String targetTypeName)
   {
      // A missing credential counts as invalid, with no connection attempted.
      if (credRef == null) {
         return false;
      }

      // An empty targetTypeName falls back to this bean's own type.
      RemoteDatabaseConnection remoteConn = new RemoteDatabaseConnectionImpl(this.name, SsaCommonUtil.isNullOrEmpty(targetTypeName) ? this.type
            : targetTypeName, credRef);
      try {
         // The credential counts as valid only if a connection opens; every listed failure is
         // logged and returns false.
         remoteConn.createConnection();
      }
      catch (EMCredentialException e) {
         logger.severe("EM Credential Exception", new Object[] { e.getMessage() });
         return false;
      }
      catch (TargetException e) {
         logger.severe("TargetException", new Object[] { e.getMessage() });
         return false;
      }
      catch (SQLException e) {
         logger.severe("SQL Exception", new Object[] { e.getMessage() });
         return false;
      }
      return true;
   }

   /**
    * Tests whether the given host user/password credential is valid or not.
    * @param credRef EMCredentialReference
    * @return True if the host credential is valid else false.
    */
   public boolean validateHostCredential(EMCredentialReference credRef)
   {
      if (credRef == null) {
         return false;
      }
      return SsaCommonUtil.testCredential(credRef, "host", host, null);
   }

   /**
    * Tests whether the given ASM user/password credential is valid or not.
    * @param credRef EMCredentialReference
    * @return True if the ASM credential is valid else false.
    */
   public boolean validateASMCredential(EMCredentialReference credRef) throws Exception
   {
      if (credRef == null) {
         return false;
      }

      TargetInstance targetASMInstance = null;
      try {
         // The ASM credential is tested against the first ASM instance whose host matches this
         // member's host, ignoring case. No ASM instance on the host gives false.
         Collection<TargetInstance> tgtInstances = TargetManager.getInstance().getTargetsByType("osm_instance");
         if ((tgtInstances == null) || (tgtInstances.size() == 0)) {
            return false;
         }
         for (TargetInstance inst : tgtInstances) {
            if (inst.getHost().equalsIgnoreCase(this.host)) {
               targetASMInstance = inst;
               break;
            }
         }
         return (null != targetASMInstance) ? SsaCommonUtil.testASMCredential(credRef, targetASMInstance.getType(), targetASMInstance.getName())
               : false;
      }
      catch (TargetException targetException) {
         logger.severe("Unable to retrieve ASM target for oracle home." + targetException.getMessage(), targetException);
      }
      return false;
   }

   /**
    * getter
    * @return
    */
   public String getHost()
   {
      return host;
   }

   /**
    * setter
    * @param description
    */
   public void setDescription(String description)
   {
      this.description = description;
   }

   /**
    * getter
    * @return
    */
   public String getGuid()
   {
      return guid;
   }
   
   /**
    * setter
    * @param loc
    */
   public void setLocation(String loc)
   {
      this.location = loc;
   }


   public String getLocation()
   {
      return this.location;
   }

   public String getType()
   {
      return this.type;
   }

   public void setSelected(boolean selected) {
     this.selected = selected;
    }
   
   public boolean isSelected() {
     return selected;
   }
}
