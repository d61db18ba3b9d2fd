/*
 * Removes the backup and metadata files recorded for a software-library profile.
 * checkAndDeleteFiles resolves the profile component from its internal path and reads its
 * BackupLocation and METADATA_FILE config properties. When the host name and credential given to
 * the constructor are both non-empty, the file list goes through deleteProfilesFiles to
 * deleteFiles. deleteFiles builds a Perl script and runs it on that host through RemoteCtrl, using
 * the named credential that getCredentialRef resolves and saves. execute itself only sets the
 * provisioning context. Lookup, credential and remote failures are rethrown as ProcedureException.
 */
package oracle.sysman.ssa.dbaas.model.common.request.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.comm.TargetException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.beans.SsaSwlibProvisionContext;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.PDBProfileSwlibUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;

/**
 * The custom step that cleans-up all the backup files on delete of a pdb profile
 */
public class DeletePDBProfileFromSwlib extends DbaasAbstractComputeStep
{
  private static final Logger    logger           = Logger.getLogger(PDBProfileSwlibUtil.class);
  /**
   * Separates credential name from owner in getCredentialRef; for example "HOSTCRED:OWNER1" gives
   * name HOSTCRED and owner OWNER1.
   */
  public static final String     CRED_SEP          = ":";

  private String compLoc    =null;
  /**
   * Host and credential stay null under the default constructor, so checkAndDeleteFiles then skips
   * remote deletion.
   */
  private String       hostName =null;
  private String       hostCred =null;

  /**
   * Default Constructor
   */
  public DeletePDBProfileFromSwlib()
  {
  }

  /**
   * Constructor with component location, host and host credential for this step's execution
   *
   * @param comp_loc
   * @param hostname
   * @param hostcred
   */
  public DeletePDBProfileFromSwlib(String comp_loc, String hostname, String hostcred)
  {
    // Stores the values as given, without checking them.
    compLoc = comp_loc;
    hostName = hostname;
    hostCred = hostcred;
  }
  @Override
  public Object execute() throws ProcedureException
  {
    try
    {
      // Only the provisioning context is set here; a SQLException while getting the connection is
      // logged and rethrown as a ProcedureException.
      ProvisioningRequest.setContext(new SsaSwlibProvisionContext(EMExecutionContext.getExecutionContext().getConnection(),
                                                                  EMExecutionContext.getExecutionContext().getEMUser()));
    }
    catch (SQLException e)
    {
      logger.info("Exception occurred while setting Provisioning Context: " + e.getMessage()); 
      throw new ProcedureException("Failed to set Provisioning Context." + e.getMessage() + e);
    }

    return null;
  }

  // Escapes a value for use inside a double-quoted Perl string literal
  private static String escapePerlString(String value)
  {
    // String.valueOf turns a null entry into the text "null" instead of throwing.
    String text = String.valueOf(value);
    StringBuilder escaped = new StringBuilder();
    for (int i = 0; i < text.length(); i++)
    {
      char c = text.charAt(i);
      // These four characters would end the literal or trigger Perl interpolation. For example,
      // a$b"c becomes a\$b\"c.
      if (c == '\\' || c == '"' || c == '$' || c == '@')
      {
        escaped.append('\\');
      }
      escaped.append(c);
    }
    return escaped.toString();
  }

  private void deleteFiles(String hostName, String credName, List<String> files) throws RemoteOperationException, CommException, 
                                                                                          EMCredentialException, ProcedureException
  {
    // Reads index 0 without checking, so the list must hold at least one path; deleteProfilesFiles
    // ensures this. For example, [/x/a, /x/b] becomes "/x/a","/x/b".
    StringBuffer filesString = new StringBuffer("\"");
    filesString.append(escapePerlString(files.get(0))).append("\"");

    for (int i=1; i < files.size(); i++)
    {
      filesString.append(",\"").append(escapePerlString(files.get(i))).append("\"");
    }

    StringBuffer input = new StringBuffer();
    String  PERL_COMMAND = "%perlbin%/perl";

    input.append("#!/usr/bin/perl\n");
    input.append("my @files = (").append(filesString).append(");\n");
    input.append("foreach my $file (@files)\n");
    input.append("{\n");
    // Only existing regular files are unlinked. Missing paths are skipped silently, so the script
    // still exits 0 when nothing is found.
    input.append("  if(-f $file)\n");
    input.append("  {\n");
    input.append("    print \"Deleting $file\\n\";\n");
    // A failed unlink makes die end the script with a non-zero status, which the exit-value check
    // below turns into a ProcedureException.
    input.append("    unlink $file or die \"Error: Unable to delete $file. $!\";\n");
    input.append("    print \"$file deleted successfully\\n\";\n");
    input.append("  }\n");
    input.append("}\n");
    input.append("exit 0;\n");
    String script = input.toString();
    String output[] = new String[1];
    // do remote operation
    logger.info("Executing this script remotely:\n" + script);
    // The target type "host" addresses the host agent by host name.
    RemoteCtrl remoteCtrl = new RemoteCtrl(hostName, "host");
    String command = PERL_COMMAND;
    RemoteOperationResult result = remoteCtrl.remoteOperation(//
                                                              getCredentialRef(credName),// host credentials (needed for
                                                              // remote ops)
                                                              null,// target credentials (not needed for remote ops)
                                                              command,// run perl on the remote host
                                                              null,
                                                              script,// script contents to execute on the
                                                              //remote host
                                                              false);

    // A null result and a non-zero exit value are both treated as failure.
    if ((result != null) && (result.getExitVal() == 0))
    {
      logger.info("Output from the remote operation job for deleting files:\n" + output[0] + "\n");
      logger.severe("Files deleted successfully.\n");
    }
    else
    {
      logger.info("Output from the remote operation job for deleting files:\n" + output[0] + "\n");
      throw new ProcedureException("Failed to delete files.");
    }
  }

