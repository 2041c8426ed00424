/*
 * Standard Base64 coding of strings, using a 64-letter alphabet and its 128-entry reverse table
 * built once in the static block. encode turns the string's default-charset bytes into padded
 * Base64 text. decode strips the padding, rebuilds the bytes four letters at a time and turns them
 * back into a string. A null argument is treated as empty input.
 */
package base.runBaseball;

public final class Base64Util {
	private static char[] alphabet = new char[64];
	private static byte[] decodeTable = new byte[128];
	public static String encode(String s) {
		String text = (s == null) ? "" : s;
		return new String(encodeToChars(text.getBytes(), 0, text.getBytes().length));
	}

	private static byte[] decodeToBytes(char[] src, int srcBegin, int len) {
		if (len % 4 != 0) {
			throw new IllegalArgumentException(
					"Length of Base64 encoded input string is not a multiple of"
							+ " 4.");
		}
		// Trailing '=' padding is dropped so the output size is three bytes per four letters; for
		// TWE= len falls to 3 and buf gets 2 bytes.
		while ((len > 0) && (src[(srcBegin + len) - 1] == '=')) {
			len--;
		}
		byte[] buf = new byte[(len * 3) / 4];

		int s, d;
		int i;
		char c0, c1, c2, c3;
		int dataLength = buf.length;
		int srcEnd = srcBegin + len;
		i = srcBegin;
		d = 0;
		while (i < srcEnd) {

			c0 = src[i++];
			c1 = src[i++];
			// A missing third or fourth letter is filled with 'A' (value 0), so its bits add
			// nothing; the dataLength checks below then drop the extra bytes.
			if (i < srcEnd) {
				c2 = src[i++];
			} else
				c2 = 65;
			if (i < srcEnd) {
				c3 = src[i++];
			} else
				c3 = 65;

			// This check runs before indexing because the reverse table covers only ASCII; other
			// letters outside the alphabet map to -1 and fail the next check.
			if (c0 > 127 || c1 > 127 || c2 > 127 || c3 > 127)
				throw new IllegalArgumentException(
						"Illegal character in Base64 encoded data.");
			byte bs0 = decodeTable[c0];
			byte bs1 = decodeTable[c1];
			byte bs2 = decodeTable[c2];
			byte bs3 = decodeTable[c3];
			if (bs0 < 0 || bs1 < 0 || bs2 < 0 || bs3 < 0) {
				throw new IllegalArgumentException(
						"Illegal character in Base64 encoded data.");
			} else {
				s = bs0;
				s <<= 6;
				s |= bs1;
				s <<= 6;
				s |= bs2;
				s <<= 6;
				s |= bs3;
			}

			buf[d++] = (byte) (s >>> 16);
			if (d < dataLength) {
				buf[d++] = (byte) (s >>> 8);
				if (d < dataLength) {
					buf[d++] = (byte) s;
				}
			}
		}
		return buf;
	}

	private static char[] encodeToChars(byte[] buf, int dataOff, int dataLen) {

		int c, d;

		// number of output characters before padding
		int j = ((dataLen << 2) + 2) / 3;

		// Rounds up to whole groups of four letters. For the two bytes of Ma, j is 3 and the array
		// holds 4, so the last slot becomes '=' and the result is TWE=.
		char[] dstBuf = new char[((dataLen + 2) / 3) << 2];
		int dataEnd = dataOff + dataLen;
		int dstOff = 0;
		for (int i = dataOff; i < dataEnd; i += 3) {
			int i0 = buf[i] & 0xff;
			// Bytes past the end count as zero so a final partial group can still be split into
			// 6-bit indices.
			int i1 = ((i + 1) < dataEnd) ? (buf[i + 1] & 0xff) : 0;
			int i2 = ((i + 2) < dataEnd) ? (buf[i + 2] & 0xff) : 0;

			c = i0 >>> 2;
			d = ((i0 & 0x03) << 4) | (i1 >>> 4);
			dstBuf[dstOff++] = alphabet[c];
			dstBuf[dstOff++] = alphabet[d];
			c = ((i1 & 0x0f) << 2) | (i2 >>> 6);
			dstBuf[dstOff] = (dstOff < j) ? alphabet[c] : '=';
			dstOff++;
			d = i2 & 0x3f;
			dstBuf[dstOff] = (dstOff < j) ? alphabet[d] : '=';
			dstOff++;
		}
		return dstBuf;

	}

	public static String decode(String s) {
		String text = (s == null) ? "" : s;
		return new String(decodeToBytes(text.toCharArray(), 0, text.toCharArray().length));
	}

	static {
		int i = 0;
		for (char j = 'A'; j <= 'Z'; j = (char) (j + 1))
			alphabet[i++] = j;

		for (char j = 'a'; j <= 'z'; j = (char) (j + 1)) {
			alphabet[i++] = j;
		}

		for (char j = '0'; j <= '9'; j = (char) (j + 1))
			alphabet[i++] = j;

		alphabet[i + 0] = '+';
		alphabet[i + 1] = '/';

		decodeTable = new byte[128];
		for (i = 0; i < decodeTable.length; i++)
			decodeTable[i] = -1;

		for (i = 0; i < 64; i++)
			decodeTable[alphabet[i]] = (byte) i;
	}
}
