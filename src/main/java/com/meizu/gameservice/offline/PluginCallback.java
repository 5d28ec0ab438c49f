package com.meizu.gameservice.offline;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface PluginCallback extends IInterface
{
  public static abstract class Stub extends Binder
    implements PluginCallback
  {
    private static final String DESCRIPTOR = "com.meizu.gameservice.offline.IPluginCallback";

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    public static PluginCallback asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null)
        return null;

      IInterface localIInterface = paramIBinder.queryLocalInterface(DESCRIPTOR);
      if ((localIInterface != null) && ((localIInterface instanceof PluginCallback)))
        return (PluginCallback)localIInterface;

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
      }
      return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
    }

    public IBinder asBinder()
    {
      return this;
    }

    static final class Proxy
      implements PluginCallback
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
    }
  }
}
