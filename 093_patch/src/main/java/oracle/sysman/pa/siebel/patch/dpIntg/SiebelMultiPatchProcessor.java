/*
 * Collects the patch packages for all targets into one bag and hands it to OPlan. For each target,
 * the platform code decides the Windows flag and the path separator. For each patch of that
 * target, the processor ensures a URN, opens the stored patch zip and looks up the stage options
 * and Oracle home target name. It then picks a credential, resolves the stage location and builds
 * a package whose path is the stage location plus the patch ID. getPatchZipStream reads the patch
 * component through the software library component manager. The OPlan access receives the bag only
 * after every target has been handled.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import model.SystemInstance;
import model.patchmodel.PatchPackage;

import oracle.oplan.sdk.OPlanAccess;
import oracle.oplan.sdk.patch.PatchPackageFactory;
import oracle.oplan.sdk.patch.PatchPackagesBag;
import oracle.oplan.siebel.intg.SiebelOplanIntgFactory;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.MultiPatchProcessor;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.SystemInstanceProcessor;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.OptionData;
import oracle.sysman.emInternalSDK.core.patch.dpIntg.impl.MultiPatchProcessorImpl;
import oracle.sysman.emInternalSDK.core.patch.util.ComponentUtil;
import oracle.sysman.emInternalSDK.core.patch.util.PCUtilities;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.swlib.storage.StorageException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.pa.siebel.patch.PatchSiebelUtils;

public class SiebelMultiPatchProcessor implements MultiPatchProcessor {
	private Logger LOGGER = Logger.getLogger(SiebelMultiPatchProcessor.class);

	public void process(SystemInstance targetConfig, Map<Target, List<Patch>> targetToPatch, OPlanAccess oplanAccess, DeploymentOption options,
			OptionData.OperationType op, SystemInstanceProcessor sysInstProcessor) throws SQLException, ComponentException, Exception {
		LOGGER.fine("Inside SiebelMultiPatchProcessor process");

		Connection conn = PCHelper.getConnection();
		// One factory and bag are shared across all targets, so the bag ends up holding the
		// packages of every target.
		PatchPackageFactory pkgFactory = PatchPackageFactory.getInstance(new SiebelOplanIntgFactory());
		PatchPackagesBag patchBag = pkgFactory.getPatchPackageBagInstance();

		for (Target target : targetToPatch.keySet()) {
			String platform = target.getPlatform();
			
			// Only platform code "912" is treated as Windows, which switches the separator to a
			// backslash.
			boolean onWindows = "912".equalsIgnoreCase(platform);
			String FileSep = onWindows ? "\\" : "/";
			
			// Set again for each target, so after the loop the access object holds the flag of the
			// last target processed.
			oplanAccess.setTargetOnWindows(onWindows);
			
			// Get the patch package of each patch and add it to the patch package bag.
			for (Patch patch : targetToPatch.get(target)) {
				
				// A patch without a URN has one looked up for the current EM user and stored on
				// the patch, so later steps can read it.
				if (patch.getUrn() == null) {
					String emUser = PAUtils.getEMUser(conn);
					URN patchUrns = PAUtils.getPatchURN(patch, conn, emUser);
					patch.setUrn(patchUrns);
				}
				
				ZipInputStream patchStream = getPatchZipStream(conn, patch.getUrn());
				// Both stage options are required and are read again for every patch, though they
				// come from the common options shared by all targets.
				Option stageLocOpt = SiebelPatchDeployment.getRequiredOption(options.getCommonOptions(),
						"StageLocation");
				Option isStageEnabled = SiebelPatchDeployment.getRequiredOption(options.getCommonOptions(),
						"StagePatches");
				String OracleHome1 = PatchSiebelUtils.getOracleHomeTargetName(conn,
						target.getOracleHome().getHostName(), target.getOracleHome().getOracleHomePath());

				Object o = null; 
				// The loop does not stop at a match, so if several HomeCreds_Normal entries have
				// GUIDs, the last one wins.
				for (CredentialInfo credential : target.getOracleHome().getHomeCreds()) {
					if (credential != null) {
						if (credential.getUsage().equals("HomeCreds_Normal")) {
							if (credential.getCredentialGUID() != null) {
								o= EMSecurityContext.getCredentialService().getCredentialReference(credential.getCredentialGUID());
							}
						}
					}
				}
				// Fall back to the preferred host credentials of the Oracle home
				if (o == null) {
					// When no usable home credential was listed, the Oracle home target's
					// preferred normal host credentials are used.
					o = PCUtilities.getCredentialReferenceFromPrefCreds("HostCredsNormal", OracleHome1, "oracle_home");
				}
				String patchLocation = PatchSiebelUtils.setNewPatchStageLocations(conn, (EMCredentialReference) o, patch, stageLocOpt.getValue(), onWindows,
				Boolean.parseBoolean(isStageEnabled.getValue()));
				// The package path is the stage location joined with the patch ID by the target's
				// separator, for example "/stage" and "12345" give "/stage/12345" off Windows.
				PatchPackage patPkg = MultiPatchProcessorImpl.getPatchPackageFromZip(pkgFactory, patchStream, patchLocation + FileSep + patch.getPatchID());
				patchBag.add(patPkg);
				// Each added package becomes the primary one in turn, so the last patch of the
				// last target processed stays primary.
				patchBag.setPrimaryPatchPackage(patPkg);
			}
		}
		oplanAccess.setPatches(patchBag);
	}

	// Opens the main file of the patch component as a zip stream
	public static ZipInputStream getPatchZipStream(Connection conn, URN urn) throws SQLException, ComponentException,
			StorageException {

		// The ComponentUtil instance is not kept; afterwards only its static COMP_FACTORY field is
		// read.
		String emUser = PAUtils.getEMUser(conn);
		new ComponentUtil(conn, emUser);
		ComponentManagerFactory compFactory = ComponentUtil.COMP_FACTORY;

		ZipInputStream zipIS = null;
		ComponentManager compMgr = compFactory.getComponentManager();
		Component patchComp = compMgr.getComponent(urn);
		FileSet patchFileSet = patchComp.getFileSet();
		if (patchFileSet.canRetrieveInputStream()) {
			Iterator<FileEntry> filesIter = patchFileSet.getFileEntries().iterator();
			FileEntry fe = null;
			// Stops at the first entry marked as the main file; if none is marked, fe is left at
			// the last entry.
			while (filesIter.hasNext()) {
				fe = filesIter.next();
				if (fe.isMainFile()) {
					break;
				}
			}
			zipIS = new ZipInputStream(fe.getInputStream());
			return zipIS;

		} else {
			// Null is returned when the file set cannot give an input stream.
			return null;

		}
	}
}
