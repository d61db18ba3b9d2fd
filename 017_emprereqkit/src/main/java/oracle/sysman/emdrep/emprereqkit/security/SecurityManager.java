package oracle.sysman.emdrep.emprereqkit.security;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads secured values (passwords and the like) from the user.
 */
public class SecurityManager
{
	private static BufferedReader stdinReader;
	private static InputStream stdinSource;

	/**
	 * Shows the prompt and reads one line. On a terminal the value is not echoed; otherwise (input
	 * from a pipe or file) the line is read from standard input. Returns null at end of input.
	 */
	public static String getStdinValue(String prompt) throws IOException
	{
		Console console = System.console();
		if (console != null)
		{
			char[] value = console.readPassword("%s", prompt);
			return value == null ? null : new String(value);
		}
		System.out.println(prompt);
		BufferedReader bufread = getStdinReader();
		return bufread.readLine();
	}

	/**
	 * The one reader over standard input for the values read here and by VariableManager, kept so
	 * that no new reader reads ahead and discards lines meant for a later prompt. A new reader is
	 * made only when standard input itself has been replaced.
	 */
	public static synchronized BufferedReader getStdinReader()
	{
		if (stdinReader == null || stdinSource != System.in)
		{
			stdinSource = System.in;
			stdinReader = new BufferedReader(new InputStreamReader(stdinSource));
		}
		return stdinReader;
	}
}
