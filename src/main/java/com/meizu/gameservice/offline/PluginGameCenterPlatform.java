package com.meizu.gameservice.offline;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface PluginGameCenterPlatform extends IInterface
{
  public abstract void init(Bundle paramBundle)
    throws RemoteException;

  public abstract void singlePay(Bundle paramBundle, PluginCallback paramPluginCallback)
    throws RemoteException;

  public abstract void orderQueryConfirm(PluginCallback paramPluginCallback)
    throws RemoteException;

  public abstract void submitSMSPayoff(Bundle paramBundle)
    throws RemoteException;

  public abstract void login(Bundle paramBundle, PluginCallback paramPluginCallback)
    throws RemoteException;

  public abstract void logout(Bundle paramBundle, PluginCallback paramPluginCallback)
    throws RemoteException;

  public abstract void onActivityCreate(Bundle paramBundle)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements PluginGameCenterPlatform
  {
    private static final String DESCRIPTOR = "com.meizu.gameservice.offline.IPluginGameCenterPlatform";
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

    public static PluginGameCenterPlatform asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null)
        return null;

      IInterface localIInterface = paramIBinder.queryLocalInterface(DESCRIPTOR);
      if ((localIInterface != null) && ((localIInterface instanceof PluginGameCenterPlatform)))
        return (PluginGameCenterPlatform)localIInterface;

      return new Proxy(paramIBinder);
    }

    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      Bundle localBundle;
      switch (paramInt1)
      {
      // interface descriptor query
      case INTERFACE_TRANSACTION:
        paramParcel2.writeString(DESCRIPTOR);

        return true;
      case TRANSACTION_init:
        paramParcel1.enforceInterface(DESCRIPTOR);
        localBundle = null;
        if (paramParcel1.readInt() != 0)
          localBundle = Bundle.CREATOR.createFromParcel(paramParcel1);
        init(localBundle);
        paramParcel2.writeNoException();

        return true;
      case TRANSACTION_singlePay:
        paramParcel1.enforceInterface(DESCRIPTOR);
        localBundle = null;
        if (paramParcel1.readInt() != 0)
          localBundle = Bundle.CREATOR.createFromParcel(paramParcel1);
        singlePay(localBundle, PluginCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();

        return true;
      case TRANSACTION_orderQueryConfirm:
        paramParcel1.enforceInterface(DESCRIPTOR);
        orderQueryConfirm(PluginCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();

        return true;
      case TRANSACTION_submitSMSPayoff:
        paramParcel1.enforceInterface(DESCRIPTOR);
        localBundle = null;
        if (paramParcel1.readInt() != 0)
          localBundle = Bundle.CREATOR.createFromParcel(paramParcel1);
        submitSMSPayoff(localBundle);
        paramParcel2.writeNoException();

        return true;
      case TRANSACTION_login:
        paramParcel1.enforceInterface(DESCRIPTOR);
        localBundle = null;
        if (paramParcel1.readInt() != 0)
          localBundle = Bundle.CREATOR.createFromParcel(paramParcel1);
        login(localBundle, PluginCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();

        return true;
      case TRANSACTION_logout:
        paramParcel1.enforceInterface(DESCRIPTOR);
        localBundle = null;
        if (paramParcel1.readInt() != 0)
          localBundle = Bundle.CREATOR.createFromParcel(paramParcel1);
        logout(localBundle, PluginCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
        paramParcel2.writeNoException();

        return true;
      case TRANSACTION_onActivityCreate:
        paramParcel1.enforceInterface(DESCRIPTOR);
        localBundle = null;
        if (paramParcel1.readInt() != 0)
          localBundle = Bundle.CREATOR.createFromParcel(paramParcel1);
        onActivityCreate(localBundle);
        paramParcel2.writeNoException();

        return true;
      }
      return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
    }

    public IBinder asBinder()
    {
      return this;
    }

    static final class Proxy
      implements PluginGameCenterPlatform
    {
      private IBinder remote;

      Proxy(IBinder paramIBinder)
      {
        this.remote = paramIBinder;
      }

      public final IBinder asBinder()
      {
        return this.remote;
      }

      public final void init(Bundle paramBundle)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          if (paramBundle != null)
          {
            localParcel1.writeInt(1);
            paramBundle.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          this.remote.transact(TRANSACTION_init, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public final void singlePay(Bundle paramBundle, PluginCallback paramPluginCallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          if (paramBundle != null)
          {
            localParcel1.writeInt(1);
            paramBundle.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeStrongBinder(paramPluginCallback != null ? paramPluginCallback.asBinder() : null);
          this.remote.transact(TRANSACTION_singlePay, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public final void orderQueryConfirm(PluginCallback paramPluginCallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          localParcel1.writeStrongBinder(paramPluginCallback != null ? paramPluginCallback.asBinder() : null);
          this.remote.transact(TRANSACTION_orderQueryConfirm, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public final void submitSMSPayoff(Bundle paramBundle)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          if (paramBundle != null)
          {
            localParcel1.writeInt(1);
            paramBundle.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          this.remote.transact(TRANSACTION_submitSMSPayoff, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public final void login(Bundle paramBundle, PluginCallback paramPluginCallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          if (paramBundle != null)
          {
            localParcel1.writeInt(1);
            paramBundle.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeStrongBinder(paramPluginCallback != null ? paramPluginCallback.asBinder() : null);
          this.remote.transact(TRANSACTION_login, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public final void logout(Bundle paramBundle, PluginCallback paramPluginCallback)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          if (paramBundle != null)
          {
            localParcel1.writeInt(1);
            paramBundle.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeStrongBinder(paramPluginCallback != null ? paramPluginCallback.asBinder() : null);
          this.remote.transact(TRANSACTION_logout, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public final void onActivityCreate(Bundle paramBundle)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          if (paramBundle != null)
          {
            localParcel1.writeInt(1);
            paramBundle.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          this.remote.transact(TRANSACTION_onActivityCreate, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
