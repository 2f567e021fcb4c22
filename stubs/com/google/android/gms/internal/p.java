// Stand-in for the binder base class of the Play services client, which is not served here (see README):
// the local side, a Binder that is its own IInterface.
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class p extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
