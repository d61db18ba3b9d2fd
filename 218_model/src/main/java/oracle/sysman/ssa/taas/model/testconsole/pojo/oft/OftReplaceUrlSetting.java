package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.util.jdk.Base64;

/**
 * This class is used to represent the URL replacement setting.
 */
  public class OftReplaceUrlSetting 
  {
      
    /**
     * This enumaration represents the replacement types.
     */
      public enum ReplacementType {
          KEEP_SAME, FROM_APPLIANCE, SPECIFIED
      }
      
      /**
       * Representation of the original OFT URL to be replaced.
       */
      private String origUrl;
      
      /**
       * Representation of the new URL to replace with.
       */
      private String newUrl;
      
      /**
       * Represents the replacement type.
       */
      private ReplacementType replaceType;
      
      /**
       * Represents the appliance id for the replacement.
       */
      private String applianceId;
      
      /**
       * Used only by fromBase64String, which fills the fields directly.
       */
      private OftReplaceUrlSetting()
      {
        
      }
      /**
       * This constructor is used to create a new Java object of this type.
       * @param origUrl
       * @param newUrl
       * @param replaceType
       * @param applianceId
       */
      public OftReplaceUrlSetting(String origUrl, String newUrl, ReplacementType replaceType, String applianceId)
      {
        this.origUrl = origUrl;
        this.newUrl = newUrl;
        this.replaceType = replaceType;
        this.applianceId = applianceId;
      }
      
      /**
       * Set the value of the original URL
       * @param origUrl
       */
      public void setOrigUrl(String origUrl) {
        this.origUrl = origUrl;
    }
    
    /**
     * Return the value of the original URL
     * @return the original URL
     */
    public String getOrigUrl() {
        return origUrl;
    }

    /**
     * Set the value of new URL
     * @param newUrl
     */
    public void setNewUrl(String newUrl) {
        this.newUrl = newUrl;
    }

    /**
     * Return the value of the new URL
     * @return the new URL
     */
    public String getNewUrl() {
        return newUrl;
    }
    
    /**
     * Set the replacement type.
     * @param replaceType
     */
    public void setReplaceType(ReplacementType replaceType) {
        this.replaceType = replaceType;
    }

    /**
     * Return the value of the Replace Type 
     * @return the replacement type
     */
    public ReplacementType getReplaceType() {
        return replaceType;
    }

    /**
     * Set the appliance id
     * @param applianceId
     */
    public void setApplianceId(String applianceId) {
        this.applianceId = applianceId;
    }

    /**
     * Return the appliance id.
     * @return the appliance id
     */
    public String getApplianceId() {
        return applianceId;
    }
    
    /**
     * This method returns a Base64 encoded String representation of the
     * Object. An instance of this type can be created from Base 64 encoded
     * String.
     * 
     */
    String getBase64StringRepresentation()
    {
        // Create the Base64 object
        Base64 base64 = new Base64();
        // The fields are joined with "|" in the order origUrl, type, newUrl, applianceId. A null
        // newUrl or applianceId is written as a single space, because StringTokenizer drops empty
        // tokens and the later fields would shift. Any "|" inside a URL breaks the round trip. A
        // null origUrl is written as the text "null".
        String combinedStr = this.origUrl + "|" + this.replaceType + "|" + 
          ((this.newUrl==null)?" ":this.newUrl) + "|" + ((this.applianceId==null)?" ":this.applianceId);
        return base64.encode(combinedStr);
    }
    
    /**
     * Method to convert from Base64 encoded String representation to Object.
     * 
     * @param base64String
     * @return An instance of <tt>OftReplaceUrlSetting</tt> Object
     */
    static OftReplaceUrlSetting fromBase64String(String base64String)
    {
      //  Create a Base64 object
      Base64 base64 = new Base64();
      String decoded = base64.decodeAsString(base64String);
      OftReplaceUrlSetting rtnObj = new OftReplaceUrlSetting();
      // Tokens are assigned by position, so the field order must match
      // getBase64StringRepresentation. Any tokens after the fourth are ignored.
      StringTokenizer tokens = new StringTokenizer(decoded, "|");
      int idx = 0;
      while (tokens.hasMoreTokens())
      {
        String token = tokens.nextToken();
        if (idx == 0)
        {
          rtnObj.origUrl = token;
        }
        else if (idx == 1)
        {
          // valueOf throws IllegalArgumentException for unknown type names.
          rtnObj.replaceType = ReplacementType.valueOf(token);
        }
        else if (idx == 2)
        {
          // A single space stands for null, matching the encoder.
          rtnObj.newUrl = " ".equals(token)?null:token;
        }
        else if (idx == 3)
        {
          rtnObj.applianceId = " ".equals(token)?null:token;
        }
        idx++;
      }
      return rtnObj;
    }
  }
