/*
 * Base for job commands: concrete subclasses supply executeCommand, and two helpers append one
 * line to the job's output or error log through the CommandManager passed in. Each helper gets the
 * context connection and asks the manager for a writer on it. It writes the text plus the platform
 * line separator, then closes the writer and commits the connection in finally. Any failure is
 * logged and reported as false.
 */
package oracle.sysman.ssa.taas.controller.commands;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;

public abstract class AbstractTaasCommand implements CommandExecutor {
    /**
     * Shared by both helpers; every failure path logs at severe level before returning false.
     */
    private static Logger logger =
        Logger.getLogger(AbstractTaasCommand.class);

    /**
     * Concrete commands implement this; the helpers below take the manager as an argument instead
     * of storing it.
     */
    public abstract int[] executeCommand(String commandName, HashMap cmdParams,
                                         CommandManager manager);

    /**
     * Appends output plus a line separator to the job output log. A null output writes nothing and
     * counts as success; returns false when getting, writing, closing or committing fails.
     */
    protected boolean writeOutput(CommandManager m_oManager, String output) {
        if (output == null) {
            return true;
        }
        // Stays null until the manager hands out a writer, which is how finally knows whether
        // there is anything to close and commit.
        Writer outputWriter = null;
        Connection m_oConnection = null;
        try {
            m_oConnection = m_oManager.getContextConnection();
            outputWriter = m_oManager.getOutputWriter(m_oConnection);
            outputWriter.write(output);
            // The separator comes from the JVM, so it is a line feed on Unix-like hosts and
            // carriage return plus line feed on Windows.
            outputWriter.write(System.getProperty("line.separator"));
            return true;
        } catch (SQLException sqle) {
            logger.severe("Error writing job output writer", sqle);
            return false;
        } catch (IOException ioe) {
            logger.severe("Error extracing job output writer.", ioe);
            return false;
        } finally {
            // The commit happens only after the writer is closed, and only when a writer was
            // obtained; failures here are logged and make it return false.
            try {
                // A return in finally overrides the try's return true, so a successful write still
                // yields false when close or commit throws. An IOException from write also reaches
                // here, so whatever reached the writer is still closed and committed.
                if (outputWriter != null) {
                    outputWriter.close();
                    m_oConnection.commit();
                }
            } catch (SQLException sqle) {
                logger.severe("Error commiting output writer", sqle);
                return false;
            } catch (IOException ioe) {
                logger.severe("Error closing job output writer", ioe);
                return false;
            }
        }
    }

    /**
     * Mirrors writeOutput but targets the error log: null text writes nothing and returns true,
     * and the same close-then-commit order and finally override apply.
     */
    protected boolean writeError(CommandManager m_oManager, String error) {
        if (error == null) {
            return true;
        }
        Writer errorWriter = null;
        Connection m_oConnection = null;
        try {
            m_oConnection = m_oManager.getContextConnection();
            errorWriter = m_oManager.getErrorWriter(m_oConnection);
            errorWriter.write(error);
            errorWriter.write(System.getProperty("line.separator"));
            return true;
        } catch (SQLException sqle) {
            logger.severe("Error writing job error writer", sqle);
            return false;
        } catch (IOException ioe) {
            logger.severe("Error extracing job error writer.", ioe);
            return false;
        } finally {
            try {
                if (errorWriter != null) {
                    errorWriter.close();
                    m_oConnection.commit();
                }
            } catch (SQLException sqle) {
                logger.severe("Error commiting error writer", sqle);
                return false;
            } catch (IOException ioe) {
                logger.severe("Error closing job error writer", ioe);
                return false;
            }
        }
    }
}
