package oracle.sysman.fmw.provisioning.client;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.sysman.fmw.provisioning.client.api.MovePlanHandler;
import oracle.sysman.fmw.provisioning.client.bean.FmwProvisioningInput;
import oracle.sysman.fmw.provisioning.client.common.impl.AbstractMovePlanHandler;
import oracle.sysman.fmw.provisioning.client.common.impl.JarFileFilter;
import oracle.sysman.fmw.provisioning.client.util.FmwProvisioningClientUtil;

/**
 * Parent class for all FMW provisioning commands.
 * It provides utility method and handles input and output.
 * 
 * @ignore true
 *
 */
public abstract class BaseFmwProvisioningOperation {

    /**
     * Holds the input to the JVM program
     */
    protected FmwProvisioningInput fmwprovInput = null;

    /**
     * Stores environment variables for the program
     */
    protected Map<String, String> env = new HashMap<String, String>(1);

    /**
     * Stores the command arguments
     */
    protected List<String> command = new ArrayList<String>();

    /**
     * Stores the command arguments (ensuring passwords are masked - this secureCommand will be printed out)
     */
    protected List<String> secureCommand = new ArrayList<String>();

    /**
     * Stores parameters to pipe to the same program
     */
    protected List<String> streamParams = new ArrayList<String>();

    /**
     * Redirect the output  from program to a file
     */
    protected String outputFile = null;

    /**
     * Directory to execute program from
     */
    protected String cmdWorkDir = null;
    
    /**
     * Configuration properties
     */
    protected Properties configProps = null;

    /**
     * Property loaded from Java System that will hold file separator for Operating System in use.
     */
    protected final String separator = File.separator;

    /**
     * Property loaded from Java System that will hold "path string" separator for Operating System in use.
     */
    protected final String cpSeparator = File.pathSeparator;

    /**
     * Property that stores current working directory
     */
    private final String cwd = System.getProperty("user.dir");

    /**
     * Start time, used when associating log files with the job
     */
    private long startTime = System.currentTimeMillis() / 1000;

    /**
     * When overwritten, validates that all required parameters have been supplied.<br>
     * If all valid - nothing happens<br>
     * If any invalid - {@link Exception} thrown
     * @throws Exception is thrown if invalid input is supplied
     */
    public void validateInput() throws Exception {
        throw new UnsupportedOperationException("Invalid method call");
    }

    /**
     * When overwritten, executes the specific command class
     * @return program exit code
     * @throws Exception is thrown on error
     */
    public int execute() throws Exception {
        throw new UnsupportedOperationException("Invalid method call");
    }

    /**
     * Executes the command with default settings,
     * see {@link BaseFmwProvisioningOperation#executeCommand(boolean, boolean, boolean)}
     * @return program exit code
     * @throws IOException
     */
    protected int executeCommand() throws IOException {
        return executeCommand(true, true, true);
    }

    /**
     * Executes a command based on the contents of {@link BaseFmwProvisioningOperation#command} with the
     * provided settings.
     * 
     * @param printOutput if this is true then the program output will be sent to system out
     * @param printCommand if this is true the command will be printed before it is executed
     * @param waitForCompletion if this is true the thread will wait for the program to finish
     *        before continuing
     * @return exit value, 0 if waitForCompletion is false
     * @throws IOException
     */
    protected int executeCommand(boolean printOutput, boolean printCommand, boolean waitForCompletion) throws IOException {
        ProcessBuilder pb = new ProcessBuilder();
        if (!FmwProvisioningClientUtil.isNullOrEmpty(cmdWorkDir)) {
            if (printOutput)
                output("Changing directory to: " + cmdWorkDir);
            pb.directory(new File(cmdWorkDir));
        }
        pb.command(command);
        pb.redirectErrorStream(true);
        pb.environment().putAll(env);
        OutputStream fOut = null;
        if (!FmwProvisioningClientUtil.isNullOrEmpty(outputFile)) {
            createFile(outputFile);
            if (!waitForCompletion) {
                pb.redirectOutput(new File(outputFile));
            }
            fOut = new FileOutputStream(new File(outputFile));
        }
        if (printCommand)
            printCommand();
        if (pb == null)
            return 0;
        Process process = pb.start();
        if (fOut != null && !waitForCompletion)
            fOut.close();
        if (!waitForCompletion)
            return 0;
        InputStream is = process.getInputStream();
        if (!streamParams.isEmpty()) {
            for (String param : streamParams) {
                try {
                    OutputStream os = process.getOutputStream();
                    Thread.sleep(10000);
                    os.write((param + '\n').getBytes(Charset.forName("UTF-8")));
                    os.flush();
                } catch (InterruptedException e) {
                }
            }
        }
        boolean running = true;
        int exit = Integer.MIN_VALUE;
        int in = -1;
        while (running) {
            try {
                exit = process.exitValue();
                running = false;
            } catch (Exception e) {
                running = true;
            }
            in = is.read();
            while (in != -1) {
                if (printOutput) {
                    if (fOut != null) {
                        fOut.write(in);
                    } else {
                        System.out.print((char) in);
                    }
                }
                in = is.read();
            }
        }
        if (fOut != null)
            fOut.close();
        return exit;
    }

