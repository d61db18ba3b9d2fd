/*
 * Passes reads through to the server response stream and copies each byte actually returned into
 * the stream processor's server buffer; closing the stream makes the processor parse what it has
 * gathered.
 */
package oracle.sysman.forms.recorder;

import java.io.InputStream;

public class RecordingInputStream extends InputStream {

	private InputStream source;
	private StreamProcessor processor;

	RecordingInputStream(InputStream s){
		source = s;
		// The processor is read once from the static field here, so a later change to that field
		// does not affect streams already open.
		processor = DynamicAppletWrapper.streamprocessor;
	}

	public int read() throws java.io.IOException {
		int s = source.read();
		if(s != -1){
			processor.fromServer(s);
		}
		return s;
	}

	public int read(byte[] bytes) throws java.io.IOException {
		int size = source.read(bytes);
		// Only a positive count is recorded; -1 at end of stream and 0 add nothing.
		if(size > 0){
			processor.fromServer(bytes,0,size);
		}
		return size;
	}

	public int read(byte[] bytes, int off, int len) throws java.io.IOException {
		int size = source.read(bytes,off,len);
		if(size > 0){
			processor.fromServer(bytes,off,size);
		}
		return size;
	}

	public void close() throws java.io.IOException {
		// Buffered server bytes are parsed before the source is closed, so they are handled even
		// if close throws.
		processor.processServerStream();
		source.close();
	}

	public int available() throws java.io.IOException {
		return source.available();
	}

	public void mark(int readlimit) {
		source.mark(readlimit);
	}

	public void reset() throws java.io.IOException {
		source.reset();
	}

	public boolean markSupported() {

		return source.markSupported();
	}

	public long skip(long n) throws java.io.IOException {
		// Skipped bytes bypass the processor and never appear in the recording.
		return source.skip(n);
	}
}
