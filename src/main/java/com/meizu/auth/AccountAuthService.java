package com.meizu.auth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface AccountAuthService extends IInterface
{
  public abstract void dispatchOne(Bundle paramBundle, AuthCallback paramAuthCallback)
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

    public static AccountAuthService asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null)
        return null;

      IInterface localIInterface = paramIBinder.queryLocalInterface(DESCRIPTOR);
      if ((localIInterface != null) && ((localIInterface instanceof AccountAuthService)))
        return (AccountAuthService)localIInterface;

      return new Proxy(paramIBinder);
    }

    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      switch (paramInt1)
      {
      // interface descriptor query
      case INTERFACE_TRANSACTION:
        paramParcel2.writeString(DESCRIPTOR);

        return true;
      case TRANSACTION_dispatchOne:
        paramParcel1.enforceInterface(DESCRIPTOR);
        Bundle localBundle = null;
        if (paramParcel1.readInt() != 0)
          localBundle = Bundle.CREATOR.createFromParcel(paramParcel1);
        dispatchOne(localBundle, AuthCallback.Stub.asInterface(paramParcel1.readStrongBinder()));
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
      implements AccountAuthService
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

      public final void dispatchOne(Bundle paramBundle, AuthCallback paramAuthCallback)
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
          localParcel1.writeStrongBinder(paramAuthCallback != null ? paramAuthCallback.asBinder() : null);
          this.remote.transact(TRANSACTION_dispatchOne, localParcel1, localParcel2, 0);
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
