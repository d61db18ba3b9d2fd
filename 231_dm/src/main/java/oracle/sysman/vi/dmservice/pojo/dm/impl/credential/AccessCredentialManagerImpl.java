/*
 * Builds each concrete credential object and returns it as the common AccessCredential interface.
 * Each create method logs at INFO and sets a fixed credential type label: "Host Credentials" for
 * password-based kinds and "SSH Key Credentials" for key-based ones. It also sets a run-privilege
 * label of "none", "sudo" or "powerbroker", then calls the matching constructor. Any exception
 * thrown while building is logged as severe and rethrown as ViServiceException code 12003, with
 * the credential kind name as the message argument. The class keeps no state besides the static
 * logger, so its methods can be called in any order.
 */
package oracle.sysman.vi.dmservice.pojo.dm.impl.credential;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredential;
import oracle.sysman.emInternalSDK.vi.service.dm.api.credential.AccessCredentialManager;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;

public class AccessCredentialManagerImpl implements AccessCredentialManager
{

  /**
   * Static logger that every create method uses for its INFO trace and its severe error entry.
   */
  private static final Logger logger = Logger.getLogger(AccessCredentialManagerImpl.class);


  public AccessCredential createBasicCredential(boolean privilegedUser,
                                                String userName,
                                                String password) throws
    ViServiceException
  {
    try
    {
      logger.log(Level.INFO, "Creating an instance of Basic Credential", new Object[]{});
      // Password-only credential with no privilege escalation, so the run-privilege label is
      // "none"; the password is passed on unchanged.
      return new BasicCredentialImpl(privilegedUser, "Host Credentials", userName, password, "none");
    }
    catch (Exception e)
    {
      // The caught exception is both logged and attached as the cause of the rethrown one, so its
      // stack trace reaches the log and the caller.
      logger.severe("An error occurred during creation of Basic Credential object", e);
      // Every create method uses code 12003 and this same message template; only the {0} argument
      // differs, here "Basic Credential".
      throw new ViServiceException(12003,
                                   "Error while creating {0} object. Check logs for details.",
                                   new Object[]{"Basic Credential"}, e);
    }
  }

  public AccessCredential createSSHKeyCredential(boolean privilegedUser,
                                                 String userName,
                                                 String sshPrivateKey,
                                                 String sshPublicKey,
                                                 char[] passPhrase) throws
    ViServiceException
  {
    try
    {
      logger.log(Level.INFO, "Creating an instance of SSH Key Credential", new Object[]{});
      // The passPhrase array is handed over by reference, and SSHKeyCredentialImpl stores it
      // without copying, so later changes the caller makes to the array show up in the credential.
      return new SSHKeyCredentialImpl(privilegedUser, "SSH Key Credentials", userName, sshPrivateKey,
                                      sshPublicKey, passPhrase, "none");
    }
    catch (Exception e)
    {
      logger.severe("An error occurred during creation of SSH Key Credential object", e);
      throw new ViServiceException(12003,
                                   "Error while creating {0} object. Check logs for details.",
                                   new Object[]{"SSH Key Credential"}, e);
    }
  }

  public AccessCredential createSudoBasicCredential(boolean privilegedUser,
                                                    String userName,
                                                    String password,
                                                    String sudoCommand,
                                                    String runAs,
                                                    boolean pseudoTerminalEnabled) throws
    ViServiceException
  {
    try
    {
      logger.log(Level.INFO, "Creating an instance of Basic Credential with Sudo Privilege", new Object[]{});
      // A null sudo command falls back to "/usr/bin/sudo", while any non-null value, even an empty
      // string, passes through as given. For example, null gives "/usr/bin/sudo" and
      // "/opt/bin/sudo" is kept.
      String sudoCommandPath = sudoCommand == null ? "/usr/bin/sudo" : sudoCommand;
      // Run-privilege label "sudo"; runAs and the pseudo-terminal flag are passed through without
      // checks.
      return new SudoBasicCredentialImpl(privilegedUser, "Host Credentials", userName, password, "sudo",
                                         sudoCommandPath, runAs, pseudoTerminalEnabled);
    }
    catch (Exception e)
    {
      logger.severe("An error occurred during creation of Basic Credential with Sudo Privilege object", e);
      throw new ViServiceException(12003,
                                   "Error while creating {0} object. Check logs for details.",
                                   new Object[]{"Basic Credential with Sudo Privilege"}, e);
    }
  }

