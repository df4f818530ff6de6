/*
 * Models the fields of a form. The FormItem contract has a key, a title, text, a value, flags and
 * a tag map. Each nested interface describes one kind of field, and its abstract Base class
 * supplies defaults. Most kinds keep their value in text through a default getter and setter, so
 * the two are one piece of state. The RawType, Option, Value and NestedList bases keep value as a
 * separate property. The file kinds split text by splitTag into urls and wrap each url in a
 * FileItem record, while the small holder interfaces add the split, timestamp and child-preview
 * capabilities the kinds share.
 */
package app.constant

import adapter.ItemPositionable
import com.lorrovex.hyxs.helper.FileTypeHelper

/**
 * Every Base class below starts with enable set to true and creates its own empty tag map, so two
 * items never share tag entries.
 */
interface FormItem {
    val model: Any?
    var key: String
    var title: String
    var text: String
    var value: String
    var editor: Boolean
    var enable: Boolean
    /**
     * The reference is read-only but the map is mutable, so callers add and remove entries on the
     * item's own instance.
     */
    val tag: MutableMap<String, Any>
    val unique: Boolean

    /**
     * One file reference. The members are open so a subclass can override them; fileName defaults
     * to empty and payload to null.
     */
    open class FileItem(open val fileUrl: String, open val fileName: String = "", open val payload: Any? = null){
        companion object UrlMatcher {
            private val urlPattern = "http[s]?://[^\\s]*".toRegex()
            /**
             * This no-argument extension resolves only where the companion is in scope, so inside
             * FileItem a call such as fileUrl.matches() uses urlPattern instead of String's own
             * matches(regex).
             */
            fun String.matches(): Boolean {
                return urlPattern.matches(this)
            }
        }

        /**
         * Tests fileUrl against urlPattern; fileName and payload play no part.
         */
        fun isValidUrl(): Boolean {
            return fileUrl.matches()
        }
    }

    /**
     * splitTag is the separator that a FileSplitItem or MultiFileItem value is cut at; each
     * implementation shown builds a new list on every fileModes call.
     */
    interface FileSplitHolder {
        val splitTag: String
        fun fileModes(): MutableList<FileItem>
    }

    interface TimestampHolder {
        val dateFormat: String
        var timestamp: Long
    }

    interface ChildPreviewHolder {
        val itemChildPreviewData: List<List<FormItem>>
    }

    interface SwitchItem : FormItem {
        val boolTrue: String
        val boolFalse: String
        val checked: Boolean

        // The value is stored in the text
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        /**
         * The boolTrue and boolFalse properties are redeclared as var here, so the strings that
         * mean on and off can be changed after construction.
         */
        abstract class BaseSwitchItem(
                override val model: Any?,
                override var boolTrue: String = "true",
                override var boolFalse: String = "false",
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false
        ) : SwitchItem {
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()

            /**
             * A case-sensitive comparison of the text-backed value with boolTrue. With the
             * defaults, "true" is checked, while "TRUE", "false" or "" are unchecked.
             */
            override val checked: Boolean
                get() = value == boolTrue
        }
    }

    interface LabelItem : FormItem {
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        abstract class BaseLabelItem(
                override val model: Any?,
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false
        ) : LabelItem {
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()
        }
    }

    /**
     * Holds rows of child items: each entry of childTableList is one row, a list of FormItem.
     */
    interface NestedListItem : FormItem, ChildPreviewHolder {
        val childTableList: MutableList<MutableList<FormItem>>
        fun modelSize(): Int
        fun childModel(i: Int): List<FormItem>?
        fun newModel(): MutableList<FormItem>

        abstract class BaseNestedListItem(
                private val childField: List<FormItem>,
                override val model: Any? = null,
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var value: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false
        ) : NestedListItem {
            override var enable: Boolean = true
            // tag and childTableList are final so subclasses cannot swap the instances that
            // itemChildPreviewData and callers rely on.
            final override val tag: MutableMap<String, Any> = mutableMapOf()
            final override val childTableList: MutableList<MutableList<FormItem>> = mutableListOf()
            // Points to the same list object as childTableList rather than a copy, so a row added
            // to one is seen through the other.
            override val itemChildPreviewData: MutableList<MutableList<FormItem>> = childTableList

            // The number of child rows, which is 0 until rows are added to childTableList.
            override fun modelSize(): Int {
                return childTableList.size
            }

            // getOrNull returns null for a negative or too-large index instead of throwing. With
            // two rows, childModel(2) and childModel(-1) both give null.
            override fun childModel(i: Int): MutableList<FormItem>? {
                return childTableList.getOrNull(i)
            }

        }
    }

    /**
     * Same text-backed value as LabelItem; only the type differs, letting callers tell plain text
     * apart from labels.
     */
    interface PlainTextItem : FormItem {

        override var value: String
            get() = text
            set(value) {
                text = value
            }

        abstract class BasePlainTextItem(
                override val model: Any?,
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false
        ) : PlainTextItem {
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()
        }
    }

    interface InputItem : FormItem {

        override var value: String
            get() = text
            set(value) {
                text = value
            }

        abstract class BaseInputItem(
                override val model: Any?,
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false
        ) : InputItem {
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()
        }
    }

    interface TextItem : FormItem {
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        abstract class BaseTextItem(
                override val model: Any?,
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false
        ) : TextItem {
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()
        }
    }

