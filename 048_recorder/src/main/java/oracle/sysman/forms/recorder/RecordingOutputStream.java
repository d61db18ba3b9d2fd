/*
 * Sends request bytes to the real output stream and copies them into the processor's client
 * buffer, using flush as the boundary between one client request and the server reply that follows
 * it.
 */
package oracle.sysman.forms.recorder;

import java.io.OutputStream;

class RecordingOutputStream extends OutputStream {

	private OutputStream target;
	private StreamProcessor processor;
	/**
	 * Set by flush and cleared by the next write, once the buffered server reply has been parsed.
	 */
	private boolean flushed = false;

	RecordingOutputStream(OutputStream s){
		target = s;
		processor = DynamicAppletWrapper.streamprocessor;
	}

	public void write(int b) throws java.io.IOException {
		// Parsing the pending server bytes before writing keeps the reply to the last flushed
		// request ahead of the new request in the recording.
		flushServer();
		target.write(b);
		// Recorded after the target write, so bytes whose write throws are not recorded.
		processor.toServer(b);
	}

	public void write(byte[] b) throws java.io.IOException {
		flushServer();
		target.write(b);
		processor.toServer(b);
	}

	public void write(byte[] b, int off, int len) throws java.io.IOException {
		flushServer();
		target.write(b,off,len);
		processor.toServer(b,off,len);
	}

	public void close() throws java.io.IOException {
		processor.processClientStream();
		target.close();
	}

	public void flush() throws java.io.IOException {
		flushed=true;
		processor.processClientStream();
		target.flush();
	}
	
	private void flushServer(){
		if(flushed){
			processor.processServerStream();
			flushed = false;
		}
	}

}
