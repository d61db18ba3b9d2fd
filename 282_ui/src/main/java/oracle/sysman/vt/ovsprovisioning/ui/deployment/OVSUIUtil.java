/*
 * Copies stored software-library component settings into the page models of a server provisioning
 * UI, and offers helpers for EL lookup, Faces messages and resource-bundle text. Each component
 * reader calls getConfigurationProperties on a ComponentState and casts named entries to lists of
 * maps. It builds OS users, certificates, disk profiles, RAIDs, volume groups or network
 * interfaces from them, then sets them on the given model or appends them to it.
 * getComponentStateFromURN installs a provisioning context before querying the component manager,
 * so that library can reach the current execution context's connection and user. Component and
 * property failures are logged and shown in an error dialog, while other exceptions are logged and
 * rethrown as EMSystemException.
 */
package oracle.sysman.vt.ovsprovisioning.ui.deployment;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.RpmRepository;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.BondingMode;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.ConfigTypes;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.FileSystemType;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.HardDiskProfile.PartitionConfiguration;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.InterfaceTypes;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.LVGConfiguration;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.NetworkInterface;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.OperatingSystemUser;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidConfiguration;
import oracle.sysman.emInternalSDK.core.provbmp.common.api.RaidLevel;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.core.provbmp.common.rb.BmpLogRBMsg;
import oracle.sysman.emInternalSDK.core.provbmp.common.util.CommonUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.properties.PropertyException;
import oracle.sysman.emSDK.swlib.component.properties.PropertyGetter;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

/** OVSUIUtil Utility class for utility methods
 * 
 */

public class OVSUIUtil {

	/**
	 * Class-wide logger used by every error branch below, always with a message key or the
	 * exception's own message as text.
	 */
	private static Logger logger = Logger
			.getLogger(OVSUIUtil.class.getName());
	/**
	 * Created once at class load and shared by all callers;
	 * setNetworkCompStateToNetworkTargetModel asks it for an admin manager for each interface that
	 * uses a network profile.
	 */
	private static AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory
			.getInstance();

	/**
	 * Resolves a value by building an EL expression around the name, so "bean" gives "#{bean}"
	 * and, with isPageScope true, "#{pageFlowScope.bean}". Any failure, including no current
	 * FacesContext outside a Faces request, is logged and rethrown as EMSystemException.
	 */
	public static Object getRegisteredObject(String name, boolean isPageScope) {
		String expression = "";
		if (!isPageScope) {
			expression = "#{" + name + "}";
		} else {
			expression = "#{pageFlowScope." + name + "}";
		}

		try {
			FacesContext facesContext = FacesContext.getCurrentInstance();
			ExpressionFactory ef = facesContext.getApplication()
					.getExpressionFactory();
			ValueExpression ve = ef.createValueExpression(
					facesContext.getELContext(), expression, Object.class);
			return ve.getValue(facesContext.getELContext());
		} catch (Exception e) {
			// The log entry carries only the key; the user-facing text comes from the same key in
			// the BmpLogRBMsg bundle for the client locale, with null arguments so no placeholder
			// is filled.
			logger.log(Level.SEVERE, "EM_03406", e);
			String message = getLocalizedMessage(
					BmpLogRBMsg.class.getName(),
					"EM_03406", null,
					AdfUtil.getClientLocale());
			throw new EMSystemException(MessageType.ERROR,
					new LocalizedMessage(message), new LocalizedMessage(
							message), e);
		}
	}

	public static void DeployedImageToUIBean(OVSProvisionPageModel bmpProvBean) {
		bmpProvBean.getTgtPageModel();
		bmpProvBean.getDeployPageModel();
	}

	/**
	 * Queues an error-severity message with no client id, so it goes to the page's global
	 * messages; the summary is null and msg becomes the detail.
	 */
	public static void showMessage(String msg) {
		FacesMessage message = null;
		FacesContext facesContext = FacesContext.getCurrentInstance();
		message = new FacesMessage(FacesMessage.SEVERITY_ERROR, null, msg);
		facesContext.addMessage(null, message);
	}

