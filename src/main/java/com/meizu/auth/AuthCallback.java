/*
 * Binder interface for the results of an authentication request: a response bundle, an error code
 * with a message, or a bundle for an intent to launch. Stub decodes each incoming transaction by
 * its code and calls the matching method of the local implementation. Proxy encodes calls for a
 * remote binder. onResponse and onLaunchIntent share one layout through transactBundle: token, a
 * 0/1 flag, then the optional bundle. onError writes an int and then a string. Codes and
 * descriptor form the contract between processes, so changing them on one side alone breaks calls.
 */
package com.meizu.auth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AuthCallback extends IInterface
{
  void onResponse(Bundle bundle)
    throws RemoteException;

  void onError(int code, String message)
    throws RemoteException;

  void onLaunchIntent(Bundle bundle)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements AuthCallback
  {
    private static final String DESCRIPTOR = "com.meizu.auth.IAuthCallback";
    /**
     * Call codes start at 1, which equals IBinder.FIRST_CALL_TRANSACTION. INTERFACE_TRANSACTION is
     * a separate reserved code, so none of them collide.
     */
    static final int TRANSACTION_onResponse = 1;
    static final int TRANSACTION_onError = 2;
    static final int TRANSACTION_onLaunchIntent = 3;

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Null binder gives null; a local binder registered under this descriptor gives the
     * implementation itself, and any other binder gives a Proxy.
     */
    public static AuthCallback asInterface(IBinder binder)
    {
      if (binder == null)
        return null;

      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      if ((iin != null) && ((iin instanceof AuthCallback)))
        return (AuthCallback)iin;

      return new Proxy(binder);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // Assigned in each bundle case before use, because the flag may say that no bundle follows.
      Bundle bundle;
      switch (code)
      {
      // interface descriptor query
      case INTERFACE_TRANSACTION:
        reply.writeString(DESCRIPTOR);

        return true;
      case TRANSACTION_onResponse:
        // Each case first checks the interface token that the proxy wrote ahead of the arguments.
        data.enforceInterface(DESCRIPTOR);
        bundle = null;
        if (data.readInt() != 0)
          bundle = Bundle.CREATOR.createFromParcel(data);
        onResponse(bundle);
        reply.writeNoException();

        return true;
      case TRANSACTION_onError:
        data.enforceInterface(DESCRIPTOR);
        // Reads in the order the proxy writes them, code first and then the message; a null
        // message written by the proxy reads back as null.
        onError(data.readInt(), data.readString());
        reply.writeNoException();

        return true;
      case TRANSACTION_onLaunchIntent:
        data.enforceInterface(DESCRIPTOR);
        bundle = null;
        if (data.readInt() != 0)
          bundle = Bundle.CREATOR.createFromParcel(data);
        onLaunchIntent(bundle);
        reply.writeNoException();

        return true;
      }
      // Any other code is left to Binder's own handling.
      return super.onTransact(code, data, reply, flags);
    }

    public IBinder asBinder()
    {
      return this;
    }

    static final class Proxy
      implements AuthCallback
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

      public final void onResponse(Bundle bundle)
        throws RemoteException
      {
        // Goes through transactBundle, so onResponse and onLaunchIntent keep an identical layout
        // and differ only in the code.
        transactBundle(TRANSACTION_onResponse, bundle);
      }

      public final void onError(int code, String message)
        throws RemoteException
      {
        // Both parcels are taken from the pool and recycled in finally whatever happens.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(code);
          data.writeString(message);
          this.remote.transact(TRANSACTION_onError, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public final void onLaunchIntent(Bundle bundle)
        throws RemoteException
      {
        transactBundle(TRANSACTION_onLaunchIntent, bundle);
      }

      /**
       * Writes the token, then either a 1 followed by the bundle or a lone 0 for null. It then
       * transacts synchronously and rethrows any exception that the remote side reported.
       */
      private void transactBundle(int code, Bundle bundle)
        throws RemoteException
      {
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
          this.remote.transact(code, data, reply, 0);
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
