// Stand-in for Minecraft's network/RegistryByteBuf (class_9129), written for this project.
package net.minecraft;

import java.util.Arrays;

/**
 * A growable byte buffer: writes append at the end, reads take from the front. Enough for the
 * packet codecs (booleans, floats, var-ints).
 */
public class class_9129 {
    private byte[] bytes = new byte[16];
    private int writeIndex;
    private int readIndex;

    /**
     * Takes no buffer or registries, unlike Minecraft's constructor.
     */
    public class_9129() {
    }

    public void writeByte(int value) {
        if (writeIndex == bytes.length) {
            bytes = Arrays.copyOf(bytes, bytes.length * 2);
        }
        bytes[writeIndex++] = (byte) value;
    }

    public byte readByte() {
        if (readIndex >= writeIndex) {
            throw new IndexOutOfBoundsException("read past the end of the buffer (" + writeIndex + " bytes)");
        }
        return bytes[readIndex++];
    }

    public void writeBoolean(boolean value) {
        writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    /** Four bytes, most significant first. */
    public void writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) {
            writeByte(value >>> shift);
        }
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (readByte() & 0xFF);
        }
        return value;
    }

    public void writeFloat(float value) {
        writeInt(Float.floatToIntBits(value));
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    /** Seven bits per byte, low bits first; the top bit of a byte says another byte follows. */
    public void writeVarInt(int value) {
        int rest = value;
        while ((rest & ~0x7F) != 0) {
            writeByte((rest & 0x7F) | 0x80);
            rest >>>= 7;
        }
        writeByte(rest);
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("var-int longer than 5 bytes");
    }
}