    /**
     * Unlike the text-backed kinds, value here is its own constructor property, so setting value
     * leaves text unchanged.
     */
    interface RawTypeItem : FormItem {
        val rawType: String

        abstract class BaseRawTypeItem(
                override val model: Any?,
                override val rawType: String,
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var value: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false
        ) : RawTypeItem {
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()
        }
    }

    /**
     * Also takes an item position from ItemPositionable alongside the split url list.
     */
    interface FileSplitItem : FormItem, FileSplitHolder, ItemPositionable {
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        // The value holds the file urls joined by splitTag
        fun flies(): List<String> {
            // With "," as splitTag, the value "a.png,,b.pdf, " splits into "a.png", "", "b.pdf"
            // and " ", and the blank parts are dropped, leaving two urls. An empty value gives an
            // empty list.
            return value.split(splitTag).filter{!it.isNullOrBlank()}
        }

        /**
         * Each url becomes a FileItem whose fileUrl and payload are both the url, with fileName
         * left empty.
         */
        override fun fileModes(): MutableList<FileItem> {
            val fileModes = mutableListOf<FileItem>()
            flies().forEach {
                fileModes.add(FileItem(it, payload = it))
            }
            return fileModes
        }

        abstract class BaseFileSplitItem(
                override val model: Any?,
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false,
                override val splitTag: String = ","
        ) : FileSplitItem {
            /**
             * Starts at 0 and must be set by whoever places the item.
             */
            override var itemPosition: Int = 0
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()
        }
    }

    interface MultiFileItem : FormItem, FileSplitHolder, ItemPositionable {
        /**
         * Parses the value in the same way as FileSplitItem.flies, dropping blank parts.
         */
        fun flies(): List<String> {
            return value.split(splitTag).filter{!it.isNullOrBlank()}
        }

        override var value: String
            get() = text
            set(value) {
                text = value
            }

        // Each file is named by its position and its file suffix
        override fun fileModes(): MutableList<FileItem> {
            val fileModes = mutableListOf<FileItem>()
            // The names count from 1. For "a.png,b.pdf" the files are named with the fixed prefix,
            // then 1 or 2, then the suffix FileTypeHelper.getSuffix returns for that url. The
            // payload is whatever FileTypeHelper.getFileType returns for it.
            flies().forEachIndexed { index, s -> fileModes.add(FileItem(s, "文件${index + 1}${FileTypeHelper.getSuffix(s)}",FileTypeHelper.getFileType(s))) }
            return fileModes
        }

        /**
         * Same defaults as BaseFileSplitItem, a comma as splitTag and position 0; only the
         * fileModes naming differs.
         */
        abstract class BaseMultiFileItem(
                override val model: Any?,
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false,
                override val splitTag: String = ","
        ) : MultiFileItem {
            override var itemPosition: Int = 0
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()
        }
    }

    interface OptionItem : FormItem {
        val options: List<OptionChoice>

        /**
         * One selectable entry, an id paired with its display text.
         */
        interface OptionChoice {
            val optionId: String
            val optionText: String
        }

        /**
         * multiSelect is a mutable flag passed in by the caller; value is stored apart from text,
         * so a selection written to value does not change text.
         */
        abstract class BaseOptionItem(
                override val model: Any?,
                override val options: List<OptionChoice>,
                var multiSelect: Boolean,
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var value: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false
        ) : OptionItem {
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()
        }
    }

    interface TimeItem : FormItem, TimestampHolder {
        override var value: String
            get() = text
            set(value) {
                text = value
            }


        /**
         * timestamp defaults to -1 until it is set, and dateFormat defaults to a time-only
         * pattern. The Date and DateTime bases differ only in their default patterns.
         */
        abstract class BaseTimeItem(
                override val model: Any?,
                override var dateFormat: String = "HH:mm:ss",
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false,
                override var timestamp: Long = -1
        ) : TimeItem {
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()
        }
    }

    interface DateItem : FormItem, TimestampHolder {

        override var value: String
            get() = text
            set(value) {
                text = value
            }


        /**
         * The default pattern is date-only; value still lives in text.
         */
        abstract class BaseDateItem(
                override val model: Any?,
                override var dateFormat: String = "yyyy-MM-dd",
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false,
                override var timestamp: Long = -1
        ) : DateItem {
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()
        }
    }

    interface DateTimeItem : FormItem, TimestampHolder {
        override var value: String
            get() = text
            set(value) {
                text = value
            }

        /**
         * The default pattern combines the date and the time.
         */
        abstract class BaseDateTimeItem(
                override val model: Any?,
                override var dateFormat: String = "yyyy-MM-dd HH:mm:ss",
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false,
                override var timestamp: Long = -1
        ) : DateTimeItem {
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()
        }
    }

    interface ValueItem : FormItem {
        /**
         * A base with no text mirroring: value and text are set separately, and neither write
         * changes the other.
         */
        abstract class BaseValueItem(
                override val model: Any?,
                override var key: String = "",
                override var title: String = "",
                override var text: String = "",
                override var value: String = "",
                override var editor: Boolean = false,
                override var unique: Boolean = false
        ) : ValueItem {
            override var enable: Boolean = true
            override val tag: MutableMap<String, Any> = mutableMapOf()
        }
    }

}
