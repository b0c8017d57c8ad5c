/*
 * Hand-encodes a nano-protobuf buffer, parses it into message class a, then checks two parsed
 * fields and that writing the message back gives identical bytes, unknown field 11 included.
 */
package com.google.ads.a.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

/**
 * The message reads fields 1 to 10 and an unknown field, and writes the same bytes back.
 */
public class MessageRoundTripTest {
    @Test
    public void parseAndWriteGiveTheSameBytes() throws Exception {
        // Only the written prefix is kept, its length being 256 minus spaceLeft.
        byte[] in = new byte[256];
        CodedOutputByteBufferNano out = CodedOutputByteBufferNano.newInstance(in);
        for (int field = 1; field <= 10; field++) {
            // Fields 2, 6, 7 and 9 get int64 values of 1000 times the field number, so field 2
            // holds 2000; the rest get strings such as "v1".
            if (field == 2 || field == 6 || field == 7 || field == 9) {
                out.writeInt64(field, 1000L * field);
            } else {
                out.writeString(field, "v" + field);
            }
        }
        // A field number the message doesn't declare, so the byte comparison shows that unknown
        // fields are kept for writing.
        out.writeString(11, "unknown");
        byte[] bytes = new byte[in.length - out.spaceLeft()];
        System.arraycopy(in, 0, bytes, 0, bytes.length);

        a message = MessageNano.mergeFrom(new a(), bytes);

        assertEquals("v1", message.a);
        assertEquals(Long.valueOf(2000L), message.b);
        // The size must match too, or toByteArray would allocate a different length.
        assertEquals(bytes.length, message.getSerializedSize());
        assertArrayEquals(bytes, MessageNano.toByteArray(message));
    }
}
