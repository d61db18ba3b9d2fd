/*
 * Command-line harness that can pause first, then builds a standalone provision context from the
 * ORACLE_SID system property and runs one metadata operation chosen by the second argument. The
 * operations import XML files, dump to a path, print a type's or subtype's metadata and
 * references, list subtypes, or import a fixed set of metadata XML resources from the classpath.
 * main registers the context with ProvisioningRequest and dispatches to an instance method, and
 * each of those methods builds its own context again before calling the metadata classes. Failures
 * are mostly printed and swallowed, so the process keeps going. Only a stdin read failure, or a
 * context failure in the three listing and registration methods, ends the run with a nonzero
 * status.
 */
package oracle.sysman.emgc.provision.impl.component.metadata;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;

import org.apache.log4j.Category;

public class Main {

	/**
	 * Option names in the order the usage message prints them; filled once by the static block
	 * below, and -wait is not among them.
	 */
	private static List<String>			validArgs						= new ArrayList<String>();

	private static final String			ARG_IMPORT						= "-import";
	private static final String			ARG_DUMP						= "-dump";

	// metadata repository validation/sanity testing
	private static final String			ARG_GET_TYPE					= "-getType";
	private static final String			ARG_GET_SUBTYPEMD				= "-getSubtypeMetadata";
	private static final String			ARG_GET_TYPEMD					= "-getTypeMetadata";
	private static final String			ARG_GET_SUBTYPE					= "-getSubtype";
	private static final String			ARG_GET_SUBTYPE_FROM_TLT		= "-getSubtypeFromTLT";
	private static final String			ARG_GET_ALL_TYPES_SUBTYPES		= "-getAllTypesSubtypes";

	private static final String			ARG_REGISTER_FROM_JAR			= "-registerFromJar";

	static {
		// Insertion order here is only the order of the usage message, not the order in which main
		// tests the options.
		validArgs.add(ARG_GET_SUBTYPE_FROM_TLT);
		validArgs.add(ARG_GET_SUBTYPE);
		validArgs.add(ARG_GET_SUBTYPEMD);
		validArgs.add(ARG_GET_TYPEMD);
		validArgs.add(ARG_GET_TYPE);
		validArgs.add(ARG_DUMP);
		validArgs.add(ARG_IMPORT);
		validArgs.add(ARG_GET_ALL_TYPES_SUBTYPES);
		validArgs.add(ARG_REGISTER_FROM_JAR);
	}

	/**
	 * Logger for this class under log4j's Category API; the methods in this class report through
	 * System.out and printStackTrace instead.
	 */
	public static final Category		LOGGER							= Category.getInstance(Main.class);

