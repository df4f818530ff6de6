/*
 * Checks under Robolectric that every generated view binding among the compiled classes inflates
 * its layout without throwing and leaves no public instance field null, and that a few resource
 * ids written as literals resolve to the expected resource names or types. bindingClassNames scans
 * the compiled class folders, the first test loads each class by reflection and calls its static
 * three-argument inflate, and both tests use the lazily built themed activity as their context.
 */
package com.lorrovex.hyxs

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    // An activity, since some views (the chat input) need their AppCompatActivity host.
    private val context by lazy {
        // The theme is set before setup() runs onCreate, so themed attributes in the inflated
        // layouts resolve; the activity is built only when a test first reads the context.
        Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    }

    /** Every view binding in the build inflates its layout and finds each view it binds. */
    @Test
    fun everyBuiltBindingInflatesWithAllItsViews() {
        val failures = mutableListOf<String>()
        var inflated = 0
        for (name in bindingClassNames()) {
            val cls = Class.forName(name)
            // An abstract data binding is inflated through its Impl, which the mapper names.
            if (!ViewBinding::class.java.isAssignableFrom(cls) || Modifier.isAbstract(cls.modifiers)) continue
            // getMethod throws when a binding has no static inflate(LayoutInflater, ViewGroup,
            // boolean), and runCatching turns that into null, so such a binding is skipped rather
            // than reported.
            val inflate = runCatching {
                cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            }.getOrNull() ?: continue
            try {
                // attachToParent is false, so the FrameLayout only supplies layout params and the
                // inflated root is not added to it.
                val binding = inflate.invoke(null, LayoutInflater.from(context), FrameLayout(context), false)
                // Only public instance fields (Class.fields, non-static) are checked, and each one
                // must hold a view after inflate.
                if (binding == null) failures += "${cls.simpleName}: inflate returned null"
                else cls.fields.filter { !Modifier.isStatic(it.modifiers) && it.get(binding) == null }
                    .forEach { failures += "${cls.simpleName}.${it.name} is null" }
                // A binding counts as inflated even when some of its fields were null. The
                // assertion on inflated > 0 catches an empty scan, such as when target/classes is
                // missing and listFiles returns null.
                inflated++
            } catch (e: InvocationTargetException) {
                // Reflection wraps the inflate error in InvocationTargetException, and inflation
                // errors are often wrapped again; generateSequence follows cause links until null
                // and last() reports the deepest one.
                failures += "${cls.simpleName}: ${generateSequence(e.cause) { it.cause }.last()}"
            }
        }
        assertTrue("no binding inflated", inflated > 0)
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** Numbers written in the code name the resources they were pinned to, with their type bytes. */
    @Test
    fun pinnedIdsKeepTheirNumbers() {
        val res = context.resources
        // substringAfter(':') drops the package prefix, so only type/name is compared with each
        // literal id's resource.
        assertEquals("layout/bottom_bar_pager", res.getResourceName(2131427402).substringAfter(':'))
        assertEquals("mipmap/fun_icon_more", res.getResourceName(2131624012).substringAfter(':'))
        assertEquals("raw", res.getResourceTypeName(2131755019))
        assertEquals("string", res.getResourceTypeName(2131821199))
        assertEquals("color/subject_yuwen", res.getResourceName(2131035057).substringAfter(':'))
    }

    /**
     * Names come from files on disk, relative to the working directory: Foo.class in
     * com/lorrovex/hyxs/databinding becomes com.lorrovex.hyxs.databinding.Foo. Names ending in
     * Binding followed by digits are matched as well, and sorting keeps the failure order stable.
     */
    private fun bindingClassNames(): List<String> =
        listOf("app/binding", "com/lorrovex/hyxs/databinding").flatMap { dir ->
            File("target/classes/$dir").listFiles().orEmpty()
                .filter { it.name.endsWith("Binding.class") || it.name.matches(Regex(".*Binding\\d+\\.class")) }
                .map { dir.replace('/', '.') + "." + it.name.removeSuffix(".class") }
        }.sorted()
}
