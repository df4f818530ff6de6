/*
 * Enumerates chat message kinds, each pairing a numeric code with a Chinese display label.
 */
package app.constants;

    public enum ChatMessageType {

        /**
         * 错误消息类型
         */
        ERROR(Integer.MIN_VALUE, "类型错误"),
        /**
         * 文本信息
         */
        TEXT(0, "消息"),
        /**
         * 图片
         */
        IMAGE(1, "图片"),
        /**
         * 语音
         */
        VOICE(2, "语音"),
        /**
         * 视频
         */
        VIDEO(3, "视频"),
        /**
         * 文件
         */
        FILE(4, "文件"),
        /**
         * 位置
         */
        LOCATION(5, "定位"),

        //=======可以预留更多未知消息格式==========

        /**
         * 视频通话
         *
         */
        CALL_VIDEO(100, "视频通话"),
        /**
         * 语音通话
         *
         */
        CALL_VOICE(101, "语音通话");

        /**
         * Codes are not contiguous: content kinds run 0 to 5, calls use 100 and 101, and ERROR
         * uses Integer.MIN_VALUE, so the code differs from the ordinal and must be read through
         * getCode.
         */
        private final int code;
        private final String label;

        private ChatMessageType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public final String getLabel() {
            return label;
        }
        public final int getCode() {
            return code;
        }
    }