	/**
	 * Main function for class
	 *
	 * @param args
	 *            [-wait] followed by the operation in args[1] and its arguments
	 */
	public static void main(String[] args) {

		// -wait is honoured only as the first argument. The operation is always read from args[1]
		// whether or not -wait is present, so args[0] is otherwise ignored: 'x -dump /tmp' and
		// '-wait -dump /tmp' both dump to /tmp.
		if (args != null && args.length > 0 && "-wait".equalsIgnoreCase(args[0])) {

			try {

				// print out the initial prompt
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				System.out.println("press ENTER to proceed");

				// echo lines from stdin until an empty line
				String s;
				// Reading stops at the first empty line or at end of input, so pressing ENTER
				// alone continues; any other lines typed before that are echoed back.
				while ((s = in.readLine()) != null && s.length() != 0) {
					System.out.println(s);
				}

			} catch (IOException ioe) {
				ioe.printStackTrace();
				// A read failure ends the run with a nonzero exit status, so callers can tell it
				// from success.
				System.exit(1);
			}
		}

		ProvisionContext ctx = null;

		// A failed context here is only printed; the chosen operation still runs and builds its
		// own context again.
		try {
			ctx = new StandaloneProvisionContext(System.getProperty("ORACLE_SID"));
			ProvisioningRequest.setContext(ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}

		for (int i = 0; i < args.length; i++) {
			System.out.println("arg " + i + "=" + args[i]);
		}
		// Options are tested in this fixed order, each with its own minimum argument count. An
		// option with too few arguments matches no branch and falls through to the usage message:
		// 'x -getSubtypeMetadata T' has length 3, fails the length > 3 test and prints the option
		// list.
		if (args.length > 1 && ARG_IMPORT.equalsIgnoreCase(args[1])) {
			System.out.println("Importing **********************************");
			List<String> listOfFilesToImport = new ArrayList<String>();
			for (int i = 2; i < args.length; i++) {
				// Only non-empty arguments not starting with '-' count as files, so '-wait -import
				// a.xml -v b.xml' imports a.xml and then b.xml.
				if (args[i] != null && args[i].length() > 0 && !args[i].startsWith("-")) {
					listOfFilesToImport.add(args[i]);
				}
			}
			Main test = new Main();
			test.importXmls(listOfFilesToImport);
		} else if (args.length > 2 && ARG_DUMP.equalsIgnoreCase(args[1])) {
			Main test = new Main();
			test.dumpXmls(args[2]);
		}
		else if (args.length > 2 && ARG_GET_TYPE.equalsIgnoreCase(args[1])) {
			Main test = new Main();
			test.getType(args[2]);
		}
		else if (args.length > 3 && ARG_GET_SUBTYPEMD.equalsIgnoreCase(args[1])) {
			System.out.println("argument ARG_GET_SUBTYPEMD received");
			Main test = new Main();
			test.getSubtypeMetadata(args[2], args[3]);
		}
		else if (args.length > 2 && ARG_GET_TYPEMD.equalsIgnoreCase(args[1])) {
			System.out.println("argument ARG_GET_TYPEMD received");
			Main test = new Main();
			test.getTypeMetadata(args[2]);
		}
		else if (args.length > 2 && ARG_GET_SUBTYPE_FROM_TLT.equalsIgnoreCase(args[1])) {
			System.out.println("argument ARG_GET_SUBTYPE_FROM_TLT received");
			Main test = new Main();
			test.getSubtypes(args[2]);
		}
		else if (args.length > 1 && ARG_GET_ALL_TYPES_SUBTYPES.equalsIgnoreCase(args[1])) {
			Main test = new Main();
			test.getAllTypesSubtypes();
		}
		else if (args.length > 1 && ARG_REGISTER_FROM_JAR.equalsIgnoreCase(args[1])) {
			Main test = new Main();
			test.registerFromJar();
		} else {
			// Joins the option names with ', ' and no trailing separator, so options a, b, c print
			// as 'a, b, c'.
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < validArgs.size(); i++) {
				buf.append(validArgs.get(i));
				if (i != validArgs.size() - 1) {
					buf.append(", ");
				}
			}
			System.out.println("use one of " + buf.toString() + " options");
		}
	}

	
	/**
	 * Imports the files in list order through one importer on a freshly built context. The first
	 * exception stops the remaining files, and 'finally' prints on success and failure alike. An
	 * empty list imports nothing.
	 */
	private void importXmls(List<String> files) {
		ImportMetadataXML importer = null;
		ProvisionContext ctx = null;
		try {
			ctx = new StandaloneProvisionContext(System.getProperty("ORACLE_SID"));
			importer = new ImportMetadataXML(ctx);
			for (String file : files) {
				importer.importXml(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			
			System.out.println("finally");
		}

	}

	/**
	 * Passes the path unchanged to XMLDumper on a new context; any exception is printed and the
	 * method returns normally.
	 */
	private void dumpXmls(String path) {
		try {
			XMLDumper dumper = new XMLDumper(new StandaloneProvisionContext(System.getProperty("ORACLE_SID")));
			dumper.dumpXmls(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Prints a summary line for one top-level type, read straight from SwlibMetadataDAO rather
	 * than through MetadataManagerInternal's getTypeMetadata.
	 */
	private void getType(String typeName) {

		ProvisionContext ctx = null;
		try {
			ctx = new StandaloneProvisionContext(System.getProperty("ORACLE_SID"));
			ProvisioningRequest.setContext(ctx);
			Connection conn = ctx.getRepositoryConnection();
			// The connection check is diagnostic only; its result does not change what runs next.
			if(conn==null) {
				System.out.println("conn null");
			} else {
				boolean isConnClosed = conn.isClosed();
				System.out.println("conn not null, is closed = "+isConnClosed);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// If the context could not be built, ctx is still null here and goes to the DAO as is; any
		// exception that follows is printed by the catch below.
		SwlibMetadataDAO dao = null;
		MetadataManagerInternal mmi = null;
		try {
			dao = new SwlibMetadataDAO(ctx);
			
			mmi = new MetadataManagerInternal();
			
			// get the type
			ComponentType cType = mmi.getComponentTypeFromInternalName(typeName);
			// The two property dictionaries are shown as the length of their XML form, not as the
			// XML text.
			TypeMetadataImpl type = dao.getTypeMetadata(cType);

			// sanity type check
			System.out.println(
					"internal name=" + type.getInternalName()
					+", pluginUrn=" + type.getPluginUrn()
					+", entPropDict length=" + type.getEntityPropDict().toXml().length()
					+ ", subsystem=" + type.getSubsystem()
					+", displayname=" + type.getDisplayName()
					+", description=" + type.getDescription()
					+ ", configPropDict length=" + type.getConfigPropDict().toXml().length()
					+ ", parentTypename=" + type.getParentTypeName()
					+ ", hidden=" + type.isHidden()
					);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Test harness to print subtype metadata
	 * @param typeName internal name of the type
	 * @param subtypeName internal name of the subtype
	 */
	private void getSubtypeMetadata(String typeName, String subtypeName) {
		System.out.println("Main.getSubtypeMetadata called");
		
		
		
		// get provision context
		ProvisionContext ctx = null;
		try {
			ctx = new StandaloneProvisionContext(System.getProperty("ORACLE_SID"));
			ProvisioningRequest.setContext(ctx);
			Connection conn = ctx.getRepositoryConnection();
			if(conn==null) {
				System.out.println("conn null");
			} else {
				boolean isConnClosed = conn.isClosed();
				System.out.println("conn not null, is closed = "+isConnClosed);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		// Type and subtype are resolved separately from their internal names and then combined in
		// getSubtypeMetadata. The result is cast to TypeMetadataImpl, and a failed lookup or cast
		// lands in the catch below.
		try {
			// get the metadata manager
			MetadataManagerInternal mmi = new MetadataManagerInternal();
			
			// get type and subtype objects
			ComponentType ct = mmi.getComponentTypeFromInternalName(typeName);
			ComponentSubtype cst = mmi.getComponentSubtypeFromInternalName(subtypeName);
			
			// get metadata
			TypeMetadataImpl type = (TypeMetadataImpl)mmi.getSubtypeMetadata(ct, cst);
			// print metadata
			// sanity type check
			System.out.println(
					"internal name=" + type.getInternalName()
					+", pluginUrn=" + type.getPluginUrn()
					+", entPropDict length=" + type.getEntityPropDict().toXml().length()
					+ ", subsystem=" + type.getSubsystem()
					+", displayname=" + type.getDisplayName()
					+", description=" + type.getDescription()
					+ ", configPropDict length=" + type.getConfigPropDict().toXml().length()
					+ ", parentTypename=" + type.getParentTypeName()
					+ ", hidden=" + type.isHidden()
					+ ", ref=" + type.getReferenceDefinitions()
					+ ", payload required=" + type.isPayloadRequired()
					+ ", jobtype=" + type.getJobName()
					+ " editurl=" + type.getConfigurationForm()
					+ " viewUrl=" + type.getConfigurationViewer());
			// A reference may lack a referenced type or subtype; a missing one prints as 'null'
			// and is never passed to MetadataUtil.
			ReferenceDef[] refs = type.getReferenceDefinitions();
			if(refs!=null) {
				System.out.println("refs is nt null, length = "+refs.length);
				for(int i = 0;i<refs.length;i++) {
					String rst = refs[i].getReferencedSubType()==null ? null : MetadataUtil.getInternalName(refs[i].getReferencedSubType());
					String rt = refs[i].getReferencedType()==null ? null : MetadataUtil.getInternalName(refs[i].getReferencedType());
					// Display names are taken for the JVM's default locale, so output can differ
					// between machines.
					System.out.println("ref " + i + ": name=" + refs[i].getDisplayName(Locale.getDefault()) + ", type=" + rt + ", subtype=" + rst);
				}
			} else {
				System.out.println("Main.getSubtype: refs is null");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Same flow as getSubtypeMetadata but for a type alone, fetched through
	 * MetadataManagerInternal, and it prints no job name or form URLs.
	 */
	private void getTypeMetadata(String typeName) {
		System.out.println("Main.getTypeMetadata called");
		// get provision context
		ProvisionContext ctx = null;
		try {
			ctx = new StandaloneProvisionContext(System.getProperty("ORACLE_SID"));
			ProvisioningRequest.setContext(ctx);
			Connection conn = ctx.getRepositoryConnection();
			if(conn==null) {
				System.out.println("conn null");
			} else {
				boolean isConnClosed = conn.isClosed();
				System.out.println("conn not null, is closed = "+isConnClosed);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// get the metadata manager
			MetadataManagerInternal mmi = new MetadataManagerInternal();
			
			// get type objects
			ComponentType ct = mmi.getComponentTypeFromInternalName(typeName);
						
			// get metadata
			TypeMetadataImpl type = (TypeMetadataImpl)mmi.getTypeMetadata(ct);
			// print metadata
			// sanity type check
			System.out.println(
					"internal name=" + type.getInternalName()
					+", pluginUrn=" + type.getPluginUrn()
					+", entPropDict length=" + type.getEntityPropDict().toXml().length()
					+ ", subsystem=" + type.getSubsystem()
					+", displayname=" + type.getDisplayName()
					+", description=" + type.getDescription()
					+ ", configPropDict length=" + type.getConfigPropDict().toXml().length()
					+ ", parentTypename=" + type.getParentTypeName()
					+ ", hidden=" + type.isHidden()
					+ ", ref=" + type.getReferenceDefinitions()
					+ ", payload required=" + type.isPayloadRequired());
			ReferenceDef[] refs = type.getReferenceDefinitions();
			if(refs!=null) {
				System.out.println("refs is nt null, length = "+refs.length);
				for(int i = 0;i<refs.length;i++) {
					String rst = refs[i].getReferencedSubType()==null ? null : MetadataUtil.getInternalName(refs[i].getReferencedSubType());
					String rt = refs[i].getReferencedType()==null ? null : MetadataUtil.getInternalName(refs[i].getReferencedType());
					System.out.println("ref " + i + ": name=" + refs[i].getDisplayName(Locale.getDefault()) + ", type=" + rt + ", subtype=" + rst);
				}
			} else {
				System.out.println("Main.getType: refs is null");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	/**
	 * Lists the internal name of each subtype of one type. The type is resolved with
	 * ComponentType.fromKey, not by the internal-name lookup used by the other methods.
	 */
	private void getSubtypes(String typeName) {
		ProvisionContext ctx = null;
		try {
			ctx = new StandaloneProvisionContext(System.getProperty("ORACLE_SID"));
			ProvisioningRequest.setContext(ctx);
		}
		catch (Exception e) {
			e.printStackTrace();
			// Exit status 15 marks a context failure here, as in getAllTypesSubtypes and
			// registerFromJar, so no lookup runs without a context.
			System.exit(15);
		}
		
		try {
			MetadataManagerInternal mmi = new MetadataManagerInternal();
			List<ComponentSubtype> csts = mmi.getSubtypeIdentifiers(ComponentType.fromKey(typeName));
			for(ComponentSubtype cst : csts) {
				System.out.println("subtype of "+typeName + ": " + MetadataUtil.getInternalName(cst));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Prints each top-level type followed by one line per subtype; output order is whatever the
	 * returned map's key set yields.
	 */
	private void getAllTypesSubtypes() {
		ProvisionContext ctx = null;
		try {
			ctx = new StandaloneProvisionContext(System.getProperty("ORACLE_SID"));
			ProvisioningRequest.setContext(ctx);
		}
		catch (Exception e) {
			e.printStackTrace();
			System.exit(15);
		}
		
		try {
			MetadataManagerInternal mmi = new MetadataManagerInternal();
			Map<ComponentType, List<ComponentSubtype>> allTypesSubtypes = mmi.getAllComponentTypesSubtypes();
			for(ComponentType ct : allTypesSubtypes.keySet()) {
				System.out.println("tlt = "+MetadataUtil.getInternalName(ct));
				for(ComponentSubtype cst : allTypesSubtypes.get(ct)) {
					System.out.println("type "+MetadataUtil.getInternalName(ct) + ", subtype " + MetadataUtil.getInternalName(cst));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
				
	}
	
	
	
	/**
	 * IMPORT XML ''snippets'' that define meta information about <br>
	 * COMP_Directives
	 * COMP_Component
	 * COMP_Component-SUB_Disk
	 * COMP_Component-SUB_Generic
	 * COMP_Component-SUB_Hardware
	 * COMP_Component-SUB_Linux
	 * COMP_Component-SUB_OEL
	 * COMP_Component-SUB_OVS
	 * COMP_Component-SUB_OraSoftUpdate
	 * COMP_Component-SUB_OracleAS
	 * COMP_Component-SUB_OracleCRS
	 * COMP_Component-SUB_OracleDB
	 * COMP_Component-SUB_Suse
	 * COMP_Image
	 * COMP_Image-NAME_ImageCluster
	 * COMP_Image-SUB_DefaultImage
	 * COMP_Image-SUB_OEL_DefaultImage
	 * COMP_Image-SUB_OVS_DefaultImage
	 * COMP_Image-SUB_SingleServerImage
	 * COMP_Image-SUB_Suse_DefaultImage
	 * COMP_Network
	 * COMP_Suite
	 */
	private void registerFromJar() {
		ProvisionContext ctx = null;
		try {
			ctx = new StandaloneProvisionContext(System.getProperty("ORACLE_SID"));
			ProvisioningRequest.setContext(ctx);
		}
		catch (Exception e) {
			e.printStackTrace();
			System.exit(15);
		}

		int i = 0;
		List<String> list = new ArrayList<String>();
		try {
			ImportMetadataXML importer = new ImportMetadataXML(ctx);
			// Resource names are relative to the class loader root with no leading slash, as
			// ClassLoader.getResource expects.
			String path = "oracle/sysman/swlib/metadata/xml/";
			// List order is import order: each top-level file comes before the files named after
			// it, so COMP_Image.xml precedes COMP_Image-SUB_DefaultImage.xml.
			list.add(path + "COMP_Directives.xml");
			list.add(path + "COMP_Component.xml");
			list.add(path + "COMP_Component-SUB_Disk.xml");
			list.add(path + "COMP_Component-SUB_Generic.xml");
			list.add(path + "COMP_Component-SUB_Hardware.xml");
			list.add(path + "COMP_Component-SUB_Linux.xml");
			list.add(path + "COMP_Component-SUB_OEL.xml");
			list.add(path + "COMP_Component-SUB_OVS.xml");
			list.add(path + "COMP_Component-SUB_OraSoftUpdate.xml");
			list.add(path + "COMP_Component-SUB_OracleAS.xml");
			list.add(path + "COMP_Component-SUB_OracleCRS.xml");
			list.add(path + "COMP_Component-SUB_OracleDB.xml");
			list.add(path + "COMP_Component-SUB_Suse.xml");
			list.add(path + "COMP_Image.xml");	
			list.add(path + "COMP_Image-NAME_ImageCluster.xml");
			list.add(path + "COMP_Image-SUB_DefaultImage.xml");
			list.add(path + "COMP_Image-SUB_OEL_DefaultImage.xml");
			list.add(path + "COMP_Image-SUB_OVS_DefaultImage.xml");
			list.add(path + "COMP_Image-SUB_SingleServerImage.xml");
			list.add(path + "COMP_Image-SUB_Suse_DefaultImage.xml");
			list.add(path + "COMP_Network.xml");
			list.add(path + "COMP_Suite.xml");			
			for (i = 0; i < list.size(); i++) {
				// getResource returns null for an absent resource. That null URL is printed and
				// still passed to importXml, and any exception stops the remaining files.
				URL url = (new Main()).getClass().getClassLoader().getResource(list.get(i));
				System.out.println("Main.registerFromJar: URL for " + list.get(i) + " is " + url);
				importer.importXml( url);		
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