    /**
     * Unzips a file
     * 
     * @param zipFile is the path of the file
     * @param unzipFolder is the location to extract the files to
     * @return exit value
     * @throws IOException
     */
    protected int unzipFile(String zipFile, String unzipFolder) throws IOException {
        command.clear();
        command.add(FmwProvisioningClientUtil.getUnzipCommand());
        command.add("-q");
        command.add("-o");
        command.add("-d");
        command.add(unzipFolder);
        command.add(zipFile);
        int exit = executeCommand();
        command.clear();
        return exit;
    }

    /**
     * Runs script that associates the log files with the current job.
     * Failure to do this will prevent the log files on the EM server from being viewed.
     * <p>
     * See {@link BaseFmwProvisioningOperation#associateLogFilesWithJob(List)}
     * 
     * @param logFile is the log file to associate
     * @throws IOException
     */
    protected void associateLogFilesWithJob(String... logFile) throws IOException {
        associateLogFilesWithJob(Arrays.asList(logFile));
    }

    /**
     * Runs script that associates the log files with the current job.
     * Failure to do this will prevent the log files on the EM server from being viewed.
     * 
     * @param logFiles is a {@link List} of log files to associate
     * @throws IOException
     */
    protected void associateLogFilesWithJob(List<String> logFiles) throws IOException {
        output("Associating log files with the job");
        StringBuffer script = new StringBuffer();
        script.append("#!/usr/bin/perl\n");
        script.append("require \"FmwProvisioning.pm\";\n");
        script.append("my @logFiles;\n");
        for (int i = 0; i < logFiles.size(); i++) {
            script.append("$logFiles[" + i + "] = \"" + logFiles.get(i).replace("\\", "/") + "\";\n");
        }
        script.append("associateRemoteLogFiles(\\@logFiles);\n");

        script.append("print \"\\n\";\n");

        script.append("exit 0;");

        executePerlScript(script.toString());
    }

    /**
     * Runs script that associates the log files with the current job.
     * Failure to do this will prevent the log files on the EM server from being viewed.
     * <p>
     * See {@link BaseFmwProvisioningOperation#associateLogDirFilesWithJob(List)}
     * 
     * @param logDir is the log directory to associate
     * @throws IOException
     */
    protected void associateLogDirFilesWithJob(String... logDir) throws IOException {
        associateLogDirFilesWithJob(Arrays.asList(logDir));
    }

    /**
     * Runs script that associates the log files with the current job.
     * Failure to do this will prevent the log files on the EM server from being viewed.
     * 
     * @param logDirs is a {@link List} of log directories to associate
     * @throws IOException
     */
    protected void associateLogDirFilesWithJob(List<String> logDirs) throws IOException {
        output("Associating log files with the job");
        StringBuffer script = new StringBuffer();
        script.append("#!/usr/bin/perl\n");
        script.append("require \"FmwProvisioning.pm\";\n");
        script.append("my $time = " + startTime + ";\n");
        script.append("my @logDirs;\n");
        for (int i = 0; i < logDirs.size(); i++) {
            script.append("$logDirs[" + i + "] = \"" + logDirs.get(i).replace("\\", "/") + "\";\n");
        }
        script.append("associateRemoteLogDirFiles(\\@logDirs, \"^[^\\.]\", $time, time());\n");

        script.append("print \"\\n\";\n");

        script.append("exit 0;");

        executePerlScript(script.toString());
    }

