// Stand-in for the binder base class of the Play services client, which is not served here (see README):
// the proxy side, built around a remote binder and the interface's descriptor.
package com.google.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

public class o implements IInterface {
    private final IBinder remote;

    protected o(IBinder remote, String descriptor) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
