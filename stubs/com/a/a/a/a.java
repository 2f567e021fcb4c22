// Replacement for part of a letter-tile drawable library that is not served here (see README): the shared
// instance that the list's cards read.
package com.a.a.a;

public class a {
    public static final a b = new a();
}
