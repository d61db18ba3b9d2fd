/*
 * Maps a JSON record with capitalized keys onto five private string fields, each with a getter and
 * setter that only copy the value. The JsonProperty annotations fix the JSON key names, so the
 * Java spelling can differ from the key, as with subscriptionID and "SubscriptionId".
 */
package oracle.sysman.xa.webservice.model.outbound;

import com.fasterxml.jackson.annotation.JsonProperty;

public class OrclOracleDatabaseAws{
	   @JsonProperty("SubscriptionId")
	   private String subscriptionID;

	   @JsonProperty("AuthorizationContextId")
	   private String authorizationContextId;

	   @JsonProperty("AwsRegion")
	   private String awsRegion;

	   @JsonProperty("AwsAvailabilityZone")
	   private String awsAvailabilityZone;

	   /**
	    * Unlike the Google record in this package, this one carries a resource anchor key. Its
	    * location is given as an AWS region and availability zone rather than a zone and location
	    * pair.
	    */
	   @JsonProperty("ResourceAnchorId")
	   private String resourceAnchorId;

	   public void setSubscriptionID(String subscriptionID){
	      this.subscriptionID=subscriptionID;
	   }
	   public String getSubscriptionID(){
	      return subscriptionID;
	   }
	   public void setAuthorizationContextId(String authorizationContextId){
	      this.authorizationContextId=authorizationContextId;
	   }
	   public String getAuthorizationContextId(){
	      return authorizationContextId;
	   }
	   public void setAwsRegion(String awsRegion){
	      this.awsRegion=awsRegion;
	   }
	   public String getAwsRegion(){
	      return awsRegion;
	   }
	   public void setAwsAvailabilityZone(String awsAvailabilityZone){
	      this.awsAvailabilityZone=awsAvailabilityZone;
	   }
	   public String getAwsAvailabilityZone(){
	      return awsAvailabilityZone;
	   }
	   public void setResourceAnchorId(String resourceAnchorId){
	      this.resourceAnchorId=resourceAnchorId;
	   }
	   public String getResourceAnchorId(){
	      return resourceAnchorId;
	   }
	}