    /**
     * Executes a perl script
     * 
     * @param script contents of perl script to run
     * @throws IOException
     */
    private void executePerlScript(String script) throws IOException {
        String scriptLoc = cwd + separator + "jobassoc" + separator + fmwprovInput.getCommand() + "_" + "LogFiles-" + System.nanoTime();
        writeStringToFile(script, scriptLoc + ".pl", true);

        command.clear();
        secureCommand.clear();
        streamParams.clear();
        outputFile = null;
        command.add(System.getenv("PERL_BIN") + separator + "perl");
        command.add("-I");
        command.add(cwd);

        command.add(scriptLoc + ".pl");

        outputFile = scriptLoc + ".log";
        executeCommand(true, false, true);
        List<String> scriptOutput = readTextFile(outputFile);
        if (!scriptOutput.isEmpty()) {
            // Skip leading warnings and empty lines, print $$$--*$$ if the first
            // remaining line does not start with it, then print all remaining lines
            int i = 0;
            while (i < scriptOutput.size() && (scriptOutput.get(i).contains("WARNING:") || FmwProvisioningClientUtil.isNullOrEmpty(scriptOutput.get(i)))) {
                i++;
            }
            if (i < scriptOutput.size()) {
                if (!scriptOutput.get(i).startsWith("$$$--*$$")) {
                    output(null, "$$$--*$$");
                }
                for (; i < scriptOutput.size(); i++) {
                    output(null, scriptOutput.get(i));
                }
            }
        }

        command.clear();
        outputFile = null;
    }

    /**
     * Resets the start time
     */
    protected void resetStartTime() {
        startTime = System.currentTimeMillis() / 1000;
    }

    /**
     * Loads all the jars from a directory\folder
     * @param dir is the directory to load from
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws MalformedURLException
     */
    protected void loadJarsDir(String dir) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, MalformedURLException {
        if (FmwProvisioningClientUtil.isNullOrEmpty(dir))
            return;
        File jarDir = new File(dir);
        if (!jarDir.isDirectory())
            return;
        List<String> jars = new ArrayList<String>();
        for (File jar : jarDir.listFiles(new JarFileFilter())) {
            jars.add(jar.getAbsolutePath());
        }
        loadJars(jars);
    }

    /**
     * Loads in multiple jars
     * 
     * @param jars are the locations to the jars to load in
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws MalformedURLException
     */
    protected void loadJars(String... jars) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, MalformedURLException {
        loadJars(Arrays.asList(jars));
    }

    /**
     * Loads in all the jars in a {@link List}
     * 
     * @param jarList is where the jar locations are stored
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     * @throws MalformedURLException
     */
    protected void loadJars(List<String> jarList) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, MalformedURLException {
        if ((jarList == null) || jarList.isEmpty())
            return;

        Method method = URLClassLoader.class.getDeclaredMethod("addURL", new Class[] { URL.class });
        method.setAccessible(true);

        for (String jar : jarList) {
            File file = new File(jar);
            if (file.exists()) {
                output("Loading Jar: " + jar);
                URL url = file.toURI().toURL();
                method.invoke(ClassLoader.getSystemClassLoader(), new Object[] { url });
            }
        }
        output("Jars loaded");
    }

