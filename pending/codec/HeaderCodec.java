/*
 * Decodes header blocks from a byte source. readInt parses prefix-coded integers, and
 * readHuffmanString reads length-prefixed literals that are either raw or Huffman-coded. getName
 * resolves an index against the static table or a dynamic table of Header entries. insertEntry
 * adds entries to that dynamic table, calling evictEntries to drop the oldest once the byte total
 * would pass the limit held in sampleRate; the table fills from its end toward index zero, and
 * channels marks the next free slot. startEncoder reads the same sampleRate and channels to
 * configure an AAC MediaCodec, stored in encoder, which insertEntry treats as an ArrayList.
 */
package codec;

import huffman.HuffmanNode;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okio.ByteString;

import io.BufferedSource;

public final class HeaderCodec {
    public int bitrate;
    /**
     * In the table methods, the slot the next entry goes into; filled entries sit above it, newest
     * first.
     */
    public int channels;
    public int entryCount;
    /**
     * Sum of the size fields of the entries now in the table.
     */
    public int tableSize;
    public Object encoder;
    public Object source;
    /**
     * Also serves as the byte limit for the dynamic table in insertEntry.
     */
    public int sampleRate;
    public Object table;

    public void startEncoder() throws IOException {
        com.bumptech.glide.d_2.e("open");
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", this.sampleRate, this.channels);
        format.setInteger("aac-profile", 2);
        format.setInteger("bitrate", this.bitrate);
        // The format built above is applied with flag 1, the encode flag, and the codec is then
        // started, since start must follow configure.
        encoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
        ((MediaCodec) encoder).configure(format, (Surface) null, (MediaCrypto) null, 1);
        ((MediaCodec) encoder).start();
    }

    /**
     * Drops entries from the highest index, the oldest, until bytesToRecover is covered, then
     * slides the survivors up so they stay contiguous. With length 8, channels 4, 40-byte entries
     * at 5 to 7 and 50 bytes to recover, slots 7 and 6 go, evicted is 2, the entry at 5 moves to 7
     * and channels becomes 6. Zero or negative input evicts nothing.
     */
    public int evictEntries(int bytesToRecover) {
        int evicted = 0;

        if(bytesToRecover > 0) {
            int index = ((Header[]) this.table).length - 1;

            while(index >= this.channels && bytesToRecover > 0) {
                Header[] entries = (Header[]) this.table;
                int size = entries[index].size;
                bytesToRecover -= size;
                this.tableSize -= size;
                --this.entryCount;
                ++evicted;
                --index;
            }

            // Shift the remaining entries to close the gap left by the evicted ones.
            Header[] remaining = (Header[]) this.table;
            // entryCount is already reduced here, so only the surviving entries are copied.
            System.arraycopy(remaining, this.channels + 1, remaining, this.channels + 1 + evicted, this.entryCount);
            this.channels += evicted;
        }

        return evicted;
    }

    /**
     * Indexes inside the static table hit it directly; larger ones count into the dynamic table
     * starting from its newest entry at channels + 1. The error message reports index + 1.
     */
    public ByteString getName(int index) throws IOException {
        if(index >= 0 && index <= HeaderTables.staticTable.length - 1) {
            return HeaderTables.staticTable[index].name;
        } else {
            int dynamicOffset = index - HeaderTables.staticTable.length;
            int dynamicIndex = this.channels + 1 + dynamicOffset;
            if(dynamicIndex >= 0 && dynamicIndex < ((Header[]) this.table).length) {
                return ((Header[]) this.table)[dynamicIndex].name;
            } else {
                StringBuilder message = new StringBuilder();
                message.append("Header index too large ");
                message.append(index + 1);
                throw new IOException(message.toString());
            }
        }
    }

