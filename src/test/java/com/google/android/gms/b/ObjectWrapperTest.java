package com.google.android.gms.b;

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
        assertNull(a.a_2.a(null));

        a.a_2 local = new a.a_2();
        assertSame(local, a.a_2.a(local));

        Binder remote = new Binder();
        a proxy = a.a_2.a(remote);
        assertTrue(proxy instanceof b);
        assertSame(remote, proxy.asBinder());
    }
}