    /**
     * Gets the move plan handlers for the products specified
     * 
     * @param products is a {@link List} of all the products that need to be moved
     * @return {@link Map} of key, value pairs - value is always {@link MovePlanHandler},
     * null if no products are given
     * @throws Exception
     */
    @SuppressWarnings("unchecked")
    protected Map<String, MovePlanHandler> getMovePlanHandlers(List<String> products) throws Exception {
        Map<String, MovePlanHandler> handlers = null;
        if ((products == null) || products.isEmpty())
            return handlers;
        handlers = new HashMap<String, MovePlanHandler>(products.size());
        String configLoc = "/oracle/sysman/fmw/provisioning/client/FmwProvisioningCommands.properties";
        Properties props = FmwProvisioningClientUtil.loadPropsFromFile(configLoc);
        for (String product : products) {
            String handlerClass = props.getProperty(product + "_MOVE_PLAN_HANDLER");
            if (!FmwProvisioningClientUtil.isNullOrEmpty(handlerClass)) {
                Class<MovePlanHandler> cls = (Class<MovePlanHandler>) Class.forName(handlerClass);
                MovePlanHandler handler = cls.newInstance();
                if (handler instanceof AbstractMovePlanHandler) {
                    AbstractMovePlanHandler abh = (AbstractMovePlanHandler) handler;
                    abh.setFmwprovInput(fmwprovInput);
                }
                handlers.put(product, handler);
            }
        }
        return handlers;
    }

    /**
     * Checks that all parameters in the {@link List} have an input value
     * 
     * @param paramNames is a {@link List} of parameter names to check
     * @throws Exception
     */
    protected void checkMandatoryParameters(List<String> paramNames) throws Exception {
        if ((paramNames == null) || paramNames.isEmpty())
            return;

        Set<String> inputParams = fmwprovInput.getParameters().keySet();
        boolean missing = false;
        for (String param : paramNames) {
            if (!inputParams.contains(param)) {
                error("Mandatory input missing: " + param);
                missing = true;
            }
        }
        if (missing)
            error(null, "", new IllegalArgumentException("Invalid Input"));
    }

    /**
     * Loads properties from file
     * 
     * @param fileLoc is the path to the file to load
     * @return {@link Properties}
     * @throws IOException
     */
    protected Properties loadPropertiesFromFile(String fileLoc) throws IOException {
        output("Reading properties from file " + fileLoc);
        return FmwProvisioningClientUtil.loadPropertiesFromFile(fileLoc);
    }

    /**
     * Prints the current command to system out
     */
    private void printCommand() {
        if (!env.isEmpty()) {
            output("Setting environment variables:");
            for (String key : env.keySet()) {
                String value = env.get(key);
                // Values carrying pass phrases or passwords are masked
                if (value != null && (value.toLowerCase().contains("pass") || value.toLowerCase().contains("pwd"))) {
                    value = "********";
                }
                output(null, "\t" + key + "=" + value);
            }
            output(null, "");
        }
        output("Executing command:");
        output(null, FmwProvisioningClientUtil.implodeList(secureCommand.isEmpty() ? command : secureCommand, " "));
        output(null, "");
    }

    /**
     * Attempts to create a directory\folder from the supplied path
     * 
     * @param path is the folder path to create
     * @return true only if the directory is created
     */
    protected boolean createDirectory(String path) {
        boolean created = false;
        File dir = new File(path);
        if (!dir.exists()) {
            output("Creating directory: " + path);
            created = dir.mkdirs();
        }
        return created;
    }

    /**
     * Writes a {@link Map} to the file system - as key=value\n pairs
     * 
     * @param props is the {@link Map} to write
     * @param fileLoc is the file location to save to
     * @throws IOException
     */
    protected void writePropsToFile(Map<String, String> props, String fileLoc) throws IOException {
        writePropsToFile(props, fileLoc, false);
    }

    /**
     * Writes a {@link Map} to the file system - as key=value\n pairs
     * 
     * @param props is the {@link Map} to write
     * @param fileLoc is the file location to save to
     * @param hideText if true then the text not be printed out
     * @throws IOException
     */
    protected void writePropsToFile(Map<String, String> props, String fileLoc, boolean hideText) throws IOException {
        StringBuffer sb = new StringBuffer();
        for (String key : props.keySet()) {
            sb.append(key).append("=").append(props.get(key)).append("\n");
        }
        writeStringToFile(sb.toString(), fileLoc, hideText);
    }

