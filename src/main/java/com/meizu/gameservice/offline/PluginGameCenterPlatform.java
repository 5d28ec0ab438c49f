/*
 * Defines a Binder IPC contract for a plugin game platform with seven calls: init, single payment,
 * order query confirmation, SMS payoff submission, login, logout and activity creation. Stub is
 * the receiving side: onTransact unpacks each Parcel and calls the implementing method. Proxy is
 * the calling side: it packs arguments in the same order and calls transact. Both sides must agree
 * on DESCRIPTOR, the transaction codes and the layout: interface token, then for a bundle an int
 * flag followed by the bundle, then any callback as a strong binder. Each call is two-way, so the
 * caller blocks until the reply arrives.
 */
package com.meizu.gameservice.offline;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PluginGameCenterPlatform extends IInterface
{
  void init(Bundle bundle)
    throws RemoteException;

  void singlePay(Bundle bundle, PluginCallback callback)
    throws RemoteException;

  /**
   * Takes no bundle, so its parcel holds only the token and the callback binder.
   */
  void orderQueryConfirm(PluginCallback callback)
    throws RemoteException;

  void submitSMSPayoff(Bundle bundle)
    throws RemoteException;

  void login(Bundle bundle, PluginCallback callback)
    throws RemoteException;

  void logout(Bundle bundle, PluginCallback callback)
    throws RemoteException;

  void onActivityCreate(Bundle bundle)
    throws RemoteException;

  /**
   * Implementers subclass this and supply the seven methods; attachInterface lets
   * queryLocalInterface find this object in-process.
   */
  public static abstract class Stub extends Binder
    implements PluginGameCenterPlatform
  {
    /**
     * Written by every Proxy call and checked by enforceInterface; both peers must use this exact
     * string.
     */
    private static final String DESCRIPTOR = "com.meizu.gameservice.offline.IPluginGameCenterPlatform";
    /**
     * Codes 1 to 7 start at Binder.FIRST_CALL_TRANSACTION; renumbering breaks calls between peers
     * built with different tables.
     */
    static final int TRANSACTION_init = 1;
    static final int TRANSACTION_singlePay = 2;
    static final int TRANSACTION_orderQueryConfirm = 3;
    static final int TRANSACTION_submitSMSPayoff = 4;
    static final int TRANSACTION_login = 5;
    static final int TRANSACTION_logout = 6;
    static final int TRANSACTION_onActivityCreate = 7;

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * Null yields null; an in-process Stub is returned itself so calls skip parcelling; any other
     * binder is wrapped in a Proxy.
     */
    public static PluginGameCenterPlatform asInterface(IBinder binder)
    {
      if (binder == null)
        return null;

      IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
      if ((iin != null) && ((iin instanceof PluginGameCenterPlatform)))
        return (PluginGameCenterPlatform)iin;

      return new Proxy(binder);
    }

    /**
     * Each case must read exactly what the matching Proxy method writes, in the same order;
     * unknown codes go to Binder.onTransact.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      Bundle bundle;
      switch (code)
      {
      // interface descriptor query
      case INTERFACE_TRANSACTION:
        reply.writeString(DESCRIPTOR);

        return true;
      case TRANSACTION_init:
        data.enforceInterface(DESCRIPTOR);
        bundle = null;
        // Flag 0 means the caller passed a null bundle; 1 means a bundle follows.
        if (data.readInt() != 0)
          bundle = Bundle.CREATOR.createFromParcel(data);
        init(bundle);
        // Tells the caller's readException that the call succeeded.
        reply.writeNoException();

        return true;
      case TRANSACTION_singlePay:
        data.enforceInterface(DESCRIPTOR);
        bundle = null;
        if (data.readInt() != 0)
          bundle = Bundle.CREATOR.createFromParcel(data);
        singlePay(bundle, PluginCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();

        return true;
      case TRANSACTION_orderQueryConfirm:
        data.enforceInterface(DESCRIPTOR);
        orderQueryConfirm(PluginCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();

        return true;
      case TRANSACTION_submitSMSPayoff:
        data.enforceInterface(DESCRIPTOR);
        bundle = null;
        if (data.readInt() != 0)
          bundle = Bundle.CREATOR.createFromParcel(data);
        submitSMSPayoff(bundle);
        reply.writeNoException();

        return true;
      case TRANSACTION_login:
        data.enforceInterface(DESCRIPTOR);
        bundle = null;
        if (data.readInt() != 0)
          bundle = Bundle.CREATOR.createFromParcel(data);
        login(bundle, PluginCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();

        return true;
      case TRANSACTION_logout:
        data.enforceInterface(DESCRIPTOR);
        bundle = null;
        if (data.readInt() != 0)
          bundle = Bundle.CREATOR.createFromParcel(data);
        logout(bundle, PluginCallback.Stub.asInterface(data.readStrongBinder()));
        reply.writeNoException();

        return true;
      case TRANSACTION_onActivityCreate:
        data.enforceInterface(DESCRIPTOR);
        bundle = null;
        if (data.readInt() != 0)
          bundle = Bundle.CREATOR.createFromParcel(data);
        onActivityCreate(bundle);
        reply.writeNoException();

        return true;
      }
      // Lets Binder handle codes outside this table.
      return super.onTransact(code, data, reply, flags);
    }

    public IBinder asBinder()
    {
      return this;
    }

    /**
     * Used for binders from another process; holds the remote binder and forwards each call as one
     * transaction.
     */
    static final class Proxy
      implements PluginGameCenterPlatform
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

      /**
       * Pattern shared by every Proxy method: obtain two parcels, write token and arguments,
       * transact, read the reply status, and recycle both parcels in finally, even when transact
       * or readException throws.
       */
      public final void init(Bundle bundle)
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
          // Flags 0 make this a blocking two-way call, so the reply is filled before readException
          // runs.
          this.remote.transact(TRANSACTION_init, data, reply, 0);
          // Rethrows an exception reported in the reply, otherwise returns normally.
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public final void singlePay(Bundle bundle, PluginCallback callback)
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
          // A null callback is sent as a null binder.
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.remote.transact(TRANSACTION_singlePay, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Only a callback is sent, no bundle flag.
       */
      public final void orderQueryConfirm(PluginCallback callback)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.remote.transact(TRANSACTION_orderQueryConfirm, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Bundle only; no callback binder follows, matching the Stub case.
       */
      public final void submitSMSPayoff(Bundle bundle)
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
          this.remote.transact(TRANSACTION_submitSMSPayoff, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Same layout as singlePay: flagged bundle, then callback binder.
       */
      public final void login(Bundle bundle, PluginCallback callback)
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
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.remote.transact(TRANSACTION_login, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Same layout as login, under the logout code.
       */
      public final void logout(Bundle bundle, PluginCallback callback)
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
          data.writeStrongBinder(callback != null ? callback.asBinder() : null);
          this.remote.transact(TRANSACTION_logout, data, reply, 0);
          reply.readException();
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Bundle only, like init and submitSMSPayoff.
       */
      public final void onActivityCreate(Bundle bundle)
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
          this.remote.transact(TRANSACTION_onActivityCreate, data, reply, 0);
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
