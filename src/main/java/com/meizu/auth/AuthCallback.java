package com.meizu.auth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface AuthCallback extends IInterface
{
  public abstract void onResponse(Bundle paramBundle)
    throws RemoteException;

  public abstract void onError(int paramInt, String paramString)
    throws RemoteException;

  public abstract void onLaunchIntent(Bundle paramBundle)
    throws RemoteException;

  public static abstract class Stub extends Binder
    implements AuthCallback
  {
    private static final String DESCRIPTOR = "com.meizu.auth.IAuthCallback";
    static final int TRANSACTION_onResponse = 1;
    static final int TRANSACTION_onError = 2;
    static final int TRANSACTION_onLaunchIntent = 3;

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    public static AuthCallback asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null)
        return null;

      IInterface localIInterface = paramIBinder.queryLocalInterface(DESCRIPTOR);
      if ((localIInterface != null) && ((localIInterface instanceof AuthCallback)))
        return (AuthCallback)localIInterface;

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
      case TRANSACTION_onResponse:
        paramParcel1.enforceInterface(DESCRIPTOR);
        localBundle = null;
        if (paramParcel1.readInt() != 0)
          localBundle = Bundle.CREATOR.createFromParcel(paramParcel1);
        onResponse(localBundle);
        paramParcel2.writeNoException();

        return true;
      case TRANSACTION_onError:
        paramParcel1.enforceInterface(DESCRIPTOR);
        onError(paramParcel1.readInt(), paramParcel1.readString());
        paramParcel2.writeNoException();

        return true;
      case TRANSACTION_onLaunchIntent:
        paramParcel1.enforceInterface(DESCRIPTOR);
        localBundle = null;
        if (paramParcel1.readInt() != 0)
          localBundle = Bundle.CREATOR.createFromParcel(paramParcel1);
        onLaunchIntent(localBundle);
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
      implements AuthCallback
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

      public final void onResponse(Bundle paramBundle)
        throws RemoteException
      {
        transactBundle(TRANSACTION_onResponse, paramBundle);
      }

      public final void onError(int paramInt, String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          localParcel1.writeInt(paramInt);
          localParcel1.writeString(paramString);
          this.remote.transact(TRANSACTION_onError, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }

      public final void onLaunchIntent(Bundle paramBundle)
        throws RemoteException
      {
        transactBundle(TRANSACTION_onLaunchIntent, paramBundle);
      }

      private void transactBundle(int paramInt, Bundle paramBundle)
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
          this.remote.transact(paramInt, localParcel1, localParcel2, 0);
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