    /**
     * Writes the supplied text to the file system
     * 
     * @param text is the actual text content to save out
     * @param fileLoc is the path to save the text to
     * @param hideText is true if the text should not be printed to stdout
     * @throws IOException
     */
    protected void writeStringToFile(String text, String fileLoc, boolean hideText) throws IOException {
        writeStringToFile(text, fileLoc, hideText, false);
    }

    /**
     * Writes the supplied text to the file system
     * 
     * @param text is the actual text content to save out
     * @param fileLoc is the path to save the text to
     * @param hideText is true if the text should not be printed to stdout
     * @param executable is true if this file should be executable for all users
     * @throws IOException
     */
    protected void writeStringToFile(String text, String fileLoc, boolean hideText, boolean executable) throws IOException {
        output("Writing text to file " + fileLoc);
        if (!hideText) {
            output(null, text);
        }
        File dest = new File(fileLoc);
        createFile(dest);
        InputStream in = new ByteArrayInputStream(text.getBytes(Charset.forName("UTF-8")));
        OutputStream out = new FileOutputStream(dest);
        byte[] buffer = new byte[1024];
        int read = in.read(buffer);
        while (read > 0) {
            out.write(buffer, 0, read);
            read = in.read(buffer);
        }
        in.close();
        out.close();
        output("File created successfully");
        if (executable) {
            output("Setting new file as executable");
            dest.setExecutable(true, false);
        }
    }

    /**
     * Reads a text file from the file system
     * 
     * @param fileLoc is the path of the file to load
     * @return {@link List} of strings (one line per element)
     * @throws IOException
     */
    protected List<String> readTextFile(String fileLoc) throws IOException {
        return readTextFile(fileLoc, true);
    }

    /**
     * Reads a text file from the file system
     * 
     * @param fileLoc is the path of the file to load
     * @param hideText if true then the file contents will not be printed
     * @return {@link List} of strings (one line per element)
     * @throws IOException
     */
    protected List<String> readTextFile(String fileLoc, boolean hideText) throws IOException {
        output("Reading text from file " + fileLoc);
        List<String> lines = new ArrayList<String>();
        InputStream in = new FileInputStream(new File(fileLoc));
        BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line = br.readLine();
        while (line != null) {
            if (!hideText) {
                output(null, line);
            }
            lines.add(line);
            line = br.readLine();
        }
        br.close();
        in.close();
        return lines;
    }

    /**
     * Copies the contents of srcFile to destFile
     * 
     * @param srcFile is the path of the file to copy
     * @param destFile is the path of the file to paste to
     * @throws IOException
     */
    protected void copyFile(String srcFile, String destFile) throws IOException {
        output("Copying ...\n\t" + srcFile + " --> " + destFile);
        File src = new File(srcFile);
        File dest = new File(destFile);
        createFile(dest);
        FileChannel in = new FileInputStream(src).getChannel();
        FileChannel out = new FileOutputStream(dest).getChannel();
        out.transferFrom(in, 0, in.size());

        in.close();
        out.close();
        output("File copied successfully");
    }

    /**
     * Returns true only if the file exists
     * 
     * @param file is the path of the file
     * @return true only if the file exists
     */
    protected boolean doesFileExist(String file) {
        return doesFileExist(new File(file));
    }

    /**
     * Returns true only if the file exists
     * 
     * @param file is a {@link File}
     * @return true only if the file exists
     */
    protected boolean doesFileExist(File file) {
        return file.exists();
    }

    /**
     * Prints the contents of the file out to system out
     * @param fileName is the path of the file to print
     * @throws IOException
     */
    protected void printFile(String fileName) throws IOException {
        File file = new File(fileName);
        if (!doesFileExist(file))
            return;
        if (!file.canRead())
            return;
        output("Printing contents of file " + fileName);
        output(null, "=================================================================================================================");
        InputStream in = new FileInputStream(file);
        BufferedReader br = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
        String line = br.readLine();
        while (line != null) {
            if (!(line.toLowerCase().contains("pass") || line.toLowerCase().contains("pwd"))) {
                output(null, line);
            }
            line = br.readLine();
        }
        output(null, "=================================================================================================================");
        output("Completed printing contents of file " + fileName);
        br.close();
        in.close();
    }