	/**
	 * Same as the single-argument form, but the caller picks the severity.
	 */
	public static void showMessage(String msg,
			FacesMessage.Severity severity) {
		FacesMessage message = null;
		FacesContext facesContext = FacesContext.getCurrentInstance();
		message = new FacesMessage(severity, null, msg);
		facesContext.addMessage(null, message);
	}

	/**
	 * Reads the key from the fixed UI bundle for the locale and fills its placeholders, so pattern
	 * "Disk {0} failed" with args {"sda"} yields "Disk sda failed". A missing key makes getString
	 * throw MissingResourceException. With null args, MessageFormat leaves placeholders as literal
	 * text like "{0}".
	 */
	public static String getLocalizedMessage(String key, String[] args,
			Locale locale) {
		ResourceBundle bundle = ResourceBundle.getBundle(
				"oracle.sysman.core.bmp.ui.CoreBmpUiMsg", locale);
		String localizedMessage = bundle.getString(key);
		MessageFormat mformat = new MessageFormat(localizedMessage);
		return mformat.format(args);
	}

	/**
	 * Same formatting, but the caller names the bundle; every error path in this class passes the
	 * BmpLogRBMsg class name with null args.
	 */
	public static String getLocalizedMessage(String bundle, String key,
			String[] args, Locale locale) {
		ResourceBundle rb = ResourceBundle.getBundle(bundle, locale);
		String localizedMessage = rb.getString(key);
		MessageFormat mformat = new MessageFormat(localizedMessage);
		return mformat.format(args);
	}

	/**
	 * Registers on ProvisioningRequest an anonymous ProvisionContext backed by EMExecutionContext;
	 * getComponentStateFromURN calls this first so the software library can open repository
	 * connections and identify the caller.
	 */
	public static void setSwLibContext() {
		ProvisionContext provContext = new ProvisionContext() {
			// Captured once when the context object is built, so later calls use the execution
			// context of the thread that ran setSwLibContext.
			EMExecutionContext emContext = EMExecutionContext
					.getExecutionContext();

			public Connection getRepositoryConnection() {
				try {
					return emContext.getConnection();
				} catch (SQLException sqe) {
					// A SQLException is not passed on: it is logged, shown in an error dialog, and
					// null is returned as the connection.
					logger.log(Level.SEVERE, "EM_03353", sqe);
					String message = getLocalizedMessage(
							BmpLogRBMsg.class.getName(),
							"EM_03353", null,
							AdfUtil.getClientLocale());
					AdfUtil.showMessageDialog(
							AdfUtil.MESSAGE_TYPE.ERROR, message, message);
					return null;
				}
			}

			public String getCallerUsername() {
				return emContext.getEMUser();
			}

			public void setRollbackOnly() {
			}
		};
		ProvisioningRequest.setContext(provContext);
	}

	public static List getCredsetList() {
		return CommonUtil.getCredsetList();
	}

	public static List getCredtypeList() {
		return CommonUtil.getCredtypeList();
	}

