/*
 * Wraps the platform's default socket implementation so that traffic to the Forms server named by
 * the applet parameters can be recorded. A static block finds the default SocketImpl class by
 * reading the impl field of a plain socket, then caches its methods by reflection. Each instance
 * builds its own delegate of that class and forwards every call through runMethod, which turns
 * failures into IOException. Each connect variant sets recordMe by comparing host and port with
 * HOST_ARG and PORT_ARG. Afterwards getInputStream and getOutputStream wrap the delegate's streams
 * in recording streams only when recordMe and the active flag passed at construction are both
 * true.
 */
package oracle.sysman.forms.recorder;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketImpl;

public class RecorderSocketImpl extends SocketImpl
{
	/**
	 * The default impl's no-arg constructor, called once per instance to build its delegate.
	 */
	private static Constructor mConstructor; 

	private static Method mAccept;
	private static Method mAvailable;
	private static Method mBind;
	private static Method mClose;
	private static Method mConnectWithAddress;
	private static Method mConnectWithHost;
	private static Method mCreate;
	private static Method mGetInputStream;
	private static Method mGetOutputStream;
	private static Method mListen;
	private static Method mSetOption;
	private static Method mGetOption;
	private static Method mGetFileDescriptor;
	private static Method mGetInetAddress;
	private static Method mGetLocalPort;
	private static Method mGetPort; 
	private static Method mShutdownInput;
	private static Method mShutdownOutput;
	private static Method mToString;
	/*
	 * connect(SocketAddress addr, int timeout); null when the
	 * underlying implementation does not provide it
	 */
	private static Method mConnectWithTimeout;

	/*	
	 * sendUrgentData(int data)
	 */
	private static Method mSendUrgentData;

	/**
	 * Class of the impl found on a plain socket; every cached method is looked up from it.
	 */
	protected static Class oldSocketImplClass;

	/**
	 * Looks up a declared method in the class or its superclasses and makes it accessible.
	 */
	protected static Method huntMethod(Class c, String methodName, Class[] paramClasses)
	{
		// Walks from c up through its superclasses and stops before Object, so a method declared
		// nowhere below Object gives null. Example: a method declared only on SocketImpl is found
		// after the concrete class throws NoSuchMethodException.
		Method m = null;
		while(m == null)
		{
			if(c.equals(Object.class))
				break;

			try
			{
	   		   m = c.getDeclaredMethod(methodName,paramClasses);
			}
			catch(NoSuchMethodException e)
			{
		   	   c = c.getSuperclass();
			}
		}

		if(m != null)
		{
            // SocketImpl's methods are protected, so invoking them on the delegate from this
            // package needs access turned on.
            m.setAccessible(true);
			return m;
		}
		else
			return null;
	}

	 
	static
	{
		// Any failure is only printed and leaves later fields null; instances then keep a null
		// delegate and each forwarded call fails with "Socket not initialized properly".
		try 
		{
			// Built only so its impl field can be read.
			RecorderSocket s = new RecorderSocket();
			
			Field[] allFields = java.net.Socket.class.getDeclaredFields();
			Field implField = null;
			// The first declared field of type SocketImpl is taken.
			for(int i=0;i<allFields.length;i++)
			{
				implField = allFields[i];
				if(implField.getType().equals(SocketImpl.class))
					break;
			}
			implField.setAccessible(true);
			oldSocketImplClass = (implField.get(s)).getClass();
			mConstructor = oldSocketImplClass.getDeclaredConstructor(new Class[0]);
			mConstructor.setAccessible(true);

			mAccept = huntMethod(oldSocketImplClass,"accept",new Class[]{SocketImpl.class});
			mAvailable = huntMethod(oldSocketImplClass,"available",new Class[]{});
			mBind = huntMethod(oldSocketImplClass,"bind",new Class[]{InetAddress.class,int.class});
			mClose = huntMethod(oldSocketImplClass,"close",new Class[]{});
			mConnectWithAddress = huntMethod(oldSocketImplClass,"connect",new Class[]{InetAddress.class,int.class});
			mConnectWithHost = huntMethod(oldSocketImplClass,"connect",new Class[]{String.class,int.class});
			mCreate = huntMethod(oldSocketImplClass,"create",new Class[]{boolean.class});
			mGetInputStream = huntMethod(oldSocketImplClass,"getInputStream",new Class[0]);
			mGetOutputStream = huntMethod(oldSocketImplClass,"getOutputStream",new Class[0]);
			mListen = huntMethod(oldSocketImplClass,"listen",new Class[]{int.class});
			mSetOption = huntMethod(oldSocketImplClass,"setOption",new Class[]{int.class,Object.class});
			mGetOption = huntMethod(oldSocketImplClass,"getOption",new Class[]{int.class});
			mGetFileDescriptor = huntMethod(oldSocketImplClass,"getFileDescriptor",new Class[]{});
			mGetInetAddress = huntMethod(oldSocketImplClass,"getInetAddress",new Class[]{});
			mGetLocalPort = huntMethod(oldSocketImplClass,"getLocalPort",new Class[]{});
			mGetPort = huntMethod(oldSocketImplClass,"getPort",new Class[]{});
			mShutdownInput = huntMethod(oldSocketImplClass,"shutdownInput",new Class[]{});
			mShutdownOutput = huntMethod(oldSocketImplClass,"shutdownOutput",new Class[]{});
			mToString = huntMethod(oldSocketImplClass,"toString",new Class[]{});
			// Can be null, which makes connect(SocketAddress,int) throw instead of delegating.
			mConnectWithTimeout = huntMethod(oldSocketImplClass,"connect",new Class[]{SocketAddress.class,int.class});
			mSendUrgentData = huntMethod(oldSocketImplClass,"sendUrgentData",new Class[]{int.class});
		}
		catch(Exception e) {e.printStackTrace();}
	}

