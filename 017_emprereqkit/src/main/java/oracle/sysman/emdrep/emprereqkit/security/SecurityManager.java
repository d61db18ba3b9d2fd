package oracle.sysman.emdrep.emprereqkit.security;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads secured values (passwords and the like) from the user.
 */
public class SecurityManager
{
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
		BufferedReader bufread = new BufferedReader(new InputStreamReader(System.in));
		return bufread.readLine();
	}
}
