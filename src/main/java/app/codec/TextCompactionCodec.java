/*
 * Encodes bytes, decimal digit runs and text into numeric codeword values and appends each value
 * as a char to the caller's StringBuilder. encodeBytes packs six bytes into five base-900 values
 * after a leading marker, and encodeNumericRun converts digit chunks with BigInteger. encodeText
 * emits per-character values under four modes, pairs them base 30, and returns its final mode so a
 * caller can continue in that mode.
 */
package app.codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 文字压缩码
 */
public final class TextCompactionCodec {

    public static final byte[] upperAlphabet = new byte[]{};

    public static final byte[] lowerAlphabet = new byte[]{};

    /**
     * Maps each character code below 128 to its position in upperAlphabet, or -1; encodeText
     * indexes these tables by char, so input characters must be below 128.
     */
    public static final byte[] upperIndex = new byte[128];

    public static final byte[] lowerIndex = new byte[128];

    public static final Charset latin1Charset = StandardCharsets.ISO_8859_1;

    // 建立字符到表内位置的索引，未收录的字符为 -1
    static {
        Arrays.fill(TextCompactionCodec.upperIndex, (byte) -1);

        for (int i = 0; i < TextCompactionCodec.upperAlphabet.length; i++) {

            byte U = TextCompactionCodec.upperAlphabet[i];

            // Only positive bytes are indexed, so zero or negative entries leave their slot at -1,
            // and a repeated byte keeps its later position.
            if (U > 0) {
                TextCompactionCodec.upperIndex[U] = (byte) i;
            }
        }

        Arrays.fill(TextCompactionCodec.lowerIndex, (byte) -1);

        for (int i = 0; i < TextCompactionCodec.lowerAlphabet.length; i++) {

            byte L = TextCompactionCodec.lowerAlphabet[i];

            if (L > 0) {
                TextCompactionCodec.lowerIndex[L] = (byte) i;
            }
        }
    }

    public static void encodeBytes(byte[] bytes, int length, int mode, StringBuilder stringBuilder) {
        int i = 0, j;

        // 按长度选择前导码字
        if (length == 1 && mode == 0) {
            stringBuilder.append('\u0391');
        } else if (length % 6 == 0) {
            stringBuilder.append('\u039c');
        } else {
            stringBuilder.append('\u0385');
        }

        if (length >= 6) {

            char[] chars5 = new char[5];

            while (length - i >= 6) {
                // 2 ^ 48 - 1 超长

                long tmpLong = 0;

                for (j = 0; j < 6; j++) {
                    tmpLong = (tmpLong << 8) + (bytes[i + j] & 0xff);
                }

                // Five base-900 digits are enough because 900^5 (about 5.9e14) exceeds 2^48 (about
                // 2.8e14); they come out least significant first, hence the reversed append.
                for (j = 0; j < 5; j++) {
                    chars5[j] = (char) (tmpLong % 900);
                    tmpLong /= 900;
                }

                for (j = 4; j >= 0; j--) {
                    stringBuilder.append(chars5[j]);
                }

                i += 6;
            }
        }

        while (i < length) {
            // At most five leftover bytes remain, and each is written unpacked as its unsigned
            // value 0..255.
            stringBuilder.append((char) (bytes[i++] & 0xff));
        }
    }

    /**
     * Characters from index to index+length-1 must be decimal digits, otherwise the BigInteger
     * constructor throws NumberFormatException.
     */
    public static void encodeNumericRun(int index, int length, String source, StringBuilder stringBuilder) {
        StringBuilder resultString = new StringBuilder(length / 3 + 1);

        int j, xLength;

        BigInteger bigInteger900 = BigInteger.valueOf(900);

        BigInteger bigInteger0 = BigInteger.valueOf(0);

        BigInteger bigInteger1;

        // xLength both sizes the chunk and advances i, so a 100-digit run is converted as chunks
        // of 44, 44 and 12.
        for (int i = 0; i < length; i += xLength) {
            resultString.setLength(0);

            // 每段最多取 44 位数字
            xLength = Math.min(56 - 12, length - i);

            // 十进制转为900进制转换
            bigInteger1 = new BigInteger("1" + source.substring(index + i, index + i + xLength));

            // The prepended 1 preserves leading zeros: digits 000 become 1000 = 1*900 + 100,
            // emitted as values 1 and 100 instead of a single 0.
            do {
                resultString.append((char) (bigInteger1.mod(bigInteger900).intValue()));

                bigInteger1 = bigInteger1.divide(bigInteger900);
            } while (!bigInteger1.equals(bigInteger0));

            for (j = resultString.length() - 1; j >= 0; j--) {
                stringBuilder.append(resultString.charAt(j));
            }
        }
    }

