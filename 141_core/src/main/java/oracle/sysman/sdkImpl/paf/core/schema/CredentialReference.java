package oracle.sysman.sdkImpl.paf.core.schema;

public class CredentialReference
{
private String usage;
private String credentialType;
private String owner;
private String credentialName;


/**
  * Set usage of credential
  * @param usage
  */
public void setUsage(String usage) { this.usage = usage; }
 
/**
  * Get usage of credential
  * @return usage
  */
public String getUsage() { return usage; }

/**
  * Set Credential Type
  * @param credentialType
  */
public void setCredentialType(String credentialType) { this.credentialType = credentialType; }
 
/**
  * Get Credential Type
  * @return credentialType
  */
public String getCredentialType() { return credentialType; }

/**
  * Set owner of credential
  * @param owner
  */
public void setOwner(String owner) { this.owner = owner; }
 
/**
  * Get owner of credential
  * @return owner
  */
public String getOwner() { return owner; }

/**
  * Set Credential Name
  * @param credentialName
  */
public void setCredentialName(String credentialName) { this.credentialName = credentialName; }
 
/**
  * Get Credential Name
  * @return credentialName
  */
public String getCredentialName() { return credentialName; }

}
