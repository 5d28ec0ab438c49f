/*
 * Binder interface with one call, dispatchOne, that sends an optional Bundle and a callback binder
 * to a remote service. Stub is the receiving side: onTransact unpacks the parcel and calls the
 * local implementation. Proxy writes the same layout and transacts on a remote binder. Both sides
 * must agree on the descriptor and the layout: token, a 0/1 presence flag, the bundle if present,
 * then the callback binder.
 */
package com.meizu.auth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AccountAuthService extends IInterface
{
  void dispatchOne(Bundle bundle, AuthCallback callback)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements AccountAuthService
  {
    private static final String DESCRIPTOR = "com.meizu.auth.IAccountAuthService";
    static final int TRANSACTION_dispatchOne = 1;

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder, and the implementation itself when the binder is local under
     * this descriptor. Otherwise it returns a Proxy that parcels each call.
     */
    public static AccountAuthService asInterface(IBinder binder)
    {
      if (binder == null)
        return null;

      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      if ((iin != null) && ((iin instanceof AccountAuthService)))
        return (AccountAuthService)iin;

      return new Proxy(binder);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      // interface descriptor query
      case INTERFACE_TRANSACTION:
        reply.writeString(DESCRIPTOR);

        return true;
      case TRANSACTION_dispatchOne:
        // Rejects a parcel whose interface token is not this descriptor.
        data.enforceInterface(DESCRIPTOR);
        Bundle bundle = null;
        // A 0 flag means the proxy sent a null bundle and the callback binder follows directly.
        if (data.readInt() != 0)
          bundle = Bundle.CREATOR.createFromParcel(data);
        // The callback arrives as a raw binder and is wrapped back into an AuthCallback, or null
        // if none was sent.
        dispatchOne(bundle, AuthCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();

        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public IBinder asBinder()
    {
      return this;
    }

    static final class Proxy
      implements AccountAuthService
    {
      private IBinder remote;

      Proxy(IBinder binder)
      {
        this.remote = binder;
      }

      public final IBinder asBinder()
      {
        return this.remote;
      }

      public final void dispatchOne(Bundle bundle, AuthCallback callback)
        throws RemoteException
      {
        // Parcels come from a pool; the finally block recycles both even when transact or
        // readException throws.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          if (bundle != null)
          {
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          // Flags 0 makes the call synchronous: it blocks until the remote onTransact returns.
          this.remote.transact(TRANSACTION_dispatchOne, data, reply, 0);
          // Rethrows here an exception that the remote side wrote into the reply.
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
