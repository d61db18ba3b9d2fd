/*
 * Adapts the ILogger interface onto an emSDK Logger held in one field, which the constructors look
 * up by name. The level-named helpers and the log, entering, exiting and throwing methods all end
 * in a logp overload, which hands off to one of two private _logp methods. The Object[] path
 * checks the level, fills in the caller's class and method from the stack when no class was given,
 * then delegates. The Throwable path checks the level and delegates without that inference. Two
 * convertLevel overloads translate levels in each direction.
 */
package oracle.sysman.emmos.mos.fwk.foundation.logging;

import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.sysman.emSDK.util.logging.Logger;

public class MosLogger implements ILogger {

	/**
	 * Assigned only in the constructors; every record and level query goes to it.
	 */
	private Logger implLogger;

	/* Constructors */

	public MosLogger(Class clazz) {
		// Uses the fully qualified class name, so passing Foo.class asks for the same name as
		// passing "pkg.Foo" to the other constructor.
		implLogger = Logger.getLogger(clazz.getName());
	}

	public MosLogger(String name) {
		implLogger = Logger.getLogger(name);
	}

	/* Log based on level: Helper method */

	public void config(String msg) {
		log(ILogger.Level.CONFIG, msg);
	}

	public void entering(String sourceClass, String sourceMethod) {
		// The empty array selects the Object[] overload, so the message is just "ENTRY" with no
		// placeholders.
		entering(sourceClass, sourceMethod, new Object[0]);
	}

	public void entering(String sourceClass, String sourceMethod, Object param) {
		// A single argument is wrapped so it fills placeholder {0}.
		Object[] params = { param };
		entering(sourceClass, sourceMethod, params);
	}

	public void entering(String sourceClass, String sourceMethod,
			Object[] params) {
		// One placeholder is appended per parameter, for example two params give "ENTRY {0} {1}";
		// a null array leaves "ENTRY".
		String msg = "ENTRY";
		if (params != null) {
			for (int i = 0; i < params.length; i++) {
				msg += " {" + i + "}";
			}
		}
		logp(ILogger.Level.FINER, sourceClass, sourceMethod, msg, params);
	}

	public void exiting(String sourceClass, String sourceMethod) {
		logp(ILogger.Level.FINER, sourceClass, sourceMethod, "RETURN");
	}

	public void exiting(String sourceClass, String sourceMethod, Object result) {
		Object[] params = { result };
		// The result becomes the only parameter, filling {0}.
		logp(ILogger.Level.FINER, sourceClass, sourceMethod, "RETURN {0}",
				params);
	}

	public void fine(String msg) {
		log(ILogger.Level.FINE, msg);
	}

	public void finer(String msg) {
		log(ILogger.Level.FINER, msg);
	}

	public void finest(String msg) {
		log(ILogger.Level.FINEST, msg);
	}

	/* public getter */
	public ILogger.Level getLevel() {
		return convertLevel(implLogger.getLevel());
	}

	public String getName() {
		return implLogger.getName();
	}

	public void info(String msg) {
		log(ILogger.Level.INFO, msg);
	}

	public boolean isLoggable(ILogger.Level level) {
		// A null or unmapped level makes convertLevel throw a RuntimeException instead of
		// returning false.
		oracle.sysman.emSDK.util.logging.Level javaLevel = convertLevel(level);
		return implLogger.isLoggable(javaLevel);
	}

	/*
	 * Actual log method
	 */
	public void log(ILogger.Level level, String msg) {
		// A null source class here leads _logp to infer the caller from the stack.
		logp(level, null, null, msg);
	}

	/*
	 * Actual log method
	 */
	public void log(ILogger.Level level, String msg, Object param) {
		logp(level, null, null, msg, param);
	}

	/*
	 * Actual log method
	 */
	public void log(ILogger.Level level, String msg, Object[] params) {
		logp(level, null, null, msg, params);
	}

	public void log(ILogger.Level level, String msg, Throwable thrown) {
		// This goes through the Throwable path, which does no caller inference, so the source
		// class and method stay null.
		logp(level, null, null, msg, thrown);
	}

	public void severe(String msg) {
		log(ILogger.Level.SEVERE, msg);
	}

	public void throwing(String sourceClass, String sourceMethod,
			Throwable thrown) {
		// The exception is logged at FINER with a fixed "THROW" message.
		logp(ILogger.Level.FINER, sourceClass, sourceMethod, "THROW", thrown);
	}

	public void warning(String msg) {
		log(ILogger.Level.WARNING, msg);
	}

	public void logp(ILogger.Level level, String sourceClass,
			String sourceMethod, String msg) {
		// The cast is required because a bare null would match both the Object[] and Throwable
		// overloads and fail to compile.
		logp(level, sourceClass, sourceMethod, msg, (Object) null);
	}

	public void logp(ILogger.Level level, String sourceClass,
			String sourceMethod, String msg, Object param) {
		_logp(level, sourceClass, sourceMethod, msg, param);
	}

	public void logp(ILogger.Level level, String sourceClass,
			String sourceMethod, String msg, Object[] params) {
		_logp(level, sourceClass, sourceMethod, msg, params);
	}

	public void logp(ILogger.Level level, String sourceClass,
			String sourceMethod, String msg, Throwable thrown) {
		_logp(level, sourceClass, sourceMethod, msg, thrown);
	}

