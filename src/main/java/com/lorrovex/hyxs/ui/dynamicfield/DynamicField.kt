/*
 * Describes form fields, each wrapping an optional model with a key, a title, display text, a
 * stored value, editor, unique and enable flags, and a free-form tag map. Ten kinds (image, file,
 * date, date-time, time, text, memo, int, float, bool) make value an alias of text, so writing
 * either changes both. IData, INone, ISheet and IChild store value on its own. Image and file
 * fields split value on splitTag into paths and wrap each path as a FileModel; date kinds add a
 * format pattern and a timestamp; IChild holds rows of nested fields. Each field kind has an open
 * Normal class that keeps its constructor arguments in mutable properties, with enable starting
 * true.
 */
package com.lorrovex.hyxs.ui.dynamicfield

import com.drake.brv.item.ItemPosition
import com.lorrovex.hyxs.helper.FileTypeHelper

interface DynamicField<T> {
    /**
     * Nullable so that IChild.Normal can default it to null; the other Normal classes declare it
     * as the plain type parameter T.
     */
    val model: T?
    var key: String
    var title: String
    var text: String
    var value: String
    var editor: Boolean
    var unique: Boolean
    var enable: Boolean
    /**
     * Every Normal class creates its own empty map, so two field instances never share tag
     * entries.
     */
    val tag: MutableMap<String, Any?>

    interface IImage<T> : DynamicField<T>, InternalFile, ItemPosition {
        // There is no backing field: reading value returns text and writing value replaces text,
        // so setting value to "a.jpg,b.jpg" makes text the same string. The date, time, text,
        // number and bool kinds below redeclare this alias the same way.
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        // The path list lives in text. A caller reads and writes it through value, joined by
        // splitTag, which defaults to a comma.
        open class Normal<T>(
            model: T,
            key: String = "",
            title: String = "",
            text: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
            override val splitTag: String = ",",
        ) : IImage<T> {
            override val model: T = model
            /**
             * Required by the ItemPosition interface. It starts at 0, and nothing in this class
             * changes it.
             */
            override var itemPosition: Int = 0
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
        }

        // Each path becomes a FileModel whose fileUrl and previewImage are both that path, and
        // whose fileName is left empty.
        override fun fileModes(): List<FileModel> {
            return this.flies().map { FileModel(it, previewImage = it) }.toMutableList()
        }

        // Splits value on splitTag and drops blank pieces without trimming the rest. For example,
        // "a.jpg,,b.jpg, " yields [a.jpg, b.jpg], and an empty value yields an empty list.
        override fun flies(): List<String> {
            return this.value.split(splitTag)
                .filterNot { it.isBlank() }
        }
    }

    interface IFile<T> : DynamicField<T>, InternalFile, ItemPosition {
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        open class Normal<T>(
            model: T,
            key: String = "",
            title: String = "",
            text: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
            override val splitTag: String = ",",
        ) : IFile<T> {
            override val model: T = model
            override var itemPosition: Int = 0
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
        }

        /**
         * Names each file with the 文件 prefix, a 1-based position and whatever
         * FileTypeHelper.getExtension returns for that path. Positions count only the non-blank
         * entries from flies, so the second surviving path is number 2 even when blanks came
         * before it. The icon also comes from FileTypeHelper.
         */
        override fun fileModes(): List<FileModel> {
            return this.flies().mapIndexed { index, s ->
                FileModel(
                    s,
                    "文件${index + 1}" + FileTypeHelper.getExtension(s),
                    FileTypeHelper.getIconForPath(s),
                )
            }.toMutableList()
        }

        override fun flies(): List<String> {
            return this.value.split(splitTag)
                .filterNot { it.isBlank() }
        }
    }