    /**
     * Deletes the file (or directory) at the supplied path
     * 
     * @param path is the path of the file (or directory) to delete
     */
    protected void delete(String path) {
        File file = new File(path);
        delete(file);
    }

    /**
     * Deletes the file (or directory)
     * 
     * @param file is the file (or directory) to delete
     */
    protected void delete(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] list = file.listFiles();
                if ((list != null) && (list.length != 0)) {
                    for (File f : list) {
                        delete(f);
                    }
                }
            }
            output("Deleting: " + file.getAbsolutePath());
            file.delete();
        }
    }

    /**
     * Attempts to create a file at the supplied path
     * 
     * @param filePath is the path to the file to create
     * @return true only if the file has been created
     * @throws IOException
     */
    protected boolean createFile(String filePath) throws IOException {
        File file = new File(filePath);
        return createFile(file);
    }

    /**
     * Attempts to create a file at the supplied {@link File}
     * 
     * @param file is the {@link File} to the file to create
     * @return true only if the file has been created
     * @throws IOException
     */
    private boolean createFile(File file) throws IOException {
        boolean created = false;
        delete(file);
        if (!file.getParentFile().exists()) {
            output("Creating Directory: " + file.getParentFile().getAbsolutePath());
            file.getParentFile().mkdirs();
        }
        output("Creating File: " + file.getAbsolutePath());
        created = file.createNewFile();
        return created;
    }

    /**
     * Outputs a string to systems out
     */
    protected void output(String message) {
        output(fmwprovInput.getCommand(), message);
    }

    /**
     * Outputs a string to systems out
     */
    protected void output(String module, String message) {
        if (module != null) {
            System.out.print("[fmwprov." + module + "] ");
        }
        System.out.println(message);
    }

    /**
     * Outputs and throws error string (and the exception) to system error
     */
    protected void error(String message) throws Exception {
        error(fmwprovInput.getCommand(), message, null);
    }

    /**
     * Outputs and throws error string (and the exception) to system error
     */
    protected void error(String message, Exception e) throws Exception {
        error(fmwprovInput.getCommand(), message, e);
    }

    /**
     * Outputs and throws error string (and the exception) to system error
     */
    protected void error(String module, String message) throws Exception {
        error(module, message, null);
    }

    /**
     * Outputs and throws error string (and the exception) to system error
     */
    protected void error(String module, String message, Exception e) throws Exception {
        if (module != null) {
            System.err.print("[fmwprov." + module + "] ");
        }
        if (message != null) {
            System.err.println(message);
        }
        if (e != null) {
            throw e;
        }
    }

    /**
     * @param fmwprovInput the fmwprovInput to set
     */
    public void setFmwprovInput(FmwProvisioningInput fmwprovInput) {
        this.fmwprovInput = fmwprovInput;
    }

    /**
     * Gets the client directory
     */
    protected String getClientDirectory() {
        return cwd;
    }

    /**
     * Converts a {@link String} to uppercase using the English locale
     */
    protected String upper(String str) {
        return str.toUpperCase(Locale.ENGLISH);
    }

    protected List<String> getOpenPorts(List<String> portBeginList) throws IOException {
        command.clear();
        outputFile = cwd + separator + "IntrodocPort.txt";
        command.add(System.getenv("PERL_BIN") + separator + "perl");
        command.add("-I");
        command.add(cwd);
        command.add("PortChecker.pl");
        command.add("-portList");
        command.add(FmwProvisioningClientUtil.implodeList(portBeginList, ","));
        executeCommand();
        command.clear();
        List<String> portList = readTextFile(outputFile);
        List<String> newPortList = new ArrayList<String>();
        for (int i = 0; i < portList.size(); i++) {
            String portmapping = portList.get(i);
            String[] portsmap = portmapping.split("=");
            String newport = portsmap[1];
            newPortList.add(newport);
        }
        return newPortList;
    }

    /**
     * Replaces the preexisting text with the new text in the file
     * @param fileLoc
     * @param oldText
     * @param newText
     * @throws IOException
     */
    protected void replaceTextInFile(String fileLoc, String oldText, String newText) throws IOException {
        InputStream in = new FileInputStream(new File(fileLoc));
        BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line = br.readLine();
        StringBuffer oldData = new StringBuffer();
        while (line != null) {
            oldData.append(line + "\n");
            line = br.readLine();
        }
        String oldContents = oldData.toString();
        br.close();
        in.close();
        String newContents = oldContents.replace(oldText, newText);
        writeStringToFile(newContents, fileLoc, false);
    }

    protected void setWlstDebugLog() {
        String wlstLogDir = cwd + separator + "wlst_logs";
        createDirectory(wlstLogDir);
        String wlstLog = wlstLogDir + separator + fmwprovInput.getCommand() + "_" + System.nanoTime() + ".log";
        String wlstProps = "-Dwlst.offline.log=" + wlstLog + " -Dwlst.offline.log.priority=debug";
        env.put("WLST_PROPERTIES", wlstProps);
    }

    protected void setCertificates() {

        if ("t3s".equals(configProps.getProperty("ADMIN_PROTOCOL"))) {
            String javaOptions = env.get("JAVA_OPTIONS") == null ? "" : env.get("JAVA_OPTIONS") + " ";
            String configJvmArgs = env.get("CONFIG_JVM_ARGS") == null ? "" : env.get("CONFIG_JVM_ARGS") + " ";

            if (!FmwProvisioningClientUtil.isNullOrEmpty(configProps.getProperty("CUSTOM_TRUST_KEYSTORE"))) {
                if (fmwprovInput.getCommand().contains("NodeManager")) {
                    javaOptions = javaOptions + "-DKeyStores=CustomIdentityAndCustomTrust -DCustomIdentityKeyStoreType=JKS " +
                                "-DCustomIdentityKeyStoreFileName=" + configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE") + " " +
                                "-DCustomIdentityKeyStorePassPhrase=" + configProps.getProperty("CUSTOM_IDENTITY_KEYSTORE_PASSPHRASE") + " " +
                                "-DCustomTrustKeyStoreType=JKS -DCustomTrustKeyStoreFileName=" + configProps.getProperty("CUSTOM_TRUST_KEYSTORE") + " " +
                                "-Dweblogic.security.CustomTrustKeyStorePassPhrase=" + configProps.getProperty("CUSTOM_TRUST_KEYSTORE_PASSPHRASE") + " " +
                                "-DCustomIdentityAlias=" + configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_ALIAS") + " " +
                                "-DCustomIdentityPrivateKeyPassPhrase=" + configProps.getProperty("CUSTOM_IDENTITY_PRIVATE_KEY_PASSPHRASE") + " " +
                                "-Dssl.debug=true";
                } else {
                    javaOptions = javaOptions + "-Dweblogic.security.SSL.ignoreHostnameVerification=true " +
                                "-Dweblogic.security.TrustKeyStore=CustomTrust -Dweblogic.security.CustomTrustKeyStoreType=JKS " +
                                "-Dweblogic.security.CustomTrustKeyStoreFileName=" + configProps.getProperty("CUSTOM_TRUST_KEYSTORE") + " -Dssl.debug=true";
                }
                configJvmArgs = configJvmArgs + "-Dweblogic.security.SSL.ignoreHostnameVerification=true " +
                            "-Dweblogic.security.TrustKeyStore=CustomTrust " +
                            "-Dweblogic.security.CustomTrustKeyStoreType=JKS " +
                            "-Dweblogic.security.CustomTrustKeyStoreFileName=" + configProps.getProperty("CUSTOM_TRUST_KEYSTORE") + " " +
                            "-Dssl.debug=true";
            } else {
                javaOptions = javaOptions + "-Dweblogic.security.TrustKeyStore=DemoTrust " + 
                            "-Dweblogic.security.SSL.ignoreHostnameVerification=true " +
                            "-Dweblogic.security.SSL.enableJSSE=true " + 
                            "-Dssl.debug=true";
                configJvmArgs = configJvmArgs + "-Dweblogic.security.TrustKeyStore=DemoTrust " +
                            "-Dweblogic.security.SSL.ignoreHostnameVerification=true " +
                            "-Dweblogic.security.SSL.enableJSSE=true " +
                            "-Dssl.debug=true";
            }
            if (!javaOptions.isEmpty()) {
                env.put("JAVA_OPTIONS", javaOptions);
            }
            env.put("CONFIG_JVM_ARGS", configJvmArgs);
        }
    }

    /**
     * Searches the file for the first line containing the text
     * 
     * @param fileLoc
     * @param text
     * @return line containing string text
     * @throws IOException
     */
    protected String searchTextInFile (String fileLoc, String text) throws IOException {
        InputStream in = new FileInputStream(new File(fileLoc));
        BufferedReader br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String line = br.readLine();
        String searchedLine="";
        while (line != null) {
            if(line.contains(text)){
            	searchedLine = line;
            	break;
            }
            line = br.readLine();
        }

        br.close();
        in.close();
        return searchedLine;
    }

    /**
     * Figure out the gold image type by checking the domain and custom oh sizes
     * 
     * @param installMediaSize
     * @param mwhSize
     * @param domainSize
     * @return PROFILE_TYPE enum
     */
    protected FmwProvisioningConstants.PROFILE_TYPE getSourceType (long installMediaSize, long mwhSize, long domainSize) {
        if (installMediaSize > 0) {
            return FmwProvisioningConstants.PROFILE_TYPE.INSTALL_MEDIA;
        }
        if (mwhSize > 0 && domainSize == 0) {
            return FmwProvisioningConstants.PROFILE_TYPE.GOLD_IMAGE;
        } else if(mwhSize > 0 && domainSize > 0) {
            return FmwProvisioningConstants.PROFILE_TYPE.DOMAIN;
        } else if(mwhSize == 0 && domainSize > 0) {
            return FmwProvisioningConstants.PROFILE_TYPE.BITLESS_DOMAIN;
        }
        return FmwProvisioningConstants.PROFILE_TYPE.EXISTING_OH;
    }
    
    protected String getLogDirectory() {
        File uwd = new File(cwd);
        String wd = uwd.getParent();
        String uniqueFolder = "FMWPROV_" + configProps.getProperty("EXECUTION_GUID");
        String logDir = wd + separator + "logs" + separator + uniqueFolder + separator + fmwprovInput.getCommand();
        createGlobalWritableDirectory(wd + separator + "logs");
        createGlobalWritableDirectory(wd + separator + "logs" + separator + uniqueFolder);
        createGlobalWritableDirectory(logDir);
        return logDir;
    }
    
    private void createGlobalWritableDirectory(String path) {
        if (createDirectory(path)) {
            output("Setting write permissions on " + path + " for everyone.");
            File dir = new File(path);
            dir.setReadable(true, false);
            dir.setWritable(true, false);
            dir.setExecutable(true, false);
        }
    }
    
    protected boolean is12c(String wlsVersion) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException, MalformedURLException {
        String ouiJar = System.getenv("EMDROOT") + separator + "oui" + separator + "jlib" + separator + "OraInstaller.jar";
        if (!doesFileExist(ouiJar)) {
            ouiJar = System.getenv("EMDROOT") + separator + "oui" + separator + "modules" + separator + "OraInstaller.jar";
        }
        loadJars(ouiJar);

        boolean is12c = true;
        try {
            is12c = FmwProvisioningClientUtil.compareVersions(wlsVersion, "12.1.2.0.0");
        } catch (Throwable t) {
            is12c = false;
        }
        return is12c;
    }
    
    private String getFailReportName() {
        return fmwprovInput.getCommand() + ".fail";
    }
    
    protected boolean doesFailReportExist(String workDir) {
        String resultsDir = workDir + separator + "results";
        String report = resultsDir + separator + getFailReportName();
        return doesFileExist(report);
    }
    
    protected void generateFailReport(String workDir) throws IOException {
        String resultsDir = workDir + separator + "results";
        String report = resultsDir + separator + getFailReportName();
        createDirectory(resultsDir);
        createFile(report);
    }
}