	private void _logp(ILogger.Level level, String sourceClass,
			String sourceMethod, String msg, Object param) {
		// Even a null param becomes a one-element array holding null, not an empty array.
		_logp(level, sourceClass, sourceMethod, msg, new Object[] { param });
	}

	private void _logp(ILogger.Level level, String sourceClass,
			String sourceMethod, String msg, Object[] params) {

		// Checking the level first means the stack walk in inferCaller runs only for records that
		// will be written.
		if (!isLoggable(level)) {
			return;
		}
		if (sourceClass == null) { /* Infer caller from stack trace */
			String[] caller = inferCaller();
			// When no caller is found, the null class and method are passed on unchanged.
			if (caller != null) {
				sourceClass = caller[0];
				sourceMethod = caller[1];
			}
		}

		// delegate to the underlying logger's logp
		implLogger.logp(convertLevel(level), sourceClass, sourceMethod, msg,
				params);
	}

	private void _logp(ILogger.Level level, String sourceClass,
			String sourceMethod, String msg, Throwable thrown) {
		if (!isLoggable(level)) {
			return;
		}

		implLogger.logp(convertLevel(level), sourceClass, sourceMethod, msg,
				thrown);
	}

	private oracle.sysman.emSDK.util.logging.Level convertLevel(
			ILogger.Level level) {

		// Each comparison calls equals on the constant, so a null level matches nothing and falls
		// through to the exception.
		if (ILogger.Level.SEVERE.equals(level)) {
			return oracle.sysman.emSDK.util.logging.Level.SEVERE;
		} else if (ILogger.Level.WARNING.equals(level)) {
			return oracle.sysman.emSDK.util.logging.Level.WARNING;
		} else if (ILogger.Level.INFO.equals(level)) {
			return oracle.sysman.emSDK.util.logging.Level.INFO;
		} else if (ILogger.Level.CONFIG.equals(level)) {
			return oracle.sysman.emSDK.util.logging.Level.CONFIG;
		} else if (ILogger.Level.FINE.equals(level)) {
			return oracle.sysman.emSDK.util.logging.Level.FINE;
		} else if (ILogger.Level.FINER.equals(level)) {
			return oracle.sysman.emSDK.util.logging.Level.FINER;
		} else if (ILogger.Level.FINEST.equals(level)) {
			return oracle.sysman.emSDK.util.logging.Level.FINEST;
		} else if (ILogger.Level.OFF.equals(level)) {
			return oracle.sysman.emSDK.util.logging.Level.OFF;
		} else if (ILogger.Level.ALL.equals(level)) {
			return oracle.sysman.emSDK.util.logging.Level.ALL;
		} else {
			throw new RuntimeException("Level not recognized: " + level);
		}

	}

	// maps ranges of numeric level values to the nearest ILogger level
	private ILogger.Level convertLevel(oracle.sysman.emSDK.util.logging.Level level) {
		// For example, 450 gives FINER and 850 gives INFO. Any value from Integer.MIN_VALUE + 1 up
		// to 299 reaches the final branch and becomes INFO.
		int l = level.intValue();
		// Integer.MAX_VALUE maps to OFF and Integer.MIN_VALUE to ALL; SEVERE is matched at
		// 1000 and any value above it other than MAX_VALUE.
		if (l == Integer.MAX_VALUE) {
			return ILogger.Level.OFF;
		} else if (l >= 1000) {
			return ILogger.Level.SEVERE;
		} else if ((900 <= l) && (l < 1000)) {
			return ILogger.Level.WARNING;
		} else if ((800 <= l) && (l < 900)) {
			return ILogger.Level.INFO;
		} else if ((700 <= l) && (l < 800)) {
			return ILogger.Level.CONFIG;
		} else if ((500 <= l) && (l < 700)) {
			return ILogger.Level.FINE;
		} else if ((400 <= l) && (l < 500)) {
			return ILogger.Level.FINER;
		} else if ((300 <= l) && (l < 400)) {
			return ILogger.Level.FINEST;
		} else if (l == Integer.MIN_VALUE) {
			return ILogger.Level.ALL;
		} else {
			return ILogger.Level.INFO; // safe default.
		}
	}

	/*
	 * Helper function to infer caller's class and method name.
	 */
	private String[] inferCaller() {
		// Get the stack trace.
		StackTraceElement stack[] = (new Throwable()).getStackTrace();
		// The first loop advances ix to the first frame of the named Logger class. If there is
		// none, it ends at stack.length, so the second loop never runs and null is returned.
		int ix = 0;

		// Search for the first frame of the "Logger" class.
		while (ix < stack.length) {
			StackTraceElement frame = stack[ix];
			String cname = frame.getClassName();
			if (cname
					.equals("oracle.mos.fwk.foundation.logging.Logger")) {
				break;
			}
			ix++;
		}
		// Now search for the first frame after the "Logger" frames.
		while (ix < stack.length) {
			// This loop skips consecutive Logger frames. For example, frames Logger.log,
			// Logger.info, App.run yield {"App", "run"}.
			StackTraceElement frame = stack[ix];
			String cname = frame.getClassName();
			if (!cname
					.equals("oracle.mos.fwk.foundation.logging.Logger")) {
				// We've found the relevant frame.
				return new String[] { cname, frame.getMethodName() };
			}
			ix++;
		}
		// No suitable frame found; this is only a best effort.
		return null;
	}
}
