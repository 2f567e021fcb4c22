// Stand-in for a Play services binder base class, whose served versions don't fit these callers (see
// README): the local side, a Binder that is its own IInterface.
package com.google.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BaseStub extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
