package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.BaseStub;

/**
 * Binder interface for the "com.google.android.gms.dynamic.IObjectWrapper" descriptor.
 */
public interface IObjectWrapper extends IInterface {

    class Stub extends BaseStub implements IObjectWrapper {
        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface in asInterface
            // finds it and a stub in the same process is never wrapped in a proxy.
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder, the local object when it lives in this process,
         * otherwise an ObjectWrapperProxy.
         */
        public static IObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // The descriptor must match the one in the constructor, or a local stub is wrapped as
            // if it were remote.
            return queryLocalInterface instanceof IObjectWrapper ? (IObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(iBinder);
        }
    }
}