  public void checkAndDeleteFiles(String profLoc) throws PAFException
  {
    ComponentManager compMgr = null;
    try
    {
      compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      // profLoc is a software-library internal path, which is mapped to a URN before the component
      // is fetched.
      URN urn = compMgr.getURNForInternalPath(profLoc);
      Component comp =  compMgr.getComponent(urn);
      URN profUrn = comp.getUrn();

      comp.getSubtype().equals(comp.getType().getSubtypeFromInternalName("SUB_DbProfile"));
      // Both properties are read by the component's URN string; either may come back null or
      // empty.
      String profileBackupLocation = SsaCommonUtil.getComponentConfigProperty(//
                                                                              profUrn.toString(),//
                                                                              "BackupLocation");
      String profileMetadataLocation = SsaCommonUtil.getComponentConfigProperty(//
                                                                                profUrn.toString(),//
                                                                                "METADATA_FILE");

      // The list holds zero, one or two entries, backup location first and metadata file second.
      List<String> files = new ArrayList<String>();

      if (!SsaCommonUtil.isNullOrEmpty(profileBackupLocation))
      {
        files.add(profileBackupLocation);
      }

      if (!SsaCommonUtil.isNullOrEmpty(profileMetadataLocation))
      {
        files.add(profileMetadataLocation);
      }

      // Written before any deletion, so the job log lists the files even when deletion is skipped.
      writeDebugMsgToJobLog("Following files are associated with the profile:\n" + files + "\n");


      // Deletion is attempted only when both a host and a credential are provided.
      if (!SsaCommonUtil.isNullOrEmpty(hostName) && !SsaCommonUtil.isNullOrEmpty(hostCred))
      {
        // An empty list is passed through, and deleteProfilesFiles returns early for it.
        deleteProfilesFiles(hostName, hostCred, files);//DELETE FROM HOST and credential
      }
    }
    catch(ComponentException e)
    {
      logger.info("Output from the remote operation job for deleting files:\n");
      // Every catch below wraps the cause into a new ProcedureException, appending the cause's
      // message and its string form to the text.
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    catch (TargetException e)
    {
      logger.info("Output from the remote operation job for deleting files:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    catch (SQLException e)
    {
      logger.info("Output from the remote operation job for deleting files:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    catch (ProcedureException e)
    {
      logger.info("Output from the remote operation job for deleting files:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    catch (EMCredentialException e)
    {
      logger.info("Credential Excpetion:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    catch (CommException e)
    {
      logger.info("Output from the remote operation job for deleting files:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    catch (RemoteOperationException e)
    {
      logger.info("Output from the remote operation job for deleting files:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    
    // Reached only when no exception was thrown, so these lines log after deletion has been
    // attempted or skipped.
    writeDebugMsgToJobLog("Host from where the files have to be removed is: " + hostName + "\n");
    writeDebugMsgToJobLog("Named credential to be used is: " + hostCred + "\n");

    // These checks repeat the guard above and only write to the job log.
    if(SsaCommonUtil.isNullOrEmpty(hostName) || SsaCommonUtil.isNullOrEmpty(hostCred))
    {
      writeDebugMsgToJobLog("Either host or the credential or both not provided. Hence skipping file deletion.\n");
      
    }
    else
    {
      writeDebugMsgToJobLog("Checking for files associated with this profile\n");
    
    }
  }

  private void deleteProfilesFiles(String hostName, String credName, List<String> files) throws RemoteOperationException,
                                                                                           CommException, EMCredentialException,
                                                                                           ProcedureException, SQLException,
                                                                                           TargetException
  {
    // Guards deleteFiles, which reads the first element without checking size.
    if (files == null || files.size() == 0)
    {
      logger.info("No files to delete. Skipping file deletion...\n");
      return;
    }

    // Exceptions from the remote run propagate to checkAndDeleteFiles, which wraps them.
    deleteFiles(hostName, credName, files);
  }

  private EMCredentialReference getCredentialRef(String credName) throws EMCredentialException
  {
    EMCredentialReference emCredRef = null;
    // A null or empty credName returns null without creating or saving a reference.
    if (!SsaCommonUtil.isNullOrEmpty(credName))
    {
      String sCredName = null;
      String sCredOwner = null;
      // With a separator, the first part is the credential name and the second part is its owner.
      if (credName.indexOf(CRED_SEP) != -1)
      {
        List<String> credList = SsaCommonUtil.explodeString(credName, CRED_SEP);
        sCredName = credList.get(0);
        sCredOwner = credList.get(1);
      }
      // no owner in the passed credential, so use the execution context user
      else
      {
        sCredName = credName;
        // Without a separator, the current EM user is taken as owner; for example "HOSTCRED" run
        // by user U resolves to owner U.
        sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }
      // create emcred
      emCredRef =
          EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null,
                                                                            EMCredentialObjectFactory.createDefaultActivity());
    }
    // make sure to save the credential reference
    if (null != emCredRef)
    {
      // The reference is saved on the step's connection before being handed to remoteOperation.
      EMSecurityContext.getCredentialService().saveCredentialReference(getConn(), emCredRef);
    }

    return emCredRef;
  }
}
