/*
 * Reads and writes Number values: a c.NULL token is consumed with k() and read as null, otherwise
 * l() is returned; writing null calls e(), otherwise the double value goes to j.access$2200 before
 * out.a writes the original Number.
 */
package com.millennialmedia.a.a;

import com.millennialmedia.a.a.d.c;
import com.millennialmedia.a.a.d.d;

import java.io.IOException;

final class m extends ae {

    final j a;

    m(j owner) {
        this.a = owner;
    }

    @Override public Object a(com.millennialmedia.a.a.d.a_2 in) {
        if (in.f() == c.NULL) {
            in.k();
            return null;
        }
        return in.l();
    }

    @Override public void a(d out, Object object) throws IOException {
        Number value = (Number) object;
        if (value == null) {
            out.e();
            return;
        }
        double doubleValue = value.doubleValue();
        j.access$2200(doubleValue);
        out.a(value);
    }
}