    /**
     * Nothing in these date classes converts between timestamp and text; the two are stored
     * independently.
     */
    interface IDate<T> : DynamicField<T>, InternalDateTime {
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        /**
         * The three date kinds differ only in the default dateFormat pattern; timestamp defaults
         * to -1L in each of them.
         */
        open class Normal<T>(
            model: T,
            override var dateFormat: String = "yyyy-MM-dd",
            key: String = "",
            title: String = "",
            text: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
            override var timestamp: Long = -1L,
        ) : IDate<T> {
            override val model: T = model
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
        }
    }

    interface IDateTime<T> : DynamicField<T>, InternalDateTime {
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        open class Normal<T>(
            model: T,
            override var dateFormat: String = "yyyy-MM-dd HH:mm:ss",
            key: String = "",
            title: String = "",
            text: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
            override var timestamp: Long = -1L,
        ) : IDateTime<T> {
            override val model: T = model
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
        }
    }

    interface ITime<T> : DynamicField<T>, InternalDateTime {
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        open class Normal<T>(
            model: T,
            override var dateFormat: String = "HH:mm:ss",
            key: String = "",
            title: String = "",
            text: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
            override var timestamp: Long = -1L,
        ) : ITime<T> {
            override val model: T = model
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
        }
    }

    /**
     * Here value is a real field separate from text, so changing one leaves the other as it was.
     */
    interface IData<T> : DynamicField<T> {
        open class Normal<T>(
            model: T,
            key: String = "",
            title: String = "",
            text: String = "",
            value: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
        ) : IData<T> {
            override val model: T = model
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var value: String = value
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
        }
    }

    interface INone<T> : DynamicField<T> {
        /**
         * Has no default value and is stored exactly as passed to Normal.
         */
        val rawType: String

        open class Normal<T>(
            model: T,
            override val rawType: String,
            key: String = "",
            title: String = "",
            text: String = "",
            value: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
        ) : INone<T> {
            override val model: T = model
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var value: String = value
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
        }
    }

    interface IText<T> : DynamicField<T> {
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        open class Normal<T>(
            model: T,
            key: String = "",
            title: String = "",
            text: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
        ) : IText<T> {
            override val model: T = model
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
        }
    }

    interface IMemo<T> : DynamicField<T> {
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        open class Normal<T>(
            model: T,
            key: String = "",
            title: String = "",
            text: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
        ) : IMemo<T> {
            override val model: T = model
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
        }
    }

    interface IInt<T> : DynamicField<T> {
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        open class Normal<T>(
            model: T,
            key: String = "",
            title: String = "",
            text: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
        ) : IInt<T> {
            override val model: T = model
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
        }
    }

    interface IFloat<T> : DynamicField<T> {
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        open class Normal<T>(
            model: T,
            key: String = "",
            title: String = "",
            text: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
        ) : IFloat<T> {
            override val model: T = model
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
        }
    }

    interface IBool<T> : DynamicField<T> {
        // 选中的值
        var boolTrue: String

        // 未选中的值
        var boolFalse: String

        // 是否为value
        val checked: Boolean

        override var value: String
            get() = text
            set(value) {
                text = value
            }

        /**
         * Both defaults are the literal strings "true" and "false". checked compares value, which
         * is text, with boolTrue by exact, case-sensitive equality, so with the defaults "TRUE"
         * reads as unchecked. Any text equal to neither boolTrue nor boolFalse also reads as
         * unchecked, because boolFalse takes no part in checked.
         */
        open class Normal<T>(
            model: T,
            boolTrue: String = "true",
            boolFalse: String = "false",
            key: String = "",
            title: String = "",
            text: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
        ) : IBool<T> {
            override val model: T = model
            override var boolTrue: String = boolTrue
            override var boolFalse: String = boolFalse
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()

            // 是否为value
            override val checked: Boolean
                get() = value == boolTrue
        }
    }

    /**
     * value and text are independent fields here. Nothing in this interface ties value to any
     * optionId, nor uses multiSelect to split or join value.
     */
    interface ISheet<T> : DynamicField<T> {
        val options: List<Option>
        var multiSelect: Boolean