    /**
     * Space passes both tests, so a space never forces a mode change while in upper or lower mode.
     */
    public static boolean isUpperCase(char c) {
        // ≈ c == ' ' || (c >= 'A' && c <= 'Z')
        return c > 64 && c < 91 || c == 32;
    }

    public static boolean isLowerCase(char c) {
        // ≈ c == ' ' || (c >= 'a' && c <= 'z')
        return c > 96 && c < 123 || c == 32;
    }

    public static int encodeText(CharSequence source, int index, int length, StringBuilder stringBuilder, int mode) {
        // mode：0 大写，1 小写，2 查 upperIndex 表，3 查 lowerIndex 表
        // 切换模式时不前进，当前字符按新模式重新编码
        // 每两个值按 30 进制合成一个码字，奇数个时以 29 补齐

        StringBuilder dataString = new StringBuilder(length); // 数据串

        int offset = 0;
        int value = 0;
        char codeElement;
        for (; ; ) {

            int position = index + offset;
            codeElement = source.charAt(position);

            switch (mode) {

                case 0:
                    if (TextCompactionCodec.isUpperCase(codeElement)) {
                        // 大写字母编码
                        dataString.append(codeElement == ' ' ? (char) 26 : (char) (codeElement - 65)); // 26 表示空格
                        break;
                    }

                    if (TextCompactionCodec.isLowerCase(codeElement)) {
                        // 转入小写模式
                        dataString.append((char) 27);
                        mode = 1;
                        continue;
                    }

                    value = TextCompactionCodec.upperIndex[codeElement];
                    if (value != -1) {
                        dataString.append((char) 28);
                        mode = 2;
                        continue;
                    }

                    //特殊字符
                    dataString.append((char) 29);
                    // A character in neither letter range nor upperIndex is shifted with 29 plus
                    // its lowerIndex value, and the mode stays unchanged.
                    dataString.append((char) (TextCompactionCodec.lowerIndex[codeElement]));


                    break;

                case 1:
                    if (isLowerCase(codeElement)) {
                        // 小写字母编码
                        dataString.append(codeElement == ' ' ? (char) 26 : (char) (codeElement - 97));
                        break;
                    }

                    // An uppercase letter in mode 1 is shifted, not latched: 'aBc' gives 0, 27, 1,
                    // 2 and the mode stays 1.
                    if (isUpperCase(codeElement)) {
                        // 大写字母编码
                        dataString.append((char) 27);
                        dataString.append((char) (codeElement - 65));
                        break;
                    }

                    value = TextCompactionCodec.upperIndex[codeElement];
                    if (value != -1) {
                        dataString.append((char) 28);
                        mode = 2;
                        continue;
                    }

                    dataString.append((char) 29);
                    dataString.append((char) (TextCompactionCodec.lowerIndex[codeElement]));

                    break;

                case 2:
                    value = TextCompactionCodec.upperIndex[codeElement];

                    if (value != -1) {
                        dataString.append((char) value);
                        break;
                    }

                    if (isUpperCase(codeElement)) {
                        // 转入大写模式
                        dataString.append((char) 28);
                        mode = 0;
                        continue;
                    } else if (isLowerCase(codeElement)) {
                        // 转入小写模式
                        dataString.append((char) 27);
                        mode = 1;
                        continue;
                    }

                    // 下一个字符也在 lowerIndex 表中时转入模式 3
                    if (position + 1 < length && lowerIndex[source.charAt(position + 1)] != -1) {
                        // Mode 3 is entered only when the following character is also in
                        // lowerIndex; a lone such character falls through to the 29 shift below.
                        dataString.append((char) 25);
                        mode = 3;
                        continue;
                    }

                    dataString.append((char) 29);
                    dataString.append((char) TextCompactionCodec.lowerIndex[codeElement]);

                    break;

                default:
                    value = TextCompactionCodec.lowerIndex[codeElement];

                    // A character outside lowerIndex emits 29, returns to mode 0 and is then
                    // encoded again there.
                    if (value == -1) {
                        dataString.append((char) 29);
                        mode = 0;
                        continue;
                    }

                    dataString.append((char) value);

                    break;

            }

            // Once offset reaches length, the values are packed two per codeword as 30*first +
            // second, e.g. 7 and 4 give 214.
            if (++offset >= length) {
                length = dataString.length();
                value = 0;

                for (int i = 0; i < length; i++) {

                    if (i % 2 == 0) {
                        value = dataString.charAt(i);
                        continue;
                    }

                    value = value = 30 * value + (char) (dataString.charAt(i));

                    stringBuilder.append((char) value);

                }

                // An odd count pads the last value with 29: a lone 2 becomes 89.
                if (length % 2 != 0) {
                    stringBuilder.append((char) (30 * value + 29));
                }

                return mode;

            }

        }

    }
}
