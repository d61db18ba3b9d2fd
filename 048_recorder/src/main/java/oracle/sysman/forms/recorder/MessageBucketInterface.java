/*
 * Contract for handlers of client and server Forms messages that post-process message lists and
 * report collected values.
 */
package oracle.sysman.forms.recorder;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.forms.engine.Message;

public interface MessageBucketInterface
{
	public void preprocessClientMsg(Message msg);

	public void preprocessServerMsg(Message msg);

	public ArrayList postprocess(ArrayList msgs);

	HashMap getUserValues();
}
