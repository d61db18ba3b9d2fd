/*
 * Supplies English message text for target events as a Java ListResourceBundle, mapping short
 * string keys to message patterns whose numbered placeholders are filled with the caller's
 * arguments.
 */
package oracle.sysman.gcagent.metadata.targetevent;

import java.util.ListResourceBundle;

/**
 * Lookups such as getString("TE4") go through the table that ListResourceBundle builds from
 * getContents. A key absent from the array makes getString throw MissingResourceException, so any
 * new key a caller uses must be added here.
 */
public class TargetEventMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its lookup table, reading each row as a key in position
   * 0 and its value in position 1.
   */
  @Override
  protected Object[][] getContents()
  {
    // Returns the single static array itself on every call, so all lookups share one table.
    return contents;
  }

  /**
   * Row order carries no meaning: keys are neither sorted nor contiguous (TE41 follows TE1, TE24
   * sits beside TE7), and lookup is by key alone. Placeholders follow java.text.MessageFormat
   * numbering, so TE14 formatted with 30, 2 and 5 reads "Scheduling a dynamic properties retry in
   * 30 seconds (retry 2 out of 5)". Numbers may appear out of order in the text: TE7 places {1}
   * before {0}, and TE37 places {4} before {0}. Callers must therefore pass arguments by index,
   * not by where they appear. The "0x" in TE7 and TE24 is literal text only, and the pattern does
   * no hex conversion of the argument itself.
   */
  private static final Object[][] contents =
  {
      {"TE1", "The target static definition is being modified"},
      {"TE41", "The new target static definition has the following changes: changed properties: {0}, new properties: {1}, removed properties: {2}"},
      {"TE2", "The target is being added"},
      {"TE42", "The new target properties: {0}"},
      {"TE3", "Starting computation of the target dynamic properties (phase {0})"},
      {"TE4", "The target was removed"},
      {"TE5", "The target IS_MASTER status is being set to {0} (counter={1})"},
      {"TE6", "The target dynamic properties are being loaded on startup"},
      {"TE7", "The target is (not fully) broken (code=0x{1}) for the following reason: {0}"},
      {"TE24", "The target is fully broken (code=0x{1}) for the following reason: {0}"},
      {"TE8", "Using cached value [{1}] for category property [{0}]"},
      {"TE9", "The target is being marked as in DOWN state"},
      {"TE38", "The target is being marked as in UP state"},
      {"TE10", "Scheduling upload of target dynamic properties: {0}"},
      {"TE15", "Scheduling upload of target dynamic properties because it is a new target: {0}"},
      {"TE16", "Scheduling upload of target dynamic properties because _uploadDPEvenIfSame parameter is set: {0}"},
      {"TE17", "Scheduling upload of target dynamic properties because of explicit user request: {0}"},
      {"TE18", "Scheduling upload of target dynamic properties because a change in a dynamic property value or the target broken code: {0}"},
      {"TE57", "Scheduling upload of target dynamic properties because failure to update remote cache"},
      {"TE11", "Skipping scheduling upload of target dynamic properties as there was no change"},
      {"TE46", "Skipping scheduling upload of target dynamic properties because the target is in SLAVE mode"},
      {"TE12", "Failed to upload because of the following error: {0}"},
      {"TE13", "Not rescheduling collections as there was no change in dynamic properties after recompute"},
      {"TE19", "Scheduling a dynamic properties computation at {0}"},
      {"TE14", "Scheduling a dynamic properties retry in {0} seconds (retry {1} out of {2})"},
      {"TE23", "NOT scheduling a dynamic properties retry for [{0}] as the configured interval is not positive ({1})"},
      {"TE20", "Retrying dynamic properties computation (retry {0} out of {1})"},
      {"TE21", "Dynamic property execution error for [{0}], error: {1}"},
      {"TE22", "Dynamic property execution timeout"},
      {"TE25", "Acknowledge upload of target dynamic properties: {0}"},
      {"TE26", "Upload of target dynamic properties failed because of badly formatted XML content"},
      {"TE27", "Upload of target dynamic properties failed because the receiving side didn't understand the message (protocol error)"},
      {"TE28", "Upload of target dynamic properties failed because the message was discarded by the receiving side"},
      {"TE29", "Upload of target dynamic properties failed because there was an error processing the upload by the receiving side"},
      {"TE30", "Recomputation target dynamic properties because it exit blackout"},
      {"TE31", "Recomputation target dynamic properties because of a dependent target change"},
      {"TE34", "Recomputation target dynamic properties because of explicit request"},
      {"TE32", "Recomputation target dynamic properties because of a new association"},
      {"TE33", "Recomputation target dynamic properties because the target status changed to UP"},
      {"TE35", "Metric extension {0} (version {1}) was attached to the target"},
      {"TE36", "Metric extension {0} (version {1}) was detached from the target"},
      {"TE37", "Finished dynamic properties computation (total time {4} ms). Number of DP computed: {0}. Number of DP with error: {1}. Number of dynamic properties that were added: {2}. Dynamic properties with changed value: {3}. Dynamic properties that were loaded from the cache: {5}. Timeout={6}"},
      {"TE39", "Target is blacked-out due to blackout {0}"},
      {"TE40", "Target is no longer blacked-out due to blackout {0}"},
      {"TE43", "Skipping dynamic computation because the target is in blackout"},
      {"TE44", "Skipping dynamic computation because the target is disabled"},
      {"TE45", "Skipping dynamic computation because the target is fully broken"},
      {"TE47", "Removed suspension from {0} collections because of static properties change"},
      {"TE48", "Correlation keys were computed for target: {0}"},
      {"TE49", "Unschedule collections for target (exemptResponse={0}, {1})"},
      {"TE50", "Scheduling collections for target: {0}"},
      {"TE51", "Reschedule collections for target: {0}"},
      {"TE52", "Removing collections for target"},
      {"TE53", "Initialize collections for target"},
      {"TE54", "Cancel collections for target because of a blackout: {0}"},
      {"TE55", "Ensuring collections for target started: startedCollections={0}"},
      {"TE56", "Failed to update remote cache: {0}"},
      {"TE58", "Ensuring response collections for target started: startedRespColl={0}"},
      {"TE59", "The target is being marked as in ALTSKIP state"},
  };
}
