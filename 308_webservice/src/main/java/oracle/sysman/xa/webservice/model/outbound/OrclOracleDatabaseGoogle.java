/*
 * Maps a JSON record with capitalized keys onto four private string fields through JsonProperty
 * names. Each accessor only stores or returns its field, so a key missing from the input leaves
 * that field null.
 */
package oracle.sysman.xa.webservice.model.outbound;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrclOracleDatabaseGoogle {
	   @JsonProperty("SubscriptionId")
	   private String subscriptionID;

	   /**
	    * The zone and location are stored as given, with no check that the zone lies within the
	    * location.
	    */
	   @JsonProperty("GcpZone")
	   private String gcpZone;

	   @JsonProperty("GcpLocation")
	   private String gcpLocation;

	   @JsonProperty("AuthorizationContextId")
	   private String authorizationContextId;

	   public void setSubscriptionID(String subscriptionID){
	      this.subscriptionID=subscriptionID;
	   }
	   public String getSubscriptionID(){
	      return subscriptionID;
	   }
	   public void setGcpZone(String gcpZone){
	      this.gcpZone=gcpZone;
	   }
	   public String getGcpZone(){
	      return gcpZone;
	   }
	   public void setGcpLocation(String gcpLocation){
	      this.gcpLocation=gcpLocation;
	   }
	   public String getGcpLocation(){
	      return gcpLocation;
	   }
	   
	   public void setAuthorizationContextId(String authorizationContextId){
		      this.authorizationContextId=authorizationContextId;
		   }
	   public String getAuthorizationContextId(){
	      return authorizationContextId;
	   }
	   
	}