    /**
     * An entry bigger than the whole limit empties the table and stays only in the encoder list.
     * Otherwise just enough bytes are evicted: with limit 100, tableSize 80 and a 40-byte entry, n
     * is 20, and an n of zero or less evicts nothing.
     */
    public void insertEntry(Header entry) {
        ((ArrayList) encoder).add(entry);
        int size = entry.size;
        int maxSize = this.sampleRate;
        if(size > maxSize) {
            Arrays.fill((Object[]) this.table, (Object) null);
            this.channels = ((Header[]) this.table).length - 1;
            this.entryCount = 0;
            this.tableSize = 0;
        } else {
            int n = this.tableSize + size - maxSize;
            this.evictEntries(n);
            n = this.entryCount;
            Header[] grown;
            // When full, the array doubles and old entries go to its upper half; from length 4
            // they land at 4 to 7 and the new entry takes slot 3.
            if(n + 1 > ((Header[]) this.table).length) {
                grown = new Header[((Header[]) this.table).length * 2];
                Header[] current = (Header[]) this.table;
                System.arraycopy(current, 0, grown, current.length, current.length);
                this.channels = ((Header[]) this.table).length - 1;
                this.table = grown;
            }

            // Stores at the current free slot, then moves that slot down by one.
            n = this.channels--;
            ((Header[]) this.table)[n] = entry;
            ++this.entryCount;
            this.tableSize += size;
        }

    }

    /**
     * The first byte's high bit marks a Huffman literal, and its low seven bits start the length,
     * which readInt extends.
     */
    public ByteString readHuffmanString() {
        BufferedSource input = (BufferedSource) this.source;
        byte firstByte = input.readByte();
        boolean huffmanEncoded;
        if((firstByte & 128) == 128) {
            huffmanEncoded = true;
        } else {
            huffmanEncoded = false;
        }

        int length = this.readInt(firstByte & 255, 127);
        if(!huffmanEncoded) {
            return input.readByteString(length);
        } else {
            HuffmanCodec huffmanCodec = HuffmanCodec.instance;
            long byteCount = length;
            input.require(byteCount);
            byte[] data = input.buffer.readByteArray(byteCount);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            HuffmanNode root = huffmanCodec.root;
            HuffmanNode current = root;
            int bits = 0;
            int bitCount = 0;

            // Walk the Huffman tree one byte of input at a time.
            for (int i = 0; i < data.length; i++) {
                int nextByte = data[i] & 0xff;
                // bits holds the unconsumed bits at its low end, and the top eight of them index a
                // node's children. A leaf uses only its own bitLength bits and leaves the rest for
                // the next symbol, while an inner node uses a full byte.
                bits = (bits << 8) | nextByte;
                bitCount += 8;

                while (bitCount >= 8) {
                    int childIndex = (bits >>> (bitCount - 8)) & 0xff;
                    current = ((HuffmanNode[]) current.children)[childIndex];
                    if (current.children == null) {
                        output.write(current.value);
                        bitCount -= current.bitLength;
                        current = root;
                    } else {
                        bitCount -= 8;
                    }
                }
            }

            // Decode the trailing bits that do not fill a whole byte.
            while (bitCount > 0) {
                // Leftover bits are shifted up to form an index, and a leaf is written only if its
                // code fits in the bits left, so padding shorter than a code ends the loop.
                HuffmanNode node = ((HuffmanNode[]) current.children)[(bits << (8 - bitCount)) & 0xff];
                if (node.children == null && node.bitLength <= bitCount) {
                    output.write(node.value);
                    bitCount -= node.bitLength;
                    current = root;
                } else {
                    break;
                }
            }

            return ByteString.of(output.toByteArray());
        }
    }

    /**
     * Values below prefixMask fit in the prefix. Otherwise each continuation byte adds seven bits,
     * lowest group first, until a byte has no high bit, and prefixMask doubles as the sum. With
     * prefixMask 31 and bytes 154 then 10, the result is 31 + 26 + 1280 = 1337.
     */
    public int readInt(int firstByte, int prefixMask) {
        if((firstByte &= prefixMask) < prefixMask) {
            return firstByte;
        } else {
            int shift = 0;

            while(true) {
                int b = ((BufferedSource) this.source).readByte();
                if((b & 128) == 0) {
                    return prefixMask + (((((int) (b)) & ((int) (127))) << shift));
                }

                prefixMask += (((b & 127) << shift));
                shift += 7;
            }
        }
    }
}
