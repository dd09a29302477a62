/*
 * Binder interface that declares no remote methods beyond asBinder. Stub is the local side: its
 * constructor attaches itself under the descriptor, and onTransact answers only the interface
 * query by writing the descriptor, passing every other code to Binder. asInterface returns the
 * local object when the binder lives in this process and otherwise wraps it in Proxy, which only
 * hands back the remote binder. setDefaultImpl and getDefaultImpl share one fallback held in
 * Proxy.sDefaultImpl.
 */
package com.dorvalix.outsource;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ProcessConnection extends IInterface {
  public static abstract class Stub extends Binder implements ProcessConnection {
	private static final java.lang.String DESCRIPTOR = "com.dorvalix.outsource.ProcessConnection";

	public Stub() {
	  this.attachInterface(this, "com.dorvalix.outsource.ProcessConnection");
	}

	/**
	 * A null binder yields null, and a same-process Stub is returned directly without a Proxy.
	 */
	public static ProcessConnection asInterface(IBinder binder) {
	  if (binder == null)
		return null;
	  IInterface localInterface = binder.queryLocalInterface("com.dorvalix.outsource.ProcessConnection");
	  if ((localInterface != null) && ((localInterface instanceof ProcessConnection))) {
		return (ProcessConnection) localInterface;
	  }
	  return new Proxy(binder);
	}

	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
	  switch (code) {
	  case 1598968902:
		// INTERFACE_TRANSACTION
		reply.writeString("com.dorvalix.outsource.ProcessConnection");
		return true;
	  default:
		return super.onTransact(code, data, reply, flags);
	  }
	}

	/**
	 * Only the first non-null implementation is kept; later calls return false and change nothing.
	 */
	public static boolean setDefaultImpl(ProcessConnection impl) {
	  if (Proxy.sDefaultImpl == null && impl != null) {
		Proxy.sDefaultImpl = impl;
		return true;
	  }
	  return false;
	}

	public static ProcessConnection getDefaultImpl() {
	  return Proxy.sDefaultImpl;
	}

	@Override
	public IBinder asBinder() {
	  return this;
	}

	private static class Proxy implements ProcessConnection {
	  public static ProcessConnection sDefaultImpl;
	  private IBinder mRemote;

	  Proxy(IBinder remote) {
		this.mRemote = remote;
	  }

	  public IBinder asBinder() {
		return this.mRemote;
	  }

	  public String getInterfaceDescriptor() {
		return "com.dorvalix.outsource.ProcessConnection";
	  }
	}
  }

  class Default implements ProcessConnection {
    @Override
    public IBinder asBinder() {
      return null;
    }
  }
}
