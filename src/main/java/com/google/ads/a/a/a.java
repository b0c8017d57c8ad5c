package com.google.ads.a.a;

import com.google.android.gms.internal.o;
import com.google.android.gms.internal.p;
import com.google.android.gms.internal.u;
import com.google.android.gms.internal.zzamc;

import java.io.IOException;

/**
 * Each field is written only when non-null, and the read, size and write paths all use field
 * numbers 1 to 10.
 */
public final class a extends p<a> {
    public String a;
    public Long b;
    private String c;
    private String d;
    private String e;
    private Long f;
    private Long g;
    private String h;
    private Long i;
    private String j;

    @Override
    public final u a(o input) throws IOException {
        while (true) {
            // Each tag packs the field number and wire type as number<<3 | type. For example, 10
            // is field 1 with type 2 (string), and 16 is field 2 with type 0.
            int tag = input.a();
            switch (tag) {
                case 0:
                    // Tag 0 ends the input, and the loop then returns this.
                    break;
                case 10:
                    this.a = input.h();
                    continue;
                case 16:
                    this.b = input.e();
                    continue;
                case 26:
                    this.c = input.h();
                    continue;
                case 34:
                    this.d = input.h();
                    continue;
                case 42:
                    this.e = input.h();
                    continue;
                case 48:
                    this.f = input.e();
                    continue;
                case 56:
                    this.g = input.e();
                    continue;
                case 66:
                    this.h = input.h();
                    continue;
                case 72:
                    this.i = input.e();
                    continue;
                case 82:
                    this.j = input.h();
                    continue;
                default:
                    // An unknown tag is handed to the superclass; if that returns false, parsing
                    // stops and this is returned.
                    if (!super.a(input, tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    public a() {
        this.a = null;
        this.b = null;
        this.c = null;
        this.d = null;
        this.e = null;
        this.f = null;
        this.g = null;
        this.h = null;
        this.i = null;
        this.j = null;
        this.H = null;
        this.I = -1;
    }

    @Override
    protected final int a() {
        // This must count exactly the fields that the writer below emits. Otherwise the size will
        // not match the bytes written.
        int size = super.a();
        if (this.a != null) {
            size += zzamc.b(1, this.a);
        }
        if (this.b != null) {
            size += zzamc.c(2, this.b.longValue());
        }
        if (this.c != null) {
            size += zzamc.b(3, this.c);
        }
        if (this.d != null) {
            size += zzamc.b(4, this.d);
        }
        if (this.e != null) {
            size += zzamc.b(5, this.e);
        }
        if (this.f != null) {
            size += zzamc.c(6, this.f.longValue());
        }
        if (this.g != null) {
            size += zzamc.c(7, this.g.longValue());
        }
        if (this.h != null) {
            size += zzamc.b(8, this.h);
        }
        if (this.i != null) {
            size += zzamc.c(9, this.i.longValue());
        }
        return this.j != null ? size + zzamc.b(10, this.j) : size;
    }

    @Override
    public final void a(zzamc output) throws IOException {
        if (this.a != null) {
            output.a(1, this.a);
        }
        if (this.b != null) {
            output.b(2, this.b.longValue());
        }
        if (this.c != null) {
            output.a(3, this.c);
        }
        if (this.d != null) {
            output.a(4, this.d);
        }
        if (this.e != null) {
            output.a(5, this.e);
        }
        if (this.f != null) {
            output.b(6, this.f.longValue());
        }
        if (this.g != null) {
            output.b(7, this.g.longValue());
        }
        if (this.h != null) {
            output.a(8, this.h);
        }
        if (this.i != null) {
            output.b(9, this.i.longValue());
        }
        if (this.j != null) {
            output.a(10, this.j);
        }
        // The superclass output is written after fields 1 to 10, so this order must be kept.
        super.a(output);
    }
}
