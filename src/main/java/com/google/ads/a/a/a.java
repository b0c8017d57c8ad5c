/*
 * Holds ten optional protocol buffer fields, numbered 1 to 10, each a string or a 64-bit integer,
 * and converts them to and from the nano wire format. mergeFrom fills fields from a byte stream,
 * computeSerializedSize predicts the byte count and writeTo emits the bytes. The last two must
 * walk the same fields with the same field numbers so that the predicted size matches what is
 * written. A null field means absent and is skipped by both, while tags the class does not know
 * are kept by the base class and written back after the known fields.
 */
package com.google.ads.a.a;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class a extends ExtendableMessageNano<a> {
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

    /**
     * Reads tags until the end of input and overwrites each field it recognizes, so a repeated
     * field keeps its last value and fields missing from the input keep what they held before.
     */
    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input; break leaves only the switch and reaches
                // the return below, while continue goes on to read the next tag.
                case 0:
                    break;
                // A tag packs field number and wire type as number * 8 + type: 10 is field 1 with
                // type 2 (a length-delimited string), and 16 is field 2 with type 0 (a varint).
                case 10:
                    this.a = input.readString();
                    continue;
                case 16:
                    this.b = input.readInt64();
                    continue;
                case 26:
                    this.c = input.readString();
                    continue;
                case 34:
                    this.d = input.readString();
                    continue;
                case 42:
                    this.e = input.readString();
                    continue;
                case 48:
                    this.f = input.readInt64();
                    continue;
                case 56:
                    this.g = input.readInt64();
                    continue;
                case 66:
                    this.h = input.readString();
                    continue;
                case 72:
                    this.i = input.readInt64();
                    continue;
                case 82:
                    this.j = input.readString();
                    continue;
                default:
                    // Unknown tags are stored so writeTo can emit them again; storeUnknownField
                    // returns false on an end-group tag, which ends parsing.
                    if (!super.storeUnknownField(input, tag)) {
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
        this.unknownFieldData = null;
        // -1 marks the serialized size as not yet computed, so the base class calls
        // computeSerializedSize before the size is used.
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // The base value counts the stored unknown fields. Example: field 1 set to "ab" adds 1 tag
        // byte, 1 length byte and 2 data bytes, 4 bytes in all.
        int size = super.computeSerializedSize();
        if (this.a != null) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.a);
        }
        if (this.b != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.b.longValue());
        }
        if (this.c != null) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.c);
        }
        if (this.d != null) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.d);
        }
        if (this.e != null) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.e);
        }
        if (this.f != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.f.longValue());
        }
        if (this.g != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.g.longValue());
        }
        if (this.h != null) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.h);
        }
        if (this.i != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.i.longValue());
        }
        return this.j != null ? size + CodedOutputByteBufferNano.computeStringSize(10, this.j) : size;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.a != null) {
            output.writeString(1, this.a);
        }
        if (this.b != null) {
            output.writeInt64(2, this.b.longValue());
        }
        if (this.c != null) {
            output.writeString(3, this.c);
        }
        if (this.d != null) {
            output.writeString(4, this.d);
        }
        if (this.e != null) {
            output.writeString(5, this.e);
        }
        if (this.f != null) {
            output.writeInt64(6, this.f.longValue());
        }
        if (this.g != null) {
            output.writeInt64(7, this.g.longValue());
        }
        if (this.h != null) {
            output.writeString(8, this.h);
        }
        if (this.i != null) {
            output.writeInt64(9, this.i.longValue());
        }
        if (this.j != null) {
            output.writeString(10, this.j);
        }
        // Unknown fields go last, after the known fields in ascending number order, matching the
        // order counted in computeSerializedSize.
        super.writeTo(output);
    }
}
