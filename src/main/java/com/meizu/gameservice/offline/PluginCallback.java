/*
 * Binder interface with no methods of its own: Stub answers only the descriptor query and leaves
 * every other code to Binder. Proxy merely wraps a remote binder and has nothing to transact.
 * asInterface returns the local Stub when the binder was created in this process under this
 * descriptor, and a Proxy around it otherwise.
 */
package com.meizu.gameservice.offline;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PluginCallback extends IInterface
{
  public static abstract class Stub extends Binder
    implements PluginCallback
  {
    private static final String DESCRIPTOR = "com.meizu.gameservice.offline.IPluginCallback";

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    public static PluginCallback asInterface(IBinder binder)
    {
      if (binder == null)
        return null;

      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      if ((iin != null) && ((iin instanceof PluginCallback)))
        return (PluginCallback)iin;

      return new Proxy(binder);
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      // INTERFACE_TRANSACTION is the only code handled here, so any call code a peer sends falls
      // through to Binder and is not served.
      switch (code)
      {
      // interface descriptor query
      case INTERFACE_TRANSACTION:
        reply.writeString(DESCRIPTOR);

        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    public IBinder asBinder()
    {
      return this;
    }

    static final class Proxy
      implements PluginCallback
    {
      /**
       * Kept only so that asBinder can return it.
       */
      private IBinder remote;

      Proxy(IBinder binder)
      {
        this.remote = binder;
      }

      public final IBinder asBinder()
      {
        return this.remote;
      }
    }
  }
}
