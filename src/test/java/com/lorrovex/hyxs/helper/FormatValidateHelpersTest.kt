/*
 * Pins the behaviour of the masking, Chinese-text, bank-card, file-extension and file-icon helpers
 * with fixed inputs, one test per group of helpers.
 */
package com.lorrovex.hyxs.helper

import com.lorrovex.hyxs.R
import com.lorrovex.hyxs.helper.regex.RegexBankCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FormatValidateHelpersTest {

    @Test
    fun masksByLengthAndKeepsLastFive() {
        val masker = StringMasker.INSTANCE
        // The masked value is wrapped in single spaces, while blank input gives an empty string
        // with no spaces.
        assertEquals(" *****67890 ", masker.maskExceptLast5("1234567890"))
        assertEquals("", masker.maskExceptLast5("   "))
        assertEquals("", masker.maskByLength(null))
        // The number of kept characters grows with length: one character is fully masked, two keep
        // the last, four keep first and last, seven keep two on each side, and ten keep three in
        // front and two behind.
        assertEquals("*", masker.maskByLength("a"))
        assertEquals(" *b ", masker.maskByLength("ab"))
        assertEquals(" a**d ", masker.maskByLength("abcd"))
        assertEquals(" ab***fg ", masker.maskByLength("abcdefg"))
        assertEquals(" abc*****ij ", masker.maskByLength("abcdefghij"))
    }

    @Test
    fun validatesChineseTextAndBankCards() {
        assertTrue(RegexHelper.isAllChinese("你好"))
        assertFalse(RegexHelper.isAllChinese("你a"))
        // Length, the digits-only rule and the check digit are each broken on their own in the
        // cases below.
        assertTrue(RegexBankCard.isBankCard("4111111111111111"))
        assertFalse("wrong check digit", RegexBankCard.isBankCard("4111111111111112"))
        assertFalse("not digits", RegexBankCard.isBankCard("41111111111111a1"))
        assertFalse("too short", RegexBankCard.isBankCard("41111111111"))
    }

    @Test
    fun fileTypesFollowTheExtensionFromTheLastDot() {
        // The extension starts at the last dot and keeps it, so a.tar.gz gives .gz; a name without
        // a dot gives an empty string.
        assertEquals(".gz", FileTypeHelper.getExtension("a.tar.gz"))
        assertEquals("", FileTypeHelper.getExtension("README"))
        // isImageExt accepts a MIME type such as image/png.
        assertTrue(FileTypeHelper.isImageExt("image/png"))
        assertFalse(FileTypeHelper.isImageExt("pdf"))
        // Matching ignores case (.KT), and a bare extension gets the same icon as a full file name
        // ending in it.
        assertEquals(R.drawable.ic_app_normal_codes, FileTypeHelper.getIconForName("Main.KT"))
        assertEquals(FileTypeHelper.getIconForName("x.json"), FileTypeHelper.getIconForName("json"))
        // The temp directory is used as a directory that exists; it must get the directory icon.
        assertEquals(R.drawable.ic_app_normal_directory, FileTypeHelper.getFileIcon(File(System.getProperty("java.io.tmpdir")!!)))
    }
}