	/**
	 * Fills the OS image bean from OVS_ properties. Each password is also copied into its
	 * confirmation field, so the form starts with matching entries. A missing list property causes
	 * a NullPointerException in the loops, which the generic catch rethrows as EMSystemException.
	 */
	public static void setOSCompStateToBean(ComponentState compState,
			OSImageBean osImageBean) {
		try {
			// Retrieve the configuration properties of the component
			PropertyGetter ps = compState.getConfigurationProperties();

			// Setting the selected time zone
			osImageBean.setTimeZoneSelected(ps.getAsString("OVS_TimeZone"));
			// Setting root password
			osImageBean.setRootPassword(ps.getAsString("OVS_RootPassword"));
			osImageBean
					.setConfirmRootPassword(ps.getAsString("OVS_RootPassword"));
			// Setting ovm agent password
			osImageBean.setOvmAgentPassword(ps
					.getAsString("OVS_OVM_AGENT_PASSWORD"));
			osImageBean.setConfirmOvmAgentPassword(ps
					.getAsString("OVS_OVM_AGENT_PASSWORD"));

			// Setting the osuser list.
			List<Map> osUserList = (List<Map>) ps.get("OVS_OSUSERLIST");
			ArrayList<OperatingSystemUser> osUserBeanList = new ArrayList<OperatingSystemUser>();
			// Each map becomes a new OperatingSystemUser; a key absent from the map leaves that
			// user field null, and the finished list replaces the bean's users.
			for (Map osUser : osUserList) {
				OperatingSystemUser user = new OperatingSystemUser();
				user.setUsername((String) osUser.get("OVS_USERNAME"));
				user.setPassword((String) osUser.get("OVS_PASSWORD"));
				user.setPrimaryGroup((String) osUser.get("OVS_PRIMARYGROUP"));
				user.setAdditionalGroups((String) osUser
						.get("OVS_ADDITIONALGROUPS"));
				user.setSudoOptionSelected((String) osUser.get("OVS_SUDO"));
				osUserBeanList.add(user);
			}
			osImageBean.setOsUsers(osUserBeanList);

			// Setting the remaining OS properties
			osImageBean.setNFS(ps.getAsString("OVS_NFS"));
			osImageBean.setNIS(ps.getAsString("OVS_NIS"));
			osImageBean.setNTP(ps.getAsString("OVS_NTP"));
			osImageBean.setKernelParams(ps.getAsString("OVS_SYSCTL"));

			osImageBean.setInitab(ps.getAsString("OVS_INITTAB"));
			osImageBean.setFirewall(ps.getAsString("OVS_FIREWALL"));
			osImageBean.setPostSection(ps.getAsString("OVS_POST_SECTION"));
			osImageBean
					.setFirstBootScript(ps.getAsString("OVS_FIRST_BOOT_SECTION"));
			// The stored string is parsed as an int, so "1024" gives 1024; an absent or
			// non-numeric value throws NumberFormatException, which ends in the generic catch.
			osImageBean.setDom0Memory((Integer.parseInt(ps
					.getAsString("OVS_DOM0_MEMORY"))));

			osImageBean.setAcpiSelected(ps.getAsString("OVS_ACPI"));

			// Setting HTTPS Certificates.
			List<Map> httpsCertificateList = (List<Map>) ps
					.get("OVS_HTTPS_CERTIFICATES_LIST");
			// Certificates are appended to the list the bean already holds rather than replacing
			// it, so a second call on the same bean adds the entries again.
			for (Map httpsCertificateMap : httpsCertificateList) {
				OSImageBean.HttpCertificate httpsCertificate = osImageBean.new HttpCertificate();
				httpsCertificate.setName((String) httpsCertificateMap
						.get("OVS_HTTPCERTIFICATE_NAME"));
				httpsCertificate.setValue((String) httpsCertificateMap
						.get("OVS_HTTPCERTIFICATE_VALUE"));
				osImageBean.getHttpsCertificates().add(httpsCertificate);
			}

			osImageBean
					.setFirstBootScript(ps.getAsString("OVS_FIRST_BOOT_SECTION"));

		} catch (ComponentException ce) {
			// Component and property failures only log and show the EM_03351 dialog; the method
			// then returns normally with whatever fields were set before the failure.
			logger.log(Level.SEVERE, "EM_03351", ce);
			String message = getLocalizedMessage(
					BmpLogRBMsg.class.getName(),
					"EM_03351", null,
					AdfUtil.getClientLocale());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
					message);
		} catch (PropertyException pe) {
			logger.log(Level.SEVERE, "EM_03351", pe);
			String message = getLocalizedMessage(
					BmpLogRBMsg.class.getName(),
					"EM_03351", null,
					AdfUtil.getClientLocale());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
					message);
		} catch (Exception e) {
			// Any other failure, such as a bad cast or a parse error, is logged and rethrown as
			// EMSystemException, ending the request's processing of this method.
			logger.log(Level.SEVERE, "EM_03406", e);
			String message = getLocalizedMessage(
					BmpLogRBMsg.class.getName(),
					"EM_03406", null,
					AdfUtil.getClientLocale());
			throw new EMSystemException(MessageType.ERROR,
					new LocalizedMessage(message), new LocalizedMessage(
							message), e);
		}
	}

	/**
	 * Rebuilds the disk layout in dependency order: one HardDiskProfile per disk with its
	 * partitions, then RAIDs that reference partitions, then volume groups that reference
	 * partitions and RAIDs. If DISK_HardDisks is empty, none of the three is set on the bean.
	 */
	public static void setDiskCompStateToBean(ComponentState compState,
			DiskLayoutModel diskBean) {
		try {
			// Retrieve the configuration properties of the component
			PropertyGetter props = compState.getConfigurationProperties();
			// Disk Configuration
			ArrayList hardDiskConf = (ArrayList) props.get("DISK_HardDisks");
			ArrayList partitionConf = (ArrayList) props.get("DISK_Partitions");

			if (hardDiskConf.size() > 0) {
				HashMap hardDiskProfile = new HashMap();
				// gPartsions from every disk collect here; RAID and volume-group entries are later
				// matched against this pool.
				List<PartitionConfiguration> gParts = new ArrayList<PartitionConfiguration>();
				List<RaidConfiguration> gRaids = new ArrayList<RaidConfiguration>();
				ArrayList<HardDiskProfile> hdpList = new ArrayList<HardDiskProfile>();

				for (int i = 0; i < hardDiskConf.size(); i++) {
					HashMap hdd = (HashMap) hardDiskConf.get(i);
					String deviceName = (String) hdd
							.get("DISK_DiskDeviceName");
					Long deviceSize = (Long) hdd.get("DISK_MaxDiskSize");
					hardDiskProfile.put(deviceName, deviceSize);
					HardDiskProfile hdp = new HardDiskProfile();
					// Long sizes are narrowed with intValue, so a value above Integer.MAX_VALUE
					// wraps to a different int.
					hdp.setCapacity(deviceSize.intValue());
					hdp.setDeviceName(deviceName);
					// The whole partition list is scanned for each disk and matched on
					// DISK_DiskDeviceName; with disks sda, sdb and partitions on sda, sda, sdb,
					// sda gets two partitions and sdb one.
					if (partitionConf.size() > 0) {
						for (int j = 0; j < partitionConf.size(); j++) {
							HashMap partition = (HashMap) partitionConf.get(j);
							String pDeviceName = (String) partition
									.get("DISK_DiskDeviceName");
							if (deviceName.equals(pDeviceName)) {
								Long pDeviceSize = (Long) partition
										.get("DISK_PartitionSize");
								String pMountPoint = (String) partition
										.get("DISK_MountPoint");
								String pFileSysType = (String) partition
										.get("DISK_FileSysType");
								String partID = (String) partition
										.get("DISK_PartitionID");
								String growable = (String) partition
										.get("DISK_Growable");
								String generatedDevice = (String) partition
										.get("DISK_GenDeviceName");

								PartitionConfiguration p = hdp.new PartitionConfiguration();
								p.setGeneratedDeviceName(generatedDevice);
								p.setDeviceName(deviceName);
								p.setMountPoint(pMountPoint);
								p.setSize(pDeviceSize.intValue());
								p.setFileSystemtype(FileSystemType
										.getFromString(pFileSysType));
								p.setId(partID);
								// Only the exact string "--grow" marks a partition growable; any
								// other value, including null, gives false.
								if ("--grow".equals(growable)) {
									p.setGrowable(true);
								} else {
									p.setGrowable(false);
								}
								hdp.getPartitionConfiguration().add(p);
								gParts.add(p);
							}
						}
					}
					hdpList.add(hdp);
				}
				diskBean.setHardDiskProfile(hdpList);
				// RAIDs are read only after every disk is processed, so gParts already holds all
				// partitions they may reference.
				ArrayList raidConf = (ArrayList) props.get("DISK_RAIDs");

				if (raidConf.size() > 0) {
					for (int i = 0; i < raidConf.size(); i++) {
						HashMap rd = (HashMap) raidConf.get(i);
						RaidConfiguration rTemp = new RaidConfiguration();
						String raidID = (String) rd.get("DISK_RAIDID");
						String mountPoint = (String) rd.get("DISK_MountPoint");
						String fileSysType = (String) rd.get("DISK_FileSysType");
						String raidLevel = (String) rd.get("DISK_RAIDLevel");
						rTemp.setMountPoint(mountPoint);
						rTemp.setFileSystemType(FileSystemType
								.getFromString(fileSysType));
						rTemp.setRaidLevel(RaidLevel.getFromString(raidLevel));
						rTemp.setId(raidID);

						// Associate partitions with the RAID Configuration
						ArrayList<String> parts = (ArrayList<String>) rd
								.get("DISK_Partitions");
						// Partition references are names compared with partition mount points, not
						// ids; every partition with an equal mount point is added, so two
						// partitions sharing a mount point both join. Null names are skipped.
						for (String p : parts) {
							for (PartitionConfiguration gPart : gParts) {
								if (p != null
										&& p.equals(gPart.getMountPoint())) {
									rTemp.getPartitions().add(gPart);
								}
							}
						}
						gRaids.add(rTemp);
					}
				}
				diskBean.setRaidConfiguration(gRaids);

				// Volume groups are built last because they reference both the partition pool and
				// the finished gRaids list.
				ArrayList lvgConf = (ArrayList) props
						.get("DISK_LogicalVolumeGroups");
				ArrayList lvConf = (ArrayList) props.get("DISK_LogicalVolumes");
				List<LVGConfiguration> lvgconfigs = new ArrayList<LVGConfiguration>();

				if (lvgConf.size() > 0) {
					for (int i = 0; i < lvgConf.size(); i++) {
						HashMap lvgMap = (HashMap) lvgConf.get(i);
						LVGConfiguration lvg = new LVGConfiguration();
						String lvgName = (String) lvgMap
								.get("DISK_LogicalGroupName");
						lvg.setGroupName(lvgName);

						// Getting the associated partitions and RAIDS for the
						// Volume Group
						ArrayList<String> lvgParts = (ArrayList<String>) lvgMap
								.get("DISK_Partitions");
						// Partitions join a group by the same mount-point matching used for RAIDs.
						for (String lPart : lvgParts) {
							for (PartitionConfiguration gPart : gParts) {
								if (lPart != null
										&& lPart.equals(gPart.getMountPoint())) {
									lvg.getPartitions().add(gPart);
								}
							}
						}

						ArrayList<String> lvgRaids = (ArrayList<String>) lvgMap
								.get("DISK_RAIDs");
						// RAIDs are also referenced by mount point, so a RAID whose mount point is
						// null can never be selected here.
						for (String lRaid : lvgRaids) {
							for (RaidConfiguration gRaid : gRaids) {
								if (lRaid != null
										&& lRaid.equals(gRaid.getMountPoint())) {
									lvg.getRaids().add(gRaid);
								}
							}
						}

						// Logical volumes attach to a group when their DISK_LogicalGroupName
						// equals the group name; a null group name throws NullPointerException at
						// equals, which ends in the generic catch.
						if (lvConf.size() > 0) {
							for (int j = 0; j < lvConf.size(); j++) {
								HashMap lv = (HashMap) lvConf.get(j);
								String gName = (String) lv
										.get("DISK_LogicalGroupName");
								if (lvgName.equals(gName)) {
									Long pDeviceSize = (Long) lv
											.get("DISK_PartitionSize");
									String pMountPoint = (String) lv
											.get("DISK_MountPoint");
									String pFileSysType = (String) lv
											.get("DISK_FileSysType");
									String lvName = (String) lv
											.get("DISK_LogicalVolumeName");

									LVGConfiguration.LogicalVolumeConfiguration l = lvg.new LogicalVolumeConfiguration();
									l.setLvgName(gName);
									l.setMountPoint(pMountPoint);
									// Same int narrowing as the partition sizes above.
									l.setSize(pDeviceSize.intValue());
									l.setFileSystemtype(FileSystemType
											.getFromString(pFileSysType));
									l.setLvName(lvName);
									lvg.getLogicalVolumeConfiguration().add(l);
								}
							}
						}
						lvgconfigs.add(lvg);
					}
				}
				diskBean.setLvgConfiguration(lvgconfigs);
			}
		} catch (ComponentException ce) {
			logger.log(Level.SEVERE, "EM_03351", ce);
			String message = getLocalizedMessage(
					BmpLogRBMsg.class.getName(),
					"EM_03351", null,
					AdfUtil.getClientLocale());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
					message);
		} catch (PropertyException pe) {
			logger.log(Level.SEVERE, "EM_03351", pe);
			String message = getLocalizedMessage(
					BmpLogRBMsg.class.getName(),
					"EM_03351", null,
					AdfUtil.getClientLocale());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
					message);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "EM_03406", e);
			String message = getLocalizedMessage(
					BmpLogRBMsg.class.getName(),
					"EM_03406", null,
					AdfUtil.getClientLocale());
			throw new EMSystemException(MessageType.ERROR,
					new LocalizedMessage(message), new LocalizedMessage(
							message), e);
		}
	}

	public static void setNetworkSubnetCompStateToBean(
			ComponentState compState, NetworkModel networkBean,
			MacAddress mac) {
	}

	public static void setNetworkMACCompStateToBean(ComponentState compState,
			NetworkModel networkBean) {
	}

	/**
	 * Installs the software-library context before the lookup. On ComponentException it shows the
	 * EM_03351 dialog and returns null, so callers must handle a null state; other failures are
	 * rethrown as EMSystemException.
	 */
	public static ComponentState getComponentStateFromURN(URN urn) {
		setSwLibContext();
		try {
			ComponentManager compMgr = ComponentManagerFactory.getInstance()
					.getComponentManager();
			ComponentState compState = compMgr.getComponentState(urn);
			return compState;
		} catch (ComponentException ce) {
			logger.log(Level.SEVERE, "EM_03351", ce);
			String message = getLocalizedMessage(
					BmpLogRBMsg.class.getName(),
					"EM_03351", null,
					AdfUtil.getClientLocale());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
					message);
			return null;
		} catch (Exception e) {
			logger.log(Level.SEVERE, "EM_03406", e);
			String message = getLocalizedMessage(
					BmpLogRBMsg.class.getName(),
					"EM_03406", null,
					AdfUtil.getClientLocale());
			throw new EMSystemException(MessageType.ERROR,
					new LocalizedMessage(message), new LocalizedMessage(
							message), e);
		}
	}

	/**
	 * Turns each NETWORK_NetworkConfig map into a NetworkInterface and appends it to the model's
	 * list, so earlier entries stay in place. Extra fields are filled only for the address type or
	 * bonding type that needs them.
	 */
	public static void setNetworkCompStateToNetworkTargetModel(
			ComponentState compState, NetworkTargetModel networkTargetModel) {
		try {
			// Retrieve the configuration properties of the component
			PropertyGetter props = compState.getConfigurationProperties();
			ArrayList<Map> nics = (ArrayList<Map>) props
					.get("NETWORK_NetworkConfig");
			for (Map nic : nics) {
				NetworkInterface net = new NetworkInterface();
				String deviceName = (String) nic.get("NETWORK_DeviceName");
				net.setName(deviceName);
				String macAddress = (String) nic.get("NETWORK_MacAddress");
				net.setMacAddress(macAddress);
				String addrType = (String) nic.get("NETWORK_AddrType");
				net.setConfigurationType(ConfigTypes.getFromString(addrType));
				Boolean isBootable = (Boolean) nic.get("NETWORK_IsBootable");
				net.setBootable(isBootable);
				// For profile-based addressing, BMPContext is set from the current execution
				// context before the admin manager reads the profile named by NETWORK_NetConfigId.
				// SQL or BMP failures are only logged, and the interface is still added without a
				// profile.
				if (ConfigTypes.getFromString(addrType).equals(
						ConfigTypes.NETWORK_PROFILE)) {
					String poolID = (String) nic.get("NETWORK_NetConfigId");

					EMExecutionContext emContext = EMExecutionContext
							.getExecutionContext();
					try {
						Connection con = emContext.getConnection();
						Locale locale = emContext.getLocale();
						String user = emContext.getEMUser();
						BMPContext.setContext(con, locale, user);
						// Each call uses its own admin manager for this request.
						AdminManager admMgr = ADMIN_FACTORY.getAdminManager();

						NetworkProfile networkProfile = admMgr
								.getNetworkProfile(URN.fromString(poolID));
						net.setNetworkProfile(networkProfile);

					} catch (SQLException sqle) {
						logger.log(Level.SEVERE, sqle.getMessage(), sqle);
					} catch (BMPException bmpe) {
						logger.log(Level.SEVERE, bmpe.getMessage(), bmpe);
					}
				}
				// Static addressing copies IP, host name, netmask, gateway and DNS strings as
				// stored; other address types leave these fields unset.
				if (ConfigTypes.getFromString(addrType).equals(
						ConfigTypes.STATIC)) {
					net.setIpAddress((String) nic
							.get("NETWORK_STATIC_CONFIG_IP"));
					net.setHostName((String) nic
							.get("NETWORK_STATIC_CONFIG_HOSTNAME"));
					net.setNetmask((String) nic
							.get("NETWORK_STATIC_CONFIG_NETMASK"));
					net.setGateway((String) nic
							.get("NETWORK_STATIC_CONFIG_GATEWAY"));
					net.setDnsServers((String) nic
							.get("NETWORK_STATIC_CONFIG_DNS_SERVER"));
				}
				String bondType = (String) nic.get("NETWORK_BondingType");
				net.setInterfaceType(InterfaceTypes.getFromString(bondType));
				// For a bonding master, each timing value is parsed with new Integer, so a null or
				// non-numeric entry throws NumberFormatException and ends in the generic catch.
				// The MII interval is stored through setArpFrequency.
				if (InterfaceTypes.getFromString(bondType).equals(
						InterfaceTypes.BONDING_MASTER)) {
					String bondMode = (String) nic.get("NETWORK_BondingMode");
					String pSlave = (String) nic.get("NETWORK_PrimarySlave");
					String arpInt = (String) nic.get("NETWORK_ARPInterval");
					String arpTarget = (String) nic.get("NETWORK_ARPIPTarget");
					String miiInterval = (String) nic.get("NETWORK_MIIInterval");
					String upDelay = (String) nic.get("NETWORK_UpDelay");
					String downDelay = (String) nic.get("NETWORK_DownDelay");
					net.setArpIpTarget(arpTarget);
					net.setArpInterval(new Integer(arpInt));
					net.setArpFrequency(new Integer(miiInterval));
					net.setArpDownDelay(new Integer(downDelay));
					net.setArpUpDelay(new Integer(upDelay));
					net.setBondingMode(BondingMode.getFromString(bondMode));
				}
				networkTargetModel.getNetworkInterfaces().add(net);
			}
		} catch (ComponentException ce) {
			logger.log(Level.SEVERE, "EM_03351", ce);
			String message = getLocalizedMessage(
					BmpLogRBMsg.class.getName(),
					"EM_03351", null,
					AdfUtil.getClientLocale());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
					message);
		} catch (PropertyException pe) {
			logger.log(Level.SEVERE, "EM_03351", pe);
			String message = getLocalizedMessage(
					BmpLogRBMsg.class.getName(),
					"EM_03351", null,
					AdfUtil.getClientLocale());
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message,
					message);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "EM_03406", e);
			String message = getLocalizedMessage(
					BmpLogRBMsg.class.getName(),
					"EM_03406", null,
					AdfUtil.getClientLocale());
			throw new EMSystemException(MessageType.ERROR,
					new LocalizedMessage(message), new LocalizedMessage(
							message), e);
		}
	}

	/**
	 * Rebuilds the stage, DHCP and boot server selections and the OVM manager name from MISC
	 * properties, then picks the RPM repository whose name matches case-insensitively. The first
	 * match is selected and the method returns; with no match the current selection stays.
	 */
	public static void setMiscellaneousPropToBean(PropertyGetter miscProp,
			DeploymentConfigPageModel depConfPgModel,
			TargetPageModel tgtPgModel) {
		try {
			StageUI su = new StageUI(StageUIType.SERVICE);

			su.setStageServer(miscProp.getAsString("MISC.STAGE_SERVER"));
			su.setStageDir(miscProp.getAsString("MISC.STAGE_STORAGE"));
			su.setBaseURL(miscProp.getAsString("MISC.STAGE_BASE_URL"));


			DhcpServerUI dsu = new DhcpServerUI();
			// The DHCP host name is set only when the property is present; otherwise the new
			// DhcpServerUI keeps its default host name.
			if (null != miscProp.getAsString("MISC.DHCP_SERVER")) {
				dsu.setDhcpHostname(miscProp.getAsString("MISC.DHCP_SERVER"));
			}

			BootServerUI bsu = new BootServerUI();
			bsu.setTftpHostname(miscProp.getAsString("MISC.BOOT_SERVER"));
			bsu.setBootConfigDirectory(miscProp
					.getAsString("MISC.BOOT_SERVER_DIR"));
			String rpmRepoName = miscProp
					.getAsString("MISC.RPM_REPOSITORY_NAME");
			miscProp.getAsString("MISC.RPM_REPOSITORY_URL");
			String ovsManagerName = miscProp.getAsString("MISC.OVS_MANGER_NAME");
			tgtPgModel.setOvmManagerName(ovsManagerName);

			// setting servers in the deployment config page.
			depConfPgModel.setSelectedBootServer(bsu);
			depConfPgModel.setSelectedDhcpServer(dsu);
			depConfPgModel.setSelectedStageServer(su);

			// Repositories are read through a fresh admin manager from the factory singleton;
			// equalsIgnoreCase returns false when rpmRepoName is null, so no repository is chosen
			// then.
			RpmRepository[] rra = AdminManagerFactory.getInstance()
					.getAdminManager().getRpmRepositories();
			for (RpmRepository rr : rra) {
				if (rr.getName().equalsIgnoreCase(rpmRepoName)) {
					depConfPgModel.setSelectedRpmRepository(rr);
					return;
				}
			}

		} catch (PropertyException e) {
		} catch (BMPException bmpe) {

			// A repository lookup failure is logged and shown as a global Faces error using the
			// exception's own message.
			logger.log(Level.SEVERE, bmpe.getMessage(), bmpe);
			showMessage(bmpe.getMessage());
		}
	}

	/**
	 * Clears both the disclosed and selected row keys and marks the table for partial refresh. All
	 * of this happens only when the disclosed-keys set is non-null; otherwise the selection is
	 * left as it is.
	 */
	public static void unselecttableRow(RichTable table) {
		if (table.getDisclosedRowKeys() != null) {
			// unselect the row
			table.getDisclosedRowKeys().clear();
			table.getSelectedRowKeys().clear();
			AdfUtil.addPartialTarget(table);
		}
	}
}