  public AccessCredential createSudoSSHKeyCredential(boolean privilegedUser,
                                                     String userName,
                                                     char[] password,
                                                     String sshPrivateKey,
                                                     String sshPublicKey,
                                                     char[] passPhrase,
                                                     String sudoCommand,
                                                     String runAs,
                                                     boolean pseudoTerminalEnabled) throws
    ViServiceException
  {
    try
    {
      logger.log(Level.INFO, "Creating an instance of SSH Key Credential with Sudo Privilege", new Object[]{});
      String sudoCommandPath = sudoCommand == null ? "/usr/bin/sudo" : sudoCommand;
      // Unlike the other factory methods, this one takes the password as a char array and turns it
      // into a String here. A null array makes the String constructor throw NullPointerException,
      // which the catch below turns into ViServiceException 12003.
      return new SudoSSHKeyCredentialImpl(privilegedUser, "SSH Key Credentials", userName,
                                          new String(password), sshPrivateKey, sshPublicKey, passPhrase, "sudo", sudoCommandPath,
                                          runAs, pseudoTerminalEnabled);
    }
    catch (Exception e)
    {
      logger.severe("An error occurred during creation of SSH Key Credential with Sudo Privilege object", e);
      throw new ViServiceException(12003,
                                   "Error while creating {0} object. Check logs for details.",
                                   new Object[]{"SSH Key Credential with Sudo Privilege"}, e);
    }
  }

  public AccessCredential createPowerBrokerBasicCredential(boolean privilegedUser,
                                                           String userName,
                                                           String password,
                                                           String powerBrokerCommand,
                                                           String powerBrokerPasswordPrompt,
                                                           String powerBrokerProfile,
                                                           String runAs) throws ViServiceException
  {
    try
    {
      logger.log(Level.INFO, "Creating an instance of Basic Credential with PowerBroker Privilege", new Object[]{});
      // Unlike the sudo methods, there is no default for the PowerBroker command, so a null
      // command is stored as null. The prompt, profile and runAs values are also passed on
      // unchecked.
      return new PowerBrokerBasicCredentialImpl(privilegedUser, "Host Credentials",
                                                userName, password, "powerbroker", powerBrokerCommand, powerBrokerPasswordPrompt,
                                                powerBrokerProfile, runAs);
    }
    catch (Exception e)
    {
      logger.severe("An error occurred during creation of Basic Credential with PowerBroker Privilege object", e);
      throw new ViServiceException(12003,
                                   "Error while creating {0} object. Check logs for details.",
                                   new Object[]{"Basic Credential with PowerBroker Privilege"}, e);
    }
  }

  public AccessCredential createPowerBrokerSSHKeyCredential(boolean privilegedUser,
                                                            String userName,
                                                            String password,
                                                            String sshPrivateKey,
                                                            String sshPublicKey,
                                                            char[] passPhrase,
                                                            String powerBrokerCommand,
                                                            String powerBrokerPasswordPrompt,
                                                            String powerBrokerProfile,
                                                            String runAs) throws ViServiceException
  {
    try
    {
      logger.log(Level.INFO, "Creating an instance of SSH Key Credential with PowerBroker Privilege", new Object[]{});
      // Here the password is taken as a String and handed to PowerBrokerSSHKeyCredentialImpl,
      // which keeps it alongside the key material.
      return new PowerBrokerSSHKeyCredentialImpl(privilegedUser, "SSH Key Credentials",
                                                 userName, password, sshPrivateKey, sshPublicKey, passPhrase, "powerbroker", powerBrokerCommand,
                                                 powerBrokerPasswordPrompt, powerBrokerProfile, runAs);
    }
    catch (Exception e)
    {
      logger.severe("An error occurred during creation of SSH Key Credential with PowerBroker Privilege object", e);
      throw new ViServiceException(12003,
                                   "Error while creating {0} object. Check logs for details.",
                                   new Object[]{"SSH Key Credential with PowerBroker Privilege"}, e);
    }
  }
}
