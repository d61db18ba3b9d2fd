/*
 * Compiles OPatchAutoUtil.java from the client directory with the target's own JDK, then runs it
 * with the target, workDir and the mode online. validateInput loads fmwconfig.properties from
 * workDir and records domainTarget. execute then creates a per-target topology directory, derives
 * the middleware, WebLogic and Java homes from that file, and fills the inherited command list
 * before each executeCommand call. It returns 1 if java or javac is missing, the compiler's exit
 * code if compilation fails, and otherwise the exit code of the run.
 */
package oracle.sysman.fmw.patching.client.common;

import java.io.File;

import oracle.sysman.fmw.provisioning.client.BaseFmwProvisioningOperation;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

public class CreateTopology extends BaseFmwProvisioningOperation
{
	/** The Constant MANDATORY_PARAMS. */
	private final String MANDATORY_PARAMS="workDir";

	private String workDir=null;

	private String domainTarget=null;
	
    @Override
    public void validateInput() throws Exception
    {
        checkMandatoryParameters(FmwProvisioningClientUtil.explodeString(MANDATORY_PARAMS, ","));

        workDir=fmwprovInput.getStringParameters().get("workDir");

        output("WORK_DIR: " + workDir);

        configProps=loadPropertiesFromFile(workDir + separator + "fmwconfig.properties");

        domainTarget = fmwprovInput.getStringParameters().get("domainTarget");

    }

    @Override
    public int execute() throws Exception
    {
        // There is no separator between "topology" and the target, so workDir /w and target d1
        // give /w/topologyd1.
        String topoLoc = workDir + separator + "topology" + domainTarget;
        createDirectory(topoLoc);
        output("Created Directory: " + topoLoc);

        String mwHome = configProps.getProperty(domainTarget + "_MIDDLEWARE_HOME");
        String wlsHome = FmwProvisioningClientUtil.getWlsHomeFromMwh(mwHome);
        output("WebLogic Server Home: " + wlsHome);

        String jdkLoc = FmwProvisioningClientUtil.getJavaHomeFromWlsHome(wlsHome);
        output("Java Home: " + jdkLoc);

        String mode = "online";

        int exitCode=0;

        String toolkitDir = getClientDirectory();

        String opatchAutoUtil = toolkitDir + separator + "OPatchAutoUtil.java";

        // This library jar inside the target's middleware home goes on the classpath both for
        // compiling and for running.
        String commonLibJar = mwHome + separator + "oracle_common" + separator + "modules" + separator + "features"
                + separator + "oracle.fmwplatform.common_lib.jar";

        String javaCmd = jdkLoc + separator + "bin" + separator + "java";
        String javacCmd = jdkLoc + separator + "bin" + separator + "javac";

        // On Windows the executables end in .exe, so without the suffix the existence check below
        // would fail.
        if (FmwProvisioningClientUtil.isWindows())
        {
            javaCmd = javaCmd + ".exe";
            javacCmd = javacCmd + ".exe";
        }

        File javaFile = new File(javaCmd);
        File javacFile = new File(javacCmd);

        // Check if command exists
        if (!javaFile.exists() || !javacFile.exists())
        {
            output(null, "Unable to locate required java commands at specified location: " + javacCmd);
            return 1;
        }

        // Compile our class
        command.clear();
        command.add(javacCmd);

        streamParams.clear();

        String cpSeparator = File.pathSeparator;

        // File.pathSeparator is ':' on Unix and ';' on Windows, which joins the client directory
        // and the library jar into a single classpath.
        String cp = toolkitDir + cpSeparator + commonLibJar;
        
        command.add("-cp");
        command.add(cp);
        command.add(opatchAutoUtil);

        // Compile step
        exitCode = executeCommand();

        if (exitCode != 0)
        {
            output(null, "WARNING: Unable to compile" + opatchAutoUtil);
            return exitCode;
        }
        
        command.clear();
        // javac without -d writes OPatchAutoUtil.class next to its source in toolkitDir, and
        // toolkitDir is on cp, so the class can be run by name.
        command.add(javaCmd);
        
        // if admin protocol is t3s, then set the custom or demo trust keystore for WLS JMX client to use
        if ("t3s".equals(configProps.getProperty(domainTarget + "_ADMIN_PROTOCOL")))
        {
            // This runs only when the admin protocol is t3s. A non-empty
            // <target>_CUSTOM_TRUST_KEYSTORE is used as a JKS custom trust store, and otherwise
            // the demo trust store is used with JSSE enabled.
            command.add("-Dweblogic.security.SSL.ignoreHostnameVerification=true");
            command.add("-Dssl.debug=true");
            if (!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty(domainTarget + "_CUSTOM_TRUST_KEYSTORE"))) {
                command.add("-Dweblogic.security.TrustKeyStore=CustomTrust");
                command.add("-Dweblogic.security.CustomTrustKeyStoreType=JKS");
                command.add("-Dweblogic.security.CustomTrustKeyStoreFileName=" + configProps.getProperty(domainTarget + "_CUSTOM_TRUST_KEYSTORE"));
            } else {
                command.add("-Dweblogic.security.TrustKeyStore=DemoTrust");
                command.add("-Dweblogic.security.SSL.enableJSSE=true");
            }
        }
        
        command.add("-cp");
        command.add(cp);

        command.add("OPatchAutoUtil");
        command.add(domainTarget);
        command.add(workDir);
        command.add(mode);
        
        exitCode = executeCommand();

        // Cleanup after our stuff
        command.clear();

        return exitCode;
    }

}
