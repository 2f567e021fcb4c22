package com.google.android.gms.b;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.p;

/**
 * Binder interface for the "com.google.android.gms.dynamic.IObjectWrapper" descriptor.
 */
public interface a extends IInterface {

    class a_2 extends p implements a {
        public a_2() {
            attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder, the local object when it lives in this process,
         * otherwise a proxy from b.
         */
        public static a a(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return queryLocalInterface instanceof a ? (a) queryLocalInterface : new b(iBinder);
        }
    }
}
