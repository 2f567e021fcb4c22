/*
 * Proxy side of IObjectWrapper, handing BaseProxy the remote binder and the interface's
 * descriptor.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;

import com.google.android.gms.internal.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements IObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
