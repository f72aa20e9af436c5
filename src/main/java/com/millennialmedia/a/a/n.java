/*
 * Handles floats the same way m handles numbers, but a read narrows l() to float.
 */
package com.millennialmedia.a.a;

import com.millennialmedia.a.a.d.c;
import com.millennialmedia.a.a.d.d;

import java.io.IOException;

final class n extends ae {

    final j a;

    n(j owner) {
        this.a = owner;
    }

    @Override public Object a(com.millennialmedia.a.a.d.a_2 in) {
        if (in.f() == c.NULL) {
            in.k();
            return null;
        }
        // The cast narrows the read value to float, which is returned boxed as Float.
        return (float) in.l();
    }

    @Override public void a(d out, Object object) throws IOException {
        Number value = (Number) object;
        if (value == null) {
            out.e();
            return;
        }
        // The float value is passed to j.access$2200, while out.a still writes the original Number
        // object.
        float floatValue = value.floatValue();
        j.access$2200(floatValue);
        out.a(value);
    }
}