	protected SocketImpl oldSocketImpl = null;
	/**
	 * False until a connect call matches the Forms host and port.
	 */
	protected boolean recordMe = false;
	/**
	 * Copied from the factory's flag at creation; later activate or deactivate calls do not change
	 * sockets that already exist.
	 */
	protected boolean active = true;

	public 	RecorderSocketImpl(boolean active)
	{
		try {
			// A failure is swallowed here and surfaces as an IOException from the first forwarded
			// call.
			this.oldSocketImpl = (SocketImpl)mConstructor.newInstance(new Object[0]);
		} catch(Exception e) { }
		this.active = active;
	}

	protected Object runMethod(Method m) throws IOException
	{
		return this.runMethod(m,new Object[] {} );
	}

	protected Object runMethod(Method m,Object[] paramObjects) throws IOException
	{
		// A delegate that could not be built turns every forwarded call into this IOException.
		if( oldSocketImpl == null )
		{
			throw new IOException("Socket not initialized properly");
		}

		try 
		{
			return m.invoke(oldSocketImpl,paramObjects);
		}
		catch(InvocationTargetException e)
		{
			// An IOException thrown by the target is passed on as is; any other target
			// exception is turned into an IOException that keeps it as the cause.
			Throwable t = e.getTargetException();
			if(t instanceof IOException)
				throw (IOException)t;
			throw new IOException(t.getMessage(), t);
		}
		catch(Exception e)
		{
			// Any other reflective failure is turned into an IOException with only the
			// message kept.
			IOException ewrap = new IOException(e.getMessage());
			throw ewrap;
		}
	}

	public void accept(SocketImpl s) throws IOException
	{
		this.runMethod(mAccept,new Object[]{s});
	}

	public int available() throws IOException
	{
        return ((Integer)this.runMethod(mAvailable)).intValue();
	}

	public void bind(InetAddress host,int port) throws IOException
	{
		this.runMethod(mBind,new Object[]{host,new Integer(port)});
	}

	public void close() throws IOException
	{
		this.runMethod(mClose);
	}

	public void connect(InetAddress address,int port) throws IOException
	{
		String formsHost = DynamicAppletWrapper.stub.getParameter(DynamicAppletWrapper.HOST_ARG);
		String formsPort = DynamicAppletWrapper.stub.getParameter(DynamicAppletWrapper.PORT_ARG);
		// The flag is set before the delegate connects, so it holds even if the connect throws.
		// The port is compared as text: 9000 matches a parameter "9000" but not "09000";
		// getHostName may do a reverse lookup on an address given by number.
		this.recordMe = (address != null && address.getHostName().equals(formsHost) && String.valueOf(port).equals(formsPort));

		this.runMethod(mConnectWithAddress,new Object[]{(Object)address,new Integer(port)});
	}