        open class Normal<T>(
            model: T,
            options: List<Option>,
            multiSelect: Boolean,
            key: String = "",
            title: String = "",
            text: String = "",
            value: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
        ) : ISheet<T> {
            override val model: T = model
            override val options: List<Option> = options
            override var multiSelect: Boolean = multiSelect
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var value: String = value
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
        }

        /**
         * Pairs an identifier with the text shown for one selectable choice.
         */
        interface Option {
            val optionId: String
            val optionText: String
        }
    }


    /**
     * childField describes the columns of one row, while childTableList holds the rows themselves,
     * each row a list of fields.
     */
    interface IChild<T> : DynamicField<T>, ItemChildPreview {
        val childField: List<DynamicField<T>>
        val childTableList: MutableList<List<DynamicField<T>>>

        fun modelSize(): Int
        fun childModel(position: Int): List<DynamicField<T>>?
        fun newModel(): List<DynamicField<T>>

        open class Normal<T>(
            childField: List<DynamicField<out T>>,
            model: T? = null,
            key: String = "",
            title: String = "",
            text: String = "",
            value: String = "",
            editor: Boolean = false,
            unique: Boolean = false,
        ) : IChild<T> {
            // Accepts fields typed with any subtype of T and exposes them as DynamicField<T>.
            // Generics are erased, so the cast does not check the elements at runtime.
            override val childField: List<DynamicField<T>> = childField as List<DynamicField<T>>
            override val model = model
            override var key: String = key
            override var title: String = title
            override var text: String = text
            override var value: String = value
            override var editor: Boolean = editor
            override var unique: Boolean = unique
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any?> = mutableMapOf()
            // Starts empty; rows are added by whoever holds the field.
            override val childTableList: MutableList<List<DynamicField<T>>> = mutableListOf()
            // Refers to the very same list object as childTableList, so any row added or removed
            // there shows up in the preview data at once.
            override val itemChildPreviewData: List<List<DynamicField<*>>> = childTableList
            // Counts rows, not columns; it is 0 until rows are added.
            override fun modelSize(): Int {
                return childTableList.size
            }

            // getOrNull returns null for a negative or too-large position instead of throwing. For
            // example, with two rows, position 2 gives null.
            override fun childModel(position: Int): List<DynamicField<T>>? {
                return childTableList.getOrNull(position)
            }

            // Always throws IllegalStateException through error(), so a subclass must override
            // this method before anything calls it.
            override fun newModel(): List<DynamicField<T>> {
                error("This method `newModel` need override.")
            }
        }
    }

    /**
     * Shared by the image and file kinds. splitTag separates paths inside value, flies returns the
     * non-blank paths, and fileModes wraps them for display.
     */
    interface InternalFile {
        val splitTag: String
        fun flies(): List<String>
        fun fileModes(): List<FileModel>
    }

    /**
     * Rows of nested fields exposed for a preview, with their type parameter erased to a star
     * projection.
     */
    interface ItemChildPreview {
        val itemChildPreviewData: List<List<DynamicField<*>>>
    }

    /**
     * Shared by the date, date-time and time kinds. It holds a formatting pattern and a separate
     * numeric timestamp.
     */
    interface InternalDateTime {
        var dateFormat: String
        var timestamp: Long
    }

    /**
     * All three properties are mutable after construction. fileName and previewImage default to
     * empty and null for callers that only know the URL.
     */
    class FileModel(
        var fileUrl: String,
        var fileName: String = "",
        var previewImage: Any? = null,
    ) {
        /**
         * Evaluated on each read from the current fileUrl, so changing fileUrl changes the result.
         */
        val isServerFile: Boolean
            get() = fileUrl.isServerFile

        companion object {
            private val REGEX_HTTP_S = "http[s]?://[^\\s]*".toRegex()
            /**
             * An extension property on String placed in the companion object, so other code can
             * test a plain path string without building a FileModel.
             */
            val String.isServerFile: Boolean
                get() = this matches REGEX_HTTP_S
        }
    }
}
