// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. It does what the agent does on its own host: runs the command as a local process.
package oracle.sysman.emSDK.agent.channel;

public class OSChannel {
    /** The timeout of runCommand counts in units of this length (UnixLocalSession rounds up to them). */
    private static final long TIMEOUT_UNIT_MS = 3000;

    private java.lang.String stdin;
    private java.lang.String stdout;
    private java.lang.String stderr;
    private int exitValue;

    public OSChannel() {}

    public int errorValue() { return exitValue; }

    /**
     * Runs the command line as a local process: words split as a POSIX shell splits them (single and double
     * quotes, backslash escapes; no expansion), the stdin set before written to it, output and exit code kept.
     * Past the timeout (in 3-second units) the process is killed and InterruptedException is thrown.
     */
    public void runCommand(java.lang.String cmdToRun, java.lang.Object a1, java.lang.Object a2, boolean a3, boolean a4, int timeout, boolean a6)
        throws java.io.IOException, java.lang.InterruptedException {
        java.lang.Process process = new java.lang.ProcessBuilder(splitWords(cmdToRun)).start();
        java.util.concurrent.Future<java.lang.String> out = readAll(process.getInputStream());
        java.util.concurrent.Future<java.lang.String> err = readAll(process.getErrorStream());
        try (java.io.OutputStream in = process.getOutputStream()) {
            if (stdin != null) {
                in.write(stdin.getBytes(java.nio.charset.Charset.defaultCharset()));
            }
        } catch (java.io.IOException e) {
            // the command ended without reading its input
        }
        if (!process.waitFor(timeout * TIMEOUT_UNIT_MS, java.util.concurrent.TimeUnit.MILLISECONDS)) {
            process.destroyForcibly();
            throw new java.lang.InterruptedException("Command did not end within " + timeout * TIMEOUT_UNIT_MS + " ms: " + cmdToRun);
        }
        exitValue = process.exitValue();
        try {
            stdout = out.get();
            stderr = err.get();
        } catch (java.util.concurrent.ExecutionException e) {
            throw new java.io.IOException("Could not read the output of: " + cmdToRun, e.getCause());
        }
    }

    public void setStdinInput(java.lang.String stdin) throws java.io.IOException, java.lang.InterruptedException { this.stdin = stdin; }

    public java.lang.String stderrOutput() { return stderr; }

    public java.lang.String stdoutOutput() { return stdout; }

    /** Nothing to end: runCommand leaves no process running. */
    public void terminate() {}

    private static java.util.concurrent.Future<java.lang.String> readAll(final java.io.InputStream stream) {
        java.util.concurrent.FutureTask<java.lang.String> task = new java.util.concurrent.FutureTask<java.lang.String>(
            new java.util.concurrent.Callable<java.lang.String>() {
                @Override
                public java.lang.String call() throws java.io.IOException {
                    java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
                    byte[] b = new byte[8192];
                    for (int n; (n = stream.read(b)) != -1; ) {
                        buf.write(b, 0, n);
                    }
                    return new java.lang.String(buf.toByteArray(), java.nio.charset.Charset.defaultCharset());
                }
            });
        java.lang.Thread t = new java.lang.Thread(task, "OSChannel reader");
        t.setDaemon(true);
        t.start();
        return task;
    }

    private static java.util.List<java.lang.String> splitWords(java.lang.String line) {
        java.util.List<java.lang.String> words = new java.util.ArrayList<java.lang.String>();
        java.lang.StringBuilder word = null;
        char quote = 0;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quote == '\'') {
                if (c == '\'') quote = 0; else word.append(c);
            } else if (quote == '"') {
                if (c == '"') {
                    quote = 0;
                } else if (c == '\\' && i + 1 < line.length() && "$`\"\\\n".indexOf(line.charAt(i + 1)) >= 0) {
                    word.append(line.charAt(++i));
                } else {
                    word.append(c);
                }
            } else if (java.lang.Character.isWhitespace(c)) {
                if (word != null) {
                    words.add(word.toString());
                    word = null;
                }
            } else {
                if (word == null) word = new java.lang.StringBuilder();
                if (c == '\'' || c == '"') {
                    quote = c;
                } else if (c == '\\' && i + 1 < line.length()) {
                    word.append(line.charAt(++i));
                } else {
                    word.append(c);
                }
            }
        }
        if (word != null) {
            words.add(word.toString());
        }
        return words;
    }
}