	public void connect(String host,int port) throws IOException
	{
		String formsHost = DynamicAppletWrapper.stub.getParameter(DynamicAppletWrapper.HOST_ARG);
		String formsPort = DynamicAppletWrapper.stub.getParameter(DynamicAppletWrapper.PORT_ARG);
		// The host string must equal the parameter exactly, so a name that differs only in letter
		// case is not recorded.
		this.recordMe = (host != null && host.equals(formsHost) && String.valueOf(port).equals(formsPort));

		this.runMethod(mConnectWithHost,new Object[]{host,new Integer(port)});
	}

	public void create(boolean stream) throws IOException
	{
		this.runMethod(mCreate,new Object[]{new Boolean(stream)});
	}

	public InputStream getInputStream() throws IOException
	{
		InputStream is = (InputStream)this.runMethod(mGetInputStream);

		// Wrapping depends on recordMe, so streams taken before connect sets it come back
		// unwrapped.
		if(this.recordMe && this.active)
		{
		  return new RecordingInputStream(is);
		}
		else 
		  return is;
	}

	public OutputStream getOutputStream() throws IOException
	{
		OutputStream os = (OutputStream) this.runMethod(mGetOutputStream);

		if(this.recordMe  && this.active)
		{
		  return new RecordingOutputStream(os);
		} 
		else 
		  return os;
	}

	public void listen(int backlog) throws IOException
	{
		this.runMethod(mListen,new Object[]{new Integer(backlog)});
	}

	public void setOption(int option,Object val) throws SocketException
	{
		try{
		   this.runMethod(mSetOption,new Object[]{new Integer(option),val});
		} catch(IOException e) {
		   // Only the message survives the conversion; the cause is dropped.
		   throw new SocketException(e.getMessage());
		}
	}

	public Object getOption(int option) throws SocketException
	{
		try{
			return this.runMethod(mGetOption,new Object[]{new Integer(option)});

		} catch(IOException e) {
			throw new SocketException(e.getMessage());
		}
	}

	public FileDescriptor getFileDescriptor()
	{
		// This and the following accessors cannot throw, so any failure becomes null or 0.
		try {
			return (FileDescriptor)this.runMethod(mGetFileDescriptor);
		} catch(Exception e) {
			return null;
		}
	}

	public InetAddress getInetAddress()
	{
		try {
			return (InetAddress)this.runMethod(mGetInetAddress);
		} catch(Exception e) {
			return null;
		}	
	}

	public int getLocalPort()
	{
		try {
			return ((Integer)this.runMethod(mGetLocalPort)).intValue();
		} catch(Exception e) {
			return 0;
		}
	}
	
	public int getPort()
	{
		try {
			return ((Integer)this.runMethod(mGetPort)).intValue();
		} catch(Exception e) {
			return 0;
		}
	}

	public void shutdownInput() throws IOException
	{
		this.runMethod(mShutdownInput);
	}

	public void shutdownOutput() throws IOException
	{
		this.runMethod(mShutdownOutput);
	}

	public String toString()
	{
		try {
			return (String)this.runMethod(mToString);
		} catch(IOException e) {
			// A failing delegate makes toString return null.
			return null;
		}
	}

	public void sendUrgentData(int data) throws IOException
	{
		this.runMethod(mSendUrgentData,new Object[]{new Integer(data)});
	}

	public void connect(SocketAddress address,int timeout) throws IOException
	{
           // Without the delegate method this throws an unchecked exception rather than an
           // IOException.
           if (mConnectWithTimeout == null)
           {
               throw new java.lang.UnsupportedOperationException("Timeout is socket connections is not supported in java versions prior to 1.4");
           }
           else
           {
		// Only an InetSocketAddress is compared; any other address type is never recorded.
		if(address instanceof InetSocketAddress)
		{

			InetSocketAddress addr = (InetSocketAddress)address;
			String formsHost = DynamicAppletWrapper.stub.getParameter(DynamicAppletWrapper.HOST_ARG);
			String formsPort = DynamicAppletWrapper.stub.getParameter(DynamicAppletWrapper.PORT_ARG);
            this.recordMe = (addr != null && addr.getHostName().equals(formsHost) && String.valueOf(addr.getPort()).equals(formsPort));
		}
		else
			this.recordMe = false;

		this.runMethod(mConnectWithTimeout,new Object[]{address,new Integer(timeout)});
           }
	}
}
