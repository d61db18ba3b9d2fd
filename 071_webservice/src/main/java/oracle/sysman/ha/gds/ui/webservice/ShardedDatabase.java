/*
 * Carries a summary of one sharded database as plain properties that a caller fills through
 * setters and reads back through getters. No setter checks or copies its argument, so the arrays
 * and the topology map are shared by reference with whoever passed them in.
 */
package oracle.sysman.ha.gds.ui.webservice;

import java.util.HashMap;

public class ShardedDatabase 
{

   private String name;
   private String shardingType;
   private String masterGSM;
   private String[] services;
   /**
    * Maps a String key to an untyped Object array, so readers must cast each element themselves.
    */
   private HashMap<String, Object[]> topology;
   private String[] roles;
   /**
    * These int counts read 0 until set, so 0 does not tell "never set" apart from "none".
    */
   private int chunksCount;
   private int criticalIncidentCount;
   private int warningIncidentCount;
    
   public void setName(final String name)
   {
      this.name = name;
   }
    
   public String getName()
   {
      return name;
   }
    
   public void setShardingType(final String shardingType)
   {
      this.shardingType= shardingType;
   }
    
   public String getShardingType()
   {
      return shardingType;
   }
    
   public void setMasterGSM(final String masterGSM)
   { 
      this.masterGSM= masterGSM;
   }
    
   public String getMasterGSM()
   {
      return masterGSM;
   }
    
   /**
    * Stores the caller's array itself, so later edits to it show through getServices.
    */
   public void setServices(String[] services)
   {
      this.services=services;
   }
    
   public String[] getServices()
   {
      return services;
   }

   /**
    * Keeps the given HashMap rather than a copy; changes to it are visible through getTopology.
    */
   public void setTopology(HashMap<String, Object[]> topology)
   { 
      this.topology = topology;
   }
   
   public  HashMap<String, Object[]> getTopology()
   { 
      return topology;
   }
    
   public void setRoles(String[] roles){
      this.roles=roles;
   }
    
   public String[] getRoles(){
      return roles; 
   }
  
   public void setChunksCount(final int chunksCount){
      this.chunksCount=chunksCount;
   }
    
   public int getChunksCount(){
      return chunksCount;
   }
   
   public void setCriticalIncidentCount(final int criticalIncidentCount){
      this.criticalIncidentCount=criticalIncidentCount;
   }
    
   public int getCriticalIncidentCount(){
      return criticalIncidentCount;
   }
   
   public void setWarningIncidentCount(final int warningIncidentCount){
      this.warningIncidentCount=warningIncidentCount;
   }
    
   public int getWarningIncidentCount(){
      return warningIncidentCount;
   }
}
