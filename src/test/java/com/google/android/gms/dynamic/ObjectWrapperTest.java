/*
 * Checks the three outcomes of IObjectWrapper.Stub.asInterface: null gives null, a local Stub
 * comes back as itself, and any other Binder is wrapped in an ObjectWrapperProxy whose asBinder
 * returns that same binder.
 */
package com.google.android.gms.dynamic;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {

    @Test
    public void wrapsABinderAsItsLocalObjectOrAProxy() {
        assertNull(IObjectWrapper.Stub.asInterface(null));

        IObjectWrapper.Stub local = new IObjectWrapper.Stub();
        assertSame(local, IObjectWrapper.Stub.asInterface(local));

        Binder remote = new Binder();
        IObjectWrapper proxy = IObjectWrapper.Stub.asInterface(remote);
        assertTrue(proxy instanceof ObjectWrapperProxy);
        assertSame(remote, proxy.asBinder());
    }
}
