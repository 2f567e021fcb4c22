package com.google.android.gms.b;

import android.os.IBinder;

import com.google.android.gms.internal.o;

/**
 * Client-side proxy that talks to a remote IObjectWrapper binder.
 */
public final class b extends o implements a {
    b(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
