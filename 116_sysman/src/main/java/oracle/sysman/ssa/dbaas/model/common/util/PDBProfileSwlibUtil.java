/*
 * Finds, lists and deletes SSA user backup PDB template entities in the software library, and
 * removes their backup and metadata files from a host by running generated Perl scripts there.
 * Searches build an AND filter through helper methods that all read the static SearchManager
 * field, so searchProfiles and deleteProfile assign that field before calling them. deleteProfile
 * resolves one entity by name and checks delete privilege. It then removes the entity's files
 * through deleteFiles, its directory through deleteDir, and finally every revision of the entity.
 * The remote steps pass the host control, credential string, script and result to anonymous EMWork
 * callbacks through static fields, and deleteFiles and deleteDir are static synchronized, so they
 * share one class lock.
 */
package oracle.sysman.ssa.dbaas.model.common.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.emd.comm.TargetException;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.beans.SsaSwlibProvisionContext;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.PdbProfileSummaryBean;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class PDBProfileSwlibUtil
{

  private static final Logger logger = Logger.getLogger(PDBProfileSwlibUtil.class);

  /**
   * Separates credential name from owner in a credential string: "HOSTCRED:ADMIN" names credential
   * HOSTCRED owned by ADMIN.
   */
  public static final String CRED_SEP = ":";

  /**
   * Shared search manager. searchProfiles and deleteProfile assign it, and the add*Filter helpers
   * read it, so those helpers depend on one of these methods having run first.
   */
  private static SearchManager sm = null;

  /**
   * A name ending in this suffix makes addEntNameFilter use a pattern match instead of equality;
   * the suffix is stripped before filtering.
   */
  private static final String CONTAINS_MATCH_SUFFIX = ":m";

  /**
   * A name ending in this suffix asks for an equality match; the suffix is stripped before
   * filtering.
   */
  private static final String EQUALS_MATCH_SUFFIX = ":eq";

  /**
   * Credential reference built by getCredentialRef inside its EMWork callback and read back after
   * the callback returns.
   */
  private static EMCredentialReference emCredRef = null;

  /**
   * Credential name parsed from the credential string by deleteFiles, deleteDir and
   * getCredentialRef.
   */
  private static String sCredName = null;

  /**
   * Credential owner parsed from the credential string; the remote callbacks run as this user.
   */
  private static String sCredOwner = null;

  /**
   * Host control created on each call of deleteFiles or deleteDir and used inside their EMWork
   * callbacks.
   */
  private static RemoteCtrl remoteCtrl = null;

  /**
   * Full credential string, including any owner part, that the EMWork callbacks pass to
   * getCredentialRef.
   */
  private static String credentiaName = null;

  /**
   * Command run on the remote host, with the generated Perl script text passed alongside it.
   */
  private static final String PERL_COMMAND = "%perlbin%/perl";

  /**
   * Perl script text generated by deleteFiles or deleteDir for the current remote run.
   */
  private static String script = null;

  /**
   * Result of the last remote run; its exit value decides success after the callback returns.
   */
  private static RemoteOperationResult result = null;

  /**
   * 
   * @param conn
   * @param emUser
   * @throws Exception
   */
  public static void setProvisioningContext(final Connection conn, final String emUser) throws Exception
  {
    // Sets the context only when a connection and a non-empty user are both given; otherwise it
    // returns without doing anything. A failure is logged and rethrown as a plain Exception that
    // does not carry the original cause.
    if (conn != null && !ProvCommonUtil.isNullOrEmpty(emUser)) {
      try {
        ProvisioningRequest.setContext(new SsaSwlibProvisionContext(conn, emUser));
      }
      catch (Exception e) {
        logger.info("Exception occurred while setting Provisioning Context: ");
        throw new Exception("Exception occurred while setting Provisioning Context");
      }
    }
  }

  /**
   * 
   * @param ownerName
   * @param profileName
   * @return
   * @throws ComponentException
   * @throws EntitySearchException
   * @throws PropertyException
   */
  public static List<PdbProfileSummaryBean> searchProfiles(final String ownerName, final String profileName) throws ComponentException,
         EntitySearchException, PropertyException
  {
    List<PdbProfileSummaryBean> profiles = null;
    // Assigns the shared search manager before the add*Filter helpers below read it.
    sm = ComponentManagerFactory.getInstance().getSearchManager();

    // Add component subtype filter
    final List<ComponentSubtype> subtypesList = new ArrayList<ComponentSubtype>(2);
    subtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_DbProfile"));
    final Filter subtypeFilter = sm.createSubTypeFilter(subtypesList);

    // Filtering profiles having DATA_CONTENT_MODE as EXPORT
    final SearchProperty sp = sm.createEntityPropertySearchProperty("DATA_CONTENT_MODE");
    final Filter propFilter = sm.createMatchesFilter(sp, "EXPORT", false);

    // Excluding user initiated profiles
    final SearchProperty spui = sm.createEntityPropertySearchProperty("USER_INITIATED");
    final Filter usrinitFilter = sm.createNotMatchesFilter(spui, String.valueOf(Boolean.TRUE), false);

    // Filtering only READY/ACTIVE profiles
    final List<StateType> stateTypeList = new ArrayList<StateType>(2);
    stateTypeList.add(StateType.READY);
    stateTypeList.add(StateType.ACTIVE);
    final Filter statusFilter = sm.createStatusFilter(stateTypeList);

    final ANDFilter filter = sm.createANDFilter();
    filter.addFilter(subtypeFilter);
    filter.addFilter(usrinitFilter);
    filter.addFilter(statusFilter);

    // Search for user backup PDB templates
    final ANDFilter pdbTemplatefilter = sm.createANDFilter();
    // Restricts results to SUB_PDBTemplate entities whose PDB_TEMPLATE_TYPE is SSA User Backup
    // Fileset. The owner and name filters are added only when those arguments are non-empty.
    addSubTyperFilter(pdbTemplatefilter);
    addEntityPropSearchFilter(pdbTemplatefilter);
    if (!SsaCommonUtil.isNullOrEmpty(ownerName)) {
      // Owner is compared ignoring case.
      addEntOwnerFilter(pdbTemplatefilter, ownerName);
    }

    if (!SsaCommonUtil.isNullOrEmpty(profileName)) {
      // The name may end in ":m" for a pattern match or ":eq" for equality, as handled by
      // addEntNameFilter.
      addEntNameFilter(pdbTemplatefilter, profileName);
    }

    filter.addFilter(propFilter);
    final boolean getLatestRevision = true;
    // Only the latest revision of each matching entity is returned. When the search yields null
    // the method returns null, not an empty list.
    final ComponentSummary[] summaryList = sm.search(pdbTemplatefilter, getLatestRevision);
    if (summaryList != null) {
      profiles = new ArrayList<PdbProfileSummaryBean>(summaryList.length);
      final ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
      for (final ComponentSummary summary : summaryList) {
        final URN urn = summary.getUrn();

        // Loads the full component to read its details and configuration properties; the bean's
        // image id is the component URN as a string.
        final Component comp = compMgr.getComponent(urn);
        final String mode = "PDB_TEMPLATE_TYPE";
        // The bean's category path comes from the summary's parent category URN.
        final PdbProfileSummaryBean bean = new PdbProfileSummaryBean(comp.getDisplayName(), compMgr.getCategoryInternalPath(summary.getParentCategoryUrn()));
        bean.setDescription(comp.getDescription());
        bean.setStatus(comp.getStateType().toString());
        bean.setMaturity(comp.getMaturity().toString());
        bean.setOwnerName(comp.getCreator());
        bean.setImageId(comp.getUrn().toString());

        final PropertyGetter cpd = comp.getConfigurationProperties();
        // The payload location is the path DbaasModelUtil derives from the BackupLocation
        // property, and PDB_SIZE_MB is stored unchanged as the file size string.
        final String fileName = cpd.getAsString("BackupLocation");
        final String filePath = DbaasModelUtil.getFilePath(fileName);
        bean.setProfileCompPayLoadLoc(filePath);
        final String fileNameSize = cpd.getAsString("PDB_SIZE_MB");
        bean.setFileSize(fileNameSize);
        profiles.add(bean);
      }
    }
    return profiles;
  }

  /**
   * 
   * @param profileComponentLoc
   * @param hostCred
   * @param hostTgtName
   * @throws ComponentException
   * @throws PropertyException
   * @throws UrnException
   * @throws Exception
   */
  public static void deleteProfile(final String profileComponentLoc, final String hostCred, final String hostTgtName) throws ComponentException,
         PropertyException, UrnException, Exception
  {
    // Sets the provisioning context from the current execution context's connection and EM user; a
    // SQLException is wrapped together with its cause.
    try {
      ProvisioningRequest.setContext(new SsaSwlibProvisionContext(
             EMExecutionContext.getExecutionContext().getConnection(),
             EMExecutionContext.getExecutionContext().getEMUser()));

    }
    catch (final SQLException e) {
      logger.info("Exception occurred while setting Provisioning Context: ");
      throw new Exception("Exception occurred while setting Provisioning Context", e);
    }

    sm = ComponentManagerFactory.getInstance().getSearchManager();
    final ANDFilter pdbTemplatefilter = sm.createANDFilter();
    addSubTyperFilter(pdbTemplatefilter);
    addEntityPropSearchFilter(pdbTemplatefilter);
    // profileComponentLoc is used as an entity name, so the ":m" and ":eq" suffixes of
    // addEntNameFilter apply. The search is limited to SSA user backup PDB templates.
    addEntNameFilter(pdbTemplatefilter, profileComponentLoc);
    final boolean getLatestRevision = true;
    final ComponentSummary[] summaryList = sm.search(pdbTemplatefilter, getLatestRevision);

    final ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
    String loc = null;
    URN urn = null;
    URN profUrn = null;
    String test = null;

    // When several summaries match, the values from the last one win, and test keeps that entity's
    // internal path for the final delete.
    for (final ComponentSummary summary : summaryList) {
      loc = compMgr.getCategoryInternalPath(summary.getParentCategoryUrn());
      profUrn = summary.getUrn();
      test = compMgr.getComponentInternalPath(profUrn);
    }
    // With no match profUrn stays null, and the delete ends here before any files are touched.
    if (profUrn == null) {
      throw new Exception("No profile found with name '" + profileComponentLoc + "'.");
    }
    String hostName = null;

    // The host name is taken from the host target name first; if that yields nothing, the entity's
    // RefHost property is used below.
    hostName = SsaCommonUtil.getHostNameFromHostTaretName(hostTgtName);

    final Component comp = compMgr.getComponent(profUrn);
    final ComponentState cs = new ComponentState(comp);
    final String profileBackupLocation = SsaCommonUtil.getComponentConfigProperty(profUrn.toString(), "BackupLocation");
    final String profileMetadataLocation = SsaCommonUtil.getComponentConfigProperty(profUrn.toString(), "METADATA_FILE");
    if (SsaCommonUtil.isNullOrEmpty(hostName)) {
      hostName = SsaCommonUtil.getComponentConfigProperty(profUrn.toString(), "RefHost");
    }
    // Collects the backup path and then the metadata path, skipping empty ones, so the first entry
    // is the backup location whenever that is set.
    final List<String> files = new ArrayList<String>();
    if (!SsaCommonUtil.isNullOrEmpty(profileBackupLocation)) {
      files.add(profileBackupLocation);
    }
    if (!SsaCommonUtil.isNullOrEmpty(profileMetadataLocation)) {
      files.add(profileMetadataLocation);
    }

    final EntityPropertyDictionary epd = comp.getEntityPropertyDictionary();
    // The template type is the initial value of the PDB_TEMPLATE_TYPE entity property, and it
    // decides below whether deletion goes ahead.
    final String profType = (String) epd.getType("PDB_TEMPLATE_TYPE").getInitialValue();
    final PropertyGetter pg = cs.getConfigurationProperties();

    // The context is set again before the privilege check and the deletes that follow.
    try {
      ProvisioningRequest.setContext(new SsaSwlibProvisionContext(
             EMExecutionContext.getExecutionContext().getConnection(),
             EMExecutionContext.getExecutionContext().getEMUser()));
    }
    catch (final SQLException e) {
      logger.info("Exception occurred while setting Provisioning Context: ");
      throw new Exception("Exception occurred while setting Provisioning Context", e);
    }

    // check for delete priv
    final boolean hasDelpriv = compMgr.hasDeletePriv(profUrn);
    if (!hasDelpriv) {
      logger.severe("The entity revision '" + profUrn + "' does not exist or user may not have delete privilege on the entity.");
      throw new Exception("The entity revision '" + profUrn + "' does not exist or user may not have delete privilege on the entity.");

    }
    // if it is a user backup profile
    if ("SSA User Backup Fileset".equalsIgnoreCase(profType)) {

      // Delete the files
      if (!SsaCommonUtil.isNullOrEmpty(files) && files.size() > 0) {
        PDBProfileSwlibUtil.deleteProfilesFiles(hostName, hostCred, files);
        // Remove the directory holding the backup
        final String dirName1 = DbaasModelUtil.getFilePath(files.get(0));
        // The directory is the path DbaasModelUtil derives from the first collected file.
        deleteDir(hostName, hostCred, dirName1);

      }
      deleteComponent(compMgr, test);
    }
    else {
      // Any other template type fails without deleting anything.
      throw new Exception("Invalid Property type");
    }
  }

  /**
   * 
   * @param compMgr
   * @param dataCompLoc
   * @throws ComponentException
   */
  public static void deleteDataComp(final ComponentManager compMgr, final String dataCompLoc) throws ComponentException
  {
    // Delegates to deleteComponent, so every revision at that internal path is removed.
    logger.info("Going to delete the data component: " + dataCompLoc);
    deleteComponent(compMgr, dataCompLoc);
  }

  /**
   * 
   * @param compMgr
   * @param compLoc
   * @throws ComponentException
   */
  private static void deleteComponent(final ComponentManager compMgr, final String compLoc) throws ComponentException
  {

    // A SQLException while setting the context is only logged, so the delete still goes ahead.
    try {
      ProvisioningRequest.setContext(new SsaSwlibProvisionContext(
             EMExecutionContext.getExecutionContext().getConnection(),
             EMExecutionContext.getExecutionContext().getEMUser()));
    }
    catch (final SQLException e) {
      logger.info("Exception occurred while setting Provisioning Context: ");
    }

    // An internal path that resolves to no URN deletes nothing. Otherwise each revision returned
    // by getAllRevisions is deleted in turn, and an exception on one revision stops the remaining
    // deletes.
    final URN urn = compMgr.getURNForInternalPath(compLoc);
    if (urn != null) {
      final Component[] comps = compMgr.getAllRevisions(urn);
      if (null != comps && comps.length > 0) {
        for (final Component comp : comps) {
          compMgr.deleteComponent(comp.getUrn());
        }
      }
    }
  }

  // Escapes a value for use inside a double-quoted Perl string literal
  private static String escapePerlString(final String value)
  {
    if (value == null) {
      return null;
    }
    // Backslashes are escaped first so that the backslashes added before quotes, dollar signs and
    // at signs are not doubled. For example a"b$c becomes a\"b\$c, which Perl reads back as the
    // original text without interpolating.
    return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$").replace("@", "\\@");
  }

  /**
   * 
   * @param hostName
   * @param credName
   * @param files
   * @throws RemoteOperationException
   * @throws CommException
   * @throws EMCredentialException
   * @throws ProcedureException
   */
  private static synchronized void deleteFiles(final String hostName, final String credName, final List<String> files) throws RemoteOperationException,
          CommException, EMCredentialException, ProcedureException
  {

    // Form the files string with each files name enclosed in double quotes
    final StringBuffer filesString = new StringBuffer("\"");
    // The first entry is read unconditionally, so files must hold at least one path;
    // deleteProfilesFiles guarantees this. Two paths /x and /y produce the list "/x","/y".
    filesString.append(escapePerlString(files.get(0))).append("\"");
    for (int i = 1; i < files.size(); i++) {
      filesString.append(",\"").append(escapePerlString(files.get(i))).append("\"");
    }

    final StringBuffer input = new StringBuffer();
    input.append("#!/usr/bin/perl\n");
    // The script deletes each path that is a regular file and skips any path that is missing or is
    // not a plain file. A failed unlink makes the script die with a non-zero exit.
    input.append("my @files = (").append(filesString).append(");\n");
    input.append("foreach my $file (@files)\n");
    input.append("{\n");
    input.append("  if(-f $file)\n");
    input.append("  {\n");
    input.append("    print \"Deleting $file\\n\";\n");
    input.append("    unlink $file or die \"Error: Unable to delete $file. $!\";\n");
    input.append("    print \"$file deleted successfully\\n\";\n");
    input.append("  }\n");
    input.append("}\n");
    input.append("exit 0;\n");

    PDBProfileSwlibUtil.script = input.toString();
    final String[] output = new String[1];
    logger.info("Executing this script remotely:\n" + PDBProfileSwlibUtil.script);

    // A new host control is made for each call and kept in a static field so the callback can use
    // it.
    remoteCtrl = new RemoteCtrl(hostName,
            "host");

    PDBProfileSwlibUtil.credentiaName = credName;
    final String command = PDBProfileSwlibUtil.PERL_COMMAND;
    // Parses the owner from the credential string: "NC1:ADMIN" runs as ADMIN, while a string
    // without ':' runs as the current EM user.
    if (!SsaCommonUtil.isNullOrEmpty(credName)) {
      if (credName.indexOf(PDBProfileSwlibUtil.CRED_SEP) != -1) {
        final List<String> credList = SsaCommonUtil.explodeString(credName, PDBProfileSwlibUtil.CRED_SEP);
        PDBProfileSwlibUtil.sCredName = credList.get(0);
        PDBProfileSwlibUtil.sCredOwner = credList.get(1);
      }
      else {
        PDBProfileSwlibUtil.sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }
    }

    try {
      // Runs as the credential owner. Inside the callback, getCredentialRef parses the full
      // credential string again, builds and saves the reference, and the Perl command then runs on
      // the host with the script. Any failure, including one from getCredentialRef, is wrapped in
      // a ProcedureException.
      EMSecurityContext.getSecurityContext().doWorkAsUser(PDBProfileSwlibUtil.sCredOwner, new EMWork() {
        @Override
        public void doWork() throws Exception
        {
          EMExecutionContext.getExecutionContext().getEMUser();
          PDBProfileSwlibUtil.result = PDBProfileSwlibUtil.remoteCtrl.remoteOperation(PDBProfileSwlibUtil.getCredentialRef(PDBProfileSwlibUtil.credentiaName),
                  null, PDBProfileSwlibUtil.PERL_COMMAND, null, PDBProfileSwlibUtil.script, false);

        }
      });
    }
    catch (final Exception e) {
      logger.severe("Output from the remote operation job for deleting files:\n\n" + e.getMessage() + e);
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    // An exit value of 0 counts as success; any other value logs the script output and throws.
    if (PDBProfileSwlibUtil.result != null && PDBProfileSwlibUtil.result.getExitVal() == 0) {
      PDBProfileSwlibUtil.logger.severe("Output from the remote operation job for deleting files:\n" + PDBProfileSwlibUtil.result.getOutput() +
             "\n");
    }
    else {
      logger.info("Output from the remote operation job for deleting files:\n" + PDBProfileSwlibUtil.result.getOutput() + "\n");
      throw new ProcedureException("Failed to delete files.");
    }

    logger.severe("Files deleted successfully.\n");

  }

  /**
   * 
   * @param hostName
   * @param credName
   * @param files
   * @throws RemoteOperationException
   * @throws CommException
   * @throws EMCredentialException
   * @throws ProcedureException
   * @throws SQLException
   * @throws TargetException
   */
  private static void deleteProfilesFiles(final String hostName, final String credName, final List<String> files)
    throws RemoteOperationException, CommException, EMCredentialException, ProcedureException, SQLException, TargetException
  {

    // A null or empty list returns without contacting the host, so deleteFiles always has a first
    // entry to read.
    if (files == null || files.size() == 0) {
      logger.severe("No files to delete. Skipping file deletion...\n");
      return;
    }

    // Delete all the files
    PDBProfileSwlibUtil.deleteFiles(hostName, credName, files);

  }

  /**
   * 
   * @param hostName
   * @param hostCred
   * @param profLoc
   * @throws PAFException
   */

  public static void checkAndDeleteFiles(final String hostName, final String hostCred, final String profLoc) throws PAFException
  {
    PDBProfileSwlibUtil.logger.info("Host from where the files have to be removed is: " + hostName + "\n");
    PDBProfileSwlibUtil.logger.info("Named credential to be used is: " + hostCred + "\n");
    // Both host and credential are required; when either is empty the method logs and returns
    // without error.
    if (SsaCommonUtil.isNullOrEmpty(hostName) || SsaCommonUtil.isNullOrEmpty(hostCred)) {
      PDBProfileSwlibUtil.logger
             .info("Either host or the credential or both not provided. Hence skipping file deletion.\n");
      return;
    }

    PDBProfileSwlibUtil.logger.info("Checking for files associated with this profile\n");

    // Get all the associated files
    ComponentManager compMgr = null;

    try {
      compMgr = ComponentManagerFactory.getInstance().getComponentManager();

      // profLoc is an internal path that is resolved directly to a URN, whereas deleteProfile
      // searches by name.
      final URN urn = compMgr.getURNForInternalPath(profLoc);
      final Component comp = compMgr.getComponent(urn);
      final URN profUrn = comp.getUrn();
      comp.getSubtype().equals(comp.getType().getSubtypeFromInternalName("SUB_DbProfile"));
      final String profileBackupLocation =
             SsaCommonUtil.getComponentConfigProperty(profUrn.toString(), "BackupLocation");
      final String profileMetadataLocation = SsaCommonUtil.getComponentConfigProperty(profUrn.toString(), "METADATA_FILE");

      // Only files are removed here; unlike deleteProfile, this method leaves the directory and
      // the entity in place.
      final List<String> files = new ArrayList<String>();
      if (!SsaCommonUtil.isNullOrEmpty(profileBackupLocation)) {
        files.add(profileBackupLocation);
      }

      if (!SsaCommonUtil.isNullOrEmpty(profileMetadataLocation)) {
        files.add(profileMetadataLocation);
      }

      PDBProfileSwlibUtil.logger
             .info("Following files are associated with the profile:\n" + files + "\n");

      // Delete all the files
      deleteProfilesFiles(hostName, hostCred, files);
    }
    catch (final ComponentException e) {
      PDBProfileSwlibUtil.logger.info("Output from the remote operation job for deleting files:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    catch (final TargetException e) {
      PDBProfileSwlibUtil.logger.info("Output from the remote operation job for deleting files:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    catch (final SQLException e) {
      PDBProfileSwlibUtil.logger.info("Output from the remote operation job for deleting files:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    catch (final ProcedureException e) {
      PDBProfileSwlibUtil.logger.info("Output from the remote operation job for deleting files:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    catch (final EMCredentialException e) {
      PDBProfileSwlibUtil.logger.info("Credential Excpetion:\n");
      PDBProfileSwlibUtil.logger.severe("Credential Excpetion:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    catch (final CommException e) {
      PDBProfileSwlibUtil.logger.info("Output from the remote operation job for deleting files:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    catch (final RemoteOperationException e) {
      PDBProfileSwlibUtil.logger.info("Output from the remote operation job for deleting files:\n");
      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
  }

  /**
   * 
   * @param credName
   * @return
   * @throws EMCredentialException
   * @throws ProcedureException
   */
  private static EMCredentialReference getCredentialRef(final String credName) throws EMCredentialException, ProcedureException
  {
    final EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    // Cleared first, so an empty credential string returns null instead of the previous call's
    // reference.
    PDBProfileSwlibUtil.emCredRef = null;

    if (!SsaCommonUtil.isNullOrEmpty(credName)) {
      // A string containing ':' gives both name and owner, as in "NC1:ADMIN". Otherwise the whole
      // string is the name and the owner is the current EM user.
      if (credName.indexOf(PDBProfileSwlibUtil.CRED_SEP) != -1) {
        final List<String> credList = SsaCommonUtil.explodeString(credName, PDBProfileSwlibUtil.CRED_SEP);
        PDBProfileSwlibUtil.sCredName = credList.get(0);
        PDBProfileSwlibUtil.sCredOwner = credList.get(1);
      }
      else {
        PDBProfileSwlibUtil.sCredName = credName;
        PDBProfileSwlibUtil.sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }

      try {
        // The named credential is looked up while running as its owner.
        sc.doWorkAsUser(PDBProfileSwlibUtil.sCredOwner, new EMWork() {
          @Override
          public void doWork() throws Exception
          {
            PDBProfileSwlibUtil.emCredRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(PDBProfileSwlibUtil.sCredOwner,
                   PDBProfileSwlibUtil.sCredName, null,
                   EMCredentialObjectFactory.createDefaultActivity());

          }
        });
      }
      catch (final Exception e) {
        throw new ProcedureException("Error while fetching credential reference for  " + credName, e);
      }
    }
    // A reference that was built is saved through the credential service, on the execution
    // context's connection, before it is returned.
    if (null != PDBProfileSwlibUtil.emCredRef) {
      // Save the credentail object
      try {
        EMSecurityContext.getCredentialService().saveCredentialReference(EMExecutionContext.getExecutionContext().getConnection(),
                  PDBProfileSwlibUtil.emCredRef);
      }
      catch (final SQLException e) {
        throw new ProcedureException("Error while saving credential reference for " + credName, e);
      }
    }

    return PDBProfileSwlibUtil.emCredRef;
  }

  /**
   * Searches the components whose given basic property equals the profile name.
   *
   * @param profileName
   * @param bp
   * @return
   * @throws EntitySearchException
   * @throws ComponentException
   */
  private static ComponentSummary[] searchProfileDetais(final String profileName, final BasicPropertiesEnum bp) throws EntitySearchException,
          ComponentException
  {
    // Uses a local search manager rather than the shared field. It returns every latest-revision
    // summary whose given basic property equals profileName exactly.
    final SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
    final SearchProperty sp = sm.createSearchProperty(bp);
    final Filter f = sm.createEqualsFilter(sp, profileName);
    final boolean getLatestRevision = true;
    final ComponentSummary[] summaryList = sm.search(f, getLatestRevision);
    final ComponentManager compMgr = ComponentManagerFactory.getInstance().getComponentManager();
    String loc = null;
    URN urn = null;
    URN profUrn = null;

    for (final ComponentSummary summary : summaryList) {
      loc = compMgr.getCategoryInternalPath(summary.getParentCategoryUrn());
      profUrn = summary.getUrn();

    }
    return summaryList;

  }

  /**
   * Method Name : addEntOwnerFilter
   *
   * @param andFilter
   * @param entityOwner
   */
  private static void addEntOwnerFilter(final ANDFilter andFilter, final String entityOwner)
  {
    // Reads the shared search manager, which must already be assigned.
    final SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
    final Filter f = sm.createEqualsFilterIgnoreCase(sp, entityOwner);
    andFilter.addFilter(f);
  }

  /**
   * Method Name : addEntNameFilter
   *
   * @param andFilter
   * @param entityName
   */
  private static void addEntNameFilter(final ANDFilter andFilter, String entityName)
  {
    boolean exactMatch = true;
    // entity pattern matching
    final int nameLen = entityName.length();
    // Suffixes are checked only when the name is longer than two characters. "prof:m" becomes a
    // pattern match on "prof", "prof:eq" an equality match on "prof", and "prof" stays an equality
    // match. A bare ":m" is matched exactly as written.
    if (nameLen > CONTAINS_MATCH_SUFFIX.length()) {
      if (entityName.endsWith(CONTAINS_MATCH_SUFFIX)) {
        exactMatch = false;
        entityName = entityName.substring(0, (nameLen - CONTAINS_MATCH_SUFFIX.length()));
      }
      else if (entityName.endsWith(EQUALS_MATCH_SUFFIX)) {
        exactMatch = true;
        entityName = entityName.substring(0, (nameLen - EQUALS_MATCH_SUFFIX.length()));
      }
      else {
        exactMatch = true;
      }

    }

    final SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
    Filter f = null;
    if (exactMatch) {
      f = sm.createEqualsFilter(sp, entityName);
    }
    else {
      f = sm.createMatchesFilter(sp, entityName, false);
    }

    andFilter.addFilter(f);
  }

  /**
   * Method Name : addSubTyperFilter
   *
   * @param andFilter
   * @throws ComponentException
   */
  private static void addSubTyperFilter(final ANDFilter andFilter) throws ComponentException
  {
    final SearchProperty sp = sm.createEntityPropertySearchProperty("DATA_CONTENT_MODE");

    final List<ComponentSubtype> pdbTemplatesubtypesList = new ArrayList<ComponentSubtype>(1);
    // Limits results to SUB_PDBTemplate components.
    pdbTemplatesubtypesList.add(ComponentType.COMPONENT.getSubtypeFromInternalName("SUB_PDBTemplate"));
    final Filter subtypePDB = sm.createSubTypeFilter(pdbTemplatesubtypesList);
    andFilter.addFilter(subtypePDB);
  }

  /**
   * Method Name : addEntityPropSearchFilter
   *
   * @param andFilter
   */
  private static void addEntityPropSearchFilter(final ANDFilter andFilter)
  {
    final SearchProperty sp = sm.createEntityPropertySearchProperty("PDB_TEMPLATE_TYPE");

    final List<String> stringValues = new ArrayList<String>();
    // Keeps only entities whose PDB_TEMPLATE_TYPE is in this one-element list.
    stringValues.add("SSA User Backup Fileset");
    final Filter f = sm.createStringInFilter(sp, stringValues);
    andFilter.addFilter(f);
  }

  /**
   * 
   * @param hostName
   * @param credName
   * @param dirName
   * @throws RemoteOperationException
   * @throws CommException
   * @throws ProcedureException
   */
  private static synchronized void deleteDir(final String hostName, final String credName, final String dirName) throws RemoteOperationException,
          CommException, ProcedureException
  {

    PDBProfileSwlibUtil.credentiaName = credName;

    final StringBuffer input = new StringBuffer();

    input.append("#!/usr/bin/perl \n");
    input.append("use File::Path;\n");
    input.append("use File::Spec;\n");
    input.append("use File::Basename;\n");
    // The directory path is escaped into a double-quoted Perl string. rmtree runs only when the
    // path is an existing directory, so a missing directory still exits with 0.
    input.append("my $dirN = \"" + escapePerlString(dirName) + "\"; \n");
    input.append("rmtree( $dirN ) or die \"can not delete $dirN\" if -d $dirN;\n");
    input.append("exit 0; \n");

    PDBProfileSwlibUtil.script = input.toString();
    final String[] output = new String[1];

    PDBProfileSwlibUtil.remoteCtrl = new RemoteCtrl(hostName,
            "host");
    // Owner parsing works as in deleteFiles, and the callback below again hands the full
    // credential string to getCredentialRef.
    if (!SsaCommonUtil.isNullOrEmpty(credName)) {
      if (credName.indexOf(PDBProfileSwlibUtil.CRED_SEP) != -1) {
        final List<String> credList = SsaCommonUtil.explodeString(credName, PDBProfileSwlibUtil.CRED_SEP);
        PDBProfileSwlibUtil.sCredName = credList.get(0);
        PDBProfileSwlibUtil.sCredOwner = credList.get(1);
      }
      else {
        PDBProfileSwlibUtil.sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }
    }

    // Run the perl script remotely as the credential owner
    try {
      // A failure inside the callback becomes a ProcedureException whose message refers to files
      // rather than the directory.
      EMSecurityContext.getSecurityContext().doWorkAsUser(PDBProfileSwlibUtil.sCredOwner, new EMWork() {
        @Override
        public void doWork() throws Exception
        {
          EMExecutionContext.getExecutionContext().getEMUser();
          PDBProfileSwlibUtil.result = PDBProfileSwlibUtil.remoteCtrl.remoteOperation(PDBProfileSwlibUtil.getCredentialRef(PDBProfileSwlibUtil.credentiaName),
                  null, PDBProfileSwlibUtil.PERL_COMMAND, null, PDBProfileSwlibUtil.script, false);

        }
      });
    }

    catch (final Exception e) {

      PDBProfileSwlibUtil.logger.severe("Output from the remote operation job for deleting files:\n\n" + e.getMessage() + e);

      throw new ProcedureException("Failed to delete files." + e.getMessage() + e);
    }
    // An exit value of 0 counts as success; otherwise the output is logged and a
    // ProcedureException naming the directory is thrown.
    if (PDBProfileSwlibUtil.result != null && PDBProfileSwlibUtil.result.getExitVal() == 0) {
      PDBProfileSwlibUtil.logger.severe("Output from the remote operation job for deleting files:\n" + PDBProfileSwlibUtil.result.getOutput() +
             "\n");
    }
    else {
      PDBProfileSwlibUtil.logger.info("Can not delete dir:\n" + PDBProfileSwlibUtil.result.getOutput() + "\n");
      throw new ProcedureException("Failed to delete directory " + dirName);
    }
    PDBProfileSwlibUtil.logger.severe("Directory Deleted successfully.\n");
  }

}
