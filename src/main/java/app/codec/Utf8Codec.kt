/*
 * Checks how much of a UTF-8 byte array is acceptable text, parses single hex digits, and copies a
 * byte range of a ByteString into an okio Buffer. validUtf8Prefix and hexDigitValue only forward
 * to the private scanValidUtf8 and parseHexDigit. The scanner reads the bytes once. It decodes
 * each code point from its lead byte, counts code points against limit and adds up UTF-16 chars,
 * and it stops early on anything it rejects. HEX_DIGITS maps values to digits, and parseHexDigit
 * does the reverse for lowercase digits.
 */
package app.codec

import okio.Buffer
import okio.ByteString

/**
 * Helpers for scanning UTF-8 code points, parsing hex digits and writing [ByteString] bytes.
 */
object Utf8Codec {

    fun validUtf8Prefix(bytes: ByteArray, limit: Int): Int = scanValidUtf8(bytes, limit)

    fun hexDigitValue(c: Char): Int = parseHexDigit(c)

    /**
     * Rejects C0 and C1 control characters other than newline (0x0A) and carriage return (0x0D),
     * and also U+FFFD; for example, a tab (0x09) or 0x85 is rejected.
     */
    private fun isRejectedCodePoint(cp: Int): Boolean =
        (cp != 0x000A && cp != 0x000D && (cp in 0x0000..0x001F || cp in 0x007F..0x009F)) || cp == 0xFFFD

    /**
     * Returns the UTF-16 char index of code point number [limit] in [bytes], or -1 when a control
     * char other than newline or carriage return, U+FFFD, a surrogate half or a malformed sequence
     * comes before it. Returns the total UTF-16 length when the bytes end first.
     */
    private fun scanValidUtf8(bytes: ByteArray, limit: Int): Int {
        val size = bytes.size
        var index = 0
        var charCount = 0
        var cpCount = 0

        // cpCount++ == limit compares before it increments, so for "abc" with limit 2 the scan
        // reaches 'c' with cpCount 2 and charCount 2, and returns 2.
        while (index < size) {
            val c: Int = bytes[index].toInt()
            when {
                c >= 0 -> {
                    if (cpCount++ == limit) return charCount

                    if (isRejectedCodePoint(c)) return -1

                    charCount += if (c < 0x10000) 1 else 2
                    index++

                    // Fast inner loop, optimizing for runs of single byte chars.
                    while (index < size) {
                        val cc = bytes[index].toInt()
                        if (cc < 0) break
                        index++
                        if (cpCount++ == limit) return charCount
                        if (isRejectedCodePoint(cc)) return -1
                        charCount += if (cc < 0x10000) 1 else 2
                    }
                }
                // As a signed byte, a 110xxxxx lead lies in -64..-33, so shifting it right by 5
                // leaves -2; the 3- and 4-byte branches test for 1110xxxx and 11110xxx the same
                // way.
                c shr 5 == -2 -> {
                    if (size <= index + 1) {
                        // A sequence that breaks exactly at code point number limit lies past the
                        // wanted prefix, so the prefix length is returned instead of -1; every
                        // failure branch below keeps this rule.
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    val b0 = bytes[index + 1].toInt()
                    if (b0 and 0xC0 != 0x80) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    // The XOR constant cancels the sign-extended lead bits and the 10 marker of
                    // the continuation byte; for C3 A9 this gives 0xE9.
                    val cp = c shl 6 xor b0 xor 0xF80

                    // A value below 0x80 fits in one byte, so this is an overlong encoding; the 3-
                    // and 4-byte branches reject values below 0x800 and 0x10000 in the same way.
                    if (cp < 0x80) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    if (cpCount++ == limit) return charCount
                    if (isRejectedCodePoint(cp)) return -1
                    charCount += if (cp < 0x10000) 1 else 2
                    index += 2
                }
                c shr 4 == -2 -> {
                    if (size <= index + 2) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    val b0 = bytes[index + 1].toInt()
                    if (b0 and 0xC0 != 0x80) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    val b1 = bytes[index + 2].toInt()
                    if (b1 and 0xC0 != 0x80) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    val cp = c shl 12 xor (b0 shl 6) xor b1 xor 0xFFFE1F80.toInt()

                    if (cp < 0x800) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    // Reject partial surrogates.
                    if (cp in 0xD800..0xDFFF) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    if (cpCount++ == limit) return charCount
                    if (isRejectedCodePoint(cp)) return -1

                    charCount += if (cp < 0x10000) 1 else 2
                    index += 3
                }
                // 4-byte. We always need a string of at least 2 UTF-16 chars to hold it.
                c shr 3 == -2 -> {
                    if (size <= index + 3) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    val b0 = bytes[index + 1].toInt()
                    if (b0 and 0xC0 != 0x80) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    val b1 = bytes[index + 2].toInt()
                    if (b1 and 0xC0 != 0x80) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    val b2 = bytes[index + 3].toInt()
                    if (b2 and 0xC0 != 0x80) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    val cp = c shl 18 xor (b0 shl 12) xor (b1 shl 6) xor b2 xor 0x381F80

                    // Four bytes can carry up to 0x1FFFFF, so values above U+10FFFF are rejected.
                    if (cp > Character.MAX_CODE_POINT) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    // Reject partial surrogates.
                    if (cp in 0xD800..0xDFFF) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    if (cp < 0x10000) {
                        if (cpCount == limit) return charCount
                        return -1
                    }

                    if (cpCount++ == limit) return charCount
                    if (isRejectedCodePoint(cp)) return -1

                    // The overlong check above leaves cp at or above 0x10000, so this always adds
                    // 2, one surrogate pair.
                    charCount += if (cp < 0x10000) 1 else 2
                    index += 4
                }
                else -> {
                    // Reached for a continuation byte (10xxxxxx) where a lead byte should be, and
                    // for any 11111xxx byte.
                    if (cpCount == limit) return charCount
                    return -1
                }
            }
        }

        // The bytes ran out before code point number limit, so the UTF-16 length of the whole
        // input is returned; an empty array gives 0.
        return charCount
    }

    /**
     * Turns all of source into an array, then writes only byteCount bytes starting at offset;
     * offset plus byteCount must stay within the source size.
     */
    fun writeBytesTo(source: ByteString, buffer: Buffer, offset: Int, byteCount: Int) {
        val data: ByteArray = source.toByteArray()
        buffer.write(data, offset, byteCount)
    }

    /**
     * Accepts both letter cases, so 'B' and 'b' both give 11; any other char throws
     * IllegalArgumentException.
     */
    private fun parseHexDigit(c: Char): Int = when (c) {
        in '0'..'9' -> c.code - '0'.code
        in 'a'..'f' -> c.code - 'a'.code + 10
        in 'A'..'F' -> c.code - 'A'.code + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

    /**
     * The index is the digit value 0..15 and the entry is its lowercase char, so HEX_DIGITS[11] is
     * 'b'.
     */
    val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
    )
}
